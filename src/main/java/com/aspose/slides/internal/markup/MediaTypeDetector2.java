/*
 * Classifies a byte buffer by testing its leading bytes against a fixed list of masked signatures.
 * The constructor does all the work once. It rejects null or short input, takes the first
 * signature index that matchSignature reports, and copies the paired strings from knownTypes into
 * final fields that the getters return.
 */
package com.aspose.slides.internal.markup;

public class MediaTypeDetector2
{
    private final byte[] data;
    private final String contentType;
    private final String extension;
    private final boolean recognized;

    /**
     * Flat pairs of content type then extension. Signature index n reads entries 2n and 2n+1, so
     * index 3 reads entries 6 and 7, and this array must stay in step with signatures.
     */
    private static final String[] knownTypes = new String[]
            {
                    "audio/wav", "wav",
                    "audio/x-ms-wma", "wma",
                    "audio/unknown", "mp3",
                    "audio/unknown", "mp3",
                    "audio/unknown", "m4a",
            };
    /**
     * Rows are tried in order from offset 0, and the first row that fits wins.
     */
    private static final int[][] signatures = new int[][]
            {
                    new int[] { 0x52, 0x49, 0x46, 0x46, 0xFF00, 0xFF00, 0xFF00, 0xFF00, 0x57, 0x41, 0x56, 0x45, 0x66, 0x6D, 0x74, 0x20 },
                    new int[] { 0x30, 0x26, 0xB2, 0x75, 0x8E, 0x66, 0xCF, 0x11, 0xA6, 0xD9, 0x00, 0xAA, 0x00, 0x62, 0xCE, 0x6C },
                    new int[] { 0x49, 0x44, 0x33 },
                    new int[] { 0xFF, 0x1FF0 },
                    new int[] { 0x00, 0x00, 0x00, 0xFF00, 0x66, 0x74, 0x79, 0x70, 0x4D, 0x34, 0x41, 0x20 },
            };

    /**
     * Zero means not yet computed; getMaxSignatureLength fills it on first call.
     */
    private static int maxSignatureLength = 0;

    public MediaTypeDetector2(byte[] data)
    {
        this.data = data;

        int signatureIdx;
        // Input must be strictly longer than the longest row (16 entries), so a 16-byte buffer is
        // rejected; this keeps every data[i] read in range.
        if (this.data == null || this.data.length <= getMaxSignatureLength() || (signatureIdx = this.matchSignature()) < 0)
        {
            this.recognized = false;
            this.contentType = null;
            this.extension = null;
        }
        else
        {
            this.recognized = true;
            this.contentType = knownTypes[signatureIdx * 2];
            this.extension = knownTypes[signatureIdx * 2 + 1];
        }
    }

    private int matchSignature()
    {
        for (int si = 0; si < signatures.length; si++)
        {
            int[] sig = signatures[si];
            boolean mismatch = false;
            for (int i = 0; i < sig.length; i++)
            {
                // The high byte of each entry holds the bits to ignore, the low byte the expected value.
                int t = sig[i];
                // Worked masks: for 0x1FF0, mask0 is 0x1F and mask is 0xE0, so only the top three
                // bits must agree; for 0xFF00 mask is 0, so any byte matches; for 0x52 mask is
                // 0xFF, an exact compare.
                int mask0 = (byte)((short)t >>> 8);
                int mask = (byte)~mask0;
                // The & 0xFF drops the sign extension of the Java byte read from data.
                if ((mask & 0xFF & (short)t) != (mask & 0xFF & this.data[i]))
                {
                    mismatch = true;
                    break;
                }
            }
            if (!mismatch)
            {
                return si;
            }
        }
        return -1;
    }

    private static int getMaxSignatureLength()
    {
        if (maxSignatureLength != 0)
        {
            return maxSignatureLength;
        }

        for (int[] s : signatures)
        {
            if (s.length > maxSignatureLength)
            {
                maxSignatureLength = s.length;
            }
        }

        return maxSignatureLength;
    }

    /** @return Content type associated with the signature */
    public final String getContentType()
    {
        return this.contentType;
    }

    /** @return File extension associated with the signature */
    public final String getExtension()
    {
        return this.extension;
    }

    /** @return True if binary signature has been recognized */
    public final boolean isRecognized()
    {
        return this.recognized;
    }
}
