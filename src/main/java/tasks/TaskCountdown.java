/*
 * Tracks the outcomes of totalTasks tasks and settles one aggregate TaskImpl once all of them have
 * reported. Each callback updates its counter under the lock and then calls checkComplete.
 */
package tasks;

import java.util.concurrent.ExecutionException;

public final class TaskCountdown implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public int cancelCount;
    public int failureCount;
    public Exception failure;
    public final TaskImpl task;
    public final int totalTasks;
    public int successCount;
    public boolean cancelled;
    public final Object lock = new Object();

    public TaskCountdown(int totalTasks, TaskImpl task) {
        this.totalTasks = totalTasks;
        this.task = task;
    }

    /**
     * Acts only when the counts add up to exactly totalTasks; a failure wins over a cancellation,
     * and a cancellation wins over success. Example: with a total of 3, one success, one failure
     * and one cancel fail the task with "1 out of 3 underlying tasks failed".
     */
    public final void checkComplete() {
        int finished = this.successCount + this.failureCount + this.cancelCount;
        int total = this.totalTasks;
        if (finished == total) {
            Exception exc = this.failure;
            TaskImpl taskImpl = this.task;
            if (exc != null) {
                taskImpl.fail(new ExecutionException(this.failureCount + " out of " + total + " underlying tasks failed", this.failure));
            } else if (this.cancelled) {
                taskImpl.cancel();
            } else {
                taskImpl.complete(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkComplete();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            // Only the most recent failure is kept as the cause.
            this.failure = exc;
            checkComplete();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (this.lock) {
            this.successCount++;
            checkComplete();
        }
    }
}
