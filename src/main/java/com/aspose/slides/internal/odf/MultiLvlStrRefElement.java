/*
 * Models a reference made of a formula text child f, an optional multiLvlStrCache child holding a
 * MultiLvlStrDataElement, and an optional extLst child. parseElement collects the formula text and
 * hands the other two children to their own reader constructors, skipping anything else until this
 * element's end tag. The cacheProvider delegate lets outside code create the cache once.
 * writeElement emits f, the cache and extLst in that order under the c prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MultiLvlStrRefElement extends ElementBase3 {
    /**
     * Holds the text of the f child; it stays null when no f child is parsed or set.
     */
    private String formula;
    private MultiLvlStrDataElement multiLvlStrCache;
    private ExtensionListElement extLst;

    /**
     * This delegate is handed out by getCacheProvider. Its create goes through createCache and
     * throws if a cache already exists.
     */
    private MultiLvlStrDataElement.Factory cacheProvider;
    private MultiLvlStrDataElement.Base cacheSetter;
    private ElementBase2.ElementSupplier extLstProvider;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Index 0 is f, 1 is multiLvlStrCache and 2 is extLst; parseElement matches child local names
     * against these positions.
     */
    private static final AttributeNameTable attrNames = new AttributeNameTable(
        "f", "multiLvlStrCache", "extLst");

    /**
     * Initializes a new instance of the {@code MultiLvlStrRefElement} class.
     *  
     */
    public MultiLvlStrRefElement(XmlReader reader) {
        parseFrom(reader);
    }

    public MultiLvlStrRefElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        cacheProvider = new MultiLvlStrDataElement.Factory() {
            @Override
            public MultiLvlStrDataElement create() {
                return createCache();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_MultiLvlStrRefElementData.AddMultiLvlStrCacheInternal(" +
                    ")";
            }
        };
        cacheSetter = new MultiLvlStrDataElement.Base() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_MultiLvlStrRefElementData.SetMultiLvlStrCacheInterna" +
                    "l(Aspose.Slides.PptxSerialization.PartParser.XmlParser.c" +
                    "ht_CT_MultiLvlStrDataElementData)";
            }
        };
        extLstProvider = new ElementBase2.ElementSupplier() {
            @Override
            public ElementBase2 get() {
                return createExtLst();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_MultiLvlStrRefElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public void set(ElementBase2 element) {
                setExtLst(element);
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_MultiLvlStrRefElementData.SetExtLstInternal(" +
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean success = false;
        // After a skip the reader already stands on the next node, so no read() is made. Known
        // children leave success false, so read() advances past them.
        while (success && !reader.isEof() || reader.read())
        {
            success = false;

            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
 switch (attrNames.indexOf(reader.getLocalName()))                {
                        case 0:
                            {
                                // readString gathers the leading text of f. For an empty f
                                // element, the break keeps that result.
                                formula = reader.readString();
                                if (reader.isEmptyElement())
                                    break;
                                // Text broken up by other nodes is joined: the loop steps forward
                                // and appends each further readString until the reader reaches an
                                // end tag. For example, text split as Sheet1! and $A$1 by a
                                // comment becomes Sheet1!$A$1.
                                while (
                                    reader.getNodeType() != XmlReader.END_ELEMENT)
                                {
                                    reader.read();
                                    formula = com.aspose.slides.ms.System.StringHelper.concat
                                        (formula, reader.readString());
                                }
                                break;
                            }
                        case 1:
                            {
                                // A second multiLvlStrCache child replaces the first during
                                // parsing; only createCache enforces a single instance.
                                multiLvlStrCache = new MultiLvlStrDataElement(reader);
                                break;
                            }
                        case 2:
                            {
                                extLst = new ExtensionListElement(reader);
                                break;
                            }
                        default:
                            {
                                reader.skip();
                                success = true;
                                break;
                            }
                    }
                    break;
                case XmlReader.END_ELEMENT:{
 // Only this element's own end tag ends parsing.
 if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                    {
                        return; // here we return ///////////////
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    public void writeElement(String tagNamespace, UriMappingWriter writer, String tagName) {
        writer.writeStartElement(tagNamespace, tagName, null);

        // f is written on every call, while the cache and extLst are written only when present.
        writeTextElement("c", writer, "f", formula, false);
        if (multiLvlStrCache != null)
            multiLvlStrCache.writeElement(
                "c", writer, "multiLvlStrCache");
        if (extLst != null)
            extLst.writeElement(
                "c", writer, "extLst");

        writer.writeEndElement();

    }

    // Public Properties

    public final MultiLvlStrDataElement.Factory getCacheProvider() {
        return cacheProvider;
    }

    private MultiLvlStrDataElement createCache() {
        // Throws when a cache was already parsed or created, so the provider can build it at most
        // once per element.
        if (multiLvlStrCache != null)
            throw new Exception(
                "Only one <multiLvlStrCache> element can be added.");
        multiLvlStrCache = new MultiLvlStrDataElement();
        return multiLvlStrCache;
    }

    private ElementBase2 createExtLst() {
        if (extLst != null)
            throw new Exception(
                "Only one <extLst> element can be added.");
        extLst = new ExtensionListElement();
        return extLst;
    }

    /**
     * Replaces extLst directly, bypassing the single-instance check in createExtLst. The cast
     * fails for an element that is not an ExtensionListElement.
     */
    private void setExtLst(ElementBase2 element) {
        extLst = (ExtensionListElement)element;
    }

    public final String getFormula() {
        return formula;
    }

    /**
     * Replaces the formula text that writeElement emits as f.
     */
    public final void setFormula(String value) {
        formula = value;
    }

    public final MultiLvlStrDataElement getCache() {
        return multiLvlStrCache;
    }

    public final ElementBase2 getExtLst() {
        return extLst;
    }
}
