/*
 * Decodes text for a simple font that carries its own font program in the descriptor's FontFile
 * stream. The constructor reads those bytes and parses them with Font2 as a check. It throws
 * IOException when the descriptor is absent, is not a FontInfoImpl or has no FontFile. Decoding
 * goes through the inherited decodeRaw only when the descriptor has no encoding name; otherwise
 * the result is null. StandardFontEncoding catches that exception and keeps going.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.internal.font2.FontFaceInfo;
import com.aspose.slides.internal.font2.FontException;
import com.aspose.slides.internal.font2.GlyphLookup;
import com.aspose.slides.internal.font2.ByteSlice;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdfobjects.PdfObjectWrapper;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class EmbeddedFontEncoding extends SingleByteFont {
    public EmbeddedFontEncoding(AttributeMap fontDict) {
        super(fontDict);
        buildCharMap();
    }

    /**
     * Returns decodeEmbedded's result unchanged. Callers must treat null as "not decoded here".
     */
    @Override
    public String decodeText(byte[] bytes, int offset, int length) {
        String text = decodeEmbedded(bytes, offset, length);

        if (text == null) {
            return null;
        } else {
            return text;
        }
    }

    private String decodeEmbedded(byte[] bytes, int offset, int length) {
        String text = null;
        // Only decoded here when the font descriptor names no encoding.
        if (getFontInfo().getEncodingName() == null) {
            text = decodeRaw(bytes, offset, length);
        }
        return text;
    }

    /**
     * A parse that yields null or a font without GlyphLookup returns quietly, and so does a
     * FontException. Only a missing font program, raised by getFontBytes, makes construction fail.
     */
    private void buildCharMap() {
        byte[] fontBytes = getFontBytes();

        // Parses the embedded font program; the parsed font is not kept.
        FontFaceInfo faceInfo = new FontFaceInfo(2, new ByteSlice(fontBytes));
        try {
            Font2 font = Font2.create(faceInfo);
            if (font == null || !TypeCasts.isInstance2(font, GlyphLookup.class)) {
                return;
            }
        } catch (FontException e) {
            return;
        }
    }

    /**
     * The bytes come from the FontInfoImpl font program wrapper. Any other descriptor type counts
     * as unreadable.
     */
    private byte[] getFontBytes() {
        FontInfo descr = getFontInfo();
        if (descr != null && TypeCasts.isInstance2(descr, FontInfoImpl.class)) {
            PdfObjectWrapper fontProgram = ((FontInfoImpl) descr).getFontProgram();
            if (fontProgram != null) {
                return fontProgram.getBytes();
            }
        }

        throw new IOException();
    }
}
