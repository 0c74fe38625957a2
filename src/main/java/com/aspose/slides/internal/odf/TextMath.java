/*
 * Holds at most one math child, either an OMathParagraph under "oMathPara" or an OMath under
 * "oMath", wrapped in a NamedValue so its kind is known by name. parseElement builds it from the
 * reader, addMathContentInternal creates an empty one on request through the factory delegate, and
 * writeElement writes it back with the "m" prefix inside the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>Defines new type CT_TextMath.</summary>
public class TextMath extends ElementBase3
{
    private NamedValue mathContent;
    private NamedValue.Factory addMathContentDelegate;
    private static final AttributeNameTable contentNames;
    static
    {
        // Index 0 is "oMathPara" and index 1 is "oMath"; parsing, writing and creation all switch
        // on these positions.
        contentNames = new AttributeNameTable("oMathPara", "oMath");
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
        // skipRead keeps the loop from calling read() right after reader.skip(), which already
        // moved to the following node, so a closing tag reached by the skip still ends the loop.
        while ((skipRead && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), initialName))))
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (contentNames.indexOf(reader.getName()))
                {
                    case 0:
                        // Parsing keeps only the last recognised child: with an oMathPara followed
                        // by an oMath, mathContent ends up holding the OMath.
                        mathContent = new NamedValue("oMathPara", new OMathParagraph(reader));
                        break;
                    case 1:
                        mathContent = new NamedValue("oMath", new OMath(reader));
                        break;
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }

                continue;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public TextMath(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TextMath() { initDefaults(); }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        addMathContentDelegate =
        new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_TextMathElementData.AddMathContentInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addMathContentInternal(name);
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
        // With no content set the element is written empty; a stored name outside contentNames
        // would also write nothing inside it.
        if (mathContent != null)
        {
            switch (contentNames.indexOf(mathContent.getName()))
            {
                case 0:
                    ((OMathParagraph)mathContent.getValue()).writeElement("m", writer, mathContent.getName());
                    break;
                case 1:
                    ((OMath)mathContent.getValue()).writeElement("m", writer, mathContent.getName());
                    break;
            }

        }
        writer.writeEndElement();
    }

    public final NamedValue.Factory getAddMathContentDelegate()
    {
        return addMathContentDelegate;
    }

    /**
     * Unlike parsing, creation refuses a second value: it throws if content exists, throws for a
     * name other than "oMathPara" or "oMath", and otherwise stores and returns the new empty
     * wrapper so the caller can fill it.
     */
    private NamedValue addMathContentInternal(String name)
    {
        if (mathContent != null)
            throw new com.aspose.slides.exceptions.Exception("MathContent already is initialized.");
        switch(contentNames.indexOf(name))
        {
            case 0:
                mathContent = new NamedValue("oMathPara", new OMathParagraph());
                break;
            case 1:
                mathContent = new NamedValue("oMath", new OMath());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return mathContent;
    }

    public final NamedValue getMathContent()
    {
        return mathContent;
    }
}
