package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:span, and text:a with its xlink:href. Keeps its style attributes and its mixed content in
 * document order: text runs are stored under "_TEXT" as strings, nested spans under "text:span",
 * links under "text:a", spaces under "text:s", tabs under "text:tab" and line breaks under
 * "text:line-break". Other child elements are skipped.
 */
public class TextSpanElement extends ElementBase3
{
    /**
     * Indexes 0 and 1 are child local names, 2 and 3 attribute names, 4 and 5 the names children
     * are stored under, and 6 the key of text runs; 7 is the link's local name, 8 its attribute and
     * 9 its stored name; 10 and 11 are the tab's and the line break's local names, 12 and 13 their
     * stored names. The case numbers below depend on this order.
     */
    private static final AttributeNameTable names = new AttributeNameTable("span", "s", "text:style-name", "text:class-names", "text:span", "text:s", "_TEXT", "a", "xlink:href", "text:a", "tab", "line-break", "text:tab", "text:line-break");

    private String styleName;
    private String classNames;
    private String href;
    private List<NamedValue> children;
    private NamedValue.Factory childFactory;

    public TextSpanElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TextSpanElement()
    {
        initDefaults();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // after skip() the reader already stands on the next node; stop at this element's end tag
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), elementName)))
        {
            skipped = false;
            // node type 1 is an element; 3, 13 and 14 are text and the two kinds of whitespace
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (names.indexOf(reader.getLocalName()))
                {
                    case 0:
                        children.addItem(new NamedValue("text:span", new TextSpanElement(reader)));
                        break;
                    case 1:
                        children.addItem(new NamedValue("text:s", new SpaceElement(reader)));
                        break;
                    case 7:
                        children.addItem(new NamedValue("text:a", new TextSpanElement(reader)));
                        break;
                    case 10:
                        children.addItem(new NamedValue("text:tab", new BareElement(reader)));
                        break;
                    case 11:
                        children.addItem(new NamedValue("text:line-break", new BareElement(reader)));
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // Each run is its own entry, so its position among the child elements is kept.
                children.addItem(new NamedValue("_TEXT", reader.getValue()));
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            int index = names.indexOf(reader.getName());
            if ((index < 2 || index > 3) && index != 8)
            {
                index = names.indexOf(qualifiedName(reader));
            }
            switch (index)
            {
                case 2:
                    styleName = reader.getValue();
                    break;
                case 3:
                    classNames = reader.getValue();
                    break;
                case 8:
                    href = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        childFactory = new NamedValue.Factory()
        {
            @Override
            public NamedValue create(String name)
            {
                return createChild(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Appends an empty child for "text:span", "text:a", "text:s", "text:tab", "text:line-break" or
     * "_TEXT" (an empty text run). Any other name throws before anything is appended.
     */
    private NamedValue createChild(String name)
    {
        NamedValue child;
        switch (names.indexOf(name))
        {
            case 4:
                child = new NamedValue("text:span", new TextSpanElement());
                break;
            case 5:
                child = new NamedValue("text:s", new SpaceElement());
                break;
            case 6:
                child = new NamedValue("_TEXT", StringHelper.EMPTY);
                break;
            case 9:
                child = new NamedValue("text:a", new TextSpanElement());
                break;
            case 12:
                child = new NamedValue("text:tab", new BareElement());
                break;
            case 13:
                child = new NamedValue("text:line-break", new BareElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        children.addItem(child);
        return child;
    }

    /**
     * Attributes that were never set are left out. Children are written in stored order.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (styleName != null)
            writer.writeUriAttribute("text:style-name", styleName);
        if (classNames != null)
            writer.writeUriAttribute("text:class-names", classNames);
        if (href != null)
        {
            writer.writeUriAttribute("xlink:type", "simple");
            writer.writeUriAttribute("xlink:href", href);
        }
        for (NamedValue child : children)
        {
            switch (names.indexOf(child.getName()))
            {
                case 4:
                    child.getElement().writeElement("text", writer, "span");
                    break;
                case 5:
                    child.getElement().writeElement("text", writer, "s");
                    break;
                case 6:
                    writer.writeString((String)child.getValue());
                    break;
                case 9:
                    child.getElement().writeElement("text", writer, "a");
                    break;
                case 12:
                    child.getElement().writeElement("text", writer, "tab");
                    break;
                case 13:
                    child.getElement().writeElement("text", writer, "line-break");
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    public final NamedValue[] getChildren()
    {
        return children.toArray(new NamedValue[0]);
    }

    public final NamedValue.Factory getChildFactory()
    {
        return childFactory;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    public final void setStyleName(String value)
    {
        styleName = value;
    }

    /** The xlink:href of a text:a, or null. */
    public final String getHref()
    {
        return href;
    }

    public final void setHref(String value)
    {
        href = value;
    }
}
