/*
 * Reads and writes an element whose only data is an int in its "val" attribute. parseElement takes
 * the attribute through readAttributes, returns at once for a self-closing element, and otherwise
 * skips child elements until the end tag that matches the opening name. writeElement writes the
 * int back through XmlValueConverter.intToString.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IntValueElement2 extends ElementBase3
{
    /**
     * Each attribute is tried by local name and then by the name qualifiedName gives; only "val"
     * changes intValue.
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
                        // Parsed with XmlValueConverter.parseInt; a later matching attribute would
                        // overwrite an earlier one.
                        intValue = XmlValueConverter.parseInt( r.getValue(  ) );
                        break;
                }
                if( !handled ) {
                    java.lang.String localName =  qualifiedName(r);
                    switch( VALUE_ATTRIBUTE.indexOf( localName ) ) {
                    case 0:
                            intValue = XmlValueConverter.parseInt( r.getValue(  ) );
                            break;
                    }
                }
            }
        }
        // Returns the reader to the element so the empty-element check and the content loop start
        // from the element node.
        r.moveToElement(  );
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
        java.lang.String beginElementName = r.getLocalName(  );
        readAttributes( r);
        // A self-closing element has no end tag, so the loop below must not run.
        if (r.isEmptyElement()) {
            return;
        }
        boolean readNext = false;
        // When readNext is true the node after a skipped child is checked as-is; otherwise read()
        // advances, and a false result ends parsing at end of input.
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
                        // Skips the whole child subtree, including its end tag.
                        r.skip(  );
                        readNext = true;
                        break;
                }
            }
        }
    }

    public IntValueElement2( com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseFrom(r);
    }

    public IntValueElement2(  ) {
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
        w.writeUriAttribute( "val", XmlValueConverter.intToString( this.intValue ) );
        w.writeEndElement(  );
    }

    public final int getIntValue(  )  {
        return intValue;
    }

    public final void setIntValue( int value )  {
        intValue = value;
    }

    /**
     * reset does not touch this, so without "val" or a setter it keeps Java's default of 0.
     */
    private int intValue;

    private static final AttributeNameTable VALUE_ATTRIBUTE = new AttributeNameTable( "val" );
}
