/*
 * Called with a task through onComplete; ListenerForwarder and ContinuationRunner implement it.
 */
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
