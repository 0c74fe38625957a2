/*
 * Wraps a Type0 font dictionary and forwards text measurement to a font built from its first
 * DescendantFonts entry. The dictionary constructor reads that entry through the cached lookup and
 * builds the delegate with FontFactory. Width, ascent and line-height calls then all go to that
 * delegate.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.ValueList;

public class DelegatingEncoding extends SingleByteFont {
    public DelegatingEncoding() {
        properties.putOrRemove(PdfName.subtype(), PdfName.type0());
    }

    public DelegatingEncoding(AttributeMap fontDict) {
        super(fontDict);
        // The descendant list is looked up once and stored in cachedFont. Only its first element
        // is used.
        ValueList descendants = getCachedFont();
        fontData = descendants != null ? (AttributeMap) descendants.get(0) : null;
        if (fontData != null) {
            try {
                // If FontFactory throws a RuntimeException, delegate stays null. The forwarding
                // methods below need a built delegate.
                delegate = FontFactory.createFont(fontData);
            } 
            catch (RuntimeException ex) {
                // Bad font data leaves the delegate unset.
            }
            

        }

    }

    private AttributeMap fontData;

    private PdfFont delegate;

    @Override
    public float getCharWidth(byte[] bytes, int offset, int length) {
        return delegate.getCharWidth(bytes, offset, length);
    }

    @Override
    public float getCharWidth(int code) {
        return delegate.getCharWidth(code);
    }

    @Override
    public float getAscent(byte[] line, int sourceIdx, int length) {
        return delegate.getAscent(line, sourceIdx, length);
    }

    @Override
    public float getLineHeight() {
        return delegate.getLineHeight();
    }

    private ValueList cachedFont;

    /**
     * A null result is not stored, so a dictionary without DescendantFonts is looked up again on
     * each call.
     */
    private ValueList getCachedFont() {
        if (cachedFont == null) {
            cachedFont = (ValueList) properties.getRaw(PdfName.descendantFonts());
        }

        return cachedFont;
    }
}
