/*
 * Creates at most one event handler per origin string and keeps each one in a concurrent map keyed
 * by origin. createHandler is synchronized, so the check for an existing entry and the put happen
 * as one step. Origins already mapped, and origins other than "fiam", "crash" and "clx", yield
 * null. A newly made handler yields a BillRowBinding tied to this registry and the origin.
 */
package app.registry;

import com.google.android.gms.internal.mlkit_common.r_2;

import databinding.BillRowBinding;

import events.EventCallback;

import inappmessaging.InAppMessagingHandler;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.beanutils.c_2;

import origins.Origins;

public final class HandlerRegistry implements HandlerFactory {
    public static volatile HandlerRegistry instance;
    public final com.google.mlkit.common.sdkinternal.b sdkInternal;
    public final ConcurrentHashMap handlers;

    public HandlerRegistry(com.google.mlkit.common.sdkinternal.b service) {
        c_2.i(service);
        this.sdkInternal = service;
        this.handlers = new ConcurrentHashMap();
    }

    public final synchronized BillRowBinding createHandler(String str, EventCallback eventCallback) {
        Object handler;
        // Excluded origins never get a handler.
        if (!Origins.excluded.contains(str)) {
            // Only one handler per origin.
            if (!str.isEmpty() && handlers.containsKey(str) && handlers.get(str) != null) {
                return null;
            }

            // An empty origin also reaches this point, matches none of the names below and so gets
            // null.
            if ("fiam".equals(str)) {
                handler = new InAppMessagingHandler(this.sdkInternal, eventCallback);
            } else if ("crash".equals(str) || "clx".equals(str)) {
                handler = new r_2(this.sdkInternal, eventCallback);
            } else {
                handler = null;
            }

            if (handler != null) {
                handlers.put(str, handler);
                return new BillRowBinding(this, str, 1);
            }
            return null;
        }
        return null;
    }
}
