/*
 * Presents a chain of segments as one stream, where each segment maps a logical range onto a range
 * of some backing OffsetStream. The constructor starts with a single segment spanning the given
 * stream. While only that one exists, every overridden member defers to the OffsetStream base
 * built on that stream's inner ByteStream. insertStream splits the segment at a position and
 * splices another stream in. From then on, the position is kept in a field here, and reads and
 * writes walk the segments from the one holding the position, seeking each backing stream in turn.
 * Streams passed with owner set are disposed along with this stream.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class SegmentedStream extends OffsetStream {

    /**
     * Ordered by logical position; each segment's left equals the previous one's right, so
     * adjacent ranges share a boundary value.
     */
    private List<StreamSegment> segments = new List<StreamSegment>();
    /**
     * Streams disposed in disposeStream; streams added with owner false are left open.
     */
    private List<OffsetStream> ownedStreams = new List<OffsetStream>();

    public SegmentedStream(OffsetStream stream, boolean owner) {

        super(stream.getStream());
        position = 0;
        if (owner) {
            ownedStreams.addItem(stream);
        }

        // Covers logical 0 to the stream length, mapped onto the same range of that stream;
        // lengths are cast to int, so positions stay within int range.
        StreamSegment segment = new StreamSegment(0, (int) stream.getLength(), new SegmentSource(stream, 0, (int) stream.getLength()));
        segments.addItem(segment);
    }


    @Override
    public final Object getSyncRoot() {

        checkDisposed();

        StreamSegment[] segment = new StreamSegment[]{null};
        // findSegment writes the first segment whose inclusive range holds the position into the
        // holder array and returns its index.
        int segmentIndex = findSegment((int) getPosition(), segment);

        if (segmentIndex == -1 || segment[0] == null) {
            throw new TiffFormatException2(StringHelper.format("Failed to get range for specified position={0}", getPosition()));
        }

        // Returns the sync root of the backing stream under the current logical position.
        Object result = segment[0].getSegmentSource().getStream().getSyncRoot();
        return result;

    }

    private int segmentCount() {
        return segments.size();
    }

    /**
     * Read and written only once segments exceed one; before that the base keeps the position, and
     * insertStream does not copy it here, so right after the first insertion getPosition returns
     * 0.
     */
    private int position;

    @Override
    public long getPosition() {
        if (segmentCount() == 1) {
            return super.getPosition();
        } else {
            return position;
        }
    }

    @Override
    public void setPosition(long value) {
        if (segmentCount() == 1) {
            super.setPosition(value);
        } else {
            position = (int) value;
        }
    }


    @Override
    public ByteStream getStream() {
        return super.getStream();
    }

    @Override
    public long getLength() {
        if (segmentCount() == 1) {
            return super.getLength();
        } else {
            // The last segment's right edge is the logical length, since segments are contiguous
            // from 0.
            return segments.get_Item(segmentCount() - 1).getRight();
        }
    }


    @Override
    public boolean canSeek() {
        if (segmentCount() == 1) {
            return super.canSeek();
        } else {
            // Seekable only when every backing stream can seek, since reads and writes reposition
            // each one.
            Iterator<StreamSegment> iterator = segments.iterator();
            try {
                while (iterator.hasNext()) {
                    StreamSegment streamSegment = iterator.next();
                    if (!streamSegment.getSegmentSource().getStream().canSeek()) {
                        return false;
                    }
                }
                return true;
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Splices stream in at a logical position: the segment holding that position is cut there, and
     * the new stream becomes a segment of its own length. The rest of the cut segment follows it,
     * and every later segment shifts right by that length. Example: one segment 0..100 over the
     * original stream, with 20 bytes inserted at 30, gives 0..30 over source 0..30, then 30..50
     * over the new stream, then 50..120 over source 30..100.
     */
    public final void insertStream(int position, OffsetStream stream, boolean owner) {

        StreamSegment[] segment = new StreamSegment[]{null};
        int segmentIndex = findSegment(position, segment);

        if (segmentIndex == -1 || segment[0] == null) {
            throw new TiffFormatException2(StringHelper.format("Can't insert stream into specified position {0} because of  it's out of range", position));
        }

        if (owner) {
            ownedStreams.addItem(stream);
        }
        // Bytes of the cut segment before and after the split point.
        int offset = position - segment[0].getLeft();
        int rightOffset = segment[0].getRight() - position;

        int insertingStreamLength = (int) stream.getLength();

        segment[0].setRight(segment[0].getLeft() + offset);
        // SegmentSource.setLeft with a value not below left only moves the source's right edge,
        // trimming its backing range to the kept head.
        segment[0].getSegmentSource().setLeft(segment[0].getSegmentSource().getLeft() + offset);

        StreamSegment insertedSegment = new StreamSegment(position, position + (int) stream.getLength(), new SegmentSource(stream, 0, (int) stream.getLength()));
        // Continues the original backing stream right after the kept head, covering the bytes that
        // followed the split point.
        StreamSegment additionedSegment = new StreamSegment(insertedSegment.getRight(),
                insertedSegment.getRight() + rightOffset,
                new SegmentSource(segment[0].getSegmentSource().getStream(),
                        segment[0].getSegmentSource().getLeft() + offset,
                        segment[0].getSegmentSource().getLeft() + offset + rightOffset));

        List<StreamSegment> toInsert = new List<StreamSegment>();
        toInsert.addItem(insertedSegment);
        toInsert.addItem(additionedSegment);

        // The shift runs before insertRange, so only segments that followed the cut one move; the
        // two new segments already carry their final positions.
        for (int i = segmentIndex + 1; i < segments.size(); i++) {
            segments.get_Item(i).setLeft(segments.get_Item(i).getLeft() + insertingStreamLength);
            segments.get_Item(i).setRight(segments.get_Item(i).getRight() + insertingStreamLength);
        }
        segments.insertRange(segmentIndex + 1, toInsert);
    }

    /**
     * Ranges are inclusive at both ends, so a position on a shared boundary matches the earlier
     * segment, which then contributes zero bytes to a read or write.
     */
    private int findSegment(int position, StreamSegment[] searchedSegment) {

        searchedSegment[0] = null;
        int segmentIndex = -1;
        for (int i = 0; i < segments.size(); i++) {
            StreamSegment segment = segments.get_Item(i);
            if (position >= segment.getLeft() &&
                    position <= segment.getRight()) {
                searchedSegment[0] = segment;
                segmentIndex = i;
                break;
            }
        }

        return segmentIndex;
    }


    @Override
    public void write(byte[] src) {
        if (segmentCount() == 1) {
            super.write(src);
        } else {
            // The whole array goes through writeRange at the current logical position.
            writeRange(src, 0, src.length);
        }
    }


    @Override
    public void writeByte(byte byteToWrite) {
        if (segmentCount() == 1) {
            super.writeByte(byteToWrite);
        } else {
            checkDisposed();
            byte[] buff = new byte[1];
            buff[0] = byteToWrite;
            write(buff);
        }
    }


    @Override
    public int read(byte[] buffer) {
        if (segmentCount() == 1) {
            return super.read(buffer);
        } else {
            return readInto(buffer, 0, buffer.length);
        }
    }


    @Override
    public byte[] toByteArray() {

        if (segmentCount() == 1) {
            return super.toByteArray();
        } else {
            checkDisposed();
            // Reads every logical byte from position 0 across all segments.
            return readBytes(0, getLength());
        }

    }


    @Override
    public byte[] readBytes(long position, long bytesCount) {
        if (segmentCount() == 1) {
            return super.readBytes(position, bytesCount);
        } else {
            checkDisposed();
            if ((position >= getLength()) || (position < 0)) {
                throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
            }
            if (bytesCount > getLength()) {
                throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
            }

            // Example: with length 120, position 100 and count 30 pass the first two checks but
            // fail here, because 130 exceeds 120.
            if ((bytesCount + position > getLength()) && (bytesCount > 0)) {
                throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
            }


            // A chain that cannot seek can only be read from where it already stands.
            if (canSeek()) {
                setPosition(position);
            } else {
                if (getPosition() != position) {
                    throw new TiffFormatException2("Cannot seek to the desired position. The stream does not support seeking.");
                }
            }

            byte[] results = new byte[(int) bytesCount];
            // read moves the logical position to just past the bytes it returned.
            read(results);
            return results;
        }

    }


    @Override
    public int readInto(byte[] buffer, int start, int length) {

        if (segmentCount() == 1) {
            return super.readInto(buffer, start, length);
        } else {

            StreamSegment[] leftNode = new StreamSegment[]{null};
            int lIndex = findSegment((int) getPosition(), leftNode);
            StreamSegment[] rightNode = leftNode;
            int position = (int) getPosition();
            // The request is clamped to the logical length, so a read that would pass the end
            // returns fewer bytes.
            int streamEnd = Math.min(position + length, (int) getLength());
            int rIndex = findSegment(streamEnd, rightNode);

            // Offset within the first segment, mapped onto its backing stream's range.
            int offset = position - segments.get_Item(lIndex).getLeft();
            int streamStart = segments.get_Item(lIndex).getSegmentSource().getLeft();
            int start2 = streamStart + offset;
            int byteCounter = streamEnd - position;

            int readBytesCount = 0;
            for (int i = lIndex; i <= rIndex; i++) {
                StreamSegment node = segments.get_Item(i);
                OffsetStream stream = node.getSegmentSource().getStream();
                streamStart = node.getSegmentSource().getLeft();
                // Only the first segment starts mid-range; later ones start at the left edge of
                // their backing range.
                start2 = i == lIndex ? start2 : streamStart;
                position = i == lIndex ? position : node.getLeft();
                // Reused as the bytes left in this segment from the current point.
                streamEnd = node.getRight() - position;
                stream.setPosition(start2);
                // Each read is capped by both this segment's remainder and the bytes still wanted,
                // and the count actually returned advances the buffer offset.
                int readBytes = stream.readInto(buffer, start + readBytesCount, SystemMath.min(streamEnd, byteCounter));
                readBytesCount += readBytes;
                byteCounter -= readBytes;
            }

            // The logical position advances by the bytes actually read, not by the amount
            // requested.
            setPosition(getPosition() + readBytesCount);
            return readBytesCount;

        }

    }


    @Override
    public int readByte() {
        if (segmentCount() == 1) {
            return super.readByte();
        } else {

            checkDisposed();
            byte[] buff = new byte[1];
            if (read(buff) < 1) {
                return -1;
            }
            // Masked so a byte such as 0xF0 comes back as 240 instead of a negative value, leaving
            // -1 only for end of stream.
            return (buff[0] & 0xff);
        }
    }

    @Override
    public long seek(long offset, int origin) {

        if (segmentCount() == 1) {
            return super.seek(offset, origin);
        } else {
            checkDisposed();
            // 0: from the beginning, 1: from the current position, 2: from the end
            switch (origin) {
                case 0:
                    this.setPosition(offset);
                    break;
                case 1:
                    this.setPosition(getPosition() + offset);
                    break;
                case 2:
                    this.setPosition(getLength() + offset);
                    break;
            }

            // An unrecognized origin leaves the position as it was and returns it.
            return getPosition();
        }

    }

    @Override
    public void reset() {
        if (segmentCount() == 1) {
            super.reset();
        } else {
            seek(0L, 0);
        }
    }

    @Override
    public void writeRange(byte[] src, int start, int end) {

        if (segmentCount() == 1) {
            super.writeRange(src, start, end);
        } else {
            // In this mode the third argument is taken as a byte count: at position 25 with start
            // 0 and end 10, ten bytes go to logical 25..35, split across segments as needed.
            int byteCounter = end;
            StreamSegment[] leftNode = new StreamSegment[]{null};
            int lIndex = findSegment((int) getPosition(), leftNode);
            StreamSegment[] rightNode = leftNode;
            int position = (int) getPosition();
            int streamEnd = position + end;
            int rIndex = findSegment(streamEnd, rightNode);

            int offset = position - segments.get_Item(lIndex).getLeft();
            int streamStart = segments.get_Item(lIndex).getSegmentSource().getLeft();
            int start2 = streamStart + offset;

            int writedBytes = 0;
            for (int i = lIndex; i <= rIndex; i++) {
                StreamSegment node = segments.get_Item(i);
                OffsetStream stream = node.getSegmentSource().getStream();
                streamStart = node.getSegmentSource().getLeft();
                start2 = i == lIndex ? start2 : streamStart;
                position = i == lIndex ? position : node.getLeft();
                streamEnd = node.getRight() - position;
                stream.setPosition(start2);
                int cnt = SystemMath.min(streamEnd, byteCounter);
                // Writes overwrite bytes in the backing stream in place; segment bounds are never
                // changed here.
                stream.writeRange(src, start + writedBytes, cnt);
                writedBytes += cnt;
                byteCounter -= cnt;
            }

            setPosition(getPosition() + writedBytes);
        }

    }

    @Override
    protected void disposeInternal() {
        try {
            // Owned streams are released before the base disposes its own resources, and the base
            // still runs if that step throws.
            disposeStream();
        } finally {
            super.disposeInternal();
        }
    }

    @Override
    protected void disposeStream() {
        beforeDispose();

        try {
            if (ownedStreams != null) {
                Iterator<OffsetStream> iterator = ownedStreams.iterator();
                try {
                    while (iterator.hasNext()) {
                        OffsetStream item = iterator.next();
                        // Streams already disposed are skipped, so a stream owned here but
                        // disposed elsewhere is not disposed twice.
                        if (!item.isDisposed()) {
                            item.dispose();
                        }
                    }
                } finally {
                    if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

            // Clearing the list makes a repeated disposeStream skip the loop.
            ownedStreams = null;
        } finally {
            afterDispose();
        }
    }

    /**
     * A range inside one backing stream, which a segment reads from and writes to.
     */
    static class SegmentSource {

        private final OffsetStream stream;
        private int left;
        private int right;

        public SegmentSource(OffsetStream stream, int left, int right) {
            this.stream = stream;
            this.left = left;
            this.right = right;
        }

        public final OffsetStream getStream() {
            return stream;
        }

        public final int getLeft() {
            return left;
        }

        /**
         * Rejects values outside 0..stream length; a value below left lowers left, and right
         * always becomes the value, so a value at or above left only trims the right edge.
         */
        public final void setLeft(int value) {

            if (value < 0 || value > stream.getLength()) {
                throw new TiffFormatException2(StringHelper.format("Can't set left position with {0} because of this value exceeds stream range", value));
            }

            if (value < left) {
                left = value;
            }
            right = value;

        }


    }


    /**
     * A logical range of the combined stream, where right minus left equals the number of bytes it
     * maps from its source.
     */
    static class StreamSegment {

        private final SegmentSource segmentSource;

        private int left;
        private int right;

        public StreamSegment(int left, int right, SegmentSource segmentSource) {

            this.segmentSource = segmentSource;
            this.left = left;
            this.right = right;
        }


        public final SegmentSource getSegmentSource() {
            return segmentSource;
        }

        public final int getLeft() {
            return left;
        }

        public final void setLeft(int value) {
            left = value;
        }

        public final int getRight() {
            return right;

        }

        /**
         * A value below left also pulls left down to it, keeping left no greater than right.
         */
        public final void setRight(int value) {

            if (value < left) {
                left = value;
            }
            right = value;
        }


    }
}
