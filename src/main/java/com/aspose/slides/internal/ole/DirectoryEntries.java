/*
 * Holds the directory entries of a structured-storage file in a list where each entry's position
 * is its ID, which is the value other entries store in their sibling and child fields. Entries are
 * appended with addEntry and resolved by ID. toStream writes them all in ID order and then pads
 * the output to a whole 512-byte sector.
 */
package com.aspose.slides.internal.ole;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;

public class DirectoryEntries
{
    private final List<DirectoryEntry> entries = new List<DirectoryEntry>();

    public final DirectoryEntry getEntry(long entryId)
    {
        return entries.get_Item((int)entryId);
    }

    public final int getCount()
    {
        return entries.size();
    }

    public final void addEntry(DirectoryEntry entry)
    {
        entries.addItem(entry);
    }

    public final DirectoryEntry getEntryOrNull(DirectoryEntry current, long entryId)
    {
        // The ID is masked to 32 bits before the checks, so 0xFFFFFFFF (the value default entries
        // hold in their links) and any out-of-range ID give null. An ID that resolves to current
        // itself also gives null, so a link to itself is not followed.
        if ((entryId & 0xFFFFFFFFL) != 4294967295L && (entryId & 0xFFFFFFFFL) >= 0
                && (entryId & 0xFFFFFFFFL) < entries.size() && current != getEntry(entryId))
        {
            return getEntry(entryId);
        }
        return null;
    }

    public final MemoryStream toStream()
    {
        MemoryStream result = new MemoryStream();
        BinaryWriter directoryStream = new BinaryWriter(result, Encoding2.getUnicode());
        for (long entryId = 0; entryId < entries.size(); entryId++)
        {
            getEntry(entryId).writeTo(directoryStream);
        }

        // Pad the stream with empty entries up to a whole sector.
        DirectoryEntry empty = new DirectoryEntry();
        // Each entry writes 128 bytes, so four fit in a sector; for example, 5 entries make 640
        // bytes and three empty entries bring the total to 1024.
        while (result.getLength() % 512 != 0)
        {
            empty.writeTo(directoryStream);
        }

        return result;
    }
}
