/*
 * Translates an outer shadow between a shape's binary drawing-property records and the
 * IOuterShadow model. Loading collects the shadow records of the shape and fills each absent one
 * from the parent shape's records. It then enables the shadow effect and converts blur, polar
 * offset, colour, alignment, scale and skew. Saving runs the reverse conversions into the effect
 * state's property tables and leaves out blur, alignment, scale and skew records whose values
 * equal the loader's defaults, so a reload yields the same shadow. saveOuterShadowEffectiveData
 * repeats saveOuterShadow for the effective-data view and differs only in where the colour comes
 * from.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.ms.System.SystemMath;

class OuterShadowEffectMapper {
    static void loadOuterShadow(IEffectFormat effectFormat, SlideComponentWrapper sc) {
        OleDocumentSummaryProperty drawingSpec = sc.getDrawingSpec();
        PropertyContainer propContainer = drawingSpec.getPropertyContainer();
        PropertyContainer extendedContainer = drawingSpec.getExtendedContainer();

        // Any of these may be null, as the checks below show; a null is replaced by the parent's
        // record if there is one, and otherwise falls back to a fixed default during conversion.
        ShapeProperty msofbtShadowOffsetX = TypeCasts.cast(propContainer.getProperties().getProperty(517), ShapeProperty.class);
        ShapeProperty msofbtShadowOffsetY = TypeCasts.cast(propContainer.getProperties().getProperty(518), ShapeProperty.class);

        ShapeProperty msofbtShadowLooseOffsetX = TypeCasts.cast(propContainer.getProperties().getProperty(528), ShapeProperty.class);
        ShapeProperty msofbtShadowLooseOffsetY = TypeCasts.cast(propContainer.getProperties().getProperty(529), ShapeProperty.class);

        ShapeProperty msofbtShadowScaleXToX = TypeCasts.cast(propContainer.getProperties().getProperty(521), ShapeProperty.class);
        ShapeProperty msofbtShadowScaleYToY = TypeCasts.cast(propContainer.getProperties().getProperty(524), ShapeProperty.class);

        ShapeProperty msofbtShadowScaleXToY = TypeCasts.cast(propContainer.getProperties().getProperty(522), ShapeProperty.class);
        ShapeProperty msofbtShadowScaleYToX = TypeCasts.cast(propContainer.getProperties().getProperty(523), ShapeProperty.class);

        // The extended container is optional, so the radius record is only looked up when one
        // exists.
        ShapeProperty msofbtShadowRadius = extendedContainer == null ? null : TypeCasts.cast(extendedContainer.getProperties().getProperty(540), ShapeProperty.class);

        // Fall back to the parent's properties where this shape has none
        ShapeRecordContext parentProvider = sc.getParent();
        // Fallback is per record: the shape keeps each record it has and borrows only the missing
        // ones, e.g. a shape with its own X offset but no Y offset ends up with its X and the
        // parent's Y.
        if (parentProvider != null) {
            // From here drawingSpec is the parent's.
            drawingSpec = parentProvider.dataContainer();
            propContainer = drawingSpec.getPropertyContainer();
            extendedContainer = drawingSpec.getExtendedContainer();

            ShapeProperty altMsofbtShadowOffsetX = TypeCasts.cast(propContainer.getProperties().getProperty(517), ShapeProperty.class);
            ShapeProperty altMsofbtShadowOffsetY = TypeCasts.cast(propContainer.getProperties().getProperty(518), ShapeProperty.class);

            ShapeProperty altMsofbtShadowLooseOffsetX = TypeCasts.cast(propContainer.getProperties().getProperty(528), ShapeProperty.class);
            ShapeProperty altMsofbtShadowLooseOffsetY = TypeCasts.cast(propContainer.getProperties().getProperty(529), ShapeProperty.class);

            ShapeProperty altMsofbtShadowScaleXToX = TypeCasts.cast(propContainer.getProperties().getProperty(521), ShapeProperty.class);
            ShapeProperty altMsofbtShadowScaleYToY = TypeCasts.cast(propContainer.getProperties().getProperty(524), ShapeProperty.class);
            ShapeProperty altMsofbtShadowScaleXToY = TypeCasts.cast(propContainer.getProperties().getProperty(522), ShapeProperty.class);
            ShapeProperty altMsofbtShadowScaleYToX = TypeCasts.cast(propContainer.getProperties().getProperty(523), ShapeProperty.class);

            ShapeProperty altMsofbtShadowRadius = extendedContainer == null ? null : TypeCasts.cast(extendedContainer.getProperties().getProperty(540), ShapeProperty.class);

            if (msofbtShadowOffsetX == null) msofbtShadowOffsetX = altMsofbtShadowOffsetX;
            if (msofbtShadowOffsetY == null) msofbtShadowOffsetY = altMsofbtShadowOffsetY;

            if (msofbtShadowLooseOffsetX == null) msofbtShadowLooseOffsetX = altMsofbtShadowLooseOffsetX;
            if (msofbtShadowLooseOffsetY == null) msofbtShadowLooseOffsetY = altMsofbtShadowLooseOffsetY;

            if (msofbtShadowScaleXToX == null) msofbtShadowScaleXToX = altMsofbtShadowScaleXToX;
            if (msofbtShadowScaleYToY == null) msofbtShadowScaleYToY = altMsofbtShadowScaleYToY;
            if (msofbtShadowScaleXToY == null) msofbtShadowScaleXToY = altMsofbtShadowScaleXToY;
            if (msofbtShadowScaleYToX == null) msofbtShadowScaleYToX = altMsofbtShadowScaleYToX;

            if (msofbtShadowRadius == null) msofbtShadowRadius = altMsofbtShadowRadius;
        }

        // Enabled unconditionally, so loading leaves the effect format with an outer shadow even
        // when none of the shadow records was found.
        effectFormat.enableOuterShadowEffect();
        IOuterShadow iShdw = effectFormat.getOuterShadowEffect();

        // The raw record is cast to int and divided by 12700, and a missing record gives 0, e.g.
        // 50800 loads as 4.0.
        iShdw.setBlurRadius((msofbtShadowRadius != null) ? ((int) msofbtShadowRadius.getValue()) / 12700.0d : 0.0d);
        // Either offset may still be null here and is passed to toPolar as is; the pair's value
        // becomes the distance and its factor the direction.
        NumberPair npProp = PolarConversion.toPolar(msofbtShadowOffsetX, msofbtShadowOffsetY).copy();
        iShdw.setDistance(npProp.value);
        iShdw.setDirection(npProp.factor);

        // Colour comes from records 513 and 516 of the shape's own spec, with a second spec passed
        // only when a parent exists; at this point drawingSpec holds the parent's spec, not the
        // shape's.
        ColorCodec.applyRecordPair(iShdw.getShadowColor(), sc.getDrawingSpec(), parentProvider != null ? drawingSpec : null, 513, 516, 8421504L);

        // Missing alignment offsets count as 0, and two zeros select code 4 below.
        long offsetXValue = 0;
        long offsetYValue = 0;
        if (msofbtShadowLooseOffsetX != null) {
            offsetXValue = msofbtShadowLooseOffsetX.getValue();
        }
        if (msofbtShadowLooseOffsetY != null) {
            offsetYValue = msofbtShadowLooseOffsetY.getValue();
        }

        // The two offsets pick a cell of a 3 by 3 grid, code = 3 * row + column, where 4294934528
        // (the unsigned 32-bit pattern of -32768) selects index 0, 0 selects 1 and 32768 selects
        // 2; X gives the column and Y the row. Example: X 0 and Y 32768 gives 3 * 2 + 1 = 7.
        if (offsetXValue == 4294934528L
                && offsetYValue == 4294934528L) {
            iShdw.setRectangleAlign((byte) 0x00);
        } else if (((offsetXValue & 0xFFFFFFFFL) == 0x0)
                && offsetYValue == 4294934528L) {
            iShdw.setRectangleAlign((byte) 0x01);
        } else if (((offsetXValue & 0xFFFFFFFFL) == 32768L)
                && offsetYValue == 4294934528L) {
            iShdw.setRectangleAlign((byte) 0x02);
        } else if (offsetXValue == 4294934528L
                && ((offsetYValue & 0xFFFFFFFFL) == 0x0)) {
            iShdw.setRectangleAlign((byte) 0x03);
        } else if (((offsetXValue & 0xFFFFFFFFL) == 0x0)
                && ((offsetYValue & 0xFFFFFFFFL) == 0x0)) {
            iShdw.setRectangleAlign((byte) 0x04);
        } else if (((offsetXValue & 0xFFFFFFFFL) == 32768L)
                && ((offsetYValue & 0xFFFFFFFFL) == 0x0)) {
            iShdw.setRectangleAlign((byte) 0x05);
        } else if (offsetXValue == 4294934528L
                && ((offsetYValue & 0xFFFFFFFFL) == 32768L)) {
            iShdw.setRectangleAlign((byte) 0x06);
        } else if (((offsetXValue & 0xFFFFFFFFL) == 0x0)
                && ((offsetYValue & 0xFFFFFFFFL) == 32768L)) {
            iShdw.setRectangleAlign((byte) 0x07);
        } else if (((offsetXValue & 0xFFFFFFFFL) == 32768L)
                && ((offsetYValue & 0xFFFFFFFFL) == 32768L)) {
            iShdw.setRectangleAlign((byte) 0x08);
        } else {
            // Any other offset pair leaves the alignment unchanged and only records a warning, so
            // loading carries on.
            sc.getPresentationContext().getDeserializationContext().warn("Loading of non-predefined OuterShadow.RectangleAlign ppt data is not implemented yet.", 3);
        }

        // Missing scale records default to 65536 and missing cross terms to 0, which load as 100
        // percent scale and 0 degrees of skew.
        int scaleXToXValue = (msofbtShadowScaleXToX != null) ? (int) msofbtShadowScaleXToX.getValue() : 65536;
        int scaleYToYValue = (msofbtShadowScaleYToY != null) ? (int) msofbtShadowScaleYToY.getValue() : 65536;
        int scaleXToYValue = (msofbtShadowScaleXToY != null) ? (int) msofbtShadowScaleXToY.getValue() : 0;
        int scaleYToXValue = (msofbtShadowScaleYToX != null) ? (int) msofbtShadowScaleYToX.getValue() : 0;

        // Scale is the record over 65536 as a percentage, e.g. 98304 loads as 150.0; casting the
        // stored value to int restores a sign that saving masked into an unsigned long.
        iShdw.setScaleHorizontal((scaleXToXValue * 100.0d) / 65536);
        iShdw.setScaleVertical((scaleYToYValue * 100.0d) / 65536);
        // Skew is the angle whose tangent is the cross term over the matching scale, in degrees:
        // cross 65536 with scale 65536 gives atan(1), i.e. 45. The cast to double keeps the
        // division from being integer division.
        iShdw.setSkewHorizontal((180.0d * SystemMath.atan((double) scaleXToYValue / scaleXToXValue)) / Math.PI);
        iShdw.setSkewVertical((180.0d * SystemMath.atan((double) scaleYToXValue / scaleYToYValue)) / Math.PI);
    }

    static void saveOuterShadow(IOuterShadow iShdw, ShapeEffectHolder drawingSpec) {
        // Without a shadow nothing is written at all.
        if (iShdw == null) return;

        PropertyContainer propContainer = drawingSpec.getEffectState().getPropertyContainer();
        PropertyTable properties = propContainer.getProperties();
        PropertyTable extendedProperties = drawingSpec.getEffectState().getExtendedContainer().getProperties();

        // Radius
        if (iShdw.getBlurRadius() != 0.0d) {
            // Written only when non-zero, since a missing record already loads as 0; radius 4.0
            // gives 4.0 * 12700 + 0.5 = 50800.5 before the unsigned conversion.
            extendedProperties.add(new ShapeProperty(540, TypeCasts.toUInt32(iShdw.getBlurRadius() * 12700.0d + 0.5d, 14)));
        }

        // Offset
        NumberPair toPolarOffset = new NumberPair(iShdw.getDistance(), iShdw.getDirection());
        // The distance and direction go in as one pair and are written into the main container,
        // the same one whose offsets loading feeds to toPolar.
        PolarConversion.applyPosition(toPolarOffset, propContainer);

        // Color
        ColorCodec.writeColor(iShdw.getShadowColor(), properties, 513, 516, drawingSpec.getHandler().getWriteContext());

        // Rectangle Align
        switch (iShdw.getRectangleAlign()) {
            // Each code writes only the offsets that differ from 0, so the loader's grid lookup
            // returns the same code, e.g. 6 writes X 4294934528 and Y 32768, which loads as 3 * 2
            // + 0 = 6. Code -1 is written like 7 and so reloads as 7.
            case -1:
            case 0x07:
                properties.add(new ShapeProperty(529, 32768L));
                break;
            case 0x03:
                properties.add(new ShapeProperty(528, 4294934528L));
                break;
            case 0x08:
                properties.add(new ShapeProperty(528, 32768L));
                properties.add(new ShapeProperty(529, 32768L));
                break;
            // Writes nothing, because both offsets then load as 0, which already selects code 4.
            case 0x04:
                break;
            case 0x01:
                properties.add(new ShapeProperty(529, 4294934528L));
                break;
            case 0x06:
                properties.add(new ShapeProperty(528, 4294934528L));
                properties.add(new ShapeProperty(529, 32768L));
                break;
            case 0x00:
                properties.add(new ShapeProperty(528, 4294934528L));
                properties.add(new ShapeProperty(529, 4294934528L));
                break;
            case 0x05:
                properties.add(new ShapeProperty(528, 32768L));
                break;
            case 0x02:
                properties.add(new ShapeProperty(528, 32768L));
                properties.add(new ShapeProperty(529, 4294934528L));
                break;
            // Codes other than -1 and 0 to 8 end the save with an exception before any scale or
            // skew record is written.
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        // Scale
        int scaleXToXValue = 65536;
        // Scale is handled before skew because each skew record is multiplied by the scale
        // actually written here, or by 65536 when the scale is left at 100.
        int scaleYToYValue = 65536;
        if (iShdw.getScaleHorizontal() != 100.0d) {
            // Percent times 65536 over 100, pushed 0.5 away from zero by the sign term before the
            // int conversion; the mask stores a negative int as its unsigned 32-bit pattern, e.g.
            // -100 percent gives -65536.5 before conversion, and -65536 is stored as 4294901760.
            properties.add(new ShapeProperty(521, (scaleXToXValue = TypeCasts.toInt32(iShdw.getScaleHorizontal() * 65536 / 100.0d + SystemMath.sign(iShdw.getScaleHorizontal()) * 0.5d, 14)) & 0xFFFFFFFFL));
        }
        if (iShdw.getScaleVertical() != 100.0d) {
            properties.add(new ShapeProperty(524, (scaleYToYValue = TypeCasts.toInt32(iShdw.getScaleVertical() * 65536 / 100.0d + SystemMath.sign(iShdw.getScaleVertical()) * 0.5d, 14)) & 0xFFFFFFFFL));
        }

        // Skew
        if (iShdw.getSkewHorizontal() != 0.0d) {
            // The cross term is scale times tan(skew), the inverse of the loader's atan of cross
            // over scale: 45 degrees at scale 65536 gives about 65536 plus the 0.5 sign term.
            properties.add(new ShapeProperty(522, TypeCasts.toUInt32(scaleXToXValue * SystemMath.tan((iShdw.getSkewHorizontal() * Math.PI) / 180.0d) + SystemMath.sign(iShdw.getSkewHorizontal()) * 0.5d, 14)));
        }
        if (iShdw.getSkewVertical() != 0.0d) {
            properties.add(new ShapeProperty(523, TypeCasts.toUInt32(scaleYToYValue * SystemMath.tan((iShdw.getSkewVertical() * Math.PI) / 180.0d) + SystemMath.sign(iShdw.getSkewVertical()) * 0.5d, 14)));
        }
    }

    /**
     * Same record layout and defaults as saveOuterShadow, but it reads an effective-data view; the
     * cast to OuterShadowEffectiveData is what gives access to colorHolder for the colour.
     */
    public static void saveOuterShadowEffectiveData(IOuterShadowEffectiveData iOutterShadow, ShapeEffectHolder drawingSpec) {
        if (iOutterShadow == null) return;

        OuterShadowEffectiveData iShdw = TypeCasts.cast(iOutterShadow, OuterShadowEffectiveData.class);
        PropertyContainer propContainer = drawingSpec.getEffectState().getPropertyContainer();
        PropertyTable properties = propContainer.getProperties();
        PropertyTable extendedProperties = drawingSpec.getEffectState().getExtendedContainer().getProperties();

        // Radius
        if (iShdw.getBlurRadius() != 0.0d) {
            extendedProperties.add(new ShapeProperty(540, TypeCasts.toUInt32(iShdw.getBlurRadius() * 12700.0d + 0.5d, 14)));
        }

        // Offset
        NumberPair toPolarOffset = new NumberPair(iShdw.getDistance(), iShdw.getDirection());
        PolarConversion.applyPosition(toPolarOffset, propContainer);

        // Color
        ColorCodec.writeColor(iShdw.colorHolder.getColorFormat(), properties, 513, 516, drawingSpec.getHandler().getWriteContext());

        // Rectangle Align
        switch (iShdw.getRectangleAlign()) {
            // Offsets per alignment code match saveOuterShadow exactly, so both savers reload to
            // the same code.
            case -1:
            case 0x07:
                properties.add(new ShapeProperty(529, 32768L));
                break;
            case 0x03:
                properties.add(new ShapeProperty(528, 4294934528L));
                break;
            case 0x08:
                properties.add(new ShapeProperty(528, 32768L));
                properties.add(new ShapeProperty(529, 32768L));
                break;
            case 0x04:
                break;
            case 0x01:
                properties.add(new ShapeProperty(529, 4294934528L));
                break;
            case 0x06:
                properties.add(new ShapeProperty(528, 4294934528L));
                properties.add(new ShapeProperty(529, 32768L));
                break;
            case 0x00:
                properties.add(new ShapeProperty(528, 4294934528L));
                properties.add(new ShapeProperty(529, 4294934528L));
                break;
            case 0x05:
                properties.add(new ShapeProperty(528, 32768L));
                break;
            case 0x02:
                properties.add(new ShapeProperty(528, 32768L));
                properties.add(new ShapeProperty(529, 4294934528L));
                break;
            default:
                // An unknown code aborts the save after the blur, offset and colour have already
                // been added to the tables.
                throw new com.aspose.slides.exceptions.Exception();
        }

        // Scale
        int scaleXToXValue = 65536;
        // The skew below multiplies by the scale written here, so these steps must stay before it.
        int scaleYToYValue = 65536;
        if (iShdw.getScaleHorizontal() != 100.0d) {
            properties.add(new ShapeProperty(521, (scaleXToXValue = TypeCasts.toInt32(iShdw.getScaleHorizontal() * 65536 / 100.0d + SystemMath.sign(iShdw.getScaleHorizontal()) * 0.5d, 14)) & 0xFFFFFFFFL));
        }
        if (iShdw.getScaleVertical() != 100.0d) {
            properties.add(new ShapeProperty(524, (scaleYToYValue = TypeCasts.toInt32(iShdw.getScaleVertical() * 65536 / 100.0d + SystemMath.sign(iShdw.getScaleVertical()) * 0.5d, 14)) & 0xFFFFFFFFL));
        }

        // Skew
        if (iShdw.getSkewHorizontal() != 0.0d) {
            properties.add(new ShapeProperty(522, TypeCasts.toUInt32(scaleXToXValue * SystemMath.tan((iShdw.getSkewHorizontal() * Math.PI) / 180.0d) + SystemMath.sign(iShdw.getSkewHorizontal()) * 0.5d, 14)));
        }
        if (iShdw.getSkewVertical() != 0.0d) {
            properties.add(new ShapeProperty(523, TypeCasts.toUInt32(scaleYToYValue * SystemMath.tan((iShdw.getSkewVertical() * Math.PI) / 180.0d) + SystemMath.sign(iShdw.getSkewVertical()) * 0.5d, 14)));
        }
    }
}
