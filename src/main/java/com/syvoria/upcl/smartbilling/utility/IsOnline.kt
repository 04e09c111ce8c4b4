@file:JvmName("IsOnline")

package com.syvoria.upcl.smartbilling.utility

import android.content.Context

/**
 * IsOnlineKt.isOnline for Kotlin callers, which import it as a top-level function.
 */
fun isOnline(context: Context): Boolean = IsOnlineKt.isOnline(context)
