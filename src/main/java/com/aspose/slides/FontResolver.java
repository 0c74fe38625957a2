/*
 * Holds one font entry (its index, data, optional ids and an alternate-font switch) and decides
 * which font data to render with. A caller-set fallback is considered first according to mode,
 * then a substitute, then the original data.
 */
package com.aspose.slides;

class FontResolver {

	private final FontCollection fontRegistry;
	private final int fontIndex;
	private final IFontData fontData;
	private final com.aspose.slides.ms.System.Nullable<Integer> ids = new com.aspose.slides.ms.System.Nullable<Integer>();

	private IFontData substituteFont;
	private boolean useAltFont;

	private IFontData fallbackFont;
	// 1: always use the fallback font; 0: use it only when the default fonts lack glyphs for the font
	private int mode = 1;

	public FontResolver(
		final FontCollection fontRegistry,
		final int fontIndex,
		final IFontData fontData,
		final com.aspose.slides.ms.System.Nullable<Integer> ids,
		final boolean useAltFont) {
		this.fontRegistry = fontRegistry;
		this.fontIndex = fontIndex;
		this.fontData = fontData;
		ids.copyTo(this.ids);
		this.useAltFont = useAltFont;
	}

	public final int getFontIndex() {
		return this.fontIndex;
	}

	/**
	 * A fallback is checked first, then the substitute, then the original data. In mode 0 the
	 * fallback is used only when default fonts exist and their entry for this font lacks glyphs;
	 * that path casts fontData to FontData. Any mode other than 0 or 1 skips the fallback
	 * entirely.
	 */
	public final IFontData resolveFont() {

		if (this.hasFallbackFont()) {

			if (this.mode == 1) {
				return this.fallbackFont;
			} else if (this.mode == 0) {
				if (this.fontRegistry.getDefaultFonts() != null) {
					if (!this.fontRegistry.getDefaultFonts().findByFont((FontData)this.fontData).hasGlyphs()) {
						return this.fallbackFont;
					}
				}
			}

		}

		if (this.hasSubstituteFont()) {
			return this.substituteFont;
		}

		return this.fontData;
	}

	public final com.aspose.slides.ms.System.Nullable<Integer> getIds() {
		return this.ids;
	}

	public final boolean hasSubstituteFont() {
		return this.substituteFont != null;
	}

	public final boolean hasFallbackFont() {
		return this.fallbackFont != null;
	}

	public final void setSubstituteFont(final IFontData substituteFont) {
		this.substituteFont = substituteFont;
	}

	public final void setFallbackFont(final IFontData fallbackFont) {
		this.fallbackFont = fallbackFont;
	}

	public final void setMode(final int mode) {
		this.mode = mode;
	}

	/**
	 * After clearing, resolveFont returns either the fallback or the original data.
	 */
	public final void clearSubstituteFont() {
		this.substituteFont = null;
	}

	/**
	 * True when the font name starts with the literal "+m".
	 */
	public final boolean isMinorFont() {
		return com.aspose.slides.ms.System.StringHelper.startsWith(this.fontData.getFontName(), "+m");
	}

	public final boolean getUseAltFont() {
		return this.useAltFont;
	}

	public final void setUseAltFont(final boolean value) {
		this.useAltFont = value;
	}
}
