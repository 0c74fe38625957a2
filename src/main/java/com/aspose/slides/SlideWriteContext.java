/*
 * Holds the shared state for writing a presentation into a PPT record document. This state covers
 * counters for shape, persist and sequence ids; the drawing group's id clusters and shape-id
 * offsets; and maps from slides and images to their writers. It also answers header/footer
 * visibility and text from the first master slide. setGeometry fits a slide's placeholder type
 * bytes to the closest entry of a fixed geometry table, using mask pairs built from that table in
 * the constructor. The image methods keep one picture-store entry per image or pattern style.
 * setDrawingContainer must be called before allocateShapeId, and the container's instance must
 * name a cluster already made by nextShapeIdentifier.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.WarningInfo;
import com.aspose.slides.internal.ole2.DrawingData;
import com.aspose.slides.internal.ole2.DrawingRecord;
import com.aspose.slides.internal.ole2.NativeData;
import com.aspose.slides.internal.ole2.OleSummaryProperty;
import com.aspose.slides.internal.ole2.PptDocument;
import com.aspose.slides.internal.records.TextMasterStyleAtom;
import com.aspose.slides.internal.ole2.SlideIdRef;
import com.aspose.slides.internal.ole2.ExHyperlinkContainer;
import com.aspose.slides.internal.opc.OpcPackage;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

final class SlideWriteContext extends PresentationWriterBase {
    private PptxMediaExporter slideWriter;
    private ISaveOptions saveOptions;
    private long persistIdSeed = 0;
    /**
     * Pre-incremented by nextPersistId, so persist ids start at 1.
     */
    private long persistIdCounter = 0;
    /**
     * allocateShapeId returns the sum of nextOffset and maxOffset as a shape id; padToBoundary
     * moves maxOffset in 1024 steps, so maxOffset stays a multiple of 1024.
     */
    private long nextOffset = 1;
    private long maxOffset = 0;
    /**
     * Counter behind nextShapeId; its first returned value is 1.
     */
    private int doubleCounter = 0;
    private OleSummaryProperty drawingContainer;
    private NativeData nativeData;
    /**
     * Filled by addSlideComponent, keyed by each node's slide.
     */
    private final Dictionary<BaseSlide, SlideNode> slideComponents = new Dictionary<BaseSlide, SlideNode>();
    private final Dictionary<ILayoutSlide, Long> layoutSlideIds = new Dictionary<ILayoutSlide, Long>();
    private Dictionary<ExHyperlinkContainer, ISlide> slideMasterMap = new Dictionary<ExHyperlinkContainer, ISlide>();
    private SlideNode titleComponent = null;
    private SlideNode footerComponent = null;
    private List<SlideNode> titleComponents = new List<SlideNode>();
    private List<SlideNode> footerComponents = new List<SlideNode>();
    private List<SlideNode> dateComponents = new List<SlideNode>();
    /**
     * Built in the constructor: even slots hold entry bit masks, and odd slots hold the shape type
     * plus the entry index shifted left by 16.
     */
    private long[] drawingGroupArray;
    private TextMasterStyleAtom[] shapeTypes = null;
    private boolean superFlag = false;
    /**
     * Counter behind nextSequenceNumber; its first returned value is 1.
     */
    private int throwCount = 0;
    private final Dictionary<Long, ShapeEffectHolder> slideByIdMap = new Dictionary<Long, ShapeEffectHolder>();
    private IThemeEffectiveData themeEffective;
    private int importCount = 0;
    private IGenericList<IFontData> fontList;

    // Entries of: shape type, flag (0x10) | byte count (low nibble), then that many geometry bytes.
    private static byte[] geometryTable = new byte[] { 0, 2, 15, 16, 0, 2, 13, 14, 1, 0x15, 1, 2, 7, 9, 8, 1, 2, 13,
            0x13, 1, 2, 13, 14, 1, 2, 13, 0x15, 1, 2, 13, 0x17, 1, 2, 13, 20, 1, 2, 13, 0x12, 2, 0x15, 3, 4, 7, 9, 8, 2,
            0x12, 3, 4, 7, 1, 13, 8, 3, 13, 14, 14, 8, 3, 13, 14, 20, 8, 3, 13, 20, 14, 8, 3, 13, 14, 0x16, 8, 3, 13, 0x16,
            14, 8, 3, 13, 14, 0x13, 8, 3, 13, 0x13, 14, 8, 3, 13, 14, 0x18, 8, 3, 13, 0x18, 14, 8, 3, 13, 0x16, 0x12, 8, 3, 13,
            0x13, 0x13, 9, 3, 13, 14, 0x13, 9, 3, 13, 0x13, 14, 10, 4, 13, 14, 0x13, 0x13, 10, 4, 13, 0x13, 0x13, 0x13, 11, 4, 13,
            0x13, 0x13, 0x13, 11, 4, 13, 0x13, 0x13, 14, 13, 4, 13, 0x13, 0x13, 14, 14, 5, 13, 0x13, 0x13, 0x13, 0x13, 15, 1,
            0x13, 0x10, 2, 13, 14, 0x10, 5, 13, 14, 0x13, 14, 0x13, 0x10, 3, 13, 0x13, 14, 0x11, 2, 0x11, 0x12, 0x12, 3, 0x11, 0x12,
            20 };

    // Builds pairs of (bit mask of the entry's bytes, shape type | entry index << 16).
    private static long[] buildGeometryTable() {
        List<Long> result = new List<Long>();

        int i = 0;
        int n = geometryTable.length;
        // type counts entries, not shape types; it becomes the entry index stored in the high 16
        // bits.
        for (int type = 0; i < n; type++) {
            // The 0x10 flag of the second byte lands on bit 31 (0x10 << 27), so flagged and
            // unflagged entries with the same bytes get different masks.
            long mask = (long) 0xffffffff & (((long) (geometryTable[i + 1] & 0xff) & (long) (0x10)) << 27);
            int count = geometryTable[i + 1] & 0xff & 0xf;
            for (int j = 0; j < count; j++)
                mask |= toBitMask(geometryTable[i + 2 + j] & 0xff);

            result.addItem(mask);
            // Addition binds tighter than &, so this is (shape type + index << 16) kept to 32
            // bits; for example, shape type 5 in entry 2 gives 0x20005.
            result.addItem((geometryTable[i] & 0xff) + (type << 16) & 0xffffffffL);

            // Skips the two header bytes and the entry's geometry bytes to reach the next entry.
            i += 2 + count;
        }

        return ExceptionLogger.toArray(result);
    }

    private static long toBitMask(int value) {
        // Zero maps to no bit, so empty placeholder slots add nothing to a mask.
        if (value == 0)
            return 0;
        int n = (value & 0xff);
        if (n > 0) {
            return (1 << (n - 1)) & 0xffffffffL;
        }
        return 1;
    }

    /**
     * Uses the same bit encoding as the table masks but never sets the flag bit; setGeometry adds
     * that separately.
     */
    private long geometryMask(SlideIdRef geometry) {
        long mask = 0;
        for (int i = 0; i < 8; i++)
            mask |= toBitMask(geometry.getPlaceholderTypes()[i]);

        return mask;
    }

    /**
     * Writes the entry's count bytes into the first slots of the placeholder types; slots beyond
     * count keep their current values.
     */
    private void copyGeometry(SlideIdRef geometry, int offset) {
        int count = geometryTable[offset + 1] & 0xff & 0xf;
        for (int j = 0; j < count; j++) {
            geometry.getPlaceholderTypes()[j] = (byte) (geometryTable[offset + 2 + j] & 0xff);
        }
    }

    final boolean hasGeometry(SlideIdRef geometry) {
        // Reads exactly eight slots, so the placeholder type array must hold at least eight.
        for (int i = 0; i < 8; i++) {
            if (geometry.getPlaceholderTypes()[i] != 0)
                return true;
        }

        return false;
    }

    /**
     * With no placeholder types set, copies the bytes of the entry whose shape type and flag
     * match; otherwise picks the entry that covers the set types most closely, and may also change
     * the geometry value.
     */
    final void setGeometry(SlideIdRef geometry, boolean geometryFlag) {
        boolean hasGeometry = hasGeometry(geometry);
        // Geometry 16 with no placeholder types is left as it is; 16 is also the fallback of the
        // multi-match branch.
        if (!hasGeometry && geometry.getGeometry() == (int) ((short) 16))
            return;

        if (!hasGeometry) {
            int i = 0;
            // The step masks 2 + count with 0xf, which also drops the 0x10 flag, so for counts
            // below 14 it moves exactly 2 + count.
            for (int n = geometryTable.length; i < n; i += 2 + (geometryTable[i + 1] & 0xff) & 0xf) {
                if ((geometryTable[i] & 0xff) == geometry.getGeometry()
                        && geometryFlag == ((geometryTable[i + 1] & 0xff & 0x10) != 0)) {
                    copyGeometry(geometry, i);
                    break;
                }
            }
            // i stays below the table length only when the loop broke on a match; otherwise no
            // entry has this shape type with this flag, and the method throws.
            if (i < geometryTable.length)
                return;

            throw new NotImplementedException("Have no matched Geom type for SlideAtom!");
        }

        // Pick the table entries covering all set bits with the fewest extra bits.
        long mask = geometryMask(geometry) | (geometryFlag ? 1L << 31 & 0xffffffff : 0);
        int count = drawingGroupArray.length >> 1;
        List<Long> matchedTypes = new List<Long>();
        // 32 is the most bits two 32-bit masks can differ in, so the first covering entry is
        // always kept.
        long smallestDiffOfBits = 32;
        for (int i = 0; i < count; i++) {
            long geom = drawingGroupArray[i * 2];
            // These are the bits of mask missing from the entry; any such bit means the entry does
            // not cover the geometry, so it is skipped.
            long t = (geom ^ (long) 0xffffffff) & mask;
            if (t != 0)
                continue;

            // Counts the entry's extra bits; for example, placeholder bytes 13 and 14 against an
            // unflagged entry with bytes 13, 14 and 20 differ in one bit.
            long diff = ExceptionLogger.bitCount((mask ^ geom) & 0xffffffff);
            // A strictly smaller difference restarts the list, and an equal one is added
            // alongside, so all ties are kept.
            if (smallestDiffOfBits > diff) {
                matchedTypes = new List<Long>();
                smallestDiffOfBits = diff;
            }

            if (diff <= smallestDiffOfBits)
                matchedTypes.addItem(drawingGroupArray[i * 2 + 1]);
        }

        // Evaluates to 65535, the marker for no entry chosen; when no entry covers the geometry,
        // it stays so and the geometry is left untouched.
        long id = (long) -1 & (((long) (((long) 0xffffffff) & 0xffffL)));
        if (matchedTypes.size() == 1) {
            // A single best entry wins outright: its index (high 16 bits) becomes id, and its
            // shape type (low 16 bits) replaces the geometry.
            id = ((((long) matchedTypes.get_Item(0) & 0xffffffff) >> 16) & 0xffffffff) & (((long) (((long) (((long) 0xffffffff) & 0xffffL)) & 0xffffffff)));
            geometry.setGeometry((int) ((((long) matchedTypes.get_Item(0))) & 0xffffffff & 0xffffL));
        }

        if (matchedTypes.size() > 1) {
            // Among tied entries, the one whose shape type equals the current geometry is chosen,
            // so the geometry value stays unchanged.
            for (int i = 0; i < matchedTypes.size(); i++) {
                if ((((((((long) matchedTypes.get_Item(i))) & 0xffffffff) & 0xffffL) & 0xffffffff)) == ((geometry.getGeometry() & 0xffffffff))) {
                    id = ((((long) matchedTypes.get_Item(i) & 0xffffffff) >> 16) & 0xffffffff) & (((long) ((long) (((long) (((long) 0xffffffff) & 0xffffL)) & 0xffffffff))));
                    break;
                }
            }

            // If no tied entry has the current shape type, the geometry becomes 16 and all eight
            // placeholder types are cleared.
            if ((id & 0xffffffffL) == 65535L) {
                geometry.setGeometry(16);
                for (int i = 0; i < 8; i++) {
                    geometry.getPlaceholderTypes()[i] = 0;
                }
                return;
            }
        }

        if ((id & 0xffffffffL) < 65535L) {
            int offset = 0;
            // Walks past id entries from the table start, using the same step as above, to reach
            // the chosen entry; for example, id 2 skips entries 0 and 1.
            while ((id & 0xffffffff) > 0) {
                offset += 2 + (geometryTable[offset + 1] & 0xff) & 0xf;
                id--;
            }
            copyGeometry(geometry, offset);
        }
    }

    /**
     * Throws ArgumentNullException when the base class holds no presentation. Otherwise it sets up
     * a PPTX media exporter over a new package with new PptxOptions, then builds the mask table
     * that setGeometry relies on.
     */
    SlideWriteContext(PptDocument document, Presentation presentation, int[] geometryIndex, InterruptionToken token) {
        super(document, presentation, token);
        if (getPresentation() == null)
            throw new ArgumentNullException();

        OpcPackage presentationDocument = new OpcPackage();
        slideWriter = new PptxMediaExporter(presentationDocument, getPresentation(), geometryIndex,
                new PptxOptions(), token);

        slideWriter.setInitialized(true);

        drawingGroupArray = buildGeometryTable();

        this.geometryIndex = geometryIndex;
    }

    public final PptxMediaExporter getSlideWriter() {
        return slideWriter;
    }

    public final Dictionary<BaseSlide, SlideNode> getSlideComponents() {
        return slideComponents;
    }

    public final Dictionary<ILayoutSlide, Long> getLayoutSlideIds() {
        return layoutSlideIds;
    }

    public final ISaveOptions getSaveOptions() {
        return saveOptions;
    }

    public final void setSaveOptions(ISaveOptions value) {
        saveOptions = value;
    }

    private com.aspose.slides.internal.records.TextMeta outlineText;

    /**
     * The text records of the document's outline, which text forced onto separate lines is
     * written to; made on first use.
     */
    final com.aspose.slides.internal.records.TextMeta getOutlineText() {
        if (outlineText == null)
            outlineText = new com.aspose.slides.internal.records.TextMeta();
        return outlineText;
    }

    public final TextMasterStyleAtom[] getShapeTypes() {
        return shapeTypes;
    }

    public final void setShapeTypes(TextMasterStyleAtom[] value) {
        shapeTypes = value;
    }

    public final OleSummaryProperty getDrawingContainer() {
        return drawingContainer;
    }

    public final void setDrawingContainer(OleSummaryProperty value) {
        drawingContainer = value;
    }

    public final DrawingData getDrawingData() {
        return getDocumentContainer().getDrawingGroup();
    }

    public final Dictionary<ExHyperlinkContainer, ISlide> getSlideSet() {
        return slideMasterMap;
    }

    public final boolean isSuperFlag() {
        return superFlag;
    }

    public final void setSuperFlag(boolean value) {
        superFlag = value;
    }

    public final int nextSequenceNumber() {
        return ++throwCount;
    }

    public final int nextShapeId() {
        return ++doubleCounter;
    }

    public final Dictionary<Long, ShapeEffectHolder> getSlideByIdMap() {
        return slideByIdMap;
    }

    private com.aspose.slides.internal.ole2.ActionSetting actionSetting;

    /** The hyperlink records of the document being written, made on the first call from its document container. */
    final com.aspose.slides.internal.ole2.ActionSetting getActionSetting() {
        if (actionSetting == null) {
            actionSetting = new com.aspose.slides.internal.ole2.ActionSetting(getPptDocument().getRecords().getResults());
        }
        return actionSetting;
    }

    public final NativeData getNativeData() {
        return nativeData;
    }

    public final void setNativeData(NativeData value) {
        nativeData = value;
    }

    private final Dictionary<IPPImage, ImageRecordWriter> imageEntries = new Dictionary<IPPImage, ImageRecordWriter>();
    private final Dictionary<IPPImage, ImageRecordWriter> pictureMap = new Dictionary<IPPImage, ImageRecordWriter>();

    /**
     * Binds a picture property (pib) to the image: the image gets one picture store entry, however
     * many shapes use it, and the property takes its 1-based index in the store.
     */
    public final void setNativeData(com.aspose.slides.internal.ole2.ShapeProperty property, IPPImage image) {
        ImageRecordWriter writer;
        if (imageEntries.containsKey(image)) {
            writer = imageEntries.get_Item(image);
        } else {
            writer = new ImageRecordWriter(image, getPptDocument().getPictureStore());
            imageEntries.addItem(image, writer);
        }
        // Each call adds one reference, so an image's reference count equals the number of
        // properties bound to it.
        writer.addReference();
        int index = 0;
        // Finds the image's position in key order by reference comparison; for example, the third
        // distinct image bound gets 3.
        for (Object key : imageEntries.getKeys()) {
            index++;
            if (key == image)
                break;
        }
        property.setValue(index);
    }

    private final Dictionary<Byte, IPPImage> patternImages = new Dictionary<Byte, IPPImage>();

    /**
     * Binds the picture property of a pattern fill to a picture of the pattern style (black
     * foreground on white background, the fill's own colours being kept in their properties); each
     * style gets one picture store entry, however many shapes use it, which holds the 8 x 8
     * two-colour bitmap record of the style's resources, the picture readers recognise.
     */
    final void setProperty(com.aspose.slides.internal.ole2.ShapeProperty property, byte patternStyle) {
        IPPImage image;
        // Pattern pictures are cached per style, so only the first use of a style builds and
        // stores a picture.
        if (patternImages.containsKey(patternStyle)) {
            image = patternImages.get_Item(patternStyle);
        } else {
            com.aspose.slides.internal.drawing2.ArcPath tile = PatternEffectiveData.buildTileImage(0x21808, patternStyle,
                    com.aspose.slides.internal.drawing2.ArgbColor.getWhite(), com.aspose.slides.internal.drawing2.ArgbColor.getBlack());
            com.aspose.slides.internal.io2.MemoryStream png = new com.aspose.slides.internal.io2.MemoryStream();
            // The PNG stream is disposed in finally, even when saving the tile or creating the
            // image fails.
            try {
                tile.saveToStream(png, com.aspose.slides.internal.imaging3.ImageFormat.png());
                image = new PPImage(png.toArray());
            } finally {
                png.dispose();
            }
            patternImages.addItem(patternStyle, image);
            // The store entry holds the pattern's own picture record, which its loader builds from
            // the resources (the loader registers itself in the loaders under the style).
            ResourceLoaderBase loader = getLoaders().containsKey(patternStyle) ? getLoaders().get_Item(patternStyle)
                    : new PatternResourceLoader(patternStyle, this);
            com.aspose.slides.internal.io2.MemoryStream record = new com.aspose.slides.internal.io2.MemoryStream();
            loader.loadComponent().write(new com.aspose.slides.internal.io2.BinaryWriter(record));
            // This writer, which carries the pattern's record bytes, is added before setNativeData
            // runs, so setNativeData finds it and only adds a reference instead of creating a
            // plain writer.
            imageEntries.addItem(image, new ImageRecordWriter(image, getPptDocument().getPictureStore(), record.toArray()));
        }
        setNativeData(property, image);
    }

    /** The pictures of the picture store, in store order. */
    final Dictionary<IPPImage, ImageRecordWriter> getImageEntries() {
        return imageEntries;
    }

    /** The pictures kept in the newer format's picture list (picture bullets). */
    final Dictionary<IPPImage, ImageRecordWriter> getPictureMap() {
        return pictureMap;
    }

    private SlidePartsWriter slideParts;

    /** Lists the page containers in the persisted records and the slide lists. */
    final SlidePartsWriter getSlideParts() {
        if (slideParts == null) {
            slideParts = new SlidePartsWriter(this);
        }
        return slideParts;
    }

    /** Same as getSlideParts: its ids are the persist atoms of the pages outside the slide lists. */
    final SlidePartsWriter getLayoutIdList() {
        return getSlideParts();
    }

    /**
     * The entry of a picture bullet's image in the newer format's picture list, added when the
     * image has none yet; its index is its 0-based position in the list.
     */
    final ImageRecordWriter getImageIndex(IPPImage image) {
        // pictureMap is separate from imageEntries, so an image used both as a picture bullet and
        // as a fill gets an entry in each, with its own index in each.
        if (pictureMap.containsKey(image)) {
            return pictureMap.get_Item(image);
        }
        ImageRecordWriter writer = new ImageRecordWriter(image, getPptDocument().getPictureStore());
        writer.setIndex(pictureMap.size());
        pictureMap.addItem(image, writer);
        return writer;
    }

    public final DrawingRecord findDrawingRecord(long drawingId) {
        // Scans the drawing group's id clusters in order and keeps the first whose drawing id
        // matches; the iterator is disposed when it is disposable.
        DrawingRecord result = null;
        Iterator iterator = getDrawingData().getDrawingGroup().getRecords().iterator();
        try {
            while (iterator.hasNext()) {
                DrawingRecord candidate = (DrawingRecord) iterator.next();
                if (candidate.getDrawingId() == drawingId) {
                    result = candidate;
                    break;
                }
            }
        } finally {
            if (TypeCasts.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        if (result == null)
            throw new ArgumentException("There is no OfficeArtIDCL record for specified drawing ID.");

        return result;
    }

    final long allocateShapeId(boolean registerDrawing) {
        // On a fresh context, the first call returns 0 + 1 = 1 and leaves nextOffset at 2; after
        // padToBoundary, the next call returns maxOffset itself.
        long value = (nextOffset & 0xffffffffL) + (maxOffset & 0xffffffffL) & 0xffffffffL;
        nextOffset++;
        // Only with registerDrawing are the container's next id and the group's max shape id
        // bumped; the last drawing id and next shape id are updated either way.
        if (registerDrawing) {
            getDrawingContainer().setNextId(getDrawingContainer().getNextId() + 1);
            getDrawingData().getDrawingGroup().setMaxShapeId(
                    getDrawingData().getDrawingGroup().getMaxShapeId() + 1);
        }

        getDrawingContainer().setLastDrawingId(value);
        // The group's next shape id is always one past the id just handed out.
        getDrawingData().getDrawingGroup().setNextShapeId((value & 0xffffffffL) + 1 & 0xffffffffL);
        // The drawing's id (its record instance) selects its id cluster, which must already exist
        // or this throws.
        DrawingRecord drawing = findDrawingRecord(getDrawingContainer().getInstance() & 0xffff);
        // The cluster records the already incremented nextOffset.
        drawing.setOffset(nextOffset);

        return value;
    }

    /**
     * Starts a new block of ids: nextOffset restarts at 0, and maxOffset climbs by 1024 until it
     * exceeds the old sum. For example, maxOffset 0 with nextOffset 5 gives 1024, while maxOffset
     * 1024 with nextOffset 1024 gives 3072.
     */
    final void padToBoundary() {
        long padding = (maxOffset & 0xffffffffL) + (nextOffset & 0xffffffffL) & 0xffffffffL;
        nextOffset = 0;
        do {
            maxOffset = (maxOffset & 0xffffffffL) + 1024 & 0xffffffffL;
        } while ((maxOffset & 0xffffffffL) <= (padding & 0xffffffffL));
    }

    final long nextShapeIdentifier() {
        // The new cluster's id is the cluster count plus one, so ids run 1, 2, 3 while clusters
        // are added only here; the group's record count is bumped to match.
        long shapeId = (getDrawingData().getDrawingGroup().getRecords().size() & 0xffffffffL) + 1 & 0xffffffffL;
        getDrawingData().getDrawingGroup().setRecordCount(
                getDrawingData().getDrawingGroup().getRecordCount() + 1);
        DrawingRecord group = new DrawingRecord(shapeId, 0);
        getDrawingData().getDrawingGroup().getRecords().addItem(group);

        return shapeId;
    }

    final long nextPersistId() {
        return ++persistIdCounter;
    }

    final int getVersion() {
        return 1;
    }

    final void warn(String message, int code) {
        // Warnings go out only when save options with a warning callback are set; otherwise the
        // message is dropped.
        if (getSaveOptions() != null && getSaveOptions().getWarningCallback() != null)
            new WarningInfo(message, code).sendWarning(getSaveOptions().getWarningCallback());
    }

    static boolean initialized = false;

    final void applyTheme(BaseSlide baseSlide) {
        // Until this runs, resolveFontName returns every font unchanged, null included.
        themeEffective = baseSlide.createThemeEffective();
    }

    final IFontData resolveFontName(IFontData font, String curLocale) {
        if (themeEffective == null)
            return font;

        if (font == null)
            return null;

        FontData newFont = null;

        // The locale lookup applies only with a non-empty locale and a name starting with +mn
        // (minor scheme) or +mj (major scheme); any other name skips straight to resolveFromTheme.
        if (!StringHelper.isNullOrEmpty(curLocale)) {
            if (StringHelper.startsWith(font.getFontName(), "+")) {
                String foundFontName = null;
                if (StringHelper.startsWith(font.getFontName(), "+mn"))
                    foundFontName = ((EffectiveFontsData) themeEffective.getFontScheme().getMinor())
                            .getFontNameFor(curLocale);

                if (StringHelper.startsWith(font.getFontName(), "+mj"))
                    foundFontName = ((EffectiveFontsData) themeEffective.getFontScheme().getMajor())
                            .getFontNameFor(curLocale);

                if (foundFontName != null)
                    newFont = new FontData(foundFontName);
            }
        }
        // Also reached when the scheme has no font for the locale; the cast requires a FontData,
        // and if this also yields null, the original font is returned.
        if (newFont == null)
            newFont = ((FontData) font).resolveFromTheme(themeEffective);

        if (newFont == null)
            return font;

        return newFont;
    }

    int[] geometryIndex;

    /** The indices of the slides being written, as given to the writer (null for all slides). */
    final int[] getSlideIndices() {
        return geometryIndex;
    }

    final int incrementImportCount() {
        importCount++;
        return importCount;
    }

    final boolean isDateTimeVisible() {
        // True only when both the master's stored header/footer state and its header/footer
        // manager say visible; false without a master.
        if (getMasterSlide() != null)
            return (getMasterSlide().getInternalData().getHeaderFooterState().isDateTimeVisible() && (getMasterSlide()
                    .getHeaderFooterManager().isDateTimeVisible()));

        return false;
    }

    final boolean isUserDateVisible() {
        if (getMasterSlide() != null)
            return getMasterSlide().getInternalData().getHeaderFooterState().isUserDateVisible();

        return false;
    }

    final String getUserDateText() {
        if (getMasterSlide() != null)
            return getMasterSlide().getInternalData().getHeaderFooterState().getDateText();

        // An empty string, not null, when there is no master; getFooterText behaves the same way.
        return StringHelper.EMPTY;
    }

    final boolean isFooterVisible() {
        if (getMasterSlide() != null)
            return (getMasterSlide().getInternalData().getHeaderFooterState().isFooterVisible() && (getMasterSlide()
                    .getHeaderFooterManager().isFooterVisible()));

        return false;
    }

    final String getFooterText() {
        if (getMasterSlide() != null)
            return getMasterSlide().getInternalData().getHeaderFooterState().getFooterText();

        return StringHelper.EMPTY;
    }

    final boolean isSlideNumberVisible() {
        if (getMasterSlide() != null)
            return (getMasterSlide().getInternalData().getHeaderFooterState().isSlideNumberVisible() && (getMasterSlide()
                    .getHeaderFooterManager().isSlideNumberVisible()));

        return false;
    }

    private MasterSlide getMasterSlide() {
        // The master is the first slide-type-0 node added by addSlideComponent, and only if its
        // slide is a MasterSlide, so the header/footer answers depend on the order in which nodes
        // were added.
        if (getTitleComponentList().size() > 0) {
            if (TypeCasts.isInstance(getTitleComponentList().get_Item(0).getSlide(), MasterSlide.class))
                return (MasterSlide) getTitleComponentList().get_Item(0).getSlide();
        }

        return null;
    }

    final void addSlideComponent(SlideNode slideComponent) {
        // Every node is mapped by its slide. Types 0, 4 and 6 are also appended to lists, while
        // types 5 and 7 replace the single node behind getPendingBreak and getPendingContinue, so
        // the last such node wins; any other type is only mapped.
        getSlideComponents().addItem(slideComponent.getSlide(), slideComponent);

        switch (slideComponent.getSlideType()) {
            case 0:
                getTitleComponentList().addItem(slideComponent);
                break;
            case 4:
                getFooterComponentList().addItem(slideComponent);
                break;
            case 5:
                titleComponent = slideComponent;
                break;
            case 6:
                getDateComponentList().addItem(slideComponent);
                break;
            case 7:
                footerComponent = slideComponent;
                break;
        }
    }

    final SlideNode getPendingBreak() {
        return titleComponent;
    }

    final SlideNode getPendingContinue() {
        return footerComponent;
    }

    final List<SlideNode> getTitleComponentList() {
        return titleComponents;
    }

    final List<SlideNode> getFooterComponentList() {
        return footerComponents;
    }

    final List<SlideNode> getDateComponentList() {
        return dateComponents;
    }

    final boolean isSupported() {
        return true;
    }

    final IGenericList<IFontData> getFontList() {
        FontCollection fc = ComponentCaches.getSlideCache(this);
        int count = fc.getCount();
        // The cached list is refetched only when the cache's font count differs from the list's
        // size, so a change that keeps the count reuses the earlier list.
        if (fontList == null)
            fontList = fc.getFonts();
        else if (count != fontList.size())
            fontList = fc.getFonts();

        return fontList;
    }

    private byte[] publicData;

    final byte[] getPublicData() {
        return publicData;
    }

    final void setPublicData(byte[] value) {
        publicData = value;
    }
}
