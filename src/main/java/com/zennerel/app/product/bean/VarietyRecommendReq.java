package com.zennerel.app.product.bean;

/**
 * Request body of /Api/Variety/GetRecommed, paged.
 */
public class VarietyRecommendReq {
    private String Token;
    private int VarietyId;
    private int Page;
    private int PageSize;
}
