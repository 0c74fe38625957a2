/*
 * Holds two optional children, a type value read as an IntValElement4 and control properties held
 * as a CtrlPr. parseElement fills both from matching child elements and skips anything else.
 * writeElement writes back whichever are non-null, type before ctrlPr. The type is replaced
 * through the set delegate returned by getSetTypeDelegate, whose apply calls setType, while a
 * ctrlPr can be added only once through the add delegate, whose create calls createCtrlPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// <summary>
// FPr element data
// </summary>
// <code>
// <xsd:complexType name="CT_FPrElementData">
// <xsd:sequence>
// <xsd:element name="type" type="m:CT_FTypeElementData" minOccurs="0"/>
// <xsd:element name="ctrlPr" type="m:CT_CtrlPrElementData" minOccurs="0"/>
// </xsd:sequence>
// </xsd:complexType>
// </code>
public class TypeProps extends ElementBase3
{
    /**
     * Null when the input had no type child; setType can also set it back to null.
     */
    private IntValElement4 typeElement;
    private CtrlPr ctrlPrElement;

    private IntValElement4.AddDelegate addTypeDelegate;
    private IntValElement4.SetDelegate setTypeDelegate;
    private CtrlPr.CtrlPrAdder addCtrlPrDelegate;
    private CtrlPr.RPrSetter setCtrlPrDelegate;

    // <summary>
    //This object's attribute keys table.
    // </summary>
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "type",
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
    public TypeProps(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    // <summary>
    //Constructor.
    // </summary>
    public TypeProps()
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
        addTypeDelegate = new IntValElement4.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData.AddTypeInternal()";
            }
        };
        setTypeDelegate = new IntValElement4.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData.SetTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FTypeElementData)";
            }

            // apply hands the value to setType, which overwrites any type already held.
            @Override
            public void apply(IntValElement4 typeValue)
            {
                setType(typeValue);
            }
        };
        addCtrlPrDelegate = new CtrlPr.CtrlPrAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData.AddCtrlPrInternal()";
            }

            // Delegates to createCtrlPr so creation through the delegate keeps the single-instance
            // rule.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    // <summary>
    //Parses element
    // </summary>
    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        // Kept so the loop ends on this element's own end tag, compared by local name with an
        // ordinal comparison.
        String qName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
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
                // type maps to 0 and ctrlPr to 1, and matching ignores the prefix. A second type
                // child replaces the first, and a ctrlPr child parsed here replaces any ctrlPr
                // without the check createCtrlPr makes.
                switch (attributeKeys.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                    {
                        typeElement = new IntValElement4(xmlReader);
                        break;
                    }
                    case 1:
                    {
                        ctrlPrElement = new CtrlPr(xmlReader);
                        break;
                    }
                    default:
                    {
                        // skip moves past the whole unknown subtree, so avoidRead stops the loop
                        // condition from reading once more and missing the next sibling.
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
        textWriter.writeStartElement(defaultNamespacePrefix, elementName, null);
        // Both children are optional and a null one writes nothing, so an empty TypeProps produces
        // an element with no children.
        if (typeElement != null)
        {
            typeElement.writeElement("m", textWriter, "type");
        }
        if (ctrlPrElement != null)
        {
            ctrlPrElement.writeElement("m", textWriter, "ctrlPr");
        }
        textWriter.writeEndElement();
    }

    // <summary>
    //Gets set Type delegate.
    // </summary>
    public final IntValElement4.SetDelegate getSetTypeDelegate()
    {
        return setTypeDelegate;
    }

    // <summary>
    //Sets <c>typeElement</c> backing field
    // </summary>
    private void setType(IntValElement4 typeValue)
    {
        // No duplicate check, and null is accepted; outside parsing this is the one path that
        // changes the type.
        this.typeElement = typeValue;
    }

    // <summary>
    //Gets add CtrlPr delegate.
    // </summary>
    public final CtrlPr.CtrlPrAdder getAddCtrlPrDelegate()
    {
        return addCtrlPrDelegate;
    }

    // <summary>
    //Creates CtrlPr element.
    // </summary>
    private CtrlPr createCtrlPr()
    {
        if (ctrlPrElement != null)
        {
            // Refuses a second ctrlPr instead of replacing it; callers that need changes edit the
            // object returned by getCtrlPr.
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        ctrlPrElement = new CtrlPr();
        return ctrlPrElement;
    }

    // <summary>
    //Gets type element.
    // </summary>
    public final IntValElement4 getType()
    {
        // Returns the held object itself, so changes to its int value show on the next write.
        return typeElement;
    }

    // <summary>
    //Gets the ctrlPr element.
    // </summary>
    public final CtrlPr getCtrlPr()
    {
        return ctrlPrElement;
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class SetDelegate extends Delegate
    {
        public abstract void apply(TypeProps typeProps);
    }
}
