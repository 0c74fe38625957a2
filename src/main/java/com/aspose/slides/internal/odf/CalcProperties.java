/*
 * Reads and writes one element that carries a single boolean attribute, fullCalcOnLoad.
 * parseElement first pulls that attribute out through readAttributes. It then walks past any child
 * content until the element's own end tag. writeElement emits the element again and adds the
 * attribute only when it is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CalcProperties extends ElementBase3 {
    private boolean fullCalcOnLoad;
    /**
     * Index 0 is fullCalcOnLoad, the only index either attribute switch handles.
     */
    private static final AttributeNameTable CALC_ATTRIBUTES = new AttributeNameTable("fullCalcOnLoad");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag to look for, so reading on here would consume the
        // following siblings.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so it is only read on when at the end.
        boolean isFound = false;
        // The loop ends at the end tag whose local name matches the one captured above, or when
        // read() reports end of input.
        while ((isFound && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            isFound = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (CALC_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    // No child name has a case, so every child element is skipped with its
                    // subtree.
                    default: { reader.skip(); isFound = true; break; }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isFound = true;
            // The first lookup uses the attribute name as written; only if it misses does the
            // second switch retry with the name from the inherited qualifiedName helper.
            switch (CALC_ATTRIBUTES.indexOf(reader.getName())) {
                case 0: fullCalcOnLoad = XmlValueConverter.parseBoolean(reader.getValue()); break;
                default: isFound = false; break;
            }

            if (!isFound) {
                switch (CALC_ATTRIBUTES.indexOf(qualifiedName(reader))) {
                    case 0: fullCalcOnLoad = XmlValueConverter.parseBoolean(reader.getValue()); break;
                }
            }
        }

        // Returning to the element node makes the empty-element check in parseElement look at the
        // element rather than its last attribute.
        reader.moveToElement();
    }

    public CalcProperties(XmlReader reader) {
        parseFrom(reader);
    }

    public CalcProperties() {
        initDefaults();
    }

    @Override
    protected void reset() {
        fullCalcOnLoad = false;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The attribute is omitted while false, its reset() value, so reading
        // fullCalcOnLoad="true" writes back fullCalcOnLoad="1".
        if (fullCalcOnLoad) {
            writer.writeUriAttribute("fullCalcOnLoad", fullCalcOnLoad ? "1" : "0");
        }
        writer.writeEndElement();
    }

    public static abstract class CalcVisitor extends Delegate {
        public abstract void visit(CalcProperties value);
    }

    public static abstract class CalcDelegate extends Delegate {

    }

}
