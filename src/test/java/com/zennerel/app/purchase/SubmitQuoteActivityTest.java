/*
 * Opens the quote submission screen without extras. Checks that its title, submit action and six
 * status tabs are shown above an empty list.
 */
package com.zennerel.app.purchase;

import android.support.v7.widget.RecyclerView;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.purchase.ui.SubmitQuoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SubmitQuoteActivityTest extends AppTestSupport {

    @Test
    public void opensWithItsTabsAndAnEmptyList() {
        SubmitQuoteActivity activity = Robolectric.buildActivity(SubmitQuoteActivity.class).setup().get();
        settle();
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("提交报价", "提交",
                "全部", "未发布", "已审核", "审核失败", "已出库", "已销")));
        // The list starts empty: its adapter reports 0 items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }
}
