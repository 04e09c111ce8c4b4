/*
 * Maps WorkInfo.State ordinals to case numbers: SUCCEEDED gives 1, FAILED gives 2 and every other
 * state 0, so a switch on the entry handles those two outcomes and defaults the rest.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.work.WorkInfo;

// Ordinal lookup table for switching over WorkInfo.State.
public abstract class WorkStateSwitchMap {
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State;

    static {
        int[] mapping = new int[WorkInfo.State.values().length];
        // If a constant is absent from the runtime enum, NoSuchFieldError is caught and its slot
        // keeps 0.
        try {
            mapping[WorkInfo.State.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[WorkInfo.State.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$work$WorkInfo$State = mapping;
    }
}
