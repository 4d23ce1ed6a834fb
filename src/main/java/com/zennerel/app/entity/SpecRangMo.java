package com.zennerel.app.entity;

import java.io.Serializable;

/**
 * One spec range of a purchase request, e.g. 胸径 5 to 8 cm. Serializable because purchase rows
 * carrying these lists travel in Intents.
 */
public class SpecRangMo implements Serializable {

    private int PropertyId;
    private String PropertyName;
    private int MinValue;
    private int MaxValue;
    private String Unit;

    public int getPropertyId() {
        return PropertyId;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public int getMinValue() {
        return MinValue;
    }

    public int getMaxValue() {
        return MaxValue;
    }

    public String getUnit() {
        return Unit;
    }
}
