package com.zennerel.app.product.bean;

/**
 * Result of /Api/Seed/GetSeedIdByQRCode; data is the tree id bound to the code, "0" for none.
 */
public class QRCode2TreeIdResp {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
