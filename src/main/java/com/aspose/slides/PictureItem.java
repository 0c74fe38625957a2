package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.PictureStore;
import com.aspose.slides.internal.ole2.ResultCollection;
import com.aspose.slides.internal.ole2.UnknownRecord;
import com.aspose.slides.internal.records.BlipStoreEntry;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * One picture of a PPT being read: the entry of the drawing group's picture store (MS-ODRAW
 * OfficeArtFBSE) with the picture record of the "Pictures" stream it points to, turned into an
 * image of the presentation. The reverse of {@link ImageRecordWriter}.
 */
final class PictureItem
{
    private final int index;
    private final IPPImage imageData;

    PictureItem(int index, IPPImage imageData)
    {
        this.index = index;
        this.imageData = imageData;
    }

    /** The 1-based index of the picture in the picture store, which shape properties refer to. */
    final int getIndex()
    {
        return index;
    }

    final IPPImage getImageData()
    {
        return imageData;
    }

    /**
     * The pictures of the document by their 1-based store index. An entry whose record is missing
     * or of an unknown kind is left out, so the index of the others does not change.
     */
    static SortedList<Integer, PictureItem> readAll(SlideLoadContext context)
    {
        SortedList<Integer, PictureItem> result = new SortedList<Integer, PictureItem>();
        ResultCollection document = context.getDocumentContainer();
        PictureStore stream = context.getPptDocument().getPictureStore();
        if (document == null || document.getDrawingGroup() == null || stream == null)
            return result;

        com.aspose.slides.internal.records.BlipStoreContainer store = null;
        for (Node2 entry : document.getDrawingGroup().getContainer().getEntries())
        {
            if (entry instanceof com.aspose.slides.internal.records.BlipStoreContainer)
                store = (com.aspose.slides.internal.records.BlipStoreContainer) entry;
        }
        if (store == null)
            return result;

        // Offsets of the records of the "Pictures" stream, headers included.
        SortedList<Long, UnknownRecord> byOffset = new SortedList<Long, UnknownRecord>();
        long offset = 0;
        for (int i = 0; i < stream.getPictures().size(); i++)
        {
            Node2 picture = stream.getPicture(i);
            if (picture instanceof UnknownRecord)
                byOffset.addItem(offset, (UnknownRecord) picture);
            offset += 8 + picture.getSize();
        }

        for (int i = 0; i < store.getEntries().size(); i++)
        {
            if (!(store.getEntries().get_Item(i) instanceof BlipStoreEntry))
                continue;
            BlipStoreEntry entry = (BlipStoreEntry) store.getEntries().get_Item(i);
            if (!byOffset.containsKey(entry.getOffset()))
                continue;
            try
            {
                byte[] data = decode(byOffset.get_Item(entry.getOffset()));
                if (data != null)
                    result.addItem(i + 1, new PictureItem(i + 1, context.getPresentation().getImages().addImage(data)));
            }
            catch (RuntimeException e)
            {
                com.aspose.slides.internal.markup.ExceptionLogger.logException(e);
            }
        }
        return result;
    }

    /**
     * The picture file of a picture record: for EMF, WMF and PICT (0xF01A to 0xF01C) the 16-byte
     * id (two ids when the instance is odd), the 34-byte metafile header and the metafile, which
     * is deflated when the compression byte is 0; for JPEG, PNG, DIB and TIFF (0xF01D to 0xF01F,
     * 0xF029, 0xF02A) the id(s), a tag byte and the file. A WMF gets its placeable header back
     * and a DIB its bitmap file header.
     */
    static byte[] decode(UnknownRecord record)
    {
        byte[] body = record.getData();
        int type = record.getRecordType();
        int idLength = (record.getInstance() & 1) != 0 ? 32 : 16;
        if (type >= 0xF01A && type <= 0xF01C)
        {
            int start = idLength + 34;
            if (body.length < start)
                return null;
            byte[] metafile = slice(body, start, body.length - start);
            if ((body[idLength + 32] & 0xff) == 0)
                metafile = inflate(metafile, readInt(body, idLength));
            if (type == 0xF01B)
                return addPlaceableHeader(metafile, body, idLength);
            return metafile;
        }
        if ((type >= 0xF01D && type <= 0xF01F) || type == 0xF029 || type == 0xF02A)
        {
            int start = idLength + 1;
            if (body.length < start)
                return null;
            byte[] file = slice(body, start, body.length - start);
            return type == 0xF01F ? addBitmapFileHeader(file) : file;
        }
        return null;
    }

    private static byte[] inflate(byte[] data, int size)
    {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(size, 64));
        byte[] buffer = new byte[8192];
        try
        {
            while (!inflater.finished())
            {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                    break;
                output.write(buffer, 0, count);
            }
        }
        catch (DataFormatException e)
        {
            throw new com.aspose.slides.exceptions.InvalidDataException(e.getMessage());
        }
        finally
        {
            inflater.end();
        }
        return output.toByteArray();
    }

    /**
     * The 22-byte placeable header of a WMF: key, bounds from the metafile header and the units
     * per inch that make those bounds as large as the size in EMUs (1440 when no size is given).
     */
    private static byte[] addPlaceableHeader(byte[] metafile, byte[] body, int idLength)
    {
        int left = readInt(body, idLength + 4);
        int top = readInt(body, idLength + 8);
        int right = readInt(body, idLength + 12);
        int bottom = readInt(body, idLength + 16);
        int widthEmu = readInt(body, idLength + 20);
        int inch = 1440;
        if (widthEmu > 0 && right > left)
            inch = (int) Math.round((right - left) * 914400.0 / widthEmu);
        byte[] result = new byte[22 + metafile.length];
        writeInt(result, 0, 0x9AC6CDD7);
        writeShort(result, 6, left);
        writeShort(result, 8, top);
        writeShort(result, 10, right);
        writeShort(result, 12, bottom);
        writeShort(result, 14, inch);
        int checksum = 0;
        for (int i = 0; i < 20; i += 2)
            checksum ^= (result[i] & 0xff) | (result[i + 1] & 0xff) << 8;
        writeShort(result, 20, checksum);
        System.arraycopy(metafile, 0, result, 22, metafile.length);
        return result;
    }

    /** The 14-byte file header of a bitmap: "BM", file size and the offset of the pixels. */
    private static byte[] addBitmapFileHeader(byte[] dib)
    {
        int headerSize = readInt(dib, 0);
        int bitCountAt = headerSize == 12 ? 10 : 14;
        int bitCount = (dib[bitCountAt] & 0xff) | (dib[bitCountAt + 1] & 0xff) << 8;
        int colorsUsed = headerSize >= 36 ? readInt(dib, 32) : 0;
        int paletteSize = colorsUsed != 0 ? colorsUsed : (bitCount <= 8 ? 1 << bitCount : 0);
        int compression = headerSize >= 20 ? readInt(dib, 16) : 0;
        int masks = (compression == 3 && headerSize == 40) ? 12 : 0;
        byte[] result = new byte[14 + dib.length];
        result[0] = 'B';
        result[1] = 'M';
        writeInt(result, 2, result.length);
        writeInt(result, 10, 14 + headerSize + masks + paletteSize * (headerSize == 12 ? 3 : 4));
        System.arraycopy(dib, 0, result, 14, dib.length);
        return result;
    }

    private static byte[] slice(byte[] data, int start, int length)
    {
        byte[] result = new byte[length];
        System.arraycopy(data, start, result, 0, length);
        return result;
    }

    private static int readInt(byte[] data, int offset)
    {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16
                | (data[offset + 3] & 0xff) << 24;
    }

    private static void writeInt(byte[] data, int offset, int value)
    {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
        data[offset + 2] = (byte) (value >>> 16);
        data[offset + 3] = (byte) (value >>> 24);
    }

    private static void writeShort(byte[] data, int offset, int value)
    {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
    }
}
