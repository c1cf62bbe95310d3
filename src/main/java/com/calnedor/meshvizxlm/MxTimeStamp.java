package com.calnedor.meshvizxlm;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Source of time stamps: each call returns a new value, greater than all the ones before
 *
 */

public final class MxTimeStamp {
    /**
     * Starts at 0, so the first stamp is 1. incrementAndGet keeps stamps unique across threads.
     */
    private static final AtomicLong lastTimeStamp = new AtomicLong();

    private MxTimeStamp() {
    }

    /**
     * @return a new time stamp
     */
    public static long getTimeStamp() {
        return lastTimeStamp.incrementAndGet();
    }
}
