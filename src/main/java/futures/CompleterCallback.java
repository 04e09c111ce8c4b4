package futures;

import com.google.android.gms.internal.mlkit_vision_barcode.o1;

/**
 * FutureCallback that forwards an outcome to a completer, running successful values through the
 * function set in the constructor first.
 */
public final class CompleterCallback implements FutureCallback {
    public final androidx.concurrent.futures.h_2 completer;
    public final transform.Transformer function;

    public CompleterCallback(androidx.concurrent.futures.h_2 completer) {
        transform.Transformer identityFunction  = o1.a;
        this.completer=completer;
        this.function=identityFunction;
    }

    @Override
    public void onFailure(Throwable t) {
       completer.b(t);
    }

    @Override
    public void onSuccess(Object result) {
        // If the function throws, the completer receives that throwable as a failure instead of a
        // value.
        try {
            completer.a(function.apply(result));
        } catch (Throwable e) {
           completer.b(e);
        }
    }
}
