/*
 * Turns int scanlines into PackBits-compressed TIFF strip data. On the first loadIntPixels call it
 * builds a writer from the frame options, plus a StripBuffer and a StripReader around the caller's
 * sink. The writer pushes converted row bytes into the StripReader, which encodes each row into
 * the StripBuffer. When a strip's worth of rows has been counted, the encoded bytes go to the
 * caller's PixelSink and a fresh buffer starts the next strip. The writer, reader and buffer stay
 * in fields, so later calls continue the same frame.
 */
package com.aspose.slides.internal.tiff3;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.pixelsink.PixelSink;
import com.aspose.slides.internal.pixelsink.Resettable;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.ms.System.SystemMath;

public class PackBitsCodec extends TiffPixelWriterFactory {
	public PackBitsCodec(TiffFrameOptions frame, int width, int height)
	{
		super(frame, width, height);
	}

    private StripReader stripReader;
    private PixelWriter writer;

    @Override
    public void loadIntPixels(int[] scanline, IntRectangle rect, PixelSink pal)
    {
        // The sink passed on the first call receives every strip; the pal argument of later calls
        // is not used.
        if (this.writer == null)
        {
            int strip = this.getRowsPerStrip();
            this.writer = this.createConverter(getFrameOptions(), this.getWidth(), this.getHeight(), strip);
            StripBuffer buffer = new StripBuffer(pal, strip, getFrameOptions().getBitsPerPixel(), this.getWidth());
            buffer.reset();
            this.stripReader = new StripReader(buffer, this.getHeight(), strip);
        }

        this.writer.writeInts(scanline, this.stripReader);
    }

    @Override
    public void loadBytePixels(byte[] bytes, IntRectangle rect, PixelSink pal, ProcessingOptions po)
    {
        throw new NotImplementedException();
    }

    private static class StripBuffer
    {
        private final PixelSink source;
        private final int stripBytes;
        private final int bufferSize;
        private byte[] buffer;
        private int bufferPos;

        public StripBuffer(PixelSink source, int rowCount, int bitsPerPixel, int width)
        {
            this.source = source;

            // Row bytes rounded up to whole bytes, plus room for one header byte per started
            // 128-byte block; e.g. 24 bpp at width 100 gives 300 bytes and 300 + 3 = 303, times
            // rowCount.
            int packStripLen = (bitsPerPixel * width + 7) / 8;
            int unpackStripLen = packStripLen + (packStripLen + 127) / 128;

            this.bufferSize = unpackStripLen * rowCount;
            this.stripBytes = packStripLen;
        }

        public final void reset()
        {
            // A new array per strip, so bytes already handed to the outer sink are not overwritten
            // by the next strip.
            this.buffer = new byte[this.bufferSize];
            this.bufferPos = 0;
        }

        public final void flush(int eatenBytes)
        {
            // Passes bufferPos encoded bytes to the outer sink, then advances it by the strip's
            // row count.
            this.source.write(this.buffer, this.bufferPos);
            this.source.advance(eatenBytes);
        }

        /**
         * Encodes cnt bytes as consecutive rows of stripBytes each; any leftover that is not a
         * whole row leaves cnt non-zero and throws.
         */
        public final void unpackBytes(byte[] bytes, int cnt)
        {
            int ofs = 0;
            do
            {
                this.bufferPos = encodePackBits(bytes, ofs, this.stripBytes, this.buffer, this.bufferPos);
                ofs += this.stripBytes;
                cnt -= this.stripBytes;
            }
            while (cnt >= this.stripBytes);

            if (cnt != 0)
            {
                throw new ArgumentOutOfRangeException("The strip has corrupt data and cannot be decoded.");
            }
        }

        // PackBits-encodes bufLen bytes starting at bufPos into tbuf at tbufPos; returns the new output position.
        private static int encodePackBits(byte[] buffer, int bufPos, int bufLen, byte[] tbuf, int tbufPos)
        {
            int op, n, b;

            int bp = bufPos;
            // twoBeforeLast holds the index of the final input byte, beforeLast the index before
            // it.
            int twoBeforeLast = bufPos + bufLen - 1;
            int beforeLast = twoBeforeLast - 1;
            op = tbufPos;
            while (bp <= twoBeforeLast)
            {
                /*
                 *            * Find the longest string of identical bytes.
                 */
                b = (int)buffer[bp];
                n = 1;
                // Counts identical bytes, up to 127; n ends as the run length with bp on the run's
                // last byte.
                for (; n < 127 && bp < twoBeforeLast && buffer[bp] == buffer[bp + 1]; n++)
                {
                    bp++;
                }
                if (n > 1)
                {
                    bp++;
                    // Run header is 1 - n as a signed byte: three 5s give 0xFE then 0x05.
                    tbuf[op] = (byte)(-(n - 1) & 0xFF);
                    tbuf[op + 1] = (byte)b;
                    op += 2;
                }

                /*
                 *            * Find the longest string of different bytes.
                 */
                n = 0;
                // Reserves op for the literal header; literals go from op + 1, and if none are
                // found the slot is reused.
                int sp = op + 1;
                // A byte stays literal while it differs from the next or the one after, so only
                // three equal bytes end a literal; at most 128 per header.
                while (n < 128 && (bp < twoBeforeLast && (buffer[bp] & 0xFF) != (buffer[bp + 1] & 0xFF) || bp < beforeLast && (buffer[bp] & 0xFF) != (buffer[bp + 2] & 0xFF)))
                {
                    n++;
                    op++;
                    tbuf[op] = buffer[bp++];
                }
                if (n > 0)
                {
                    // Header n - 1 covers 1 to 128 literals; op then moves past the last literal.
                    tbuf[sp - 1] = (byte)(n - 1 & 0xFF);
                    op++;
                }
                // One byte left over: bump an open, non-full literal header and append it, or else
                // emit it alone with header 0.
                if (bp == twoBeforeLast)
                {
                    if (n > 0 && n < 128)
                    {
                        tbuf[sp - 1]++;
                        tbuf[op] = buffer[bp++];
                        op++;
                    }
                    else
                    {
                        tbuf[op] = 0;
                        op++;
                        tbuf[op] = buffer[bp++];
                        op++;
                    }
                }
            }
            return op;
        }

    }

    private static class StripReader
        implements PixelSink, Resettable
    {
        private final StripBuffer buffer;
        private int stripLength;
        private int remaining;
        private int countdown;
        private final int stripSize;
        private final int totalLength;

        public StripReader(StripBuffer buffer, int length, int strip)
        {
            this.stripSize = strip;
            this.buffer = buffer;
            this.totalLength = length;
            this.reset();
        }

        @Override
        public final void finish()
        {
            this.advance(this.stripLength);
        }

        @Override
        public final void advance(int eatenBytes)
        {
            // Flushes only when countdown reaches exactly zero; len is short only for the last
            // strip: height 10 with 4 rows per strip flushes 4, 4, then 2.
            this.countdown -= eatenBytes;
            if (this.countdown == 0)
            {
                int len = SystemMath.min(this.stripLength, this.remaining);
                this.buffer.flush(len);
                this.remaining -= len;
                if (this.remaining > 0)
                {
                    this.countdown = SystemMath.min(this.stripLength, this.remaining);
                    this.buffer.reset();
                }
            }
        }

        @Override
        public final void write(byte[] bytes, int size)
        {
            this.buffer.unpackBytes(bytes, size);
        }

        @Override
        public final void reset()
        {
            // Restores a full image and a first strip of stripSize rows; the constructor calls
            // this too.
            this.stripLength = this.stripSize;
            this.remaining = this.totalLength;

            this.countdown = this.stripLength;

            this.buffer.reset();
        }
    }

}
