/*
 * Single-byte encoding that the no-argument constructor tags as TrueType. The encoding is loaded
 * with the same three-way scheme as StandardFontEncoding, but a missing Encoding always gives no
 * base encoding. Text is decoded byte by byte, falling back to two-byte codes. Widths that are
 * zero or negative are replaced by a fixed 250 that is stored per code. The dictionary constructor
 * also makes sure a font descriptor exists.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.encodingtables.EncodingTable;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

public class WidthCachingEncoding extends SingleByteFont {
    public WidthCachingEncoding() {
        loadEncoding2();
        properties.putOrRemove(PdfName.subtype(), PdfName.trueType());
    }

    public WidthCachingEncoding(AttributeMap fontDict) {
        super(fontDict);
        loadEncoding2();
        initDefaultFont();
    }

    /**
     * Unlike the standard-font loader, the base font name plays no part here. Without an Encoding
     * entry, the base encoding is always cleared before the source table is copied.
     */
    private void loadEncoding2() {
        EncodingTable srcEncoding = null;

        PdfObject encoding2 = resolve(properties.tryGetValue(PdfName.encoding()));
        if (encoding2 == null) {
            setBaseEncoding(null);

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
            do_setBaseEncodingFromName(encoding2);
        } else if (TypeCasts.isInstance2(encoding2, AttributeMap.class)) {
            AttributeMap dict = (AttributeMap) ((encoding2 instanceof AttributeMap) ? encoding2 : null);

            PdfObject baseEncoding = resolve(dict.tryGetValue(PdfName.baseEncoding()));
            if (baseEncoding == null) {
                setBaseEncoding(null);
            } else {
                setBaseEncoding((PdfName) ((baseEncoding instanceof PdfName) ? baseEncoding : null));
            }

            // srcEncoding is null here, so the differences are applied with no source table.
            applyDifferences(dict, srcEncoding);
        }

        finishEncoding();
    }

    private void do_setBaseEncodingFromName(PdfObject encoding2) {
        setBaseEncoding((PdfName) ((encoding2 instanceof PdfName) ? encoding2 : null));
    }

    /**
     * Gives fonts without a descriptor an empty FontInfoImpl, whose numeric getters then read 0.
     */
    private void initDefaultFont() {
        if (getFontInfo() == null) {
            setFontInfo(new FontInfoImpl());
        }
    }

    @Override
    public String decodeText(byte[] bytes, int offset, int length) {
        // decodedText starts empty, so the loop always runs. Undecodable bytes add nothing to the
        // result.
        int i = offset;

        MutableString result = new MutableString();
        String decodedText = StringHelper.EMPTY;

        if (StringHelper.isNullOrEmpty(decodedText)) {
            while (i < offset + length) {
                // Try a single-byte code first, then a two-byte code.
                String decodedChar = decodeChar(bytes, i, 1);

                // For bytes 41 81 42 at offset 0 with length 3, byte 41 decodes alone. If 81 fails
                // alone, 81 42 is tried as a pair and both bytes are consumed. A failing final
                // byte gets no pair attempt.
                if (decodedChar == null && i < offset + length - 1) {
                    decodedChar = decodeChar(bytes, i, 2);

                    // The second byte is skipped even when the two-byte decode also fails.
                    i++;
                }

                if (decodedChar != null) {
                    result.appendString(decodedChar);
                }

                i++;
            }

            decodedText = result.toString();
        }

        return decodedText;
    }

    /**
     * Holds only the fallback value, so each cached entry equals 250.
     */
    private Dictionary<Integer, Float> widthCache2 = new Dictionary<Integer, Float>();

    @Override
    public float getCharWidth(int code) {
        float res = super.getCharWidth(code);
        // For example, code 65 with inherited width 0 returns 250 and stores it. A positive width
        // is returned as is and never cached.
        if (res <= 0) {
            if (widthCache2.containsKey(code)) {
                res = widthCache2.get_Item(code);
            } else {
                res = 250.0f;
                widthCache2.addItem(code, res);
            }
        }

        return res;
    }

}
