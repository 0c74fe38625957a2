/*
 * Reads and writes an element that carries one boolean "val" attribute. Parsing reads that
 * attribute through readAttributes and then skips every child element. writeElement writes the
 * element back out under a fixed prefix and namespace, with val as "1" or "0", and getValue
 * exposes the flag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtValueElement extends ElementBase3 {
    /**
     * Stays false unless a "val" attribute is read, because reset assigns nothing.
     */
    private boolean value;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {

        String localName = reader.getLocalName();


        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // child. The loop then only tests isEof instead of calling read(), so that next node is
        // not passed over.
        boolean notRead = false;
        // Read child nodes until the end element (node type 15) of this element
        while ((notRead && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            notRead = false;



            switch (reader.getNodeType()) {

                case XmlReader.ELEMENT:
                    // This switch has only a default branch, so every child element, whatever its
                    // name, is skipped.
                    switch (attributeNames.indexOf(reader.getLocalName())) {


                        default:
                            reader.skip();
                            notRead = true;
                            break;
                    }
                    break;
            }
        }
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "val"
    );

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean done;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            done = true;
            switch (attributeNames.indexOf(reader.getName())) {

                case 0:
                    value = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;

                default:
                    done = false;
                    break;
            }
            if (done) continue;

            // Reached only when the raw name found no match; the lookup is retried with
            // qualifiedName(reader), and a name matching neither is ignored.
            switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 0:
                    value = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;

            }

        }
        // Moves the reader from its last attribute back to the element, where parseElement's
        // isEmptyElement test and child loop expect it.
        reader.moveToElement();
    }

    public ExtValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public ExtValueElement() {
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
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        // The prefix argument is not used: the element always goes out as p1710 in this namespace.
        writer.writeStartElement("p1710", localName, "http://schemas.microsoft.com/office/powerpoint/2017/10/main");


        writer.writeUriAttribute("val", (value) ? "1" : "0");


        writer.writeEndElement();
    }

    public final boolean getValue() {
        return value;
    }

}
