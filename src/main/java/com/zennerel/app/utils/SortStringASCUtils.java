/*
 * Orders ISortStringValue items in ascending order of getValue(), using String.compareTo.
 */
package com.zennerel.app.utils;

import com.zennerel.app.protocol.ISortStringValue;

import java.util.Comparator;

public class SortStringASCUtils implements Comparator<ISortStringValue> {
    /**
     * @param lhs first parameter
     * @param rhs second parameter
     * @return 负数表示升序（第一个参数小于第二个参数）
     * */
    public int compare(ISortStringValue lhs, ISortStringValue rhs) {
        String m1 = lhs.getValue();
        String m2 = rhs.getValue();

        int retVal = 0;
        // compareTo compares by UTF-16 code units, so "B" comes before "a". The result is reduced
        // to -1, 0 or 1, for example "apple" against "banana" gives -1.
        int comValue = m1.compareTo(m2);
        if(comValue > 0){//按照Key的升序排列完成
            retVal = 1;
        }
        else if(comValue < 0){
            retVal = -1;
        }
        return retVal;
    }
}
