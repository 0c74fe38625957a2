/*
 * Describes the "OS/2" table and, in measure, derives font-wide metrics from the glyphs held in a
 * FontContext. initSchema lists the base fields; read fills seven later fields with defaults when
 * the data lacks them, and the dictionary constructor adds those same fields to the schema.
 * measure makes one pass over all glyph entries, gathering outline bounds, point and contour
 * counts and the character index range. It then writes results into the OS/2, hhea, head and maxp
 * tables of the context before handing over to the base measure.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class OS2Table extends FontTable {
    public OS2Table(long offset, long length, long checkSum) {
        super("OS/2", offset, length, checkSum);
        initSchema();
    }

    public OS2Table(Dictionary<String, Object> fieldValues) {
        super("OS/2");
        initSchema();
        // measure writes version 4, so the later fields that read adds to an older table are
        // written too.
        String[] names = { "ulCodePageRange1", "ulCodePageRange2", "sxHeight", "sCapHeight", "usDefaultChar", "usBreakChar", "usMaxContext" };
        int[] types = { 5, 5, 2, 2, 3, 3, 3 };
        for (int i = 0; i < names.length; i++) {
            // Only names missing from the schema are added; this loop must follow initSchema,
            // which replaces fieldTypes with a new dictionary.
            if (!this.fieldTypes.containsKey(names[i])) {
                this.fieldTypes.addItem(names[i], types[i]);
            }
        }
        this.fieldValues = fieldValues;
    }

    @Override
    public Dictionary<String, Object> read(FontDataReader reader, FontContext context) {
        // Defaults go in only for keys the base read did not produce, so values present in the
        // font data are kept.
        Dictionary<String, Object> fieldValues = super.read(reader, context);
        if (!fieldValues.containsKey("ulCodePageRange1")) {
            // Boxed types follow what FontDataReader returns for each field's code: Long for code
            // 5, Short for code 2 and Integer for code 3. Later code therefore sees the same types
            // whether a value was read or defaulted. The first code page range defaults to 1 and
            // the second to 0.
            fieldValues.addItem("ulCodePageRange1", 1L);
        }

        if (!fieldValues.containsKey("ulCodePageRange2")) {
            fieldValues.addItem("ulCodePageRange2", 0L);
        }

        if (!fieldValues.containsKey("sxHeight")) {
            fieldValues.addItem("sxHeight", (short) 0);
        }

        if (!fieldValues.containsKey("sCapHeight")) {
            fieldValues.addItem("sCapHeight", (short) 0);
        }

        if (!fieldValues.containsKey("usDefaultChar")) {
            fieldValues.addItem("usDefaultChar", 0);
        }

        if (!fieldValues.containsKey("usBreakChar")) {
            // The break character defaults to 0x20, the space character.
            fieldValues.addItem("usBreakChar", 0x20);
        }

        if (!fieldValues.containsKey("usMaxContext")) {
            fieldValues.addItem("usMaxContext", 0);
        }

        return fieldValues;
    }

    @Override
    public long measure(FontContext context) {
        // Bounds start at +0x4000 or -0x4000 (16384) so the first outlined glyph replaces them; if
        // no glyph has hints or contours they are written out unchanged.
        double longX = 0x4000;
        double longY = 0x4000;
        double maxX = -0x4000;
        double maxY = -0x4000;
        int advanceWidthMax = -1;
        double minLeftSideBearing = 0x4000;
        double minRightSideBearing = 0x4000;
        double xMaxExtent = -0x4000;
        double avgChartWidth = 0;
        // With no character indices at all, both ends keep their start values. After the 16-bit
        // masks below, usFirstCharIndex is 0x10FFFF & 0xFFFF = 0xFFFF and usLastCharIndex is -1 &
        // 0xFFFF = 0xFFFF.
        int minCharIndex = 0x10FFFF;
        int maxCharIndex = -1;
        int maxPoints = 0;
        int maxContours = 0;
        int maxCompositePoints = 0;
        int maxCompositeContours = 0;
        int maxSizeOfInstructions = 0;
        int maxComponentElements = 0;
        int glyphCount = 0;
        for (GlyphInfo glyph : context.getGlyphEntries()) {
            // A hinted glyph is measured through its commands: each command's glyph index selects
            // another entry in the same glyph array, whose contour count and summed point count
            // are added up.
            if (glyph.getHasHints()) {
                // inline calculation of the composite glyph points and composite glyph contours
                int points = 0;
                int contours = 0;
                Iterator commandIterator = glyph.getCommands().iterator();
                // Iterators that implement IDisposable are disposed in finally blocks, so they are
                // released even when a loop throws.
                try {
                    while (commandIterator.hasNext()) {
                        GlyphCommand command = (GlyphCommand) commandIterator.next();
                        int i = command.getGlyphIndex();
                        // An index outside the glyph array throws ArrayIndexOutOfBoundsException.
                        GlyphInfo gi = context.getGlyphEntries()[i];
                        points += gi.getContours().size();
                        if (gi.getContours().size() > 0) {
                            Iterator contourIterator = gi.getContours().iterator();
                            try {
                                while (contourIterator.hasNext()) {
                                    contours += ((Contour) contourIterator.next()).getPointCount();
                                }
                            } finally {
                                if (TypeCasts.isInstance(contourIterator, IDisposable.class)) {
                                    ((IDisposable) contourIterator).dispose();
                                }
                            }
                        }
                    }
                } finally {
                    if (TypeCasts.isInstance(commandIterator, IDisposable.class)) {
                        ((IDisposable) commandIterator).dispose();
                    }
                }

                // Incremented once per hinted glyph, so it ends as the number of hinted glyphs;
                // any nonzero count later sets maxComponentDepth to 1.
                maxComponentElements++;
                // The summed point counts feed the composite points maximum and the summed contour
                // counts the composite contours maximum.
                maxCompositePoints = SystemMath.max(maxCompositePoints, contours);
                maxCompositeContours = SystemMath.max(maxCompositeContours, points);
            } else {
                // Glyphs without hints and with no contours add nothing to the maxp counts.
                if (glyph.getContours().size() > 0) {
                    // number of contours
                    maxContours = SystemMath.max(maxContours, glyph.getContours().size());

                    // number of points
                    int glyphPoints = 0;
                    Iterator contourIterator = glyph.getContours().iterator();
                    try {
                        while (contourIterator.hasNext()) {
                            glyphPoints += ((Contour) contourIterator.next()).getPointCount();
                        }
                    } finally {
                        if (TypeCasts.isInstance(contourIterator, IDisposable.class)) {
                            ((IDisposable) contourIterator).dispose();
                        }
                    }

                    // global number of points.
                    maxPoints = SystemMath.max(maxPoints, glyphPoints);
                }
            }

            // Only hinted or outlined glyphs feed the bounds, the hhea values and the average, and
            // only they are counted in glyphCount, so empty glyphs stay out of the average's
            // divisor.
            if (glyph.getHasHints() || glyph.getContours().size() > 0) {
                if (glyph.getMinX() < longX)
                    longX = glyph.getMinX();

                if (glyph.getMaxX() < longY)
                    longY = glyph.getMaxX();

                if (glyph.getMinY() > maxX)
                    maxX = glyph.getMinY();

                if (glyph.getMaxY() > maxY)
                    maxY = glyph.getMaxY();

                advanceWidthMax = SystemMath.max(advanceWidthMax, glyph.getGlyphIndex() & 0xFFFF);
                minLeftSideBearing = SystemMath.min(minLeftSideBearing, glyph.getAdvanceWidth());
                minRightSideBearing = SystemMath.min(minRightSideBearing, (glyph.getGlyphIndex() & 0xFFFF) - glyph.getMinY());
                xMaxExtent = SystemMath.max(xMaxExtent, glyph.getMinY());
                avgChartWidth = avgChartWidth + ((short) glyph.getGlyphIndex());
                glyphCount++;
            }

            // first char index, last char index
            Iterator indexIterator = glyph.getIndices().iterator();
            try {
                while (indexIterator.hasNext()) {
                    int i = TypeCasts.unbox(indexIterator.next(), int.class).intValue();
                    // Index 65535 is skipped so it never widens the character range.
                    if (i != 65535) {
                        minCharIndex = SystemMath.min(minCharIndex, i);
                        maxCharIndex = SystemMath.max(maxCharIndex, i);
                    }
                }
            } finally {
                if (TypeCasts.isInstance(indexIterator, IDisposable.class)) {
                    ((IDisposable) indexIterator).dispose();
                }
            }
        }

        context.getTableData("OS/2").set_Item("version", 4);
        // Appending four spaces and keeping the first four characters pads or trims the vendor tag
        // to exactly four: "AB" becomes "AB  " and "ABCDE" becomes "ABCD".
        context.getTableData("OS/2").set_Item("achVendID", StringHelper.substring(StringHelper.concatObjects(context.getTableData("OS/2").get_Item("achVendID"), "    "), 0, 4));
        // Divides by glyphCount, or by 1 when no glyph qualified, so a font with no outlined
        // glyphs gives 0 instead of 0/0 (NaN).
        context.getTableData("OS/2").set_Item("xAvgCharWidth", TypeCasts.toShort(avgChartWidth / (glyphCount != 0 ? glyphCount : 1), 14));
        // ulUnicodeRange2 is overwritten with a fixed value whatever was read.
        context.getTableData("OS/2").set_Item("ulUnicodeRange2", 0x10000000L);
        context.getTableData("OS/2").set_Item("usFirstCharIndex", minCharIndex & 0xFFFF);
        context.getTableData("OS/2").set_Item("usLastCharIndex", maxCharIndex & 0xFFFF);

        // hhea
        if (context.getTableData("hhea").get_Item("version") == null) {
            context.getTableData("hhea").set_Item("version", 1.0);
        }

        context.getTableData("hhea").set_Item("advanceWidthMax", advanceWidthMax & 0xFFFF);
        context.getTableData("hhea").set_Item("minLeftSideBearing", TypeCasts.toShort(minLeftSideBearing, 14));
        context.getTableData("hhea").set_Item("minRightSideBearing", TypeCasts.toShort(minRightSideBearing, 14));
        context.getTableData("hhea").set_Item("xMaxExtent", TypeCasts.toShort(xMaxExtent, 14));

        // head
        if (context.getTableData("head").get_Item("version") == null) {
            context.getTableData("head").set_Item("version", 1.0);
        }

        // lowestRecPPEM defaults to 8 only when absent; like the two version fields, a value
        // already present is kept, while the bound fields below are always overwritten.
        if (context.getTableData("head").get_Item("lowestRecPPEM") == null) {
            context.getTableData("head").set_Item("lowestRecPPEM", 8);
        }

        context.getTableData("head").set_Item("xMin", TypeCasts.toShort(longX, 14));
        context.getTableData("head").set_Item("yMin", TypeCasts.toShort(longY, 14));
        context.getTableData("head").set_Item("xMax", TypeCasts.toShort(maxX, 14));
        context.getTableData("head").set_Item("yMax", TypeCasts.toShort(maxY, 14));

        // maxp is taken as a FontTable from getTables and updated through setValue, while OS/2,
        // hhea and head are edited as raw dictionaries from getTableData.
        FontTable maxptable = context.getTables().get_Item("maxp");
        maxptable.setValue("version", 1.0);
        // Counts are masked to 16 bits, so 70000 glyph entries would be stored as 4464.
        maxptable.setValue("numGlyphs", context.getGlyphEntries().length & 0xFFFF);
        maxptable.setValue("maxPoints", maxPoints & 0xFFFF);
        maxptable.setValue("maxContours", maxContours & 0xFFFF);
        maxptable.setValue("maxCompositePoints", maxCompositePoints & 0xFFFF);
        maxptable.setValue("maxCompositeContours", maxCompositeContours & 0xFFFF);

        // These limits keep any value already present and default to 0 otherwise.
        if (maxptable.getValue("maxZones") == null) {
            maxptable.setValue("maxZones", 0);
        }

        if (maxptable.getValue("maxTwilightPoints") == null) {
            maxptable.setValue("maxTwilightPoints", 0);
        }

        if (maxptable.getValue("maxStorage") == null) {
            maxptable.setValue("maxStorage", 0);
        }

        if (maxptable.getValue("maxFunctionDefs") == null) {
            maxptable.setValue("maxFunctionDefs", 0);
        }

        if (maxptable.getValue("maxStackElements") == null) {
            maxptable.setValue("maxStackElements", 0);
        }

        maxptable.setValue("maxSizeOfInstructions", maxSizeOfInstructions & 0xFFFF);
        maxptable.setValue("maxComponentElements", maxComponentElements & 0xFFFF);
        maxptable.setValue("maxComponentDepth", (short) (maxComponentElements > 0 ? 1 : 0));
        // All four tables have been updated before the base measure runs, and its result is
        // returned unchanged.
        return super.measure(context);
    }

    /**
     * Besides fieldTypes this schema also fills fieldSizes. Type code 11 has no branch of its own
     * in FontDataReader.readValueChecked, and its byte width is recorded here as 4. Fields after
     * usWinDescent are not listed; read and the dictionary constructor supply them.
     */
    protected void initSchema() {
        // field name -> value type code
        this.fieldTypes = new Dictionary<>();
        this.fieldSizes = new Dictionary<>();
        this.fieldTypes.addItem("version", 3);
        this.fieldTypes.addItem("xAvgCharWidth", 2);
        this.fieldTypes.addItem("usWeightClass", 3);
        this.fieldTypes.addItem("usWidthClass", 3);
        this.fieldTypes.addItem("fsType", 3);
        this.fieldTypes.addItem("ySubscriptXSize", 3);
        this.fieldTypes.addItem("ySubscriptYSize", 3);
        this.fieldTypes.addItem("ySubscriptXOffset", 3);
        this.fieldTypes.addItem("ySubscriptYOffset", 3);
        this.fieldTypes.addItem("ySuperscriptXSize", 3);
        this.fieldTypes.addItem("ySuperscriptYSize", 3);
        this.fieldTypes.addItem("ySuperscriptXOffset", 3);
        this.fieldTypes.addItem("ySuperscriptYOffset", 3);
        this.fieldTypes.addItem("yStrikeoutSize", 3);
        this.fieldTypes.addItem("yStrikeoutPosition", 3);
        this.fieldTypes.addItem("sFamilyClass", 3);
        this.fieldTypes.addItem("bFamilyType", 1);
        this.fieldTypes.addItem("bSerifStyle", 1);
        this.fieldTypes.addItem("bWeight", 1);
        this.fieldTypes.addItem("bProportion", 1);
        this.fieldTypes.addItem("bContrast", 1);
        this.fieldTypes.addItem("bStrokeVariation", 1);
        this.fieldTypes.addItem("bArmStyle", 1);
        this.fieldTypes.addItem("bLetterform", 1);
        this.fieldTypes.addItem("bMidline", 1);
        this.fieldTypes.addItem("bXHeight", 1);
        this.fieldTypes.addItem("ulUnicodeRange1", 5);
        this.fieldTypes.addItem("ulUnicodeRange2", 5);
        this.fieldTypes.addItem("ulUnicodeRange3", 5);
        this.fieldTypes.addItem("ulUnicodeRange4", 5);
        this.fieldTypes.addItem("achVendID", 11);
        this.fieldSizes.addItem("achVendID", 4L);
        this.fieldTypes.addItem("fsSelection", 3);
        this.fieldTypes.addItem("usFirstCharIndex", 3);
        this.fieldTypes.addItem("usLastCharIndex", 3);
        this.fieldTypes.addItem("sTypoAscender", 2);
        this.fieldTypes.addItem("sTypoDescender", 2);
        this.fieldTypes.addItem("sTypoLineGap", 2);
        this.fieldTypes.addItem("usWinAscent", 3);
        this.fieldTypes.addItem("usWinDescent", 3);
    }
}
