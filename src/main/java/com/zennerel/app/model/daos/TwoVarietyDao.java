/*
 * Stateless static helpers persist second-level category rows through LitePal and read them back,
 * either all at once or by variety id. Every call goes straight to the database, so callers decide
 * the order of clearing and saving.
 */
package com.zennerel.app.model.daos;

import com.zennerel.app.model.TwoVarietyMO;
import com.zennerel.app.utils.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TwoVarietyDao {

    /**
     * 保存单个对象
     *
     * @param twoVarietyMO
     */
    public static void save(TwoVarietyMO twoVarietyMO) {
        twoVarietyMO.save();
    }

    /**
     * 保存一组对象
     *
     * @param twoVarietyMOs
     */
    public static void saveAll(List<TwoVarietyMO> twoVarietyMOs) {
        // The list goes to LitePal in one call instead of being saved item by item.
        DataSupport.saveAll(twoVarietyMOs);
    }

    /**
     * 清理所有
     */
    public static void cleanAll() {
        LogUtil.i("清理所有二级分类");
        DataSupport.deleteAll(TwoVarietyMO.class);
    }

    /**
     * 获取所有数据
     *
     * @return 所有数据
     */
    public static List<TwoVarietyMO> getAll() {
        return DataSupport.findAll(TwoVarietyMO.class);
    }

    /**
     * 获取指定二级分类
     */
    public static TwoVarietyMO getFromId(int varietyId) {
        // Returns the first row whose VarietyId matches the bound id, or null when none does.
        return DataSupport
                .where("VarietyId = ?", String.valueOf(varietyId))
                .findFirst(TwoVarietyMO.class);
    }

    /**
     * 打印所有数据
     */
    public static void printAllData() {
        List<TwoVarietyMO> datas = TwoVarietyDao.getAll();
        for (TwoVarietyMO mo : datas) {
            LogUtil.i(mo.toString());
        }
    }
}
