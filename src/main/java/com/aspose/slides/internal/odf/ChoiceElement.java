/*
 * Reads and writes one Choice branch of an AlternateContent block: its markup-compatibility
 * attributes, its Requires value and a list of children. Each child is a NamedValue pairing an
 * element name with its parsed object. Parsing creates ShapeElement, GraphicFrameParser or
 * ContentPartElement children by local name and skips anything else. Code that builds a Choice
 * goes through the child factory, which accepts only the first two kinds. Writing emits the set
 * attributes, then Requires, then each child under the p prefix in list order, so Requires must be
 * set by parsing or setRequires beforehand.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;

import java.util.Iterator;

public class ChoiceElement extends ElementBase3
{
    private String ignorable;
    private String mustUnderstand;
    private String processContent;
    private String requires;
    /**
     * Children in source or insertion order, each tagged with the name the writer looks up again
     * to choose its cast.
     */
    private List<NamedValue> children;

    public static abstract class ChoiceCallback extends DelegateBase
    {
    }
    /**
     * The owning AlternateContentElement implements create so that the new Choice is appended to
     * that element's own list.
     */
    public static abstract class ChoiceFactory extends DelegateBase
    {
        public abstract ChoiceElement create();
    }
    /**
     * Delegate handed out by getChildFactory; its create routes to addChild.
     */
    private NamedValue.Factory childFactory;
    /**
     * Indices 0–1 are child element names and 2–5 are attribute names. The name stored on each
     * NamedValue is looked up here again in writeXml, so it must be one of entries 0–1. Index 6 is
     * the content part (ink) a p14 Choice holds, which is read only.
     */
    private static final AttributeNameTable markupNames = new AttributeNameTable("sp",
                                                                                 "graphicFrame",
                                                                                 "Ignorable",
                                                                                 "MustUnderstand",
                                                                                 "ProcessContent",
                                                                                 "Requires",
                                                                                 "contentPart");
    @Override
    protected void parseElement(XmlReader reader)
    {
        String staticLocalName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip() so the loop condition does not call read() again and step over
        // the node that skip already moved to.
        boolean processedElement = false;
        while ((processedElement == true && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), staticLocalName)))
        {
            processedElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (markupNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // Each branch wraps the parsed child with its element name so that
                        // writeElement and callers of getChildren can tell the kinds apart.
                        ShapeElement child = new ShapeElement(reader);
                        children.addItem(new NamedValue("sp", child));
                        break;
                    }
                    case 1:
                    {
                        GraphicFrameParser child = new GraphicFrameParser(reader);
                        children.addItem(new NamedValue("graphicFrame", child));
                        break;
                    }
                    case 6:
                    {
                        ContentPartElement child = new ContentPartElement(reader);
                        children.addItem(new NamedValue("contentPart", child));
                        break;
                    }
                    default:
                    {
                        reader.skip();
                        processedElement = true;
                        break;
                    }
                }
            }
        }
    }
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean processedAttribute = true;
            // Tries the reported name first and qualifiedName second; Requires (index 5) is the
            // one attribute this element has beyond the three shared with its parent.
            switch (markupNames.indexOf(reader.getName()))
            {
                case 2:
                {
                    ignorable = reader.getValue();
                    break;
                }
                case 3:
                {
                    mustUnderstand = reader.getValue();
                    break;
                }
                case 4:
                {
                    processContent = reader.getValue();
                    break;
                }
                case 5:
                {
                    requires = reader.getValue();
                    break;
                }
                default:
                {
                    processedAttribute = false;
                    break;
                }
            }
            if (!processedAttribute)
            {
                switch (markupNames.indexOf(qualifiedName(reader)))
                {
                    case 2:
                    {
                        ignorable = reader.getValue();
                        break;
                    }
                    case 3:
                    {
                        mustUnderstand = reader.getValue();
                        break;
                    }
                    case 4:
                    {
                        processContent = reader.getValue();
                        break;
                    }
                    case 5:
                    {
                        requires = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Leaves the reader on the element node again so that parseElement can test
        // isEmptyElement.
        reader.moveToElement();
    }
    public ChoiceElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    public ChoiceElement()
    {
        initDefaults();
    }
    @Override
    protected void reset()
    {
        // Only children is created here; the attribute strings are null until parsed, and requires
        // stays null until it is parsed or set.
        children = new List<NamedValue>();
    }
    @Override
    protected void initDelegates()
    {
        childFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_ChoiceElementData.AddChoiceInternal(System.String)";
            }
            @Override
            public NamedValue create(String name)
            {
                return addChild(name);
            }
        };
    }
    @Override
    protected void createChildren()
    {
    }
    @Override
    public void writeElement(String prefix, UriMappingWriter output, String writeAs)
    {
        output.writeStartElement(prefix, writeAs, null);
        if (ignorable != null)
        {
            output.writeUriAttribute("mc:Ignorable", ignorable);
        }
        if (mustUnderstand != null)
        {
            output.writeUriAttribute("mc:MustUnderstand", mustUnderstand);
        }
        if (processContent != null)
        {
            output.writeUriAttribute("mc:ProcessContent", processContent);
        }
        Debug.assertTrue(requires != null, "Required property \"Requires\" is uninitialized.");
        // Requires is the only attribute written on every call, and it carries no mc prefix.
        output.writeUriAttribute("Requires", requires);
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue)iterator.next();
                // Dispatch goes by the stored name: a child stored as ("sp", s) is cast to
                // ShapeElement and written as p:sp.
                switch (markupNames.indexOf(child.getName()))
                {
                    case 0:
                    {
                        ((ShapeElement)child.getValue()).writeElement("p", output, child.getName());
                        break;
                    }
                    case 1:
                    {
                        ((GraphicFrameParser)child.getValue()).writeElement("p", output, child.getName());
                        break;
                    }
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        output.writeEndElement();
    }
    public final NamedValue.Factory getChildFactory()
    {
        return childFactory;
    }
    /**
     * Maps the requested name to a new empty child: "graphicFrame" gives a GraphicFrameParser
     * tagged graphicFrame. Any other name, including "contentPart" or "pic", throws "Wrong
     * element: " followed by the name, and nothing is added.
     */
    private NamedValue addChild(String schemaName)
    {
        NamedValue child;
        switch (markupNames.indexOf(schemaName))
        {
            case 0:
            {
                child = new NamedValue("sp", new ShapeElement());
                break;
            }
            case 1:
            {
                child = new NamedValue("graphicFrame", new GraphicFrameParser());
                break;
            }
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", schemaName));
            }
        }
        children.addItem(child);
        return child;
    }
    /**
     * Supplies the value written as the Requires attribute.
     */
    public final void setRequires(String value)
    {
        requires = value;
    }
    public final NamedValue[] getChildren()
    {
        return children.toArray(new NamedValue[] { });
    }
}
