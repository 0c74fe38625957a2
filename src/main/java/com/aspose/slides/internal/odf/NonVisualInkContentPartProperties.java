/*
 * Reads and writes non-visual properties made of one boolean attribute, isComment, and two
 * optional children: a ContentPartLocking under "cpLocks" and an ExtensionList2 under "extLst".
 * parseElement reads the attribute through readAttributes and then builds each known child from
 * the reader. writeElement writes them back in the order attribute, cpLocks, extLst, with both
 * children under the "a14" prefix. isComment defaults to true in reset and is written only when
 * false, so the default case produces no attribute. Supplier and setter delegates for the
 * extension list route to addExtLstInternal and setExtLstInternal.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>Defines a new element of type CT_NonVisualInkContentPartProperties.</summary>
public class NonVisualInkContentPartProperties extends ElementBase3
{
    private boolean isComment;
    private ContentPartLocking cpLocks;
    private ExtensionList2 extLst;
    private ContentPartLocking.AddContentPartLockingDelegate addCpLocksDelegate;
    private ContentPartLocking.SetContentPartLockingDelegate setCpLocksDelegate;
    private ElementBase2.ElementSupplier addExtLstDelegate;
    private ElementBase2.ElementSetter setExtLstDelegate;
    private static final AttributeNameTable attributeNames;
    static
    {
        // Indexes 0 and 1 name child elements and index 2 the only attribute; readAttributes acts
        // only on 2, and parseElement treats an "isComment" child like any unknown element.
        attributeNames = new AttributeNameTable("cpLocks", "extLst", "isComment");
    }
    @Override
    protected void parseElement(XmlReader reader)
    {
        final String initialName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Reads child nodes until the end element matching the start element.
        boolean skipRead = false;
        // Setting skipRead after reader.skip() keeps the loop from reading past the node the skip
        // already moved to; for <nv><foo/></nv> the skip lands on </nv>, which then ends the loop
        // directly.
        while ((skipRead && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), initialName))))
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                        // The ContentPartLocking constructor parses the whole cpLocks subtree from
                        // the current position; a repeated child overwrites the earlier one.
                        cpLocks = new ContentPartLocking(reader);
                        break;
                    case 1:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean correctAttribute = true;
            // Lookup by local name comes first, then by qualifiedName as a fallback; attributes
            // matching neither leave isComment unchanged.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 2:
                    isComment = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    correctAttribute = false;
                    break;
            }
            if (correctAttribute)
                continue;

            switch (attributeNames.indexOf(qualifiedName(reader)))
            {
                case 2:
                    isComment = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
            }
        }

        // Moving back to the element node lets parseElement's isEmptyElement check and child
        // reading start from the element rather than from its last attribute.
        reader.moveToElement();
    }

    public NonVisualInkContentPartProperties(XmlReader reader)
    {
        parseFrom(reader);
    }

    public NonVisualInkContentPartProperties() { initDefaults(); }

    @Override
    protected void reset()
    {
        // True is the default, matching the writer, which leaves the attribute out when the value
        // is true.
        isComment = true;
    }

    @Override
    protected void initDelegates()
    {
        addCpLocksDelegate =
        new ContentPartLocking.AddContentPartLockingDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.AddCpLocksInternal()";
            }
        };
        setCpLocksDelegate =
        new ContentPartLocking.SetContentPartLockingDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.SetCpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_ContentPartLockingElementData)";
            }
        };
        addExtLstDelegate =
        new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addExtLstInternal();
            }
        };
        setExtLstDelegate =
        new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value)
            {
                setExtLstInternal(value);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(namespacePrefix, localName, null);
        // Only false is written, as "0"; a true value is implied by the attribute's absence.
        if (!isComment)
            writer.writeUriAttribute("isComment", isComment ? "1" : "0");
        if (cpLocks != null)
            cpLocks.writeElement("a14", writer, "cpLocks");
        if (extLst != null)
            extLst.writeElement("a14", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Creates the single extension list on demand and returns it for filling; if one already
     * exists, whether parsed or added, it throws instead.
     */
    private ElementBase2 addExtLstInternal()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Overwrites without the single-instance check; an argument of another ElementBase2 type fails
     * the cast, and null removes the list from output.
     */
    private void setExtLstInternal(ElementBase2 extLst)
    {
        this.extLst = (ExtensionList2)extLst;
    }
    public abstract static class SetCpLocksDelegate extends DelegateBase
    {
    }
    public abstract static class AddCpLocksDelegate extends DelegateBase
    {
    }
}
