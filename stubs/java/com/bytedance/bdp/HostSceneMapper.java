/*
 * Stand-in for the mini-app runtime's host scene mapper (com.bytedance.bdp.HostSceneMapper), a host
 * service: the host's scene for a launch source.
 */
package com.bytedance.bdp;

public interface HostSceneMapper {
    String getHostScene(String launchFrom);
}
