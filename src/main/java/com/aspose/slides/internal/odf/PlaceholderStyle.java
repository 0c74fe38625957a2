/*
 * Reads and writes an element that carries a style:name, an optional style:display-name and a run
 * of placeholder children. parseElement first takes the attributes through readAttributes, then
 * walks the children and turns each placeholder element into a PresentationObjectParser. These are
 * kept in document order in placeholders. writeElement emits the same attributes and then each
 * stored placeholder as presentation:placeholder. The placeholders list that parsing appends to is
 * created by reset and must exist before parseElement or writeElement runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlaceholderStyle extends ElementBase3
{
    /**
     * writeElement always writes this value, and getName returns it.
     */
    private String name;
    private String displayName;
    /**
     * Placeholder children in the order they were read; writeElement writes them back in that same
     * order.
     */
    private List<PresentationObjectParser> placeholders;
    private PresentationObjectParser.AddDelegate placeholderAdder;
    private PresentationObjectParser.SetDelegate placeholderAppender;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before readAttributes moves the reader across the attributes, so that the loop
        // can stop at the end element with this same local name.
        String startName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so running the loop here would
        // read into the nodes that follow it.
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // subtree. The next pass then tests that node directly instead of calling read(), which
        // would step over it. The EOF check ends the loop if the skip reached the end of input.
        boolean skipNext = false;
        // node type 15 is an end element, 1 is an element
        while ((skipNext && !reader.isEof() || reader.read()) &&
            (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                startName)))
        {
            skipNext = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            // Only table index 0 is handled as a child. Any other child element, known or not,
            // goes to the default branch.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    PresentationObjectParser placeholder = new PresentationObjectParser(reader);
                    // Appended rather than keyed, so duplicate placeholders are all kept.
                    this.placeholders.addItem(placeholder);
                    break;
                }
                default:
                {
                    reader.skip();
                    skipNext = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Visits every attribute of the current element. Namespace declarations (prefix xmlns) are
        // passed over so they are never matched as data.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean processed = false;
            // The name exactly as written in the document is tried first. Only when it is neither
            // style:name nor style:display-name is the second lookup below used.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    name = reader.getValue();
                    processed = true;
                    break;
                case 2:
                    displayName = reader.getValue();
                    processed = true;
                    break;
                default:
                    break;
            }
            if (processed)
            {
                continue;
            }
            // fall back to the normalized attribute name
            switch (attributeNames.indexOf(qualifiedName(reader)))
            {
                case 1:
                {
                    name = reader.getValue();
                    break;
                }
                case 2:
                {
                    displayName = reader.getValue();
                    break;
                }
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the read loop in parseElement rely on.
        reader.moveToElement();
    }

    public PlaceholderStyle(XmlReader reader)
    {
        parseFrom(reader);
    }

    public PlaceholderStyle()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // parseElement and writeElement both use this list without a null check, so it has to be
        // created here.
        this.placeholders = new List<PresentationObjectParser>();
    }

    @Override
    protected void initDelegates()
    {
        // Both delegates override only getDelegateId, and each returns a fixed identifier string.
        this.placeholderAdder = new PresentationObjectParser.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PresentationPageLayoutElementData.AddPlaceholderInternal()";
            }
        };

        this.placeholderAppender = new PresentationObjectParser.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PresentationPageLayoutElementData.AppendPlaceholderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_PlaceholderElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {

    }

    /**
     * Index 0 is the child element name matched in parseElement; indices 1 and 2 are the attribute
     * names matched in readAttributes. The switch cases depend on this order.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("placeholder", "style:name",
        "style:display-name");

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        // The caller picks the prefix and element name for the style itself. The children always
        // use the presentation prefix and the local name placeholder.
        writer.writeStartElement(prefix, elementName, null);
        writer.writeUriAttribute("style:name", name);
        // The display name is optional and left out when null, while style:name is written
        // unconditionally.
        if (displayName != null)
        {
            writer.writeUriAttribute("style:display-name", displayName);
        }

        for (PresentationObjectParser element : this.placeholders)
        {
            element.writeElement("presentation", writer, "placeholder");
        }
        writer.writeEndElement();
    }

    public final String getName()
    {
        return name;
    }

}
