package com.zennerel.app.purchase.bean;

import java.util.List;

/**
 * Request body of /Api/Variety/GetSeedByIds.
 */
public class TreeListDetailReq {
    private String Token;
    private List<Integer> SeedIds;
}
