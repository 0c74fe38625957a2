/*
 * Holds the stroke settings of a line (width, dash, cap, join, miter limit and both arrowheads)
 * and owns a line fill and a sketch object. Every scalar starts undefined, as NaN or -1, and
 * isFormatNotDefined reports whether all of them, plus the fill and sketch types, are still
 * undefined. Each setter and bulk copy bumps a private counter, and getVersion adds it to the fill
 * and sketch versions, so a change in any of the three parts changes the total. The copy
 * constructor, setFrom and reset all go through copyValues, while setFromEffectiveData loads
 * already resolved data. Parent lookups start from the immediate parent given at construction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Nullable;

class LineFormatImpl implements ILineFormat, IVersionedComponent {

    private double width;
    private byte dashStyle;
    private float[] customDashPattern;
    private byte capStyle;
    private byte style;
    private byte alignment;
    private byte joinStyle;
    private float miterLimit;
    private byte beginArrowheadStyle;
    private byte endArrowheadStyle;
    private byte beginArrowheadWidth;
    private byte endArrowheadWidth;
    private byte beginArrowheadLength;
    private byte endArrowheadLength;
    private LineFillFormatData fillFormat;
    private SketchFormatImpl sketchFormat;

    private Nullable<Boolean> fillDefinedCache = new Nullable<Boolean>();

    LineFormatImpl(PresentationParent parent, LineFillFormatData fillFormat, SketchFormatImpl sketchFormat) {
        init(parent, fillFormat, sketchFormat);
    }
    /**
     * init must run before the two assignments below, since it sets fillFormat and sketchFormat to
     * null and would otherwise overwrite the new objects.
     */
    LineFormatImpl(PresentationParent parent)
    {
        init(parent, null, null);
        this.fillFormat = new LineFillFormatData(this);
        this.sketchFormat = new SketchFormatImpl(this);
    }

    /**
     * A copy of source's values under source's parent; a null source gives an undefined format
     * without a parent.
     */
    LineFormatImpl(LineFormatImpl source)
    {
        // Copying happens after delegation, so version stays 0: copyValues itself never increments
        // it.
        this(source == null ? null : source.getParent_Immediate());
        if (source != null)
        {
            copyValues(source);
        }
    }

    /**
     * Used only to build defaultInstance, whose fill and sketch are created with this instance as
     * their owner.
     */
    private LineFormatImpl()
    {
        init(null, new LineFillFormatData(this), new SketchFormatImpl(this));
    }


    private void init(PresentationParent parent, LineFillFormatData fillFormat, SketchFormatImpl sketchFormat) {
        this.parent = parent;
        this.fillFormat = fillFormat;
        this.sketchFormat = sketchFormat;
        // -1 marks a value as not defined
        this.width = java.lang.Double.NaN;
        this.dashStyle = -1;
        this.customDashPattern = null;
        this.capStyle = -1;
        this.style = -1;
        this.alignment = -1;
        this.joinStyle = -1;
        this.miterLimit = java.lang.Float.NaN;
        this.beginArrowheadStyle = -1;
        this.endArrowheadStyle = -1;
        this.beginArrowheadWidth = -1;
        this.endArrowheadWidth = -1;
        this.beginArrowheadLength = -1;
        this.endArrowheadLength = -1;
    }


    /**
     * Every value is undefined and there is no parent. reset copies from this shared instance, so
     * it must never be modified.
     */
    static final LineFormatImpl defaultInstance = new LineFormatImpl();

    @Override
    public final boolean isFormatNotDefined() {
        // customDashPattern is not among the checks, so a format holding only a pattern with dash
        // style -1 still counts as undefined.
        return fillFormat.getFillType() == -1 &&
                sketchFormat.getSketchType() == -1 &&
                DoubleHelper.isNaN(width) &&
                alignment == -1 &&
                style == -1 &&
                joinStyle == -1 &&
                capStyle == -1 &&
                dashStyle == -1 &&
                FloatHelper.isNaN(miterLimit) &&
                beginArrowheadStyle == -1 &&
                beginArrowheadLength == -1 &&
                beginArrowheadWidth == -1 &&
                endArrowheadStyle == -1 &&
                endArrowheadLength == -1 &&
                endArrowheadWidth == -1;
    }


    @Override
    public final ILineFillFormat getFillFormat() {
        return fillFormat;
    }


    @Override
    public final ISketchFormat getSketchFormat() {
        return sketchFormat;
    }


    @Override
    public final double getWidth() {
        return width;
    }


    @Override
    public final void setWidth(double value) {
        // Out-of-range widths are pinned to the bounds, for example 5000 becomes 4096 and -2
        // becomes 0.
        width = ExceptionLogger.clamp(value, 0.0, 4096.0);

        incrementVersion();
    }


    @Override
    public final byte getDashStyle() {
        return dashStyle;
    }


    @Override
    public final void setDashStyle(byte value) {
        dashStyle = value;

        incrementVersion();
    }


    @Override
    public final float[] getCustomDashPattern() {
        return customDashPattern;
    }


    @Override
    public final void setCustomDashPattern(float[] value) {
        customDashPattern = value;

        // A null pattern leaves dashStyle unchanged, so clearing the pattern does not undo an
        // earlier switch to style 11.
        if (value != null)
        {
            // custom dash style
            dashStyle = 11;
        }

        incrementVersion();
    }


    @Override
    public final byte getCapStyle() {
        return capStyle;
    }


    @Override
    public final void setCapStyle(byte value) {
        capStyle = value;

        incrementVersion();
    }


    @Override
    public final byte getStyle() {
        return style;
    }


    @Override
    public final void setStyle(byte value) {
        style = value;

        incrementVersion();
    }


    @Override
    public final byte getAlignment() {
        return alignment;
    }


    @Override
    public final void setAlignment(byte value) {
        alignment = value;

        incrementVersion();
    }


    @Override
    public final byte getJoinStyle() {
        return joinStyle;
    }


    @Override
    public final void setJoinStyle(byte value) {
        joinStyle = value;

        incrementVersion();
    }


    @Override
    public final float getMiterLimit() {
        return miterLimit;
    }


    @Override
    public final void setMiterLimit(float value) {
        miterLimit = value;

        incrementVersion();
    }


    @Override
    public final byte getBeginArrowheadStyle() {
        return beginArrowheadStyle;
    }


    @Override
    public final void setBeginArrowheadStyle(byte value) {
        beginArrowheadStyle = value;

        incrementVersion();
    }


    @Override
    public final byte getEndArrowheadStyle() {
        return endArrowheadStyle;
    }


    @Override
    public final void setEndArrowheadStyle(byte value) {
        endArrowheadStyle = value;

        incrementVersion();
    }


    @Override
    public final byte getBeginArrowheadWidth() {
        return beginArrowheadWidth;
    }


    @Override
    public final void setBeginArrowheadWidth(byte value) {
        beginArrowheadWidth = value;

        incrementVersion();
    }


    @Override
    public final byte getEndArrowheadWidth() {
        return endArrowheadWidth;
    }


    @Override
    public final void setEndArrowheadWidth(byte value) {
        endArrowheadWidth = value;

        incrementVersion();
    }


    @Override
    public final byte getBeginArrowheadLength() {
        return beginArrowheadLength;
    }


    @Override
    public final void setBeginArrowheadLength(byte value) {
        beginArrowheadLength = value;

        incrementVersion();
    }


    @Override
    public final byte getEndArrowheadLength() {
        return endArrowheadLength;
    }


    @Override
    public final void setEndArrowheadLength(byte value) {
        endArrowheadLength = value;

        incrementVersion();
    }


    @Override
    public final boolean equals(ILineFormat lineFormat) {
        if (lineFormat == null) return false;

        // Compares the same values that copyValues transfers. Arrays.equals treats two null dash
        // patterns as equal.
        return fillFormat.equals(lineFormat.getFillFormat()) &&
                sketchFormat.equals(lineFormat.getSketchFormat()) &&
                ExceptionLogger.isEqualDouble(width, lineFormat.getWidth()) &&
                alignment == lineFormat.getAlignment() &&
                style == lineFormat.getStyle() &&
                joinStyle == lineFormat.getJoinStyle() &&
                capStyle == lineFormat.getCapStyle() &&
                ExceptionLogger.isEqualFloat(miterLimit, lineFormat.getMiterLimit()) &&
                beginArrowheadStyle == lineFormat.getBeginArrowheadStyle() &&
                beginArrowheadLength == lineFormat.getBeginArrowheadLength() &&
                beginArrowheadWidth == lineFormat.getBeginArrowheadWidth() &&
                endArrowheadStyle == lineFormat.getEndArrowheadStyle() &&
                endArrowheadLength == lineFormat.getEndArrowheadLength() &&
                endArrowheadWidth == lineFormat.getEndArrowheadWidth() &&
                dashStyle == lineFormat.getDashStyle() &&
                java.util.Arrays.equals(customDashPattern, lineFormat.getCustomDashPattern());
    }


    @Override
    public final ILineFormatEffectiveData getEffective() {
        return getEffectiveLine();
    }

    /**
     * The resolved line data (inherited, theme and default values applied) of this format.
     */
    final LineFormatEffective getEffectiveLine() {
        return LineFormatEffective.getEffective(this);
    }

    /**
     * True when any property of the line is defined.
     */
    final boolean hasNonDefaultProperties() {
        return !isFormatNotDefined();
    }

    /**
     * Returns true whenever the line fill is undefined. Otherwise it returns the cache, which the
     * first such call sets to false and which nothing here changes afterwards.
     */
    boolean isFormatNotDefinedCached() {
        if (fillFormat.isFormatNotDefined())
        {
            return true;
        }

        if (!fillDefinedCache.hasValue()) {
            fillDefinedCache = new Nullable<Boolean>(false);
        }
        return fillDefinedCache.getValue();
    }


    /**
     * format must not be null: equals returns false for null, and copyValues then calls its
     * getters. Equal input leaves both the values and the version untouched.
     */
    final void setFrom(ILineFormat format) {
        if (!equals(format))
        {
            copyValues(format);

            incrementVersion();
        }
    }

    /**
     * Takes all values of the given format (only when they differ).
     */
    final void copyFrom(ILineFormat format) {
        setFrom(format);
    }

    final void setValue(ILineFormat format) {
        setFrom(format);
    }

    /**
     * Applies resolved line data (e.g. a theme line style) as this format's own values.
     */
    final void applyLineData(ILineFormatEffectiveData data) {
        setFromEffectiveData(data);
    }

    /**
     * Makes every value undefined again, the line fill and sketch included.
     */
    final void reset() {
        // Resets fill and sketch too, because copyValues assigns them from the default instance's
        // undefined fill and sketch.
        copyValues(defaultInstance);

        incrementVersion();
    }

    /**
     * Does not increment version; the callers that need a change recorded do so themselves. For a
     * LineFormatImpl source the dash pattern array is shared rather than copied, because its
     * getter returns the field itself.
     */
    final void copyValues(ILineFormat format) {
        dashStyle = format.getDashStyle();
        width = format.getWidth();
        capStyle = format.getCapStyle();
        style = format.getStyle();
        alignment = format.getAlignment();
        joinStyle = format.getJoinStyle();
        miterLimit = format.getMiterLimit();
        beginArrowheadStyle = format.getBeginArrowheadStyle();
        endArrowheadStyle = format.getEndArrowheadStyle();
        beginArrowheadWidth = format.getBeginArrowheadWidth();
        endArrowheadWidth = format.getEndArrowheadWidth();
        beginArrowheadLength = format.getBeginArrowheadLength();
        endArrowheadLength = format.getEndArrowheadLength();
        customDashPattern = format.getCustomDashPattern();


        fillFormat.assign(format.getFillFormat());
        sketchFormat.assign(format.getSketchFormat());
    }

    /**
     * Scalars are always overwritten, including with -1 or NaN from the data. Fill and sketch are
     * loaded only when the data defines them, so an undefined fill in the data keeps this format's
     * own fill.
     */
    final void setFromEffectiveData(ILineFormatEffectiveData data) {
        dashStyle = data.getDashStyle();
        width = data.getWidth();
        capStyle = data.getCapStyle();
        style = data.getStyle();
        alignment = data.getAlignment();
        joinStyle = data.getJoinStyle();
        miterLimit = data.getMiterLimit();
        beginArrowheadStyle = data.getBeginArrowheadStyle();
        endArrowheadStyle = data.getEndArrowheadStyle();
        beginArrowheadWidth = data.getBeginArrowheadWidth();
        endArrowheadWidth = data.getEndArrowheadWidth();
        beginArrowheadLength = data.getBeginArrowheadLength();
        endArrowheadLength = data.getEndArrowheadLength();
        customDashPattern = data.getCustomDashPattern();


        if (data.getFillFormat().getFillType() != -1)
        {
            fillFormat.loadEffective(data.getFillFormat());
        }

        if (data.getSketchFormat().getSketchType() != -1)
        {
            sketchFormat.assignEffective(data.getSketchFormat());
        }

        incrementVersion();
    }


    /**
     * Counts this format's own changes; each setter and bulk load adds one.
     */
    private long version;

    @Override
    public final long getVersion() {
        // Each part is masked to 32 bits and the sums wrap modulo 2^32. For example own 5, fill 3
        // and sketch 2 give 10, while own 0xFFFFFFFF plus fill 1 and sketch 0 gives 0.
        return ((((version & 0xFFFFFFFFL) + (fillFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL) + (sketchFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    private void incrementVersion() {
        version++;
    }


    private PresentationParent parent;

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }


    /**
     * The nearest slide component among the parents, such as the chart series whose line this is.
     */
    final ISlideComponent getParent_ISlideComponent() {
        // The one-element array acts as an out parameter for findAncestor. Unlike the presentation
        // component, this result is looked up again on every call.
        ISlideComponent[] found = new ISlideComponent[] { null };
        ParentLookup.findAncestor(ISlideComponent.class, parent, found);
        return found[0];
    }

    private IPresentationComponent presentationComponent;

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup result is cached once it is non-null. A null result is not cached, so the
        // search is repeated on later calls, and a cached value stays in place because parent is
        // set only in init.
        if (presentationComponent == null)
        {
            IPresentationComponent[] tempPresentationComponent = new IPresentationComponent[] { presentationComponent };
            ParentLookup.<IPresentationComponent>findAncestor(IPresentationComponent.class, parent, tempPresentationComponent);
            presentationComponent = tempPresentationComponent[0];
        }
        return presentationComponent;
    }

 @Override
public boolean equals(Object obj)
 {
  // Objects that are not ILineFormat compare unequal. Otherwise the typed equals decides.
  ILineFormat format = com.aspose.slides.internal.xmlnames.TypeCasts.as(obj, ILineFormat.class);
  if (format == null) { return false; } return equals(format);
 }

 @Override
public int hashCode()
 {
  // Built only from the eleven byte properties, which the typed equals also compares, so two
  // LineFormatImpl instances that are equal get the same hash. Width, miter limit, dash pattern,
  // fill and sketch do not affect the hash.
  return java.util.Arrays.hashCode(new byte[] { alignment, style, joinStyle, capStyle, dashStyle,
          beginArrowheadStyle, beginArrowheadLength, beginArrowheadWidth,
          endArrowheadStyle, endArrowheadLength, endArrowheadWidth });
 }
 @Override
 public String toString()
 {
  // Produces text such as "LineFormat: " followed by the formatted style name, then ", width " and
  // the width.
  return com.aspose.slides.ms.System.StringHelper.concat4("LineFormat: ", com.aspose.slides.ms.System.EnumFormatter.<LineStyle>formatEnum(LineStyle.class, this.style), ", width ", com.aspose.slides.ms.System.DoubleHelper.format(this.width));
 }
}
