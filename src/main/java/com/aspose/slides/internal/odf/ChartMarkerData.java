/*
 * Holds a chart data marker: a symbol kept as an IntElement, a size kept as an UnsignedIntElement,
 * shape properties and an optional extension list. Each of these sits in a field that is null
 * until present. parseElement reads the element's children by local name from the shared reader,
 * building the matching field and skipping anything else. writeElement writes the non-null fields
 * back under the c prefix in the order symbol, size, spPr, extLst. Callers building a marker in
 * code use the add methods, which create an empty child and throw if one exists, or the setters
 * for spPr and extLst, which replace the field outright.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartMarkerData extends ElementBase3 {
    /**
     * Parsing and writing treat these children as whole elements. A null field means the child is
     * absent.
     */
    private IntElement symbol;
    private UnsignedIntElement size;
    private ShapePropertiesData spPr;
    private ExtensionListElement extLst;
    private IntElement.Factory addSymbolDelegate;
    private IntElement.Base setSymbolDelegate;
    private UnsignedIntElement.Factory addSizeDelegate;
    private UnsignedIntElement.Base setSizeDelegate;
    private ShapePropertiesData.Factory addSpPrDelegate;
    private ShapePropertiesData.Setter setSpPrDelegate;
    private ElementBase2.ElementSupplier addExtLstDelegate;
    private ElementBase2.ElementSetter setExtLstDelegate;
    /**
     * The index order maps to the switch cases: symbol 0, size 1, spPr 2, extLst 3. Changing one
     * without the other puts children in the wrong fields.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable markerNames = new AttributeNameTable(new String[]{"symbol", "size", "spPr", "extLst"});

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {

        // Local name of this element, matched ordinally against end tags to find where the marker
        // ends.
        String str = xmlReader.getLocalName();
        readHeader(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        boolean unknownStarred = false;

        // a skipped element leaves the reader on the next node, so it is not read again
        while (unknownStarred && !xmlReader.isEof() || xmlReader.read()) {
            unknownStarred = false;

            // 1: element start
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // A repeated child overwrites the earlier one here. For example, two <size>
                // children leave the second in size, whereas addSize would throw on a second call.
                switch (markerNames.indexOf(xmlReader.getLocalName())) {

                    case 0:
                        this.symbol = new IntElement(xmlReader);
                        break;
                    case 1:
                        this.size = new UnsignedIntElement(xmlReader);
                        break;
                    case 2:
                        this.spPr = new ShapePropertiesData(xmlReader);
                        break;
                    case 3:
                        this.extLst = new ExtensionListElement(xmlReader);
                        break;

                    // Unknown children are skipped with their content and leave all four fields as
                    // they were.
                    default: {
                        xmlReader.skip();
                        unknownStarred = true;

                    }
                }
                // Keeps start tags away from the end-tag test. Any other node that is not this
                // element's end tag is ignored by the loop.
                continue;
            }

            // 15: element end
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), str))
                break;
        }
    }

    private void readHeader(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {

    }

    /**
     * Builds the marker from a reader positioned on its start tag.
     */
    public ChartMarkerData(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public ChartMarkerData() {
        initDefaults();
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        // Add delegate for symbol; create forwards to addSymbol on this instance.
        this.addSymbolDelegate = new IntElement.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.AddSymbolInternal()";
            }

            @Override
            public IntElement create() {
                return ChartMarkerData.this.addSymbol();
            }
        };

        this.setSymbolDelegate = new IntElement.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.SetSymbolInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerStyleElementData)";
            }
        };

        // Add delegate for size; create forwards to addSize, which throws on a second size.
        this.addSizeDelegate = new UnsignedIntElement.Factory()  {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.AddSizeInternal()";
            }

            @Override
            public UnsignedIntElement create() {
                return ChartMarkerData.this.addSize();
            }
        };

        this.setSizeDelegate = new UnsignedIntElement.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.SetSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerSizeElementData)";
            }
        };

        // Add delegate for spPr; create forwards to addSpPr.
        this.addSpPrDelegate = new ShapePropertiesData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.AddSpPrInternal()";
            }

            @Override
            public ShapePropertiesData create() {
                return ChartMarkerData.this.addSpPr();
            }
        };

        // Set delegate for spPr. apply replaces the field through setSpPr with no duplicate check,
        // and null clears it.
        this.setSpPrDelegate = new ShapePropertiesData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData spPr) {
                ChartMarkerData.this.setSpPr(spPr);
            }
        };

        this.addExtLstDelegate = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return ChartMarkerData.this.addExtLst();
            }
        };

        // Set delegate for extLst. set passes the element to setExtLst, which requires an
        // ExtensionListElement or null.
        this.setExtLstDelegate = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 extLst) {
                ChartMarkerData.this.setExtLst(extLst);
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter uriMappingWriter, String str) {
        // The caller chooses the marker's own prefix and name; the children are written with the c
        // prefix.
        uriMappingWriter.writeStartElement(prefix, str, null);


        // Only non-null fields are written, so a marker with nothing set writes just its start and
        // end tags.
        if (this.symbol != null)
            this.symbol.writeElement("c", uriMappingWriter, "symbol");
        if (this.size != null)
            this.size.writeElement("c", uriMappingWriter, "size");
        if (this.spPr != null)
            this.spPr.writeElement("c", uriMappingWriter, "spPr");
        if (this.extLst != null)
            this.extLst.writeElement("c", uriMappingWriter, "extLst");


        uriMappingWriter.writeEndElement();
    }

    public final IntElement.Factory getAddSymbolDelegate() {
        return this.addSymbolDelegate;
    }

    /**
     * Throws when a symbol already exists, so a second call never discards the first. Otherwise it
     * stores and returns the new empty IntElement for the caller to fill.
     */
    private IntElement addSymbol() {
        if (this.symbol != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <symbol> element can be added.");
        this.symbol = new IntElement();
        return this.symbol;
    }

    public final UnsignedIntElement.Factory getAddSizeDelegate() {
        return this.addSizeDelegate;
    }

    /**
     * Same single-instance rule as addSymbol, applied to size.
     */
    private UnsignedIntElement addSize() {
        if (this.size != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <size> element can be added.");
        this.size = new UnsignedIntElement();
        return this.size;
    }

    public final ShapePropertiesData.Factory getAddSpPrDelegate() {
        return this.addSpPrDelegate;
    }

    /**
     * Same single-instance rule, applied to spPr. The stored object is returned, so edits to it
     * change this marker.
     */
    private ShapePropertiesData addSpPr() {
        if (this.spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        this.spPr = new ShapePropertiesData();
        return this.spPr;
    }

    /**
     * Replaces spPr directly; the duplicate check of addSpPr does not apply here.
     */
    private void setSpPr(ShapePropertiesData spPr) {
        this.spPr = spPr;
    }

    public final ElementBase2.ElementSetter getSetExtLstDelegate() {
        return this.setExtLstDelegate;
    }

    /**
     * Stores an ExtensionListElement but returns it as ElementBase2 for the supplier delegate. A
     * second call throws.
     */
    private ElementBase2 addExtLst() {
        if (this.extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        this.extLst = new ExtensionListElement();
        return this.extLst;
    }

    /**
     * The cast requires an ExtensionListElement or null; any other ElementBase2 subtype throws
     * ClassCastException.
     */
    private void setExtLst(ElementBase2 extLst) {
        this.extLst = (ExtensionListElement) extLst;
    }

    /**
     * Getters return the stored child or null, so edits to it appear in the next write.
     */
    public final IntElement getSymbol() {
        return this.symbol;
    }

    public final UnsignedIntElement getSize() {
        return this.size;
    }

    public final ShapePropertiesData getSpPr() {
        return this.spPr;
    }

    public final ElementBase2 getExtLst() {
        return this.extLst;
    }

    /**
     * Delegate base type with no members of its own.
     */
    public static abstract class MarkerAssigner extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Delegate base type whose implementations supply a ChartMarkerData from create.
     */
    public static abstract class MarkerCreator extends com.aspose.slides.ms.System.Delegate {
        public abstract ChartMarkerData create();
    }
}
