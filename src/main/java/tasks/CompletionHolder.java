/*
 * One class serves several listener roles, and its kind decides what the holder field is cast to.
 * TaskCompletionSource takes a kind-3 holder and registers a kind-0 wrapper around a kind-4 holder
 * as a success listener on that holder's task. A success reported to that listener therefore
 * cancels the source's task. Built through the int constructor, any kind other than 3 nests a
 * kind-3 holder, and trySetNullResult completes that holder's TaskImpl.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

/**
 * The holder depends on the kind: 0 wraps another holder, 2 a latch, 3 a task,
 * 4 a completion source; any other kind wraps a new kind-3 holder.
 */
public final class CompletionHolder implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final Object holder;

    public CompletionHolder(int i) {
        this.kind = i;
        if (i != 3) {
            this.holder = new CompletionHolder(3);
        } else {
            this.holder = new TaskImpl();
        }
    }

    /**
     * Kind 2 counts down the latch; every other kind casts the holder to a TaskCompletionSource
     * and cancels its task.
     */
    @Override
    public final void onCanceled() {
        int i = this.kind;
        Object target = this.holder;
        switch (i) {
            case 2:
                ((CountDownLatch) target).countDown();
                break;
            default:
                ((TaskCompletionSource) target).task.cancel();
                break;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.holder).countDown();
    }

    /**
     * Kind 0 ignores the result and calls onCanceled on the wrapped holder; for a kind-4 holder
     * that cancels the source's task.
     */
    @Override
    public final void onSuccess(Object result) {
        int i = this.kind;
        Object target = this.holder;
        switch (i) {
            case 0:
                Void voidResult = (Void) result;
                ((CompletionHolder) target).onCanceled();
                return;
            default:
                ((CountDownLatch) target).countDown();
                return;
        }
    }

    /**
     * Completes the nested TaskImpl with null at most once: the completed flag is tested and set
     * under the task's lock, and listeners are dispatched only after the lock is released.
     */
    public final void trySetNullResult() {
        TaskImpl realTask = (TaskImpl) ((CompletionHolder) this.holder).holder;
        synchronized (realTask.lock) {
            if (realTask.completed) {
                return;
            }
            realTask.completed = true;
            realTask.result = null;
        }
        realTask.listenerQueue.dispatch(realTask);
    }

    public CompletionHolder(TaskCompletionSource tcs) {
        this.kind = 4;
        this.holder = tcs;
    }

    public CompletionHolder(CompletionHolder ch) {
        this.kind = 0;
        this.holder = ch;
    }

    public CompletionHolder() {
        this.kind = 2;
        this.holder = new CountDownLatch(1);
    }

    public final boolean isCompleted() {
        TaskImpl realTask = (TaskImpl) this.holder;
        synchronized (realTask.lock) {
            return realTask.completed;
        }
    }
}
