/*
 * Reads and writes a header/footer element that holds four boolean attributes (sldNum, hdr, ftr
 * and dt, kept in the show* flags) and an optional extLst child. Parsing reads the attributes
 * first, then walks the children, keeping extLst as an ExtensionListModifyParser and skipping
 * anything else. reset sets every flag to true, and writeElement emits a flag only when it is
 * false, so default values round-trip as absent attributes. The extension list can also be
 * attached later through the setter delegate built in initDelegates, or created once through
 * createExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class HeaderFooterElement extends ElementBase3
{
    /**
     * Each flag defaults to true via reset; a parsed attribute value overrides it.
     */
    private boolean showSldNum;
    private boolean showHdr;
    private boolean showFtr;
    private boolean showDt;
    /**
     * Null until an extLst child is parsed, created or set; at most one list is held.
     */
    private ExtensionListModifyParser extLst;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the child loop can stop at this element's own end tag.
        String xmlName = reader.getLocalName();
        // Attributes are read before the empty check, because readAttributes returns the reader to
        // the element node.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // The loop ends at EOF or at the end tag whose local name equals xmlName; text and other
        // non-element nodes are passed over.
        boolean skipRead = false;
        // After a skipped child the reader already stands on the next node
        while ((skipRead && !reader.isEof() ||
            reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(reader.getLocalName(), xmlName))))
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // ELEMENT_NAMES holds child and attribute names together, and only index 0
                // (extLst) is a child here, so a child named hdr, for example, falls to default
                // and is skipped.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A second extLst child replaces the first.
                        extLst = new ExtensionListModifyParser(reader);
                        break;
                    default:
                        // skip() moves past the whole subtree, so skipRead tells the loop not to
                        // call read() again, which would lose the following sibling.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element, matching it first by its name as written and
     * then by its qualified form, and leaves the reader back on the element.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            // Indexes 1 to 4 are the attribute names; index 0 (extLst) and unknown names leave
            // done false.
            switch (ELEMENT_NAMES.indexOf(reader.getName()))
            {
                case 1:
                    showSldNum = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 2:
                    showHdr = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    showFtr = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    showDt = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    done = false;
                    break;
            }

            // An attribute that matches neither form is ignored, and its flag keeps its prior
            // value.
            if (!done)
            {
                // Retry with the namespace-prefixed attribute name
                String refStr = qualifiedName(reader);
                switch (ELEMENT_NAMES.indexOf(refStr))
                {
                    case 1:
                        showSldNum = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 2:
                        showHdr = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 3:
                        showFtr = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 4:
                        showDt = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        // isEmptyElement and the child loop in parseElement need the reader on the element, not on
        // its last attribute.
        reader.moveToElement();
    }

    /**
     * Builds the element from the reader's current node through the base class parseFrom.
     */
    public HeaderFooterElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Builds a detached element through the base class initDefaults.
     */
    public HeaderFooterElement()
    {
        initDefaults();
    }

    /**
     * indexOf gives a name's position in this list, which the switch cases use: 0 is the child
     * extLst, and 1 to 4 are the attributes.
     */
    private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(
        "extLst",
        "sldNum",
        "hdr",
        "ftr",
        "dt");

    /**
     * All four flags default to true, which matches writeElement's rule of omitting true values.
     */
    @Override
    protected void reset()
    {
        showSldNum = true;
        showHdr = true;
        showFtr = true;
        showDt = true;
    }

    @Override
    protected void initDelegates()
    {
        // Supplier form of createExtLst, labelled by the fixed id string from getDelegateId.
        extLstGetter = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return createExtLst();
            }
        };

        // Setter form of setExtLst; getExtLstSetter hands this object out.
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 elem)
            {
                setExtLst(elem);
            }
        };
    }

    @Override
    protected void createChildren()
    {

    }

    /**
     * Writes the start tag, then only the flags that are false, then extLst, then the end tag.
     */
    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(nsPrefix, localName, null);
        // The branch runs only when the flag is false, so the ternary yields "0" here; for
        // example, showSldNum false writes sldNum="0", while true writes nothing.
        if (!showSldNum)
            writer.writeUriAttribute("sldNum", showSldNum ? "1" : "0");
        if (!showHdr)
            writer.writeUriAttribute("hdr", showHdr ? "1" : "0");
        if (!showFtr)
            writer.writeUriAttribute("ftr", showFtr ? "1" : "0");
        if (!showDt)
            writer.writeUriAttribute("dt", showDt ? "1" : "0");

        // The extension list is written under the fixed prefix p, whatever nsPrefix is.
        if (extLst != null)
            extLst.writeElement("p", writer, "extLst");

        writer.writeEndElement();
    }

    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ElementBase2.ElementSupplier extLstGetter;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Creates and stores an empty extension list, and throws if one already exists so that a
     * second call cannot drop the first.
     */
    private ElementBase2 createExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        return extLst = new ExtensionListModifyParser();
    }

    /**
     * The cast throws ClassCastException for any other ElementBase2 type; null clears the list.
     */
    private void setExtLst(ElementBase2 obj)
    {
        extLst = (ExtensionListModifyParser)obj;
    }

    public final boolean getShowSldNum()
    {
        return showSldNum;
    }

    public final void setShowSldNum(boolean value)
    {
        showSldNum = value;
    }

    public final boolean getShowHdr()
    {
        return showHdr;
    }

    public final void setShowHdr(boolean value)
    {
        showHdr = value;
    }

    public final boolean getShowFtr()
    {
        return showFtr;
    }

    public final void setShowFtr(boolean value)
    {
        showFtr = value;
    }

    public final boolean getShowDt()
    {
        return showDt;
    }

    public final void setShowDt(boolean value)
    {
        showDt = value;
    }

    public final ElementBase2 getExtLst()
    {
        return extLst;
    }
    /**
     * Abstract delegate shapes for getting and setting a HeaderFooterElement.
     */
    public abstract static class GetExtLstDelegate extends Delegate { public abstract HeaderFooterElement get(); }
    public abstract static class SetExtLstDelegate extends Delegate { public abstract void set(HeaderFooterElement value); }
}
