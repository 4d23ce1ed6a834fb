/*
 * Tests the main screen's tab 1 against the backend's seeded grab orders, three open and two
 * finished. openChannel opens the screen on that tab through SELECTED_KEY, as the seller screen
 * does, and waits until both lists hold those counts. grabFirstRow presses the grab button on the
 * first open row and returns the screen that starts. grabbedBy reads an order's MemberId from the
 * backend, which the logged-out test expects to stay 0. Tests cover a won grab, a grab lost to
 * another member, a logged-out grab and the header and row links.
 */
package com.zennerel.app.main.shopchannel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.shop.FinishedOrderActivity;
import com.zennerel.app.shop.GrabOrderDetailActivity;
import com.zennerel.app.shop.GrabOrderResultActivity;
import com.zennerel.app.shop.NewOrdersActivity;
import com.zennerel.app.widgets.LoopViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShopChannelFragmentTest extends AppTestSupport {

    /**
     * A list with no adapter yet counts as 0 rows, so waits can poll before the first load.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The main screen on the shop channel tab, as SellerActivity opens it, once both grab lists are in. */
    private static MainActivity openChannel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.SELECTED_KEY, 1)).setup().get();
        waitFor("the grab orders", () -> count((RecyclerView) main.findViewById(R.id.fg_main_shop_neworder_recycleview)) == 3
                && count((RecyclerView) main.findViewById(R.id.fg_main_shop_finish_order_recycleview)) == 2);
        return main;
    }

    private static Intent grabFirstRow(MainActivity main) {
        click(row((RecyclerView) main.findViewById(R.id.fg_main_shop_neworder_recycleview), 0).findViewById(R.id.tv_grab));
        // The next screen is waited for, not read at once as after the header clicks.
        return waitForStarted("the next screen", main);
    }

    private static int grabbedBy(int grabOrderId) {
        return rows("grabOrders", grab -> grab.get("GrabOrderId").getAsInt() == grabOrderId).get(0).get("MemberId").getAsInt();
    }

    @Test
    public void channelTabShowsBannersCreditsAndGrabOrdersAndGrabsOne() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // Logged in first, and the tab is reached by clicking it rather than by the extra.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(mainTab(main, 1));
        RecyclerView fresh = main.findViewById(R.id.fg_main_shop_neworder_recycleview);
        RecyclerView finished = main.findViewById(R.id.fg_main_shop_finish_order_recycleview);
        MarqueeView credits = main.findViewById(R.id.fg_main_shop_notity_view);
        LoopViewPager banners = main.findViewById(R.id.fg_main_shop_viewpager);
        // The channel counts as loaded with 3 open rows, 2 finished rows, 3 marquee lines and a
        // pager with 2 banners.
        waitFor("the channel", () -> count(fresh) == 3 && count(finished) == 2 && credits.getChildCount() == 3
                && banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        assertEquals("王**扣5分", ((TextView) credits.getChildAt(0)).getText().toString());
        assertTrue(texts(row(fresh, 0)).containsAll(Arrays.asList("公园项目求购栾树", "供货地：江苏省", "有效期：2024-03-17 至 2030-12-31", "抢单")));
        assertTrue(texts(row(finished, 0)).contains("银杏行道树采购"));

        Intent result = grabFirstRow(main);
        assertEquals(GrabOrderResultActivity.class.getName(), result.getComponent().getClassName());
        // A true result extra means the grab succeeded; the default false keeps a missing extra
        // from passing.
        assertTrue(result.getBooleanExtra(GrabOrderResultActivity.GRAB_ORDER_RESULT_KEY, false));
        // Order 3, the first open row, now belongs to member 1, the demo member.
        assertEquals(1, grabbedBy(3));
        // The won order leaves the open list, so the count drops from 3 to 2.
        waitFor("the open orders without it", () -> count(fresh) == 2);
        // The list reloads on resume, and the assert below requires that a reload does not add a
        // second item decoration.
        controller.pause().resume();
        settle();
        assertEquals("one divider however often the list reloads", 1, fresh.getItemDecorationCount());

        GrabOrderResultActivity page = Robolectric.buildActivity(GrabOrderResultActivity.class, result).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("抢单成功", "请保持 13800000001 电话畅通\n我们的客服会尽快与您联系")));
        // The other-option button is hidden on success; on failure it is shown and closes the
        // page.
        assertFalse(page.findViewById(R.id.btn_other).isShown());
    }

    @Test
    public void anOrderGrabbedMeanwhileShowsTheFailurePage() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainActivity main = openChannel();
        // Member 2 grabs order 3 through the API after the list has loaded, so the row clicked
        // next is already taken.
        RetrofitHelper.getInstance().getDefaultRxApi().grabOrder(new GrabOrderReq(Constants.TEST_TOKEN, 2, 3)).toBlocking().first();

        Intent result = grabFirstRow(main);
        // The default true means only an explicit false result passes.
        assertFalse(result.getBooleanExtra(GrabOrderResultActivity.GRAB_ORDER_RESULT_KEY, true));
        assertEquals(2, grabbedBy(3));
        GrabOrderResultActivity page = Robolectric.buildActivity(GrabOrderResultActivity.class, result).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("抢单失败", "又慢无，下次再来")));
        click(page.findViewById(R.id.btn_other));
        assertTrue(page.isFinishing());
    }

    @Test
    public void grabbingLoggedOutOpensTheLoginScreen() {
        MainActivity main = openChannel();
        // Logged out, the grab opens the login screen, and after settling order 3 still has
        // MemberId 0.
        assertEquals(LoginActivity.class.getName(), grabFirstRow(main).getComponent().getClassName());
        settle();
        assertEquals(0, grabbedBy(3));
    }

    @Test
    public void headersAndRowsOpenTheirScreens() {
        MainActivity main = openChannel();
        click(main.findViewById(R.id.fg_main_shop_new_ll));
        assertEquals(NewOrdersActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main.findViewById(R.id.fg_main_shop_finish_order_ll));
        assertEquals(FinishedOrderActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        click(row((RecyclerView) main.findViewById(R.id.fg_main_shop_neworder_recycleview), 0));
        Intent open = nextStarted(main);
        assertEquals(GrabOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail intent carries the order id and status: open row 0 is order 3 with status 1.
        assertEquals(3, open.getIntExtra(GrabOrderDetailActivity.GRAB_ID_KEY, 0));
        assertEquals(1, open.getIntExtra(GrabOrderDetailActivity.GRAB_STATUS_KEY, 0));
        click(row((RecyclerView) main.findViewById(R.id.fg_main_shop_finish_order_recycleview), 0));
        Intent done = nextStarted(main);
        // Finished row 0 is order 4 with status 2.
        assertEquals(4, done.getIntExtra(GrabOrderDetailActivity.GRAB_ID_KEY, 0));
        assertEquals(2, done.getIntExtra(GrabOrderDetailActivity.GRAB_STATUS_KEY, 0));
    }
}
