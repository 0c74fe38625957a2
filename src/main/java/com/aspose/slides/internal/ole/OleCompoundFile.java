/*
 * Converts between a compound file stream and an in-memory tree of OleStorage objects, while
 * CompoundDocument handles the file format itself. Reading starts at the document's root entry and
 * recurses through toStorage, turning storage entries into nested OleStorage objects and stream
 * entries into MemoryStream objects holding their bytes. Saving builds a new CompoundDocument,
 * mirrors the tree back into it with addEntries, then writes it in one call. Entry data of exactly
 * 16 bytes is read as a Guid class id.
 */
package com.aspose.slides.internal.ole;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.DirectoryEntry;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.compoundfile.StorageEntry;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.Guid;

/**
 * A compound file held as a tree of {@link OleStorage}s whose values are streams (MemoryStream)
 * or nested storages. Reading and writing the file format is done by {@link CompoundDocument}.
 */
public class OleCompoundFile
{
    private final OleStorage rootStorage;

    /**
     * A file made of root, to be written with save.
     */
    public OleCompoundFile(OleStorage root)
    {
        this.rootStorage = root;
    }

    /**
     * Reads the compound file in stream.
     */
    public OleCompoundFile(ByteStream stream)
    {
        CompoundDocument document = new CompoundDocument(stream);
        StorageEntry root = document.getRoot();
        byte[] classId = root.getData();
        // Root data that is null or not exactly 16 bytes long gives Guid.EMPTY, so a short or
        // missing block is not an error.
        rootStorage = toStorage(root, classId != null && classId.length == 16 ? new Guid(classId) : Guid.EMPTY.Clone());
    }

    public final OleStorage getRootStorage()
    {
        return rootStorage;
    }

    /**
     * Writes the file to target.
     */
    public final void save(ByteStream target)
    {
        CompoundDocument document = new CompoundDocument();
        // An empty Guid leaves the root data unset rather than writing 16 zero bytes.
        if (!Guid.EMPTY.equals(rootStorage.getAllocator()))
        {
            document.getRoot().setData(rootStorage.getAllocator().toBytes());
        }
        // The whole tree is added before write, because the document is written only once, from
        // its finished state.
        addEntries(document.getRoot(), rootStorage);
        document.write(target);
    }

    private static OleStorage toStorage(StorageEntry entry, Guid classId)
    {
        OleStorage storage = new OleStorage(classId);
        for (DirectoryEntry child : entry.getChildren())
        {
            // Entries that are neither StorageEntry nor GrowableByteBuffer are skipped and never
            // reach the tree.
            if (child instanceof StorageEntry)
            {
                byte[] childId = child.getData();
                // Each child storage gets its own class id by the same 16-byte rule as the root.
                storage.addStorage(child.getName(), toStorage((StorageEntry)child,
                    childId != null && childId.length == 16 ? new Guid(childId) : Guid.EMPTY.Clone()));
            }
            else if (child instanceof GrowableByteBuffer)
            {
                storage.addStream(child.getName(), new MemoryStream(((GrowableByteBuffer)child).toByteArray()));
            }
        }
        return storage;
    }

    private static void addEntries(StorageEntry target, OleStorage storage)
    {
        // Values other than OleStorage or MemoryStream are skipped, so they are not saved.
        for (KeyValuePair<String, Object> item : storage)
        {
            if (item.getValue() instanceof OleStorage)
            {
                OleStorage childStorage = (OleStorage)item.getValue();
                StorageEntry child = new StorageEntry(item.getKey());
                if (!Guid.EMPTY.equals(childStorage.getAllocator()))
                {
                    child.setData(childStorage.getAllocator().toBytes());
                }
                // The child is filled recursively before it is attached to target.
                addEntries(child, childStorage);
                target.addChild(child);
            }
            else if (item.getValue() instanceof MemoryStream)
            {
                GrowableByteBuffer stream = new GrowableByteBuffer(item.getKey());
                stream.write(((MemoryStream)item.getValue()).toArray());
                target.addChild(stream);
            }
        }
    }
}
