/*
 * Maps the protocol numbers 0, 1 and 30 to named reasons and back. Each constant records itself in
 * a shared map as it is built, and forValue reads that map through EnumLookup.
 */
package amr.dlms;

import util.EnumLookup;

enum ReleaseResponseReason {

    NORMAL(0),
    NOT_FINISHED(1),
    USER_DEFINED(30);
    private int intValue;
    private static java.util.HashMap<Integer, ReleaseResponseReason> mappings;
    /**
     * The map is created lazily because enum constants are constructed before the enum's other
     * static fields are initialized; an initializer on mappings would not yet have run when a
     * constructor needs the map.
     */
    private static java.util.HashMap<Integer, ReleaseResponseReason> getMappings()    {
        if (mappings == null)  {
            synchronized (ReleaseResponseReason.class)  {
                if (mappings == null)   {
                    mappings = new java.util.HashMap<Integer, ReleaseResponseReason>();
                }
            }
        }
        return mappings;
    }

    private ReleaseResponseReason(int value)   {
        intValue = value;
        // The values need not be contiguous: 30 follows 1. A repeated value would replace the
        // earlier constant in the map.
        getMappings().put(new Integer(value), this);
    }

    public int getValue()  {
        return intValue;
    }

    public static ReleaseResponseReason forValue(int value)   {
        return (ReleaseResponseReason) EnumLookup.find(value, getMappings());
    }
}
