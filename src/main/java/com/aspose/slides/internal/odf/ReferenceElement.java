/*
 * Holds a single string, the ref attribute of one element, read when parsing and written back
 * unchanged. readAttributes takes the value by the attribute's written name or, failing that, by
 * the name qualifiedName builds. parseElement skips all child elements. The value can also be read
 * and replaced through getReference and setReference before writeElement emits it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ReferenceElement extends ElementBase3
{

    /**
     * Stays null until a ref attribute is read or setReference is called; reset leaves it
     * untouched.
     */
    private String reference;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already stands on the next node, so it is only read again at EOF
        for(boolean unknownElement = false; !unknownElement ? reader.read(): !reader.isEof() || reader.read(); ) {
            unknownElement = false;

            // 15 = end element, 1 = element
            if(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) {
                break;
            }

            if(reader.getNodeType() == XmlReader.ELEMENT) {
                // Only default: every child element is skipped with its content.
                switch(this.nameTable.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        unknownElement = true;
                }
            }
        }

    }

    private static final AttributeNameTable nameTable = new AttributeNameTable("ref");

    private void readAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute()) {
            if("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isKnownAttr = true;
            switch(this.nameTable.indexOf(reader.getName())) {
                case 0:
                    // Taken as the raw attribute string, with no conversion.
                    this.reference = reader.getValue();
                    break;
                default:
                    isKnownAttr = false;
            }

            if(!isKnownAttr) {
                switch(this.nameTable.indexOf(this.qualifiedName(reader))) {
                    case 0:
                        this.reference = reader.getValue();
                }
            }
        }

        // Returns to the element so isEmptyElement in parseElement reads the element, not the
        // attribute.
        reader.moveToElement();
    }


    public ReferenceElement()
    {
        initDefaults();
    }


    @Override
    protected void reset()
    {
    }


    @Override
    protected void initDelegates()
    {
    }


    @Override
    protected void createChildren()
    {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Written whether or not the value was ever set, so a null reference is passed to the
        // writer as is.
        writer.writeUriAttribute("ref", this.reference);

        writer.writeEndElement();
    }

    public final String getReference()
    {
        return this.reference;
    }

    public final void setReference(String value)
    {
        // Replaces the value writeElement will emit; nothing is checked.
        this.reference = value;
    }

    public ReferenceElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public abstract static class AddDelegate extends DelegateBase {
        public AddDelegate() {
        }
    }

    public abstract static class AppendDelegate extends DelegateBase {
        public AppendDelegate() {
        }

        /**
         * Receives the element itself.
         */
        public abstract void invoke(ReferenceElement element);
    }
}
