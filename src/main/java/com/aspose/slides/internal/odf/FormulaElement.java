/*
 * Holds one formula element with a single eqn attribute, read from an XmlReader and written back
 * through a UriMappingWriter. Parsing stores eqn and skips every child element up to the element's
 * own end tag, so only the attribute survives a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormulaElement extends ElementBase3 {
    private String equation;
    /**
     * Only eqn is known, at index 0; the child loop uses the same table but has no case, so every
     * child element is skipped.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{"eqn"});

    @Override
    protected void parseElement(XmlReader reader) {
        String nodeName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean unknownAttr = false;
        // Node type 15 is the end of an element, 1 the start of a child element.
        while ((unknownAttr ? !reader.isEof() : false) || reader.read()) {
            if (!((reader.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.areEqual(reader.getLocalName(), nodeName)))) {
                unknownAttr = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            unknownAttr = true;
                    }
                }
            } else
                break;
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean unknownAttr = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    this.equation = reader.getValue();
                    unknownAttr = false;
                    break;
            }
            if (unknownAttr) {
                // Fallback lookup with the inherited qualifiedName(reader), used when the written
                // name did not match eqn.
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        this.equation = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element so that isEmptyElement refers to it rather than to
        // an attribute.
        reader.moveToElement();
    }

    public FormulaElement(XmlReader reader) {
        parseFrom(reader);
    }

    public FormulaElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }


    @Override
    protected void initDelegates() {
    }


    @Override
    protected void createChildren() {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);
        // A null equation produces an empty element with no eqn attribute.
        if (this.equation != null)
            writer.writeUriAttribute("eqn", this.equation);
        writer.writeEndElement();
    }

    public final String getEquation() {
        return this.equation;
    }

    public final void setEquation(String value) {
        this.equation = value;
    }

    /**
     * Factory delegate whose create() returns a FormulaElement; the FormulasElement implementation
     * appends the new formula to its list before returning it.
     */
    public static abstract class AddDelegate extends Delegate {
        public abstract FormulaElement create();
    }

    public static abstract class AppendDelegate extends Delegate {
    }
}
