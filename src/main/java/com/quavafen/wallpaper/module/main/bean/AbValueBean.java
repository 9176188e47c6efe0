package com.quavafen.wallpaper.module.main.bean;

import java.io.Serializable;

/**
 * One AB-test group. configData is a JSON text such as {"abValue":"B"}.
 */
public class AbValueBean implements Serializable {

    private String configData;

    public String getConfigData() {
        return configData;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }
}
