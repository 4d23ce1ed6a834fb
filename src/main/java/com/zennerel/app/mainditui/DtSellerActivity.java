package com.zennerel.app.mainditui;

import com.zennerel.app.product.ui.SellerActivity;

/**
 * Seller home of one variety in the ground-promotion shell, started by DtHomeFragment with the
 * extras "variety_key" and "variety_name_key": the seller functions of SellerActivity.
 */
public class DtSellerActivity extends SellerActivity {
}
