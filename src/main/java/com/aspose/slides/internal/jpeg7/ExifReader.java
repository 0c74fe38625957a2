/*
 * Parses TIFF and EXIF headers and walks their image file directories (IFDs). readExif and
 * readTiffHeader check the byte-order marker and the magic value 42, then build a TiffDataReader
 * over a byte array or a stream. readExifData follows IFD0, the optional IFD1 JPEG thumbnail, and
 * the EXIF and GPS sub-IFD pointers, and packs the result into an ExifData. Every directory read
 * goes through readIfd, which decodes a 16-bit count followed by 12-byte entries. Sub-IFD lookups
 * are collected in an IfdGroup so that a pointer back to IFD0 is not stored twice.
 */
package com.aspose.slides.internal.jpeg7;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.ByteOrderConverter;
import com.aspose.slides.internal.io3.ByteSlice;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.exceptions.InvalidFormatException;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.tifftags.LongTagEntry;
import com.aspose.slides.internal.tifftags.ShortTagEntry;
import com.aspose.slides.internal.state.ExifData;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffIoFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.internal.xmpio.BinaryReader;
import com.aspose.slides.internal.xmpmodel.ImageDescription;
import com.aspose.slides.internal.xmpparser.XmpParser;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Stateless helper; every member is static, and only the knownTagIds list is shared.
 */
public class ExifReader {

    /**
     * Filled once in the static initializer and then sorted, so it is in ascending order no matter
     * which order the values are added in.
     */
    protected static final List<Integer> knownTagIds = new List<Integer>();

    static {
        knownTagIds.addItem(5);
        knownTagIds.addItem(3);
        knownTagIds.addItem(2);
        knownTagIds.addItem(4);
        knownTagIds.addItem(7);
        knownTagIds.addItem(1);
        knownTagIds.addItem(32946);
        knownTagIds.addItem(8);
        knownTagIds.addItem(6);
        knownTagIds.addItem(32773);
        knownTagIds.sort();
    }

    /**
     * Returns null when fewer than 4 bytes remain after startIndex; otherwise it returns a reader
     * or throws InvalidFormatException. Offsets inside the returned reader count from the
     * byte-order marker, as TIFF offsets do.
     */
    public static TiffDataReader readExif(byte[] exifData, int startIndex) {
        TiffDataReader result = null;
        if (exifData.length - startIndex >= 4) {
            // The cast keeps the low 16 bits of the value read at startIndex. Both valid markers,
            // 18761 (0x4949, "II") and 19789 (0x4D4D, "MM"), have two equal bytes, so the marker
            // compares the same whichever byte order the read uses.
            short byteOrder = (short) BitConverter.readInt32(exifData, startIndex);
            startIndex += 2;
            int[] tmpByteOrder = new int[] { 0 };
            // With throwOnError set to true, an unknown marker throws here, so control only
            // continues with 18761 or 19789.
            boolean isByteOrderKnown = checkByteOrder(byteOrder, true, tmpByteOrder);
            byteOrder = (short) tmpByteOrder[0];
            if (isByteOrderKnown) {
                // 19789 is the big-endian ("MM") marker
                short format = byteOrder == 19789
                        ? ByteOrderConverter.readInt16BigEndian(exifData, startIndex)
                        : (short) BitConverter.readInt32(exifData, startIndex);
                // 42 is the TIFF magic number, which follows the two marker bytes.
                if (format != 42) {
                    throw new InvalidFormatException(
                            "The EXIF header is unknown. Probably it is not a EXIF data format.");
                }

                // Steps back over the marker so the reader's position 0 is the header start, which
                // the IFD offsets are measured from.
                startIndex -= 2;
                result = TiffIoFactory.createReader(exifData, startIndex, exifData.length - startIndex, byteOrder);
            }
        }

        return result;
    }

    /**
     * Writes the recognised marker, or 0, into byteOrder[0], which acts as an out parameter.
     * Returns false for an unknown value only when throwOnError is false; otherwise it throws.
     */
    public static boolean checkByteOrder(short byteOrderValue, boolean throwOnError, int[] byteOrder) {
        boolean result = true;
        if (byteOrderValue == 18761) {
            byteOrder[0] = 18761;
        } else if (byteOrderValue == 19789) {
            byteOrder[0] = 19789;
        } else {
            byteOrder[0] = 0;
            result = false;
            if (throwOnError) {
                throw new InvalidFormatException(
                        "The tiff header byte order is unknown. Probably it is not a tiff file format.");
            }
        }

        return result;
    }

    /**
     * Unlike readExif, this can fail quietly: with throwOnError false, an unknown byte order or a
     * missing 42 gives null instead of an exception.
     */
    public static TiffDataReader readTiffHeader(OffsetStream stream, boolean throwOnError) {
        TiffDataReader result = null;
        byte[] headerData = new byte[4];
        // The stream's lock keeps the seek and the read together, so another user of the same
        // stream cannot move its position in between.
        synchronized (stream.getLock()) {
            stream.seek(0, 0);
            stream.readInto(headerData, 0, 4);

        }

        int startIndex = 0;
        short byteOrder = (short) BitConverter.readInt32(headerData, startIndex);
        startIndex += 2;
        int[] tmpByteOrder = new int[] { 0 };
        boolean isByteOrderKnown = checkByteOrder(byteOrder, throwOnError, tmpByteOrder);
        byteOrder = (short) tmpByteOrder[0];
        if (isByteOrderKnown) {
            short format = byteOrder == 19789 ? ByteOrderConverter.readInt16BigEndian(headerData, startIndex)
                    : (short) BitConverter.readInt32(headerData, startIndex);
            boolean isFormatKnown = true;
            if (format != 42) {
                isFormatKnown = false;
                if (throwOnError) {
                    throw new InvalidFormatException(
                            "The tiff header is unknown. Probably it is not a tiff file format.");
                }
            }

            if (isFormatKnown) {
                // Rewinds to 0 again because the 4-byte header read moved the position, and the
                // reader must start at the header.
                synchronized (stream.getLock()) {
                    stream.seek(0, 0);
                    result = TiffIoFactory.createReader(stream, byteOrder);
                }
            }
        }

        return result;
    }

    /**
     * Passes null options, so any malformed entry throws instead of being skipped. The array
     * returned is the directory's own array, because duplicate copies only the reference.
     */
    public static TiffTagEntry[] readEntries(TiffDataReader reader, long nOffset) {
        return readIfd(reader, null, nOffset).duplicate().entries;
    }

    /**
     * Returns null when IFD0's offset is 0, or when IFD0 is empty and has no EXIF or GPS pointer.
     */
    public static ExifData readExifData(TiffDataReader reader) {
        ExifData result = null;
        RasterContext thumbnail = null;
        long pos = 4;
        // Offset 4 of a TIFF header holds the unsigned 32-bit offset of IFD0; the mask keeps it
        // non-negative.
        long ifoffset = reader.readLong(pos) & 4294967295L;
        if (ifoffset > 0) {
            TiffTagEntry[] ifd0Entries = readEntries(reader, ifoffset);
            // The next-IFD pointer follows the 2-byte count and the 12-byte entries. For example,
            // 3 entries at offset 8 put it at 8 + 3*12 + 2 = 46.
            int nextIFDOffset = (int) reader.readLong(ifoffset + (ifd0Entries.length * 12 + 2));
            if (nextIFDOffset != 0) {
                TiffTagEntry[] ifd1Entries = readEntries(reader, nextIFDOffset);
                boolean hasJpegCompressionTag = false;
                long thumbnailOffset = 0;
                long thumbnailLength = 0;
                for (int i = 0; i < ifd1Entries.length; i++) {
                    // compression tag with JPEG compression
                    if ((ifd1Entries[i].getTag() & 65535) == 259
                            && (((ShortTagEntry) ifd1Entries[i]).getValues()[0] & 65535) == 6) {
                        hasJpegCompressionTag = true;
                    }

                    // Tags 513 and 514 give the offset and byte length of the JPEG thumbnail
                    // stream in IFD1.
                    if ((ifd1Entries[i].getTag() & 65535) == 513) {
                        thumbnailOffset = ((LongTagEntry) ifd1Entries[i]).getValues()[0] & 4294967295L;
                    }

                    if ((ifd1Entries[i].getTag() & 65535) == 514) {
                        thumbnailLength = ((LongTagEntry) ifd1Entries[i]).getValues()[0] & 4294967295L;
                    }
                }

                // Comparing the length against length minus offset, instead of summing offset and
                // length, keeps the bound check from overflowing. For example, with a reader
                // length of 1000 and an offset of 900, the length must be at most 100.
                if (hasJpegCompressionTag && thumbnailOffset > 0 && thumbnailLength > 0
                        && thumbnailOffset <= reader.getLength()
                        && thumbnailLength <= reader.getLength() - thumbnailOffset) {
                    byte[] thumbnailData = reader.readByteArray(thumbnailOffset, thumbnailLength);
                    thumbnail = (RasterContext) ByteSlice.load(new MemoryStream(thumbnailData));
                }
            }

            // Looks for the EXIF (34665) and GPS (34853) pointers in IFD0 only, not in IFD1.
            IfdGroup ifdGroup = collectLinkedIfds(ifd0Entries, reader, ifoffset, null);
            if (ifdGroup.hasEntries()) {
                List<TiffTagEntry> combinedIfd0 = new List<TiffTagEntry>();
                combinedIfd0.addRange(SystemArray2.<TiffTagEntry> asList(ifd0Entries));
                // The reference check stops IFD0's entries from being appended twice when a
                // sub-IFD pointer points back at IFD0 itself.
                if (ifdGroup.getIfd0Entries() != null && ifdGroup.getIfd0Entries() != ifd0Entries) {
                    combinedIfd0.addRange(SystemArray2.<TiffTagEntry> asList(ifdGroup.getIfd0Entries()));
                }

                result = new ExifData();
                result.setFirstGroup(combinedIfd0.toArray(new TiffTagEntry[0]));
                result.setSecondGroup(ifdGroup.getExifEntries());
                result.setThirdGroup(ifdGroup.getGpsEntries());
                result.setRasterContext(thumbnail);
            } else if (ifd0Entries.length > 0) {
                result = new ExifData();
                result.setFirstGroup(ifd0Entries);
                result.setRasterContext(thumbnail);
            }
        }

        return result;
    }

    /**
     * Returns null when the tag is absent, when its entry is not usable as a pointer, or when the
     * offset lies past the reader's length.
     */
    private static TiffTagEntry[] findSubIfd(TiffTagEntry[] ifd0Entries, TiffDataReader reader, long ifdOffset, int subIfdTag, DecoderOptions options) {
        TiffTagEntry[] result = null;
        // the last entry with the requested tag holds the sub-IFD pointer
        for (int i = ifd0Entries.length - 1; i >= 0; i--) {
            if ((ifd0Entries[i].getTag() & 65535) == (subIfdTag & 65535)) {
                TiffTagEntry ifdEntry = ifd0Entries[i];
                // An entry is accepted as a pointer if it has a single value or if its runtime
                // type is exactly LongTagEntry; only the first value is used as the offset.
                if ((ifdEntry.getValueCount() & 4294967295L) == 1
                        || ObjectUtil.typeOf(ifdEntry) == TypeCasts.getTypeInfo(LongTagEntry.class)) {
                    long exifOffset = TypeCasts.coerce(ifd0Entries[i].getValueObject(), long[].class)[0] & 4294967295L;
                    if (exifOffset <= reader.getLength()) {
                        // A pointer equal to the current IFD's offset reuses the existing array
                        // instead of reading the same directory again.
                        result = exifOffset == ifdOffset ? ifd0Entries : readIfd(reader, options, exifOffset).entries;
                    }
                }
                // Stops at the last matching entry even if it was rejected, so earlier entries
                // with the same tag are never tried.
                break;
            }
        }

        return result;
    }

    /**
     * Tag 700 holds the XMP packet; because the loop does not break, the last matching entry wins.
     * Returns null when there is no such entry or its value is not an array.
     */
    protected static ImageDescription readXmpPacket(TiffTagEntry[] ifd0Entries) {
        TiffTagEntry tiffXmpPacket = null;
        for (TiffTagEntry entry : ifd0Entries) {
            if (entry.getTag() == 700) {
                tiffXmpPacket = entry;
            }
        }

        ImageDescription xmpDescr = null;
        if (tiffXmpPacket != null && tiffXmpPacket.getValueObject() != null
                && TypeCasts.isInstance2(tiffXmpPacket.getValueObject(), SystemArray2.class)) {
            MemoryStream memoryStream = new MemoryStream(TypeCasts.coerce(tiffXmpPacket.getValueObject(), byte[].class));
            try {
                BinaryReader bin = new BinaryReader(Encoding2.getUtf8());
                // Decodes getValue() bytes as UTF-8, the count stored in the entry.
                String xmpPacket = bin.readString(memoryStream, (int) tiffXmpPacket.getValue());
                XmpParser parser = new XmpParser(xmpPacket);
                xmpDescr = parser.parse();
            } finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }
        }

        return xmpDescr;
    }

    /**
     * Each pointer that resolves to ifdEntries itself goes into the IFD0 slot, and a later match
     * overwrites an earlier one.
     */
    protected static IfdGroup collectLinkedIfds(TiffTagEntry[] ifdEntries, TiffDataReader reader, long ifdOffset, DecoderOptions options) {
        IfdGroup result = new IfdGroup();
        TiffTagEntry[] subIfd = findSubIfd(ifdEntries, reader, ifdOffset, 34665, options);
        if (subIfd != null) {
            if (subIfd == ifdEntries) {
                result.setIfd0Entries(subIfd);
            } else {
                result.setExifEntries(subIfd);
            }
        }

        subIfd = findSubIfd(ifdEntries, reader, ifdOffset, 34853, options);
        if (subIfd != null) {
            if (subIfd == ifdEntries) {
                result.setIfd0Entries(subIfd);
            } else {
                result.setGpsEntries(subIfd);
            }
        }

        return result;
    }

    protected static IfdDirectory readIfd(TiffDataReader reader, DecoderOptions options, long offset) {
        // The entry count is an unsigned 16-bit value, so a directory holds at most 65535 entries.
        long dirCount = reader.readInt(offset) & 65535;
        long pos = offset + 2;
        TiffTagEntry[] ifdEntries = new TiffTagEntry[(int) (dirCount & 4294967295L)];

        for (int i = 0; i < (dirCount & 4294967295L); i++) {
            try {
                ifdEntries[i] = TiffTagEntry.readEntry(reader, pos);
                pos += 12;
            } catch (TiffFormatException2 ex) {
                // Without options, or in mode 0, a malformed entry aborts the whole read; any
                // other mode keeps the entries before it.
                if (options == null || options.getMode() == 0) {
                    throw ex;
                }

                // keep the entries read so far
                TiffTagEntry[] newIfdEntries = new TiffTagEntry[i];
                System.arraycopy(ifdEntries, 0, newIfdEntries, 0, i);
                ifdEntries = newIfdEntries;
                break;
            }
        }

        IfdDirectory result = new IfdDirectory();
        result.ifdOffset = dirCount & 4294967295L;
        result.entries = ifdEntries;
        return result;
    }

    /**
     * Value-style holder for one directory. Copies are shallow: a copy shares the same entries
     * array.
     */
    protected static class IfdDirectory  extends ValueBase{
        public TiffTagEntry[] entries;
        public long ifdOffset;

        /**
         * If null is passed, the values go into a new object that the caller never sees.
         */
        public void copyTo(IfdDirectory refParam_copy) {
            refParam_copy = refParam_copy == null ? new IfdDirectory() : refParam_copy;
            refParam_copy.entries = this.entries;
            refParam_copy.ifdOffset = this.ifdOffset;
        }

        public IfdDirectory duplicate() {
            IfdDirectory copy = new IfdDirectory();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.duplicate();
        }

        /**
         * Entries are compared with ObjectUtil.areEqual, and ifdOffset is compared numerically.
         */
        private boolean isEqualTo(IfdDirectory obj) {
            return ObjectUtil.areEqual(obj.entries, this.entries) && obj.ifdOffset == this.ifdOffset;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectUtil.areSame(null, obj)) {
                return false;
            } else if (ObjectUtil.areSame(this, obj)) {
                return true;
            } else if (!(obj instanceof IfdDirectory)) {
                return false;
            } else {
                IfdDirectory obj_int = (IfdDirectory)obj;
                return this.isEqualTo(obj_int);
            }
        }

        @Override
        public Object Clone() {
            return this.duplicate();
        }

        @Override
        public void CloneTo(Object memberwiseClone) {
            this.copyTo((IfdDirectory)memberwiseClone);
        }
    }

    /**
     * Holds the sub-IFD lookup results from collectLinkedIfds; any slot can stay null.
     */
    protected static class IfdGroup {
        private TiffTagEntry[] ifd0Entries;
        private TiffTagEntry[] exifEntries;
        private TiffTagEntry[] gpsEntries;

        public final TiffTagEntry[] getIfd0Entries() {
            return this.ifd0Entries;
        }

        public final void setIfd0Entries(TiffTagEntry[] value) {
            this.ifd0Entries = value;
        }

        public final TiffTagEntry[] getExifEntries() {
            return this.exifEntries;
        }

        public final void setExifEntries(TiffTagEntry[] value) {
            this.exifEntries = value;
        }

        public final TiffTagEntry[] getGpsEntries() {
            return this.gpsEntries;
        }

        public final void setGpsEntries(TiffTagEntry[] value) {
            this.gpsEntries = value;
        }

        /**
         * True if any slot is non-null, even if it holds an empty array.
         */
        public final boolean hasEntries() {
            return this.getIfd0Entries() != null || this.getExifEntries() != null || this.getGpsEntries() != null;
        }
    }

    /**
     * jpegTables acts as an out parameter: slot 0 is set from the first entry with tag 347
     * (JPEGTables) and left untouched when no such entry exists.
     */
    protected static void extractJpegTables(TiffTagEntry[] entries, byte[][] jpegTables) {
        for (TiffTagEntry entry : entries) {
            if ((entry.getTag() & 65535) == 347) {
                jpegTables[0] = TypeCasts.coerce(entry.getValueObject(), byte[].class);
                break;
            }
        }

    }
}
