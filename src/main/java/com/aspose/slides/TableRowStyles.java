/*
 * Copies one table-style part between the model's TableStyleElements and a PresentationML cell
 * style element. readRowStyle loads the eight border lines, the themeable fill, the border
 * element's extension list and the 3D cell element into the model, and writeRowStyle writes them
 * back out. The extension list travels in the cell formats' fill-format slot and the 3D element in
 * the line-format slot, so both methods must use the same slots.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CellStyleElement2;
import com.aspose.slides.internal.odf.TableCellBorderStyle;

class TableRowStyles
{
    public static void readRowStyle(TableStyleElements trStileE, CellStyleElement2 bodyE,
        PresentationLoadState loadState)
    {
        // A missing element leaves the target untouched; without a border element, only the fill
        // and the 3D part are read.
        if (bodyE == null)
            return;

        if (bodyE.getTcBorder() != null)
        {
            TableCellBorderStyle brdStile = bodyE.getTcBorder();
            LineStyleSerializer.writeLineStyle(trStileE.getLeftBorder(), brdStile.getLeft());
            LineStyleSerializer.writeLineStyle(trStileE.getRightBorder(), brdStile.getRight());
            LineStyleSerializer.writeLineStyle(trStileE.getTopBorder(), brdStile.getTop());
            LineStyleSerializer.writeLineStyle(trStileE.getBottomBorder(), brdStile.getBottom());
            LineStyleSerializer.writeLineStyle(trStileE.getInsideHorizontalBorder(), brdStile.getInsideH());
            LineStyleSerializer.writeLineStyle(trStileE.getInsideVerticalBorder(), brdStile.getInsideV());
            LineStyleSerializer.writeLineStyle(trStileE.getDiagonalDownBorder(), brdStile.getTl2br());
            LineStyleSerializer.writeLineStyle(trStileE.getDiagonalUpBorder(), brdStile.getTr2bl());
            // The border element's extension list is stored here, and writeRowStyle puts it back
            // on the border element it creates.
            trStileE.getCellFormats().setFillFormat(brdStile.getExtLst());
        }

        ThemeableFillSerializer.readThemeableFill(
            trStileE.getFill(),
            bodyE.getThemeableFill(),
            loadState);
        trStileE.getCellFormats().setLineFormat(bodyE.getCell3D());
    }


    public static void writeRowStyle(TableStyleElements trStileE, CellStyleElement2.CellStyleGetDelegate tblStyleBodyE,
        PptxMediaExporter ph)
    {
        // A part without content writes nothing at all.
        if (!trStileE.hasContent())
            return;
        CellStyleElement2 bodyE = tblStyleBodyE.getOwner();
        // A border element is created only when some border line has a non-zero state or an
        // extension list is stored; the fill and the 3D element are written in either case.
        if (trStileE.getLeftBorder().getState() != 0 ||
            trStileE.getRightBorder().getState() != 0 ||
            trStileE.getTopBorder().getState() != 0 ||
            trStileE.getBottomBorder().getState() != 0 ||
            trStileE.getInsideHorizontalBorder().getState() != 0 ||
            trStileE.getInsideVerticalBorder().getState() != 0 ||
            trStileE.getDiagonalDownBorder().getState() != 0 ||
            trStileE.getDiagonalUpBorder().getState() != 0 ||
            trStileE.getCellFormats().getFillFormat() != null)
        {
            TableCellBorderStyle borderStyle = bodyE.getTcBorderGetDelegate().create();
            LineStyleSerializer.readLineStyle(trStileE.getLeftBorder(), borderStyle.getAddLeft());
            LineStyleSerializer.readLineStyle(trStileE.getRightBorder(), borderStyle.getAddRight());
            LineStyleSerializer.readLineStyle(trStileE.getTopBorder(), borderStyle.getAddTop());
            LineStyleSerializer.readLineStyle(trStileE.getBottomBorder(), borderStyle.getAddBottom());
            LineStyleSerializer.readLineStyle(trStileE.getInsideHorizontalBorder(), borderStyle.getAddInsideH());
            LineStyleSerializer.readLineStyle(trStileE.getInsideVerticalBorder(), borderStyle.getAddInsideV());
            LineStyleSerializer.readLineStyle(trStileE.getDiagonalDownBorder(), borderStyle.getAddTl2br());
            LineStyleSerializer.readLineStyle(trStileE.getDiagonalUpBorder(), borderStyle.getAddTr2bl());
            borderStyle.getSetExtLst().set(trStileE.getCellFormats().getFillFormat());
        }

        ThemeableFillSerializer.writeThemeableFill(
            trStileE.getFill(),
            bodyE.getThemeableFillGetDelegate(),
            ph);
        // The 3D element stored on reading is handed back unchanged.
        bodyE.getCell3DSetDelegate().setElement(trStileE.getCellFormats().getLineFormat());
    }
}
