package com.aspose.slides.internal.security;

/**
 * The user password (needed to open the document) and the owner password (needed to change its
 * permissions) of an encrypted PDF.
 */
public class PasswordSettings {
    /**
     * The 32-byte padding string of the PDF standard security handler.
     */
    private static final byte[] PADDING = {
            0x28, (byte) 0xBF, 0x4E, 0x5E, 0x4E, 0x75, (byte) 0x8A, 0x41, 0x64, 0x00, 0x4E, 0x56, (byte) 0xFF, (byte) 0xFA, 0x01, 0x08,
            0x2E, 0x2E, 0x00, (byte) 0xB6, (byte) 0xD0, 0x68, 0x3E, (byte) 0x80, 0x2F, 0x0C, (byte) 0xA9, (byte) 0xFE, 0x64, 0x53, 0x69, 0x7A };

    private final String userPassword;
    private final String ownerPassword;

    public PasswordSettings(String userPassword, String ownerPassword) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
    }

    public final String getUserPassword() {
        return userPassword;
    }

    public final String getOwnerPassword() {
        return ownerPassword;
    }

    /**
     * The owner (index 0) or user (index 1) password as single bytes; with pad true cut or
     * padded to the 32 bytes the security handler hashes.
     */
    public final byte[] getPasswordBytes(int index, boolean pad) {
        String password = index == 0 ? ownerPassword : userPassword;
        if (password == null) {
            password = "";
        }
        byte[] bytes = new byte[password.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) password.charAt(i);
        }
        if (!pad) {
            return bytes;
        }
        byte[] padded = new byte[32];
        int n = Math.min(32, bytes.length);
        System.arraycopy(bytes, 0, padded, 0, n);
        System.arraycopy(PADDING, 0, padded, n, 32 - n);
        return padded;
    }
}
