/*
 * Receives a finished task through onComplete; a kind-1 ListenerForwarder keeps one as its target.
 */
package tasks;

public interface CompletionCallback {
    void onComplete(Task task);
}
