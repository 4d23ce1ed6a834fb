// Stand-in for Baidu location's com.baidu.location.LocationClientOption.
package com.baidu.location;

public class LocationClientOption {
    private int scanSpan;

    /**
     * Ignored here, whereas in Baidu's SDK the GPS and coordinate-type settings change how
     * positions are found and expressed.
     */
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}
