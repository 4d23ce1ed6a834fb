/*
 * Moves the locally stored reference tables to and from JSON files. Each of the four save methods
 * reads every row of one table (second-level kinds, planting methods, forms or specs) and writes
 * the rows as one JSON array to a fixed file name under the temporary file path. The four get
 * methods parse files with the same four names from the app's bundled assets back into lists of
 * the same row types. Since both sides use Gson with the same element type, a file written by a
 * save method has the shape its matching get method reads.
 */
package com.zennerel.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.app.common.App;
import com.zennerel.app.model.FormMO;
import com.zennerel.app.model.PlantWayMO;
import com.zennerel.app.model.SpecMO;
import com.zennerel.app.model.TwoVarietyMO;
import com.zennerel.app.model.daos.FormDao;
import com.zennerel.app.model.daos.PlantWayDao;
import com.zennerel.app.model.daos.SpecDao;
import com.zennerel.app.model.daos.TwoVarietyDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class TreeFileManageUtil {


    /**
     * 一级分类和二级分类的联动
     */
    public static void saveTwoVarietyFile() {
        List<TwoVarietyMO> mos = TwoVarietyDao.getAll();
        String json = new Gson().toJson(mos);
        // The file name is appended directly to getTmpFilePath() with no separator added here, so
        // the directory path itself must end with one.
        FileManagerUtils.saveStrToSD(FileManagerUtils.getTmpFilePath() + "twoVariety.json", json);
    }

    /**
     * 栽培方式
     */
    public static void savePlantWayFile() {
        List<PlantWayMO> mos = PlantWayDao.getAll();
        String json = new Gson().toJson(mos);
        FileManagerUtils.saveStrToSD(FileManagerUtils.getTmpFilePath() + "plantWay.json", json);
    }


    /**
     * 形态和形态规格的联动
     */
    public static void saveFormFile() {
        List<FormMO> formMOs = FormDao.getAll();
        String json = new Gson().toJson(formMOs);
        FileManagerUtils.saveStrToSD(FileManagerUtils.getTmpFilePath() + "form.json", json);
    }


    /**
     * 苗木规格列表
     */
    public static void saveSpecToFile() {
        List<SpecMO> mos = SpecDao.getAll();
        String json = new Gson().toJson(mos);
        FileManagerUtils.saveStrToSD(FileManagerUtils.getTmpFilePath() + "spec.json", json);
    }

    /**
     * Returns null when the asset cannot be opened or read. Only IOException is caught, so a Gson
     * parse error, which is unchecked, propagates to the caller.
     */
    public static List<TwoVarietyMO> getTwoVarietyFromAssets() {
        InputStream in = null;
        try {
            in = App.getInstance().getAssets().open("twoVariety.json");
            BufferedReader read = new BufferedReader(new InputStreamReader(in));
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TwoVarietyMO objects instead of generic maps.
            Type listTypeToken = new TypeToken<List<TwoVarietyMO>>() {
            }.getType();
            return gson.fromJson(read, listTypeToken);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the return and the error path; if open threw, in is still null when it
            // is handed to FileUtil.close.
            FileUtil.close(in);
        }
    }

    /**
     * Same steps and failure rules as getTwoVarietyFromAssets, reading plantWay.json into
     * PlantWayMO rows.
     */
    public static List<PlantWayMO> getPlantWayFromAssets() {
        InputStream in = null;
        try {
            in = App.getInstance().getAssets().open("plantWay.json");
            BufferedReader read = new BufferedReader(new InputStreamReader(in));
            Gson gson = new Gson();
            Type listTypeToken = new TypeToken<List<PlantWayMO>>() {
            }.getType();
            return gson.fromJson(read, listTypeToken);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtil.close(in);
        }
    }

    /**
     * Same steps and failure rules as getTwoVarietyFromAssets, reading form.json into FormMO rows.
     */
    public static List<FormMO> getFormFromAssets() {
        InputStream in = null;
        try {
            in = App.getInstance().getAssets().open("form.json");
            BufferedReader read = new BufferedReader(new InputStreamReader(in));
            Gson gson = new Gson();
            Type listTypeToken = new TypeToken<List<FormMO>>() {
            }.getType();
            return gson.fromJson(read, listTypeToken);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtil.close(in);
        }
    }

    /**
     * Same steps and failure rules as getTwoVarietyFromAssets, reading spec.json into SpecMO rows.
     */
    public static List<SpecMO> getSpecFromAssets() {
        InputStream in = null;
        try {
            in = App.getInstance().getAssets().open("spec.json");
            BufferedReader read = new BufferedReader(new InputStreamReader(in));
            Gson gson = new Gson();
            Type listTypeToken = new TypeToken<List<SpecMO>>() {
            }.getType();
            return gson.fromJson(read, listTypeToken);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtil.close(in);
        }
    }


}
