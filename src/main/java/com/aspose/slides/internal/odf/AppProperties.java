/*
 * Reads an element's five attributes and writes them back out. Four are kept as raw strings and
 * one, codeName, is parsed into a Guid. parseElement takes the attributes through readAttributes
 * and then passes over every child element with reader.skip(), so no child content is kept.
 * writeElement emits a string only when it is non-null, and emits codeName only when it differs
 * from codeNameDefault, which reset copies into codeName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class AppProperties extends ElementBase3 {
    private String appName;
    private String lastEdited;
    private String lowestEdited;
    private String rupBuild;
    private com.aspose.slides.ms.System.Guid codeName = new com.aspose.slides.ms.System.Guid();
    /**
     * Reference value for codeName. writeElement leaves the codeName attribute out while codeName
     * equals it.
     */
    public static final com.aspose.slides.ms.System.Guid codeNameDefault =
            com.aspose.slides.ms.System.Guid.EMPTY.copy();
    /**
     * The indexes 0 to 4 returned for these names select the cases in readAttributes. Any other
     * name falls to a default branch.
     */
    private static final AttributeNameTable attributeNames =
            new AttributeNameTable("appName", "lastEdited", "lowestEdited", "rupBuild", "codeName");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop below can tell this element's own end tag from other end tags.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so reading on would walk past this element into the
        // following content.
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip() the reader already stands on the next node, so the loop condition does
        // not call read() again. Otherwise read() advances one node. The loop stops at the end tag
        // with this element's local name, or when read() reports no more input.
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                int nodeName = attributeNames.indexOf(reader.getLocalName());

                // Only a default branch exists, so every child element is skipped together with
                // its subtree, even one whose name matches an attribute in the table.
                switch (nodeName) {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }


    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // The first lookup uses the name as the reader reports it, which includes any prefix.
            int nodeName = attributeNames.indexOf(reader.getName());
            switch (nodeName) {
                case 0: {
                    appName = reader.getValue();
                    break;
                }
                case 1: {
                    lastEdited = reader.getValue();
                    break;
                }
                case 2: {
                    lowestEdited = reader.getValue();
                    break;
                }
                case 3: {
                    rupBuild = reader.getValue();
                    break;
                }
                case 4: {
                    codeName = new com.aspose.slides.ms.System.Guid(reader.getValue());
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            // A hit on the reported name finishes this attribute. Only misses get the second
            // lookup below.
            if (matched) {
                continue;
            }

            // retry with the resolved attribute name
            nodeName = attributeNames.indexOf(qualifiedName(reader));
            // A name that is still unmatched is ignored, so unknown attributes change no field.
            switch (nodeName) {
                case 0: {
                    appName = reader.getValue();
                    break;
                }
                case 1: {
                    lastEdited = reader.getValue();
                    break;
                }
                case 2: {
                    lowestEdited = reader.getValue();
                    break;
                }
                case 3: {
                    rupBuild = reader.getValue();
                    break;
                }
                case 4: {
                    codeName = new com.aspose.slides.ms.System.Guid(reader.getValue());
                    break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element, so the caller's
        // isEmptyElement check and child loop start from the element node.
        reader.moveToElement();
    }

    public AppProperties(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public AppProperties() {
        initDefaults();
    }

    public abstract static class AppPropertiesVisitor extends com.aspose.slides.ms.System.DelegateBase {
        public abstract void visit(AppProperties properties);
    }

    public abstract static class AppPropertiesCallback extends com.aspose.slides.ms.System.DelegateBase {
    }

    @Override
    protected void reset() {
        // Copies the default into the existing instance instead of assigning the field, so
        // codeName keeps its own object rather than pointing at the shared static value.
        codeNameDefault.copyTo(codeName);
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
        if (appName != null) {
            writer.writeUriAttribute("appName", appName);
        }

        if (lastEdited != null) {
            writer.writeUriAttribute("lastEdited", lastEdited);
        }

        if (lowestEdited != null) {
            writer.writeUriAttribute("lowestEdited", lowestEdited);
        }

        if (rupBuild != null) {
            writer.writeUriAttribute("rupBuild", rupBuild);
        }

        // Example: after reset, codeName equals the default and no attribute is written. After a
        // codeName is parsed, it is written back as the converter's text, upper-cased and wrapped
        // in braces.
        if (com.aspose.slides.ms.System.Guid.notEquals(codeName, codeNameDefault)) {
            writer.writeUriAttribute("codeName",
                    StringHelper.concat("{", StringHelper.toUpper(XmlValueConverter.guidToString(codeName.copy())),
                            "}"));
        }

        writer.writeEndElement();
    }
}
