/*
 * Holds one group-shape element of a slide's XML tree and moves it between an XmlReader and a
 * UriMappingWriter. Parsing fills the two property children. It appends every shape-like child,
 * such as sp, grpSp, pic or AlternateContent, as a name/value pair to one ordered list, so mixed
 * kinds keep their document order. Writing replays that list after the property children and
 * before the optional extLst. The static name table turns element names into the integer cases
 * that parsing, writing and child creation share, and private inner delegate classes expose child
 * creation and extension-list creation or replacement to outside callers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GroupShape extends ContainerElement2 {
    public GroupShape(XmlReader reader) {
        parseFrom(reader);
    }

    public GroupShape() {
        initDefaults();
    }

    /**
     * Gives each instance a fresh, empty child list; every parsed or created shape is appended to
     * it.
     */
    @Override
    protected void reset() {
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        childFactory = new ChildFactory();
        extLstFactory = new ExtLstFactory();
        extLstSetter = new ExtLstSetter();
    }

    /**
     * Supplies empty nvGrpSpPr and grpSpPr objects, which writeElement dereferences without a null
     * check.
     */
    @Override
    protected void createChildren() {
        nvGrpSpPr = new NonVisualGroupShapeProps();
        grpSpPr = new GroupShapeProperties();
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String name) {
        // Output order is fixed: nvGrpSpPr, grpSpPr, the children in list order, then extLst if
        // present. Each child's stored name both selects its cast and becomes its element name.
        writer.writeStartElement(uri, name, null);
        nvGrpSpPr.writeElement("p", writer, "nvGrpSpPr");
        grpSpPr.writeElement("p", writer, "grpSpPr");
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue child = (NamedValue) iterator.next();
                // Only table positions 2 to 8 are ever stored as children; any other value matches
                // no case and that child writes nothing. AlternateContent alone is written with
                // "mc" instead of "p", so children [sp, AlternateContent, grpSp] go out as "p" sp,
                // "mc" AlternateContent, "p" grpSp, in that order.
                switch (elementNames.get(child.getName())) {
                case 2: {
                    ((ShapeElement) child.getValue()).writeElement("p", writer, child.getName());
                    break;
                }
                case 3: {
                    ((AlternateContentElement) child.getValue()).writeElement("mc", writer, child.getName());
                    break;
                }
                case 4: {
                    ((GroupShape) child.getValue()).writeElement("p", writer, child.getName());
                    break;
                }
                case 5: {
                    ((GraphicFrameParser) child.getValue()).writeElement("p", writer, child.getName());
                    break;
                }
                case 6: {
                    ((ConnectorShapeElement) child.getValue()).writeElement("p", writer, child.getName());
                    break;
                }
                case 7: {
                    ((AlternateContentPicElement) child.getValue()).writeElement("p", writer, child.getName());
                    break;
                }
                case 8: {
                    ((ContentPartElement) child.getValue()).writeElement("p", writer, child.getName());
                    break;
                }
                }
            }
        } finally {
            // Runs even if a child's write throws, disposing the iterator when its type implements
            // IDisposable.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // extLst is optional and always comes last, after every child.
        if (extLst != null) {
            extLst.writeElement("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void parseElement(XmlReader reader) {
        // The start element's local name is kept so the loop below stops at the end tag carrying
        // this name.
        String start = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no end tag to wait for, so no child is read.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skip(), which already leaves the reader on the next node; without it the next
        // read() would step past that node and lose it, for example an sp directly after an
        // unknown element.
        boolean doNotRead = false;
        // node type 15 is an end element, 1 is an element
        while ((doNotRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), start))) {
            doNotRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.get(reader.getLocalName())) {
                case 0: {
                    // nvGrpSpPr and grpSpPr are single-valued: a repeated element replaces the
                    // earlier one.
                    nvGrpSpPr = new NonVisualGroupShapeProps(reader);
                    break;
                }
                case 1: {
                    grpSpPr = new GroupShapeProperties(reader);
                    break;
                }
                case 2: {
                    ShapeElement sp = new ShapeElement(reader);
                    // Each shape kind is appended under its fixed element name, keeping document
                    // order across kinds.
                    children.addItem(new NamedValue("sp", sp));
                    break;
                }
                case 3: {
                    AlternateContentElement AlternateContent = new AlternateContentElement(reader);
                    children.addItem(new NamedValue("AlternateContent", AlternateContent));
                    break;
                }
                case 4: {
                    GroupShape grpSp = new GroupShape(reader);
                    children.addItem(new NamedValue("grpSp", grpSp));
                    break;
                }
                case 5: {
                    GraphicFrameParser graphicFrame = new GraphicFrameParser(reader);
                    children.addItem(new NamedValue("graphicFrame", graphicFrame));
                    break;
                }
                case 6: {
                    ConnectorShapeElement cxnSp = new ConnectorShapeElement(reader);
                    children.addItem(new NamedValue("cxnSp", cxnSp));
                    break;
                }
                case 7: {
                    AlternateContentPicElement pic = new AlternateContentPicElement(reader);
                    children.addItem(new NamedValue("pic", pic));
                    break;
                }
                case 8: {
                    ContentPartElement contentPart = new ContentPartElement(reader);
                    children.addItem(new NamedValue("contentPart", contentPart));
                    break;
                }
                case 9: {
                    // During parsing a later extLst replaces an earlier one; the one-only check
                    // lives in createExtLst, which parsing does not call.
                    extLst = new ExtensionListModifyParser(reader);
                    break;
                }
                default: {
                    // Unknown children are skipped with their whole subtree and are not written
                    // back.
                    reader.skip();
                    doNotRead = true;
                    break;
                }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    public ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Reached through ExtLstFactory.get; it creates an empty list only when none exists yet, so a
     * second call on the same group throws.
     */
    private ElementBase2 createExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListModifyParser();
        return extLst;
    }

    private void setExtLst(ElementBase2 element) {
        // The cast throws ClassCastException for any other ElementBase2 subtype.
        extLst = (ExtensionListModifyParser) element;
    }

    @Override
    public NamedValue.Factory getShapeAdder() {
        return childFactory;
    }

    /**
     * Reached through ChildFactory.create. The name must match one of the seven shape kinds at
     * table positions 2 to 8; for example "cxnSp" appends a new empty ConnectorShapeElement, while
     * "nvGrpSpPr", "extLst" or any unknown name throws with the name in the message.
     */
    private NamedValue createChild(String name) {
        NamedValue newItem = null;
        switch (elementNames.get(name)) {
        case 2: {
            newItem = new NamedValue("sp", new ShapeElement());
            break;
        }
        case 3: {
            newItem = new NamedValue("AlternateContent", new AlternateContentElement());
            break;
        }
        case 4: {
            newItem = new NamedValue("grpSp", new GroupShape());
            break;
        }
        case 5: {
            newItem = new NamedValue("graphicFrame", new GraphicFrameParser());
            break;
        }
        case 6: {
            newItem = new NamedValue("cxnSp", new ConnectorShapeElement());
            break;
        }
        case 7: {
            newItem = new NamedValue("pic", new AlternateContentPicElement());
            break;
        }
        case 8: {
            newItem = new NamedValue("contentPart", new ContentPartElement());
            break;
        }
        default: {
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        }
        // The new child goes to the end of the list, so it is written after every existing child.
        children.addItem(newItem);
        return newItem;
    }

    @Override
    public NonVisualPropsBase getNvGrpSpPr() {
        return nvGrpSpPr;
    }

    @Override
    public GroupShapeProperties getGrpSpPr() {
        return grpSpPr;
    }

    @Override
    public NamedValue[] getChildren() {
        // Children come back in list order, which is the order writeElement uses.
        return children.toArray(new NamedValue[0]);
    }

    @Override
    public ElementBase2 getExtLst() {
        return extLst;
    }

    private NonVisualGroupShapeProps nvGrpSpPr;
    private GroupShapeProperties grpSpPr;
    private List<NamedValue> children;
    private ExtensionListModifyParser extLst;
    private ElementBase2.ElementSetter extLstSetter;
    private NamedValue.Factory childFactory;

    /**
     * The inner delegate classes forward to the private create and set methods; each getDelegateId
     * returns a fixed identifier string.
     */
    private class ExtLstFactory extends ElementBase2.ElementSupplier {
        @Override
        public ElementBase2 get() {
            return createExtLst();
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.AddExtLstInternal()";
        }
    }

    private ElementBase2.ElementSupplier extLstFactory;

    private class ExtLstSetter extends ElementBase2.ElementSetter {
        @Override
        public void set(ElementBase2 element) {
            setExtLst(element);
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
        }
    }

    private class ChildFactory extends NamedValue.Factory {
        @Override
        public NamedValue create(String key) {
            return createChild(key);
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.AddShapeInternal(System.String)";
        }
    }

    private final static AttributeNameTable elementNames;

    static {
        // Positions are significant: the integer cases in parseElement, writeElement and
        // createChild are indexes into this list, so entries must not be reordered or inserted in
        // the middle.
        elementNames = new AttributeNameTable("nvGrpSpPr", "grpSpPr", "sp", "AlternateContent", "grpSp", "graphicFrame",
                "cxnSp", "pic", "contentPart", "extLst");
    }
}
