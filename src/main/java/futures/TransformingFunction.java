/*
 * Adapts a synchronous Transformer to AsyncFunction: the input is transformed at once and the
 * result is passed to o1.d, whose future is returned.
 */
package futures;

import com.google.android.gms.internal.mlkit_vision_barcode.o1;

public final class TransformingFunction implements AsyncFunction {

    public final transform.Transformer function;

    public TransformingFunction(transform.Transformer function) {
        this.function = function;
    }

    @Override
    public final concurrent.ObservableFuture apply(Object input) {
        return o1.d(function.apply(input));
    }
}
