package com.aspose.slides;

import com.aspose.slides.internal.officeart.PropertyLookup;
import com.aspose.slides.internal.ole2.FillProperties;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Reads and writes the line of a shape in the OfficeArt property set of a binary (PPT) shape
 * record (MS-ODRAW line style properties): its fill (through LineFillFormatPptSerializer), width
 * in EMUs (0x01CB), compound style (0x01CD), dashing (0x01CE), arrowheads with their widths and
 * lengths (0x01D0 to 0x01D5), join (0x01D6) and cap (0x01D7).
 */
class LineFormatApplier
{
    private static final int LINE_WIDTH = 0x1CB;
    private static final int LINE_STYLE = 0x1CD;
    private static final int LINE_DASHING = 0x1CE;
    private static final int LINE_START_ARROWHEAD = 0x1D0;
    private static final int LINE_END_ARROWHEAD = 0x1D1;
    private static final int LINE_START_ARROW_WIDTH = 0x1D2;
    private static final int LINE_START_ARROW_LENGTH = 0x1D3;
    private static final int LINE_END_ARROW_WIDTH = 0x1D4;
    private static final int LINE_END_ARROW_LENGTH = 0x1D5;
    private static final int LINE_JOIN_STYLE = 0x1D6;
    private static final int LINE_END_CAP_STYLE = 0x1D7;
    private static final int LINE_FLAGS = 0x1FF;
    private static final double EMU_PER_POINT = 12700.0;

    // MS-ODRAW line style (simple, double, thick-thin, thin-thick, triple) to LineStyle.
    private static final byte[] STYLE_OF_LINE_STYLE = { 0, 1, 3, 2, 4 };
    // MS-ODRAW dashing (solid, the four system styles, the six GEL styles) to LineDashStyle.
    private static final byte[] DASH_OF_DASHING = { 0, 7, 8, 9, 10, 1, 2, 3, 4, 5, 6 };
    // MS-ODRAW join (bevel, miter, round) to LineJoinStyle (round 0, bevel 1, miter 2).
    private static final byte[] JOIN_OF_JOIN_STYLE = { 1, 2, 0 };

    /**
     * Reads the line of the wrapper's shape record, falling back to the parent record and then
     * to the MS-ODRAW defaults (0.75 point, solid, round join, flat cap, no arrowheads). For a
     * shape flipped in one direction only, the arrowheads of the path's start and end are
     * swapped. The style is the legacy shape type of the line's owner; it is not used in
     * reading.
     */
    static void apply(ILineFormat lineFormat, byte style, boolean flip, SlideComponentWrapper wrapper)
    {
        OleDocumentSummaryProperty spec = wrapper.getDrawingSpec();
        if (spec == null)
        {
            return;
        }
        OleDocumentSummaryProperty parentSpec = wrapper.getParent() != null
                ? TypeCasts.as(wrapper.getParent().getDataContainer(), OleDocumentSummaryProperty.class)
                : null;

        LineFillFormatPptSerializer.readFill(lineFormat.getFillFormat(), wrapper);

        lineFormat.setWidth((int) PropertyLookup.getValue(spec, parentSpec, LINE_WIDTH, 9525) / EMU_PER_POINT);
        lineFormat.setStyle(map(STYLE_OF_LINE_STYLE, PropertyLookup.getValue(spec, parentSpec, LINE_STYLE, 0)));
        lineFormat.setDashStyle(map(DASH_OF_DASHING, PropertyLookup.getValue(spec, parentSpec, LINE_DASHING, 0)));
        lineFormat.setJoinStyle(map(JOIN_OF_JOIN_STYLE, PropertyLookup.getValue(spec, parentSpec, LINE_JOIN_STYLE, 2)));
        lineFormat.setCapStyle((byte) Math.min(PropertyLookup.getValue(spec, parentSpec, LINE_END_CAP_STYLE, 2) & 0xFFFFFFFFL, 2));

        byte startStyle = toArrowhead(PropertyLookup.getValue(spec, parentSpec, LINE_START_ARROWHEAD, 0));
        byte startWidth = toArrowSize(PropertyLookup.getValue(spec, parentSpec, LINE_START_ARROW_WIDTH, 1));
        byte startLength = toArrowSize(PropertyLookup.getValue(spec, parentSpec, LINE_START_ARROW_LENGTH, 1));
        byte endStyle = toArrowhead(PropertyLookup.getValue(spec, parentSpec, LINE_END_ARROWHEAD, 0));
        byte endWidth = toArrowSize(PropertyLookup.getValue(spec, parentSpec, LINE_END_ARROW_WIDTH, 1));
        byte endLength = toArrowSize(PropertyLookup.getValue(spec, parentSpec, LINE_END_ARROW_LENGTH, 1));
        if (flip)
        {
            lineFormat.setBeginArrowheadStyle(endStyle);
            lineFormat.setBeginArrowheadWidth(endWidth);
            lineFormat.setBeginArrowheadLength(endLength);
            lineFormat.setEndArrowheadStyle(startStyle);
            lineFormat.setEndArrowheadWidth(startWidth);
            lineFormat.setEndArrowheadLength(startLength);
        }
        else
        {
            lineFormat.setBeginArrowheadStyle(startStyle);
            lineFormat.setBeginArrowheadWidth(startWidth);
            lineFormat.setBeginArrowheadLength(startLength);
            lineFormat.setEndArrowheadStyle(endStyle);
            lineFormat.setEndArrowheadWidth(endWidth);
            lineFormat.setEndArrowheadLength(endLength);
        }
    }

    /**
     * Writes the line into the shape record's property set. Values that are not defined (-1)
     * write no property, so the reader's defaults apply. The geometry type is the legacy shape
     * type of the line's owner; a line shape (type 20) always shows its line.
     */
    static void applyLineFormat(ILineFormat lineFormat, OleDocumentSummaryProperty summary, byte geometryType,
            SlideWriteContext context)
    {
        PropertyTable props = summary.getPropertyContainer().getProperties();
        if (TypeCasts.as(props.getProperty(LINE_FLAGS), FillProperties.class) == null)
        {
            // A plain flags property keeps its value in the typed one that replaces it.
            ShapeProperty present = props.getProperty(LINE_FLAGS);
            props.removeProperty(LINE_FLAGS);
            props.setProperty(new FillProperties(present == null ? 0L : present.getValue()));
        }
        LineFillFormatPptSerializer.writeFill(lineFormat.getFillFormat(), summary, context);
        if (geometryType == 20)
        {
            ((FillProperties) props.getProperty(LINE_FLAGS)).setFilled(true);
        }

        int[] ids = { LINE_WIDTH, LINE_STYLE, LINE_DASHING, LINE_START_ARROWHEAD, LINE_END_ARROWHEAD,
                LINE_START_ARROW_WIDTH, LINE_START_ARROW_LENGTH, LINE_END_ARROW_WIDTH, LINE_END_ARROW_LENGTH,
                LINE_JOIN_STYLE, LINE_END_CAP_STYLE };
        for (int id : ids)
        {
            props.removeProperty(id);
        }

        if (lineFormat.getWidth() >= 0 && !Double.isNaN(lineFormat.getWidth()))
        {
            props.setProperty(new ShapeProperty(LINE_WIDTH, Math.round(lineFormat.getWidth() * EMU_PER_POINT) & 0xFFFFFFFFL));
        }
        writeMapped(props, LINE_STYLE, STYLE_OF_LINE_STYLE, lineFormat.getStyle());
        writeMapped(props, LINE_DASHING, DASH_OF_DASHING, lineFormat.getDashStyle());
        writeMapped(props, LINE_JOIN_STYLE, JOIN_OF_JOIN_STYLE, lineFormat.getJoinStyle());
        writeValue(props, LINE_END_CAP_STYLE, lineFormat.getCapStyle(), 2);
        writeValue(props, LINE_START_ARROWHEAD, lineFormat.getBeginArrowheadStyle(), 5);
        writeValue(props, LINE_START_ARROW_WIDTH, lineFormat.getBeginArrowheadWidth(), 2);
        writeValue(props, LINE_START_ARROW_LENGTH, lineFormat.getBeginArrowheadLength(), 2);
        writeValue(props, LINE_END_ARROWHEAD, lineFormat.getEndArrowheadStyle(), 5);
        writeValue(props, LINE_END_ARROW_WIDTH, lineFormat.getEndArrowheadWidth(), 2);
        writeValue(props, LINE_END_ARROW_LENGTH, lineFormat.getEndArrowheadLength(), 2);
    }

    /** The model value of a binary value through table; out-of-range values give the first entry. */
    private static byte map(byte[] table, long value)
    {
        int index = (int) (value & 0xFFFFFFFFL);
        return index >= 0 && index < table.length ? table[index] : table[0];
    }

    /** The chevron ends (6 and 7), which the model lacks, read as open arrowheads. */
    private static byte toArrowhead(long value)
    {
        int v = (int) (value & 0xFFFFFFFFL);
        return (byte) (v > 5 ? 5 : v);
    }

    private static byte toArrowSize(long value)
    {
        int v = (int) (value & 0xFFFFFFFFL);
        return (byte) (v > 2 ? 1 : v);
    }

    /** Writes the binary value whose table entry is the model value; an undefined value writes nothing. */
    private static void writeMapped(PropertyTable props, int id, byte[] table, byte modelValue)
    {
        for (int i = 0; i < table.length; i++)
        {
            if (table[i] == modelValue)
            {
                props.setProperty(new ShapeProperty(id, i));
                return;
            }
        }
    }

    /** Writes a model value that equals the binary one, from 0 to max; others write nothing. */
    private static void writeValue(PropertyTable props, int id, byte value, int max)
    {
        if (value >= 0 && value <= max)
        {
            props.setProperty(new ShapeProperty(id, value));
        }
    }
}
