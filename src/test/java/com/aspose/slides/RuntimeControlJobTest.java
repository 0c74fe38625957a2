/*
 * Checks that callers can steer and observe the library at run time. An interruption token in
 * LoadOptions cancels loading of both PPT and PPTX, and after it is interrupted it also cancels a
 * later save of a deck loaded with it. A XAML export reports progress from 0 to 100 and hands each
 * output path to a saver. A warning callback gets a description when a package lacks its picture
 * part. The second test checks that CurrentThreadSettings.setLocale changes how chart cell text is
 * parsed. withoutMedia rebuilds a package without its media entries.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.markup.WarningInfo;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class RuntimeControlJobTest {

    @Test
    void interruptionProgressAndWarningsReachTheCaller() throws Exception {
        Presentation pres = new Presentation();
        // A second slide gives the XAML export two .xaml files and gives the reloaded deck two
        // slides.
        pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG gives the deck an image part under ppt/media/, which withoutMedia later
        // removes for the warning case.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(5, 10, 10, 40, 40, pres.getImages().addImage(png.toByteArray()));
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        pres.save(pptx, SaveFormat.Pptx);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        pres.save(ppt, SaveFormat.Ppt);

        // an interrupted token stops loading
        InterruptionTokenSource interrupted = new InterruptionTokenSource();
        // The token is interrupted before any load starts, so each constructor below must stop on
        // it.
        interrupted.interrupt();
        LoadOptions options = new LoadOptions();
        options.setInterruptionToken(interrupted.getToken());
        assertThrows(OperationCanceledException.class, () -> new Presentation(new ByteArrayInputStream(ppt.toByteArray()), options));
        // PPTX loading may wrap the cancellation in another runtime exception, so either the
        // exception itself or its cause is accepted.
        RuntimeException pptxFailure = assertThrows(RuntimeException.class, () -> new Presentation(new ByteArrayInputStream(pptx.toByteArray()), options));
        assertTrue(pptxFailure instanceof OperationCanceledException || pptxFailure.getCause() instanceof OperationCanceledException);

        // the token handed in on load also stops a later save
        InterruptionTokenSource token = new InterruptionTokenSource();
        LoadOptions later = new LoadOptions();
        later.setInterruptionToken(token.getToken());
        Presentation loaded = new Presentation(new ByteArrayInputStream(pptx.toByteArray()), later);
        assertEquals(2, loaded.getSlides().size());
        // The interrupt comes only after a successful load, so the save below fails through the
        // token kept from the load options.
        token.interrupt();
        assertThrows(OperationCanceledException.class, () -> loaded.save(new ByteArrayOutputStream(), SaveFormat.Ppt));

        // progress of an export runs from 0 to 100
        List<Double> progress = new ArrayList<>();
        List<String> files = new ArrayList<>();
        XamlOptions xaml = new XamlOptions();
        xaml.setProgressCallback(progress::add);
        // The saver only records each path, so the export writes nothing to disk.
        xaml.setOutputSaver((path, data) -> files.add(path));
        pres.save(xaml);
        // One .xaml file is expected per slide, which is two here.
        assertEquals(2, files.stream().filter(f -> f.endsWith(".xaml")).count(), files.toString());
        assertEquals(0.0, progress.get(0));
        assertEquals(100.0, progress.get(progress.size() - 1));

        // a package whose picture part is missing loads with a warning
        List<String> warnings = new ArrayList<>();
        LoadOptions warned = new LoadOptions();
        warned.setWarningCallback(info -> {
            warnings.add(((WarningInfo) info).getDescription());
            return 0;
        });
        Presentation withoutImage = new Presentation(new ByteArrayInputStream(withoutMedia(pptx.toByteArray())), warned);
        assertTrue(withoutImage.getSlides().get_Item(0).getShapes().get_Item(0) instanceof IPictureFrame, "the frame still loads");
        assertTrue(warnings.contains("Empty image part."), warnings.toString());
    }

    @Test
    void setLocaleChangesTheCultureInWhichChartTextIsReadEvenAfterAnEarlierUse() {
        Locale saved = Locale.getDefault();
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        // This chart is created before the locale changes, so the check below shows that setLocale
        // still takes effect after the culture has already been used.
        shapes.addChart(0, 10, 10, 400, 300); // its workbook takes the culture in use now
        try {
            CurrentThreadSettings.setLocale(Locale.GERMANY);
            assertEquals(Locale.GERMANY, CurrentThreadSettings.getLocale());
            IChartDataWorkbook workbook = shapes.addChart(0, 10, 10, 400, 300).getChartData().getChartDataWorkbook();
            // Under the German culture the comma is the decimal separator, so "2,5" reads as 2.5
            // and B2*2 gives 5.0.
            workbook.getCell(0, "B2").setValue("2,5");
            IChartDataCell doubled = workbook.getCell(0, "B6");
            doubled.setFormula("B2*2");
            doubled.calculate(true);
            assertEquals(5.0, ((Number) doubled.getValue()).doubleValue(), 1e-9);
        } finally {
            CurrentThreadSettings.setLocale(Locale.US);
            Locale.setDefault(saved);
        }
    }

    /**
     * Copies every entry of the zip package except those under ppt/media/, so the picture part
     * named by the slide no longer exists in the copy.
     */
    private static byte[] withoutMedia(byte[] pkg) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pkg)); ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                byte[] data = in.readAllBytes();
                if (entry.getName().startsWith("ppt/media/"))
                    continue;
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(data);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
