/*
 * Keeps seedling records saved on the device in LitePal tables, using stateless static methods to
 * write, delete and read them. Unlike the single-object lookups in the other DAOs, reading by
 * member id returns every matching row as a list.
 */
package com.zennerel.app.model.daos;

import com.zennerel.app.model.SaveTreeMO;
import com.zennerel.app.utils.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 本地保存苗木
 */

public class SaveTreeDao {

    /**
     * 保存单个对象
     *
     * @param saveTreeMO
     */
    public static void save(SaveTreeMO saveTreeMO) {
        saveTreeMO.save();
    }

    /**
     * 保存多个对象
     *
     * @param saveTreeMO
     */
    public static void saveAll(List<SaveTreeMO> saveTreeMO) {
        DataSupport.saveAll(saveTreeMO);
    }

    /**
     * 清理所有
     */
    public static void cleanAll() {
        LogUtil.i("清理所有本地苗木");
        DataSupport.deleteAll(SaveTreeMO.class);
    }

    /**
     * 获取所有数据
     *
     * @return 所有数据
     */
    public static List<SaveTreeMO> getAll() {
        return DataSupport.findAll(SaveTreeMO.class);
    }

    /**
     * 获取指定memberid 苗木
     *
     * @param memberId
     */
    public static List<SaveTreeMO> getFromId(int memberId) {
        // find returns all rows whose memberId equals the bound id, so a member with three saved
        // seedlings gets a three-item list.
        return DataSupport
                .where("memberId = ?", String.valueOf(memberId))
                .find(SaveTreeMO.class);
    }

    /**
     * 删除指定的对象
     *
     * @param saveTreeMO
     */
    public static void delete(SaveTreeMO saveTreeMO) {
        // LitePal removes the stored row that this object was saved as; it does not match rows on
        // field values.
        saveTreeMO.delete();
    }

    /**
     * 打印所有数据
     */
    public static void printAllData() {
        List<SaveTreeMO> datas = SaveTreeDao.getAll();
        for (SaveTreeMO mo : datas) {
            LogUtil.i(mo.toString());
        }
    }


}
