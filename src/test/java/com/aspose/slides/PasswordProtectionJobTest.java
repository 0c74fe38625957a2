/*
 * Saves small presentations encrypted as PPTX, PPT and ODP, and as flat ODP, to byte arrays, then
 * reopens them to check password handling. The PPTX test checks the compound-file signature and
 * refusal with no password or a wrong one. It also checks the recovered text, the write
 * protection, and that the output is a plain package after encryption is removed. The PPT tests
 * check opening with the password and the length of the Current User record. The ODP tests check
 * PresentationInfo password checks, reopening, the unencrypted flat form, and that content.xml is
 * stored uncompressed.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

class PasswordProtectionJobTest {

    @Test
    void anEncryptedPptxOpensOnlyWithItsPasswordAndKeepsItsWriteProtection() {
        Presentation presentation = new Presentation();
        // The text "Secret" is read back after reopening, which shows that decryption restored the
        // slide content.
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 200, 100).addTextFrame("Secret");
        // The open password and the write-protection password differ, so the later checks can tell
        // which one each check accepts.
        presentation.getProtectionManager().encrypt("open-pw");
        presentation.getProtectionManager().setWriteProtection("edit-pw");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        byte[] data = out.toByteArray();
        // a compound file holding the encrypted package, not a ZIP
        assertEquals(0xD0, data[0] & 0xFF);
        assertEquals(0xCF, data[1] & 0xFF);

        // Loading with no LoadOptions supplies no password, and it fails the same way a wrong one
        // does.
        assertThrows(InvalidPasswordException.class, () -> new Presentation(new ByteArrayInputStream(data)));
        LoadOptions wrong = new LoadOptions();
        wrong.setPassword("wrong");
        assertThrows(InvalidPasswordException.class, () -> new Presentation(new ByteArrayInputStream(data), wrong));

        LoadOptions right = new LoadOptions();
        right.setPassword("open-pw");
        Presentation reopened = new Presentation(new ByteArrayInputStream(data), right);
        assertTrue(reopened.getProtectionManager().isEncrypted());
        // The password used to open the file is kept, so saving again would encrypt unless
        // removeEncryption is called first.
        assertEquals("open-pw", reopened.getProtectionManager().getEncryptionPassword());
        IAutoShape shape = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("Secret", shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        assertTrue(reopened.getProtectionManager().isWriteProtected());
        assertTrue(reopened.getProtectionManager().checkWriteProtection("edit-pw"));
        // The open password does not satisfy write protection; the two passwords are checked
        // separately.
        assertFalse(reopened.getProtectionManager().checkWriteProtection("open-pw"));

        // saved again without encryption it is a plain package
        reopened.getProtectionManager().removeEncryption();
        out = new ByteArrayOutputStream();
        reopened.save(out, SaveFormat.Pptx);
        // A ZIP package starts with the bytes PK, so 'P' as the first byte means the output is no
        // longer a compound file.
        assertEquals('P', out.toByteArray()[0]);
        // Opening without LoadOptions works here only because the package is now unencrypted.
        assertEquals(1, new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().size());
    }

    @Test
    void anEncryptedPptOpensWithItsPasswordOnly() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 200, 100).addTextFrame("Binary");
        presentation.getProtectionManager().encrypt("ppt-pw");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Ppt);
        byte[] data = out.toByteArray();

        LoadOptions wrong = new LoadOptions();
        wrong.setPassword("wrong");
        assertThrows(InvalidPasswordException.class, () -> new Presentation(new ByteArrayInputStream(data), wrong));
        LoadOptions right = new LoadOptions();
        right.setPassword("ppt-pw");
        Presentation reopened = new Presentation(new ByteArrayInputStream(data), right);
        IAutoShape shape = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("Binary", shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        // The x of 10 checks that shape geometry, not only text, survives the encrypted round
        // trip.
        assertEquals(10f, shape.getX(), 0.01f);
        assertTrue(reopened.getProtectionManager().isEncrypted());
    }

    @Test
    void anEncryptedPptsCurrentUserStreamHoldsItsAtomAlone() {
        Presentation presentation = new Presentation();
        // No shapes are added; the Current User stream is checked on an otherwise default
        // presentation.
        presentation.getProtectionManager().encrypt("ppt-pw");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Ppt);

        // other readers (decryptors) rewrite the stream from the atom and need the sizes to agree
        byte[] stream = ((com.aspose.slides.internal.compoundfile.GrowableByteBuffer) new com.aspose.slides.internal.compoundfile.CompoundDocument(
                new com.aspose.slides.internal.io2.MemoryStream(out.toByteArray())).getRoot().findChild("Current User")).toByteArray();
        // Bytes 4 to 7 are read as a little-endian 32-bit length of the record body after its
        // first 8 bytes; for example, a length of 0x14 requires a 28-byte stream.
        int recordLength = (stream[4] & 0xFF) | (stream[5] & 0xFF) << 8 | (stream[6] & 0xFF) << 16 | (stream[7] & 0xFF) << 24;
        // The stream must hold that one record and nothing after it.
        assertEquals(8 + recordLength, stream.length);
    }

    @Test
    void anEncryptedOdpChecksItsPasswordAndItsFlatFormIsWrittenPlain() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 200, 100).addTextFrame("Open");
        presentation.getProtectionManager().encrypt("odp-pw");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Odp);
        // The info is read from the saved bytes, and checkPassword tests candidates against the
        // stored encryption data without any LoadOptions.
        PresentationInfo info = PresentationFactory.getPresentationInfo(new ByteArrayInputStream(out.toByteArray()));
        assertTrue(info.isEncrypted());
        assertTrue(info.checkPassword("odp-pw"));
        assertFalse(info.checkPassword("wrong"));
        // opened with its password, it keeps the password to be saved encrypted again
        LoadOptions right = new LoadOptions();
        right.setPassword("odp-pw");
        assertTrue(new Presentation(new ByteArrayInputStream(out.toByteArray()), right).getProtectionManager().isEncrypted());

        // flat ODP has no manifest to carry encryption data, so its parts are written plain
        out = new ByteArrayOutputStream();
        // The same encrypted presentation is saved flat, and the reopen below passes no password,
        // which works only because its parts are written plain.
        presentation.save(out, SaveFormat.Fodp);
        IAutoShape shape = (IAutoShape) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("Open", shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
    }

    @Test
    void anEncryptedOdpStoresItsEncryptedPartsUncompressed() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getProtectionManager().encrypt("odp-pw");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Odp);
        // ODF compresses a part before encrypting it, so the encrypted bytes are stored as they are
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            ZipEntry entry = zip.getNextEntry();
            // Entries are skipped until content.xml, the part whose storage method is checked.
            while (!entry.getName().equals("content.xml"))
                entry = zip.getNextEntry();
            assertEquals(ZipEntry.STORED, entry.getMethod());
        }
    }
}
