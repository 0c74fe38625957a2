/*
 * Models a multi-level string data block: an optional ptCount child, any number of lvl children
 * kept in order, and an optional extLst child. Parsing walks the children by local name and builds
 * each one with its reader constructor. The provider delegates built in initDelegates let outside
 * code create children one at a time, with ptCount and extLst limited to one instance each.
 * writeElement emits the children under the c prefix in a fixed order. The levels list is created
 * in reset, so reset must run before any level is parsed or created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MultiLvlStrDataElement extends ElementBase3 {
    /**
     * Holds the level entries in the order they were parsed or created; the field is null until
     * reset runs.
     */
    private List<ChartLvlData> levels;
    private UnsignedIntParser ptCount;
    private ExtensionListElement extLst;

    /**
     * This delegate is handed out by getPtCountProvider. Its create call goes through
     * createPtCount, so a second call throws.
     */
    private UnsignedIntParser.Adder ptCountProvider;
    private UnsignedIntParser.Holder ptCountSetter;
    /**
     * This delegate is handed out by getLvlProvider. Each create call adds a new, empty
     * ChartLvlData to levels and returns it.
     */
    private ChartLvlData.LvlCreator lvlProvider;
    private ChartLvlData.LvlAssigner lvlSetter;
    private ElementBase2.ElementSupplier extLstProvider;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Index 0 is ptCount, 1 is lvl and 2 is extLst; parseElement matches child local names against
     * these positions.
     */
    private static final AttributeNameTable attrNames = new AttributeNameTable("ptCount", "lvl", "extLst");

    /**
     * Initializes a new instance of the {@code MultiLvlStrDataElement} class.
     *  
     */
    public MultiLvlStrDataElement(XmlReader reader) {
        parseFrom(reader);
    }

    public MultiLvlStrDataElement() {
        initDefaults();
    }

    /**
     * Sets the default values to empty element fields and properties.
     */

    @Override
    protected void reset() {
        levels = new List<ChartLvlData>();
    }

    @Override
    protected void initDelegates() {
        ptCountProvider = new UnsignedIntParser.Adder() {
            @Override
            public UnsignedIntParser create() {
                return createPtCount();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "cht_CT_MultiLvlStrDataElementData.AddPtCountInternal()";
            }
        };
        ptCountSetter = new UnsignedIntParser.Holder() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "cht_CT_MultiLvlStrDataElementData.SetPtCountInternal(" +
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "cht_CT_UnsignedIntElementData)";
            }
        };
        lvlProvider = new ChartLvlData.LvlCreator() {
            @Override
            public ChartLvlData create() {
                return createLvl();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_MultiLvlStrDataElementData.AddLvlInternal()";
            }
        };
        lvlSetter = new ChartLvlData.LvlAssigner() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_MultiLvlStrDataElementData.AppendLvlInternal(" +
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "cht_CT_LvlElementData)";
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
                    "CT_MultiLvlStrDataElementData.AddExtLstInternal()";
            }
        };
        // Routes set through setExtLst, which replaces any existing extLst without the
        // single-instance check that createExtLst applies.
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public void set(ElementBase2 element) {
                setExtLst(element);
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_MultiLvlStrDataElementData.SetExtLstInternal(" +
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
        // After a skipped unknown child the reader already sits on the next node, so the loop
        // examines that node without calling read(). After a known child, success stays false and
        // read() moves on from where that child's parser left the reader.
        while (success && !reader.isEof() || reader.read())
        {
            success = false;

            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
 // Children are matched by local name only, so the namespace prefix plays no part.
 switch (attrNames.indexOf(reader.getLocalName()))                {
                        case 0:
                            {
                                // A repeated ptCount child replaces the earlier one here; only
                                // createPtCount refuses a second instance.
                                ptCount = new UnsignedIntParser(reader);
                                break;
                            }
                        case 1:
                            {
                                // Each lvl child is parsed and added to levels, which keeps
                                // document order.
                                ChartLvlData lvl = new ChartLvlData(reader);
                                levels.addItem(lvl);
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
 // Parsing stops only at the end tag carrying this element's own local name.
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
    public void writeElement(
        String prefix, UriMappingWriter writer, String tag)
    {
        // The outer tag uses the caller's prefix and name, while every child is written with the c
        // prefix.
        writer.writeStartElement(prefix, tag, null);

        // Output order is always ptCount, then each level, then extLst, whatever order they were
        // parsed or created in. Absent optional children are left out.
        if (ptCount != null)
            ptCount.writeElement(
                "c", writer, "ptCount");
        Iterator<ChartLvlData> iterator = levels.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeElement("c", writer, "lvl");
        } finally {
            // The iterator is disposed only when it implements IDisposable. Because the check sits
            // in finally, it also runs when writing a level throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        if (extLst != null)
            extLst.writeElement(
                "c", writer, "extLst");

        writer.writeEndElement();

    }

    public abstract static class Base extends Delegate
    {
    }

    public abstract static class Factory extends Delegate
    {
        public abstract MultiLvlStrDataElement create();
    }

    // Public Properties

    public final UnsignedIntParser.Adder getPtCountProvider() {
        return ptCountProvider;
    }

    private UnsignedIntParser createPtCount() {
        // Throws when ptCount is already set, whether it came from parsing or from an earlier
        // create call. For example, parsing a ptCount child and then calling the provider's create
        // fails.
        if (ptCount != null)
            throw new Exception(
                "Only one <ptCount> element can be added.");
        ptCount = new UnsignedIntParser();
        return ptCount;
    }

    public final ChartLvlData.LvlCreator getLvlProvider() {
        return lvlProvider;
    }

    /**
     * There is no limit: each call adds another level.
     */
    private ChartLvlData createLvl() {
        ChartLvlData lvl = new ChartLvlData();
        levels.addItem(lvl);
        return lvl;
    }

    private ElementBase2 createExtLst() {
        // Applies the same single-instance rule as createPtCount, here to extLst.
        if (extLst != null)
            throw new Exception(
                "Only one <extLst> element can be added.");
        extLst = new ExtensionListElement();
        return extLst;
    }

    private void setExtLst(ElementBase2 element) {
        extLst = (ExtensionListElement)element;
    }

    public final UnsignedIntParser getPtCount() {
        return ptCount;
    }

    /**
     * Returns the levels as an array in list order; an element with no lvl children gives a
     * zero-length array.
     */
    public final ChartLvlData[] getLvls() {
        return levels.toArray(new ChartLvlData[0]);
    }
}
