/*
 * Describes one package part in either of two ways: by name, type, relationship id and content
 * type, or by archive path and zip entry. Package-visible fields carry the part's loaded bytes,
 * parsed document, relationships and a cache slot. readBytes pulls an entry's content into memory
 * in bounded chunks.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.OfficePart;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A record of one package part: its name, type, relationship id and content type, and for a part
 * read from the archive its path, entry and bytes.
 */
class PartEntry
{
    private String partName;
    private OfficePart partType;
    private String relationshipId;
    String contentType;

    public PartEntry(String partName, OfficePart partType, String relationshipId, String contentType)
    {
        this.partName = partName;
        this.partType = partType;
        this.relationshipId = relationshipId;
        this.contentType = contentType;
    }

    /**
     * Gets the name of the part.
     * 
     */
    public final String getPartName()
    {
        return partName;
    }

    /**
     * Gets the type of the part.
     * 
     */
    public final OfficePart getPartType()
    {
        return partType;
    }

    /**
     * Gets the relationshipId attribute.
     * 
     */
    public final String getRelationshipId()
    {
        return relationshipId;
    }

    /**
     * Gets the ContentType attribute.
     * 
     */
    public final String getContentType()
    {
        return contentType;
    }

    /**
     * Long.MIN_VALUE stays in place for any part not built from a zip entry.
     */
    private long timestamp = Long.MIN_VALUE;

    String path = null;
    String name = null;
    byte[] data = null;

    com.aspose.slides.internal.zip.ZipEntry entry = null;
    MarkupDocument document = null;
    RelationshipCollection relationships = null;
    Object cache = null;

    public PartEntry(String path) {
        this.path = path;
    }

    public PartEntry(com.aspose.slides.internal.zip.ZipEntry entry) {
        // Paths are rooted with a leading slash, so an entry named ppt/slides/slide1.xml gets the
        // path /ppt/slides/slide1.xml.
        this.path = StringHelper.concat4("/", entry.getName());
        this.entry = entry;
        this.timestamp = entry.getTimestamp();
    }

    static byte[] readBytes(com.aspose.slides.internal.zlib.FormatReader reader, com.aspose.slides.internal.zip.ZipEntry entry) {
        long length = entry.getLength();
        // Lengths outside 0 to Integer.MAX_VALUE are rejected before the stream opens, because the
        // remaining byte count is tracked in an int.
        if (length < 0 || length > Integer.MAX_VALUE)
            throw new IllegalStateException("Invalid entry length.");
        com.aspose.slides.internal.zip.EntryStream stream = entry.openStream();
        try {
            java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[16 * 1024];
            int remaining = (int) length;
            while (remaining > 0) {
                // Each read asks for at most 16384 bytes and never more than remain. A 40000-byte
                // entry is therefore read as 16384, 16384 and 7232 when the stream returns full
                // chunks.
                int read = stream.read(buf, 0, Math.min(buf.length, remaining));
                // A stream that ends before the declared length fails rather than returning short
                // data.
                if (read <= 0)
                    throw new IllegalStateException("Unexpected end of entry data.");
                output.write(buf, 0, read);
                remaining -= read;
            }
            return output.toByteArray();
        } finally {
            // The stream is disposed even when a read throws.
            if (stream != null)
                stream.dispose();
        }
    }
}
