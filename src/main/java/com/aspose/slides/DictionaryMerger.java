package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * Copies the entries of one file dictionary (path to content) into another.
 */
final class DictionaryMerger {
	private DictionaryMerger() {
	}

	/**
	 * A key already in target takes the value from source. A null source, or a source that is the
	 * target itself, changes nothing.
	 */
	static <TKey, TValue> void merge(Dictionary<TKey, TValue> source, Dictionary<TKey, TValue> target) {
		if (source == null || source == target)
			return;
		for (KeyValuePair<TKey, TValue> entry : source)
			target.set_Item(entry.getKey(), entry.getValue());
	}
}
