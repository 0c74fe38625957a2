/*
 * Reads and writes an element whose only kept data is the chart:style-name attribute. The reader
 * constructor hands the reader to the inherited parseFrom. The overridden parseElement then
 * records the attribute through readAttributes and passes over every child element. writeElement
 * opens a tag with the caller's namespace and name. It adds chart:style-name only when a value is
 * held, then closes the tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartStyleElement2 extends ElementBase3 {
    /**
     * Stays null until a chart:style-name attribute is read, and a null value keeps writeElement
     * from emitting the attribute.
     */
    private String styleName;
    private static final AttributeNameTable styleNameKey = new AttributeNameTable(
             new String[]{"chart:style-name"});

    @Override
    protected void parseElement(XmlReader reader) {
        // The local name is taken first so the loop can recognise this element's own end tag. The
        // loop stops there, or earlier when read() finds no more input.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so it is not read again
        for (boolean finishRead = false; (finishRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                         elementName));) {
            finishRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The table holds no child names and the switch has only a default branch, so
                // every child element is skipped whole, whatever its name.
                switch (styleNameKey.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        finishRead = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            switch (styleNameKey.indexOf(reader.getName())) {
                case 0:
                     styleName = reader.getValue();
                    break;

                default:
                    flag = false;
                    break;
            }

            if (!flag) {
                switch (styleNameKey.indexOf(qualifiedName(reader))) {
                    case 0:
                        styleName = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element node from the last attribute, which the
        // isEmptyElement check in parseElement relies on.
        reader.moveToElement();
    }

    public ChartStyleElement2(XmlReader reader) {
        parseFrom(reader);
    }

    public ChartStyleElement2() {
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
    public void writeElement(String namespace, UriMappingWriter writer, String name) {
         writer.writeStartElement(namespace, name, null);

        if ( styleName != null) {
            writer.writeUriAttribute("chart:style-name",  styleName);
        }

         writer.writeEndElement();
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class SetDelegate extends Delegate
    {
    }

}
