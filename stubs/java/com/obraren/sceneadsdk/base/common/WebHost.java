/*
 * Stand-in for the scene-ad SDK's web-page host type (com.obraren.sceneadsdk.base.common.WebHost):
 * the page a JS handler is attached to. The app's web container extends it.
 */
package com.obraren.sceneadsdk.base.common;

public interface WebHost {
}
