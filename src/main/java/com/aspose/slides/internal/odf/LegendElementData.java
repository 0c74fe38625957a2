/*
 * Models a chart legend with an optional position, any number of entries, and an optional layout,
 * overlay flag, shape properties, text body and extension list. It is filled in one of two ways.
 * Parsing builds each known child tag from the reader and stores it in its field. Factory
 * delegates create an empty child, attach it and hand it back to be filled. writeElement writes
 * the stored children in a fixed order under the "c" prefix and leaves out any that is null.
 * Entries live in a list created by reset, and every other child is a single reference.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LegendElementData extends ElementBase3 {
    // <summary>
    // Delegate invoked when a new 'cht_CT_LegendElementData' parsed.
    // </summary>
    public abstract static class LegendElementSetter extends Delegate {
    }

    // <summary>
    // Factory providing new instances of 'LegendElementData' class.
    // </summary>
    public abstract static class LegendElementFactory extends Delegate {
        public abstract LegendElementData create();
    }

    /**
     * Optional child; when it is null, no legendPos element is written.
     */
    private LegendPosElementData legendPos;

    /**
     * Entries in stored order. Both parsing and createLegendEntry append, so repeated entries are
     * kept and written back in the same order.
     */
    private List<LegendEntryElementData> legendEntries;

    private LayoutElement layout;

    /**
     * The overlay flag reuses BooleanElementData, and its factory delegate has the type
     * VaryColorsFactory.
     */
    private BooleanElementData overlay;

    private ShapePropertiesData spPr;

    private TextBody txPr;

    private ExtensionListElement extLst;

    /**
     * Delegate fields are built in initDelegates. Each factory calls the matching create method on
     * this instance, and each setter that has an apply or set method stores the element it
     * receives in the matching field.
     */
    private LegendPosElementData.LegendPosElementFactory legendPosFactory;

    private LegendPosElementData.LegendPosElementSetter legendPosSetter;

    private LegendEntryElementData.LegendEntryElementFactory legendEntryFactory;

    private LegendEntryElementData.LegendEntryElementSetter legendEntrySetter;

    private LayoutElement.LayoutFactory layoutFactory;

    private LayoutElement.LayoutSetter layoutSetter;

    private BooleanElementData.VaryColorsFactory overlayFactory;

    private BooleanElementData.BooleanSetter overlaySetter;

    private ShapePropertiesData.Factory spPrFactory;

    private ShapePropertiesData.Setter spPrSetter;

    private TextBody.TextBodyFactory txPrFactory;

    private TextBody.TextBodySetter txPrSetter;

    private ElementBase2.ElementSupplier extLstFactory;

    private ElementBase2.ElementSetter extLstSetter;

    /**
     * The position in this table drives the cases in parseElement: legendPos is 0, legendEntry is
     * 1, and so on up to extLst at 6.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("legendPos", "legendEntry", "layout", "overlay", "spPr", "txPr", "extLst");



    @Override
    protected void parseElement(XmlReader reader) {
        // read marks that skip() has already moved the reader forward, so the loop condition must
        // not call read() again. The loop stops at the end tag named like start.
        boolean read = false;
        String start = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // node type 15 is an end element, 1 is an element
        while ((read && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), start))) {
            read = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.lookup(reader.getName())) {
                    case 0:
                        // A second legendPos met while parsing replaces the first one, whereas
                        // createLegendPos throws instead.
                        this.legendPos = new LegendPosElementData(reader);
                        break;
                    case 1:
                        LegendEntryElementData legendEntry = new LegendEntryElementData(reader);
                        // Each legendEntry tag adds one item to the list made in reset; without
                        // that list this call would fail on a null reference.
                        this.legendEntries.addItem(legendEntry);
                        break;
                    case 2:
                        this.layout = new LayoutElement(reader);
                        break;
                    case 3:
                        this.overlay = new BooleanElementData(reader);
                        break;
                    case 4:
                        this.spPr = new ShapePropertiesData(reader);
                        break;
                    case 5:
                        this.txPr = new TextBody(reader);
                        break;
                    case 6:
                        this.extLst = new ExtensionListElement(reader);
                        break;
                    default:
                        // A tag that maps to none of 0 through 6 is skipped together with its
                        // content, and the skip leaves the reader on the following node.
                        reader.skip();
                        read = true;
                        break;
                }
            }
        }
    }

    /**
     * The legend element itself has no attributes that are kept.
     */
    private void parseAttributes(XmlReader reader) {
        // Nothing to do.
    }

    public LegendElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public LegendElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Creates the empty list that parseElement and createLegendEntry append to and that
        // writeElement and getLegendEntries iterate.
        this.legendEntries = new List<LegendEntryElementData>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate returns a fixed identifier string from getDelegateId next to the work it
        // forwards to this instance.
        this.legendPosFactory = new LegendPosElementData.LegendPosElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLegendPosInternal()";
            }
            @Override
            public LegendPosElementData create() {
                return createLegendPos();
            }
        };
        this.legendPosSetter = new LegendPosElementData.LegendPosElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetLegendPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendPosElementData)";
            }
        };
        this.legendEntryFactory = new LegendEntryElementData.LegendEntryElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLegendEntryInternal()";
            }
            @Override
            public LegendEntryElementData create() {
                return createLegendEntry();
            }
        };
        this.legendEntrySetter = new LegendEntryElementData.LegendEntryElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AppendLegendEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData)";
            }
        };
        this.layoutFactory = new LayoutElement.LayoutFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLayoutInternal()";
            }
            @Override
            public LayoutElement create() {
                return createLayout();
            }
        };
        this.layoutSetter = new LayoutElement.LayoutSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }

            // Stores obj as the layout and skips the single-instance check that createLayout
            // makes.
            @Override
            public void apply(LayoutElement obj) {
                setLayout(obj);
            }

        };
        this.overlayFactory = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddOverlayInternal()";
            }
            @Override
            public BooleanElementData create() {
                return createOverlay();
            }
        };
        this.overlaySetter = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(BooleanElementData obj) {
                // Replaces any overlay already present, even one made through createOverlay.
                setOverlay(obj);
            }
        };
        this.spPrFactory = new ShapePropertiesData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddSpPrInternal()";
            }
            @Override
            public ShapePropertiesData create() {
                return createSpPr();
            }
        };
        this.spPrSetter = new ShapePropertiesData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData obj) {
                setSpPr(obj);
            }
        };
        this.txPrFactory = new TextBody.TextBodyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddTxPrInternal()";
            }
            @Override
            public TextBody create() {
                return createTxPr();
            }
        };
        this.txPrSetter = new TextBody.TextBodySetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody obj) {
                setTxPr(obj);
            }
        };
        this.extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddExtLstInternal()";
            }
            @Override
            public ElementBase2 get() {
                return createExtLst();
            }
        };
        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 obj) {
                setExtLst(obj);
            }
        };
    }

    @Override
    protected void createChildren() {
        // Nothing to do.
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        // Children are written in the order legendPos, entries, layout, overlay, spPr, txPr,
        // extLst, whatever order they were parsed or created in.
        writer.writeStartElement(prefix, elementName, null);
        if (this.legendPos != null) {
            this.legendPos.writeElement("c", writer, "legendPos");
        }

        // The iterator is disposed in finally, and only when it implements IDisposable, so it is
        // released even if writing an entry throws.
        Iterator<LegendEntryElementData> tempVar = this.legendEntries.iterator();
        try {
            while (tempVar.hasNext()) {
                tempVar.next().writeElement("c", writer, "legendEntry");
            }
        } finally {
            if (TypeCasts.instanceOf(tempVar, IDisposable.class))
            {
                ((IDisposable) tempVar).dispose();
            }
        }

        if (this.layout != null) {
            this.layout.writeElement("c", writer, "layout");
        }

        if (this.overlay != null) {
            this.overlay.writeElement("c", writer, "overlay");
        }

        if (this.spPr != null) {
            this.spPr.writeElement("c", writer, "spPr");
        }

        if (this.txPr != null) {
            this.txPr.writeElement("c", writer, "txPr");
        }

        if (this.extLst != null) {
            this.extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Callers get this factory instead of calling createLegendPos, so the one-position rule is
     * enforced for them.
     */
    public final LegendPosElementData.LegendPosElementFactory getLegendPosFactory() {
        return legendPosFactory;
    }

    /**
     * Throws when a position already exists. The first call succeeds, and any later call fails
     * without replacing the stored position.
     */
    private LegendPosElementData createLegendPos() {
        if (this.legendPos != null) {
            throw new Exception("Only one <legendPos> element can be added.");
        }
        this.legendPos = new LegendPosElementData();
        return this.legendPos;
    }

    public final LegendEntryElementData.LegendEntryElementFactory getLegendEntryFactory() {
        return legendEntryFactory;
    }

    /**
     * Has no limit: each call appends a fresh entry and returns that same object for the caller to
     * fill.
     */
    private LegendEntryElementData createLegendEntry() {
        LegendEntryElementData obj = new LegendEntryElementData();
        this.legendEntries.addItem(obj);
        return obj;
    }

    public final LayoutElement.LayoutFactory getLayoutFactory() {
        return layoutFactory;
    }

    private LayoutElement createLayout() {
        if (this.layout != null) {
            throw new Exception("Only one <layout> element can be added.");
        }
        this.layout = new LayoutElement();
        return this.layout;
    }

    /**
     * Replaces the current layout with no check, including one made by createLayout.
     */
    private void setLayout(LayoutElement value) {
        this.layout = value;
    }

    public final BooleanElementData.VaryColorsFactory getOverlayFactory() {
        return overlayFactory;
    }

    /**
     * Follows the same single-instance rule as createLegendPos; the returned object is the stored
     * one, so changes to it appear on write.
     */
    private BooleanElementData createOverlay() {
        if (this.overlay != null) {
            throw new Exception("Only one <overlay> element can be added.");
        }
        this.overlay = new BooleanElementData();
        return this.overlay;
    }

    private void setOverlay(BooleanElementData value) {
        this.overlay = value;
    }

    public final ShapePropertiesData.Factory getSpPrFactory() {
        return spPrFactory;
    }

    /**
     * A second call throws; the first returns the stored shape properties to be filled.
     */
    private ShapePropertiesData createSpPr() {
        if (this.spPr != null) {
            throw new Exception("Only one <spPr> element can be added.");
        }
        this.spPr = new ShapePropertiesData();
        return this.spPr;
    }

    private void setSpPr(ShapePropertiesData value) {
        this.spPr = value;
    }

    /**
     * Among the setter delegates, only the extension-list setter has a public getter here.
     */
    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final TextBody.TextBodyFactory getTxPrFactory() {
        return txPrFactory;
    }

    /**
     * Only one text body is allowed; a second call throws and the existing one stays.
     */
    private TextBody createTxPr() {
        if (this.txPr != null) {
            throw new Exception("Only one <txPr> element can be added.");
        }
        this.txPr = new TextBody();
        return this.txPr;
    }

    private void setTxPr(TextBody value) {
        this.txPr = value;
    }

    /**
     * Allows one extension list. The returned element is the stored field, so edits to it are
     * written out.
     */
    private ElementBase2 createExtLst() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionListElement();
        return this.extLst;
    }

    private void setExtLst(ElementBase2 value) {
        // The cast means only an ExtensionListElement may be passed; any other ElementBase2
        // subtype raises ClassCastException.
        this.extLst = (ExtensionListElement)value;
    }

    public final LegendPosElementData getLegendPos() { return legendPos; }

    /**
     * Returns an array built from the list with toArray, in stored order; an empty list gives a
     * zero-length array.
     */
    public final LegendEntryElementData[] getLegendEntries() { return legendEntries.toArray(new LegendEntryElementData[0]); }

    public final LayoutElement getLayout() { return layout; }

    public final BooleanElementData getOverlay() { return overlay; }

    public final ShapePropertiesData getSpPr() { return spPr; }

    public final TextBody getTxPr() { return txPr; }

    public final ElementBase2 getExtLst() { return extLst; }
}
