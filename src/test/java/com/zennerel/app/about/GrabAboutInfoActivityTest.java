/*
 * Checks that the shop tab's two entries open the text page with the right type extra and that the
 * page then fills in its title and content. A shared helper clicks an entry, checks the intent it
 * started, builds the page from that intent and waits for its content.
 */
package com.zennerel.app.about;

import android.content.Intent;
import android.widget.TextView;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.about.ui.GrabAboutInfoActivity;
import com.zennerel.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GrabAboutInfoActivityTest extends AppTestSupport {

    /**
     * Reads the intent the main activity started after the click, so each call must follow exactly
     * one click. A missing type extra reads as 0, which matches neither expected type 1 nor type
     * 2.
     */
    private static GrabAboutInfoActivity open(MainActivity main, int entryId, int type) {
        click(main.findViewById(entryId));
        Intent next = nextStarted(main);
        assertEquals(GrabAboutInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("type_info", 0));
        GrabAboutInfoActivity info = Robolectric.buildActivity(GrabAboutInfoActivity.class, next).setup().get();
        waitFor("page text", () -> ((TextView) info.findViewById(R.id.tv_content)).length() > 0);
        return info;
    }

    @Test
    public void shopChannelOpensTheGrabRulesAndTheCooperationPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 holds the grab-rule and cooperation entries clicked below.
        click(mainTab(main, 1));

        GrabAboutInfoActivity rules = open(main, R.id.ll_grab_rule, 1);
        assertEquals("抢单规则", text(rules, R.id.tv_title));
        assertTrue(text(rules, R.id.tv_content).startsWith("1. 抢单成功后请保持电话畅通"));

        GrabAboutInfoActivity cooperation = open(main, R.id.ll_tream_work_enter, 2);
        assertTrue(texts(cooperation.findViewById(R.id.headbar)).contains("合作入驻"));
        assertEquals("合作入口", text(cooperation, R.id.tv_title));
        assertTrue(text(cooperation, R.id.tv_content).startsWith("欢迎苗圃、工程公司和经纪人合作"));
    }
}
