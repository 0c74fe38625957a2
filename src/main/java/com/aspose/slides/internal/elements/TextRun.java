/*
 * A positioned piece of text whose measured extent is its location plus a padded size. Visitors
 * reach it through visitRun from either accept overload, and LayoutWalker joins its measure
 * rectangle into the bounds it builds. getDisplayText returns the alternate text instead of the
 * main text when the run was built to use it.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.ms.System.StringHelper;

public class TextRun extends LayoutElement {
   private String text = StringHelper.EMPTY;
   private String alternateText = StringHelper.EMPTY;
   private SizeF size = SizeF.Empty.copy();
   private boolean useAltText;
   private int index = 0;

   private com.aspose.slides.internal.drawingtext.Color2 font = com.aspose.slides.internal.drawingtext.Color2.Black;
   private com.aspose.slides.internal.drawingtext.FontMetrics2 fontInstance = DEFAULT_FONT;
   /**
    * Created once when the class loads and shared by every run until setFontInstance replaces it.
    * Static fields are set before any instance exists, so fontInstance starts from this font.
    */
   private static final com.aspose.slides.internal.drawingtext.FontMetrics2 DEFAULT_FONT = FontManager.getInstance()
           .createFont("Times New Roman", 12.0F, 0);
   private boolean kerned = false;
   private float spacing = 0.0F;


    public TextRun() {
    }

    public TextRun(PointD location, String text, SizeF sizeIn, boolean useAltText) {
        // The run is widened by 1.75 on each side: location (10, 5) with size (20, 8) gives
        // location (8.25, 5) and size (23.5, 8). The text becomes the element's name, and getText
        // stays empty until setText.
        super(new PointD(location.getX() - 1.75F, location.getY()), text);
        this.size = new SizeF(sizeIn.getWidth() + 3.5F, sizeIn.getHeight());
        this.useAltText = useAltText;
    }

    @Override
    public void accept(LayoutVisitor visitor) {
        visitor.visitRun(this);
    }

    @Override
    public void accept(LayoutVisitor visitor, CancelToken cancelToken) {
        visitor.visitRun(this);
    }

    public final boolean isUseAltText() {
        return this.useAltText;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getDisplayText() {
        if (this.useAltText) {
            return this.alternateText;
        }
        return this.text;
    }

    public final com.aspose.slides.internal.drawingtext.FontMetrics2 getFontInstance() {
        return this.fontInstance;
    }

    public final void setFontInstance(com.aspose.slides.internal.drawingtext.FontMetrics2 value) {
        this.fontInstance = value;
    }

    public final SizeF getSize() {
        return this.size;
    }

    public final void applySizeTo(SizeF sizeTo) {
        sizeTo.copyTo(this.size);
    }

    public final com.aspose.slides.internal.drawingtext.Color2 getFont() {
        return this.font;
    }

    public final boolean isKerned() {
        return this.kerned;
    }

    public final float getSpacing() {
        return this.spacing;
    }

    @Override
    public FloatRectangle measure() {
        // Builds a new rectangle from the location and size on each call.
        return new FloatRectangle(this.getBounds().copy(), this.getSize().copy());
    }
}
