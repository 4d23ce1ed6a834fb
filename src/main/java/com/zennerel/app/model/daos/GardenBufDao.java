/*
 * Static wrappers keep a cached copy of the user's garden list in LitePal storage. Callers save
 * entries, wipe them and read them back, and nothing is held between calls.
 */
package com.zennerel.app.model.daos;

import com.zennerel.app.model.GardenBufMO;
import com.zennerel.app.utils.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class GardenBufDao {

    /**
     * 保存单个对象
     *
     * @param mo
     */
    public static void save(GardenBufMO mo) {
        mo.save();
    }

    /**
     * 清理所有
     */
    public static void cleanAll() {
        LogUtil.i("清理所有苗圃");
        DataSupport.deleteAll(GardenBufMO.class);
    }

    /**
     * 获取所有数据
     *
     * @return 所有数据
     */
    public static List<GardenBufMO> getAll() {
        return DataSupport.findAll(GardenBufMO.class);
    }

    /**
     * 获取我的苗圃列表的缓存
     */
    public static GardenBufMO getMyGardens() {
        // No condition is applied, so the cache is treated as a single row. Whichever row LitePal
        // returns first wins, and null comes back when the table is empty.
        return DataSupport.findFirst(GardenBufMO.class);
    }

    /**
     * 打印所有数据
     */
    public static void printAllData() {
        List<GardenBufMO> datas = GardenBufDao.getAll();
        for (GardenBufMO mo : datas) {
            LogUtil.i(mo.toString());
        }
    }
}
