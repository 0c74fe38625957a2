/*
 * Parses and re-emits an element that carries just a chart:style-name attribute, with all child
 * elements discarded. parseElement reads the attributes, returns at once for an empty element, and
 * otherwise skips children until the end tag with the same local name. writeElement reproduces the
 * tag under the namespace and name passed in, with the style name attribute only when it is
 * non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartStyleElementC extends ElementBase3 {
    /**
     * Holds the style name exactly as read, with no validation or trimming.
     */
    private String styleName;
    private static final AttributeNameTable styleNameKey = new AttributeNameTable(
             new String[]{"chart:style-name"});

    @Override
    protected void parseElement(XmlReader reader) {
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
                // No case matches here, so each child element falls to the default branch and is
                // skipped.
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

            // Reached only when the literal name is not chart:style-name. The second lookup uses
            // the name returned by the inherited qualifiedName, so an attribute written
            // differently that maps to chart:style-name is still kept.
            if (!flag) {
                switch (styleNameKey.indexOf(qualifiedName(reader))) {
                    case 0:
                        styleName = reader.getValue();
                        break;

                }
            }
        }
        // Returns the reader from the attribute nodes to the element itself before parseElement
        // continues.
        reader.moveToElement();
    }

    public ChartStyleElementC(XmlReader reader) {
        parseFrom(reader);
    }

    public ChartStyleElementC() {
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

        // The attribute is omitted when nothing was read or set, so a round trip keeps its
        // absence.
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
