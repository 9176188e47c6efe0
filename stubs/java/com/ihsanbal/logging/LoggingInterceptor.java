/*
 * Stand-in for LoggingInterceptor (com.ihsanbal.logging.LoggingInterceptor). Its Builder, with the
 * obfuscated names the app calls (z = tag, u = whether to log at all), builds OkHttp's own
 * HttpLoggingInterceptor writing to logcat under that tag at the given priority (log(int),
 * android.util.Log levels).
 */
package com.ihsanbal.logging;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptor {
    private LoggingInterceptor() {
    }

    public static class Builder {
        private String tag = "LoggingI";
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;

        public Builder z(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder u(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Interceptor build() {
            final String logTag = tag;
            final int logPriority = priority;
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.println(logPriority, logTag, message));
            interceptor.setLevel(loggable && level == Level.BASIC
                    ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
            return interceptor;
        }
    }
}
