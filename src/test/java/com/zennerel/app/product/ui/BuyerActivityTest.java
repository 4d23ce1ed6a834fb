/*
 * Exercises the buyer home for variety 101 as the home tab opens it. The tests cover the stock
 * notice, the member's own tag block and the recommended gardens, and keyword and advanced search
 * into the product list. They also cover the six menu cells with and without a login, and label
 * scanning. Each navigation is checked through the intent the activity starts, its target class
 * and its extras, without opening the next screen. The advanced-search request extra is turned
 * into JSON with Gson, so its field names and the spec range format are fixed by these assertions.
 */
package com.zennerel.app.product.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.DuoDuoActivity;
import com.zennerel.app.R;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.order.ui.MyOrderActivity;
import com.zennerel.app.purchase.ui.MyPurchaseActivity;
import com.zennerel.app.purchase.ui.NewPurchaseActivity2;
import com.zennerel.app.widgets.zxing.ActScan;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyerActivityTest extends AppTestSupport {

    /** As the home tab's "我要买" starts it. */
    private static BuyerActivity open() {
        // The variety id 101 set here comes back in the vid, varietyId and variety_id_key extras
        // checked below.
        return open(BuyerActivity.class, new Intent()
                .putExtra(SellerActivity.VARIETY_ID_KEY, 101).putExtra(SellerActivity.VARIETY_NAME_KEY, "香樟"));
    }

    @Test
    public void showsStockOwnTagBlockAndRecommendedMembers() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        BuyerActivity activity = open();
        // The second account has a tag for this variety, so its own block is shown; the demo
        // account sees it gone in the next test.
        assertEquals("目前香樟数量100棵,苗圃2个", text(activity, R.id.tv_notify));
        assertTrue(activity.findViewById(R.id.member_ll).isShown());
        assertEquals("李明", text(activity, R.id.garden_name));
        assertTrue(texts(activity.findViewById(R.id.recommond_recyclerView)).contains("绿源一号苗圃"));

        // Row 0 of the recommended list opens garden 1 and carries the variety on as vid.
        Intent enterprise = clickRow(activity, R.id.recommond_recyclerView, 0);
        assertEquals(EnterpriseActivity.class.getName(), enterprise.getComponent().getClassName());
        assertEquals(1, enterprise.getIntExtra("garden_id_key", 0));
        assertEquals(101, enterprise.getIntExtra("vid", 0));

        // The prompt text opens the full tag-member list for the same variety.
        click(activity.findViewById(R.id.prompt_tv));
        Intent all = nextStarted(activity);
        assertEquals(KaweiRecommendActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(101, all.getIntExtra("varietyId", 0));
    }

    @Test
    public void memberWithoutTagSeesNoOwnBlock() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        BuyerActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.member_ll).getVisibility());
    }

    @Test
    public void keywordSearchOpensTheProductList() {
        BuyerActivity activity = open();
        TextView search = activity.findViewById(R.id.et_search_tree);
        // The keyword is padded with spaces, and the list receives it trimmed. The search action
        // alone starts the list, with no button press.
        search.setText(" 全冠 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = nextStarted(activity);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("全冠", list.getStringExtra("search_tree_key"));
        assertEquals(101, list.getIntExtra("variety_id_key", 0));
        assertEquals("香樟", list.getStringExtra("varietyName"));
    }

    @Test
    public void advancedSearchSendsThePicksAndSpecRanges() {
        BuyerActivity activity = open();
        click(activity.findViewById(R.id.ib_extend));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onWindowFocusChanged(true);
        assertEquals("香樟", ((TextView) dialog.findViewById(R.id.tx_variety1)).getText().toString());
        pick(dialog.findViewById(R.id.sp_variety2), "大叶香樟");
        // Opening the city picker before a province is chosen shows a toast instead of a list.
        click(dialog.findViewById(R.id.spCity));
        assertEquals("请先选择省份", lastToast());
        pick(dialog.findViewById(R.id.spProvince), "浙江省");
        pick(dialog.findViewById(R.id.spCity), "杭州市");
        pick(dialog.findViewById(R.id.spPlant), "地栽");
        pick(dialog.findViewById(R.id.spForm), "丛生");
        RecyclerView specs = dialog.findViewById(R.id.rv_spec);
        assertTrue(texts(specs).toString(), texts(specs).contains("杆数"));
        // The first spec row gets min 3 and max 6. They arrive in SpecData as the doubles 3.0 and
        // 6.0 under PropertyId 5.
        View first = specs.findViewHolderForAdapterPosition(0).itemView;
        ((TextView) first.findViewById(R.id.et_min_value)).setText("3");
        ((TextView) first.findViewById(R.id.et_max_value)).setText("6");

        click(dialog.findViewById(R.id.btn_commit));
        Intent list = nextStarted(activity);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        JsonObject req = new Gson().toJsonTree(list.getSerializableExtra("advance_search_key")).getAsJsonObject();
        // The picks become ids in the request: the subvariety 10102, the form 2 and the planting
        // 1. Province and city travel as text, and AuthStatus is 1 though nothing sets it here.
        assertEquals("{\"VarietyId\":101,\"VarietyItemId\":10102,\"FormId\":2,\"PlantId\":1,\"Province\":\"浙江省\",\"City\":\"杭州市\",\"AuthStatus\":1}",
                pick(req, "VarietyId", "VarietyItemId", "FormId", "PlantId", "Province", "City", "AuthStatus"));
        assertEquals("{\"PropertyId\":5,\"MinValue\":3.0,\"MaxValue\":6.0}", req.getAsJsonArray("SpecData").get(0).toString());
    }

    @Test
    public void menuCellsOpenTheirScreensAndAskForLoginWhereNeeded() {
        BuyerActivity activity = open();
        // Logged out, cells 0 to 2 (new purchase, my purchases, my orders) lead to login. The
        // product list, the scanner and the knowledge page open anyway.
        String[] guest = {LoginActivity.class.getName(), LoginActivity.class.getName(), LoginActivity.class.getName(),
                ProductListActivity.class.getName(), ActScan.class.getName(), DuoDuoActivity.class.getName()};
        for (int i = 0; i < guest.length; i++) {
            assertEquals(guest[i], clickRow(activity, R.id.menu_recyclerView, i).getComponent().getClassName());
        }
        // The same activity stays open across the login. Cell 0 now opens the purchase form with
        // the variety as vid, and cell 5 passes a title.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        Intent purchase = clickRow(activity, R.id.menu_recyclerView, 0);
        assertEquals(NewPurchaseActivity2.class.getName(), purchase.getComponent().getClassName());
        assertEquals(101, purchase.getIntExtra("vid", 0));
        assertEquals(MyPurchaseActivity.class.getName(), clickRow(activity, R.id.menu_recyclerView, 1).getComponent().getClassName());
        assertEquals(MyOrderActivity.class.getName(), clickRow(activity, R.id.menu_recyclerView, 2).getComponent().getClassName());
        assertEquals("多多智库", clickRow(activity, R.id.menu_recyclerView, 5).getStringExtra("title"));
    }

    private static Intent scan(BuyerActivity activity, String code) {
        // Cell 4 starts the scanner, and its result is passed back. settle lets the code lookup
        // finish before the next started intent is read, which is null when nothing opens.
        Intent scanner = clickRow(activity, R.id.menu_recyclerView, 4);
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", code));
        settle();
        return nextStarted(activity);
    }

    @Test
    public void scanningALabelOfThisVarietyOpensItsDetail() {
        BuyerActivity activity = open();
        // A scanned link ending in a tree code of this variety opens that tree, here tree 2.
        Intent detail = scan(activity, "http://label.example/t/1010000002");
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("tree_id_key", 0));
    }

    @Test
    public void scanningALabelOfAnotherVarietyOrAnUnknownOneOpensNothing() {
        BuyerActivity activity = open();
        // A code of another variety gives a toast and opens nothing. The unknown code opens
        // nothing either.
        assertNull(scan(activity, "1020000003"));
        assertEquals("请扫描正确的二维码", lastToast());
        assertNull(scan(activity, "1019999999"));
    }
}
