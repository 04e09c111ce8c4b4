/*
 * Wraps another Map.Entry and forwards every read, write, equality, hash and string call to it, so
 * setValue changes the wrapped entry itself. Subclasses supply the kind, which only decides the
 * exception type for a null entry; in every method both branches do the same thing.
 */
package app.mapentry;

import java.util.Map;

import app.collection.KeyValuePair;

import org.apache.commons.collections.u_2;

public abstract class MapEntryWrapper implements Map.Entry, u_2, KeyValuePair
{
	public final Map.Entry entry;
	public final int kind;


	public MapEntryWrapper(Map.Entry entry, int kind)
	{
		this.kind = kind;
		// A null entry is rejected before the field is set: kind 1 throws NullPointerException,
		// and any other kind throws IllegalArgumentException.
		if (kind != 1)
		{
			if (entry == null) {
				throw new IllegalArgumentException("Map Entry must not be null");
			}

			this.entry = entry;
			return;
		}
		if (entry == null) {
			throw new NullPointerException("Map Entry must not be null.");
		}

		this.entry = entry;
	}

	/**
	 * Apart from the identity check, the result is the wrapped entry's own answer, so a wrapper
	 * compares equal to the entry it wraps.
	 */
	public final boolean equals(Object object)
	{
		int kind = this.kind;
		boolean result = true;
		Map.Entry entry = this.entry;
		switch ( kind)
		{
			case 0:
				if (object == this) {
					return true;
				}
				return entry.equals(object);
		}
		if (object == this) {
			return true;
		}
		result = entry.equals(object);
		return result;
	}
	final public Object getKey()
	{
		int kind = this.kind;
		Map.Entry entry = this.entry;
		switch ( kind)
		{
			case 0:
				return entry.getKey();
		}
		return entry.getKey();
	}

	final public Object getValue()
	{
		int kind = this.kind;
		Map.Entry entry = this.entry;
		switch ( kind)
		{
			case 0:
				return entry.getValue();
		}
		return entry.getValue();
	}

	public final int hashCode()
	{
		int kind = this.kind;
		Map.Entry entry = this.entry;
		switch ( kind)
		{
			case 0:
				return entry.hashCode();
		}
		return entry.hashCode();
	}

	public Object setValue(Object value1)
	{
		int kind = this.kind;
		Map.Entry entry = this.entry;
		switch ( kind)
		{
			case 0:
				return entry.setValue(value1);
		}
		return entry.setValue(value1);
	}

	public final String toString()
	{
		int kind = this.kind;
		Map.Entry entry = this.entry;
		switch ( kind)
		{
			case 0:
				return entry.toString();
		}
		return entry.toString();
	}

}
