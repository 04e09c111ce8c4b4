/*
 * Abstract task API: the listener registration and chaining methods each return a TaskImpl, and
 * getters expose the outcome. ListenerForwarder kinds 2 and 3 branch on isComplete.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract TaskImpl addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener listener);

    public abstract TaskImpl addOnCompleteListener(Executor executor, Continuation completionContinuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isComplete();

    public abstract TaskImpl onSuccessTask(Executor executor, SuccessContinuation successContinuation);
}
