/*
 * Offline variant of the barcode analyzer: it reads barcodes from CameraX frames with ML Kit and
 * passes the first decoded value to BillingVMOffline. Each frame goes from analyze to scanBarcode,
 * which starts an asynchronous ML Kit scan. Its completion runs on the main thread in
 * onOfflineBarcodeScanned, which closes the frame and submits the result.
 */
package com.syvoria.upcl.smartbilling.utility

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.billing.billingapp.Network.BillingVMOffline
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors

class MyImageAnalyzerOffline(var vm:BillingVMOffline):ImageAnalysis.Analyzer {

    // One scanner client serves every frame of this analyzer.
    private val scanner = BarcodeScanning.getClient()

    @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
    private fun scanBarcode(imageProxy: ImageProxy) {
        // A frame with no image is skipped, and no scan is started for it.
        imageProxy.image?.apply {
            val inputImage = InputImage.fromMediaImage(this, imageProxy.imageInfo.rotationDegrees)
            val task = scanner.process(inputImage)
            // completion listener runs on the main thread
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD) { onOfflineBarcodeScanned(imageProxy, it) }
        }
    }

    private fun onOfflineBarcodeScanned(imageProxy: ImageProxy, task: Task<List<Barcode>>) {
        // The frame is released before the result is examined, so CameraX can deliver the next
        // frame whether or not the scan succeeded.
        imageProxy.close()
        if (task.isSuccessful) {
            try {

                // An empty result list makes indexing [0] throw, and the catch below absorbs it,
                // so a frame with no barcode submits nothing.
                task.result!![0].rawValue
                // Only the first detected barcode is submitted even when a frame holds several,
                // and its raw value may be null.
                vm.submitQrCodeValue(task.result!![0].rawValue)
                return

                // The value has already been submitted once above, so the format checks below are
                // not reached.
                for (barcode in task.result!!) {
                    // barcode format codes
                    when (barcode.format) {
                        -1 -> {

                            vm.submitQrCodeValue(task.result!![0].rawValue)


                        }
                        0 -> {

                            vm.submitQrCodeValue(task.result!![0].rawValue)
                        }
                        8 -> {

                            vm.submitQrCodeValue(task.result!![0].rawValue)
                        }
                        256 -> {

                            vm.submitQrCodeValue(task.result!![0].rawValue)
                        }
                        512 -> {
                            vm.submitQrCodeValue(task.result!![0].rawValue)

                        }
                        1024 -> {
                            vm.submitQrCodeValue(task.result!![0].rawValue)
                        }


                    }
                }

            } catch (e: Exception) {

                e.message
            }

        } else {
            // A failed scan is only logged and never reaches BillingVMOffline.
            task.exception?.printStackTrace()
        }
    }
    override fun analyze(imageProxy: ImageProxy) {
        scanBarcode(imageProxy)
    }
}
