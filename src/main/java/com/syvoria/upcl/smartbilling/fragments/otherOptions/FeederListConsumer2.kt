/*
 * On a failed feeder list request it resets the spinners, clears the DTR and pole fields and
 * ignores the message.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

internal class FeederListConsumer2(
    private val fragment: NetworkInformationFragment,
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        // Handle failure case
        fragment.resetSpinners(fragment)
        fragment.clearDtrAndPoleFields()
        fragment.clearPoleField()
    }
}
