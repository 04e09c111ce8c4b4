/*
 * Single-method callback through which an Event is handed to a handler.
 */
package app.events;

public interface EventListener {
    void onEvent(Event event);
}
