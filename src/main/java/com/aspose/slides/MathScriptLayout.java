/*
 * Lays out a script math element as one node with child boxes. Each of the four constructors keeps
 * its source element, measures the base and script arguments into boxes through
 * acceptMeasureVisitor, adds them as children and calls markDirty. markDirty picks the style of
 * the base's first text, builds font metrics from it and gives every script box a reduced font
 * height. Later, onPrepare applies the offset to each box, onApplyFormatting places the boxes
 * using those metrics, and onApplyLayout sizes the node from the union of its children's bounds.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Layout that positions the base and the script boxes of superscript, subscript and left or right sub-superscript
 * math elements.
 */
class MathScriptLayout extends MathElementNode {
    /**
     * Superscript form: only baseBox and superscriptBox are filled, in that order.
     */
    MathScriptLayout(MathLineContext layoutContext, final MathSuperscriptElement superscriptElement) {
        super(superscriptElement);
        this.layoutContext = layoutContext;
        this.superscriptElement = superscriptElement;

        baseBox =
                ((MathElementBase) this.superscriptElement.getBase()).acceptMeasureVisitor(layoutContext.getLayoutContext());
        this.addChild(baseBox);
        superscriptBox =
                ((MathElementBase) this.superscriptElement.getSuperscript())
                        .acceptMeasureVisitor(layoutContext.getLayoutContext());
        this.addChild(superscriptBox);
        markDirty();
    }

    /**
     * Subscript form: only baseBox and subscriptBox are filled.
     */
    MathScriptLayout(MathLineContext layoutContext, final MathSubscriptElement subscriptElement) {
        super(subscriptElement);
        this.layoutContext = layoutContext;
        this.subscriptElement = subscriptElement;

        baseBox =
                ((MathElementBase) this.subscriptElement.getBase()).acceptMeasureVisitor(layoutContext.getLayoutContext());
        this.addChild(baseBox);

        subscriptBox =
                ((MathElementBase) this.subscriptElement.getSubscript()).acceptMeasureVisitor(layoutContext
                        .getLayoutContext());
        this.addChild(subscriptBox);
        markDirty();
    }

    /**
     * Right sub-superscript form: the base, superscript and subscript boxes are filled, in that
     * order.
     */
    MathScriptLayout(MathLineContext layoutContext, final MathRightSubSuperscriptElement subSuperscriptElement) {
        super(subSuperscriptElement);
        this.layoutContext = layoutContext;
        this.subSuperscriptElement = subSuperscriptElement;

        baseBox =
                ((MathElementBase) subSuperscriptElement.getBase()).acceptMeasureVisitor(layoutContext
                        .getLayoutContext());
        this.addChild(baseBox);

        superscriptBox =
                ((MathElementBase) subSuperscriptElement.getSuperscript()).acceptMeasureVisitor(layoutContext
                        .getLayoutContext());
        this.addChild(superscriptBox);

        subscriptBox =
                ((MathElementBase) subSuperscriptElement.getSubscript()).acceptMeasureVisitor(layoutContext
                        .getLayoutContext());
        this.addChild(subscriptBox);
        markDirty();
    }

    /**
     * Left form: the scripts go into leftSuperscriptBox and leftSubscriptBox and are added before
     * the base, so the base is the last child. superscriptBox and subscriptBox stay null.
     */
    MathScriptLayout(MathLineContext layoutContext, final MathLeftSubSuperscriptElement leftSubSuperscriptElement) {
        super(leftSubSuperscriptElement);
        this.layoutContext = layoutContext;
        this.leftSubSuperscriptElement = leftSubSuperscriptElement;

        leftSuperscriptBox =
                ((MathElementBase) leftSubSuperscriptElement.getSuperscript()).acceptMeasureVisitor(layoutContext
                        .getLayoutContext());
        this.addChild(leftSuperscriptBox);

        leftSubscriptBox =
                ((MathElementBase) leftSubSuperscriptElement.getSubscript()).acceptMeasureVisitor(layoutContext
                        .getLayoutContext());
        this.addChild(leftSubscriptBox);

        baseBox =
                ((MathElementBase) leftSubSuperscriptElement.getBase()).acceptMeasureVisitor(layoutContext
                        .getLayoutContext());
        this.addChild(baseBox);
        markDirty();
    }

    @Override
    protected void onPrepare(PointF offset) {
        // baseBox is set by every constructor; the other boxes exist only for their own forms,
        // hence the null checks.
        baseBox.apply(offset);
        if (superscriptBox != null)
            superscriptBox.apply(offset);
        if (subscriptBox != null)
            subscriptBox.apply(offset);

        if (leftSuperscriptBox != null)
            leftSuperscriptBox.apply(offset);
        if (leftSubscriptBox != null)
            leftSubscriptBox.apply(offset);
    }

    @Override
    protected void onApplyFormatting(PointF offset) {
        new PointF(offset.getX(), offset.getY());

        float leftSupMinHeight = 0;
        float leftSupMinWidth = 0;

        float scriptX;
        // Without left scripts, the base is placed first at (0, 0) and scriptX is the base's X
        // plus the top offset. With left scripts, the scripts start at the top offset and the base
        // is placed after them by the block further down.
        if (leftSuperscriptBox == null) {
            setPosition(baseBox, leftSupMinWidth, leftSupMinHeight);
            scriptX = leftSupMinWidth + (baseBox.getX() + scriptMetrics.getTopOffset());
        } else
            scriptX = leftSupMinWidth + scriptMetrics.getTopOffset();

        if (superscriptBox != null || leftSuperscriptBox != null) {
            // Superscript Y is the share of the font height left over by the percentage from
            // flattenTree, minus the fraction gap. For example, font height 18, percentage 70 and
            // fraction gap 2 give 18 / 100 * 30 - 2 = 3.4.
            float scriptY =
                    leftSupMinHeight
                            - scriptMetrics.getFractionGap()
                            + scriptStyle.getFontHeight() / 100.0f
                            * (100 - flattenTree());
            // The two kinds never occur together, because each constructor fills only one side's
            // boxes.
            MathElementNode target = leftSuperscriptBox != null ? leftSuperscriptBox : superscriptBox;
            setPosition(target, scriptX, scriptY);
        }
        if (subscriptBox != null || leftSubscriptBox != null) {
            // Subscript Y uses the same share but adds the radical gap; with the numbers above and
            // a radical gap of 1, it is 5.4 + 1 = 6.4.
            float scriptY =
                    scriptMetrics.getRadicalGap()
                            + scriptStyle.getFontHeight() / 100.0f
                            * (100 - flattenTree());
            MathElementNode target = leftSubscriptBox != null ? leftSubscriptBox : subscriptBox;
            setPosition(target, scriptX, scriptY);
        }

        // The left scripts stand in a column at scriptX, so the base starts past the larger of the
        // two left boxes' X values plus another top offset, at Y 0. For example, scriptX 2, X
        // values 5 and 7, and top offset 2 give 2 + 7 + 2 = 11.
        if (leftSuperscriptBox != null) {
            if (leftSubscriptBox == null)
                throw new NullReferenceException("Subscript couldn't be empty.");

            float baseX =
                    scriptX
                            + (SystemMath.max(leftSuperscriptBox.getX(), leftSubscriptBox.getX())
                            + scriptMetrics.getTopOffset());

            setPosition(baseBox, baseX, 0.0f);
        }
    }

    @Override
    protected void onApplyLayout(PointF offset) {
        // The rectangle starts with a NaN position. The first child's bounds are copied into it,
        // and each later child is merged by a union of copies that is written back into bbox.
        FloatRectangle bbox = new FloatRectangle(Float.NaN, Float.NaN, 0.0f, 0.0f);
        for (final MathElementNode child : getChildArray()) {
            final FloatRectangle childBbox = child.getBounds();
            (bbox.isEmpty() ? childBbox : FloatRectangle.union(bbox.copy(), childBbox.copy())).copyTo(bbox);
        }
        // The union's height is stored with setY and its width with setX.
        setY(bbox.getHeight());
        setX(bbox.getWidth());
    }

    /**
     * Both values are written through setWidth and setHeight, and the box is then marked ready.
     */
    private void setPosition(MathElementNode box, float width, float height) {
        box.setWidth(width);
        box.setHeight(height);
        box.markReady();
    }

    private void markDirty() {
        this.scriptStyle = MathLineFormatter.getDefaultFormat().getEffectiveData();
        MathLineFormatter.getDefaultFormat();

        // A block or a fraction is drawn at the size of its first text (a fraction's format is only
        // for setting values), so that text stands for the base here.
        IMathElement base = this.isEffectivelyVisible().getBase();
        while (base instanceof MathFraction || base instanceof MathBlock && ((MathBlock) base).getCount() > 0)
            base = base instanceof MathFraction ? ((MathFraction) base).getNumerator() : ((MathBlock) base).get_Item(0);
        if (base != null) {
            IPortionFormat format = ((MathElementBase) base).getPortionFormat();

            // The base's own values over those set on its math portion, as its text takes them
            // (see MathTextPortion), read as effective values. A base without a format (an empty
            // block, a script) takes the math portion's.
            HyperlinkPortionFormat style = ((HyperlinkPortionFormat) layoutContext.getParagraph().getPortion().getPortionFormat()).deepCopy();
            if (format != null)
                style.copyNonDefaultTo(format);
            this.scriptStyle = style.getEffectiveData();
        }
        // Metrics are built from the chosen style's font height, so the gaps, offsets and
        // percentage all follow the base's size.
        scriptMetrics = new FontMetrics2(scriptStyle.getFontHeight());

        // Script height is that percentage of the base font height, rounded up; for example, 18 at
        // 70 gives 12.6, which rounds to 13.
        float fontHeight = (float) SystemMath.ceiling(scriptStyle.getFontHeight() / 100.0f * flattenTree());

        // Each existing script box must be a MathTextPortion or the cast throws
        // ClassCastException. All script boxes get the same height.
        if (superscriptBox != null) {
            MathTextPortion mathTextPortion = (MathTextPortion) superscriptBox;
            if (mathTextPortion != null)
                mathTextPortion.setFontHeight(fontHeight);
        }
        if (subscriptBox != null) {
            MathTextPortion mathTextPortion = (MathTextPortion) subscriptBox;
            if (mathTextPortion != null)
                mathTextPortion.setFontHeight(fontHeight);
        }

        if (leftSuperscriptBox != null) {
            MathTextPortion mathTextPortion = (MathTextPortion) leftSuperscriptBox;
            if (mathTextPortion != null)
                mathTextPortion.setFontHeight(fontHeight);
        }

        if (leftSubscriptBox != null) {
            MathTextPortion mathTextPortion = (MathTextPortion) leftSubscriptBox;
            if (mathTextPortion != null)
                mathTextPortion.setFontHeight(fontHeight);
        }
    }

    /**
     * Gives the percentage from the script metrics that scales script font height and vertical
     * offsets. It is usable only after markDirty has set scriptMetrics.
     */
    private int flattenTree() {
        return scriptMetrics.getCodePoint();
    }

    /**
     * Returns whichever of the four source fields its constructor set; each constructor sets
     * exactly one of them.
     */
    private BaseScript isEffectivelyVisible() {
        if (superscriptElement != null)
            return superscriptElement;
        if (subscriptElement != null)
            return subscriptElement;
        if (subSuperscriptElement != null)
            return subSuperscriptElement;
        if (leftSubSuperscriptElement != null)
            return leftSubSuperscriptElement;

        return null;
    }

    /**
     * Supplies the measuring context and the paragraph whose first portion format is the starting
     * style.
     */
    private final MathLineContext layoutContext;
    private MathSuperscriptElement superscriptElement;
    private MathSubscriptElement subscriptElement;
    private MathRightSubSuperscriptElement subSuperscriptElement;
    private MathLeftSubSuperscriptElement leftSubSuperscriptElement;

    // Base box
    private final MathElementNode baseBox;

    // Superscript Box
    private MathElementNode superscriptBox;

    // Subscript box
    private MathElementNode subscriptBox;

    // LeftSup box
    private MathElementNode leftSuperscriptBox;

    // LeftSub subscript box
    private MathElementNode leftSubscriptBox;

    private PortionFormatEffectiveData scriptStyle;

    private FontMetrics2 scriptMetrics;
}
