/*
 * Static wrappers over LitePal's DataSupport store and read PlantWayMO rows without holding any
 * state. Every call hits the database directly, and callers decide the order of clearing, saving
 * and reading.
 */
package com.zennerel.app.model.daos;

import com.zennerel.app.model.PlantWayMO;
import com.zennerel.app.utils.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class PlantWayDao {
    /**
     * 保存单个对象
     *
     * @param plantWayMO
     */
    public static void save(PlantWayMO plantWayMO) {
        plantWayMO.save();
    }

    /**
     * 保存一组对象
     *
     * @param plantWayMO
     */
    public static void saveAll(List<PlantWayMO> plantWayMO) {
        // The whole list is handed to LitePal in one call, instead of saving each item separately
        // as save does.
        DataSupport.saveAll(plantWayMO);
    }

    /**
     * 清理所有
     */
    public static void cleanAll() {
        LogUtil.i("清理所有栽种方式");
        DataSupport.deleteAll(PlantWayMO.class);
    }

    /**
     * 获取所有数据
     *
     * @return 所有数据
     */
    public static List<PlantWayMO> getAll() {
        return DataSupport.findAll(PlantWayMO.class);
    }

    /**
     * 获取指定varietyId的栽种方式
     *
     * @param varietyId 品种id
     * @return 单个数据
     */
    public static PlantWayMO getFromId(int varietyId) {
        // Rows are matched on the VarietyId column, with the id bound as a string. Only the first
        // match is returned, or null if there is none.
        return DataSupport
                .where("VarietyId = ?", String.valueOf(varietyId))
                .findFirst(PlantWayMO.class);
    }

    /**
     * 打印所有数据
     */
    public static void printAllData() {
        List<PlantWayMO> datas = PlantWayDao.getAll();
        for (PlantWayMO mo : datas) {
            LogUtil.i(mo.toString());
        }
    }
}
