/*
 * Builds an ODF package in memory, a zip holding a manifest and the entries it lists, and opens it
 * with OpenDocumentWriter. Entries whose manifest file-entry has an encryption-data child are
 * encrypted, and the others are not. An empty media type is replaced on the entry. getContentEntry
 * returns the same object as a path lookup of content.xml.
 */
package com.aspose.slides.internal.opc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.text.CancelTokens;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class ManifestReaderTest {

    /**
     * styles.xml has an element body but no encryption-data, so nesting alone does not mark an
     * entry encrypted; the picture has an empty media-type.
     */
    private static final String MANIFEST = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\">\n"
            + " <manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"application/vnd.oasis.opendocument.presentation\"/>\n"
            + " <manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\" manifest:size=\"120\">\n"
            + "  <manifest:encryption-data manifest:checksum-type=\"SHA1/1K\" manifest:checksum=\"AA==\">\n"
            + "   <manifest:algorithm manifest:algorithm-name=\"Blowfish CFB\" manifest:initialisation-vector=\"AA==\"/>\n"
            + "  </manifest:encryption-data>\n"
            + " </manifest:file-entry>\n"
            + " <manifest:file-entry manifest:full-path=\"styles.xml\" manifest:media-type=\"text/xml\" manifest:size=\"80\">\n"
            + " </manifest:file-entry>\n"
            + " <manifest:file-entry manifest:full-path=\"Pictures/a.wmf\" manifest:media-type=\"\"/>\n"
            + "</manifest:manifest>\n";

    /** Opens a zip holding the manifest and the entries it names, as the ODP load does. */
    private static OpenDocumentWriter open() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip, which writes its central directory before the bytes
        // are taken.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            String[][] entries = {{"META-INF/manifest.xml", MANIFEST}, {"content.xml", "<c/>"},
                    {"styles.xml", "<s/>"}, {"Pictures/a.wmf", "w"}};
            for (String[] entry : entries) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // CancelTokens.NONE lets the load run without cancellation.
        return new OpenDocumentWriter(new MemoryStream(bytes.toByteArray()), CancelTokens.NONE);
    }

    private static PackageEntry entry(OpenDocumentWriter odp, String name) {
        // Lookups use a leading slash though the manifest paths have none, and each must match
        // exactly one entry.
        PackageEntry[] found = odp.findEntries(name);
        assertEquals(1, found.length, name);
        return found[0];
    }

    @Test
    void marksOnlyFileEntriesWithEncryptionDataAsEncrypted() throws IOException {
        OpenDocumentWriter odp = open();
        assertTrue(entry(odp, "/content.xml").isEncrypted());
        assertFalse(entry(odp, "/styles.xml").isEncrypted());
        assertFalse(entry(odp, "/Pictures/a.wmf").isEncrypted());
        // The empty media-type is not kept; the entry reports image/x-wmf.
        assertEquals("image/x-wmf", entry(odp, "/Pictures/a.wmf").getMediaType());
        assertSame(entry(odp, "/content.xml"), odp.getContentEntry());
    }
}
