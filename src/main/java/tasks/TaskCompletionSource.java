/*
 * Owns one TaskImpl and completes it from outside. The set methods delegate to complete and fail.
 * The try methods test and set the completed flag under the task's lock, return quietly when the
 * task is already done, and dispatch listeners only after the lock is released.
 */
package tasks;

public final class TaskCompletionSource {
    public final TaskImpl task;

    public TaskCompletionSource() {
        this.task = new TaskImpl();
    }

    /**
     * The holder's own holder is cast to TaskImpl, so a kind-3 holder is needed here; a success
     * reported on that task cancels this source's task.
     */
    public TaskCompletionSource(CompletionHolder holder) {
        this.task = new TaskImpl();
        CompletionHolder cancellationCallback = new CompletionHolder(this);
        ((TaskImpl) holder.holder).addOnSuccessListener(NavigationClickListener.LISTENER_EXECUTOR, new CompletionHolder(cancellationCallback));
    }

    public final void setException(Exception exception) {
        this.task.fail(exception);
    }

    public final void setResult(Object result) {
        this.task.complete(result);
    }

    public final void trySetException(Exception exc) {
        TaskImpl taskImpl = this.task;
        taskImpl.getClass();
        // A null exception is rejected before the lock is taken, so the task stays untouched.
        if (exc == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (taskImpl.lock) {
            if (taskImpl.completed) {
                return;
            }
            taskImpl.completed = true;
            taskImpl.exception = exc;
        }
        taskImpl.listenerQueue.dispatch(taskImpl);
    }

    public final void trySetResult(Object result) {
        TaskImpl taskImpl = this.task;
        synchronized (taskImpl.lock) {
            if (taskImpl.completed) {
                return;
            }
            taskImpl.completed = true;
            taskImpl.result = result;
        }
        taskImpl.listenerQueue.dispatch(taskImpl);
    }
}
