/*
 * Serves glyph data for a `PsFontData` by integer id. Each charstring entry is wrapped in a
 * `ByteSlice` on first request and kept in `glyphCache` for later calls. The default glyph comes
 * from the font info data.
 */
package com.aspose.slides.internal.font2;

public class GlyfFont extends OutlineSource {
	private PsFontData source;
	private StreamSource defaultGlyph;
	private com.aspose.slides.Collections.Generic.Dictionary<Integer, StreamSource> glyphCache;
	private com.aspose.slides.Collections.Generic.Dictionary<Integer, PsFontData.BinaryEntry> charStrings = null;

	public GlyfFont(PsFontData source, FontOptions options, FontTableSet environment) {
		super(null, options, environment);

		this.source = source;
		// The font info must be a `ByteArrayEntry`; any other entry type fails this cast during
		// construction.
		defaultGlyph = new ByteSlice(
				((PsFontData.ByteArrayEntry) source.getFontInfo()).getData());
		// The cache is presized to the number of charstrings, which is the most entries it can
		// ever hold.
		glyphCache = new com.aspose.slides.Collections.Generic.Dictionary<Integer, StreamSource>(
				source.getCharStrings().size());
		charStrings = source.getCharStrings();
	}

	@Override
	public StreamSource getDefaultGlyph() {
		return defaultGlyph;
	}

	@Override
	public StreamSource getGlyph(int id) {
		StreamSource[] outCachedGlyph = { null };
		boolean loadGlyph = !glyphCache.tryGetValue(id, outCachedGlyph);
		StreamSource glyph = outCachedGlyph[0];

		if (loadGlyph) {
			if (charStrings.containsKey(id)) {
				// Charstring entries must be `ShortEntry` instances here, or the cast throws.
				glyph = new ByteSlice(
						((PsFontData.ShortEntry) charStrings.get_Item(id))
								.getData());
				glyphCache.set_Item(id, glyph);
			} else {
				// Ids with no charstring are not cached, so a later call looks them up again and
				// again returns null.
				glyph = null;
			}
		}
		return glyph;
	}
}
