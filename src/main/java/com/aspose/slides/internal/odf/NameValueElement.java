/*
 * Reads and writes an element holding two optional string attributes, "name" and "val", kept in
 * name and value. parseElement reads both through readAttributes, then skips any child elements
 * until the end tag whose local name matches the opening one. writeElement writes only the
 * attributes that are not null, so an instance with neither set is written as an empty element.
 * ItemBase and ItemFactory are delegate types nested here; ItemFactory's create returns a
 * NameValueElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NameValueElement extends ElementBase3
{
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while( r.moveToNextAttribute() ) {
            if( "xmlns".equals(r.getName()) ) {
                // Ignore namespace
            }
            else {
                boolean handled = false;
                // Index 0 is "name" and index 1 is "val", in the order given to ATTRIBUTE_NAMES; a
                // miss on the local name is retried with the name qualifiedName gives.
                switch( ATTRIBUTE_NAMES.indexOf( r.getLocalName() ) ) {
                case 0:
                        handled = true;
                        name = r.getValue(  );
                        break;
                    case 1:
                        handled = true;
                        // The attribute text is stored as-is, with no conversion.
                        value = r.getValue(  );
                        break;
                }
                if( !handled ) {
                    java.lang.String localName =  qualifiedName(r);
                    switch( ATTRIBUTE_NAMES.indexOf( localName ) ) {
                    case 0:
                            name = r.getValue(  );
                            break;
                        case 1:
                            value = r.getValue(  );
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
        // readNext is set after skip() so the node skip() leaves behind is examined without a
        // further read().
        for (; (readNext && !r.isEof()) || r.read(  ); ) {
            readNext = false;
            if( r.getNodeType() == XmlReader.END_ELEMENT) {
                if( com.aspose.slides.ms.System.StringHelper.equalsOrdinal( r.getLocalName(  ), beginElementName ) ) {
                    break;
                }
            }
            if( r.getNodeType() == XmlReader.ELEMENT) {
                // Both table entries are attribute names; child elements never match them in any
                // useful way and are all skipped by the default branch.
                switch( ATTRIBUTE_NAMES.indexOf( r.getLocalName(  ) ) ) {
                    default:
                        r.skip(  );
                        readNext = true;
                        break;
                }
            }
        }
    }

    public NameValueElement( com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseFrom(r);
    }

    public NameValueElement(  ) {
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
        // this.name is needed because the parameter called name is the element name; without the
        // prefix the element name would be written as the attribute.
        if( this.name != null ) {
            w.writeUriAttribute( "name", this.name );
        }
        if( this.value != null ) {
            w.writeUriAttribute( "val", this.value );
        }
        w.writeEndElement(  );
    }

    public final java.lang.String getName(  )  {
        return name;
    }

    public final void setName( java.lang.String value )  {
        name = value;
    }

    public final java.lang.String getValue(  )  {
        return value;
    }

    public final void setValue( java.lang.String value )  {
        this.value = value;
    }

    private java.lang.String name;
    private java.lang.String value;

    /**
     * The order of these entries sets the case numbers used in readAttributes.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable( "name", "val" );

    public static abstract class ItemBase extends com.aspose.slides.ms.System.DelegateBase
    {
    }


    public static abstract class ItemFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        abstract public NameValueElement create(  );
    }

}
