package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class ThumbnailJobTest {

    @Test
    void drawsSlideAndShapeInTheFillColour() {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape rect = slide.getShapes().addAutoShape(5, 100, 100, 200, 100); // rectangle
        rect.getFillFormat().setFillType(FillType.Solid);
        rect.getFillFormat().getSolidFillColor().setColor(Color.RED);
        rect.getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        BufferedImage full = slide.getThumbnail(1f, 1f);
        assertEquals(720, full.getWidth());
        assertEquals(540, full.getHeight());
        assertEquals(0xFFFF0000, full.getRGB(200, 150), "inside the shape");
        assertEquals(0xFFFFFFFF, full.getRGB(50, 50), "background");

        BufferedImage half = slide.getThumbnail(0.5f, 0.5f);
        assertEquals(360, half.getWidth());
        assertEquals(270, half.getHeight());
        assertEquals(0xFFFF0000, half.getRGB(100, 75));

        BufferedImage shape = rect.getThumbnail();
        assertEquals(200, shape.getWidth());
        assertEquals(100, shape.getHeight());
        assertEquals(0xFFFF0000, shape.getRGB(100, 50));

        IAutoShape styled = slide.getShapes().addAutoShape(5, 400, 300, 200, 100);
        styled.getFillFormat().setFillType(FillType.NoFill);
        styled.getLineFormat().setWidth(10);
        assertEquals(styled.getShapeStyle().getLineColor().getColor().getRGB(), slide.getThumbnail(1f, 1f).getRGB(400, 350),
                "the theme line in the style's colour");

        // a flipped shape gives its gradient brush a transform; the gradient must not move with the scale
        IAutoShape gradient = slide.getShapes().addAutoShape(5, 400, 100, 200, 100);
        gradient.setFrame(new ShapeFrame(400f, 100f, 200f, 100f, NullableBool.True, NullableBool.False, 0f));
        gradient.getFillFormat().setFillType(FillType.Gradient);
        gradient.getFillFormat().getGradientFormat().setGradientShape((byte) 2); // path (circle)
        gradient.getFillFormat().getGradientFormat().setGradientDirection(0); // from a corner
        GradientStopCollection stops = (GradientStopCollection) gradient.getFillFormat().getGradientFormat().getGradientStops();
        stops.addStop(0f, com.aspose.slides.internal.drawing2.ArgbColor.fromColor(Color.RED));
        stops.addStop(1f, com.aspose.slides.internal.drawing2.ArgbColor.fromColor(Color.BLUE));
        int once = slide.getThumbnail(1f, 1f).getRGB(550, 150);
        int twice = slide.getThumbnail(2f, 2f).getRGB(1100, 300);
        assertNotEquals(0xFFFFFFFF, once, "the gradient is drawn inside the shape");
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals(once >> shift & 0xFF, twice >> shift & 0xFF, 4, "gradient at 1x and 2x");
    }
}
