package com.quavafen.wallpaper.module.main.bean;

import java.io.Serializable;

/**
 * A jump protocol from outside the app. jumpType 1 opens jumpUrl as an ARouter path; other types
 * hand jumpUrl to the ad SDK.
 */
public class JumpOutSideBean implements Serializable {

    private int jumpType;
    private String jumpUrl;

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
