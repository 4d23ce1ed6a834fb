/*
 * Tests the seller screen opened for a variety: its stock summary and recommended garden, keyword
 * and advanced search passed on to ProductListActivity, the nine-cell menu for guests and for
 * members, and the stock-in and stock-out scan flows. scan clicks a menu cell, answers the scanner
 * with a code and returns whatever the screen starts next, or null when it only shows a toast.
 * Most tests log in before opening the screen; the menu test logs in halfway so the same screen
 * shows where each cell leads for a guest and then for a member.
 */
package com.zennerel.app.product.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.DuoDuoActivity;
import com.zennerel.app.R;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.garden.ui.MyGardenActivity;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.order.ui.SaleRecordActivity;
import com.zennerel.app.purchase.ui.DeliveryActivity;
import com.zennerel.app.purchase.ui.PurchaseCenterActivity;
import com.zennerel.app.tree.ui.EditTreeActivity2;
import com.zennerel.app.tree.ui.MyTreeActivity;
import com.zennerel.app.widgets.zxing.ActScan;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SellerActivityTest extends AppTestSupport {

    /** As the home tab's "我要卖" starts it. */
    private static SellerActivity open(int varietyId, String varietyName) {
        return open(SellerActivity.class, new Intent()
                .putExtra(SellerActivity.VARIETY_ID_KEY, varietyId).putExtra(SellerActivity.VARIETY_NAME_KEY, varietyName));
    }

    /** Menu cell 7 (入库) or 8 (出库), then the scanner answers with the code. */
    private static Intent scan(SellerActivity activity, int cell, String code) {
        // The menu cell must start the scanner; the refusal tests rely on scan returning null when
        // the code is rejected with a toast.
        Intent scanner = clickRow(activity, R.id.menu_recyclerView, cell);
        assertEquals(ActScan.class.getName(), scanner.getComponent().getClassName());
        // Codes are passed either as a full label address or as bare digits; both forms are
        // accepted.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", code));
        settle();
        return nextStarted(activity);
    }

    @Test
    public void showsStockOwnTagBlockMembersAndSearches() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        SellerActivity activity = open(102, "桂花");
        // Variety 102 shows 140 trees in one garden.
        assertEquals("目前桂花数量140棵,苗圃1个", text(activity, R.id.tv_notify));
        assertEquals("李明", text(activity, R.id.garden_name));
        // The first recommended row opens EnterpriseActivity for garden 1.
        Intent enterprise = clickRow(activity, R.id.recommond_recyclerView, 0);
        assertEquals(EnterpriseActivity.class.getName(), enterprise.getComponent().getClassName());
        assertEquals(1, enterprise.getIntExtra("garden_id_key", 0));

        TextView search = activity.findViewById(R.id.et_search_tree);
        search.setText("金桂");
        // The IME search action starts the list with both the keyword and the screen's variety id
        // 102.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = nextStarted(activity);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("金桂", list.getStringExtra("search_tree_key"));
        assertEquals(102, list.getIntExtra("variety_id_key", 0));

        click(activity.findViewById(R.id.ib_extend));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onWindowFocusChanged(true);
        // Committing the advanced dialog untouched still sends a serialized search request.
        click(dialog.findViewById(R.id.btn_commit));
        Intent advanced = nextStarted(activity);
        assertEquals(ProductListActivity.class.getName(), advanced.getComponent().getClassName());
        assertNotNull(advanced.getSerializableExtra("advance_search_key"));
    }

    @Test
    public void menuCellsOpenTheirScreensAndAskForLoginWhereNeeded() {
        SellerActivity activity = open(101, "香樟");
        String login = LoginActivity.class.getName();
        // Guest expectations cell by cell: cells 0 to 4, 7 and 8 ask for login, cell 5 opens
        // DuoDuoActivity and cell 6 MainActivity.
        String[] guest = {login, login, login, login, login, DuoDuoActivity.class.getName(), MainActivity.class.getName(), login, login};
        for (int i = 0; i < guest.length; i++) {
            assertEquals(guest[i], clickRow(activity, R.id.menu_recyclerView, i).getComponent().getClassName());
        }
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // After login, on the same screen, cells 0 to 3 pass variety 101 or its name under a
        // different extra key for each target.
        Intent gardens = clickRow(activity, R.id.menu_recyclerView, 0);
        assertEquals(MyGardenActivity.class.getName(), gardens.getComponent().getClassName());
        assertEquals(101, gardens.getIntExtra("varietyId", 0));
        Intent trees = clickRow(activity, R.id.menu_recyclerView, 1);
        assertEquals(MyTreeActivity.class.getName(), trees.getComponent().getClassName());
        assertEquals(101, trees.getIntExtra("id", 0));
        Intent edit = clickRow(activity, R.id.menu_recyclerView, 2);
        assertEquals(EditTreeActivity2.class.getName(), edit.getComponent().getClassName());
        assertEquals("香樟", edit.getStringExtra("vname"));
        Intent purchases = clickRow(activity, R.id.menu_recyclerView, 3);
        assertEquals(PurchaseCenterActivity.class.getName(), purchases.getComponent().getClassName());
        assertEquals(101, purchases.getIntExtra("variety_id_key", 0));
        assertEquals(SaleRecordActivity.class.getName(), clickRow(activity, R.id.menu_recyclerView, 4).getComponent().getClassName());
        // Cell 6 now passes selected_key 1; its target class is not checked.
        assertEquals(1, clickRow(activity, R.id.menu_recyclerView, 6).getIntExtra("selected_key", 0));
    }

    @Test
    public void stockInCreatesForANewCodeAndEditsForAKnownOne() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        SellerActivity activity = open(101, "香樟");
        // A code with no stored tree opens the editor in create mode with the bare code and no
        // tree id.
        Intent create = scan(activity, 7, "http://label.example/t/1019999999");
        assertEquals(EditTreeActivity2.class.getName(), create.getComponent().getClassName());
        assertEquals("1019999999", create.getStringExtra("qrcode"));
        assertFalse(create.hasExtra("tree_id_key"));

        // Known code 1010000007 opens the editor for tree 7 of variety 101.
        Intent edit = scan(activity, 7, "1010000007");
        assertEquals(EditTreeActivity2.class.getName(), edit.getComponent().getClassName());
        assertEquals(7, edit.getIntExtra("tree_id_key", 0));
        assertEquals(101, edit.getIntExtra("vid", 0));
    }

    @Test
    public void stockOutOpensDeliveryForAnOwnAuditedTree() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        SellerActivity activity = open(101, "香樟");
        Intent delivery = scan(activity, 8, "1010000007");
        assertEquals(DeliveryActivity.class.getName(), delivery.getComponent().getClassName());
        // The tree id is passed as the string "7", the form DeliveryActivity reads.
        assertEquals("7", delivery.getStringExtra("tree_id_key"));
    }

    @Test
    public void stockOutRefusesAnotherMembersTreeAnUnauditedOneAndAWrongVariety() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        SellerActivity activity = open(101, "香樟");
        // Tree 1010000001 belongs to the other member, so it is refused as not in stock.
        assertNull(scan(activity, 8, "1010000001"));
        assertEquals("请扫描已入库的苗木", lastToast());
        // A 104 code on a variety 101 screen is rejected as a wrong code.
        assertNull(scan(activity, 8, "1040000006"));
        assertEquals("请扫描正确的二维码", lastToast());

        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        SellerActivity other = open(104, "银杏");
        // The same tree on its own variety screen, scanned by its owner, is refused because it is
        // not yet audited.
        assertNull(scan(other, 8, "1040000006"));
        assertEquals("该苗木未审核通过", lastToast());
    }

    @Test
    public void aCodeShorterThanTheVarietyPrefixAsksForACorrectOne() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        SellerActivity activity = open(101, "香樟");
        // "10" is shorter than the variety prefix 101 and must be rejected with the wrong-code
        // toast.
        assertNull(scan(activity, 7, "10"));
        assertEquals("请扫描正确的二维码", lastToast());
    }
}
