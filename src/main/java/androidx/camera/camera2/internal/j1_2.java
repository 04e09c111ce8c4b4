/*
 * Tracks sessions in three insertion-ordered sets guarded by lock b, alongside an executor and an
 * i1_2 bound to this tracker.
 */
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class j1_2 {
    public final Object b = new Object();
    public final LinkedHashSet c = new LinkedHashSet<>();
    public final LinkedHashSet d = new LinkedHashSet<>();
    public final LinkedHashSet e = new LinkedHashSet<>();
    public final i1_2 f = new i1_2(this);
    public final Executor a;

    public j1_2(androidx.camera.core.impl.utils.executor.j_2 executor) {
        this.a = executor;
    }

    // Calls o() on every tracked session that comes before the given one.
    public final void a(z1_2 session) {
        ArrayList<z1_2> sessions;
        // Sets c and e are copied under lock b, then o() runs outside it; set d is not walked, and
        // a session found in neither set means o() is called on every copied session.
        synchronized (b) {
            sessions = new ArrayList<>();
            ArrayList<z1_2> first;
            synchronized (b) {
                first = new ArrayList<>(c);
            }
            sessions.addAll(first);
            ArrayList<z1_2> last;
            synchronized (b) {
                last = new ArrayList<>(e);
            }
            sessions.addAll(last);
        }
        for (z1_2 other : sessions) {
            if (other == session) {
                break;
            }
            other.o();
        }
    }
}
