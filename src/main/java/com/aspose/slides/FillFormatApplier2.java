package com.aspose.slides;

import com.aspose.slides.internal.officeart.PropertyLookup;
import com.aspose.slides.internal.ole2.ArrayProperty;
import com.aspose.slides.internal.ole2.OleBytesProperty;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.ole2.ShapeFlagProperty;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Reads and writes the fill of a shape in the OfficeArt property set of a binary (PPT) shape
 * record (MS-ODRAW fill style properties 0x0180 to 0x01BF): the fill type (0x0180: 0 solid, 1
 * pattern, 2 texture, 3 picture, 4 to 8 shades, 9 background), the fill and back colors with
 * their opacities (0x0181 to 0x0184), the shade angle (0x018B, 16.16 degrees), focus (0x018C),
 * fill-to rectangle (0x018D to 0x0190: left, top, right and bottom, 16.16 fractions) and colors
 * (0x0197, an array of color and 16.16 position pairs), and the fill flags (0x01BF, whose bit 4
 * tells the shape is filled).
 */
class FillFormatApplier2
{
    private static final int FILL_TYPE = 0x180;
    private static final int FILL_COLOR = 0x181;
    private static final int FILL_OPACITY = 0x182;
    private static final int FILL_BACK_COLOR = 0x183;
    private static final int FILL_BACK_OPACITY = 0x184;
    private static final int FILL_ANGLE = 0x18B;
    private static final int FILL_FOCUS = 0x18C;
    private static final int FILL_TO_LEFT = 0x18D;
    private static final int FILL_TO_TOP = 0x18E;
    private static final int FILL_TO_RIGHT = 0x18F;
    private static final int FILL_TO_BOTTOM = 0x190;
    private static final int FILL_SHADE_COLORS = 0x197;
    private static final int FILL_FLAGS = 0x1BF;
    private static final int FILLED_BIT = 4;

    // Fill types of property 0x0180.
    private static final int SOLID = 0;
    private static final int PATTERN = 1;
    private static final int TEXTURE = 2;
    private static final int PICTURE = 3;
    private static final int SHADE = 4;
    private static final int SHADE_CENTER = 5;
    private static final int SHADE_SHAPE = 6;
    private static final int SHADE_SCALE = 7;
    private static final int SHADE_TITLE = 8;

    /**
     * Reads the fill of the wrapper's shape record; a value the record lacks is taken from the
     * parent record, then from the format's defaults (filled, solid, white).
     */
    static void apply(IFillFormat fillFormat, SlideComponentWrapper wrapper)
    {
        OleDocumentSummaryProperty spec = wrapper.getDrawingSpec();
        if (spec == null)
        {
            return;
        }
        OleDocumentSummaryProperty parentSpec = wrapper.getParent() != null
                ? TypeCasts.as(wrapper.getParent().getDataContainer(), OleDocumentSummaryProperty.class)
                : null;

        if (!isFilled(spec, parentSpec))
        {
            fillFormat.setFillType(FillType.NoFill);
            return;
        }

        int fillType = (int) (PropertyLookup.getValue(spec, parentSpec, FILL_TYPE, SOLID) & 0xFFFFFFFFL);
        switch (fillType)
        {
            case SOLID:
                fillFormat.setFillType(FillType.Solid);
                ColorCodec.applyRecordPair(fillFormat.getSolidFillColor(), spec, parentSpec, FILL_COLOR, FILL_OPACITY, 0xFFFFFFL);
                break;
            case PATTERN:
                fillFormat.setFillType(FillType.Pattern);
                PatternFormatUtils.readPatternStyle((PatternFormatImpl) fillFormat.getPatternFormat(), false, wrapper);
                break;
            case TEXTURE:
            case PICTURE:
                fillFormat.setFillType(FillType.Picture);
                PictureFillFormatGroupConverter.readPictureProperties((PictureFillFormatImpl) fillFormat.getPictureFillFormat(), fillType, wrapper);
                break;
            case SHADE:
            case SHADE_CENTER:
            case SHADE_SHAPE:
            case SHADE_SCALE:
            case SHADE_TITLE:
                fillFormat.setFillType(FillType.Gradient);
                readGradient(fillFormat.getGradientFormat(), fillType, spec, parentSpec);
                break;
            default:
                // The background fill type shows the slide background through the shape.
                fillFormat.setFillType(FillType.NoFill);
                break;
        }
    }

    /** Same as apply: reads the fill of a table cell or other record handler. */
    static void applyFill(IFillFormat fillFormat, SlideComponentWrapper wrapper)
    {
        apply(fillFormat, wrapper);
    }

    /**
     * Writes the fill into the holder's property set. The fill properties written before are
     * removed first, so values of another fill type do not remain.
     */
    static void applyFill(IFillFormat fillFormat, ShapeEffectHolder holder)
    {
        PropertyContainer container = holder.getEffectState().getPropertyContainer();
        PropertyTable props = container.getProperties();
        SlideWriteContext context = holder.getHandler().getWriteContext();

        props.removeProperty(FILL_TYPE);
        props.removeProperty(FILL_COLOR);
        props.removeProperty(FILL_OPACITY);
        props.removeProperty(FILL_BACK_COLOR);
        props.removeProperty(FILL_BACK_OPACITY);
        props.removeProperty(FILL_ANGLE);
        props.removeProperty(FILL_FOCUS);
        props.removeProperty(FILL_TO_LEFT);
        props.removeProperty(FILL_TO_TOP);
        props.removeProperty(FILL_TO_RIGHT);
        props.removeProperty(FILL_TO_BOTTOM);
        props.removeProperty(FILL_SHADE_COLORS);

        ShapeFlagProperty flags = TypeCasts.as(props.getProperty(FILL_FLAGS), ShapeFlagProperty.class);
        if (flags == null)
        {
            // A plain flags property keeps its value in the typed one that replaces it.
            ShapeProperty present = props.getProperty(FILL_FLAGS);
            props.removeProperty(FILL_FLAGS);
            flags = new ShapeFlagProperty();
            if (present != null)
            {
                flags.setValue(present.getValue());
            }
            props.setProperty(flags);
        }

        switch (fillFormat.getFillType())
        {
            case FillType.Solid:
                flags.setVisible(true);
                props.setProperty(new ShapeProperty(FILL_TYPE, SOLID));
                ColorCodec.writeColor(fillFormat.getSolidFillColor(), props, FILL_COLOR, FILL_OPACITY, context);
                break;
            case FillType.Pattern:
                flags.setVisible(true);
                PatternFormatUtils.writePatternStyle((PatternFormatImpl) fillFormat.getPatternFormat(), container, false, context);
                break;
            case FillType.Gradient:
                flags.setVisible(true);
                writeGradient(fillFormat.getGradientFormat(), props, context);
                break;
            case FillType.Picture:
                flags.setVisible(true);
                PictureFillFormatGroupConverter.writePictureProperties((PictureFillFormatImpl) fillFormat.getPictureFillFormat(), container, context);
                break;
            default:
                // No fill, an undefined fill and a group fill write an unfilled shape.
                flags.setVisible(false);
                break;
        }
    }

    /**
     * The filled flag of property 0x01BF, when the record or its parent gives it; a shape is
     * filled by default.
     */
    private static boolean isFilled(OleDocumentSummaryProperty spec, OleDocumentSummaryProperty parentSpec)
    {
        OleDocumentSummaryProperty[] specs = { spec, parentSpec };
        for (OleDocumentSummaryProperty s : specs)
        {
            if (s == null)
            {
                continue;
            }
            ShapeProperty flags = PropertyLookup.getProperty(s, FILL_FLAGS);
            if (flags != null && (flags.getValue() & (1L << (FILLED_BIT + 16))) != 0)
            {
                return (flags.getValue() & (1L << FILLED_BIT)) != 0;
            }
        }
        return true;
    }

    /**
     * The stops come from the shade colors when the record has them, else the fill color at 0
     * and the back color at 1 (swapped for a negative focus). Shade and scale fills are linear at
     * the fill angle; the centre fill is rectangular and the shape fill follows the path.
     */
    private static void readGradient(IGradientFormat gradient, int fillType, OleDocumentSummaryProperty spec,
            OleDocumentSummaryProperty parentSpec)
    {
        IGradientStopCollection stops = gradient.getGradientStops();
        stops.clear();

        OleBytesProperty shadeData = TypeCasts.as(PropertyLookup.getProperty(spec, FILL_SHADE_COLORS), OleBytesProperty.class);
        ArrayProperty shadeColors = shadeData == null ? null : new ArrayProperty(FILL_SHADE_COLORS, shadeData.getData());
        if (shadeColors != null && shadeColors.getElementSize() == 8 && shadeColors.getCount() > 1)
        {
            for (int i = 0; i < shadeColors.getCount(); i++)
            {
                byte[] element = shadeColors.getElement(i);
                long color = readUInt32(element, 0);
                long position = readUInt32(element, 4);
                IGradientStop stop = stops.add((float) (position / 65536.0), java.awt.Color.BLACK);
                ColorCodec.applyColorRecord(stop.getColor(), color, 1.0);
            }
        }
        else
        {
            long focus = PropertyLookup.getValue(spec, parentSpec, FILL_FOCUS, 0);
            boolean reversed = (int) focus < 0;
            IGradientStop first = stops.add(0f, java.awt.Color.BLACK);
            IGradientStop last = stops.add(1f, java.awt.Color.BLACK);
            ColorCodec.applyRecordPair(reversed ? last.getColor() : first.getColor(), spec, parentSpec, FILL_COLOR, FILL_OPACITY, 0xFFFFFFL);
            ColorCodec.applyRecordPair(reversed ? first.getColor() : last.getColor(), spec, parentSpec, FILL_BACK_COLOR, FILL_BACK_OPACITY, 0xFFFFFFL);
        }

        switch (fillType)
        {
            case SHADE_CENTER:
            case SHADE_SHAPE:
                gradient.setGradientShape((byte) (fillType == SHADE_CENTER ? 1 : 3));
                // The rounded direction, and the exact fill-to rectangle beside it.
                double left = (int) PropertyLookup.getValue(spec, parentSpec, FILL_TO_LEFT, 0) / 65536.0;
                double top = (int) PropertyLookup.getValue(spec, parentSpec, FILL_TO_TOP, 0) / 65536.0;
                double right = (int) PropertyLookup.getValue(spec, parentSpec, FILL_TO_RIGHT, 0) / 65536.0;
                double bottom = (int) PropertyLookup.getValue(spec, parentSpec, FILL_TO_BOTTOM, 0) / 65536.0;
                gradient.setGradientDirection(GradientFormatSerializer.readDirection((float) (left + right) * 50, (float) (top + bottom) * 50));
                ((MutableGradientFormat) gradient).getSourceCoords().assign(
                        new RelativeBounds((float) left, (float) top, (float) (right - left), (float) (bottom - top)));
                GradientFormatSerializer.fitTile((MutableGradientFormat) gradient, new RelativeBounds(0, 0, 1, 1));
                break;
            default:
                gradient.setGradientShape((byte) 0);
                // The angle is a 16.16 fixed-point count of degrees, counted the other way round.
                // A negative angle a runs from the fill color at 90 - a; zero and positive angles
                // run the other way, half a turn more.
                double angle = (int) PropertyLookup.getValue(spec, parentSpec, FILL_ANGLE, 0) / 65536.0;
                gradient.setLinearGradientAngle((float) normalizeAngle((angle < 0 ? 90 : 270) - angle));
                gradient.setLinearGradientScaled((byte) (fillType == SHADE_SCALE ? 1 : 0));
                break;
        }
    }

    /**
     * Writes the gradient as a scale shade (linear) or a centre or shape shade, with the first
     * and last stops as fill and back colors and every stop in the shade colors.
     */
    private static void writeGradient(IGradientFormat gradient, PropertyTable props, SlideWriteContext context)
    {
        int fillType;
        switch (gradient.getGradientShape())
        {
            case 1:
            case 2:
                fillType = SHADE_CENTER;
                break;
            case 3:
                fillType = SHADE_SHAPE;
                break;
            default:
                fillType = SHADE_SCALE;
                break;
        }
        props.setProperty(new ShapeProperty(FILL_TYPE, fillType));

        IGradientStopCollection stops = gradient.getGradientStops();
        if (stops.size() > 0)
        {
            ColorCodec.writeColor(stops.get_Item(0).getColor(), props, FILL_COLOR, FILL_OPACITY, context);
            ColorCodec.writeColor(stops.get_Item(stops.size() - 1).getColor(), props, FILL_BACK_COLOR, FILL_BACK_OPACITY, context);
        }
        if (stops.size() > 1)
        {
            ArrayProperty shadeColors = new ArrayProperty(FILL_SHADE_COLORS, stops.size(), 8);
            for (int i = 0; i < stops.size(); i++)
            {
                // Each element is the color value in the low 32 bits and the 16.16 position above.
                long color = ColorCodec.encodeColor(stops.get_Item(i).getColor(), context) & 0xFFFFFFFFL;
                long position = Math.round(stops.get_Item(i).getPosition() * 65536.0) & 0xFFFFFFFFL;
                shadeColors.setItem(i, color | position << 32);
            }
            props.setProperty(shadeColors);
        }
        if (fillType == SHADE_SCALE)
        {
            // Written as a negative angle (see readGradient); an undefined angle is 0.
            float linear = Float.isNaN(gradient.getLinearGradientAngle()) ? 0f : gradient.getLinearGradientAngle();
            long angle = Math.round((normalizeAngle(90 - linear) - 360.0) * 65536.0);
            props.setProperty(new ShapeProperty(FILL_ANGLE, angle & 0xFFFFFFFFL));
        }
        else
        {
            // The fill-to rectangle the model holds (see readGradient).
            RelativeBounds focus = ((MutableGradientFormat) gradient).getSourceCoords();
            props.setProperty(new ShapeProperty(FILL_TO_LEFT, Math.round(focus.getLeft() * 65536.0) & 0xFFFFFFFFL));
            props.setProperty(new ShapeProperty(FILL_TO_TOP, Math.round(focus.getTop() * 65536.0) & 0xFFFFFFFFL));
            props.setProperty(new ShapeProperty(FILL_TO_RIGHT, Math.round((focus.getLeft() + focus.getWidth()) * 65536.0) & 0xFFFFFFFFL));
            props.setProperty(new ShapeProperty(FILL_TO_BOTTOM, Math.round((focus.getTop() + focus.getHeight()) * 65536.0) & 0xFFFFFFFFL));
        }
    }

    private static double normalizeAngle(double angle)
    {
        double result = angle % 360.0;
        return result < 0 ? result + 360.0 : result;
    }

    private static long readUInt32(byte[] data, int offset)
    {
        return (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8 | (data[offset + 2] & 0xFFL) << 16
                | (data[offset + 3] & 0xFFL) << 24;
    }
}
