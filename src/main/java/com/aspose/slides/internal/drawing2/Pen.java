package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidEnumArgumentException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

/**
 * A stroke description with a brush, width, caps, join, dash and matrix. Every setter except
 * setCompoundArray first requires mutable. Getters for the brush, caps, transform and dash pattern
 * hand out copies. As a java.awt.Stroke it renders through createStroke.
 */
public final class Pen implements IDisposable, com.aspose.slides.ms.System.DeepCloneable, Stroke, Cloneable {

    /**
     * Base dash and gap lengths in multiples of the pen width, as (dash, gap) pairs of even
     * length. Example: DASH_PATTERN at width 2 draws {6,2}. All pens share these arrays, so they
     * must never be written to. getDashPattern returns a clone.
     */
    static float[] DOT_PATTERN;
    static float[] DASH_PATTERN;
    static float[] DASH_DOT_PATTERN;
    static float[] DASH_DOT_DOT_PATTERN;

    static {
        DOT_PATTERN = new float[]{1.0f, 1.0f};
        DASH_PATTERN = new float[]{3.0f, 1.0f};
        DASH_DOT_PATTERN = new float[]{3.0f, 1.0f, 1.0f, 1.0f};
        DASH_DOT_DOT_PATTERN = new float[]{3.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
    }

    private float[] compoundArray; // not implemented
    boolean mutable;
    private TransformablePaint brush;
    private int dashStyle;
    private int dashCap;
    private int startCap;
    private int endCap;
    com.aspose.slides.internal.drawing2d.StrokeFillPaths customStartCap;
    com.aspose.slides.internal.drawing2d.StrokeFillPaths customEndCap;
    private int lineJoin;
    private int alignment; // not implemented
    private com.aspose.slides.internal.drawing2d.Matrix transform;
    private float width;
    private float dashScale;
    /**
     * Stays null until a dash style or pattern is set, so getDashPattern throws on a new pen.
     */
    private com.aspose.slides.internal.xmlnames.Ref<float[]> dashPattern;
    private float miterLimit;

    private boolean disposed = false;

    /**
     * Initializes a new instance of the <see cref="T:System.Drawing.Pen" /> class with the
     * specified <see cref="T:System.Drawing.Brush" />.
     *
     * @param brush A <see cref="T:System.Drawing.Brush" /> that determines the fill properties of
     *              this <see cref="T:System.Drawing.Pen" />.
     */
    public Pen(TransformablePaint brush) {
        this(brush, 1.0f);
    }

    /**
     * Initializes a new instance of the <see cref="T:System.Drawing.Pen" /> class with the
     * specified <see cref="T:System.Drawing.Color" />.
     *
     * @param color A <see cref="T:System.Drawing.Color" /> structure that indicates the color of
     *              this <see cref="T:System.Drawing.Pen" />.
     */
    public Pen(ArgbColor color) {
        this(color.cloneColor(), 1.0f);
    }

    /**
     * Initializes a new instance of the <see cref="T:System.Drawing.Pen" /> class with the
     * specified <see cref="T:System.Drawing.Color" /> and a width of the specified width.
     *
     * @param color A <see cref="T:System.Drawing.Color" /> structure that indicates the color of
     *              this <see cref="T:System.Drawing.Pen" />.
     * @param width A value indicating the width of this <see cref="T:System.Drawing.Pen" />.
     */
    public Pen(ArgbColor color, float width) {
        this(new SolidBrush(color.cloneColor()), width);
    }

    /**
     * Initializes a new instance of the <see cref="T:System.Drawing.Pen" /> class with the
     * specified <see cref="T:System.Drawing.Brush" /> and a width of the specified width.
     *
     * @param brush A <see cref="T:System.Drawing.Brush" /> that determines the fill properties of
     *              this <see cref="T:System.Drawing.Pen" />.
     * @param width A value indicating the width of this <see cref="T:System.Drawing.Pen" />.
     */
    public Pen(TransformablePaint brush, float width) {
        // An empty compound array means isDashed starts out false.
        this.compoundArray = new float[0];
        mutable = true;
        if (brush == null) {
            throw new ArgumentNullException("Value of 'brush' cannot be null");
        }

        // A clone of the brush is stored, keeping the caller's object apart from the pen.
        this.brush = copyBrush(brush);

        this.width = width;
        dashStyle = 0;
        startCap = 0;
        dashCap = 0;
        endCap = 0;
        alignment = 0;
        lineJoin = 0;
        miterLimit = 10.0f;
        transform = new com.aspose.slides.internal.drawing2d.Matrix();
    }

    /**
     * Style 5 keeps the current pattern, and any style outside 0..5 throws. dashStyle is written
     * last, so a rejected style leaves both fields unchanged.
     */
    private void applyDashStyle(int style) {
        switch (style) {
            case 0:
                dashPattern = new com.aspose.slides.internal.xmlnames.Ref<>(new float[0]);
                break;
            case 1:
                dashPattern = new com.aspose.slides.internal.xmlnames.Ref<>(DASH_PATTERN);
                break;
            case 2:
                dashPattern = new com.aspose.slides.internal.xmlnames.Ref<>(DOT_PATTERN);
                break;
            case 3:
                dashPattern = new com.aspose.slides.internal.xmlnames.Ref<>(DASH_DOT_PATTERN);
                break;
            case 4:
                dashPattern = new com.aspose.slides.internal.xmlnames.Ref<>(DASH_DOT_DOT_PATTERN);
                break;
            case 5:
                // dont change current dash pattern
                break;
            default:
                throw new RuntimeException();
        }

        dashStyle = style;
    }

    /**
     * Gets or sets the alignment for objects drawn with this <see
     * cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Drawing2D.PenAlignment" /> that represents the
     * alignment for objects drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member
     *                                                 of <see cref="T:System.Drawing.Drawing2D.PenAlignment" />.
     * @exception com.aspose.slides.exceptions.ArgumentException This object is model pen.
     */
    public int getAlignment() {
        return alignment;
    }

    /**
     * Gets or sets the alignment for objects drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @param alignment A <see
     *                  cref="T:System.Drawing.Drawing2D.PenAlignment" /> that represents the alignment for
     *                  objects drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member
     *                                                 of <see cref="T:System.Drawing.Drawing2D.PenAlignment" />.
     * @exception com.aspose.slides.exceptions.ArgumentException This object is model pen.
     */
    public void setAlignment(int alignment) {
        checkMutable();
        // The range check comes before the disposed check, so a bad value on a disposed pen
        // reports the enum error.
        if (!(alignment >= 0 && alignment <= 4)) {
            throw new InvalidEnumArgumentException("alignment value");
        }

        if (disposed) {
            throw new ArgumentException("Pen is already disposed");
        }

        this.alignment = alignment;
    }

    /**
     * Gets or sets the <see cref="T:System.Drawing.Brush" /> that determines attributes of this
     * <see cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Brush" /> that determines the fill properties of this
     * <see cref="T:System.Drawing.Pen" />.
     */
    public TransformablePaint getBrush() {
        return (TransformablePaint) brush.deepClone();
    }

    /**
     * Solid brushes use cloneBrush and Dib brushes their own deepClone. Every other type falls
     * back to the generic deepClone.
     */
    private static TransformablePaint copyBrush(TransformablePaint brush) {
        if (brush instanceof SolidBrush) {
            return ((SolidBrush) brush).cloneBrush();
        }
        if (brush instanceof com.aspose.slides.internal.drawing2d.DibBrush) {
            return (TransformablePaint) ((com.aspose.slides.internal.drawing2d.DibBrush) brush).deepClone();
        }

        return (TransformablePaint) brush.deepClone();
    }

    /**
     * Only solid and Dib brushes yield their own colour. Any other brush gives a copy of
     * ArgbColor.DEFAULT.
     */
    private static ArgbColor toPaint(TransformablePaint brush) {
        if (brush instanceof SolidBrush) {
            return ((SolidBrush) brush).getData();
        }
        if (brush instanceof com.aspose.slides.internal.drawing2d.DibBrush) {
            return ((com.aspose.slides.internal.drawing2d.DibBrush) brush).getColor();
        }
        return ArgbColor.DEFAULT.cloneColor();
    }

    /**
     * Gets or sets the color for this <see cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.ArgbColor" /> structure that represents the color of this
     * <see cref="T:System.Drawing.Pen" />.
     */
    public ArgbColor getPaint() {
        return toPaint(brush);
    }

    /**
     * Gets or sets the color for this <see cref="T:System.Drawing.Pen" />.
     *
     * @param value A <see cref="T:System.Drawing.ArgbColor" /> structure that represents the
     *                    color of this <see cref="T:System.Drawing.Pen" />.
     */
    public void setPaint(ArgbColor value) {
        checkMutable();
        // Always replaces the brush with a solid one, so any gradient or texture brush is dropped.
        this.brush = new SolidBrush(value.cloneColor());
    }

    /**
     * Gets a value indicating whether a <see cref="T:System.Drawing.Pen">Pen</see> object is
     * dashed.
     *
     * @return <b>true</b> if this <see cref="T:System.Drawing.Pen">Pen</see> object is dashed
     * otherwise, <b>false</b>.
     */
    public boolean isDashed() {
        // Looks at the compound array, not the dash pattern. True only for an even length of at
        // least 2 that is not exactly {0,1}. Example: {0,0.4,0.6,1} is true and {0,1} is false.
        // The initial empty array is false.
        final float[] v = getCompoundArray();
        return v != null && v.length > 1 && v.length % 2 != 1
                && !(v.length == 2 && v[0] == 0 && v[1] == 1);
    }

    /**
     * Gets or sets an array of values that specifies a compound pen. A compound pen draws a
     * compound line made up of parallel lines and spaces. <returns>An array of values that
     * specifies the compound pen. The values must be monotonic increasing, they must be greater or
     * equal to 0 and less or equal to 1.</returns>
     */
    public float[] getCompoundArray() {
        // Returns the stored array itself, not a copy.
        return compoundArray;
    }

    /**
     * Gets or sets an array of values that specifies a compound pen. A compound pen draws a
     * compound line made up of parallel lines and spaces. <param name="value">An array of values
     * that specifies the compound pen. The values must be monotonic increasing, they must be
     * greater or equal to 0 and less or equal to 1.</param>
     */
    public void setCompoundArray(float[] value) {
        // Checks run in this order: null, then empty or odd length, then alignment 1, then the
        // range test. Entries must not decrease and must lie in [0,1]. The running minimum starts
        // at 0, so a negative first entry fails. Repeated values pass. Example: {0,0.3,0.2,1}
        // fails at 0.2.
        if (value == null)
            throw new NullReferenceException();

        if (value.length == 0 || value.length % 2 == 1)
            throw new ArgumentException();

        if (getAlignment() == 1)
            throw new NotImplementedException();

        float last = 0;
        for (float v : value) {
            if (v < last || v > 1)
                throw new ArgumentException();
            last = v;
        }

        // The stored value is a copy, so later writes to the caller's array do not reach the pen.
        compoundArray = new float[value.length];
        SystemArray2.copyRange(value, 0, compoundArray, 0, value.length);
    }

    /**
     * Gets the <see cref="T:System.Drawing.Drawing2D.CustomLineCap" /> object used at the end of
     * lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Drawing2D.CustomLineCap" /> used at the end of lines
     * drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a <see cref="Set" /> operation
     *                                                 is null.
     * @exception com.aspose.slides.exceptions.ArgumentException This object is model pen.
     */
    public com.aspose.slides.internal.drawing2d.StrokeFillPaths getCustomEndCap() {
        // Throws rather than returning null when no custom cap is set, so the null branch of
        // cloneCustomEndCap is never reached from here.
        if (customEndCap == null) {
            throw new ArgumentException("customEndCap member is null");
        }
        return cloneCustomEndCap();
    }

    /**
     * Sets the <see cref="T:System.Drawing.Drawing2D.CustomLineCap" /> object used at the end of
     * lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @param value A <see cref="T:System.Drawing.Drawing2D.CustomLineCap" /> used at the end of
     *              lines drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a <see cref="Set" /> operation
     *                                                 is null.
     * @exception com.aspose.slides.exceptions.ArgumentException This object is model pen.
     */
    public void setCustomEndCap(com.aspose.slides.internal.drawing2d.StrokeFillPaths value) {
        checkMutable();
        if (value == null) {
            throw new ArgumentException("Parameter 'value' cannot be null");
        }
        // setEndCap clears customEndCap, so it has to run before the assignment below. In the
        // reverse order the new custom cap would be wiped straight away.
        setEndCap(255);
        customEndCap = (com.aspose.slides.internal.drawing2d.StrokeFillPaths) value.deepClone();
    }

    /**
     * Gets the <see cref="T:System.Drawing.Drawing2D.CustomLineCap" /> object used at the
     * beginning of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Drawing2D.CustomLineCap" /> used at the beginning of
     * lines drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a <see cref="Set" /> operation
     *                                                 is null.
     * @exception com.aspose.slides.exceptions.ArgumentException This object is model pen.
     */
    public com.aspose.slides.internal.drawing2d.StrokeFillPaths getCustomStartCap() {
        // Throws rather than returning null when no custom cap is set.
        if (customStartCap == null) {
            throw new ArgumentException("customStartCap member is null");
        }
        return cloneCustomStartCap();
    }

    /**
     * Sets the <see cref="T:System.Drawing.Drawing2D.CustomLineCap" /> object used at the
     * beginning of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @param value A <see cref="T:System.Drawing.Drawing2D.CustomLineCap" /> used at the beginning
     *              of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a <see cref="Set" /> operation
     *                                                 is null.
     * @exception com.aspose.slides.exceptions.ArgumentException This object is model pen.
     */
    public void setCustomStartCap(com.aspose.slides.internal.drawing2d.StrokeFillPaths value) {
        checkMutable();
        if (value == null) {
            throw new ArgumentException("Parameter 'value' cannot be null");
        }
        // setStartCap clears customStartCap, so it has to run before the assignment below. In the
        // reverse order the new custom cap would be wiped straight away.
        setStartCap(255);
        customStartCap = (com.aspose.slides.internal.drawing2d.StrokeFillPaths) value.deepClone();
    }

    private com.aspose.slides.internal.drawing2d.StrokeFillPaths cloneCustomStartCap() {
        return customStartCap != null
                ? (com.aspose.slides.internal.drawing2d.StrokeFillPaths) customStartCap.deepClone()
                : null;
    }

    private com.aspose.slides.internal.drawing2d.StrokeFillPaths cloneCustomEndCap() {
        return customEndCap != null
                ? (com.aspose.slides.internal.drawing2d.StrokeFillPaths) customEndCap.deepClone()
                : null;
    }

    /**
     * Gets or sets the cap style to use at the end of dashed lines drawn with this <see
     * cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Drawing2D.DashCap" /> that represents the cap style to
     * use at the end of dashed lines drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.DashCap" />.
     */
    public int getDashCap() {
        return dashCap;
    }

    /**
     * Gets or sets the cap style to use at the end of dashed lines drawn with this <see
     * cref="T:System.Drawing.Pen" />.
     *
     * @param dashCap A <see cref="T:System.Drawing.Drawing2D.DashCap" /> that represents the cap
     *                style to use at the end of dashed lines drawn with this <see
     *                cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.DashCap" />.
     */
    public void setDashCap(int dashCap) {
        checkMutable();
        // Only 0, 2 and 3 are accepted; 1 is rejected.
        switch (dashCap) {
            case 0:
            case 2:
            case 3:
                break;
            default:
                throw new InvalidEnumArgumentException("DashCap value");
        }

        this.dashCap = dashCap;
    }

    /**
     * Gets or sets the dash pattern for a <see cref="T:System.Drawing.Pen">Pen</see>.
     *
     * @return An array of real numbers that specifies the dash pattern for a <see
     * cref="T:System.Drawing.Pen">Pen</see>. These numbers control the length of dashes and spaces
     * in the dash line drawn by a <see cref="T:System.Drawing.Pen">Pen</see>.
     * @exception com.aspose.slides.exceptions.OutOfMemoryException No dash pattern is set.
     */
    public float[] getDashPattern() {
        // A missing pattern is reported as OutOfMemoryException. The clone keeps callers from
        // writing into the shared preset arrays.
        if (dashPattern == null) {
            throw new OutOfMemoryException("dashPattern");
        }
        return dashPattern.value.clone();
    }

    /**
     * Gets or sets the dash pattern for a <see cref="T:System.Drawing.Pen">Pen</see>.
     *
     * @param dashArray An array of real numbers that specifies the dash pattern for a <see
     *                  cref="T:System.Drawing.Pen">Pen</see>. These numbers control the length of
     *                  dashes and spaces in the dash line drawn by a <see
     *                  cref="T:System.Drawing.Pen">Pen</see>.
     * @exception com.aspose.slides.exceptions.ArgumentException The <B>DashPattern</B> property is set to <b>null</b>.
     * @exception com.aspose.slides.exceptions.ArgumentException The value for one of the elements in
     *                                                 <i>pattern</i> is less than or equal to 0.
     * @exception com.aspose.slides.exceptions.ArgumentException This <see cref="T:System.Drawing.Pen" /> object is
     *                                                 model pen.
     */
    public void setDashPattern(float[] dashArray) {
        checkMutable();
        // Empty, null and non-positive entries are all rejected. Example: {2,0} throws. A
        // zero-length gap is only ever added internally, for odd-length patterns.
        if (dashArray == null || dashArray.length == 0) {
            throw new ArgumentException("Argument 'value' is invalid");
        }
        for (float v : dashArray) {
            if (v <= 0.0f) {
                throw new ArgumentException("Parameter is invalid");
            }
        }

        dashStyle = 5;
        dashPattern = new com.aspose.slides.internal.xmlnames.Ref<>(dashArray.clone());
    }

    /**
     * Gets or sets the style used for dashed lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Drawing2D.DashStyle" /> that represents the style used
     * for dashed lines drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.DashStyle" />.
     */
    public int getDashStyle() {
        return dashStyle;
    }

    /**
     * Gets or sets the style used for dashed lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @param dashStyle A <see cref="T:System.Drawing.Drawing2D.DashStyle" /> that represents the
     *                  style used for dashed lines drawn with this <see
     *                  cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.DashStyle" />.
     */
    public void setDashStyle(int dashStyle) {
        checkMutable();
        if (!(dashStyle >= 0 && dashStyle <= 5)) {
            throw new InvalidEnumArgumentException("DashStyle value");
        }
        applyDashStyle(dashStyle);

        // Choosing style 5 with no usable pattern stores the single entry {1}.
        // createStrokeInternal treats a one-element custom pattern as no dashing, so the line
        // draws solid.
        if (dashStyle == 5 &&
                (dashPattern == null || dashPattern.value == null || dashPattern.value.length == 0)) {
            dashPattern = new com.aspose.slides.internal.xmlnames.Ref<>(new float[]{1.0f});
        }
    }

    /**
     * Gets or sets the cap style used at the beginning of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Drawing2D.LineCap" /> that represents the cap style
     * used at the beginning of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.LineCap" />.
     */
    public int getStartCap() {
        return startCap;
    }

    /**
     * Gets or sets the cap style used at the beginning of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @param startCap A <see cref="T:System.Drawing.Drawing2D.LineCap" /> that represents the cap
     *                 style used at the beginning of lines drawn with this <see
     *                 cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.LineCap" />.
     */
    public void setStartCap(int startCap) {
        checkMutable();
        // accepted line cap values
        switch (startCap) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 240:
            case 255:
                break;
            default:
                throw new InvalidEnumArgumentException("StartCap value");
        }
        this.customStartCap = null;
        this.startCap = startCap;
    }

    /**
     * Gets or sets the cap style used at the end of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Drawing2D.LineCap" /> that represents the cap style
     * used at the end of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.LineCap" />.
     */
    public int getEndCap() {
        return endCap;
    }

    /**
     * Gets or sets the cap style used at the end of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @param endCap A <see cref="T:System.Drawing.Drawing2D.LineCap" /> that represents the cap
     *               style used at the end of lines drawn with this <see
     *               cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.LineCap" />.
     */
    public void setEndCap(int endCap) {
        checkMutable();

        // accepted line cap values
        switch (endCap) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 240:
            case 255:
                break;
            default:
                throw new InvalidEnumArgumentException("EndCap value");
        }
        customEndCap = null;
        this.endCap = endCap;
    }

    /**
     * Gets or sets the join style for the ends of two consecutive lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Drawing2D.LineJoin" /> that represents the join style
     * for the ends of two consecutive lines drawn with this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.LineJoin" />.
     */
    public int getLineJoin() {
        return lineJoin;
    }

    /**
     * Gets or sets the join style for the ends of two consecutive lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @param lineJoin A <see cref="T:System.Drawing.Drawing2D.LineJoin" /> that represents the join
     *                 style for the ends of two consecutive lines drawn with this <see
     *                 cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentException The value specified in a set operation is not a member of <see cref="T:System.Drawing.Drawing2D.LineJoin" />.
     */
    public void setLineJoin(int lineJoin) {
        checkMutable();
        if (lineJoin < 0 || lineJoin > 3) {
            throw new InvalidEnumArgumentException("LineJoin");
        }
        this.lineJoin = lineJoin;
    }

    /**
     * Gets or sets the limit of the thickness of the join on a mitered corner. The miter limit is
     * the maximum distance between the inner and outer corners of the miter. This value is
     * equivalent to the miter limit available in many graphics formats such as Encapsulated
     * PostScript (EPS).
     *
     * @return The limit of the thickness of the join on a mitered corner.
     */
    public float getMiterLimit() {
        return miterLimit;
    }

    /**
     * Sets the limit of the thickness of the join on a mitered corner. The miter limit is the
     * maximum distance between the inner and outer corners of the miter. This value is equivalent
     * to the miter limit available in many graphics formats such as Encapsulated PostScript (EPS).
     *
     * @param miterLimit The limit of the thickness of the join on a mitered corner.
     */
    public void setMiterLimit(float miterLimit) {
        checkMutable();
        // Values below 1 are raised to 1, not rejected. Example: 0.5 is stored as 1.
        if (miterLimit < 1) {
            miterLimit = 1;
        }
        this.miterLimit = miterLimit;
    }

    /**
     * Gets the brush type of this <see cref="T:System.Drawing.Pen" />.
     *
     * @return A <see cref="T:System.Drawing.Drawing2D.BrushType" /> that represents the brush type
     * of this <see cref="T:System.Drawing.Pen" />.
     */
    public int getBrushType() {
        // The first matching test wins, so the order decides the result. Each getBrush call makes
        // a deep clone. Returns 0 when no type matches.
        if (getBrush() instanceof TextureBrush)
            return 2;
        if (getBrush() instanceof com.aspose.slides.internal.drawing2d.DibBrush)
            return 1;
        if (getBrush() instanceof LinearGradientBrush)
            return 4;
        if (getBrush() instanceof com.aspose.slides.internal.drawing2d.PathGradientBrush)
            return 3;

        return 0;
    }

    /**
     * Gets or sets a copy of the geometric transformation for this <see cref="T:System.Drawing.Pen" />.
     *
     * @return A copy of the <see cref="T:System.Drawing.Drawing2D.Matrix" /> that represents the
     * geometric transformation for this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     */
    public com.aspose.slides.internal.drawing2d.Matrix getTransform() {
        return transform.copy();
    }

    /**
     * Gets or sets a copy of the geometric transformation for this <see cref="T:System.Drawing.Pen" />.
     *
     * @param value The <see cref="T:System.Drawing.Drawing2D.Matrix" /> that represents the
     *              geometric transformation to be copied to this <see cref="T:System.Drawing.Pen" />.
     * @exception com.aspose.slides.exceptions.ArgumentException The this <see cref="T:System.Drawing.Pen" /> object is model pen.
     * @exception com.aspose.slides.exceptions.ArgumentNullException <i>value</i> is <b>null</b>.
     */
    public void setTransform(com.aspose.slides.internal.drawing2d.Matrix value) {
        checkMutable();
        if (value == null) {
            throw new ArgumentNullException("Value of 'value' cannot be null");
        }
        // A non-invertible matrix is rejected. Values are copied into the existing matrix, so
        // copies handed out earlier are unaffected.
        if (!value.isInvertible()) {
            throw new ArgumentException("Matrix 'value' must be invertible");
        }
        value.copyTo(transform);
    }

    /**
     * Gets or sets the width of this <see cref="T:System.Drawing.Pen" />, in units of the <b>Graphics</b> object used for drawing.
     *
     * @return The width of this <see cref="T:System.Drawing.Pen" />, in units of the <b>Graphics</b> object used for drawing.
     */
    public float getWidth() {
        return width;
    }

    public float getEffectiveWidth() {
        // A zero or negative width counts as 1 for preset dash scaling, matching the width the
        // stroke is drawn at, so dash and gap lengths never become 0.
        return width <= 0 ? 1 : width;
    }

    /**
     * Gets or sets the width of this <see cref="T:System.Drawing.Pen" />, in units of the <b>Graphics</b> object used for drawing.
     *
     * @param width The width of this <see cref="T:System.Drawing.Pen" />, in units of the <b>Graphics</b> object used for drawing.
     */
    public void setWidth(float width) {
        checkMutable();
        this.width = width;
    }

    @Override
    public Object deepClone() {
        // Object.clone is shallow, so the brush, the compound array and the custom caps are the
        // same objects as in the source. The transform is replaced with a copy. The clone is
        // always mutable, even when the source is not.
        Pen clone = (Pen) clonePen();
        if (clone.transform != null) {
            clone.transform = clone.transform.copy();
        }
        if (clone.dashPattern != null && clone.dashPattern.value != null) {
            clone.dashPattern.value = clone.dashPattern.value.clone();
        }
        clone.mutable = true;
        return clone;
    }

    /**
     * Releases all resources used by this <see cref="T:System.Drawing.Pen" />.
     */
    @Override
    public void dispose() {
        markDisposed(true);
    }

    /**
     * When disposing is true, an immutable pen throws and stays undisposed. When disposing is
     * false, the pen is marked disposed and made mutable again.
     */
    private void markDisposed(boolean disposing) {
        if (this.mutable == false && disposing) {
            throw new com.aspose.slides.exceptions.ArgumentException(
                    "You may not change this Pen because it does not belong to you.");
        }
        disposed = true;
        if (!disposing) {
            this.mutable = true;
        }
    }

    /**
     * Sets the cap styles to use on the start and end of lines drawn with this <see cref="T:System.Drawing.Pen" />.
     *
     * @param startCap The line cap for the start of this pen.
     * @param endCap   The line cap for the end of this pen.
     * @param dashCap  The dash cap; values other than 2 and 3 fall back to 0.
     */
    public void setCaps(int startCap, int endCap, int dashCap) {
        // Start and end caps are stored here without the range check and without clearing custom
        // caps, unlike setStartCap and setEndCap. Dash caps other than 2 and 3 become 0, so
        // setDashCap never throws from here.
        checkMutable();
        this.startCap = startCap;
        this.endCap = endCap;
        switch (dashCap) {
            case 2:
            case 3:
                setDashCap(dashCap);
                break;
            default:
                setDashCap(0);
                break;
        }
    }

    private void checkMutable() {
        if (mutable == false) {
            throw new com.aspose.slides.exceptions.ArgumentException("Pen object is immutable");
        }
    }

    @Override
    public Shape createStrokedShape(Shape shape) {
        return createStroke(null, 0).createStrokedShape(shape);
    }

    /**
     * Pen implements Cloneable, so the catch is never taken. It exists only to satisfy the checked
     * signature.
     */
    protected Object clonePen() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    Stroke createStroke(AffineTransform userTransform, int strokeFill) {
        return createStrokeInternal(null, userTransform, strokeFill, false, false, false, null);
    }

    Stroke createStrokeInternal(AffineTransform deviceTransform, AffineTransform userTransform, int strokeFill,
                                boolean noDetectGap, boolean strokeOverFill, boolean ligthSplash,
                                Canvas canvas) {
        // Each preset pattern is scaled by the effective width, which is never negative. Example:
        // dash-dot at width 2 gives {6,2,2,2}. A solid style forces the dash cap to 0.
        float[] dashPattern = null;
        int dashCap = getDashCap();
        switch (getDashStyle()) {
            case 0:
                dashCap = 0;
                break;
            case 1:
                dashPattern = new float[DASH_PATTERN.length];
                for (int i = 0; i < dashPattern.length; i++) {
                    dashPattern[i] = DASH_PATTERN[i] * getEffectiveWidth();
                }
                break;
            case 2:
                dashPattern = new float[DOT_PATTERN.length];
                for (int i = 0; i < dashPattern.length; i++) {
                    dashPattern[i] = DOT_PATTERN[i] * getEffectiveWidth();
                }
                break;
            case 3:
                dashPattern = new float[DASH_DOT_PATTERN.length];
                for (int i = 0; i < dashPattern.length; i++) {
                    dashPattern[i] = DASH_DOT_PATTERN[i] * getEffectiveWidth();
                }
                break;
            case 4:
                dashPattern = new float[DASH_DOT_DOT_PATTERN.length];
                for (int i = 0; i < dashPattern.length; i++) {
                    dashPattern[i] = DASH_DOT_DOT_PATTERN[i] * getEffectiveWidth();
                }
                break;
            case 5:
                // Custom patterns follow different rules from the presets. A single entry means
                // solid (null). An odd length gets a trailing 0 gap. Widths below 1 count as 1.
                // Example: {2,1,1} at width 3 becomes {6,3,3,0}, and at width 0.5 it becomes
                // {2,1,1,0}.
                if (this.dashPattern != null) {
                    if (this.dashPattern.value.length == 1) {
                        dashPattern = null;
                    } else if (this.dashPattern.value.length % 2 != 0) {
                        dashPattern = new float[this.dashPattern.value.length + 1];
                        dashPattern[dashPattern.length - 1] = 0;
                    } else {
                        dashPattern = new float[this.dashPattern.value.length];
                    }

                    float effectiveWidth = getWidth() < 1.0 ? 1.0f : getWidth();
                    for (int i = 0, j = 0; i < this.dashPattern.value.length; i++, j++) {
                        // dashPattern is null only for the single-entry case, so the loop then
                        // does nothing.
                        if (dashPattern != null) {
                            dashPattern[j] = this.dashPattern.value[i] * effectiveWidth;
                        }
                    }
                }
                break;
        }

        // noDetectGap forces join style 0 and swaps the pen matrix for the one from
        // adjustTransform.
        int lineCapLevel = noDetectGap ? 0 : getLineJoin();
        AffineTransform pt = this.transform.getTransform();
        if (noDetectGap) {
            pt = adjustTransform(this.transform).getTransform();
        }
        // The device transform is folded in only for widths below 1. The matrix is cloned first so
        // the concatenation does not change the instance returned by getTransform.
        if (deviceTransform != null && !deviceTransform.isIdentity() && getWidth() < 1.0f) {
            pt = (AffineTransform) pt.clone();
            pt.concatenate(deviceTransform);
        }
        // The over-fill stroke gets a width of at least 1, and no dash cap or canvas. The normal
        // stroke also raises its width to 1, unless ligthSplash is set and the width is not
        // negative. Example: width 0.4 draws at 1, or at 0.4 with ligthSplash. A negative width
        // always draws at 1.
        return strokeOverFill ?
                StrokeGenerator.createOverFillStroke(getWidth() >= 1.0f ? getWidth() : 1.0f,
                        getStartCap(),
                        getEndCap(),
                        lineCapLevel,
                        getMiterLimit(),
                        dashPattern,
                        getDashScale(),
                        pt,
                        userTransform,
                        strokeFill) :
                StrokeGenerator.createStroke(getWidth() >= 1.0f || ligthSplash && getWidth() >= 0.0f ? getWidth() : 1.0f,
                        getStartCap(),
                        getEndCap(),
                        lineCapLevel,
                        getMiterLimit(),
                        dashPattern,
                        getDashScale(),
                        dashCap,
                        pt,
                        userTransform,
                        strokeFill, canvas);
    }

    /**
     * A scale factor whose magnitude lies strictly between 0 and 1 becomes 1/(width*scale).
     * Example: scale 0.5 at width 2 gives 1. Scale factors of exactly 0, or of magnitude 1 or
     * more, pass through unchanged. With width 0 the adjusted factor is infinite. scaleY goes into
     * element 0 and scaleX into element 3. Elements 1, 2, 4 and 5 are copied from opt.
     */
    public com.aspose.slides.internal.drawing2d.Matrix adjustTransform(com.aspose.slides.internal.drawing2d.Matrix opt) {
        float[] scale = com.aspose.slides.internal.geometry3.MatrixUtil.getScale(opt);
        double scaleX = scale[0];
        double scaleY = scale[1];
        double absX = Math.abs(scaleX);
        double absY = Math.abs(scaleY);

        if (absX < 1 && absX > 0)
            scaleX = 1 / (getWidth() * scaleX);

        if (absY < 1 && absY > 0)
            scaleY = 1 / (getWidth() * scaleY);

        float[] m = opt.toArray();
        return new com.aspose.slides.internal.drawing2d.Matrix((float) scaleY, m[1], m[2], (float) scaleX, m[4], m[5]);
    }

    /**
     * Defaults to 0 because nothing initialises it, and it is passed to StrokeGenerator unchanged.
     */
    public float getDashScale() {
        return dashScale;
    }

    public void setDashScale(float dashScale) {
        checkMutable();
        this.dashScale = dashScale;
    }
}
