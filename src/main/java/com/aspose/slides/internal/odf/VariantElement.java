/*
 * Holds one typed value chosen by child element name: "boolVal", "intVal", "fltVal", "strVal" or
 * "clrVal", each stored in a NamedValue with its element object. parseElement builds the value
 * from the reader, while createValue, reached through the factory delegate made in initDelegates,
 * builds an empty one by name. writeElement looks up the stored name again to cast the value and
 * write it as a child with prefix "p" inside the outer element. The element has no attributes of
 * its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VariantElement extends ElementBase3
{
    /**
     * Takes no attributes; kept so parseElement has the same shape as the sibling elements.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
        java.lang.String beginElementName = r.getLocalName(  );
        readAttributes( r);
        if (r.isEmptyElement()) {
            return;
        }
        boolean readNext = false;
        // readNext is set only after skip() of an unknown child, because skip() already leaves the
        // reader on the next node.
        for (; (readNext && !r.isEof()) || r.read(  ); ) {
            readNext = false;
            if( r.getNodeType() == XmlReader.END_ELEMENT) {
                if( com.aspose.slides.ms.System.StringHelper.equalsOrdinal( r.getLocalName(  ), beginElementName ) ) {
                    break;
                }
            }
            // Each known child is parsed by passing the reader to its type's constructor. When
            // more than one known child appears, the last one replaces the earlier ones, unlike
            // createValue, which refuses a second value.
            if( r.getNodeType() == XmlReader.ELEMENT) {
                boolean handled = false;
                switch( TYPE_NAMES.indexOf( r.getLocalName(  ) ) ) {
                case 0:
                        handled = true;
                        this.value = new NamedValue("boolVal", new BoolValueElement(r) );
                        break;
                    case 1:
                        handled = true;
                        this.value = new NamedValue("intVal", new IntValueElement2(r) );
                        break;
                    case 2:
                        handled = true;
                        this.value = new NamedValue("fltVal", new FloatValueElement(r) );
                        break;
                    case 3:
                        handled = true;
                        this.value = new NamedValue("strVal", new StringValueElement(r) );
                        break;
                    case 4:
                        handled = true;
                        this.value = new NamedValue("clrVal", new ColorData(r) );
                        break;
                }
                // Unknown child elements are skipped whole, so they add nothing to value.
                if( !handled ) {
                    r.skip(  );
                    readNext = true;
                }
            }
        }
    }

    public VariantElement( com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseFrom(r);
    }

    public VariantElement(  ) {
        initDefaults(  );
    }

    @Override
    protected void reset(  )  {
    }

    @Override
    protected void initDelegates(  )  {
        // The delegate sends create(name) to this instance's createValue; its getDelegateId gives
        // a fixed string identifying that target.
        this.valueFactory = new NamedValue.Factory() {
            @Override
            public java.lang.String getDelegateId(  ) {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData.AddValueInternal(System.String)";
            }


            @Override
            public NamedValue create( java.lang.String name ) {
                return VariantElement.this.createValue( name );
            }
        };
    }

    @Override
    protected void createChildren(  )  {
    }

    @Override
    public void writeElement(java.lang.String elNsPrefix, UriMappingWriter w, java.lang.String name) {
        w.writeStartElement(elNsPrefix, name, null);
        if( this.value != null ) {
            // The stored name is one of the TYPE_NAMES strings, so its index picks the matching
            // cast; a name not in the table writes only the empty outer element.
            switch( TYPE_NAMES.indexOf( this.value.getName(  ) ) ) {
            case 0:
                    ( (BoolValueElement) this.value.getValue(  ) ).writeElement("p", w, this.value.getName(  ));
                    break;
                case 1:
                    ( (IntValueElement2) this.value.getValue(  ) ).writeElement("p", w, this.value.getName(  ));
                    break;
                case 2:
                    ( (FloatValueElement) this.value.getValue(  ) ).writeElement("p", w, this.value.getName(  ));
                    break;
                case 3:
                    ( (StringValueElement) this.value.getValue(  ) ).writeElement("p", w, this.value.getName(  ));
                    break;
                case 4:
                    ( (ColorData) this.value.getValue(  ) ).writeElement("p", w, this.value.getName(  ));
                    break;
            }
        }
        w.writeEndElement(  );
    }

    public final NamedValue.Factory getValueFactory(  )  {
        return valueFactory;
    }


    /**
     * Throws if value is already set, so each instance gets at most one value through this path.
     * Example: "fltVal" finds index 2 and stores an empty FloatValueElement under that name.
     */
    private NamedValue createValue( java.lang.String elementName )  {
        if( this.value != null ) {
            throw new com.aspose.slides.exceptions.Exception( "Value already is initialized." );
        }
        boolean handled = false;
        switch( TYPE_NAMES.indexOf( elementName ) ) {
        case 0:
                handled = true;
                this.value = new NamedValue("boolVal", new BoolValueElement() );
                break;
            case 1:
                handled = true;
                this.value = new NamedValue("intVal", new IntValueElement2() );
                break;
            case 2:
                handled = true;
                this.value = new NamedValue("fltVal", new FloatValueElement() );
                break;
            case 3:
                handled = true;
                this.value = new NamedValue("strVal", new StringValueElement() );
                break;
            case 4:
                handled = true;
                this.value = new NamedValue("clrVal", new ColorData() );
                break;
        }
        // A name outside TYPE_NAMES throws with the name in the message, and value stays null.
        if( !handled ) {
            throw new com.aspose.slides.exceptions.Exception(
                com.aspose.slides.ms.System.StringHelper.concat( "Wrong element: ", elementName ) );
        }
        // The same object is stored and returned, so the caller fills in the instance this element
        // later writes.
        return this.value;
    }


    public final NamedValue getValue(  )  {
        return value;
    }

    private NamedValue value;
    /**
     * Holds null until initDelegates runs.
     */
    private NamedValue.Factory valueFactory;

    /**
     * The order sets the case numbers used in parseElement, writeElement and createValue, so all
     * three must follow it.
     */
    private static final AttributeNameTable TYPE_NAMES = new AttributeNameTable(
        "boolVal", "intVal", "fltVal", "strVal", "clrVal" );


    public static abstract class ChildBase extends com.aspose.slides.ms.System.DelegateBase
    {
    }


    public static abstract class ChildFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        /**
         * Returns a VariantElement; a delegate type nested here with ChildBase and ChildSetter.
         */
        abstract public VariantElement create(  );
    }

	public static abstract class ChildSetter extends com.aspose.slides.ms.System.Delegate
	{
	}
}
