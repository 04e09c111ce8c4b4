/*
 * On a failed pole list request it clears the pole field and ignores the message.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

internal class PoleListConsumer2(
    private val fragment: NetworkInformationFragment,
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        // Handle failure case
        fragment.clearPoleField()
    }
}
