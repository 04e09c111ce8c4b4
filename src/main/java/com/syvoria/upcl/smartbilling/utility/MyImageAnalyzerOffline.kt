package com.syvoria.upcl.smartbilling.utility

import android.annotation.SuppressLint
import androidx.camera.core.b0_2
import androidx.camera.core.b1_2
import com.billing.billingapp.Network.BillingVMOffline
import com.google.android.gms.internal.mlkit_vision_barcode.i8_2
import tasks.g
import tasks.i_2
import tasks.n_2

/**
 * Decodes barcodes in each camera frame and passes the first decoded value to the offline view
 * model.
 */
class MyImageAnalyzerOffline(var vm:BillingVMOffline):b0_2 {

    @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
    private fun scanBarcode(imageProxy: b1_2) {
        imageProxy.Q()?.apply {
            val inputImage = u7.a.a(this, imageProxy.z().a())
            val scanner = i8_2.a()
            val task = scanner.b(inputImage)
            // completion listener runs on the main thread
            task.b.c(n_2(i_2.a) { onOfflineBarcodeScanned(imageProxy, it) })
            task.k()
        }
    }

    private fun onOfflineBarcodeScanned(imageProxy: b1_2, task: g<List<r7.a>>) {
        // Closed before results are handled, so the next frame can be delivered whatever the
        // outcome.
        imageProxy.close()
        if (task.f()) {
            try {

                // Indexing an empty result throws, and the catch below swallows it, so frames
                // without barcodes submit nothing.
                task.e()!![0].a()
                vm.submitQrCodeValue(task.e()!![0].a())

                // Each matched format submits the first barcode's value again, so one frame can
                // submit the same value several times.
                for (barcode in task.e()!!) {
                    // barcode format codes
                    when (barcode.b()) {
                        -1 -> {

                            vm.submitQrCodeValue(task.e()!![0].a())


                        }
                        0 -> {

                            vm.submitQrCodeValue(task.e()!![0].a())
                        }
                        8 -> {

                            vm.submitQrCodeValue(task.e()!![0].a())
                        }
                        256 -> {

                            vm.submitQrCodeValue(task.e()!![0].a())
                        }
                        512 -> {
                            vm.submitQrCodeValue(task.e()!![0].a())

                        }
                        1024 -> {
                            vm.submitQrCodeValue(task.e()!![0].a())
                        }


                    }
                }

            } catch (e: Exception) {

                e.message
            }

        } else {
            // Failed scans are only logged.
            task.d()?.printStackTrace()
        }
    }
    override fun analyze(imageProxy: b1_2) {
        scanBarcode(imageProxy)
    }
}
