/*
 * Reads and writes an element whose only data is a float in its "val" attribute. parseElement
 * reads the attribute, skips any child elements and stops at the end tag whose local name matches
 * the opening one; writeElement formats the value back with XmlValueConverter. reset sets the
 * field to NaN, and the two constructors start from either a reader (parseFrom) or initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class FloatValueElement extends ElementBase3
{
    /**
     * Sets floatValue from "val", found either by local name or by the name qualifiedName returns;
     * other attributes are ignored.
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
                        // The text is parsed as a double and then narrowed, so a value such as
                        // "0.1" is kept as the nearest float, not the exact double.
                        floatValue = (float)parseDouble(  r.getValue(  ) );
                        break;
                }
                if( !handled ) {
                    java.lang.String localName =  qualifiedName(r);
                    switch( VALUE_ATTRIBUTE.indexOf( localName ) ) {
                    case 0:
                            floatValue = (float)parseDouble(  r.getValue(  ) );
                            break;
                    }
                }
            }
        }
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
        // readNext is set only after skip(), which leaves the reader on the following node; that
        // node is then checked directly instead of calling read() again.
        for (; (readNext && !r.isEof()) || r.read(  ); ) {
            readNext = false;
            if( r.getNodeType() == XmlReader.END_ELEMENT) {
                // Only an end tag with the same local name as the opening tag ends the loop; child
                // end tags are consumed by skip() and never get here.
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

    public FloatValueElement( com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseFrom(r);
    }

    public FloatValueElement(  ) {
        initDefaults(  );
    }

    @Override
    protected void reset(  )  {
        // NaN is not equal to any parsed number other than a parsed NaN, so it sets this value
        // apart from one read from "val".
        floatValue = java.lang.Float.NaN;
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
        // The value is written whatever it holds, NaN included.
        w.writeUriAttribute( "val", XmlValueConverter.floatToString( this.floatValue ) );
        w.writeEndElement(  );
    }

    public final float getFloatValue(  )  {
        return floatValue;
    }

    public final void setFloatValue( float value )  {
        floatValue = value;
    }

    private float floatValue;

    private static final AttributeNameTable VALUE_ATTRIBUTE = new AttributeNameTable( "val" );
}
