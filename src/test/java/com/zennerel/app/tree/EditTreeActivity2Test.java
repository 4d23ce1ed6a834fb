/*
 * Tests the tree editor EditTreeActivity2: a new tree kept as a local draft, an edit sent to the
 * backend, the empty-field check, creating a garden from the editor, a rejected save, delete, and
 * a picture that fails to decode. Most tests first need the base data: the assets import must
 * reach local version 2 and the member's gardens must be cached, which baseData sets up and which
 * one test instead gets through the launcher, the main shell and the login. Pickers are driven
 * with pick and popups, specs through the EditTexts in lvDetail matched by their hint, and
 * pictures by handing back a result to the picker's intent. Outcomes are read from the SaveTreeDao
 * drafts or from the backend's seeds rows.
 */
package com.zennerel.app.tree;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.garden.bean.SaveGardenReq;
import com.zennerel.app.garden.ui.NewGardenActivity;
import com.zennerel.app.launcher.LauncherActivity;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.model.SaveTreeMO;
import com.zennerel.app.model.daos.GardenBufDao;
import com.zennerel.app.model.daos.SaveTreeDao;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.ui.SellerActivity;
import com.zennerel.app.tree.ui.EditTreeActivity2;
import com.zennerel.app.utils.SPDataUtil;
import com.zennerel.app.utils.TreeDataAsynUtil;
import com.zennerel.app.utils.TreeDataBufUtil;
import com.zennerel.app.widgets.MySpinner;
import com.zennerel.app.widgets.zxing.ActScan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class EditTreeActivity2Test extends AppTestSupport {

    /** The base data the editor reads: the assets import, and the member's gardens from the stand-in. */
    private static void baseData() {
        TreeDataAsynUtil.startAsyn(RuntimeEnvironment.getApplication());
        // The import finishes asynchronously, so the wait polls the stored local version until it
        // reads 2.
        waitFor("the assets import", () -> SPDataUtil.getLocalVersion(RuntimeEnvironment.getApplication()) == 2);
        // The garden cache is filled separately from the import; the wait ends once GardenBufDao
        // returns a record.
        new TreeDataBufUtil(null).saveGarden();
        waitFor("the garden cache", () -> GardenBufDao.getMyGardens() != null);
    }

    private static EditTreeActivity2 open(Intent intent) {
        return open(EditTreeActivity2.class, intent);
    }

    private static Intent editTree(int seedId) {
        // Extras for editing an existing seed: TREE_ID_KEY carries the seed id, and vid and vname
        // carry variety 101, 香樟, which every test here uses.
        return new Intent().putExtra(EditTreeActivity2.TREE_ID_KEY, seedId).putExtra("vid", 101).putExtra("vname", "香樟");
    }

    private static void setSpec(Activity activity, String name, String value) {
        ListView specs = activity.findViewById(R.id.lvDetail);
        // Only rows currently laid out as children of the ListView are searched, so a spec that
        // has been scrolled out of view fails the test with "no spec".
        for (int i = 0; i < specs.getChildCount(); i++) {
            EditText field = specs.getChildAt(i).findViewById(R.id.et_value);
            // The spec's name is matched against the field's hint.
            if (name.equals(String.valueOf(field.getHint()))) {
                field.setText(value);
                return;
            }
        }
        fail("no spec " + name);
    }

    /** Picks a new picture through the photo picker stand-in. */
    private static String addPicture(Activity activity) throws Exception {
        File picture = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree.png"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = activity.findViewById(R.id.rvImage);
        // Taps the last cell of rvImage, the one that starts the picker; nextStarted then returns
        // the picker's intent.
        click(images.findViewHolderForAdapterPosition(images.getAdapter().getItemCount() - 1).itemView);
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(picture.getAbsolutePath()));
        // The picker's answer is faked by handing its intent back with RESULT_OK and the chosen
        // path under SELECTED_PHOTOS.
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        return picture.getAbsolutePath();
    }

    @Test
    public void aNewTreeIsKeptAsALocalDraft() throws Exception {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        baseData();
        // Without TREE_ID_KEY the editor opens for a new tree; the qrcode extra fills tvQRCode in
        // advance.
        EditTreeActivity2 activity = open(new Intent().putExtra("vid", 101).putExtra("vname", "香樟").putExtra("qrcode", "1010000099"));
        assertEquals("1010000099", text(activity, R.id.tvQRCode));
        pick(activity.findViewById(R.id.spGarden), "演示苗圃");
        // Picking the garden fills spPlant with 地栽; the test waits for that before going on.
        waitFor("the garden's plant mode", () -> text(activity, R.id.spPlant).equals("地栽"));
        pick(activity.findViewById(R.id.spSecondVariety), "大叶香樟");
        pick(activity.findViewById(R.id.spForm), "丛生");
        // After 丛生 is picked, the price-per-centimetre row must be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.price_kg_ll).getVisibility());
        type(activity, R.id.etPriceKg, "60");
        setSpec(activity, "杆数", "5");
        setSpec(activity, "总杆径", "40");
        setSpec(activity, "高度", "450");
        // Worked example: 总杆径 40 × 60 per cm = 2400, which the editor puts into etPriceCar.
        assertEquals("总杆径 × 每公分价", "2400", text(activity, R.id.etPriceCar));
        type(activity, R.id.etNumber, "10");
        String picture = addPicture(activity);

        click(activity.findViewById(R.id.tvSave));
        assertEquals("本地保存成功", lastToast());
        assertTrue(activity.isFinishing());
        // Drafts are stored per member; id 1 is read here.
        List<SaveTreeMO> drafts = SaveTreeDao.getFromId(1);
        assertEquals(1, drafts.size());
        assertEquals("等待同步", drafts.get(0).getErrCode());
        SaveTreeReq req = new Gson().fromJson(drafts.get(0).getReqJsonStr(), SaveTreeReq.class);
        SaveTreeReq.SeedBean seed = req.getSeed();
        // Expected ids: garden 3, second variety 10102, form 2, plant 1 and quantity 10, the
        // values behind the picks 演示苗圃, 大叶香樟, 丛生 and 地栽 and the typed number.
        assertEquals(Arrays.asList(3, 10102, 2, 1, 10), Arrays.asList(seed.getGardenId(), seed.getVariety_Value_Id(), seed.getFormId(),
                seed.getPlantId(), seed.getQuantity()));
        assertEquals(2400, seed.getSailPrice(), 0);
        assertEquals(60, seed.getCentimetrePrice(), 0);
        assertEquals("1010000099", seed.getQRCode());
        assertEquals(Arrays.asList(picture), req.getImages());
        // Four spec values in list order: 杆数 5, 总杆径 40, 高度 450, and a fourth spec left empty,
        // which is kept as 0.
        assertEquals("[5, 40, 450, 0]", Arrays.toString(req.getSpec().stream().mapToInt(SaveTreeReq.SpecBean::getValue).toArray()));
        // A draft is kept only on the device, so the backend has no seed with this QR code.
        assertTrue("nothing is sent", rows("seeds", row -> row.get("QRCode").getAsString().equals("1010000099")).isEmpty());
    }

    /** Opens a picker and returns the texts it lists. */
    private static List<String> listed(Activity activity, int picker) {
        click(activity.findViewById(picker));
        assertTrue("no list", latestPopup() != null && latestPopup().isShowing());
        ListView list = latestPopup().getContentView().findViewById(R.id.list_view);
        List<String> out = new ArrayList<>();
        // Reads dspText from every adapter item, not just the visible rows, then dismisses the
        // popup so the next picker opens its own.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((MySpinner.Bean) list.getAdapter().getItem(i)).dspText);
        }
        latestPopup().dismiss();
        return out;
    }

    @Test
    public void theEditorHasItsPickersDataOnFirstUseFromTheMainShell() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Advancing the main looper by one second lets the launcher's posted start of the main
        // screen run, so nextStarted can find it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class, nextStarted(launcher)).setup();
        MainActivity main = shell.get();
        // Tab index 3 holds the member login button.
        click(mainTab(main, 3));
        click(main.findViewById(R.id.member_login_btn));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(main)).setup().get();
        type(login, R.id.et_phone, DEMO_PHONE);
        type(login, R.id.et_password, DEMO_PASSWORD);
        click(login.findViewById(R.id.btn_login));
        waitFor("login", login::isFinishing);
        // The shell is paused and resumed as it would be when the login screen closes; the base
        // data must then arrive without baseData being called.
        shell.pause().resume();
        waitFor("the base data", () -> SPDataUtil.getLocalVersion(main) == 2 && GardenBufDao.getMyGardens() != null);

        Intent seller = new Intent().putExtra(SellerActivity.VARIETY_ID_KEY, 101).putExtra(SellerActivity.VARIETY_NAME_KEY, "香樟");
        // Opens the seller screen for 香樟, taps row 2 of menu_recyclerView, and opens the editor
        // from the intent that tap starts.
        EditTreeActivity2 editor = open(clickRow(open(SellerActivity.class, seller), R.id.menu_recyclerView, 2));
        assertEquals(Arrays.asList("小叶香樟", "大叶香樟"), listed(editor, R.id.spSecondVariety));
        assertEquals(Arrays.asList("演示苗圃"), listed(editor, R.id.spGarden));
    }

    @Test
    public void anEmptyRequiredFieldToastsAndNothingIsKept() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        EditTreeActivity2 activity = open(new Intent().putExtra("vid", 101).putExtra("vname", "香樟"));
        // With nothing picked, saving stops at the first required field, the garden, and nothing
        // reaches SaveTreeDao.
        click(activity.findViewById(R.id.tvSave));
        assertEquals("请选择苗圃", lastToast());
        assertFalse(activity.isFinishing());
        assertTrue(SaveTreeDao.getAll().isEmpty());
    }

    @Test
    public void withoutGardensTheDialogOpensNewGardenAndTheNewOneIsListedOnReturn() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        EditTreeActivity2 activity = open(new Intent().putExtra("vid", 101).putExtra("vname", "香樟"));
        // No gardens are cached in this test, so tapping the garden picker shows a dialog instead
        // of a list; its negative button starts NewGardenActivity.
        click(activity.findViewById(R.id.spGarden));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent create = nextStarted(activity);
        assertEquals(NewGardenActivity.class.getName(), create.getComponent().getClassName());

        SaveGardenReq req = new SaveGardenReq();
        req.setToken(Config.TOKEN);
        req.setMemberId(1);
        req.setGardenName("演示新苗圃");
        req.setArea(20);
        // The new garden is saved straight through the API, blocking on the answer, so it exists
        // before the editor gets RESULT_OK and refreshes its garden cache.
        RetrofitHelper.getInstance().getDefaultRxApi().saveGarden(req).toBlocking().first();
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, null);
        waitFor("the refreshed garden cache", () -> GardenBufDao.getMyGardens() != null
                && GardenBufDao.getMyGardens().getDataJson().contains("演示新苗圃"));
        // Settling lets the picker take up the refreshed list before pick looks for the new
        // garden.
        settle();
        pick(activity.findViewById(R.id.spGarden), "演示新苗圃");
        assertEquals("演示新苗圃", text(activity, R.id.spGarden));
    }

    @Test
    public void anEditIsUploadedAndSaved() throws Exception {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        baseData();
        EditTreeActivity2 activity = open(editTree(2));
        // etNumber showing 20 is taken as the sign that seed 2 has loaded.
        waitFor("the tree", () -> text(activity, R.id.etNumber).equals("20"));
        settle();
        // Loaded values in order: QR code, second variety, garden, form, plant, the two prices
        // shown as decimals, date, and audit status.
        assertEquals(Arrays.asList("1010000002", "大叶香樟", "绿源一号苗圃", "丛生", "地栽", "60.0", "2400.0", "2024-03-06", "审核成功"),
                Arrays.asList(text(activity, R.id.tvQRCode), text(activity, R.id.spSecondVariety), text(activity, R.id.spGarden),
                        text(activity, R.id.spForm), text(activity, R.id.spPlant), text(activity, R.id.etPriceKg),
                        text(activity, R.id.etPriceCar), text(activity, R.id.tvDate), text(activity, R.id.tvStatus)));
        setSpec(activity, "总杆径", "45");
        ListView specs = activity.findViewById(R.id.lvDetail);
        ((BaseAdapter) specs.getAdapter()).notifyDataSetChanged();
        settle();
        // 45 × 60 = 2700, and after the price per cm becomes 70: 45 × 70 = 3150.
        assertEquals("总杆径 × 每公分价", "2700", text(activity, R.id.etPriceCar));
        type(activity, R.id.etPriceKg, "70");
        assertEquals("3150", text(activity, R.id.etPriceCar));
        addPicture(activity);

        click(activity.findViewById(R.id.tvSave));
        waitFor("the answer", () -> "成功".equals(lastToast()));
        assertTrue(activity.isFinishing());
        // After the save, seed 2 on the backend has the new price, AuthStatus back at 0, spec
        // property 6 set to 45, and two images, the new one second and uploaded under
        // QINIU_BASEURL.
        JsonObject seed = rows("seeds", row -> row.get("SeedId").getAsInt() == 2).get(0);
        assertEquals(3150, seed.get("SailPrice").getAsInt());
        assertEquals(0, seed.get("AuthStatus").getAsInt());
        assertTrue(seed.get("Specs").toString(), seed.get("Specs").toString().contains("{\"PropertyId\":6,\"Value\":45}"));
        assertEquals(2, seed.getAsJsonArray("Images").size());
        String uploaded = seed.getAsJsonArray("Images").get(1).getAsJsonObject().get("ImagePath").getAsString();
        assertTrue(uploaded, uploaded.startsWith(Constants.QINIU_BASEURL + "/"));
    }

    @Test
    public void aRejectedSaveShowsTheServersMessage() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        EditTreeActivity2 activity = open(editTree(2));
        waitFor("the tree", () -> text(activity, R.id.etNumber).equals("20"));
        click(activity.findViewById(R.id.qrcode_btn));
        Intent scan = nextStarted(activity);
        assertEquals(ActScan.class.getName(), scan.getComponent().getClassName());
        // The scan result swaps in 1010000001, a code the server is expected to reject as already
        // used by another tree.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "1010000001"));
        click(activity.findViewById(R.id.tvSave));
        waitFor("the answer", () -> "该二维码已被其他苗木使用".equals(lastToast()));
        assertFalse(activity.isFinishing());
        // The rejected save left seed 2's QR code unchanged on the backend.
        assertEquals("1010000002", rows("seeds", row -> row.get("SeedId").getAsInt() == 2).get(0).get("QRCode").getAsString());
    }

    @Test
    public void deleteAfterTheConfirmRemovesTheTree() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        EditTreeActivity2 activity = open(editTree(2));
        waitFor("the tree", () -> text(activity, R.id.etNumber).equals("20"));
        click(activity.findViewById(R.id.tvDelete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button confirms the delete.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor("the answer", () -> "删除成功".equals(lastToast()));
        // The screen is checked as finishing only after another second of looper time, once the
        // success toast has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertTrue(rows("seeds", row -> row.get("SeedId").getAsInt() == 2).isEmpty());
    }

    /** Native graphics, as on a device, where a file that is no picture doesn't decode. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureThatCannotBeReadStopsTheSaveWithAMessage() throws Exception {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        EditTreeActivity2 activity = open(editTree(2));
        waitFor("the tree", () -> text(activity, R.id.etNumber).equals("20"));
        // The picked file is overwritten after picking, so the save fails when it compresses the
        // image; it stops with 压缩失败 and the screen stays open.
        Files.write(Paths.get(addPicture(activity)), "not a picture".getBytes(UTF_8));
        click(activity.findViewById(R.id.tvSave));
        waitFor("the message", () -> "压缩失败".equals(lastToast()));
        assertFalse(activity.isFinishing());
    }
}
