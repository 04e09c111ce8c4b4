/*
 * Concrete entry built from a key and value (kind 0) or copied from another entry (kind 1).
 */
package app.mapentry;

import java.util.Map;

public final class KeyValueMapEntry extends AbstractMapEntry
{


	public KeyValueMapEntry(Object key, Object value)
	{
		super(key, value, 0);
	}

	public KeyValueMapEntry(Map.Entry entry)
	{
		super(entry.getKey(), entry.getValue(), 1);
	}

}
