/*
 * Stand-in for the mini-app runtime's picker registry (com.bytedance.bdp.PickerRegistry): the
 * pickers created, held weakly.
 */
package com.bytedance.bdp;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PickerRegistry {
    private static final PickerRegistry INSTANCE = new PickerRegistry();

    private final Set<BasePicker<?>> pickers = Collections.newSetFromMap(new WeakHashMap<>());

    private PickerRegistry() {
    }

    public static PickerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(BasePicker<?> picker) {
        pickers.add(picker);
    }
}
