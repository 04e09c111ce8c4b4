package app.heartbeat;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} for the executor used by the {@link HeartbeatInfoImpl}.
 * It gives every thread the same fixed name.
 */
public final class HeartbeatThreadFactory implements ThreadFactory {
    public HeartbeatThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "heartbeat-information-executor");
    }
}
