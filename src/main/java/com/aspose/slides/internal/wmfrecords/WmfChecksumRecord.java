package com.aspose.slides.internal.wmfrecords;

/**
 * A record with a count of 16-bit words, the words, and as many points as the words add up to.
 */
public class WmfChecksumRecord extends InputNode
{
    private int count;
    public final int getCount()
    {
        return count;
    }
    public final void setCount(int value)
    {
        count = value;
    }
    private int[] words;
    public final int[] getWords()
    {
        return words;
    }
    public final void setWords(int[] value)
    {
        words = value;
    }
    private com.aspose.slides.internal.imaging.ShortPoint[] checksum;
    public final com.aspose.slides.internal.imaging.ShortPoint[] getChecksum()
    {
        return checksum;
    }
    public final void setChecksum(com.aspose.slides.internal.imaging.ShortPoint[] value)
    {
        checksum = value;
    }
    public WmfChecksumRecord(InputNode container)
    {
        super(container);
    }
}
