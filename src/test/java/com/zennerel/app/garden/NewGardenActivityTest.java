/*
 * Drives the new-garden form. A full publish is stored with the member id and the screen closes
 * with RESULT_OK. Missing or wrong fields produce validation toasts in a fixed order. An area
 * changed to a decimal after a refused publish is also refused. open builds the screen with
 * variety 101 and relies on a member being logged in first. Rows in the gardens table show what
 * the backend received.
 */
package com.zennerel.app.garden;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.garden.ui.NewGardenActivity;
import com.zennerel.app.product.ui.MapLocationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewGardenActivityTest extends AppTestSupport {

    private static NewGardenActivity open() {
        return open(NewGardenActivity.class, new Intent().putExtra("varietyId", 101));
    }

    @Test
    public void newGardenIsSavedAndTheScreenClosesWithOk() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        NewGardenActivity activity = open();
        type(activity, R.id.et_name, "演示二号苗圃");
        pick(activity.findViewById(R.id.tv_plant_way), "容器");
        chooseInDialog(activity.findViewById(R.id.add_ib), "香樟", "桂花");
        pick(activity.findViewById(R.id.sp_province), "浙江省");
        pick(activity.findViewById(R.id.sp_city), "湖州市");
        type(activity, R.id.et_detail_adress, "浙江省湖州市安吉县");
        click(activity.findViewById(R.id.btn_location));
        Intent map = nextStarted(activity);
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        // Feeds back the map screen's result as if a point had been picked, and the "lat,lng"
        // string is shown as is in tvLocation.
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("result", "30.63,119.68"));
        assertEquals("30.63,119.68", text(activity, R.id.tvLocation));
        type(activity, R.id.et_phant_area, "45");
        type(activity, R.id.et_person, "演示用户");
        type(activity, R.id.et_phone, "13800000001");
        pick(activity.findViewById(R.id.tv_is_has_tax), "不含税");

        click(activity.findViewById(R.id.btn_publish));
        waitFor("the answer", () -> "保存成功".equals(lastToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        // The screen sets RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The loading dialog shown during the request must be dismissed once the answer arrives.
        assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        JsonObject garden = rows("gardens", row -> row.get("GardenName").getAsString().equals("演示二号苗圃")).get(0);
        // The new garden belongs to member 1, the demo login.
        assertEquals(1, garden.get("MemberId").getAsInt());
        assertEquals(Arrays.asList("香樟,桂花", "浙江省", "湖州市", "浙江省湖州市安吉县", "演示用户", "13800000001", "30.63,119.68"),
                Arrays.asList(garden.get("Variety").getAsString(), garden.get("Province").getAsString(), garden.get("City").getAsString(),
                        garden.get("Address").getAsString(), garden.get("Contact").getAsString(),
                        garden.get("ContactPhone").getAsString(), garden.get("Coordinate").getAsString()));
        assertEquals(45, garden.get("Area").getAsInt());
        assertEquals(0, garden.get("WithTax").getAsInt());
        // 容器 is stored as cultural method id 2, and 不含税 is stored as WithTax 0.
        assertEquals(2, garden.get("CulturalMethodId").getAsInt());
    }

    @Test
    public void eachMissingOrWrongFieldToastsAndNothingIsSent() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        NewGardenActivity activity = open();
        View publish = activity.findViewById(R.id.btn_publish);
        // Each click checks one rule in order: name, variety, phone, then area. A field is filled
        // only after its toast, so that the next rule is reached.
        click(publish);
        assertEquals("苗圃名称不能为空", lastToast());
        type(activity, R.id.et_name, "演示二号苗圃");
        click(publish);
        assertEquals("苗圃类型不能为空", lastToast());
        chooseInDialog(activity.findViewById(R.id.add_ib), "香樟");
        type(activity, R.id.et_detail_adress, "浙江省湖州市安吉县");
        type(activity, R.id.et_person, "演示用户");
        // 12345 is refused as a phone number.
        type(activity, R.id.et_phone, "12345");
        click(publish);
        assertEquals("请输入正确的电话号码", lastToast());
        type(activity, R.id.et_phone, "13800000001");
        click(publish);
        // The area, still empty, is refused once the phone passes.
        assertEquals("请填写正确的种植面积", lastToast());
        settle();
        // Member 1 still has only its one garden, so no refused click reached the backend.
        assertEquals("nothing is sent", 1, rows("gardens", row -> row.get("MemberId").getAsInt() == 1).size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAreaChangedToTextAfterAFailedPublishIsRefused() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        NewGardenActivity activity = open();
        type(activity, R.id.et_name, "演示二号苗圃");
        chooseInDialog(activity.findViewById(R.id.add_ib), "香樟");
        type(activity, R.id.et_detail_adress, "浙江省湖州市安吉县");
        type(activity, R.id.et_person, "演示用户");
        type(activity, R.id.et_phant_area, "45");
        // The area is valid here and the phone is not, so the first publish fails on the phone.
        type(activity, R.id.et_phone, "12345");
        click(activity.findViewById(R.id.btn_publish));
        assertEquals("请输入正确的电话号码", lastToast());
        type(activity, R.id.et_phone, "13800000001");
        // The area must be checked again on the second click, and a decimal such as 4.5 is
        // refused.
        type(activity, R.id.et_phant_area, "4.5");
        click(activity.findViewById(R.id.btn_publish));
        settle();
        assertEquals("请填写正确的种植面积", lastToast());
        // Member 1 still has one garden, so nothing was sent.
        assertEquals(1, rows("gardens", row -> row.get("MemberId").getAsInt() == 1).size());
        assertFalse(activity.isFinishing());
    }
}
