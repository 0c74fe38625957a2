/*
 * Reads one border side: a style attribute, converted through BorderStyleConverter, and an
 * optional color child, parsed into ColorElement2. writeElement writes them back, leaving out the
 * style when it equals NONE and the color when it is null. reset sets the style to NONE.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BorderPrElement extends ElementBase3 {
    private int style;
    private ColorElement2 color;
    private ColorElement2.AddDelegate addColorDelegate;
    private ColorElement2.SetDelegate setColorDelegate;
    /**
     * Computed once, when the class loads, from the "none" keyword. It is both the default style
     * and the value that suppresses the style attribute on write.
     */
    public static final int NONE = BorderStyleConverter.fromXml("none");
    /**
     * Index 0 ("color") is used only for child elements and index 1 ("style") only for attributes.
     * So a child named "style" is skipped, and an attribute named "color" is ignored.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("color", "style");


    @Override
    protected void parseElement(XmlReader reader) {
        String end = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // set after skipping an unknown child, when the reader already stands on the next node
        boolean flag = false;
        // Same read-or-reuse loop as in the other elements: after a skip the reader already stands
        // on the next node, so read() is not called.
        while (flag && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), end))
                break;
            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated color child replaces the earlier one.
                        this.color = new ColorElement2(reader);
                        break;
                    default:
                        // Unknown children are skipped together with their subtree.
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean flag = true;
            switch (this.attributeNames.indexOf(reader.getName())) {
                case 1:
                    style = BorderStyleConverter.fromXml(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag) {
                // A style attribute not matched by its plain name is retried with qualifiedName;
                // anything else is dropped.
                switch (this.attributeNames.indexOf(this.qualifiedName(reader))) {
                    case 1:
                        style = BorderStyleConverter.fromXml(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node before parseElement checks for emptiness.
        reader.moveToElement();
    }

    public BorderPrElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public BorderPrElement() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // style defaults to NONE, so a missing style attribute and style="none" end up in the same
        // state.
        style = NONE;
    }

    @Override
    protected void initDelegates() {
        this.addColorDelegate = new ColorElement2.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData.AddColorInternal()";
            }
        };
        this.setColorDelegate = new ColorElement2.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData.SetColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter out, String elementName) {
        out.writeStartElement(nsPrefix, elementName, null);
        // Because NONE is suppressed, an explicit style="none" in the input is not written back.
        if (this.style != NONE)
            out.writeUriAttribute("style", BorderStyleConverter.toXml(this.style));
        // The color child is written with the "ssml" prefix, whatever nsPrefix is.
        if (this.color != null)
            this.color.writeElement("ssml", out, "color");
        out.writeEndElement();
    }

    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
