/*
 * Holds a key/value pair that follows the Map.Entry contract for equality and hashing. The key is
 * fixed at construction, while setValue replaces the value and returns the old one. equals,
 * hashCode and both formatters read the value through getValue, so an override of it is honored.
 * The kind field changes only which formatter toString calls, and both give the same text.
 */
package app.mapentry;

import java.util.Map;

import app.collection.KeyValuePair;

import org.apache.commons.collections.u_2;

public abstract class AbstractMapEntry implements Map.Entry, u_2, KeyValuePair
{
	public final Object key;
	public Object value;
	/**
	 * Set once by the subclass constructor; 0 makes toString use formatBuffered, and any other
	 * value makes it use format.
	 */
	public final int kind;


	public AbstractMapEntry(Object key, Object value, int kind)
	{
		this.kind = kind;
		{
			this.key = key;
			this.value = value;
		}
	}

	public final String format()
	{
		return getKey() + "=" + getValue();
	}

	public final String formatBuffered()
	{
		return new StringBuffer().append(getKey()).append('=').append(getValue()).toString();
	}

	/**
	 * Equal to any Map.Entry of any class whose key and value both match, with null matching only
	 * null; for key "a" and value null, another entry ("a", null) is equal.
	 */
	public final boolean equals(Object object)
	{
		Object key = this.key;
		int kind = this.kind;
		boolean bool = false;
		switch ( kind)
		{
			case 0:
			{
				if (object != this)
				{
					if (!(object instanceof Map.Entry)) {
						return bool;
					}
					Map.Entry entry = (Map.Entry)object;
					if ((key == null ? entry.getKey() != null : !key.equals(entry.getKey()))
							|| (getValue() == null ? entry.getValue() != null : !getValue().equals(entry.getValue()))) {
						return bool;
					}
				}
				return true;
			}
			default:
			{
				if (object != this)
				{
					if (!(object instanceof Map.Entry)) {
						return bool;
					}
					Map.Entry entry = (Map.Entry)object;
					if ((key == null ? entry.getKey() != null : !key.equals(entry.getKey()))
							|| (getValue() == null ? entry.getValue() != null : !getValue().equals(entry.getValue()))) {
						return bool;
					}
				}
				return true;
			}
		}
	}
	final public Object getKey()
	{
		return this.key;
	}

	public Object getValue()
	{
		int kind = this.kind;
		switch ( kind)
		{
			case 0:
				return this.value;
		}
		return this.value;
	}

	/**
	 * XOR of the key and value hash codes, each taken as 0 when null, so key "a" with value null
	 * hashes the same as "a".hashCode().
	 */
	public final int hashCode()
	{
		Object key = this.key;
		int kind = this.kind;
		int att = 0;
		switch ( kind)
		{
			case 0:
				int result = (key == null ? 0 : key.hashCode());
				return result ^(getValue() == null ? 0 : getValue().hashCode());
		}
		att = (key == null ? 0 : key.hashCode());
		att = att
			^(getValue() == null ? 0 : getValue().hashCode());
		return att;
	}

	public Object setValue(Object val)
	{
		int kind = this.kind;
		Object value = this.value;
		switch ( kind)
		{
			case 0:
				value = this.value;
				this.value = val;
				return value;
		}
		value = this.value;
		this.value = val;
		return value;
	}

	public final String toString()
	{
		switch ( this.kind)
		{
			case 0:
				return formatBuffered();
		}
		return format();
	}

}
