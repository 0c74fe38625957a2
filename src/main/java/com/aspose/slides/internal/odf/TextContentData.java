/*
 * Holds the content of a text element, which is exactly one of two alternatives: a txData child
 * parsed as TextFormulaData or a rich child parsed as TextBody. Both are stored in one NamedValue
 * whose name records which alternative it is, and writeElement dispatches on that name to cast and
 * write the value. Content is set either by parseElement reading from XML or by createContent,
 * reached through the factory delegate, which builds an empty alternative for the caller to fill.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class TextContentData extends ElementBase3 {
    /**
     * The name is "txData" or "rich" and determines the runtime type of the value; writeElement
     * casts based on it.
     */
    private NamedValue content;
    private NamedValue.Factory addContentDelegate;
    /**
     * Matched against child element names on read and against content names on write and create;
     * index 0 is txData and index 1 is rich.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{
            "txData",
            "rich"
    });

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean isFound = false;
        // Node type 15 ends this element; node type 1 starts a child element.
        while (isFound && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName)) {
                isFound = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (attributeNames.indexOf(reader.getName())) {

                        case 0:
                            // A later txData or rich child overwrites content, so only the last
                            // alternative remains after parsing; unlike createContent, parsing
                            // does not reject a second one.
                            content = new NamedValue("txData", new TextFormulaData(reader));
                            break;
                        case 1:
                            content = new NamedValue("rich", new TextBody(reader));
                            break;
                        default:
                            reader.skip();
                            isFound = true;
                            break;
                    }
                }
            } else
                break;
        }
    }

    private void readAttributes(XmlReader reader) {


    }

    public TextContentData(XmlReader reader) {
        parseFrom(reader);
    }

    public TextContentData() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        addContentDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData.AddContentInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createContent(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String localName) {
        writer.writeStartElement(uri, localName, null);
        if (content != null) {
            // A name outside the table matches no case, so the element is written with no
            // children.
            switch (attributeNames.indexOf(content.getName())) {
                case 0:
                    ((TextFormulaData) content.getValue()).writeElement("cx", writer, content.getName());
                    break;
                case 1:
                    ((TextBody) content.getValue()).writeElement("cx", writer, content.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public final NamedValue.Factory getAddContentDelegate() {
        return addContentDelegate;
    }

    private NamedValue createContent(String name) {
        // Rejects a second creation so that content cannot silently switch between alternatives.
        if (content != null)
            throw new com.aspose.slides.exceptions.Exception("Content already is initialized.");
        // For example createContent("rich") stores and returns a NamedValue named rich that wraps
        // a new TextBody; any name other than txData or rich throws.
        switch (attributeNames.indexOf(name)) {
            case 0:
                content = new NamedValue("txData", new TextFormulaData());
                break;
            case 1:
                content = new NamedValue("rich", new TextBody());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        // The returned holder is the stored one, so the caller fills the same object that
        // writeElement later writes.
        return content;
    }

    public final NamedValue getContent() {
        return content;
    }

    /**
     * Abstract hook types: applyTo receives a TextContentData, and resolveOwner returns one.
     */
    public abstract static class SetContentDelegate extends DelegateBase {
        public abstract void applyTo(TextContentData item);
    }

    public abstract static class AddContentDelegate extends DelegateBase {
        public abstract TextContentData resolveOwner();
    }
}
