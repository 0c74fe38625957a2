package com.aspose.slides.internal.security;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.ByteStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;

/**
 * Completes the signature dictionary of a finished PDF (PDF 1.7, 12.8.1).
 */
public final class SignatureUtils {
    private static final String BYTE_RANGE = "/ByteRange ";
    private static final String CONTENTS = "/Contents <";

    private SignatureUtils() {
    }

    /**
     * Finds the signature dictionary, as it was written, in the complete file and fills it in: the
     * /ByteRange gets the two parts of the file around the /Contents string, and /Contents the
     * PKCS#7 SignedData (adbe.pkcs7.sha1) that carries the SHA-1 digest of those parts. The
     * dictionary keeps its length: a longer /ByteRange takes its room from the zero padding of
     * /Contents, which directly follows it. The passwords and the algorithm are those of the
     * document's encryption; the /Contents of a signature is never encrypted (7.6.1), so they do
     * not change what is written.
     */
    public static void applySignature(ByteStream stream, byte[] dictionary, PasswordSettings passwords, int algorithm) {
        byte[] file = readAll(stream);
        int dictStart = lastIndexOf(file, dictionary);
        if (dictStart < 0) {
            throw new InvalidOperationException("The signature dictionary was not found in the document.");
        }

        String text = new String(dictionary, StandardCharsets.ISO_8859_1);
        int rangeKey = text.indexOf(BYTE_RANGE);
        int contentsKey = text.indexOf(CONTENTS);
        int contentsEnd = text.indexOf('>', contentsKey + CONTENTS.length());
        if (rangeKey < 0 || contentsKey < rangeKey || contentsEnd < 0) {
            throw new InvalidOperationException("The signature dictionary has no /ByteRange and /Contents placeholders.");
        }
        // From the /ByteRange value to the closing '>' of /Contents, the length stays the same.
        int spanStart = rangeKey + BYTE_RANGE.length();
        int spanLength = contentsEnd + 1 - spanStart;
        int fileLength = file.length;

        // The range text decides where /Contents starts, which decides the range: two rounds
        // settle it, as only the number of digits can change.
        String range = "[0 0 0 0]";
        int hexStart = 0;
        int hexEnd = 0;
        for (int round = 0; round < 3; round++) {
            hexStart = dictStart + spanStart + range.length() + CONTENTS.length() - 1;
            hexEnd = dictStart + contentsEnd + 1;
            range = "[0 " + hexStart + " " + hexEnd + " " + (fileLength - hexEnd) + "]";
        }
        int hexLength = hexEnd - hexStart - 2;
        if (hexLength <= 0) {
            throw new InvalidOperationException("The /Contents placeholder is too small for the byte range.");
        }

        // Write the range first, so that the digest covers the final bytes.
        StringBuilder span = new StringBuilder(range).append(CONTENTS);
        int hexAt = span.length();
        for (int i = 0; i < hexLength; i++) {
            span.append('0');
        }
        span.append('>');
        byte[] spanBytes = span.toString().getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(spanBytes, 0, file, dictStart + spanStart, spanBytes.length);

        byte[] digest = digest(file, hexStart, hexEnd);
        String hex = toHex(signedData(digest));
        if (hex.length() > hexLength) {
            throw new InvalidOperationException("The /Contents placeholder is too small for the signature.");
        }
        byte[] hexBytes = hex.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(hexBytes, 0, spanBytes, hexAt, hexBytes.length);

        stream.setPosition(dictStart + spanStart);
        stream.write(spanBytes, 0, spanBytes.length);
        stream.setPosition(fileLength);
        stream.flush();
    }

    private static byte[] readAll(ByteStream stream) {
        byte[] file = new byte[(int) stream.getLength()];
        stream.setPosition(0);
        int read = 0;
        while (read < file.length) {
            int n = stream.read(file, read, file.length - read);
            if (n <= 0) {
                break;
            }
            read += n;
        }
        return file;
    }

    private static int lastIndexOf(byte[] data, byte[] pattern) {
        if (pattern == null || pattern.length == 0) {
            return -1;
        }
        for (int i = data.length - pattern.length; i >= 0; i--) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /**
     * SHA-1 of the file without the /Contents string, delimiters included (hexStart is the '<',
     * hexEnd follows the '>').
     */
    private static byte[] digest(byte[] file, int hexStart, int hexEnd) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(file, 0, hexStart);
            sha1.update(file, hexEnd, file.length - hexEnd);
            return sha1.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidOperationException("SHA-1 is not available.", e);
        }
    }

    /**
     * A SignedData whose encapsulated content is the digest, as adbe.pkcs7.sha1 defines it.
     */
    private static byte[] signedData(byte[] digest) {
        try {
            return new CMSSignedDataGenerator().generate(new CMSProcessableByteArray(digest), true).getEncoded();
        } catch (CMSException | IOException e) {
            throw new InvalidOperationException("The signature cannot be built.", e);
        }
    }

    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString().toUpperCase();
    }
}
