/*
 * Copies the whole of a source stream, from its position 0, into an OffsetStream at that stream's
 * current position, in chunks of up to 1 MiB. Before each chunk the source is repositioned to the
 * number of bytes copied so far. Each chunk must be read in full, and a short read throws
 * StreamReadException.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imagingexceptions.StreamReadException;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class StreamCopier
{
    public static void copyStream(com.aspose.slides.internal.io2.ByteStream srcStream, OffsetStream streamContainer)
    {
        if (srcStream == null)
        {
            throw new ArgumentNullException("srcStream");
        }

        if (streamContainer == null)
        {
            throw new ArgumentNullException("streamContainer");
        }

        int copyBufSize = 1048576;
        long size = srcStream.getLength();
        byte[] copyBuf = new byte[copyBufSize];
        long rem = size;
        int offset = 0;
        srcStream.setPosition(0);
        while (rem > 0)
        {
            // For example, a 2.5 MiB source is copied as 1048576, 1048576 and 524288 bytes.
            int curTreshold = (int)SystemMath.min(rem, copyBufSize);
            srcStream.setPosition(offset);
            int read = srcStream.read(copyBuf, 0, curTreshold);
            if (read != curTreshold)
            {
                throw new StreamReadException(StringHelper.format("Failed to read {0} bytes from stream. Only {1} were read", curTreshold, read));
            }

            // The container is not repositioned first, so the data lands wherever its current
            // position stands, shifted by its startOffset.
            streamContainer.writeRange(copyBuf, 0, read);
            rem -= read;
            offset += read;
        }
    }
}
