package com.zennerel.app.purchase.entity;

/**
 * One label/value row of the purchase form page.
 */
public class CustomMap {
    private String key;
    private String value;

    public CustomMap(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
