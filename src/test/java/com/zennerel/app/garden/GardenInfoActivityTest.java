/*
 * Tests the garden edit screen for a logged-in member. It checks that saved garden 3 fills every
 * field and that an edit is stored. It also checks that a confirmed delete removes the garden and
 * its trees, and how a save behaves after the load failed. open logs in, builds the screen with
 * garden 3 and variety 101, and waits for the name field before settling. The backend's tables are
 * read back to check what was sent.
 */
package com.zennerel.app.garden;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.garden.ui.GardenInfoActivity;
import com.zennerel.app.product.ui.MapLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GardenInfoActivityTest extends AppTestSupport {

    private static GardenInfoActivity open() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        GardenInfoActivity activity = Robolectric.buildActivity(GardenInfoActivity.class,
                new Intent().putExtra(GardenInfoActivity.GARDEN_ID_KEY, 3).putExtra("varietyId", 101)).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        // The name field is the signal that the garden request answered and the form was filled.
        waitFor("the garden", () -> name.getText().length() > 0);
        settle();
        return activity;
    }

    @Test
    public void theSavedGardenFillsTheFormAndAnEditIsStored() {
        GardenInfoActivity activity = open();
        List<Integer> ids = Arrays.asList(R.id.et_name, R.id.sp_province, R.id.sp_city, R.id.et_phant_area, R.id.et_detail_adress,
                R.id.et_person, R.id.et_phone, R.id.tvLocation, R.id.tv_is_has_tax, R.id.tv_plant_way);
        // Joining each field with '|' lets one assertion show all ten in order, including the
        // province and city spinners.
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(text(activity, id)).append('|');
        }
        assertEquals("演示苗圃|浙江省|杭州市|30|浙江省杭州市余杭区良渚街道|演示用户|13800000001|30.3790,120.0280|含税|地栽|", shown.toString());
        assertTrue(texts(activity.findViewById(R.id.varieties_grid)).contains("香樟"));

        click(activity.findViewById(R.id.btn_location));
        Intent map = nextStarted(activity);
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the saved coordinate split at the comma into latitude and longitude
        // strings.
        assertEquals("30.3790", map.getStringExtra("orgLatitude"));
        assertEquals("120.0280", map.getStringExtra("orgLongitude"));

        type(activity, R.id.et_name, "演示苗圃（扩建）");
        type(activity, R.id.et_phant_area, "45");
        pick(activity.findViewById(R.id.tv_is_has_tax), "不含税");
        click(activity.findViewById(R.id.btn_save));
        waitFor("the answer", () -> "保存成功".equals(lastToast()));
        // The screen is expected to finish only after the main looper's clock moves on past the
        // success toast, so isFinishing is checked after a one-second advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        JsonObject garden = rows("gardens", row -> row.get("GardenId").getAsInt() == 3).get(0);
        assertEquals("演示苗圃（扩建）", garden.get("GardenName").getAsString());
        assertEquals(45, garden.get("Area").getAsInt());
        // 不含税 is stored as WithTax 0, while the variety and coordinate were not edited and keep
        // their values.
        assertEquals(0, garden.get("WithTax").getAsInt());
        assertEquals("香樟", garden.get("Variety").getAsString());
        assertEquals("30.3790,120.0280", garden.get("Coordinate").getAsString());
    }

    @Test
    public void deleteAfterTheConfirmRemovesTheGardenAndItsTrees() {
        GardenInfoActivity activity = open();
        click(activity.findViewById(R.id.btn_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this confirm dialog the negative button is the one that goes ahead with the delete.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor("the answer", () -> "删除成功".equals(lastToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertTrue(rows("gardens", row -> row.get("GardenId").getAsInt() == 3).isEmpty());
        // The trees of garden 3 live in the seeds table and are expected to be gone along with it.
        assertTrue(rows("seeds", row -> row.get("GardenId").getAsInt() == 3).isEmpty());
    }

    @Test
    public void savingAfterAFailedLoadWithoutTaxOrPlantWaySendsTheForm() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // Garden 99 does not exist, so the form is filled by hand, and the backend answers the
        // save with its not-found message.
        GardenInfoActivity activity = open(GardenInfoActivity.class, new Intent().putExtra(GardenInfoActivity.GARDEN_ID_KEY, 99).putExtra("varietyId", 101));
        type(activity, R.id.et_name, "演示二号苗圃");
        chooseInDialog(activity.findViewById(R.id.add_ib), "香樟");
        type(activity, R.id.et_detail_adress, "浙江省湖州市安吉县");
        type(activity, R.id.et_person, "演示用户");
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_phant_area, "45");
        click(activity.findViewById(R.id.btn_save));
        waitFor("the answer", () -> "苗圃不存在".equals(lastToast()));
    }
}
