/*
 * A Runnable whose kind picks one of many jobs, with owner and payload cast to whatever that job
 * needs. ListenerForwarder posts kinds 0 to 2 to deliver a task's failure, its success, or the
 * result of its continuation. Kind 3 runs a Callable into a TaskImpl. Later kinds detach text
 * watchers, release a pinned model, run a runnable while recording its thread, bind the camera, or
 * pass objects to coroutine classes. Anything thrown leaves run unchanged through sneakyThrow.
 */
package tasks;

import android.util.Log;
import android.util.Size;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import capture.CaptureBuilder;

import com.google.android.gms.internal.mlkit_common.u_2;
import com.google.android.gms.internal.mlkit_vision_barcode.l8_2;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarBillingFragment;
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment;
import com.syvoria.upcl.smartbilling.offlineBilling.testing.OfflineBillingFragmentTesting;

import future.ListenableFuture;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.t_2;

import preview.PreviewBuilder;

import resource.ModelResource;

import util.NullChecks;

import app.ui.billprint.MainScreenBinding;

/** Runs one of several small jobs selected by kind, each using the owner and payload objects. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value that no case matches reaches the default branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Not final, because kind 17 replaces it with each next runnable it runs.
     */
    public Object payload;

    public TaskRunnable(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Checked exceptions thrown by some branches are passed on unchanged.
        try {
            int kind = this.kind;
            Object owner = this.owner;
            Object payload = this.payload;
            switch (kind) {
                // The listener is called while the forwarder's lock is held; the exception goes to
                // c_2.i first and then to onFailure.
                case 0:
                    ListenerForwarder listenerForwarder = (ListenerForwarder) owner;
                    synchronized (listenerForwarder.lock) {
                        OnFailureListener onFailureListener = (OnFailureListener) listenerForwarder.target;
                        if (onFailureListener != null) {
                            Exception exception = ((Task) payload).getException();
                            org.apache.commons.beanutils.c_2.i(exception);
                            onFailureListener.onFailure(exception);
                        }
                    }
                    return;
                // getResult() is read inside the lock, and payload must be a Task.
                case 1:
                    ListenerForwarder listenerForwarder2 = (ListenerForwarder) owner;
                    synchronized (listenerForwarder2.lock) {
                        OnSuccessListener onSuccessListener = (OnSuccessListener) listenerForwarder2.target;
                        if (onSuccessListener != null) {
                            onSuccessListener.onSuccess(((Task) payload).getResult());
                        }
                    }
                    return;
                // Here the forwarder's lock field holds the SuccessContinuation; it is applied to
                // the upstream result, and every way that can end is mapped onto the forwarder's
                // target task.
                case 2:
                    ListenerForwarder listenerForwarder3 = (ListenerForwarder) owner;
                    TaskImpl then;
                    try {
                        then = ((SuccessContinuation) listenerForwarder3.lock).then(((Task) payload).getResult());
                    } catch (RuntimeExecutionException e) {
                        // A RuntimeExecutionException is unwrapped, so the target fails with its
                        // cause when that cause is an Exception and with the wrapper itself
                        // otherwise.
                        if (e.getCause() instanceof Exception) {
                            listenerForwarder3.onFailure((Exception) e.getCause());
                            return;
                        }
                        listenerForwarder3.onFailure(e);
                        return;
                    } catch (CancellationException ignored) {
                        listenerForwarder3.onCanceled();
                        return;
                    } catch (Exception e2) {
                        listenerForwarder3.onFailure(e2);
                        return;
                    }
                    // A null TaskImpl cannot be chained, so the target fails with a
                    // NullPointerException.
                    if (then == null) {
                        listenerForwarder3.onFailure(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    // The forwarder listens for the returned task's success and failure, and a
                    // kind-0 forwarder wrapping it listens for cancellation; that one goes
                    // straight into listenerQueue, and flushIfComplete follows.
                    androidx.camera.core.impl.utils.executor.a chainExecutor = NavigationClickListener.CHAIN_EXECUTOR;
                    then.addOnSuccessListener(chainExecutor, listenerForwarder3);
                    then.addOnFailureListener(chainExecutor, listenerForwarder3);
                    ListenerForwarder canceledForwarder = new ListenerForwarder(chainExecutor, (OnCanceledListener) listenerForwarder3);
                    then.listenerQueue.add(canceledForwarder);
                    then.flushIfComplete();
                    return;
                // Any Exception from call fails the task as it is; other Throwables, such as
                // Errors, are first wrapped in a RuntimeException.
                case 3:
                    Callable callable = (Callable) owner;
                    TaskImpl realTask = (TaskImpl) payload;
                    try {
                        realTask.complete(callable.call());
                        return;
                    } catch (Exception e3) {
                        realTask.fail(e3);
                        return;
                    } catch (Throwable th) {
                        realTask.fail(new RuntimeException(th));
                        return;
                    }
                // Kinds 4, 6 and 7 remove the delegate's TextWatcher from the field passed as
                // payload.
                case 4:
                    ((EditText) payload).removeTextChangedListener(((textfield.ClearTextDelegate) ((textfield.EndIconChangedListener) owner).delegate).textWatcher);
                    return;
                case 5:
                    // updatePopupState runs before popupShowing is written, so during that call
                    // the field still holds the previous state.
                    boolean isPopupShowing = ((AutoCompleteTextView) payload).isPopupShowing();
                    textfield.DropdownDismissListener dropdownListener = (textfield.DropdownDismissListener) owner;
                    ((textfield.DropdownMenuDelegate) dropdownListener.delegate).updatePopupState(isPopupShowing);
                    ((textfield.DropdownMenuDelegate) dropdownListener.delegate).popupShowing = isPopupShowing;
                    return;
                case 6:
                    ((AutoCompleteTextView) payload).removeTextChangedListener(((textfield.DropdownMenuDelegate) ((textfield.EndIconChangedListener) owner).delegate).textWatcher);
                    return;
                case 7:
                    ((EditText) payload).removeTextChangedListener(((textfield.PasswordToggleDelegate) ((textfield.EndIconChangedListener) owner).delegate).textWatcher);
                    return;
                case 8:
                    com.google.firebase.crashlytics.internal.common.l_2.a((com.google.firebase.crashlytics.internal.common.l_2) owner, (databinding.BookWisePendingBinding) payload);
                    return;
                case 9:
                    // remove() blocks until a reference is enqueued; an InterruptedException is
                    // swallowed and the set is checked again, so the loop ends only once the set
                    // is empty.
                    ReferenceQueue referenceQueue = (ReferenceQueue) payload;
                    Set set = (Set) owner;
                    while (!set.isEmpty()) {
                        try {
                            com.google.mlkit.common.sdkinternal.k_2 reference = (com.google.mlkit.common.sdkinternal.k_2) referenceQueue.remove();
                            if (reference.a.remove(reference)) {
                                reference.clear();
                                reference.b.run();
                            }
                        } catch (InterruptedException ignored2) {
                        }
                    }
                    return;
                case 10:
                    ModelResource modelResource = (ModelResource) payload;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) owner;
                    // Example: a pin count of 2 drops to 1 and nothing is released; a count of 1
                    // drops to 0, the resource is released and loaded is set false. The two static
                    // clears and setResult(null) happen in both cases.
                    int decrementAndGet = ((AtomicInteger) modelResource.pinCount).decrementAndGet();
                    org.apache.commons.beanutils.c_2.l(decrementAndGet >= 0);
                    if (decrementAndGet == 0) {
                        modelResource.release();
                        ((AtomicBoolean) modelResource.loaded).set(false);
                    }
                    com.google.android.gms.internal.mlkit_common.h_2.c.clear();
                    u_2.a.clear();
                    taskCompletionSource.setResult(null);
                    return;
                case 11:
                    com.google.android.gms.internal.location.c_2 serialQueue = (com.google.android.gms.internal.location.c_2) payload;
                    Runnable runnable = (Runnable) owner;
                    // The current thread is stored in v before the runnable runs; on both the
                    // normal and the throwing path it is cleared afterwards and e() is called.
                    org.apache.commons.beanutils.c_2.l(((AtomicReference) serialQueue.v).getAndSet(Thread.currentThread()) == null);
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        // Throwables from the reset are swallowed, so the runnable's own throwable
                        // is the one rethrown.
                        try {
                            ((AtomicReference) serialQueue.v).set(null);
                            serialQueue.e();
                        } catch (Throwable ignored3) {
                        }
                        throw th;
                    }
                    ((AtomicReference) serialQueue.v).set(null);
                    serialQueue.e();
                    return;
                // Kinds 12 to 14 bind the back camera with a preview and a 300 x 150 image capture
                // to the fragment's lifecycle. get() may block until the provider is ready.
                // unbindAll comes first so each call starts with nothing bound. A binding failure
                // is logged, leaving imageCapture set but unbound.
                case 12:
                    // A failure here, or anywhere before the try below, is not logged, unlike a
                    // binding failure.
                    Object cameraProviderResult = ((ListenableFuture) payload).get();
                    NullChecks.checkExpressionValueNotNull(cameraProviderResult, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderResult;
                    Preview preview = new PreviewBuilder(1).build();
                    SolarBillingFragment solarBillingFragment = (SolarBillingFragment) owner;
                    PreviewView previewView = solarBillingFragment.viewFinder;
                    // If throwUninitialized returns, throw null raises a NullPointerException
                    // instead.
                    if (previewView == null) {
                        NullChecks.throwUninitialized("viewFinder");
                        throw null;
                    }
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    CaptureBuilder captureBuilder = new CaptureBuilder(4);
                    captureBuilder.setTargetResolution(new Size(300, 150));
                    // imageCapture is replaced on every call, before binding is attempted.
                    solarBillingFragment.imageCapture = captureBuilder.build();
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    NullChecks.checkExpressionValueNotNull(cameraSelector, "DEFAULT_BACK_CAMERA");
                    try {
                        // unbindAll sits inside the try, so its failure is also only logged.
                        cameraProvider.unbindAll();
                        cameraProvider.bindToLifecycle((SolarBillingFragment) owner, cameraSelector, preview, ((SolarBillingFragment) owner).imageCapture);
                        return;
                    } catch (Exception bindError4) {
                        Log.e("TaskRunnable", "Camera use case binding failed", bindError4);
                        return;
                    }
                case 13:
                    Object cameraProviderResult2 = ((ListenableFuture) payload).get();
                    NullChecks.checkExpressionValueNotNull(cameraProviderResult2, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider2 = (ProcessCameraProvider) cameraProviderResult2;
                    Preview preview2 = new PreviewBuilder(1).build();
                    BillingFragment billingFragment = (BillingFragment) owner;
                    MainScreenBinding mainScreenBinding = billingFragment.binding;
                    // Unlike kinds 12 and 14, this fragment's preview surface comes from its
                    // binding's previewView, checked with checkNotNull.
                    NullChecks.checkNotNull(mainScreenBinding);
                    preview2.setSurfaceProvider(mainScreenBinding.previewView.getSurfaceProvider());
                    CaptureBuilder captureBuilder2 = new CaptureBuilder(4);
                    captureBuilder2.setTargetResolution(new Size(300, 150));
                    billingFragment.imageCapture = captureBuilder2.build();
                    CameraSelector cameraSelector2 = CameraSelector.DEFAULT_BACK_CAMERA;
                    NullChecks.checkExpressionValueNotNull(cameraSelector2, "DEFAULT_BACK_CAMERA");
                    try {
                        cameraProvider2.unbindAll();
                        cameraProvider2.bindToLifecycle((BillingFragment) owner, cameraSelector2, preview2, ((BillingFragment) owner).imageCapture);
                        return;
                    } catch (Exception bindError5) {
                        Log.e("TaskRunnable", "Camera use case binding failed", bindError5);
                        return;
                    }
                // Same steps as kind 12, using OfflineBillingFragmentTesting and its viewFinder.
                case 14:
                    Object cameraProviderResult3 = ((ListenableFuture) payload).get();
                    NullChecks.checkExpressionValueNotNull(cameraProviderResult3, "cameraProviderFuture.get()");
                    ProcessCameraProvider cameraProvider3 = (ProcessCameraProvider) cameraProviderResult3;
                    Preview preview3 = new PreviewBuilder(1).build();
                    OfflineBillingFragmentTesting offlineBillingFragmentTesting = (OfflineBillingFragmentTesting) owner;
                    PreviewView previewView2 = offlineBillingFragmentTesting.viewFinder;
                    if (previewView2 == null) {
                        NullChecks.throwUninitialized("viewFinder");
                        throw null;
                    }
                    preview3.setSurfaceProvider(previewView2.getSurfaceProvider());
                    CaptureBuilder captureBuilder3 = new CaptureBuilder(4);
                    captureBuilder3.setTargetResolution(new Size(300, 150));
                    offlineBillingFragmentTesting.imageCapture = captureBuilder3.build();
                    CameraSelector cameraSelector3 = CameraSelector.DEFAULT_BACK_CAMERA;
                    NullChecks.checkExpressionValueNotNull(cameraSelector3, "DEFAULT_BACK_CAMERA");
                    try {
                        cameraProvider3.unbindAll();
                        cameraProvider3.bindToLifecycle((OfflineBillingFragmentTesting) owner, cameraSelector3, preview3, ((OfflineBillingFragmentTesting) owner).imageCapture);
                        return;
                    } catch (Exception bindError6) {
                        Log.e("TaskRunnable", "Camera use case binding failed", bindError6);
                        return;
                    }
                // Kinds 15 and 16 both call f with one object on the other; they differ in whether
                // owner or payload is the receiver.
                case 15:
                    ((kotlinx.coroutines.g) owner).f((t_2) payload);
                    return;
                case 16:
                    ((kotlinx.coroutines.g) payload).f((kotlinx.coroutines.android.d_2) owner);
                    return;
                case 17:
                    // After 16 tasks in a row, hands itself back to the dispatcher when it asks for that.
                    int runs = 0;
                    kotlinx.coroutines.internal.g dispatcher;
                    do {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th2) {
                            // A throwing task does not stop the loop; the throwable goes to l8_2.f
                            // together with an empty coroutine context.
                            l8_2.f(EmptyCoroutineContext.INSTANCE, th2);
                        }
                        dispatcher = (kotlinx.coroutines.internal.g) this.owner;
                        AtomicIntegerFieldUpdater workerCounter = kotlinx.coroutines.internal.g.z;
                        // A null from S() ends the run without handing this runnable back.
                        Runnable next = dispatcher.S();
                        if (next == null) {
                            return;
                        }
                        this.payload = next;
                    } while (++runs < 16 || !dispatcher.u.P(dispatcher));
                    dispatcher.u.H(dispatcher, this);
                    return;
                case 18:
                    ((kotlinx.coroutines.selects.f_2) payload).c((kotlinx.coroutines.selects.a) owner, kotlin.k_2.a);
                    return;
                default:
                    // The owner Exception is wrapped as a failed kotlin Result and resumes the
                    // intercepted continuation.
                    NullChecks.intercepted((kotlin.coroutines.Continuation) payload)
                            .resumeWith(Result.constructor_impl(kotlin.ResultKt.createFailure((Exception) owner)));
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave run without being
     * declared or wrapped; the method never returns, and its RuntimeException return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Takes the payload first; the last argument only tells this constructor apart. */
    public TaskRunnable(Object payload, Object owner, int kind, int overloadMarker) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }
}
