/*
 * Keeps the executor, event store, transport runtime, clock and encoder it is built with in final
 * fields, for use as a Scheduler.
 */
package transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import clock.Clock;

import encoding.EventEncoder;

import runtime.TransportContext;

import scheduling.TransportRuntime;

import store.EventStore;

public final class DefaultScheduler implements Scheduler {
    /**
     * The shared logger is named after TransportContext rather than this class, so its output is
     * grouped under that name.
     */
    public static final Logger logger = Logger.getLogger(TransportContext.class.getName());

    public final Executor executor;
    public final EventStore eventStore;
    public final TransportRuntime transportRuntime;
    public final Clock clock;
    public final EventEncoder eventEncoder;

    public DefaultScheduler(
            Executor executor,
            EventStore eventStore,
            TransportRuntime transportRuntime,
            Clock clock,
            EventEncoder eventEncoder) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.transportRuntime = transportRuntime;
        this.clock = clock;
        this.eventEncoder = eventEncoder;
    }
}
