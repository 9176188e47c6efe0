/*
 * Groups three empty nested interfaces that declare no methods.
 */
package com.quavafen.wallpaper.utils;

public interface ListenerContracts {

    public interface FirstListener {
    }

    public interface SecondListener {

    }

    public interface ThirdListener {

    }
}
