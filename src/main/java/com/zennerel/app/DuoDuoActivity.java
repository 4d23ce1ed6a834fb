package com.zennerel.app;

/**
 * The "多多智库" page of the buyer and seller menus: WebActivity with the "url" and "title" extras.
 */
public class DuoDuoActivity extends WebActivity {
}
