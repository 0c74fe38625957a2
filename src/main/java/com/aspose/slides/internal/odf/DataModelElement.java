/*
 * Holds a diagram data model made of a point list plus optional connection list, background,
 * "whole" and extension list children. Parsing reads no attributes, hands each known child element
 * to the reader constructor of its type, and skips any other child. Writing always emits a "dgm"
 * element in the diagram namespace and declares the namespace prefixes the writer does not yet
 * map. It then writes the children in the fixed order ptLst, cxnLst, bg, whole, extLst, leaving
 * out optional ones that are null. initDelegates wires accessor objects to the private add
 * methods, which refuse to create a child that already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataModelElement extends ElementBase3
{
    /**
     * Case numbers follow the order of elementNames. A known child is built from the reader and
     * the loop then advances with read(). A repeated child name replaces the object parsed
     * earlier.
     */
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean justRead = false;
        while ((justRead && !reader.isEof())
            || reader.read())
        {
            justRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)) return;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (elementNames.getIndex(reader.getName()))
                {
                    case 0:
                        pointList = new PointListElement(reader);
                        continue;
                    case 1:
                        connectionList = new CxnList(reader);
                        continue;
                    case 2:
                        background = new BackgroundFormattingParser(reader);
                        continue;
                    case 3:
                        whole = new ShapeEffectsData(reader);
                        continue;
                    case 4:
                        extensionList = new ExtensionList2(reader);
                        continue;
                    // Unknown children are skipped, and justRead stops the next pass from reading
                    // past the node skip() already moved to.
                    default:
                        reader.skip();
                        justRead = true;
                        continue;
                }
        }
    }

    /**
     * No attributes are read, so any attribute on this element is dropped when it is parsed.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    public DataModelElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public DataModelElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Each accessor's get, create or invoke method calls the matching add method, so using it on a
     * model that already has that child throws. The setters for cxnLst, bg and whole override only
     * getDelegateId, and only the extension list setter has a set method.
     */
    @Override
    protected void initDelegates()
    {
        connectionListAccessor = new CxnList.CxnListGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddCxnLstInternal()";
            }

            @Override
            public CxnList get()
            {
                return addConnectionList();
            }
        }

            ;
        connectionListSetter = new CxnList.CxnListSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetCxnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData)";
            }
        }

            ;
        backgroundAccessor = new BackgroundFormattingParser.FormattingGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddBgInternal()";
            }

            @Override
            public BackgroundFormattingParser invoke()
            {
                return addBackground();
            }
        }

            ;
        backgroundSetter = new BackgroundFormattingParser.FormattingSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData)";
            }
        }

            ;
        wholeAccessor = new ShapeEffectsData.ChoiceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddWholeInternal()";
            }

            @Override
            public ShapeEffectsData create()
            {
                return addWhole();
            }
        }

            ;
        wholeSetter = new ShapeEffectsData.Callback()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetWholeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData)";
            }
        }

            ;
        extensionListAccessor = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addExtensionList();
            }
        }

            ;
        // set() goes through setExtensionList, which casts to ExtensionList2, so passing another
        // ElementBase2 subtype throws ClassCastException.
        extensionListSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element)
            {
                setExtensionList(element);
            }
        }

            ;
    }

    @Override
    protected void createChildren()
    {
        // writeElement writes pointList without a null check, so this supplies an empty point list
        // for it to write.
        pointList = new PointListElement();
    }

    @Override
    public void writeElement(String Prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        // The Prefix argument is ignored: the element always gets the dgm prefix and the diagram
        // namespace.
        writer.writeStartElement("dgm", name, "http://schemas.openxmlformats.org/drawingml/2006/diagram");
        // Each prefix is declared only when the writer finds no prefix for its namespace, so a
        // namespace already declared by an enclosing element is not repeated. For example, with
        // "a" mapped by a parent, lookupPrefix returns non-null and no xmlns:a is written.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) writer.writeAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) writer.writeAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) writer.writeAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) writer.writeAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        // The point list is always written, and the optional children that follow are written only
        // when non-null.
        pointList.writeElement("dgm", writer, "ptLst");
        if (connectionList != null) connectionList.writeElement("dgm", writer, "cxnLst");
        if (background != null) background.writeElement("dgm", writer, "bg");
        if (whole != null) whole.writeElement("dgm", writer, "whole");
        if (extensionList != null) extensionList.writeElement("dgm", writer, "extLst");
        writer.writeEndElement();
    }

    private CxnList.CxnListGetter connectionListAccessor;
    public final CxnList.CxnListGetter getConnectionListAccessor()
    {
        return connectionListAccessor;
    }

    private CxnList.CxnListSetter connectionListSetter;

    /**
     * Creates an empty connection list on demand. A second call, or a call after parsing already
     * filled the field, throws instead of replacing it.
     */
    private CxnList addConnectionList()
    {
        if (connectionList != null) throw new com.aspose.slides.exceptions.Exception("Only one <cxnLst> element can be added.");
        connectionList = new CxnList();
        return connectionList;
    }

    private BackgroundFormattingParser.FormattingGetter backgroundAccessor;
    public final BackgroundFormattingParser.FormattingGetter getBackgroundAccessor()
    {
        return backgroundAccessor;
    }

    private BackgroundFormattingParser.FormattingSetter backgroundSetter;

    /**
     * Same once-only rule as addConnectionList, for the bg child.
     */
    private BackgroundFormattingParser addBackground()
    {
        if (background != null) throw new com.aspose.slides.exceptions.Exception("Only one <bg> element can be added.");
        background = new BackgroundFormattingParser();
        return background;
    }

    private ShapeEffectsData.ChoiceFactory wholeAccessor;
    public final ShapeEffectsData.ChoiceFactory getWholeAccessor()
    {
        return wholeAccessor;
    }

    private ShapeEffectsData.Callback wholeSetter;

    /**
     * Same once-only rule, for the whole child.
     */
    private ShapeEffectsData addWhole()
    {
        if (whole != null) throw new com.aspose.slides.exceptions.Exception("Only one <whole> element can be added.");
        whole = new ShapeEffectsData();
        return whole;
    }

    private ElementBase2.ElementSupplier extensionListAccessor;
    public final ElementBase2.ElementSupplier getExtensionListAccessor()
    {
        return extensionListAccessor;
    }

    private ElementBase2.ElementSetter extensionListSetter;
    public final ElementBase2.ElementSetter getExtensionListSetter()
    {
        return extensionListSetter;
    }

    private ElementBase2 addExtensionList()
    {
        if (extensionList != null) throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extensionList = new ExtensionList2();
        return extensionList;
    }

    /**
     * Used by the extension list setter. Unlike addExtensionList, it replaces any existing list,
     * and null is accepted.
     */
    private void setExtensionList(ElementBase2 value)
    {
        extensionList = (ExtensionList2)value;
    }

    /**
     * Holds child element names, and their positions 0 to 4 are the case labels in parseElement.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("ptLst", "cxnLst", "bg", "whole", "extLst");

    private PointListElement pointList;
    public final PointListElement getPointList()
    {
        return pointList;
    }
    private CxnList connectionList;
    public final CxnList getConnectionList()
    {
        return connectionList;
    }
    private BackgroundFormattingParser background;
    public final BackgroundFormattingParser getBackground()
    {
        return background;
    }
    private ShapeEffectsData whole;
    public final ShapeEffectsData getWhole()
    {
        return whole;
    }
    private ExtensionList2 extensionList;
    /**
     * Returned as ElementBase2, although the stored value is an ExtensionList2 or null.
     */
    public final ElementBase2 getExtensionList()
    {
        return extensionList;
    }
}
