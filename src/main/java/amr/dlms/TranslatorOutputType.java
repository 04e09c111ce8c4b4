/*
 * Pairs the two output styles with the numbers 0 and 1 and converts a number back through a map
 * that each constant fills in its constructor.
 */
package amr.dlms;

import util.EnumLookup;

/**
 * Translator Output Type Values.
 *
 */
public enum TranslatorOutputType
{
    /**
     * Simple XML
    */
    SIMPLE_XML(0),

    /**
     * Standard XML
    */
    STANDARD_XML(1);
    private int intValue;
    private static java.util.HashMap<Integer, TranslatorOutputType> mappings;
    /**
     * The map must be created on first use: the constants run their constructors before an
     * initializer on mappings would run.
     */
    private static java.util.HashMap<Integer, TranslatorOutputType> getMappings()    {
        if (mappings == null)  {
            synchronized (TranslatorOutputType.class)  {
                if (mappings == null)   {
                    mappings = new java.util.HashMap<Integer, TranslatorOutputType>();
                }
            }
        }
        return mappings;
    }

    private TranslatorOutputType(int value)   {
        intValue = value;
        // HashMap.put replaces an existing key, so a repeated number would make forValue return
        // the later constant.
        getMappings().put(new Integer(value), this);
    }

    public int getValue()  {
        return intValue;
    }

    /**
     * Passes the number and the map to EnumLookup.find; 0 and 1 are the only registered keys.
     */
    public static TranslatorOutputType forValue(int value)   {
        return (TranslatorOutputType) EnumLookup.find(value, getMappings());
    }

}
