package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OpenOdpJobTest {

    @TempDir
    Path dir;

    @Test
    void aShapeAndATableWrittenAsOdpAndOtpReopenWithTheirGeometryTextAndFill() {
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        IAutoShape shape = shapes.addAutoShape(5, 50, 60, 200, 100);
        shape.addTextFrame("Hello ODP");
        shape.getFillFormat().setFillType(FillType.Solid);
        shape.getFillFormat().getSolidFillColor().setColor(Color.RED);
        ITable table = shapes.addTable(20, 200, new double[] {100, 120}, new double[] {40, 40});
        table.get_Item(1, 1).getTextFrame().setText("B2");
        table.get_Item(1, 1).getCellFormat().getFillFormat().setFillType(FillType.Solid);
        table.get_Item(1, 1).getCellFormat().getFillFormat().getSolidFillColor().setColor(Color.BLUE);
        String odp = dir.resolve("deck.odp").toString();
        String otp = dir.resolve("deck.otp").toString();
        presentation.save(odp, SaveFormat.Odp);
        presentation.save(otp, SaveFormat.Otp);
        presentation.dispose();

        for (String path : new String[] {odp, otp}) {
            Presentation reopened = new Presentation(path);
            assertEquals(1, reopened.getSlides().size(), path);
            IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
            assertEquals(50f, read.getX(), 0.01f, path);
            assertEquals(60f, read.getY(), 0.01f, path);
            assertEquals(200f, read.getWidth(), 0.01f, path);
            assertEquals(100f, read.getHeight(), 0.01f, path);
            assertEquals("Hello ODP", read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), path);
            assertEquals(FillType.Solid, read.getFillFormat().getFillType(), path);
            assertEquals(Color.RED.getRGB(), read.getFillFormat().getSolidFillColor().getColor().getRGB(), path);
            ICell cell = ((ITable) reopened.getSlides().get_Item(0).getShapes().get_Item(1)).get_Item(1, 1);
            assertEquals("B2", cell.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), path);
            assertEquals(FillType.Solid, cell.getCellFormat().getFillFormat().getFillType(), path);
            assertEquals(Color.BLUE.getRGB(), cell.getCellFormat().getFillFormat().getSolidFillColor().getColor().getRGB(), path);
            reopened.dispose();
        }
    }
}
