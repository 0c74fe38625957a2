/*
 * Builds and writes a PDF's standard-security-handler encryption dictionary and supplies the key
 * that encrypts the rest of the document. The constructor derives everything once, in a fixed
 * order: the owner entry from the owner and user passwords, then the file key from the user
 * password, owner entry, permissions and file identifier, then the user entry from that key. MD5
 * and RC4 come from the JCA providers, and a provider failure surfaces as CryptographicException.
 * write emits the stored values, and getStreamFilter hands the same key to the filter for other
 * objects.
 */
package com.aspose.slides.internal.signing;

import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfObject;
import com.aspose.slides.internal.pdf2.XrefWriter;
import com.aspose.slides.internal.security.PasswordSettings;

/**
 * The /Encrypt dictionary of the standard security handler, revision 3: RC4 with a 128-bit key,
 * its owner (O) and user (U) entries computed from the document's passwords and first file
 * identifier (PDF 1.7, 7.6.3, algorithms 2, 3 and 5).
 */
public class SignatureField extends PdfObject {
    private static final int KEY_LENGTH = 16;

    private final byte[] ownerEntry;
    private final byte[] userEntry;
    private final int permissions;
    private final byte[] fileKey;

    public SignatureField(DocumentContext context, byte[] fileId) {
        super(context);
        PasswordSettings passwords = context.getOptions().getPasswords();
        // Permissions come from the encryption options when present, otherwise from a fixed
        // default.
        permissions = context.getOptions().getEncryption() != null ? context.getOptions().getEncryption().getPermissions() : -4;
        byte[] user = passwords.getPasswordBytes(1, true);
        // A null or empty owner password falls back to the user password bytes.
        byte[] owner = passwords.getOwnerPassword() == null || passwords.getOwnerPassword().length() == 0 ? user
                : passwords.getPasswordBytes(0, true);
        // Order matters here: the file key hashes the owner entry, and the user entry is encrypted
        // with the file key.
        ownerEntry = computeOwnerEntry(owner, user);
        fileKey = computeFileKey(user, ownerEntry, permissions, fileId);
        userEntry = computeUserEntry(fileKey, fileId);
    }

    /**
     * The encryption of every other object of the document, under the file key of this dictionary.
     */
    public final com.aspose.slides.internal.security.StreamFilter getStreamFilter() {
        // Each call builds a new filter over the same file key.
        return new com.aspose.slides.internal.security.StreamFilter(fileKey);
    }

    private static byte[] computeOwnerEntry(byte[] paddedOwner, byte[] paddedUser) {
        byte[] hash = md5(paddedOwner);
        // The key is rehashed 50 times after the first MD5, each time over its 16-byte prefix.
        for (int i = 0; i < 50; i++) {
            hash = md5(java.util.Arrays.copyOf(hash, KEY_LENGTH));
        }
        byte[] key = java.util.Arrays.copyOf(hash, KEY_LENGTH);
        return rc4Rounds(key, paddedUser);
    }

    private static byte[] computeFileKey(byte[] paddedUser, byte[] ownerEntry, int permissions, byte[] fileId) {
        java.security.MessageDigest md = newMd5();
        md.update(paddedUser);
        md.update(ownerEntry);
        // Permissions are fed low-order byte first, so 0x12345678 becomes 78 56 34 12.
        md.update(new byte[] { (byte) permissions, (byte) (permissions >> 8), (byte) (permissions >> 16), (byte) (permissions >> 24) });
        md.update(fileId);
        byte[] hash = md.digest();
        for (int i = 0; i < 50; i++) {
            hash = md5(java.util.Arrays.copyOf(hash, KEY_LENGTH));
        }
        return java.util.Arrays.copyOf(hash, KEY_LENGTH);
    }

    private static byte[] computeUserEntry(byte[] fileKey, byte[] fileId) {
        java.security.MessageDigest md = newMd5();
        // Hashes the padded bytes of an empty password, then the first file identifier.
        md.update(new PasswordSettings("", "").getPasswordBytes(1, true));
        md.update(fileId);
        byte[] encrypted = rc4Rounds(fileKey, md.digest());
        // RC4 returns 16 bytes, and copyOf extends them to 32 with zero bytes.
        return java.util.Arrays.copyOf(encrypted, 32);
    }

    /**
     * RC4 with the key, then 19 more times with each key byte XORed with the round number.
     */
    private static byte[] rc4Rounds(byte[] key, byte[] data) {
        byte[] result = rc4(key, data);
        byte[] roundKey = new byte[key.length];
        // Rounds 1 to 19 follow the first pass, so the data goes through RC4 20 times in all.
        for (int round = 1; round <= 19; round++) {
            for (int j = 0; j < key.length; j++) {
                roundKey[j] = (byte) (key[j] ^ round);
            }
            result = rc4(roundKey, result);
        }
        return result;
    }

    private static byte[] rc4(byte[] key, byte[] data) {
        try {
            // Throws CryptographicException when no provider supplies ARCFOUR.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("ARCFOUR");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "ARCFOUR"));
            return cipher.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new CryptographicException(e.getMessage());
        }
    }

    private static java.security.MessageDigest newMd5() {
        try {
            return java.security.MessageDigest.getInstance("MD5");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new CryptographicException(e.getMessage());
        }
    }

    private static byte[] md5(byte[] data) {
        return newMd5().digest(data);
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder("<");
        for (byte b : data) {
            // Masking with 0xFF keeps negative bytes at two digits, so bytes 0x0A and 0xFF give
            // "<0AFF>".
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.append('>').toString();
    }

    /**
     * Writes the dictionary; its strings are not encrypted.
     */
    @Override
    public void write(XrefWriter writer) {
        // The filter is cleared so that the O and U strings are written as computed, unencrypted.
        writer.setStreamFilter(null);
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Filter", "/Standard");
        writer.writeEntry("/V", 2);
        writer.writeEntry("/R", 3);
        // The key length is given in bits: 16 bytes times 8 is 128.
        writer.writeEntry("/Length", KEY_LENGTH * 8);
        writer.writeEntry("/P", permissions);
        writer.writeEntry("/O", hex(ownerEntry));
        writer.writeEntry("/U", hex(userEntry));
        writer.endDictionary();
        writer.writeObjectFooter();
    }
}
