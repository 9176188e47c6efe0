/*
 * Stand-in for the mini-app runtime's API helpers (com.tt.frontendapiinterface.ApiUtils): the message
 * of a throwable (its class name when it has none), and a data map as JSON (null stays null).
 */
package com.tt.frontendapiinterface;

import org.json.JSONObject;

import java.util.Map;

public final class ApiUtils {
    private ApiUtils() {
    }

    public static String throwableToMessage(Throwable throwable) {
        String message = throwable.getMessage();
        return message != null ? message : throwable.getClass().getName();
    }

    public static JSONObject mapToJson(Map<String, Object> data) {
        return data != null ? new JSONObject(data) : null;
    }
}
