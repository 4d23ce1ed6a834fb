/*
 * Tests the tree-publishing screen as a logged-in member: open it with a scanned code, fill kind,
 * publish state, name, quantity, prices and specs, attach pictures through the album popup, then
 * tap the head-bar button. The tests check the toast, whether the screen finishes, and the stored
 * seed row with its specs and image path. The form checks are tested in order: each one's toast
 * must appear before the next field is looked at, and no seed is stored while any of them fails,
 * so the seed count stays at nine.
 */
package com.zennerel.app.product.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Constants;
import com.zennerel.app.product.adapter.PublishProductAdapter;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.zxing.ActScan;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductPublishActivityTest extends AppTestSupport {

    /** An entry point: started with the optional code it reads, by a logged-in member. */
    private static ProductPublishActivity open(String qrCode) {
        // Logging in before the activity starts means the screen loads with a member; a null code
        // opens it with no code at all.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        return open(ProductPublishActivity.class, new Intent().putExtra(ProductPublishActivity.QRCODE_KEY, qrCode));
    }

    /** The spec rows in order: 胸径, 高度, 分支点, 冠幅 for 单杆. */
    private static void typeSpec(Activity activity, int row, String value) {
        // Rows are reached by ListView child index, which follows the spec order only while every
        // row is on screen.
        ListView specs = activity.findViewById(R.id.list_view);
        ((EditText) specs.getChildAt(row).findViewById(R.id.et_value)).setText(value);
    }

    private static void publish(Activity activity) {
        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
    }

    private static void addPicture(ProductPublishActivity activity, String name) throws Exception {
        File picture = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name));
        RecyclerView tiles = activity.findViewById(R.id.iv_recycleView);
        tiles.measure(0, 0);
        // Without a layout pass findViewHolderForAdapterPosition finds no holder, so the tiles are
        // laid out first.
        tiles.layout(0, 0, 1080, 400);
        // The last tile is the one that opens the picture popup; after each added picture it is
        // still the last tile.
        click(tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1).itemView);
        PopupWindow popup = latestPopup();
        click(popup.getContentView().findViewById(R.id.select_album));
        Intent album = nextStarted(activity);
        // The album answers with a file Uri, the way a picker result arrives in onActivityResult.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static void fillForm(ProductPublishActivity activity) {
        ((Spinner) activity.findViewById(R.id.sp_kind)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.sp_is_published)).setSelection(1);
        settle();
        type(activity, R.id.et_name, "香樟胸径15公分");
        type(activity, R.id.et_sum, "12");
        type(activity, R.id.et_price_of_sail, "1500");
        // A centimetre price of 0 still passes the price-and-quantity check.
        type(activity, R.id.et_price_of_centimetre, "0");
        // Row 0 is 胸径 and row 1 is 高度, stored as PropertyId 1 value 15 and PropertyId 2 value 400.
        typeSpec(activity, 0, "15");
        typeSpec(activity, 1, "400");
    }

    @Test
    public void publishUploadsThePictureSavesTheTreeAndCloses() throws Exception {
        // Storage permission is granted before the picture flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the code at the end of the label address is kept: the stored QRCode is 1019999998.
        ProductPublishActivity activity = open("http://label.example/t/1019999998");
        assertEquals("演示苗圃", texts(activity.findViewById(R.id.sp_department)).get(0));
        // For 单杆 the spec list has four rows, each with a cm unit, read as label then unit.
        assertEquals("[胸径, cm, 高度, cm, 分支点, cm, 冠幅, cm]", texts(activity.findViewById(R.id.list_view)).toString());
        fillForm(activity);
        addPicture(activity, "tree.png");

        publish(activity);
        // The wait ends on a showing dialog that is not the progress dialog, which is the success
        // dialog after upload and save.
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertEquals("保存成功", lastToast());
        // The screen must close within two seconds of the success dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());

        JsonObject seed = rows("seeds", row -> row.get("QRCode").getAsString().equals("1019999998")).get(0);
        // MemberId 1 is the demo member; VarietyId 101 matches the code's first three digits;
        // Quantity 12 and SailPrice 1500 come from the typed fields; a new tree is stored with
        // AuthStatus 0.
        assertEquals("{\"MemberId\":1,\"GardenId\":3,\"VarietyId\":101,\"VarietyItemId\":10102,\"FormId\":1,\"PlantId\":1,\"Quantity\":12,"
                        + "\"SailPrice\":1500,\"IsPublish\":1,\"WithTax\":0,\"AuthStatus\":0}",
                pick(seed, "MemberId", "GardenId", "VarietyId", "VarietyItemId", "FormId", "PlantId", "Quantity", "SailPrice", "IsPublish",
                        "WithTax", "AuthStatus"));
        assertEquals("[{\"PropertyId\":1,\"Value\":15},{\"PropertyId\":2,\"Value\":400}]", seed.get("Specs").toString());
        String image = seed.getAsJsonArray("Images").get(0).getAsJsonObject().get("ImagePath").getAsString();
        // The image path must sit under the Qiniu base URL, and downloading it must return bytes,
        // so the upload really landed.
        assertTrue(image, image.startsWith(Constants.QINIU_BASEURL + "/"));
        assertTrue(download(image).length > 0);
    }

    @Test
    public void checksToastInOrderAndAFailedSaveShowsItsMessage() {
        ProductPublishActivity activity = open(null);
        publish(activity);
        // With no code the very first check is the scan prompt.
        assertEquals("请扫描二维码", lastToast());

        click(activity.findViewById(R.id.ll_QRCode));
        Intent scanner = nextStarted(activity);
        assertEquals(ActScan.class.getName(), scanner.getComponent().getClassName());
        // The scanner returns a bare code in the "result" extra, and it is shown unchanged.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", "1010000001"));
        assertEquals("1010000001", text(activity, R.id.tv_two_dimn_bar_code));
        publish(activity);
        assertEquals("请输入标准名", lastToast());
        type(activity, R.id.et_name, "香樟");
        publish(activity);
        assertEquals("胸径为必填项", lastToast());
        // Failed checks stored nothing: the seed count is still nine.
        assertEquals(9, rows("seeds", row -> true).size());

        fillForm(activity);
        publish(activity);
        // Code 1010000001 already belongs to another tree, so the server refuses it, its message
        // is toasted and the screen stays open.
        waitFor("the answer", () -> "该二维码已被其他苗木使用".equals(lastToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aClearedQuantityToastsAndStoresNothing() {
        ProductPublishActivity activity = open("http://label.example/t/1019999998");
        fillForm(activity);
        // Clearing the quantity after a full fill must stop the save with the price-and-quantity
        // toast.
        type(activity, R.id.et_sum, "");
        publish(activity);
        settle();
        assertEquals("请输入正确的价格和数量", lastToast());
        assertFalse(activity.isFinishing());
        assertEquals(9, rows("seeds", row -> true).size());
    }

    @Test
    public void keepsAtMostFourPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProductPublishActivity activity = open(null);
        for (int i = 0; i < 4; i++) {
            addPicture(activity, "tree" + i + ".png");
        }
        RecyclerView tiles = activity.findViewById(R.id.iv_recycleView);
        PublishProductAdapter adapter = (PublishProductAdapter) tiles.getAdapter();
        // Four items for four pictures means no add tile is left once four are kept.
        assertEquals(4, adapter.getItemCount());
        assertEquals(4, adapter.getLocalImgPath().size());
        // The newest picture comes first: tree3, added last, is at index 0.
        assertTrue(adapter.getLocalImgPath().get(0).endsWith("tree3.png"));
    }
}
