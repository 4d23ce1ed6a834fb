/*
 * Exercises the settings screen reached from the me tab. It covers the about page, the help list
 * and one of its answers, an answer id the backend lacks, the version check, and a help list that
 * recovers after a load without network. One helper builds the settings screen through the main
 * activity. Another builds a text page from a started intent and waits until its content is
 * non-empty.
 */
package com.zennerel.app.about;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.about.ui.GrabAboutInfoActivity;
import com.zennerel.app.about.ui.HelpListActivity;
import com.zennerel.app.about.ui.SettingActivity;
import com.zennerel.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SettingActivityTest extends AppTestSupport {

    /** The settings screen, as the me tab's 设置 opens it. */
    private static SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mainTab(main, 3));
        click(main.findViewById(R.id.member_setting_tv));
        return Robolectric.buildActivity(SettingActivity.class, nextStarted(main)).setup().get();
    }

    /** The text page the intent opens, once its text is in. */
    private static GrabAboutInfoActivity page(Intent intent) {
        GrabAboutInfoActivity page = Robolectric.buildActivity(GrabAboutInfoActivity.class, intent).setup().get();
        waitFor("page text", () -> ((TextView) page.findViewById(R.id.tv_content)).length() > 0);
        return page;
    }

    @Test
    public void aboutUsShowsTheBackendsText() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.setting_about_tv));
        GrabAboutInfoActivity about = page(nextStarted(settings));
        // The decor view's texts come in order: header title, page title, then content, so the
        // title appears twice.
        assertEquals(Arrays.asList("关于我们", "关于我们", "连接苗圃与采购方的苗木交易平台。"), texts(about.getWindow().getDecorView()));
    }

    @Test
    public void aHelpEntryOpensItsAnswer() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.setting_help_tv));
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class, nextStarted(settings)).setup().get();
        PullLoadMoreRecyclerView list = help.findViewById(R.id.pull_load_more_rv);
        // Rows arrive only after the backend answers, so the count of three entries is awaited
        // before any row is read.
        waitFor("the help entries", () -> count(list) == 3);
        RecyclerView rows = list.getRecyclerView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            titles.add(texts(row(rows, i)).get(0));
        }
        assertEquals(Arrays.asList("如何发布苗木？", "如何认证会员？", "报价后如何成交？"), titles);

        // Row 1 is the second entry, 如何认证会员？, whose answer is checked by title and content below.
        click(row(rows, 1));
        GrabAboutInfoActivity answer = page(nextStarted(help));
        assertEquals("如何认证会员？", text(answer, R.id.tv_title));
        assertEquals("在苗木详情页点击“会员认证”，选择个人、企业或经纪人认证并提交资料。", text(answer, R.id.tv_content));
    }

    @Test
    public void anAnswerThatIsGoneShowsTheBackendsMessage() {
        // Builds the answer page directly with help id 99, which the backend has no entry for. The
        // backend's message reaches a toast and the content stays empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabAboutInfoActivity.class)
                .putExtra(GrabAboutInfoActivity.TYPE_INFO_KEY, GrabAboutInfoActivity.TYPE_HELP).putExtra(GrabAboutInfoActivity.HELP_ID_KEY, 99);
        GrabAboutInfoActivity answer = Robolectric.buildActivity(GrabAboutInfoActivity.class, intent).setup().get();
        waitFor("the answer", () -> "帮助不存在".equals(lastToast()));
        assertEquals("", text(answer, R.id.tv_content));
    }

    @Test
    public void theVersionCheckTellsOfTheNewerVersion() {
        SettingActivity settings = openSettings();
        // The installed version shows before the check; clicking the row asks the backend, which
        // reports 1.1.0.
        assertEquals("1.0.0", text(settings, R.id.setting_version_tv));
        click(settings.findViewById(R.id.setting_version_ll));
        waitFor("the answer", () -> "发现新版本1.1.0".equals(lastToast()));
    }

    @Test
    public void aHelpListThatFailsToLoadSaysSoAndLoadMoreFetchesItsFirstPage() throws Exception {
        // The network is down only while the activity is created, so its first load fails. It
        // comes back before the toast is awaited, so the later loadMore can succeed and fill all
        // three rows.
        loseNetwork();
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        networkBack();
        waitFor("the failure", () -> "加载失败".equals(lastToast()));
        PullLoadMoreRecyclerView list = help.findViewById(R.id.pull_load_more_rv);
        list.loadMore();
        waitFor("the help entries", () -> count(list) == 3);
    }
}
