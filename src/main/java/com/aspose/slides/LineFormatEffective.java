/*
 * Holds the resolved values of one line format: width, dash style and pattern, cap, style,
 * alignment, join, miter limit, six arrowhead values, a line fill and a sketch format. Each value
 * starts with an undefined marker, and loadFrom fills the values from a LineFormatImpl.
 * resolveFormat chooses the instance a format inherits from according to its parent object,
 * returning either a shared static default or another resolved line. copyFrom, equalsEffective and
 * the BaseEffectiveData overrides let the base class copy, compare and load instances by plain
 * Object or base type. getEffective obtains instances through the static EMPTY instance and a
 * factory for blank objects.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.util.ValueUtil;
import com.aspose.slides.ms.System.ObjectUtil;

class LineFormatEffective extends AccessibleEffectiveData
    implements ILineFormatEffectiveData
{
    /**
     * Both constructors call initFields, which replaces every wrapper built by these field
     * initializers, so the starting values that apply are the ones set in initFields.
     */
    private EquatableValue<Double> width = new EquatableValue<Double>();

    private EquatableValue<Byte> dashStyle = new EquatableValue<Byte>();

    ArrayData<Float> customDashPattern = new ArrayData<Float>();

    EquatableValue<Byte> capStyle = new EquatableValue<Byte>();

    EquatableValue<Byte> style = new EquatableValue<Byte>();

    EquatableValue<Byte> alignment = new EquatableValue<Byte>();

    EquatableValue<Byte> joinStyle = new EquatableValue<Byte>();

    EquatableValue<Float> miterLimit = new EquatableValue<Float>();

    EquatableValue<Byte> beginArrowheadStyle = new EquatableValue<Byte>();

    EquatableValue<Byte> endArrowheadStyle = new EquatableValue<Byte>();

    EquatableValue<Byte> beginArrowheadWidth = new EquatableValue<Byte>();

    EquatableValue<Byte> endArrowheadWidth = new EquatableValue<Byte>();

    EquatableValue<Byte> beginArrowheadLength = new EquatableValue<Byte>();

    EquatableValue<Byte> endArrowheadLength = new EquatableValue<Byte>();

    /**
     * fillFormat and sketchFormat are assigned in initFields, so neither is null after
     * construction.
     */
    LineFillFormatEffectiveData fillFormat;

    SketchFormatEffectiveData sketchFormat;

    /**
     * These three instances are built once at class load. DEFAULT_LINE and DEFAULT_LINE_ALT are
     * returned directly by getDefaultLine, getDefaultLineAlt and resolveFormat, so changing a
     * field on either would change the result for every format that falls back to it.
     */
    private static final LineFormatEffective DEFAULT_LINE = createDefaultLine();
    private static final LineFormatEffective DEFAULT_LINE_ALT = createDefaultLineAlt();
    private static final LineFormatEffective EMPTY = new LineFormatEffective((LineFormatImpl)null);

    /**
     * Both constructors differ only in what the base class receives; both end by resetting all
     * values to their undefined markers.
     */
    LineFormatEffective(LineFormatImpl format)
    {
        super(format);

        initFields();
    }

    LineFormatEffective(BaseEffectiveData parentContext)
    {
        super(parentContext);

        initFields();
    }

    // -1 marks a value that is not defined
    private void initFields()
    {
        // Width and miter limit are floating-point, so NaN serves as their undefined marker. The
        // dash pattern starts null, and fill and sketch get new blank objects.
        width = new EquatableValue<Double>(Double.NaN);
        dashStyle = new EquatableValue<Byte>((byte)-1);
        customDashPattern = new ArrayData<Float>(null);
        capStyle = new EquatableValue<Byte>((byte)-1);
        style = new EquatableValue<Byte>((byte)-1);
        alignment = new EquatableValue<Byte>((byte)-1);
        joinStyle = new EquatableValue<Byte>((byte)-1);
        miterLimit = new EquatableValue<Float>(Float.NaN);
        beginArrowheadStyle = new EquatableValue<Byte>((byte)-1);
        endArrowheadStyle = new EquatableValue<Byte>((byte)-1);
        beginArrowheadWidth = new EquatableValue<Byte>((byte)-1);
        endArrowheadWidth = new EquatableValue<Byte>((byte)-1);
        beginArrowheadLength = new EquatableValue<Byte>((byte)-1);
        endArrowheadLength = new EquatableValue<Byte>((byte)-1);
        fillFormat = new LineFillFormatEffectiveData();
        sketchFormat = new SketchFormatEffectiveData();
    }

    /**
     * Sets the same markers as initFields, but on the existing wrappers and sub-objects rather
     * than replacing them. References to fillFormat or sketchFormat held elsewhere therefore stay
     * attached to this object.
     */
    @Override void clear()
    {
        width.setValue(Double.NaN);
        dashStyle.setValue((byte)-1);
        customDashPattern.setItems(null);
        capStyle.setValue((byte)-1);
        style.setValue((byte)-1);
        alignment.setValue((byte)-1);
        joinStyle.setValue((byte)-1);
        miterLimit.setValue(Float.NaN);
        beginArrowheadStyle.setValue((byte)-1);
        endArrowheadStyle.setValue((byte)-1);
        beginArrowheadWidth.setValue((byte)-1);
        endArrowheadWidth.setValue((byte)-1);
        beginArrowheadLength.setValue((byte)-1);
        endArrowheadLength.setValue((byte)-1);
        fillFormat.clear();
        sketchFormat.clear();
    }

    @Override
    public final ILineFillFormatEffectiveData getFillFormat()
    {
        return fillFormat;
    }

    @Override
    public final ISketchFormatEffectiveData getSketchFormat()
    {
        return sketchFormat;
    }

    @Override
    public final double getWidth()
    {
        return width.getValue();
    }

    @Override
    public final byte getDashStyle()
    {
        return dashStyle.getValue();
    }

    @Override
    public final float[] getCustomDashPattern()
    {
        // Builds a primitive array from the stored boxed items on each call, using
        // ValueUtil.toPrimitive.
        return ValueUtil.toPrimitive(customDashPattern.getItems());
    }

    @Override
    public final byte getCapStyle()
    {
        return capStyle.getValue();
    }

    @Override
    public final byte getStyle()
    {
        return style.getValue();
    }

    @Override
    public final byte getAlignment()
    {
        return alignment.getValue();
    }

    @Override
    public final byte getJoinStyle()
    {
        return joinStyle.getValue();
    }

    @Override
    public final float getMiterLimit()
    {
        return miterLimit.getValue();
    }

    @Override
    public final byte getBeginArrowheadStyle()
    {
        return beginArrowheadStyle.getValue();
    }

    @Override
    public final byte getEndArrowheadStyle()
    {
        return endArrowheadStyle.getValue();
    }

    @Override
    public final byte getBeginArrowheadWidth()
    {
        return beginArrowheadWidth.getValue();
    }

    @Override
    public final byte getEndArrowheadWidth()
    {
        return endArrowheadWidth.getValue();
    }

    @Override
    public final byte getBeginArrowheadLength()
    {
        return beginArrowheadLength.getValue();
    }

    @Override
    public final byte getEndArrowheadLength()
    {
        return endArrowheadLength.getValue();
    }

    /**
     * This overloads equals rather than overriding Object.equals(Object), so a call through an
     * Object-typed reference does not reach it. Any other value that TypeCasts.as does not return
     * as a LineFormatEffective gives false.
     */
    public final boolean equals(ILineFormatEffectiveData other)
    {
        LineFormatEffective effectiveOther = TypeCasts.as(other, LineFormatEffective.class);
        if (effectiveOther == null)
        {
            return false;
        }
        return this.equalsEffective(effectiveOther);
    }

    @Override AccessibleEffectiveData resolveFormatObject(Object obj)
    {
        return resolveFormat((LineFormatImpl)obj);
    }

    /**
     * Uses getDefaultLine, which is not final, so a subclass overriding it also changes what the
     * base class receives here.
     */
    @Override AccessibleEffectiveData getDefault()
    {
        return getDefaultLine();
    }

    LineFormatEffective getDefaultLine()
    {
        return DEFAULT_LINE;
    }

    final LineFormatEffective getDefaultLineAlt()
    {
        return DEFAULT_LINE_ALT;
    }

    static LineFormatEffective createDefaultLine()
    {
        // Width 0.75, join style 0 and fill type 0. DEFAULT_LINE_ALT has the same values except
        // fill type 1 and join style 2.
        LineFormatEffective line = new LineFormatEffective((LineFormatImpl)null);
        // no fill
        line.fillFormat.fillType = 0;
        line.fillFormat.getSolidColor().setArgb(ArgbColor.defaultForeground().toArgb());
        line.fillFormat.getPatternData().foreResolution.setArgb(ArgbColor.defaultForeground().toArgb());
        line.fillFormat.getPatternData().backResolution.setArgb(ArgbColor.defaultBackground().toArgb());
        // The sketch gets sketch type -1 and the empty fill id, which both default lines share.
        line.sketchFormat.sketchType = -1;
        line.sketchFormat.fillId = SketchFormatImpl.EMPTY_FILL_ID;
        line.width.setValueOnly(0.75);
        line.dashStyle.setValueOnly((byte)0);
        line.customDashPattern.setItemsOnly(null);
        line.capStyle.setValueOnly((byte)2);
        line.style.setValueOnly((byte)0);
        line.alignment.setValueOnly((byte)0);
        line.joinStyle.setValueOnly((byte)0);
        line.miterLimit.setValueOnly(10.0f);
        line.beginArrowheadStyle.setValueOnly((byte)0);
        line.endArrowheadStyle.setValueOnly((byte)0);
        line.beginArrowheadWidth.setValueOnly((byte)1);
        line.endArrowheadWidth.setValueOnly((byte)1);
        line.beginArrowheadLength.setValueOnly((byte)1);
        line.endArrowheadLength.setValueOnly((byte)1);
        return line;
    }

    static LineFormatEffective createDefaultLineAlt()
    {
        // Matches createDefaultLine except that fillType is 1 here and joinStyle is 2.
        LineFormatEffective line = new LineFormatEffective((LineFormatImpl)null);
        // solid fill
        line.fillFormat.fillType = 1;
        line.fillFormat.getSolidColor().setArgb(ArgbColor.defaultForeground().toArgb());
        line.fillFormat.getPatternData().foreResolution.setArgb(ArgbColor.defaultForeground().toArgb());
        line.fillFormat.getPatternData().backResolution.setArgb(ArgbColor.defaultBackground().toArgb());
        line.sketchFormat.sketchType = -1;
        line.sketchFormat.fillId = SketchFormatImpl.EMPTY_FILL_ID;
        line.width.setValueOnly(0.75);
        line.dashStyle.setValueOnly((byte)0);
        line.customDashPattern.setItemsOnly(null);
        line.capStyle.setValueOnly((byte)2);
        line.style.setValueOnly((byte)0);
        line.alignment.setValueOnly((byte)0);
        line.joinStyle.setValueOnly((byte)2);
        line.miterLimit.setValueOnly(10.0f);
        line.beginArrowheadStyle.setValueOnly((byte)0);
        line.endArrowheadStyle.setValueOnly((byte)0);
        line.beginArrowheadWidth.setValueOnly((byte)1);
        line.endArrowheadWidth.setValueOnly((byte)1);
        line.beginArrowheadLength.setValueOnly((byte)1);
        line.endArrowheadLength.setValueOnly((byte)1);
        return line;
    }

    /**
     * Checks the parent's type in a fixed order, and the first match wins. format must not be
     * null, because its parent is read at once. The result is a shared instance, either a static
     * default or another object's resolved line, and not a copy.
     */
    LineFormatEffective resolveFormat(LineFormatImpl format)
    {
        IPresentationComponent pc = format.getParent_IPresentationComponent();
        if (TypeCasts.is(pc, Table.class))
        {
            return DEFAULT_LINE_ALT;
        }
        else if (TypeCasts.is(pc, Shape.class))
        {
            Shape shape = (Shape)pc;
            // Only a GeometryShape with a shape style takes its line from the theme. Any other
            // shape inherits from its master shape's line.
            if (TypeCasts.is(shape, GeometryShape.class) && ((GeometryShape)shape).getShapeStyle() != null)
            {
                IShapeStyle shapeStyle = ((GeometryShape)shape).getShapeStyle();
                // If the slide yields no theme data, or the theme returns no line for the index,
                // the plain default is used.
                ThemeEffectiveData themeData = (ThemeEffectiveData)(getParentSlide().createThemeEffective());
                if (themeData != null)
                {
                    // The & 0xFFFF keeps only the low 16 bits of the index as a non-negative int.
                    // Example: -1 becomes 65535, while 2 stays 2.
                    LineFormatEffective line = themeData.getLineStyle(getParentSlide(), shapeStyle.getLineStyleIndex() & 0xFFFF, (ColorFormatImpl) shapeStyle.getLineColor());
                    return line != null ? line : getDefaultLine();
                }
                return getDefaultLine();
            }
            else
            {
                Shape mastershape = shape.getMasterShape();
                // Takes the line format that the master shape reports for itself and returns its
                // resolved line; a shape without a master falls back to DEFAULT_LINE.
                return mastershape != null ? mastershape.getLineFormatFor(mastershape).getEffectiveLine() : getDefaultLine();
            }
        }
        else if (TypeCasts.is(pc, FormatScheme.class))
        {
            return getDefaultLine();
        }
        else if (TypeCasts.is(pc, Cell.class))
        {
            Cell cell = (Cell)pc;
            LineFormatEffective line = null;

            // Finds which border this format is by comparing references with each border of the
            // cell's own format. A format that is not one of these objects matches no side and
            // leaves line null.
            if (format == cell.getCellFormat().getBorderLeft())
            {
                line = cell.getStyleContext().getBorders().getLeft();
            }
            else if (format == cell.getCellFormat().getBorderTop())
            {
                line = cell.getStyleContext().getBorders().getTop();
            }
            else if (format == cell.getCellFormat().getBorderRight())
            {
                line = cell.getStyleContext().getBorders().getRight();
            }
            else if (format == cell.getCellFormat().getBorderBottom())
            {
                line = cell.getStyleContext().getBorders().getBottom();
            }
            else if (format == cell.getCellFormat().getBorderDiagonalDown())
            {
                line = cell.getStyleContext().getBorders().getDiagonalDown();
            }
            else if (format == cell.getCellFormat().getBorderDiagonalUp())
            {
                line = cell.getStyleContext().getBorders().getDiagonalUp();
            }

            if (line != null)
            {
                return line;
            }

            // A table style source that is set, and is not the shared default line format object,
            // makes every unmatched border inherit the table's own resolved line.
            if (cell.getTable().getStyleSource() != null
                && !ObjectUtil.referenceEquals(DefaultFormatProvider.defaultLineFormat, cell.getTable().getStyleSource()))
            {
                return ((LineFormatImpl)cell.getTable().getLineFormat()).getEffectiveLine();
            }

            // In the last fallback, the four straight borders get DEFAULT_LINE_ALT, while the two
            // diagonals, and any format that matched no border, get DEFAULT_LINE.
            if (format != cell.getCellFormat().getBorderDiagonalDown() &&
                format != cell.getCellFormat().getBorderDiagonalUp())
            {
                return getDefaultLineAlt();
            }

            return getDefaultLine();
        }
        else if (TypeCasts.is(pc, StyleContainer.class))
        {
            return getDefaultLine();
        }
        else
        {
            return getDefaultLine();
        }
    }

    void copyFrom(LineFormatEffective other)
    {
        Debug.assertTrue(other != null);

        // Each wrapper copies from a copy of the other's wrapper, and no field is reassigned, so
        // this object keeps its own wrapper instances.
        width.copyValueFrom(other.width.copy());
        dashStyle.copyValueFrom(other.dashStyle.copy());
        customDashPattern.copyItemsFrom(other.customDashPattern.copy());
        capStyle.copyValueFrom(other.capStyle.copy());
        style.copyValueFrom(other.style.copy());
        alignment.copyValueFrom(other.alignment.copy());
        joinStyle.copyValueFrom(other.joinStyle.copy());
        miterLimit.copyValueFrom(other.miterLimit.copy());
        beginArrowheadStyle.copyValueFrom(other.beginArrowheadStyle.copy());
        endArrowheadStyle.copyValueFrom(other.endArrowheadStyle.copy());
        beginArrowheadWidth.copyValueFrom(other.beginArrowheadWidth.copy());
        endArrowheadWidth.copyValueFrom(other.endArrowheadWidth.copy());
        beginArrowheadLength.copyValueFrom(other.beginArrowheadLength.copy());
        endArrowheadLength.copyValueFrom(other.endArrowheadLength.copy());
        // Fill and sketch are copied through their own methods; sketchFormat uses copyFields
        // rather than copyFrom.
        fillFormat.copyFrom(other.fillFormat);
        sketchFormat.copyFields(other.sketchFormat);
    }

    void loadFrom(LineFormatImpl line)
    {
        // Calls the base version explicitly for the same reason as in the collection: this class's
        // loadFromObject override calls loadFrom, so going through it would recurse forever.
        super.loadFromObject(line);

        // Each setter receives the source line along with its value; the dash pattern is boxed
        // first because ArrayData stores Float items.
        width.setValueIfChanged(line, line.getWidth());
        dashStyle.setValueIfChanged(line, line.getDashStyle());
        customDashPattern.updateItems(line, ValueUtil.toBoxed(line.getCustomDashPattern()));
        capStyle.setValueIfChanged(line, line.getCapStyle());
        style.setValueIfChanged(line, line.getStyle());
        alignment.setValueIfChanged(line, line.getAlignment());
        joinStyle.setValueIfChanged(line, line.getJoinStyle());
        miterLimit.setValueIfChanged(line, line.getMiterLimit());
        beginArrowheadStyle.setValueIfChanged(line, line.getBeginArrowheadStyle());
        endArrowheadStyle.setValueIfChanged(line, line.getEndArrowheadStyle());
        beginArrowheadWidth.setValueIfChanged(line, line.getBeginArrowheadWidth());
        endArrowheadWidth.setValueIfChanged(line, line.getEndArrowheadWidth());
        beginArrowheadLength.setValueIfChanged(line, line.getBeginArrowheadLength());
        endArrowheadLength.setValueIfChanged(line, line.getEndArrowheadLength());
        // The casts assume the line's fill is a LineFillFormatData and its sketch a
        // SketchFormatImpl; any other implementation throws ClassCastException.
        fillFormat.applyFormat((LineFillFormatData)line.getFillFormat());
        sketchFormat.loadFrom((SketchFormatImpl)line.getSketchFormat());
    }

    /**
     * Only lines whose parent is a SmartArtShape are affected; for any other parent nothing
     * changes and the result is false. The return value reports whether any override was applied.
     */
    boolean loadFlagged(LineFormatImpl format, boolean isInitial)
    {
        boolean changed = false;
        IPresentationComponent pc = format.getParent_IPresentationComponent();
        if (TypeCasts.is(pc, SmartArtShape.class))
        {
            SmartArtShape sas = TypeCasts.as(pc, SmartArtShape.class);

            // A hidden line sets fillType to 0, the value createDefaultLine uses, by plain
            // assignment.
            if (sas.getSmartArtData().getLineOverrides().isLineHidden())
            {
                fillFormat.fillType = 0;
                changed = true;
            }
            // An arrowhead override of -1 is skipped; any other value replaces the loaded
            // arrowhead style.
            if (sas.getSmartArtData().getLineOverrides().getBeginArrowhead() != -1)
            {
                beginArrowheadStyle.setValueIfChanged(sas, sas.getSmartArtData().getLineOverrides().getBeginArrowhead());
                changed = true;
            }
            if (sas.getSmartArtData().getLineOverrides().getEndArrowhead() != -1)
            {
                endArrowheadStyle.setValueIfChanged(sas, sas.getSmartArtData().getLineOverrides().getEndArrowhead());
                changed = true;
            }
        }

        if (changed)
        {
            // The format is bound as the source only when at least one override was applied.
            bindSource(format);
        }

        return changed;
    }

    @Override void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
    {
        // Only the fill holds colour and font data to resolve, so both resolution steps go to
        // fillFormat alone.
        fillFormat.resolveStyledColors(slide, styleColor);
    }

    @Override void resolveFontDatas(IBaseSlide slide)
    {
        fillFormat.resolveFontDatas(slide);
    }

    boolean equalsEffective(LineFormatEffective other)
    {
        if (other == null)
        {
            return false;
        }
        // Returns true for the same instance before any field is compared; fill and sketch are
        // then compared before the scalar values.
        if (ObjectUtil.referenceEquals(this, other))
        {
            return true;
        }

        return
            fillFormat.equals(other.fillFormat) &&
            sketchFormat.equals(other.sketchFormat) &&
            EquatableValue.areValuesEqual(width, other.width) &&
            EquatableValue.areValuesEqual(dashStyle, other.dashStyle) &&
            ArrayData.areItemsEqual(customDashPattern, other.customDashPattern) &&
            EquatableValue.areValuesEqual(capStyle, other.capStyle) &&
            EquatableValue.areValuesEqual(style, other.style) &&
            EquatableValue.areValuesEqual(alignment, other.alignment) &&
            EquatableValue.areValuesEqual(joinStyle, other.joinStyle) &&
            EquatableValue.areValuesEqual(miterLimit, other.miterLimit) &&
            getBeginArrowheadStyle() == other.getBeginArrowheadStyle() &&
            getBeginArrowheadLength() == other.getBeginArrowheadLength() &&
            getBeginArrowheadWidth() == other.getBeginArrowheadWidth() &&
            getEndArrowheadStyle() == other.getEndArrowheadStyle() &&
            getEndArrowheadLength() == other.getEndArrowheadLength() &&
            getEndArrowheadWidth() == other.getEndArrowheadWidth();
    }

    @Override boolean equalsEffectiveData(BaseEffectiveData other)
    {
        // The cast throws ClassCastException for any other BaseEffectiveData subtype.
        return equalsEffective((LineFormatEffective)other);
    }

    static LineFormatEffective getEffective(LineFormatImpl format)
    {
        // The anonymous factory builds blank instances through createEmpty, and invoke forwards to
        // create so that both entry points produce the same kind of object. The constant 2 is
        // passed through to getCachedEffective unchanged.
        return (LineFormatEffective)EMPTY.getCachedEffective(format, new EffectiveDataCache.CreateEmptyEffective()
                {
                    public LineFormatEffective create()
                    {
                        return LineFormatEffective.createEmpty();
                    }

                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.LineFormatEffectiveData.CreateEmpty()";
                    }

                    @Override
                    public Object invoke()
                    {
                        return create();
                    }
                }, 2);
    }

    private static LineFormatEffective createEmpty()
    {
        // Builds the same blank object as EMPTY, but a new instance on each call.
        return new LineFormatEffective((LineFormatImpl)null);
    }

    @Override boolean loadFlaggedObject(Object obj, boolean isInitial)
    {
        return loadFlagged((LineFormatImpl)obj, isInitial);
    }

    @Override void loadFromObject(Object obj)
    {
        loadFrom((LineFormatImpl)obj);
    }

    @Override void copyFromEffective(BaseEffectiveData other)
    {
        copyFrom((LineFormatEffective)other);
    }
}
