/*
 * Parses and writes an element that holds one effect choice: either an effect list or an effect
 * graph. The choice is kept as a NamedValue. Its name, "effectLst" or "effectDag", records which
 * type its value holds. writeElement uses that name to cast the value back and write it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectPropertiesParser extends ElementBase3 {
    // <a:effectLst> or <a:effectDag>
    private NamedValue effectProperties;

    /**
     * Index 0 pairs with EffectListParser and index 1 with EffectContainer, in parsing, writing
     * and creation alike.
     */
    private static final AttributeNameTable effectPropertiesNames = new AttributeNameTable(
            "effectLst",
            "effectDag"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean elementIncremented = false;
        // read child elements until the matching end element (node type 15); element nodes have type 1
        while ((elementIncremented && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
            elementIncremented = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) continue;

            switch (effectPropertiesNames.indexOf(reader.getName())) {
                case 0:
                    // If both choices appear in the input, whichever comes later replaces the
                    // earlier one; only one is kept.
                    effectProperties = new NamedValue("effectLst", new EffectListParser(reader));
                    break;
                case 1:
                    effectProperties = new NamedValue("effectDag", new EffectContainer(reader));
                    break;
                default:
                    elementIncremented = true;
                    reader.skip(); // parsing fault tolerance
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // no attributes to read
    }

    public EffectPropertiesParser(XmlReader reader) {
        parseFrom(reader);
    }

    public EffectPropertiesParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        effectPropertiesFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectPropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createEffectProperties(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String elementNamespacePrefix, UriMappingWriter writer, String elementLocalName) {
        // The start tag is written with no namespace URI, so the prefix is expected to be bound
        // already. The children are then written with prefix "a".
        writer.writeStartElement(elementNamespacePrefix, elementLocalName, null);
        if (effectProperties != null)
            switch (effectPropertiesNames.indexOf(effectProperties.getName())) {
                case 0:
                    ((EffectListParser) effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
                    break;
                case 1:
                    ((EffectContainer) effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
                    break;
            }
        writer.writeEndElement();
    }

    private NamedValue.Factory effectPropertiesFactory;

    public final NamedValue.Factory getEffectPropertiesFactory() {
        return effectPropertiesFactory;
    }

    /**
     * Fails if a choice already exists, whether parsed or created. This keeps the single-choice
     * rule that parsing does not enforce.
     */
    private NamedValue createEffectProperties(String elementName) {
        if (effectProperties != null)
            throw new Exception("EffectProperties already is initialized.");

        switch (effectPropertiesNames.indexOf(elementName)) {
            case 0:
                effectProperties = new NamedValue("effectLst", new EffectListParser());
                break;

            case 1:
                effectProperties = new NamedValue("effectDag", new EffectContainer());
                break;

            default:
                // Any name outside the table throws. For example, "effectList" gives no match and
                // is rejected.
                throw new Exception(StringHelper.concat("Wrong element: ", elementName));
        }
        return effectProperties;
    }

    public final NamedValue getEffectProperties() {
        return effectProperties;
    }
}
