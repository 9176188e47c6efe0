/*
 * Stand-in for the mini-game SDK's share listener (com.tt.option.share.OnShareListener).
 */
package com.tt.option.share;

public interface OnShareListener {
    void onCancel(String msg);

    void onFail(String msg);

    void onSuccess(String msg);
}
