/*
 * Models a radar chart element. It reads its child elements from an XmlReader into fields, or
 * builds default children, and writes them back through a UriMappingWriter. parseElement walks the
 * children up to the matching end tag and routes each known name, by its position in TAG_NAMES, to
 * a field or list, skipping unknown elements. reset, createChildren and initDelegates prepare the
 * lists, the unconditionally written children and the factory and setter delegates. Callers add
 * optional children through create methods that refuse a second copy. writeElement emits the
 * children in a fixed order: radarStyle and the first two axId entries always, and the optional
 * ones only when non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RadarChartElement extends ChildElementSet
{
    private RadarStyleElement radarStyle;
    private BooleanElementData varyColors;
    /**
     * Series in the order they were parsed or created; parseElement and createSeries both append
     * here, with no limit on count.
     */
    private List<RadarSerElement> series;
    private DataLabelsElement dLbls;
    /**
     * Axis id entries; writeElement and the first/second getters read only indexes 0 and 1, so
     * this list needs at least two entries before writing.
     */
    private List<IntParser> axIds;
    private ExtensionListElement extLst;
    /**
     * The delegate fields below are built in initDelegates; each pairs an identifier string with,
     * for most of them, a callback into a create or set method of this instance.
     */
    private BooleanElementData.VaryColorsFactory varyColorsFactory;
    private BooleanElementData.BooleanSetter varyColorsSetter;
    private ChartElementBase.SerBaseFactory seriesFactory;
    private RadarSerElement.SerDelegate seriesAppender;
    private DataLabelsElement.DataLabelsGetter dLblsFactory;
    private DataLabelsElement.DataLabelsSetter dLblsSetter;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop can recognise this element's own end tag and stop there rather than at
        // a nested child's end tag.
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has no children, so nothing further is read.
        if (reader.isEmptyElement())
            return;
        // Tells the loop condition to reuse the current node instead of calling read; it is
        // cleared at the top of each pass, so only the pass right after a skip reuses a node.
        boolean unknownNodeFound = false;
        // After a skip the reader already stands on the next node; stop at the end tag of the start element.
        while ((unknownNodeFound && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startName)))
        {
            unknownNodeFound = false;
            // Text, whitespace and other non-element nodes fall through and are ignored.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Case numbers are positions in TAG_NAMES: a child named ser gives 2 and becomes a
                // new series, while a name outside the table reaches default.
                switch (TAG_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Each known child is parsed by its own constructor from the same reader;
                        // continue goes back to the loop condition, which calls read because
                        // unknownNodeFound is false.
                        this.radarStyle = new RadarStyleElement(reader);
                        continue;
                    case 1:
                        // A repeated radarStyle, varyColors, dLbls or extLst replaces the earlier
                        // value; only ser and axId accumulate.
                        this.varyColors = new BooleanElementData(reader);
                        continue;
                    case 2:
                    {
                        RadarSerElement ser = new RadarSerElement(reader);
                        this.series.addItem(ser);
                        continue;
                    }
                    case 3:
                        this.dLbls = new DataLabelsElement(reader);
                        continue;
                    case 4:
                        // Every axId is appended, but only the first two are written back out.
                        this.axIds.addItem(new IntParser(reader));
                        continue;
                    case 5:
                        this.extLst = new ExtensionListElement(reader);
                        continue;
                    default:
                        // skip discards the unknown element together with all its content.
                        reader.skip();
                        unknownNodeFound = true;
                        continue;
                }
            }
        }
    }

    /**
     * Reads nothing, so the reader stays on the start element and the isEmptyElement check in
     * parseElement applies to that element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public RadarChartElement(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public RadarChartElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        // Fresh empty lists; parsing and createChildren append to these, so they must exist before
        // either runs.
        this.series = new List<RadarSerElement>();
        this.axIds = new List<IntParser>();
    }

    @Override
    protected void initDelegates()
    {
        // Each getDelegateId returns a fixed identifier string for the operation, and where a
        // callback exists it forwards to the matching private method of this instance.
        this.varyColorsFactory = new BooleanElementData.VaryColorsFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddVaryColorsInternal()";

            }

            @Override
            public BooleanElementData create()
            {
                return RadarChartElement.this.createVaryColors();
            }
        };
        this.varyColorsSetter = new BooleanElementData.BooleanSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";

            }

            @Override
            public void apply(BooleanElementData varyColors)
            {
                RadarChartElement.this.setVaryColors(varyColors);
            }
        };
        this.seriesFactory = new ChartElementBase.SerBaseFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddSerInternal()";

            }

            @Override
            public ChartElementBase create()
            {
                return RadarChartElement.this.createSeries();
            }
        };
        // seriesAppender and dLblsSetter supply only an identifier, with no callback into this
        // instance.
        this.seriesAppender = new RadarSerElement.SerDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData)";
            }
        };
        this.dLblsFactory = new DataLabelsElement.DataLabelsGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabelsElement get()
            {
                return RadarChartElement.this.createDLbls();
            }
        };
        this.dLblsSetter = new DataLabelsElement.DataLabelsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";

            }
        };
        this.extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddExtLstInternal()";

            }

            @Override
            public ElementBase2 get()
            {
                return RadarChartElement.this.createExtLst();
            }
        };
        this.extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";

            }

            @Override
            public void set(ElementBase2 extLst)
            {
                RadarChartElement.this.setExtLst(extLst);
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // Supplies the children writeElement emits without a null check: one radar style and two
        // axis ids. It appends to axIds, so reset must have run first.
        this.radarStyle = new RadarStyleElement();
        this.axIds.addItem(new IntParser());
        this.axIds.addItem(new IntParser());
    }

    @Override
    public void writeElement(String namespace, UriMappingWriter writer, String name)
    {
        // Children go out under the c prefix in the same order as TAG_NAMES; each optional child
        // is left out when null.
        writer.writeStartElement(namespace, name, null);
        // Written unconditionally, so radarStyle must be set before writing.
        this.radarStyle.writeElement("c", writer, "radarStyle");
        if (this.varyColors != null)
            this.varyColors.writeElement("c", writer, "varyColors");

        Iterator<RadarSerElement> it = series.iterator();
        try
        {
            while (it.hasNext())
            {
                RadarSerElement ser = it.next();
                ser.writeElement("c", writer, "ser");
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable; the finally block runs
            // even when writing a series throws.
            if (TypeCasts.isInstanceOf(it, IDisposable.class))
                ((IDisposable) it).dispose();
        }

        if (this.dLbls != null)
            dLbls.writeElement("c", writer, "dLbls");
        // Only indexes 0 and 1 are written; with three parsed axId entries the third is dropped
        // from the output.
        this.getFirstChild().writeElement("c", writer, "axId");
        this.getSecondChild().writeElement("c", writer, "axId");
        if(this.extLst != null)
            extLst.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public BooleanElementData.VaryColorsFactory getVaryColorsFactory()
    {
        return varyColorsFactory;
    }

    /**
     * Keeps varyColors to at most one: the first call stores and returns a new instance, and a
     * second call throws.
     */
    private BooleanElementData createVaryColors()
    {
        if (this.varyColors != null)
            throw new Exception("Only one <varyColors> element can be added.");

        this.varyColors = new BooleanElementData();
        return this.varyColors;
    }

    /**
     * Replaces the value with no duplicate check; passing null removes it, so writeElement then
     * omits varyColors.
     */
    private void setVaryColors(BooleanElementData varyColors)
    {
        this.varyColors = varyColors;
    }

    @Override
    public ChartElementBase.SerBaseFactory getChildrenType()
    {
        return seriesFactory;
    }

    /**
     * Unlike the single-valued children, series have no limit; each call appends one more and
     * returns it.
     */
    private ChartElementBase createSeries()
    {
        RadarSerElement ser = new RadarSerElement();
        this.series.addItem(ser);
        return ser;
    }

    @Override
    public DataLabelsElement.DataLabelsGetter getDLblsFactory()
    {
        return dLblsFactory;
    }

    private DataLabelsElement createDLbls()
    {
        // Same one-only rule as createVaryColors, applied to dLbls.
        if (this.dLbls != null)
            throw new Exception("Only one <dLbls> element can be added.");

        this.dLbls = new DataLabelsElement();
        return this.dLbls;
    }

    @Override
    public ElementBase2.ElementSetter getNameType()
    {
        return extLstSetter;
    }

    private ElementBase2 createExtLst()
    {
        // Same one-only rule, applied to extLst.
        if(this.extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        this.extLst = new ExtensionListElement();
        return this.extLst;
    }

    private void setExtLst(ElementBase2 extLst)
    {
        // The cast throws ClassCastException for any ElementBase2 that is not an
        // ExtensionListElement.
        this.extLst = (ExtensionListElement) extLst;
    }

    @Override
    public RadarStyleElement getRadarStyle()
    {
        return this.radarStyle;
    }

    @Override
    public BooleanElementData getVaryColors()
    {
        return this.varyColors;
    }

    @Override
    public ChartElementBase[] getChildren()
    {
        // Returns the series as a RadarSerElement array, typed as the base class array; an empty
        // list gives an empty array.
        return this.series.toArray(new RadarSerElement[0]);
    }

    @Override
    public DataLabelsElement getDLbls()
    {
        return this.dLbls;
    }

    @Override
    public IntParser getFirstChild()
    {
        // Reads index 0 of axIds; together with getSecondChild it supplies the two axId children
        // that writeElement writes.
        return this.axIds.get_Item(0);
    }

    @Override
    public IntParser getSecondChild()
    {
        return this.axIds.get_Item(1);
    }

    @Override
    public ElementBase2 getName()
    {
        return this.extLst;
    }

    /**
     * Order matters: parseElement's case numbers are positions in this table.
     */
    private static final AttributeNameTable TAG_NAMES = new AttributeNameTable("radarStyle", "varyColors", "ser", "dLbls", "axId", "extLst");
}
