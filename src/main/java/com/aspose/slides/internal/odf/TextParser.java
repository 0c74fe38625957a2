/*
 * Reads and writes an element whose content is one of two children, a strRef or a rich text body,
 * kept in the single text field as a NamedValue whose name records which one it is. parseElement
 * walks the children and builds the matching child parser straight from the reader. writeElement
 * reads that same name back, both to cast the value and to name the written child. addText instead
 * builds an empty choice for code that fills the tree without a reader, and it refuses a second
 * one. TrendlineLblParser holds one of these for its tx child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextParser extends ElementBase3 {
    /**
     * Null until a child is parsed or addText runs. Whenever this class sets it, its name is
     * "strRef" or "rich", and that name decides both the cast and the element name in
     * writeElement.
     */
    private NamedValue text;
    @Override
    protected void parseElement(XmlReader reader)
    {
        String endTag = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // set after skip(), which already leaves the reader on the next node
        boolean flag = false;
        // After skip(), flag keeps the loop on the node skip() moved to instead of calling read()
        // and losing that node. After a child parser, flag is false, so read() moves on from
        // wherever that parser left the reader.
        while ((flag && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), endTag))
                break;

            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                String keyName = reader.getLocalName();
                // indexOf gives 0 for strRef and 1 for rich, so a rich child builds a TextBody. If
                // both appear, the later one replaces the earlier.
                switch (TEXT_KEYS.indexOf(keyName))
                {
                    case 0:
                        this.text = new NamedValue("strRef", new StrRef(reader));
                        break;

                    case 1:
                        this.text = new NamedValue("rich", new TextBody(reader));
                        break;

                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
    }

    public TextParser(XmlReader reader) {
        parseFrom(reader);
    }

    public TextParser() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    private static final AttributeNameTable TEXT_KEYS = new AttributeNameTable("strRef", "rich");
    @Override
    protected void initDelegates()
    {
        this.addTextDelegate =
                new NamedValue.Factory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData.AddTextInternal(System.String)";
                    }

                    @Override
                    public NamedValue create(String name)
                    {
                        return addText(name);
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
        // With no choice set, the element is written with no children.
        if (this.text != null)
        {
            // The stored name doubles as the child element name, so a rich choice is written as a
            // rich element under the c prefix.
            switch (TEXT_KEYS.indexOf(this.text.getName()))
            {
                case 0:
                    ((StrRef)this.text.getValue()).writeElement("c", writer, this.text.getName());
                    break;
                case 1:
                    ((TextBody)this.text.getValue()).writeElement("c", writer, this.text.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    private NamedValue.Factory addTextDelegate;
    public final NamedValue.Factory getAddTextDelegate()
    {
        return addTextDelegate;
    }

    /**
     * Creates an empty child for name, which must be strRef or rich, and returns the same
     * NamedValue it stores so the caller fills it in place. An unknown name throws, and so does
     * any call once text is set, whether by parsing or an earlier add.
     */
    private NamedValue addText(String name)
    {
        if (this.text == null)
        {

            switch (TEXT_KEYS.indexOf(name))
            {
                case 0:
                    this.text = new NamedValue("strRef",  new StrRef());
                    break;
                case 1:
                    this.text = new NamedValue("rich", new TextBody());
                    break;
                default:
                    throw new Exception(StringHelper.concat4("Wrong element: ", name));
            }
            return this.text;
        }
        else
        {
            throw new Exception("Text already is initialized.");
        }
    }

    public final NamedValue getText() {
        return text;
    }

    public static abstract class Setter extends Delegate {

    }

    public static abstract class Adder extends Delegate {

        public abstract TextParser create() ;

    }
}
