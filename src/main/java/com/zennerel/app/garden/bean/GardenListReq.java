package com.zennerel.app.garden.bean;

/**
 * Request body of /Api/Garden/GetList for the garden list screen: same body as
 * product.bean.GardenListReq, built empty and filled by setters.
 */
public class GardenListReq extends com.zennerel.app.product.bean.GardenListReq {
    public GardenListReq() {
        super(null, 0);
    }
}
