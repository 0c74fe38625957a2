/*
 * Models a signature-properties container with an optional Id attribute and any number of
 * SignatureProperty children kept in document order. parseElement reads the attributes first. It
 * then appends a new SignaturePropertyElementData for each SignatureProperty child, letting each
 * child consume its own subtree from the shared reader, and skips other children. Code that builds
 * the element instead of parsing it gets the factory delegate and calls addNew, which appends an
 * empty child to the same list and returns it for filling in. writeElement emits Id only when it
 * is set, then each child in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SignaturePropertiesElementData extends ElementBase3
{
    private String signatureId;

    /**
     * Assigned only in reset; parseElement and addSignatureProperty both call addItem on it
     * without a null check.
     */
    private List<SignaturePropertyElementData> signatureProperties;

    private SignaturePropertyElementData.SignaturePropertyFactory addSignaturePropertyDelegate;

    private SignaturePropertyElementData.SignaturePropertySetter appendSignaturePropertyDelegate;

    /**
     * One table serves both lookups: parseElement acts only on index 0 and readAttributes only on
     * index 1. A child element named Id maps to 1, hits the default case and is skipped. An
     * attribute named SignatureProperty maps to 0 and is ignored.
     */
    private static final AttributeNameTable childNames =
        new AttributeNameTable("SignatureProperty", "Id");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        final String endName = xr.getName();

        readAttributes(xr);

        if (xr.isEmptyElement())
            return;

        // True only right after xr.skip(), which has already moved the reader past the skipped
        // subtree, so the next iteration must not read again.
        boolean next = false;
        // Node type 15 is an end element, 1 is an element.
        while ((next && !xr.isEof() || xr.read())
            && (xr.getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(xr.getName(), endName)))
        {
            next = false;

            if (xr.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(xr.getName()))
                {
                    case 0:
                    {
                        // Each SignatureProperty child is appended, so duplicates are kept in
                        // document order rather than replacing one another.
                        signatureProperties.addItem(
                            new SignaturePropertyElementData(xr));
                        break;
                    }

                    default:
                    {
                        xr.skip();
                        next = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        while (xr.moveToNextAttribute())
        {
            // Namespace declarations are passed over and never stored as the Id.
            if ("xmlns".equals(xr.getPrefix()))
                continue;

            // The bare local name is tried first; if it does not match, the second switch retries
            // with the form returned by qualifiedName, so either spelling sets signatureId.
            switch (childNames.indexOf(xr.getLocalName()))
            {
                case 1:
                    signatureId = xr.getValue();
                    continue;
            }

            switch (childNames.indexOf(qualifiedName(xr)))
            {
                case 1:
                    signatureId = xr.getValue();
                    continue;
            }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check in parseElement sees the element itself.
        xr.moveToElement();
    }

    public SignaturePropertiesElementData(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        this.parseFrom(xr);
    }

    public SignaturePropertiesElementData() { this.initDefaults(); }

    @Override
    protected void reset()
    {
        this.signatureProperties = new List<SignaturePropertyElementData>();
    }

    @Override
    protected void initDelegates()
    {
        this.addSignaturePropertyDelegate =
            new SignaturePropertyElementData.SignaturePropertyFactory()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertiesElementData.AddSignaturePropertyInternal()";
                }

                @Override
                public SignaturePropertyElementData create()
                {
                    // Routes addNew on this delegate to addSignatureProperty, which appends a
                    // fresh empty child to signatureProperties.
                    return addSignatureProperty();
                }
            };

        this.appendSignaturePropertyDelegate = new SignaturePropertyElementData.SignaturePropertySetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertiesElementData.AppendSignaturePropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData)";
            }
        }
        ;
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Id is optional and written only when set.
        if (signatureId != null)
            writer.writeUriAttribute("Id", signatureId);

        Iterator iterator = signatureProperties.iterator();
        try
        {
            // Children get the empty prefix and the fixed name SignatureProperty, whatever names
            // they were read under.
            while (iterator.hasNext())
                ((SignaturePropertyElementData) iterator.next()).writeElement("", writer, "SignatureProperty");
        }
        finally
        {
            // Dispose the iterator if it holds resources.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    public final SignaturePropertyElementData.SignaturePropertyFactory getAddSignaturePropertyDelegate()
    {
        return addSignaturePropertyDelegate;
    }

    /**
     * No limit applies here: each call adds one more child, in contrast to the single-child slots
     * of SignaturePropertyElementData.
     */
    private SignaturePropertyElementData addSignatureProperty()
    {
        SignaturePropertyElementData added;
        added = new SignaturePropertyElementData();
        signatureProperties.addItem(added);
        return added;
    }

    public final SignaturePropertyElementData[] getSignatureProperties()
    {
        return signatureProperties
            .toArray(new SignaturePropertyElementData[0]);
    }

    /**
     * Delegate for creating this element; addNew only forwards to the concrete create.
     */
    public static abstract class SignaturePropertiesFactory
        extends com.aspose.slides.ms.System.Delegate
    {
        public abstract SignaturePropertiesElementData create();

        public final SignaturePropertiesElementData addNew()
        {
            return create();
        }
    }

    public static abstract class SignaturePropertyAppender
        extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The SignatureProperty slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final SignaturePropertyElementData.SignaturePropertyFactory getSignaturePropertyList()
    {
        // Returns the same instance as getAddSignaturePropertyDelegate, so both getters append to
        // the one list.
        return addSignaturePropertyDelegate;
    }
}
