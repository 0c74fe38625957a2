package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// <summary>
// Function
// </summary>
//
// <code>
// <xsd:complexType name="CT_FuncElementData">
// <xsd:sequence>
// <xsd:element name="funcPr" type="m:CT_FuncPrElementData" minOccurs="0"/>
// <xsd:element name="fName"/>
// <xsd:element name="e"/>
// </xsd:sequence>
// </xsd:complexType>
// </code>
//
public class FuncElement extends ElementBase3
{
    /**
     * funcPr is optional and may be null. fName and eOperand are written by writeTo without a null
     * check.
     */
    private FuncPr funcPr;
    private MathArgument fName;
    private MathArgument eOperand;

    private FuncPr.AddDelegate addFuncPrDelegate;
    private FuncPr.SetDelegate setFuncPrDelegate;

    // <summary>
    //This object's attribute keys table.
    // </summary>
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "funcPr",
        "fName",
        "e");

    // <summary>
    //Parse attributes.
    // </summary>
    private void parseAttributes(XmlReader xmlReader)
    {
    }

    // <summary>
    //Parsing constructor.
    // </summary>
    public FuncElement(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    // <summary>
    //Constructor.
    // </summary>
    public FuncElement()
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
        // addFuncPrDelegate forwards to createFuncPr, so a FuncPr it creates is attached to this
        // element.
        addFuncPrDelegate = new FuncPr.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncElementData.AddFuncPrInternal()";
            }

            @Override
            public FuncPr create()
            {
                return createFuncPr();
            }
        };
        setFuncPrDelegate = new FuncPr.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncElementData.SetFuncPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncPrElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // Both arguments get fresh empty instances here. writeTo dereferences them unchecked, so
        // they must not be null when it runs.
        fName = new MathArgument();
        eOperand = new MathArgument();
    }

    // <summary>
    //Parses element
    // </summary>
    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        // The local name is captured before attributes are visited. The loop stops at the end tag
        // with this same local name.
        String qName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing element has no end tag, so reading on would consume the parent's content.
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
                // Children are matched by local name only. The case numbers are the indexes of
                // funcPr, fName and e in attributeKeys.
                switch (attributeKeys.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                    {
                        // A repeated child replaces the earlier one without error.
                        funcPr = new FuncPr(xmlReader);
                        break;
                    }
                    case 1:
                    {
                        fName = new MathArgument(xmlReader);
                        break;
                    }
                    case 2:
                    {
                        eOperand = new MathArgument(xmlReader);
                        break;
                    }
                    default:
                    {
                        xmlReader.skip();
                        avoidRead = true;
                        break;
                    }
                }
            }
        }
    }

    // <summary>
    //Writes element to the specified writer.
    // </summary>
    @Override
    public void writeElement(String defaultNamespacePrefix, UriMappingWriter textWriter, String elementName)
    {
        // Output follows the schema sequence: funcPr, then fName, then e. Reordering the writes
        // would break that sequence.
        textWriter.writeStartElement(defaultNamespacePrefix, elementName, null);
        if (funcPr != null)
        {
            funcPr.writeElement("m", textWriter, "funcPr");
        }
        // These are written unconditionally because the schema requires both elements.
        fName.writeTo("m", textWriter, "fName");
        eOperand.writeTo("m", textWriter, "e");
        textWriter.writeEndElement();
    }

    // <summary>
    //Gets AddFuncPr delegate.
    // </summary>
    public final FuncPr.AddDelegate getAddFuncPrDelegate()
    {
        return addFuncPrDelegate;
    }

    // <summary>
    //Add FuncPr element.
    // </summary>
    private FuncPr createFuncPr()
    {
        // Only one funcPr may be added through the delegate. Parsing a second funcPr replaces it
        // instead.
        if (funcPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <funcPr> element can be added.");
        }
        funcPr = new FuncPr();
        return funcPr;
    }

    // <summary>
    //Gets FuncPr element.
    // </summary>
    public final FuncPr getFuncPr()
    {
        return funcPr;
    }

    // <summary>
    //Gets fName element.
    // </summary>
    public final MathArgument getFName()
    {
        return fName;
    }

    // <summary>
    //Gets e element.
    // </summary>
    public final MathArgument getEOperand()
    {
        return eOperand;
    }
}
