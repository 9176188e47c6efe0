/*
 * Stand-in for the mini-game SDK's share-dialog listener (com.tt.option.share.ShareDialogListener),
 * named as a type only.
 */
package com.tt.option.share;

public interface ShareDialogListener {
}
