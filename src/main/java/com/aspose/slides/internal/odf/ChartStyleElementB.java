/*
 * Keeps the chart:style-name attribute of an element and writes it back out. Any child content is
 * read past and dropped. Parsing goes from the reader constructor through parseFrom to
 * parseElement, which calls readAttributes first and then skips each child up to the matching end
 * tag. writeElement uses the namespace and tag name given by the caller, so one instance can be
 * written under any name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartStyleElementB extends ElementBase3 {
    /**
     * Raw attribute text, and null when the attribute was absent, in which case writeElement
     * leaves it out.
     */
    private String styleName;
    private static final AttributeNameTable styleNameKey = new AttributeNameTable(
             new String[]{"chart:style-name"});

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag to consume, so the method returns with
        // the reader still on the element.
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so it is not read again
        for (boolean finishRead = false; (finishRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                         elementName));) {
            finishRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (styleNameKey.indexOf(reader.getLocalName())) {
                    default:
                        // Skipping carries the reader past the whole child subtree. Setting
                        // finishRead makes the next loop test check isEof instead of calling read
                        // again.
                        reader.skip();
                        finishRead = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Attributes with the xmlns prefix are passed over. Each other attribute is matched first
        // by its name as written, then by qualifiedName. A match on index 0 stores its value, and
        // a later match overwrites an earlier one.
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
        reader.moveToElement();
    }

    public ChartStyleElementB(XmlReader reader) {
        parseFrom(reader);
    }

    public ChartStyleElementB() {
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
    public void writeElement(String namespace, UriMappingWriter writer, String rootTag) {
         writer.writeStartElement(namespace, rootTag, null);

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
