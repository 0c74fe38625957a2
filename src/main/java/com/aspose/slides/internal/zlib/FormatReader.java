/*
 * Reads and writes ZIP archives. open takes a stream, copying a non-seekable one into memory, and
 * readCentralDirectory finds the end record, follows the ZIP64 locator when a field is saturated,
 * and builds a ZipEntry per central directory record with offsets corrected for leading data.
 * Entry bytes stay in the stream until an entry's EntryStream calls readDataOffset and readAt.
 * Name lookup uses a lazily built index that addEntry, entryRenamed and setCaseSensitive reset.
 * writeTo re-encodes every entry, read or added, into a new archive without ZIP64, and dispose
 * drops the stream so later readAt calls throw.
 */
package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.ms.System.IDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A ZIP archive. Opened on a stream, it reads the central directory (ZIP64 included) and leaves
 * entry data in the stream until an entry is read; the stream must stay open meanwhile and is not
 * disposed by the archive. Built empty, it collects entries added with addEntry. writeTo writes
 * all entries, read and added, as a new archive. Names are looked up with '\' taken as '/' and a
 * leading '/' dropped, ignoring case unless setCaseSensitive(true). An archive that cannot be
 * read throws FormatException2.
 */
public class FormatReader implements IDisposable, Iterable<ZipEntry> {
    /**
     * Record signatures as int32 reads them little-endian; a record is accepted only when its
     * first four bytes match.
     */
    private static final int LOCAL_HEADER = 0x04034b50;
    private static final int CENTRAL_HEADER = 0x02014b50;
    private static final int END_OF_CENTRAL_DIRECTORY = 0x06054b50;
    private static final int ZIP64_END_LOCATOR = 0x07064b50;
    private static final int ZIP64_END = 0x06064b50;

    /**
     * Source of entry data, null for an archive built empty or after dispose; every access goes
     * through readAt, which seeks first.
     */
    private ByteStream stream;
    /**
     * Central directory records in file order, then added entries; writeTo keeps this order.
     */
    private final List<ZipEntry> entries = new ArrayList<ZipEntry>();
    /**
     * Lazily built map from key() to entry; set to null whenever names, the entry list or case
     * handling change.
     */
    private Map<String, ZipEntry> index;
    private boolean caseSensitive;
    /**
     * Guards each seek-and-read pair on the shared stream so interleaved entry streams read at
     * their own offsets.
     */
    private final Object lock = new Object();

    /**
     * Empty archive with no stream; entries come only from addEntry.
     */
    public FormatReader() {
    }

    /**
     * Reads the archive directory of the stream; a stream that cannot seek is copied to memory.
     */
    public static FormatReader open(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        FormatReader archive = new FormatReader();
        // The reader seeks to arbitrary offsets, so a forward-only stream is copied whole into
        // memory and the caller's stream is not referenced afterwards.
        if (!stream.canSeek()) {
            MemoryStream copy = new MemoryStream();
            stream.copyTo(copy);
            copy.setPosition(0);
            stream = copy;
        }
        archive.stream = stream;
        archive.readCentralDirectory();
        return archive;
    }

    public static FormatReader fromBytes(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        return open(new MemoryStream(data, false));
    }

    //region Entries

    public int getEntryCount() {
        return entries.size();
    }

    public ZipEntry getEntry(int index) {
        // Throws for an index outside 0..count-1, as List.get does.
        return entries.get(index);
    }

    /**
     * The entry of that name, or null.
     */
    public ZipEntry getEntry(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        // The map is built on first lookup; with duplicate keys the first entry in list order
        // wins, so a later entry whose name differs only in case or slashes is reachable only by
        // index or iteration.
        if (index == null) {
            Map<String, ZipEntry> map = new HashMap<String, ZipEntry>();
            for (ZipEntry entry : entries) {
                String key = key(entry.getName());
                if (!map.containsKey(key)) {
                    map.put(key, entry);
                }
            }
            index = map;
        }
        return index.get(key(name));
    }

    public List<String> getEntryNames() {
        List<String> names = new ArrayList<String>(entries.size());
        for (ZipEntry entry : entries) {
            names.add(entry.getName());
        }
        return names;
    }

    @Override
    public Iterator<ZipEntry> iterator() {
        // Iterates a snapshot, so addEntry during iteration does not throw
        // ConcurrentModificationException.
        return new ArrayList<ZipEntry>(entries).iterator();
    }

    public void setCaseSensitive(boolean value) {
        // Keys change form with case sensitivity, so the index must be rebuilt.
        if (caseSensitive != value) {
            caseSensitive = value;
            index = null;
        }
    }

    /**
     * Adds an entry with the content; directoryPathInArchive, when given, goes in front of the
     * name. A name already present throws ArgumentException.
     */
    public ZipEntry addEntry(String name, String directoryPathInArchive, byte[] data) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        // E.g. name "b.xml" with directory "\ppt\" becomes "/ppt/b.xml" and then "ppt/b.xml" once
        // leading slashes are stripped.
        String fullName = name.replace('\\', '/');
        if (directoryPathInArchive != null && directoryPathInArchive.length() > 0) {
            String dir = directoryPathInArchive.replace('\\', '/');
            fullName = dir.endsWith("/") ? dir + fullName : dir + "/" + fullName;
        }
        while (fullName.startsWith("/")) {
            fullName = fullName.substring(1);
        }
        // The check goes through key(), so by default "PPT/B.XML" also counts as a duplicate of
        // "ppt/b.xml".
        if (getEntry(fullName) != null) {
            throw new ArgumentException("An entry with the same name already exists: " + fullName, "name");
        }
        ZipEntry entry = new ZipEntry(this, fullName, data);
        entries.add(entry);
        // Reset so the new entry is findable by name.
        index = null;
        return entry;
    }

    /**
     * Called by an entry whose name changed.
     */
    public void entryRenamed() {
        // Called from ZipEntry.setName; the next name lookup rebuilds the map with the new name.
        index = null;
    }

    private String key(String name) {
        // E.g. "\Docs\A.XML" gives "docs/a.xml" when case-insensitive; Locale.ROOT keeps lowering
        // independent of the default locale.
        String k = name.replace('\\', '/');
        while (k.startsWith("/")) {
            k = k.substring(1);
        }
        return caseSensitive ? k : k.toLowerCase(Locale.ROOT);
    }

    //endregion

    //region Reading

    private void readCentralDirectory() {
        long length = stream.getLength();
        if (length < 22) {
            throw new FormatException2("The data is not a ZIP archive.");
        }
        // the end record is 22 bytes plus a comment of up to 65535
        int tailLength = (int) Math.min(length, 22 + 65535);
        byte[] tail = new byte[tailLength];
        // Reads the last up to 65557 bytes at once; the backward search starts at the last
        // position a 22-byte record fits, e.g. 78 in a 100-byte file, so the record nearest the
        // end wins.
        readFully(length - tailLength, tail, 0, tailLength);
        int eocd = -1;
        for (int i = tailLength - 22; i >= 0; i--) {
            if (int32(tail, i) == END_OF_CENTRAL_DIRECTORY) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new FormatException2("The data is not a ZIP archive: no end of central directory.");
        }
        // End record fields: total entry count at +10, directory size at +12, directory offset at
        // +16.
        long entryCount = uint16(tail, eocd + 10);
        long directorySize = uint32(tail, eocd + 12);
        long directoryOffset = uint32(tail, eocd + 16);
        long eocdPosition = length - tailLength + eocd;
        // A field at its maximum means the real value is in the ZIP64 record; without a locator 20
        // bytes before the end record the values are used as they stand.
        if (entryCount == 0xFFFF || directorySize == 0xFFFFFFFFL || directoryOffset == 0xFFFFFFFFL) {
            if (eocd >= 20 && int32(tail, eocd - 20) == ZIP64_END_LOCATOR) {
                // The locator holds the ZIP64 record's offset at +8; that record's 64-bit count,
                // size and offset at 32, 40 and 48 replace the short fields, and eocdPosition
                // moves to it so the shift is measured from the directory's real end.
                long zip64Offset = int64(tail, eocd - 20 + 8);
                byte[] record = new byte[56];
                readFully(zip64Offset, record, 0, record.length);
                if (int32(record, 0) != ZIP64_END) {
                    throw new FormatException2("Bad ZIP64 end of central directory record.");
                }
                entryCount = int64(record, 32);
                directorySize = int64(record, 40);
                directoryOffset = int64(record, 48);
                eocdPosition = zip64Offset;
            }
        }
        // data prepended to the archive shifts every offset
        long shift = eocdPosition - directorySize - directoryOffset;
        // E.g. a directory recorded at offset 1000 with size 200 whose end record is found at 1700
        // gives shift 500, added to the directory offset and every local header offset; a negative
        // difference counts as 0.
        if (shift < 0) {
            shift = 0;
        }
        // The directory must fit an int-sized array and lie wholly inside the stream once shifted.
        if (directorySize > Integer.MAX_VALUE || directoryOffset + shift + directorySize > length) {
            throw new FormatException2("Bad ZIP central directory.");
        }
        byte[] directory = new byte[(int) directorySize];
        readFully(directoryOffset + shift, directory, 0, directory.length);
        // Flag bit 0x800 selects Encoding2's default encoding, otherwise code page 437, which is
        // created only on first need.
        Encoding2 utf8 = Encoding2.getDefault();
        Encoding2 cp437 = null;
        int p = 0;
        for (long i = 0; i < entryCount; i++) {
            // Each record is 46 fixed bytes, then name, extra field and comment; these checks stop
            // a count larger than the records or lengths running past the directory.
            if (p + 46 > directory.length || int32(directory, p) != CENTRAL_HEADER) {
                throw new FormatException2("Bad ZIP central directory entry.");
            }
            int flags = uint16(directory, p + 8);
            short method = (short) uint16(directory, p + 10);
            int dosTime = uint16(directory, p + 12);
            int dosDate = uint16(directory, p + 14);
            int crc = (int) uint32(directory, p + 16);
            long compressedSize = uint32(directory, p + 20);
            long size = uint32(directory, p + 24);
            int nameLength = uint16(directory, p + 28);
            int extraLength = uint16(directory, p + 30);
            int commentLength = uint16(directory, p + 32);
            long localOffset = uint32(directory, p + 42);
            if (p + 46 + nameLength + extraLength + commentLength > directory.length) {
                throw new FormatException2("Bad ZIP central directory entry.");
            }
            String name;
            if ((flags & 0x800) != 0) {
                name = utf8.getString(directory, p + 46, nameLength);
            } else {
                if (cp437 == null) {
                    cp437 = Encoding2.getEncoding(437);
                }
                name = cp437.getString(directory, p + 46, nameLength);
            }
            // ZIP64 extended information replaces the fields that hold 0xFFFFFFFF
            int e = p + 46 + nameLength;
            int extraEnd = e + extraLength;
            // Extra fields are tag/length pairs; tag 1 lists 8-byte values only for saturated
            // fields, in the order size, compressed size, local offset, so q moves only past
            // values taken; e.g. with only the offset saturated, the first 8 bytes are the offset.
            while (e + 4 <= extraEnd) {
                int tag = uint16(directory, e);
                int len = uint16(directory, e + 2);
                if (tag == 1) {
                    int q = e + 4;
                    if (size == 0xFFFFFFFFL && q + 8 <= e + 4 + len) {
                        size = int64(directory, q);
                        q += 8;
                    }
                    if (compressedSize == 0xFFFFFFFFL && q + 8 <= e + 4 + len) {
                        compressedSize = int64(directory, q);
                        q += 8;
                    }
                    if (localOffset == 0xFFFFFFFFL && q + 8 <= e + 4 + len) {
                        localOffset = int64(directory, q);
                    }
                }
                e += 4 + len;
            }
            // Adding the shift here makes each entry's header offset an absolute stream position.
            entries.add(new ZipEntry(this, name, method, flags, crc, compressedSize, size, localOffset + shift,
                    dosToJava(dosDate, dosTime)));
            p += 46 + nameLength + extraLength + commentLength;
        }
    }

    /**
     * Where the data of the entry whose local header is at that offset begins.
     */
    public long readDataOffset(long localHeaderOffset) {
        byte[] header = new byte[30];
        readFully(localHeaderOffset, header, 0, header.length);
        if (int32(header, 0) != LOCAL_HEADER) {
            throw new FormatException2("Bad ZIP local header.");
        }
        // The local name and extra lengths at 26 and 28 can differ from the central record's, so
        // data starts after them; e.g. a header at 0 with an 11-byte name and no extra gives 41.
        return localHeaderOffset + 30 + uint16(header, 26) + uint16(header, 28);
    }

    /**
     * Reads up to count bytes of the archive stream at the position; returns the count read.
     */
    public int readAt(long position, byte[] buffer, int offset, int count) {
        // Fails for an empty or disposed archive before taking the lock.
        if (stream == null) {
            throw new com.aspose.slides.exceptions.ObjectDisposedException(null, "The archive is closed.");
        }
        synchronized (lock) {
            // The seek and the read loop share one lock so another thread cannot move the stream
            // between them; the loop continues through partial reads and stops short only at end
            // of stream.
            stream.seek(position, 0);
            int total = 0;
            while (total < count) {
                int n = stream.read(buffer, offset + total, count - total);
                if (n <= 0) {
                    break;
                }
                total += n;
            }
            return total;
        }
    }

    private void readFully(long position, byte[] buffer, int offset, int count) {
        // A short read means a truncated archive, reported as a format error rather than returning
        // partial bytes.
        if (readAt(position, buffer, offset, count) != count) {
            throw new FormatException2("Unexpected end of ZIP data.");
        }
    }

    /**
     * All multi-byte ZIP fields are little-endian.
     */
    private static int uint16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static int int32(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8 | (b[i + 2] & 0xFF) << 16 | (b[i + 3] & 0xFF) << 24;
    }

    private static long uint32(byte[] b, int i) {
        return int32(b, i) & 0xFFFFFFFFL;
    }

    private static long int64(byte[] b, int i) {
        // Built from two unsigned halves; a value with the top bit set comes out negative.
        return uint32(b, i) | uint32(b, i + 4) << 32;
    }

    private static long dosToJava(int dosDate, int dosTime) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // DOS date bits 9-15 count years from 1980, 5-8 the month and 0-4 the day; time bits 11-15
        // hold hours, 5-10 minutes and 0-4 seconds halved; Calendar months start at 0, hence the
        // -1, and the default time zone applies.
        c.set(((dosDate >> 9) & 0x7F) + 1980, ((dosDate >> 5) & 0x0F) - 1, dosDate & 0x1F,
                (dosTime >> 11) & 0x1F, (dosTime >> 5) & 0x3F, (dosTime & 0x1F) * 2);
        return c.getTimeInMillis();
    }

    //endregion

    //region Writing

    /**
     * Writes every entry, in order, as a ZIP archive into the stream at its position.
     */
    public void writeTo(ByteStream output) {
        // Offsets are counted from the first byte this call writes; read entries are decompressed
        // fully through getBytes, so their source stream must still be open.
        if (output == null) {
            throw new ArgumentNullException("output");
        }
        Encoding2 utf8 = Encoding2.getDefault();
        MemoryStream directory = new MemoryStream();
        long offset = 0;
        for (ZipEntry entry : entries) {
            byte[] name = utf8.getBytes(entry.getName());
            // Directories are written with no data and always stored.
            byte[] content = entry.isDirectory() ? new byte[0] : entry.getBytes();
            CRC32 crc32 = new CRC32();
            crc32.update(content, 0, content.length);
            int crc = (int) crc32.getValue();
            // Only an explicit method 0 is kept; anything else is deflated.
            int method = entry.getCompressionMethod() == 0 || entry.isDirectory() ? 0 : 8;
            byte[] stored = method == 0 ? content : deflate(content);
            // Names with a character above 0x7E get flag bit 0x800; every name is encoded with
            // Encoding2's default encoding.
            int flags = isAscii(entry.getName()) ? 0 : 0x800;
            // Without ZIP64, offsets and sizes must fit 32 bits and the entry count 16 bits.
            if (offset > 0xFFFFFFFFL || stored.length > 0xFFFFFFFFL || entries.size() > 0xFFFF) {
                throw new IOException("The archive is too large to be written without ZIP64.");
            }
            // dos[0] is the date and dos[1] the time; headers store the time field before the date
            // field.
            long[] dos = javaToDos(entry.getTimestamp());
            // Local header with version 20 and no extra field; CRC and sizes are known before
            // writing, so no data descriptor follows the data.
            byte[] local = new byte[30];
            put32(local, 0, LOCAL_HEADER);
            put16(local, 4, 20);
            put16(local, 6, flags);
            put16(local, 8, method);
            put16(local, 10, (int) dos[1]);
            put16(local, 12, (int) dos[0]);
            put32(local, 14, crc);
            put32(local, 18, stored.length);
            put32(local, 22, content.length);
            put16(local, 26, name.length);
            put16(local, 28, 0);
            output.write(local, 0, local.length);
            output.write(name, 0, name.length);
            output.write(stored, 0, stored.length);

            // Central record: versions 20, external attributes 0x10 for directories, offset of
            // this entry's local header; extra, comment, disk and internal attribute fields stay
            // 0.
            byte[] central = new byte[46];
            put32(central, 0, CENTRAL_HEADER);
            put16(central, 4, 20);
            put16(central, 6, 20);
            put16(central, 8, flags);
            put16(central, 10, method);
            put16(central, 12, (int) dos[1]);
            put16(central, 14, (int) dos[0]);
            put32(central, 16, crc);
            put32(central, 20, stored.length);
            put32(central, 24, content.length);
            put16(central, 28, name.length);
            put32(central, 38, entry.isDirectory() ? 0x10 : 0);
            put32(central, 42, (int) offset);
            directory.write(central, 0, central.length);
            directory.write(name, 0, name.length);

            // E.g. a 30-byte header, 9-byte name and 120 stored bytes move the next header 159
            // bytes further.
            offset += local.length + name.length + stored.length;
        }
        byte[] dir = directory.toArray();
        if (offset > 0xFFFFFFFFL) {
            throw new IOException("The archive is too large to be written without ZIP64.");
        }
        output.write(dir, 0, dir.length);
        // End record: disk fields 0, entry counts at 8 and 10, directory size at 12, directory
        // offset at 16 right after the last entry's data, no comment.
        byte[] end = new byte[22];
        put32(end, 0, END_OF_CENTRAL_DIRECTORY);
        put16(end, 8, entries.size());
        put16(end, 10, entries.size());
        put32(end, 12, dir.length);
        put32(end, 16, (int) offset);
        output.write(end, 0, end.length);
        output.flush();
    }

    private static boolean isAscii(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 0x7E) {
                return false;
            }
        }
        return true;
    }

    private static byte[] deflate(byte[] content) {
        // Raw deflate with no zlib wrapper, matching the nowrap Inflater that reads entries; the
        // loop drains output 64 KiB at a time until finished, and end() frees the deflater even on
        // failure.
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        try {
            deflater.setInput(content);
            deflater.finish();
            MemoryStream out = new MemoryStream(Math.max(64, content.length / 2));
            byte[] buffer = new byte[65536];
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return out.toArray();
        } finally {
            deflater.end();
        }
    }

    /**
     * {date, time} in MS-DOS form.
     */
    private static long[] javaToDos(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int year = c.get(Calendar.YEAR);
        // The DOS year field counts from 1980, so earlier times become month 1, day 1 of 1980 with
        // time 0.
        if (year < 1980) {
            return new long[]{(1 << 5) | 1, 0};
        }
        long date = ((year - 1980) << 9) | ((c.get(Calendar.MONTH) + 1) << 5) | c.get(Calendar.DAY_OF_MONTH);
        // Seconds are halved, so an odd second rounds down.
        long time = (c.get(Calendar.HOUR_OF_DAY) << 11) | (c.get(Calendar.MINUTE) << 5) | (c.get(Calendar.SECOND) / 2);
        return new long[]{date, time};
    }

    private static void put16(byte[] b, int i, int v) {
        // Writes the low bytes little-endian; higher bits are dropped.
        b[i] = (byte) v;
        b[i + 1] = (byte) (v >> 8);
    }

    private static void put32(byte[] b, int i, int v) {
        b[i] = (byte) v;
        b[i + 1] = (byte) (v >> 8);
        b[i + 2] = (byte) (v >> 16);
        b[i + 3] = (byte) (v >> 24);
    }

    //endregion

    /**
     * Forgets the entries and the stream; the stream itself is left open.
     */
    @Override
    public void dispose() {
        // The stream itself is not disposed; entries read from it fail in readAt afterwards.
        stream = null;
        entries.clear();
        index = null;
    }
}
