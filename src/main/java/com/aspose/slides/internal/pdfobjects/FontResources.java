/*
 * Wraps a PDF resource dictionary and presents its named sub-dictionaries as lookup maps of color
 * spaces, fonts, graphics-state entries, functions and encodings. Each map getter reads its
 * sub-dictionary from the shared dictionary field on the first call and keeps the result in a
 * field, so later calls return the same map without reading the dictionary again. getCidFonts and
 * getEncodings finish through their setters, which put the map back into the resource dictionary
 * and rebuild a reverse lookup from value to name. getEncoding resolves one entry under the
 * XObject sub-dictionary and asks isCustomEncoding, which checks the ColorSpace sub-dictionary
 * through hasEntry, whether the result may be cached.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.colorspaces.ColorSpaceFactory;
import com.aspose.slides.internal.codecs.ColorSpaceWrapper;
import com.aspose.slides.internal.codecs.RasterImage;
import com.aspose.slides.internal.widths.PdfFunction;
import com.aspose.slides.internal.fontmetrics.FontFactory;
import com.aspose.slides.internal.fontmetrics.PdfFont;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class FontResources implements PdfNode {
    
    /**
     * Starts with an empty resource dictionary, so every getter finds its sub-dictionary missing
     * until entries are added.
     */
    public FontResources() {
        dictionary = new AttributeMap();
        encodingCache = null;
    }

    /**
     * Keeps a reference to the given dictionary, so maps written back by the setters change that
     * same dictionary; a null argument raises ArgumentNullException.
     */
    public FontResources(AttributeMap dictionary) {
        if (dictionary == null)
            throw new ArgumentNullException("'CosDictionary resources' parameter is null");
        this.dictionary = dictionary;
        this.encodingCache = null;
    }

    /**
     * Builds a name-to-ColorSpace map from the ColorSpace sub-dictionary. When that sub-dictionary
     * is missing the method returns null and, because the field stays null, looks again on every
     * later call; otherwise the map is built once and reused.
     */
    public final Dictionary<String, ColorSpace> getFonts() {
        if (fonts == null) {
            // The cast assumes the entry, when present, is a dictionary; any other object type
            // fails with ClassCastException.
            AttributeMap colorSpaces = (AttributeMap) dictionary.getRaw(PdfName.colorSpace());

            if (colorSpaces != null) {
                fonts = new Dictionary<String, ColorSpace>();

                Iterator<PdfName> iterator = colorSpaces.getKeys().iterator();
                try {
                    while (iterator.hasNext()) {
                        PdfName name = iterator.next();
                        PdfObject obj = colorSpaces.getRaw(name);
                        ColorSpace cs = null;

                        // An IOException from the factory leaves cs null, so only that entry is
                        // skipped and the rest of the map is still built.
                        try {
                            cs = ColorSpaceFactory.create(obj);
                        } catch (IOException e) {
                        }

                        if (cs != null) {
                            String key = name.getValue();

                            // A repeated key replaces the earlier color space, so the last one
                            // read wins.
                            if (!fonts.containsKey(key))
                                fonts.addItem(key, cs);
                            else
                                fonts.set_Item(key, cs);
                        }
                    }
                } finally {
                    // Iterators that need disposing are disposed even when a factory call throws.
                    if (iterator instanceof IDisposable)
                        ((IDisposable) iterator).dispose();
                }
            }
        }

        return fonts;
    }

    /**
     * Builds the name-to-PdfFont map from the Font sub-dictionary once and caches it.
     */
    public final Dictionary<String, PdfFont> getCidFonts() {
        if (cidFonts != null)
            return cidFonts;

        cidFonts = new Dictionary<String, PdfFont>();
        AttributeMap fonts = (AttributeMap) dictionary.getRaw(PdfName.font());

        // With no Font entry, an empty dictionary is inserted into the resources, so a later read
        // of the resource dictionary finds an empty Font entry.
        if (fonts == null) {
            fonts = new AttributeMap();
            dictionary.putOrRemove(PdfName.font(), fonts);
        } else {
            Iterator<PdfName> iterator = fonts.getKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    PdfName name = iterator.next();
                    PdfObject obj = fonts.getRaw(name);

                    // Only dictionary values become fonts; other values, and entries for which the
                    // factory returns null, are left out, so the map can hold fewer entries than
                    // the sub-dictionary.
                    if (obj instanceof AttributeMap) {
                        PdfFont fm = FontFactory.createFont((AttributeMap) obj);

                        if (fm != null)
                            cidFonts.addItem(name.getValue(), fm);
                    }
                }
            } finally {
                if (iterator instanceof IDisposable)
                    ((IDisposable) iterator).dispose();
            }
        }

        // Goes through the setter, which may add a DescendantFonts entry and the reverse name
        // lookup; see setCidFonts for when it does.
        setCidFonts(cidFonts);
        return cidFonts;
    }

    /**
     * Maps each ExtGState entry name to a GraphicsStateEntry built from its dictionary; unlike
     * getFonts, a missing ExtGState gives an empty map, which is cached.
     */
    public final Dictionary<String, GraphicsStateEntry> getFontMetrics() {
        if (fontMetrics != null)
            return fontMetrics;

        fontMetrics = new Dictionary<String, GraphicsStateEntry>();
        AttributeMap fonts = (AttributeMap) dictionary.getRaw(PdfName.getExtGState());

        if (fonts != null) {
            Iterator<PdfName> iterator = fonts.getKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    PdfName name = iterator.next();
                    // Every value must be a dictionary; any other object type fails the cast and
                    // the exception leaves the loop.
                    AttributeMap font = (AttributeMap) fonts.getRaw(name);
                    String key = name.getValue();
                    GraphicsStateEntry fme = new GraphicsStateEntry(font);
                    fontMetrics.addItem(key, fme);
                }
            } finally {
                if (iterator instanceof IDisposable)
                    ((IDisposable) iterator).dispose();
            }
        }

        return fontMetrics;
    }

    /**
     * Follows the same pattern over the FontDescriptor sub-dictionary, turning each dictionary
     * value into a PdfFunction; a missing sub-dictionary gives an empty cached map.
     */
    public final Dictionary<String, PdfFunction> getFontDescriptors() {
        if (fontDescriptors == null) {
            fontDescriptors = new Dictionary<String, PdfFunction>();
            AttributeMap descriptors = (AttributeMap) dictionary.getRaw(PdfName.fontDescriptor());

            if (descriptors != null) {
                Iterator<PdfName> iterator = descriptors.getKeys().iterator();
                try {
                    while (iterator.hasNext()) {
                        PdfName name = iterator.next();
                        AttributeMap fd = (AttributeMap) descriptors.getRaw(name);
                        String key = name.getValue();
                        PdfFunction fontDescriptor = PdfFunction.create(fd);
                        fontDescriptors.addItem(key, fontDescriptor);
                    }
                } finally {
                    if (iterator instanceof IDisposable)
                        ((IDisposable) iterator).dispose();
                }
            }
        }

        return fontDescriptors;
    }

    /**
     * Looks up subName inside the dictionary stored under name and returns null when the outer
     * entry is absent; an outer entry that is not a dictionary fails the cast.
     */
    private PdfObject getSubEntry(PdfName name, PdfName subName) {
        AttributeMap subObject = (AttributeMap) dictionary.getRaw(name);

        if (subObject == null)
            return null;

        return subObject.getRaw(subName);
    }

    /**
     * Resolves the object named fontName inside the XObject sub-dictionary into a
     * ColorSpaceWrapper, or returns null when the entry or the sub-dictionary is absent.
     */
    public final ColorSpaceWrapper getEncoding(PdfName fontName) {
        // The cache key comes from tryGetValue, while the object itself comes from getRaw through
        // getSubEntry.
        PdfObject key = getEntryValue(PdfName.xObject(), fontName);
        ColorSpaceWrapper res = null;

        // A cache hit needs both a cache and a non-null key; without them the wrapper is built
        // again on every call.
        if ((encodingCache != null) && (key != null)) {
            res = encodingCache.get(key);

            if (res != null)
                return res;
        }

        PdfObject encodingObj = getSubEntry(PdfName.xObject(), fontName);

        if (encodingObj == null)
            res = null;
        else {
            if (encodingObj instanceof PdfObject)
                res = ColorSpaceWrapper.createFromObject(encodingObj.getDictionary(), false);
            else
                res = ColorSpaceWrapper.createFromObject(encodingObj, false);
        }

        // Only wrappers that isCustomEncoding accepts are stored, so rejected ones are rebuilt
        // each time.
        boolean tryAddEncCache = isCustomEncoding(res);

        if ((encodingCache != null) && tryAddEncCache)
            encodingCache.put(key, res);

        return res;
    }

    // Decides whether the resolved encoding may be stored in the encoding cache
    private boolean isCustomEncoding(ColorSpaceWrapper encoding) {
        // A wrapper can be rejected only if it is a RasterImage whose array object holds a PdfName
        // under ColorSpace; every other wrapper, null included, is accepted.
        if (encoding instanceof RasterImage) {
            RasterImage cosArray = (RasterImage) encoding;
            PdfObject name = cosArray.getArrayObject().getRaw(PdfName.colorSpace());

            if (name instanceof PdfName) {
                PdfName firstItem = (PdfName) name;
                boolean hasDifferences = hasEntry(PdfName.differences());

                // Each named base encoding is paired with its own marker key in the resources'
                // ColorSpace sub-dictionary: WinAnsiEncoding is rejected only when that
                // sub-dictionary has Differences, MacRomanEncoding only with FontFile, and
                // StandardEncoding only with Flags.
                if (firstItem.equals(PdfName.winAnsiEncoding()) && hasDifferences)
                    return false;
                else {
                    boolean hasFontFile = hasEntry(PdfName.fontFile());

                    if (firstItem.equals(PdfName.macRomanEncoding()) && hasFontFile)
                        return false;
                    else {
                        // If none of those pairings applies, a name that itself appears as a key
                        // in the ColorSpace sub-dictionary is also rejected.
                        boolean hasFlags = hasEntry(PdfName.flags());

                        if (firstItem.equals(PdfName.standardEncoding()) && hasFlags)
                            return false;
                        else if (hasEntry(firstItem))
                            return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns true when the resources' ColorSpace sub-dictionary has a non-null value under
     * entryName, and false when that entry or the sub-dictionary itself is missing.
     */
    public final boolean hasEntry(PdfName entryName) {
        PdfObject encodingObject = getSubEntry(PdfName.colorSpace(), entryName);

        if (encodingObject != null)
            return true;

        return false;
    }

    /**
     * Does the same lookup as getSubEntry but through tryGetValue; it returns null when parent has
     * no entry.
     */
    private PdfObject getEntryValue(PdfName parent, PdfName child) {
        AttributeMap subObject = (AttributeMap) dictionary.getRaw(parent);

        if (subObject == null)
            return null;

        return subObject.tryGetValue(child);
    }

    /**
     * Builds the name-to-encoding map from the Encoding sub-dictionary once and caches it,
     * inserting an empty Encoding dictionary when none exists.
     */
    public final Dictionary<String, ColorSpaceWrapper> getEncodings() {
        if (encodings == null) {
            encodings = new Dictionary<String, ColorSpaceWrapper>();
            AttributeMap encodingsDict = (AttributeMap) dictionary.getRaw(PdfName.encoding());

            if (encodingsDict == null) {
                encodingsDict = new AttributeMap();
                dictionary.putOrRemove(PdfName.encoding(), encodingsDict);
            } else {
                Iterator<PdfName> iterator = encodingsDict.getKeys().iterator();
                try {
                    while (iterator.hasNext()) {
                        PdfName name = iterator.next();
                        ColorSpaceWrapper encoding = null;

                        // Entries whose creation throws IOException are skipped, and so are null
                        // results.
                        try {
                            encoding = ColorSpaceWrapper.create(encodingsDict.getRaw(name));
                        } catch (IOException ignored) {
                        }

                        String key = name.getValue();

                        // For a repeated key the first encoding is kept, the opposite of getFonts,
                        // which keeps the last.
                        if ((encoding != null) && !encodings.containsKey(key))
                            encodings.addItem(key, encoding);
                    }
                } finally {
                    if (iterator instanceof IDisposable)
                        ((IDisposable) iterator).dispose();
                }
            }

            // Writes the map back and builds encodingNames through the setter.
            setEncodings(encodings);
        }

        return encodings;
    }

    /**
     * Replaces the cached encodings and keeps the resource dictionary in step: a non-null map
     * becomes the Encoding entry again and is inverted into encodingNames, while null removes the
     * entry and clears the reverse lookup.
     */
    public final void setEncodings(Dictionary<String, ColorSpaceWrapper> value) {
        encodings = value;

        if (value != null) {
            AttributeMap attrMap = AttributeMap.fromDictionary(value);
            dictionary.putOrRemove(PdfName.encoding(), attrMap);
            encodingNames = invertMap(encodings);
        } else {
            dictionary.remove(PdfName.encoding());
            encodingNames = null;
        }
    }

    /**
     * Unlike setEncodings, a non-null map is written under DescendantFonts only when that key is
     * absent, and cidNames is rebuilt only then, so an existing entry leaves both the entry and
     * any earlier reverse lookup unchanged; null removes the entry and clears cidNames.
     */
    public final void setCidFonts(Dictionary<String, PdfFont> value) {
        cidFonts = value;

        if (value != null) {
            if (!dictionary.containsKey3(PdfName.descendantFonts())) {
                AttributeMap attrMap = AttributeMap.fromDictionary(value);
                dictionary.putOrRemove(PdfName.descendantFonts(), attrMap);
                cidNames = invertMap(cidFonts);
            }
        } else {
            dictionary.remove(PdfName.descendantFonts());
            cidNames = null;
        }
    }

    /**
     * Builds a value-to-name map by adding each pair reversed, in the order the source map
     * iterates.
     */
    private <T> Dictionary<T, String> invertMap(Dictionary<String, T> map) {
        Dictionary<T, String> result = new Dictionary<T, String>();

        Iterator<KeyValuePair<String, T>> iterator = map.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, T> de = iterator.next();
                result.addItem(de.getValue(), de.getKey());
            }
        } finally {
            if (iterator instanceof IDisposable)
                ((IDisposable) iterator).dispose();
        }
        return result;
    }

    /**
     * The wrapped resource dictionary; getters read their sub-dictionaries from it and setters
     * write back into it.
     */
    private final AttributeMap dictionary;
    private Dictionary<String, ColorSpaceWrapper> encodings;
    /**
     * Reverse lookup from an encoding to its name, rebuilt by setEncodings.
     */
    private Dictionary<ColorSpaceWrapper, String> encodingNames;
    private Dictionary<String, GraphicsStateEntry> fontMetrics;
    private Dictionary<String, PdfFunction> fontDescriptors;
    private Dictionary<String, PdfFont> cidFonts;
    /**
     * Reverse lookup from a font to its name, rebuilt by setCidFonts only when it writes
     * DescendantFonts.
     */
    private Dictionary<PdfFont, String> cidNames;

    /**
     * Color-space map built by getFonts; it stays null until a ColorSpace sub-dictionary is found.
     */
    private Dictionary<String, ColorSpace> fonts;

    private final EncodingCache encodingCache;

    @Override
    public final PdfObject getDictionary() {
        // Returns the live resource dictionary, including any empty Font or Encoding entries the
        // getters inserted.
        return dictionary;
    }
}
