package com.zennerel.app.garden.bean;

/**
 * Response of /Api/Garden/GetList for the garden list screen: same shape as product.bean.GardenListResp.
 */
public class GardenListResp extends com.zennerel.app.product.bean.GardenListResp {
}
