/*
 * Already-completed future holding a failure. Every get call, including the timed one inherited
 * from ImmediateFuture, throws an ExecutionException that wraps the stored exception.
 */
package futures;

import java.util.concurrent.ExecutionException;

public class FailedFuture extends ImmediateFuture {

    public final Throwable exception;

    public FailedFuture(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(exception);
    }

    @Override
    public String toString() {
        return super.toString() + "[status=FAILURE, cause=[" + exception + "]]";
    }
}
