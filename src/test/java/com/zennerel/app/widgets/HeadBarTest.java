/*
 * Checks the header's icons and right-hand text on a HeadBar built straight from the application
 * context, reading its ivLeft, ivRight and tvRight views.
 */
package com.zennerel.app.widgets;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HeadBarTest {

    private final HeadBar headBar = new HeadBar(RuntimeEnvironment.getApplication());

    @Test
    public void iconsShowOnlyWithTheirListenerAndRightTextReplacesTheRightIcon() {
        // A null listener leaves the left icon INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        headBar.initLeftImage(null);
        assertEquals(View.INVISIBLE, headBar.ivLeft.getVisibility());

        // A listener alone does not show the icon: resource id 0 keeps it hidden.
        headBar.initRightImage(v -> { }, 0);
        assertEquals(View.INVISIBLE, headBar.ivRight.getVisibility());

        headBar.initRightTitle(v -> { }, "保存");
        assertEquals(View.VISIBLE, headBar.tvRight.getVisibility());
        assertEquals("保存", headBar.tvRight.getText().toString());
        // Setting right text removes the right icon with GONE.
        assertEquals(View.GONE, headBar.ivRight.getVisibility());
    }
}
