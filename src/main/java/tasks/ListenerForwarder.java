/*
 * A task calls onComplete, and the forwarder checks the task's state and that its target is set.
 * It then posts a CallbackRunner or a TaskRunnable on its executor, and that runnable calls the
 * listener while holding the same lock. Kind 4 also acts as the success, failure and cancel
 * listener on the task its continuation returns, so that task's outcome is copied into the target
 * TaskImpl.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Forwards a task's outcome to one listener chosen by kind: 0 canceled, 1 completion,
 * 2 failure, 3 success, 4 success continuation. For kind 4 the lock field holds the
 * continuation and the target holds the task that receives its outcome.
 */
public final class ListenerForwarder implements OnCompleteListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final Executor executor;
    /**
     * For kinds 0 to 3 this is a private monitor that guards target; for kind 4 it holds the
     * SuccessContinuation, which TaskRunnable kind 2 reads back from this field.
     */
    public final Object lock;
    public final Object target;

    public ListenerForwarder(Executor executor, SuccessContinuation successContinuation, TaskImpl task) {
        this.kind = 4;
        this.executor = executor;
        this.lock = successContinuation;
        this.target = task;
    }

    /**
     * Reached in kind 4 when the continuation throws CancellationException or the task it returns
     * is cancelled; the target must be a TaskImpl.
     */
    @Override
    public final void onCanceled() {
        ((TaskImpl) this.target).cancel();
    }

    @Override
    public final void onComplete(Task task) {
        OnCanceledListener listener;
        TaskRunnable runnable;
        int i = kind;
        Object lock = this.lock;
        Object target = this.target;
        Executor executor = this.executor;
        switch (i) {
            // Kind 0 acts only when the task's cancelled flag is set and ignores every other
            // outcome.
            case 0:
                TaskImpl taskImpl = (TaskImpl) task;
                if (taskImpl.cancelled) {
                    // CallbackRunner repeats this null check under the same lock before it calls
                    // the listener.
                    synchronized (lock) {
                        listener = (OnCanceledListener) target;
                        if (listener == null) {
                            return;
                        }
                    }
                    executor.execute(new CallbackRunner(this));
                    return;
                }
                return;
            case 1:
                synchronized (lock) {
                    if (((CompletionCallback) target) == null) {
                        return;
                    }
                }
                executor.execute(new androidx.appcompat.widget.j_2(this, task, 29));
                return;
            case 2:
                // A failure is reported only when isComplete() is false and the task is not
                // cancelled; TaskRunnable kind 0 then reads getException().
                if (task.isComplete() || ((TaskImpl) task).cancelled) {
                    return;
                }
                synchronized (lock) {
                    if (((OnFailureListener) target) == null) {
                        return;
                    }
                }
                executor.execute(new TaskRunnable(this, task, 0));
                return;
            case 3:
                // Kind 3 posts only when isComplete() is true, and TaskRunnable kind 1 passes
                // getResult() on.
                if (task.isComplete()) {
                    synchronized (lock) {
                        if (((OnSuccessListener) target) == null) {
                            return;
                        }
                    }
                    executor.execute(new TaskRunnable(this, task, 1));
                    return;
                }
                return;
            // Kind 4 posts without checking state, because TaskRunnable kind 2 runs the
            // continuation and handles failure and cancellation itself.
            default:
                runnable = new TaskRunnable(this, task, 2);
                executor.execute(runnable);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((TaskImpl) this.target).fail(exc);
    }

    @Override
    public final void onSuccess(Object result) {
        ((TaskImpl) this.target).complete(result);
    }

    public ListenerForwarder(androidx.camera.core.impl.utils.executor.a executor, OnCanceledListener onCanceledListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.target = onCanceledListener;
    }

    public ListenerForwarder(Executor executor, CompletionCallback completionCallback) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.target = completionCallback;
    }

    public ListenerForwarder(Executor executor, OnFailureListener onFailureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = onFailureListener;
    }

    public ListenerForwarder(Executor executor, OnSuccessListener onSuccessListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = onSuccessListener;
    }
}
