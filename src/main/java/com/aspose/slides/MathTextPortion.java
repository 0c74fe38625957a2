/*
 * Lays out one run of math text by measuring and drawing it through a private AutoShape with a
 * text frame. The text is the MathematicalText value passed through MathSymbolConverter for its
 * font style code, and it is cached on first use. The format is a deep copy of the paragraph's
 * portion format combined with the math text's own values. onApplyLayout calls measureText, which
 * creates the shape on first use, fills and formats its frame, and returns the measured size.
 * onUpdate later places and renders that shape, and does nothing until measurement has created it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.unicode.WordChars;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class MathTextPortion extends MathElementNode
{
    public final void setFontHeight(float value)
    {
        fontHeight = value;
    }

    /**
     * Returns the stored font height, which applyFormatting writes into every paragraph of the
     * shape.
     */
    public final float flattenTree()
    {
        return fontHeight;
    }

    private byte wrapText;

    private boolean layoutPending = true;

    private float fontHeight;

    private final MathLineContext formatSource;
    private final MathematicalText mathText;
    private final HyperlinkPortionFormat format;
    private AutoShape shape;

    private String cachedText;

    /**
     * Returns the wrapText byte that measureText passes to the frame format's wrap setting.
     */
    public final byte markDirty()
    {
        return wrapText;
    }

    MathTextPortion(MathLineContext formatSource, MathematicalText mathText)
    {
        super(mathText);

        this.formatSource = formatSource;
        this.mathText = mathText;

        // The text takes the values set on its math portion, its own values over them (as a
        // fraction does), and starts from the effective font height of that format.
        this.format = ((HyperlinkPortionFormat)formatSource.getParagraph().getPortion().getPortionFormat()).deepCopy();
        this.format.copyNonDefaultTo(mathText.getFormat());
        // The height is read once here; setFontHeight can replace it before the next measurement.
        this.setFontHeight(this.format.getEffectiveData().getFontHeight());
    }

    /**
     * Returns the line bounds of the shape's laid-out frame. This is valid only after measureText
     * has created and measured the shape, which the assertion checks.
     */
    public final FloatRectangle[] isEffectivelyVisible()
    {
        Debug.assertTrue(shape != null, "LayoutText doesn't called.");

        return this.shape.getTextFrameInternal().getLayout().getLineBounds();
    }

    /**
     * Empty text gives false, and that includes a null or empty math value.
     */
    public final boolean startsWithWordChar()
    {
        String text = this.getText();
        if (text.length() < 1)
            return false;

        return WordChars.isWordChar(text.charAt(0));
    }

    public final boolean endsWithWordChar()
    {
        String text = this.getText();
        if (text.length() < 1)
            return false;

        return WordChars.isWordChar(text.charAt(text.length() - 1));
    }

    /**
     * Measures in two passes. The first lays the text out in the allowed width and height and
     * unions its line bounds. The second measures again at the rounded-up final size, so the
     * frame's layout matches the shape rendered later. The shape is created once and reused, so
     * each call resets its size and text.
     */
    protected final SizeF measureText(String text, float width, float height)
    {
        if (this.shape == null)
        {
            this.shape = new AutoShape(this.getLineLayout().getLineContext().getParagraph());
            this.shape.setShapeType(5);
        }

        this.shape.setWidth(width);
        this.shape.setHeight(height);

        String txt = StringHelper.trimEnd(text, StringHelper.toCharArray(EnvironmentInfo.getEmptyString()));
        this.shape.addTextFrame(txt);
        this.shape.getTextFrameInternal().copyFormat(this.formatSource.getFrame());
        this.shape.getTextFrameInternal().getTextFrameFormat().setWrapText(markDirty());

        this.applyFormatting();

        this.shape.getTextFrameInternal().measureFrame();

        FloatRectangle[] points = (this.isEffectivelyVisible());

        FloatRectangle rect = GeometryUtils.unionRects(points).copy();

        Geometry2DPath path = new Geometry2DPath(rect.copy());
        ITextFrameFormatEffectiveData frmFmt = this.shape.getTextFrameInternal().getTextFrameFormat().getEffective();
        // The width change passed is the sum of the left and right margins and the height change
        // is 0, so the margins count in width only.
        path.resize((float) (frmFmt.getMarginLeft() + frmFmt.getMarginRight()), 0);
        // The shape is rounded up to whole units while the returned size keeps the fraction. For
        // example, a path width of 54.7 gives a shape width of 55 and a returned width of 54.7.
        this.shape.setWidth((float)SystemMath.ceiling(path.getWidth()));
        this.shape.setHeight((float)SystemMath.ceiling(path.getHeight()));
        
        this.shape.getTextFrameInternal().measureFrame();

        return new SizeF(path.getWidth(), path.getHeight());
    }

    /**
     * Positions the measured shape and prepares it for rendering.
     */
    @Override
    protected void onUpdate()
    {
        // The shape exists only after measureText, so an unmeasured portion is skipped.
        if (this.shape != null && this.layoutPending)
        {
            this.shape.setX(this.getAbsoluteX());
            this.shape.setY(this.getAbsoluteY());

            MathLineContext lineContext = this.getLineLayout().getLineContext();
            new FloatRectangle(getLineLayout().getAbsoluteX(), getLineLayout().getAbsoluteY(),
                    getLineLayout().getWidth(), getLineLayout().getHeight());

            // Renders into the line context's shape with its options and no interruption token.
            this.shape.render(lineContext.getOptions(), lineContext.getShape(), 
                    InterruptionToken.getNone());
        }
    }

    /**
     * Measures the text within the given allowed size.
     */
    @Override
    protected void onApplyLayout(PointF lastStageSize)
    {
        // The X and Y of lastStageSize are read as the allowed width and height.
        float allowedWidth = lastStageSize.getX();
        float allowedHeight = lastStageSize.getY();

        SizeF size = this.measureText(this.getText(), allowedWidth, allowedHeight).copy();
        // A NaN measurement is stored as 0, so later layout arithmetic gets a number.
        this.setX(FloatHelper.isNaN(size.getWidth()) ? 0 : size.getWidth());
        this.setY(FloatHelper.isNaN(size.getHeight()) ? 0 : size.getHeight());
    }

    final MathematicalText getMathText()
    {
        return this.mathText;
    }

    protected final String getText()
    {
        // Null math text, or a null or empty value, gives an empty string without filling the
        // cache. Otherwise the converted text is cached, so changes to the value or format after
        // the first call are not seen.
        if (this.mathText == null || StringHelper.isNullOrEmpty(this.mathText.getValue()))
            return StringHelper.EMPTY;
        if (this.cachedText == null)
            this.cachedText = MathSymbolConverter.convertFontStyle(this.mathText.getValue(), MathematicalText.getFontStyleCode(this.mathText.getFormat()));
        return this.cachedText;
    }

    /**
     * Applies this portion's format to the default portion format of each paragraph in the shape's
     * frame, filling gaps from the default math font. It then zeroes any frame margin left as NaN.
     */
    private void applyFormatting()
    {
        ManagedFont mf = MathLineFormatter.createDefaultFont();
        FontData fontData = new FontData(mf.getFamily().getName());

        Iterator iterator = this.shape.getTextFrame().getParagraphs().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IParagraph p = (IParagraph) iterator.next();
                if (p.getParagraphFormat().getBullet().getType() == -1)
                    p.getParagraphFormat().getBullet().setType((byte) 0);

                IPortionFormat portionFormat = p.getParagraphFormat().getDefaultPortionFormat();
                if (this.mathText.getFormat() != null)
                    ((HyperlinkPortionFormat)portionFormat).mergeFrom(this.format);

                if (portionFormat.getLatinFont() == null)
                    portionFormat.setLatinFont(fontData);
                if (portionFormat.getEastAsianFont() == null)
                    portionFormat.setEastAsianFont(fontData);
                // If the stored height is NaN, the default font's point size is used instead.
                portionFormat.setFontHeight(this.flattenTree());
                if (FloatHelper.isNaN(portionFormat.getFontHeight()))
                    portionFormat.setFontHeight(mf.getSizeInPoints());

                // Bold and italic are forced to 0 whatever the merged format says, so the frame
                // adds no weight or slant of its own.
                portionFormat.setFontBold((byte) 0);
                portionFormat.setFontItalic((byte) 0);

                // An underline of -1 is set from the default font: 2 if that font is underlined,
                // otherwise 0.
                if (portionFormat.getFontUnderline() == -1)
                    portionFormat.setFontUnderline(mf.isUnderline() ? (byte) 2 : (byte) 0);
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        TextFrameFormatImpl frmFmt = (TextFrameFormatImpl) this.shape.getTextFrameInternal().getTextFrameFormat();
        frmFmt.setRotationAngle(Float.NaN);
        if (DoubleHelper.isNaN(frmFmt.getMarginLeft()))
            frmFmt.setMarginLeft(0.0);
        if (DoubleHelper.isNaN(frmFmt.getMarginRight()))
            frmFmt.setMarginRight(0.0);
        if (DoubleHelper.isNaN(frmFmt.getMarginTop()))
            frmFmt.setMarginTop(0.0);
        if (DoubleHelper.isNaN(frmFmt.getMarginBottom()))
            frmFmt.setMarginBottom(0.0);
    }
}
