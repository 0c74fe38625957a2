/*
 * Process-wide cache that loads font data into private font collections and reports which font
 * families each byte buffer or file added. All static state sits behind cacheLock. fontFiles keeps
 * one collection per loaded file path, emptyFont is a single shared collection that every byte
 * buffer is added to, and glyphsByHash and glyphsByName remember the family lists already
 * returned. Results come from difference, which compares a collection's families before and after
 * loading, so a load that adds no family yields null and is not cached. clear disposes every
 * collection and starts all four caches over.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.digest.HashAlgorithm;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.fontcollection.PrivateFontCollection;
import com.aspose.slides.internal.fonttable.CffConverter;

import com.aspose.slides.internal.handles.ObjectHandle;
import com.aspose.slides.internal.io2.Directory;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

public class FontCache2 {
    /**
     * Single monitor for every read and write of the static dictionaries and collections below.
     */
    private static Object cacheLock = new Object();

    private static Dictionary<String, PrivateFontCollection> fontFiles = new Dictionary<String, PrivateFontCollection>();

    private static PrivateFontCollection emptyFont = new PrivateFontCollection();

    private static Dictionary<String, List<FontFamily>> glyphsByHash = new Dictionary<String, List<FontFamily>>();

    private static Dictionary<String, List<FontFamily>> glyphsByName = new Dictionary<String, List<FontFamily>>();

    public static void clear() {
        synchronized (cacheLock) {
            Iterator iterator = fontFiles.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    ((PrivateFontCollection) iterator.next()).dispose();
                }
            } finally {
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            fontFiles.clear();
            fontFiles = new Dictionary<String, PrivateFontCollection>();

            // The shared buffer collection is disposed and recreated, so families from earlier
            // byte loads no longer appear in later baselines.
            emptyFont.dispose();
            emptyFont = new PrivateFontCollection();
            glyphsByHash = new Dictionary<String, List<FontFamily>>();
            glyphsByName = new Dictionary<String, List<FontFamily>>();
        }
    }

    public static List<FontFamily> getGlyphsForBytes(byte[] content) {
        String hash;

        // The hash is computed outside the lock. The hex string of the digest is the cache key, so
        // identical bytes share one entry whichever array they arrive in.
        HashAlgorithm hashProvider = HashAlgorithm.create();
        try {
            hash = ByteBoxing.toHexString(hashProvider.computeHash(content));
        } finally {
            if (hashProvider != null) {
                hashProvider.dispose();
            }
        }

        synchronized (cacheLock) {

            if (glyphsByHash.containsKey(hash)) {
                return glyphsByHash.get_Item(hash);
            }

            // The buffer handed to the collection is a fresh copy of the input rather than the
            // caller's array.
            byte[] newContent1 = new byte[content.length];

            ArrayCopier.copyArrays(SystemArray2.wrap(content), 0, SystemArray2.wrap(newContent1), 0, content.length);

            // Snapshot of the families already in the shared collection. With 3 families before
            // and 4 after, difference returns just the one family this buffer added.
            FontFamily[] baseline = TypeCasts.coerce(SystemArray2.wrap(emptyFont.getFonts()).deepClone(), FontFamily[].class);

            // The handle exposes the array to addFontMemory and is released in finally whether or
            // not loading succeeds.
            ObjectHandle hdl = ObjectHandle.of(newContent1);
            try {
                emptyFont.addFontMemory(hdl.createView(), newContent1.length);
            } finally {
                hdl.release();
            }

            List<FontFamily> list = difference(baseline, emptyFont.getFonts());

            // A null result (no new family) is returned but not stored, so the same bytes are
            // loaded again on the next call.
            if (list != null) {
                glyphsByHash.addItem(hash, list);
            }

            return list;
        }
    }

    public static List<FontFamily> getGlyphsForName(String fileName) {
        // The normalised path is the key for both glyphsByName and fontFiles.
        String name = Path.normalize(fileName);
        synchronized (cacheLock) {
            if (glyphsByName.containsKey(name)) {
                return glyphsByName.get_Item(name);
            }

            FontFamily[] baseline = new FontFamily[0];
            PrivateFontCollection fontTable;

            // For a path already in fontFiles, the baseline is that collection's current family
            // list. difference therefore compares the list with itself and returns null unless the
            // counts differ.
            if (fontFiles.containsKey(name)) {
                fontTable = fontFiles.get_Item(name);
                baseline = TypeCasts.coerce(SystemArray2.wrap(fontTable.getFonts()).deepClone(), FontFamily[].class);
            } else {
                fontTable = new PrivateFontCollection();

                try {
                    FileStream fontFile = FileHelper.open(name);
                    byte[] content;
                    try {
                        // The file length is cast to int, and the file is read with a single read
                        // call into a buffer of that size.
                        content = new byte[(int) fontFile.getLength()];
                        fontFile.read(content, 0, content.length);
                        fontFile.close();
                    } finally {
                        if (fontFile != null) {
                            fontFile.dispose();
                        }
                    }

                    // Data whose first four bytes read as the ASCII tag OTTO, the OpenType
                    // signature for CFF outlines, is converted by CffConverter before loading.
                    // Anything else is loaded as is.
                    if (content != null && "OTTO".equals(Encoding2.getAscii().getString(content, 0, 4))) {
                        byte[] converted = CffConverter.convert(content);

                        ObjectHandle hdl = ObjectHandle.of(converted);
                        try {
                            fontTable.addFontMemory(hdl.createView(), converted.length);
                        } finally {
                            hdl.release();
                        }

                        // If an already registered collection holds the same fonts, the new one is
                        // disposed and the existing one is also stored under this path.
                        fontTable = selectFallbackFont(fontTable, fontFiles);

                        fontFiles.addItem(name, fontTable);
                    } else if (content != null) {
                        ObjectHandle hdl = ObjectHandle.of(content);
                        try {
                            fontTable.addFontMemory(hdl.createView(), content.length);
                        } finally {
                            hdl.release();
                        }

                        fontTable = selectFallbackFont(fontTable, fontFiles);

                        fontFiles.addItem(name, fontTable);
                    }
                } catch (FileNotFoundException e) {
                    fontTable.dispose();
                    return null;
                } catch (com.aspose.slides.exceptions.Exception e) {
                    fontTable.dispose();
                    return null;
                }
            }

            List<FontFamily> list = difference(baseline, fontTable.getFonts());

            if (list != null) {
                glyphsByName.addItem(name, list);
            }
            return list;
        }
    }

    /**
     * Scans fontFiles for a collection whose font keys match according to sameFontKeys; the first
     * match replaces the argument, which is disposed. An exception during the scan ends it, and
     * the argument is returned unchanged.
     */
    private static PrivateFontCollection selectFallbackFont(PrivateFontCollection font, Dictionary<String, PrivateFontCollection> fontFiles) {
        Iterator iterator = fontFiles.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                if (PrivateFontCollection.sameFontKeys(font, (PrivateFontCollection) pair.getValue())) {
                    font.dispose();
                    font = (PrivateFontCollection) pair.getValue();
                    break;
                }
            }
        } catch (com.aspose.slides.exceptions.Exception e) {
        } finally {
            if (iterator != null) {
                ((Dictionary.Enumerator) iterator).dispose();
            }
        }

        return font;
    }

    public static FontFamily findGlyph(FontFile font) {
        synchronized (cacheLock) {
        // Looks up the collection registered under the font's display name, skipping empty names.
        if (!StringHelper.isNullOrEmpty(font.getDisplayName()) && fontFiles.containsKey(font.getDisplayName())) {
            FontFamily glyph = null;
            // The first choice is the first family for which hasGlyph(unitsPerEm) holds.
            for (FontFamily tempGlyph : fontFiles.get_Item(font.getDisplayName()).getFonts()) {
                if (tempGlyph.hasGlyph(font.getUnitsPerEm())) {
                    glyph = tempGlyph;
                    break;
                }
            }

            // If that family's getName4 differs from the font's family name, a family that passes
            // the same test and matches the name wins. Otherwise the first choice stands.
            if (glyph != null && !font.getFamilyName().equals(glyph.getName4())) {
                for (FontFamily tempGlyph : fontFiles.get_Item(font.getDisplayName()).getFonts()) {
                    if (tempGlyph.hasGlyph(font.getUnitsPerEm()) && font.getFamilyName().equals(tempGlyph.getName4()))
                    {
                        return tempGlyph;
                    }
                }
            }

            return glyph;
        }

        return null;
        }
    }

    /**
     * Gathers the non-null family lists of every file under the folder, keyed by normalised path,
     * and recurses into subfolders on request.
     */
    public static Dictionary<String, List<FontFamily>> collectGlyphs(String folderPath, boolean includeSubfolders) {
        Dictionary<String, List<FontFamily>> resulGlyphs = new Dictionary<String, List<FontFamily>>();
        collectGlyphsInto(folderPath, includeSubfolders, resulGlyphs);
        return resulGlyphs;
    }

    private static void collectGlyphsInto(String folderPath, boolean includeSubfolders,
            Dictionary<String, List<FontFamily>> resulGlyphs) {
        String[] files = Directory.getFiles(folderPath);

        for (String file : files) {
            String path = Path.normalize(Path.combine(folderPath, file));

            // Every file goes through the shared name cache, so non-font files and files that add
            // no family give null and are left out.
            List<FontFamily> glyphs = FontCache2.getGlyphsForName(path);

            // When a path is seen twice, the first list kept stands.
            if (glyphs != null && !resulGlyphs.containsKey(path)) {
                resulGlyphs.addItem(path, glyphs);
            }
        }

        if (includeSubfolders) {
            String[] folders = Directory.getDirectories(folderPath);

            for (String folder : folders) {
                collectGlyphsInto(Path.combine(folderPath, folder), includeSubfolders, resulGlyphs);
            }
        }
    }

    /**
     * Returns the items of list2 that list1 lacks, or null when both arrays have the same length.
     * The length check comes first, so equal counts return null without comparing any items.
     */
    private static List<FontFamily> difference(FontFamily[] list1, FontFamily[] list2) {
        if (list1.length == list2.length) {
            return null;
        }

        List<FontFamily> result = new List<FontFamily>();

        for (FontFamily item : list2) {
            if (!containsGlyph(list1, item)) {
                result.addItem(item);
            }
        }

        return result;
    }

    /**
     * Linear search by equals; with n baseline items and m new items, difference makes up to n*m
     * comparisons.
     */
    private static boolean containsGlyph(FontFamily[] glyphs, FontFamily glyph) {
        for (FontFamily tableGlyph : glyphs) {
            if (glyph.equals(tableGlyph)) return true;
        }
        return false;
    }
}
