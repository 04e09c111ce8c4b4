/*
 * Holds one event source; Adapter2's set constructor maps each holder to it.
 */
package app.font;

import app.events.Event;

public final class FontSourceHolder {
    public final Event source;
    
    public FontSourceHolder(Event source) {
        this.source = source;
    }
} // public class FontSourceHolder
