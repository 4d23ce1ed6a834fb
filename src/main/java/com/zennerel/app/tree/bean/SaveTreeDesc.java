/*
 * Holds the descriptive data of a tree being saved: form, plant and variety names, a second
 * variety name, a sync state and a list of spec entries. The six-argument constructor sets these
 * once, and getters read them back. The garden name is the only field with a setter and is not a
 * constructor argument, so it stays null until setGardenName is called. The no-argument
 * constructor leaves every field at its default.
 */
package com.zennerel.app.tree.bean;

import com.zennerel.app.product.bean.PublishSeedSpecResp;

import java.util.List;

public class SaveTreeDesc {
    private String formName;
    private String plantName;
    private String varietyName;
    private String variety2Name;
    private int synchroState;
    private String gardenName;
    private List<PublishSeedSpecResp.DataBean> specDatas;

    public SaveTreeDesc() {
    }

    public SaveTreeDesc(String formName, String plantName, String varietyName, String variety2Name, int synchroState, List<PublishSeedSpecResp.DataBean> specDatas) {
        this.formName = formName;
        this.plantName = plantName;
        this.varietyName = varietyName;
        this.variety2Name = variety2Name;
        this.synchroState = synchroState;
        this.specDatas = specDatas;
    }

    public String getFormName() {
        return formName;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public String getVariety2Name() {
        return variety2Name;
    }

    public int getSynchroState() {
        return synchroState;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    /**
     * Returns the same list reference the constructor received, so later changes made through
     * either reference show up in both.
     */
    public List<PublishSeedSpecResp.DataBean> getSpecDatas() {
        return specDatas;
    }
}
