package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds a single Algorithm attribute. The element's content is never kept.
 */
public class AlgorithmElementData2 extends ElementBase3 {
    private String algorithm;
    /**
     * Lookup index is the position in this list, so "Algorithm" is 0 and matches case 0 in
     * readAttributes.
     */
    private static final AttributeNameTable algorithmNames = new AttributeNameTable(
            "Algorithm");

    /**
     * Initializes a new instance of the AlgorithmElementData2 class based on
     * given source
     * 
     * @param source
     *            source, from where new object will be initialized
     */
    public AlgorithmElementData2(XmlReader source) {
        parseFrom(source);
    }

    /**
     * Creates a new instance of the AlgorithmElementData2 class
     */
    public AlgorithmElementData2() {
        initDefaults();
    }

    public final String getAlgorithm() {
        return algorithm;
    }

    public final void setAlgorithm(String value) {
        algorithm = value;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Implements parsing of XML element.
     * 
     * @param reader
     *            reader, which contains XML data
     */
    @Override
    protected void parseElement(XmlReader reader) {
        boolean emptyElement = false;
        // Taken before readAttributes moves the reader onto attributes, so the loop can find this
        // element's own end tag by name.
        String parentName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node, so the flag makes the loop test
        // EOF instead of reading past that node.
        while ((emptyElement && !reader.isEof()) || reader.read()) {
            emptyElement = false;
            if ((reader.getNodeType() == XmlReader.END_ELEMENT)
                    && (StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
                break;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The switch has only a default branch, so every child element is skipped, even
                // one named Algorithm.
                switch (algorithmNames.lookup(reader.getLocalName())) {
                default:
                    reader.skip();
                    emptyElement = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean supported = true;
            switch (algorithmNames.lookup(reader.getLocalName())) {
            case 0: {
                algorithm = reader.getValue();
                break;
            }
            default: {
                supported = false;
                break;
            }
            }
            if (supported == false) {
                // Falls back to the qualified name when the local name does not match. Other
                // attributes are dropped.
                switch (algorithmNames.lookup(qualifiedName(reader))) {
                case 0: {
                    algorithm = reader.getValue();
                    break;
                }
                default: {
                    break;
                }
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Writes XML element by provided writer with specified name and namespace
     * prefix.
     * 
     * @param prefix
     *            prefix of the element namespace
     * @param writer
     *            writer, which will be used for XML writing
     * @param name
     *            local name of the element
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        {
            // Written with no null check, so Algorithm is treated as always present.
            writer.writeUriAttribute("Algorithm", algorithm);
        }
        writer.writeEndElement();
    }
}
