/*
 * Names the values 0, 1 and 2 and converts between them through a map that each constant fills in
 * its own constructor.
 */
package amr.dlms;

import util.EnumLookup;

public enum  Service {

    OTHER(0),
    PDU_SIZE(1),
    UNSUPPORTED(2);
    private int intValue;
    private static java.util.HashMap<Integer, Service> mappings;
    /**
     * The map is created on first use, because the constants are built before an initializer on
     * this field could run.
     */
    private static java.util.HashMap<Integer, Service> getMappings()    {
        if (mappings == null)  {
            synchronized (Service.class)  {
                if (mappings == null)   {
                    mappings = new java.util.HashMap<Integer, Service>();
                }
            }
        }
        return mappings;
    }
    private Service(int value)   {
        intValue = value;
        getMappings().put(new Integer(value), this);
    }

    public int getValue()  {
        return intValue;
    }

    /**
     * Looks the number up in the map filled by the constructors, where 0 to 2 are the registered
     * keys.
     */
    public static Service forValue(int value)   {
        return (Service) EnumLookup.find(value, getMappings());
    }

}
