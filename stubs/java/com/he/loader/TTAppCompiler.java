/*
 * Stand-in for the mini-game JS engine's code compiler (com.he.loader.TTAppCompiler): only its
 * result callback is named by the code.
 */
package com.he.loader;

public final class TTAppCompiler {
    private TTAppCompiler() {
    }

    public interface Callback {
        void onCompiled(int first, int second, int third);
    }
}
