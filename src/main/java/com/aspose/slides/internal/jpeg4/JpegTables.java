/*
 * Holds two static 64-entry byte tables, each laid out as eight rows of eight: one of code lengths
 * and one of code bits. Both are public, non-final static arrays shared by every user, so a write
 * by any caller is seen everywhere.
 */
package com.aspose.slides.internal.jpeg4;

/**
 * In the code-length table, the first two rows are identical, and the values run from 2 to 12.
 */
public class JpegTables
{
    /// <summary>
    /// Table of code lengths.
    /// </summary>
    public static byte[] codeLengths = new byte[]
        {
            2, 2, 2, 2, 3, 4, 5, 6,

            2, 2, 2, 2, 3, 4, 5, 6,

            2, 2, 2, 2, 4, 5, 7, 9,

            2, 2, 2, 4, 5, 7, 9, 12,
            3, 3, 4, 5, 8, 10, 12, 12,
            4, 4, 5, 7, 10, 12, 12, 12,
            5, 5, 7, 9, 12, 12, 12, 12,
            6, 6, 9, 12, 12, 12, 12, 12
        };

    /// <summary>
    /// Table of code bits.
    /// </summary>
    public static byte[] codeBits = new byte[]
        {
            0x07, 0x07, 0x0d, 0x18, 0x14, 0x14, 0x11, 0x11,

            0x07, 0x0c, 0x10, 0x0e, 0x0e, 0x0c, 0x0c, 0x0c,
            0x0d, 0x10, 0x0e, 0x0e, 0x0c, 0x0c, 0x0c, 0x0c,
            0x18, 0x0e, 0x0e, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c,
            0x14, 0x0e, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c,
            0x14, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c,
            0x11, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c,
            0x11, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c, 0x0c
        };
}
