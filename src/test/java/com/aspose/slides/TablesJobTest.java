/*
 * Builds tables through the public API and checks merging, explicit and style-derived cell
 * formats, effective values and a drawn thumbnail. It also saves the tables to PPTX, PPT or ODP
 * and reopens them to see what survives. Cells are addressed as get_Item(column, row) throughout.
 * Each test creates its own presentation, so no state is shared between tests.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class TablesJobTest {

    @Test
    void mergesFormatsAndKeepsATableThroughPptx() throws Exception {
        Presentation pres = new Presentation();
        // Three columns 100, 120 and 80 wide and three rows 30, 30 and 40 high.
        ITable table = pres.getSlides().get_Item(0).getShapes()
                .addTable(50, 50, new double[] { 100, 120, 80 }, new double[] { 30, 30, 40 });
        // Each cell's text names its row and column, so the reads at 166-167 show that the
        // column-then-row index order survives the round trip.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++)
                table.get_Item(c, r).getTextFrame().setText("r" + r + "c" + c);
        ICell corner = table.get_Item(0, 0);
        // The corner cell gets a solid red top border 4 wide and a solid green fill; these are
        // compared after the reopen at 174-176.
        corner.getCellFormat().getBorderTop().getFillFormat().setFillType(FillType.Solid);
        corner.getCellFormat().getBorderTop().getFillFormat().getSolidFillColor().setColor(Color.RED);
        corner.getCellFormat().getBorderTop().setWidth(4);
        corner.getCellFormat().getFillFormat().setFillType(FillType.Solid);
        corner.getCellFormat().getFillFormat().getSolidFillColor().setColor(Color.GREEN);

        // Merging from (1,1) to (2,2) makes one 2x2 block anchored at (1,1); the grid stays 3x3
        // and the covered cell (2,2) reports itself as merged.
        ICell merged = table.mergeCells(table.get_Item(1, 1), table.get_Item(2, 2), false);
        assertEquals(3, table.getRows().size(), "merging keeps the rows");
        assertEquals(3, table.getColumns().size(), "merging keeps the columns");
        assertEquals(2, merged.getColSpan());
        assertEquals(2, merged.getRowSpan());
        assertTrue(table.get_Item(2, 2).isMergedCell());

        // a table without style draws no diagonals: a cell's diagonal borders resolve to no fill
        assertEquals(FillType.NoFill, corner.getCellFormat().getBorderDiagonalDown().getEffective().getFillFormat().getFillType());
        // Unlike the diagonals, the left border of cell (2,0) of the same unstyled table resolves
        // to a solid fill.
        assertEquals(FillType.Solid, table.get_Item(2, 0).getCellFormat().getBorderLeft().getEffective().getFillFormat().getFillType());

        // a style preset is written as its tableStyleId (on a second slide: the thumbnail draws the first)
        pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide()).getShapes()
                .addTable(10, 10, new double[] { 50 }, new double[] { 20 }).setStylePreset(5);
        // an unfilled cell of a styled table takes the style's fill (the fill the table is drawn with)
        assertEquals(FillType.Solid, ((CellFormatEffective) ((ITable) pres.getSlides().get_Item(1).getShapes().get_Item(0)).get_Item(0, 0).getCellFormat().getEffective()).getFillData().getFillType());
        // the header text of style preset 1 is drawn in the style's light text colour, not in the header fill's
        Presentation styled = new Presentation();
        // A separate presentation keeps its first slide down to this one header table, so the
        // thumbnail shows nothing else.
        ITable header = styled.getSlides().get_Item(0).getShapes().addTable(0, 0, new double[] { 400 }, new double[] { 60 });
        header.setStylePreset(1);
        header.get_Item(0, 0).getTextFrame().setText("WWWWWWWWWWWW");
        // At scale 1 a pixel is a point, so the scanned area 10..389 by 5..54 lies inside the 400
        // by 60 cell at the origin.
        java.awt.image.BufferedImage image = styled.getSlides().get_Item(0).getThumbnail(1f, 1f);
        boolean white = false;
        // A single pure white pixel is enough; the alpha byte is masked off before comparing.
        for (int x = 10; x < 390; x++)
            for (int y = 5; y < 55; y++)
                white |= (image.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF;
        assertTrue(white, "white header text");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The reopened first slide is scanned for its table shape; if several shapes are tables,
        // the last one is kept.
        pres.save(out, SaveFormat.Pptx);
        ITable read = null;
        for (IShape shape : new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().toArray())
            if (shape instanceof ITable)
                read = (ITable) shape;
        assertNotNull(read, "the graphic frame of the table is read back");
        assertEquals(3, read.getColumns().size());
        assertEquals(3, read.getRows().size());
        // Column 1 was created 120 wide, so its width must come back unchanged.
        assertEquals(120f, read.getColumns().get_Item(1).getWidth());
        assertEquals("r2c0", read.get_Item(0, 2).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        assertEquals("r0c2", read.get_Item(2, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        // The merge anchor keeps its 2x2 span, while (0,2) lies outside the block and stays
        // unmerged.
        ICell readMerged = read.get_Item(1, 1);
        assertEquals(2, readMerged.getColSpan());
        assertEquals(2, readMerged.getRowSpan());
        assertTrue(read.get_Item(2, 2).isMergedCell());
        assertFalse(read.get_Item(0, 2).isMergedCell());
        ICellFormat format = read.get_Item(0, 0).getCellFormat();
        // These are the border and fill values set on the corner cell before saving.
        assertEquals(4.0, format.getBorderTop().getWidth());
        assertEquals(Color.RED, format.getBorderTop().getFillFormat().getSolidFillColor().getColor());
        assertEquals(Color.GREEN, format.getFillFormat().getSolidFillColor().getColor());
    }

    @Test
    void clonedRowKeepsItsTextAndCellFormat() throws Exception {
        Presentation pres = new Presentation();
        ITable table = pres.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 150 }, new double[] { 30 });
        table.get_Item(0, 0).getTextFrame().setText("Hello walrus");
        table.get_Item(0, 0).getCellFormat().getFillFormat().setFillType(FillType.Solid);
        table.get_Item(0, 0).getCellFormat().getFillFormat().getSolidFillColor().setColor(Color.GREEN);
        // addClone appends a copy of row 0, so the copy is row 1 and is read back as get_Item(0,
        // 1).
        table.getRows().addClone(table.getRows().get_Item(0), false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        ICell copy = ((ITable) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0)
                .getShapes().get_Item(0)).get_Item(0, 1);
        assertEquals("Hello walrus", copy.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        assertEquals(Color.GREEN, copy.getCellFormat().getFillFormat().getSolidFillColor().getColor());
    }

    @Test
    void cellAnchoringComesBackFromPpt() throws Exception {
        Presentation pres = new Presentation();
        ITable table = pres.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 150 }, new double[] { 60 });
        table.get_Item(0, 0).getTextFrame().setText("low");
        ((Cell) table.get_Item(0, 0)).setTextAnchorType(TextAnchorType.Bottom);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);
        ITable read = (ITable) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(TextAnchorType.Bottom, ((Cell) read.get_Item(0, 0)).getTextAnchorType());
    }

    @Test
    void styledCellFillIsSavedToOdp() throws Exception {
        // the fill a cell takes from its table style is written, as its borders are
        Presentation pres = new Presentation();
        // Nothing is set on the cell itself, so a solid fill after the reopen can only come from
        // preset 1.
        Table table = (Table) pres.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 150 }, new double[] { 40 });
        table.setStylePreset(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Odp);
        ITable read = (ITable) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(FillType.Solid, read.get_Item(0, 0).getCellFormat().getFillFormat().getFillType());
    }

    @Test
    void mergedCellsComeBackFromOdp() throws Exception {
        Presentation pres = new Presentation();
        ITable table = pres.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 100, 100, 100 }, new double[] { 40, 40 });
        table.mergeCells(table.get_Item(0, 0), table.get_Item(1, 1), false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Odp);
        ITable read = (ITable) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(2, read.get_Item(0, 0).getColSpan());
        assertEquals(2, read.get_Item(0, 0).getRowSpan());
        assertTrue(read.get_Item(1, 1).isMergedCell());
        assertFalse(read.get_Item(2, 1).isMergedCell());
        // a covered cell keeps its empty paragraph, as after a PPTX reopen
        assertEquals(1, read.get_Item(1, 1).getTextFrame().getParagraphs().getCount());
    }

    @Test
    void styledCellFillBordersAndTextAreSavedToPpt() throws Exception {
        // the fill, borders and text colour and bold a cell takes from its table style are written, as the table draws them
        Presentation pres = new Presentation();
        // Two rows, so row 0 is the styled header and row 1's bottom border comes from the style
        // too.
        ITable table = pres.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 150 }, new double[] { 40, 40 });
        table.setStylePreset(1);
        table.get_Item(0, 0).getTextFrame().setText("head");
        // Themed Style 2 colours the table through its background, which PPT has not: the cells take it
        pres.getSlides().get_Item(0).getShapes().addTable(50, 200, new double[] { 150 }, new double[] { 40 }).setStylePreset(12);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);
        IShapeCollection shapes = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
        ITable read = (ITable) shapes.get_Item(0);
        assertEquals(FillType.Solid, ((ITable) shapes.get_Item(1)).get_Item(0, 0).getCellFormat().getFillFormat().getFillType());
        assertEquals(FillType.Solid, read.get_Item(0, 0).getCellFormat().getFillFormat().getFillType());
        assertEquals(FillType.Solid, read.get_Item(0, 1).getCellFormat().getBorderBottom().getFillFormat().getFillType());
        // The header text should come back bold and white, as the style draws it, although neither
        // was set on the portion.
        IPortionFormat head = read.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        assertEquals(NullableBool.True, head.getFontBold());
        assertEquals(Color.WHITE, head.getFillFormat().getSolidFillColor().getColor());
    }

    @Test
    void bandedRowOfThemedStyleIsSavedToPptInItsDrawnColour() throws Exception {
        // Themed Style 2's see-through band is drawn over the table background: the cell is written in the blend
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 150 }, new double[] { 40, 40 }).setStylePreset(11);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);
        ITable read = (ITable) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        // The expected value is the single opaque colour the band blend is written as for row 1.
        assertEquals(new Color(0x587DA1), read.get_Item(0, 1).getCellFormat().getFillFormat().getSolidFillColor().getColor());
    }

    @Test
    void cellsOfThemedStyleAreSavedToOdpInTheirDrawnColours() throws Exception {
        // ODF has no table background either: Themed Style 2 came out as white text and borders on nothing
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 150 }, new double[] { 40, 40 }).setStylePreset(11);
        // Light Style 1 - Accent 1's band is the accent at 20%, and stays see-through
        pres.getSlides().get_Item(0).getShapes().addTable(50, 200, new double[] { 150 }, new double[] { 40, 40 }).setStylePreset(18);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Odp);
        IShapeCollection shapes = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
        ITable read = (ITable) shapes.get_Item(0);
        // Row 0 and row 1 of the preset 11 table each come back in one fixed colour.
        assertEquals(new Color(0x2E5C8A), read.get_Item(0, 0).getCellFormat().getFillFormat().getSolidFillColor().getColor());
        assertEquals(new Color(0x587DA1), read.get_Item(0, 1).getCellFormat().getFillFormat().getSolidFillColor().getColor());
        // getRGB includes the alpha byte: 0x33 is 51, 20% of 255, so the band keeps partial
        // transparency with the same RGB as the header fill above.
        assertEquals(0x332E5C8A, ((ITable) shapes.get_Item(1)).get_Item(0, 1).getCellFormat().getFillFormat().getSolidFillColor().getColor().getRGB());
    }

    @Test
    void effectiveBordersOfStyledCellAreTheStyles() {
        ITable table = new Presentation().getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 150 }, new double[] { 40, 40 });
        table.setStylePreset(11);
        // With preset 11, the effective bottom border of header cell (0,0) is white, while row 1's
        // effective top border has no fill.
        assertEquals(Color.WHITE, table.get_Item(0, 0).getCellFormat().getEffective().getBorderBottom().getFillFormat().getSolidFillColor());
        assertEquals(FillType.NoFill, table.get_Item(0, 1).getCellFormat().getEffective().getBorderTop().getFillFormat().getFillType());
    }

    @Test
    void cellMarginsComeBackFromPpt() throws Exception {
        Presentation pres = new Presentation();
        ITable table = pres.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 150 }, new double[] { 60 });
        table.get_Item(0, 0).getTextFrame().setText("inset");
        table.get_Item(0, 0).setMarginLeft(20);
        table.get_Item(0, 0).setMarginTop(15);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);
        ITable read = (ITable) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        // Margins are doubles, so they are compared with a tolerance of 1e-9.
        assertEquals(20, read.get_Item(0, 0).getMarginLeft(), 1e-9);
        assertEquals(15, read.get_Item(0, 0).getMarginTop(), 1e-9);
    }
}
