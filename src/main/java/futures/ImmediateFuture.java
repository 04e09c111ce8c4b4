/*
 * Base for futures that are already complete when built. They always report done, can't be
 * cancelled, and hand listeners straight to the given executor, so subclasses supply only get().
 */
package futures;

import androidx.camera.core.impl.utils.p_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public abstract class ImmediateFuture implements concurrent.ObservableFuture {

    @Override
    public abstract Object get() throws ExecutionException;

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // getClass() makes a null runnable or executor fail at once with NullPointerException.
        runnable.getClass();
        executor.getClass();
        // A RuntimeException from the executor is not rethrown; p_2.p is called with 6 and the
        // class name instead.
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            runnable.toString();
            executor.toString();
            p_2.p(6, "ImmediateFuture");
        }
    }

    /**
     * The timeout is ignored because the result is already present; only a null unit is rejected.
     */
    @Override
    public final Object get(long timeout, TimeUnit unit)
            throws ExecutionException { unit.getClass(); return get();}

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    /**
     * Cancelling has no effect and returns false, which matches isCancelled always being false.
     */
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }
}
