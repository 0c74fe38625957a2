/*
 * Reads and writes the chart-space element in the chartex namespace. parseElement walks the child
 * elements of the current node and hands each known one to its own parser type. writeElement emits
 * the element with prefix cx, declares the namespaces its children may need, and writes the
 * children in a fixed order. chartData and chart are written unconditionally, while the other six
 * children are written only when non-null. initDelegates builds delegate objects that route add
 * and set requests to private methods, and the add methods refuse a second instance of the same
 * child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartSpaceElementData extends ElementBase3 {
    /**
     * Holds the chartData child, whether parsed or created. writeElement uses it without a null
     * check, so it must be set before writing.
     */
    private ChartDataParser chartData;
    /**
     * Holds the chart child. Like chartData, writeElement uses it without a null check.
     */
    private ChartElementParser chart;
    /**
     * From here to extensionList, each child is optional. Null means the child is absent, and
     * writeElement then leaves it out.
     */
    private ShapePropertiesData shapeProperties;
    private TextBody textProperties;
    private ColorMapping colorMapOverride;
    private FormatOverrides formatOverrides;
    private PrintSettingsElement printSettings;
    private ExtensionListElement2 extensionList;
    /**
     * These delegate objects are built by initDelegates, and each forwards to one private add or
     * set method of this instance. Only some of them have public getters.
     */
    private ShapePropertiesData.Factory addShapePropertiesHandler;
    private ShapePropertiesData.Setter setShapePropertiesHandler;
    private TextBody.TextBodyFactory addTextPropertiesHandler;
    private TextBody.Setter setTextPropertiesHandler;
    private ColorMapping.ExtLstFactory addColorMapOverrideHandler;
    private ColorMapping.Setter setColorMapOverrideHandler;
    private FormatOverrides.Adder addFormatOverridesHandler;
    private FormatOverrides.Setter setFormatOverridesHandler;
    private PrintSettingsElement.Adder addPrintSettingsHandler;
    private PrintSettingsElement.Setter setPrintSettingsHandler;
    private ExtensionListElement2.Adder addExtLstHandler;
    private ExtensionListElement2.Setter setExtLstHandler;
    /**
     * The names are kept in table order, and the index that indexOf returns selects the switch
     * case in parseElement, so reordering the names changes which parser each child gets. For
     * example, "spPr" sits at index 2 and reaches ShapePropertiesData.
     */
    private static final AttributeNameTable childElementNames = new AttributeNameTable("chartData",
            "chart", "spPr", "txPr", "clrMapOvr", "fmtOvrs", "printSettings", "extLst");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captures the element's own local name so the loop can recognise its matching end tag.
        // The match compares local names only, ignoring prefix and namespace.
        String elemName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so entering the loop would read
        // past it into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped child the reader already stands on the next node, so no read is needed then.
        boolean skip = false;
        // Because && binds tighter than ||, a pending skip without EOF continues on the current
        // node without reading; otherwise read() advances, and a false return ends the loop. The
        // loop also stops on an end tag whose local name equals elemName. Example: for
        // <cx:chartSpace><cx:chartData/><cx:foo/></cx:chartSpace>, chartData goes to
        // ChartDataParser, foo is skipped, and the reader then stands on the chartSpace end tag,
        // which stops the loop with no extra read.
        while ((skip && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elemName))) {
            skip = false;
            // Nodes that are not elements, such as text or whitespace, are passed over without
            // action.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childElementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated child replaces the earlier one here, because parsing does not
                        // apply the one-instance rule of the add methods.
                        chartData = new ChartDataParser(reader);
                        break;
                    case 1:
                        chart = new ChartElementParser(reader);
                        break;
                    case 2:
                        shapeProperties = new ShapePropertiesData(reader);
                        break;
                    case 3:
                        textProperties = new TextBody(reader);
                        break;
                    case 4:
                        colorMapOverride = new ColorMapping(reader);
                        break;
                    case 5:
                        formatOverrides = new FormatOverrides(reader);
                        break;
                    case 6:
                        printSettings = new PrintSettingsElement(reader);
                        break;
                    case 7:
                        extensionList = new ExtensionListElement2(reader);
                        break;
                    default:
                        // An unknown child is skipped as a whole subtree, so an end tag inside it
                        // that shares elemName cannot end the loop early.
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    /**
     * Nothing moves the reader here, so it stays on the element and isEmptyElement in parseElement
     * still refers to it.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // CT_ChartSpaceElementData không có attribute.
    }

    /**
     * The reader must stand on the element's start tag, because parseElement takes that node's
     * local name as the end-tag marker.
     */
    public ChartSpaceElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.parseFrom((reader));
    }

    /**
     * Builds an instance without input through initDefaults. createChildren is where the empty
     * chartData and chart are made, the two children that writeElement needs.
     */
    public ChartSpaceElementData() {
        this.initDefaults();
    }

    /**
     * There are no attributes to restore, so reset has nothing to do.
     */
    @Override
    protected void reset() {
    }

    /**
     * Each handler pairs a fixed identifier string, returned by getDelegateId, with a call into
     * the enclosing instance through ChartSpaceElementData.this.
     */
    @Override
    protected void initDelegates() {
        addShapePropertiesHandler = new ShapePropertiesData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.AddSpPrInternal()";
            }

            @Override
            public ShapePropertiesData create() {
                return ChartSpaceElementData.this.addShapeProperties();
            }
        };
        setShapePropertiesHandler = new ShapePropertiesData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData shapeProperties) {
                ChartSpaceElementData.this.setShapeProperties(shapeProperties);
            }
        };
        addTextPropertiesHandler = new TextBody.TextBodyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                return ChartSpaceElementData.this.addTextProperties();
            }
        };
        setTextPropertiesHandler = new TextBody.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody textBody) {
                ChartSpaceElementData.this.setTextProperties(textBody);
            }
        };
        addColorMapOverrideHandler = new ColorMapping.ExtLstFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.AddClrMapOvrInternal()";
            }

            @Override
            public ColorMapping create() {
                return ChartSpaceElementData.this.addColorMapOverride();
            }
        };
        setColorMapOverrideHandler = new ColorMapping.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData)";
            }
        };
        addFormatOverridesHandler = new FormatOverrides.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.AddFmtOvrsInternal()";
            }
        };
        setFormatOverridesHandler = new FormatOverrides.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.SetFmtOvrsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverridesElementData)";
            }

            @Override
            public void handle(FormatOverrides formatOverrides) {
                ChartSpaceElementData.this.setFormatOverrides(formatOverrides);
            }
        };
        addPrintSettingsHandler = new PrintSettingsElement.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.AddPrintSettingsInternal()";
            }
        };
        setPrintSettingsHandler = new PrintSettingsElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.SetPrintSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData)";
            }
        };
        addExtLstHandler = new ExtensionListElement2.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.AddExtLstInternal()";
            }
        };
        setExtLstHandler = new ExtensionListElement2.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartSpaceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListElement2 extensionList) {
                ChartSpaceElementData.this.setExtLst(extensionList);
            }
        };
    }

    /**
     * Makes fresh empty required children, replacing any earlier chartData or chart.
     */
    @Override
    protected void createChildren() {
        chartData = new ChartDataParser();
        chart = new ChartElementParser();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // Always uses prefix cx and the chartex namespace URI, ignoring the prefix argument, so
        // only localName comes from the caller.
        writer.writeStartElement("cx", (localName), ("http://schemas.microsoft.com/office/drawing/2014/chartex"));

        // Each of the following declarations is written only when the writer has no prefix bound
        // to that namespace yet, so a declaration already in scope from an ancestor is not
        // repeated.
        if (writer.lookupPrefix(("http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
                == null) {
            writer.writeAttribute("xmlns",
                    ("r"), null, ("http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
        }
        if (writer.lookupPrefix(("http://schemas.openxmlformats.org/drawingml/2006/main"))
                == null)
        {
            writer.writeAttribute("xmlns",
                    ("a"), null, ("http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        if (writer.lookupPrefix(("http://schemas.openxmlformats.org/officeDocument/2006/math"))
                == null)
        {
            writer.writeAttribute("xmlns",
                    ("m"), null, ("http://schemas.openxmlformats.org/officeDocument/2006/math"));
        }
        if (writer.lookupPrefix(("http://schemas.openxmlformats.org/wordprocessingml/2006/main"))
                == null)
        {
            writer.writeAttribute("xmlns",
                    ("w"), null, ("http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
        }
        if (writer.lookupPrefix(("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) ==
                null)
        {
            writer.writeAttribute("xmlns",
                    ("wp"), null, ("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"));
        }
        if (writer.lookupPrefix(("http://schemas.microsoft.com/office/drawing/2010/main")) == null) {
            writer.writeAttribute("xmlns",
                    ("a14"), null, ("http://schemas.microsoft.com/office/drawing/2010/main"));
        }
        if (writer.lookupPrefix(("http://www.w3.org/2001/XMLSchema")) == null) {
            writer.writeAttribute("xmlns",
                    ("xs"), null, ("http://www.w3.org/2001/XMLSchema"));
        }


        // The two required children come first, in the order of childElementNames, and are not
        // null-checked.
        this.chartData.writeElement("cx", writer, "chartData");
        this.chart.writeElement("cx", writer, "chart");

        // Optional children are emitted only when present, in the same order as the name table.
        if (shapeProperties != null) {
            shapeProperties.writeElement("cx", writer, "spPr");
        }
        if (textProperties != null) {
            textProperties.writeElement("cx", writer, "txPr");
        }
        if (colorMapOverride != null) {
            colorMapOverride.writeElement("cx", writer, "clrMapOvr");
        }
        if (formatOverrides != null) {
            formatOverrides.writeElement("cx", writer, "fmtOvrs");
        }
        if (printSettings != null) {
            printSettings.writeElement("cx", writer, "printSettings");
        }
        if (extensionList != null) {
            extensionList.writeElement("cx", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final ShapePropertiesData.Factory getAddShapePropertiesHandler() {
        return addShapePropertiesHandler;
    }

    /**
     * Creates and stores an empty spPr child for the caller to fill. A second call throws while
     * one is already present, whether that child came from parsing, a setter or an earlier add.
     */
    private ShapePropertiesData addShapeProperties() {
        if (shapeProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }

        shapeProperties = new ShapePropertiesData();
        return shapeProperties;
    }

    /**
     * Replaces the child without any check. Passing null clears it, so writeElement omits spPr and
     * addShapeProperties can succeed again.
     */
    private void setShapeProperties(ShapePropertiesData shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    public final TextBody.TextBodyFactory getAddTextPropertiesHandler() {
        return addTextPropertiesHandler;
    }

    /**
     * Applies the same one-instance rule as addShapeProperties, for txPr.
     */
    private TextBody addTextProperties() {
        if (textProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }

        textProperties = new TextBody();
        return textProperties;
    }

    private void setTextProperties(TextBody textProperties) {
        this.textProperties = textProperties;
    }

    /**
     * Applies the same one-instance rule, for clrMapOvr. It is reached through
     * addColorMapOverrideHandler.
     */
    private ColorMapping addColorMapOverride() {
        if (colorMapOverride != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <clrMapOvr> element can be added.");
        }

        colorMapOverride = new ColorMapping();
        return colorMapOverride;
    }

    public final FormatOverrides.Setter getSetFormatOverridesHandler() {
        return setFormatOverridesHandler;
    }

    /**
     * Replaces the child unchecked; null removes fmtOvrs from the output.
     */
    private void setFormatOverrides(FormatOverrides formatOverrides) {
        this.formatOverrides = formatOverrides;
    }

    public final ExtensionListElement2.Setter getSetExtLstHandler() {
        return setExtLstHandler;
    }

    /**
     * Replaces the child unchecked; null removes extLst from the output.
     */
    private void setExtLst(ExtensionListElement2 extensionList) {
        this.extensionList = extensionList;
    }

    /**
     * The getters return the stored child objects themselves, so changes made through them show up
     * in later writes.
     */
    public final ChartDataParser getChartData() {
        return chartData;
    }

    public final ChartElementParser getChart() {
        return chart;
    }

    public final ShapePropertiesData getShapeProperties() {
        return shapeProperties;
    }

    public final TextBody getTextProperties() {
        return textProperties;
    }

    public final ColorMapping getColorMapOverride() {
        return colorMapOverride;
    }

    public final FormatOverrides getFormatOverrides() {
        return formatOverrides;
    }

    public final ExtensionListElement2 getExtLst() {
        return extensionList;
    }
}
