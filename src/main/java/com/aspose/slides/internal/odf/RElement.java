/*
 * Models a run element that holds optional run properties and a text string. parseElement reads
 * the children of the current element: an rPr child becomes a RunPropertiesElement, a t child
 * supplies the text, and anything else is skipped. writeElement writes rPr only when that field is
 * set, then always writes a t element carrying the stored text. getText exposes the text gathered
 * during parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RElement extends ElementBase3 {
    /**
     * writeElement omits the rPr child while this is null.
     */
    private RunPropertiesElement rPr;
    private String text;

    private RunPropertiesElement.AddPropertyDelegate addRPrDelegate;
    private RunPropertiesElement.SetPropertyDelegate setRPrDelegate;

    private static final AttributeNameTable childNames = new AttributeNameTable(new String[]{"rPr", "t"});

    @Override
    protected void parseElement(XmlReader reader) {
        boolean cycleEnd = false;
        String str1 = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped child the reader already stands on the next node, so no read is needed.
        while ((cycleEnd && !reader.isEof()) || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.equalsOrdinal(reader.getLocalName(), str1)))
                break;

            cycleEnd = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:

                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // A second rPr child replaces the first one rather than merging with
                            // it.
                            this.rPr = new RunPropertiesElement(reader);
                            break;
                        case 1:
                            // Text is accumulated. The first readString takes what is available at
                            // the reader's position. For a non-empty t, the loop below keeps
                            // reading and appending until it reaches an end-element node, so split
                            // text nodes join into one string.
                            this.text = reader.readString();
                            if (reader.isEmptyElement()) {
                                break;
                            }
                            // collect the text until the end of the element
                            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                                reader.read();
                                this.text = StringHelper.concat(this.text, reader.readString());
                            }
                            break;
                        default:
                            reader.skip();
                            cycleEnd = true;
                    }

            }

        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public RElement(XmlReader reader) {
        parseFrom(reader);
    }

    public RElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        this.addRPrDelegate = new RunPropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_REltElementData.AddRPrInternal()";
            }
        };
        this.setRPrDelegate = new RunPropertiesElement.SetPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_REltElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RPrEltElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String ln) {
        writer.writeStartElement(prefix, ln, null);
        if (this.rPr != null) {
            this.rPr.writeElement("ssml", writer, "rPr");
        }
        // The t element is written whether or not rPr exists; the trailing true is passed straight
        // to the inherited helper.
        writeTextElement("ssml", writer, "t", this.text, true);
        writer.writeEndElement();
    }

    public final String getText() {
        return this.text;
    }

    public static abstract class SetRPrDelegate extends Delegate {
    }

    public static abstract class AddRPrDelegate extends Delegate {
    }
}
