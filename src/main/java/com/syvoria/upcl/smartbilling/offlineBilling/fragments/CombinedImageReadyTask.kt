package com.syvoria.upcl.smartbilling.offlineBilling.fragments

/** Posted on the main thread once the READING and MD photos are stacked: shows the combined image. */
class CombinedImageReadyTask(private val fragment: OfflineBillingFragmentNew) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        binding.panelIcon.setImageBitmap(fragment.combinedBitmap)
    }
}
