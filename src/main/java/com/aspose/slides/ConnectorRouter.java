/*
 * Places up to three children of a layout node from the anchor and alignment held in
 * LabelPositionSettings. The first child goes at the origin, and computeConnectorOffset gives the
 * second and third offsets from it. Those offsets fall back to computeConnectorAdjustment when the
 * second label's connector has nonzero adjustments. layout then shifts all placed children so the
 * smallest counted x and y become zero, and refreshes the node's bounds. Only children that pass
 * hasConnector produce nonzero offsets. The parameters must be a LabelPositionSettings, because
 * getLayoutSettings casts them.
 */
package com.aspose.slides;

class ConnectorRouter extends LayoutAlgorithm
{
    @Override
    public boolean acceptsType(int nodeType)
    {
        // Accepts the same two codes that layout reads as its spacing and indent values.
        return nodeType == 30 || nodeType == 0;
    }

    @Override
    public boolean layout(LayoutNode node)
    {
        double spacing = node.getValue(30);
        double indent = node.getValue(0);

        // With no children nothing is moved, but the bounds are still updated and true is
        // returned.
        LayoutNode firstLabel = (node.getChildren().size() > 0) ? node.getChildren().get_Item(0) : null;

        if (firstLabel != null)
        {
            LayoutNode secondLabel = (node.getChildren().size() > 1) ? node.getChildren().get_Item(1) : null;
            LayoutNode thirdLabel = (node.getChildren().size() > 2) ? node.getChildren().get_Item(2) : null;

            Vector2D pt0 = new Vector2D();
            // The second child's offset goes through the alignment rules (isOut false). The third
            // uses the connector adjustment on the cross axis instead (isOut true).
            Vector2D pt1 = computeConnectorOffset(firstLabel, secondLabel, spacing, indent, false).copy();
            Vector2D pt2 = computeConnectorOffset(firstLabel, thirdLabel, spacing, indent, true).copy();

            // dx and dy track the smallest coordinate among the counted points. The origin is
            // always included, so both end at zero or below, and subtracting them moves everything
            // to non-negative positions. Example: pt1 = (-50, 20) gives dx = -50 and dy = 0, so
            // the first child moves to (50, 0) and the second to (0, 20).
            double dx = Double.MAX_VALUE;
            double dy = Double.MAX_VALUE;

            if (secondLabel != null && hasConnector(secondLabel))
            {
                if (dx > pt1.getX()) dx = pt1.getX();
                if (dy > pt1.getY()) dy = pt1.getY();
            }

            if (thirdLabel != null && hasConnector(thirdLabel))
            {
                // With both children present, the second is pushed further along the anchor
                // direction by the third's height or width plus spacing, so the two do not share
                // the slot next to the first.
                if (secondLabel != null)
                {
                    switch (getLayoutSettings().getAnchor())
                    {
                        case 1:
                            pt1 = new Vector2D(pt1.getX(), pt1.getY() + thirdLabel.getSmartArtNode().getHeight() + spacing);
                            break;
                        case 2:
                            pt1 = new Vector2D(pt1.getX(), pt1.getY() - thirdLabel.getSmartArtNode().getHeight() - spacing);
                            break;
                        case 3:
                            pt1 = new Vector2D(pt1.getX() + spacing + thirdLabel.getSmartArtNode().getWidth(), pt1.getY());
                            break;
                        case 4:
                            pt1 = new Vector2D(pt1.getX() - spacing - thirdLabel.getSmartArtNode().getWidth(), pt1.getY());
                            break;
                    }
                    if (dx > pt1.getX()) dx = pt1.getX();
                    if (dy > pt1.getY()) dy = pt1.getY();
                }

                if (dx > pt2.getX()) dx = pt2.getX();
                if (dy > pt2.getY()) dy = pt2.getY();
            }

            // The first child's origin is always counted, so a lone first child stays at (0, 0).
            if (dx > pt0.getX()) dx = pt0.getX();
            if (dy > pt0.getY()) dy = pt0.getY();

            firstLabel.getSmartArtNode().moveTo(new Vector2D(pt0.getX() - dx, pt0.getY() - dy));

            if (secondLabel != null)
                secondLabel.getSmartArtNode().moveTo(new Vector2D(pt1.getX() - dx, pt1.getY() - dy));

            if (thirdLabel != null)
                thirdLabel.getSmartArtNode().moveTo(new Vector2D(pt2.getX() - dx, pt2.getY() - dy));
        }

        // Runs after all moves so the node's bounds cover the children's new positions.
        node.getSmartArtNode().updateBounds();
        return true;

    }

    /**
     * Returns (0, 0) when either label is missing or fails hasConnector. Otherwise the anchor sets
     * the main-axis step. Anchor 1 steps down by label1's height plus spacing (height 40, spacing
     * 10 gives dy = 50). Anchor 2 steps up by label2's height plus spacing. Anchor 3 steps right
     * by label1's width plus spacing, and anchor 4 steps left by label2's width plus spacing.
     */
    private Vector2D computeConnectorOffset(LayoutNode label1, LayoutNode label2, double spacing, double indent, boolean isOut)
    {
        double dx = 0, dy = 0;

        if (label1 == null || label2 == null || !hasConnector(label1) || !hasConnector(label2))
        {
            return new Vector2D(dx, dy);
        }

        // Anchors 1 and 2, the 't' and 'b' settings, count as horizontal here, so their cross-axis
        // value is dx.
        boolean isHorizontal = (getLayoutSettings().getAnchor() == 1
            || getLayoutSettings().getAnchor() == 2);

        switch (getLayoutSettings().getAnchor())
        {
        case 1:
            dy = label1.getSmartArtNode().getHeight() + spacing;
            break;
        case 2:
            dy = -label2.getSmartArtNode().getHeight() - spacing;
            break;
        case 3:
            dx = label1.getSmartArtNode().getWidth() + spacing;
            break;
        case 4:
            dx = -label2.getSmartArtNode().getWidth() - spacing;
            break;
        }

        // For the outer label only the cross-axis value is replaced. It takes the connector
        // adjustment, which is zero when there is none.
        if (isOut)
        {
            Vector2D offset = computeConnectorAdjustment(label1, label2).copy();
            if (isHorizontal) dx = offset.getX();
            else dy = offset.getY();
        }
        else
        {
            // Alignment codes come from LabelPositionSettings: 0 T, 1 B, 2 L, 3 R, 4 CtrCh, 5
            // CtrDes. Cases 0 and 1 always write dy and cases 2 and 3 always write dx, whatever
            // the anchor, replacing the anchor step when they share its axis.
            switch (getLayoutSettings().getAlignment())
            {
            case 0:
                dy = label1.getSmartArtNode().getHeight() * indent;
                break;
            case 1:
                // Heights 40 and 20 with indent 0.1: 40 - (20 + 4) = 16.
                dy = label1.getSmartArtNode().getHeight() - (label2.getSmartArtNode().getHeight() + label1.getSmartArtNode().getHeight() * indent);
                break;
            case 2:
                dx = label1.getSmartArtNode().getWidth() * indent;
                break;
            case 3:
                // Widths 100 and 60 with indent 0.1: -(60 - 100) - 10 = 30.
                dx = -(label2.getSmartArtNode().getWidth() - label1.getSmartArtNode().getWidth()) -
                    label1.getSmartArtNode().getWidth() * indent;
                break;
            case 4:
                {
                    Vector2D offset = computeConnectorAdjustment(label1, label2).copy();
                    // A nonzero adjustment wins. Otherwise label2's bounds are centred on label1,
                    // and the left/top minus bounds term corrects for bounds that do not start at
                    // the node's own edge.
                    if (offset.getLength() > 0)
                    {
                        if (isHorizontal) dx = offset.getX();
                        else dy = offset.getY();
                    }
                    else
                    {
                        DoubleRectangle bounds =
                            label2.getSmartArtNode().getBounds().copy();
                        if (isHorizontal)
                        {
                            dx = label2.getSmartArtNode().getLeft() - bounds.getX() +
                                 (label1.getSmartArtNode().getWidth() - bounds.getWidth()) / 2;
                        }
                        else
                        {
                            dy = label2.getSmartArtNode().getTop() - bounds.getY() +
                                 (label1.getSmartArtNode().getHeight() - bounds.getHeight()) / 2;
                        }
                    }

                    break;
                }
            case 5:
                {
                    Vector2D offset = computeConnectorAdjustment(label1, label2).copy();
                    if (offset.getLength() > 0)
                    {
                        if (isHorizontal) dx = offset.getX();
                        else dy = offset.getY();
                    }
                    else
                    {
                        if (isHorizontal)
                        {
                            // Centres by node size alone: widths 100 and 60 give 20.
                            dx = (label1.getSmartArtNode().getWidth() - label2.getSmartArtNode().getWidth()) / 2;
                        }
                        else
                        {
                            dy = (label1.getSmartArtNode().getHeight() - label2.getSmartArtNode().getHeight()) / 2;
                        }
                    }

                    break;
                }
            }
        }

        return new Vector2D(dx, dy);
    }

    /**
     * Only when label2's algorithm is a ConnectorLayout with a nonzero adjustment 4 or 5 is the
     * offset taken from label1's centre minus the adjusted start. Width 100, height 40 and
     * adjustments (30, 10) give (20, 10). Otherwise it returns a zero vector, which callers test
     * with getLength() > 0.
     */
    private static Vector2D computeConnectorAdjustment(LayoutNode label1, LayoutNode label2)
    {
        ConnectorLayout cnn = com.aspose.slides.internal.xmlnames.TypeCasts.cast(label2.getAlgorithm(),
            ConnectorLayout.class);
        double adjStartX = label2.getSmartArtNode().getAdjustment(4);
        double adjStartY = label2.getSmartArtNode().getAdjustment(5);
        if (cnn != null && (adjStartX != 0 || adjStartY != 0))
        {
            return new Vector2D(label1.getSmartArtNode().getWidth() / 2 - adjStartX,
                                label1.getSmartArtNode().getHeight() / 2 - adjStartY);
        }

        return new Vector2D();
    }

    /**
     * A label counts as connected when it has a shape or any child.
     */
    protected static boolean hasConnector(LayoutNode label)
    {
        if (label.hasShape()) return true;

        // Does the label have children?
        if (label.getChildren().size() > 0) return true;

        return false;
    }

    /**
     * Ordinary Java cast: parameters of any other type throw a ClassCastException here.
     */
    private LabelPositionSettings getLayoutSettings()
    {
        return (LabelPositionSettings)getParameters();
    }
}
