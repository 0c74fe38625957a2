/*
 * Maps character codes to glyph descriptors for a font program, using two lazily built lookups.
 * Encoded lookups read the glyph-name table directly. Plain lookups ask the text encoding for the
 * candidate names of a char. They return the first candidate that the reverse name-to-code map
 * holds with a nonzero code, and otherwise the notdef glyph. The encoding and the reverse map are
 * each created once, by double-checked locking on their own lock object.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.NotSupportedException;

public class CmapTable implements ICmapProvider {
    /**
     * Reverse map from glyph name to code, built once from codes 0..255; volatile so the
     * double-checked build publishes a fully filled map.
     */
    private volatile NamedIntMap charMap;
    private FontProgram font;
    private IndexedValueMap glyphNames;
    private TextEncoding encoding;
    private Object encodingLock = new Object();
    private Object charMapLock = new Object();

    public CmapTable(FontProgram fontProgram) {
        glyphNames = new IndexedValueMap();
        font = fontProgram;
    }

    public final IndexedValueMap getGlyphNames() {
        return glyphNames;
    }

    public final TextEncoding getEncoding() {
        if (encoding == null) {
            synchronized (encodingLock) {
                if (encoding == null) {
                    encoding = new TextEncoding();
                }
            }
        }
        return encoding;
    }

    public final void setEncoding(TextEncoding value) {
        encoding = value;
    }

    @Override
    public final Descriptor getGlyphByEncodedChar(int code) {
        // Masking with 65535 keeps only the low 16 bits, so code 0x10041 looks up entry 0x41; a
        // missing entry gives a null name inside the GlyphName.
        String name = getGlyphNames().getValue((char) (code & 65535L));
        return new GlyphName(name);
    }

    @Override
    public final void setCharCode(int charCode, char code) {
        // Codes cannot be assigned through this interface; every call throws.
        throw new NotSupportedException();
    }

    @Override
    public final Descriptor getGlyphByCode(int charCode) {
        int glNames = getEncoding().getCount((char) (charCode & 65535L));

        for (int i = 0; i < glNames; i++) {
            String name = getEncoding().getName((char) (charCode & 65535L), i);

            // A name that maps to code 0 is skipped just like a name that is absent.
            if (getCharMap().containsKey(name) && getCharMap().get(name) != 0) {
                return new GlyphName(name);
            }
        }

        return GlyphName.getNotdef();
    }

    public final NamedIntMap getCharMap() {
        if (charMap == null) {
            synchronized (charMapLock) {
                if (charMap == null) {
                    NamedIntMap map = new NamedIntMap();

                    // Only codes 0..255 are scanned; when two codes share a name the lowest code
                    // wins, because later duplicates are not added.
                    for (int i = 0; i < 256; i++) {
                        if (getGlyphNames().getValue(i) != null && !map.containsKey(getGlyphNames().getValue(i))) {
                            map.add(getGlyphNames().getValue(i), i);
                        }
                    }
                    charMap = map;
                }
            }
        }

        return charMap;
    }
}
