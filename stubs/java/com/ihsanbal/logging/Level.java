/*
 * Stand-in for LoggingInterceptor's log level (com.ihsanbal.logging.Level): the one level the app uses.
 */
package com.ihsanbal.logging;

public enum Level {
    BASIC
}
