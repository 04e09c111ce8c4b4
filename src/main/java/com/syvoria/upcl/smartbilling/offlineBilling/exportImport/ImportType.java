/*
 * Tells handleFilePickResult which decryptor and row type to use for a picked file.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport;

enum ImportType {
    BILLED_CONSUMER,
    ALL_CONSUMER
}
