/*
 * Stand-in for the mini-app runtime's page lifecycle listener
 * (com.tt.frontendapiinterface.PageLifecycleListener), named as a type only.
 */
package com.tt.frontendapiinterface;

public interface PageLifecycleListener {
}
