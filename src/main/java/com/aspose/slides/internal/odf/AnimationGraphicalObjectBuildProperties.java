/*
 * Holds at most one build-properties child: either "bldDgm" as BuildDgmElementData or "bldChart"
 * as BuildChartElementData. Parsing keeps whichever known child it meets. The factory delegate
 * builds the child by name through createChild, which throws if a child already exists.
 * writeElement emits the wrapper element and then the child under the "a" prefix, selected by the
 * name stored with it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimationGraphicalObjectBuildProperties extends ElementBase3 {
    public AnimationGraphicalObjectBuildProperties() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Delegate pairing createChild with an identifier string; the child is created empty and
        // returned for the caller to fill.
        factory = new NamedValue.Factory() {
            private static final String initMethodId = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AnimationGraphicalObjectBuildPropertiesElementData.AddAnimationGraphicalObjectBuildPropertiesInternal(System.String)";

            @Override
            public String getDelegateId() {
                return initMethodId;
            }

            @Override
            public NamedValue create(String localName) {
                return createChild(localName);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String defaultNS, UriMappingWriter writer, String localName) {
        writer.writeStartElement(defaultNS, localName, null);

        // Index 0 maps to "bldDgm" and index 1 to "bldChart", matching the names given to
        // NamedValue in parsing and in createChild. With a null child the element is written
        // empty.
        if (child != null)
            switch (childNames.getIndex(child.getName()))
            {
                case 0:
                    ((BuildDgmElementData)child.getValue()).writeElement("a", writer, child.getName());
                    break;
                case 1:
                    ((BuildChartElementData)child.getValue()).writeElement("a", writer, child.getName());
                    break;
            }

        writer.writeEndElement();
    }

    public AnimationGraphicalObjectBuildProperties(XmlReader reader) {
        parseFrom(reader);
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean contentFound = false;
        // Because skip() has already advanced past the unknown element, the next iteration must
        // inspect the current node rather than read a new one.
        while ((contentFound && !reader.isEof()) || reader.read()) {
            contentFound = false;

            switch (reader.getNodeType()) {
                case XmlReader.END_ELEMENT:
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                        return;
                    break;
                case XmlReader.ELEMENT:
                    // A second known child overwrites the first; there is no "already initialized"
                    // check on this path, unlike createChild.
                    switch (childNames.getIndex(reader.getLocalName())) {
                        case 0:
                            child = new NamedValue("bldDgm", new BuildDgmElementData(reader));
                            break;
                        case 1:
                            child = new NamedValue("bldChart", new BuildChartElementData(reader));
                            break;
                        default:
                            reader.skip();
                            contentFound = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    private NamedValue createChild(String localName) {
        // Guards the one-child rule for programmatic creation, so a second call throws regardless
        // of the requested name.
        if (child != null)
            throw new com.aspose.slides.exceptions.Exception("AnimationGraphicalObjectBuildProperties already is initialized.");

        // For example, "bldDgm" gives index 0 and a new BuildDgmElementData. Any other name,
        // including one of a different case such as "BldDgm", falls to default and throws.
        switch (childNames.getIndex(localName)) {
            case 0:
                child = new NamedValue("bldDgm", new BuildDgmElementData());
                break;
            case 1:
                child = new NamedValue("bldChart", new BuildChartElementData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", localName));
        }

        return child;
    }

    private NamedValue child;
    private NamedValue.Factory factory;

    /**
     * The position of each name here is the case number used in every switch of this class.
     */
    private final static AttributeNameTable childNames = new AttributeNameTable("bldDgm", "bldChart");
}
