/*
 * Runs a back-camera barcode scanner on CameraX, feeding frames to a MyImageAnalyzerOffline built
 * around the given BillingVMOffline. startCamerax must run first: it stores the context and
 * prepares the executor, the analyzer and the camera provider future. bindCamera then binds
 * preview, capture and analysis to the Welcome activity's lifecycle, and stopBarcodeScanner
 * unbinds them. All state lives in this singleton, so each start overwrites the previous context
 * and analyzer.
 */
package com.syvoria.upcl.smartbilling.utility

import android.content.Context
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.billing.billingapp.Network.BillingVMOffline
import com.syvoria.upcl.smartbilling.Welcome
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BarCodeReaderOffline {

    private var layoutInflater: LayoutInflater? = null
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Assigned only in bindCamera, so stopBarcodeScanner throws
     * UninitializedPropertyAccessException if no bind has happened yet.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    lateinit var mycontext: Context
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var analyzer: MyImageAnalyzerOffline
    private var imageCapture: ImageCapture? = null

    private fun hideKeyboard(context: Context, view: View): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return imm!!.hideSoftInputFromWindow(view.windowToken, 0)
    }


    @JvmStatic
    fun bindCamera(previewView: PreviewView) {

        // get() blocks until the future set in startCamerax completes, and fails if startCamerax
        // has not run yet.
        cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()

        preview.setSurfaceProvider(previewView.surfaceProvider)

        val targetResolution = Size(500, 400)
        // image capture use case with one capture option set and a fixed target resolution
        val imageCaptureBuilder = ImageCapture.Builder()
        imageCaptureBuilder.setCaptureMode(2)
        imageCaptureBuilder.setTargetResolution(targetResolution)
        imageCapture = imageCaptureBuilder.build()

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
            // Clearing earlier bindings first means a repeated bind starts from a clean set of use
            // cases instead of adding to those already bound.
            cameraProvider.unbindAll()

            // image analysis use case configured through its option bundle
            val imageAnalysisBuilder = ImageAnalysis.Builder()
            imageAnalysisBuilder.setTargetResolution(targetResolution)
            // With keep-only-latest, frames that arrive while the analyzer is busy are dropped, so
            // it always gets the newest one.
            imageAnalysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            val imageAnalysis = imageAnalysisBuilder.build()

            imageAnalysis.setAnalyzer(cameraExecutor, analyzer)

            // The stored context must be a Welcome activity acting as lifecycle owner; a cast
            // failure or binding error is caught below and only logged.
            cameraProvider.bindToLifecycle(
                mycontext as Welcome,
                cameraSelector,
                imageAnalysis,
                preview,
                imageCapture
            )

        } catch (e: Exception) {
            Log.e("BarCodeReaderOffline", "Camera binding failed", e)
        }
    }


    fun startCamerax(
        context: Context,
        previewView: PreviewView,
        vm: BillingVMOffline
    ) {
        HideKeyboard.hideKeyboard(previewView,context)
        (context as Welcome).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        (context as Welcome).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        mycontext = context
        // The single-thread executor for analysis is created once and reused by later starts.
        if (!::cameraExecutor.isInitialized || cameraExecutor.isShutdown) cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        analyzer = MyImageAnalyzerOffline(vm)
        // The listener runs on the main thread once the provider is ready; analyzer and
        // cameraExecutor are set before it so bindCamera can read them.
        cameraProviderFuture.addListener(BarCodeReaderRunnable(previewView, 1), ContextCompat.getMainExecutor(context))

    }

    fun stopBarcodeScanner() {
        cameraProvider.unbindAll()
    }
}
