/*
 * Converts between IDs and byte offsets for 512-byte sectors, which are numbered from one sector
 * past offset 0, and for 64-byte units numbered from 0. Also pads a writer to the next 512-byte
 * boundary.
 */
package com.aspose.slides.internal.ole;

import com.aspose.slides.internal.io2.BinaryWriter;

public class SectorMath
{
    public static long sectorToOffset(long sectorId, boolean longSectorSize)
    {
        if (longSectorSize)
        {
            // For example, sector 0 maps to offset 512 and sector 3 maps to offset 2048.
            return ((sectorId & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) * 512 & 0xFFFFFFFFL;
        }

        return (sectorId & 0xFFFFFFFFL) * 64 & 0xFFFFFFFFL;
    }

    public static long offsetToSector(long offset, boolean longSectorSize)
    {
        if (longSectorSize)
        {
            // Offsets inside a sector round down; for example, offset 2100 gives sector 3.
            return offset / 512 - 1 & 0xFFFFFFFFL;
        }

        return offset / 64 & 0xFFFFFFFFL;
    }

    public static void padToSector(BinaryWriter writer)
    {
        // The position must be a multiple of 4 for these 4-byte writes to land exactly on a 512
        // boundary.
        while (writer.getBaseStream().getPosition() % 512 != 0)
        {
            writer.writeInt(4294967295L);
        }
    }
}
