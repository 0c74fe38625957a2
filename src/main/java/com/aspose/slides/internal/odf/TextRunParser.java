/*
 * Holds the text of a run as one NamedValue that is either a strRef entry wrapping a StrRef or a v
 * entry wrapping a literal string. parseElement ignores attributes, scans the child elements and
 * builds that value from the recognised ones, skipping the rest. writeElement writes the stored
 * form back as a child element under the c prefix. textFactory, built in initDelegates, lets a
 * caller create an empty value by name through resolveText, which refuses to run once text is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextRunParser extends ElementBase3
{
    /**
     * Named strRef or v when set by parsing or resolveText; setText accepts any NamedValue, and
     * writeElement writes no child for any other name.
     */
    private NamedValue text;

    private NamedValue.Factory textFactory;

    /**
     * Indexes 0 and 1 drive the child-element switch, the write switch and resolveText alike, so
     * the order of these names must match all three.
     */
    private static final AttributeNameTable attrLookup = new AttributeNameTable("strRef", "v");

    /**
     * Empty: attributes on this element are not read.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean readNext = false;
        // Node type 15 is an end element, 1 is an element; stops at the matching end element.
        while ((readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName))) {
            readNext = false;
            // Each recognised child replaces text, so with several children the last one wins.
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attrLookup.lookup(reader.getName())) {
                case 0:
                    // StrRef parses the child from the reader; readNext stays false, so the loop
                    // calls read next.
                    text = new NamedValue("strRef", new StrRef(reader));
                    continue;
                case 1:
                    // A self-closing v has no text node, so reading on would consume the next
                    // sibling instead.
                    if (reader.isEmptyElement()) {
                        text = new NamedValue("v", "");
                    } else {
                        // Steps onto the v element's content: for a v holding Sales, getValue
                        // yields Sales, and the next read lands on the v end tag, whose name
                        // differs from this element's, so the scan goes on.
                        reader.read();
                        text = new NamedValue("v", reader.getValue());
                    }
                    continue;
                default:
                    // unknown child elements are skipped
                    reader.skip();
                    readNext = true;
                    continue;
                }
            // Text, whitespace and other non-element nodes fall through here and are passed over.
            continue;
        }
    }

    public TextRunParser(XmlReader reader) {
        parseFrom(reader);
    }

    public TextRunParser() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        textFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData.AddTextInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                // Forwards to resolveText, so the factory shares this instance's text field.
                return resolveText(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // With no text set the element is written empty.
        if (text != null)
            switch (attrLookup.lookup(text.getName())) {
            // A strRef value is written by the StrRef itself, using the stored name as its element
            // name.
            case 0:
                ((StrRef) text.getValue()).writeElement("c", writer, text.getName());
                break;
            case 1:
                writeTextElement("c", writer, "v", (String) text.getValue(), false);
                break;
            }
        writer.writeEndElement();
    }

    public final NamedValue.Factory getTextFactory()
    {
        return textFactory;
    }

    private NamedValue resolveText(String name)
    {
        // A second creation is refused, so the factory can produce a value only once per instance
        // unless setText(null) clears it first.
        if (text != null)
            throw new Exception("Text already is initialized.");
        // Example: name v sets text to a v entry holding an empty string and returns it to the
        // caller; a name such as rich throws Wrong element: rich.
        switch (attrLookup.lookup(name)) {
        case 0:
            text = new NamedValue("strRef", new StrRef());
            break;
        case 1:
            text = new NamedValue("v", StringHelper.EMPTY);
            break;
        default:
            throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return text;
    }

    public final NamedValue getText()
    {
        return text;
    }

    public final void setText(NamedValue text)
    {
        this.text = text;
    }
    
    public static abstract class  NodeFactory  extends DelegateBase
    {
        public abstract TextRunParser create();
    }

    public static abstract class  NodeBase  extends DelegateBase
    {
    }
}
