/*
 * Captures the xlink:href attribute of an element and writes it back, ignoring any child elements.
 * Building from a reader goes through the inherited parseFrom into parseElement. That method reads
 * the attributes via readAttributes, returns for an empty element, and otherwise skips each child
 * until this element's end tag. writeElement emits the tag under the caller's namespace and name
 * with the stored href.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ImageLinkElement extends ElementBase3 {
    /**
     * Link text stored as read from xlink:href, and null when no such attribute was seen.
     */
    private String href;
    private static final AttributeNameTable hrefKey = new AttributeNameTable(
             new String[]{"xlink:href"});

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
                // The table has no child names and the switch only a default branch, so every
                // child is skipped.
                switch (hrefKey.indexOf(reader.getLocalName())) {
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
            // A literal xlink:href name matches index 0. Otherwise the name from qualifiedName is
            // tried, so an attribute that maps to xlink:href is still captured.
            switch (hrefKey.indexOf(reader.getName())) {
                case 0:
                     href = reader.getValue();
                    break;

                default:
                    flag = false;
                    break;
            }

            if (!flag) {
                switch (hrefKey.indexOf(qualifiedName(reader))) {
                    case 0:
                        href = reader.getValue();
                        break;
                }
            }
        }
        // Leaves the reader on the element node, not on its last attribute, for the empty-element
        // check that follows.
        reader.moveToElement();
    }

    public ImageLinkElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ImageLinkElement() {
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
        // Unlike the optional attributes in the other elements, href is passed to
        // writeUriAttribute on every call with no null check.
        writer.writeUriAttribute("xlink:href",  href);
         writer.writeEndElement();
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class SetDelegate extends Delegate
    {
    }

}
