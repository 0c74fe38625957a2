/*
 * Checks that an OpenDocument package writer builds a zip with the mimetype entry first and
 * stored, while every other entry is deflated in the order it was added. It also checks that
 * entries can be found by folder. The writer keeps entries under paths that start with a slash.
 * copyEntriesTo passes them to a FormatReader, whose writeTo writes the archive into a
 * MemoryStream. The JDK's ZipInputStream then reads the archive back.
 */
package com.aspose.slides.internal.opc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.zlib.FormatReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

class OpenDocumentWriterTest {

    private static final String MIME = "application/vnd.oasis.opendocument.presentation";

    /**
     * Keeps the array order, so comparing the result as a list also checks the order that
     * findEntries returns.
     */
    private static java.util.List<String> names(PackageEntry[] entries) {
        java.util.List<String> names = new ArrayList<>();
        for (PackageEntry entry : entries) {
            names.add(entry.getName());
        }
        return names;
    }

    @Test
    void writesMimetypeFirstAndStoredAndFindsEntriesByFolder() throws IOException {
        // Added as the save does, mimetype not first; sorted by name it would follow META-INF and meta.xml.
        OpenDocumentWriter odp = new OpenDocumentWriter();
        odp.createEntryWithData("/content.xml", "text/xml", "<c/>".getBytes(StandardCharsets.UTF_8));
        odp.createEntryWithData("/META-INF/manifest.xml", "text/xml", "<m/>".getBytes(StandardCharsets.UTF_8));
        odp.createEntryWithData("/meta.xml", "text/xml", "<x/>".getBytes(StandardCharsets.UTF_8));
        odp.createEntryWithData("/Pictures/a.png", "image/png", new byte[] {1, 2});
        odp.createEntryWithData("/Pictures/b.png", "image/png", new byte[] {3});
        odp.createEntryWithData("/mimetype", MIME, MIME.getBytes(StandardCharsets.US_ASCII));

        FormatReader zip = new FormatReader();
        odp.copyEntriesTo(zip);
        MemoryStream out = new MemoryStream();
        zip.writeTo(out);

        java.util.List<String> written = new ArrayList<>();
        // The archive is read with the standard zip reader, so the test does not depend on the
        // library's own reader.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(out.toArray()))) {
            ZipEntry first = in.getNextEntry();
            // The entry added last comes out first, so the writer moves mimetype to the front
            // instead of keeping the order it was added in.
            assertEquals("mimetype", first.getName());
            assertEquals(ZipEntry.STORED, first.getMethod());
            assertArrayEquals(MIME.getBytes(StandardCharsets.US_ASCII), in.readAllBytes());
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                assertEquals(ZipEntry.DEFLATED, e.getMethod(), e.getName());
                written.add(e.getName());
            }
        }
        // Written names drop the leading slash, and the remaining entries keep the order they were
        // added in: content.xml comes before META-INF and meta.xml, so no sorting takes place.
        assertEquals(Arrays.asList("content.xml", "META-INF/manifest.xml", "meta.xml",
                "Pictures/a.png", "Pictures/b.png"), written);

        // Names found by folder keep their leading slash, and a folder with no entries gives an
        // empty array rather than null.
        assertEquals(Arrays.asList("/Pictures/a.png", "/Pictures/b.png"), names(odp.findEntries("/Pictures")));
        assertEquals(0, odp.findEntries("/Thumbnails").length);
    }
}
