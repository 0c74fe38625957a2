package com.aspose.slides.internal.wmfrecords;

/**
 * One record of a Windows metafile: the 6-byte header that every record starts with. RecordSize
 * is a 32-bit count of 16-bit words (the header included) and RecordFunction a 16-bit value
 * whose low byte names the record and whose high byte is the parameter size in words minus 3.
 * The reader fills a plain InputNode with the header, then a record reader builds the specific
 * record from it through the copy constructor and puts it in its place.
 */
public class InputNode
{
    private int type;
    private int size;
    private long offset;

    public InputNode()
    {
    }

    /**
     * Copies the header fields (function, size and stream offset) of the record that was read
     * before its parameters; nothing else of container is kept.
     */
    public InputNode(InputNode container)
    {
        type = container.type;
        size = container.size;
        offset = container.offset;
    }

    /**
     * The record function, such as 0x0324 for META_POLYGON; 0x0000 is META_EOF. 0xFFFF marks a
     * record built in memory, which is played but never written.
     */
    public int getType()
    {
        return type;
    }

    public void setType(int value)
    {
        type = value;
    }

    /**
     * The record function; the same value as getType.
     */
    public final int getRecordType()
    {
        return type;
    }

    /**
     * The record function; the same value as getType.
     */
    public int getFunction()
    {
        return type;
    }

    /**
     * Sets the record function, as setType does.
     */
    public final void setLimit(int value)
    {
        type = value;
    }

    /**
     * The record size in 16-bit words, unsigned 32-bit: mask with 0xFFFFFFFFL before use.
     */
    public int getSize()
    {
        return size;
    }

    /**
     * Stores the low 32 bits of value, the unsigned RecordSize.
     */
    public void setSize(long value)
    {
        size = (int) value;
    }

    /**
     * The record size in 16-bit words; the same value as getSize.
     */
    public final int getSizeInWords()
    {
        return size;
    }

    /**
     * The record size in 16-bit words; the same value as getSize.
     */
    public final int getRecordSize()
    {
        return size;
    }

    /**
     * The record size in 16-bit words; the same value as getSize.
     */
    public final int getWordCount()
    {
        return size;
    }

    /**
     * The byte position of the record in its stream: where its RecordSize field starts.
     */
    public long getOffset()
    {
        return offset;
    }

    public void setOffset(long value)
    {
        offset = value;
    }

    /**
     * The byte position of the record in its stream; the same value as getOffset.
     */
    public final long getStartPosition()
    {
        return offset;
    }

    public final void setStartPosition(long value)
    {
        offset = value;
    }
}
