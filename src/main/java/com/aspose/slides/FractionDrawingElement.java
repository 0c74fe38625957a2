/*
 * Measures, positions and draws a math fraction as a layout node whose two children are the
 * numerator and the denominator. The constructor measures both parts, and markDirty fixes the text
 * format and FontMetrics2 used throughout. onPrepare lays out the children and resetState sizes
 * spacing (and gapOffset) by fraction type; onApplyFormatting and onUpdate read those values, so
 * onPrepare must run before them. onApplyFormatting places the parts, onApplyLayout takes this
 * node's size from the union of the children's bounds, and onUpdate draws the dividing line. Types
 * 1 and 4 stack the parts, while 2 and 3 place the denominator after the numerator, 3 at the
 * numerator's Y.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.SystemMath;

class FractionDrawingElement extends MathElementNode {
    private final MathLineContext context;
    private final MathFraction fraction;
    private final MathElementNode numerator;
    private final MathElementNode denominator;
    private PortionFormatEffectiveData format;
    /**
     * Size of the gap that holds the fraction line: resetState fills it per type, and positioning
     * and line drawing read it; for types outside 1 to 4 it stays zero.
     */
    private SizeF spacing = new SizeF();
    /**
     * Set only for type 3, to a fifth of the subscript shift; it insets both ends of that type's
     * line.
     */
    private float gapOffset;
    private FontMetrics2 metrics;


    FractionDrawingElement(MathLineContext context, MathFraction fraction) {
        super(fraction);

        this.context = context;
        this.fraction = fraction;

        numerator = ((MathElementBase) fraction.getNumerator()).acceptMeasureVisitor(context.getLayoutContext());
        addChild(numerator);

        denominator = ((MathElementBase) fraction.getDenominator()).acceptMeasureVisitor(context.getLayoutContext());
        addChild(denominator);

        markDirty();
    }

    @Override
    protected void onPrepare(PointF origin) {
        numerator.apply(origin);
        denominator.apply(origin);

        resetState(origin);
    }

    @Override
    protected void onApplyFormatting(PointF origin) {
        PointF start = new PointF(origin.getX(), origin.getY());

        float localX, localY;
        float numeratorX = 0;
        float numeratorY = 0;

        // Types 1 and 4 centre the narrower part: with numerator X 10 and denominator X 30 the
        // numerator is shifted by (30 - 10) / 2 = 10.
        if (numerator.getX() < denominator.getX() && (fraction.getFractionType() == 1 || fraction.getFractionType() == 4)) {
            numeratorX += (denominator.getX() - numerator.getX()) / 2;
        }

        positionElement(numerator, numeratorX, numeratorY);

        // Every type except 3 adds ascent plus descent minus depth to the numerator's height.
        if (fraction.getFractionType() != 3) {
            numerator.setHeight(numerator.getHeight() + (metrics.getAscent() + metrics.getDescent() - metrics.getDepth()));
        }

        localX = start.getX();
        localY = start.getY() - numerator.getY();
        final PointF afterNumerator = new PointF(localX, localY);

        float denominatorX = 0;
        float denominatorOffset;
        float extent;

        switch (fraction.getFractionType()) {
            case 1:
            case 4:

                if (denominator.getX() < numerator.getX()) {
                    denominatorX += (numerator.getX() - denominator.getX()) / 2;
                }

                denominatorOffset = numeratorY + (numerator.getY() + metrics.getDescent() + metrics.getBaseline());

                positionElement(denominator, denominatorX, denominatorOffset);


                localX = afterNumerator.getX();
                localY = afterNumerator.getY() - spacing.getHeight() - denominator.getY();
                final PointF belowDenominator = new PointF(localX, localY);

                extent = denominatorOffset + denominator.getY();

                break;

            case 2:

                denominatorOffset = denominatorX + (numerator.getX() + spacing.getWidth());
                extent = numerator.getHeight() + metrics.getDepth() + metrics.getSuperscriptShift() + metrics.getDescent() + metrics.getLineGap();

                positionElement(denominator, denominatorOffset, extent);

                break;

            case 3:

                // Type 3 uses the same X as type 2 but keeps the numerator's Y of 0, so both parts
                // share a line.
                denominatorOffset = denominatorX + (numerator.getX() + spacing.getWidth());
                positionElement(denominator, denominatorOffset, numeratorY);

                localX = afterNumerator.getX() - spacing.getWidth() - denominator.getX();
                localY = afterNumerator.getY();
                final PointF afterDenominator = new PointF(localX, localY);

                extent = denominatorOffset + denominator.getX();
                break;

            default:
                break;
        }
    }

    /**
     * The given x and y are added to offsets built from the element's current X and Y and are
     * written through setWidth and setHeight before the element is marked ready.
     */
    private void positionElement(MathElementNode element, float x, float y) {
        final OffsetRectangleF offsets = new OffsetRectangleF(element.getX(), element.getY(), 0, 0);

        element.setWidth(x + offsets.getOffsetX());
        element.setHeight(y + offsets.getOffsetY());

        element.markReady();
    }

    /**
     * bounds starts with zero size, so while it reports isEmpty the child's bounds are taken as
     * they are; each later child is unioned in on copies, and the total height and width become
     * this node's Y and X.
     */
    @Override
    protected void onApplyLayout(PointF origin) {
        FloatRectangle bounds = new FloatRectangle(Float.NaN, Float.NaN, 0, 0);

        for (MathElementNode child : getChildArray()) {
            (bounds.isEmpty() ? child.getBounds() : FloatRectangle.union(bounds.copy(), child.getBounds().copy())).copyTo(bounds);
        }

        setY(bounds.getHeight());
        setX(bounds.getWidth());
    }

    /**
     * The line is as wide as the font's line gap, uses cap style 2 and a solid black fill, and
     * takes the portion's colour instead when the effective fill is solid; type 4 has no case
     * here, so it gets no line.
     */
    @Override
    protected void onUpdate() {
        LineFormatImpl format = new LineFormatImpl(null);

        format.setWidth(metrics.getLineGap());
        format.setCapStyle((byte) 2);
        format.getFillFormat().setFillType((byte) 1);
        ((ColorFormatImpl) format.getFillFormat().getSolidFillColor()).assignColor(ArgbColor.getBlack().toColor());

        if (this.format.getFillFormat() != null && this.format.getFillFormat().getFillType() == FillType.Solid) {
            ((ColorFormatImpl) format.getFillFormat().getSolidFillColor()).assignColor(((FillFormatData) this.format.getFillFormat()).getSolidColor().toColor());
        }

        final float gapSize, position0, position1;

        switch (fraction.getFractionType()) {

            case 1:

                // Type 1 draws a horizontal line across the spacing width, centred in the gap
                // under the numerator: with numerator Y 20, gap height 6 and line width 2 it sits
                // at 20 + 3 - 1 = 22 below this node's Y.
                position0 = getAbsoluteY() + numerator.getY() + spacing.getHeight() / 2 - (float) format.getWidth() / 2;

                MathLineFormatter.applyLineFormat(
                        new PointD(getAbsoluteX(), position0),
                        new PointD(getAbsoluteX() + spacing.getWidth(), position0),
                        ArgbColor.getBlack().toColor(),
                        format,
                        context);
                break;

            case 2:

                // Type 2 draws a diagonal over the spacing width starting at the numerator's X;
                // the start's Y exceeds the end's by 2 × gapSize, the full spacing height.
                gapSize = spacing.getHeight() / 2;

                position0 = getAbsoluteX() + numerator.getX();
                position1 = position0 + spacing.getWidth();

                float position2 = getAbsoluteY() + numerator.getY() + gapSize - metrics.getDescent() - metrics.getBaseline();
                float position3 = getAbsoluteY() + numerator.getY() - gapSize - metrics.getDescent() - metrics.getBaseline();

                MathLineFormatter.applyLineFormat(
                        new PointD(position0, position2),
                        new PointD(position1, position3),
                        ArgbColor.getBlack().toColor(),
                        format,
                        context);

                break;

            case 3:

                // Type 3 insets the line by 15% of the font height at top and bottom and by
                // gapOffset at each side: font height 20 and spacing height 30 run it from Y 27 to
                // Y 3 relative to this node.
                gapSize = this.format.getFontHeight() * 0.15f;
                position0 = getAbsoluteX() + numerator.getX() + gapOffset;
                position1 = position0 + spacing.getWidth() - 2 * gapOffset;
                position2 = getAbsoluteY() + gapSize;
                position3 = getAbsoluteY() + spacing.getHeight() - gapSize;

                MathLineFormatter.applyLineFormat(
                        new PointD(position0, position3),
                        new PointD(position1, position2),
                        ArgbColor.getBlack().toColor(),
                        format,
                        context);

                break;

            default:
                break;
        }
    }

    /**
     * Picks the format in three steps: the default math format, then the effective data of the
     * frame's first portion if one exists with a format, then fillFrom with the first formatted
     * MathTextPortion that findAll returns; metrics are built last so they use the final font
     * height.
     */
    private void markDirty() {
        format = MathLineFormatter.getDefaultFormat().getEffectiveData();
        if (context.getFrame().getParagraphs().getCount() > 0 && context.getFrame().getParagraphs().get_Item(0).getPortions().getCount() > 0 && context.getFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat() != null) {
            format = ((HyperlinkPortionFormat) context.getFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()).getEffectiveData();
        }

        List list = findAll(MathTextPortion.class, new AsyncPredicate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.Rendering.FractionDrawingElement.IsNotEmptyFormat(Aspose.Slides.MathText.Rendering.MathTextDrawingElement)";
            }

            public boolean matches(MathTextPortion portion) {
                return hasFormat(portion);
            }

            @Override
            public boolean invoke(Object o) {
                return matches((MathTextPortion) o);
            }
        });

        if (list.size() != 0) {
            format.fillFrom((HyperlinkPortionFormat) ((MathTextPortion) list.get_Item(0)).getMathText().getFormat());
        }

        metrics = new FontMetrics2(format.getFontHeight());
    }

    private static boolean hasFormat(MathTextPortion portion) {
        return portion.getMathText().getFormat() != null;
    }

    /**
     * For type 3 a subscript shift of 10 gives gapOffset 2 and a spacing width of 10 + 2 × 2 = 14,
     * with the larger of the two parts' Y as height.
     */
    private void resetState(PointF origin) {
        float largestSubscriptShift, superscriptShift;

        switch (fraction.getFractionType()) {

            case 1:
            case 4:

                spacing.setHeight(metrics.getDescent() + metrics.getLineGap() + metrics.getBaseline());
                spacing.setWidth(SystemMath.max(numerator.getX(), denominator.getX()));
                break;

            case 2:

                spacing.setWidth(metrics.getSubscriptShift());
                spacing.setHeight(metrics.getTopOffset());
                break;

            case 3:

                largestSubscriptShift = metrics.getSubscriptShift();
                gapOffset = largestSubscriptShift / 5;

                superscriptShift = largestSubscriptShift + 2 * gapOffset;

                spacing.setWidth(superscriptShift);
                spacing.setHeight(SystemMath.max(numerator.getY(), denominator.getY()));

                break;

            default:
                break;
        }
    }
}
