/*
 * Runs on a ListenerForwarder's executor for a cancelled task and, holding that forwarder's lock,
 * calls its OnCanceledListener target if the target is not null.
 */
package tasks;

public final class CallbackRunner implements Runnable {
    public final ListenerForwarder owner;

    public CallbackRunner(ListenerForwarder listenerForwarder) {
        this.owner = listenerForwarder;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            OnCanceledListener listener = (OnCanceledListener) this.owner.target;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }
}
