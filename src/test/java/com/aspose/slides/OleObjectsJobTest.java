/*
 * Round-trips OLE object frames and an ActiveX control through PPTX and PPT in memory and checks
 * what reads back: embedded file bytes, frame geometry, link prog ids and link paths, the
 * substitute picture, and the control's name and image size. Most tests build a deck, call reopen
 * to save and load it, and then inspect the shapes of slide 1 by index. The ActiveX test first
 * patches a saved empty PPTX at zip level with withControl, then saves and reopens twice, and
 * finally reads the slide XML back with entryText.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class OleObjectsJobTest {

    /**
     * CRLF-terminated ASCII text, so a change to line endings or encoding during a round trip
     * shows up in assertArrayEquals.
     */
    private static final byte[] DATA = "Hello embedded text file\r\n".getBytes(StandardCharsets.US_ASCII);

    @Test
    void pptxAndPptRoundTripsKeepTheEmbeddedFile() {
        // The same embedded-file checks run for the OOXML and the binary format; each message
        // carries the format number to tell which one failed.
        for (int format : new int[] {SaveFormat.Pptx, SaveFormat.Ppt}) {
            Presentation presentation = new Presentation();
            presentation.getSlides().get_Item(0).getShapes()
                    .addOleObjectFrame(20, 30, 200, 100, new OleEmbeddedDataInfo(DATA, "txt"));

            OleObjectFrame frame = (OleObjectFrame) reopen(presentation, format).get_Item(0);
            assertFalse(frame.isObjectLink(), "format " + format);
            assertArrayEquals(DATA, frame.getEmbeddedFileData(), "format " + format);
            assertEquals(20f, frame.getX(), "format " + format);
            assertEquals(100f, frame.getHeight(), "format " + format);
        }
    }

    @Test
    void pptxRoundTripKeepsALinkedObject() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes()
                .addOleObjectFrame(20, 200, 200, 100, "Excel.Sheet.12", "c:/data/book.xlsx");

        OleObjectFrame frame = (OleObjectFrame) reopen(presentation, SaveFormat.Pptx).get_Item(0);
        assertTrue(frame.isObjectLink());
        assertEquals("Excel.Sheet.12", frame.getObjectProgId());
        // Backslashes are turned into slashes and only the tail is matched, so the path may read
        // back with either separator or a longer leading part.
        assertTrue(frame.getLinkPathLong().replace('\\', '/').endsWith("data/book.xlsx"), frame.getLinkPathLong());
    }

    /** A UNC path, written after "file:///", is read back as it was given. */
    @Test
    void pptxRoundTripKeepsAUncLinkPath() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes()
                .addOleObjectFrame(20, 200, 200, 100, "Word.Document.12", "\\\\fileserver\\share\\q1.docx");

        OleObjectFrame frame = (OleObjectFrame) reopen(presentation, SaveFormat.Pptx).get_Item(0);
        assertEquals("\\\\fileserver\\share\\q1.docx", frame.getLinkPathLong());
    }

    /** Link paths holding '#', '%' or a "\\?\" prefix read back from PPTX as written, OLE and video alike. */
    @Test
    void pptxRoundTripKeepsLinkPathsWithUriDelimiters() {
        String[] paths = {"C:\\data\\report#1.xlsx", "C:\\data\\100% done.xlsx", "\\\\?\\C:\\long\\path\\deep.xlsx"};
        Presentation presentation = new Presentation();
        for (String path : paths)
            presentation.getSlides().get_Item(0).getShapes().addOleObjectFrame(20, 200, 200, 100, "Excel.Sheet.12", path);
        presentation.getSlides().get_Item(0).getShapes().addVideoFrame(20, 20, 100, 80, "\\\\mediasrv\\share\\clips\\clip#2.mp4");

        // Shapes come back in insertion order: indices 0 to 2 are the OLE frames for paths, and
        // index 3 is the video frame.
        IShapeCollection shapes = reopen(presentation, SaveFormat.Pptx);
        for (int i = 0; i < paths.length; i++)
            assertEquals(paths[i], ((OleObjectFrame) shapes.get_Item(i)).getLinkPathLong());
        assertEquals("\\\\mediasrv\\share\\clips\\clip#2.mp4", ((VideoFrame) shapes.get_Item(3)).getLinkPathLong());
    }

    @Test
    void pptRoundTripKeepsALinkedObject() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes()
                .addOleObjectFrame(20, 200, 200, 100, "Excel.Sheet.12", "c:/data/book.xlsx");

        OleObjectFrame frame = (OleObjectFrame) reopen(presentation, SaveFormat.Ppt).get_Item(0);
        assertTrue(frame.isObjectLink());
        // Unlike the PPTX case, the PPT round trip is expected to return the link path exactly as
        // it was given, forward slashes included.
        assertEquals("c:/data/book.xlsx", frame.getLinkPathLong());
    }

    @Test
    void theThumbnailShowsTheSubstitutePicture() throws Exception {
        // A 4 x 2 picture filled with one green, so every point the stretched picture covers reads
        // the same colour.
        java.awt.image.BufferedImage png = new java.awt.image.BufferedImage(4, 2, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++)
            for (int y = 0; y < 2; y++)
                png.setRGB(x, y, 0x00C000);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(png, "png", bytes);
        Presentation presentation = new Presentation();
        OleObjectFrame frame = (OleObjectFrame) presentation.getSlides().get_Item(0).getShapes()
                .addOleObjectFrame(20, 30, 200, 100, new OleEmbeddedDataInfo(DATA, "txt"));
        // The picture is added to the deck's image collection first and then assigned as the
        // frame's substitute picture; Stretch makes it fill the whole frame.
        frame.getSubstitutePictureFormat().getPicture().setImage(presentation.getImages().addImage(bytes.toByteArray()));
        frame.getSubstitutePictureFormat().setPictureFillMode(PictureFillMode.Stretch);

        // the frame is drawn as a picture frame draws its picture
        assertEquals(0xFF00C000, frame.getThumbnail().getRGB(100, 50));
    }

    @Test
    void pptxRoundTripKeepsTheSubstitutePicture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An all-black 4 x 2 PNG; only its bytes matter, because the check compares stored binary
        // data.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Presentation presentation = new Presentation();
        OleObjectFrame frame = (OleObjectFrame) presentation.getSlides().get_Item(0).getShapes()
                .addOleObjectFrame(20, 30, 200, 100, new OleEmbeddedDataInfo(DATA, "txt"));
        frame.getSubstitutePictureFormat().getPicture().setImage(presentation.getImages().addImage(png.toByteArray()));

        // the reader takes the mc:Choice branch, whose picture is the VML shape its spid names
        IPPImage image = ((OleObjectFrame) reopen(presentation, SaveFormat.Pptx).get_Item(0))
                .getSubstitutePictureFormat().getPicture().getImage();
        // The picture must come back byte for byte as the PNG that was added.
        assertArrayEquals(png.toByteArray(), image.getBinaryData());
    }

    @Test
    void anActiveXControlSurvivesTwoPptxRoundTrips() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation().save(out, SaveFormat.Pptx);
        // The first open reads a p:control element written by hand into the XML, not one produced
        // by the library's writer.
        Presentation presentation = new Presentation(new ByteArrayInputStream(withControl(out.toByteArray())));
        assertEquals(1, presentation.getSlides().get_Item(0).getControls().size());

        // the writer wraps the control in mc:AlternateContent; the next open must read it back
        for (int round = 1; round <= 2; round++) {
            // Each round saves and reopens the previous result, so round 2 reads what round 1
            // wrote.
            out = new ByteArrayOutputStream();
            presentation.save(out, SaveFormat.Pptx);
            presentation = new Presentation(new ByteArrayInputStream(out.toByteArray()));
            IControlCollection controls = presentation.getSlides().get_Item(0).getControls();
            assertEquals(1, controls.size(), "round " + round);
            assertEquals("CheckBox1", controls.get_Item(0).getName(), "round " + round);
        }
        // both branches keep the control's image size (imgW in EMU)
        String slide = entryText(out.toByteArray(), "ppt/slides/slide1.xml");
        // Splitting with limit -1 keeps trailing empty pieces, so the count of pieces minus one is
        // the number of matches. For example, "a X b X" split on X gives 3 pieces, which is 2
        // matches. 914400 EMU is one inch.
        assertEquals(2, slide.split("imgW=\"914400\"", -1).length - 1, slide);
    }

    /** Adds one p:control with its ActiveX part (class id and one property) to slide 1. */
    private static byte[] withControl(byte[] pptx) throws Exception {
        // Copies every entry as UTF-8 text. The three parts named below get a string inserted
        // before their closing tag, and all other entries pass through unchanged.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pptx));
                ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The control sits inside p:cSld, points at relationship rIdAx1 added to the
                // slide's rels, and declares a 914400 x 228600 EMU image size that the final
                // assertion looks for.
                if (entry.getName().equals("ppt/slides/slide1.xml"))
                    text = text.replace("</p:cSld>", "<p:controls><p:control name=\"CheckBox1\" r:id=\"rIdAx1\""
                            + " imgW=\"914400\" imgH=\"228600\"/></p:controls></p:cSld>");
                else if (entry.getName().equals("ppt/slides/_rels/slide1.xml.rels"))
                    text = text.replace("</Relationships>", "<Relationship Id=\"rIdAx1\" Target=\"../activeX/activeX1.xml\""
                            + " Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/control\"/></Relationships>");
                else if (entry.getName().equals("[Content_Types].xml"))
                    text = text.replace("</Types>", "<Override PartName=\"/ppt/activeX/activeX1.xml\""
                            + " ContentType=\"application/vnd.ms-office.activeX+xml\"/></Types>");
                // Each entry keeps its name and takes its possibly edited text; ZipOutputStream
                // closes the previous entry when the next one is put.
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            // The ActiveX part is added after all copied entries, at the path that the rels target
            // ../activeX/activeX1.xml resolves to from ppt/slides, with its content type override
            // registered above.
            zip.putNextEntry(new ZipEntry("ppt/activeX/activeX1.xml"));
            zip.write(("<ax:ocx xmlns:ax=\"http://schemas.microsoft.com/office/2006/activeX\""
                    + " ax:classid=\"{8BD21D40-EC42-11CE-9E0D-00AA006002F3}\" ax:persistence=\"persistPropertyBag\">"
                    + "<ax:ocxPr ax:name=\"Caption\" ax:value=\"Check\"/></ax:ocx>").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /**
     * Returns the text of the named entry, or null when the zip holds no entry by that name.
     */
    private static String entryText(byte[] zip, String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null;)
                if (entry.getName().equals(name))
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * Saves to memory in the given format, reopens the result, and returns the shapes of slide 1
     * for the caller to index.
     */
    private static IShapeCollection reopen(Presentation presentation, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, format);
        return new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
    }
}
