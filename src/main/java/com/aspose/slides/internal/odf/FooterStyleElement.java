/*
 * Reads a footer-style element's one known child, header-footer-properties, into a
 * BackgroundImageStyle, and writes the element back out with that child when it is set. Parsing
 * walks the child nodes up to this element's own end tag and skips any other child. There are no
 * attributes, so parseAttributes and reset are empty. initDelegates builds two delegates that only
 * report fixed identifiers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FooterStyleElement extends ElementBase3 {
    private BackgroundImageStyle headerFooterProperties;
    private BackgroundImageStyle.AddBackgroundImageDelegate addHeaderFooterHandler;
    private BackgroundImageStyle.SetBackgroundImageDelegate setHeaderFooterHandler;
    /**
     * Index 0 is the only known child name; any other name reaches the default branch.
     */
    private final static AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(new String[] {"header-footer-properties", });




    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop can stop at the end tag whose local name matches this element.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no end tag, so the loop would otherwise run on into its
        // siblings.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which already moves to the next node. The loop then checks that
        // node instead of calling read() and passing over it, unless input has ended.
        boolean toRead = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((toRead && !reader.isEof() || reader.read()) && (reader.getNodeType()
                != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                elementName))) {
            toRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        // A repeated child replaces the earlier one, so only the last is kept.
                        headerFooterProperties = new BackgroundImageStyle(reader);
                        break;
                    }
                    default: {
                        reader.skip();
                        toRead = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    public FooterStyleElement(XmlReader reader) {

        parseFrom(reader);
    }

    public FooterStyleElement() {

        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        addHeaderFooterHandler = new BackgroundImageStyle.AddBackgroundImageDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData.AddHeaderFooterPropertiesInternal()";
            }
        };
        setHeaderFooterHandler = new BackgroundImageStyle.SetBackgroundImageDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData.SetHeaderFooterPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String namespaceUri) {
        // Callers pass the element's local name in the third parameter, as the child call below
        // does with "header-footer-properties".
        writer.writeStartElement(prefix, namespaceUri, null);
        if (headerFooterProperties != null) {
            headerFooterProperties.writeElement("style", writer, "header-footer-properties");
        }
        writer.writeEndElement();
    }

    /**
     * These nested types declare no members of their own.
     */
    public static abstract class SetHandler extends DelegateBase {

    }

    public static abstract class AddHandler extends DelegateBase {

    }

    /**
     * Delegate type through which a parent element sets this element.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
    {
    }

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
