/*
 * Holds a line's stroke settings (width, compound style, dash, cap, join, arrowheads and fill) and
 * turns them into drawing pens and arrowhead geometry. The colour constructor fills the settings
 * directly, the effective-data constructor copies them from resolved data, and the source
 * constructor layers parameter sources in which -1, or NaN for width, means "not specified", so
 * later sources override earlier ones. Getters replace -1 with a default, so callers never see the
 * marker. toStrokeScaled and toPenScaled build two kinds of pen from those getters, sharing the
 * static position tables and the arrowhead builders, with pen width scaled by dpi/72.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.BiDictionary;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemMath;

final class LineStyler implements IGenericCloneable, Cloneable {
    /**
     * Width in points; a negative value counts as unset and getWidth reports 1.0.
     */
    private double width;
    /**
     * Compound style read by the pen builders: 1 uses tripleLinePositions, 2 and 3 the
     * double/thin-thick pair, 4 compoundLinePositions; -1 reads as 0, which sets no compound
     * array.
     */
    private byte style;
    /**
     * A value of -1 defers to the fill, so the line is visible whenever the fill type is non-zero;
     * 0 and 1 force hidden or shown.
     */
    private short visibility;
    ShapeFillParams fillFormat;
    private byte dashStyle;
    private byte beginArrowStyle;
    private byte endArrowStyle;
    private byte beginArrowLength;
    private byte endArrowLength;
    private byte beginArrowWidth;
    private byte endArrowWidth;
    /**
     * Assigned only when a source's dash style is 11, and the pen builders read its length for
     * style 11, so it must be set whenever dashStyle is 11.
     */
    private float[] customDashPattern;
    private byte joinStyle;
    private byte capStyle;
    /**
     * Resolution used by toStroke, toPen and the arrowhead getters. Width is scaled by dpi/72, so
     * the colour constructor's 576 makes pens 8 times wider than the 72 the other constructors
     * set.
     */
    float dpi = 576;
    /**
     * When true, styles 2 and 3 swap doubleLinePositions and thinThickPositions.
     */
    boolean flipPatterns = false;
    /**
     * Both pen builders look up the join style here to get the pen's line-join code: 1 pairs with
     * 1, 2 with 0 and 0 with 2.
     */
    static final BiDictionary<Byte, Integer> arrowScaleTable;
    /**
     * A triangle with its tip at the origin and its base 10 units back along negative y;
     * createArrowheadPath rescales it.
     */
    private static PointD[] arrowPointsTriangle = {
            new PointD(0f, 0f),
            new PointD(-5f, -10f),
            new PointD(5f, -10f),
            new PointD(0f, 0f) };
    /**
     * Like the triangle but notched: the back edge meets the axis at y = -6 instead of closing
     * straight across.
     */
    private static PointD[] arrowPointsStealth = {
            new PointD(0f, -6f),
            new PointD(5f, -10f),
            new PointD(0f, 0f),
            new PointD(-5f, -10f),
            new PointD(0f, -6f) };

    /**
     * Centred on the origin, reaching 5 units each way, so unlike the other shapes it extends past
     * the line end.
     */
    private static PointD[] arrowPointsDiamond = {
            new PointD(-5f, 0f),
            new PointD(0f, -5f),
            new PointD(5f, 0f),
            new PointD(0f, 5f),
            new PointD(-5f, 0f) };

    /**
     * Read only for arrowhead style 5 in createArrowheadPath, so the size bytes used to index
     * these arrays must be 0, 1 or 2.
     */
    private static float[] arrowLengthScales = { 1.25f, 1.75f, 2.5f };
    private static float[] arrowWidthScales = { 2f, 3f, 4.5f };
    /**
     * Positions across the line's width from 0 to 1, passed to setCompoundArray for style 4.
     */
    static final float[] compoundLinePositions = new float[]{
        0f,
        1f/6f,
        1f/3f,
        2f/3f,
        5f/6f,
        1f
        };
    /**
     * Used for style 2, and for style 3 when flipPatterns is set.
     */
    static final float[] doubleLinePositions = new float[]{
        0f,
        0.6f,
        0.8f,
        1f
        };
    /**
     * Used for style 3, and for style 2 when flipPatterns is set.
     */
    static final float[] thinThickPositions = new float[]{
        0f,
        0.2f,
        0.4f,
        1f
        };
    /**
     * Used for style 1.
     */
    static final float[] tripleLinePositions = new float[]{
        0f,
        1f/3f,
        2f/3f,
        1f
        };

    static
    {
        arrowScaleTable = new BiDictionary<>();

        arrowScaleTable.add((byte)1, 1);
        arrowScaleTable.add((byte)2, 0);
        arrowScaleTable.add((byte)0, 2);
    }

    public LineStyler(final ArgbColor color, float width) {
        // Arrowhead sizes are left at -1, so the getters report 1. Arrowhead styles are set to 0 a
        // few lines below, which means no arrowheads are drawn.
        endArrowWidth = beginArrowWidth = endArrowLength = beginArrowLength = (byte)-1;
        this.width = width;
        // Stores color.copy() rather than color itself.
        fillFormat = new ShapeFillParams(color.copy());
        style = 0;
        // Visibility is forced on here instead of following the fill. dpi keeps its initial value
        // of 576.
        visibility = 1;
        dashStyle = 0;
        beginArrowStyle = endArrowStyle = 0;
        capStyle = 2;
        joinStyle = 0;
    }

    public LineStyler(LineRenderContext context, ILineParamSource... sources) {
        // Resets every setting to unset, then applies the sources in the order given.
        applySources(context, sources);
    }


    public LineStyler(LineRenderContext context, ILineFormatEffectiveData sourceData) {
        // Every setting is then taken from already-resolved data, so only visibility stays -1, and
        // visibility follows the fill type.
        visibility = -1;
        dpi = 72;
        style = sourceData.getStyle();
        beginArrowStyle = sourceData.getBeginArrowheadStyle();
        endArrowStyle = sourceData.getEndArrowheadStyle();
        beginArrowLength = sourceData.getBeginArrowheadLength();
        endArrowLength = sourceData.getEndArrowheadLength();
        beginArrowWidth = sourceData.getBeginArrowheadWidth();
        endArrowWidth = sourceData.getEndArrowheadWidth();
        capStyle = sourceData.getCapStyle();
        joinStyle = sourceData.getJoinStyle();
        dashStyle = sourceData.getDashStyle();
        if (sourceData.getDashStyle() == 11) { // custom dash pattern
            customDashPattern = sourceData.getCustomDashPattern();
        }

        // The line's colours are resolved against the slide drawn before they are read.
        ((BaseEffectiveData) sourceData).resolveStyledColors(context.getSlide(), FormatColorPair.EMPTY);
        // The fill must be a LineFillFormatEffectiveData and sourceData a BaseEffectiveData, or
        // the casts fail.
        fillFormat = new ShapeFillParams(context, FillFormatData.fromLineFill((LineFillFormatEffectiveData) sourceData.getFillFormat()), 0);
        width = sourceData.getWidth();
    }

    private void applySources(LineRenderContext context, ILineParamSource[] sources) {
        // The -1 markers make each getter fall back to its default for any setting that no source
        // supplies.
        width = -1.0f;
        style = -1;
        capStyle = -1;
        joinStyle = -1;
        visibility = -1;
        // Starts from an empty fill that the sources merge into.
        fillFormat = new ShapeFillParams(context);
        endArrowWidth = beginArrowWidth = endArrowLength = beginArrowLength =
                                       endArrowStyle = beginArrowStyle = (byte)-1;
        dashStyle = -1;
        // Replaces the 576 set by the field initialiser.
        dpi = 72;

        // The linked colour found so far passes from one source to the next through a one-element
        // array, because applySource may replace it.
        FloatColor linkedColor = null;
        for(ILineParamSource source : sources)
        {
            FloatColor[] linkedColorRef = new FloatColor[] {linkedColor};
            applySource(context, linkedColorRef, source);
            linkedColor = linkedColorRef[0];
        }
    }

    private void applySource(LineRenderContext context, FloatColor[] linkedColor,
                     ILineParamSource source) {
        // Null sources are skipped, so the list may contain gaps.
        if (source == null) return;

        if (TypeCasts.isInstance2(source, ILineFormat.class))
        {
            ILineFormat lineFormat = (ILineFormat)source;

            // Only values other than -1 overwrite what earlier sources set, so this source
            // inherits everything it leaves unset.
            if (lineFormat.getStyle() != -1)
                style = lineFormat.getStyle();
            if (lineFormat.getBeginArrowheadStyle() != -1)
                beginArrowStyle = lineFormat.getBeginArrowheadStyle();
            if (lineFormat.getEndArrowheadStyle() != -1)
                endArrowStyle = lineFormat.getEndArrowheadStyle();
            if (lineFormat.getBeginArrowheadLength() != -1)
                beginArrowLength = lineFormat.getBeginArrowheadLength();
            if (lineFormat.getEndArrowheadLength() != -1)
                endArrowLength = lineFormat.getEndArrowheadLength();
            if (lineFormat.getBeginArrowheadWidth() != -1)
                beginArrowWidth = lineFormat.getBeginArrowheadWidth();
            if (lineFormat.getEndArrowheadWidth() != -1)
                endArrowWidth = lineFormat.getEndArrowheadWidth();
            if (lineFormat.getCapStyle() != -1)
                capStyle = lineFormat.getCapStyle();
            if (lineFormat.getJoinStyle() != -1)
                joinStyle = lineFormat.getJoinStyle();
            if (lineFormat.getDashStyle() != -1)
            {
                dashStyle = lineFormat.getDashStyle();
                // The custom pattern is replaced only with style 11; for other styles an earlier
                // pattern stays in the field, but the pens ignore it.
                if (lineFormat.getDashStyle() == 11) // custom dash pattern
                {
                    customDashPattern = lineFormat.getCustomDashPattern();
                }
            }

            // The fill merge is left to ShapeFillParams, with the linked colour carried so far.
            fillFormat.applyFillSource(context, linkedColor, lineFormat.getFillFormat());

            // Width uses NaN rather than -1 as its "unset" marker.
            if (!DoubleHelper.isNaN(lineFormat.getWidth()))
                width = lineFormat.getWidth();
        }
        else if (TypeCasts.isInstance2(source, LineFormatEffective.class))
        {
            LineFormatEffective lineFormatEx = (LineFormatEffective)source;

            // Effective formats are complete, so every field except visibility and the custom dash
            // array is overwritten unconditionally, even with -1.
            width = lineFormatEx.getWidth();
            style = lineFormatEx.getStyle();
            beginArrowStyle = lineFormatEx.getBeginArrowheadStyle();
            endArrowStyle = lineFormatEx.getEndArrowheadStyle();
            beginArrowLength = lineFormatEx.getBeginArrowheadLength();
            endArrowLength = lineFormatEx.getEndArrowheadLength();
            beginArrowWidth = lineFormatEx.getBeginArrowheadWidth();
            endArrowWidth = lineFormatEx.getEndArrowheadWidth();
            capStyle = lineFormatEx.getCapStyle();
            joinStyle = lineFormatEx.getJoinStyle();
            dashStyle = lineFormatEx.getDashStyle();
            if (lineFormatEx.getDashStyle() == 11)
            {
                customDashPattern = lineFormatEx.getCustomDashPattern();
            }

            fillFormat.applyFillSource(context, linkedColor, lineFormatEx.getFillFormat());
        }
        else if (TypeCasts.isInstance2(source, LineStyleLink.class))
        {
            LineStyleLink link = (LineStyleLink)source;
            // A link may supply a colour for the fill sources that follow; a null leaves the
            // current colour in place.
            if (link.linkedColor != null) linkedColor[0] = link.linkedColor;

            // Recurses into the wrapped source, which may itself be another link; a null wrapped
            // source stops here.
            applySource(context, linkedColor, link.linkedSource);
        }
    }

    public final double getWidth() {
        // Covers both the -1 marker and any other negative width.
        if (width < 0) return 1.0;
        return width;
    }

    public final void setWidth(double value) {
        width = value;
    }

    public final byte getStyle() {
        if (style == -1) return 0;
        return style;
    }

    public final void setStyle(byte value) {
        style = value;
    }

    public final byte getDashStyle() {
        if (dashStyle == -1) return 0;
        return dashStyle;
    }

    public final void setDashStyle(byte value) {
        dashStyle = value;
    }

    public final byte getCapStyle() {
        // An unset cap defaults to 2, the same value the colour constructor sets.
        if (capStyle != -1) return capStyle;
        return 2;
    }

    public final void setCapStyle(byte value) {
        capStyle = value;
    }

    public final byte getJoinStyle() {
        if (joinStyle != -1) return joinStyle;
        return 0;
    }

    public final boolean isVisible() {
        // For example, after the source constructor with no fill source, the line stays invisible
        // if the fill type is 0.
        if (visibility < 0) {
            return fillFormat.getFillType() != 0;
        }
        return visibility != 0;
    }

    public final void setVisible(boolean value) {
        visibility = (short)(value ? 1 : 0);
    }

    public final ArgbColor getFillFormat() {
        // Returns only the fill's fore colour; getFormatState gives the full fill state.
        return fillFormat.getForeColor();
    }

    public final void setFillFormat(ArgbColor value) {
        // Replaces the whole fill state with one built from a copy of the colour, dropping any
        // earlier fill settings.
        fillFormat = new ShapeFillParams(value.copy());
    }

    public final ShapeFillParams getFormatState() {
        // Returns the live object, so changes to it affect this styler.
        return fillFormat;
    }

    public final byte getBeginArrowheadStyle() {
        if (beginArrowStyle != -1) return beginArrowStyle;
        return 0;
    }

    public final void setBeginArrowheadStyle(byte value) {
        beginArrowStyle = value;
    }

    public final byte getEndArrowheadStyle() {
        if (endArrowStyle != -1) return endArrowStyle;
        return 0;
    }

    public final void setEndArrowheadStyle(byte value) {
        endArrowStyle = value;
    }

    public final byte getBeginArrowheadLength() {
        if (beginArrowLength != -1) return beginArrowLength;
        // Unset arrowhead sizes default to 1, the middle entry of the three-entry scale tables.
        return 1;
    }

    public final byte getEndArrowheadLength() {
        if (endArrowLength != -1) return endArrowLength;
        return 1;
    }

    public final byte getBeginArrowheadWidth() {
        if (beginArrowWidth != -1) return beginArrowWidth;
        return 1;
    }

    public final byte getEndArrowheadWidth() {
        if (endArrowWidth != -1) return endArrowWidth;
        return 1;
    }

    final com.aspose.slides.internal.drawing.Pen toStroke() {
        // Uses the styler's own dpi; toStrokeScaled accepts any other resolution.
        return toStrokeScaled(dpi);
    }

    final com.aspose.slides.internal.drawing.Pen toStrokeScaled(float dpi){

        Brush brush = (new FillBrushBuilder(fillFormat)).getBrush();
        // For example, width 2 gives a pen width of 2 at dpi 72 and 16 at dpi 576.
        com.aspose.slides.internal.drawing.Pen pen = new com.aspose.slides.internal.drawing.Pen(brush, (float)getWidth() * dpi / 72);
        // Cap style 0 gives dash cap 2 and line caps 2; any other cap style gives dash cap 0 and
        // line caps 16.
        pen.setDashCap(getCapStyle() == 0 ? 2 : 0);
        pen.setJoinStyle(arrowScaleTable.getSecond(getJoinStyle()));
        // Set before the dash switch so that explicit patterns keep style 5; the default branch
        // overwrites it with getDashArrayIndex.
        pen.setDashStyle(5);

        // Style 0, and any style above 4, leaves the pen without a compound array.
        switch (getStyle())
        {
            case 1:
                pen.setCompoundArray(tripleLinePositions);
                break;
            case 2:
                if (flipPatterns)
                {
                    pen.setCompoundArray(thinThickPositions);
                }
                else
                {
                    pen.setCompoundArray(doubleLinePositions);
                }
                break;
            case 3:
                if (flipPatterns)
                {
                    pen.setCompoundArray(doubleLinePositions);
                }
                else
                {
                    pen.setCompoundArray(thinThickPositions);
                }
                break;
            case 4:
               pen.setCompoundArray(compoundLinePositions);
               break;
        }
        // Styles 1 to 6 get fixed patterns. Style 11 uses the custom array only when it is
        // non-empty; otherwise the pen keeps style 5 with no pattern. Every other style goes
        // through getDashArrayIndex.
        switch (getDashStyle())
        {
            case 1:
                pen.setDashPattern(new float[]{1, 3});
                break;
            case 2:
                pen.setDashPattern(new float[]{4, 3});
                break;
            case 3:
                pen.setDashPattern(new float[]{8, 3});
                break;
            case 4:
                pen.setDashPattern(new float[]{4, 3, 1, 3});
                break;
            case 5:
                pen.setDashPattern(new float[]{8, 3, 1, 3});
                break;
            case 6:
                pen.setDashPattern(new float[]{8, 3, 1, 3, 1, 3});
                break;
            case 11:
                if (customDashPattern.length > 0)
                {
                    pen.setDashPattern(customDashPattern);
                }
                break;
            default:
                pen.setDashStyle(getDashArrayIndex());
                break;
        }

        StrokeFillPaths beginArrowPath = getBeginArrowheadShape();
        StrokeFillPaths endArrowPath = getEndArrowheadShape();
        // Cap 255 is chosen whenever an arrowhead exists; unlike toPenScaled, this pen is not
        // given the arrowhead path itself.
        if (beginArrowPath != null)
        {
            pen.setStartCap(255);
        }
        else
        {
            pen.setStartCap((getCapStyle() == 0) ? 2 : 16);
        }

        if (endArrowPath != null)
        {
            pen.setEndCap(255);
        }
        else
        {
            pen.setEndCap((getCapStyle() == 0) ? 2 : 16);
        }

        return pen;


    }
    final Pen toPen()
    {
        // Uses the styler's own dpi; toPenScaled accepts any other resolution.
        return toPenScaled(dpi);
    }

    final Pen toPenScaled(float dpi)
    {
        // Builds a paint instead of a brush; apart from the noted differences, it follows the same
        // steps as toStrokeScaled.
        TransformablePaint defaultPaint = (new FillBrushBuilder(fillFormat)).createPaint();

        Pen pen = new Pen(defaultPaint,
                            (float)this.getWidth() * dpi / 72);
        pen.setDashCap(getCapStyle() == 0 ? 2 : 0);
        pen.setLineJoin(arrowScaleTable.getSecond(getJoinStyle()).intValue());

        switch (this.getStyle())
        {
            case 1:
                pen.setCompoundArray(tripleLinePositions);
                break;
            case 2:
                if (flipPatterns)
                {
                    pen.setCompoundArray(thinThickPositions);
                }
                else
                {
                    pen.setCompoundArray(doubleLinePositions);
                }

                break;
            case 3:
                if (flipPatterns)
                {
                    pen.setCompoundArray(doubleLinePositions);
                }
                else
                {
                    pen.setCompoundArray(thinThickPositions);
                }

                break;
            case 4:
                pen.setCompoundArray(compoundLinePositions);
                break;
        }
        switch (getDashStyle())
        {
            case 1:
                pen.setDashPattern(new float[]{1, 3});
                break;
            case 2:
                pen.setDashPattern(new float[]{4, 3});
                break;
            case 3:
                pen.setDashPattern(new float[]{8, 3});
                break;
            case 4:
                pen.setDashPattern(new float[]{4, 3, 1, 3});
                break;
            case 5:
                pen.setDashPattern(new float[]{8, 3, 1, 3});
                break;
            case 6:
                pen.setDashPattern(new float[]{8, 3, 1, 3, 1, 3});
                break;
            case 11:
                if (customDashPattern.length > 0)
                {
                    pen.setDashPattern(customDashPattern);
                    // Style 5 is set only here, so an empty custom pattern leaves the dash style
                    // unchanged.
                    pen.setDashStyle(5);
                }
                break;

            default:
                pen.setDashStyle(getDashArrayIndex());
                break;
        }

        StrokeFillPaths beginArrowPath = getBeginArrowheadShape();
        StrokeFillPaths endArrowPath = getEndArrowheadShape();
        if (beginArrowPath != null)
        {
            pen.setStartCap(255);
            // Attaches the arrowhead geometry that the 255 cap stands for.
            pen.setCustomStartCap(beginArrowPath);
        }
        else
        {
            pen.setStartCap((getCapStyle() == 0) ? 2 : 16);
        }

        if (endArrowPath != null)
        {
            pen.setEndCap(255);
            pen.setCustomEndCap(endArrowPath);
        }
        else
        {
            pen.setEndCap((getCapStyle() == 0) ? 2 : 16);
        }

        return pen;
    }

    final ShapeFillParams getFillFormatState()
    {
        // Returns the same object as getFormatState.
        return fillFormat;
    }

    static StrokeFillPaths createArrowhead(byte headType, byte headLength, byte headWidth)
    {
        float[] lenRef = new float[] {0};
        // length arrives through lenRef and is the arrowhead's scaled inset; a null path means no
        // arrowhead.
        CompositeShape resultPath = createArrowheadPath(headType, headLength, headWidth, lenRef);
        float length = lenRef[0];

        if (resultPath == null)
        {
            return null;
        }

        StrokeFillPaths resultFigure;
        // Style 5 is made of open segments, so it goes in the second path position with an offset
        // of (2, 2). The closed shapes go in the first position.
        if (headType == 5)
        {
            resultFigure = new StrokeFillPaths(null, resultPath, 2, length);
            resultFigure.setOffsetChecked(2, 2);
        }
        else
        {

            resultFigure = new StrokeFillPaths(resultPath, null,
                3, length);

        }

        return resultFigure;
    }

    final CompositeShape getBeginArrowhead()
    {
        // Arrowheads grow with the pen: for example, width 2 at dpi 72 scales the unit outline by
        // 2.
        float dpiScale = (float)getWidth() * dpi / 72;
        return createArrowheadAt(
            getBeginArrowheadStyle(), getBeginArrowheadLength(),
            getBeginArrowheadWidth(), dpiScale);
    }

    final CompositeShape getEndArrowhead()
    {
        float dpiScale = (float)getWidth() * dpi / 72;
        return createArrowheadAt(
            getEndArrowheadStyle(), getEndArrowheadLength(),
            getEndArrowheadWidth(), dpiScale);
    }

    static CompositeShape createArrowheadAt(byte headStyle, byte lengthScale, byte widthScale,
        float dpiScale)
    {
        // The inset length is not used here; only the outline is returned.
        float[] length = new float[] {0};
        CompositeShape resultPath = createArrowheadPath(headStyle, lengthScale, widthScale,
            length);

        if (resultPath == null)
        {
            return null;
        }

        Matrix matrix = new Matrix();
        // Scales the outline uniformly by the pen width, so both arrowhead size multipliers are
        // kept.
        matrix.scale(dpiScale, dpiScale);
        resultPath.transform(matrix);

        // Style 5 is two open segments, so it is widened with a pen of the line's width to turn it
        // into a fillable outline.
        if (headStyle == 5)
        {

            Pen pen = new Pen(ArgbColor.getDefault().copy(), dpiScale);

            pen.setStartCap(2);
            pen.setEndCap(2);

            resultPath.widen(pen);
        }

        return resultPath;
    }

    // Builds the arrowhead outline; lengthRef[0] receives its scaled length.
    static CompositeShape createArrowheadPath(byte headStyle, byte lengthScale, byte widthScale, float[] lengthRef)
    {
        // Style 0 and unknown styles return null with lengthRef[0] left at 0.
        float length = 0;
        lengthRef[0] = length;

        if (headStyle == 0)
        {
            return null;
        }

        CompositeShape resultPath = new CompositeShape(1);

        // Size byte n gives the multiplier 1 + 2^n: 0 gives 2, 1 gives 3, 2 gives 5, so the
        // default 1 yields 3.
        float lengthMult = 1 + (1 << lengthScale);
        float widthMult = 1 + (1 << widthScale);

        switch (headStyle)
        {
            case 1:
                resultPath.addLines(arrowPointsTriangle);
                resultPath.closeFigure();
                // length is the inset as a fraction of the 10-unit frame; lengthMult scales it
                // later.
                length = 0.9f;
                break;
            case 2:
                resultPath.addLines(arrowPointsStealth);
                resultPath.closeFigure();
                length = 0.55f;
                break;
            case 3:
                resultPath.addLines(arrowPointsDiamond);
                resultPath.closeFigure();
                length = 0.3f;
                break;
            case 4:
                resultPath.addEllipse(-5, -5, 10, 10);
                resultPath.closeFigure();
                length = 0.3f;
                break;
            case 5:
                // The style 5 sizes come from the scale tables, so both bytes must be 0, 1 or 2.
                float widthArrowMult = arrowWidthScales[lengthScale];
                float lengthArrowMult = arrowLengthScales[widthScale];
                float cutDist = (float)(SystemMath.sqrt(lengthArrowMult * lengthArrowMult + widthArrowMult
                    * widthArrowMult) / 2 / lengthArrowMult);
                // Dividing by the multipliers here cancels the scaling after the switch, so the
                // final points are (±lengthArrowMult, -cutDist - widthArrowMult) with the tip at
                // (0, -cutDist). With both bytes at 1, widthArrowMult is 3, lengthArrowMult is
                // 1.75 and cutDist is sqrt(12.0625)/2/1.75 ≈ 0.992. That gives ends near (±1.75,
                // -3.99) and a tip near (0, -0.99).
                resultPath.addLine(-lengthArrowMult * 10 / widthMult, (-cutDist - widthArrowMult) * 10 / lengthMult,
                    0, -cutDist * 10 / lengthMult);
                resultPath.addLine(0, -cutDist * 10 / lengthMult, lengthArrowMult * 10 / widthMult,
                    (-cutDist - widthArrowMult) * 10 / lengthMult);
                // Divided by lengthMult so that lengthRef ends up exactly cutDist.
                length = cutDist / lengthMult;
                break;
            default:
                return null;
        }
        // For example, a triangle with default sizes gives an inset of 3 × 0.9 = 2.7.
        lengthRef[0] = lengthMult * length;
        Matrix matrix = new Matrix();
        // Maps the 10-unit frame to widthMult by lengthMult units, so default sizes make the
        // triangle 3 wide and 3 deep.
        matrix.scale(widthMult / 10, lengthMult / 10);
        resultPath.transform(matrix);
        return resultPath;
    }

    final StrokeFillPaths getBeginArrowheadShape()
    {
        return createArrowhead(getBeginArrowheadStyle(), getBeginArrowheadLength(), getBeginArrowheadWidth());
    }

    final StrokeFillPaths getEndArrowheadShape()
    {
        return createArrowhead(getEndArrowheadStyle(), getEndArrowheadLength(), getEndArrowheadWidth());
    }

    final int getDashArrayIndex()
    {
        // The pen builders handle 1 to 6 and 11 themselves, so in practice only 7 maps to 1, 8 to
        // 2, 9 to 3 and 10 to 4, while 0 and other values map to 0.
        switch (getDashStyle())
        {
            case 1:
            case 8:
                return 2;
            case 2:
            case 3:
            case 7:
                return 1;
            case 9:
            case 5:
            case 4:
                return 3;
            case 10:
            case 6:
                return 4;
            default:
                return 0;
        }
    }

    public final LineStyler copy() {
        LineStyler obj = (LineStyler) cloneObject();
        // The clone is shallow, so the fill is deep-copied to keep the two stylers' fill state
        // apart; the customDashPattern array reference stays shared.
        obj.fillFormat = fillFormat.cloneFill();
        return obj;
    }

    protected Object cloneObject() {
        try {
            // The class implements Cloneable, so the exception is only wrapped to satisfy the
            // compiler's check.
            return clone();
        } catch(CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object cloneT() {
        // Returns a LineStyler built by copy, with its own fill state.
        return copy();
    }
}
