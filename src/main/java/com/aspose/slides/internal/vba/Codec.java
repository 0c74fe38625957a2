/*
 * Turns a byte array into a chunked, token-based record stream and back. compress cuts the input
 * into 4096-byte chunks and encodes each one as a NestedRecord of RecordLists holding Literal and
 * CopyToken items. It then serializes them all through ProjectReferences.write. decompress parses
 * bytes with ProjectReferences.read, then writeStream joins each record's output: records flagged
 * 1 replay their items through ChunkItem.copy, and the rest emit their raw body bytes. Every
 * method is static and works only on its arguments, so no state is kept between calls.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

public class Codec {

    /**
     * Only null is rejected here; an empty or malformed array is left for ProjectReferences.read
     * and writeStream to reject.
     */
    public static byte[] decompress(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException();
        }

        ProjectReferences refs = readStream(data);
        return writeStream(refs);
    }

    /**
     * Unlike decompress, this also rejects an empty array, so splitChunks yields at least one
     * chunk and refs always holds at least one record.
     */
    public static byte[] compress(byte[] data) {
        if (data == null || data.length == 0) {
            throw new ArgumentNullException();
        }

        ProjectReferences refs = new ProjectReferences();
        refs.setFlags((byte) 0x01);

        // Each chunk is encoded on its own, so a copy token never refers to bytes in an earlier
        // chunk.
        Iterator iterator = splitChunks(data).iterator();
        try {
            while (iterator.hasNext()) {
                ByteChunk c = (ByteChunk) iterator.next();
                NestedRecord child = encodeChunk(c);
                refs.getRecords().addItem(child);
            }
        } finally {
            // The iterator is disposed only if the runtime object also implements IDisposable; the
            // same guard is used around every iterator in these files.
            if (TypeCasts.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        MemoryStream buf = new MemoryStream();
        try {
            BinaryWriter writer = new BinaryWriter(buf);
            try {
                refs.write(writer);
                // toArray runs before the finally blocks, so the bytes are captured before the
                // writer and then the stream are disposed.
                return buf.toArray();
            } finally {
                writer.dispose();
            }
        } finally {
            buf.dispose();
        }
    }

    /**
     * Builds one NestedRecord from a chunk while adding up its encoded size: one byte per flag
     * byte, one per token and one more for each copy token, so a literal costs one byte and a copy
     * token two. Example: 3 distinct bytes give one RecordList with three literals, so size is 1 +
     * 3 = 4 and the header address is 3.
     */
    private static NestedRecord encodeChunk(ByteChunk chunk) {
        List<RecordList> list = new List<RecordList>();
        int size = 0;
        // i is advanced by findLongestMatch rather than by the loop header, because a copy token
        // consumes several input bytes.
        for (int i = 0; i < chunk.getData().length; ) {
            RecordList child = new RecordList();
            // Counts the flag byte of the RecordList opened for this group.
            size++;
            // One flag byte covers up to 8 tokens
            for (int n = 0; n < 8 && i < chunk.getData().length; n++) {
                // The one-element array carries i in and out, because Java has no by-reference
                // int.
                int[] p = {i};
                ChunkItem item = findLongestMatch(chunk.getData(), p);
                i = p[0];
                size++;
                if (TypeCasts.isInstance2(item, CopyToken.class)) {
                    // Bit n of the flag byte marks the nth item of the group as a copy token, and
                    // literal slots stay 0. Example: items literal, copy, literal set only bit 1,
                    // giving flags 0x02.
                    child.setFlags((byte) (TypeCasts.toInt32(child.getFlags(), 6) | TypeCasts.toInt32(((byte) (1 << n)), 6)));
                    size++;
                }
                child.getItems().addItem(item);
            }
            list.addItem(child);
        }
        NestedRecord r = new NestedRecord();
        // Header
        PackedWord hdr = new PackedWord();
        r.setHeader(hdr);
        // The header is flag 1 and kind 3; writeStream tests flag 1 to choose between replaying
        // items and copying raw bytes.
        hdr.setFlag((byte) 0x01);
        hdr.setKind((byte) 0x03);
        // The address field holds size minus one, and the same value becomes the DataBlock length
        // below.
        hdr.setAddress(TypeCasts.toInt64(size - 1, 9));
        // Data
        DataBlock data = new DataBlock(hdr.getAddress(), true);
        r.setBody(data);
        data.setChildren(list);
        return r;
    }

    // Emits a copy token for the longest earlier match of at least 3 bytes, else a literal byte
    private static ChunkItem findLongestMatch(byte[] data, /*ref*/int[] p) {
        int bestLen = 0;
        int bestStart = 0;
        for (int j = p[0] - 1; j >= 0; j--) {
            int k = p[0];
            int l = 0;
            // m may run past p[0], so a match can overlap the bytes it copies. Example: for four
            // equal bytes at p=1, j=0 matches the three remaining bytes.
            for (int m = j; k < data.length && TypeCasts.toInt32(Byte.valueOf(data[k]), 6)
                    == TypeCasts.toInt32(Byte.valueOf(data[m]), 6); m++, k++) {
                l++;
            }
            if (l > bestLen) {
                bestLen = l;
                bestStart = j;
            }
        }
        if (bestLen >= 3) {
            CopyToken ct = new CopyToken();
            // encodeMatch gets the length, the distance back (p minus start) and the current
            // position, and returns how many input bytes the token covers; p advances by that
            // count, not by bestLen.
            int n = ct.encodeMatch(bestLen, p[0] - bestStart, p[0]);
            p[0] += n;
            return ct;
        } else {
            Literal lit = new Literal();
            lit.setValue(data[p[0]]);
            p[0]++;
            return lit;
        }
    }

    /**
     * Cuts the input into 4096-byte pieces with a shorter last piece, so 9000 bytes give 4096,
     * 4096 and 808. An input of exactly 4096 bytes meets the >= test on the first pass and yields
     * one full chunk.
     */
    private static List<ByteChunk> splitChunks(byte[] data) {
        List<ByteChunk> result = new List<ByteChunk>();
        for (int i = 0; i < data.length; ) {
            int n;
            if (i + 4096 >= data.length) {
                n = data.length - i;
            } else {
                n = 4096;
            }
            byte[] buf = new byte[n];
            // Each chunk gets its own new array, so later encoding does not share the caller's
            // array.
            ArrayCopier.copyArrays(SystemArray2.wrap(data), i, SystemArray2.wrap(buf), 0, n);
            result.addItem(new ByteChunk(buf));
            i += n;
        }
        return result;
    }

    /**
     * Rebuilds the output by joining, in record order, the bytes each NestedRecord produces. It
     * throws InvalidOperationException when there are no records, or when a record flagged 1 has
     * no children.
     */
    private static byte[] writeStream(ProjectReferences refs) {
        if (refs.getRecords().size() == 0) {
            throw new InvalidOperationException();
        }
        {
            MemoryStream buf = new MemoryStream();
            try {
                Iterator iterator = refs.getRecords().iterator();
                try {
                    while (iterator.hasNext()) {
                        NestedRecord child = (NestedRecord) iterator.next();
                        {
                            // Each record is written into its own MemoryStream, and its bytes are
                            // appended to buf only after its writer is disposed.
                            MemoryStream res = new MemoryStream();
                            try {
                                BinaryWriter writer = new BinaryWriter(res);
                                try {
                                    // Header flag 1 marks records whose body is a list of
                                    // RecordLists, and each item writes itself through
                                    // ChunkItem.copy in stored order.
                                    if (TypeCasts.toInt32(child.getHeader().getFlag(), 6) == 1) {
                                        if (child.getBody().getChildren().size() == 0) {
                                            throw new InvalidOperationException();
                                        }
                                        Iterator listIterator = child.getBody().getChildren().iterator();
                                        try {
                                            while (listIterator.hasNext()) {
                                                RecordList list = (RecordList) listIterator.next();
                                                Iterator itemIterator = list.getItems().iterator();
                                                try {
                                                    while (itemIterator.hasNext()) {
                                                        ChunkItem item = (ChunkItem) itemIterator.next();
                                                        item.copy(writer);
                                                    }
                                                } finally {
                                                    if (TypeCasts.canCast(itemIterator, IDisposable.class)) {
                                                        ((IDisposable) itemIterator).dispose();
                                                    }
                                                }
                                            }
                                        } finally {
                                            if (TypeCasts.canCast(listIterator, IDisposable.class)) {
                                                ((IDisposable) listIterator).dispose();
                                            }
                                        }
                                    } else {
                                        // Any other flag writes the body's raw bytes; getChildren
                                        // is not called on this path, since it throws for blocks
                                        // without children.
                                        writer.write(child.getBody().getData());
                                    }
                                } finally {
                                    writer.dispose();
                                }
                                byte[] data = res.toArray();
                                buf.write(data, 0, data.length);
                            } finally {
                                res.dispose();
                            }
                        }
                    }
                } finally {
                    if (TypeCasts.canCast(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
                return buf.toArray();
            } finally {
                buf.dispose();
            }
        }
    }

    /**
     * Parses the whole array as one ProjectReferences through a BinaryReader over a MemoryStream,
     * and returns the result before both are disposed.
     */
    private static ProjectReferences readStream(byte[] data) {
        {
            MemoryStream buf = new MemoryStream(data);
            try {
                BinaryReader reader = new BinaryReader(buf);
                try {
                    ProjectReferences refs = new ProjectReferences();
                    refs.read(reader);
                    return refs;
                } finally {
                    reader.dispose();
                }
            } finally {
                buf.dispose();
            }
        }
    }
}
