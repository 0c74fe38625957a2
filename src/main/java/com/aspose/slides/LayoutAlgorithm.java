package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.ms.System.SystemMath;

/**
 * The algorithm (alg) element of a layout node: it sizes and places the shapes of the layout nodes
 * it is found for, which it keeps in getNodes. Each algorithm type overrides the hooks it needs;
 * the defaults place nothing.
 * <p>
 * Algorithm type codes, in the order of the layout schema: 1 composite, 2 conn, 3 cycle,
 * 4 hierChild, 5 hierRoot, 6 pyra, 7 lin, 8 sp, 9 tx, 10 snake.
 */
class LayoutAlgorithm extends LayoutNode2
{
    // Two scale factors closer than this count as equal.
    private static final double SCALE_TOLERANCE = 0.001;

    private final List<LayoutNode> nodes = new List<LayoutNode>();
    private LayoutAlgorithmParameters parameters;

    /**
     * The algorithm of the type the element names, with its parameters read. Types that have no
     * layout of their own here (hierChild, sp) get the base algorithm, which keeps the sizes the
     * constraints give and places nothing.
     */
    public static LayoutAlgorithm fromElement(AlgorithmElementData data)
    {
        LayoutAlgorithm algorithm;
        LayoutAlgorithmParameters parameters = null;
        switch (data.getType())
        {
            case 1:
                algorithm = new CurvedConnectorPath();
                break;
            case 2:
                algorithm = new ConnectorLayout();
                parameters = new ConnectorGeometryProps(data);
                break;
            case 3:
                algorithm = new ShapeArcLayout();
                parameters = new PathAttributes(data);
                break;
            case 4:
                algorithm = new LayoutAlgorithm();
                parameters = new TextFrameSettings(data);
                break;
            case 5:
                algorithm = new ConnectorRouter();
                parameters = new LabelPositionSettings(data);
                break;
            case 6:
                algorithm = new TreeLayout();
                parameters = new LayoutParams(data);
                break;
            case 7:
                algorithm = new StackLayoutEngine();
                parameters = new ParagraphIndentSettings(data);
                break;
            case 9:
                algorithm = new ShapeTextFitter();
                parameters = new TextBodyProperties(data);
                break;
            case 10:
                algorithm = new SmartArtLayout();
                parameters = new ShapeAdjustmentProps(data);
                break;
            default:
                algorithm = new LayoutAlgorithm();
                break;
        }
        algorithm.parameters = parameters;
        return algorithm;
    }

    /**
     * The layout nodes the algorithm was found for, in the order they were built.
     */
    public final List<LayoutNode> getNodes()
    {
        return nodes;
    }

    /**
     * The parameters read from the alg element, or null for types without parameters.
     */
    protected final LayoutAlgorithmParameters getParameters()
    {
        return parameters;
    }

    /**
     * The name of the layout node the algorithm belongs to.
     */
    @Override
    public String getKindName()
    {
        LayoutGroup group = findAncestor(LayoutGroup.class);
        return group != null ? group.getKindName() : super.getKindName();
    }

    /**
     * Whether the algorithm places shapes of its own (a sibling transition that is placed can be
     * hidden as the last transition).
     */
    public boolean isPlaced()
    {
        return false;
    }

    /**
     * Whether the shapes are two-dimensional; transition style labels end in 2D or 1D by this.
     */
    public boolean isTwoDimensional()
    {
        return false;
    }

    /**
     * Whether the algorithm reads the constraint type from its own node, so that scaling the node
     * scales that value too.
     */
    public boolean acceptsType(int type)
    {
        return false;
    }

    /**
     * Lays the node out. Returns true when the layout is complete, false when it changed sizes and
     * wants another pass. By default the node takes the width (61) and height (15) its constraints
     * give and places nothing.
     */
    public boolean layout(LayoutNode node)
    {
        node.getSmartArtNode().setWidth(node.getValue(61));
        node.getSmartArtNode().setHeight(node.getValue(15));
        return true;
    }

    /**
     * Adjusts the node's values to its constraints before it is laid out. Returns true when no
     * value had to change.
     */
    public boolean fitConstraints(LayoutNode node)
    {
        return true;
    }

    /**
     * Runs once all nodes are placed, for work that needs the final positions of other shapes.
     */
    public void postLayout(LayoutNode node)
    {
    }

    /**
     * The offset a child node is shifted by once the layout is fitted. None by default.
     */
    public Vector2D getPosition(LayoutNode node)
    {
        return new Vector2D();
    }

    /**
     * Scales the values of the node that the algorithm reads by the factor.
     */
    public void applyScale(LayoutNode node, double factor)
    {
        for (int type : node.getValueTypes())
        {
            if (acceptsType(type))
            {
                node.scale(factor, type);
            }
        }
    }

    /**
     * Fits the node into the size. Returns true when the node had to be scaled for it.
     */
    public boolean fitsWithin(LayoutNode node, SizeF size)
    {
        SmartArtNode shape = node.getSmartArtNode();
        double xScale = shape.getScaledWidth() == 0 ? 1 : size.getWidth() / shape.getScaledWidth();
        double yScale = shape.getScaledHeight() == 0 ? 1 : size.getHeight() / shape.getScaledHeight();
        double factor = SystemMath.min(xScale, yScale);
        if (factor < 1 && isScaleRequired(factor))
        {
            for (LayoutNode child : node.getChildren())
            {
                child.scale(factor, 61);
                child.scale(factor, 15);
            }
            return true;
        }
        return false;
    }

    /**
     * Starts a new layout of all nodes of the algorithm: clears what it keeps between layout
     * passes and prepares its nodes' shapes.
     */
    protected void reset()
    {
    }

    /**
     * Gives the node the connector and transition state the algorithm needs before it is placed.
     */
    protected final void prepareNode(LayoutNode node)
    {
        node.getSmartArtNode().resetPosition();
        node.getSmartArtNode().setRotationAngle(0);
    }

    /**
     * Aligns the children of the node as one block inside the node's width (61) and height (15):
     * horizontal 1 left, 2 centre, 3 right; vertical 1 top, 2 middle, 3 bottom; any other code
     * leaves that axis as it is.
     */
    protected final void placeNodes(LayoutNode node, int horizontal, int vertical)
    {
        if (node.getChildren().size() == 0)
        {
            return;
        }
        double left = Double.MAX_VALUE;
        double top = Double.MAX_VALUE;
        double right = -Double.MAX_VALUE;
        double bottom = -Double.MAX_VALUE;
        for (LayoutNode child : node.getChildren())
        {
            SmartArtNode shape = child.getSmartArtNode();
            Vector2D offset = shape.getOffset();
            left = SystemMath.min(left, offset.getX());
            top = SystemMath.min(top, offset.getY());
            right = SystemMath.max(right, offset.getX() + shape.getScaledWidth());
            bottom = SystemMath.max(bottom, offset.getY() + shape.getScaledHeight());
        }
        double dx = alignmentShift(horizontal, left, right - left, node.getValue(61));
        double dy = alignmentShift(vertical, top, bottom - top, node.getValue(15));
        if (dx != 0 || dy != 0)
        {
            for (LayoutNode child : node.getChildren())
            {
                child.getSmartArtNode().translate(dx, dy);
            }
        }
    }

    private static double alignmentShift(int alignment, double start, double extent, double space)
    {
        switch (alignment)
        {
            case 1:
                return -start;
            case 2:
                return (space - extent) / 2 - start;
            case 3:
                return space - extent - start;
            default:
                return 0;
        }
    }

    /**
     * Whether a node takes part in fitting: it is not hidden by text fitting.
     */
    protected static boolean isEligible(LayoutNode node)
    {
        return !node.getSmartArtNode().isHidden();
    }

    /**
     * Whether a scale factor differs from 1 by more than the tolerance.
     */
    protected static boolean isScaleRequired(double factor)
    {
        return SystemMath.abs(factor - 1) > SCALE_TOLERANCE;
    }

    /**
     * Whether a size fits into a limit, within the tolerance.
     */
    protected static boolean fitsWithin(double size, double limit)
    {
        return size <= limit + SCALE_TOLERANCE;
    }
}
