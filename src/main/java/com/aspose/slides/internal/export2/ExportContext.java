/*
 * Builds the file names, image entries and font subsets that an export writes out, and caches each
 * of them so that repeated input gives back the same result. Image bytes are first normalized and
 * cached by hash. They are then keyed again together with the transform matrix, so one picture
 * drawn with different matrices can give different entries. Fonts are named by a GUID built from
 * the family name and units per em. Their parsed data is cached under that name, and each call to
 * subsetFont adds to that font's glyph set. Bookmark ids are mapped to sequential names.
 */
package com.aspose.slides.internal.export2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.document.Destination;
import com.aspose.slides.internal.document.TextContext;
import com.aspose.slides.internal.text.UriEscaping;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.font2.ByteSlice;
import com.aspose.slides.internal.font2.Descriptor;
import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.internal.export2.FontData;
import com.aspose.slides.internal.font2.FontFaceCollection;
import com.aspose.slides.internal.font2.FontFaceInfo;
import com.aspose.slides.internal.font2.FontFileParser;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFileReference;
import com.aspose.slides.internal.o6.ImageTypeDetector;
import com.aspose.slides.internal.transform.ByteReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

public abstract class ExportContext {
    /**
     * Shared scratch buffer for subsetFont; it is cleared at the start of each call, so its
     * contents are only valid until the next call.
     */
    private final MutableString builder = new MutableString();
    private final String basePath;
    /**
     * Keyed by the combined hash of the normalized bytes and the matrix; a second request with the
     * same hash returns the stored entry without rendering again.
     */
    private final Dictionary<Integer, NamedFontData> images = new Dictionary<Integer, NamedFontData>();
    private final Dictionary<Integer, byte[]> bytesByHash = new Dictionary<Integer, byte[]>();
    private final Dictionary<String, FontData> fonts = new Dictionary<String, FontData>();
    private final Dictionary<FontFileReference, String> fontNames = new Dictionary<FontFileReference, String>();
    private final Dictionary<String, String> bookmarkNames = new Dictionary<String, String>();
    private TextContext bookmarks = new TextContext();
    private List<Destination> destinations = new List<Destination>();
    /**
     * Counts bookmark names handed out so far; the first name uses 0.
     */
    private int bookmarkCounter;
    /**
     * Pre-incremented by nextImageId, so the first image is numbered 1.
     */
    private int imageCounter;

    protected ExportContext(String basePath) {
        this.basePath = basePath;
    }

    public String getFontName(FontFile fontFile) {
        return createFontFileName(fontFile);
    }

    public NamedFontData getImage(byte[] bytes, AffineMatrix matrix) {
        bytes = getCachedBytes(bytes);
        // The hash is computed from the normalized bytes, so two inputs that normalize to the same
        // bytes share the key when the matrix is the same.
        int hash = AffineMatrix.computeHash(bytes, matrix);
        NamedFontData namedFontData[] = new NamedFontData[1];
        boolean isNew = !images.tryGetValue(Integer.valueOf(hash), namedFontData);
        NamedFontData result = namedFontData[0];

        if (isNew) {
            // A null matrix, or one without a margin, keeps the normalized bytes; only a margin
            // makes the image be rendered through the transform.
            if (matrix != null && matrix.hasMargin()) {
                ByteReader reader = matrix.transformImage(bytes);
                try {
                    bytes = BitmapUtils.renderToBytes(reader);
                } finally {
                    if (reader != null) {
                        // The reader is released even if rendering throws, so nothing is left open
                        // when an exception propagates.
                        reader.dispose();
                    }
                }
            }

            // The name and MIME type come from the final bytes, so a rendered image is typed by
            // its rendered format rather than by the source.
            result = new NamedFontData(createImageName(bytes), ImageTypeDetector.getMimeType(bytes), bytes);
            images.set_Item(hash, result);
        }

        return result;
    }

    /**
     * Does nothing in this class; it is not final, so a subclass can override it.
     */
    public void reset() {
    }

    public final String getBookmarkName(String id) {
        String name[] = new String[1];
        boolean exists = bookmarkNames.tryGetValue(id, name);
        String result = name[0];
        if (exists) {
            return result;
        } else {
            // Names follow first-seen order, e.g. ids "a", "b", "a" give bookmark_0, bookmark_1,
            // bookmark_0.
            result = StringHelper.format("bookmark_{0}", bookmarkCounter++);
            bookmarkNames.set_Item(id, result);
            return result;
        }
    }

    public final String subsetFont(FontFile fontFile, String text, Descriptor[][] descriptorsList) {
        FontData font = getFont(fontFile);
        builder.setLength(0);

        // Only glyphs not yet in the set are added, so the glyph set grows across calls and holds
        // every glyph requested for this font.
        Descriptor[] descriptors = font.getDescriptorsFor(text);

        for (int i = 0; i < descriptors.length; i++) {
            if (!font.getGlyphSet().containsGlyph(descriptors[i])) {
                font.getGlyphSet().addGlyph(descriptors[i]);
            }
        }

        // Skip bidirectional embedding and override control characters.
        for (int i = 0; i < text.length(); i++) {
            // Characters in the range U+202A to U+202E are dropped from the returned text, while
            // the descriptors in slot 0 still come from the unfiltered text.
            if (text.charAt(i) < '\u202A'
                    || text.charAt(i) > '\u202E') {
                builder.appendChar(text.charAt(i));
            }
        }

        // The caller passes a one-element array and gets the descriptors back in slot 0.
        descriptorsList[0] = descriptors;
        return builder.toString();
    }


    public final void addDestination(int pageIndex, String id) {
        destinations.addItem(new Destination(pageIndex, id));
    }

    private byte[] getCachedBytes(byte[] bytes) {
        int hash = com.aspose.slides.ms.System.SystemArray2.wrap(bytes).hashCode();
        byte[] result[] = new byte[1][];
        boolean isNew = !bytesByHash.tryGetValue(Integer.valueOf(hash), result);
        if (isNew) {
            // Only the first input for a given hash is normalized; later inputs with that hash get
            // back this cached result.
            result[0] = BitmapUtils.normalizeImage(bytes);
            bytesByHash.set_Item(hash, result[0]);
        }

        return result[0];
    }

    private FontData getFont(FontFile fontFile) {
        String fontName = createFontFileName(fontFile);
        FontData font[] = new FontData[1];
        boolean isNew = !fonts.tryGetValue(fontName, font);

        if (isNew) {
            // The whole glyph stream is read into memory, and the stream is disposed in the
            // finally block once parsing is done.
            ByteStream stream = fontFile.getGlyphs().openStream();
            try {
                byte[] fontData = StreamUtils.readAllBytes(stream);

                FontFaceCollection parser = new FontFileParser(new ByteSlice(fontData));
                FontFaceInfo faceInfo = null;
                try {
                    // The loop does not break, so if several faces match the full name by ordinal
                    // comparison, the last one wins.
                    for (FontFaceInfo info : parser.getFaceInfos()) {
                        if (StringHelper.equalsOrdinal(fontFile.getFullName(), info.getFaceName())) {
                            faceInfo = info;
                        }
                    }
                } catch (RuntimeException e) {
                    // If enumerating the faces throws, the data is treated as a single face at
                    // index 0, the same as when no face name matches.
                    faceInfo = new FontFaceInfo(0, new ByteSlice(fontData));
                }

                if (faceInfo == null) {
                    faceInfo = new FontFaceInfo(0, new ByteSlice(fontData));
                }
                font[0] = Font2.fromFaceInfo(faceInfo).getFontData();
                fonts.set_Item(fontName, font[0]);
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        }

        return font[0];
    }

    private String createImageName(byte[] bytes) {
        int formatId = ImageTypeDetector.detect(bytes);
        return combinePath(StringHelper.format("image{0}.{1}", nextImageId(), ImageTypeDetector.getExtension(formatId)));
    }

    private String createFontFileName(FontFile fontFile) {
        String result[] = new String[1];
        // The cache key is the glyph reference, while the fonts dictionary is keyed by the
        // generated name, so two references that produce the same name share one FontData.
        boolean isNew = !fontNames.tryGetValue(fontFile.getGlyphs(), result);
        if (isNew) {
            // The first 4 bytes hold the family-name hash and the next 4 hold units per em, both
            // little-endian; the remaining 8 stay zero.
            byte[] familyHash = new byte[16];
            StreamUtils.writeInt32LittleEndian(computeHash(fontFile.getFamilyName()), familyHash, 0);
            StreamUtils.writeInt32LittleEndian(fontFile.getUnitsPerEm(), familyHash, 4);

            Guid guid = new Guid(familyHash);
            // Gives a GUID in its hyphenated "D" form plus the extension "odttf", joined to
            // basePath.
            result[0] = combinePath(StringHelper.format("{0}.{1}", guid.format("D"), "odttf"));
            fontNames.addItem(fontFile.getGlyphs(), result[0]);
        }

        return result[0];
    }

    private String combinePath(String s) {
        return UriEscaping.combinePath(basePath, s);
    }

    // Hashes the string two characters at a time into two running values.
    private static int computeHash(String key) {
        final int PRIME1 = 352654597;
        final int PRIME2 = 1566083941;
        int hash1 = PRIME1;
        int hash2 = PRIME1;

        for (int i = 0, size = key.length(); size > 0; size -= 4, i += 4) {
            char c1 = key.charAt(i);
            char c2 = size > 1 ? key.charAt(i + 1) : '\0';
            char c3 = size > 2 ? key.charAt(i + 2) : '\0';
            char c4 = size > 3 ? key.charAt(i + 3) : '\0';
            int i1 = (c2 << 16) + c1;
            int i2 = (c4 << 16) + c3;

            hash1 = ((hash1 << 5) + hash1 + (hash1 >> 27)) ^ i1;
            // With two or fewer characters left, the second pair is padding only, so hash2 is not
            // updated.
            if (size <= 2) {
                break;
            }

            hash2 = ((hash2 << 5) + hash2 + (hash2 >> 27)) ^ i2;
        }

        return hash1 + (hash2 * PRIME2);
    }

    private int nextImageId() {
        return ++imageCounter;
    }

    public final TextContext getBookmarks() {
        return bookmarks;
    }

    public final void setBookmarks(TextContext value) {
        bookmarks = value;
    }

    public final Dictionary<String, FontData> getFonts() {
        return fonts;
    }

    protected final Dictionary<Integer, NamedFontData> getImages() {
        return images;
    }
}
