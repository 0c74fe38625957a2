package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Kerning pairs keyed by the index of the first glyph; each entry maps the index of the second
 * glyph to its pair.
 */
public class KerningMap {
	private final Dictionary<Integer, Dictionary<Integer, KerningPair>> pairs = new Dictionary<Integer, Dictionary<Integer, KerningPair>>();

	/** The pairs that start with firstIndex, in pairs[0]; false when there are none. */
	public final boolean tryGetValue(int firstIndex, Dictionary[] result) {
		Dictionary<Integer, KerningPair>[] found = new Dictionary[1];
		boolean has = pairs.tryGetValue(firstIndex, found);
		result[0] = found[0];
		return has;
	}

	/** Adds the pair, or replaces the one with the same two glyphs. */
	public final void put(int firstIndex, KerningPair pair) {
		Dictionary<Integer, KerningPair>[] found = new Dictionary[1];
		if (!pairs.tryGetValue(firstIndex, found)) {
			found[0] = new Dictionary<Integer, KerningPair>();
			pairs.set_Item(firstIndex, found[0]);
		}
		found[0].set_Item(pair.secondIndex, pair);
	}

	/** The number of first glyphs that have pairs. */
	public final int size() {
		return pairs.size();
	}
}
