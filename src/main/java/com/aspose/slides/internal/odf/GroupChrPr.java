/*
 * Holds the four optional properties of a group-character construct: the character, its position,
 * its vertical justification and the control properties. parseElement reads whichever of the chr,
 * pos, vertJc and ctrlPr children are present, skipping unknown ones. writeElement writes back
 * only the non-null ones, always in that order. Other code attaches values through delegates: the
 * chr set delegate and the pos and vertJc set handlers simply replace their field, while the
 * ctrlPr add delegate creates a fresh CtrlPr and refuses a second one. Getters return the held
 * objects themselves, so changes made to a returned child show on the next write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// <summary>
// Group Character Properties
// </summary>
//
// <code>
// <xsd:complexType name="CT_GroupChrPrElementData">
// <xsd:sequence>
// <xsd:element name="chr" type="m:CT_CharElementData" minOccurs="0"/>
// <xsd:element name="pos" type="m:CT_TopBotElementData" minOccurs="0"/>
// <xsd:element name="vertJc" type="m:CT_TopBotElementData" minOccurs="0"/>
// <xsd:element name="ctrlPr" type="m:CT_CtrlPrElementData" minOccurs="0"/>
// </xsd:sequence>
// </xsd:complexType>
// </code>
public class GroupChrPr extends ElementBase3
{
    /**
     * Null means no chr child; the getter returns null then and writeElement skips it.
     */
    private MathValElementData chr;
    /**
     * pos and vertJc share the IntValElement7 type; they differ only in the child name they are
     * read from and written as.
     */
    private IntValElement7 pos;
    private IntValElement7 vertJc;
    private CtrlPr ctrlPr;

    private MathValElementData.AddDelegate addChrDelegate;
    private MathValElementData.SetDelegate setChrDelegate;
    private IntValElement7.AddDelegate addPosDelegate;
    private IntValElement7.IntValSetHandler setPosDelegate;
    private IntValElement7.AddDelegate addVertJcDelegate;
    private IntValElement7.IntValSetHandler setVertJcDelegate;
    private CtrlPr.CtrlPrAdder addCtrlPrDelegate;
    private CtrlPr.RPrSetter setCtrlPrDelegate;

    // <summary>
    //This object's attribute keys table.
    // </summary>
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "chr",
        "pos",
        "vertJc",
        "ctrlPr");

    // <summary>
    //Parse attributes.
    // </summary>
    private void parseAttributes(XmlReader xmlReader)
    {
    }

    // <summary>
    //Parsing constructor.
    // </summary>
    public GroupChrPr(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    // <summary>
    //Constructor.
    // </summary>
    public GroupChrPr()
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
        addChrDelegate = new MathValElementData.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.AddChrInternal()";
            }
        };
        setChrDelegate = new MathValElementData.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.SetChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";
            }

            // Assignment happens through setChr, so passing null removes the chr child from later
            // output.
            @Override
            public void apply(MathValElementData charValue)
            {
                setChr(charValue);
            }
        };
        addPosDelegate = new IntValElement7.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.AddPosInternal()";
            }
        };
        // IntValElement7.IntValSetHandler is implemented through invoke, not apply as in the other set
        // delegates.
        setPosDelegate = new IntValElement7.IntValSetHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.SetPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_TopBotElementData)";
            }

            // Forwards to setPos; the handler's method is invoke, which is what callers must call
            // on this delegate.
            @Override
            public void invoke(IntValElement7 posValue)
            {
                setPos(posValue);
            }
        };
        addVertJcDelegate = new IntValElement7.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.AddVertJcInternal()";
            }
        };
        setVertJcDelegate = new IntValElement7.IntValSetHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.SetVertJcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_TopBotElementData)";
            }

            @Override
            public void invoke(IntValElement7 vertJcValue)
            {
                setVertJc(vertJcValue);
            }
        };
        addCtrlPrDelegate = new CtrlPr.CtrlPrAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.AddCtrlPrInternal()";
            }

            // create goes through createCtrlPr, giving delegate users the same limit of one
            // ctrlPr.
            @Override
            public CtrlPr create()
            {
                return createCtrlPr();
            }
        };
        setCtrlPrDelegate = new CtrlPr.RPrSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    // <summary>
    //Parses the element
    // </summary>
    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        // Read before attributes so the end tag of this element can be told apart from its
        // children's end tags by local name.
        String qName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing element carries no children, so parsing stops before any read.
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
                // Index follows the key table: 0 chr, 1 pos, 2 vertJc, 3 ctrlPr. For
                // <m:groupChrPr><m:pos/><m:chr/></m:groupChrPr>, pos is parsed first and chr
                // second; input order does not matter, and a repeated child keeps only the last
                // one read.
                switch (attributeKeys.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                    {
                        chr = new MathValElementData(xmlReader);
                        break;
                    }
                    case 1:
                    {
                        pos = new IntValElement7(xmlReader);
                        break;
                    }
                    case 2:
                    {
                        vertJc = new IntValElement7(xmlReader);
                        break;
                    }
                    case 3:
                    {
                        ctrlPr = new CtrlPr(xmlReader);
                        break;
                    }
                    default:
                    {
                        // Unknown children are passed over whole and not kept, so they are absent
                        // when this element is written again.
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
        // Output order is fixed as chr, pos, vertJc, ctrlPr, the schema sequence, so an element
        // read with pos before chr is written with chr first.
        if (chr != null)
        {
            chr.writeElement("m", textWriter, "chr");
        }
        if (pos != null)
        {
            pos.writeElement("m", textWriter, "pos");
        }
        if (vertJc != null)
        {
            vertJc.writeElement("m", textWriter, "vertJc");
        }
        if (ctrlPr != null)
        {
            // The m prefix is used for every child even when this element itself is written with a
            // different default prefix.
            ctrlPr.writeElement("m", textWriter, "ctrlPr");
        }
        textWriter.writeEndElement();
    }

    public final MathValElementData.SetDelegate getSetChrDelegate()
    {
        return setChrDelegate;
    }

    /**
     * Plain assignment: no duplicate check, and null is accepted.
     */
    private void setChr(MathValElementData chrValue)
    {
        this.chr = chrValue;
    }

    /**
     * Exposes the handler so code outside this class can set pos, since setPos itself is private.
     */
    public final IntValElement7.IntValSetHandler getSetPosDelegate()
    {
        return setPosDelegate;
    }

    /**
     * Same replace-on-set rule as setChr; an earlier pos object is no longer referenced here.
     */
    private void setPos(IntValElement7 posValue)
    {
        this.pos = posValue;
    }

    public final IntValElement7.IntValSetHandler getSetVertJcDelegate()
    {
        return setVertJcDelegate;
    }

    private void setVertJc(IntValElement7 vertJcValue)
    {
        this.vertJc = vertJcValue;
    }

    public final CtrlPr.CtrlPrAdder getAddCtrlPrDelegate()
    {
        return addCtrlPrDelegate;
    }

    private CtrlPr createCtrlPr()
    {
        // Throwing keeps a parsed or earlier created ctrlPr from being discarded; to change it,
        // callers modify the instance returned by getCtrlPr.
        if (ctrlPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        ctrlPr = new CtrlPr();
        return ctrlPr;
    }

    public final CtrlPr getCtrlPr()
    {
        return ctrlPr;
    }

    /**
     * Returns the live object, not a copy, so edits to it appear in the next writeElement output.
     */
    public final MathValElementData getChr()
    {
        return chr;
    }

    public final IntValElement7 getPos()
    {
        return pos;
    }

    public final IntValElement7 getVertJc()
    {
        return vertJc;
    }

    /**
     * Set delegates of this shape let a parent receive a GroupChrPr through apply, as
     * GroupChrElement does.
     */
    public abstract static class SetDelegate extends Delegate
    {
        public abstract void apply(GroupChrPr groupChrPr);
    }

    public abstract static class AddDelegate extends Delegate
    {
    }
}
