/*
 * Tests main-screen behaviour that spans tabs: the cart badge after login and on return, the chat
 * token, chat profile and push alias for the logged-in member, the seller-menu entry that lands on
 * the shop channel tab, and tab content reloading on return and after recreation. Backend state is
 * set up through the app's own Retrofit API with blocking calls. The screen is then driven through
 * its ActivityController lifecycle.
 */
package com.zennerel.app.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.RongYun;
import com.zennerel.app.entity.User;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.member.bean.ChangeHeadPortraitReq;
import com.zennerel.app.product.adapter.AddShopCartReq;
import com.zennerel.app.product.ui.SellerActivity;
import com.zennerel.app.widgets.LoopViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestSupport {

    /**
     * Adds one unit of a seed to the member's cart and blocks until the reply, so the row exists
     * before the screen is resumed.
     */
    private static void addToCart(User user, int seedId) {
        RetrofitHelper.getInstance().getDefaultRxApi()
                .addShopCart(new AddShopCartReq(Constants.TEST_TOKEN, seedId, user.getMemberId(), 1)).toBlocking().first();
    }

    @Test
    public void cartBadgeShowsTheMembersCountAfterLoginAndOnReturn() {
        // Built before any login, so the cart icon shows only its label and no count.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View cart = controller.get().findViewById(R.id.main_cart_icon);
        settle();
        assertEquals(Collections.singletonList("购物车"), texts(cart));

        // logs in (as the login screen does) and comes back to the main screen
        User user = loginAs(DEMO_PHONE, DEMO_PASSWORD);
        addToCart(user, 1);
        // The new count is only expected after a pause/resume cycle, the 'on return' case of the
        // test name.
        controller.pause().resume();
        waitFor("badge 1", () -> texts(cart).contains("1"));

        addToCart(user, 2);
        controller.pause().resume();
        waitFor("badge 2", () -> texts(cart).contains("2"));
        // Two carts rows for the member, one for each seed added.
        assertEquals(2, rows("carts", row -> row.get("MemberId").getAsInt() == user.getMemberId()).size());
    }

    @Test
    public void chatTokenAndPushAliasAreAskedForTheLoggedInMember() {
        User user = loginAs(OTHER_PHONE, OTHER_PASSWORD);
        // Sets an avatar URL on the backend before the main screen is built; the chat profile
        // check below expects this exact URL.
        String avatar = backend.url() + "/qiniu/tree.png";
        RetrofitHelper.getInstance().getDefaultRxApi()
                .changeHeadPortrait(new ChangeHeadPortraitReq(Constants.TEST_TOKEN, user.getMemberId(), avatar)).toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chat token is stored some time after the screen starts, so the test waits for it
        // before decoding.
        waitFor("chat token", () -> RongYun.loadFromStorage(main) != null);

        // the RongCloud stand-in signs its tokens with the app key and the member id it was sent
        String token = new String(Base64.decode(RongYun.loadFromStorage(main), Base64.DEFAULT), StandardCharsets.UTF_8);
        // Only the prefix, app key, colon, member id and colon, is compared, and the decoded token
        // doubles as the failure message so a mismatch prints it.
        assertTrue(token, token.startsWith(Constants.RY_APP_KEY + ":" + user.getMemberId() + ":"));
        assertEquals("李明", MemberInfoResp.loadFromStorage(main).getMemberName());
        // The chat library's user info, looked up by the member id as a string, must carry the
        // member's name and the avatar URL set above.
        UserInfo profile = RongIM.getInstance().getUserInfo(String.valueOf(user.getMemberId()));
        assertEquals("李明", profile.getName());
        assertEquals(avatar, profile.getPortraitUri().toString());
        // The push alias is the member id written as a string.
        assertEquals(String.valueOf(user.getMemberId()), JPushInterface.getAlias(main));
    }

    @Test
    public void sellerMenuMainScreenEntryLandsOnTheShopChannelTab() {
        // Opens the seller screen directly with the variety id and name extras that the home grid
        // passes.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SellerActivity.class)
                .putExtra(SellerActivity.VARIETY_ID_KEY, 101).putExtra(SellerActivity.VARIETY_NAME_KEY, "香樟");
        SellerActivity seller = Robolectric.buildActivity(SellerActivity.class, open).setup().get();
        // Row 6 of the seller menu is the entry back to the main screen, and clickRow returns the
        // intent it starts.
        Intent next = clickRow(seller, R.id.menu_recyclerView, 6);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Tab fragments are tagged "main_tab_" plus their index, so tab 1 must be visible and tab
        // 0, home, hidden.
        Fragment shop = main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        assertTrue(shop.isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("main_tab_0").isVisible());
        assertTrue(texts(main.findViewById(R.id.headbar)).contains("庚商取货"));
        // The shop tab counts as loaded once its open-orders list has an adapter.
        waitFor("grab orders", () -> ((RecyclerView) shop.getView().findViewById(R.id.fg_main_shop_neworder_recycleview)).getAdapter() != null);
    }

    @Test
    public void tabsReloadOnReturnAndAfterTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Each home load is recognised by a new adapter object on the banner pager, so comparing
        // identities tells a reload from a stale view.
        LoopViewPager banner = (LoopViewPager) controller.get().findViewById(R.id.fg_main_head_viewpager);
        waitFor("banners", () -> banner.getAdapter() != null);
        Object first = banner.getAdapter();

        // Going to tab 3 and back to tab 0 must reload home, so the adapter must differ from the
        // first one.
        click(mainTab(controller.get(), 3));
        click(mainTab(controller.get(), 0));
        waitFor("home reloaded", () -> banner.getAdapter() != first);
        Object second = banner.getAdapter();
        // A full stop and restart cycle must reload home once more.
        controller.pause().stop().restart().start().resume();
        waitFor("home reloaded on return", () -> banner.getAdapter() != second);

        // recreate builds a new activity, so the pager is looked up again, must be a different
        // view and must get a non-empty adapter.
        controller.recreate();
        LoopViewPager recreated = (LoopViewPager) controller.get().findViewById(R.id.fg_main_head_viewpager);
        assertNotSame(banner, recreated);
        waitFor("recreated home loaded", () -> recreated.getAdapter() != null && recreated.getAdapter().getCount() > 0);
    }
}
