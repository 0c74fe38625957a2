/*
 * Reads and writes an ODF note reference: the name of the referenced note, its note class, a
 * reference format, and the element's text content. Attribute values are turned into ints by
 * NoteClassCodec and FieldTypeTable on input and turned back into names by the same classes on
 * output. Child elements are skipped, and text, whitespace and significant whitespace are appended
 * to content in order. reset sets both int fields to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NoteReferenceElement extends ElementBase3 {

    /**
     * Kept as the raw attribute string; null means absent and suppresses the attribute on write.
     */
    private String      refName; // attribute -- text:ref-name
    /**
     * Codec value from NoteClassCodec.parse. writeElement always formats and writes it, even when
     * it still holds the reset value 0.
     */
    private int         noteClass; // attribute -- text:note-class
    /**
     * Type code from FieldTypeTable; 0, the reset value, means the attribute is not written.
     */
    private int         referenceFormat; // attribute -- text:reference-format
    private String      content;

    //region AttributeNames
    private final static AttributeNameTable refAttributeNames = new AttributeNameTable(
        "text:ref-name",            //  0
        "text:note-class",          //  1
        "text:reference-format"     //  2
    );

    //endregion AttributeNames

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean doNotRead = false;
        // after a skip the reader already stands on the next node
        while (((doNotRead
                && !reader.isEof())
                || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            doNotRead = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
                    // The table lookup has only a default branch, so every child element is
                    // skipped whole. doNotRead keeps the next pass from reading over the node the
                    // skip left the reader on.
                    switch (refAttributeNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            doNotRead = true;
                            break;
                    }

                    break;
                case XmlReader.WHITESPACE:
                case XmlReader.SIGNIFICANT_WHITESPACE:
                case XmlReader.TEXT:
                    content = StringHelper.concat6(content, reader.getValue());
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean recognizedAttr = true;

            // Attribute names are matched by their full prefixed name, and an attribute that
            // matches nothing in either lookup is ignored.
            switch (refAttributeNames.indexOf(reader.getName())) {
                case 0: // text:ref-name
                    refName     = reader.getValue();
                    break;

                case 1: // text:note-class
                    noteClass   = NoteClassCodec.parse(reader.getValue());
                    break;

                case 2: // text:reference-format
                    referenceFormat = FieldTypeTable.parseTypeCode(reader.getValue());
                    break;

                default:
                    recognizedAttr = false;
                    break;
            }
            // retry with the attribute name resolved by the base class
            if (!recognizedAttr)
                switch (refAttributeNames.indexOf(qualifiedName(reader))) {
                    case 0: // text:ref-name
                        refName     = reader.getValue();
                        break;

                    case 1: // text:note-class
                        noteClass   = NoteClassCodec.parse(reader.getValue());
                        break;

                    case 2: // text:reference-format
                        referenceFormat = FieldTypeTable.parseTypeCode(reader.getValue());
                        break;

                    default:
                        break;
                }

        }
        reader.moveToElement();
    }

    public NoteReferenceElement(XmlReader reader) {
        parseFrom(reader);
    }

    public NoteReferenceElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        noteClass = 0;
        referenceFormat = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    //region Write To Xml
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (refName != null)
            writer.writeUriAttribute("text:ref-name", refName);

        // Unlike the other two attributes this one has no guard, so output always carries
        // text:note-class.
        writer.writeUriAttribute("text:note-class",
                NoteClassCodec.format(noteClass));

        if (referenceFormat != 0)
            writer.writeUriAttribute("text:reference-format",
                    FieldTypeTable.toTypeName(referenceFormat));

        // Content is written as one string after the attributes; when it is null the element is
        // written with no character data.
        if (content != null) {
            writer.writeString(content);
        }
        writer.writeEndElement();
    }
    //endregion Write To Xml

}
