package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.threading.ManagedThread;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.streams.SeekableStreams;
import com.aspose.slides.ms.System.TrackingToken;

/**
 * Keeps at most one token snapshot per managed thread id. A measurement is added to UsageMonitor
 * only when release finds and removes the matching snapshot for the calling thread.
 */
class ResourceMemoryTracker
{
    private static Dictionary<Long, TrackingToken> entriesByKey = new Dictionary<>();
    private static Object lockObject = new Object();


    /// <summary>
    /// Stores a copy of the resource for the current thread unless one is already stored.
    /// </summary>
    public static void trackResource(TrackingToken resource)
    {
        long managedThreadId = ManagedThread.getCurrent().getId();
        synchronized (lockObject)
        {
            // The first token stored for a thread wins. Later calls on that thread are ignored
            // until release removes the entry.
            if (!entriesByKey.containsKey(managedThreadId))
                entriesByKey.addItem(managedThreadId, resource.snapshot());
        }
    }


    /// <summary>
    /// Measures the size of a stream in megabytes and records it when the resource
    /// is the one tracked for the current thread.
    /// </summary>
    public static double trackImageSize(TrackingToken resource, ByteStream stream)
    {
        // The size is measured before the release check, so the returned value does not depend on
        // whether anything was tracked.
        double sizeInMb = measureImageMb(stream);

        // release removes the entry, so one stored token adds at most one amount. A repeated call
        // with the same token adds nothing.
        if (release(resource.snapshot()))
        {
            UsageMonitor.getInstance().addAmount(sizeInMb);
        }
        return sizeInMb;
    }


    /// <summary>
    /// Records the character count of a string in megabytes when the resource
    /// is the one tracked for the current thread.
    /// </summary>
    public static void trackText(TrackingToken resource, String value)
    {
        if (release(resource.snapshot()))
        {
            UsageMonitor.getInstance().addAmount(measureTextMb(value));
        }
    }


    /// <summary>
    /// Records the pixel memory of a bitmap in megabytes when the resource
    /// is the one tracked for the current thread.
    /// </summary>
    public static void trackBitmap(TrackingToken resource, ArcPath value)
    {
        if (release(resource.snapshot()))
        {
            UsageMonitor.getInstance().addAmount(measureBitmapMb(value));
        }
    }


    /// <summary>
    /// Records the pixel memory of a raster size in megabytes when the resource
    /// is the one tracked for the current thread.
    /// </summary>
    public static void trackRaster(TrackingToken resource, SizeF value)
    {
        if (release(resource.snapshot()))
        {
            // value.copy() dereferences value, so a null raster throws here, but only when the
            // token matched.
            UsageMonitor.getInstance().addAmount(measureRasterMb(value.copy()));
        }
    }


    /// <summary>
    /// Removes the tracked resource for the current thread and returns whether it was stored.
    /// </summary>
    public static boolean release(TrackingToken resource)
    {
        long managedThreadId = ManagedThread.getCurrent().getId();

        boolean wasPresent = false;
        synchronized (lockObject)
        {
            TrackingToken initial = new TrackingToken();
            TrackingToken[] outValue = new TrackingToken[] { initial };
            // The entry is removed only when this thread has one and it matches the given token. A
            // non-matching token leaves the stored entry in place.
            if (entriesByKey.tryGetValue(managedThreadId, outValue) && TrackingToken.matches(outValue[0], resource))
            {
                wasPresent = true;
                entriesByKey.removeItemByKey(managedThreadId);
            }
            outValue[ 0 ].assignFrom(initial);
        }
        return wasPresent;
    }


    private static double measureImageMb(ByteStream stream)
    {
        if (stream == null) return 0;

        ByteStream measured = SeekableStreams.toSeekable(stream);
        // For example, 2,097,152 bytes gives 2.0.
        double sizeInMb = measured.getLength() / (1024.0 * 1024.0);

        // Only the seekable wrapper made here is disposed. The caller's stream stays open.
        if (measured != stream) measured.dispose();
        return sizeInMb;
    }


    private static double measureTextMb(String value) {
        // This counts chars, not encoded bytes, and null gives 0. For example, 524,288 chars gives
        // 0.5.
        return value != null ? (double) value.length() / (1024.0 * 1024.0) : 0;
    }


    private static double measureBitmapMb(ArcPath bitmap) {
        // The product is computed in int before the cast. For example, 1024 * 8 * 32 = 262,144
        // gives 0.25, and null gives 0.
        return bitmap != null ? (double) (bitmap.getRowCount() * bitmap.getBitsPerComponent() * 32) / (1024.0 * 1024.0) : 0;
    }


    private static double measureRasterMb(SizeF raster) {
        // There is no null check here. For example, a 1024 x 1024 size gives 32.0.
        return raster.getWidth() * raster.getHeight() * 32.0F / (1024.0 * 1024.0);
    }
}
