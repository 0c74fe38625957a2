/*
 * A node of a storage tree: a sorted map from names to either MemoryStream or nested OleStorage
 * children, ordered by OleNameComparer, together with an allocator GUID that is copied in at
 * construction. Streams and storages share one name space. getStream returns only stream children
 * and rewinds them.
 */
package com.aspose.slides.internal.ole;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

public class OleStorage extends SortedList<String, Object>
{
    private Guid allocator = Guid.EMPTY.Clone();

    public OleStorage()
    {
        this(Guid.EMPTY.Clone());
    }

    public OleStorage(Guid allocator)
    {
        super(new OleNameComparer());
        allocator.CloneTo(this.allocator);
    }

    public final void addStream(String name, MemoryStream tree)
    {
        super.addItem(name, tree);
    }

    public final void addStorage(String name, OleStorage storage)
    {
        super.addItem(name, storage);
    }

    public final MemoryStream getStream(String name)
    {
        // The one-element array receives tryGetValue's output. For a missing name it stays null,
        // so the null check below covers it.
        Object[] data = new Object[] {null};
        tryGetValue(name, data);
        MemoryStream memoryStream = TypeCasts.cast(data[0], MemoryStream.class);
        if (memoryStream != null)
        {
            // The stream is rewound so that every caller reads from the start, even after an
            // earlier reader left it at the end.
            memoryStream.setPosition(0);
        }

        return memoryStream;
    }

    public final MemoryStream requireStream(String path)
    {
        // The path is looked up as a single name in this node only; it is not split to search
        // nested storages.
        MemoryStream stream = getStream(path);
        if (stream != null)
            return stream;

        throw new InvalidOperationException(StringHelper.format("Cannot find stream '{0}' in the storage.", path));
    }

    public final Guid getAllocator()
    {
        return allocator;
    }
}
