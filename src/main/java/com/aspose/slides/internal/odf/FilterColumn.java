/*
 * Holds a filter column: an unsigned 32-bit column id, two button flags and at most one filter
 * child. parseElement reads the attributes, then builds the matching object from the reader for
 * each known child and stores it with its element name as a NamedValue, so a later child replaces
 * an earlier one. createFilter, reached through the factory built in initDelegates, creates an
 * empty child by name, but only while none is stored. writeElement always writes colId, writes
 * each flag only when it differs from its reset value, and then writes the stored child by casting
 * its value back according to its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class FilterColumn extends ElementBase3 {
    /**
     * An unsigned 32-bit id kept in a long. It stays 0 when no colId attribute is read, because
     * reset does not touch it.
     */
    private long colId;
    private boolean hiddenButton;
    /**
     * reset sets this to true, and writeElement writes it only when it is false.
     */
    private boolean showButton;
    private NamedValue filterChoice;
    private NamedValue.Factory filterChoiceFactory;
    /**
     * Indexes 0 to 6 are child element names and 7 to 9 are attribute names. parseElement and
     * createFilter use the first group and readAttributes the second. A child element named like
     * an attribute gets 7 to 9 and is skipped by the default branch.
     */
    private static final AttributeNameTable filterElementNames =
            new AttributeNameTable("filters", "top10", "customFilters", "dynamicFilter", "colorFilter", "iconFilter",
                    "extLst", "colId", "hiddenButton", "showButton");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip(), or after AnyElement has read its subtree, the reader is already on the
        // next node, so read() is not called. Otherwise it advances one node, until this element's
        // end tag or end of input.
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                int nodeName = filterElementNames.indexOf(reader.getLocalName());

                switch (nodeName) {
                    case 0: {
                        filterChoice = new NamedValue("filters", new AnyElement(reader));
                        // AnyElement reads the whole subtree and leaves the reader on the next
                        // node.
                        skipped = true;
                        break;
                    }
                    case 1: {
                        // This and the following child types stop on their own end tag, so skipped
                        // stays false and the next read() moves past that tag.
                        filterChoice = new NamedValue("top10", new Top10Filter(reader));
                        break;
                    }
                    case 2: {
                        filterChoice = new NamedValue("customFilters", new CustomFilters(reader));
                        break;
                    }
                    case 3: {
                        // dynamicFilter is read as CfvoElement and colorFilter as DxfElement2.
                        // writeElement and createFilter use the same pairing, so these three
                        // places must change together.
                        filterChoice = new NamedValue("dynamicFilter", new CfvoElement(reader));
                        break;
                    }
                    case 4: {
                        filterChoice = new NamedValue("colorFilter", new DxfElement2(reader));
                        break;
                    }
                    case 5: {
                        filterChoice = new NamedValue("iconFilter", new IconElement(reader));
                        break;
                    }
                    case 6: {
                        filterChoice = new NamedValue("extLst", new ExtensionList(reader));
                        break;
                    }
                    default: {
                        // Unknown children are skipped with their subtree.
                        reader.skip();
                        skipped = true;
                    }
                }
            }
        }
    }


    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            int nodeName = filterElementNames.indexOf(reader.getName());
            switch (nodeName) {
                case 7: {
                    // The mask keeps the low 32 bits as unsigned. For example, a parsed -1 becomes
                    // 4294967295.
                    colId = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                }
                case 8: {
                    hiddenButton = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 9: {
                    showButton = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                continue;
            }

            // retry with the resolved attribute name
            nodeName = filterElementNames.indexOf(qualifiedName(reader));
            // Attributes unmatched by the qualified name as well are ignored.
            switch (nodeName) {
                case 7: {
                    colId = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                }
                case 8: {
                    hiddenButton = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 9: {
                    showButton = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
            }
        }

        // Moves the reader back to the element so the caller's isEmptyElement check and child loop
        // see the element node.
        reader.moveToElement();
    }

    public FilterColumn(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public FilterColumn() {
        initDefaults();
    }

    public abstract static class FilterColumnDelegate extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class FilterColumnFactory extends com.aspose.slides.ms.System.DelegateBase {
    }

    @Override
    protected void reset() {
        // hiddenButton defaults to false and showButton to true. writeElement leaves each flag out
        // while it keeps its default.
        hiddenButton = false;
        showButton = true;
    }

    @Override
    protected void initDelegates() {
        filterChoiceFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId()

            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterColumnElementData.AddFilterInternal(System.String)";
            }

            @Override
            public NamedValue create(String s) {
                return createFilter(s);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // colId has no default check and is written on every call.
        writer.writeUriAttribute("colId", XmlValueConverter.uintToString(colId));
        // This branch runs only when the flag is true and the next only when its flag is false, so
        // the ternaries produce "1" here and "0" below.
        if (hiddenButton) {
            writer.writeUriAttribute("hiddenButton", hiddenButton ? "1" : "0");
        }

        if (!showButton) {
            writer.writeUriAttribute("showButton", showButton ? "1" : "0");
        }

        if (filterChoice != null) {
            // The name stored with the child selects the cast. Each case must pair with the class
            // used when that child was created.
            int name = filterElementNames.indexOf(filterChoice.getName());

            switch (name) {
                case 0: {
                    ((AnyElement) filterChoice.getValue()).writeTo("ssml", writer, filterChoice.getName());
                    break;
                }
                case 1: {
                    ((Top10Filter) filterChoice.getValue()).writeElement("ssml", writer, filterChoice.getName());
                    break;
                }
                case 2: {
                    ((CustomFilters) filterChoice.getValue()).writeElement("ssml", writer, filterChoice.getName());
                    break;
                }
                case 3: {
                    ((CfvoElement) filterChoice.getValue()).writeElement("ssml", writer, filterChoice.getName());
                    break;
                }
                case 4: {
                    ((DxfElement2) filterChoice.getValue()).writeElement("ssml", writer, filterChoice.getName());
                    break;
                }
                case 5: {
                    ((IconElement) filterChoice.getValue()).writeElement("ssml", writer, filterChoice.getName());
                    break;
                }
                case 6: {
                    ((ExtensionList) filterChoice.getValue()).writeElement("ssml", writer, filterChoice.getName());
                    break;
                }
            }
        }

        writer.writeEndElement();
    }

    /**
     * Throws when a child is already stored, so an existing one is never replaced, and throws with
     * the name in the message for an unknown name. Example: on a fresh object,
     * createFilter("top10") stores an empty Top10Filter under top10 and returns that pair. A
     * second call then throws.
     */
    private NamedValue createFilter(String elementName) {
        if (filterChoice != null) {
            throw new com.aspose.slides.exceptions.Exception("Filter already is initialized.");
        }

        int name = filterElementNames.indexOf(elementName);
        switch (name) {
            case 0: {
                filterChoice = new NamedValue("filters", new AnyElement());
                break;
            }
            case 1: {
                filterChoice = new NamedValue("top10", new Top10Filter());
                break;
            }
            case 2: {
                filterChoice = new NamedValue("customFilters", new CustomFilters());
                break;
            }
            case 3: {
                filterChoice = new NamedValue("dynamicFilter", new CfvoElement());
                break;
            }
            case 4: {
                filterChoice = new NamedValue("colorFilter", new DxfElement2());
                break;
            }
            case 5: {
                filterChoice = new NamedValue("iconFilter", new IconElement());
                break;
            }
            case 6: {
                filterChoice = new NamedValue("extLst", new ExtensionList());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", elementName));
            }
        }

        return filterChoice;
    }
}
