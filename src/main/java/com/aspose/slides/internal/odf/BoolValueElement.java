/*
 * Reads and writes an element whose only data is a boolean in its "val" attribute. parseElement
 * records the element's local name, reads the attribute into boolValue, then skips every child
 * element up to the matching end tag. writeElement writes the value back as "1" or "0". The reader
 * constructor passes control to the inherited parseFrom, and the no-argument one to initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BoolValueElement extends ElementBase3
{
    /**
     * "val" is matched first by local name and, if that misses, again by the name qualifiedName
     * gives, so either form sets boolValue; any other attribute leaves the field unchanged.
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
                        boolValue = XmlValueConverter.parseBoolean( r.getValue(  ) );
                        break;
                }
                if( !handled ) {
                    java.lang.String localName =  qualifiedName(r);
                    switch( VALUE_ATTRIBUTE.indexOf( localName ) ) {
                    case 0:
                            boolValue = XmlValueConverter.parseBoolean( r.getValue(  ) );
                            break;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so parseElement's
        // isEmptyElement check applies to the element itself.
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
        // After skip() the reader already sits on the next node, so readNext lets that node be
        // examined without a read() that would step past it; at end of file the condition falls
        // back to read(), which ends the loop.
        for (; (readNext && !r.isEof()) || r.read(  ); ) {
            readNext = false;
            if( r.getNodeType() == XmlReader.END_ELEMENT) {
                if( com.aspose.slides.ms.System.StringHelper.equalsOrdinal( r.getLocalName(  ), beginElementName ) ) {
                    break;
                }
            }
            if( r.getNodeType() == XmlReader.ELEMENT) {
                // The table lookup has no effect here: every child element, even one named "val",
                // takes the default branch and is skipped.
                switch( VALUE_ATTRIBUTE.indexOf( r.getLocalName(  ) ) ) {
                    default:
                        r.skip(  );
                        readNext = true;
                        break;
                }
            }
        }
    }

    public BoolValueElement( com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseFrom(r);
    }

    public BoolValueElement(  ) {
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
        // Example: true is written as val="1" and false as val="0".
        w.writeUriAttribute( "val", this.boolValue? "1":"0" );
        w.writeEndElement(  );
    }

    public final boolean getBoolValue(  )  {
        return boolValue;
    }

    public final void setBoolValue( boolean value )  {
        boolValue = value;
    }

    /**
     * reset leaves this alone, so an instance that was never given a value holds Java's default of
     * false.
     */
    private boolean boolValue;

    private static final AttributeNameTable VALUE_ATTRIBUTE = new AttributeNameTable( "val" );
}
