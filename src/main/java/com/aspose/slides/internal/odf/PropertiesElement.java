/*
 * Holds an ordered list of property entries, each a NamedValue pairing "property" or
 * "list-property" with a FormPropertyElement or ListPropertyElement. parseElement appends one
 * entry per matching child in document order and skips other children. createProperty, reached
 * through the factory delegate, appends a new empty entry. writeElement writes the entries back in
 * list order with the "form" prefix. reset creates the list, which both parseElement and
 * createProperty append to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PropertiesElement extends ElementBase3 {

    /**
     * Insertion order is the write order, and each entry's name decides which element type
     * writeElement casts its value to.
     */
    private List<NamedValue> properties;

    /**
     * Created in initDelegates; its create method forwards to createProperty.
     */
    private NamedValue.Factory propertyFactory;
    /**
     * Position 0 is "property" and 1 is "list-property"; parseElement, writeElement and
     * createProperty all switch on these positions.
     */
    private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(new String[]{"property", "list-property"});

    @Override
    protected void parseElement(XmlReader in) {
        String segmentName = in.getName();
        this.readAttributes(in);
        if (in.isEmptyElement()) {
            return;
        }

        boolean keepMoving = false;

        // Stops when read() fails or at the end tag with this element's name; keepMoving keeps a
        // node reached by skip from being read past.
        while ((keepMoving && !in.isEof() || in.read()) && (in.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(in.getName(), segmentName))) {
            keepMoving = false;
            if (in.getNodeType() == XmlReader.ELEMENT) {
                FormPropertyElement formProperty;
                ListPropertyElement listProperty;
                // Any child other than the two property kinds is skipped with its subtree, and
                // keepMoving is set so the next node is not read past.
                switch (ELEMENT_NAMES.indexOf(in.getName())) {
                    case 0:
                        formProperty = new FormPropertyElement(in);
                        // The child constructor parses the whole subtree before the entry is
                        // added, so entries keep the order of the children in the document.
                        this.properties.addItem(new NamedValue("property", formProperty));
                        break;
                    case 1:
                        listProperty = new ListPropertyElement(in);
                        this.properties.addItem(new NamedValue("list-property", listProperty));
                        break;
                    default:
                        in.skip();
                        keepMoving = true;
                }
            }
        }

    }

    private void readAttributes(XmlReader in) {

    }


    public PropertiesElement(XmlReader in) {
        this.parseFrom(in);
    }

    public PropertiesElement() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        this.properties = new List<>();
    }

    @Override
    protected void initDelegates() {
        this.propertyFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData.AddFormPropertyInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName) {
                return PropertiesElement.this.createProperty(elementName);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter out, String elementName) {
        out.writeStartElement(prefix, elementName, null);
        // The iterator is disposed in the finally block only if it implements IDisposable.
        Iterator iterator = this.properties.iterator();

        try {
            while (iterator.hasNext()) {
                NamedValue property = (NamedValue) iterator.next();
                // The entry name picks the cast; an entry with any other name is not written, as
                // the switch has no default.
                switch (ELEMENT_NAMES.indexOf(property.getName())) {
                    case 0:
                        ((FormPropertyElement) property.getValue()).writeElement("form", out, property.getName());
                        break;
                    case 1:
                        ((ListPropertyElement) property.getValue()).writeElement("form", out, property.getName());
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

        out.writeEndElement();
    }

    /**
     * Creates an empty element for a known name, appends it to the list and returns the entry so
     * the caller can fill it. For example, "list-property" adds an empty ListPropertyElement,
     * while "foo" throws with the message "Wrong element: foo" and adds nothing.
     */
    private NamedValue createProperty(String elementName) {
        NamedValue property;
        switch (ELEMENT_NAMES.indexOf(elementName)) {
            case 0:
                property = new NamedValue("property", new FormPropertyElement());
                break;
            case 1:
                property = new NamedValue("list-property", new ListPropertyElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
        }

        this.properties.addItem(property);
        return property;
    }

    /**
     * Abstract delegate base; PasswordElement creates an instance whose getDelegateId returns a
     * fixed id string.
     */
    public abstract static class AddPropertyDelegate extends DelegateBase {

        public AddPropertyDelegate() {
        }
    }

    /**
     * Abstract delegate base; PasswordElement creates an instance whose getDelegateId returns a
     * fixed id string.
     */
    public abstract static class SetPropertiesDelegate extends DelegateBase {

        public SetPropertiesDelegate() {
        }
    }

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
