/*
 * Reads and writes an element with two optional attributes: "orient", parsed by DirectionEnum into
 * a byte, and "dir", parsed by DirectionCodec into an int. reset puts both fields back to their
 * defaults, which come from parsing "horz" and "out". parseElement reads the attributes, then
 * skips child elements until the matching end tag. writeElement writes an attribute only when its
 * field differs from the default, so a default value read in is not written back out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OrientationElement extends ElementBase3
{
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while( r.moveToNextAttribute() ) {
            if( "xmlns".equals(r.getName()) ) {
                // Ignore namespace
            }
            else {
                boolean handled = false;
                // Case 0 is "orient" and case 1 is "dir", in ATTRIBUTE_NAMES order; a miss on the
                // local name is retried with the name qualifiedName gives.
                switch( ATTRIBUTE_NAMES.indexOf( r.getLocalName() ) ) {
                case 0:
                        handled = true;
                        orientation = DirectionEnum.parse( r.getValue(  ) );
                        break;
                    case 1:
                        handled = true;
                        direction = DirectionCodec.parse( r.getValue(  ) );
                        break;
                }
                if( !handled ) {
                    java.lang.String localName =  qualifiedName(r);
                    switch( ATTRIBUTE_NAMES.indexOf( localName ) ) {
                    case 0:
                            orientation = DirectionEnum.parse( r.getValue(  ) );
                            break;
                        case 1:
                            direction = DirectionCodec.parse( r.getValue(  ) );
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
        // After a skip() the reader already sits on the next node, so readNext stops read() from
        // stepping over it.
        for (; (readNext && !r.isEof()) || r.read(  ); ) {
            readNext = false;
            if( r.getNodeType() == XmlReader.END_ELEMENT) {
                if( com.aspose.slides.ms.System.StringHelper.equalsOrdinal( r.getLocalName(  ), beginElementName ) ) {
                    break;
                }
            }
            if( r.getNodeType() == XmlReader.ELEMENT) {
                // Only attribute names are in this table, so the lookup is only a formality and
                // every child element is skipped.
                switch( ATTRIBUTE_NAMES.indexOf( r.getLocalName(  ) ) ) {
                    default:
                        r.skip(  );
                        readNext = true;
                        break;
                }
            }
        }
    }

    public OrientationElement( com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseFrom(r);
    }

    public OrientationElement(  ) {
        initDefaults(  );
    }

    @Override
    protected void reset(  )  {
        // Both defaults are restored together, so the element matches what writeElement treats as
        // "nothing to write".
        orientation = DEFAULT_ORIENTATION;
        direction = DEFAULT_DIRECTION;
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
        // Example: an input of orient="horz" parses to DEFAULT_ORIENTATION, so on output the
        // "orient" attribute is left out entirely.
        if( orientation != DEFAULT_ORIENTATION ) {
            w.writeUriAttribute( "orient", DirectionEnum.format( orientation ) );
        }
        if( direction != DEFAULT_DIRECTION ) {
            w.writeUriAttribute( "dir", DirectionCodec.format( direction ) );
        }
        w.writeEndElement(  );
    }

    public final byte getOrientation(  )  {
        return orientation;
    }

    public final void setOrientation( byte value )  {
        orientation = value;
    }

    public final int getDirection(  )  {
        return direction;
    }

    public final void setDirection( int value )  {
        direction = value;
    }

    /**
     * Holds the byte code from DirectionEnum; "dir" uses a different parser and type.
     */
    private byte orientation;
    private int direction;

    /**
     * Computed once when the class loads, by parsing the literal, so the default always matches
     * what parse returns for the same text.
     */
    public static final byte DEFAULT_ORIENTATION = DirectionEnum.parse( "horz" );
    public static final int DEFAULT_DIRECTION = DirectionCodec.parse( "out" );

    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable( "orient", "dir" );
}
