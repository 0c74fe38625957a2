/*
 * Reads and writes a Fallback element: its three markup-compatibility attributes and an ordered
 * list of shape, graphic frame and picture children stored as NamedValue pairs. Parsing builds a
 * ShapeElement, GraphicFrameParser or PictureParser for sp, graphicFrame and pic children and
 * skips any other child. The child factory builds the same three kinds empty for code that
 * assembles the element. Writing emits whichever attributes are set, then every child under the p
 * prefix in list order; unlike a Choice, it writes no Requires attribute.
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

import java.util.Iterator;

public class FallbackElement extends ElementBase3
{
    private String ignorable;
    private String mustUnderstand;
    private String processContent;
    /**
     * Children in source or insertion order, each tagged with one of the names at indices 0–2.
     */
    private List<NamedValue> children;

    public static abstract class FallbackCallback extends DelegateBase
    {
    }
    /**
     * The owning AlternateContentElement implements create through addFallback, which allows only
     * one fallback per parent.
     */
    public static abstract class FallbackFactory extends DelegateBase
    {
        public abstract FallbackElement create();
    }
    /**
     * Delegate handed out by getChildFactory; its create routes to addChild.
     */
    private NamedValue.Factory childFactory;
    /**
     * Indices 0–2 are the child element names, which are also stored on each NamedValue and looked
     * up again in writeElement; indices 3–5 are attribute names, so the attribute switches start
     * at case 3.
     */
    private static final AttributeNameTable markupNames = new AttributeNameTable("sp",
                                                                                 "graphicFrame",
                                                                                 "pic",
                                                                                 "Ignorable",
                                                                                 "MustUnderstand",
                                                                                 "ProcessContent");
    @Override
    protected void parseElement(XmlReader reader)
    {
        String staticLocalName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean processedElement = false;
        // A true processedElement means skip() has already advanced the reader, so read() is
        // bypassed unless end of input was reached.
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
                    case 2:
                    {
                        // pic children are accepted here, while ChoiceElement has no entry for
                        // them.
                        PictureParser child = new PictureParser(reader);
                        children.addItem(new NamedValue("pic", child));
                        break;
                    }
                    default:
                    {
                        // Any other child is dropped together with its subtree.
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
            // Tries the reported name first; a name not in the table gets a second try through
            // qualifiedName, and one matching neither is ignored.
            switch (markupNames.indexOf(reader.getName()))
            {
                case 3:
                {
                    ignorable = reader.getValue();
                    break;
                }
                case 4:
                {
                    mustUnderstand = reader.getValue();
                    break;
                }
                case 5:
                {
                    processContent = reader.getValue();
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
                    case 3:
                    {
                        ignorable = reader.getValue();
                        break;
                    }
                    case 4:
                    {
                        mustUnderstand = reader.getValue();
                        break;
                    }
                    case 5:
                    {
                        processContent = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element so that the emptiness check and the child loop read
        // the element itself.
        reader.moveToElement();
    }
    public FallbackElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    public FallbackElement()
    {
        initDefaults();
    }
    @Override
    protected void reset()
    {
        // Creates the child list that parseElement and addChild append to; the attribute strings
        // stay null until parsed.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_FallbackElementData.AddFallbackInternal(System.String)";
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
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue)iterator.next();
                // Example: a child stored as ("pic", p) hits index 2 and is written as p:pic by
                // PictureParser.writeElement.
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
                    case 2:
                    {
                        ((PictureParser)child.getValue()).writeElement("p", output, child.getName());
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
     * Example: "sp" gives an empty ShapeElement tagged sp and appended to the list; a name outside
     * the first three table entries throws "Wrong element: " followed by the name before anything
     * is added.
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
            case 2:
            {
                child = new NamedValue("pic", new PictureParser());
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
    public final NamedValue[] getChildren()
    {
        return children.toArray(new NamedValue[] { });
    }
}
