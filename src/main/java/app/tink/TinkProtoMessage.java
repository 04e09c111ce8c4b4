/*
 * Builder that starts from TinkMessage.y() and merges whole byte arrays into it, returning itself
 * so calls can chain.
 */
package app.tink;

import com.google.crypto.tink.shaded.protobuf.b1_2;
import com.google.crypto.tink.shaded.protobuf.d1_2;
import com.google.crypto.tink.shaded.protobuf.e0_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;

/**
 * Builder for {@link TinkMessage} that merges serialized bytes.
 */
public final class TinkProtoMessage extends e0_2 implements d1_2 {
    public TinkProtoMessage() {
        super(TinkMessage.y());
    }

    @Override
    public final b1_2 L(byte[] data) {
        // Offset 0 and the full length merge the entire array; a null array throws
        // NullPointerException here.
        i(data, 0, data.length);
        return this;
    }

    @Override
    public final g0_2 a() {
        return c;
    }
}
