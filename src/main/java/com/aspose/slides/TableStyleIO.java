/*
 * Moves table style definitions between TableStyle3 element data and a StyleContainer.
 * writeCellStyle fills the container from a parsed style, and readCellStyleBody fills a new
 * TableStyle3 from the container. Both use the same fixed pairing: each table part (whole table,
 * horizontal and vertical bands, first and last row and column, four corner cells) maps to one
 * element list and one text-style reference of the container. Because of this, a style loaded by
 * one method and saved by the other keeps each part in its slot.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TablePartStyleElementData;
import com.aspose.slides.internal.odf.TableStyle3;

class TableStyleIO 
{
    public static void writeCellStyle(StyleContainer cellStyle, TableStyle3 tblStyle, PresentationLoadState loadState)
    {
        // A null style leaves the container unchanged, extension list included.
        if (tblStyle == null)
            return;

        // The table background always goes into the container's style set, before any of the
        // parts.
        FillStyleIO.readFillStyle(
                cellStyle.getStyleSet(),
                tblStyle.getTableBackground(),
                loadState);

        // Each part is optional; an absent part is skipped and its container slots keep what they
        // held. A present part gives its row style to an element list and its text style to a
        // reference; here the whole-table part goes to the fill elements and the fill reference.
        if (tblStyle.getWholeTbl() != null)
        {
            TableRowStyles.readRowStyle(
                    cellStyle.getFillElements(),
                    tblStyle.getWholeTbl().getStyle(), loadState);

            TextStyleIO.readTextStyle(cellStyle.getFillRef(), tblStyle.getWholeTbl().getTxStyle());
        }

        // Each pairing below is mirrored one for one in readCellStyleBody; changing one side alone
        // would move that part to another slot on the next save.
        if (tblStyle.getBand1H() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getLineElements(), tblStyle.getBand1H().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getLineRef(), tblStyle.getBand1H().getTxStyle());
        }

        if (tblStyle.getBand2H() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getTextElements(), tblStyle.getBand2H().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getEffectRef(), tblStyle.getBand2H().getTxStyle());
        }

        if (tblStyle.getBand1V() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getEffectElements(), tblStyle.getBand1V().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getFontRef(), tblStyle.getBand1V().getTxStyle());
        }

        if (tblStyle.getBand2V() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getShapeElements(), tblStyle.getBand2V().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getColorRef(), tblStyle.getBand2V().getTxStyle());
        }

        if (tblStyle.getLastCol() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getGeometryElements(), tblStyle.getLastCol().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getStyleRef(), tblStyle.getLastCol().getTxStyle());
        }

        if (tblStyle.getFirstCol() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getParagraphElements(), tblStyle.getFirstCol().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getTextRef(), tblStyle.getFirstCol().getTxStyle());
        }

        if (tblStyle.getLastRow() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getRunElements(), tblStyle.getLastRow().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getBodyRef(), tblStyle.getLastRow().getTxStyle());
        }

        if (tblStyle.getSeCell() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getTableElements(), tblStyle.getSeCell().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getShapeRef(), tblStyle.getSeCell().getTxStyle());
        }

        if (tblStyle.getSwCell() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getImageElements(), tblStyle.getSwCell().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getBackgroundRef(), tblStyle.getSwCell().getTxStyle());
        }

        if (tblStyle.getFirstRow() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getGroupElements(), tblStyle.getFirstRow().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getOutlineRef(), tblStyle.getFirstRow().getTxStyle());
        }

        if (tblStyle.getNeCell() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getConnectorElements(), tblStyle.getNeCell().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getLineStyleRef(), tblStyle.getNeCell().getTxStyle());
        }

        if (tblStyle.getNwCell() != null)
        {
            TableRowStyles.readRowStyle(cellStyle.getPlaceholderElements(), tblStyle.getNwCell().getStyle(), loadState);
            TextStyleIO.readTextStyle(cellStyle.getDimensionRef(), tblStyle.getNwCell().getTxStyle());
        }

        // The extension list is set even when it is null, replacing any earlier value.
        cellStyle.getProperties().setExtLst(tblStyle.getExtLst());
    }

    public static void readCellStyleRef(StyleContainer cellStyle, TableStyle3.ElementAdder tblStyleAdder, PptxMediaExporter exporter)
    {
        // A fresh TableStyle3 from the adder is filled, so each call adds one style to the list
        // behind the adder.
        readCellStyleBody(cellStyle, tblStyleAdder.create(), exporter);
    }

    public static void readCellStyleBody(StyleContainer cellStyle, TableStyle3 tblStyle, PptxMediaExporter exporter)
    {
        // The value from getAttributes is copied in as the style id, and getStyleId's value
        // becomes the style name. This matches how getOrAddStyle receives the id and name when
        // loading.
        tblStyle.setStyleId(cellStyle.getProperties().getAttributes().copy());
        tblStyle.setStyleName(cellStyle.getProperties().getStyleId());

        // The background is always written, unlike the parts below, which readBorderLine writes
        // only when they hold content.
        FillStyleIO.writeFillStyle(cellStyle.getStyleSet(), tblStyle.getTableBackgroundAdder(), exporter);
        readBorderLine(cellStyle.getFillRef(), cellStyle.getFillElements(), tblStyle.getWholeTblAdder(), exporter);
      
        // These argument pairs mirror those in writeCellStyle one for one.
        readBorderLine(cellStyle.getLineRef(), cellStyle.getLineElements(), tblStyle.getBand1HAdder(), exporter);
        readBorderLine(cellStyle.getEffectRef(), cellStyle.getTextElements(), tblStyle.getBand2HAdder(), exporter);
        readBorderLine(cellStyle.getFontRef(), cellStyle.getEffectElements(), tblStyle.getBand1VAdder(), exporter);
        readBorderLine(cellStyle.getColorRef(), cellStyle.getShapeElements(), tblStyle.getBand2VAdder(), exporter);

        readBorderLine(cellStyle.getStyleRef(), cellStyle.getGeometryElements(), tblStyle.getLastColAdder(), exporter);
        readBorderLine(cellStyle.getTextRef(), cellStyle.getParagraphElements(), tblStyle.getFirstColAdder(), exporter);
        readBorderLine(cellStyle.getBodyRef(), cellStyle.getRunElements(), tblStyle.getLastRowAdder(), exporter);
        readBorderLine(cellStyle.getShapeRef(), cellStyle.getTableElements(), tblStyle.getSeCellAdder(), exporter);
        readBorderLine(cellStyle.getBackgroundRef(), cellStyle.getImageElements(), tblStyle.getSwCellAdder(), exporter);

        readBorderLine(cellStyle.getOutlineRef(), cellStyle.getGroupElements(), tblStyle.getFirstRowAdder(), exporter);
        readBorderLine(cellStyle.getLineStyleRef(), cellStyle.getConnectorElements(), tblStyle.getNeCellAdder(), exporter);
        readBorderLine(cellStyle.getDimensionRef(), cellStyle.getPlaceholderElements(), tblStyle.getNwCellAdder(), exporter);

        // The extension list is passed through as it is, including null.
        tblStyle.getExtLstSetter().set(cellStyle.getProperties().getExtLst());
    }

    /**
     * Creates a part only when there is content, so an empty part adds no element. A part with a
     * text style but no row style elements is still created, and both writers run for it.
     */
    private static void readBorderLine(TableStyleTextStyle textStyleRef, TableStyleElements styleElements, TablePartStyleElementData.TablePartStyleFactory partStyleAdder, PptxMediaExporter exporter)
    {
        if (textStyleRef.isPresent() || styleElements.hasElements())
        {
            final TablePartStyleElementData partStyle = partStyleAdder.create();

            TableRowStyles.writeRowStyle(styleElements, partStyle.getStyleFactory(), exporter);
            TextStyleIO.writeTextStyle(textStyleRef, partStyle.getTxStyleFactory());
        }
    }
}
