/*
 * Turns a successful result into a further TaskImpl and may throw JSONException.
 */
package tasks;

import org.json.JSONException;

public interface SuccessContinuation {
    TaskImpl then(Object result) throws JSONException;
}
