/*
 * Computes a value from a task; apply may throw any Exception.
 */
package tasks;

public interface Continuation {
    Object apply(Task task) throws Exception;
}
