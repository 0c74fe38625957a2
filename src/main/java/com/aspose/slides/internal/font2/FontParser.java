/*
 * Turns a font face description into a parsed font object. load keeps the first face and seeds the
 * result with a GlyphLookup built from the description. readTables then opens a CFF stream reader
 * over that face's stream and replaces the result with FontParser2's output, disposing the reader
 * afterwards. Parse failures become FontParseException, except that a premature end of stream is
 * tolerated in settings mode 1.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.EndOfStreamException;

public class FontParser extends FontParserBase {
	private GlyphLookup font;
	private FontFace fontData;

	@Override
	public Font2 load(FontFaceInfo fontData) {
		try {
			// An empty faces array throws here, and that runtime exception is wrapped as a
			// FontParseException below.
			this.fontData = fontData.getFaces()[0];
			this.font = new GlyphLookup(fontData);
			this.readTables();
		} catch (EndOfStreamException eos) {
			// In mode 1 the exception is swallowed and load returns whatever font was set before
			// the stream ran out, which is the initial GlyphLookup if FontParser2 never finished.
			if (FontSettings.getInstance().getMode() != 1) {
				throw new FontParseException("Unexpected font parsing exception", eos);
			}
		} catch (FontException fe) {
			// Caught before RuntimeException so that font exceptions pass through without being
			// wrapped again.
			throw fe;
		} catch (RuntimeException e) {
			throw new FontParseException("Unexpected font parsing exception", e);
		}

		return this.font;
	}

	private void readTables() {
		CffStreamReader ctx = new CffStreamReader(this.fontData.getStream(), this.fontData.getStream().getLength());
		try {
			this.font = new FontParser2(ctx, this.font).parse();
		} finally {
			if (ctx != null) {
				ctx.dispose();
			}
		}
	}
}
