/*
 * Models one signature property: an optional Id, a Target attribute, and at most one SignatureTime
 * and one SignatureInfoV1 child. parseElement reads the attributes, then hands SignatureTime
 * children to SignatureTimeElementData and SignatureInfoV1 children to SignatureSetupParser. Each
 * of these consumes its own subtree from the shared reader, and everything else is skipped. For
 * building without parsing, the add delegates create an empty child, store it in its slot and
 * return it, and they refuse a second one. writeElement emits Id when set and Target always, then
 * SignatureTime and SignatureInfoV1 in that fixed order when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignaturePropertyElementData extends ElementBase3
{
    private String id;

    /**
     * Written on every writeElement call, whether or not a value was ever assigned.
     */
    private String target;

    private SignatureTimeElementData signatureTime;

    private SignatureSetupParser signatureInfoV1;

    private SignatureTimeElementData.AddSignatureTimeDelegate addSignatureTimeDelegate;

    private SignatureTimeElementData.SetSignatureTimeDelegate setSignatureTimeDelegate;

    private SignatureSetupParser.SetupFactory addSignatureInfoV1Delegate;

    private SignatureSetupParser.SetupFactoryBase setSignatureInfoV1Delegate;

    /**
     * Indices 0 and 1 name child elements and indices 2 and 3 name attributes. An attribute named
     * Target maps to 3 and sets target. A child element named Target also maps to 3, which
     * parseElement's switch does not handle, so that element is skipped.
     */
    private static final AttributeNameTable childNames =
        new AttributeNameTable("SignatureTime", "SignatureInfoV1", "Id", "Target");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        final String endName = xr.getName();

        readAttributes(xr);

        if (xr.isEmptyElement())
        {
            return;
        }

        // Marks that xr.skip() has already advanced the reader, so the loop condition must not
        // call read() on the next pass.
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
                        // Parsing overwrites an earlier SignatureTime with a later one, instead of
                        // throwing as addSignatureTime does.
                        signatureTime = new SignatureTimeElementData(xr);
                        break;
                    }

                    case 1:
                    {
                        signatureInfoV1 = new SignatureSetupParser(xr);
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
            if ("xmlns".equals(xr.getPrefix()))
                continue;

            // Local name first, then the qualifiedName form; a match in either switch stores the
            // value and moves on to the next attribute, and unmatched attributes are dropped.
            switch (childNames.indexOf(xr.getLocalName()))
            {
                case 2:
                    id = xr.getValue();
                    continue;
                case 3:
                    target = xr.getValue();
                    continue;
            }

            switch (childNames.indexOf(qualifiedName(xr)))
            {
                case 2:
                    id = xr.getValue();
                    continue;
                case 3:
                    target = xr.getValue();
                    continue;
            }
        }

        // Puts the reader back on the element so parseElement's isEmptyElement check applies to
        // the element, not to its last attribute.
        xr.moveToElement();
    }

    public SignaturePropertyElementData(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        this.parseFrom(xr);
    }

    public SignaturePropertyElementData() { this.initDefaults(); }

    @Override
    protected void reset() { }

    @Override
    protected void initDelegates()
    {
        this.addSignatureTimeDelegate =
            new SignatureTimeElementData.AddSignatureTimeDelegate()
            {

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData.AddSignatureTimeInternal()";
                }

                @Override
                public SignatureTimeElementData create()
                {
                    // Forwards the delegate's create to addSignatureTime, so the one-child limit
                    // also applies through the delegate.
                    return addSignatureTime();
                }
            };

        this.setSignatureTimeDelegate =
            new SignatureTimeElementData.SetSignatureTimeDelegate()
            {

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData.SetSignatureTimeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.mdssi_CT_SignatureTimeElementData)";
                }

            }
        ;

        this.addSignatureInfoV1Delegate = new SignatureSetupParser.SetupFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData.AddSignatureInfoV1Internal()";
            }

            @Override
            public SignatureSetupParser create()
            {
                // Forwards to addSignatureInfoV1, which enforces the same one-child limit.
                return addSignatureInfoV1();
            }
        };

        this.setSignatureInfoV1Delegate = new SignatureSetupParser.SetupFactoryBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData.SetSignatureInfoV1Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureInfoV1ElementData)";
            }
        };
    }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (id != null)
            writer.writeUriAttribute("Id", id);

        // Unlike Id, Target has no null guard before it is written.
        writer.writeUriAttribute("Target", target);
        // Child order on output is fixed, with SignatureTime before SignatureInfoV1, regardless of
        // the order in which they were parsed.
        if (signatureTime != null)
            signatureTime.writeElement("", writer, "SignatureTime");

        if (signatureInfoV1 != null)
            signatureInfoV1.writeElement("", writer, "SignatureInfoV1");

        writer.writeEndElement();
    }

    public final SignatureTimeElementData.AddSignatureTimeDelegate getAddSignatureTimeDelegate()
    {
        return addSignatureTimeDelegate;
    }

    private SignatureTimeElementData addSignatureTime()
    {
        // Throws rather than replacing the slot, so a second call fails even when the first child
        // came from parsing rather than from this method.
        if (signatureTime != null)
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <signatureTime> element can be added.");

        signatureTime = new SignatureTimeElementData();
        return signatureTime;
    }

    public final SignatureSetupParser.SetupFactory getAddSignatureInfoV1Delegate()
    {
        return addSignatureInfoV1Delegate;
    }

    private SignatureSetupParser addSignatureInfoV1()
    {
        // Same single-child rule as addSignatureTime, applied to the SignatureInfoV1 slot.
        if (signatureInfoV1 != null)
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <signatureInfoV1> element can be added.");

        signatureInfoV1 = new SignatureSetupParser();
        return signatureInfoV1;
    }

    public final String getId() { return id; }

    public final void setId(String value) { id = value; }

    public final void setTarget(String value) { target = value; }

    public final SignatureTimeElementData getSignatureTime() { return signatureTime; }

    public final SignatureSetupParser getSignatureInfoV1() { return signatureInfoV1; }

    /**
     * addNew only forwards to create. The parent's implementation decides where the new child
     * goes; SignaturePropertiesElementData appends it to its list.
     */
    public static abstract class SignaturePropertyFactory
        extends com.aspose.slides.ms.System.Delegate
    {
        public abstract SignaturePropertyElementData create();

        public final SignaturePropertyElementData addNew()
        {
            return create();
        }
    }

    public static abstract class SignaturePropertySetter
        extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The SignatureTime slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final SignatureTimeElementData.AddSignatureTimeDelegate getSignatureTimeList()
    {
        // Same instance as getAddSignatureTimeDelegate, so creation through it follows the
        // one-child limit.
        return addSignatureTimeDelegate;
    }

    /**
     * The SignatureInfo slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final SignatureSetupParser.SetupFactory getSignatureInfoList()
    {
        // Same instance as getAddSignatureInfoV1Delegate, so a second create throws.
        return addSignatureInfoV1Delegate;
    }
}
