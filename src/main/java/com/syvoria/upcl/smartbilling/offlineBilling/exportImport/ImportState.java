package com.syvoria.upcl.smartbilling.offlineBilling.exportImport;

// Holds which kind of data the next picked file is imported as
public abstract class ImportState {
    public static ImportType pendingImportType;
}
