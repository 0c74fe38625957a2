package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.drawing2.IntPoint2;

/**
 * The mark attachment data of a font's GPOS mark-to-base lookups: for each mark glyph its anchor
 * per mark class, and for each base glyph its anchor per mark class.
 */
public class ParserState {
	private Dictionary<Long, Dictionary<Integer, IntPoint2>> baseMarks = new Dictionary<Long, Dictionary<Integer, IntPoint2>>();
	private Dictionary<Long, Dictionary<Integer, IntPoint2>> ligatureMarks = new Dictionary<Long, Dictionary<Integer, IntPoint2>>();

	/** The anchors of the mark glyphs, keyed by glyph, then by mark class. */
	public final Dictionary<Long, Dictionary<Integer, IntPoint2>> getBaseMarks() {
		return baseMarks;
	}

	public final void setBaseMarks(Dictionary<Long, Dictionary<Integer, IntPoint2>> value) {
		baseMarks = value;
	}

	/** The anchors of the base glyphs, keyed by glyph, then by mark class. */
	public final Dictionary<Long, Dictionary<Integer, IntPoint2>> getLigatureMarks() {
		return ligatureMarks;
	}

	public final void setLigatureMarks(Dictionary<Long, Dictionary<Integer, IntPoint2>> value) {
		ligatureMarks = value;
	}

	/** Adds the glyphs of other that this state does not have yet; the first lookup wins. */
	public final void addAll(ParserState other) {
		if (other == null) {
			return;
		}
		merge(baseMarks, other.baseMarks);
		merge(ligatureMarks, other.ligatureMarks);
	}

	private static void merge(Dictionary<Long, Dictionary<Integer, IntPoint2>> target, Dictionary<Long, Dictionary<Integer, IntPoint2>> source) {
		for (KeyValuePair<Long, Dictionary<Integer, IntPoint2>> entry : source) {
			if (!target.containsKey(entry.getKey())) {
				target.set_Item(entry.getKey(), entry.getValue());
			}
		}
	}
}
