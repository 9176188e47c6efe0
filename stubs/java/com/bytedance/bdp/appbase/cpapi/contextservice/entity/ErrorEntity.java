/*
 * Stand-in for the mini-app runtime's context event error
 * (com.bytedance.bdp.appbase.cpapi.contextservice.entity.ErrorEntity): "<event>:fail <message>".
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

public class ErrorEntity {
    public final String eventName;
    public final String message;

    public ErrorEntity(String eventName, String message) {
        this.eventName = eventName;
        this.message = message;
    }

    @Override
    public String toString() {
        return eventName + ":fail " + message;
    }
}
