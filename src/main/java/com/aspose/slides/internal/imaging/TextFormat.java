/*
 * Holds the fields of a logical font record and turns them into font objects through FontFactory.
 * toFont, toLogFont and toStringFormat all build a FontRequest with buildFontData. They differ
 * only in the face name they pass and in whether a ManagedFont or a font descriptor comes back.
 * toFont alone may first swap a listed symbol font name for the sans-serif family name, depending
 * on the output precision byte. Each call builds a fresh request from the current field values, so
 * setters called before a conversion take effect.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.fonts.FontFactory;
import com.aspose.slides.internal.fontinfo.FontInfo.FontRequest;
import com.aspose.slides.ms.System.StringHelper;

/**
 * WindowsTextFormat
 */
public class TextFormat extends com.aspose.slides.internal.emf.EmfObject {
    /**
     * Spacing between characters, in logical units.
     */
    private short spacing;

    public final short getSpacing() {
        return spacing;
    }

    public final void setSpacing(short value) {
        spacing = value;
    }

    /**
     * Amount of space by which the cell size of a character must be reduced to account for the interaction (kerning) between it and the preceding character.
     */
    private short kerning;

    public final short getKerning() {
        return kerning;
    }

    public final void setKerning(short value) {
        kerning = value;
    }

    /**
     * Character width scaling factor.
     */
    private short scale;

    public final short getScale() {
        return scale;
    }

    public final void setScale(short value) {
        scale = value;
    }

    /**
     * Character baseline offset.
     */
    private short offset;

    public final short getOffset() {
        return offset;
    }

    public final void setOffset(short value) {
        offset = value;
    }

    /**
     * Character shift along the diagonal axis.
     */
    private short shift;

    public final short getShift() {
        return shift;
    }

    public final void setShift(short value) {
        shift = value;
    }

    /**
     * Font family.
     */
    private byte family;

    public final byte getFamily() {
        return family;
    }

    public final void setFamily(byte value) {
        family = value;
    }

    /**
     * Font pitch.
     */
    private byte pitch;

    public final byte getPitch() {
        return pitch;
    }

    public final void setPitch(byte value) {
        pitch = value;
    }

    /**
     * Font character set.
     */
    private byte charSet;

    public final byte getCharSet() {
        return charSet;
    }

    public final void setCharSet(byte value) {
        charSet = value;
    }

    /**
     * Output precision.
     */
    private byte outPrecision;

    public final byte getOutPrecision() {
        return outPrecision;
    }

    public final void setOutPrecision(byte value) {
        outPrecision = value;
    }

    /**
     * Clipping precision.
     */
    private byte clipPrecision;

    public final byte getClipPrecision() {
        return clipPrecision;
    }

    public final void setClipPrecision(byte value) {
        clipPrecision = value;
    }

    /**
     * Output quality.
     */
    private byte quality;

    public final byte getQuality() {
        return quality;
    }

    public final void setQuality(byte value) {
        quality = value;
    }

    /**
     * Font pitch and family.
     */
    private byte pitchAndFamily;

    public final byte getPitchAndFamily() {
        return pitchAndFamily;
    }

    public final void setPitchAndFamily(byte value) {
        pitchAndFamily = value;
    }

    /**
     * Bitwise flags.
     */
    private byte reserved;

    public final byte getReserved() {
        return reserved;
    }

    public final void setReserved(byte value) {
        reserved = value;
    }

    /**
     * Font name.
     */
    private String faceName;

    public final String getFaceName() {
        return faceName;
    }

    public final void setFaceName(String value) {
        faceName = value;
    }

    /**
     * Font PANOSE classification number.
     */
    private byte[] panose;

    public final byte[] getPanose() {
        return panose;
    }

    public final void setPanose(byte[] value) {
        panose = value;
    }

    /**
     * The seven face names that resolveSymbolFont recognizes. The array is shared by all instances
     * and is read only by that method.
     */
    private static String[] symbolFontNames =
            new String[]
                    {
                            "Wingdings",
                            "Webdings",
                            "Wingdings 2",
                            "Wingdings 3",
                            "Symbol",
                            "Marlett",
                            "MT Extra"
                    };

    /**
     * Replaces a known symbol font name with the sans-serif family name.
     */
    private static String resolveSymbolFont(String family) {
        // Scans the names in order and returns on the first match. Comparison goes through
        // StringHelper.equalsComparison with mode 3, so the exact matching rules come from that
        // helper. A name not in the list is returned unchanged.
        for (String symbolFontName : symbolFontNames) {
            if (StringHelper.equalsComparison(symbolFontName, family, (short) 3))
                return FontFamily.getSansSerif().getName4();
        }

        return family;
    }

    /**
     * Converts to MetaFont.
     */
    public final ManagedFont toFont(boolean forceSymbol) {
        String familyName = this.getFaceName();

        // When the output precision byte is 2, the face name is kept as is. For any other value, a
        // listed symbol name becomes the sans-serif family name. For example, a face name found in
        // symbolFontNames with precision 0 is replaced, while other names pass through.
        if (this.getOutPrecision() != 2)
            familyName = resolveSymbolFont(familyName);

        return toFontObject(familyName);
    }

    /**
     * Converts to MetaFont.
     */
    public final ManagedFont toLogFont() {
        // Uses the face name as stored, with no symbol-font substitution, unlike toFont.
        return toFontObject(this.getFaceName());
    }

    /**
     * Converts to MetaFont.
     */
    public final com.aspose.slides.internal.font3.FontFile toStringFormat() {
        // Builds the same request as toLogFont, but asks FontFactory for a descriptor instead of a
        // created font.
        return FontFactory.getFontDescriptor(buildFontData(this.getFaceName(), this));
    }

    private ManagedFont toFontObject(String familyName) {
        // Shared by toFont and toLogFont. The only difference between those two paths is the
        // family name passed in.
        return FontFactory.createFontFromDescriptor(buildFontData(familyName, this));
    }

    private static FontRequest buildFontData(String familyName, TextFormat logFont) {
        // A new FontRequest is filled on each call, so later changes to this object do not alter a
        // request already built.
        FontRequest fontData = new FontRequest();

        // The thirteen numeric fields are copied in declaration order, one to one, onto the
        // request fields named on the left. Reordering either side changes which font property
        // each stored byte or short drives.
        fontData.height = logFont.getSpacing();
        fontData.width = logFont.getKerning();
        fontData.escapement = logFont.getScale();
        fontData.orientation = logFont.getOffset();
        fontData.weight = logFont.getShift();
        fontData.italic = logFont.getFamily();
        fontData.underline = logFont.getPitch();
        fontData.strikeOut = logFont.getCharSet();
        fontData.charSet = logFont.getOutPrecision();
        fontData.outPrecision = logFont.getClipPrecision();
        fontData.clipPrecision = logFont.getQuality();
        fontData.quality = logFont.getPitchAndFamily();
        fontData.pitchAndFamily = logFont.getReserved();
        // The face name comes from the argument, not from getFaceName, which is what lets toFont
        // pass a substituted name.
        fontData.faceName = familyName;
        return fontData;
    }
}
