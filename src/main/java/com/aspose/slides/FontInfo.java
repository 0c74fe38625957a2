/*
 * Snapshots, at construction, the text properties one Point2 part carries (font-run presence,
 * encoding code, whether its cap type is 1, and whether its character is a symbol) together with a
 * FontFaceCandidate. The getters return these stored values, while supportsFontFeature and
 * isSpecialCase read fontWrapper on each call, so they need an instance built by the first
 * constructor, which rejects a null wrapper.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.CharClass;

class FontInfo {
    private FontFaceCandidate fontWrapper;
    private final boolean vertical;
    private final boolean capTypeOne;
    private final boolean symbolFont;
    private final boolean hasFontRun;
    private final byte encodingCode;
    private final char charsetCode;

    public FontInfo(Point2 part, FontFaceCandidate fontWrapper, boolean vertical) {
        if (fontWrapper == null)
            throw new ArgumentNullException("fontWrapper");
        this.fontWrapper = fontWrapper;
        this.vertical = vertical;
        // True only when the part's font reference holds a font and the part also reports its font
        // as enabled.
        this.hasFontRun = part.getFontReference().font != null && part.isFontEnabled();
        this.encodingCode = part.getEncodingCode();
        this.capTypeOne = part.getPortion().getPortionFormat().getTextCapType() == 1;
        this.charsetCode = part.getCharacter();
        // Decided from the part's character alone, not from the font.
        this.symbolFont = CharClass.isSymbol(charsetCode);
    }

    /**
     * Leaves fontWrapper unset, so only the stored-value getters apply to instances built here.
     */
    public FontInfo(Point2 part, boolean vertical) {
        this.vertical = vertical;
        this.hasFontRun = part.getFontReference().font != null && part.isFontEnabled();
        this.encodingCode = part.getEncodingCode();
        this.capTypeOne = part.getPortion().getPortionFormat().getTextCapType() == 1;
        this.charsetCode = part.getCharacter();
        this.symbolFont = CharClass.isSymbol(charsetCode);
    }

    public final boolean isVertical() {
        return vertical;
    }

    public final boolean isCapTypeOne() {
        return capTypeOne;
    }

    public final boolean isSymbolFont() {
        return symbolFont;
    }

    public final boolean supportsFontFeature() {
        return fontWrapper.getFontDescriptor().getFontFile().supportsFeature();
    }

    public final boolean isSpecialCase() {
        // True only for a style of exactly -78.
        return fontWrapper.getStyle() == -78;
    }

    public final byte getEncodingCode() {
        return encodingCode;
    }

    public final boolean getHasFontRun() {
        return hasFontRun;
    }
}
