/*
 * Produces and checks fixed-length authentication tags through a TagComputer. The constructor
 * fixes the tag length and probes the primitive once. computeMac asks the primitive for a tag of
 * that length, and verifyMac recomputes the tag and compares it.
 */
package app.crypto.mac;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

import app.crypto.core.MacVerifier;
import app.crypto.primitives.TagComputer;

public final class MacTagVerifier implements MacVerifier {
    public final TagComputer primitive;
    public final int tagSize;

    public MacTagVerifier(TagComputer tagComputer, int i) throws GeneralSecurityException {
        this.primitive = tagComputer;
        this.tagSize = i;
        // Tag sizes below 10 bytes are refused with an exception, so no instance with a shorter
        // tag is ever returned.
        if (i < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Computes a tag over empty input, so any exception the primitive throws for this tag size
        // surfaces at construction rather than at first use.
        tagComputer.compute(new byte[0], i);
    }

    @Override // app.crypto.core.MacVerifier
    public final void verifyMac(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        // The first argument is the expected tag and the second is the data. MessageDigest.isEqual
        // treats arrays of different length as unequal.
        if (MessageDigest.isEqual(computeMac(bArr2), bArr)) {
            return;
        }
        throw new GeneralSecurityException("invalid MAC");
    }

    @Override // app.crypto.core.MacVerifier
    public final byte[] computeMac(byte[] bArr) throws GeneralSecurityException {
        return this.primitive.compute(bArr, this.tagSize);
    }
}
