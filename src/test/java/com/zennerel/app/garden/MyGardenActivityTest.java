/*
 * Checks the member's garden list. It shows the backend's gardens and opens either one garden or a
 * new-garden screen, each carrying the variety id. When the list fails, it shows the backend's
 * message and no rows.
 */
package com.zennerel.app.garden;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.garden.ui.GardenInfoActivity;
import com.zennerel.app.garden.ui.MyGardenActivity;
import com.zennerel.app.garden.ui.NewGardenActivity;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class MyGardenActivityTest extends AppTestSupport {

    @Test
    public void listsTheMembersGardensAndOpensOneOrANewOne() {
        // The other member owns two gardens, and the list waits for both.
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        MyGardenActivity activity = Robolectric.buildActivity(MyGardenActivity.class, new Intent().putExtra("varietyId", 101)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_garden);
        waitFor("the gardens", () -> list.getAdapter().getItemCount() == 2);
        settle();
        // The address line is the province and city followed by the stored address.
        assertEquals(Arrays.asList("绿源一号苗圃", "主营品种：香樟,桂花", "地址：浙江省杭州市浙江省杭州市萧山区新街镇"),
                texts(list.findViewHolderForAdapterPosition(0).itemView));

        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent info = nextStarted(activity);
        assertEquals(GardenInfoActivity.class.getName(), info.getComponent().getClassName());
        // The second row opens garden 2.
        assertEquals(2, info.getIntExtra(GardenInfoActivity.GARDEN_ID_KEY, 0));
        assertEquals(101, info.getIntExtra("varietyId", 0));

        // The header bar's right area opens the new-garden screen.
        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
        Intent create = nextStarted(activity);
        assertEquals(NewGardenActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(101, create.getIntExtra("varietyId", 0));
    }

    @Test
    public void aFailedListShowsItsMessage() {
        // Member id 99 has no record, so the backend refuses the list.
        loginAs(OTHER_PHONE, OTHER_PASSWORD).setMemberId(99);
        MyGardenActivity activity = Robolectric.buildActivity(MyGardenActivity.class, new Intent()).setup().get();
        waitFor("the message", () -> "会员不存在".equals(lastToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_garden)).getAdapter().getItemCount());
    }
}
