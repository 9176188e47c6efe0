/*
 * Stand-in for the mini-game SDK's share content (com.tt.option.share.ShareInfoModel), a parameter
 * of the host's share method.
 */
package com.tt.option.share;

public class ShareInfoModel {
    public String schema;
}
