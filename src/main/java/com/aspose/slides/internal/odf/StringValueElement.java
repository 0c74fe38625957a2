/*
 * Reads and writes an element whose only data is a string in its "val" attribute. parseElement
 * stores the raw attribute text, skips child elements and stops at the end tag whose local name
 * matches the opening one. writeElement always writes "val" with the stored string, and reset
 * changes nothing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValueElement extends ElementBase3
{
    /**
     * "val" is matched by local name, or failing that by the name qualifiedName gives; all other
     * attributes are passed over.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while( r.moveToNextAttribute() ) {
            if( "xmlns".equals(r.getName()) ) {
                // Ignore namespace
            }
            else {
                boolean handled = false;
                switch( VALUE_ATTRIBUTE.indexOf( r.getLocalName() ) ) {
                case 0:
                        handled = true;
                        // The attribute text is kept exactly as read, with no parsing.
                        stringValue = r.getValue(  );
                        break;
                }
                if( !handled ) {
                    java.lang.String localName =  qualifiedName(r);
                    switch( VALUE_ATTRIBUTE.indexOf( localName ) ) {
                    case 0:
                            stringValue = r.getValue(  );
                            break;
                    }
                }
            }
        }
        // Leaves the reader on the element so isEmptyElement in parseElement sees the element, not
        // an attribute.
        r.moveToElement(  );
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
        java.lang.String beginElementName = r.getLocalName(  );
        readAttributes( r);
        if (r.isEmptyElement()) {
            return;
        }
        boolean readNext = false;
        // readNext carries over from skip(), whose node is checked before any further read();
        // otherwise read() advances or, at end of input, ends the loop.
        for (; (readNext && !r.isEof()) || r.read(  ); ) {
            readNext = false;
            if( r.getNodeType() == XmlReader.END_ELEMENT) {
                if( com.aspose.slides.ms.System.StringHelper.equalsOrdinal( r.getLocalName(  ), beginElementName ) ) {
                    break;
                }
            }
            if( r.getNodeType() == XmlReader.ELEMENT) {
                switch( VALUE_ATTRIBUTE.indexOf( r.getLocalName(  ) ) ) {
                    default:
                        r.skip(  );
                        readNext = true;
                        break;
                }
            }
        }
    }

    public StringValueElement( com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseFrom(r);
    }

    public StringValueElement(  ) {
        initDefaults(  );
    }

    @Override
    protected void reset(  )  {
    }

    @Override
    protected void initDelegates(  )  {
    }

    @Override
    protected void createChildren(  )  {
    }

    @Override
    public void writeElement(java.lang.String elNsPrefix, UriMappingWriter w, java.lang.String name) {
        w.writeStartElement(elNsPrefix, name, null);
        // Unlike NameValueElement, "val" is written with no null check on stringValue.
        w.writeUriAttribute( "val", this.stringValue );
        w.writeEndElement(  );
    }

    public final java.lang.String getStringValue(  )  {
        return stringValue;
    }

    public final void setStringValue( java.lang.String value )  {
        stringValue = value;
    }

    /**
     * Not set by reset, so it stays null until read from "val" or set.
     */
    private java.lang.String stringValue;

    private static final AttributeNameTable VALUE_ATTRIBUTE = new AttributeNameTable( "val" );
}
