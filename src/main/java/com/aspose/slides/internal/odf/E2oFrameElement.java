/*
 * Models a group-like container that keeps its children as NamedValue pairs of a child name and
 * its element. It also holds non-visual group properties, group shape properties and an optional
 * extension list. Parsing turns each child matching the first CHILD_NAMES entry into a
 * GraphicFrameParser stored under the name graphicFrame, and skips every other child. Children
 * added without parsing come through the shape factory delegate, which goes to addShape; the
 * extension list comes through the supplier and setter delegates. createChildren and reset create
 * the property objects and the shape list that the rest of the class reads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class E2oFrameElement extends ContainerElement2
{
    private NonVisualGroupShapeProps nvGroupSpPr;
    private GroupShapeProperties groupProps;
    /**
     * Child shapes in insertion order, each tagged with the element name it is written under.
     */
    private List<NamedValue> shapes;
    private ExtensionListModifyParser extList;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        java.lang.String nodeName = parentNode.getName();
        readAttributes(parentNode);
        if (parentNode.isEmptyElement())
            return;

        // After a skipped child the reader has already moved on, so it is not read again.
        boolean flag = false;
        while (((flag == true) ? !parentNode.isEof() : false) || parentNode.read())
        {
            flag = false;
            if (parentNode.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.areEqual(parentNode.getName(), nodeName))
                    break;

                continue;
            }

            if (parentNode.getNodeType() == XmlReader.ELEMENT)
            {
                java.lang.String name = parentNode.getName();
                switch (CHILD_NAMES.indexOf(name))
                {
                case 0:
                {
                    // Example: a child named E2oFrame hits index 0 and ends up in shapes as
                    // graphicFrame.
                    GraphicFrameParser graphicFrame = new GraphicFrameParser(parentNode);
                    shapes.addItem(new NamedValue("graphicFrame", graphicFrame));
                    break;
                }

                default:
                {
                    parentNode.skip();
                    flag = true;
                    continue;
                }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
    }

    public E2oFrameElement(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        parseFrom(parentNode);
    }

    public E2oFrameElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        shapes = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        shapeFactory = new E2oFrameElement.ShapeDelegate();
        extLstSupplier = new E2oFrameElement.ExtLstDelegate();
        extLstSetter = new E2oFrameElement.ExtLstAppender();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable CHILD_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]
    {
        "E2oFrame",
        "sp"
    });

    @Override
    protected void createChildren()
    {
        // After createChildren runs, getNvGrpSpPr and getGrpSpPr return these objects;
        // parseElement never replaces them, since no branch reads those children.
        nvGroupSpPr = new NonVisualGroupShapeProps();
        groupProps = new GroupShapeProperties();
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
    }

    private ElementBase2.ElementSupplier extLstSupplier;
    private ElementBase2.ElementSetter extLstSetter;

    @Override
    public ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ElementBase2 addExtLst()
    {
        // A second call throws, keeping at most one extension list.
        if (extList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        extList = new ExtensionListModifyParser();
        return extList;
    }

    private void setExtLst(ElementBase2 node)
    {
        // Unlike addExtLst, this replaces any existing list; a node that is not an
        // ExtensionListModifyParser makes the cast throw ClassCastException.
        extList = (ExtensionListModifyParser)node;
    }

    private NamedValue.Factory shapeFactory;

    @Override
    public NamedValue.Factory getShapeAdder()
    {
        return shapeFactory;
    }

    final class ShapeDelegate extends NamedValue.Factory
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_E2oFrameElementData.AddShapeInternal(System.String)";
        }

        @Override
        public NamedValue create(String subNodeName)
        {
            return E2oFrameElement.this.addShape(subNodeName);
        }
    }

    private NamedValue addShape(String childName)
    {
        // Only index 1 of CHILD_NAMES, sp, is accepted, and it yields a new ConnectorShapeElement
        // stored as cxnSp. For example, addShape("E2oFrame") gets index 0, falls to the default
        // branch and throws "Wrong element: E2oFrame".
        switch (CHILD_NAMES.indexOf(childName))
        {
        case 1:
        {
            NamedValue p = new NamedValue("cxnSp", new ConnectorShapeElement());
            shapes.addItem(p);
            return p;
        }

        default:
        {
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", childName));
        }
        }
    }

    @Override
    public NonVisualPropsBase getNvGrpSpPr()
    {
        return nvGroupSpPr;
    }

    @Override
    public GroupShapeProperties getGrpSpPr()
    {
        return groupProps;
    }

    @Override
    public NamedValue[] getChildren()
    {
        // Returns the shapes in the order they were parsed or added.
        return shapes.toArray(new NamedValue[0]);
    }

    final class ExtLstDelegate extends ElementBase2.ElementSupplier
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_E2oFrameElementData.AddExtLstInternal()";
        }

        @Override
        public ElementBase2 get()
        {
            return E2oFrameElement.this.addExtLst();
        }
    }

    final class ExtLstAppender extends ElementBase2.ElementSetter
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_E2oFrameElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
        }

        @Override
        public void set(ElementBase2 node)
        {
            E2oFrameElement.this.setExtLst(node);
        }
    }

    @Override
    public ElementBase2 getExtLst()
    {
        return extList;
    }
}
