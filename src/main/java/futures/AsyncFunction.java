/*
 * Maps an input value to an ObservableFuture that will carry the result.
 */
package futures;

public interface AsyncFunction {

  public abstract concurrent.ObservableFuture apply(Object value);
}
