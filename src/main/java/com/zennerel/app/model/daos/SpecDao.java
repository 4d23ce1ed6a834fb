/*
 * Static LitePal helpers for spec rows: they store, wipe and list rows, and look up the spec for a
 * variety and form pair. A single save logs whether LitePal accepted the row, which the other
 * writes here do not report.
 */
package com.zennerel.app.model.daos;

import com.zennerel.app.model.SpecMO;
import com.zennerel.app.utils.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class SpecDao {
    /**
     * 保存单个对象
     *
     * @param specMO
     */
    public static void save(SpecMO specMO) {
        // save returns false when LitePal could not store the row. The flag is only logged and is
        // not passed back to the caller.
        boolean isSuccess = specMO.save();
        LogUtil.i("保存成功：" + isSuccess);
    }

    /**
     * 保存多个对象
     *
     * @param specMOs
     */
    public static void saveAll(List<SpecMO> specMOs) {
        DataSupport.saveAll(specMOs);
    }

    /**
     * 清理所有
     */
    public static void cleanAll() {
        LogUtil.i("清理所有规格");
        DataSupport.deleteAll(SpecMO.class);
    }

    /**
     * 获取所有数据
     *
     * @return 所有数据
     */
    public static List<SpecMO> getAll() {
        return DataSupport.findAll(SpecMO.class);
    }

    /**
     * 获取指定varietyId和formId的规格
     */
    public static SpecMO getFromId(int varietyId, int formId) {
        // Both ids must match. For varietyId 5 and formId 2 the bound arguments are "5" and "2",
        // and the first such row, or null, is returned.
        return DataSupport
                .where("VarietyId = ? and FormId = ?", String.valueOf(varietyId), String.valueOf(formId))
                .findFirst(SpecMO.class);
    }

    /**
     * 打印所有数据
     */
    public static void printAllData() {
        List<SpecMO> datas = SpecDao.getAll();
        for (SpecMO mo : datas) {
            LogUtil.i(mo.toString());
        }
    }
}
