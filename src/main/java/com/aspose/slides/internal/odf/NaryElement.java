/*
 * Models an n-ary math element with an optional property block and three math-argument children,
 * stored under the names sub, sup and e. It is built in one of two ways. From an XmlReader,
 * parseElement walks the child elements and constructs each known child directly from the reader.
 * Empty, createChildren supplies fresh arguments. writeElement writes the element back out with
 * its children in a fixed order under the m prefix, and the setter delegate's apply is the route
 * by which outside code can replace the property block.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NaryElement extends ElementBase3 {
    /**
     * Stays null until a naryPr child is read or the setter delegate applies one; writeElement
     * leaves it out while it is null.
     */
    private NaryPr naryPr;
    private MathArgument sub;
    private MathArgument sup;
    private MathArgument e;
    private NaryPr.ChildAdder naryPrAdder;
    private NaryPr.ChildSetter naryPrSetter;
    @Override
    protected void reset() {
    }
    private void readAttributes(XmlReader reader) {
    }
    @Override
    protected void parseElement(XmlReader reader) {
        // Captured before reading on, because the loop stops only at an end tag carrying this same
        // local name.
        String endLocalName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would run into
        // the parent's content.
        if (reader.isEmptyElement())
            return;
        boolean reading = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((reading && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), endLocalName))) {
            reading = false;
            if (reader.getNodeType()==XmlReader.ELEMENT) {
                // Cases follow the table order, so a child named sup resolves to 2 and fills the
                // sup field; a child that appears twice keeps only its last occurrence.
                switch (naryPrNames.indexOf(reader.getLocalName())) {
                    case 0: {
                            naryPr = new NaryPr(reader);
                            break;
                        }
                    case 1: {
                            sub = new MathArgument(reader);
                            break;
                        }
                    case 2: {
                            sup = new MathArgument(reader);
                            break;
                        }
                    case 3: {
                            e = new MathArgument(reader);
                            break;
                        }
                    // Any name outside the table is skipped together with its whole subtree.
                    default: {
                            reader.skip();
                            reading = true;
                            break;
                        }
                }
            }
        }
    }
    public NaryElement(XmlReader reader) {
        parseFrom(reader);
    }
    public NaryElement() {
        initDefaults();
    }
    @Override
    protected void initDelegates() {
        naryPrAdder = new NaryPr.ChildAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryElementData.AddNaryPrInternal()";
            }
        };
        naryPrSetter = new NaryPr.ChildSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryElementData.SetNaryPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData)";
            }
            
            @Override
            public void apply(NaryPr child) {
                // This is the only path into the private setNaryPr.
                NaryElement.this.setNaryPr(child);
            }
        };
    }
    @Override
    protected void createChildren() {
        sub = new MathArgument();
        sup = new MathArgument();
        e = new MathArgument();
    }
    private static final AttributeNameTable naryPrNames = new AttributeNameTable("naryPr", "sub", "sup", "e");

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if(naryPr != null)
            naryPr.writeElement("m", writer, "naryPr");
        // Unlike naryPr, the three arguments are written without a null check, in sub, sup, e
        // order whatever order they were read in.
        sub.writeTo("m", writer, "sub");
        sup.writeTo("m", writer, "sup");
        e.writeTo("m", writer, "e");
        writer.writeEndElement();
    }
	
    public final NaryPr.ChildSetter getNaryPrSetter() {
        return naryPrSetter;
    }
    private void setNaryPr (NaryPr value) {
        naryPr = value;
    }
    public final NaryPr getNaryPr() {
        return naryPr;
    }
    public final MathArgument getSub() {
        return sub;
    }
    public final MathArgument getSup() {
        return sup;
    }
    public final MathArgument getE() {
        return e;
    }
	
}
