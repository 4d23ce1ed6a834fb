/*
 * Checks the seedling detail screen opened by tree id. The tests cover the shown fields and the
 * manager contact: masked for a guest, full and dialable for a certified member. They also cover
 * the cart counter and its limits, and the links to the garden, navigation, sharing, chat and
 * member certification. start() sets the class on the given intent, builds the activity and
 * settles pending work, so each test reads loaded data; open() is the usual form with only the
 * tree id. Stored cart rows are read back to prove what the cart click wrote or refused.
 */
package com.zennerel.app.product.ui;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Constants;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.member.ui.MemberAuthActivity;
import com.zennerel.app.utils.thirdutils.ShareMainActivity;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailActivityTest extends AppTestSupport {

    private static ActivityController<ProductDetailActivity> start(Intent intent) {
        // The intents passed in carry no component, so the class is set here before building.
        intent.setClass(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        settle();
        return controller;
    }

    /** As the product list, the buyer's scan and the enterprise page start it. */
    private static ProductDetailActivity open(int treeId) {
        return start(new Intent().putExtra(ProductDetailActivity.TREE_ID_KEY, treeId)).get();
    }

    /**
     * Each unit presses plus for a positive count and minus for a negative one. The counter starts
     * at 1: two plus presses show 3, while two minus presses show 0, so minus stops at zero.
     */
    private static void count(ProductDetailActivity activity, int plus) {
        for (int i = 0; i < Math.abs(plus); i++) {
            click(activity.findViewById(plus > 0 ? R.id.iv_acc : R.id.iv_dec));
        }
    }

    @Test
    public void showsTheSeedlingWithTheContactMaskedAndItsLinks() {
        ProductDetailActivity activity = open(1);
        assertEquals("香樟胸径15公分", text(activity, R.id.tv_standard_name));
        // The price is shown as a double, 1200.0.
        assertEquals("1200.0", text(activity, R.id.tv_price));
        assertEquals("单杆 地栽 是 含税 50棵 树形饱满，全冠", text(activity, R.id.tv_tree_form) + " " + text(activity, R.id.tv_plant_mode) + " "
                + text(activity, R.id.tv_is_obey) + " " + text(activity, R.id.tv_contain_tas) + " "
                + text(activity, R.id.tv_repertory_quantity) + " " + text(activity, R.id.tv_remark));
        assertTrue(texts(activity.findViewById(R.id.lv_spec)).toString(), texts(activity.findViewById(R.id.lv_spec)).containsAll(
                java.util.Arrays.asList("胸径", "15cm", "高度", "500cm")));
        assertEquals("绿源一号苗圃 香樟,桂花 120亩 浙江省 杭州市 萧山区", text(activity, R.id.tv_nursery_name) + " " + text(activity, R.id.tv_business_variety)
                + " " + text(activity, R.id.tv_plant_area) + " " + text(activity, R.id.tv_nursery_address));
        // For a guest the manager's phone is masked.
        assertEquals("李明(139******** 认证会员可以查看)", text(activity, R.id.tv_manager_info));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());

        click(activity.findViewById(R.id.tv_nursery_name));
        Intent enterprise = nextStarted(activity);
        assertEquals(EnterpriseActivity.class.getName(), enterprise.getComponent().getClassName());
        assertEquals(1, enterprise.getIntExtra("garden_id_key", 0));
        assertEquals(101, enterprise.getIntExtra("vid", 0));

        click(activity.findViewById(R.id.tv_map_navigator));
        // No map client is installed under Robolectric, so navigation only shows a toast.
        assertEquals("没有安装百度地图客户端", lastToast());

        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
        Intent share = nextStarted(activity);
        assertEquals(ShareMainActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("绿源一号苗圃-香樟", share.getStringExtra("title"));
        // The share address is built from WEBLINK_HOST and the seed id.
        assertEquals(Constants.WEBLINK_HOST + "/public/SeedDetail?SeedId=1", share.getStringExtra("address"));
    }

    @Test
    public void certifiedMemberSeesAndDialsTheManager() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        // CALL_PHONE is granted before the screen starts. A pause and resume with settle come
        // before the contact is read. The certified account then sees the full number and no
        // certification prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<ProductDetailActivity> controller = start(new Intent().putExtra(ProductDetailActivity.TREE_ID_KEY, 7));
        controller.pause().resume();
        settle();
        ProductDetailActivity activity = controller.get();
        assertEquals("演示用户(13800000001)", text(activity, R.id.tv_manager_info));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_mem_auth).getVisibility());
        click(activity.findViewById(R.id.tv_manager_info));
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void addsTheCountedQuantityToTheCart() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        ProductDetailActivity activity = open(1);
        count(activity, 2);
        assertEquals("3", text(activity, R.id.tv_counter));
        click(activity.findViewById(R.id.btn_commit));
        waitFor("the cart", () -> "已加入购物车".equals(lastToast()));
        // The button is enabled again after the reply. The cart row for member 1 and seed 1 must
        // hold quantity 3, the counted value.
        assertTrue(activity.findViewById(R.id.btn_commit).isEnabled());
        assertEquals(3, rows("carts", row -> row.get("MemberId").getAsInt() == 1 && row.get("SeedId").getAsInt() == 1)
                .get(0).get("Quantity").getAsInt());
    }

    @Test
    public void cartRefusesNoneAboveStockAndTheOwnTree() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        ProductDetailActivity activity = open(1);
        count(activity, -2);
        assertEquals("0", text(activity, R.id.tv_counter));
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("数量至少为1", lastToast());
        // From 0, 51 presses give 51, above the stock of 50 shown for tree 1. The refusal toast is
        // read only after settle, and no cart row may exist.
        count(activity, 51);
        click(activity.findViewById(R.id.btn_commit));
        settle();
        assertEquals("不能大于库存数量", lastToast());
        assertTrue(rows("carts", row -> true).isEmpty());

        // Tree 7 is the logged-in member's own tree, so its cart bar is hidden.
        assertEquals(View.GONE, open(7).findViewById(R.id.add_car_ll).getVisibility());
    }

    @Test
    public void guestIsSentToLogin() {
        ProductDetailActivity activity = open(1);
        // As a guest, the cart click shows a toast, opens login and finishes the detail screen.
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatsWithTheSeller() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        ProductDetailActivity activity = open(1);
        click(activity.findViewById(R.id.tvContact));
        Intent chat = nextStarted(activity);
        // Chat starts through an intent action with targetId 2 and the garden name as title.
        assertEquals("io.rong.stub.CONVERSATION", chat.getAction());
        assertEquals("2", chat.getStringExtra("targetId"));
        assertEquals("绿源一号苗圃", chat.getStringExtra("title"));
    }

    @Test
    public void contactForAMissingProductStartsNothing() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // For tree 99 no product loads, so the contact click starts no intent.
        ProductDetailActivity activity = open(99);
        click(activity.findViewById(R.id.tvContact));
        assertNull(nextStarted(activity));
    }

    @Test
    public void uncertifiedMemberChoosesACertificationForm() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        ProductDetailActivity activity = open(1);
        click(activity.findViewById(R.id.tv_mem_auth));
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // The enterprise option opens MemberAuthActivity with type 2 and auth status 0 for the
        // uncertified demo member.
        click(popup.getContentView().findViewById(R.id.tv_enterprise_auth));
        Intent auth = nextStarted(activity);
        assertEquals(MemberAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(2, auth.getIntExtra("intent_type_key", 0));
        assertEquals(0, auth.getIntExtra("member_auth_status_key", -1));
    }
}
