package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.internal.blending.BlendMode;
import com.aspose.slides.internal.codecs.RasterImage;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.colorspaces.Pattern;
import com.aspose.slides.internal.colorspaces.Patterns;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.extgstate.ExtGState;
import com.aspose.slides.internal.intmap.IntHashMap;
import com.aspose.slides.internal.cmaps.CMap;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.softmask.SoftMask;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.paintstyles.DashPattern;

/**
 * Parser state
 */
public class ParserState
{
    /**
     * The getter returns a copy, but the setter keeps the given instance. A caller that changes a
     * matrix after passing it in changes this state too.
     */
    private Matrix matrix = new Matrix();
    private CMap intMap;
    private ColorSpaceContext fillColorSpace;
    private ColorSpaceContext strokeColorSpace;
    private Pattern fillPattern;
    private Pattern strokePattern;
    private float fontSize;
    private float[] dashArray;
    private TextState textState = new TextState();
    private float lineWidth;
    private int renderMode;
    private int clipRule;
    private float miterLimit;
    private ExtGState extGState;
    private int lineCap;
    private int lineJoin;
    private boolean knockout;
    private BlendMode blendMode;
    private SoftMask softMask;
    /**
     * These scales are separate from TextState's horizontal scale; this class never keeps the two
     * in step.
     */
    private float horizontalScale;
    private float verticalScale;
    private boolean strokeOverprint;
    private boolean fillOverprint;
    private boolean alphaIsShape;
    private double dashPhase;
    private PdfObject fontObject;
    private double flatness;
    private double smoothness;
    private String fontName;
    private ArgbColor strokeColor = new ArgbColor();
    private IntHashMap charMap;
    private IntHashMap longMap;
    private RasterImage image;
    private ArgbColor fillColor = new ArgbColor();
    private int renderingIntent;
    private float strokeAlpha = 1f;
    private int fillGray;
    private int strokeGray;
    private PdfObject transferFunction;
    private String name;
    private DashPattern dashPattern;

    /**
     * Transformation matrix
     */
    public final Matrix getMatrix()
    {
        return matrix.copy();
    }

    public final void setMatrix(Matrix value)
    {
        matrix = value;
    }

    /**
     * The current transformation matrix: the same matrix as getMatrix, returned as a copy.
     */
    public final Matrix getCtm()
    {
        return getMatrix();
    }

    /**
     * Replaces the current transformation matrix; the same as setMatrix.
     */
    public final void setCtm(Matrix value)
    {
        setMatrix(value);
    }

    /**
     * Gets the current character mapping.
     *
     */
    public final CMap getIntMap()
    {
        return intMap;
    }

    /**
     * Current text character mapping.
     */
    public final void setIntMap(CMap value)
    {
        intMap = value;
    }

    /**
     * Gets the color space of current fill operations.
     *
     */
    public final ColorSpaceContext getFillColorSpace()
    {
        return fillColorSpace;
    }

    /**
     * Sets the color space of current fill operations.
     */
    public final void setFillColorSpace(ColorSpaceContext value)
    {

        fillColorSpace = value;
    }

    /**
     * Gets the color space of current stroke operations.
     *
     */
    public final ColorSpaceContext getStrokeColorSpace()
    {
        return strokeColorSpace;
    }

    /**
     * Sets the color space of current stroke operations.
     */
    public final void setStrokeColorSpace(ColorSpaceContext value)
    {


        strokeColorSpace = value;
    }

    /**
     * The color-space context of fill operations; the same as getFillColorSpace.
     */
    public final ColorSpaceContext getColorSpaceContext()
    {
        return getFillColorSpace();
    }

    public final void setColorSpaceContext(ColorSpaceContext value)
    {
        setFillColorSpace(value);
    }

    /**
     * The color-space context of stroke operations; the same as getStrokeColorSpace.
     */
    public final ColorSpaceContext getStrokeColorSpaceContext()
    {
        return getStrokeColorSpace();
    }

    public final void setStrokeColorSpaceContext(ColorSpaceContext value)
    {
        setStrokeColorSpace(value);
    }

    /**
     * Gets the pattern of current fill operations.
     *
     */
    public final Pattern getFillPattern()
    {
        return fillPattern;
    }

    /**
     * Sets the pattern of current fill operations.
     */
    public final void setFillPattern(Pattern value)
    {

        fillPattern = value;
    }

    /**
     * Gets the pattern of current stroke operations.
     *
     */
    public final Pattern getStrokePattern()
    {
        return strokePattern;
    }

    /**
     * Sets the pattern of current stroke operations.
     */
    public final void setStrokePattern(Pattern value)
    {

        strokePattern = value;
    }


    /**
     * Current font size.
     */
    public final float getFontSize()
    {
        return fontSize;
    }

    /**
     * Current font size.
     */
    public final void setFontSize(float value)
    {
        fontSize = value;
    }

    /**
     * Current line dash pattern.
     */
    public final float[] getDashArray()
    {
        // Returned and stored without copying, and null until set.
        return dashArray;
    }

    /**
     * Current line dash pattern.
     */
    public final void setDashArray(float[] value)
    {
        dashArray = value;
    }

    /**
     * Current text state.
     */
    public final TextState getTextState()
    {
        // Copied both ways. Since TextState.copy leaves out font size and render mode, those
        // values travel only through this class's own fields.
        return textState.copy();
    }

    /**
     * Current text state.
     */
    public final void setTextState(TextState value)
    {
        textState = value.copy();
    }

    /**
     * Gets current line width.
     *
     */
    public final float getLineWidth()
    {
        return lineWidth;
    }

    /**
     * Sets current line width.
     */
    public final void setLineWidth(float value)
    {
        lineWidth = value;
    }

    /**
     * Current text rendering mode.
     */
    public final int getRenderMode()
    {
        return renderMode;
    }

    /**
     * Current text rendering mode.
     */
    public final void setRenderMode(int value)
    {
        renderMode = value;
    }

    /**
     * Current clipping rule.
     */
    public final int getClipRule()
    {
        return clipRule;
    }

    /**
     * Current clipping rule.
     */
    public final void setClipRule(int value)
    {
        clipRule = value;
    }

    /**
     * Gets current miter limit.
     *
     */
    public final float getMiterLimit()
    {
        return miterLimit;
    }

    /**
     * Sets current miter limit.
     */
    public final void setMiterLimit(float value)
    {
        miterLimit = value;
    }

    /**
     * Current graphics state resource
     */
    public final ExtGState getExtGState()
    {
        return extGState;
    }

    /**
     * Current graphics state resource
     */
    public final void setExtGState(ExtGState value)
    {
        extGState = value;
    }

    /**
     * Current line cap style.
     */
    public final int getLineCap()
    {
        return lineCap;
    }

    /**
     * Current line cap style.
     */
    public final void setLineCap(int value)
    {
        lineCap = value;
    }

    public final int getLineJoin()
    {
        return lineJoin;
    }

    public final void setLineJoin(int value)
    {
        lineJoin = value;
    }

    public final boolean isKnockout()
    {
        return knockout;
    }

    public final void setKnockout(boolean value)
    {
        knockout = value;
    }

    public final BlendMode getBlendMode()
    {
        return blendMode;
    }

    public final void setBlendMode(BlendMode value)
    {
        blendMode = value;
    }

    public final SoftMask getSoftMask()
    {
        return softMask;
    }

    public final void setSoftMask(SoftMask value)
    {
        softMask = value;
    }

    public final float getHorizontalScale()
    {
        return horizontalScale;
    }

    public final void setHorizontalScale(float value)
    {
        horizontalScale = value;
    }

    public final float getVerticalScale()
    {
        return verticalScale;
    }

    public final void setVerticalScale(float value)
    {
        verticalScale = value;
    }

    public final boolean isStrokeOverprint()
    {
        return strokeOverprint;
    }

    public final void setStrokeOverprint(boolean value)
    {
        strokeOverprint = value;
    }

    public final boolean isFillOverprint()
    {
        return fillOverprint;
    }

    public final void setFillOverprint(boolean value)
    {
        fillOverprint = value;
    }

    public final boolean isAlphaIsShape()
    {
        return alphaIsShape;
    }

    public final void setAlphaIsShape(boolean value)
    {
        alphaIsShape = value;
    }

    public final double getDashPhase()
    {
        return dashPhase;
    }

    public final void setDashPhase(double value)
    {
        dashPhase = value;
    }

    public final PdfObject getFontObject()
    {
        return fontObject;
    }

    public final void setFontObject(PdfObject value)
    {
        fontObject = value;
    }

    public final double getFlatness()
    {
        return flatness;
    }

    public final void setFlatness(double value)
    {
        flatness = value;
    }

    public final double getSmoothness()
    {
        return smoothness;
    }

    public final void setSmoothness(double value)
    {
        smoothness = value;
    }

    public final String getFontName()
    {
        return fontName;
    }

    public final void setFontName(String value)
    {
        fontName = value;
    }

    /**
     * Colors are copied in and out, so changing a returned color does not affect this state.
     */
    public final ArgbColor getStrokeColor()
    {
        return strokeColor.copy();
    }

    public final void setStrokeColor(ArgbColor value)
    {
        strokeColor = value.copy();
    }

    /**
     * The current stroke color, as a copy; the same as getStrokeColor.
     */
    public final ArgbColor getStrokeState()
    {
        return getStrokeColor();
    }

    public final IntHashMap getCharMap()
    {
        return charMap;
    }

    public final void setCharMap(IntHashMap value)
    {
        charMap = value;
    }

    public final IntHashMap getLongMap()
    {
        return longMap;
    }

    public final void setLongMap(IntHashMap value)
    {
        longMap = value;
    }

    public final RasterImage getImage()
    {
        return image;
    }

    public final void setImage(RasterImage value)
    {
        image = value;
    }

    public final ArgbColor getFillColor()
    {
        return fillColor.copy();
    }

    public final void setFillColor(ArgbColor value)
    {
        fillColor = value.copy();
    }

    /**
     * The current fill color, as a copy; the same as getFillColor.
     */
    public final ArgbColor getFillState()
    {
        return getFillColor();
    }

    /**
     * The fill color as a packed ARGB value.
     */
    public final void setFillColor(int argb)
    {
        setFillColor(ArgbColor.fromArgb(argb));
    }

    /**
     * Rendering intent (the RI entry of an ExtGState), as a RenderingIntent value.
     */
    public final int getRenderingIntent()
    {
        return renderingIntent;
    }

    public final void setRenderingIntent(int value)
    {
        renderingIntent = value;
    }

    /**
     * Stroking alpha constant (the CA entry of an ExtGState); 1 is opaque.
     */
    public final float getStrokeAlpha()
    {
        return strokeAlpha;
    }

    public final void setStrokeAlpha(float value)
    {
        strokeAlpha = value;
    }

    /**
     * Fill alpha scaled to 0..255, as set with the fill color from an ExtGState.
     */
    public final int getFillGray()
    {
        return fillGray;
    }

    public final void setFillGray(int value)
    {
        fillGray = value;
    }

    /**
     * Stroke alpha scaled to 0..255, as set with the stroke color from an ExtGState.
     */
    public final int getStrokeGray()
    {
        return strokeGray;
    }

    public final void setStrokeGray(int value)
    {
        strokeGray = value;
    }

    /**
     * Transfer function (the TR entry of an ExtGState), as given in the document.
     */
    public final PdfObject getTransferFunction()
    {
        return transferFunction;
    }

    public final void setTransferFunction(PdfObject value)
    {
        transferFunction = value;
    }

    /**
     * Name of the current fill color space, as set by the cs operator.
     */
    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    /**
     * Line dash pattern as given by the d operator: the dash array and phase.
     */
    public final DashPattern getDashPattern()
    {
        return dashPattern;
    }

    public final void setDashPattern(DashPattern value)
    {
        dashPattern = value;
    }

    /**
     * The matrix, colors and text state are copied. Color spaces, patterns, ExtGState, soft mask,
     * maps, image, font object and the dash array are shared with the new state, so changing one
     * of those objects in place affects both.
     */
    public final ParserState copy()
    {
        ParserState newState = new ParserState();
        newState.setHorizontalScale(getHorizontalScale());
        newState.setStrokeOverprint(isStrokeOverprint());
        newState.setBlendMode(getBlendMode());
        newState.setIntMap(getIntMap());
        newState.setFontSize(getFontSize());
        newState.setDashArray(getDashArray());
        newState.setStrokeColor(getStrokeColor().copy());
        newState.setFontName(getFontName());
        newState.setImage(getImage());
        newState.setCharMap(getCharMap());
        newState.setLongMap(getLongMap());
        newState.setFlatness(getFlatness());
        newState.setRenderMode(getRenderMode());
        newState.setFillColor(getFillColor().copy());
        newState.setExtGState(getExtGState());
        newState.setClipRule(getClipRule());
        newState.setLineWidth(getLineWidth());
        newState.setMiterLimit(getMiterLimit());
        newState.setVerticalScale(getVerticalScale());
        newState.setStrokeColorSpace(getStrokeColorSpace());
        newState.setStrokePattern(getStrokePattern());
        newState.setAlphaIsShape(isAlphaIsShape());
        newState.setFillOverprint(isFillOverprint());
        newState.setDashPhase(getDashPhase());
        newState.setLineCap(getLineCap());
        newState.setLineJoin(getLineJoin());
        newState.setSmoothness(getSmoothness());
        newState.setSoftMask(getSoftMask());
        newState.setKnockout(isKnockout());
        newState.setFillColorSpace(getFillColorSpace());
        newState.setFillPattern(getFillPattern());
        newState.setTextState(getTextState().copy());
        newState.setFontObject(getFontObject());
        // getMatrix already returns a copy, so the two states never share a matrix.
        newState.setMatrix(getMatrix());
        newState.setRenderingIntent(getRenderingIntent());
        newState.setStrokeAlpha(getStrokeAlpha());
        newState.setFillGray(getFillGray());
        newState.setStrokeGray(getStrokeGray());
        newState.setTransferFunction(getTransferFunction());
        newState.setName(getName());
        newState.setDashPattern(getDashPattern());
        return newState;
    }

    /**
     * Line width 1, miter limit 10 and flatness 1 are the PDF initial graphics-state values. Font
     * size, render mode, clip rule and line cap stay 0, and the dash array, font name, image and
     * maps stay null.
     */
    public ParserState()
    {
        setFillColorSpace(new ColorSpaceContext());
        setStrokeColorSpace(new ColorSpaceContext());
        // Both states start with the one shared Patterns.DEFAULT instance.
        setFillPattern(Patterns.DEFAULT);
        setStrokePattern(Patterns.DEFAULT);
        // setTextState copies its argument, so the TextState created here is not the one kept.
        setTextState(new TextState());
        // The initial stroke and fill colors are opaque black.
        setStrokeColor(ArgbColor.black());
        setFillColor(ArgbColor.black());
        setLineWidth(1f);
        setMiterLimit(10f);
        setExtGState(new ExtGState());
        setKnockout(false);
        setBlendMode(BlendMode.NORMAL);
        setHorizontalScale(1f);
        setVerticalScale(1f);
        setStrokeOverprint(false);
        setFillOverprint(false);
        setAlphaIsShape(false);
        setDashPhase(0.0);
        setFontObject(null);
        setFlatness(1.0);
        setSmoothness(0.0);
    }
}
