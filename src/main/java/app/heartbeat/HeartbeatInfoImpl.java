/*
 * Builds a preferences-backed storage wrapper from the context and keeps it as the heartbeat
 * storage.
 */
package app.heartbeat;

import android.content.Context;

import storage.PrefsStorage;
import storage.StorageWrapper;

import app.events.Event;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartbeatInfoImpl implements HeartbeatInfo {
    public static final HeartbeatThreadFactory THREAD_FACTORY = new HeartbeatThreadFactory();
    public final Event heartbeatStorage;

    public HeartbeatInfoImpl(Context context)
    {
        Event storageWrapper = new StorageWrapper(new PrefsStorage(2, context));
        // This executor allows at most one thread, lets it end after 30 idle seconds and is kept
        // in no field.
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
        this.heartbeatStorage = storageWrapper;
    }

}
