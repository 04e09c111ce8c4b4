/*
 * Receives a future's outcome: a value on success, a throwable on failure.
 */
package futures;

public interface FutureCallback {

  public abstract void onFailure(Throwable t);

  public abstract void onSuccess(Object result);
}
