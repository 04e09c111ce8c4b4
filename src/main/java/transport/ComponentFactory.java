/*
 * A Dagger-style factory whose selector decides what get() builds from four providers: 0 builds a
 * ContextScheduler and any other value builds a WorkInitializer. Every call to get() resolves each
 * provider again and returns a newly built object.
 */
package transport;

import android.content.Context;

import java.util.concurrent.Executor;

import clock.Clock;

import encoding.EventEncoder;

import inject.Provider;

import scheduling.BackendRegistry;
import scheduling.ContextScheduler;
import scheduling.TransportRuntime;
import scheduling.WorkInitializer;

import time.TimeSource;

public final class ComponentFactory implements com.google.android.datatransport.runtime.dagger.internal.Factory {
    /**
     * The four providers must yield different types for each selector: a context, clock, registry
     * and time source for 0, and an executor, clock, runtime and encoder otherwise. A mismatch
     * fails at the cast in get().
     */
    public final int selector;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ComponentFactory(Provider firstProvider, Provider secondProvider,
                     com.google.android.datatransport.runtime.dagger.internal.Factory thirdProvider, Provider fourthProvider, int selector) {
        this.selector = selector;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                Context applicationAwareContext = (Context) this.firstProvider.get();
                Clock clock = (Clock) this.secondProvider.get();
                BackendRegistry backendRegistry = (BackendRegistry) this.thirdProvider.get();
                // Resolved from its provider even though the scheduler does not take it.
                TimeSource timeSource = (TimeSource) this.fourthProvider.get();
                return new ContextScheduler(applicationAwareContext, clock, backendRegistry);
            default:
                // Any selector other than 0 lands here, not only 1.
                Executor executor = (Executor) this.firstProvider.get();
                Clock clock2 = (Clock) this.secondProvider.get();
                TransportRuntime transportRuntime = (TransportRuntime) this.thirdProvider.get();
                EventEncoder eventEncoder = (EventEncoder) this.fourthProvider.get();
                return new WorkInitializer(executor, clock2, transportRuntime, eventEncoder);
        }
    }
}
