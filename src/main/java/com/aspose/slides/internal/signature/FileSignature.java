package com.aspose.slides.internal.signature;

/**
 * The eight bytes a PNG file starts with: 137 'P' 'N' 'G' CR LF 26 LF.
 */
public final class FileSignature {
    private FileSignature() {
    }

    /**
     * A new copy of the PNG signature.
     */
    public static byte[] getBytes() {
        return new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10};
    }
}
