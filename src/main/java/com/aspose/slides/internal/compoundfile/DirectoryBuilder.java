/*
 * Reads a compound file's directory into a tree of StorageEntry and stream entries, and writes
 * such a tree back as a run of 128-byte directory entries. build loads the directory chain into a
 * buffer and reads the root entry at index 0. buildEntry then follows each storage's child link:
 * readSiblings walks the left and right links to collect all siblings, and each storage among them
 * is built recursively. serialize goes the other way: flatten rebuilds the sibling trees by name
 * order and lists the entries depth first, indices are assigned from that list, and encodeEntry
 * turns each entry into 128 bytes. The root field joins the two directions, and visitedEntries is
 * shared across one build pass.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.WideCharEncoder;
import com.aspose.slides.internal.markup.ByteConverter;
import com.aspose.slides.ms.System.StringHelper;
import java.util.HashSet;
import java.util.Set;

class DirectoryBuilder
{
    /**
     * Null until build or setRoot runs; getEntries or serialize on a null root throw a
     * NullPointerException inside flatten.
     */
    private StorageEntry root = null;
    /**
     * Set by build so that parseStream can reach the file's header later.
     */
    private Container2 container = null;
    /**
     * Holds the entry indices already read in the current build, so a link that points back to an
     * earlier entry is neither read twice nor followed in a loop.
     */
    private final Set<Integer> visitedEntries = new HashSet<Integer>();

    /**
     * Replaces any earlier root, so a builder made with no tree must run this, or setRoot, before
     * getEntries or serialize.
     */
    public final void build(Container2 file)
    {
        container = file;
        CompoundHeader header = file.getHeader();
        NodeAllocator alloc = file.getDirectory();

        // get start sector
        long start = header.getDirectoryStart() & 0xFFFFFFFFL;

        // read sectors
        GrowableByteBuffer buf = new GrowableByteBuffer(start, alloc, file);

        // read first sector in chain
        byte[] entry = readSector(0, buf);

        // each directory entry is visited once
        visitedEntries.clear();
        // Index 0 is marked before the tree is walked, so a sibling or child link pointing back at
        // the root is ignored; clearing the set first lets one builder read another file.
        visitedEntries.add(0);

        // parse entry
        root = (StorageEntry)buildEntry(entry, buf);
    }


    /**
     * Turns a storage's 128-byte entry into a StorageEntry. readChild gives the index of one
     * child, and readSiblings collects that child and every entry reachable through its left and
     * right links. Each collected entry becomes either a nested storage (type 1 or 5, built
     * recursively) or a stream (any other nonzero type); type-0 entries are dropped. Children are
     * added in the order readSiblings returns them: node, then left subtree, then right subtree.
     */
    private DirectoryEntry buildEntry(byte[] entry, GrowableByteBuffer buf)
    {
        StorageEntry self = parseStorage(entry);

        // get inserted entry sectors
        // remember! entries are different from sectors!
        List<byte[]> readSiblings = readSiblings(readChild(entry), buf);

        // parse sub-entries
        for (int j = 0; j < readSiblings.size(); j++)
        {
            byte[] r = com.aspose.slides.internal.xmlnames.TypeCasts.coerce(readSiblings.get_Item(j), byte[].class);
            byte type = readType(r);

            // read storage
            if (type == 1 || type == 5)
            {
                // The recursion shares the same buffer and visitedEntries, so a whole sub-storage
                // is read before the next sibling is handled.
                self.addChild(buildEntry(r, buf));
            }

            // read stream
            else if ((type & 0xFF) != 0)
            {
                // Types 1 and 5 are caught above, so only type 0 falls past this test and is left
                // out of the tree.
                self.addChild(parseStream(r));
            }
        }

        return self;
    }

    /**
     * Copies the name, size, class id and the value at offset 120 into a new StorageEntry. The
     * type byte is not read, so every parsed storage keeps the constructor's type 1, and no links
     * or children are set here.
     */
    private StorageEntry parseStorage(byte[] entry)
    {
        // create entry
        StorageEntry self = new StorageEntry();

        // read properties
        self.setName(readName(entry));
        self.setSize(readSize(entry));
        // The 32-bit value at offset 120 is kept as color; encodeEntry writes color back to offset
        // 120, so this value round-trips unchanged.
        self.setColor(readStartSector(entry));
        self.setData(readClassId(entry));

        // return entry
        return self;
    }

    /**
     * Builds a stream entry as a GrowableByteBuffer from the value at offset 120 and fills the
     * same fields as parseStorage; the type byte is not copied here either.
     */
    private GrowableByteBuffer parseStream(byte[] r)
    {
        CompoundHeader header = container.getHeader();

        // create entry
        GrowableByteBuffer stream = new GrowableByteBuffer(readStartSector(r));
        stream.setSize(readSize(r));

        // read properties
        stream.setName(readName(r));
        stream.setColor(readStartSector(r));
        stream.setData(readClassId(r));

        // return entry
        return stream;
    }

    /**
     * Turns one storage's child list into a binary tree and returns its top entry, which becomes
     * the storage's child link. Links are cleared first because flatten can run more than once
     * (getEntries and serialize both call it), and stale links would join the trees. The first
     * item is the top and the rest are inserted in list order, so the tree is not balanced. An
     * empty list gives null, which is later written as four 0xFF bytes.
     */
    private DirectoryEntry linkSiblings(List<DirectoryEntry> items)
    {
        // no items
        if (items.size() == 0)
        {
            return null;
        }

        // clean
        for (int i = 0; i < items.size(); i++)
        {
            DirectoryEntry item = items.get_Item(i);
            // A storage child's own child link is cleared here too; flatten sets it again when it
            // recurses into that storage after this call.
            item.setChild(null);
            item.setLeft(null);
            item.setRight(null);
        }

        // get first as root
        DirectoryEntry root = items.get_Item(0);

        // insert others to root
        for (int i = 1; i < items.size(); i++)
        {
            insertEntry(root, items.get_Item(i));
        }

        // return root
        return root;
    }


    /**
     * flatten also rebuilds the child, left and right links below the root as a side effect.
     */
    public final List<DirectoryEntry> getEntries()
    {
        return flatten(root);
    }

    /**
     * The root's type is forced to 5 because parseStorage leaves every parsed storage at type 1.
     */
    public final GrowableByteBuffer serialize()
    {
        // set type which is invalid after parse
        root.setType((short) 5);

        // serialize directory entries
        List<DirectoryEntry> entries = flatten(root);

        // assign directory indices
        for (int i = 0; i < entries.size(); i++)
        {
            DirectoryEntry entry = entries.get_Item(i);
            // Every index must be set before any entry is encoded, because encodeEntry writes the
            // indices of left, right and child entries that may come later in the list. Each index
            // equals the entry's position, so entry 3 starts at byte 384 of the output.
            entry.setIndex(i);
        }

        // allocate buffer
        GrowableByteBuffer buffer = new GrowableByteBuffer();

        // encode directory
        for (int i = 0; i < entries.size(); i++)
        {
            DirectoryEntry entry = entries.get_Item(i);
            // Each encoded entry is exactly 128 bytes, which keeps the index-to-offset mapping
            // above.
            buffer.write(encodeEntry(entry));
        }

        // return stream
        return buffer;
    }


    /**
     * Lays out one entry in a fresh zeroed array. The name goes at 0 and its byte count at 64, the
     * type at 66, and the left, right and child indices at 68, 72 and 76. The class id is at 80,
     * the size at 116 and the color at 120, all multi-byte values low byte first; bytes not
     * written stay 0.
     */
    private byte[] encodeEntry(DirectoryEntry entry)
    {
        byte[] buf = new byte[128];
        // entry name
        String str = (entry.getName().length() > 31)
            ? StringHelper.substring(entry.getName(), 0, 31)
            : entry.getName();

        // get name
        byte[] name = new WideCharEncoder().encode(str);

        // make string
        System.arraycopy(name, 0, buf, 0, name.length);
        // The stored length is the encoded name bytes plus 2 for a terminator that is already zero
        // in the new array; readName subtracts the 2 again. A 10-character name encoded at two
        // bytes per char stores 22.
        buf[64] = (byte)(name.length + 2);
        buf[65] = 0x00;

        // set type
        buf[66] = (byte)entry.getType();

        // set left child
        if (entry.getLeft() != null)
        {
            // Written low byte first; for example, index 258 becomes 02 01 00 00.
            buf[68] = (byte)(entry.getLeft().getIndex() & 0xFF);
            buf[69] = (byte)(entry.getLeft().getIndex() >> 8 & 0xFF);
            buf[70] = (byte)(entry.getLeft().getIndex() >> 16 & 0xFF);
            buf[71] = (byte)(entry.getLeft().getIndex() >> 24 & 0xFF);
        }
        else
        {
            // A missing link is four 0xFF bytes, the signed int -1, which readSiblings treats as
            // no entry.
            buf[68] = (byte) 0xFF;
            buf[69] = (byte) 0xFF;
            buf[70] = (byte) 0xFF;
            buf[71] = (byte) 0xFF;
        }

        // set right child
        if (entry.getRight() != null)
        {
            buf[72] = (byte)(entry.getRight().getIndex() & 0xFF);
            buf[73] = (byte)(entry.getRight().getIndex() >> 8 & 0xFF);
            buf[74] = (byte)(entry.getRight().getIndex() >> 16 & 0xFF);
            buf[75] = (byte)(entry.getRight().getIndex() >> 24 & 0xFF);
        }
        else
        {
            buf[72] = (byte) 0xFF;
            buf[73] = (byte) 0xFF;
            buf[74] = (byte) 0xFF;
            buf[75] = (byte) 0xFF;
        }

        // set child
        if (entry.getChild() != null)
        {
            buf[76] = (byte)(entry.getChild().getIndex() & 0xFF);
            buf[77] = (byte)(entry.getChild().getIndex() >> 8 & 0xFF);
            buf[78] = (byte)(entry.getChild().getIndex() >> 16 & 0xFF);
            buf[79] = (byte)(entry.getChild().getIndex() >> 24 & 0xFF);
        }
        else
        {
            buf[76] = (byte) 0xFF;
            buf[77] = (byte) 0xFF;
            buf[78] = (byte) 0xFF;
            buf[79] = (byte) 0xFF;
        }

        // set class id
        byte[] classId = entry.getData();
        // Without a class id the 16 bytes stay zero; a non-null array must hold at least 16 bytes.
        if (classId != null)
        {
            for (int i = 0; i < 16; i++)
            {
                buf[80 + i] = classId[i];
            }
        }

        // append length
        buf[116] = (byte)(entry.getSize() & 0xFF & 0xFFFFFFFFL);
        // Only the low 32 bits of the long size are written; any higher bits are lost.
        buf[117] = (byte)(entry.getSize() >> 8 & 0xFF & 0xFFFFFFFFL);
        buf[118] = (byte)(entry.getSize() >> 16 & 0xFF & 0xFFFFFFFFL);
        buf[119] = (byte)(entry.getSize() >> 24 & 0xFF & 0xFFFFFFFFL);

        // set color
        buf[120] = (byte)(entry.getColor() & 0xFF);
        buf[121] = (byte)(entry.getColor() >> 8 & 0xFF);
        buf[122] = (byte)(entry.getColor() >> 16 & 0xFF);
        buf[123] = (byte)(entry.getColor() >> 24 & 0xFF);

        return buf;
    }

    /**
     * Returns the storage followed by its descendants depth first: each child in list order, with
     * a child storage's own descendants listed right after it. It first sets the storage's child
     * link to the tree built by linkSiblings. This list order, not the tree order, decides the
     * indices in serialize.
     */
    private List<DirectoryEntry> flatten(StorageEntry root)
    {
        List<DirectoryEntry> chain = new List<DirectoryEntry>();

        // get children
        List<DirectoryEntry> children = root.getChildren();

        // mark nearest direct child
        root.setChild(linkSiblings(children));

        // add root
        chain.addItem(root);

        // parse entries
        for (int i = 0; i < children.size(); i++)
        {
            DirectoryEntry entry = children.get_Item(i);

            // parse storage recursively
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(entry, StorageEntry.class))
            {
                chain.addRange(flatten((StorageEntry)entry));
            }
            else
            {
                chain.addItem(entry);
            }
        }

        // return chain
        return chain;
    }


    /**
     * Collects the entry at the given index and every entry reachable from it through left and
     * right links, in pre-order; the index counts 128-byte entries, not file sectors. A negative
     * index, an index whose 128 bytes run past the buffer, or an index already visited gives an
     * empty list.
     */
    private List<byte[]> readSiblings(int sector, GrowableByteBuffer buf)
    {
        List<byte[]> segments = new List<byte[]>(1);

        // no data (no child)
        if (sector < 0)
        {
            return segments;
        }

        // entry outside the directory stream
        if ((long) sector * 128 + 128 > buf.getBuffer().length)
        {
            // The bound is computed in long, so a large index cannot overflow to a negative offset
            // and pass the check; index 20, for example, needs bytes up to 2688.
            return segments;
        }

        // entry already read
        if (!visitedEntries.add(sector))
        {
            return segments;
        }

        // read sector
        byte[] entry = readSector(sector, buf);

        // unallocated
        if (readType(entry) == 0)
        {
            // A type-0 entry is still returned, and buildEntry then drops it, but its left and
            // right links are not followed.
            segments.addItem(entry);
            return segments;
        }

        // append entry
        segments.addItem(entry);

        // read siblings
        int left = readLeft(entry);
        int right = readRight(entry);

        // recursively travel siblings and children
        if (left > -1)
        {
            // The left subtree is collected before the right, which gives the pre-order result.
            segments.addRange(readSiblings(left, buf));
        }

        if (right > -1)
        {
            segments.addRange(readSiblings(right, buf));
        }

        // return result
        return segments;
    }

    /**
     * Reads the directory chain afresh and returns only the root entry's size field (offset 116,
     * unsigned); it leaves the builder's root and visitedEntries untouched.
     */
    public final long getStreamLength(Container2 file)
    {
        CompoundHeader header = file.getHeader();
        NodeAllocator alloc = file.getDirectory();

        // get start
        long start = file.getHeader().getDirectoryStart() & 0xFFFFFFFFL;

        // read sectors
        GrowableByteBuffer buffer = new GrowableByteBuffer(start, alloc, file);

        // read root directory entry
        byte[] entry = readSector(0, buffer);

        // parse root directory
        StorageEntry root = parseStorage(entry);

        return root.getSize();
    }

    /**
     * Descends by compareName: entries that the current node compares greater than go left, and
     * all others, including equal names, go right. For example, with "AB" at the top, inserting
     * "B" gives 1 (length 2 > 1), so "B" becomes the left link. Names inserted in ascending order
     * make a right-leaning chain as deep as the list.
     */
    private void insertEntry(DirectoryEntry root, DirectoryEntry entry)
    {
        if (root.compareName(entry) > 0)
        {
            if (root.getLeft() != null)
            {
                insertEntry(root.getLeft(), entry);
            }
            else
            {
                root.setLeft(entry);
            }
        }
        else
        {
            if (root.getRight() != null)
            {
                insertEntry(root.getRight(), entry);
            }
            else
            {
                root.setRight(entry);
            }
        }
    }

    private byte readType(byte[] buf)
    {
        return buf[66];
    }

    private int readLeft(byte[] buf)
    {
        return ByteConverter.readInt(buf, 68);
    }

    private int readRight(byte[] buf)
    {
        return ByteConverter.readInt(buf, 72);
    }

    private int readChild(byte[] r)
    {
        return ByteConverter.readInt(r, 76);
    }

    private byte[] readClassId(byte[] r)
    {
        byte[] id = new byte[16];

        for (int i = 0; i < 16; i++)
        {
            id[i] = r[80 + i];
        }

        return id;
    }

    private long readSize(byte[] buf)
    {
        // The mask keeps the result in the unsigned range 0 to 4294967295.
        return ByteConverter.readUInt(buf, 116) & 0xFFFFFFFFL;
    }

    private int readStartSector(byte[] buf)
    {
        return ByteConverter.readInt(buf, 120);
    }

    private String readName(byte[] entry)
    {
        int length = entry[64] & 0xFF;
        // The length byte counts the 2-byte terminator, so a stored 22 decodes 20 bytes.
        return new WideCharEncoder().decode(entry, 0, length - 2);
    }

    public final StorageEntry getRoot()
    {
        return root;
    }

    public final void setRoot(StorageEntry value)
    {
        // Lets a tree assembled in code be serialized without calling build.
        root = value;
    }

    /**
     * Copies the 128 bytes at index * 128, with the product computed as int; System.arraycopy
     * throws if that range runs past the buffer.
     */
    private byte[] readSector(int sectorIndex, GrowableByteBuffer buf)
    {
        // create buffer
        byte[] entry = new byte[128];

        // copy sector to buffer
        System.arraycopy(buf.getBuffer(), sectorIndex * 128, entry, 0,
            128);

        // return buffer
        return entry;
    }
}
