/*
 * Holds one property of a seed (its name, value and unit) and formats them as a single display
 * line through getDspStr.
 */
package com.zennerel.app.entity;

public class SpecTreeMo {

    /**
     * SeedId : 13
     * PropertyName : 油茶籽含水率
     * ValueName : 8
     * Unit : %
     */

    private int SeedId;
    private String PropertyName;
    private String ValueName;
    private String Unit;

    public int getSeedId() {
        return SeedId;
    }

    public void setSeedId(int SeedId) {
        this.SeedId = SeedId;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String PropertyName) {
        this.PropertyName = PropertyName;
    }

    public String getValueName() {
        return ValueName;
    }

    public void setValueName(String ValueName) {
        this.ValueName = ValueName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    /**
     * Builds "name：valueunit" with a full-width colon. For PropertyName "油茶籽含水率", ValueName "8"
     * and Unit "%" it yields "油茶籽含水率：8%".
     */
    public String getDspStr() {
        // A null ValueName takes this branch, so the unit is left out and the name is followed by
        // "：暂无".
        if (ValueName == null) {
            return PropertyName + "：暂无";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(PropertyName).append("：");
        builder.append(ValueName);
        builder.append(Unit);
        return builder.toString();
    }
}
