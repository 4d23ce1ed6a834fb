package com.zennerel.app.purchase.bean;

/**
 * Request body of /Api/Variety/GetSeedByIds.
 */
public class TreeListDetailReq {
}
