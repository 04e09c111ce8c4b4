/*
 * Runs a CameraX barcode scan inside the Welcome activity. startCamerax hides the keyboard, stores
 * the context, keeps one single-thread executor, builds a MyImageAnalyzer around the view model,
 * and registers BarCodeReaderRunnable on the camera-provider future to run on the main thread.
 * startCameraPreview takes the provider from that future and binds preview, image capture and
 * analysis to the activity's lifecycle, and stopBarcodeScanner unbinds them. The lateinit fields
 * fix the order of calls: startCamerax comes before startCameraPreview, and startCameraPreview
 * comes before stopBarcodeScanner.
 */
package com.syvoria.upcl.smartbilling.utility

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BarCodeReader
{
    private var imageCapture: ImageCapture? = null
    private var layoutInflater: LayoutInflater? = null
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var analyzer: MyImageAnalyzer
    lateinit var mycontext: Context

    @SuppressLint("UnsafeOptInUsageError", "RestrictedApi")
    fun startCamerax(context: Context, previewView: PreviewView, vm: BillingViewModel)
    {
        fun hideKeyboard(context: Context, view: View): Boolean {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            return imm!!.hideSoftInputFromWindow(view.windowToken, 0)
        }

        HideKeyboard.hideKeyboard(previewView, context)
        // The context must be the Welcome activity; any other context throws ClassCastException
        // here.
        val  window=(context as Welcome).window
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        mycontext = context
        // A new executor is made only when none exists or the old one was shut down, so repeated
        // starts reuse one analysis thread.
        if (!::cameraExecutor.isInitialized || cameraExecutor.isShutdown) cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        analyzer = MyImageAnalyzer(vm)
        cameraProviderFuture
            ?.addListener(BarCodeReaderRunnable(previewView, 0), ContextCompat.getMainExecutor(context))
    }

    // the camera provider's listener (BarCodeReaderRunnable, mode 0): binds preview and analysis
    @JvmStatic
    fun startCameraPreview(previewView: PreviewView) {
                // Once the future has completed, get returns the provider at once; if called
                // before that, it blocks the calling thread.
                cameraProvider = cameraProviderFuture.get()
                val preview: Preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(2)
                    .setTargetResolution(Size(500, 400))
                    .build()
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                try {
                    // Clears earlier bindings so that a repeated start can bind the same use cases
                    // again.
                    cameraProvider.unbindAll()
                    var imageAnalysis = ImageAnalysis.Builder()
                        .setTargetResolution(Size(500, 400))
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    // The analyzer runs on cameraExecutor, off the main thread.
                    imageAnalysis.setAnalyzer(cameraExecutor, analyzer)
                    // Binding to the lifecycle of Welcome lets the camera start and stop with the
                    // activity.
                    val camera = cameraProvider.bindToLifecycle(
                        mycontext as Welcome, cameraSelector, imageAnalysis, preview, imageCapture
                    )
                } catch (exc: Exception) {
                    Log.e("BarCodeReader", "Camera binding failed", exc)
                }
    }

    fun stopBarcodeScanner() {
        // Needs cameraProvider, which startCameraPreview sets; if called earlier, it throws
        // UninitializedPropertyAccessException.
        cameraProvider.unbindAll()
    }

}
