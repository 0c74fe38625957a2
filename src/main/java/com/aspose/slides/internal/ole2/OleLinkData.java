package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.DirectoryEntry;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * The storage of a linked OLE object (the data of its {@link ExOleObjStg}): a compound file whose
 * "\u0001Ole" stream holds the link information (an OLEStream with the source monikers and the
 * class id of the linked object).
 */
public class OleLinkData
{
    private static final String OLE_STREAM_NAME = "\u0001Ole";

    private final CompoundDocument storage;
    private OleStreamHeader linkInfo;

    /** New link data with empty link information. */
    public OleLinkData()
    {
        storage = new CompoundDocument();
        linkInfo = new OleStreamHeader();
    }

    /**
     * Reads the link data from the bytes of a storage. The link information stays null when the
     * storage has no "\u0001Ole" stream; a stream that ends early throws EndOfStreamException.
     */
    public OleLinkData(byte[] data)
    {
        storage = new CompoundDocument(new MemoryStream(data));
        DirectoryEntry entry = storage.getRoot().findChild(OLE_STREAM_NAME);
        if (entry instanceof GrowableByteBuffer)
        {
            linkInfo = new OleStreamHeader(new BinaryReader(new MemoryStream(((GrowableByteBuffer)entry).toByteArray())));
        }
    }

    /** The link information of the "\u0001Ole" stream, or null. */
    public final OleStreamHeader getLinkInfo()
    {
        return linkInfo;
    }

    /** Writes the storage, with the link information as its "\u0001Ole" stream. */
    public final void save(ByteStream stream)
    {
        storage.getRoot().removeChildNamed(OLE_STREAM_NAME);
        if (linkInfo != null)
        {
            MemoryStream oleStream = new MemoryStream();
            linkInfo.writeTo(new BinaryWriter(oleStream));
            GrowableByteBuffer entry = new GrowableByteBuffer(OLE_STREAM_NAME);
            entry.write(oleStream.toArray());
            storage.getRoot().addChild(entry);
        }
        storage.write(stream);
    }
}
