/*
 * Models a group-character math construct made of optional group character properties and one
 * operand, read from and written back to XML. parseElement fills groupChrPr and eOperand from the
 * matching child elements and skips the rest. writeElement writes them back in that fixed order.
 * The set delegate returned by getSetGroupChrDelegate lets other code replace the properties
 * object by calling apply, which ends in setGroupChrPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// <summary>
// Group Character
// </summary>
public class GroupChrElement extends ElementBase3
{
    /**
     * Optional; stays null unless a groupChrPr child is parsed or assigned through the set
     * delegate, and is omitted on write while null.
     */
    private GroupChrPr groupChrPr;
    /**
     * The operand is written without a null check, so writeElement relies on it holding a
     * MathArgument, as createChildren supplies.
     */
    private MathArgument eOperand;

    private GroupChrPr.AddDelegate addGroupChrDelegate;
    private GroupChrPr.SetDelegate setGroupChrDelegate;

    // <summary>
    //This object's attribute keys table.
    // </summary>
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "groupChrPr",
        "e");

    // <summary>
    //Parse attributes.
    // </summary>
    private void parseAttributes(XmlReader xmlReader)
    {
    }

    // <summary>
    //The parsing constructor.
    // </summary>
    public GroupChrElement(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    // <summary>
    //The constructor.
    // </summary>
    public GroupChrElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        addGroupChrDelegate = new GroupChrPr.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrElementData.AddGroupChrPrInternal()";
            }
        };
        setGroupChrDelegate = new GroupChrPr.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrElementData.SetGroupChrPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData)";
            }

            // apply passes the value straight to setGroupChrPr; a null argument clears the
            // properties so they are no longer written.
            @Override
            public void apply(GroupChrPr groupChrValue)
            {
                setGroupChrPr(groupChrValue);
            }
        };
    }

    @Override
    protected void createChildren()
    {
        eOperand = new MathArgument();
    }

    // <summary>
    //Parses element
    // </summary>
    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String qName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // Nothing to read inside a self-closing tag, and no end tag follows it.
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        boolean avoidRead = false;
        // Reads up to the end tag (node type 15) of this element; after a skip the reader
        // already stands on the next node, so no read is needed then.
        while ((avoidRead && !xmlReader.isEof() || xmlReader.read())
            && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), qName)))
        {
            avoidRead = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // Index 0 is groupChrPr and 1 is e, following the key table order; a repeated
                // child overwrites the field set earlier.
                switch (attributeKeys.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                    {
                        groupChrPr = new GroupChrPr(xmlReader);
                        break;
                    }
                    case 1:
                    {
                        eOperand = new MathArgument(xmlReader);
                        break;
                    }
                    default:
                    {
                        // skip leaves the reader on the node after the unknown subtree, so the
                        // flag makes the loop test that node instead of reading past it.
                        xmlReader.skip();
                        avoidRead = true;
                        break;
                    }
                }
            }
        }
    }

    // <summary>
    //Writes the element to the specified writer.
    // </summary>
    @Override
    public void writeElement(String defaultNamespacePrefix, UriMappingWriter textWriter, String elementName)
    {
        textWriter.writeStartElement(defaultNamespacePrefix, elementName, null);
        if (groupChrPr != null)
        {
            groupChrPr.writeElement("m", textWriter, "groupChrPr");
        }
        // Comes after groupChrPr so the output keeps properties before operand regardless of the
        // order in which the children were read.
        eOperand.writeTo("m", textWriter, "e");
        textWriter.writeEndElement();
    }

    public final GroupChrPr.SetDelegate getSetGroupChrDelegate()
    {
        return setGroupChrDelegate;
    }

    private void setGroupChrPr(GroupChrPr groupChrPrValue)
    {
        // Replaces any existing properties without checking, unlike the ctrlPr create methods in
        // the other classes here, which refuse a second instance.
        this.groupChrPr = groupChrPrValue;
    }

    // <summary>
    //Gets Group Character Properties.
    // </summary>
    public final GroupChrPr getGroupChrPr()
    {
        return groupChrPr;
    }

    public final MathArgument getEOperand()
    {
        return eOperand;
    }
}
