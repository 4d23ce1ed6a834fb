/*
 * Wraps image records from delivery, sales-order and purchase detail responses behind one
 * image-path interface, so other code can treat any of them as an Image. The static convert method
 * wraps each element of a collection, and getImagePath picks the record type at call time with
 * instanceof checks.
 */
package com.zennerel.app.order.entity;

import com.zennerel.app.order.bean.DeliveryDetailResp;
import com.zennerel.app.order.bean.OrderDetailResp;
import com.zennerel.app.purchase.bean.PurchaseDetailResp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImageAdapter implements Image {

    private Object obj;

    public ImageAdapter(Object obj) {
        this.obj = obj;
    }

    /**
     * Returns null, not an empty list, for a null collection; otherwise it returns one adapter per
     * element in iteration order, with null elements wrapped as well.
     */
    public static <T> List<ImageAdapter> convert(Collection<T> data) {
        List<ImageAdapter> list = null;
        if (data == null) {
            return null;
        } else {
            list = new ArrayList<ImageAdapter>();
            for (T t : data) {
                list.add(new ImageAdapter(t));
            }
        }

        return list;
    }

    @Override
    public String getImagePath() {
        // Stays null when the wrapped object is null or is none of the three record types.
        String result = null;

        if (obj != null) {
            if (obj instanceof DeliveryDetailResp.DataBean.ListImageBean) {//发货单里的图片
                result = ((DeliveryDetailResp.DataBean.ListImageBean) obj).getImagePath();
            } else if (obj instanceof OrderDetailResp.DataBean.ListImageBean) {//销售单管理器的图片
                result = ((OrderDetailResp.DataBean.ListImageBean) obj).getImagePath();
            } else if (obj instanceof PurchaseDetailResp.DataBean.ListImageBean) {//采购单的图片
                result = ((PurchaseDetailResp.DataBean.ListImageBean) obj).getImagePath();
            }
        }
        return result;
    }
}
