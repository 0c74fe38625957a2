/*
 * Models one section of a slide list: a name, an id GUID, a slide id list and an optional
 * extension list. parseElement reads name and id as attributes and builds the sldIdLst and extLst
 * children from their elements, skipping any others. writeElement writes them back under the p14
 * prefix. initDelegates wraps createExtLst and setExtLst in delegate objects, through which an
 * extension list can be created or attached.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SectionListElement extends ElementBase3 {
    private String name;

    /**
     * reset and setId change id in place through copyTo rather than reassigning the field.
     */
    private Guid id = new Guid();

    private SectionSlideIdList sldIdLst;

    private ExtensionListParser extLst;

    private ElementBase2.ElementSupplier extLstProvider;

    private ElementBase2.ElementSetter extLstConsumer;

    /**
     * Default id, a copy of Guid.EMPTY; reset copies it into id, and writeElement leaves id out
     * when the two are equal.
     */
    public static final Guid DEFAULT_ID = Guid.
            EMPTY.copy();

    /**
     * One table serves two lookups. Indices 0 and 1 are child element names, matched by local name
     * in parseElement, and 2 and 3 are attribute names, matched in readAttributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_KEYS = new com.aspose.slides.internal.xmlnames.AttributeNameTable("sldIdLst",
            "extLst", "name", "id");

    @Override
    protected void parseElement(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Read known child elements and skip the others up to the end tag of this element.
        boolean elementDefined = false;
        // After skip(), elementDefined is true and the next pass does not call read(), because
        // skip() has already advanced the reader. After a child object is built, the flag stays
        // false and read() moves on.
        while ((elementDefined && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            elementDefined = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName())) {
                    case 0:
                    {
                        // A later sldIdLst or extLst element replaces the object built from an
                        // earlier one.
                        sldIdLst = new SectionSlideIdList(reader);
                        break;
                    }
                    case 1:
                    {
                        extLst = new ExtensionListParser(reader);
                        break;
                    }
                    default:
                    {
                        reader.skip();
                        elementDefined = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isKnownAttribute = true;
            // Only cases 2 and 3 act here, so an attribute that shares a child element's name is
            // ignored. A getName miss gets a second lookup by qualifiedName.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
                case 2:
                {
                    name = reader.getValue();
                    break;
                }
                case 3:
                {
                    id = new Guid(reader.getValue());
                    break;
                }
                default:
                {
                    isKnownAttribute = false;
                    break;
                }
            }

            if (!isKnownAttribute) {
                switch (ATTRIBUTE_KEYS.indexOf(qualifiedName(reader))) {
                    case 2:
                    {
                        name = reader.getValue();
                        break;
                    }
                    case 3:
                    {
                        id = new Guid(reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Back on the element node, parseElement's isEmptyElement check applies to the element.
        reader.moveToElement();
    }


    public abstract static class ExtLstSetter extends Delegate {
    }

    public SectionListElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public SectionListElement() {
        initDefaults();
    }

    public abstract static class ExtLstFactory extends Delegate {
        public abstract SectionListElement create();
    }

    @Override
    protected void reset() {
        // Copies into the existing id object instead of replacing the reference.
        DEFAULT_ID.copyTo(id);
    }

    @Override
    protected void initDelegates() {
        // getDelegateId returns a fixed identifier string for each delegate, and get and set
        // forward to createExtLst and setExtLst.
        extLstProvider = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return createExtLst();
            }
        };
        extLstConsumer = new ElementBase2.ElementSetter() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element) {
                setExtLst(element);
            }
        };
    }

    @Override
    protected void createChildren() {
        // Gives a fresh object an empty slide id list, which writeElement dereferences
        // unconditionally.
        sldIdLst = new SectionSlideIdList();
    }

    @Override
    public void writeElement(String serializationBase, UriMappingWriter writer, String tagName) {
        writer.writeStartElement(serializationBase, tagName, null);
        if (name != null)
            writer.writeUriAttribute("name", name);
        // The id is written in uppercase between braces, and only when it differs from DEFAULT_ID.
        if (Guid.notEquals(id, DEFAULT_ID))
            writer.writeUriAttribute("id", StringHelper.concat4("{",
                    StringHelper.toUpper(XmlValueConverter.guidToString(id.copy())), "}"));
        sldIdLst.writeElement("p14", writer, "sldIdLst");
        if (extLst != null)
            extLst.writeElement("p14", writer, "extLst");
        writer.writeEndElement();
    }

    private ElementBase2 createExtLst() {
        // Throws when an extension list already exists, so this path creates at most one.
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new ExtensionListParser();
        return extLst;
    }

    private void setExtLst(ElementBase2 e) {
        // The cast fails with ClassCastException for any element that is not an
        // ExtensionListParser; null clears extLst.
        extLst = (ExtensionListParser) e;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setId(Guid value) {
        value.copyTo(id);
    }

    public final SectionSlideIdList getSldIdLst() {
        return sldIdLst;
    }
}
