package com.aspose.slides.internal.cipher;

/**
 * CRC-32 (the zip and PNG polynomial) of a byte array, computed by java.util.zip.CRC32.
 */
public final class CrcCalculator {
    private CrcCalculator() {
    }

    /**
     * The CRC as an unsigned 32-bit value.
     */
    public static long computeCrc(byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data, 0, data.length);
        return crc.getValue();
    }
}
