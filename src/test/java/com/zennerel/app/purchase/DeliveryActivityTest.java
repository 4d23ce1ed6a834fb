/*
 * Tests the stock-out form for tree 1, which starts with 50 in stock: its header data, its three
 * sell types, the field checks in order, and the stored sell with the lowered stock. stock reads
 * the tree's Quantity straight from the stored seeds, so each test compares the store before and
 * after a submit. sellType idles the main looper so the spinner's selection callback runs before
 * the next field or assertion.
 */
package com.zennerel.app.purchase;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.purchase.ui.DeliveryActivity;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryActivityTest extends AppTestSupport {

    /** As the seller's stock-out scan opens it for tree 1 (50 in stock). */
    private static DeliveryActivity open() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        // The tree id is passed as a string, the form the seller screen sends.
        return open(DeliveryActivity.class, new Intent().putExtra(DeliveryActivity.TREE_ID_KEY, "1"));
    }

    private static void sellType(DeliveryActivity activity, int position) {
        ((Spinner) activity.findViewById(R.id.sp_type)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(DeliveryActivity activity) {
        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
        settle();
    }

    private static int stock() {
        return rows("seeds", seed -> seed.get("SeedId").getAsInt() == 1).get(0).get("Quantity").getAsInt();
    }

    @Test
    public void stockOutStoresTheSellLowersTheStockAndCloses() {
        DeliveryActivity activity = open();
        assertEquals("绿源一号苗圃", text(activity, R.id.tvGarden));
        assertEquals("二维码:1010000001", text(activity, R.id.tvQRCode));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvImage)).getAdapter().getItemCount());
        Spinner types = activity.findViewById(R.id.sp_type);
        assertEquals(3, types.getAdapter().getCount());
        // Spinner position 1 is stored as SellTypeId 2.
        sellType(activity, 1);
        type(activity, R.id.et_quantity, "5");
        type(activity, R.id.et_receiver, "城建绿化公司");
        type(activity, R.id.et_contract, "张工");
        type(activity, R.id.et_phone, "13700000007");
        type(activity, R.id.et_number, "CK001");
        submit(activity);
        assertEquals("出库成功", lastToast());
        // The screen must close within one second of the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        JsonObject sell = rows("sells", row -> true).get(0);
        assertEquals(1, sell.get("SeedId").getAsInt());
        assertEquals(2, sell.get("SellTypeId").getAsInt());
        assertEquals(5, sell.get("Quantity").getAsInt());
        assertEquals("城建绿化公司", sell.get("Receiver").getAsString());
        assertEquals("张工", sell.get("Contacts").getAsString());
        assertEquals("13700000007", sell.get("Mobile").getAsString());
        assertEquals("CK001", sell.get("BillNo").getAsString());
        // 50 in stock minus 5 sold leaves 45.
        assertEquals(45, stock());
    }

    @Test
    public void checksToastAndSendNothingAndALossNeedsOnlyTheBillNumber() {
        DeliveryActivity activity = open();
        // The checks run in this order: quantity, receiver, contact, phone.
        submit(activity);
        assertEquals("请填写正确的数量", lastToast());
        type(activity, R.id.et_quantity, "2");
        submit(activity);
        assertEquals("请填写接受单位", lastToast());
        type(activity, R.id.et_receiver, "城建绿化公司");
        submit(activity);
        assertEquals("请填写联系人", lastToast());
        type(activity, R.id.et_contract, "张工");
        submit(activity);
        assertEquals("请填写联系电话", lastToast());

        // Type position 2 relabels the phone field to 电话 and no longer asks for a phone number, so
        // the bill number is the next thing asked for.
        sellType(activity, 2);
        assertEquals("电话", text(activity, R.id.phone_tv));
        submit(activity);
        assertEquals("请填写出库单号", lastToast());
        assertTrue(rows("sells", row -> true).isEmpty());
        type(activity, R.id.et_number, "SS002");
        submit(activity);
        assertEquals("出库成功", lastToast());
        // 50 minus 2 leaves 48.
        assertEquals(48, stock());
    }

    @Test
    public void aRefusedStockOutShowsTheServerMessageAndStays() {
        DeliveryActivity activity = open();
        // Every field passes the checks on screen, but 60 is more than the 50 in stock.
        type(activity, R.id.et_quantity, "60");
        type(activity, R.id.et_receiver, "城建绿化公司");
        type(activity, R.id.et_contract, "张工");
        type(activity, R.id.et_phone, "13700000007");
        type(activity, R.id.et_number, "CK003");
        submit(activity);
        // The server's range message is toasted, the screen stays open and the stock is unchanged
        // at 50.
        assertEquals("出库数量须在1到库存数量之间", lastToast());
        assertFalse(activity.isFinishing());
        assertEquals(50, stock());
    }
}
