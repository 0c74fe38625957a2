/*
 * Reads and writes a locking element made of ten boolean flags held as attributes and one optional
 * extension-list child. parseElement first hands the attribute scan to readAttributes, then walks
 * child elements, keeping only extLst. reset clears every flag to false, and writeElement writes
 * only flags that are true, so a false flag is expressed by leaving its attribute out. The
 * extension list can also be created through the supplier delegate or replaced through the setter
 * delegate, both built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>Defines a new element of type CT_ContentPartLocking.</summary>
public class ContentPartLocking extends ElementBase3
{
    private boolean noGroup;
    private boolean noSelect;
    private boolean noRotate;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private boolean noEditPoints;
    private boolean noAdjustHandles;
    private boolean noChangeArrowheads;
    private boolean noChangeShapeType;
    private ExtensionList2 extLst;
    private ElementBase2.ElementSupplier addExtLstDelegate;
    private ElementBase2.ElementSetter setExtLstDelegate;
    /**
     * One table serves both the child element (index 0, "extLst") and the ten attribute names
     * (indexes 1 to 10); the switches below depend on these positions, so inserting a name would
     * shift every case after it.
     */
    private static final AttributeNameTable attributeNames;
    static
    {
        attributeNames = new AttributeNameTable("extLst", "noGrp", "noSelect",
            "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType");
    }
    @Override
    protected void parseElement(XmlReader reader)
    {
        final String initialName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Reads child nodes until the end element matching the start element.
        boolean skipRead = false;
        // skipRead prevents an extra read() after reader.skip(), which already leaves the reader
        // on the next node; without it the node after an unknown child, possibly this element's
        // closing tag, would be consumed and the loop could run past this element.
        while ((skipRead && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), initialName))))
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                        // A second extLst child replaces the first rather than being rejected,
                        // unlike addExtLstInternal.
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Each attribute is matched first by local name and, only if that fails, by the name
     * qualifiedName builds for it; attributes matching neither are ignored, as is index 0, so an
     * "extLst" attribute never sets anything.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Only the bare "xmlns" declaration is skipped here; a prefixed declaration goes
            // through both lookups like any other attribute.
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean correctAttribute = true;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 1:
                    noGroup = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 2:
                    noSelect = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    noRotate = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    noChangeAspect = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    noMove = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 6:
                    noResize = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    noEditPoints = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    noAdjustHandles = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 9:
                    noChangeArrowheads = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    noChangeShapeType = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    correctAttribute = false;
                    break;
            }
            if (correctAttribute)
                continue;

            // This fallback repeats the first switch for the qualified form of the name, so a flag
            // is set the same way whichever form matches.
            switch (attributeNames.indexOf(qualifiedName(reader)))
            {
                case 1:
                    noGroup = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 2:
                    noSelect = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    noRotate = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    noChangeAspect = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    noMove = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 6:
                    noResize = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    noEditPoints = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    noAdjustHandles = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 9:
                    noChangeArrowheads = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    noChangeShapeType = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, which parseElement needs
        // before it calls isEmptyElement and starts reading children.
        reader.moveToElement();
    }

    public ContentPartLocking(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ContentPartLocking() { initDefaults(); }

    /**
     * Every flag starts false; extLst is not touched here.
     */
    @Override
    protected void reset()
    {
        noGroup = false;
        noSelect = false;
        noRotate = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
        noEditPoints = false;
        noAdjustHandles = false;
        noChangeArrowheads = false;
        noChangeShapeType = false;
    }

    @Override
    protected void initDelegates()
    {
        addExtLstDelegate =
        new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_ContentPartLockingElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addExtLstInternal();
            }
        };
        setExtLstDelegate =
        new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_ContentPartLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value)
            {
                setExtLstInternal(value);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(namespacePrefix, localName, null);
        // Because only true flags are written, each emitted value is "1"; a false flag writes
        // nothing and matches the default set in reset. With noMove and noResize set, for example,
        // the output carries noMove="1" noResize="1" and no other flag attributes.
        if (noGroup)
            writer.writeUriAttribute("noGrp", noGroup ? "1" : "0");
        if (noSelect)
            writer.writeUriAttribute("noSelect", noSelect ? "1" : "0");
        if (noRotate)
            writer.writeUriAttribute("noRot", noRotate ? "1" : "0");
        if (noChangeAspect)
            writer.writeUriAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
        if (noMove)
            writer.writeUriAttribute("noMove", noMove ? "1" : "0");
        if (noResize)
            writer.writeUriAttribute("noResize", noResize ? "1" : "0");
        if (noEditPoints)
            writer.writeUriAttribute("noEditPoints", noEditPoints ? "1" : "0");
        if (noAdjustHandles)
            writer.writeUriAttribute("noAdjustHandles", noAdjustHandles ? "1" : "0");
        if (noChangeArrowheads)
            writer.writeUriAttribute("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
        if (noChangeShapeType)
            writer.writeUriAttribute("noChangeShapeType", noChangeShapeType ? "1" : "0");
        // The extension list follows the attributes and uses the "a14" prefix whatever prefix the
        // element itself was given.
        if (extLst != null)
            extLst.writeElement("a14", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Creates the single extension list on demand and returns it for the caller to fill; a call
     * while one already exists throws instead of replacing it.
     */
    private ElementBase2 addExtLstInternal()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Replaces the extension list without the single-instance check; the cast throws
     * ClassCastException for any other ElementBase2 subtype, and null removes the list from
     * output.
     */
    private void setExtLstInternal(ElementBase2 extLst)
    {
        this.extLst = (ExtensionList2)extLst;
    }
    public abstract static class SetContentPartLockingDelegate extends DelegateBase
    {
    }
    public abstract static class AddContentPartLockingDelegate extends DelegateBase
    {
    }
}
