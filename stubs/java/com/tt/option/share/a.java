/*
 * Stand-in for the mini-game SDK's share-dialog listener under its obfuscated name
 * (com.tt.option.share.a), a parameter of the host's showShareDialog. This host never shows a
 * share dialog.
 */
package com.tt.option.share;

public interface a {
}
