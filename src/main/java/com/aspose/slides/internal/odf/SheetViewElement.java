/*
 * Holds one sheet view's settings and round-trips them as XML: eleven display flags, a view code,
 * a top-left cell reference, a color index, four zoom scales and a workbook view id, plus an
 * optional pane, lists of selections and pivot selections, and an optional extension list.
 * parseElement first reads the attributes through readAttributes, then walks the children and
 * builds one child object for each recognised element. writeElement turns the state back into XML
 * and writes attributes only where they differ from the defaults that reset assigns, except
 * workbookViewId, which is always written. Of the delegates made in initDelegates, only
 * setExtLstDelegate changes state, by passing its value to setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class SheetViewElement extends ElementBase3 {
    /**
     * Display flags: reset gives each one a default, and writeElement emits a flag only when it
     * differs from that default, so the defaults in the two methods must stay in step.
     */
    private boolean windowProtection;
    private boolean showFormulas;
    private boolean showGridLines;
    private boolean showRowColHeaders;
    private boolean showZeros;
    private boolean rightToLeft;
    private boolean tabSelected;
    private boolean showRuler;
    private boolean showOutlineSymbols;
    private boolean defaultGridColor;
    private boolean showWhiteSpace;
    /**
     * Numeric view code from SheetViewTypes; when it equals defaultView the attribute is left out
     * on write.
     */
    private int view;
    /**
     * Cell reference text kept as read; null means none, and then no attribute is written.
     */
    private String topLeftCell;
    /**
     * Unsigned 32-bit values held in a long: readAttributes masks each parsed value to its low 32
     * bits, so they stay in the range 0 to 4294967295.
     */
    private long colorId;
    private long zoomScale;
    private long zoomScaleNormal;
    private long zoomScaleSheetLayoutView;
    private long zoomScalePageLayoutView;
    private long workbookViewId;
    /**
     * Single optional child; during parsing a later pane element replaces an earlier one, and
     * extLst behaves the same way.
     */
    private PaneElement pane;
    /**
     * Kept in document order and written back in that order; reset creates both lists, so they
     * must exist before parseElement adds to them.
     */
    private List<SheetSelection> selections;

    private List<PivotArea> pivotSelections;

    private ExtensionList extLst;

    /**
     * Set up by initDelegates; each one reports a fixed id string, and only setExtLstDelegate also
     * acts on a value.
     */
    private PaneElement.PaneCallback addPaneDelegate;
    private PaneElement.PaneHandler setPaneDelegate;
    private SheetSelection.SqrefDelegate addSelectionDelegate;
    private SheetSelection.ActiveCellDelegate appendSelectionDelegate;
    private PivotArea.PivotAreaHolder addPivotSelectionDelegate;
    private PivotArea.PivotAreaCallback appendPivotSelectionDelegate;
    private ExtensionList.ItemAdder addExtLstDelegate;
    private ExtensionList.ItemAppender setExtLstDelegate;

    /**
     * Code of the normal view: reset uses it as the starting view, and writeElement compares
     * against it to decide whether to emit the view attribute.
     */
    public static final int defaultView = SheetViewTypes.fromXmlValue("normal");

    /**
     * Indices 0 to 3 name child elements and 4 to 22 name attributes; the case numbers in
     * parseElement and readAttributes depend on this order, so inserting or reordering entries
     * shifts every case.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
        "pane"
        ,"selection"
        ,"pivotSelection"
        ,"extLst"
        ,"windowProtection"
        ,"showFormulas"
        ,"showGridLines"
        ,"showRowColHeaders"
        ,"showZeros"
        ,"rightToLeft"
        ,"tabSelected"
        ,"showRuler"
        ,"showOutlineSymbols"
        ,"defaultGridColor"
        ,"showWhiteSpace"
        ,"view"
        ,"topLeftCell"
        ,"colorId"
        ,"zoomScale"
        ,"zoomScaleNormal"
        ,"zoomScaleSheetLayoutView"
        ,"zoomScalePageLayoutView"
        ,"workbookViewId"
    );

    @Override protected void parseElement(XmlReader reader)
    {
        // Saved before the attributes are read, so the loop can recognise this element's own end
        // tag by its local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would run into the
        // next sibling.
        if (reader.isEmptyElement())
            return;
        boolean break_found = false;
        // after skip() the reader already stands on the next node
        while ((break_found && !reader.isEof()) || reader.read()) {
            break_found = false;
        // node type 15 is an end element, 1 is an element
        if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            break;
        if (reader.getNodeType() != XmlReader.ELEMENT)
         continue;
            // Any name other than the four child names reaches default, including the attribute
            // names at indices 4 to 22, and its whole subtree is skipped.
            switch (elementNames.indexOf(reader.getLocalName()))
            {
            case 0:
            {
                // A second pane replaces the first; the PaneElement constructor reads from the
                // reader's current position.
                pane = new PaneElement(reader);
                break;
            }
            case 1:
            {
                SheetSelection selection = new SheetSelection(reader);
                // Each selection is appended, so repeated selection elements accumulate in
                // document order.
                selections.addItem(selection);
                break;
            }
            case 2:
            {
                // Pivot selections accumulate in document order, just as selections do.
                PivotArea pivotSelection = new PivotArea(reader);
                pivotSelections.addItem(pivotSelection);
                break;
            }
            case 3:
            {
                extLst = new ExtensionList(reader);
                break;
            }
            default:
            {
                // Setting break_found makes the loop test inspect the node skip() landed on,
                // instead of calling read() and passing over it.
                reader.skip();
                break_found = true;
                break;
            }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Visits every attribute of the current element; attributes with the xmlns prefix are
        // namespace declarations and are passed over.
        while (reader.moveToNextAttribute()) {
        if ("xmlns".equals(reader.getPrefix())) continue;
            boolean implicit_break = true;
            // The first lookup uses the attribute's full name as the reader reports it;
            // implicit_break stays true when that name matched.
            switch (elementNames.indexOf(reader.getName()))
            {
            case 4:
            {
                // XmlValueConverter.parseBoolean turns the attribute text into the flag, and every
                // other flag case works the same way.
                windowProtection = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 5:
            {
                showFormulas = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 6:
            {
                showGridLines = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 7:
            {
                showRowColHeaders = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 8:
            {
                showZeros = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 9:
            {
                rightToLeft = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 10:
            {
                tabSelected = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 11:
            {
                showRuler = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 12:
            {
                showOutlineSymbols = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 13:
            {
                defaultGridColor = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 14:
            {
                showWhiteSpace = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 15:
            {
                // SheetViewTypes turns the text into a view code, the reverse of the toXmlValue
                // call used on write.
                view = SheetViewTypes.fromXmlValue(reader.getValue());
                break;
            }
            case 16:
            {
                topLeftCell = reader.getValue();
                break;
            }
            case 17:
            {
                // Masking keeps the low 32 bits, so a parsed -1 becomes 4294967295; every other
                // numeric case masks its value the same way.
                colorId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 18:
            {
                zoomScale = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 19:
            {
                zoomScaleNormal = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 20:
            {
                zoomScaleSheetLayoutView = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 21:
            {
                zoomScalePageLayoutView = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 22:
            {
                workbookViewId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            default:
            {
                    // No entry matched the full name, so the second lookup below is tried.
                    implicit_break = false;
                break;
            }
            }
            if (!implicit_break)
            switch (elementNames.indexOf(qualifiedName(reader)))
            {
            case 4:
            {
                windowProtection = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 5:
            {
                showFormulas = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 6:
            {
                showGridLines = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 7:
            {
                showRowColHeaders = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 8:
            {
                showZeros = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 9:
            {
                rightToLeft = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 10:
            {
                tabSelected = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 11:
            {
                showRuler = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 12:
            {
                showOutlineSymbols = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 13:
            {
                defaultGridColor = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 14:
            {
                showWhiteSpace = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
            case 15:
            {
                view = SheetViewTypes.fromXmlValue(reader.getValue());
                break;
            }
            case 16:
            {
                topLeftCell = reader.getValue();
                break;
            }
            case 17:
            {
                colorId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 18:
            {
                zoomScale = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 19:
            {
                zoomScaleNormal = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 20:
            {
                zoomScaleSheetLayoutView = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 21:
            {
                zoomScalePageLayoutView = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            case 22:
            {
                workbookViewId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                break;
            }
            }
        }
        // Moves the reader from the last attribute back to the element node, so that
        // isEmptyElement and read in parseElement act on the element itself.
        reader.moveToElement();
    }

    public SheetViewElement(XmlReader reader) {
        // Builds from the element the reader stands on, through the base class parseFrom.
        parseFrom(reader);
    }

    public SheetViewElement() {
        // Builds a view through the base class initDefaults instead of reading XML.
        initDefaults();
    }

    /**
     * These defaults mirror the conditions in writeElement: for example, showGridLines starts true
     * and is written only once it becomes false, colorId starts at 64 and zoomScale at 100.
     * topLeftCell, workbookViewId, pane and extLst are not set here.
     */
    @Override protected void reset()
    {
        windowProtection = false;
        showFormulas = false;
        showGridLines = true;
        showRowColHeaders = true;
        showZeros = true;
        rightToLeft = false;
        tabSelected = false;
        showRuler = true;
        showOutlineSymbols = true;
        defaultGridColor = true;
        showWhiteSpace = true;
        view = defaultView;
        colorId = 64;
        zoomScale = 100;
        zoomScaleNormal = 0;
        zoomScaleSheetLayoutView = 0;
        zoomScalePageLayoutView = 0;
        // Fresh lists, so selections and pivot selections start out empty.
        selections = new List<SheetSelection>();
        pivotSelections = new List<PivotArea>();
    }

    @Override protected void initDelegates()
    {
        // This delegate and the next five override only getDelegateId.
        addPaneDelegate = new PaneElement.PaneCallback()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddPaneInternal()";
            }


        };
        setPaneDelegate = new PaneElement.PaneHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.SetPaneInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PaneElementData)";
            }


        };
        addSelectionDelegate = new SheetSelection.SqrefDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddSelectionInternal()";
            }


        };
        appendSelectionDelegate = new SheetSelection.ActiveCellDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AppendSelectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SelectionElementData)";
            }


        };
        addPivotSelectionDelegate = new PivotArea.PivotAreaHolder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddPivotSelectionInternal()";
            }


        };
        appendPivotSelectionDelegate = new PivotArea.PivotAreaCallback()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AppendPivotSelectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotSelectionElementData)";
            }


        };
        addExtLstDelegate = new ExtensionList.ItemAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddExtLstInternal()";
            }


        };
        // The only delegate here that overrides apply; it routes the value to setExtLst.
        setExtLstDelegate = new ExtensionList.ItemAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }


            @Override
            public void apply(ExtensionList value)
            {
                SheetViewElement.this.setExtLst(value);
            }

        };
    }

    /**
     * Nothing is created here; pane and the lists are filled by parsing, and extLst by parsing or
     * setExtLst.
     */
    @Override protected void createChildren()
    {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // The start tag takes the caller's prefix, while every child below is written with the
        // fixed prefix ssml.
        writer.writeStartElement(prefix, name, null);
        if (windowProtection) {
            // Inside this branch the flag is always true, so the value written is always 1; in the
            // same way, the flags that default to true only ever write 0.
            writer.writeUriAttribute("windowProtection", windowProtection ? "1" : "0");
        }
        if (showFormulas) {
            writer.writeUriAttribute("showFormulas", showFormulas ? "1" : "0");
        }
        if (!showGridLines) {
            writer.writeUriAttribute("showGridLines", showGridLines ? "1" : "0");
        }
        if (!showRowColHeaders) {
            writer.writeUriAttribute("showRowColHeaders", showRowColHeaders ? "1" : "0");
        }
        if (!showZeros) {
            writer.writeUriAttribute("showZeros", showZeros ? "1" : "0");
        }
        if (rightToLeft) {
            writer.writeUriAttribute("rightToLeft", rightToLeft ? "1" : "0");
        }
        if (tabSelected) {
            writer.writeUriAttribute("tabSelected", tabSelected ? "1" : "0");
        }
        if (!showRuler) {
            writer.writeUriAttribute("showRuler", showRuler ? "1" : "0");
        }
        if (!showOutlineSymbols) {
            writer.writeUriAttribute("showOutlineSymbols", showOutlineSymbols ? "1" : "0");
        }
        if (!defaultGridColor) {
            writer.writeUriAttribute("defaultGridColor", defaultGridColor ? "1" : "0");
        }
        if (!showWhiteSpace) {
            writer.writeUriAttribute("showWhiteSpace", showWhiteSpace ? "1" : "0");
        }
        // Written only for views other than normal.
        if (view != defaultView) {
            writer.writeUriAttribute("view", SheetViewTypes.toXmlValue(view));
        }
        if (topLeftCell != null) {
            writer.writeUriAttribute("topLeftCell", topLeftCell);
        }
        // Compared on the low 32 bits against the reset defaults: 64 for colorId, 100 for
        // zoomScale and 0 for the three other zoom scales, which are left out when they match.
        if ((colorId & 0xffffffffL) != 64L) {
            writer.writeUriAttribute("colorId", XmlValueConverter.uintToString(colorId));
        }
        if ((zoomScale & 0xffffffffL) != 100L) {
            writer.writeUriAttribute("zoomScale", XmlValueConverter.uintToString(zoomScale));
        }
        if ((zoomScaleNormal & 0xffffffffL) != 0L) {
            writer.writeUriAttribute("zoomScaleNormal", XmlValueConverter.uintToString(zoomScaleNormal));
        }
        if ((zoomScaleSheetLayoutView & 0xffffffffL) != 0L) {
            writer.writeUriAttribute("zoomScaleSheetLayoutView", XmlValueConverter.uintToString(zoomScaleSheetLayoutView));
        }
        if ((zoomScalePageLayoutView & 0xffffffffL) != 0L) {
            writer.writeUriAttribute("zoomScalePageLayoutView", XmlValueConverter.uintToString(zoomScalePageLayoutView));
        }
        // Always written, even when it is 0, unlike the attributes above.
        writer.writeUriAttribute("workbookViewId", XmlValueConverter.uintToString(workbookViewId));
        // Children follow the attributes in a fixed order: pane, selections, pivot selections,
        // extension list.
        if (pane != null) {
            pane.writeElement("ssml", writer, "pane");
        }
        {
            // Each selection writes itself as a selection element, in list order.
            Iterator<SheetSelection> enumerator = selections.iterator();
            try {
                while (enumerator.hasNext()) {
                    enumerator.next().writeElement("ssml", writer, "selection");
                }
            }
            finally {
                // Runs in finally, so the iterator is disposed even when writing a selection
                // throws.
                if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
                    ((IDisposable) enumerator).dispose();
            }
        }
        {
            // The same pattern for pivot selections, which are written after all selections.
            Iterator<PivotArea> enumerator = pivotSelections.iterator();
            try {
                while (enumerator.hasNext()) {
                    enumerator.next().writeElement("ssml", writer, "pivotSelection");
                }
            }
            finally {
                if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
                    ((IDisposable) enumerator).dispose();
            }
        }
        // The extension list is written last, just before the end tag.
        if (extLst != null) {
            extLst.writeElement("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * The only place outside parsing that assigns extLst; it is reached through setExtLstDelegate.
     */
    private void setExtLst(ExtensionList value)
    {

            extLst = value;

    }



    /**
     * These delegate types declare no members of their own beyond what Delegate provides.
     */
    public static abstract class SheetViewDelegateSetter extends Delegate {
    }

    public static abstract class SheetViewDelegateFactory extends Delegate {
    }

}
