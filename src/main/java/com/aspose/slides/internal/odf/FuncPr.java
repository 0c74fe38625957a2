/*
 * Holds the optional ctrlPr child of a function's property element, reading it from XML and
 * writing it back. parseElement walks the element's children with one reader, building a CtrlPr
 * from a ctrlPr child and skipping any other child element. writeElement emits the start tag, then
 * the ctrlPr child when one is set, then the end tag. Outside parsing, a CtrlPr can be attached
 * only through the add delegate, which routes to createCtrlPr and so allows at most one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FuncPr extends ElementBase3
{
    /**
     * Null until a ctrlPr child is parsed or created; writeElement leaves the child out while it
     * is null.
     */
    private CtrlPr ctrlPr;

    private CtrlPr.CtrlPrAdder addCtrlPrDelegate;
    private CtrlPr.RPrSetter setCtrlPrDelegate;

    // <summary>
    //This object's attribute keys table.
    // </summary>
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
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
    public FuncPr(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    // <summary>
    //Constructor.
    // </summary>
    public FuncPr()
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
        // The add delegate's create forwards to createCtrlPr, so code holding only the delegate
        // gets the same one-instance check.
        addCtrlPrDelegate = new CtrlPr.CtrlPrAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncPrElementData.AddCtrlPrInternal()";
            }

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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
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
        // Captured before attributes are read so the loop below can recognise this element's own
        // end tag by local name.
        String qName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading on would run into the
        // parent's content.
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
                // Children are matched by local name only, so any prefix is accepted. For
                // <m:funcPr><m:x/><m:ctrlPr/></m:funcPr>, x gives -1 and is skipped, then ctrlPr
                // gives 0 and is parsed. A second ctrlPr child replaces the first here with no
                // error, unlike createCtrlPr.
                switch (attributeKeys.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                    {
                        ctrlPr = new CtrlPr(xmlReader);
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
        textWriter.writeStartElement(defaultNamespacePrefix, elementName, null);
        if (ctrlPr != null)
        {
            // Child tags always use the m prefix, whatever prefix was passed for this element
            // itself.
            ctrlPr.writeElement("m", textWriter, "ctrlPr");
        }
        textWriter.writeEndElement();
    }

    public abstract static class SetDelegate extends Delegate
    {
    }

    // <summary>
    //Gets add CtrlPr delegate.
    // </summary>
    public final CtrlPr.CtrlPrAdder getAddCtrlPrDelegate()
    {
        return addCtrlPrDelegate;
    }

    // <summary>
    //Add CtrlPr element.
    // </summary>
    private CtrlPr createCtrlPr()
    {
        // Throws rather than replacing, so an existing ctrlPr and anything already set on it is
        // never silently dropped.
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

    public abstract static class AddDelegate extends Delegate
    {
        public abstract FuncPr create();
    }
}
