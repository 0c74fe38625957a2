/*
 * Round-trips font data through presentations and checks what comes out. The first test embeds a
 * TrueType font with a user fallback rule, saves to PPTX and PPT, reads each back and compares the
 * font's tables with the source file's. The second test embeds a compressed EOT built by the
 * internal header writer and checks the start of the maxp table after a PPTX round trip. The third
 * renders text to PDF with a memory font, a default regular font and a fallback rule, then checks
 * which fonts the PDF names. Each test first assumes the font files are readable and is skipped
 * otherwise.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.jupiter.api.Test;

class FontsJobTest {

    /**
     * Absolute path into a typical Linux font folder; where it is missing, the assumeTrue guards
     * skip the tests instead of failing them.
     */
    private static final Path FONT = Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");

    @Test
    void embeddedFontAndFallbackRuleSurvivePptxAndPpt() throws Exception {
        assumeTrue(Files.isReadable(FONT), "needs a TrueType font on the machine");
        byte[] ttf = Files.readAllBytes(FONT);
        Presentation pres = new Presentation();
        FontsManager fonts = pres.getFontsManager();
        // One-element array used as an out parameter: decodeFontData fills info[0] while returning
        // the EOT bytes, so info[0] is read only after the call.
        FontData[] info = {null};
        byte[] eot = FontsManager.decodeFontData(ttf, info);
        assertEquals("DejaVu Sans", info[0].getFontName());
        fonts.embedFont(ttf, eot, "DejaVu Sans", (byte) 0, null, (byte) 0, 0, false);
        ((FontFallBackRulesCollection) fonts.getUserFallBackRules()).add(new FontFallBackRule(0x400, 0x4FF, "DejaVu Sans"));
        PortionProperties portion = new PortionProperties(pres, 72);
        // 0x430 lies inside the rule's 0x400-0x4FF range, so the rule's single font name is the
        // whole answer; 0x41 lies below the range and yields an empty array.
        assertArrayEquals(new String[] {"DejaVu Sans"}, fonts.getFallbackFontNames(0x430, portion, (byte) 0, new byte[10]));
        assertEquals(0, fonts.getFallbackFontNames(0x41, portion, (byte) 0, new byte[10]).length, "outside the rule's range");

        // The same in-memory presentation is saved once per format, and each output is re-read
        // into a fresh Presentation, so only what that writer persisted is checked.
        for (int format : new int[] {SaveFormat.Pptx, SaveFormat.Ppt}) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, format);
            FontsManager read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getFontsManager();
            EmbeddedFont font = read.getFontData().findFont("DejaVu Sans");
            assertNotNull(font, "format " + format);
            // the EOT writer lays the font out again: the same tables, at their own offsets
            java.util.Map<Integer, byte[]> expected = new com.aspose.slides.internal.dl.FontFile(ttf).getRawTables();
            // get_Item(0) takes the first TrueType entry of the read font; re-parsing both sides
            // with FontFile compares tables by tag and content, not by byte offset.
            java.util.Map<Integer, byte[]> actual = new com.aspose.slides.internal.dl.FontFile(font.getTrueTypeDataMap().get_Item(0)).getRawTables();
            // Key sets are compared first, so a dropped or added table fails with its own message
            // before the loop compares contents.
            assertEquals(expected.keySet(), actual.keySet(), "format " + format);
            for (Integer tag : expected.keySet())
                assertArrayEquals(expected.get(tag), actual.get(tag), "format " + format);
        }
    }

    @Test
    void compressedEmbeddedFontKeepsItsMaxpTable() throws Exception {
        assumeTrue(Files.isReadable(FONT), "needs a TrueType font on the machine");
        byte[] ttf = Files.readAllBytes(FONT);
        // Out parameter for buildFontData; the test never reads it.
        com.aspose.slides.internal.ds.HeaderInfo[] header = {null};
        com.aspose.slides.internal.dm.WritableDataBuffer eot = new com.aspose.slides.internal.ds.HeaderWriter(true)
                .buildFontData(new com.aspose.slides.internal.dl.FontFile(ttf), header);
        // The writer returns a WritableDataBuffer, so its getLength bytes are copied out with
        // copyTo into a plain array for embedFont.
        byte[] mtx = new byte[eot.getLength()];
        eot.copyTo(0, mtx, 0, mtx.length);
        Presentation pres = new Presentation();
        pres.getFontsManager().embedFont(ttf, mtx, "DejaVu Sans", (byte) 0, null, (byte) 0, 0, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        EmbeddedFont font = new Presentation(new ByteArrayInputStream(out.toByteArray())).getFontsManager().getFontData().findFont("DejaVu Sans");
        // getRawTables keys each table by its four-byte tag packed into an int, so the maxp table
        // is looked up by this value.
        int maxp = 0x6D617870;
        // maxSizeOfInstructions (bytes 26-27) is the longest glyph program the unpacked glyphs carry
        assertArrayEquals(java.util.Arrays.copyOf(new com.aspose.slides.internal.dl.FontFile(ttf).getRawTables().get(maxp), 28),
                java.util.Arrays.copyOf(new com.aspose.slides.internal.dl.FontFile(font.getTrueTypeDataMap().get_Item(0)).getRawTables().get(maxp), 28));
    }

    @Test
    void givenFontsDefaultFontAndFallbackRulesAreTheFontsDrawn() throws Exception {
        Path serif = Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSerif.ttf");
        assumeTrue(Files.isReadable(serif) && Files.isReadable(FONT), "needs the DejaVu fonts on the machine");
        // DejaVu Serif under a family name the system lacks (the name records keep their length)
        String font = new String(Files.readAllBytes(serif), "ISO-8859-1").replace("DejaVu Serif", "Qwerty Serif")
                .replace("D\0e\0j\0a\0V\0u\0 \0S\0e\0r\0i\0f", "Q\0w\0e\0r\0t\0y\0 \0S\0e\0r\0i\0f");
        final byte[][] memoryFonts = {font.getBytes("ISO-8859-1")};
        LoadOptions options = new LoadOptions();
        // These sources apply to this load only; getFontFolders returns null, so no folders are
        // added and the renamed font comes from memory alone.
        options.setDocumentLevelFontSources(new IFontSources() {
            public String[] getFontFolders() { return null; }
            public byte[][] getMemoryFonts() { return memoryFonts; }
        });
        options.setDefaultRegularFont("DejaVu Sans Mono");
        // A blank PPTX is saved and reopened so that the load options, with their font source and
        // default font, govern the Presentation under test.
        ByteArrayOutputStream blank = new ByteArrayOutputStream();
        new Presentation().save(blank, SaveFormat.Pptx);
        Presentation pres = new Presentation(new ByteArrayInputStream(blank.toByteArray()), options);
        ((FontFallBackRulesCollection) pres.getFontsManager().getUserFallBackRules()).add(new FontFallBackRule(0x2600, 0x26FF, "DejaVu Sans"));
        // Each row pairs a requested Latin family with its text: one family served by the memory
        // font, one found nowhere, and U+2603, which falls inside the rule's 0x2600-0x26FF range.
        String[][] texts = {{"Qwerty Serif", "Given"}, {"No Such Family", "Default"}, {"Liberation Serif", "\u2603"}};
        for (int i = 0; i < texts.length; i++) {
            // Boxes are placed 100 apart, at y = 20, 120 and 220, so the three do not overlap.
            IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 20, 20 + 100 * i, 600, 80);
            shape.getTextFrame().setText(texts[i][1]);
            // The font is set after setText, on the first portion that setText created.
            shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(new FontData(texts[i][0]));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pdf);
        // ISO-8859-1 keeps each PDF byte as one char, so the regex can scan the binary file.
        String pdf = new String(out.toByteArray(), "ISO-8859-1");
        // Each font must appear as a /BaseFont with a subset prefix and a plus sign. The \b keeps
        // DejaVuSans from matching inside DejaVuSansMono. The rename touched only the spaced
        // family name, so the memory font can still appear as DejaVuSerif.
        for (String drawn : new String[] {"DejaVuSerif", "DejaVuSansMono", "DejaVuSans"})
            assertTrue(java.util.regex.Pattern.compile("/BaseFont /\\w+\\+" + drawn + "\\b").matcher(pdf).find(), drawn + " is drawn");
    }
}
