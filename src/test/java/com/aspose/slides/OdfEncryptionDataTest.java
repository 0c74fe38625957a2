/*
 * Checks the OdfEncryptionData round trip for one document entry. Content encrypted under a
 * password, with a freshly generated salt and init vector, must decrypt to the same bytes under
 * that password and the same salt and vector. Under another password it must give different bytes.
 * An empty password must be refused with ArgumentException.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class OdfEncryptionDataTest {

    /**
     * Drains a decrypted stream into memory so that its bytes can be compared as an array.
     */
    private static byte[] read(ByteStream stream) {
        MemoryStream copy = new MemoryStream();
        stream.copyTo(copy);
        return copy.toArray();
    }

    @Test
    void anEntryEncryptedWithThePasswordDecryptsWithItOnly() {
        byte[] content = "<office:document-content>slides</office:document-content>".getBytes();
        OdfEncryptionData writer = new OdfEncryptionData("secret");
        byte[] salt = writer.generateSalt();
        byte[] iv = writer.generateInitVector();
        byte[] encrypted = writer.encrypt(new MemoryStream(content), salt, iv);
        // Only the first content.length bytes are compared; Arrays.copyOf pads with zeros if the
        // encrypted output is shorter.
        assertFalse(Arrays.equals(content, Arrays.copyOf(encrypted, content.length)));

        assertArrayEquals(content, read(new OdfEncryptionData("secret").decrypt(encrypted, salt, iv)));

        byte[] wrong;
        try {
            wrong = read(new OdfEncryptionData("other").decrypt(encrypted, salt, iv));
        } catch (RuntimeException e) {
            wrong = null; // a wrong key usually breaks the padding
        }
        // Arrays.equals against null is false, so both a thrown decryption and wrong plain text
        // pass.
        assertFalse(Arrays.equals(content, wrong));
    }

    @Test
    void aPasswordIsRequired() {
        assertThrows(ArgumentException.class, () -> new OdfEncryptionData(""));
    }
}
