/*
 * Holds the picture-locking flags of a DrawingML element as eleven booleans plus an optional
 * extension list child. A reader passed to the constructor goes to the inherited parseFrom, and
 * this class's parseElement fills the flags from attributes, builds an ExtensionList2 from an
 * extLst child and skips any other child. The extension list can also be attached through the two
 * delegates built in initDelegates: the supplier creates an empty list and the setter stores one.
 * writeElement emits only the flags that are true, followed by the extension list if one is
 * present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PictureLocks extends ElementBase3
{
    /**
     * Each flag is false after reset and false when its attribute is absent, so only attributes
     * present in the XML can turn a flag on.
     */
    private boolean noGroup;
    private boolean noSelect;
    private boolean noRot;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private boolean noEditPoints;
    private boolean noAdjustHandles;
    private boolean noChangeArrowheads;
    private boolean noChangeShapeType;
    private boolean noCrop;
    /**
     * Null until an extLst child is parsed, createExtLst runs or the setter stores a value; reset
     * leaves it unchanged.
     */
    private ExtensionList2 extLst;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * One table serves both lookups: index 0 matches the extLst child element, and indices 1 to 11
     * match the attributes in the order of the cases in readAttributes.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("extLst",
                                                                                    "noGrp",
                                                                                    "noSelect",
                                                                                    "noRot",
                                                                                    "noChangeAspect",
                                                                                    "noMove",
                                                                                    "noResize",
                                                                                    "noEditPoints",
                                                                                    "noAdjustHandles",
                                                                                    "noChangeArrowheads",
                                                                                    "noChangeShapeType",
                                                                                    "noCrop");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        int lastNodeType = 0;
        // The condition is (lastNodeType != 0 && !isEof()) || read(). After skip() the reader
        // already rests on the next node, so lastNodeType = 1 stops read() from passing over it.
        while (lastNodeType != 0 && !xmlReader.isEof() || xmlReader.read())
        {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName))
                return;

            lastNodeType = 0;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    // A second extLst child replaces the first, whereas createExtLst throws when a
                    // list is already present.
                    case 0:
                        extLst = new ExtensionList2(xmlReader);
                        break;

                    default:
                        // Any other child, including one whose name matches an attribute entry, is
                        // skipped along with its whole subtree.
                        xmlReader.skip();
                        lastNodeType = 1;
                        break;

                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            // Stays true when the local name matched a case; the default branch clears it so the
            // qualifiedName lookup below runs.
            boolean flag = true;
            switch (attributeNames.indexOf(xmlReader.getLocalName()))
            {
                // For example, noGrp="1" sets noGroup to true. Index 0 has no case here, so an
                // attribute named extLst is ignored.
                case 1:
                    noGroup = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 2:
                    noSelect = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 3:
                    noRot = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 4:
                    noChangeAspect = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 5:
                    noMove = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 6:
                    noResize = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 7:
                    noEditPoints = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 8:
                    noAdjustHandles = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 9:
                    noChangeArrowheads = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 10:
                    noChangeShapeType = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                case 11:
                    noCrop = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;

                default:
                    flag = false;
                    break;
            }

            // Second lookup by the name from qualifiedName, using the same index-to-field mapping
            // as the first switch.
            if (!flag)
            {
                switch (attributeNames.indexOf(qualifiedName(xmlReader)))
                {
                    case 1:
                        noGroup = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 2:
                        noSelect = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 3:
                        noRot = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 4:
                        noChangeAspect = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 5:
                        noMove = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 6:
                        noResize = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 7:
                        noEditPoints = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 8:
                        noAdjustHandles = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 9:
                        noChangeArrowheads = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 10:
                        noChangeShapeType = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                    case 11:
                        noCrop = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;

                }
            }
        }

        // Returns the reader from the attributes to the element node so parseElement's
        // isEmptyElement check and child loop start from the element.
        xmlReader.moveToElement();
    }

    public PictureLocks(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    public PictureLocks()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Restores every flag to false, the value writeElement leaves out, so a freshly reset
        // object writes no lock attributes.
        noGroup = false;
        noSelect = false;
        noRot = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
        noEditPoints = false;
        noAdjustHandles = false;
        noChangeArrowheads = false;
        noChangeShapeType = false;
        noCrop = false;
    }

    @Override
    protected void initDelegates()
    {
        // Supplier delegate: get() runs createExtLst, so each call either returns a new empty list
        // or throws if one already exists.
        extLstFactory = new ElementBase2.ElementSupplier()
        {

            @Override
            public String getDelegateId()
            {
                // A fixed string that identifies this delegate.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return createExtLst();
            }

        };
        // Setter delegate: set() passes its argument to setExtLst, replacing any current list, or
        // clearing it when given null.
        extLstSetter = new ElementBase2.ElementSetter()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element)
            {
                setExtLst(element);
            }

        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, String elementName)
    {
        // When the writer does not map the DrawingML namespace to the prefix a, the start tag is
        // given the namespace URI; otherwise it is written with a null namespace.
        if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeStartElement(nsPrefix,
                                     elementName,
                                     "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeStartElement(nsPrefix, elementName, null);
        // Each flag is written only when true, so the value is always "1"; a false flag produces
        // no attribute, matching the default used when reading.
        if (noGroup)
            writer.writeUriAttribute("noGrp", noGroup ? "1" : "0");
        if (noSelect)
            writer.writeUriAttribute("noSelect", noSelect ? "1" : "0");
        if (noRot)
            writer.writeUriAttribute("noRot", noRot ? "1" : "0");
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
        if (noCrop)
            writer.writeUriAttribute("noCrop", noCrop ? "1" : "0");
        // The child is always written with the prefix a and the name extLst, whatever prefix this
        // element uses.
        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Only the setter has a getter; extLstFactory is read only inside this class.
     */
    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ElementBase2 createExtLst()
    {
        // Allows at most one list: the first call stores and returns a new empty ExtensionList2,
        // and a second call throws.
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ElementBase2 element)
    {
        // The cast throws ClassCastException for any element that is not an ExtensionList2; null
        // is accepted and clears the list.
        extLst = (ExtensionList2)element;
    }

    public final boolean getNoGroup()
    {
        return noGroup;
    }

    public final void setNoGroup(boolean noGroup)
    {
        this.noGroup = noGroup;
    }

    public final boolean getNoSelect()
    {
        return noSelect;
    }

    public final void setNoSelect(boolean noSelect)
    {
        this.noSelect = noSelect;
    }

    public final boolean getNoRot()
    {
        return noRot;
    }

    public final void setNoRot(boolean noRot)
    {
        this.noRot = noRot;
    }

    public final boolean getNoChangeAspect()
    {
        return noChangeAspect;
    }

    public final void setNoChangeAspect(boolean noChangeAspect)
    {
        this.noChangeAspect = noChangeAspect;
    }

    public final boolean getNoMove()
    {
        return noMove;
    }

    public final void setNoMove(boolean noMove)
    {
        this.noMove = noMove;
    }

    public final boolean getNoResize()
    {
        return noResize;
    }

    public final void setNoResize(boolean noResize)
    {
        this.noResize = noResize;
    }

    public final boolean getNoEditPoints()
    {
        return noEditPoints;
    }

    public final void setNoEditPoints(boolean noEditPoints)
    {
        this.noEditPoints = noEditPoints;
    }

    public final boolean getNoAdjustHandles()
    {
        return noAdjustHandles;
    }

    public final void setNoAdjustHandles(boolean noAdjustHandles)
    {
        this.noAdjustHandles = noAdjustHandles;
    }

    public final boolean getNoChangeArrowheads()
    {
        return noChangeArrowheads;
    }

    public final void setNoChangeArrowheads(boolean noChangeArrowheads)
    {
        this.noChangeArrowheads = noChangeArrowheads;
    }

    public final boolean getNoChangeShapeType()
    {
        return noChangeShapeType;
    }

    public final void setNoChangeShapeType(boolean noChangeShapeType)
    {
        this.noChangeShapeType = noChangeShapeType;
    }

    public final boolean getNoCrop()
    {
        return noCrop;
    }

    public final void setNoCrop(boolean noCrop)
    {
        this.noCrop = noCrop;
    }

    /**
     * May return null when no extension list is attached.
     */
    public final ElementBase2 getExtLst()
    {
        return extLst;
    }

    /**
     * Empty abstract delegate type with no members.
     */
    public abstract static class ExtLstSetter extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    /**
     * Abstract delegate type whose create method returns a PictureLocks.
     */
    public abstract static class ExtLstFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract PictureLocks create();
    }

}
