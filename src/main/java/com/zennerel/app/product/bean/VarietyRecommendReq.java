package com.zennerel.app.product.bean;

/**
 * Request body of /Api/Variety/GetRecommed, paged.
 */
public class VarietyRecommendReq {
}
