/*
 * Single-byte encoding for Type1 fonts, including the 14 standard base fonts. Construction builds
 * the code maps from the Encoding entry: absent, a bare name, or a dictionary with BaseEncoding
 * and Differences. finishEncoding always runs last. When the descriptor carries a font program, an
 * EmbeddedFontEncoding is kept and tried first for decoding while no Unicode mapping exists. A
 * standard font without a Widths array gets glyph advances from a substitute system font chosen
 * from its base font name.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.charsets.StandardCharacterSet;
import com.aspose.slides.internal.encodingtables.EncodingTable;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class StandardFontEncoding extends SingleByteFont {
    /**
     * <summary>The 14 standard base fonts by name.</summary>
     */
    protected static Dictionary<String, PdfName> standardFonts = new Dictionary<String, PdfName>();

    static {
        // Keys are matched against getBaseFontName in buildCharMap and getGlyphWidth. A name
        // outside this set, such as "Arial", gets no base encoding and no substitute widths.
        standardFonts.addItem("Courier", PdfName.courier());
        standardFonts.addItem("Courier-Bold", PdfName.courierBold());
        standardFonts.addItem("Courier-BoldOblique", PdfName.courierBoldOblique());
        standardFonts.addItem("Courier-Oblique", PdfName.courierOblique());
        standardFonts.addItem("Helvetica", PdfName.helvetica());
        standardFonts.addItem("Helvetica-Bold", PdfName.helveticaBold());
        standardFonts.addItem("Helvetica-BoldOblique", PdfName.helveticaBoldOblique());
        standardFonts.addItem("Helvetica-Oblique", PdfName.helveticaOblique());
        standardFonts.addItem("Symbol", PdfName.symbol());
        standardFonts.addItem("Times-Roman", PdfName.timesRoman());
        standardFonts.addItem("Times-Bold", PdfName.timesBold());
        standardFonts.addItem("Times-BoldItalic", PdfName.timesBoldItalic());
        standardFonts.addItem("Times-Italic", PdfName.timesItalic());
        standardFonts.addItem("ZapfDingbats", PdfName.zapfDingbats());
    }

    /**
     * The char map is built before the subtype is set, so it reflects whatever entries the new
     * property map already holds.
     */
    public StandardFontEncoding() {
        buildCharMap();
        properties.putOrRemove(PdfName.subtype(), PdfName.type1());
    }

    public StandardFontEncoding(AttributeMap fontDict) {
        super(fontDict);
        buildCharMap();

        ensureEncoding();

        // The embedded encoding shares this font's property map. An IOException from it, for
        // example when the descriptor is not a FontInfoImpl, leaves embeddedEncoding null.
        FontInfo descr = getFontInfo();
        if (descr != null && TypeCasts.isInstance2(descr, FontInfoImpl.class)
                && ((FontInfoImpl) descr).getFontProgram() != null) {
            try {
                embeddedEncoding = new EmbeddedFontEncoding(properties);
            } catch (IOException ex) {
                // The font program is ignored when it can't be read.
            }
        }
    }

    private EmbeddedFontEncoding embeddedEncoding;

    /**
     * this() has already built the char map before the base name and encoding name are set here.
     */
    public StandardFontEncoding(String name) {
        this();

        setBaseFontName(name);
        setCharacterSet(new StandardCharacterSet());

        setEncodingName(PdfName.standardEncoding());
    }

    /**
     * Fills the code map and reverse code map from the font's Encoding entry, then finalizes the
     * encoding. The first branch handles a missing entry, the second a bare encoding name and the
     * third an encoding dictionary.
     */
    private void buildCharMap() {
        EncodingTable srcEncoding = null;

        PdfObject encoding2 = resolve(properties.tryGetValue(PdfName.encoding()));
        if (encoding2 == null) {
            // Membership is tested with getBaseFontName, but the Symbol and ZapfDingbats
            // comparison uses the raw BaseFont entry.
            PdfName name = properties.getKeyValue(PdfName.baseFont());
            // Symbol and ZapfDingbats keep their own name as base encoding.
            if (standardFonts.containsKey(getBaseFontName())) {
                if (PdfName.symbol().equals(name) || PdfName.zapfDingbats().equals(name))
                    setBaseEncoding(name);
                else
                    setBaseEncoding(null);
            } else
                setBaseEncoding(null);

            // Read after setBaseEncoding so the table reflects the base encoding just chosen. Each
            // entry goes in both directions, code to value and value to code.
            srcEncoding = getSourceEncoding();
            if (srcEncoding != null) {
                Iterator iterator = srcEncoding.getEntries().iterator();
                try {
                    while (iterator.hasNext()) {
                        KeyValuePair entry = (KeyValuePair) iterator.next();
                        getCodeMap().put((Integer) entry.getKey(), (Integer) entry.getValue());
                        getReverseCodeMap().put((Integer) entry.getValue(), (Integer) entry.getKey());
                    }
                } finally {
                    // Release the iterator when it holds resources.
                    if (TypeCasts.canCast(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

        } else if (TypeCasts.isInstance2(encoding2, PdfName.class)) {
                        // A bare name becomes the base encoding, and no Differences are applied.
                        setBaseEncoding((PdfName)((encoding2 instanceof PdfName) ? encoding2 : null));
        } else if (TypeCasts.isInstance2(encoding2, AttributeMap.class)) {
            AttributeMap dict = (AttributeMap)((encoding2 instanceof AttributeMap) ? encoding2 : null);

            PdfObject baseEncoding = resolve(dict.tryGetValue(PdfName.baseEncoding()));
            if (baseEncoding == null) {
                setBaseEncoding(null);
            } else {
                setBaseEncoding((PdfName)((baseEncoding instanceof PdfName) ? baseEncoding : null));
            }

            // srcEncoding is still null on this branch, so the differences are applied with no
            // source table.
            applyDifferences(dict, srcEncoding);
        }

        // Runs on every branch, including an Encoding entry of another type that matched none of
        // the branches.
        finishEncoding();
    }

    @Override
    public String decodeText(byte[] bytes, int offset, int length) {
        // The embedded program is consulted only when no Unicode mapping exists. A null or empty
        // result falls back to the inherited decoder.
        if (embeddedEncoding != null && getUnicodeMapping() == null) {
            String text = embeddedEncoding.decodeText(bytes, offset, length);
            if (!StringHelper.isNullOrEmpty(text)) {
                return text;
            }
        }

        return super.decodeText(bytes, offset, length);
    }

    /**
     * Built on the first width lookup that needs it and reused for the rest of this font's
     * lifetime.
     */
    private com.aspose.slides.internal.drawingtext.FontMetrics2 substituteFont;

    /**
     * A standard font may leave out its Widths. Its codes then take the advance of their character
     * in the font that stands in for the base font: the part of the name before '-', with the
     * aliases used for drawing (Courier as Courier New), bold and italic from the name.
     */
    @Override
    public float getGlyphWidth(int code) {
        float width = super.getGlyphWidth(code);
        // A substitute is used only for a zero width, a code up to 255, a font without Widths and
        // a standard base font name. Any other case returns the inherited width.
        if (width != 0 || code > 255 || properties.getList(PdfName.getWidths()) != null
                || !standardFonts.containsKey(getBaseFontName()))
            return width;
        // The single byte is decoded to find the character whose substitute advance is measured.
        String text = decodeText(new byte[] { (byte) code }, 0, 1);
        if (StringHelper.isNullOrEmpty(text))
            return width;
        if (substituteFont == null) {
            String name = getBaseFontName();
            // "Helvetica-BoldOblique" gives family "Helvetica" with flags 1 | 2 = 3. "Courier"
            // gives "Courier" with flags 0.
            String family = name.indexOf('-') < 0 ? name : name.substring(0, name.indexOf('-'));
            int flags = (name.contains("Bold") ? 1 : 0) | (name.contains("Italic") || name.contains("Oblique") ? 2 : 0);
            // Created at size 1000, matching the 1000-unit glyph space that PDF widths use.
            substituteFont = com.aspose.slides.internal.font3.FontManager.getInstance().createFontInstance(family, 1000f,
                    flags, com.aspose.slides.internal.fontutil.SymbolFontUtil.mapFontAlias(family));
        }
        // Only the first decoded character is measured.
        return substituteFont.getCharWidth(text.charAt(0));
    }

    private void ensureEncoding() {
        if (getUnicodeMapping() == null) {
        }

        checkFont(getUnicodeMapping() == null);
    }

    private void checkFont(boolean standard) {
        FontInfo descr = getFontInfo();
        if (descr != null && TypeCasts.isInstance2(descr, FontInfoImpl.class)) {
        }
    }
}
