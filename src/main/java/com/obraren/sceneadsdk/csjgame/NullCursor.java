/*
 * Abstract cursor whose typed getters return null or zero, leaving row count and column names to
 * subclasses.
 */
package com.obraren.sceneadsdk.csjgame;

import android.database.AbstractCursor;

abstract class NullCursor extends AbstractCursor {
    @Override
    public String getString(int column) {
        return null;
    }

    @Override
    public short getShort(int column) {
        return 0;
    }

    @Override
    public int getInt(int column) {
        return 0;
    }

    @Override
    public long getLong(int column) {
        return 0;
    }

    @Override
    public float getFloat(int column) {
        return 0f;
    }

    @Override
    public double getDouble(int column) {
        return 0d;
    }

    @Override
    public boolean isNull(int column) {
        // This reports false even though getString always returns null.
        return false;
    }
}
