/*
 * Lays out SmartArt children one after another along a single axis. The axis is vertical or
 * horizontal, chosen by the option value read through getSpaceBefore. layout first resizes
 * rule-linked runs to share the free space, then measures the stacked extent and sets the
 * arrangement's explicit offsets and size. It then positions the children and shifts them so that
 * none has a negative coordinate. Last, it either fits text, rescales the children (returning
 * false in both cases), or records the bounding box and returns true. fitsWithin rescales an
 * already arranged tree to a target size, and getPosition derives an item's offset from its ratios
 * and a neighbour's size; attributes 61 and 15 are paired with width and height throughout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class StackLayoutEngine extends LayoutAlgorithm {

    /**
     * Scales every child from the arrangement's scaled size to the given size, by the smaller of the
     * two factors on both axes, so the children keep the proportions the layout gave them. Returns
     * whether either overall factor needed scaling. Connector children are scaled against their own
     * explicit width and height instead of the arrangement's.
     */
    @Override
    public boolean fitsWithin(LayoutNode arrangement, SizeF size) {
        // Example: scaled size 200x100 and target 100x80 give x 0.5 and y 0.8, so the uniform
        // factor is 0.5.
        double xScaleFactor = size.getWidth() / arrangement.getSmartArtNode().getScaledWidth();
        double yScaleFactor = size.getHeight() / arrangement.getSmartArtNode().getScaledHeight();
        double scaleFactor = SystemMath.min(xScaleFactor, yScaleFactor);

        Iterator iterator = arrangement.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode item = (LayoutNode) iterator.next();
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(item.getAlgorithm(), ConnectorLayout.class)) {
                    // An explicit size of zero leaves that axis at factor 1 rather than dividing
                    // by zero.
                    double scaleX = item.getSmartArtNode().getExplicitWidthOrDefault() != 0 ? (size.getWidth() / item.getSmartArtNode().getExplicitWidthOrDefault()) : 1;
                    double scaleY = item.getSmartArtNode().getExplicitHeightOrDefault() != 0 ? (size.getHeight() / item.getSmartArtNode().getExplicitHeightOrDefault()) : 1;
                    if (isScaleRequired(scaleX))
                        item.scale(scaleX, 61);
                    if (isScaleRequired(scaleY))
                        item.scale(scaleY, 15);
                } else {
                    // Non-connector children get the one uniform factor on both 61 and 15, so
                    // their aspect ratio is kept.
                    if (isScaleRequired(scaleFactor))
                        item.scale(scaleFactor, 61, 15);
                }
            }
        } finally {
            // Disposal runs only for iterators that implement IDisposable, and it runs even if
            // scaling throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Each level of the recursion gets its own copy of the target size.
        applyOffsets(arrangement, size.copy());
        // The result looks at the raw axis factors of the arrangement, not at the per-connector
        // factors.
        return isScaleRequired(xScaleFactor) || isScaleRequired(yScaleFactor);
    }

    private static void applyOffsets(LayoutNode arrangement, SizeF size) {
        // Only CurvedConnectorPath nodes receive the target size in 61 and 15; the recursion
        // reaches them at any depth.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(arrangement.getAlgorithm(), CurvedConnectorPath.class)) {
            arrangement.setValue(61, size.getWidth());
            arrangement.setValue(15, size.getHeight());
        }

        Iterator iterator = arrangement.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                applyOffsets((LayoutNode) iterator.next(), size.copy());
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public boolean layout(LayoutNode arrangement) {
        // Must run before measuring, because it rescales linked children and so changes the extent
        // computed next.
        distributeSpacing(arrangement);

        // The item extent treats the children as stacked on both axes, while the forward and
        // backward maxima give the extent across the stack.
        final SizeF itemExtent = computeItemExtent(arrangement).copy();
        final SizeF maxChildExtentForward = arrangement.getSmartArtNode().getMaxChildExtent(true).copy();
        final SizeF maxChildExtentBackward = arrangement.getSmartArtNode().getMaxChildExtent(false).copy();
        new SizeF();
        final SizeF boundingBox;

        // In a vertical stack, the width is the widest child and the height is the stacked total.
        // The explicit left is capped at the box width, and the explicit top is the stack height;
        // the horizontal branch mirrors this.
        if (isVertical()) {
            boundingBox = new SizeF(maxChildExtentForward.getWidth(), itemExtent.getHeight());
            arrangement.getSmartArtNode().setExplicitLeft(SystemMath.min(maxChildExtentBackward.getWidth(), boundingBox.getWidth()));
            arrangement.getSmartArtNode().setExplicitTop(boundingBox.getHeight());
        } else {
            boundingBox = new SizeF(itemExtent.getWidth(), maxChildExtentForward.getHeight());
            arrangement.getSmartArtNode().setExplicitLeft(boundingBox.getWidth());
            arrangement.getSmartArtNode().setExplicitTop(SystemMath.min(maxChildExtentBackward.getHeight(), boundingBox.getHeight()));
        }
        arrangement.getSmartArtNode().setWidth(boundingBox.getWidth());
        arrangement.getSmartArtNode().setHeight(boundingBox.getHeight());

        SizeF limits = computeLimits(arrangement).copy();
        // A zero box dimension yields factor 1. Example: limits 300 wide on a box 400 wide give
        // xScale 0.75; an unconstrained limit (infinity) gives an infinite factor.
        final double xScale = boundingBox.getWidth() == 0 ? 1 : (limits.getWidth() / boundingBox.getWidth());
        final double yScale = boundingBox.getHeight() == 0 ? 1 : (limits.getHeight() / boundingBox.getHeight());
        
        final ParagraphIndentSettings options = getOptions();
        // Alignment 1 scales uniformly by the smaller factor; otherwise only the factor along the
        // stacking axis is used. Example: horizontal with xScale 0.75 and yScale 0.5 gives 0.5
        // when uniform and 0.75 otherwise.
        final boolean scaleXY = options.getAlignment() == 1;
        double scaleFactor = scaleXY ? SystemMath.min(xScale, yScale) : (isVertical() ? yScale : xScale);

        // stackItems runs after placeNodes, so its moveTo calls come last.
        placeNodes(arrangement, options.getPrimaryOption(), options.getSecondaryOption());
        stackItems(arrangement);

        // The minima start at 0, so only negative coordinates cause a shift, and zero-size
        // children are ignored. Example: lefts -20 and 10 give minX -20, and translating by +20
        // moves them to 0 and 30.
        double minX = 0;
        double minY = 0;
        Iterator iterator = arrangement.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                final SmartArtNode smartArtNode = ((LayoutNode) iterator.next()).getSmartArtNode();
                if (smartArtNode.getWidth() > 0 || smartArtNode.getHeight() > 0) {
                    final double nodeMinX = smartArtNode.getLeft();
                    final double nodeMinY = smartArtNode.getTop();
                    if (nodeMinX < minX)
                        minX = nodeMinX;
                    if (nodeMinY < minY)
                        minY = nodeMinY;
                }
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The shift is applied to every child, including zero-size ones.
        if (minX != 0 || minY != 0) {
            Iterator iterator1 = arrangement.getChildren().iterator();
            try {
                while (iterator1.hasNext()) {
                    ((LayoutNode) iterator1.next()).getSmartArtNode().translate(-minX, -minY);
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator1, IDisposable.class)) {
                    ((IDisposable) iterator1).dispose();
                }
            }
        }

        boolean needFit = false;
        // Collects each linked shape once across all visible rules. The value for a shape is read
        // with the type of the first rule that links it, and the minimum of those values is kept.
        List<LayoutNode> descendentsWithText = new List<LayoutNode>();
        // Stays at Double.MAX_VALUE when no rule links any shape.
        double minimumScaleToConstrainedSize = Double.MAX_VALUE;
        if (arrangement.getRules() != null) {
            for (SmartArtNodeLayout n : arrangement.getRules().getVisibleItems()) {
                Iterator iterator1 = n.getLinkedShapes(arrangement).iterator();
                try {
                    while (iterator1.hasNext()) {
                        LayoutNode d = (LayoutNode) iterator1.next();
                        if (!descendentsWithText.containsItem(d)) {
                            descendentsWithText.addItem(d);
                            minimumScaleToConstrainedSize = SystemMath.min(minimumScaleToConstrainedSize, d.getValue(n.getType()));
                        }

                        // Text fitting is needed once any linked shape is inactive and has text.
                        needFit |= d.getSmartArtNode().isInactive() && d.getSmartArtNode().hasText();
                    }
                } finally {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator1, IDisposable.class)) {
                        ((IDisposable) iterator1).dispose();
                    }
                }
            }
        }

        // Text fitting takes priority over child scaling: when it applies, the method returns
        // false before any child is scaled.
        if (needFit && (isScaleRequired(xScale + .01) || isScaleRequired(yScale + .01))) {
            Iterator iterator1 = descendentsWithText.iterator();
            try {
                while (iterator1.hasNext()) {
                    // Every collected shape is fitted against the same shared minimum.
                    ShapeTextFitter.fitToHeight((LayoutNode) iterator1.next(), minimumScaleToConstrainedSize);
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator1, IDisposable.class)) {
                    ((IDisposable) iterator1).dispose();
                }
            }

            return false;
        }


        // A vertical stack always scales 15 and adds 61 only in uniform mode; a horizontal stack
        // does the reverse. Each child's own algorithm then gets the factor through applyScale.
        if (isScaleRequired(scaleFactor + .01)) {
            Iterator iterator1 = arrangement.getChildren().iterator();
            try {
                while (iterator1.hasNext()) {
                    LayoutNode i = (LayoutNode) iterator1.next();
                    if (isVertical()) {
                        if (scaleXY)
                            i.scale(scaleFactor, 61);
                        i.scale(scaleFactor, 15);
                    } else {
                        if (scaleXY)
                            i.scale(scaleFactor, 15);
                        i.scale(scaleFactor, 61);
                    }

                    i.getAlgorithm().applyScale(i, scaleFactor);
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator1, IDisposable.class)) {
                    ((IDisposable) iterator1).dispose();
                }
            }


            // The arrangement is invalidated, and false signals that its sizes changed.
            arrangement.invalidate();
            return false;
        }

        // Only arrangements with rules record the accepted bounding box into 61 and 15.
        if (arrangement.getRules() != null) {
            arrangement.setValue(61, boundingBox.getWidth());
            arrangement.setValue(15, boundingBox.getHeight());
        }


        return true;
    }

    /**
     * Compute limits based on arranged items
     */
    private SizeF computeLimits(LayoutNode items) {
        // A zero value means unconstrained and becomes infinity. A constraint can only raise the
        // limit, and a NaN constraint is ignored. Example: value 100 with constraint 120 gives
        // 120, while value 0 stays infinite.
        double x = items.getValue(61);
        double y = items.getValue(15);

        if (x == 0) x = Double.POSITIVE_INFINITY;
        if (y == 0) y = Double.POSITIVE_INFINITY;

        double constraintX = items.getConstraintValue(61);
        double constraintY = items.getConstraintValue(15);

        if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(constraintX) && constraintX > x)
            x = constraintX;

        if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(constraintY) && constraintY > y)
            y = constraintY;

        return new SizeF(x, y);
    }

    private void stackItems(LayoutNode n) {
        // Option values 1 and 3 reverse the order, so the last child is stacked first at offset 0.
        final int childAlignment = getOptions().getSpaceBefore();
        final boolean reverse = childAlignment == 1 || childAlignment == 3;

        int itemCount = n.getChildren().size();

        double prevLateralOffsetLogical = 0;
        double prevLateralOffsetFlat = 0;

        for (int index = reverse ? itemCount - 1 : 0; reverse ? index >= 0 : index < itemCount; index += reverse ? -1 : 1) {
            LayoutNode item = n.getChildren().get_Item(index);
            // Each call returns the item's extent along the stack, and that extent is added to the
            // running offset used for the next item.
            if (isVertical())
                prevLateralOffsetLogical += stackItemHorizontal(item,
                        prevLateralOffsetLogical, n.getSmartArtNode().getScaledWidth(),
                        getOptions().getSpaceAfter());
            else
                prevLateralOffsetFlat += stackItemVertical(item,
                        prevLateralOffsetFlat, n.getSmartArtNode().getScaledHeight(),
                        getOptions().getLineSpacing());

        }
    }

    /**
     * Alignment 2 centres the item across the stack, 3 puts it at the far edge, and any other
     * value puts it at 0. Example: parent 200 and item 50 give 75 for alignment 2 and 150 for
     * alignment 3.
     */
    private double stackItemHorizontal(LayoutNode item, double prevItemOffset, double parentItemWidth, int alignment) {
        double scaledWidth = 0;
        if (alignment == 2)
            scaledWidth = (parentItemWidth - item.getSmartArtNode().getScaledWidth()) / 2;
        else if (alignment == 3)
            scaledWidth = parentItemWidth - item.getSmartArtNode().getScaledWidth();

        item.getSmartArtNode().moveTo(new Vector2D(scaledWidth, prevItemOffset));

        return item.getSmartArtNode().getScaledHeight();
    }

    /**
     * Mirrors stackItemHorizontal with the axes swapped, returning the width as the advance.
     */
    private double stackItemVertical(LayoutNode item, double prevItemOffset, double parentItemHeight, int alignment) {
        double scaledHeight = 0;
        if (alignment == 2)
            scaledHeight = (parentItemHeight - item.getSmartArtNode().getScaledHeight()) / 2;
        else if (alignment == 3)
            scaledHeight = parentItemHeight - item.getSmartArtNode().getScaledHeight();

        item.getSmartArtNode().moveTo(new Vector2D(prevItemOffset, scaledHeight));

        return item.getSmartArtNode().getScaledWidth();
    }

    @Override
    public Vector2D getPosition(LayoutNode item) {
        // The neighbour whose size becomes the extra margin is the first later sibling with a
        // nonzero size. If there is none, it is the nearest earlier one, and failing both it is
        // the item itself.
        double extraMarginX = 0, extraMarginY = 0;
        double itemOffsetX = 0, itemOffsetY = 0;
        LayoutNode subsequentOffsetSibling = null;
        final LayoutNode parent = item.getParent();
        if (parent != null) {
            // getPosition is one-based, so subtracting 1 gives the index in the children list.
            final int localIndex = item.getPosition() - 1;
            for (int i = localIndex + 1; i < parent.getChildren().size(); ++i) {
                LayoutNode sibling = parent.getChildren().get_Item(i);
                if (sibling.getSmartArtNode().getWidth() != 0 || sibling.getSmartArtNode().getHeight() != 0) {
                    subsequentOffsetSibling = sibling;
                    break;
                }
            }

            if (subsequentOffsetSibling == null)
                for (int i = localIndex - 1; i >= 0; --i) {
                    LayoutNode sibling = parent.getChildren().get_Item(i);
                    if (sibling.getSmartArtNode().getWidth() != 0 || sibling.getSmartArtNode().getHeight() != 0) {
                        subsequentOffsetSibling = sibling;
                        break;
                    }
                }
        }

        if (subsequentOffsetSibling == null)
            subsequentOffsetSibling = item;

        extraMarginX = SystemMath.abs(subsequentOffsetSibling.getSmartArtNode().getWidth());
        extraMarginY = SystemMath.abs(subsequentOffsetSibling.getSmartArtNode().getHeight());

        Vector2D itemOffsetRatio = item.getItemOffsetRatio();
        double itemWidth = item.getSmartArtNode().getWidth();
        double itemHeight = item.getSmartArtNode().getHeight();
        Vector2D typeOffsetRatio = item.getTypeOffsetRatio();

        // Along the stacking axis, the item ratio scales the neighbour's size instead of the
        // item's. Example: vertical with type y 0, item y 0.5 and a neighbour 40 high gives y 20.
        if (isVertical()) {
            itemOffsetX = (typeOffsetRatio.getX() + itemOffsetRatio.getX()) * itemWidth;
            itemOffsetY = (typeOffsetRatio.getY()) * itemHeight + itemOffsetRatio.getY() * extraMarginY;
        } else {
            itemOffsetX = (typeOffsetRatio.getX()) * itemWidth + itemOffsetRatio.getX() * extraMarginX;
            itemOffsetY = (typeOffsetRatio.getY() + itemOffsetRatio.getY()) * itemHeight;
        }


        return new Vector2D(itemOffsetX, itemOffsetY);
    }

    /**
     * Each visible rule with index other than 1 whose type matches the stacking attribute resizes
     * its linked run so that the run fills the space the other children leave free.
     */
    private void distributeSpacing(LayoutNode item) {
        if (item.getRules() != null) {
            final int attribute = isVertical() ? 15 : 61;

            for (SmartArtNodeLayout n : item.getRules().getVisibleItems()) {
                if (n.getIndex() == 1)
                    continue;

                if (attribute != n.getType())
                    continue;


                SizeF limits = computeLimits(item).copy();

                List<LayoutNode> shapes = n.getLinkedShapes(item);
                if (shapes.size() > 0) {
                    double initialNodeWidth = 0, initialNodeHeight = 0;
                    double shapesWidth = 0, shapesHeight = 0;

                    // Positions are one-based, so firstIndex is the run's zero-based start and
                    // lastIndex its exclusive end. Example: linked positions 2 to 4 give children
                    // 1, 2 and 3.
                    int firstIndex = shapes.get_Item(0).getPosition() - 1;
                    int lastIndex = shapes.get_Item(shapes.size() - 1).getPosition();

                    // The list is refilled with every child in the range, including any unlinked
                    // ones between linked shapes.
                    shapes.clear();

                    for (int i = 0; i < firstIndex; ++i) {
                        LayoutNode node = item.getChildren().get_Item(i);

                        initialNodeWidth += node.getSmartArtNode().getScaledWidth();
                        initialNodeHeight += node.getSmartArtNode().getScaledHeight();
                    }

                    // Only the children before the run and the children after it count
                    // as occupied space.
                    for (int i = lastIndex; i < item.getChildren().size(); ++i) {
                        LayoutNode i1 = item.getChildren().get_Item(i);
                        initialNodeWidth += i1.getSmartArtNode().getScaledWidth();
                        initialNodeHeight += i1.getSmartArtNode().getScaledHeight();
                    }

                    for (int i = firstIndex; i < lastIndex; ++i) {
                        LayoutNode node = item.getChildren().get_Item(i);

                        shapes.addItem(node);
                        shapesWidth += node.getSmartArtNode().getScaledWidth();
                        shapesHeight += node.getSmartArtNode().getScaledHeight();
                    }

                    Iterator iterator = shapes.iterator();
                    try {
                        while (iterator.hasNext()) {
                            LayoutNode node = (LayoutNode) iterator.next();
                            // Example: a limit of 500, other children totalling 200 and a run of
                            // 150 give a ratio of 2 along the stacking axis.
                            double freeSpaceX = limits.getWidth() - initialNodeWidth;
                            double freeSpaceY = limits.getHeight() - initialNodeHeight;

                            double sizeRatio = isVertical() ? (freeSpaceY / shapesHeight) : (freeSpaceX / shapesWidth);
                            if (isScaleRequired(sizeRatio)) {
                                node.scale(sizeRatio, attribute);
                                // Each scaled node is invalidated and laid out again straight
                                // away.
                                node.invalidate();
                                node.refreshLayout();
                            }
                        }
                    } finally {
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }
            }
        }
    }

    /**
     * pos1 accumulates heights and pos2 accumulates widths, and only children with a nonzero
     * length extend the span. Example: widths 30, 0 and 50 give spans from 0 to 80, so the result
     * is 80 wide.
     */
    private static SizeF computeItemExtent(LayoutNode arrangement) {
        double pos1 = 0, pos2 = 0;
        double min1 = Double.MAX_VALUE, min2 = Double.MAX_VALUE;
        double max1 = -Double.MAX_VALUE, max2 = -Double.MAX_VALUE;

        Iterator iterator = arrangement.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode item = (LayoutNode) iterator.next();
                final double len1 = item.getSmartArtNode().getScaledWidth();
                final double len2 = item.getSmartArtNode().getScaledHeight();

                if (len2 > 0) {
                    min1 = SystemMath.min(min1, pos1);
                    max1 = SystemMath.max(max1, pos1 + len2);
                }

                pos1 += len2;

                if (len1 > 0) {
                    min2 = SystemMath.min(min2, pos2);
                    max2 = SystemMath.max(max2, pos2 + len1);
                }

                pos2 += len1;
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // With no child of nonzero length on an axis, that axis measures 0.
        if (min1 == Double.MAX_VALUE || max1 == -Double.MAX_VALUE)
            min1 = max1 = 0;
        if (min2 == Double.MAX_VALUE || max2 == -Double.MAX_VALUE)
            min2 = max2 = 0;

        return new SizeF(SystemMath.abs(max2 - min2), SystemMath.abs(max1 - min1));
    }

    private ParagraphIndentSettings getOptions() {
        // The cast throws if the parameters are of any other type.
        return (ParagraphIndentSettings) getParameters();
    }

    private boolean isVertical() {
        // Option values 1 and 4 select vertical stacking; every other value is horizontal.
        return getOptions().getSpaceBefore() == 1 || getOptions().getSpaceBefore() == 4;
    }
}
