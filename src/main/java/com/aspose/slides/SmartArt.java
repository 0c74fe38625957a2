package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.CxnElement;
import com.aspose.slides.internal.odf.LayoutNodeElement;
import com.aspose.slides.internal.odf.PointElement;
import com.aspose.slides.internal.odf.PresLayoutVars;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A SmartArt diagram: a graphic frame whose parts (data model, layout definition, quick style,
 * colours and the drawing) are kept in its SmartArtContext. The text of each data point is held in
 * a shape of its own; the layout builds the drawing from the data tree with the layout definition.
 */
public class SmartArt extends GraphicalObject implements ISmartArt
{
    private final SmartArtContext context;
    private PresentationLoadState loadState;
    private LayoutKind dataRoot;
    private final Dictionary<String, SmartArtShape> textShapes = new Dictionary<String, SmartArtShape>();
    /**
     * The text of each text shape as the diagram's shapes show it (its text when it was made).
     */
    private final Dictionary<String, String> drawnTexts = new Dictionary<String, String>();
    /**
     * The formats of each text shape (see copyFormats) as the diagram's shapes show them.
     */
    private final Dictionary<String, KeyValuePair<Long, List<Paragraph>>> drawnFormats = new Dictionary<String, KeyValuePair<Long, List<Paragraph>>>();
    private SmartArtConverter converter;
    private NodeCollection nodes;
    private boolean reversed;

    /**
     * An empty diagram; its parts are read into the context afterwards.
     */
    SmartArt(ShapeCollection parent)
    {
        super(parent, new SmartArtContext());
        context = (SmartArtContext) getBacking();
        context.setGroupShape(new GroupShape(parent));
    }

    /**
     * A new diagram of the layout type, built from the built-in templates: the data model and
     * layout of the type, and the first quick style and colour templates.
     */
    SmartArt(ShapeCollection parent, Presentation presentation, int layoutType)
    {
        this(parent);
        SmartArtDataInitializer.applyDataModel(this, layoutType);
        SmartArtDataInitializer.applyLayoutTemplate(this, layoutType);
        SmartArtDataInitializer.applyQuickStyle(this, 0);
        SmartArtDataInitializer.applyColors(this, 0);
    }

    final SmartArtContext getSmartArtContext()
    {
        return context;
    }

    /**
     * The diagram parts the layout reads its styles from.
     */
    final SmartArtContext getDiagramData()
    {
        return context;
    }

    /**
     * Called once the parts are read: keeps the load state the data model's relationships resolve
     * with and, when the file had no drawing, lays the diagram out.
     */
    final void applyState(PresentationLoadState state)
    {
        loadState = state;
        dataRoot = null;
        textShapes.clear();
        if (context.getDrawingPart() == null && context.getLayoutPart() != null && context.getDataModelPart() != null)
        {
            buildLayout();
        }
    }

    /**
     * Called before the data model is written: the text of every data point that has a text shape
     * goes back into the point, in a fresh text body, with relationships made through the exporter.
     */
    final void setExporter(PptxMediaExporter exporter)
    {
        if (context.getDataModelPart() == null || context.getDataModelPart().getPointList() == null)
        {
            return;
        }
        for (PointElement point : context.getDataModelPart().getPointList().getPoints())
        {
            if (point.getModelId() != null && textShapes.containsKey(point.getModelId()))
            {
                SmartArtShape shape = textShapes.get_Item(point.getModelId());
                if (shape.getTextFrameInternal() != null)
                {
                    point.getTextSetter().apply(new com.aspose.slides.internal.odf.TextBody());
                    TextFrameSerializer.exportTextFrame(shape.getTextFrameInternal(), point.getText(), exporter);
                }
            }
        }
    }

    /**
     * Lays the diagram out from its data model and layout definition and makes the group of
     * shapes it is drawn with.
     */
    final void buildLayout()
    {
        if (context.getLayoutPart() == null || context.getDataModelPart() == null)
        {
            return;
        }
        LayoutNodeElement layoutRoot = context.getLayoutPart().getLayoutNode();
        LayoutKind root = getDataRoot();
        if (layoutRoot == null || root == null)
        {
            return;
        }
        converter = new SmartArtConverter(this, layoutRoot, root, getLoadState());
        converter.applyLayout();
        converter.resetShapeGeometry();
        converter.clearEmptyText();
        context.setGroupShape(converter.getGroup());
        // The layout copies the paragraphs of the text shapes, which moves their format versions.
        for (KeyValuePair<String, SmartArtShape> entry : textShapes)
        {
            drawnFormats.set_Item(entry.getKey(), copyFormats(entry.getValue().getTextFrameInternal()));
        }
    }

    /**
     * Lays the diagram out again when the text of a node or its format changed since its shapes
     * showed it: they copy the text of the text shapes only when laid out.
     */
    final void layoutChangedText()
    {
        boolean changed = false;
        for (KeyValuePair<String, SmartArtShape> entry : textShapes)
        {
            String text = entry.getValue().getTextFrameInternal().getRawText();
            if (!StringHelper.equalsOrdinal(text, drawnTexts.get_Item(entry.getKey())) || !hasFormats(entry.getValue().getTextFrameInternal(), drawnFormats.get_Item(entry.getKey())))
            {
                drawnTexts.set_Item(entry.getKey(), text);
                drawnFormats.set_Item(entry.getKey(), copyFormats(entry.getValue().getTextFrameInternal()));
                changed = true;
            }
        }
        if (changed)
            buildLayout();
    }

    /**
     * The version counter of the frame's format and copies of its paragraphs: a paragraph or portion
     * format that is replaced (as setText does) counts its versions anew, so they are compared by value.
     */
    private static KeyValuePair<Long, List<Paragraph>> copyFormats(TextFrame frame)
    {
        List<Paragraph> paragraphs = new List<Paragraph>();
        for (IParagraph paragraph : frame.getParagraphs())
        {
            paragraphs.addItem(new Paragraph((Paragraph) paragraph));
        }
        return new KeyValuePair<Long, List<Paragraph>>(frame.frameFormat.getVersion(), paragraphs);
    }

    /**
     * Whether the frame's formats are those of copyFormats's result.
     */
    private static boolean hasFormats(TextFrame frame, KeyValuePair<Long, List<Paragraph>> formats)
    {
        if (frame.frameFormat.getVersion() != formats.getKey() || frame.getParagraphs().getCount() != formats.getValue().size())
            return false;
        for (int i = 0; i < formats.getValue().size(); i++)
        {
            IParagraph paragraph = frame.getParagraphs().get_Item(i), copy = formats.getValue().get_Item(i);
            if (!paragraph.getParagraphFormat().equals(copy.getParagraphFormat()) || paragraph.getPortions().getCount() != copy.getPortions().getCount())
                return false;
            for (int j = 0; j < copy.getPortions().getCount(); j++)
            {
                if (!paragraph.getPortions().get_Item(j).getPortionFormat().equals(copy.getPortions().get_Item(j).getPortionFormat()))
                    return false;
            }
        }
        return true;
    }

    /**
     * Draws the shapes of the diagram's group (laid out or read from the drawing part) as a group
     * draws its children; their frames are given within the diagram's frame.
     */
    @Override
    void render(BaseRenderer renderer, SlideRenderState slideState, InterruptionToken token)
    {
        if (getHidden())
            return;
        layoutChangedText();
        ShapeFrame f = getShapeFrame();
        com.aspose.slides.internal.drawing2d.Matrix m = getFrameTransform(f);
        m.multiply(new com.aspose.slides.internal.drawing2d.Matrix(1, 0, 0, 1, f.getX(), f.getY()));
        renderer.pushTransform(m, true);
        try
        {
            for (IShape shape : context.getGroupShape().getShapes())
            {
                ((Shape) shape).render(renderer, slideState, token);
            }
        }
        finally
        {
            renderer.popTransform();
        }
    }

    /**
     * The presentation point of the data model that presents the data point with the model id
     * under the layout node name, or null when the model has none.
     */
    final LayoutContext2 getContext(String modelId, String presName)
    {
        if (context.getDataModelPart() == null || context.getDataModelPart().getPointList() == null)
        {
            return null;
        }
        for (PointElement point : context.getDataModelPart().getPointList().getPoints())
        {
            PresLayoutVars vars = point.getPrSet();
            if (vars != null && StringHelper.equalsOrdinal(vars.getPresAssocId(), modelId)
                    && StringHelper.equalsOrdinal(vars.getPresName(), presName))
            {
                return new LayoutContext2(point, this, getLoadState());
            }
        }
        return null;
    }

    /**
     * The shape that holds the text of the data point; made from the point's text body on first
     * use.
     */
    final SmartArtShape getTextShape(LayoutKind kind)
    {
        String id = kind.getName();
        if (id == null)
        {
            return null;
        }
        if (!textShapes.containsKey(id))
        {
            SmartArtShape shape = new SmartArtShape(this, null);
            TextFrame frame = new TextFrame(shape);
            if (kind.getPoint().getText() != null)
            {
                TextFrameSerializer.importTextFrame(frame, kind.getPoint().getText(), getLoadState());
            }
            shape.setTextFrameInternal(frame);
            // Read with its drawing, the diagram is not laid out: the holder takes the style of the drawn
            // shape that shows the text, the one of a presentation point presenting the point.
            if (context.getDrawingPart() != null)
            {
                for (PointElement pres : context.getDataModelPart().getPointList().getPoints())
                {
                    if (pres.getPrSet() == null || !StringHelper.equalsOrdinal(pres.getPrSet().getPresAssocId(), id))
                    {
                        continue;
                    }
                    for (IShape drawn : context.getGroupShape().getShapes())
                    {
                        com.aspose.slides.internal.odf.ShapeElement2 data = drawn instanceof GeometryShape ? com.aspose.slides.internal.xmlnames.TypeCasts.cast(((GeometryShape) drawn).getDataSource(), com.aspose.slides.internal.odf.ShapeElement2.class) : null;
                        if (data != null && StringHelper.equalsOrdinal(data.getModelId(), pres.getModelId()) && data.getStyle() != null && data.getTxBody() != null)
                        {
                            ShapeStyleWriter.writeStyle(shape, data.getStyle());
                        }
                    }
                }
            }
            textShapes.addItem(id, shape);
            drawnTexts.set_Item(id, frame.getRawText());
            drawnFormats.set_Item(id, copyFormats(frame));
        }
        return textShapes.get_Item(id);
    }

    /**
     * The shape states of the laid-out diagram whose shapes hold text, in layout order; empty
     * until the diagram has been laid out.
     */
    final List<SmartArtNode> getAllNodes()
    {
        List<SmartArtNode> result = new List<SmartArtNode>();
        if (converter != null && converter.getLayout().getItems().size() > 0)
        {
            LayoutNode root = converter.getLayout().getItems().get_Item(0);
            List<LayoutNode> all = root.getDescendants();
            all.insertItem(0, root);
            for (LayoutNode node : all)
            {
                SmartArtShape shape = node.getSmartArtNode().getShape();
                if (shape != null && shape.getTextFrameInternal() != null)
                {
                    result.addItem(node.getSmartArtNode());
                }
            }
        }
        return result;
    }

    /**
     * The root of the data tree, built from the data model on first use.
     */
    final LayoutKind getDataRoot()
    {
        if (dataRoot == null && context.getDataModelPart() != null)
        {
            dataRoot = LayoutKind.build(context.getDataModelPart());
        }
        return dataRoot;
    }

    private PresentationLoadState getLoadState()
    {
        if (loadState == null)
        {
            loadState = new PresentationLoadState(getPresentation(), InterruptionToken.getNone());
        }
        return loadState;
    }

    public final ISmartArtNodeCollection getNodes()
    {
        if (nodes == null)
        {
            nodes = new NodeCollection(null);
        }
        return nodes;
    }

    /**
     * Whether the diagram is drawn right to left.
     */
    public final boolean isReversed()
    {
        return reversed;
    }

    public final void setReversed(boolean value)
    {
        if (reversed != value)
        {
            reversed = value;
            PointElement doc = getDataRoot() != null ? getDataRoot().getPoint() : null;
            if (doc != null && doc.getPrSet() != null)
            {
                doc.getPrSet().setCustFlipHor((byte) (value ? 1 : 0));
            }
            dataChanged();
        }
    }

    /**
     * Drops the data tree after the data model changed and lays the diagram out again.
     */
    private void dataChanged()
    {
        dataRoot = null;
        buildLayout();
    }

    /**
     * The child nodes of one data point (the document point at the top).
     */
    private final class NodeCollection implements ISmartArtNodeCollection
    {
        private final Node owner;

        NodeCollection(Node owner)
        {
            this.owner = owner;
        }

        private LayoutKind getParentKind()
        {
            return owner != null ? owner.getKind() : getDataRoot();
        }

        private List<LayoutKind> getKinds()
        {
            List<LayoutKind> result = new List<LayoutKind>();
            LayoutKind parent = getParentKind();
            if (parent != null)
            {
                for (LayoutKind child : parent.getChildren())
                {
                    if (child.getCode() == 1 || child.getCode() == 2)
                    {
                        result.addItem(child);
                    }
                }
            }
            return result;
        }

        public ISmartArtNode get_Item(int index)
        {
            List<LayoutKind> kinds = getKinds();
            if (index < 0 || index >= kinds.size())
            {
                throw new ArgumentOutOfRangeException("index");
            }
            return new Node(kinds.get_Item(index).getName());
        }

        public int size()
        {
            return getKinds().size();
        }

        /**
         * Adds a node point after the last child, with its parent and sibling transitions and the
         * connection that joins it to the parent.
         */
        public ISmartArtNode addNode()
        {
            LayoutKind parent = getParentKind();
            if (parent == null)
            {
                throw new ArgumentException("The diagram has no data model.");
            }
            com.aspose.slides.internal.odf.DataModelElement model = context.getDataModelPart();
            PointElement node = newPoint(PointElement.nodeType);
            PointElement parTrans = newPoint(com.aspose.slides.internal.odf.PointTypeCodes.parseType("parTrans"));
            PointElement sibTrans = newPoint(com.aspose.slides.internal.odf.PointTypeCodes.parseType("sibTrans"));
            CxnElement cxn = new CxnElement();
            cxn.setModelId(newId());
            cxn.setSrcId(parent.getName());
            cxn.setDestId(node.getModelId());
            cxn.setSrcOrd(getKinds().size());
            cxn.setDestOrd(0);
            cxn.setParTransId(parTrans.getModelId());
            cxn.setSibTransId(sibTrans.getModelId());
            parTrans.setCxnId(cxn.getModelId());
            sibTrans.setCxnId(cxn.getModelId());
            model.getPointList().getAppendDelegate().apply(node);
            model.getPointList().getAppendDelegate().apply(parTrans);
            model.getPointList().getAppendDelegate().apply(sibTrans);
            model.getConnectionList().getCxnAppender().append(cxn);
            String id = node.getModelId();
            dataChanged();
            return new Node(id);
        }

        /**
         * Takes the node, its subtree, their transitions and the presentation points associated with
         * them out of the data model with every connection to or from them, and drops the text
         * shapes of their points.
         */
        public void removeNode(ISmartArtNode smartArtNode)
        {
            Node node = (Node) smartArtNode;
            LayoutKind kind = node.getKind();
            if (kind == null)
            {
                return;
            }
            List<String> ids = new List<String>();
            collectIds(kind, ids);
            for (LayoutKind alias : kind.getAliases())
            {
                ids.addItem(alias.getName());
            }
            for (PointElement point : context.getDataModelPart().getPointList().getPoints())
            {
                if (point.getPrSet() != null && ids.containsItem(point.getPrSet().getPresAssocId()))
                {
                    ids.addItem(point.getModelId());
                }
            }
            for (CxnElement cxn : context.getDataModelPart().getConnectionList().getCxns())
            {
                if (ids.containsItem(cxn.getSrcId()) || ids.containsItem(cxn.getDestId()))
                {
                    context.getDataModelPart().getConnectionList().removeCxn(cxn);
                }
            }
            for (PointElement point : context.getDataModelPart().getPointList().getPoints())
            {
                if (ids.containsItem(point.getModelId()))
                {
                    context.getDataModelPart().getPointList().removePoint(point);
                }
            }
            for (String id : ids)
            {
                if (textShapes.containsKey(id))
                {
                    textShapes.removeItemByKey(id);
                }
            }
            dataChanged();
        }

        private void collectIds(LayoutKind kind, List<String> ids)
        {
            ids.addItem(kind.getName());
            for (LayoutKind child : kind.getChildren())
            {
                collectIds(child, ids);
            }
        }
    }

    private PointElement newPoint(int type)
    {
        PointElement point = new PointElement();
        point.setModelId(newId());
        point.setType(type);
        point.getPrSetFactory().create();
        return point;
    }

    private static String newId()
    {
        return StringHelper.concat("{", StringHelper.toUpper(Guid.NewGuid().toString()), "}");
    }

    /**
     * A node of the diagram, found by the model id of its data point.
     */
    private final class Node implements ISmartArtNode
    {
        private final String modelId;

        Node(String modelId)
        {
            this.modelId = modelId;
        }

        LayoutKind getKind()
        {
            LayoutKind root = getDataRoot();
            return root != null ? find(root) : null;
        }

        private LayoutKind find(LayoutKind kind)
        {
            if (StringHelper.equalsOrdinal(kind.getName(), modelId))
            {
                return kind;
            }
            for (LayoutKind child : kind.getChildren())
            {
                LayoutKind found = find(child);
                if (found != null)
                {
                    return found;
                }
            }
            return null;
        }

        public ISmartArtNodeCollection getChildNodes()
        {
            return new NodeCollection(this);
        }

        public ITextFrame getTextFrame()
        {
            LayoutKind kind = getKind();
            return kind != null ? getTextShape(kind).getTextFrame() : null;
        }

        /**
         * Makes the node an assistant or a normal node.
         */
        public void setAssistant(boolean value)
        {
            LayoutKind kind = getKind();
            if (kind != null && (kind.getCode() == 2) != value)
            {
                kind.getPoint().setType(value ? com.aspose.slides.internal.odf.PointTypeCodes.parseType("asst") : PointElement.nodeType);
                dataChanged();
            }
        }

        /**
         * Writes the value as the hierarchy branch code (dgm:hierBranch) of the point's layout variables.
         */
        public void setOrganizationChartLayout(int value)
        {
            LayoutKind kind = getKind();
            if (kind == null)
            {
                return;
            }
            PointElement point = kind.getPoint();
            com.aspose.slides.internal.odf.PresLayoutVars prSet = point.getPrSet() != null ? point.getPrSet() : point.getPrSetFactory().create();
            com.aspose.slides.internal.odf.LayoutVarPropsParser vars = prSet.getLayoutVars() != null ? prSet.getLayoutVars() : prSet.getLayoutVarsFactory().getOwner();
            com.aspose.slides.internal.odf.ValueElement5 branch = vars.getHierBranch() != null ? vars.getHierBranch() : vars.getHierBranchAdder().create();
            branch.setVal(value);
            dataChanged();
        }
    }
}
