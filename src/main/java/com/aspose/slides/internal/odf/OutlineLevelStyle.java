/*
 * Models one outline level style. It has eight attributes (level, style name, number format,
 * letter-sync tri-state, prefix, suffix, display levels, start value) and optional
 * list-level-properties and text-properties children. parseElement reads the attributes first
 * through readAttributes, then builds the known children and skips unknown ones. writeElement
 * always writes level, writes the other attributes only when they differ from their unset or
 * default values, and then writes the two optional children under the "style" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OutlineLevelStyle extends ElementBase3 {

    /**
     * Holds an unsigned 32-bit value in a long. reset gives it no default, so it starts at 0
     * unless parsed.
     */
    private long level;
    private String styleName;
    private String numFormat;
    /**
     * Tri-state: -1 means absent and is the reset value; 1 is written as "true", and any other
     * value as "false".
     */
    private byte numLetterSync;
    private String numPrefix;
    private String numSuffix;
    /**
     * displayLevels and startValue are reset to 1 and are left out of the output while they equal
     * 1.
     */
    private long displayLevels;
    private long startValue;

    private ListLevelStyle listLevelProperties;
    private TextProperties textProperties;

    private ListLevelStyle.ListLevelFactory listLevelPropertiesFactory;
    private ListLevelStyle.ListLevelDelegate listLevelPropertiesSetter;
    private TextProperties.TextPropertiesFactory textPropertiesFactory;
    private TextProperties.TextPropertiesSetter textPropertiesSetter;

    /**
     * Indices 0 and 1 are child element local names matched in parseElement; indices 2 to 9 are
     * prefixed attribute names matched in readAttributes. Both switches depend on this order.
     */
    private static final AttributeNameTable knownNames = new AttributeNameTable(
        "list-level-properties",
        "text-properties",
        "text:level",
        "text:style-name",
        "style:num-format",
        "style:num-letter-sync",
        "style:num-prefix",
        "style:num-suffix",
        "text:display-levels",
        "text:start-value"
    );

    /**
     * Loops until this element's own end tag. Known children are built from the reader, and if a
     * child name repeats, the field keeps the last one read.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (!reader.isEmptyElement()) {
            boolean go = false;
            // after skip() the reader already stands on the next node, so it is not read again
            while ((go && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper
                        .equalsOrdinal(reader.getLocalName(), elementName))) {
                go = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (knownNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            listLevelProperties = new ListLevelStyle(reader);
                            break;
                        }
                        case 1: {
                            textProperties = new TextProperties(reader);
                            break;
                        }
                        default: {
                            // Unknown children, including any content nested inside them, are
                            // dropped and are not written back.
                            reader.skip();
                            go = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks every attribute of the start tag and skips namespace declarations with the xmlns
     * prefix. Each attribute is first looked up by its name as written, such as "text:level". If
     * that fails, a second lookup uses qualifiedName(reader), and anything still unmatched is
     * ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean processed = true;
            switch (knownNames.indexOf(reader.getName())) {
                case 2: {
                    // Masking keeps the low 32 bits, so level, displayLevels and startValue stay
                    // within 0..4294967295.
                    level = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 3: {
                    styleName = reader.getValue();
                    break;
                }
                case 4: {
                    numFormat = reader.getValue();
                    break;
                }
                case 5: {
                    numLetterSync = parseTriState(reader.getValue());
                    break;
                }
                case 6: {
                    numPrefix = reader.getValue();
                    break;
                }
                case 7: {
                    numSuffix = reader.getValue();
                    break;
                }
                case 8: {
                    displayLevels = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 9: {
                    startValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                default: {
                    processed = false;
                    break;
                }
            }
            if (!processed) {
                switch (knownNames.indexOf(qualifiedName(reader))) {
                    case 2: {
                        level = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 3: {
                        styleName = reader.getValue();
                        break;
                    }
                    case 4: {
                        numFormat = reader.getValue();
                        break;
                    }
                    case 5: {
                        numLetterSync = parseTriState(reader.getValue());
                        break;
                    }
                    case 6: {
                        numPrefix = reader.getValue();
                        break;
                    }
                    case 7: {
                        numSuffix = reader.getValue();
                        break;
                    }
                    case 8: {
                        displayLevels = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 9: {
                        startValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so parseElement's
        // isEmptyElement check and child loop start from the start tag.
        reader.moveToElement();
    }

    public OutlineLevelStyle(XmlReader reader) {
        parseFrom(reader);
    }

    public OutlineLevelStyle() {
        initDefaults();
    }

    @Override
    protected void reset() {

        // Unset markers are -1 for the tri-state and 1 for the two counts. writeElement compares
        // against exactly these values to decide what to omit.
        numLetterSync = (byte) -1;
        displayLevels = 1L;
        startValue = 1L;
    }

    @Override
    protected void initDelegates() {
        // Factory delegate that calls createListLevelProperties, which allows only one such child.
        listLevelPropertiesFactory = new ListLevelStyle.ListLevelFactory() {
            @Override
            public ListLevelStyle create() {
                return createListLevelProperties();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.AddListLevelPropertiesInternal()";
            }
        };

        // This setter delegate, like textPropertiesSetter below, carries only an identifier string
        // and assigns no field here.
        listLevelPropertiesSetter = new ListLevelStyle.ListLevelDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)";
            }
        };

        textPropertiesFactory = new TextProperties.TextPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.AddTextPropertiesInternal()";
            }

            @Override
            public TextProperties create() {
                return createTextProperties();
            }
        };

        textPropertiesSetter = new TextProperties.TextPropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String str) {

        writer.writeStartElement(ns, str, null);
        // Written unconditionally, so a fresh instance writes its default level of 0.
        writer.writeUriAttribute("text:level", XmlValueConverter.uintToString(level));
        if (styleName != null) {

            writer.writeUriAttribute("text:style-name", styleName);
        }

        if (numFormat != null) {

            writer.writeUriAttribute("style:num-format", numFormat);
        }

        if (numLetterSync != -1) {

            writer.writeUriAttribute("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");
        }

        if (numPrefix != null) {

            writer.writeUriAttribute("style:num-prefix", numPrefix);
        }

        if (numSuffix != null) {

            writer.writeUriAttribute("style:num-suffix", numSuffix);
        }

        // Only the low 32 bits are compared, matching the mask applied when parsing. For example,
        // a value of 3 is written and a value of 1 is left out; the start-value check below works
        // the same way.
        if ((displayLevels & 0xFFFFFFFFL) != 1L) {

            writer.writeUriAttribute("text:display-levels", XmlValueConverter.uintToString(displayLevels));
        }

        if ((startValue & 0xFFFFFFFFL) != 1L) {

            writer.writeUriAttribute("text:start-value", XmlValueConverter.uintToString(startValue));
        }

        // Children follow the attributes, with list-level properties before text properties,
        // whatever their order in the input.
        if (listLevelProperties != null) {
            listLevelProperties
                .writeElement("style",
                    writer,
                    "list-level-properties");
        }

        if (textProperties != null) {

            textProperties.writeElement("style", writer, "text-properties");
        }

        writer.writeEndElement();
    }

    /**
     * Creates and stores the single list-level-properties child; a second call throws because the
     * field is already set. Reached through listLevelPropertiesFactory.
     */
    private ListLevelStyle createListLevelProperties() {
        if (listLevelProperties != null) {
            throw new Exception("Only one <list_level_properties> element can be added.");
        }
        listLevelProperties = new ListLevelStyle();

        return listLevelProperties;
    }

    /**
     * Same one-child rule for text properties; reached through textPropertiesFactory.
     */
    private TextProperties createTextProperties() {
        if (textProperties != null) {
            throw new Exception("Only one <text_properties> element can be added.");
        }
        textProperties = new TextProperties();

        return textProperties;
    }

    /**
     * Empty delegate types that OutlineStyle uses as the types of its own delegate fields.
     */
    public static abstract class ListLevelPropertiesSetterBase extends Delegate {
    }

    public static abstract class LevelStyleFactory extends Delegate
    {
    }
}
