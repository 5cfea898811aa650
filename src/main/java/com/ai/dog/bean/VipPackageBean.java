package com.ai.dog.bean;

/**
 * A membership package; prices in cents. Type 4 is the featured package.
 */
public class VipPackageBean {
    private int type;
    private String memDesc;
    private int todayPrice;
    private int originalPrice;

    public int getType() {
        return type;
    }

    public String getMemDesc() {
        return memDesc;
    }

    public int getTodayPrice() {
        return todayPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }
}
