/*
 * Probes saved presentations with PresentationFactory's getPresentationInfo, which reads the load
 * format and the encryption, write-protection and VBA flags from a stream. Each case saves a new
 * presentation to bytes with save, which disposes it afterwards, and passes those bytes to probe.
 * Both OOXML and the binary Ppt format are probed for encryption, with password checks that must
 * accept only the password used. Data that is not a presentation must report LoadFormat.Unknown:
 * plain text, HTML, a ZIP without package parts, or a compound file holding only a workbook
 * stream.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class ProbePresentationJobTest {

    @Test
    void reportsFormatEncryptionAndWriteProtectionWithoutLoading() {
        // Each row pairs a save format with the load format the probe must report for it.
        int[][] formats = {
            {SaveFormat.Pptx, LoadFormat.Pptx}, {SaveFormat.Pptm, LoadFormat.Pptm}, {SaveFormat.Ppsx, LoadFormat.Ppsx},
            {SaveFormat.Ppsm, LoadFormat.Ppsm}, {SaveFormat.Potx, LoadFormat.Potx}, {SaveFormat.Potm, LoadFormat.Potm},
        };
        for (int[] f : formats) {
            PresentationInfo info = probe(save(new Presentation(), f[0]));
            assertEquals(f[1], info.getLoadFormat());
            assertFalse(info.isEncrypted());
            assertFalse(info.isWriteProtected());
        }

        Presentation encrypted = new Presentation();
        encrypted.getProtectionManager().encrypt("open");
        PresentationInfo info = probe(save(encrypted, SaveFormat.Pptx));
        assertEquals(LoadFormat.Pptx, info.getLoadFormat());
        assertTrue(info.isEncrypted());
        // checkPassword accepts the opening password and rejects any other.
        assertTrue(info.checkPassword("open"));
        assertFalse(info.checkPassword("other"));

        Presentation protectedDeck = new Presentation();
        protectedDeck.getProtectionManager().setWriteProtection("edit");
        info = probe(save(protectedDeck, SaveFormat.Pptx));
        assertTrue(info.isWriteProtected());
        // The write-protection password is checked the same way, separately from encryption.
        assertTrue(info.checkWriteProtection("edit"));
        assertFalse(info.checkWriteProtection("other"));

        Presentation encryptedPpt = new Presentation();
        encryptedPpt.getProtectionManager().encrypt("binary");
        // The binary format is encrypted with its own password.
        info = probe(save(encryptedPpt, SaveFormat.Ppt));
        assertEquals(LoadFormat.Ppt, info.getLoadFormat());
        assertTrue(info.isEncrypted());
        assertTrue(info.checkPassword("binary"));
        assertFalse(info.checkPassword("other"));
        assertFalse(probe(save(new Presentation(), SaveFormat.Ppt)).isEncrypted());
        assertEquals(LoadFormat.Odp, probe(save(new Presentation(), SaveFormat.Odp)).getLoadFormat());

        // Bytes of plain text match no format.
        assertEquals(LoadFormat.Unknown, probe("not a presentation".getBytes()).getLoadFormat());
    }

    @Test
    void aPptmSavedWithAVbaProjectReportsIt() {
        Presentation presentation = new Presentation();
        // A VBA project set on the presentation and saved as pptm must be reported.
        presentation.setVbaProject(new VbaProject(1252, "Project"));
        assertTrue(probe(save(presentation, SaveFormat.Pptm)).hasVbaProject());
    }

    @Test
    void onlyDataThatOpensAsAPresentationGetsAFormat() throws Exception {
        assertEquals(LoadFormat.Unknown, probe("<!DOCTYPE html><html><body><p>Page</p></body></html>".getBytes()).getLoadFormat());
        String fodp = new String(save(new Presentation(), SaveFormat.Fodp), StandardCharsets.UTF_8);
        // A byte order mark before the flat XML document must not stop it from being recognised.
        assertEquals(LoadFormat.Fodp, probe(("\uFEFF" + fodp).getBytes(StandardCharsets.UTF_8)).getLoadFormat());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // A ZIP holding a single text entry, with no presentation parts.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("notes.txt"));
            out.write("not a package".getBytes());
        }
        assertEquals(LoadFormat.Unknown, probe(zip.toByteArray()).getLoadFormat());
    }

    @Test
    void aCompoundFileThatHoldsNoPresentationHasNoFormat() {
        com.aspose.slides.internal.compoundfile.CompoundDocument workbook = new com.aspose.slides.internal.compoundfile.CompoundDocument();
        // The only stream is named "Workbook" and holds 600 zero bytes, under the root of an
        // otherwise empty compound document.
        com.aspose.slides.internal.compoundfile.GrowableByteBuffer stream = new com.aspose.slides.internal.compoundfile.GrowableByteBuffer("Workbook");
        stream.write(new byte[600]);
        workbook.getRoot().addChild(stream);
        com.aspose.slides.internal.io2.MemoryStream data = new com.aspose.slides.internal.io2.MemoryStream();
        workbook.write(data);

        assertEquals(LoadFormat.Unknown, probe(data.toArray()).getLoadFormat());
    }

    /**
     * The presentation is disposed after saving, so callers must not use it again.
     */
    private static byte[] save(Presentation presentation, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, format);
        presentation.dispose();
        return out.toByteArray();
    }

    private static PresentationInfo probe(byte[] data) {
        // Each call wraps the bytes in a new stream.
        return PresentationFactory.getInstance().getPresentationInfo(new ByteArrayInputStream(data));
    }
}
