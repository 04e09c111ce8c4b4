/*
 * Already-completed future whose get returns the stored value; EMPTY_SUCCESS is a shared instance
 * that holds null.
 */
package futures;

public final class SuccessFuture extends ImmediateFuture {

    public final Object result;

    public static final SuccessFuture EMPTY_SUCCESS = new SuccessFuture(null);

    public SuccessFuture(Object result) {
        this.result = result;
    }

    @Override
    public Object get() {
        return result;
    }

    @Override
    public String toString() {
        return super.toString() + "[status=SUCCESS, result=[" + result + "]]";
    }
}
