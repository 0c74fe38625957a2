/*
 * Models an element that carries Target and Id attributes and at most one SignedProperties child,
 * held as SignedPropertiesElementData. parseElement reads the attributes and then stores the child
 * when one appears; writeElement writes all three back under the xd prefix in a fixed namespace.
 * Callers can also create the child through the adder returned by getAddSignedPropertiesDelegate
 * or getSignedPropertiesList, whose createSignedProperties calls addSignedProperties and so
 * refuses a second child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignedPropertiesElement extends ElementBase3 {
    /**
     * writeElement always writes Target, but writes Id only when it is non-null.
     */
    private String target;
    private String id;
    /**
     * The single child; it stays null until it is parsed or created through addSignedProperties.
     */
    private SignedPropertiesElementData signedProperties;

    private SignedPropertiesElementData.SignedPropertiesAdder addSignedPropertiesDelegate;
    private SignedPropertiesElementData.SignedPropertiesSetter setSignedPropertiesDelegate;

    /**
     * Index 0 is the child element name, and 1 and 2 are the attribute names; the case numbers
     * below depend on this order.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
        "SignedProperties"
        ,"Target"
        ,"Id"
    );

    @Override protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean break_found = false;
        // after skip() the reader already stands on the next node
        while ((break_found && !reader.isEof()) || reader.read()) {
            break_found = false;
        // node type 15 is an end element, 1 is an element
        if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            break;
        if (reader.getNodeType() != XmlReader.ELEMENT)
         continue;
            switch (elementNames.indexOf(reader.getLocalName()))
            {
            case 0:
            {
                // Assigned directly, so a repeated child replaces the earlier one without the
                // check that addSignedProperties makes.
                signedProperties = new SignedPropertiesElementData(reader);
                break;
            }
            default:
            {
                // Other children are skipped together with their subtrees.
                reader.skip();
                break_found = true;
                break;
            }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
        if ("xmlns".equals(reader.getPrefix())) continue;
            boolean implicit_break = true;
            // Matched first on the full attribute name; if that fails, the switch below retries
            // with the name from qualifiedName.
            switch (elementNames.indexOf(reader.getName()))
            {
            case 1:
            {
                target = reader.getValue();
                break;
            }
            case 2:
            {
                id = reader.getValue();
                break;
            }
            default:
            {
                    implicit_break = false;
                break;
            }
            }
            if (!implicit_break)
            switch (elementNames.indexOf(qualifiedName(reader)))
            {
            case 1:
            {
                target = reader.getValue();
                break;
            }
            case 2:
            {
                id = reader.getValue();
                break;
            }
            }
        }
        // Returns to the element node so that parseElement's isEmptyElement check applies to the
        // element.
        reader.moveToElement();
    }

    public SignedPropertiesElement(XmlReader reader) {
        parseFrom(reader);
    }

    public SignedPropertiesElement() {
        initDefaults();
    }

    @Override protected void reset()
    {
    }

    @Override protected void initDelegates()
    {
        // Its createSignedProperties routes to addSignedProperties, which makes this delegate the
        // way outside code adds the child.
        addSignedPropertiesDelegate = new SignedPropertiesElementData.SignedPropertiesAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_QualifyingPropertiesElementData.AddSignedPropertiesInternal()";
            }


            @Override
            public SignedPropertiesElementData createSignedProperties()
            {
                return SignedPropertiesElement.this.addSignedProperties();
            }

        };
        // Overrides only getDelegateId.
        setSignedPropertiesDelegate = new SignedPropertiesElementData.SignedPropertiesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_QualifyingPropertiesElementData.SetSignedPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData)";
            }

        };
    }

    @Override protected void createChildren()
    {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // Ignores the prefix argument and always writes xd with the namespace given here.
        writer.writeStartElement("xd", name, "http://uri.etsi.org/01903/v1.3.2#");
        // Declares the xmldsig namespace only when the writer has no prefix bound to it, so a
        // binding already in scope is not declared again.
        if (writer.lookupPrefix("http://www.w3.org/2000/09/xmldsig#") == null)
        {
            writer.writeAttribute("xmlns", "", null, "http://www.w3.org/2000/09/xmldsig#");
        }
        writer.writeUriAttribute("Target", target);
        if (id != null) {
            writer.writeUriAttribute("Id", id);
        }
        if (signedProperties != null) {
            signedProperties.writeElement("xd", writer, "SignedProperties");
        }
        writer.writeEndElement();
    }

    public final SignedPropertiesElementData.SignedPropertiesAdder getAddSignedPropertiesDelegate()
    {
        // Null until initDelegates has run, because the field is assigned only there.
        return addSignedPropertiesDelegate;
    }


    private SignedPropertiesElementData addSignedProperties()
    {
        // Enforces a single child: a second call throws instead of replacing the existing data.
        if (signedProperties != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <signedProperties> element can be added.");
        }
        // The new, empty child is stored and returned for the caller to fill.
        signedProperties = new SignedPropertiesElementData();
        return signedProperties;
    }

    public final void setTarget(String value)
    {

            target = value;

    }



    public static abstract class SetSignedPropertiesDelegate extends Delegate {
    }

    public static abstract class SignedPropertiesFactory extends Delegate {
        public abstract SignedPropertiesElement create();

        /**
         * Returns whatever the subclass's create produces.
         */
        public final SignedPropertiesElement addNew()
        {
            return create();
        }
    }

    /**
     * The SignedProperties slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final SignedPropertiesElementData.SignedPropertiesAdder getSignedPropertiesList()
    {
        // The same delegate object that getAddSignedPropertiesDelegate returns.
        return addSignedPropertiesDelegate;
    }
}
