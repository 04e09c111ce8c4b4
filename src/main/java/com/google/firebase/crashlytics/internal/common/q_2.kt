/*
 * Holds four top-level helpers that share no state. a checks that a value implementing a Kotlin
 * function type has the expected arity and throws ClassCastException otherwise; b builds a
 * single-threaded executor with a shutdown hook; d drains a queue into a subscriber against a
 * requested count; c obtains an h_2 for a continuation, reusing one held by an f_2 when it can be
 * claimed.
 */
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.internal.mlkit_vision_barcode.i8_2
import com.google.android.gms.internal.mlkit_vision_common.g
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase

/**
 * A null fn passes; count ends as 1 on an arity match and 0 otherwise, e.g. arity 2 with a
 * Function1 gives 1, which differs from 2, so count becomes 0 and the exception is passed to
 * j6.b.x and thrown.
 */
internal fun a(arity: Int, fn: Any?) {
    if (fn != null) {
        var count = 0
        if (fn is Function<*>) {
            count = when {
                // FunctionBase is tested first so its declared arity wins over any FunctionN
                // interface it also implements.
                fn is FunctionBase<*> -> fn.arity
                fn is Function0<*> -> 0
                fn is Function1<*, *> -> 1
                fn is Function2<*, *, *> -> 2
                fn is Function3<*, *, *, *> -> 3
                fn is Function4<*, *, *, *, *> -> 4
                fn is Function5<*, *, *, *, *, *> -> 5
                fn is Function6<*, *, *, *, *, *, *> -> 6
                fn is Function7<*, *, *, *, *, *, *, *> -> 7
                fn is kotlin.jvm.internal.FunctionImpl -> 8
                fn is kotlin.jvm.internal.FunctionImpl -> 9
                fn is kotlin.jvm.internal.FunctionImpl -> 10
                fn is kotlin.jvm.internal.FunctionImpl -> 11
                fn is kotlin.jvm.internal.FunctionImpl -> 12
                fn is kotlin.jvm.internal.FunctionImpl -> 13
                fn is kotlin.jvm.internal.FunctionImpl -> 14
                fn is kotlin.jvm.internal.FunctionImpl -> 15
                fn is kotlin.jvm.internal.FunctionImpl -> 16
                fn is kotlin.jvm.internal.FunctionImpl -> 17
                fn is kotlin.jvm.internal.FunctionImpl -> 18
                fn is kotlin.jvm.internal.FunctionImpl -> 19
                fn is kotlin.jvm.internal.FunctionImpl -> 20
                fn is kotlin.jvm.internal.FunctionImpl -> 21
                fn is kotlin.jvm.internal.FunctionImpl -> 22
                else -> -1
            }
            count = if (count == arity) 1 else 0
        }
        if (count == 0) {
            val typeName = fn.javaClass.name
            val message =
                typeName + " cannot be cast to " + g.b(
                    "kotlin.jvm.functions.Function",
                    arity
                )
            val exception = ClassCastException(message)
            // name of the class that holds the functions of this file
            j6.b.x(object {}.javaClass.enclosingClass.name, exception)
            throw exception
        }
    }
}

/**
 * One core and one maximum thread over an unbounded queue runs tasks one at a time in submission
 * order; DiscardPolicy silently drops tasks rejected after shutdown, and the unconfigurable
 * wrapper stops callers from resizing the pool.
 */
internal fun b(name: String): ExecutorService {
    val counter = AtomicLong(1L)
    val threadFactory = t.c_2(name, counter)
    val rejectionHandler = ThreadPoolExecutor.DiscardPolicy()
    val executor = Executors.unconfigurableExecutorService(
        ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            threadFactory,
            rejectionHandler
        )
    )
    val hook = Thread(
        p_2(name, executor, TimeUnit.SECONDS),
        "Crashlytics Shutdown Hook for $name"
    )
    // The hook is registered with the JVM runtime, so its p_2 task runs with this executor when
    // the process shuts down.
    Runtime.getRuntime().addShutdownHook(hook)
    return executor
}

/**
 * Returns true once the subscriber is completed or cancelled and false when no demand remains; n
 * keeps a flag in its top bit and a count below it, so e.g. n = 5 emits up to five items, then
 * subtracts five from requested and returns false if nothing newer was added.
 */
internal fun d(
    n: Long,
    subscriber: u9.c_2<Any>,
    queue: ArrayDeque<Any>,
    requested: AtomicLong,
    cancelled: l8.e_2
): Boolean {
    var requestedCount = n and Long.MIN_VALUE
    var target = n
    while (true) {
        if (requestedCount != target) {
            // A throwing cancellation check is passed to i8_2.d and treated as cancelled.
            if (try {
                    cancelled.asBoolean
                } catch (ex: Throwable) {
                    i8_2.d(ex)
                    true
                }
            ) {
                return true
            }
            val item = queue.poll()
            if (item == null) {
                subscriber.onComplete()
                return true
            } else {
                subscriber.onNext(item)
                requestedCount++
            }
        } else {
            if (try {
                    cancelled.asBoolean
                } catch (ex: Throwable) {
                    i8_2.d(ex)
                    true
                }
            ) {
                return true
            }
            if (queue.isEmpty()) {
                subscriber.onComplete()
                return true
            }
            target = requested.get()
            if (target == requestedCount) {
                target = requested.addAndGet(-(requestedCount and Long.MAX_VALUE))
                if ((Long.MAX_VALUE and target) == 0L) {
                    return false
                }
                requestedCount = target and Long.MIN_VALUE
            }
        }
    }
}

/**
 * A continuation that is not an f_2 gets a fresh h_2(1, this); for an f_2 the loop swaps null for
 * the n_2.d marker, claims a held h_2 by compareAndSet, and throws on any value other than the
 * marker or a Throwable.
 */
fun <T> Continuation<T>.c(): kotlinx.coroutines.h_2<T> {
    if (this !is kotlinx.coroutines.internal.f_2<*>) {
        return kotlinx.coroutines.h_2(1, this)
    }
    val dispatched = this
    // take over the continuation cached in the dispatched continuation, if there is one
    var claimed: kotlinx.coroutines.h_2<T>? = null
    while (true) {
        val updater = kotlinx.coroutines.internal.f_2.z
        val state = updater.get(dispatched)
        val claimedMarker = kotlinx.coroutines.internal.n_2.d
        if (state == null) {
            updater.set(dispatched, claimedMarker)
            break
        }
        if (state is kotlinx.coroutines.h_2<*>) {
            var swapped = false
            while (true) {
                if (updater.compareAndSet(dispatched, state, claimedMarker)) {
                    swapped = true
                    break
                }
                if (updater.get(dispatched) !== state) {
                    break
                }
            }
            if (swapped) {
                @Suppress("UNCHECKED_CAST")
                claimed = state as kotlinx.coroutines.h_2<T>
                break
            }
            continue
        }
        if (state !== claimedMarker && state !is Throwable) {
            throw IllegalStateException("Inconsistent state $state")
        }
    }
    // A claimed h_2 whose state is a p_2 with non-null d gets n() called and is not reused;
    // otherwise its two fields are reset and it is returned, with h_2(2, this) as the fallback.
    if (claimed != null) {
        val stateUpdater = kotlinx.coroutines.h_2.y
        val contState = stateUpdater.get(claimed)
        var reusable = true
        if (contState is kotlinx.coroutines.p_2 && contState.d != null) {
            claimed.n()
            reusable = false
        } else {
            kotlinx.coroutines.h_2.x.set(claimed, 536870911)
            stateUpdater.set(claimed, kotlinx.coroutines.b.c)
        }
        if (reusable) {
            return claimed
        }
    }
    return kotlinx.coroutines.h_2(2, this)
}
