package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Lays out the children of a MathBlock in one row, one after another, and sizes the group to the
 * union of their bounds.
 */
class MathGroupLayout extends MathElementNode {
    private final MathLineContext layoutContext;
    private final MathBlock mathBlock;

    MathGroupLayout(MathLineContext layoutContext, MathBlock mathBlock) {
        super(mathBlock);
        this.layoutContext = layoutContext;
        this.mathBlock = mathBlock;

        // Each element is measured once, here, in block order; the iterator is disposed even if
        // measuring throws.
        Iterator<IMathElement> it = mathBlock.iterator();
        try {
            while (it.hasNext())
                addChild(((MathElementBase) it.next()).acceptMeasureVisitor(layoutContext.getLayoutContext()));
        } finally {
            if (TypeCasts.isDisposableIterator(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }

    /**
     * A row of the given parts of an element that has no layout of its own (its base, arguments,
     * limits), measured one after another as the children of a block are.
     */
    MathGroupLayout(MathLineContext layoutContext, IMathElement related, java.util.List<IMathElement> parts) {
        super(related);
        this.layoutContext = layoutContext;
        this.mathBlock = null;
        for (IMathElement part : parts)
            if (part != null)
                addChild(((MathElementBase) part).acceptMeasureVisitor(layoutContext.getLayoutContext()));
    }

    @Override
    protected void onPrepare(PointF parentMaxSize) {
        for (MathElementNode child : getChildArray()) child.apply(parentMaxSize);
    }

    @Override
    protected void onApplyFormatting(PointF parentCenter) {
        PointF localCenter = new PointF(parentCenter.getX(), parentCenter.getY());
        float currentWidth = 0;
        float maxHeight = 0;

        for (int i = 0; i < getChildArray().length; i++) {
            MathElementNode child = getChildArray()[i];

            // character spacing before the portion
            MathTextPortion portion = TypeCasts.cast((Object) child, MathTextPortion.class);
            // A portion starting with a word character gets 0.22 times its flattenTree() value as
            // leading space; a value of 10 adds 2.2.
            if (portion != null && portion.startsWithWordChar())
                currentWidth += (portion.flattenTree() * (0.22f));

            ElementMetrics metrics = createChildMetrics(child, localCenter);
            child.setWidth(currentWidth + metrics.getOffsetX());
            child.setHeight(metrics.getOffsetY());
            child.markReady();

            // Each child's X advances the running width, so the next child starts where this one
            // ends.
            localCenter = new PointF(localCenter.getX() - child.getX(), localCenter.getY());
            currentWidth += child.getX();
            maxHeight = SystemMath.max(maxHeight, child.getY());

            // character spacing after every portion but the last
            if (portion != null)
                if (i < getChildArray().length - 1)
                    if (portion.endsWithWordChar())
                        currentWidth += (portion.flattenTree() * (0.22f));
        }

        // Children are moved so that their measure center lands on alignTo; with center 4 and
        // maxHeight 10, alignTo is 9, so a child centered at 3 moves down 6.
        float alignTo = getCenter().getY() + maxHeight / 2;
        for (MathElementNode child : getChildArray())
            child.setHeight(child.getHeight() + (alignTo - child.getCenter().getY()));
    }

    @Override
    protected void onApplyLayout(PointF parentSize) {
        // With zero width and height, the first child's bounds replace this placeholder instead of
        // being unioned with it. It starts at the group's own origin, so an empty group is 0 wide.
        FloatRectangle layoutBounds = new FloatRectangle(
                getAbsoluteX(),
                Float.NaN,
                0f,
                0f
        );
        for (MathElementNode child : getChildArray()) {
            (layoutBounds.isEmpty() ? child.getBounds() : FloatRectangle.union(layoutBounds.copy(), child.getBounds().copy()))
                    .copyTo(layoutBounds);
        }

        // Y takes the height of the combined bounds; X reaches from the group's own origin to their
        // right, so it holds the spacing put before the first child.
        setY(layoutBounds.getHeight());
        setX(layoutBounds.getRight() - getAbsoluteX());
    }

    private ElementMetrics createChildMetrics(MathElementNode child, PointF localOffset) {
        return new ElementMetrics(child.getX(), child.getY(), 0, 0);
    }

}
