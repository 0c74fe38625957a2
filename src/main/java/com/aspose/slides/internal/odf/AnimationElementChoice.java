/*
 * Holds at most one of two alternative children: a "dgm" DiagramElementData or a "chart"
 * ChartBuildStep. The child is either parsed from an XmlReader or created by name through the
 * factory that getFactory returns. writeElement wraps whichever child is present and writes it
 * with the "a" prefix, using the name stored with the child to pick its type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimationElementChoice extends ElementBase3 {
    public AnimationElementChoice() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // The factory is the outside way to build the child by local name; it forwards to
        // createChild and reports its identifier string through getDelegateId.
        factory = new NamedValue.Factory() {
            private static final String initMethodId = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AnimationElementChoiceElementData.AddAnimationInternal(System.String)";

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

        // The stored name picks the cast: index 0 of childNames is "dgm" and index 1 is "chart".
        // With no child, only an empty wrapper element is written.
        if (child != null)
            switch (childNames.getIndex(child.getName()))
            {
                case 0:
                    ((DiagramElementData)child.getValue()).writeElement("a", writer, child.getName());
                    break;
                case 1:
                    ((ChartBuildStep)child.getValue()).writeElement("a", writer, child.getName());
                    break;
            }

        writer.writeEndElement();
    }

    public AnimationElementChoice(XmlReader reader) {
        parseFrom(reader);
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean contentFound = false;
        // reader.skip() already leaves the reader on the node after the skipped element, so
        // contentFound suppresses the next read() so that node is not lost; the isEof check ends
        // the loop if skip reached the end.
        while ((contentFound && !reader.isEof()) || reader.read()) {
            contentFound = false;

            switch (reader.getNodeType()) {
                case XmlReader.END_ELEMENT:
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                        return;
                    break;
                case XmlReader.ELEMENT:
                    // A later known child replaces an earlier one, so when both "dgm" and "chart"
                    // appear the last one read is kept; unknown elements are skipped whole.
                    switch (childNames.getIndex(reader.getLocalName())) {
                        case 0:
                            child = new NamedValue("dgm", new DiagramElementData(reader));
                            break;
                        case 1:
                            child = new NamedValue("chart", new ChartBuildStep(reader));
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

    public final NamedValue.Factory getFactory() {
        return factory;
    }

    private NamedValue createChild(String localName) {
        // Only one alternative may exist, so any second call throws instead of replacing the
        // first, even with the same name.
        if (child != null)
            throw new com.aspose.slides.exceptions.Exception("Animation already is initialized.");

        // For example, createChild("chart") finds index 1 and stores a new empty ChartBuildStep
        // under the name "chart". A name matching neither case, such as "foo", throws "Wrong
        // element: foo".
        switch (childNames.getIndex(localName)) {
            case 0:
                child = new NamedValue("dgm", new DiagramElementData());
                break;
            case 1:
                child = new NamedValue("chart", new ChartBuildStep());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", localName));
        }

        return child;
    }

    private NamedValue child;
    private NamedValue.Factory factory;

    /**
     * The order of this table fixes the switch indices used in parsing, creation and writing
     * alike.
     */
    private final static AttributeNameTable childNames = new AttributeNameTable("dgm", "chart");
}
