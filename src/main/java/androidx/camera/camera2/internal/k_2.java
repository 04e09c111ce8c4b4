/*
 * Runnable that acts on the stored control: kind 0 calls a() with control.H.h cast to n_2, and any
 * other kind calls o().
 */
package androidx.camera.camera2.internal;

public final class k_2 implements Runnable {
    public final int c;
    public final o e;

    public k_2(o control, int kind) {
        this.c = kind;
        this.e = control;
    }

    @Override
    public final void run() {
        int kind = this.c;
        o control = this.e;
        switch (kind) {
            case 0:
                control.a((n_2) control.H.h);
                break;
            default:
                control.o();
                break;
        }
    }
}
