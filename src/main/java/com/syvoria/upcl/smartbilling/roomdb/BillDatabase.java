package com.syvoria.upcl.smartbilling.roomdb;

/**
 * Bill_DB as Room builds it: Room looks for the implementation under this class's name plus
 * "_Impl" (BillDatabase_Impl), since Bill_DB_Impl.java holds the first commit's decompiled copy of
 * an older schema.
 */
public abstract class BillDatabase extends Bill_DB {
}
