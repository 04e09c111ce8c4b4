/*
 * On a failed DTR list request it clears the DTR and pole fields and ignores the message.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

internal class DtrListConsumer2(
    private val fragment: NetworkInformationFragment,
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        // Handle failure case
        fragment.clearDtrAndPoleFields()
        fragment.clearPoleField()
    }
}
