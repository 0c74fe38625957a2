/*
 * Models a numbered paragraph: its level, style name, continue-numbering flag and start value, an
 * optional number label held in text, and at most one child paragraph or heading held in child.
 * Parsing reads the attributes, then walks the child elements: number goes into text, p or h
 * builds a ParagraphElement or HeadingElement, and anything else is skipped. Text nodes directly
 * inside are ignored. A single name table serves both jobs, with element names at indexes 0 to 2
 * and attribute names at 3 to 6. childFactory wraps createChild, which builds an empty child by
 * name and allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NumberedParagraphElement extends ElementBase3 {
    // CT_NumberedParagraphElementData

    private long level; // attribute -- text:level
    private String styleName; // attribute -- text:style-name
    /**
     * -1 means unset; on write, 1 becomes true and any other value false.
     */
    private byte continueNumbering; // attribute -- text:continue-numbering
    /**
     * Held as an unsigned 32-bit value in a long. 0xFFFFFFFF is the reset value and means the
     * attribute is not written.
     */
    private long startValue; // attribute -- text:start-value
    private String text;
    /**
     * Pairs the element name p or h with the parsed or created element, and writeElement
     * dispatches on that name.
     */
    private NamedValue child;
    private NamedValue.Factory childFactory;

    //region AttributeNames
    private final static AttributeNameTable attrNames = new AttributeNameTable(
      "number",                   //  0
      "p",                        //  1
      "h",                        //  2
      "text:level",               //  3
      "text:style-name",          //  4
      "text:continue-numbering",  //  5
      "text:start-value"          //  6
    );
    //endregion AttributeNames

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean doNotRead = false;
        // after a skip the reader already stands on the next node
        while (((doNotRead && !reader.isEof()) || reader.read())
          && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            doNotRead = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
                    switch (attrNames.indexOf(reader.getLocalName())) {
                        //region   --- "text" part
                        case 0: // number
                            // The number element's string content starts text. The loop then keeps
                            // reading and appending until the reader stands on an end tag.
                            text = reader.readString();
                            if (reader.isEmptyElement()) break;
                            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                                reader.read();
                                text = StringHelper.concat6(text, reader.readString());
                            }
                            break;

                        case 1: // p
                            // A later p or h replaces the child set by an earlier one. No error is
                            // raised here, unlike in createChild.
                            child = new NamedValue("p", new ParagraphElement(reader));
                            break;

                        case 2: // h
                            child = new NamedValue("h", new HeadingElement(reader));
                            break;
                        //endregion --- "text" part

                        default:
                            reader.skip();
                            doNotRead = true;
                            break;
                    }
                    break;
            }
        }
    }

    @SuppressWarnings("Duplicates")
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean recognizedAttr = true;

            switch (attrNames.indexOf(reader.getName())) {
                //region   --- "text" part
                case 3: // text:level                              = 3;
                    // The parsed value is masked to its low 32 bits, so level always lies in 0 to
                    // 4294967295 and prints through formatUInt; for example, "3" stays 3.
                    level = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                case 4: // text:style-name                         = 4;
                    styleName = reader.getValue();
                    break;

                case 5: // text:continue-numbering                 = 5;
                    continueNumbering = parseTriState(reader.getValue());
                    break;

                case 6: // text:start-value                        = 6;
                    // The same 32-bit mask as for level applies. "-1" becomes 0xFFFFFFFF, which
                    // equals the reset marker, so such a start value is dropped on write.
                    startValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                //endregion --- "text" part

                default:
                    recognizedAttr = false;
                    break;
            }
            // retry with the attribute name resolved by the base class
            if (!recognizedAttr) switch (attrNames.indexOf(qualifiedName(reader))) {
                //region --- "text" part
                case 3: // text:level                              = 3;
                    level = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                case 4: // text:style-name                         = 4;
                    styleName = reader.getValue();
                    break;

                case 5: // text:continue-numbering                 = 5;
                    continueNumbering = parseTriState(reader.getValue());
                    break;

                case 6: // text:start-value                        = 6;
                    startValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                //endregion --- "text" part

                default:
                    break;
            }

        }
        reader.moveToElement();
    }

    public NumberedParagraphElement(XmlReader reader) {
        parseFrom(reader);
    }

    public NumberedParagraphElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These defaults mirror the write checks: level 1, flag -1 and start value 0xFFFFFFFF are
        // each left out of the output.
        level = 1L; // default value
        continueNumbering = -1; // default value
        startValue = 0xFFFFFFFFL; // default value
    }

    @Override
    protected void initDelegates() {
        // The factory's create forwards to createChild, so it keeps createChild's one-child rule
        // and its accepted names.
        this.childFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_NumberedParagraphElementData.AddTextElementInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createChild(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    //region Write To Xml
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The default level 1 is left out, while level 2 writes text:level="2".
        if ((level & 0xFFFFFFFFL) != 1)
            writer.writeUriAttribute("text:level", XmlValueConverter.formatUInt(level));
        if (styleName != null)
            writer.writeUriAttribute("text:style-name", styleName);
        if (continueNumbering != -1)
            writer.writeUriAttribute("text:continue-numbering",
               continueNumbering == 1 ? "true" : "false");
        if ((startValue & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("text:start-value", XmlValueConverter.formatUInt(startValue));

        // Output order is fixed, whatever the input order was: attributes, then number, then the p
        // or h child.
        if (text != null)
            writeTextElement("text", writer, "number", text, false);

        // Looking the stored name up again in the table picks the right cast. createChild and
        // parseElement only ever store p or h.
        if (child != null)
            switch (attrNames.indexOf(child.getName())) {
                //region   --- "text" part
                case 1: // p                                       = 1;
                    ((ParagraphElement) child.getValue()).writeElement("text", writer, child.getName());
                    break;

                case 2: // h                                       = 2;
                    ((HeadingElement) child.getValue()).writeElement("text", writer, child.getName());
                    break;
                //endregion --- "text" part
            }
        writer.writeEndElement();
    }
    //endregion Write To Xml

    //region ChildFactory
    private NamedValue createChild(String name) {
        // Only one child is allowed. For example, createChild("p") followed by createChild("h")
        // throws on the second call, as does any call after parsing has set a p or h.
        if (child != null) {
            throw new com.aspose.slides.exceptions.Exception("TextElement already is initialized.");
        }
        switch (attrNames.indexOf(name)) {
            //region   --- "text" part
            case 1: // p                                       = 1;
                child = new NamedValue("p", new ParagraphElement());
                break;

            case 2: // h                                       = 2;
                child = new NamedValue("h", new HeadingElement());
                break;
            //endregion --- "text" part

            default:
                // Any other name, including number, is rejected, since number is kept as text
                // rather than as a child element.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return child;
    }
    //endregion ChildFactory

}
