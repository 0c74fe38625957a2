/*
 * Models a phantom math element made of an optional phantPr property block and one math argument
 * written as e. It is filled either by parsing the reader's current element or by createChildren,
 * which supplies an empty argument. Parsing builds each known child from the reader and skips the
 * rest. writeElement writes phantPr when it is present, then the argument, both under the m
 * prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PhantomElement extends ElementBase3 {
    private PhantPrParser phantPr;
    /**
     * Holds the child named e; the field name differs from the element name used when reading and
     * writing.
     */
    private MathArgument element;
    private PhantPrParser.Adder phantPrAdder;
    private PhantPrParser.Setter phantPrSetter;
    @Override
    protected void reset() {
    }
    private void readAttributes(XmlReader reader) {
    }
    @Override
    protected void parseElement(XmlReader reader) {
        // Saved so the loop ends only at this element's matching end tag.
        String endLocalName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean reading = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((reading && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), endLocalName))) {
            reading = false;
            if (reader.getNodeType()==XmlReader.ELEMENT) {
                // phantPr maps to 0 and e to 1, and a repeated child overwrites the earlier one.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                            phantPr = new PhantPrParser(reader);
                            break;
                        }
                    case 1: {
                            element = new MathArgument(reader);
                            break;
                        }
                    default: {
                            reader.skip();
                            reading = true;
                            break;
                        }
                }
            }
        }
    }
    public PhantomElement(XmlReader reader) {
        parseFrom(reader);
    }
    public PhantomElement() {
        initDefaults();
    }
    @Override
    protected void initDelegates() {
        phantPrAdder = new PhantPrParser.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantElementData.AddPhantPrInternal()";
            }
        };
        // Only an identifier is supplied here; this class declares no apply for the setter.
        phantPrSetter = new PhantPrParser.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantElementData.SetPhantPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData)";
            }
        };
    }
    @Override
    protected void createChildren() {
        element = new MathArgument();
    }
    private static final AttributeNameTable attributeNames = new AttributeNameTable("phantPr", "e");

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if(phantPr != null)
            phantPr.writeElement("m", writer, "phantPr");
        // Written without a null check, unlike phantPr.
        element.writeTo("m", writer, "e");
        writer.writeEndElement();
    }
	
}
