/*
 * Holds one success flag, read through isSuccess; nothing here sets it.
 */
package com.zennerel.app.order.bean;

/**
 * Result of /Api/Order/HaoMiao.
 */
public class HaoMiaoResp {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
