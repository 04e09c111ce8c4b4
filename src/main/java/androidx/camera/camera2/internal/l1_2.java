/*
 * Holds fields shared by three constructors that give them different types: owner, client,
 * listener, tracker and codec; control, wrapped characteristics and executor; or manager, client
 * and key. Each method casts the fields to one layout, so it works only on an instance built by
 * the matching constructor: a to d use the first, e and j the third.
 */
package androidx.camera.camera2.internal;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

public final class l1_2 implements a4.d_2 {
    public boolean c;
    public final Object e;
    public final Object u;
    public Object v;
    public Object w;
    public Object x;

    public l1_2(b9.h_2 owner, okhttp3.z_2 client, retrofit2.a listener, b9.c_2 tracker, c9.c_2 codec) {
        this.e = owner;
        this.u = client;
        this.v = listener;
        this.w = tracker;
        this.x = codec;
    }

    public l1_2(o control, androidx.camera.camera2.internal.compat.q_2 characteristics, androidx.camera.core.impl.utils.executor.j_2 executor) {
        this.c = false;
        this.e = control;
        this.u = new i.c_2(characteristics);
        this.v = executor;
    }

    public l1_2(z3.e_2 manager, a4.j_2 client, z3.a key) {
        this.x = manager;
        this.v = null;
        this.w = null;
        this.c = false;
        this.e = client;
        this.u = key;
    }

    /**
     * Records any exception through d first, then returns what owner e's c() gives for this
     * exchange; note c takes responseDone before requestDone.
     */
    public final IOException a(boolean requestDone, boolean responseDone, IOException exception) {
        if (exception != null) {
            d(exception);
        }
        if (responseDone) {
            if (exception != null) {
                ((retrofit2.a) v).getClass();
            } else {
                ((retrofit2.a) v).getClass();
            }
        }
        if (requestDone) {
            if (exception != null) {
                ((retrofit2.a) v).getClass();
            } else {
                ((retrofit2.a) v).getClass();
            }
        }
        return ((b9.h_2) e).c(this, responseDone, requestDone, exception);
    }

    public final b9.d_2 b() {
        return ((c9.c_2) x).h();
    }

    /**
     * A non-null builder from the codec is linked back to this through m; an IOException is
     * recorded through d and then rethrown.
     */
    public final okhttp3.e0_2 c(boolean expectContinue) throws ProtocolException {
        try {
            okhttp3.e0_2 builder = ((c9.c_2) this.x).g(expectContinue);
            if (builder != null) {
                b6.k_2.e.getClass();
                builder.m = this;
            }
            return builder;
        } catch (IOException exception) {
            ((retrofit2.a) this.v).getClass();
            d(exception);
            throw exception;
        }
    }

    public final void d(IOException exception) {
        b9.c_2 tracker = (b9.c_2) this.w;
        synchronized (tracker.c) {
            tracker.h = true;
        }
        b9.d_2 connection = ((c9.c_2) this.x).h();
        // All connection counters change while holding connection.b_2.
        synchronized (connection.b_2) {
            if (exception instanceof StreamResetException) {
                StreamResetException streamResetException = (StreamResetException) exception;
                // A first REFUSED_STREAM only raises n from 0 to 1; the second takes n to 2, sets
                // k and adds one to l. CANCEL resets leave the connection alone, and other codes
                // set k and add to l.
                if (streamResetException.errorCode == ErrorCode.REFUSED_STREAM) {
                    int refusedCount = connection.n + 1;
                    connection.n = refusedCount;
                    if (refusedCount > 1) {
                        connection.k = true;
                        connection.l++;
                    }
                } else if (streamResetException.errorCode != ErrorCode.CANCEL) {
                    connection.k = true;
                    connection.l++;
                }
            } else if (connection.h == null || (exception instanceof ConnectionShutdownException)) {
                connection.k = true;
                if (connection.m == 0) {
                    if (exception != null) {
                        connection.b_2.a(connection.c, exception);
                    }
                    connection.l++;
                }
            }
        }
    }

    /**
     * A key with no entry in the manager's map j does nothing; otherwise the failure is logged
     * through client.b and passed to apiClient.p.
     */
    public final void e(y3.b result) {
        z3.v_2 apiClient = (z3.v_2) ((z3.e_2) this.x).j.get((z3.a) this.u);
        if (apiClient != null) {
            org.apache.commons.beanutils.c_2.d(apiClient.o.m);
            a4.e_2 client = apiClient.d;
            client.b("onSignInFailed for " + client.getClass().getName() + " with " + result);
            apiClient.p(result, null);
        }
    }

    @Override
    public final void j(y3.b result) {
        ((z3.e_2) this.x).m.post(new androidx.appcompat.widget.j_2(this, result, 14));
    }
}
