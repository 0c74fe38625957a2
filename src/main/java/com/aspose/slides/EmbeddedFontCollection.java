/*
 * Keeps the embedded fonts of a presentation by name and turns their stored face bytes into
 * renderable fonts. addFont works out the TrueType and EOT bytes and the effective name, charset
 * and panose from raw part data. registerFont then creates or reuses the EmbeddedFont, adds the
 * face, and loads it into a PrivateFontCollection held in a static cache keyed by the face's hash.
 * getFont reads that cache under a shared lock, while getFontFile builds a FontFile directly from
 * the TrueType bytes; both fall back to style 0, 1 or 2 when the requested style is absent.
 * mergeFonts and removeFont edit the per-instance map, which dispose clears.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.fontcollection.PrivateFontCollection;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.font2.EotFile;
import com.aspose.slides.internal.font2.EotHeader;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.fontfiles.FontFileProvider;
import com.aspose.slides.internal.fonttable.CffConverter;
import com.aspose.slides.internal.handles.ObjectHandle;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

final class EmbeddedFontCollection implements IGenericEnumerable<KeyValuePair<String, EmbeddedFont>>, FontFileProvider, IDisposable {
    // Loaded font collections shared by all instances, keyed by the encoded name of the font data
    private static Dictionary<String, PrivateFontCollection> fontFileCache = new Dictionary<String, PrivateFontCollection>();
    /**
     * Keys are the effective font names chosen in addFont, so a font may be stored under the
     * family name found in its data rather than the name it was declared with.
     */
    private final Dictionary<String, EmbeddedFont> fontsByName;
    /**
     * The lock is static, so one lock guards the static cache across all collections.
     * cacheFontFile holds it for the whole load, and getFont holds it only for the lookup.
     */
    private static final Object syncLock = new Object();
    /**
     * Set once by disposeInternal, so a second dispose does nothing.
     */
    private boolean disposed = false;

    public final int getCount() {
        return fontsByName.size();
    }

    public EmbeddedFontCollection() {
        fontsByName = new Dictionary<String, EmbeddedFont>();
    }

    @Override
    public final IGenericEnumerator<KeyValuePair<String, EmbeddedFont>> iterator() {
        return fontsByName.iterator();
    }

    @Override
    public final FontFile getFontFile(String fontName, int style) {
        if (!fontsByName.containsKey(fontName))
            return null;

        // Fall back to the first available of styles 0, 1, 2
        int st = style;
        IGenericDictionary<Integer, byte[]> info = fontsByName.get_Item(fontName).getTrueTypeDataMap();
        // Example: style 3 is requested but only faces 1 and 2 are stored; 3 is missing, 0 is
        // missing and 1 is present, so face 1 is used. Style 3 is not among the fallbacks, so a
        // font with only a bold-italic face gives null for any other style.
        if (!info.containsKey(style)) {
            if (info.containsKey(0))
                st = 0;
            else if (info.containsKey(1))
                st = 1;
            else if (info.containsKey(2))
                st = 2;
            else
                return null;

        }
        // Looks the font up again by name and builds the file from the chosen style's TrueType
        // bytes; the EOT bytes are not used here.
        return FontsManager.createFontFile(fontsByName.get_Item(fontName).getTrueTypeDataMap().get_Item(st), fontName);
    }

    public final String getFontNameByFamily(int familyFlags) {
        // Returns the name of the first font in the map's iteration order whose family class
        // matches. With several matching fonts the result depends on that order, and the method
        // returns null when none matches.
        Iterator<EmbeddedFont> iterator = fontsByName.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                EmbeddedFont pair = iterator.next();
                // Normalised the same way as EmbeddedFont.getFamilyClass: familyFlags 0x32 gives 3
                // (Modern), and 0x62 gives 6, which becomes 0.
                int familyClass = familyFlags >> 4;
                if (familyClass > 5)
                    familyClass = 0;
                if (pair.getFamilyClass() == familyClass)
                    return pair.getFontName();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return null;
    }

    @Override
    public ManagedFont getFont(String fontName, float size, int style) {
        if (!fontsByName.containsKey(fontName))
            return null;

        int st = style;
        EmbeddedFont fontData = fontsByName.get_Item(fontName);
        // Same style fallback as getFontFile.
        if (!fontData.getTrueTypeDataMap().containsKey(style)) {
            if (fontData.getTrueTypeDataMap().containsKey(0))
                st = 0;
            else if (fontData.getTrueTypeDataMap().containsKey(1))
                st = 1;
            else if (fontData.getTrueTypeDataMap().containsKey(2))
                st = 2;
            else
                return null;

        }

        FontFamily family = null;
        // The cache is keyed by the hash of the chosen face's TrueType bytes, so the same face
        // loaded by another collection is found here too.
        String encodeName = fontData.getEncodedName(st);
        // Only the lookup runs under the lock; ManagedFont.create runs outside it.
        synchronized (syncLock) {
            if (fontFileCache.containsKey(encodeName)) {
                PrivateFontCollection pdfCollection = fontFileCache.get_Item(encodeName);
                // The cached collection holds the single font memory block that cacheFontFile
                // added for this face, so its first family is taken.
                family = pdfCollection.getFonts()[0];
            }
        }
        // A null family means cacheFontFile did not store this face, for example after its load
        // failed, and the method returns null. A failure while creating the font also gives null
        // rather than throwing.
        if (family != null) {
            try {
                return ManagedFont.create(family, size, st);
            } catch (RuntimeException ex) {
                return null;
            }
        }
        return null;
    }

    public final EmbeddedFont findFont(String fontName) {
        if (fontsByName == null || fontsByName.size() == 0)
            return null;

        // Scans linearly and compares keys with StringHelper.equals rather than doing a map
        // lookup. Returns null for an empty collection or when nothing matches.
        Iterator<KeyValuePair<String, EmbeddedFont>> iterator = fontsByName.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, EmbeddedFont> font = iterator.next();
                if (StringHelper.equals(font.getKey(), fontName))
                    return font.getValue();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return null;
    }

    @Override
    public final void dispose() {
        disposeInternal(true);
    }

    /**
     * With disposing false the collection is only marked disposed. The static font cache is not
     * touched in either case, so cached faces stay available to other collections.
     */
    private void disposeInternal(boolean disposing) {
        if (!disposed) {
            if (disposing) {
                fontsByName.clear();
            }
            disposed = true;
        }
    }

    /**
     * A font whose name is already present is skipped entirely, even if the other collection has
     * styles that this one lacks.
     */
    final void mergeFonts(EmbeddedFontCollection embeddedFontCollection) {
        if (embeddedFontCollection == null || embeddedFontCollection.getCount() == 0)
            return;

        Iterator<KeyValuePair<String, EmbeddedFont>> iterator = embeddedFontCollection.fontsByName.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, EmbeddedFont> font = iterator.next();
                String fontName = font.getKey();
                if (!fontsByName.containsKey(fontName)) {
                    EmbeddedFont source = font.getValue();
                    // The copy shares the source's byte arrays and settings. Its face maps are
                    // filled directly below rather than through addFace, so no hashing or cache
                    // loading happens here, and the hashes come from mergeEncodedNames.
                    EmbeddedFont embeddedFont = new EmbeddedFont(source.getFontName(), source.getCharset(), source.getFontData(), source.getFlags(), source.isSystemFont());
                    embeddedFont.mergeEncodedNames(source);

                    Iterator<KeyValuePair<Integer, byte[]>> trueTypeIterator = source.getTrueTypeDataMap().iterator();
                    try {
                        while (trueTypeIterator.hasNext()) {
                            KeyValuePair<Integer, byte[]> pair = trueTypeIterator.next();
                            embeddedFont.getTrueTypeDataMap().addItem(pair.getKey(), pair.getValue());
                        }
                    } finally {
                        if (TypeCasts.isDisposableIterator(trueTypeIterator, IDisposable.class)) {
                            ((IDisposable) trueTypeIterator).dispose();
                        }
                    }

                    Iterator<KeyValuePair<Integer, byte[]>> eotIterator = source.getEotDataMap().iterator();
                    try {
                        while (eotIterator.hasNext()) {
                            KeyValuePair<Integer, byte[]> pair = eotIterator.next();
                            embeddedFont.getEotDataMap().addItem(pair.getKey(), pair.getValue());
                        }
                    } finally {
                        if (TypeCasts.isDisposableIterator(eotIterator, IDisposable.class)) {
                            ((IDisposable) eotIterator).dispose();
                        }
                    }

                    fontsByName.addItem(fontName, embeddedFont);
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    final EmbeddedFont addFont(String name, byte charset, byte[] fontData, int flags, int style, byte[] rawFontData, boolean isSystemFont, LoadOptions loadOptions)
    {
        byte[] trueTypeData = null;
        byte[] eotData = null;

        String fontName = name;
        byte fontCharset = charset;

        byte[] fontPanose = fontData;

        // Two input forms are handled. Data with a valid EOT header is kept as the EOT bytes and
        // packed into TrueType bytes. Anything else is taken as TrueType:
        // FontsManager.decodeFontData produces the second array and reports the font's own name,
        // charset and data through fontInfo.
        if (EotHeader.isValid(rawFontData)) {
            MemoryStream eotStream = null;
            try {
                eotStream = new MemoryStream(rawFontData);
                EotFile fontFile = new EotFile(eotStream);
                // Take name, charset and panose from the font itself when they differ from the declared ones
                if (!StringHelper.isNullOrEmpty(fontFile.getOptions().getFamilyName())
                        && fontCharset != (byte) fontFile.getOptions().getCharset()
                        && !StringHelper.areEqual(fontFile.getOptions().getFamilyName(), fontName)
                        && fontPanose != null
                        && !SystemArray2.wrap(fontPanose).equals(SystemArray2.wrap(fontFile.getOptions().getPanose().getData()))) {
                    // Reached only when all five conditions hold: the font has a non-empty family
                    // name, its charset differs, its name differs, declared panose is present, and
                    // its panose bytes differ. If any one value matches, the declared name,
                    // charset and panose are all kept.
                    fontName = fontFile.getOptions().getFamilyName();
                    fontCharset = (byte) fontFile.getOptions().getCharset();
                    fontPanose = fontFile.getOptions().getPanose().getData();
                }
            } finally {
                // The stream wraps rawFontData and is disposed before rawFontData is stored below.
                if (eotStream != null)
                    eotStream.dispose();
            }

            eotData = rawFontData;
            trueTypeData = FontsManager.packFontData(rawFontData);
        } else {
            FontData[] fontInfo = new FontData[]{null};
            trueTypeData = rawFontData;
            eotData = FontsManager.decodeFontData(rawFontData, fontInfo);
            FontData fontData1 = fontInfo[0];
            // Same all-or-nothing override rule as the EOT branch, using the data that
            // decodeFontData reported.
            if (!StringHelper.isNullOrEmpty(fontData1.getFontName())
                    && fontCharset != fontData1.getCharset()
                    && !StringHelper.areEqual(fontData1.getFontName(), fontName)
                    && fontPanose != null
                    && !SystemArray2.wrap(fontPanose).equals(SystemArray2.wrap(fontData1.getData()))) {
                fontName = fontData1.getFontName();
                fontCharset = fontData1.getCharset();
                fontPanose = fontData1.getData();
            }
        }
        return registerFont(fontName, fontCharset, fontPanose, flags, style, trueTypeData, eotData, isSystemFont, loadOptions);
    }

    final EmbeddedFont registerFont(String fontName, byte fontCharset, byte[] fontPanose, int flags, int style, byte[] trueTypeData, byte[] eotData, boolean isSystemFont, LoadOptions loadOptions) {
        EmbeddedFont embeddedFont;
        // An existing font under this name is reused as it is. Its charset, panose, flags and
        // system flag stay those of the first registration, and only a new style face can be
        // added.
        if (fontsByName.containsKey(fontName))
            embeddedFont = fontsByName.get_Item(fontName);
        else {
            embeddedFont = new EmbeddedFont(fontName, fontCharset, fontPanose, flags, isSystemFont);
            fontsByName.addItem(fontName, embeddedFont);
        }

        embeddedFont.addFace(style, trueTypeData, eotData);
        // Uses the encoded name stored for the style, which for a repeated style belongs to the
        // first face. If that face is already cached, cacheFontFile returns early.
        cacheFontFile(trueTypeData, fontName, loadOptions, embeddedFont.getEncodedName(style));
        return embeddedFont;
    }

    final void removeFont(EmbeddedFont embeddedFont) {
        if (embeddedFont == null)
            throw new ArgumentNullException("embeddedFont");
        // Looks the font up by its own name and throws when no entry has that name, for example
        // after it was already removed.
        if (!fontsByName.containsKey(embeddedFont.getFontName()))
            throw new InvalidOperationException(StringHelper.format("Collection does not contain {0} font", embeddedFont.getFontName()));

        fontsByName.removeItemByKey(embeddedFont.getFontName());
    }

    private void cacheFontFile(byte[] fontData, String fontName, LoadOptions loadOptions, String encodeName) {
        synchronized (syncLock) {
            try {
                // Faces with the same hash are loaded only once for all collections.
                if (fontFileCache.containsKey(encodeName))
                    return;
                PrivateFontCollection pdfCollection = new PrivateFontCollection();

                // CFF-based OpenType data starts with "OTTO" and is converted first
                if (!"OTTO".equals(Encoding2.getAscii().getString(fontData, 0, 4))) {
                    pdfCollection.addFontMemory(com.aspose.slides.internal.interop.PixelBuffers.lock(fontData), fontData.length);
                } else {
                    byte[] cffFontData = CffConverter.convert(fontData);
                    pdfCollection.addFontMemory(com.aspose.slides.internal.interop.PixelBuffers.lock(cffFontData), cffFontData.length);
                }
                fontFileCache.addItem(encodeName, pdfCollection);
            } catch (FileNotFoundException ex) {
                ExceptionLogger.logException(ex);
                if (loadOptions != null)
                    loadOptions.sendWarning(StringHelper.format("Font {0} could not be loaded", fontName), 1);
            }
        }
    }

}
