/*
 * Holds the position, size, rotation and layout flags of one diagram layout node, and keeps the
 * matching SmartArtShape's transform and text box in step with them. applyLayout must run first:
 * it creates the shape from a LineStyleInfo and sets its geometry, adjustments and rotation; until
 * then updateShape and copyFormattingFrom do nothing. Position changes spread through the
 * LayoutNode tree under point. Position and size changes end in updateShape, which writes the
 * rotated bounding box, any custom flips and, for shapes with text and a non-zero zOrder, a text
 * transform placed by computeLabelBounds. The angle kept in labelHeight, the zOrder label mode and
 * the dirty flag are shared between these steps, while static helpers gather bounding boxes over
 * the tree and compareOrder sorts nodes by geometry type and depth.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.odf.AdjElementData;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.odf.Transform2D;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Nodes form two trees at once. One is the LayoutNode tree reached through point, which the
 * position setters, translate, markDirty and the bounds helpers walk. The other is the children
 * and parent links built by addChild, which hasChild, translateChildren and reset use.
 */
class SmartArtNode implements Comparable
{
    /**
     * Set once by the constructor and read without null checks everywhere except LineOverrides, so
     * it must not be null.
     */
    private LayoutNode point;

    /**
     * Null until applyLayout creates it. While it is null, updateShape and copyFormattingFrom
     * return at once, but updateShapeGeometry and computeLabelBounds dereference it.
     */
    private SmartArtShape shape;

    /**
     * Absolute position: getOffset subtracts the parent's values to get a relative one, and
     * getBoundingBox scales the size but never this position.
     */
    private double left;
    private double top;
    private double width;
    private double height;

    // NaN means not set
    private double explicitWidth = Double.NaN;

    // NaN means not set
    private double explicitHeight = Double.NaN;

    // NaN means not set
    private double explicitLeft = Double.NaN;

    // NaN means not set
    private double explicitTop = Double.NaN;

    /**
     * Taken from LineStyleInfo.getDashType in applyLayout; compareOrder adds it to depth to order
     * nodes.
     */
    private int geometryType;

    private int depth;

    /**
     * Kept in [0, 360) by applyLayout; rotateBounds refits boxes by this angle, and
     * setRotationAngle does not change it.
     */
    private double rotation;

    private boolean flipHorizontal;

    private boolean flipVertical;

    /**
     * Apart from ordering, it selects the label mode: updateShapeGeometry loads it from the text
     * fitter's alignment mode, updateShape skips label placement while it is 0, and
     * computeLabelBounds uses a different angle rule when it is 2.
     */
    private int zOrder;

    /**
     * Label box size written by updateShape; 0 means none yet, and getLayoutWidth and
     * getLayoutHeight then fall back to the scaled size.
     */
    private double layoutWidth;

    private double layoutHeight;

    /**
     * NaN until updateMeasured snapshots the layout size; while NaN, the measured getters return
     * the live layout size.
     */
    private double measuredWidth = Double.NaN;

    private double measuredHeight = Double.NaN;

    private double scale = Double.NaN;

    private double computedWidth = Double.NaN;

    private double computedHeight = Double.NaN;

    /**
     * Set for a whole subtree by markDirty; it makes updateShape place the label from width,
     * height and text anchoring instead of from the scaled transform bounds.
     */
    private boolean dirty = false;

    private boolean hidden = false;

    private boolean locked = false;

    /**
     * Holds an angle, not a height: applyRotationToShape and updateShapeGeometry store one here,
     * and computeLabelBounds reads it modulo 360 to choose the label angle.
     */
    private double labelHeight;

    /**
     * Logical children linked by addChild, kept apart from the LayoutNode children of point.
     */
    private List<SmartArtNode> children;

    private byte rank;

    private byte level;

    /**
     * Per-node values keyed by index and read through getAdjustment; separate from the shape's own
     * adjustments that applyLayout fills.
     */
    private Dictionary<Integer, Double> adjustments;

    private SmartArtNode parent;

    public final LayoutNode getPoint()
    {
        return point;
    }

    public final SmartArtShape getShape()
    {
        return shape;
    }

    public final double getRotation()
    {
        return rotation;
    }

    public final double getLeft()
    {
        return left;
    }
    /**
     * Gives every descendant in the LayoutNode tree this same absolute left rather than a shifted
     * one, refreshing each shape on the way; translate is the method that moves a subtree by a
     * delta.
     */
    public final void setLeft(double value)
    {
        left = value;
        final Iterator<LayoutNode> childIterator = point.getChildren().iterator();
        try
        {
            while (childIterator.hasNext())
            {
                LayoutNode child = childIterator.next();
                child.getSmartArtNode().setLeft(value);
            }
        }
        finally
        {
            // Disposes the iterator when its type needs it; every iterator loop in this class ends
            // with the same step.
            if (TypeCasts.isDisposableIterator(childIterator, IDisposable.class))
            {
                ((IDisposable)childIterator).dispose();
            }
        }
        updateShape();
    }

    public final double getTop()
    {
        return top;
    }
    /**
     * Vertical counterpart of setLeft: the whole subtree takes this exact top, not an offset.
     */
    public final void setTop(double value)
    {
        top = value;
        final Iterator<LayoutNode> childIterator = point.getChildren().iterator();
        try
        {
            while (childIterator.hasNext())
            {
                LayoutNode child = childIterator.next();
                child.getSmartArtNode().setTop(value);
            }
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(childIterator, IDisposable.class))
            {
                ((IDisposable)childIterator).dispose();
            }
        }
        updateShape();
    }

    // Position relative to the parent node, or absolute for the root.
    public final Vector2D getOffset()
    {
        {
            LayoutNode parentPoint = getPoint().getParent();
            if (parentPoint != null)
            {
                return new Vector2D(left - parentPoint.getSmartArtNode().left, top - parentPoint.getSmartArtNode().top);
            }
        }
        return new Vector2D(left, top);
    }

    /**
     * Moves the whole subtree so that getOffset afterwards returns position: an offset of (10, 5)
     * and a target of (30, 5) translate by (20, 0).
     */
    public final void moveTo(Vector2D position)
    {
        Vector2D current = getOffset().copy();
        translate(position.getX() - current.getX(), position.getY() - current.getY());
    }

    /**
     * Example: width 120 with an X scale factor of 0.5 gives 60.
     */
    public final double getScaledWidth()
    {
        return getWidth() * getPoint().getScaleFactors().getX();
    }

    public final double getWidth()
    {
        return width;
    }
    public final void setWidth(double value)
    {
        width = value;
        getLayoutWidth();
        getLayoutHeight();
        updateShape();
    }

    /**
     * The root reports the diagram's width. Other nodes take the larger of width and explicit
     * width, so width 50 and explicit width 80 give 80; a NaN explicit width leaves width as is.
     */
    public final double getEffectiveWidth()
    {
        if (point.getParent() == null)
        {
            return point.getDiagram().getSize().getWidth();
        }
        return (com.aspose.slides.ms.System.DoubleHelper.isNaN(explicitWidth)) ? getWidth() : (com.aspose.slides.ms.System.SystemMath.max(getWidth(), explicitWidth));
    }
    public final void setExplicitWidth(double value)
    {
        explicitWidth = value;
    }

    /**
     * The explicit width, NaN when none is set.
     */
    public final double getExplicitWidth()
    {
        return explicitWidth;
    }

    /**
     * The explicit height, NaN when none is set.
     */
    public final double getExplicitHeight()
    {
        return explicitHeight;
    }

    public final double getExplicitWidthOrDefault()
    {
        return (com.aspose.slides.ms.System.DoubleHelper.isNaN(explicitLeft)) ? getWidth() : explicitLeft;
    }
    public final void setExplicitLeft(double value)
    {
        explicitLeft = value;
    }

    public final double getScaledHeight()
    {
        return getHeight() * getPoint().getScaleFactors().getY();
    }

    public final double getHeight()
    {
        return height;
    }
    public final void setHeight(double value)
    {
        height = value;
        updateShape();
    }

    /**
     * Height counterpart of getEffectiveWidth, with the root taking the diagram's height.
     */
    public final double getEffectiveHeight()
    {
        if (point.getParent() == null)
        {
            return point.getDiagram().getSize().getHeight();
        }
        return (com.aspose.slides.ms.System.DoubleHelper.isNaN(explicitHeight)) ? getHeight() : (com.aspose.slides.ms.System.SystemMath.max(getHeight(), explicitHeight));
    }
    public final void setExplicitHeight(double value)
    {
        explicitHeight = value;
    }

    public final double getExplicitHeightOrDefault()
    {
        return (com.aspose.slides.ms.System.DoubleHelper.isNaN(explicitTop)) ? getHeight() : explicitTop;
    }
    public final void setExplicitTop(double value)
    {
        explicitTop = value;
    }

    public final int getGeometryType()
    {
        return geometryType;
    }

    public final int getDepth()
    {
        return depth;
    }
    public final void setDepth(int value)
    {
        depth = value;
    }

    public final boolean isFlipHorizontal()
    {
        return flipHorizontal;
    }

    public final boolean isFlipVertical()
    {
        return flipVertical;
    }

    /**
     * The line settings the diagram layout imposes on this node's shape.
     */
    final LineOverrides getLineOverrides()
    {
        return new LineOverrides(this);
    }

    /**
     * Line settings imposed by the layout: the line is hidden when the layout shape hides its
     * geometry (kept in flipHorizontal by applyLayout, from LineStyleInfo.isVisible), and a
     * connector's begin and end arrowheads follow its begSty and endSty parameters ("arr" gives a
     * triangle, anything else none). -1 leaves an arrowhead as the format has it.
     */
    static final class LineOverrides
    {
        private final boolean lineHidden;
        private final byte beginArrowhead;
        private final byte endArrowhead;

        /**
         * Line hiding comes from the flipHorizontal field. A missing point or algorithm, or
         * parameters that are not ConnectorGeometryProps, leave both arrowheads at -1.
         */
        LineOverrides(SmartArtNode node)
        {
            lineHidden = node.isFlipHorizontal();
            LayoutAlgorithm algorithm = node.getPoint() != null ? node.getPoint().getAlgorithm() : null;
            LayoutAlgorithmParameters parameters = algorithm != null ? algorithm.getParameters() : null;
            if (parameters instanceof ConnectorGeometryProps)
            {
                ConnectorGeometryProps connector = (ConnectorGeometryProps) parameters;
                // isFlipX drives the begin arrowhead and isFlipY the end one.
                beginArrowhead = connector.isFlipX() ? (byte) 1 : (byte) 0; // triangle : none
                endArrowhead = connector.isFlipY() ? (byte) 1 : (byte) 0;
            }
            else
            {
                beginArrowhead = -1;
                endArrowhead = -1;
            }
        }

        final boolean isLineHidden()
        {
            return lineHidden;
        }

        final byte getBeginArrowhead()
        {
            return beginArrowhead;
        }

        final byte getEndArrowhead()
        {
            return endArrowhead;
        }
    }

    /**
     * True only for a ConnectorLayout algorithm that is not two-dimensional; compareOrder reverses
     * the order of two such nodes when both of their sums are negative.
     */
    public final boolean hasFrameState()
    {
        ConnectorLayout frame = TypeCasts.cast(point.getAlgorithm(), ConnectorLayout.class);
        return frame != null && !frame.isTwoDimensional();
    }

    /**
     * Needs text entries on the point and a text frame on the shape. After that, any non-empty
     * text counts, and so does empty text spread over more than one paragraph.
     */
    public final boolean hasText()
    {
        return point.getTexts().size() > 0 && getShape() != null && getShape().getTextFrameInternal() != null && (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(getShape().getTextFrameInternal().getText(), com.aspose.slides.ms.System.StringHelper.EMPTY) || getShape().getTextFrameInternal().getParagraphs().getCount() > 1);
    }

    public final int getZOrder()
    {
        return zOrder;
    }
    public final void setZOrder(int value)
    {
        zOrder = value;
    }

    /**
     * Returns the label width that updateShape last stored, or the scaled width while that is
     * still 0.
     */
    public final double getLayoutWidth()
    {
        return layoutWidth == 0 ? getScaledWidth() : layoutWidth;
    }

    public final double getLayoutHeight()
    {
        return layoutHeight == 0 ? getScaledHeight() : layoutHeight;
    }

    public final double getScale()
    {
        return scale;
    }
    public final void setScale(double value)
    {
        scale = value;
    }

    public final double getComputedWidth()
    {
        return computedWidth;
    }
    public final void setComputedWidth(double value)
    {
        computedWidth = value;
    }

    /**
     * The snapshot from updateMeasured when one was taken, otherwise the current layout width.
     */
    public final double getMeasuredWidth()
    {
        return (com.aspose.slides.ms.System.DoubleHelper.isNaN(measuredWidth)) ? getLayoutWidth() : measuredWidth;
    }

    public final double getMeasuredHeight()
    {
        return (com.aspose.slides.ms.System.DoubleHelper.isNaN(measuredHeight)) ? getLayoutHeight() : measuredHeight;
    }

    public final boolean isHidden()
    {
        return hidden;
    }
    public final void setHidden(boolean value)
    {
        hidden = value;
    }

    public final boolean isLocked()
    {
        return locked;
    }
    public final void setLocked(boolean value)
    {
        locked = value;
    }

    /**
     * A node counts as inactive when it is locked, hidden or both.
     */
    public final boolean isInactive()
    {
        return locked || hidden;
    }

    public final byte getLevel()
    {
        return level;
    }
    public final void setLevel(byte value)
    {
        level = value;
    }

    public final byte getRank()
    {
        return rank;
    }
    public final void setRank(byte value)
    {
        rank = value;
    }

    /**
     * Set by addChild on the added node; stays null for a node never added.
     */
    public final SmartArtNode getParent()
    {
        return parent;
    }

    // The pre-order list of all layout nodes of the diagram, shared by SmartArtConverter.attachNodes;
    // nothing more is shown of its use.
    private List<LayoutNode> nodes;

    public final void setNodes(List<LayoutNode> value)
    {
        nodes = value;
    }

    /**
     * Level and rank start at (byte)255, which the signed byte getters return as -1. zOrder starts
     * at 0, so updateShape places no label box until updateShapeGeometry sets a mode.
     */
    public SmartArtNode(LayoutNode point)
    {
        this.point = point;
        this.zOrder = 0;
        this.children = new List<SmartArtNode>();
        this.level = (byte)255;
        this.rank = (byte)255;
        this.adjustments = new Dictionary<Integer, Double>();
    }

    /**
     * After the null check, text is copied whenever the source has a text frame, creating one on
     * the shape if needed. Fill, line and 3D formatting are copied only where this shape has none
     * of its own and the source has some. Geometry, the text transform and the shape transform are
     * always taken over.
     */
    public final void copyFormattingFrom(AutoShape source)
    {
        if (shape == null)
        {
            return;
        }
        if (source.getTextFrame() != null)
        {
            if (shape.getTextFrameInternal() == null)
            {
                shape.setTextFrameInternal(new TextFrame(shape));
            }

            shape.getTextFrameInternal().copyFrom2(source.getTextFrame());
        }
        // A fill type of -1 marks an unset fill, so fill the shape already has is kept.
        if (shape.getFillFormat().getFillType() == -1 && source.getFillFormat().getFillType() != -1)
        {
            ((FillFormat)shape.getFillFormat()).copyFrom(source.getFillFormat());
        }
        if (shape.getLineFormat().isFormatNotDefined() && !source.getLineFormat().isFormatNotDefined())
        {
            ((LineFormatImpl)shape.getLineFormat()).copyFrom(source.getLineFormat());
        }
        if (!((ThreeDFormatImpl)shape.getThreeDFormat()).isCustomized(true) && ((ThreeDFormatImpl)source.getThreeDFormat()).isCustomized(true))
        {
            ((ThreeDFormatImpl)shape.getThreeDFormat()).copyFrom(source.getThreeDFormat());
        }

        // Geometry goes through a ShapePropertiesData round trip: it is exported from the source,
        // then imported into the shape.
        ShapePropertiesData sprData = new ShapePropertiesData();
        PptxGeometryConverter.exportGeometry(source, sprData);
        PptxGeometryConverter.importGeometry(shape, sprData);

        com.aspose.slides.internal.odf.ShapeElement2 sourceData = TypeCasts.cast(source.getDataSource(), com.aspose.slides.internal.odf.ShapeElement2.class);
        // A source whose data is not a ShapeElement2 passes null to the text transform setter.
        shape.getShapeProperties().getTxXfrmSetter().apply(sourceData != null ? sourceData.getTxXfrm() : null);
        shape.setShapeTransform(source.getShapeTransform());
    }

    /**
     * Takes rotation, flags and geometry kind from the flow item on every call. The shape is
     * created and configured only on the first call, while shape is still null, so later calls
     * leave the shape's rotation and geometry as they are.
     */
    public final void applyLayout(SmartArt diagram, LineStyleInfo flowItem)
    {
        geometryType = flowItem.getDashType();
        // Normalises to [0, 360): 450 gives 90, and -90 stays -90 after % and becomes 270 below.
        rotation = flowItem.getWeight() % 360.0;
        if (rotation < 0)
        {
            rotation += 360.0;
        }

        // The flip fields carry the item's visibility and arrow flags; LineOverrides reads
        // flipHorizontal as line hiding.
        flipHorizontal = flowItem.isVisible();
        flipVertical = flowItem.hasArrow();
        if (shape == null)
        {
            shape = new SmartArtShape(diagram, this);
            shape.getShapeProperties().setModelId(point.getModelId());
            // A preset geometry on the point wins, and -1 means none. In that case a connected
            // flow item leaves the shape type as SmartArtShape created it.
            if (point.getPresetGeometry() != -1)
            {
                shape.setShapeType(point.getPresetGeometry());
                if (shape.getShapeType() == 8)
                {
                    shape.getGeometryData().getPaths()[0].setFillMode((byte)0);
                }
            }
            else
            {
                if (!flowItem.isConnected())
                {
                    shape.setShapeType(flowItem.getStyleIndex());
                    if (flowItem.getStops() != null)
                    {
                        Geometry2DPPTXUnsupportedProps geometry2DPPTXUnsupportedProps = shape.getGeometryData().getParentProps();
                        // Finds which adjustment indexes belong to angle guides, so each stop
                        // below is written in the matching unit.
                        Dictionary<Integer, Boolean> adjustmentMap = buildAdjustmentMap(geometry2DPPTXUnsupportedProps.getFormulas(), geometry2DPPTXUnsupportedProps.getGuides().length);
                        for (AdjElementData adj : flowItem.getStops())
                        {
                            // Stop indexes start at 1; a stop beyond the shape's adjustment count
                            // is skipped.
                            int index = (int) adj.getIdx() - 1;
                            if (shape.getAdjustments().size() > index)
                            {
                                // Angle adjustments are stored in degrees, the rest as raw values scaled by 100000.
                                if (adjustmentMap.containsKey(index) && adjustmentMap.get_Item(index))
                                {
                                    // Example: -30 is stored as 330 degrees and 45 as 45.
                                    shape.getAdjustments().get_Item(index).setDegrees((float)((adj.getVal() < 0.0) ? 360.0 + adj.getVal() : adj.getVal()));
                                }
                                else
                                {
                                    // Example: 0.25 becomes 25000.
                                    shape.getAdjustments().get_Item(index).setValue(TypeCasts.toInt64(adj.getVal() * 100000.0, 14));
                                }
                            }
                        }
                    }
                }
            }
            // Runs only for a newly created shape.
            applyRotationToShape(rotation);
        }
    }

    /**
     * Moves this node and every descendant in the LayoutNode tree by the same delta, refreshing
     * each shape. A zero delta returns without touching anything.
     */
    public final void translate(double dx, double dy)
    {
        if (dx != 0 || dy != 0)
        {
            left += dx;
            top += dy;
            final Iterator<LayoutNode> childIterator = point.getChildren().iterator();
            try
            {
                while (childIterator.hasNext())
                {
                    LayoutNode child = childIterator.next();
                    child.getSmartArtNode().translate(dx, dy);
                }
            }
            finally
            {
                if (TypeCasts.isDisposableIterator(childIterator, IDisposable.class))
                {
                    ((IDisposable)childIterator).dispose();
                }
            }
            updateShape();
        }
    }

    /**
     * Overwrites an existing key or adds a new one, so each key holds one value.
     */
    public final void setAdjustment(int key, double value)
    {
        if (adjustments.containsKey(key))
        {
            adjustments.set_Item(key, value);
        }
        else
        {
            adjustments.addItem(key, value);
        }
    }

    /**
     * Checks the addChild list, not the LayoutNode children of point.
     */
    public final boolean hasChild(SmartArtNode node)
    {
        return children.containsItem(node);
    }

    /**
     * Links both ways, changing only the children list and parent; the LayoutNode children of
     * point are left as they are.
     */
    public final void addChild(SmartArtNode node)
    {
        children.addItem(node);
        node.parent = this;
    }

    /**
     * Gives the shape the formatting of the node's presentation point: the fill, line, effects and
     * geometry of the point's shape properties (inference: binds the data the shape presents to
     * the shape once it lies in the diagram's group). Nothing without a presentation point.
     */
    public final void bindTo(SmartArtShape target)
    {
        LayoutContext2 context = point.getContext();
        // Without a context or load state there is nothing to import from, so the target keeps its
        // formatting.
        if (context == null || context.getLoadState() == null)
        {
            return;
        }
        ShapeFormatConverter.importFormat(target, context.getPoint().getSpPr(), context.getLoadState());
    }

    /**
     * Needs shape set. With a ShapeTextFitter algorithm, it takes the label mode from the text
     * body alignment, rebuilds the label box from the shape transform and writes it into an
     * existing text transform. Without one, it only turns the text transform opposite to the shape
     * when the copied rotation is 0.
     */
    public final void updateShapeGeometry()
    {
        ShapeTransform xfrm = shape.getShapeTransform();
        ShapeTextFitter tf = TypeCasts.cast(getPoint().getAlgorithm(), ShapeTextFitter.class);
        if (tf != null)
        {
            zOrder = ((TextBodyProperties)tf.getParameters()).getAlignmentMode();
            // DoubleRectangle takes left, top, right and bottom, hence the added width and height.
            DoubleRectangle bounds = new DoubleRectangle(xfrm.getX(), xfrm.getY(), xfrm.getX() + xfrm.getWidth(), xfrm.getY() + xfrm.getHeight());
            // A NaN rotation counts as 0 degrees.
            float labelAng = (com.aspose.slides.ms.System.DoubleHelper.isNaN(xfrm.getRotation())) ? 0 : xfrm.getRotation();
            labelHeight = labelAng;
            boolean isFlipVertical = xfrm.getVerticalFlip() == 1;
            {
                float outLabelAng = 0;
                float[] outLabelAngRef = {outLabelAng};
                DoubleRectangle newBounds = computeLabelBounds(bounds.copy(), labelAng, isFlipVertical, outLabelAngRef).copy();
                outLabelAng = outLabelAngRef[0];
                Transform2D transform2D = shape.getShapeProperties().getTxXfrm();
                if (transform2D != null)
                {
                    transform2D.getExt().setCy(newBounds.getHeight());
                    transform2D.getExt().setCx(newBounds.getWidth());
                    // min(width, 0) is 0 for a normal box and pulls the offset left by the
                    // overhang when the width is negative; the height line below works the same
                    // way.
                    transform2D.getOff().setX(newBounds.getLeft() + (com.aspose.slides.ms.System.SystemMath.min(newBounds.getWidth(), 0)));
                    transform2D.getOff().setY(newBounds.getTop() + (com.aspose.slides.ms.System.SystemMath.min(newBounds.getHeight(), 0)));
                    // A text rotation set to anything other than 0 or the shape's own angle is
                    // kept.
                    if (transform2D.getRotation() == 0 || transform2D.getRotation() == labelAng)
                    {
                        transform2D.setRotation(outLabelAng);
                    }
                }
            }
        }
        else
        {
            ShapeTransform shapeTransform = new ShapeTransform();
            Transform2DPPTXSerialization.copyTransformFixed(shapeTransform, shape.getShapeProperties().getTxXfrm());
            if (shapeTransform.getRotation() == 0)
            {
                shape.getShapeProperties().getTxXfrm().setRotation(-xfrm.getRotation());
            }
        }
    }

    /**
     * Orders by geometryType plus depth; equal sums fall back to geometryType, then depth. Types 1
     * and 2 with depths 2 and 1 both sum to 3, and type 1 sorts first (-1). When both sums are
     * negative and both nodes have frame state, the order flips, so sums -3 and -1 give 1. The
     * result is 0 only for equal type and equal depth.
     */
    public final int compareOrder(SmartArtNode other)
    {
        int a = getGeometryType() + getDepth();
        int b = other.getGeometryType() + other.getDepth();
        if (a == b)
        {
            if (getGeometryType() > other.getGeometryType())
            {
                return 1;
            }
            if (getGeometryType() < other.getGeometryType())
            {
                return -1;
            }

            if (getDepth() == other.getDepth())
            {
                return 0;
            }
            if (getDepth() > other.getDepth())
            {
                return 1;
            }
            return -1;
        }
        if (a < 0 && b < 0 && hasFrameState() && other.hasFrameState())
        {
            return a < b ? 1 : -1;
        }

        return a > b ? 1 : -1;
    }

    // Fits the bounds rotated by the node rotation back into the node's scaled box.
    private DoubleRectangle rotateBounds(DoubleRectangle bounds)
    {
        if (rotation != 0)
        {
            DoubleRectangle rotated = new DoubleRectangle();
            DoubleRectangle[] rotatedBounds = {rotated};
            SizeF boundsSize = SmartArtMath.rotateBounds(new SizeF(bounds.getWidth(), bounds.getHeight()), rotation, rotatedBounds).copy();
            rotatedBounds[0].copyInto(rotated);
            double centerXOffset = ((getScaledWidth() - rotated.getWidth()) / 2.0) - rotated.getLeft();
            double centerYOffset = ((getScaledHeight() - rotated.getHeight()) / 2.0) - rotated.getTop();
            double boundX = bounds.getLeft() + centerXOffset;
            double boundY = bounds.getTop() + centerYOffset;
            return new DoubleRectangle(boundX, boundY, boundX + boundsSize.getWidth(), boundY + boundsSize.getHeight());
        }

        return bounds;
    }

    /**
     * Starts from the bounds the shape geometry reports for the node box size, moves them into the
     * node box and lowers them by the height difference when flipped vertically. Their centre is
     * then rotated by angle about the node box centre. The result is a label-sized box around that
     * centre, with width and height swapped for near-vertical angles, and outLabelAngle receives
     * the text rotation to apply.
     */
    private DoubleRectangle computeLabelBounds(DoubleRectangle pvtNodeBBox, double angle, boolean flipVertical, float[] outLabelAngle)
    {
        FloatRectangle orgLabelBBox = shape.getGeometryData().getBounds(shape, 0, 0, (float)pvtNodeBBox.getWidth(), (float)pvtNodeBBox.getHeight()).copy();
        Matrix matrix = new Matrix();
        matrix.rotateAt((float)angle, new FloatRectangle((float)pvtNodeBBox.getLeft(), (float)pvtNodeBBox.getTop(), (float)pvtNodeBBox.getWidth(), (float)pvtNodeBBox.getHeight()).getCenter());
        double verticalOffset = (flipVertical) ? (pvtNodeBBox.getHeight() - orgLabelBBox.getHeight()) : 0;
        PointD rawLabelCenter = matrix.transformPoint(new PointD((float)(pvtNodeBBox.getLeft() + orgLabelBBox.getX() + (orgLabelBBox.getWidth() / 2.0f)), (float)(pvtNodeBBox.getTop() + orgLabelBBox.getY() + (orgLabelBBox.getHeight() / 2.0f) + (float)verticalOffset))).copy();
        {
            double labelSizeH = orgLabelBBox.getHeight() / 2.0f;
            double labelSizeW = orgLabelBBox.getWidth() / 2.0f;
            // Reads the field, not the angle argument. A negative value stays negative after %,
            // matches none of the ranges below, and leaves the angle at 0 with no flip turn.
            double correctedLabAngle = labelHeight % 360;
            outLabelAngle[0] = 0;
            if (getZOrder() == 2)
            {
                // Mode 2 only turns text upside down: 120 gives 180, while 90 and 270 give 0.
                outLabelAngle[0] = (correctedLabAngle > 90 && correctedLabAngle < 270) ? 180 : 0;
            }
            else
            {
                // Near-vertical angles swap the label's half sizes.
                if (correctedLabAngle > 45 && correctedLabAngle < 135)
                {
                    // Example: at 100 degrees, a label 40 wide and 10 high becomes 10 wide and 40
                    // high, with text angle 270; 300 degrees yields 90 and 180 degrees yields 180.
                    double val = labelSizeW;
                    labelSizeW = labelSizeH;
                    labelSizeH = val;
                    outLabelAngle[0] = 270;
                }
                else if (correctedLabAngle >= 135 && correctedLabAngle <= 225)
                {
                    outLabelAngle[0] = 180;
                }
                else if (correctedLabAngle > 225 && correctedLabAngle < 315)
                {
                    double val = labelSizeW;
                    labelSizeW = labelSizeH;
                    labelSizeH = val;
                    outLabelAngle[0] = 90;
                }

                if (flipVertical)
                {
                    // Only near-horizontal angles gain a 180 degree turn when flipped, so 30 gives
                    // 180 while the other ranges keep their angle.
                    if ((correctedLabAngle >= 0 && correctedLabAngle <= 45) || correctedLabAngle >= 315)
                    {
                        outLabelAngle[0] += 180;
                    }
                }
            }

            return new DoubleRectangle(rawLabelCenter.getX() - labelSizeW, rawLabelCenter.getY() - labelSizeH, rawLabelCenter.getX() + labelSizeW, rawLabelCenter.getY() + labelSizeH);
        }
    }

    /**
     * Writes the rotated bounding box and any custom flips into the shape transform. Then, when
     * the shape has text and zOrder is not 0, it places the text transform and stores its size as
     * the layout size.
     */
    private void updateShape()
    {
        if (shape == null)
        {
            return;
        }
        ShapeTransform xfrm = shape.getShapeTransform();
        DoubleRectangle newBounds = rotateBounds(getBoundingBox().copy()).copy();
        xfrm.setBounds(newBounds.getLeft(), newBounds.getTop(), newBounds.getWidth(), newBounds.getHeight());
        // -1 means no custom flip, which keeps the transform's own flip.
        if (point.getLayoutInfo().getCustFlipHor() != -1)
        {
            xfrm.setHorizontalFlip(point.getLayoutInfo().getCustFlipHor());
        }

        if (point.getLayoutInfo().getCustFlipVert() != -1)
        {
            xfrm.setVerticalFlip(point.getLayoutInfo().getCustFlipVert());
        }

        if (shape.getTextFrameInternal() != null && getZOrder() != 0)
        {
            float labelAng = 0;
            // This local shadows the field, so the label follows the transform's angle, normalised
            // to [0, 360) with NaN counted as 0.
            double rotation = (!com.aspose.slides.ms.System.DoubleHelper.isNaN(xfrm.getRotation())) ? xfrm.getRotation() % 360 : 0;
            if (rotation < 0)
            {
                rotation += 360;
            }

            DoubleRectangle adjBounds = new DoubleRectangle();
            // A dirty node builds the label box from its unscaled size at its own left and top,
            // shifted by anchoring, instead of from the scaled transform bounds.
            if (dirty)
            {
                double rectWidth = getWidth();
                double rectHeight = getHeight();
                double rectY = getTop();

                // Shift the label box vertically according to the text anchoring.
                double diff = 0;
                // Example: with a scaled height of 100 and a height of 60, anchoring 0 shifts by
                // 0, anchoring 2 by 40 and any other value by 20.
                switch (shape.getTextFrameInternal().frameFormat.getAnchoringType())
                {
                    case 0:
                        diff = 0;
                        break;
                    case 2:
                        diff = getScaledHeight() - rectHeight;
                        break;
                    default:
                        diff = (getScaledHeight() - rectHeight) / 2.0;
                        break;

                }
                rectY += diff;
                DoubleRectangle unrotBounds = new DoubleRectangle(getLeft(), rectY, getLeft() + rectWidth, rectY + rectHeight);
                {
                    float outLabelAng = 0;
                    float[] outLabelAngRef = {outLabelAng};
                    // The unrotated label box is first refitted by rotateBounds, like the shape
                    // bounds, before the label is placed in it.
                    computeLabelBounds(rotateBounds(unrotBounds).copy(), rotation, xfrm.getVerticalFlip() == 1, outLabelAngRef).copyInto(adjBounds);
                    outLabelAng = outLabelAngRef[0];
                    labelAng = outLabelAng;
                }
            }
            else
            {
                float outLabelAng = 0;
                float[] outLabelAngRef = {outLabelAng};
                computeLabelBounds(newBounds.copy(), rotation, xfrm.getVerticalFlip() == 1, outLabelAngRef).copyInto(adjBounds);
                outLabelAng = outLabelAngRef[0];
                labelAng = outLabelAng;
            }

            // Creates the text transform with an offset and an extent, so the writes below have
            // both to fill.
            if (shape.getShapeProperties().getTxXfrm() == null)
            {
                shape.getShapeProperties().getTxXfrmSetter().apply(new Transform2D());
                shape.getShapeProperties().getTxXfrm().getOffFactory().create();
                shape.getShapeProperties().getTxXfrm().getExtFactory().create();
            }

            Transform2D transform = shape.getShapeProperties().getTxXfrm();
            transform.getExt().setCx(adjBounds.getWidth());
            transform.getExt().setCy(adjBounds.getHeight());
            transform.getOff().setX(adjBounds.getLeft());
            transform.getOff().setY(adjBounds.getTop());
            transform.setRotation(labelAng);
            // Once stored, these sizes replace the scaled size in getLayoutWidth and
            // getLayoutHeight.
            layoutWidth = adjBounds.getWidth();
            layoutHeight = adjBounds.getHeight();
        }
    }

    /**
     * Stores the requested angle in labelHeight before any custom change, then adds the custom
     * angle and mirrors the result when exactly one custom flip is set. Example: angle 30 with
     * custom angle 5400000 gives 120, and with only the horizontal custom flip set it becomes 240.
     */
    private void applyRotationToShape(double angle)
    {
        if (shape != null)
        {
            labelHeight = angle;
            // Stored rotation is in 60000ths of a degree.
            if (point.getLayoutInfo().getCustAng() != 0)
            {
                angle = (point.getLayoutInfo().getCustAng() / 60000.0 + angle) % 360.0;
            }

            // An angle of 0 stays 0, because (360 - 0) % 360 is 0.
            if ((point.getLayoutInfo().getCustFlipHor() == 1) ^ (point.getLayoutInfo().getCustFlipVert() == 1))
            {
                angle = (360.0 - angle) % 360.0;
            }

            shape.setRotationInternal(angle);
        }
    }

    /**
     * Adds the bounding box of each node that has a shape. It descends only while node kinds match
     * the given kind or one of its aliases, so a non-matching node cuts off its whole subtree.
     */
    private static void collectBounds(LayoutKind nodeType, LayoutNode node, List<DoubleRectangle> bounds)
    {
        if (nodeType == node.getKind() || nodeType.getAliases().containsItem(node.getKind()))
        {
            if (node.hasShape())
            {
                bounds.addItem(node.getSmartArtNode().getBoundingBox().copy());
            }
            final Iterator<LayoutNode> childIterator = node.getChildren().iterator();
            try
            {
                while (childIterator.hasNext())
                {
                    LayoutNode child = childIterator.next();
                    collectBounds(nodeType, child, bounds);
                }
            }
            finally
            {
                if (TypeCasts.isDisposableIterator(childIterator, IDisposable.class))
                {
                    ((IDisposable)childIterator).dispose();
                }
            }
        }
    }

    /**
     * Walks the whole subtree: a null kind collects every node with a shape, otherwise only exact
     * kind matches are kept, without aliases.
     */
    private static void collectAllBounds(LayoutKind nodeType, LayoutNode node, List<DoubleRectangle> bounds)
    {
        if (node.hasShape() && (nodeType == null || node.getKind() == nodeType))
        {
            bounds.addItem(node.getSmartArtNode().getBoundingBox().copy());
        }
        final Iterator<LayoutNode> childIterator = node.getChildren().iterator();
        try
        {
            while (childIterator.hasNext())
            {
                LayoutNode child = childIterator.next();
                collectAllBounds(nodeType, child, bounds);
            }
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(childIterator, IDisposable.class))
            {
                ((IDisposable)childIterator).dispose();
            }
        }
    }

    // Maps adjustment indexes referenced by guide formulas of operation 11 to whether the guide name contains "ang".
    private static Dictionary<Integer, Boolean> buildAdjustmentMap(GuideFormula[] flist, int adjCount)
    {
        int index = 0;
        Dictionary<Integer, Boolean> adjustmentMap = new Dictionary<Integer, Boolean>();
        for (GuideFormula f : flist)
        {
            if (f.getOperation() == 11)
            {
                // Derives the index from the formula's second argument. When that exceeds
                // adjCount, it is read instead as a reference to another formula, whose first
                // argument gives the index, provided the reference lies above 0 and inside flist.
                index = (int) (f.getArg2() - 27273042316901L);
                if (index > adjCount)
                {
                    index = (int) (-27273042329612L - f.getArg2() - 1L);
                    if (flist.length > index && index > 0)
                    {
                        index = (int) (flist[index].getArg1() - 27273042316901L);
                    }
                }

                // The name is lowered first, so a guide named "Ang1" counts as an angle.
                boolean isAng = com.aspose.slides.ms.System.StringHelper.contains(com.aspose.slides.ms.System.StringHelper.toLower(f.getName()), "ang");
                adjustmentMap.addItem(index, isAng);
            }
        }
        return adjustmentMap;
    }

    /**
     * Union of the bounding boxes of all descendants, skipping any box with zero width or height.
     * With no descendants, or only empty boxes, it returns a default DoubleRectangle.
     */
    public final DoubleRectangle getBounds()
    {
        List<LayoutNode> descendants = point.getDescendants();
        if (descendants.size() > 0)
        {
            double minX = Double.MAX_VALUE;
            double minY = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE;
            double maxY = -Double.MAX_VALUE;
            boolean hasValidBounds = false;
            final Iterator<LayoutNode> childIterator = descendants.iterator();
            try
            {
                while (childIterator.hasNext())
                {
                    LayoutNode child = childIterator.next();
                    DoubleRectangle bounds = child.getSmartArtNode().getBoundingBox().copy();
                    if (bounds.getWidth() != 0 && bounds.getHeight() != 0)
                    {
                        minX = com.aspose.slides.ms.System.SystemMath.min(minX, bounds.getLeft());
                        minY = com.aspose.slides.ms.System.SystemMath.min(minY, bounds.getTop());
                        maxX = com.aspose.slides.ms.System.SystemMath.max(maxX, bounds.getRight());
                        maxY = com.aspose.slides.ms.System.SystemMath.max(maxY, bounds.getBottom());
                        hasValidBounds = true;
                    }
                }
            }
            finally
            {
                if (TypeCasts.isDisposableIterator(childIterator, IDisposable.class))
                {
                    ((IDisposable)childIterator).dispose();
                }
            }
            if (hasValidBounds)
            {
                return new DoubleRectangle(minX, minY, maxX, maxY);
            }

        }
        return new DoubleRectangle();
    }

    /**
     * Boxes of this node and of the descendants reached through same-kind nodes, in pre-order.
     */
    public final DoubleRectangle[] getDescendantBounds()
    {
        List<DoubleRectangle> boundsList = new List<DoubleRectangle>();
        collectBounds(point.getKind(), point, boundsList);
        return boundsList.toArray(new DoubleRectangle[0]);
    }

    /**
     * Boxes of this node and of all its descendants that have a shape, of any kind.
     */
    public final DoubleRectangle[] getChildBounds()
    {
        List<DoubleRectangle> boundsList = new List<DoubleRectangle>();
        collectAllBounds(null, point, boundsList);
        return boundsList.toArray(new DoubleRectangle[0]);
    }

    /**
     * Only the size is scaled, never the position: left 10, width 100 and an X scale of 0.5 give
     * left 10 and right 60. Scale factors of exactly 1 return the unscaled box directly.
     */
    public final DoubleRectangle getBoundingBox()
    {
        Vector2D scale = point.getScaleFactors().copy();
        DoubleRectangle bounds = new DoubleRectangle(getLeft(), getTop(), getLeft() + getWidth(), getTop() + getHeight());
        if (scale.getX() == 1.0 && scale.getY() == 1.0)
        {
            return bounds;
        }

        double width = getScaledWidth();
        double height = getScaledHeight();

        return new DoubleRectangle(bounds.getLeft(), bounds.getTop(), bounds.getLeft() + width, bounds.getTop() + height);
    }

    /**
     * Moves each node linked by addChild together with its LayoutNode subtree, but not this node
     * itself.
     */
    public final void translateChildren(double dx, double dy)
    {
        if (dx != 0 || dy != 0)
        {
            final Iterator<SmartArtNode> childIterator = children.iterator();
            try
            {
                while (childIterator.hasNext())
                {
                    SmartArtNode child = childIterator.next();
                    child.translate(dx, dy);
                }
            }
            finally
            {
                if (TypeCasts.isDisposableIterator(childIterator, IDisposable.class))
                {
                    ((IDisposable)childIterator).dispose();
                }
            }
        }
    }

    /**
     * Moves only this node to the origin; its descendants keep their positions.
     */
    public final void resetPosition()
    {
        left = 0;
        top = 0;
        updateShape();
    }

    /**
     * Clears size, explicit and measured sizes, flags, position, logical children and adjustments,
     * and drops the shape's text frame. The shape, rotation, zOrder, layoutWidth, layoutHeight,
     * level, rank, depth and parent stay as they are.
     */
    public final void reset()
    {
        if (shape != null)
        {
            shape.setTextFrameInternal(null);
        }

        height = width = 0;
        explicitHeight = explicitWidth = explicitTop = explicitLeft = measuredHeight = measuredWidth = Double.NaN;
        locked = hidden = dirty = false;
        resetPosition();
        children.clear();
        adjustments.clear();
    }

    /**
     * Changes the shape's rotation but not the rotation field, so rotateBounds keeps using the
     * angle from applyLayout.
     */
    public final void setRotationAngle(double angle)
    {
        applyRotationToShape(angle);
        updateShape();
    }

    /**
     * Fits this node to whatever getBounds returns, including its default rectangle when no
     * descendant has a non-empty box.
     */
    public final void updateBounds()
    {
        DoubleRectangle b = getBounds().copy();
        width = b.getWidth();
        height = b.getHeight();
        left = b.getLeft();
        top = b.getTop();
        updateShape();
    }

    /**
     * Snapshots the current layout size, so later label updates leave the measured values
     * unchanged until reset.
     */
    public final void updateMeasured()
    {
        measuredHeight = getLayoutHeight();
        measuredWidth = getLayoutWidth();
    }

    /**
     * Marks this node and its whole LayoutNode subtree; in this class only reset clears the flag
     * again.
     */
    public final void markDirty()
    {
        dirty = true;
        final Iterator<LayoutNode> childIterator = getPoint().getChildren().iterator();
        try
        {
            while (childIterator.hasNext())
            {
                LayoutNode child = childIterator.next();
                child.getSmartArtNode().markDirty();
            }
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(childIterator, IDisposable.class))
            {
                ((IDisposable)childIterator).dispose();
            }
        }
    }

    /**
     * A key that was never set reads as 0.
     */
    public final double getAdjustment(int n)
    {
        if (adjustments.containsKey(n))
        {
            return adjustments.get_Item(n);
        }
        return 0;
    }

    /**
     * Takes the largest width and the largest height separately, so they may come from two
     * different children. Both start at 0, so no children or only negative sizes give (0, 0).
     * scaled picks the scaled sizes, otherwise the OrDefault getters supply them.
     */
    public final SizeF getMaxChildExtent(boolean scaled)
    {
        double maxWidth = 0;
        double maxHeight = 0;
        final Iterator<LayoutNode> childIterator = point.getChildren().iterator();
        try
        {
            while (childIterator.hasNext())
            {
                LayoutNode child = childIterator.next();
                double w = (scaled) ? child.getSmartArtNode().getScaledWidth() : child.getSmartArtNode().getExplicitWidthOrDefault();
                double h = (scaled) ? child.getSmartArtNode().getScaledHeight() : child.getSmartArtNode().getExplicitHeightOrDefault();
                if (maxWidth < w)
                {
                    maxWidth = w;
                }

                if (maxHeight < h)
                {
                    maxHeight = h;
                }
            }
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(childIterator, IDisposable.class))
            {
                ((IDisposable)childIterator).dispose();
            }
        }
        return new SizeF(maxWidth, maxHeight);
    }

    /**
     * Casting throws ClassCastException for any argument that is not a SmartArtNode.
     */
    @Override
    public int compareTo(Object arg0)
    {
        return compareOrder((SmartArtNode)arg0);
    }
}
