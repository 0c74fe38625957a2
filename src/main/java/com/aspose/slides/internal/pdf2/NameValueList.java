/*
 * Keeps an ordered list of string keys with int values, matched without regard to case by
 * upper-casing both sides. Lookups scan the list and take the first matching entry. add appends
 * without checking for an existing key, while setValue updates the first match or appends a new
 * entry.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class NameValueList {
	private List<Entry> entries = new List<Entry>();

	public final void add(String key, int value) {
		addEntry(new Entry(key, value));
	}


	/**
	 * Pairs a key with a mutable int value and caches the hash of the upper-cased key in keyHash.
	 */
	private static class Entry {
		private int value;
		private final String key;


		public Entry(String key, int value) {
			this.value = value;
			this.key = key;
			keyHash = StringHelper.toUpper(this.key).hashCode();
		}

		public final String getKey() {
			return key;
		}

		public final int getIntValue() {
			return value;
		}

		public final void setIntValue(int value) {
			this.value = value;
		}

		/**
		 * The -1 initializer runs before the constructor body, which then overwrites it; hashCode
		 * recomputes only while the field reads -1.
		 */
		private int keyHash = -1;

		/**
		 * Compares the upper-cased keys, checking their hash codes first.
		 */
		public final boolean matchesKey(String key) {
			String upperKey = StringHelper.toUpper(key);
			return hashCode() == upperKey.hashCode() && StringHelper.toUpper(getKey()).equals(upperKey);
		}

		@Override 
		public boolean equals(Object obj) {
			Entry entry = TypeCasts.cast(obj, Entry.class);

			if (ObjectUtil.areSame(null, entry)) return false;

			if (ObjectUtil.areSame(this, entry)) return true;

			// Only the cached hashes are compared, so entries keyed "abc" and "ABC" compare equal.
			return hashCode() == entry.hashCode();

		}

		@Override
		public int hashCode() {
			if (keyHash == -1)
				keyHash = StringHelper.toUpper(getKey()).hashCode();

			return keyHash;
		}
	}

	public final boolean containsKey(String key)

	{
		return findEntry(key) != null;
	}

	private void addEntry(Entry item)

	{
		entries.addItem(item);
	}

	private void addOrUpdate(String key, int value)

	{
		final Entry entry = findEntry(key);

		if (entry == null) {
			add(key, value);
		} else {
			entry.setIntValue(value);
		}
	}

	private Entry findEntry(String key)

	{
		Iterator<Entry> iterator = entries.iterator();
		try {
			while (iterator.hasNext()) {
				Entry e = iterator.next();
				if (e.matchesKey(key)) {
					return e;
				}
			}
			return null;
		} finally {
			// Disposes the iterator when it implements IDisposable, on both the found and
			// not-found paths.
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	public final int getValue(String key)

	{
		// The key must be present: with no match findEntry returns null and the call on it throws
		// NullPointerException.
		return (findEntry(key)).getIntValue();
	}

	public final void setValue(String key, int value)

	{
		addOrUpdate(key, value);
	}
}
