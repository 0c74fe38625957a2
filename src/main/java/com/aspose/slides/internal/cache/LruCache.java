/*
 * Caches values in a dictionary of entries that each carry a last-use tick count from
 * DateTime.now(), and evicts the entry with the smallest count when the cache overflows. put adds
 * or refreshes an entry, and tryGet refreshes the entry it finds; both then call evictIfFull,
 * which subclasses may override to apply their own limit. Each eviction scans all entries through
 * findOldestKey.
 */
package com.aspose.slides.internal.cache;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DateTime;

public class LruCache<TKey, TValue> 
{

	private Class keyClass;

	private Class<TValue> valueClass;

	protected final Storage storage;
	private final int maxSize;
	
	public LruCache(Class keyClass, Class<TValue> valueClass) {
		this(keyClass, valueClass, Integer.MAX_VALUE, new Storage());
	}

	public LruCache(Class keyClass, Class<TValue> valueClass, int maxSize) {
		this(keyClass, valueClass, maxSize, new Storage());
	}

	public LruCache(Class keyClass, Class<TValue> valueClass, int maxSize, IGenericEqualityComparer<TKey> keyComparer) {
		this(keyClass, valueClass, maxSize, new Storage(keyComparer));
	}

	/**
	 * All public constructors end here; maxSize must be at least 1, and 0 or a negative value
	 * throws ArgumentException before storage is assigned.
	 */
	protected LruCache(Class keyClass, Class<TValue> valueClass, int maxSize, Storage storage) {
		this.keyClass = keyClass;
		this.valueClass = valueClass;

		if (maxSize <= 0) {
			throw new ArgumentException("maxSize");
		}
		this.maxSize = maxSize;
		this.storage = storage;
	}

	/**
	 * Returns the hit through value[0], so callers pass an array of length at least one. On a
	 * miss, value[0] holds the default for valueClass and the result is false. A hit counts as a
	 * use.
	 */
	public final boolean tryGet(TKey key, TValue[] value) {
		value[0] = (TValue) TypeCasts.createDefaultOrNull(valueClass);
		if (!containsKey(key)) {
			return false;
		}
		value[0] = readValue(key);
		return true;
	}

	public final boolean containsKey(TKey key) {
		return storage.containsKey(key);
	}

	/**
	 * The current ticks are stamped before evictIfFull runs, so the read key counts as the latest
	 * use when a victim is chosen. The entry is looked up again after eviction. A missing key
	 * throws KeyNotFoundException.
	 */
	private TValue readValue(TKey key) {
		if (storage.containsKey(key)) {
			((Entry<TValue>) storage.get_Item(key)).setTimestamp(DateTime.now().getTicks());
			evictIfFull();
			return ((Entry<TValue>) storage.get_Item(key)).getValue();
		} else {
			throw new KeyNotFoundException();
		}
	}

	/**
	 * An existing key gets the new value and a fresh timestamp without changing the count; a new
	 * key gets an Entry stamped in its constructor. With maxSize 2, the sequence put a, put b,
	 * tryGet a, put c leaves a and c, because the read gave a a newer timestamp than b.
	 */
	public final void put(TKey key, TValue value) {
		if (storage.containsKey(key)) {
			((Entry<TValue>) storage.get_Item(key)).setTimestamp(DateTime.now().getTicks());
			((Entry<TValue>) storage.get_Item(key)).setValue(value);
		} else {
			storage.addItem(key, new Entry(value));
		}
		evictIfFull();
	}

	public final int size() {
		return storage.size();
	}

	public final Dictionary<TKey, TValue> toDictionary() {
		Dictionary<TKey, TValue> dict = new Dictionary(storage.size());
		for(KeyValuePair<TKey, Entry<TValue>> pair : (Iterable<KeyValuePair<TKey, Entry<TValue>>>) storage)
		{
			dict.addItem(pair.getKey(), pair.getValue().getValue());
		}
		
		return dict;
	}

	public final void clear() {
		storage.clear();
	}

	/**
	 * Evicts once when the count has exceeded maxSize. After a put, at most maxSize entries
	 * remain; for maxSize 3, the fourth new key leaves 3.
	 */
	protected void evictIfFull() {
		if (storage.size() <= maxSize) {
			return;
		}

		if (storage.size() > 0) {
			evictOldest();
		}
	}

	protected final void evictOldest() {
		Object oldestKey = findOldestKey();
		storage.removeItemByKey(oldestKey);
	}

	/**
	 * Linear scan for the smallest timestamp; the strict less-than keeps the first entry met on
	 * ties. With timestamps 30, 10, 20, the key stamped 10 is returned. An entry must beat
	 * Long.MAX_VALUE to be chosen, which is what the check below tests.
	 */
	private TKey findOldestKey() {
		Debug.assertTrue(storage.size() > 0);

		Object oldestKey = TypeCasts.createDefaultOrNull(keyClass);
		long oldestEntryTimestamp = Long.MAX_VALUE;

		for (KeyValuePair<TKey, Entry<TValue>> pair : (Iterable<KeyValuePair<TKey, Entry<TValue>>>) storage) {
			if (pair.getValue().getTimestamp() < oldestEntryTimestamp) {
				oldestEntryTimestamp = pair.getValue().getTimestamp();
				oldestKey = pair.getKey();
			}
		}

		if (oldestEntryTimestamp == Long.MAX_VALUE) {
			throw new InvalidOperationException("Unable to find the oldest entry key in non-empty storage.");
		}

		return (TKey) oldestKey;
	}

	protected static class Storage<TKey> extends Dictionary<TKey, Entry> {

		public Storage() {
			super();
		}

		public Storage(IGenericEqualityComparer<TKey> keyComparer) {
			super(keyComparer);
		}
	}

	protected  static final class Entry<TValue> {

		private TValue value;

		private long timestamp;

		public Entry(TValue value) {
			this.value = value;
			this.timestamp = DateTime.now().getTicks();
		}

		public final long getTimestamp() {
			return timestamp;
		}

		public final void setTimestamp(long value) {
			timestamp = value;
		}

		public final TValue getValue() {
			return value;
		}

		public final void setValue(TValue value) {
			this.value = value;
		}
	}
}
