/*
 * Stand-in for the mini-app host's launch parameters (com.tt.miniapphost.entity.LaunchParams).
 */
package com.tt.miniapphost.entity;

public class LaunchParams {
}
