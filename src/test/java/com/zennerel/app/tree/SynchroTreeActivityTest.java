/*
 * Tests the draft sync screen, SynchroTreeActivity. keepDraft writes drafts straight into
 * SaveTreeDao, with the request JSON and a display description stored together as the editor keeps
 * them. The screen lists the drafts, uploads them with the upload button and drops each one that
 * succeeds, and refreshes the base-data tables with the refresh button. The tests check the rows,
 * the toasts, the drafts that are left and the backend's seeds.
 */
package com.zennerel.app.tree;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.model.SaveTreeMO;
import com.zennerel.app.model.daos.FormDao;
import com.zennerel.app.model.daos.GardenBufDao;
import com.zennerel.app.model.daos.PlantWayDao;
import com.zennerel.app.model.daos.SaveTreeDao;
import com.zennerel.app.model.daos.SpecDao;
import com.zennerel.app.model.daos.TwoVarietyDao;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.tree.bean.SaveTreeDesc;
import com.zennerel.app.tree.ui.SynchroTreeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SynchroTreeActivityTest extends AppTestSupport {

    /** A draft as the tree editor keeps it: 单杆 小叶香樟 in the demo garden, 胸径 14, 高度 480. */
    private static void keepDraft(String qrCode, List<String> images) {
        SaveTreeReq.SeedBean seed = new SaveTreeReq.SeedBean();
        seed.setVarietyId(101);
        seed.setVariety_Value_Id(10101);
        seed.setGardenId(3);
        seed.setFormId(1);
        seed.setPlantId(1);
        seed.setQRCode(qrCode);
        seed.setQuantity(12);
        seed.setSailPrice(1500);
        SaveTreeReq req = new SaveTreeReq();
        req.setSeed(seed);
        req.setToken(Config.TOKEN);
        req.setMemberId(1);
        req.setImages(images);
        List<SaveTreeReq.SpecBean> specs = new ArrayList<>();
        List<PublishSeedSpecResp.DataBean> specRows = new ArrayList<>();
        // Each pair is a property id and its value: 胸径 is property 1 with 14, 高度 is property 2
        // with 480.
        int[][] values = {{1, 14}, {2, 480}};
        String[] names = {"胸径", "高度"};
        for (int i = 0; i < values.length; i++) {
            SaveTreeReq.SpecBean spec = new SaveTreeReq.SpecBean();
            spec.setPropertyId(values[i][0]);
            spec.setValue(values[i][1]);
            specs.add(spec);
            // The same values feed the display rows, so the list shows 胸径: 14cm and 高度: 480cm.
            specRows.add(new PublishSeedSpecResp.DataBean(names[i], "cm", String.valueOf(values[i][1]), values[i][0]));
        }
        req.setSpec(specs);
        SaveTreeDesc desc = new SaveTreeDesc("单杆", "地栽", "香樟", "小叶香樟", 3, specRows);
        // Stored for member 1 with the request and its description as separate JSON strings.
        SaveTreeDao.save(new SaveTreeMO(1, new Gson().toJson(req), new Gson().toJson(desc)));
    }

    private static SynchroTreeActivity open() {
        return open(SynchroTreeActivity.class, new Intent());
    }

    @Test
    public void draftsAreUploadedAndAFailedOneKeepsItsError() throws Exception {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        File picture = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree.png"));
        keepDraft("1010000050", Arrays.asList(picture.getAbsolutePath()));
        // The second draft has no pictures and reuses 1010000007, a code the backend is expected
        // to reject as already in use.
        keepDraft("1010000007", new ArrayList<>());
        SynchroTreeActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_tree);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("小叶香樟", "等待同步", "二维码：", "1010000050", "形态：", "单杆", "种植方式：", "地栽", "数量：", "12棵",
                "胸径: 14cm", "高度: 480cm"), texts(list.findViewHolderForAdapterPosition(0).itemView));

        click(activity.findViewById(R.id.btn_upload));
        // The toast counts the failures: one of the two drafts.
        waitFor("the uploads", () -> "1条苗木上传失败".equals(lastToast()));
        settle();
        // The uploaded draft is removed; the failed one stays, with the server's message as its
        // errCode, and that message is shown in its row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("该二维码已被其他苗木使用"));
        List<SaveTreeMO> left = SaveTreeDao.getFromId(1);
        assertEquals(1, left.size());
        assertEquals("该二维码已被其他苗木使用", left.get(0).getErrCode());
        JsonObject seed = rows("seeds", row -> row.get("QRCode").getAsString().equals("1010000050")).get(0);
        // The backend row takes member 1, garden 3, Variety_Value_Id 10101 as VarietyItemId,
        // quantity 12, and AuthStatus 0.
        assertEquals(Arrays.asList(1, 3, 10101, 12, 0), Arrays.asList(seed.get("MemberId").getAsInt(), seed.get("GardenId").getAsInt(),
                seed.get("VarietyItemId").getAsInt(), seed.get("Quantity").getAsInt(), seed.get("AuthStatus").getAsInt()));
        String uploaded = seed.getAsJsonArray("Images").get(0).getAsJsonObject().get("ImagePath").getAsString();
        assertTrue(uploaded, uploaded.startsWith(Constants.QINIU_BASEURL + "/"));
    }

    @Test
    public void theBaseDataIsRefreshedFromTheBackend() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        SynchroTreeActivity activity = open();
        click(activity.findViewById(R.id.btn_upload));
        // With no drafts, upload only shows a toast and sends nothing.
        assertEquals("没有需要上传的苗木", lastToast());

        click(activity.findViewById(R.id.btn_refresh));
        waitFor("the refresh", () -> "更新基础数据成功".equals(lastToast()));
        // The wait covers several tables, keyed by ids 101 to 110 in the checks, so the refresh
        // must have filled all of them before their contents are checked.
        waitFor("every table", () -> GardenBufDao.getMyGardens() != null && TwoVarietyDao.getFromId(110) != null
                && PlantWayDao.getFromId(110) != null);
        assertTrue(GardenBufDao.getMyGardens().getDataJson().contains("演示苗圃"));
        assertTrue(TwoVarietyDao.getFromId(101).getDataJson().contains("大叶香樟"));
        assertTrue(PlantWayDao.getFromId(101).getDataJson().contains("假植"));
        assertTrue(FormDao.getFromId(106).getDataJson().contains("单杆造型"));
        assertTrue(SpecDao.getFromId(106, 4).getDataJson().contains("地径"));
    }
}
