package com.aspose.slides.internal.io3;

/**
 * The memory budget, in bytes, that image encoding and decoding may use for one buffer; 0 means
 * no limit. Work that would need more is split into parts.
 */
public final class MemoryLimit
{
    private static volatile long limit;

    private MemoryLimit()
    {
    }

    public static long getLimit()
    {
        return limit;
    }

    /**
     * Sets the budget; 0 or less removes the limit.
     */
    public static void setLimit(long value)
    {
        limit = Math.max(0, value);
    }

    /**
     * How many parts of at most maxBytes the total takes: at least 1, and 1 when maxBytes is 0 or
     * less.
     */
    public static long getPartCount(long totalBytes, long maxBytes)
    {
        if (maxBytes <= 0 || totalBytes <= maxBytes)
        {
            return 1;
        }
        return (totalBytes + maxBytes - 1) / maxBytes;
    }
}
