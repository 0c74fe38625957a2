/*
 * Reads and writes an element made of a text formula child "f", an optional dlblRangeCache child
 * and an optional extLst child. parseElement walks the children until the matching end tag,
 * collecting the formula text, building DlblRangeElement and ExtensionListElement from the reader,
 * and skipping anything else. writeElement emits them in that order, the first two under the c15
 * prefix and extLst under c. initDelegates creates delegate objects identified by string ids, two
 * of which route to addExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SeriesName extends ElementBase3 {
    private String formula;
    private DlblRangeElement dlblRangeCache;
    private ExtensionListElement extLst;

    private DlblRangeElement.DlblRangeElementFactory addCacheDelegate;
    private DlblRangeElement.DlblRangeElementSetter setCacheDelegate;
    private ElementBase2.ElementSupplier addExtLstDelegate;
    private ElementBase2.ElementSetter setExtLstDelegate;

    private static final AttributeNameTable elementNames = new AttributeNameTable(
            "f",
            "dlblRangeCache",
            "extLst");

    @Override
    protected void parseElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        // After skip() the reader already stands on the next node
        while ((skipRead && !(reader.isEof())) || reader.read()) {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)) {
                break;
            }

            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }

            // Index 0 is f, 1 is dlblRangeCache and 2 is extLst, following the order in
            // elementNames.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    // readString returns the text content; if the reader is not yet on an end tag,
                    // the loop below keeps reading and appends each further piece until
                    // END_ELEMENT is reached.
                    formula = reader.readString();
                    if (reader.isEmptyElement()) {
                        continue;
                    }

                    while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                        reader.read();

                        formula = StringHelper.concat6(formula, reader.readString());
                    }
                    break;

                case 1:
                    dlblRangeCache = new DlblRangeElement(reader);
                    break;

                case 2:
                    extLst = new ExtensionListElement(reader);
                    break;

                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    /**
     * The element has no attributes of its own to read, so any that are present are ignored.
     */
    private void readAttributes(XmlReader reader) {
    }

    public SeriesName(XmlReader reader) {
        parseFrom(reader);
    }

    public SeriesName() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Only the delegate id is supplied for the two cache delegates; the two extLst delegates
        // also forward get and set to addExtLst and setExtLst.
        addCacheDelegate = new DlblRangeElement.DlblRangeElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.AddDlblRangeCacheInternal()";
            }
        };

        setCacheDelegate = new DlblRangeElement.DlblRangeElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.SetDlblRangeCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData)";
            }
        };

        addExtLstDelegate = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return addExtLst();
            }
        };

        setExtLstDelegate = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 v) {
                setExtLst(v);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        // The f child comes first and is not guarded by a null check, unlike the two optional
        // children below.
        writeTextElement("c15", xmlWriter, "f", formula, false);

        if (dlblRangeCache != null) {
            dlblRangeCache.writeElement("c15", xmlWriter, "dlblRangeCache");
        }

        if (extLst != null) {
            extLst.writeElement("c", xmlWriter, "extLst");
        }

        xmlWriter.writeEndElement();
    }

    private ElementBase2 addExtLst() {
        if (extLst != null) {
            // At most one extension list may be added; a second add throws instead of replacing
            // the existing list, whereas setExtLst replaces it without a check.
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        return extLst = new ExtensionListElement();
    }

    private void setExtLst(ElementBase2 value) {
        // The cast expects the delegate to pass an ExtensionListElement; any other ElementBase2
        // raises ClassCastException.
        extLst = (ExtensionListElement)value;
    }

    public final String getFormula() {
        return formula;
    }

    public final DlblRangeElement getDlblRangeCache() {
        return dlblRangeCache;
    }
}
