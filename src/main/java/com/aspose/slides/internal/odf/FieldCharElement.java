/*
 * Models a field-character element with three attributes (fldCharType, fldLock, dirty) and at most
 * one child property, held as a named value: fldData, ffData or numberingChange. parseElement
 * reads the attributes and then builds the child from the stream. getOrCreateProperty, reached
 * through propertyFactory, builds an empty child that calling code fills in. writeElement always
 * writes fldCharType, writes the two on/off flags only when they are non-zero, then writes the
 * held child by switching on its stored name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FieldCharElement extends ElementBase3
{
    private int fldCharType;
    private int fldLock;
    private int dirty;
    /**
     * The single child, paired with the name that fixes its concrete type; writeElement switches
     * on this name to cast the value back.
     */
    private NamedValue fieldProperty;
    /**
     * Set in initDelegates; its create method forwards to getOrCreateProperty.
     */
    private NamedValue.Factory propertyFactory;

    /**
     * Indexes 0-2 are child element names and 3-5 are attribute names. The element loop acts only
     * on 0-2 and readAttributes only on 3-5, so this order has to agree with both switches and
     * with the writer.
     */
    private static final AttributeNameTable elementIndex =
            new AttributeNameTable("fldData", "ffData", "numberingChange", "w_FldCharType", "w_FldLock", "w_Dirty");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String parentName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        while ((skip && !reader.isEof()) || reader.read())
        {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) /* if start-element */
            {
                // Each recognised child is parsed from the reader by its own constructor. If
                // several appear, the last one replaces the earlier value.
                switch (elementIndex.indexOf(reader.getName()))
                {
                    case 0:
                    {
                        fieldProperty = new NamedValue("fldData", new TextSpaceProperty(reader));
                        break;
                    }
                    case 1:
                    {
                        fieldProperty = new NamedValue("ffData", new FfDataElement(reader));
                        break;
                    }
                    case 2:
                    {
                        fieldProperty = new NamedValue("numberingChange", new OriginalProperty(reader));
                        break;
                    }
                    default:
                    {
                        // An unknown child is skipped, and skip then stops the loop head from
                        // calling read() past the node that reader.skip() moved to.
                        reader.skip();
                        skip = true;
                        break;
                    }
                }
            }
            else
            {
                if (reader.getNodeType() == XmlReader.END_ELEMENT/*end element*/ &&
                        StringHelper.equalsOrdinal(reader.getName(), parentName))
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // skip namespace declarations
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean skip = false;
            // Local name first, then the qualifiedName form; either lookup that lands on 3, 4 or 5
            // sets the matching field.
            switch (elementIndex.indexOf(reader.getLocalName()))
            {
                case 3:
                {
                    fldCharType = com.aspose.slides.internal.odf.FldCharTypeConverter
                            .parse(reader.getValue()
                            );
                    break;
                }
                case 4:
                {
                    fldLock = com.aspose.slides.internal.odf.OnOffConverter2
                            .parse(reader.getValue()
                            );
                    break;
                }
                case 5:
                {
                    dirty = com.aspose.slides.internal.odf.OnOffConverter2
                            .parse(reader.getValue()
                            );
                    break;
                }
                default:
                    skip = true;
                    break;
            }
            if (skip)
            {
                switch (elementIndex.indexOf(qualifiedName(reader)))
                {
                    case 3:
                    {
                        fldCharType = com.aspose.slides.internal.odf.FldCharTypeConverter
                                .parse(reader.getValue()
                                );
                        break;
                    }
                    case 4:
                    {
                        fldLock = com.aspose.slides.internal.odf.OnOffConverter2
                                .parse(reader.getValue()
                                );
                        break;
                    }
                    case 5:
                    {
                        dirty = com.aspose.slides.internal.odf.OnOffConverter2
                                .parse(reader.getValue()
                                );
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // Returns to the element node so that the isEmptyElement check after this call looks at
        // the element rather than its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Zero is the default the writer checks for fldLock and dirty, so after a reset neither
        // flag is written.
        fldCharType = 0;
        fldLock = 0;
        dirty = 0;
    }

    public FieldCharElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public FieldCharElement()
    {
        initDefaults();
    }

    @Override
    protected void initDelegates()
    {
        // Anonymous factory whose create method calls getOrCreateProperty, so a property obtained
        // this way is both returned and stored on this element.
        propertyFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FldCharElementData.AddFieldPropertyInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return getOrCreateProperty(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(ns, elementName, null);
        // Written with no default check, so a zero fldCharType still appears as whatever
        // FldCharTypeConverter.format gives for 0.
        writer.writeUriAttribute("w:fldCharType", FldCharTypeConverter.format(fldCharType));
        {
            if (fldLock != 0 /* != default */)
                writer.writeUriAttribute("w:fldLock", OnOffConverter2.format(fldLock));
            if (dirty != 0 /* != default */)
                writer.writeUriAttribute("w:dirty", OnOffConverter2.format(dirty));
        }
        
        if (fieldProperty != null)
        {
            // The stored name decides the cast. Names and value types are set together only in
            // parseElement and getOrCreateProperty, so each case receives its own type. Example:
            // the name ffData gives index 1, and that FfDataElement is written through writeXml.
            switch (elementIndex.indexOf(fieldProperty.getName()))
            {
                case 0 /* "fldData" */:
                {
                    ((TextSpaceProperty) fieldProperty.getValue()).writeElement("w", writer,
                            fieldProperty.getName());
                    break;
                }
                case 1 /* "ffData" */:
                {
                    ((FfDataElement) fieldProperty.getValue()).writeXml("w", writer,
                            fieldProperty.getName());
                    break;
                }
                case 2 /* "numberingChange" */:
                {
                    ((OriginalProperty) fieldProperty.getValue()).writeElement("w", writer,
                            fieldProperty.getName());
                    break;
                }
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    private NamedValue getOrCreateProperty(String name)
    {
        // Only one property can be created. A second call, or a call after parsing has set one,
        // throws instead of replacing it.
        if (fieldProperty != null)
            throw new Exception("FieldProperty already is initialized.");
        // Uses the same index scheme as parsing, but each child is built empty with its
        // no-argument constructor. Any other name reaches default and throws, including an
        // attribute entry such as w_Dirty at index 5.
        switch (elementIndex.indexOf(name))
        {
            case 0:
                fieldProperty = new NamedValue("fldData", new TextSpaceProperty());
                break;
            case 1:
                fieldProperty = new NamedValue("ffData", new FfDataElement());
                break;
            case 2:
                fieldProperty = new NamedValue("numberingChange", new OriginalProperty());
                break;
            default:
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }
        // The stored instance is returned, so the caller fills in the same object that
        // writeElement will later write.
        return fieldProperty;
    }
}
