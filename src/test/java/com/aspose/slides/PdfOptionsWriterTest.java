/*
 * Checks how the public PDF options map onto the internal writer options returned by
 * getWriterOptions. Compliance level and text compression pass through unchanged. A non-empty
 * password creates encryption settings that share the writer's password object. Permission bits
 * combine the chosen flags with the bits the security handler requires.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.internal.encryption.EncryptionSettings;
import org.junit.jupiter.api.Test;

class PdfOptionsWriterTest {

    /** The /P bits the standard security handler requires set (7, 8 and 13 to 32). */
    private static final int REQUIRED = 0xFFFFF0C0;

    @Test
    void handsComplianceCompressionAndEncryptionToTheWriter() {
        PdfOptions options = new PdfOptions();
        options.setCompliance(2);
        options.setTextCompression(1);
        com.aspose.slides.internal.pdf2.PdfOptions writer = options.getWriterOptions();
        assertEquals(2, writer.getComplianceLevel());
        assertEquals(1, writer.getTextCompression());
        assertNull(writer.getEncryption());
        assertNull(writer.getPasswords());

        options.setCompliance(0);
        options.setPassword("");
        // An empty string counts as no password.
        assertNull(options.getWriterOptions().getEncryption(), "empty password means no encryption");

        options.setPassword("secret");
        options.setAccessPermissions(4 | 16); // print and copy only
        writer = options.getWriterOptions();
        EncryptionSettings encryption = writer.getEncryption();
        assertEquals("secret", writer.getPasswords().getUserPassword());
        // The writer and its encryption settings hold the same password object.
        assertSame(writer.getPasswords(), encryption.getPasswords());
        int p = encryption.getPermissions();
        assertEquals(REQUIRED, p & REQUIRED, "required bits set");
        // 0xF3C covers the user-selectable bits 3 to 6 and 9 to 12; within them only 4 | 16 = 20
        // may be set.
        assertEquals(4 | 16, p & 0xF3C, "only the chosen permissions set");

        options.setAccessPermissions(0xF3C);
        // Allowing every bit of 0xF3C sets all bits but 1 and 2: 0xFFFFF0C0 | 0xF3C = 0xFFFFFFFC,
        // which is -4 as an int.
        assertEquals(-4, options.getWriterOptions().getEncryption().getPermissions());

        assertThrows(IllegalArgumentException.class, () -> options.setCompliance(4));
        assertThrows(IllegalArgumentException.class, () -> options.setCompliance(-1));
        // The rejected calls leave the level at 0, as set earlier.
        assertEquals(0, options.getCompliance());
    }
}
