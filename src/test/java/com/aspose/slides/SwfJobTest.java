/*
 * Saves presentations to SWF and parses the output by hand to check it. The first test reads the
 * 8-byte header and inflates a zlib body when the signature is CWS. It then decodes the bit-packed
 * frame rectangle and the frame count, and walks the tag stream to the End tag, counting ShowFrame
 * tags. The second test searches the decompressed bytes as text for the Dublin Core metadata
 * namespace.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;
import org.junit.jupiter.api.Test;

class SwfJobTest {

    @Test
    void eachSlideBecomesOneFrame() throws Exception {
        Presentation presentation = new Presentation();
        ISlide first = presentation.getSlides().get_Item(0);
        first.getShapes().addAutoShape(5, 50, 50, 300, 100).getTextFrame().setText("Hello SWF");
        presentation.getSlides().addEmptySlide(first.getLayoutSlide());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Swf, new SwfOptions());
        byte[] file = out.toByteArray();

        String signature = new String(file, 0, 3, "ISO-8859-1");
        assertTrue(signature.equals("FWS") || signature.equals("CWS"), signature);
        // The header's little-endian 32-bit length counts the whole uncompressed file, including
        // its own 8 header bytes, so swf gets that size.
        int length = (file[4] & 0xFF) | (file[5] & 0xFF) << 8 | (file[6] & 0xFF) << 16 | (file[7] & 0xFF) << 24;
        byte[] swf = new byte[length];
        // The header is copied first so that offsets in swf match those of an uncompressed file.
        System.arraycopy(file, 0, swf, 0, 8);
        if (signature.equals("CWS")) {
            Inflater inflater = new Inflater();
            inflater.setInput(file, 8, file.length - 8);
            // In a CWS file everything after byte 8 is one zlib stream, which must inflate to
            // exactly the remaining length-8 bytes and end there.
            assertEquals(length - 8, inflater.inflate(swf, 8, length - 8));
            assertTrue(inflater.finished());
        } else {
            System.arraycopy(file, 8, swf, 8, length - 8);
        }

        // Frame rectangle in twips: 720 x 540 pt.
        int bits = (swf[8] & 0xFF) >> 3;
        // The RECT starts at byte 8: its first 5 bits give the width of each of its four fields
        // (Xmin, Xmax, Ymin, Ymax), read here most significant bit first.
        int[] rect = new int[4];
        for (int i = 0; i < 4; i++) {
            for (int b = 0; b < bits; b++) {
                // The bit offset counts from the top bit of byte 8 and skips the 5-bit width
                // field; for example with bits = 15 the field Ymin starts at bit 5 + 2*15 = 35,
                // which is byte 12, bit 3.
                int bit = 5 + i * bits + b;
                rect[i] = rect[i] << 1 | (swf[8 + bit / 8] >> (7 - bit % 8)) & 1;
            }
        }
        // A point is 20 twips, so 720 pt wide gives 14400 and 540 pt high gives 10800.
        assertEquals(14400, rect[1] - rect[0]);
        assertEquals(10800, rect[3] - rect[2]);
        // The RECT is padded to whole bytes: with bits = 15 it takes 5 + 60 = 65 bits, and (65 +
        // 7) / 8 = 9 bytes; a 2-byte frame rate then comes before the little-endian frame count.
        int at = 8 + (5 + 4 * bits + 7) / 8;
        int frameCount = (swf[at + 2] & 0xFF) | (swf[at + 3] & 0xFF) << 8;
        assertEquals(2, frameCount);

        // The tags run to the End tag at the end of the file, with one ShowFrame per frame.
        int showFrames = 0;
        int code = -1;
        // Skips the frame rate and frame count to reach the first tag header.
        at += 4;
        while (at < swf.length) {
            // Each tag header is a little-endian 16-bit value: the upper 10 bits are the tag code
            // and the lower 6 bits the length, where 0x3F means a 32-bit length follows.
            int header = (swf[at] & 0xFF) | (swf[at + 1] & 0xFF) << 8;
            at += 2;
            code = header >> 6;
            int size = header & 0x3F;
            if (size == 0x3F) {
                size = (swf[at] & 0xFF) | (swf[at + 1] & 0xFF) << 8 | (swf[at + 2] & 0xFF) << 16 | (swf[at + 3] & 0xFF) << 24;
                at += 4;
            }
            at += size;
            // Code 1 is ShowFrame; code 0 is End, which stops the walk.
            if (code == 1) {
                showFrames++;
            }
            if (code == 0) {
                break;
            }
        }
        assertEquals(0, code, "End tag");
        // The End tag must close the data exactly at the declared length, with no bytes after it.
        assertEquals(swf.length, at);
        assertEquals(frameCount, showFrames);
    }

    @Test
    void metadataUsesTheDublinCoreNamespace() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation().save(out, SaveFormat.Swf, new SwfOptions());
        byte[] file = out.toByteArray();
        int length = (file[4] & 0xFF) | (file[5] & 0xFF) << 8 | (file[6] & 0xFF) << 16 | (file[7] & 0xFF) << 24;
        byte[] swf = new byte[length];
        // A leading 'C' marks the compressed form; the header bytes of swf stay zero because only
        // the text is searched.
        if (file[0] == 'C') {
            Inflater inflater = new Inflater();
            inflater.setInput(file, 8, file.length - 8);
            inflater.inflate(swf, 8, length - 8);
        } else {
            System.arraycopy(file, 8, swf, 8, length - 8);
        }

        // The dc elements of the Metadata tag are recognised only in this namespace.
        String text = new String(swf, "ISO-8859-1");
        assertTrue(text.contains("<dc:title>"), "metadata is written");
        assertTrue(text.contains("xmlns:dc=\"http://purl.org/dc/elements/1.1/\""));
    }
}
