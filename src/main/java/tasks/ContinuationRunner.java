/*
 * Links an incoming task to a TaskImpl that it feeds. onComplete passes the runner and the
 * incoming task to the executor, wrapped with code 27 for kind 0 and 28 otherwise. The listener
 * methods pass success, failure and cancellation straight on to the held task.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ContinuationRunner implements OnCompleteListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final Executor executor;
    public final Continuation continuation;
    public final TaskImpl task;

    public ContinuationRunner(Executor executor, Continuation continuation, TaskImpl task, int i) {
        this.kind = i;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    /**
     * Cancellation upstream cancels the held task rather than failing it.
     */
    @Override
    public final void onCanceled() {
        this.task.cancel();
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Executor executor = this.executor;
        switch (i) {
            case 0:
                executor.execute(new androidx.appcompat.widget.j_2(this, task, 27));
                return;
            default:
                executor.execute(new androidx.appcompat.widget.j_2(this, task, 28));
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        this.task.fail(exc);
    }

    @Override
    public final void onSuccess(Object result) {
        this.task.complete(result);
    }
}
