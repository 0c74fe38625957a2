/*
 * Builds a Type 1 font from the face files in a FontFaceInfo, which may include an ASCII (pfa) or
 * binary (pfb) outline file and an afm or pfm metrics file. The faces are first sorted by style:
 * an outline face yields a full FontProgram, while metrics alone yield a MetricFont. Each parser
 * is then handed this loader as its visitor and calls back into visit, which copies its parsed
 * entries into the font. All parsers share parseState, whose byte data is replaced before each one
 * runs. The char-string decoder must run before the table parser, which reads the raw bytes the
 * decoder stored; the metrics file is read last.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Each parser created here receives this object through setVisitor, so the loader acts as both the
 * driver and the callback target.
 */
public class Type1FontLoader extends FontParserBase implements FontLoader {
    /**
     * Set by selectFaces to the face whose style equals the pfa extension, or to a lone face that
     * has no style.
     */
    private FontFace primaryFace;
    /**
     * Set to the face whose style equals the pfb extension.
     */
    private FontFace secondaryFace;
    /**
     * Set to the face whose style equals the pfm extension; it is read only when no afm face
     * exists.
     */
    private FontFace tertiaryFace;
    /**
     * Set to the face whose style equals the afm extension; it takes precedence over the pfm face
     * as the metrics source.
     */
    private FontFace quaternaryFace;

    /**
     * Also used as the MetricFont when only metrics faces are present, since MetricFont is
     * assigned to this FontProgram field and is excluded from outline parsing by an extra type
     * check.
     */
    private FontProgram font;
    /**
     * Shared by every parser; it carries the current input bytes, the pfa/pfb choice and the lenIV
     * value taken from the private dictionary.
     */
    private AfmSource parseState = new AfmSource();

    /**
     * Alternation with four branches, each scanned over one metrics line: group 2 is a leading
     * signed hex-digit run, group 4 the number after WX, group 6 the name after N, and group 8 the
     * text after B up to a semicolon. For "C 65 ; WX 722 ; N A ; B 15 0 706 674 ;", group 4 is
     * "722", group 6 is "A" and group 8 is "15 0 706 674 ".
     */
    private static Regex glyphMetricsPattern = new Regex("(^\\W*(-?[0-9a-fA-F]*))|(WX\\W+(-?[\\d]+))|(N\\W+([^;\\W\r\n]+))|(B\\W+([^;\r\n]+))", 70);

    /**
     * Reads two word-character tokens followed by an optional signed integer; for the text "A V
     * -70", group 1 is "A", group 2 is "V" and group 3 is "-70".
     */
    private static Regex kerningPairPattern = new Regex("^\\W*([^\\W\r\n]*)\\W*([^\\W\r\n]*)\\W*(-?[\\d]*)", 70);

    /**
     * The switch statements below depend on each key's position in this table, so inserting or
     * reordering names shifts every case number. Keys that are absent from it fall through to the
     * default branches.
     */
    private static final AttributeNameTable topDictKeys;

    static {
        topDictKeys = new AttributeNameTable(
                new String[] { "EncodingScheme",
                    "FontName",
                    "FamilyName",
                    "Weight",
                    "ItalicAngle",
                    "UnderlinePosition",
                    "UnderlineThickness",
                    "CapHeight",
                    "XHeight",
                    "Ascender",
                    "Descender",
                    "StdHW",
                    "StdVW",
                    "IsFixedPitch",
                    "FontBBox",
                    "StartCharMetrics",
                    "StartComposites",
                    "StartKernPairs",
                    "StartTrackKern",
                    "AdobeStandardEncoding",
                    "FontSpecific",
                    "JIS12-88-CFEncoding",
                    "CharStrings",
                    "version",
                    "Notice",
                    "FullName",
                    "isFixedPitch",
                    "Encoding",
                    "PaintType",
                    "FontType",
                    "FontMatrix",
                    "UniqueID",
                    "Metrics",
                    "StrokeWidth",
                    "RD",
                    "ND",
                    "NP",
                    "Subrs",
                    "OtherSubrs",
                    "BlueValues",
                    "OtherBlues",
                    "FamilyBlues",
                    "FamilyOtherBlues",
                    "BlueScale",
                    "BlueShift",
                    "BlueFuzz",
                    "StemSnapH",
                    "StemSnapV",
                    "ForceBold",
                    "LanguageGroup",
                    "password",
                    "lenIV",
                    "MinFeature",
                    "RndStemUp"
                    });
    }

    public Type1FontLoader() {
    }

    /**
     * Returns the built font. FontException subclasses pass through unchanged, and any other
     * runtime failure is wrapped in FontParseException2 with the cause kept.
     */
    @Override
    public Font2 load(FontFaceInfo faceInfo) {
        try {
            selectFaces(faceInfo);

            // An outline face of either kind takes priority, so a pfb file that comes with an afm
            // file still produces a full FontProgram, with the metrics applied on top.
            if (secondaryFace != null || primaryFace != null)
                font = new FontProgram(faceInfo);
            else if (quaternaryFace != null || tertiaryFace != null)
                font = new MetricFont(faceInfo);

            // Runs even when no case above matched and font is still null.
            parseFontPrograms();
            return font;
        } catch (FontException ex) {
            throw ex;
        } catch (RuntimeException e) {
            throw new FontParseException2("Unexpected font parsing exception", e);
        }
    }

    /**
     * Records which faces are present. A null FaceInfo is reported as a missing font rather than a
     * parse error.
     */
    private void selectFaces(FontFaceInfo faceInfo) {
        if (faceInfo == null) {
            throw new FontNotFoundException("Font creation error. Could not find the font.");
        }

        // A single face with no style is treated as the ASCII outline, so its stream is read
        // directly without checking an extension.
        if (faceInfo.getFaces().length == 1 && faceInfo.getFaces()[0].getStyle() == null) {
            primaryFace = faceInfo.getFaces()[0];
            parseState.setUseSecondary(false);
        } else {
            // The loop walks from the last face to the first, so when several faces share a style
            // the one with the lowest index ends up in the field. The pfa/pfb flag is also set by
            // whichever of those two styles appears first in the array. For example, with [pfb,
            // pfa], index 1 sets the flag to false and index 0 then sets it to true, so the pfb
            // stream is used. With [pfa, pfb], the pfa stream is used.
            for (int i = faceInfo.getFaces().length - 1; i >= 0; i--) {

                if (StringHelper.equalsOrdinal(faceInfo.getFaces()[i].getStyle(), FontFormats.getPfaExtension())) {
                    primaryFace = faceInfo.getFaces()[i];
                    parseState.setUseSecondary(false);
                }

                if (StringHelper.equalsOrdinal(faceInfo.getFaces()[i].getStyle(), FontFormats.getPfbExtension())) {
                    secondaryFace = faceInfo.getFaces()[i];
                    parseState.setUseSecondary(true);
                } else if (StringHelper.equalsOrdinal(faceInfo.getFaces()[i].getStyle(), FontFormats.getPfmExtension())) {
                    tertiaryFace = faceInfo.getFaces()[i];
                } else if (StringHelper.equalsOrdinal(faceInfo.getFaces()[i].getStyle(), FontFormats.getAfmExtension())) {
                    quaternaryFace = faceInfo.getFaces()[i];
                }
            }
        }
    }

    /**
     * Runs the parsers in a fixed order. Each parser writes into the font through visit before the
     * next one reads the results.
     */
    private void parseFontPrograms() {
        // A plain FontProgram passes this check but a MetricFont does not, so metrics-only fonts
        // skip outline parsing.
        if (TypeCasts.isInstance2(font, FontProgram.class) && !TypeCasts.isInstance2(font, MetricFont.class)) {
            // The flag from selectFaces chooses between the pfb and pfa streams; the face it
            // points to was set in the same step that set the flag.
            StreamSource source = parseState.isUseSecondary() ? secondaryFace.getStream() : primaryFace.getStream();
            ByteStream stream = source.openStream();
            try {
                stream.setPosition(0);
                // The whole stream is read into memory. The length is cast to int, so streams
                // larger than Integer.MAX_VALUE bytes are not supported.
                byte[] data = new byte[(int) stream.getLength()];
                stream.read(data, 0, (int) stream.getLength());
                parseState.setData(data);

                // While decoding, this parser calls visit, which reaches applyCharStrings; that
                // method stores the decoder's char-string bytes as the font's raw bytes.
                Type1CharStringDecoder decoder = new Type1CharStringDecoder(parseState);
                decoder.setVisitor(this);
                try {
                    decoder.decodeCharString();
                } finally {
                    // The visitor is detached in finally, so a parser that throws does not keep a
                    // reference to this loader.
                    decoder.setVisitor(null);
                }

                int counter = 0;
                // Switches the shared input to the raw bytes stored during the decoder visit, so
                // the table parser reads the decoded data rather than the original file.
                parseState.setData(font.getData().getRawBytes());
                Os2TableParser tableParser = new Os2TableParser(parseState);
                tableParser.setVisitor(this);
                try {
                    int[] outValue = new int[] { 0 };
                    tableParser.parse(0, outValue);
                    counter = outValue[0];
                } finally {
                    tableParser.setVisitor(null);
                }

            } finally {
                // The stream is closed only when the source owns it; otherwise the caller is
                // responsible for closing it.
                if (source != null && source.ownsStream()) {
                    stream.close();
                }
            }
        }

        // Picks the afm face first, then the pfm face. Without either, the metrics step is skipped
        // and only the outline data is kept.
        StreamSource source = quaternaryFace != null ? quaternaryFace.getStream() : tertiaryFace != null ? tertiaryFace.getStream() : null;
        if (source != null) {
            ByteStream stream = source.openStream();
            try {
                stream.setPosition(0);
                byte[] data = new byte[(int) stream.getLength()];
                stream.read(data, 0, (int) stream.getLength());
                parseState.setData(data);

                // Its visit reaches applyTopDict, which fills the LayoutMetrics and, for a
                // MetricFont, the encoding.
                AfmWriter writer = new AfmWriter(parseState);
                writer.setVisitor(this);
                try {
                    writer.parseMetrics();
                } finally {
                    writer.setVisitor(null);
                }
            } finally {
                if (source.ownsStream()) {
                    stream.close();
                }
            }
        }

        // This step runs after every parser, so for this family the default encoding replaces
        // whatever encoding the font files set.
        if ("ZapfDingbats".equals(font.getFamilyName())) {
            ((CmapTable) font.getCharMap()).setEncoding(FontDefaults.getDefaultEncoding());
        }
    }

    /**
     * Dispatches on the concrete type of the parser that made the callback. A component of any
     * other type is ignored.
     */
    @Override
    public final void visit(Object component) {
        if (TypeCasts.isInstance2(component, AfmWriter.class)) {
            applyTopDict(component);
        } else if (TypeCasts.isInstance2(component, Os2TableParser.class)) {
            applyPrivateDict(component);
        } else if (TypeCasts.isInstance2(component, Type1CharStringDecoder.class)) {
            applyCharStrings(component);
        }
    }

    /**
     * Applies the top-level metrics entries in the order the writer reports them. Nested sections
     * arrive as one entry whose value is an AfmDocument of lines, and sections that have no case
     * here, such as composites and track kerning, are skipped.
     */
    private void applyTopDict(Object component) {
        for (AfmEntry entry : (Iterable<AfmEntry>) ((AfmWriter) component).getOutput().getEntries()) {
            switch (topDictKeys.indexOf(entry.getKey())) {
                case 0: // EncodingScheme
                    // The encoding scheme is honoured only for metrics-only fonts; for an outline
                    // font it is ignored, so the encoding comes from the program.
                    if (TypeCasts.isInstance2(font, MetricFont.class)) {
                        String key = (String) entry.getValue();
                        // The scheme name is looked up in the same key table, so only index 19 and
                        // index 20 act, and any other scheme, including the one at index 21,
                        // leaves the mapping unchanged.
                        switch (topDictKeys.indexOf(key)) {
                            case 19: // AdobeStandardEncoding
                                (((CmapTable) font.getCharMap()).getGlyphNames()).setStandardEncoding();
                                break;
                            case 20: // FontSpecific
                                (((CmapTable) font.getCharMap()).getGlyphNames()).clear();

                                // For a font-specific scheme, the glyph names are cleared and then
                                // refilled from a cached map looked up by family name. If no map
                                // is cached, the font has no code-to-name entries.
                                IndexedValueMap map = CollectionFactory.getInstance().getCache().getMap(font.getFamilyName());
                                if (map != null) {
                                    Iterator iterator = map.getKeys().iterator();
                                    try {
                                        while (iterator.hasNext()) {
                                            int intK = TypeCasts.checkNotNull(iterator.next(), int.class).intValue();
                                            String name = map.getValue(intK);
                                            ((CmapTable) font.getCharMap()).getGlyphNames().put(intK, name);
                                        }
                                    } finally {
                                        // The iterator is disposed only if it supports
                                        // IDisposable; this check mirrors the pattern used for the
                                        // match iterator below.
                                        if (TypeCasts.canCast(iterator, IDisposable.class)) {
                                            ((IDisposable) iterator).dispose();
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    break;
                case 1: // FontName
                    ((LayoutMetrics) font.getMetrics()).setName((String) entry.getValue());
                    break;
                case 2: // FamilyName
                    ((LayoutMetrics) font.getMetrics()).setFontFamily((String) entry.getValue());
                    break;
                case 3: // Weight
                    ((LayoutMetrics) font.getMetrics()).setFontStyle((String) entry.getValue());
                    break;
                case 4: // ItalicAngle, type: double
                    ((LayoutMetrics) font.getMetrics()).setAscent(toNumber(entry));
                    break;
                case 5: // UnderlinePosition, type: double
                    ((LayoutMetrics) font.getMetrics()).setDescent(toNumber(entry));
                    break;
                case 6: // UnderlineThickness, type: double
                    ((LayoutMetrics) font.getMetrics()).setLeading(toNumber(entry));
                    break;
                case 7: // CapHeight, type: double
                    ((LayoutMetrics) font.getMetrics()).setBaseline(toNumber(entry));
                    break;
                case 8: // XHeight, type: double
                    ((LayoutMetrics) font.getMetrics()).setCapHeight(toNumber(entry));
                    break;
                case 9: // Ascender, type: double
                    ((LayoutMetrics) font.getMetrics()).cachedWidth = toNumber(entry);
                    break;
                case 10: // Descender, type: double
                    ((LayoutMetrics) font.getMetrics()).lineSpacing = toNumber(entry);
                    break;
                case 11: // 11 StdHW type: double
                    ((LayoutMetrics) font.getMetrics()).setSize(toNumber(entry));
                    break;
                case 12: // 12 StdVW type: double
                    ((LayoutMetrics) font.getMetrics()).setSpacing(toNumber(entry));
                    break;
                case 13: // IsFixedPitch, type: boolean
                    ((LayoutMetrics) font.getMetrics()).setFixedPitch(toBoolean(entry));
                    break;
                case 14: // FontBBox, type: double[]
                {
                    // Splits on spaces and tabs and requires exactly four parts. Any other count,
                    // or a part that does not parse, leaves the bounds unset without a warning.
                    String[] bbox = StringHelper.split((String) entry.getValue(), ' ', '\t');
                    if (bbox.length == 4) {
                        try {
                            ((LayoutMetrics) font.getMetrics()).setBounds(new BoundingBox(NumberFormatHelper.parseDouble(bbox[0]), NumberFormatHelper.parseDouble(bbox[1]),
                                    NumberFormatHelper.parseDouble(bbox[2]), NumberFormatHelper.parseDouble(bbox[3])));
                        } catch (FormatException ignored) {
                        }
                    }
                }

                break;
                case 15: // StartCharMetrics
                    for (AfmEntry childEntry : (Iterable<AfmEntry>) ((AfmDocument) entry.getValue()).getEntries()) {
                        // Only entries of type 0 are treated as metric lines; entries of other
                        // types in the section are skipped.
                        if (childEntry.getType() == 0) {
                            String line = (String) childEntry.getValue();
                            MatchCollection matches = glyphMetricsPattern.matches(line);
                            String widthSource = StringHelper.EMPTY;
                            String nameSource = StringHelper.EMPTY;
                            String bboxSource = StringHelper.EMPTY;
                            BoundingBox bbox = null;

                            Iterator iterator = matches.iterator();
                            try {
                                // Every match in the line is visited, and a later successful group
                                // overwrites an earlier one, so when a field repeats, its last
                                // occurrence is used.
                                while (iterator.hasNext()) {
                                    Match match = (Match) iterator.next();
                                    if (match.getGroups().get(4).isSuccess()) {
                                        widthSource = match.getGroups().get(4).getValue();
                                    }

                                    if (match.getGroups().get(6).isSuccess()) {
                                        nameSource = match.getGroups().get(6).getValue();
                                    }

                                    if (match.getGroups().get(8).isSuccess()) {
                                        bboxSource = StringHelper.trim(match.getGroups().get(8).getValue());
                                    }
                                }
                            } finally {
                                if (TypeCasts.canCast(iterator, IDisposable.class)) {
                                    ((IDisposable) iterator).dispose();
                                }
                            }

                            // The glyph's bounding box stays null unless the B field has exactly
                            // four parseable numbers. It is still passed to putGlyph, so the glyph
                            // is stored without bounds.
                            if (!StringHelper.isNullOrEmpty(bboxSource)) {
                                String[] bboxParts = StringHelper.split(bboxSource, ' ', '\t');
                                if (bboxParts.length == 4) {
                                    try {
                                        bbox = new BoundingBox(NumberFormatHelper.parseDouble(bboxParts[0]), NumberFormatHelper.parseDouble(bboxParts[1]),
                                                NumberFormatHelper.parseDouble(bboxParts[2]), NumberFormatHelper.parseDouble(bboxParts[3]));
                                    } catch (FormatException ignored) {
                                    }
                                }
                            }

                            // A width that fails to parse causes the glyph to be skipped with a
                            // warning, and the remaining lines still run.
                            try {
                                ((LayoutMetrics) font.getMetrics()).putGlyph(new GlyphName(nameSource), Int32Helper.parse(widthSource), bbox);
                            } catch (FormatException e) {
                                FontLogger.warn(StringHelper.format("Error happened during parsing glyph {0} metrics", nameSource));
                            }
                        }
                    }

                    break;


                case 17: // StartKernPairs
                    for (AfmEntry childEntry : (Iterable<AfmEntry>) ((AfmDocument) entry.getValue()).getEntries()) {
                        if (childEntry.getType() == 0) {
                            String line = (String) childEntry.getValue();
                            // Only the first match at the start of the line is used. A line whose
                            // value fails to parse as a number is skipped with a warning.
                            Match match = kerningPairPattern.match(line);
                            if (match.isSuccess()) {
                                String glyph1 = match.getGroups().get(1).getValue();
                                String glyph2 = match.getGroups().get(2).getValue();
                                String sValue = match.getGroups().get(3).getValue();

                                try {
                                    ((LayoutMetrics) font.getMetrics()).putKerning(new GlyphName(glyph1), new GlyphName(glyph2),
                                            NumberFormatHelper.parseDouble(sValue));
                                } catch (FormatException e) {
                                    FontLogger.warn(StringHelper.format("Error happened during parsing kerning pair glyph1: {0}; glyph2: {1}", glyph1, glyph2));
                                }
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each result entry from the table parser is applied through applyEntry, so nested
     * dictionaries are flattened recursively.
     */
    private void applyPrivateDict(Object component) {
        for (AfmEntry entry : (Iterable<AfmEntry>) ((Os2TableParser) component).getTableResult()) {
            applyEntry(font, entry);
        }
    }

    /**
     * Applies the decoder's entries first and then stores its char-string bytes as raw bytes; the
     * table parser that runs next reads those bytes.
     */
    private void applyCharStrings(Object component) {
        Type1CharStringDecoder decoder = (Type1CharStringDecoder) component;
        for (AfmEntry entry : (Iterable<AfmEntry>) decoder.getState()) {
            applyEntry(font, entry);
        }

        font.getData().setRawBytes(decoder.getCharString());
    }

    /**
     * Builds one AxisMetrics for each CharStrings entry, in document order, plus a map from name
     * to position. Only entries of type 8 get their byte values; the others keep just a name. If a
     * name repeats, the later position replaces the earlier one in the map.
     */
    private static void applyEncoding(FontProgram font, AfmDocument document) {
        font.getData().getTransform().axes =  new AxisMetrics[document.getEntries().size()];
        font.getData().getTransform().nameIndex = new Dictionary<>();

        for (int i = 0; i < document.getEntries().size(); i++) {
            AfmEntry entry = document.getEntries().get(i);
            AxisMetrics encodingEntry = new AxisMetrics();
            encodingEntry.setName(entry.getKey());
            if (entry.getType() == 8) {
                encodingEntry.setBytes((byte[]) entry.getValue());
            }

            font.getData().getTransform().axes[i] = encodingEntry;
            font.getData().getTransform().nameIndex.set_Item(encodingEntry.getName(), i);
        }
    }

    /**
     * Sizes the subroutine array to the number of records and places each record at its own index.
     * A record whose index falls outside 0..count-1 is dropped, and a slot that no record targets
     * stays null. For three records with indices 0, 1 and 5, slot 2 stays null and the record for
     * index 5 is discarded.
     */
    private static void applySubrs(FontProgram font, OperandStack stack) {
        font.getData().getPrivateDict().setSource(new FontSource());
        font.getData().getPrivateDict().getCharStrings().entries =  new AxisMetrics[stack.getItems().size()];

        for (int i = 0; i < stack.getItems().size(); i++) {
            SubrRecord record = stack.getItems().get(i);
            AxisMetrics charString = new AxisMetrics();
            // Only byte-array values are copied; records with any other value leave an AxisMetrics
            // with no bytes in their slot.
            if (record.getValue() != null && TypeCasts.isInstance2(record.getValue(), byte[].class)) {
                charString.setBytes(TypeCasts.coerce(record.getValue(), byte[].class));
            }

            if (record.getIndex() >= 0 && record.getIndex() < font.getData().getPrivateDict().getCharStrings().entries.length) {
                font.getData().getPrivateDict().getCharStrings().entries[record.getIndex()] = charString;
            }
        }
    }

    /**
     * Along every call path shown, the font parameter and the font field are the same object, so
     * this.font and font are interchangeable here.
     */
    private void applyEntry(FontProgram font, AfmEntry entry) {
        // Type 3 entries hold a nested AfmDocument. CharStrings builds the glyph table, while any
        // other nested dictionary, such as Private, is walked entry by entry with the same rules.
        if (entry.getType() == 3) {
            switch (topDictKeys.indexOf(entry.getKey())) {
                case 22: // CharStrings
                    applyEncoding(this.font, (AfmDocument) entry.getValue());
                    break;
                default:
                    applyEntries(font, (AfmDocument) entry.getValue());
                    break;
            }

            return;
        }

        switch (topDictKeys.indexOf(entry.getKey())) {
            case 1: // FontName
                font.getData().setFontName(toStringValue(entry));
                break;
            case 2: // FamilyName
                font.getData().getMetrics().setFamilyName(toStringValue(entry));
                break;
            case 3: // Weight
                font.getData().getMetrics().setWeight(toStringValue(entry));
                break;
            case 4: // ItalicAngle type: Double
                font.getData().getMetrics().setItalicAngle(toDouble(entry));
                break;
            case 5: // UnderlinePosition type: Double
                font.getData().getMetrics().setUnderlinePosition(toDouble(entry));
                break;
            case 6: // UnderlineThickness type: Double
                font.getData().getMetrics().setUnderlineThickness(toDouble(entry));
                break;

            case 11: // StdHW
                font.getData().getPrivateDict().setStdHW(toStringValue(entry));
                break;

            case 12: // StdVW
                font.getData().getPrivateDict().setStdVW(toStringValue(entry));
                break;

            case 14: // FontBBox
                font.getData().getFontBBox().setValues(toDoubleArray(entry));
                break;

            case 23: // version
                font.getData().getMetrics().setVersion(toStringValue(entry));
                break;

            case 24: // Notice
                font.getData().getMetrics().setNotice(toStringValue(entry));
                break;

            case 25: // FullName
                font.getData().getMetrics().setFullName(toStringValue(entry));
                break;

            case 26: // isFixedPitch
                font.getData().getMetrics().setFixedPitch(toBoolean(entry));
                break;

            // A type 0 value names a predefined encoding; only StandardEncoding is accepted, and
            // any other name throws NotSupportedException. A type 4 value is a stack of records
            // that assign codes to names.
            case 27: // Encoding
                if (entry.getType() == 0) // String
                {
                    String encodingName = toStringValue(entry);
                    if ("StandardEncoding".equals(encodingName)) {
                        (((CmapTable) font.getCharMap()).getGlyphNames()).setStandardEncoding();
                    } else {
                        throw new NotSupportedException(StringHelper.format("The encoding named '{0}' is not supporded", encodingName));
                    }
                } else if (entry.getType() == 4)
                {
                    for (SubrRecord record : (Iterable<SubrRecord>) ((OperandStack) entry.getValue()).getItems()) {
                        if (record.getType() == 1) {
                            // "first step last" range of codes mapped to .notdef
                            int firstGrp = 1;
                            int secondGrp = 2;
                            int thirdGrp = 3;
                            // The record's bytes are decoded with the default encoding and
                            // searched for three integers separated by single whitespace
                            // characters. If the three are not found, the record does nothing.
                            Match match = new Regex("(\\d+)\\s(\\d+)\\s(\\d+)").match(Encoding2.getDefault().getString(ByteConverter.toPrimitive((Byte[]) record.getValue())));
                            if (match.getGroups().get(firstGrp).isSuccess() && match.getGroups().get(secondGrp).isSuccess() && match.getGroups().get(thirdGrp).isSuccess()) {
                                int first = Int32Helper.parse(match.getGroups().get(firstGrp).getValue());
                                int step = Int32Helper.parse(match.getGroups().get(secondGrp).getValue());
                                int last = Int32Helper.parse(match.getGroups().get(thirdGrp).getValue());

                                // Type 1 encoding vectors hold character codes 0..255
                                if (step > 0 && first >= 0) {
                                    // The upper end is capped at 255, and the counter is a long,
                                    // so adding a large step cannot wrap around. For "200 10 300",
                                    // codes 200, 210 up to 250 are set; for "0 1 31", codes 0 to
                                    // 31 are set. A step of zero or less, or a negative first
                                    // code, skips the record.
                                    int upper = Math.min(last, 255);
                                    for (long k = first; k <= upper; k += step) {
                                        (((CmapTable) font.getCharMap()).getGlyphNames()).put((int) k, ".notdef");
                                    }
                                }
                            }
                        } else if (record.getType() == 2) {
                            (((CmapTable) font.getCharMap()).getGlyphNames()).put(record.getIndex(), Encoding2.getDefault().getString((byte[]) record.getValue()));
                        }

                    }

                }

                break;

            case 28: // PaintType
                font.getData().setPaintType(toInt(entry));
                break;

            case 29: // FontType
                font.getData().setFontType(toInt(entry));
                break;

            case 30: // FontMatrix
                font.getData().getFontMatrix().setValues(toDoubleArray(entry));
                break;

            case 31: // UniqueID
                font.getData().setUniqueId(toInt(entry));
                break;

            case 32: // Metrics
                font.getData().setMetricsDict(toStringValue(entry));
                break;

            case 33: // StrokeWidth
                font.getData().setStrokeWidth(toInt(entry));
                break;

            case 34: // RD
                font.getData().getPrivateDict().setRd(toStringValue(entry));
                break;

            case 35: // ND
                font.getData().getPrivateDict().setNd(toStringValue(entry));
                break;

            case 36: // NP
                font.getData().getPrivateDict().setToken(toStringValue(entry));
                break;

            case 37: // Subrs
                applySubrs(this.font, toSubrs(entry));
                break;

            case 38: // OtherSubrs
                font.getData().getPrivateDict().setToken(entry.getValue().toString());
                break;

            case 39: // BlueValues
                font.getData().getPrivateDict().setBlueValues(toDoubleArray(entry));
                break;

            case 40: // OtherBlues
                font.getData().getPrivateDict().setOtherBlues(toDoubleArray(entry));
                break;

            case 41: // FamilyBlues
                font.getData().getPrivateDict().setFamilyBlues(toDoubleArray(entry));
                break;

            case 42: // FamilyOtherBlues
                font.getData().getPrivateDict().setFamilyOtherBlues(toDoubleArray(entry));
                break;

            case 43: // BlueScale
                font.getData().getPrivateDict().setBlueScale(toDouble(entry));
                break;

            case 44: // BlueShift
                font.getData().getPrivateDict().setBlueShift(toInt(entry));
                break;

            case 45: // BlueFuzz
                font.getData().getPrivateDict().setBlueFuzz(toInt(entry));
                break;

            case 46: // StemSnapH
                font.getData().getPrivateDict().setStemSnapH(toStringValue(entry));
                break;

            case 47: // StemSnapV
                font.getData().getPrivateDict().setStemSnapV(toStringValue(entry));
                break;

            case 48: // ForceBold
                font.getData().getPrivateDict().setFlag(toBoolean(entry));
                break;

            case 49: // LanguageGroup
                font.getData().getPrivateDict().setLanguageGroup(toInt(entry));
                break;

            case 50: // password
                font.getData().getPrivateDict().setPassword(toInt(entry));
                break;

            case 51: // lenIV
                font.getData().getPrivateDict().setLenIV(toInt(entry));
                // Copies lenIV into the shared state so that later decoding of the data through
                // parseState uses it.
                parseState.setLenIV(font.getData().getPrivateDict().getLenIV());
                break;

            case 52: // MinFeature
                font.getData().getPrivateDict().setMinFeature(toStringValue(entry));
                break;

            case 53: // RndStemUp
                font.getData().getPrivateDict().setFlag(toBoolean(entry));
                break;

            default:
                break;
        }
    }

    /**
     * Only type 5 values are split; they are divided on spaces and tabs, and empty parts from
     * repeated separators are skipped. For example, "0.001 0 0 0.001 0 0" gives six values. Other
     * types and empty strings give an empty array.
     */
    private static double[] toDoubleArray(AfmEntry entry) {
        try {
            if (entry.getType() == 5) {
                String sValue = (String) entry.getValue();
                if (sValue.length() > 0) {
                    String[] split = StringHelper.split(StringHelper.trim(sValue), ' ', '\t');

                    // The first pass counts the non-empty parts so the second pass can fill an
                    // array of exactly that size.
                    int length = 0;
                    for (String part : split) {
                        if (!StringHelper.isNullOrEmpty(part)) {
                            length++;
                        }
                    }

                    double[] pValue;
                    int ii = 0;
                    pValue = new double[length];
                    for (String part : split) {
                        if (!StringHelper.isNullOrEmpty(part)) {
                            pValue[ii++] = NumberFormatHelper.parseDouble(part);
                        }
                    }

                    return pValue;
                }
            }
        } catch (FormatException ignored) {
            // One bad number discards the whole array, and the method returns an empty one.
            FontLogger.warn(StringHelper.format("Error happened during parsing array: {0}", (String) entry.getValue()));
        }
        return new double[0];
    }

    /**
     * Any type other than 0 gives an empty string, so setters receive "" instead of null.
     */
    private static String toStringValue(AfmEntry entry) {
        if (entry.getType() == 0) // String
        {
            return (String) entry.getValue();
        }
        return StringHelper.EMPTY;
    }

    /**
     * Accepts type 1 or type 2 values boxed as Double or Integer. Anything else returns
     * Integer.MIN_VALUE as a marker that no value was found.
     */
    private static int toInt(AfmEntry entry) {
        if (entry.getType() == 2 || entry.getType() == 1)
        {
            if (TypeCasts.isInstance2(entry.getValue(), Double.class)) {
                return TypeCasts.toInt32(TypeCasts.checkNotNull(entry.getValue(), double.class), 14);

            }
            if (TypeCasts.isInstance2(entry.getValue(), Integer.class)) {
                return TypeCasts.checkNotNull(entry.getValue(), int.class).intValue();
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * Only type 2 values boxed as Double are read. Other entries return -Double.MAX_VALUE as a
     * marker that no value was found.
     */
    private static double toDouble(AfmEntry entry) {
        if (entry.getType() == 2) // Number
        {
            if (TypeCasts.isInstance2(entry.getValue(), Double.class)) {
                return TypeCasts.checkNotNull(entry.getValue(), double.class).doubleValue();

            }
        }

        return -Double.MAX_VALUE;
    }

    private static double toNumber(AfmEntry entry) {
        if (entry.getType() == 2) // Number
        {
            if (TypeCasts.isInstance2(entry.getValue(), Double.class)) {
                return TypeCasts.checkNotNull(entry.getValue(), double.class).doubleValue();
            }
        }

        if (entry.getType() == 0) // String
        {
            if (TypeCasts.isInstance2(entry.getValue(), String.class)) {
                // The slot is preset to the same -Double.MAX_VALUE marker used at the end of the
                // method.
                double[] outValue = new double[] { -Double.MAX_VALUE };
                DoubleHelper.tryParse(NumberFormatHelper.normalizeDecimal((String) entry.getValue()), 167,
                        CultureInfo.getInvariantCulture(), outValue);
                return outValue[0];
            }
        }

        return -Double.MAX_VALUE;

    }

    /**
     * Only string values are parsed. A value that cannot be parsed, or any non-string entry, gives
     * false.
     */
    private static boolean toBoolean(AfmEntry entry) {
        if (entry.getType() == 0) // String
        {
            if (TypeCasts.isInstance2(entry.getValue(), String.class)) {
                try {
                    return Boolean.parse((String) entry.getValue());
                } catch (FormatException ignored) {
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Returns null for any type other than 4, so callers receive no stack for such entries.
     */
    private static OperandStack toSubrs(AfmEntry entry) {
        if (entry.getType() == 4)
        {
            return (OperandStack)entry.getValue();
        }

        return null;
    }

    /**
     * Applies the entries of a nested dictionary in order, and recurses through applyEntry when a
     * further level of nesting is found.
     */
    private void applyEntries(FontProgram font, AfmDocument document) {
        for (AfmEntry entry : (Iterable<AfmEntry>) document.getEntries()) {
            applyEntry(font, entry);
        }
    }
}
