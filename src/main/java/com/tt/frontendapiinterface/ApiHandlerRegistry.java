/*
 * A process-wide list of ApiHandler instances, created lazily by the holder class on the first
 * getInstance call. getHandlers returns the live list, so changes made through it are seen by
 * every caller.
 */
package com.tt.frontendapiinterface;

import java.util.ArrayList;
import java.util.List;

public class ApiHandlerRegistry {

    static class Holder {
        static ApiHandlerRegistry instance = new ApiHandlerRegistry();
    }

    public static ApiHandlerRegistry getInstance() {
        return Holder.instance;
    }

    List<ApiHandler> handlers = new ArrayList<>();

    private ApiHandlerRegistry() {
    }


    public List<ApiHandler> getHandlers() {
        return handlers;
    }

    public void clear() {
        handlers.clear();
    }
}
