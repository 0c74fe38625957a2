/*
 * Holds the fields of one directory entry that DirectoryBuilder reads from and writes to the
 * 128-byte layout. It also holds the child, left and right links rebuilt on each flatten, and the
 * name order those links follow.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.ms.System.CharClass;

public abstract class DirectoryEntry
{
    protected String name = "";
    protected short type = 0x00;
    protected short reserved = 0x00;
    /**
     * Class id bytes; encodeEntry copies the first 16 when the array is not null.
     */
    protected byte[] data = null;
    protected long creationTime = 0x00;
    protected long modifiedTime = 0x00;
    protected DirectoryEntry parent = null;
    /**
     * Kept as a long, but encodeEntry writes only its low 32 bits.
     */
    protected long size = 0x00000000;
    /**
     * Receives the 32-bit value read from offset 120 and is written back there.
     */
    protected int color = 0x00000000;
    // assigned when flattening for serialization
    protected int index = -1;

    // links of the binary tree built while flattening
    private DirectoryEntry child = null;
    private DirectoryEntry left = null;
    private DirectoryEntry right = null;

    public final long getSize()
    {
        return size;
    }

    public final void setSize(long value)
    {
        size = value;
    }

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int value)
    {
        index = value;
    }

    public final byte[] getData()
    {
        return data;
    }

    public final void setData(byte[] value)
    {
        data = value;
    }

    public final DirectoryEntry getChild()
    {
        return child;
    }

    public final void setChild(DirectoryEntry value)
    {
        child = value;
    }

    public final DirectoryEntry getLeft()
    {
        return left;
    }

    public final void setLeft(DirectoryEntry value)
    {
        left = value;
    }

    public final DirectoryEntry getRight()
    {
        return right;
    }

    public final void setRight(DirectoryEntry value)
    {
        right = value;
    }

    public final short getType()
    {
        return type;
    }

    public final void setType(short value)
    {
        type = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final int getColor()
    {
        return color;
    }

    public final void setColor(int value)
    {
        color = value;
    }


    /**
     * <summary>
     * Compares Names
     * </summary>
     * <param name="entry">Entry</param>
     * <returns>1, 0 or -1, depending if this entry is
     * greater, equal or less than entry</returns>
     */

    public final int compareName(DirectoryEntry entry)
    {
        // Length decides first, so "Z" sorts before "AA". Only names of equal length are compared
        // char by char after invariant upper-casing, which makes "ab" and "AB" equal. For example,
        // "ab" against "AC": 'A' matches 'A', then 'B' < 'C', giving -1.
        if (name.length() > entry.getName().length())
        {
            return 1;
        }
        else if (name.length() < entry.getName().length())
        {
            return -1;
        }
        else
        {
            for (int i = 0; i < name.length(); i++)
            {
                char thisChar = CharClass.toUpperInvariant(name.charAt(i));
                char otherChar = CharClass.toUpperInvariant(entry.getName().charAt(i));
                if (thisChar > otherChar)
                {
                    return 1;
                }
                else if (thisChar < otherChar)
                {
                    return -1;
                }
            }

            // Equal names give 0, which insertEntry sends to the right.
            return 0;
        }
    }
}
