/*
 * Replaces the entry-count limit of LruCache with a weight limit: after each put or read, the
 * oldest entries are evicted until the summed weights fit within maxWeight.
 */
package com.aspose.slides.internal.cache;

import com.aspose.slides.Collections.Generic.KeyValuePair;

import java.util.Iterator;

public class WeightedCache<TKey, TValue extends WeightedValue> extends
		LruCache<TKey, TValue> {

	private final long maxWeight;

	public WeightedCache(Class<TKey> keyClass, Class<TValue> entryClass,
			long maxWeight) {
		super(keyClass, entryClass, java.lang.Integer.MAX_VALUE);

		this.maxWeight = maxWeight;
	}

	@Override
	protected void evictIfFull() {
		
		// At least one entry is kept, so a single value heavier than maxWeight stays cached.
		while (maxWeight < getTotalWeight() && size() > 1) {
			evictOldest();
		}
	}

	public final long getTotalWeight() {
		long totalWeight = 0;

		Iterator<KeyValuePair<TKey, Entry<TValue>>> itr = storage.iterator();
		while (itr.hasNext()) {
			totalWeight += itr.next().getValue().getValue().getWeight();
		}
		
		return totalWeight;
	}

}
