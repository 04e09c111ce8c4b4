/*
 * Async step that ignores its input, builds an n0_2 pipeline from the state in usb.L and sends the
 * stored requests through it. Steps are i0_2 for stage 0, then q0_2 or h0_2; a pre-capture future
 * feeds j0_2 and g(0, pipeline), then k0_2 submits the requests, all on the pipeline's executor,
 * with an x2_2 listener on the final chain.
 */
package androidx.camera.camera2.internal;

import androidx.appcompat.widget.x2_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class j_2 implements c0.a {
    public final o c;
    public final List e;
    public final int u;
    public final int v;
    public final int w;

    public j_2(o control, ArrayList requests, int stage, int flags, int mode) {
        this.c = control;
        this.e = requests;
        this.u = stage;
        this.v = flags;
        this.w = mode;
    }

    @Override
    public final p5.a apply(Object input) {
        Void ignored = (Void) input;
        r0_2 state = usb.L;
        a0.a checker = new a0.a((androidx.camera.core.impl.q0_2) state.w);
        o control = (o) state.u;
        n0_2 pipeline = new n0_2(state.c, (Executor) state.x, control, state.e, checker);
        int stage = this.u;
        ArrayList steps = pipeline.g;
        if (stage == 0) {
            steps.add(new i0_2(control));
        }
        // q0_2 is chosen when a0.b's a_2 is set, state.c is 3 or mode is 1; for example mode 1
        // picks it even when the other two are false.
        boolean legacyFlow = ((a0.b) state.v).a_2 || state.c == 3 || w == 1;
        int flags = this.v;
        if (legacyFlow) {
            steps.add(new q0_2(control, flags));
        } else {
            steps.add(new h0_2(control, flags, checker));
        }
        p5.a future = com.google.android.gms.internal.mlkit_vision_barcode.o1.d(null);
        boolean empty = steps.isEmpty();
        Executor executor = pipeline.b;
        if (!empty) {
            p5.a preCapture;
            // When pipeline.h.a() is true the chain waits on a p0 registered with pipeline.c;
            // otherwise it starts from an already completed null future.
            if (pipeline.h.a()) {
                p0 waiter = new p0(0L, null);
                pipeline.c.a(waiter);
                preCapture = waiter.b;
            } else {
                preCapture = com.google.android.gms.internal.mlkit_vision_barcode.o1.d(null);
            }
            future = c0.e_2.b(preCapture).d(new j0_2(pipeline, flags), executor).d(new g(0, pipeline), executor);
        }
        c0.e_2 chain = c0.e_2.b(future).d(new k0_2(pipeline, e, flags), executor);
        chain.a(new x2_2(3, pipeline), executor);
        return com.google.android.gms.internal.mlkit_vision_barcode.o1.e(chain);
    }
}
