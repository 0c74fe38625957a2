/*
 * Holds one embedded font: its declared name, charset, panose bytes and packed flags, plus face
 * data stored per style. addFace stores the TrueType and EOT byte arrays for a style together with
 * a hex hash of the TrueType bytes. getEncodedName returns that hash, which the font collection
 * uses as its cache key. The flags int packs the family class in its high nibble and the font type
 * in its low nibble.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.digest.HashAlgorithm;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Only the three style maps change after construction, and addFace fills all three maps for a new
 * style at once.
 */
class EmbeddedFont implements IFontData {
    private final byte charset;
    private final byte[] fontData;
    private final int flags;
    private final IFontData fontInfo;

    public EmbeddedFont(String name, byte charset, byte[] fontData, int type, boolean system) {
        this.fontInfo = new FontData(name);
        this.charset = charset;
        this.fontData = fontData;
        // The whole flags int is kept: getFamilyClass and getFontType each decode one nibble of
        // it, and getFlags hands it back unchanged for saving.
        this.flags = type;
        this.systemFont = system;
    }

    public final byte getCharset() {
        return charset;
    }

    /**
     * The family field shall specify the font family of the preferred font.

     0x00 Unknown
     0x01 Roman
     0x02 Swiss
     0x03 Modern
     0x04 Script
     0x05 Decorative

     * Values above 0x05 are treated as Unknown.
     */

    public final int getFamilyClass() {
        // Example: flags 0x22 gives 2 (Swiss), while 0x72 gives 7, which is above 5 and so is
        // reported as 0.
        final int familyClass = flags >> 4;
        return familyClass > 5 ? 0 : familyClass;
    }

    /*
      The low four bits of the flags hold the font type.
      Values above 0x2 map to 0x1 for 0x8 and to 0x0 otherwise.
   */

    public final int getFontType() {
        // Example: flags 0x28 has low nibble 8 and is reported as 1, 0x23 has 3 and is reported as
        // 0, and 0x21 returns 1 unchanged.
        final int fontType = flags & 0x0000000F;
        return fontType > 2 ? fontType == 8 ? 1 : 0 : fontType;
    }

    @Override
    public final String getFontName() {
        return fontInfo.getFontName();
    }

    @Override
    public final String getFontName(IThemeEffectiveData theme) {
        return this.fontInfo.getFontName(theme);
    }

    private final IGenericDictionary<Integer, byte[]> trueTypeDataMap = new Dictionary<Integer, byte[]>();
    private final IGenericDictionary<Integer, byte[]> eotDataMap = new Dictionary<Integer, byte[]>();
    private final IGenericDictionary<Integer, String> encodedNameMap = new Dictionary<Integer, String>();
    private final boolean systemFont;

    public final void addFace(int style, byte[] trueTypeData, byte[] eotData) {
        if (trueTypeData == null)
            throw new ArgumentNullException("trueTypeData");
        if (eotData == null)
            throw new ArgumentNullException("eotData");

        // Only the first face registered for a style is kept. Later calls with the same style are
        // ignored, so the bytes and the encoded name stay those of the first call.
        if (!trueTypeDataMap.containsKey(style)) {
            trueTypeDataMap.addItem(style, trueTypeData);
            eotDataMap.addItem(style, eotData);
            encodedNameMap.addItem(style, encodeData(trueTypeData));
        }
    }

    /**
     * Returns the hash of the bytes as a hex string, so identical face data in different fonts or
     * presentations gives the same name. The digest is disposed even if hashing throws.
     */
    private String encodeData(byte[] data) {
        HashAlgorithm digest = HashAlgorithm.create();
        try {
            return ByteBoxing.toHexString(digest.computeHash(data));
        } finally {
            if (digest != null)
                digest.dispose();
        }
    }

    public final byte[] getFontData() {
        return fontData;
    }

    public final int getFlags() {
        return flags;
    }

    public final IGenericDictionary<Integer, byte[]> getTrueTypeDataMap() {
        return trueTypeDataMap;
    }

    public final IGenericDictionary<Integer, byte[]> getEotDataMap() {
        return eotDataMap;
    }

    public final boolean isSystemFont() {
        return systemFont;
    }

    /**
     * Checks the TrueType map rather than the name map, so a style with no stored face returns an
     * empty string instead of failing.
     */
    public final String getEncodedName(int style) {
        if (trueTypeDataMap.containsKey(style))
            return encodedNameMap.get_Item(style);
        else
            return "";
    }

    /**
     * Copies the other font's style-to-hash entries into this one. mergeFonts calls it on a font
     * it has just constructed, whose name map is still empty.
     */
    final void mergeEncodedNames(EmbeddedFont font) {
        Iterator<KeyValuePair<Integer, String>> iterator = font.encodedNameMap.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<Integer, String> pair = iterator.next();
                encodedNameMap.addItem(pair.getKey(), pair.getValue());
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
