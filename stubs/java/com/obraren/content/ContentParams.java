/*
 * Stand-in for the content SDK's parameters (com.obraren.content.ContentParams) and their builder.
 */
package com.obraren.content;

public class ContentParams {
    private boolean debug;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ContentParams params = new ContentParams();

        public Builder debug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public ContentParams build() {
            return params;
        }
    }
}
