/*
 * Base for mask record players. drawRecordInternal casts each record to StyleRecord and calls
 * playMask. applyMask clears each source pixel whose bit is unset in a mask read as one bit per
 * pixel and tiled from the given offset. A source not in format 2498570 is first redrawn into a
 * new bitmap of that format. Both bitmaps are then locked and copied into arrays, and the edited
 * source pixels are written back. The returned bitmap is the caller's source changed in place or,
 * after a conversion, the new copy.
 */
package com.aspose.slides.internal.player;

import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.StyleRecord;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.SystemMath;

public abstract class BaseMaskPlayer extends BaseDrawingRecordPlayer
{
    protected abstract void playMask(StyleRecord record, GraphicsContext dc);

    @Override
    public void drawRecordInternal(RecordHeader record, GraphicsContext dc)
    {
        playMask((StyleRecord) record, dc);
    }

    public static ArcPath applyMask(ArcPath source, ArcPath mask, IntPoint2 offset)
    {
        if (source.getFormat() != 2498570)
        {
            // The converted copy has the same width and height, so pixel indexes still match the
            // source one for one.
            ArcPath tempBitmap = new ArcPath(source.getWidth(), source.getHeight(), 2498570);
            Canvas tempCanvas = Canvas.create(tempBitmap);
            try
            {
                ImageData tempImageAttr = new ImageData();
                try
                {
                    tempImageAttr.initialize(3);
                    tempCanvas.setSmoothingMode(2);
                    tempCanvas.setInterpolationMode(7);
                    tempCanvas.drawImage(source, new IntRectangle(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight()), 0, 0, source.getWidth(), source.getHeight(), 2, tempImageAttr);
                }
                finally
                {
                    if (tempImageAttr != null)
                    {
                        tempImageAttr.dispose();
                    }
                }
            }
            finally
            {
                if (tempCanvas != null)
                {
                    tempCanvas.dispose();
                }
            }

            // From here on the converted copy is the one edited and returned.
            source = tempBitmap;
        }

        // At this point the format is always 2498570, either from the start or through the
        // conversion above.
        BitmapBuffer sourceStaticBits = source.toBitmapBuffer(new IntRectangle(0, 0, source.getWidth(), source.getHeight()), 3, source.getFormat());
        BitmapBuffer maskStaticBits = null;
        try
        {
            //Accessing a corresponding block of mask bytes
            maskStaticBits = mask.toBitmapBuffer(new IntRectangle(0, 0, mask.getWidth(), mask.getHeight()), 3, 196865);

            //locking bytes
            IntPtr sourcePixels = sourceStaticBits.getBuffer();
            IntPtr maskPixels = maskStaticBits.getBuffer();

            //creating array for bytes
            int[] sourceBytes = new int[sourceStaticBits.getWidth() * sourceStaticBits.getHeight()];
            // Mask rows are read by stride; the stride may be negative, so its absolute value
            // sizes the array.
            byte[] maskBytes = new byte[SystemMath.abs(maskStaticBits.getStride()) * maskStaticBits.getHeight()];

            //copy bytes
            PixelBuffers.copy(sourcePixels, sourceBytes, 0, sourceBytes.length);
            PixelBuffers.copy(maskPixels, maskBytes, 0, maskBytes.length);

            for (int y = 0; y < sourceStaticBits.getHeight(); y++)
            {
                for (int x = 0; x < sourceStaticBits.getWidth(); x++)
                {
                    int pixIndex = y * sourceStaticBits.getWidth() + x;

                    // The mask repeats horizontally, e.g. mask width 8, offset 3 and x 6 give xm
                    // 1.
                    int xm = (x + offset.getX()) % mask.getWidth();

                    // The mask is read from the row start (stride times row) plus xm >> 3, with
                    // bits counted from the most significant, e.g. xm 10 reads byte 1 with bit
                    // mask 0x20.
                    int byteIndex = ((y + offset.getY()) % mask.getHeight()) * maskStaticBits.getStride() + (xm >> 3);
                    byte maskBit = (byte) (0x80 >> (xm & 0x07));

                    // clear pixels whose mask bit is not set
                    if ((maskBytes[byteIndex] & 0xFF & maskBit & 0xFF) != (maskBit & 0xFF))
                    {
						sourceBytes[pixIndex] = 0;
                    }
                }
            }

            //write changes back to the source bitmap
            PixelBuffers.copy(sourceBytes, 0, sourcePixels, sourceBytes.length);
        }
        finally
        {
            // Released in finally, so both buffers are unlocked even if the copy or loop throws;
            // the mask is released only if it was locked.
            source.releaseBuffer(sourceStaticBits);
            if (maskStaticBits != null)
            {
                mask.releaseBuffer(maskStaticBits);
            }
        }

        return source;
    }
}
