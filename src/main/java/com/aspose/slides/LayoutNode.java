package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.DiagramNodeType;
import com.aspose.slides.internal.odf.ElementSelectionA;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PresLayoutVars;
import com.aspose.slides.internal.odf.PresetGeometry2DElement;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

import java.util.TreeMap;

/**
 * One layout node of a diagram as built for one data point: the instance of a layoutNode element
 * of the layout definition, with the algorithm that lays it out, the constraint values it gets and
 * the shape state (SmartArtNode) it is drawn with.
 * <p>
 * Values are kept by constraint type (61 width, 15 height, 30 spacing, 22 and 27 font sizes, ...).
 * Three stores are kept: the constraint values that the constraint lists give (NaN when none),
 * the working values that algorithms and rules change (0 when none), and the values at the start
 * of the current layout.
 */
class LayoutNode
{
    private static final int FOR_SELF = ElementSelectionA.parse("self");
    private static final int FOR_CHILDREN = ElementSelectionA.parse("ch");
    private static final int FOR_DESCENDANTS = ElementSelectionA.parse("des");

    private final LayoutNode parent;
    private LayoutContext2 context;
    private final LayoutGroup definition;
    private final LayoutKind kind;
    private final List<LayoutKind> kinds = new List<LayoutKind>();
    private final List<LayoutNode> children = new List<LayoutNode>();
    private final SmartArtNode smartArtNode;
    private LayoutAlgorithm algorithm;
    private TableNode constraints;
    private ConnectorItemList rules;
    private LayoutNode source;
    private List<TextRule> texts;
    private final List<Vector2D> points = new List<Vector2D>();

    private final TreeMap<Integer, Double> constraintValues = new TreeMap<Integer, Double>();
    private final TreeMap<Integer, Double> values = new TreeMap<Integer, Double>();
    private final TreeMap<Integer, Double> initialValues = new TreeMap<Integer, Double>();
    private final java.util.Set<Integer> fixedTypes = new java.util.TreeSet<Integer>();
    private double scaleX = 1;
    private double scaleY = 1;
    private boolean constraintsApplied;
    private boolean finished;

    /**
     * The node is not added to the parent's children here; the group that builds it does that
     * once it knows the node has an algorithm.
     */
    LayoutNode(LayoutNode parent, LayoutContext2 context, LayoutGroup definition, LayoutKind kind)
    {
        this.parent = parent;
        this.context = context;
        this.definition = definition;
        this.kind = kind;
        this.smartArtNode = new SmartArtNode(this);
    }

    // ---- tree ----

    final LayoutNode getParent()
    {
        return parent;
    }

    final List<LayoutNode> getChildren()
    {
        return children;
    }

    final LayoutNode getRoot()
    {
        LayoutNode root = this;
        while (root.parent != null)
        {
            root = root.parent;
        }
        return root;
    }

    final LayoutNode getNextSibling()
    {
        if (parent == null)
        {
            return null;
        }
        int index = parent.children.indexOf(this);
        return index >= 0 && index + 1 < parent.children.size() ? parent.children.get_Item(index + 1) : null;
    }

    final LayoutNode getPreviousSibling()
    {
        if (parent == null)
        {
            return null;
        }
        int index = parent.children.indexOf(this);
        return index > 0 ? parent.children.get_Item(index - 1) : null;
    }

    /**
     * 1-based position among the parent's children; 1 for the root.
     */
    final int getPosition()
    {
        return parent == null ? 1 : parent.children.indexOf(this) + 1;
    }

    /**
     * All nodes below this one, in pre-order.
     */
    final List<LayoutNode> getDescendants()
    {
        List<LayoutNode> result = new List<LayoutNode>();
        addDescendants(this, result);
        return result;
    }

    private static void addDescendants(LayoutNode node, List<LayoutNode> result)
    {
        for (LayoutNode child : node.children)
        {
            result.addItem(child);
            addDescendants(child, result);
        }
    }

    /**
     * The first node of this subtree, in pre-order, that is drawn for the data point with the
     * model id.
     */
    final LayoutNode findById(String modelId)
    {
        if (kind != null && StringHelper.equalsOrdinal(kind.getName(), modelId))
        {
            return this;
        }
        for (LayoutNode child : children)
        {
            LayoutNode found = child.findById(modelId);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /**
     * The first node of this subtree, in pre-order, with the layout node name and, unless the
     * kind is null, drawn for that data point.
     */
    final LayoutNode findByNameAndKind(String name, LayoutKind pointKind)
    {
        if (StringHelper.equalsOrdinal(getName(), name) && (pointKind == null || kind == pointKind))
        {
            return this;
        }
        for (LayoutNode child : children)
        {
            LayoutNode found = child.findByNameAndKind(name, pointKind);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /**
     * The nodes a constraint or rule is for: this node itself, its children or its descendants,
     * kept when they have the layout node name (if one is given) and the point type.
     */
    final List<LayoutNode> findShapes(int target, String name, int ptType)
    {
        List<LayoutNode> candidates = new List<LayoutNode>();
        if (target == FOR_CHILDREN)
        {
            candidates.addRange(children);
        }
        else if (target == FOR_DESCENDANTS)
        {
            addDescendants(this, candidates);
        }
        else
        {
            candidates.addItem(this);
        }
        String typeName = ptType > 0 ? DiagramNodeType.formatNodeType(ptType) : "all";
        List<LayoutNode> result = new List<LayoutNode>();
        for (LayoutNode node : candidates)
        {
            if (!StringHelper.isNullOrEmpty(name) && !StringHelper.equalsOrdinal(node.getName(), name))
            {
                continue;
            }
            if (!node.isOfType(typeName))
            {
                continue;
            }
            result.addItem(node);
        }
        return result;
    }

    private boolean isOfType(String typeName)
    {
        if (typeName == null || "all".equals(typeName) || kind == null)
        {
            return true;
        }
        int code = kind.getCode();
        switch (typeName)
        {
            case "doc":
                return code == 3;
            case "node":
                return code == 1 || code == 2;
            case "norm":
                return code == 1;
            case "nonNorm":
                return code != 1;
            case "asst":
                return code == 2;
            case "nonAsst":
                return code != 2;
            case "parTrans":
                return code == 5;
            case "pres":
                return code == 4;
            case "sibTrans":
                return code == 6;
            default:
                return true;
        }
    }

    // ---- definition and state ----

    /**
     * The name of the layoutNode element the node was built from.
     */
    final String getName()
    {
        return definition != null ? definition.getKindName() : null;
    }

    /**
     * The style label (styleLbl) of the layoutNode element the node was built from.
     */
    final String getStyleLabel()
    {
        return definition != null ? definition.getSourceName() : null;
    }

    final SmartArtConverter getDiagram()
    {
        return definition.getPresentation2();
    }

    /**
     * The presentation point the node is drawn for.
     */
    final LayoutContext2 getContext()
    {
        return context;
    }

    /**
     * The presentation layout variables (prSet) of the node's presentation point, made when the
     * point has none.
     */
    final PresLayoutVars getLayoutInfo()
    {
        if (context.getPoint().getPrSet() == null)
        {
            return context.getPoint().getPrSetFactory().create();
        }
        return context.getPoint().getPrSet();
    }

    /**
     * The preset geometry the presentation point's shape properties name, or -1.
     */
    final int getPresetGeometry()
    {
        ShapePropertiesData spPr = context != null ? context.getPoint().getSpPr() : null;
        NamedValue geometry = spPr != null ? spPr.getGeometry() : null;
        if (geometry != null && TypeCasts.isInstance2(geometry.getElement(), PresetGeometry2DElement.class))
        {
            return ((PresetGeometry2DElement) geometry.getElement()).getPreset();
        }
        return -1;
    }

    /**
     * The offset factors of the node itself, from the custom linear factors (1/100000 units).
     */
    final Vector2D getItemOffsetRatio()
    {
        PresLayoutVars vars = getLayoutInfo();
        return new Vector2D(vars.getCustLinFactX() / 100000.0, vars.getCustLinFactY() / 100000.0);
    }

    /**
     * The offset factors towards the neighbours, from the custom neighbour factors (1/100000
     * units).
     */
    final Vector2D getTypeOffsetRatio()
    {
        PresLayoutVars vars = getLayoutInfo();
        return new Vector2D(vars.getCustLinFactNeighborX() / 100000.0, vars.getCustLinFactNeighborY() / 100000.0);
    }

    final String getModelId()
    {
        return context != null ? context.getPoint().getModelId() : null;
    }

    /**
     * The data point the node was built for.
     */
    final LayoutKind getKind()
    {
        return kind;
    }

    /**
     * The data points whose text the node presents (its presOf points).
     */
    final List<LayoutKind> getKinds()
    {
        return kinds;
    }

    final LayoutAlgorithm getAlgorithm()
    {
        return algorithm;
    }

    final void setAlgorithm(LayoutAlgorithm value)
    {
        algorithm = value;
    }

    final SmartArtNode getSmartArtNode()
    {
        return smartArtNode;
    }

    final boolean hasShape()
    {
        return smartArtNode.getShape() != null;
    }

    final TableNode getConstraints()
    {
        return constraints;
    }

    final void setConstraints(TableNode value)
    {
        constraints = value;
    }

    final ConnectorItemList getRules()
    {
        return rules;
    }

    final void setConnectorList(ConnectorItemList value)
    {
        rules = value;
    }

    /**
     * The forEach the node's definition sits in, if any.
     */
    final ShapeNode getFilter()
    {
        return definition != null ? definition.findAncestor(ShapeNode.class) : null;
    }

    /**
     * The node this one moves with (moveWith), or null.
     */
    final LayoutNode getSource()
    {
        return source;
    }

    final void setSource(LayoutNode value)
    {
        source = value;
    }

    final boolean hasSameSource(LayoutNode other)
    {
        return source != null && source == other.source;
    }

    /**
     * Takes over the presented points of the other node that this one does not present yet.
     */
    final void mergeKinds(LayoutNode other)
    {
        for (LayoutKind k : other.kinds)
        {
            if (!kinds.containsItem(k))
            {
                kinds.addItem(k);
                texts = null;
            }
        }
    }

    /**
     * The node that text sizes of this node are checked against: the parent, or the node itself
     * at the root.
     */
    final LayoutNode getReferenceNode()
    {
        return parent != null ? parent : this;
    }

    /**
     * The text items of the node: one per presented point, each with the outline level of the
     * point below the first presented point.
     */
    final List<TextRule> getTexts()
    {
        if (texts == null)
        {
            texts = new List<TextRule>();
            if (kinds.size() > 0 && context != null && context.getSmartArt() != null)
            {
                int baseDepth = kinds.get_Item(0).getDepth();
                for (LayoutKind k : kinds)
                {
                    SmartArtShape textShape = context.getSmartArt().getTextShape(k);
                    if (textShape != null)
                    {
                        texts.addItem(new TextRule(Math.max(0, k.getDepth() - baseDepth), textShape));
                    }
                }
            }
        }
        return texts;
    }

    /**
     * Adds a point of the path the node's algorithm draws through.
     */
    final void addPoint(Vector2D point)
    {
        if (!points.containsItem(point))
        {
            points.addItem(point);
        }
    }

    // ---- values ----

    /**
     * The working value of the type, 0 when it has none.
     */
    final double getValue(int type)
    {
        Double value = values.get(type);
        return value != null ? value : 0;
    }

    final boolean hasValue(int type)
    {
        return values.containsKey(type);
    }

    final void setValue(int type, double value)
    {
        values.put(type, value);
    }

    /**
     * Sets the working value. The text fitter sets its font sizes and heights through this while it
     * fits the node (layout set for all but its one-point steps back) and measures the node with
     * each value itself (refresh, then its overflow check); it asks for no further pass (its layout
     * returns true), so the node is not laid out again here.
     */
    final void updateValue(int type, double value, boolean layout)
    {
        values.put(type, value);
    }

    /**
     * The types that have a working value.
     */
    final int[] getValueTypes()
    {
        int[] types = new int[values.size()];
        int i = 0;
        for (Integer type : values.keySet())
        {
            types[i++] = type;
        }
        return types;
    }

    /**
     * The value the constraint lists gave the type, NaN when none did.
     */
    final double getConstraintValue(int type)
    {
        Double value = constraintValues.get(type);
        return value != null ? value : Double.NaN;
    }

    /**
     * Sets a constraint value; the working value follows it.
     */
    final void setConstraint(int type, double value)
    {
        constraintValues.put(type, value);
        values.put(type, value);
    }

    /**
     * The working value of the type when the current layout started, NaN when it had none.
     */
    final double getInitialValue(int type)
    {
        Double value = initialValues.get(type);
        return value != null ? value : Double.NaN;
    }

    /**
     * The bound a guide of the type starts with: the constraint value, NaN when none (inferred
     * from GuideValue, which keeps its values below its min).
     */
    final double getGuideMin(int type)
    {
        return getConstraintValue(type);
    }

    /**
     * The largest value a guide of the type starts with: the working value, NaN when it has none
     * (inferred from GuideValue, whose max follows the largest value set).
     */
    final double getGuideMax(int type)
    {
        Double value = values.get(type);
        return value != null ? value : Double.NaN;
    }

    /**
     * Whether a constraint gave the type a fixed value rather than one taken from another node.
     */
    final boolean hasFixedValue(int type)
    {
        return fixedTypes.contains(type);
    }

    /**
     * The factor a constraint applies to its referenced value.
     */
    final double getScaleFactor(ImageNode constraint)
    {
        return constraint.getFactor();
    }

    /**
     * Scales the node: width (61) and height (15) through the scale factors the shape size is
     * read with, any other type by scaling its value.
     */
    final void scale(double factor, int type)
    {
        if (type == 61)
        {
            scaleX *= factor;
        }
        else if (type == 15)
        {
            scaleY *= factor;
        }
        else if (values.containsKey(type))
        {
            values.put(type, values.get(type) * factor);
        }
    }

    final void scale(double factor, int firstType, int secondType)
    {
        scale(factor, firstType);
        scale(factor, secondType);
    }

    /**
     * The horizontal and vertical scale factors of the node.
     */
    final Vector2D getScaleFactors()
    {
        return new Vector2D(scaleX, scaleY);
    }

    // ---- layout passes ----

    /**
     * Starts a new layout of the subtree: all values, scale factors and shape states are cleared
     * first, then each algorithm of the subtree prepares its nodes once (text fitting fills the
     * text frames of its shapes here).
     */
    final void resetBounds()
    {
        clearState(this);
        java.util.Set<LayoutAlgorithm> prepared = new java.util.HashSet<LayoutAlgorithm>();
        prepareAlgorithms(this, prepared);
    }

    private static void clearState(LayoutNode node)
    {
        node.constraintValues.clear();
        node.values.clear();
        node.initialValues.clear();
        node.fixedTypes.clear();
        node.scaleX = node.scaleY = 1;
        node.constraintsApplied = false;
        node.finished = false;
        node.texts = null;
        node.points.clear();
        node.smartArtNode.reset();
        for (LayoutNode child : node.children)
        {
            clearState(child);
        }
    }

    private static void prepareAlgorithms(LayoutNode node, java.util.Set<LayoutAlgorithm> prepared)
    {
        if (node.algorithm != null && prepared.add(node.algorithm))
        {
            node.algorithm.reset();
        }
        for (LayoutNode child : node.children)
        {
            prepareAlgorithms(child, prepared);
        }
    }

    /**
     * Lays the node out: the constraint lists of its ancestors and its own are applied first, then
     * the algorithm runs until it reports a complete layout (at most a bounded number of passes).
     */
    final void finish()
    {
        applyConstraints();
        if (!finished)
        {
            for (java.util.Map.Entry<Integer, Double> entry : values.entrySet())
            {
                initialValues.put(entry.getKey(), entry.getValue());
            }
            finished = true;
        }
        if (algorithm != null)
        {
            algorithm.fitConstraints(this);
        }
        refreshLayout();
    }

    /**
     * Runs the algorithm again on the node's current values.
     */
    final void refreshLayout()
    {
        if (algorithm == null)
        {
            return;
        }
        for (int pass = 0; pass < 8; pass++)
        {
            if (algorithm.layout(this))
            {
                break;
            }
        }
    }

    /**
     * Applies the constraint list of the parent chain and then the node's own, once per layout.
     */
    private void applyConstraints()
    {
        if (constraintsApplied)
        {
            return;
        }
        if (parent != null)
        {
            parent.applyConstraints();
        }
        constraintsApplied = true;
        if (constraints == null)
        {
            return;
        }
        for (ImageNode constraint : constraints.getItems())
        {
            double value = constraint.computeValue(this);
            if (Double.isNaN(value))
            {
                continue;
            }
            for (LayoutNode target : constraint.findTargets(this))
            {
                target.applyConstraint(constraint, value);
            }
        }
    }

    // Operator codes in table order: 1 none, 2 equ, 3 gte, 4 lte.
    private void applyConstraint(ImageNode constraint, double value)
    {
        int type = constraint.getType();
        double current = getConstraintValue(type);
        switch (constraint.getKind())
        {
            case 3:
                if (!Double.isNaN(current) && current >= value)
                {
                    return;
                }
                break;
            case 4:
                if (!Double.isNaN(current) && current <= value)
                {
                    return;
                }
                break;
            default:
                break;
        }
        setConstraint(type, value);
        if (constraint.getAxisType() == ImageNode.TYPE_NONE)
        {
            fixedTypes.add(type);
        }
    }

    /**
     * Shifts every child of the subtree by the offset its parent's algorithm gives it.
     */
    final void applyOffsets()
    {
        for (LayoutNode child : children)
        {
            if (algorithm != null)
            {
                Vector2D offset = algorithm.getPosition(child);
                child.smartArtNode.translate(offset.getX(), offset.getY());
            }
            child.applyOffsets();
        }
    }

    /**
     * Turns the scale factors of the subtree into values: width and height take them and the
     * factors go back to 1. The other values the algorithm reads were scaled when the node was
     * (see StackLayoutEngine), so they are not scaled again.
     */
    final void applyScaling()
    {
        if (scaleX != 1 || scaleY != 1)
        {
            double sx = scaleX;
            double sy = scaleY;
            scaleX = scaleY = 1;
            if (values.containsKey(61))
            {
                values.put(61, values.get(61) * sx);
            }
            if (values.containsKey(15))
            {
                values.put(15, values.get(15) * sy);
            }
        }
        for (LayoutNode child : children)
        {
            child.applyScaling();
        }
    }

    /**
     * Ends the layout of the subtree: at the root the algorithms first do the work that needs the
     * final positions (connectors, text fitting); then every shape takes its state.
     */
    final void commitLayout()
    {
        if (parent == null)
        {
            runPostLayout(this);
        }
        commitShapes(this);
    }

    private static void runPostLayout(LayoutNode node)
    {
        for (LayoutNode child : node.children)
        {
            runPostLayout(child);
        }
        if (node.algorithm != null)
        {
            node.algorithm.postLayout(node);
        }
    }

    private static void commitShapes(LayoutNode node)
    {
        if (node.hasShape())
        {
            node.smartArtNode.updateShapeGeometry();
        }
        for (LayoutNode child : node.children)
        {
            commitShapes(child);
        }
    }

    /**
     * Marks the subtree as changed, so its shapes are measured again.
     */
    final void invalidate()
    {
        smartArtNode.markDirty();
    }

    /**
     * Measures the node's shape again after its text sizes changed.
     */
    final void refresh()
    {
        smartArtNode.updateMeasured();
    }

    /**
     * Ends a layout: the measured sizes of the subtree become the current ones.
     */
    final void markClean()
    {
        smartArtNode.updateMeasured();
        for (LayoutNode child : children)
        {
            child.markClean();
        }
    }

    /**
     * Adds to the point list the presentation point of every node of the subtree that has one and
     * is not listed yet, parents before children (inference: the point counterpart of
     * applyEffect, so that the connections written there join listed points).
     */
    final void applyFill(FillStyle points)
    {
        if (context != null)
        {
            points.addPoint(context.getPoint());
        }
        for (LayoutNode child : children)
        {
            child.applyFill(points);
        }
    }

    /**
     * Adds to the connection list one parent-of connection from this node's presentation point to
     * each child's, for the whole subtree, each named after the child's layout node. Model ids
     * continue after the connections the list already holds.
     */
    final void applyEffect(ShapeItemList connections)
    {
        int count = 0;
        for (ConnectorItem ignored : connections)
        {
            count++;
        }
        addConnections(connections, new int[] { count + 1 });
    }

    private void addConnections(ShapeItemList connections, int[] nextId)
    {
        for (LayoutNode child : children)
        {
            connections.createItem(nextId[0]++, context, child.context, child.getName());
            child.addConnections(connections, nextId);
        }
    }

    @Override
    public String toString()
    {
        return StringHelper.concat(getName(), " ", kind != null ? kind.toString() : "");
    }
}
