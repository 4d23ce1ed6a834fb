/*
 * Drives the purchase form through Robolectric for new, edited, deleted and refused purchases,
 * then reads the stored purchase rows to check what reached the server. New purchases start from a
 * bare intent that carries the variety id and name. Edits and deletes start from the intent the
 * owner's purchase list fires when its row is tapped. Each test fills in or changes fields and
 * taps the head bar's right action. It then either waits for the screen to finish, or checks the
 * toast and that the stored rows are unchanged.
 */
package com.zennerel.app.purchase;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Constants;
import com.zennerel.app.purchase.ui.MyPurchaseActivity;
import com.zennerel.app.purchase.ui.NewPurchaseActivity2;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewPurchaseActivity2Test extends AppTestSupport {

    /**
     * Builds, sets up and focuses the form, then lets pending work settle so loaded data is on
     * screen before the caller reads it. setClass points the intent at the form, so a bare intent
     * works and one taken from another screen is retargeted.
     */
    private NewPurchaseActivity2 open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), NewPurchaseActivity2.class);
        NewPurchaseActivity2 activity = Robolectric.buildActivity(NewPurchaseActivity2.class, intent)
                .setup().windowFocusChanged(true).get();
        settle();
        return activity;
    }

    /**
     * Fills the minimum and maximum boxes of one spec row. Rows 0 and 1 become PropertyId 1 and 2
     * in the saved Specs. The row must already be laid out, since findViewHolderForAdapterPosition
     * returns null for a position that is not.
     */
    private static void setSpec(NewPurchaseActivity2 activity, int row, String min, String max) {
        RecyclerView specs = activity.findViewById(R.id.lvDetail);
        View item = specs.findViewHolderForAdapterPosition(row).itemView;
        ((EditText) item.findViewById(R.id.et_min_value)).setText(min);
        ((EditText) item.findViewById(R.id.et_max_value)).setText(max);
    }

    /**
     * Opens the date picker from the date field, sets the date and confirms it. The month is zero
     * based, so (2031, 0, 15) shows as 2031-01-15.
     */
    private static void chooseDate(Activity activity, int year, int month, int day) {
        click(activity.findViewById(R.id.tvDate));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * The head bar's right area is the publish or save action, for both new and edited purchases.
     */
    private static void submit(Activity activity) {
        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
    }

    @Test
    public void publishUploadsThePictureSavesThePurchaseAndCloses() throws Exception {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // vid 101 and vname 香樟 preset the variety, which is saved as VarietyId 101.
        NewPurchaseActivity2 activity = open(new Intent().putExtra("vid", 101).putExtra("vname", "香樟"));
        assertEquals("香樟", text(activity, R.id.tvVariety));
        // Leaf picking starts at 摘叶 without any pick, and it is saved as IsRemovingLeaves 1.
        assertEquals("摘叶", text(activity, R.id.spIsLeafPicking));

        type(activity, R.id.etTitle, "求购香樟16公分");
        pick(activity.findViewById(R.id.sp_variety2), "大叶香樟");
        pick(activity.findViewById(R.id.spForm), "单杆");
        setSpec(activity, 0, "15", "18");
        setSpec(activity, 1, "400", "600");
        pick(activity.findViewById(R.id.spPlant), "容器");
        type(activity, R.id.etNumber, "30");
        pick(activity.findViewById(R.id.spProvince), "浙江省");
        pick(activity.findViewById(R.id.spCity), "杭州市");
        pick(activity.findViewById(R.id.spPrice), "到场价");
        pick(activity.findViewById(R.id.spRod), "草绳包杆");
        pick(activity.findViewById(R.id.spSoil), "无纺布土球");

        // Supply regions are picked as 浙江省 then 江苏省, yet the saved Supply reads 江苏省,浙江省, so the
        // test pins the stored order rather than the pick order.
        chooseInDialog(activity.findViewById(R.id.add_ib), "浙江省", "江苏省");
        chooseDate(activity, 2031, 0, 15);
        assertEquals("2031-01-15", text(activity, R.id.tvDate));

        File picture = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree.png"));
        // Camera and storage permissions are granted first, so the tap on the first image cell can
        // start the picker that nextStarted reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = activity.findViewById(R.id.rvImage);
        click(images.findViewHolderForAdapterPosition(0).itemView);
        Intent picker = nextStarted(activity);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getAbsolutePath());
        // Answers the picker with RESULT_OK and the chosen path under SELECTED_PHOTOS, as the
        // photo picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));

        submit(activity);
        // Upload and save finish later, so the test polls until the form finishes. Only then are
        // the toast and the stored row checked.
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("成功", lastToast());
        JsonObject saved = rows("purchases", row -> row.get("Title").getAsString().equals("求购香樟16公分")).get(0);
        assertEquals(1, saved.get("MemberId").getAsInt());
        assertEquals(101, saved.get("VarietyId").getAsInt());
        // These ids are the ones stored for the options picked above. For example, 大叶香樟 is 10102,
        // 容器 gives PlantId 2 and 到场价 gives PriceTypeId 2.
        assertEquals(10102, saved.get("VarietyItemId").getAsInt());
        assertEquals(1, saved.get("FormId").getAsInt());
        assertEquals(2, saved.get("PlantId").getAsInt());
        assertEquals(2, saved.get("PriceTypeId").getAsInt());
        assertEquals(1, saved.get("WithTax").getAsInt());
        assertEquals(1, saved.get("IsRemovingLeaves").getAsInt());
        assertEquals(30, saved.get("Quantity").getAsInt());
        assertEquals("浙江省", saved.get("DestProvince").getAsString());
        assertEquals("杭州市", saved.get("DestCity").getAsString());
        assertEquals("江苏省,浙江省", saved.get("Supply").getAsString());
        assertEquals("2031-01-15", saved.get("AvailableTime").getAsString());
        // Spec rows keep their order and are sent as numbers: row 0 as 15 to 18, row 1 as 400 to
        // 600.
        assertEquals("[{\"PropertyId\":1,\"MinValue\":15,\"MaxValue\":18},{\"PropertyId\":2,\"MinValue\":400,\"MaxValue\":600}]",
                saved.get("Specs").toString());
        String imagePath = saved.getAsJsonArray("Images").get(0).getAsJsonObject().get("ImagePath").getAsString();
        // The path is the failure message. The image must sit under the image host base URL and
        // download with at least one byte.
        assertTrue(imagePath, imagePath.startsWith(Constants.QINIU_BASEURL + "/"));
        assertTrue(download(imagePath).length > 0);
    }

    /** The other member's purchase 1 (香樟, audited), opened from his list as its row does. */
    private NewPurchaseActivity2 openPurchaseOneFromMyPurchases() {
        // Purchase 1 belongs to the other member, so the edit and delete tests log in as him.
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        MyPurchaseActivity list = Robolectric.buildActivity(MyPurchaseActivity.class, new Intent().putExtra("vid", 109)).setup().get();
        PullLoadMoreRecyclerView rows = list.findViewById(R.id.pull_load_more_recyclerView);
        // The list fills asynchronously. It must hold both of his purchases before row 1, purchase
        // 1, is tapped.
        waitFor("the purchases", () -> count(rows) == 2);
        settle();
        click(row(rows, 1));
        // The intent the row started is replayed into the form, which is how the edit screen
        // receives the purchase.
        return open(nextStarted(list));
    }

    @Test
    public void editShowsTheSavedPurchaseAndSavesItUnderItsOwnVariety() {
        NewPurchaseActivity2 activity = openPurchaseOneFromMyPurchases();
        // A purchase opened from the list puts the form in edit mode, with its title, audit status
        // and saved values filled in.
        assertEquals("编辑采购单", ((HeadBar) activity.findViewById(R.id.headbar)).getTvTitle().getText().toString());
        assertEquals("审核状态:审核成功", text(activity, R.id.tvStatus));
        assertEquals("求购香樟胸径15-18公分", text(activity, R.id.etTitle));
        assertEquals("香樟", text(activity, R.id.tvVariety));
        assertEquals("小叶香樟", text(activity, R.id.sp_variety2));
        assertEquals("单杆", text(activity, R.id.spForm));
        assertEquals("浙江省", text(activity, R.id.spProvince));
        assertEquals("杭州市", text(activity, R.id.spCity));
        assertEquals("不摘叶", text(activity, R.id.spIsLeafPicking));
        assertEquals("2030-12-31", text(activity, R.id.tvDate));
        // The saved supply regions show in the grid, and row 0's minimum confirms the specs were
        // loaded too.
        assertTrue(texts(activity.findViewById(R.id.varieties_grid)).containsAll(Arrays.asList("浙江省", "江苏省")));
        RecyclerView specs = activity.findViewById(R.id.lvDetail);
        assertEquals("15", ((EditText) specs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_min_value)).getText().toString());

        type(activity, R.id.etNumber, "120");
        submit(activity);
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("成功", lastToast());
        JsonObject saved = rows("purchases", row -> row.get("PurchaseId").getAsInt() == 1).get(0);
        assertEquals(120, saved.get("Quantity").getAsInt());
        // VarietyId stays 101 and VarietyItemId stays 10101 although the list was opened with vid
        // 109, so the purchase keeps its own variety.
        assertEquals(101, saved.get("VarietyId").getAsInt());
        assertEquals(10101, saved.get("VarietyItemId").getAsInt());
        // Saving an edit resets AuthStatus to 0. The single stored image and both spec ranges are
        // kept.
        assertEquals(0, saved.get("AuthStatus").getAsInt());
        assertEquals(1, saved.getAsJsonArray("Images").size());
        assertEquals("[{\"PropertyId\":1,\"MinValue\":15,\"MaxValue\":18},{\"PropertyId\":2,\"MinValue\":400,\"MaxValue\":600}]",
                saved.get("Specs").toString());
    }

    @Test
    public void deleteAfterTheConfirmDialog() {
        NewPurchaseActivity2 activity = openPurchaseOneFromMyPurchases();
        click(activity.findViewById(R.id.tvDelete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this confirm dialog the negative button is the one that deletes, as the toast and the
        // empty lookup show.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("删除成功", lastToast());
        assertTrue(rows("purchases", row -> row.get("PurchaseId").getAsInt() == 1).isEmpty());
    }

    @Test
    public void aRefusedSaveToastsAndKeepsTheForm() {
        NewPurchaseActivity2 activity = openPurchaseOneFromMyPurchases();
        // The server refuses a quantity of 0. The toast reads 保存失败, the form stays open and the
        // stored quantity stays 100.
        type(activity, R.id.etNumber, "0");
        submit(activity);
        settle();
        assertEquals("保存失败", lastToast());
        assertFalse(activity.isFinishing());
        assertEquals(100, rows("purchases", row -> row.get("PurchaseId").getAsInt() == 1).get(0).get("Quantity").getAsInt());
    }

    @Test
    public void anEmptyTitleToastsAndSendsNothing() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        NewPurchaseActivity2 activity = open(new Intent().putExtra("vid", 101).putExtra("vname", "香樟"));
        // A missing title is caught on the device. The toast asks for a title and the store still
        // holds its 2 purchases.
        submit(activity);
        settle();
        assertEquals("请填写标题", lastToast());
        assertEquals(2, rows("purchases", row -> true).size());
    }

    @Test
    public void anUnpickedCityIsRefusedAndASpecWithOnlyAMaximumKeepsIt() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        NewPurchaseActivity2 activity = open(new Intent().putExtra("vid", 101).putExtra("vname", "香樟"));
        type(activity, R.id.etTitle, "求购香樟高度600");
        pick(activity.findViewById(R.id.sp_variety2), "大叶香樟");
        pick(activity.findViewById(R.id.spForm), "单杆");
        setSpec(activity, 0, "15", "18");
        // Row 1 has only a maximum. It is kept and saved with MinValue 0 and MaxValue 600.
        setSpec(activity, 1, "", "600");
        pick(activity.findViewById(R.id.spPlant), "容器");
        type(activity, R.id.etNumber, "30");
        pick(activity.findViewById(R.id.spPrice), "到场价");
        chooseInDialog(activity.findViewById(R.id.add_ib), "浙江省");
        chooseDate(activity, 2031, 0, 15);
        // Province and city are not picked, so the first submit is refused with 请选择完整的信息 and
        // nothing is stored.
        submit(activity);
        settle();
        assertEquals("请选择完整的信息", lastToast());
        assertEquals(2, rows("purchases", row -> true).size());

        pick(activity.findViewById(R.id.spProvince), "浙江省");
        pick(activity.findViewById(R.id.spCity), "杭州市");
        submit(activity);
        waitFor("the screen to close", activity::isFinishing);
        JsonObject saved = rows("purchases", row -> row.get("Title").getAsString().equals("求购香樟高度600")).get(0);
        assertEquals("[{\"PropertyId\":1,\"MinValue\":15,\"MaxValue\":18},{\"PropertyId\":2,\"MinValue\":0,\"MaxValue\":600}]",
                saved.get("Specs").toString());
    }

    @Test
    public void aDayBeforeTodayIsRefused() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        NewPurchaseActivity2 activity = open(new Intent().putExtra("vid", 101).putExtra("vname", "香樟"));
        // A past day is refused as soon as it is chosen: the toast asks for a date after today and
        // the date field stays empty.
        chooseDate(activity, 2020, 0, 1);
        assertEquals("请选择大于今天的日期", lastToast());
        assertEquals("", text(activity, R.id.tvDate));
    }
}
