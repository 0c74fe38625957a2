package com.aspose.slides;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.ole2.AnchorRecord;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeProperty;

/**
 * Handler of a cell of a binary table: a rectangle shape in the table's group. Its anchor gives
 * the cell's place in the table grid; its properties give the cell's fill and text settings.
 */
class CellSpan extends SlideComponentWrapper
{
    CellSpan(ShapeRecordContext context)
    {
        super(context);
    }

    final OleDocumentSummaryProperty getSummary()
    {
        return getDrawingSpec();
    }

    /** The text of the cell, kept with the shape's paragraphs. */
    final ParagraphLayoutContext getParagraphContext()
    {
        return getExtraSlots();
    }

    /** The anchor of the shape in master units (child anchor, else client anchor); empty without one. */
    final IntRectangle getBounds()
    {
        return boundsOf(getDrawingSpec());
    }

    static IntRectangle boundsOf(OleDocumentSummaryProperty shape)
    {
        if (shape == null)
            return new IntRectangle();
        AnchorRecord anchor = AnchorRecord.childAnchorOf(shape);
        if (anchor == null)
            anchor = AnchorRecord.clientAnchorOf(shape);
        if (anchor == null)
            return new IntRectangle();
        return new IntRectangle(anchor.getX(), anchor.getY(), anchor.getWidth(), anchor.getHeight());
    }

    /**
     * Sets the text anchoring (property 0x87: top, middle, bottom and their centred and baseline
     * forms, the centred ones with the anchor centre flag), the text direction (property 0x88)
     * and the margins (0x81 to 0x84: left, top, right, bottom, in EMU) of the cell. A missing
     * property leaves the cell's value as it is.
     */
    final void applyTo(Cell cell)
    {
        PropertyContainer properties = getDrawingSpec() != null ? getDrawingSpec().getShapeProperties() : null;
        if (properties == null)
            return;
        ShapeProperty anchor = properties.getProperties().getProperty(0x87);
        if (anchor != null)
        {
            switch ((int) anchor.getValue())
            {
                case 1:
                case 4:
                    cell.setTextAnchorType((byte) 1);
                    break;
                case 2:
                case 5:
                case 7:
                case 9:
                    cell.setTextAnchorType((byte) 2);
                    break;
                default:
                    cell.setTextAnchorType((byte) 0);
                    break;
            }
            int value = (int) anchor.getValue();
            cell.setAnchorCenter(value == 3 || value == 4 || value == 5 || value == 8 || value == 9);
        }
        ShapeProperty margin = properties.getProperties().getProperty(0x81);
        if (margin != null)
            cell.setMarginLeft((int) margin.getValue() / 12700.0);
        margin = properties.getProperties().getProperty(0x82);
        if (margin != null)
            cell.setMarginTop((int) margin.getValue() / 12700.0);
        margin = properties.getProperties().getProperty(0x83);
        if (margin != null)
            cell.setMarginRight((int) margin.getValue() / 12700.0);
        margin = properties.getProperties().getProperty(0x84);
        if (margin != null)
            cell.setMarginBottom((int) margin.getValue() / 12700.0);
        ShapeProperty flow = properties.getProperties().getProperty(0x88);
        if (flow != null)
        {
            switch ((int) flow.getValue())
            {
                case 1:
                case 3:
                    cell.setTextVerticalType((byte) 1);
                    break;
                case 2:
                    cell.setTextVerticalType((byte) 2);
                    break;
                case 5:
                    cell.setTextVerticalType((byte) 3);
                    break;
                default:
                    cell.setTextVerticalType((byte) 0);
                    break;
            }
        }
    }
}
