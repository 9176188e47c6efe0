/*
 * Stand-in for the mini-app runtime's API handler context (com.bytedance.bdp.ApiHandlerContext):
 * the environment a handler is built with. The handlers here read nothing from it.
 */
package com.bytedance.bdp;

public class ApiHandlerContext {
}
