/*
 * Covers the garden page: its header, its avatar, and three tabs of trees, purchases and
 * introduction. It also covers the chat and map actions with and without a login or a map app, and
 * the same page opened for a broker from the settings' broker list. openGarden builds the page for
 * garden 1 and waits for its name. tab switches the pager and waits until that tab's list holds a
 * given number of rows that are laid out on screen. A broker list whose first load fails is
 * checked to recover through loadMore.
 */
package com.zennerel.app.enterprise;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.about.ui.SettingActivity;
import com.zennerel.app.broker.ui.BrokerVipActivity;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.product.ui.ProductDetailActivity;
import com.zennerel.app.purchase.ui.PurchaseFormActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EnterpriseActivityTest extends AppTestSupport {

    /**
     * The introduction text expected for the garden's member, searched for on the third tab.
     */
    private static final String INTRO = "绿源苗木有限公司专注乔木培育十余年，苗圃面积三百余亩。";

    /** Garden 1 of member 2, as ProductDetailActivity opens it for its tree of variety 101. */
    private static EnterpriseActivity openGarden() {
        // Garden id 1 and variety 101 are the ids the assertions below expect data for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseActivity.class)
                .putExtra("garden_id_key", 1).putExtra("vid", 101);
        EnterpriseActivity page = Robolectric.buildActivity(EnterpriseActivity.class, intent).setup().get();
        // Waiting on the name means the header request has answered before any other header field
        // is checked.
        waitFor("garden header", () -> "绿源一号苗圃".equals(text(page, R.id.tv_enterprise_name)));
        return page;
    }

    /** The list of one tab, once it shows rows. */
    private static PullLoadMoreRecyclerView tab(EnterpriseActivity page, int position, int rows) {
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        settle();
        // The fragment is taken from the pager's adapter at the same position, and its root view
        // is cast to the list. The tab fragments' root must therefore be a
        // PullLoadMoreRecyclerView.
        PullLoadMoreRecyclerView list = (PullLoadMoreRecyclerView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(position).getView();
        // Both conditions are needed: the adapter count shows the data arrived, and a child count
        // above zero shows that rows were laid out.
        waitFor("rows of tab " + position, () -> count(list) == rows && list.getRecyclerView().getChildCount() > 0);
        return list;
    }

    @Test
    public void gardenPageShowsHeaderAvatarAndTrees() {
        EnterpriseActivity page = openGarden();
        assertEquals("主营品种: 香樟,桂花", text(page, R.id.tv_business_variety));
        assertEquals("地址: 浙江省杭州市萧山区新街镇", text(page, R.id.tv_address));
        assertEquals("电话: 13900000002", text(page, R.id.tv_phone));
        assertTrue(page.findViewById(R.id.tv_map_navigator).isShown());
        ImageView avatar = (ImageView) page.findViewById(R.id.iv_photo);
        waitFor("avatar", () -> avatar.getDrawable() instanceof GlideDrawable);

        // Tab 0 holds the garden's two trees.
        PullLoadMoreRecyclerView trees = tab(page, 0, 2);
        trees.loadMore();
        // Child 1 of the PullLoadMoreRecyclerView is taken as its footer and checked right after
        // loadMore.
        assertEquals("the only page turned load-more off", View.GONE, trees.getChildAt(1).getVisibility());
        click(row(trees, 0));
        Intent tree = nextStarted(page);
        assertEquals(ProductDetailActivity.class.getName(), tree.getComponent().getClassName());
        // Row 0 is tree 1, passed on under tree_id_key.
        assertEquals(1, tree.getIntExtra("tree_id_key", 0));
    }

    @Test
    public void purchaseAndIntroductionTabsOfTheGardensMember() {
        EnterpriseActivity page = openGarden();
        PullLoadMoreRecyclerView purchases = tab(page, 1, 1);
        assertTrue(texts(purchases).contains("求购香樟胸径15-18公分"));
        click(row(purchases, 0));
        Intent purchase = nextStarted(page);
        assertEquals(PurchaseFormActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(1, purchase.getIntExtra("purchase_id_key", 0));

        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The introduction tab is not awaited through tab(), so its text is searched for in the
        // whole window.
        waitFor("introduction", () -> texts(page.getWindow().getDecorView()).contains(INTRO));
    }

    @Test
    public void chatOpensAPrivateConversationWithTheGardensMember() {
        // Chat needs a logged-in member; the test without a login expects the login screen
        // instead.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        EnterpriseActivity page = openGarden();
        click(page.findViewById(R.id.tv_connect));
        Intent chat = nextStarted(page);
        assertEquals(RongIM.ACTION_CONVERSATION, chat.getAction());
        assertEquals("PRIVATE", chat.getStringExtra(RongIM.EXTRA_CONVERSATION_TYPE));
        // The target id is member 2, the garden's owner, as a string, and the conversation title
        // is the garden name.
        assertEquals("2", chat.getStringExtra(RongIM.EXTRA_TARGET_ID));
        assertEquals("绿源一号苗圃", chat.getStringExtra(RongIM.EXTRA_TITLE));
    }

    @Test
    public void chatWithoutLoginOpensLogin() {
        EnterpriseActivity page = openGarden();
        click(page.findViewById(R.id.tv_connect));
        // Without a login the page finishes itself and starts the login screen instead of a
        // conversation.
        assertTrue(page.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void navigationWithoutAMapAppToasts() {
        EnterpriseActivity page = openGarden();
        click(page.findViewById(R.id.tv_map_navigator));
        // With no map package installed in the test package manager, the click only toasts.
        assertEquals("没有安装百度地图客户端", lastToast());
    }

    @Test
    public void navigationWithTheBaiduMapAppOpensIt() {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering a package with this name in the shadow package manager is enough for the
        // page to start an intent aimed at that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        EnterpriseActivity page = openGarden();
        click(page.findViewById(R.id.tv_map_navigator));
        assertEquals("com.baidu.BaiduMap", nextStarted(page).getPackage());
    }

    @Test
    public void aSignedBrokerOfTheSettingsOpensTheBrokersPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mainTab(main, 3));
        click(main.findViewById(R.id.member_setting_tv));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(main)).setup().get();
        click(settings.findViewById(R.id.setting_broker_tv));
        BrokerVipActivity brokers = Robolectric.buildActivity(BrokerVipActivity.class, nextStarted(settings)).setup().get();
        PullLoadMoreRecyclerView list = brokers.findViewById(R.id.pull_load_more_rv);
        waitFor("the brokers", () -> count(list) == 1);
        // The broker row's four texts in order: name, varieties, address and phone, each with a
        // full-width colon.
        assertEquals(Arrays.asList("王强", "主营品种：红枫、紫薇", "地址：江苏省苏州市吴中区光福镇", "电话：13900000003"), texts(row(list, 0)));

        click(row(list, 0));
        EnterpriseActivity page = Robolectric.buildActivity(EnterpriseActivity.class, nextStarted(brokers)).setup().get();
        assertEquals("王强", text(page, R.id.tv_enterprise_name));
        assertEquals("主营品种: 红枫、紫薇", text(page, R.id.tv_business_variety));
        assertEquals("地址: 江苏省苏州市吴中区光福镇", text(page, R.id.tv_address));
        assertEquals("电话: 13900000003", text(page, R.id.tv_phone));
        // Unlike the garden's page, the broker's page hides the map navigation action.
        assertFalse(page.findViewById(R.id.tv_map_navigator).isShown());
        PullLoadMoreRecyclerView trees = tab(page, 0, 2);
        // For a broker, the rows on tab 0 begin with a garden name line and a code line.
        assertEquals(Arrays.asList("苗圃名称：王强经纪苗圃", "二维码：1070000008"), texts(row(trees, 0)).subList(0, 2));
    }

    @Test
    public void aBrokerListThatFailsToLoadSaysSoAndLoadMoreFetchesItsFirstPage() throws Exception {
        // Same recovery as the help list: the first load runs without network and fails, then
        // loadMore fetches the single broker.
        loseNetwork();
        BrokerVipActivity brokers = Robolectric.buildActivity(BrokerVipActivity.class).setup().get();
        networkBack();
        waitFor("the failure", () -> "加载失败".equals(lastToast()));
        PullLoadMoreRecyclerView list = brokers.findViewById(R.id.pull_load_more_rv);
        list.loadMore();
        waitFor("the brokers", () -> count(list) == 1);
    }
}
