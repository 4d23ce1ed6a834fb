/*
 * Reloads four local tables (spec, planting method, second-level variety and row layout) from
 * bundled asset data when the stored data version differs from LOCAL_DATA_VERSION. For each table
 * it clears the DAO, reads the asset list, copies every entry and saves the copies. The new
 * version is stored only at the end, so later starts skip the work.
 */
package com.zennerel.app.utils;

import android.content.Context;

import com.zennerel.app.model.FormMO;
import com.zennerel.app.model.PlantWayMO;
import com.zennerel.app.model.SpecMO;
import com.zennerel.app.model.TwoVarietyMO;
import com.zennerel.app.model.daos.FormDao;
import com.zennerel.app.model.daos.PlantWayDao;
import com.zennerel.app.model.daos.SpecDao;
import com.zennerel.app.model.daos.TwoVarietyDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心树形数据量同步
 */

public class TreeDataAsynUtil {

    //版本号
    private static final int LOCAL_DATA_VERSION=2;


    public static void startAsyn(final Context context) {
        final int version=SPDataUtil.getLocalVersion(context);
        // On a first install the stored version is 0, which differs from 2, so a sync runs;
        // raising the constant forces every install to reload.
        if (version == LOCAL_DATA_VERSION)
            //不需要同步
            LogUtil.i("不需要同步");
        else {
            // startAsyn returns right away, and the tables are empty or partial until the thread
            // finishes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //规格
                    SpecDao.cleanAll();
                    List<SpecMO> specMOs = TreeFileManageUtil.getSpecFromAssets();
                    List<SpecMO> specMOs1 =new ArrayList<>();
                    for (SpecMO mo : specMOs) {
                        // Each entry is saved as a fresh copy made by the copy constructor, not as
                        // the object read from assets.
                        SpecMO tmpMo=new SpecMO(mo);
                        specMOs1.add(tmpMo);
                    }
                    SpecDao.saveAll(specMOs1);
                    //种植方式
                    PlantWayDao.cleanAll();
                    List<PlantWayMO> plantWayMOs = TreeFileManageUtil.getPlantWayFromAssets();
                    List<PlantWayMO> plantWayMOs1 =new ArrayList<>();
                    for (PlantWayMO mo : plantWayMOs) {
                        plantWayMOs1.add(new PlantWayMO(mo));
                    }
                    PlantWayDao.saveAll(plantWayMOs1);
                    //二级品种
                    TwoVarietyDao.cleanAll();
                    List<TwoVarietyMO> twoVarietyMOs = TreeFileManageUtil.getTwoVarietyFromAssets();
                    List<TwoVarietyMO> twoVarietyMOs1 =new ArrayList<>();
                    for (TwoVarietyMO mo : twoVarietyMOs) {
                        twoVarietyMOs1.add(new TwoVarietyMO(mo));
                    }
                    TwoVarietyDao.saveAll(twoVarietyMOs1);
                    //行格
                    FormDao.cleanAll();
                    List<FormMO> formMOs = TreeFileManageUtil.getFormFromAssets();
                    List<FormMO> formMOs1 =new ArrayList<>();
                    for (FormMO mo : formMOs) {
                        formMOs1.add(new FormMO(mo));
                    }
                    FormDao.saveAll(formMOs1);
                    LogUtil.i("从assert里面同步成功");
                    // The version is saved only after all four tables are written, so a thread
                    // that stops early leaves the old version and the sync runs again on the next
                    // start.
                    SPDataUtil.saveLocalVersion(context,LOCAL_DATA_VERSION);
                }
            }).start();
        }

    }
}
