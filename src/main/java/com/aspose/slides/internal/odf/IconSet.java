/*
 * Represents an icon-set rule: an icon-set code, three flags, and an ordered list of cfvo child
 * elements. One name table serves both roles, with index 0 for the cfvo child and indices 1 to 4
 * for the attributes. Parsing fills the fields from attributes and appends each cfvo child to the
 * list. Writing emits only attributes that differ from the reset defaults, then every cfvo in list
 * order, so a default value read from XML is not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

// CT_IconSet
public class IconSet extends ElementBase3 {
    public abstract static class AddIconSetCfvoHandler extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class AppendIconSetCfvoHandler extends com.aspose.slides.ms.System.Delegate {
    }

    private int iconSetType;

    /**
     * Computed once when the class loads by parsing the icon-set name. Both reset and writeElement
     * use it, so changing it changes both the starting value and what writing omits.
     */
    public static final int defaultIconSet = IconSetType.parse("3TrafficLights1");

    private boolean showValue;

    private boolean percent;

    private boolean reverse;

    /**
     * Must be created by reset before parseElement appends to it.
     */
    private List<Cfvo> cfvos;

    private Cfvo.CfvoFactory addCfvoHandler;

    private Cfvo.CfvoSetter appendCfvoHandler;

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "cfvo",
            "iconSet",
            "showValue",
            "percent",
            "reverse"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        {
            boolean _skipReading = false;

            while ((_skipReading && !reader.isEof()) || reader.read()) {
                _skipReading = false;

                // 15: end element
                if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                        StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    break;
                }

                // 1: element
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // The lookup uses the same table as the attributes, so only index 0 (cfvo) is
                    // a child case. A child named like an attribute, such as iconSet, falls to
                    // default and is skipped.
                    switch (attributeNames.lookup(reader.getName())) {
                        // cfvo
                        case 0: {
                            // Cfvo reads its own element from the reader, and children are kept in
                            // document order.
                            Cfvo cfvoData = new Cfvo(reader);

                            cfvos.addItem(cfvoData);
                        }
                        break;

                        default: {
                            reader.skip();
                            _skipReading = true;
                        }
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean done = true;

            // There is no case 0 here, so an attribute named cfvo matches nothing in either switch
            // and is ignored.
            switch (attributeNames.lookup(reader.getLocalName())) {
                // iconSet
                case 1: {
                    iconSetType = IconSetType.parse(reader.getValue());
                }
                break;

                // showValue
                case 2: {
                    showValue = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // percent
                case 3: {
                    percent = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // reverse
                case 4: {
                    reverse = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                default: {
                    done = false;
                }
                break;
            }

            if (done) {
                continue;
            }

            switch (attributeNames.lookup(qualifiedName(reader))) {
                // iconSet
                case 1: {
                    iconSetType = IconSetType.parse(reader.getValue());
                }
                break;

                // showValue
                case 2: {
                    showValue = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // percent
                case 3: {
                    percent = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // reverse
                case 4: {
                    reverse = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;
            }
        }

        reader.moveToElement();
    }

    public IconSet(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public IconSet() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These defaults mirror the conditions in writeElement: showValue and percent start true,
        // reverse starts false.
        iconSetType = defaultIconSet;
        showValue = true;
        percent = true;
        reverse = false;
        cfvos = new List<Cfvo>();
    }

    // delegates for child items
    @Override
    protected void initDelegates() {
        addCfvoHandler = new Cfvo.CfvoFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IconSetElementData.AddCfvoInternal()";
            }
        };

        appendCfvoHandler = new Cfvo.CfvoSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IconSetElementData.AppendCfvoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        // Compared against the default code, e.g. an element read with the default iconSet writes
        // no iconSet attribute.
        if (iconSetType != defaultIconSet) {
            writer.writeUriAttribute("iconSet", IconSetType.format(iconSetType));
        }

        // Written only when false, so the ternary always yields "0". percent below behaves the
        // same way, and reverse is only ever written as "1".
        if (!showValue) {
            writer.writeUriAttribute("showValue", showValue ? "1" : "0");
        }

        if (!percent) {
            writer.writeUriAttribute("percent", percent ? "1" : "0");
        }

        if (reverse) {
            writer.writeUriAttribute("reverse", reverse ? "1" : "0");
        }

        {
            // The finally block disposes the iterator when it is disposable, even if writing a
            // cfvo throws.
            Iterator<Cfvo> iterator = cfvos.iterator();
            try {
                while (iterator.hasNext()) {
                    Cfvo cfvo = iterator.next();
                    cfvo.writeElement("ssml", writer, "cfvo");
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        writer.writeEndElement();
    }
}
