/*
 * Static helpers store and read FormMO rows through LitePal's DataSupport and hold no state of
 * their own, so each call goes straight to the database. A lookup by variety id returns only the
 * first matching row, so a single form per variety is seen this way.
 */
package com.zennerel.app.model.daos;

import com.zennerel.app.model.FormMO;
import com.zennerel.app.utils.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class FormDao {
    /**
     * 保存单个对象
     *
     * @param formMO
     */
    public static void save(FormMO formMO) {
        formMO.save();
    }

    /**
     * 保存一组对象
     *
     * @param formMO
     */
    public static void saveAll(List<FormMO> formMO) {
        DataSupport.saveAll(formMO);
    }

    /**
     * 清理所有
     */
    public static void cleanAll() {
        LogUtil.i("清理所有形态");
        DataSupport.deleteAll(FormMO.class);
    }

    /**
     * 获取所有数据
     *
     * @return 所有形态数据
     */
    public static List<FormMO> getAll() {
        return DataSupport.findAll(FormMO.class);
    }

    /**
     * 获取指定varietyId的形态
     *
     * @param varietyId 品种id
     * @return 单个形态
     */
    public static FormMO getFromId(int varietyId) {
        // The int id is bound to the placeholder as a string. LitePal's findFirst yields null when
        // no row matches, so callers must check the result.
        return DataSupport
                .where("VarietyId = ?", String.valueOf(varietyId))
                .findFirst(FormMO.class);
    }

    /**
     * 打印所有数据
     */
    public static void printAllData(){
        List<FormMO> datas = FormDao.getAll();
        for(FormMO mo: datas){
            LogUtil.i(mo.toString());
        }
    }
}
