/*
 * Drives the main screen under Robolectric. One test checks that the grid's second cell carries
 * the expected variety name, and that tapping it starts the seller screen with that variety's key
 * and name. The other test recreates the activity and checks that the grid gets an adapter again.
 */
package com.zennerel.app.mainditui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class DtMainActivityTest extends AppTestSupport {

    @Test
    public void aVarietyOfTheHomeOpensItsSellerHome() {
        DtMainActivity main = Robolectric.buildActivity(DtMainActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.fg_main_recycleview);
        // Until the grid has an adapter there are no view holders, so the position lookups below
        // wait on it.
        waitFor("varieties", () -> grid.getAdapter() != null);
        assertEquals("桂花", texts(grid.findViewHolderForAdapterPosition(1).itemView).get(0));

        click(grid.findViewHolderForAdapterPosition(1).itemView);
        Intent seller = nextStarted(main);
        assertEquals(DtSellerActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals(102, seller.getIntExtra("variety_key", 0));
        assertEquals("桂花", seller.getStringExtra("variety_name_key"));
    }

    @Test
    public void aRecreatedScreenLoadsItsHomeAgain() {
        ActivityController<DtMainActivity> controller = Robolectric.buildActivity(DtMainActivity.class).setup();
        // recreate() replaces the activity with a fresh instance, so controller.get() below
        // returns the new one, whose grid has to load again.
        controller.recreate();
        RecyclerView grid = (RecyclerView) controller.get().findViewById(R.id.fg_main_recycleview);
        waitFor("varieties", () -> grid.getAdapter() != null);
    }
}
