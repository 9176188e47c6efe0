/*
 * Stand-in for the scene-ad SDK's reward-module record (com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean).
 * The app only passes it along.
 */
package com.obraren.sceneadsdk.base.beans;

public class AdModuleExcitationBean {
}
