/*
 * Runnable that passes a finished future's outcome on to one of two targets, chosen by the
 * constructor used. Mode 0 sends the value to a ResolvableFuture's completer, cancels the owner on
 * cancellation, fails it on an execution error, and clears its pendingFuture in every case. Mode 1
 * gives the value or the failure to a FutureCallback.
 */
package futures;

import com.google.android.gms.internal.mlkit_vision_barcode.o1;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackDispatcher implements Runnable {
  // 0: completes a ResolvableFuture, 1: notifies a FutureCallback
  public final int mode;
  public final Future future;
  public final Object owner;

  public CallbackDispatcher(ResolvableFuture owner, concurrent.ObservableFuture future) {
    this.mode = 0;
    this.owner = owner;
    this.future = future;
  }

  public CallbackDispatcher(Future future, FutureCallback owner) {
    this.mode = 1;
    this.future = future;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        try {
          ResolvableFuture owner = (ResolvableFuture) this.owner;
          // The value comes from o1.c. A CancellationException or ExecutionException thrown
          // anywhere in this block picks a catch branch below: cancel without interrupting, or
          // fail with the unwrapped cause.
          Object object = o1.c((concurrent.ObservableFuture) this.future);
          androidx.concurrent.futures.h_2 completer = owner.completer;
          // With no completer the value is dropped, but finally still resets pendingFuture.
          if (completer != null) {
            completer.a(object);
          }
        } catch (CancellationException e) {
          ((ResolvableFuture) this.owner).cancel(false);
        } catch (ExecutionException e) {
          ((ResolvableFuture) this.owner).setFailure(e.getCause());
        } finally {
          ((ResolvableFuture) this.owner).pendingFuture = null;
        }
        return;
      default:
        {
          Object result;
          try {
            // An ExecutionException is unwrapped to its cause, while other runtime exceptions and
            // errors are passed as they are, so onSuccess runs only when nothing was thrown.
            result = o1.b(this.future);
          } catch (ExecutionException e) {
            ((FutureCallback) this.owner).onFailure(e.getCause());
            return;
          } catch (RuntimeException | Error e) {
            ((FutureCallback) this.owner).onFailure(e);
            return;
          }
          ((FutureCallback) this.owner).onSuccess(result);
          return;
        }
    }
  }

  @Override
  public final String toString() {
    // Only callback mode adds the callback's own string; mode 0 falls back to Object's default.
    switch (this.mode) {
      case 1:
        return CallbackDispatcher.class.getSimpleName() + "," + (FutureCallback) this.owner;
      default:
        return super.toString();
    }
  }
}
