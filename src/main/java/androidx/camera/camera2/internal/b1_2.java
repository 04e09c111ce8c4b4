/*
 * Installs a release completer on a session. Under the lock held in session.a, it passes a check
 * that session.n is still null, stores the completer there, and returns a label naming the
 * session.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.h_2;
import androidx.concurrent.futures.i_2;

public final class b1_2 implements i_2 {
    public final g1_2 c;

    public b1_2(g1_2 session) {
        this.c = session;
    }

    @Override // androidx.concurrent.futures.i_2
    public final String q(h_2 completer) {
        String description;
        g1_2 session = this.c;
        synchronized (session.a) {
            com.google.crypto.tink.internal.w_2.h("Release completer expected to be null", session.n == null);
            session.n = completer;
            // The label is built inside the lock, so it reflects the session as the completer is
            // installed.
            StringBuilder builder = new StringBuilder("Release[session=");
            builder.append(session);
            builder.append("]");
            description = builder.toString();
        }
        return description;
    }
}
