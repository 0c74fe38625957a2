package com.aspose.slides;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.ole2.PictureStore;
import com.aspose.slides.internal.ole2.RecordReader;
import com.aspose.slides.internal.ole2.UnknownRecord;
import com.aspose.slides.internal.records.BlipStoreEntry;
import com.aspose.slides.internal.records.PictureEntry;
import org.bouncycastle.crypto.digests.MD4Digest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.Deflater;

/**
 * One picture of a PPT being written: its OfficeArt picture record (MS-ODRAW OfficeArtBlip) for
 * the "Pictures" stream and its entry of the picture store. Pictures of a kind the format has no
 * record type for are written as PNG.
 */
final class ImageRecordWriter {
    // MS-ODRAW MSOBLIPTYPE values.
    private static final int BLIP_EMF = 2;
    private static final int BLIP_WMF = 3;
    private static final int BLIP_JPEG = 5;
    private static final int BLIP_PNG = 6;
    private static final int BLIP_DIB = 7;
    private static final int BLIP_TIFF = 0x11;

    private final IPPImage image;
    private final PictureStore store;
    private long references;
    private int index;
    private int blipType;
    private byte[] uid;
    private byte[] record;

    ImageRecordWriter(IPPImage image, PictureStore store) {
        this.image = image;
        this.store = store;
    }

    /**
     * A picture whose record is built already (the picture of a fill pattern, from the resources):
     * its type is the record type less 0xF018 (MS-ODRAW), its id the 16 bytes after the header.
     */
    ImageRecordWriter(IPPImage image, PictureStore store, byte[] record) {
        this(image, store);
        this.record = record;
        blipType = (readShort(record, 2) & 0xffff) - 0xF018;
        uid = java.util.Arrays.copyOfRange(record, 8, 24);
    }

    final IPPImage getImage() {
        return image;
    }

    /** The position of the picture in the newer format's picture list (picture bullets). */
    final int getIndex() {
        return index;
    }

    final void setIndex(int value) {
        index = value;
    }

    /** Counts one more shape property that refers to the picture. */
    final void addReference() {
        references++;
    }

    /**
     * Adds the picture record to the "Pictures" stream and returns the picture store entry that
     * points at it; offset is where the record starts in that stream.
     */
    final BlipStoreEntry createEntry(long offset) {
        byte[] bytes = getRecord();
        UnknownRecord blip = new UnknownRecord(null);
        BinaryReader reader = new BinaryReader(new MemoryStream(bytes));
        RecordReader header = new RecordReader(reader);
        blip.readRecord(reader, header);
        store.getPictures().addItem(blip);

        BlipStoreEntry entry = new BlipStoreEntry();
        entry.setPicture(blipType, uid);
        entry.setBlipSize(bytes.length);
        entry.setReferences(references);
        entry.setOffset(offset);
        return entry;
    }

    /** Puts the picture record, header included, into the entry of the newer format's list. */
    final void writeTo(PictureEntry entry) {
        entry.setData(getRecord());
    }

    private byte[] getRecord() {
        if (record == null) {
            record = buildRecord();
        }
        return record;
    }

    private byte[] buildRecord() {
        byte[] data = image.getBinaryData();
        String contentType = image.getContentType() == null ? "" : image.getContentType().toLowerCase();
        blipType = typeOf(contentType, data);
        if (blipType == 0) {
            data = toPng();
            blipType = BLIP_PNG;
        }
        uid = md4(data);

        switch (blipType) {
            case BLIP_EMF:
                return metafileRecord(0xF01A, 0x3D4, data);
            case BLIP_WMF:
                return metafileRecord(0xF01B, 0x216, stripPlaceableHeader(data));
            case BLIP_JPEG:
                return bitmapRecord(0xF01D, 0x46A, data);
            case BLIP_DIB:
                return bitmapRecord(0xF01F, 0x7A8, stripBitmapFileHeader(data));
            case BLIP_TIFF:
                return bitmapRecord(0xF029, 0x6E4, data);
            default:
                return bitmapRecord(0xF01E, 0x6E0, data);
        }
    }

    /** The picture type of the data, or 0 when it has to be converted to PNG first. */
    private static int typeOf(String contentType, byte[] data) {
        if (data == null || data.length < 4) {
            return 0;
        }
        if ((data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return BLIP_PNG;
        }
        if ((data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xD8) {
            return BLIP_JPEG;
        }
        if (data[0] == 'B' && data[1] == 'M') {
            return BLIP_DIB;
        }
        if ((data[0] == 'I' && data[1] == 'I' && data[2] == 42) || (data[0] == 'M' && data[1] == 'M' && data[3] == 42)) {
            return BLIP_TIFF;
        }
        if (data.length >= 44 && readInt(data, 0) == 1 && readInt(data, 40) == 0x464D4520) {
            return BLIP_EMF;
        }
        if (readInt(data, 0) == 0x9AC6CDD7 || contentType.contains("wmf")) {
            return BLIP_WMF;
        }
        return 0;
    }

    private byte[] toPng() {
        try {
            BufferedImage bitmap = null;
            byte[] data = image.getBinaryData();
            if (data != null) {
                bitmap = javax.imageio.ImageIO.read(new ByteArrayInputStream(data));
            }
            if (bitmap == null && image instanceof PPImage) {
                bitmap = ((PPImage) image).getSystemImage();
            }
            if (bitmap == null) {
                throw new com.aspose.slides.exceptions.InvalidOperationException("The image can not be written as a picture of the PPT format.");
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(bitmap, "png", output);
            return output.toByteArray();
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.InvalidOperationException(e.getMessage());
        }
    }

    /** OfficeArtBlipPNG, JPEG, DIB or TIFF: header, the 16-byte id, tag 0xFF, the file data. */
    private byte[] bitmapRecord(int recordType, int instance, byte[] data) {
        ByteBuffer buffer = ByteBuffer.allocate(8 + 17 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) (instance << 4));
        buffer.putShort((short) recordType);
        buffer.putInt(17 + data.length);
        buffer.put(uid);
        buffer.put((byte) 0xFF);
        buffer.put(data);
        return buffer.array();
    }

    /**
     * OfficeArtBlipEMF or WMF: header, the 16-byte id, the 34-byte metafile header (size,
     * bounds, size in EMUs, saved size, compression 0 for deflate, filter 0xFE), the deflated
     * metafile.
     */
    private byte[] metafileRecord(int recordType, int instance, byte[] data) {
        int[] bounds = metafileBounds(data, recordType == 0xF01A);
        byte[] saved = deflate(data);
        ByteBuffer buffer = ByteBuffer.allocate(8 + 16 + 34 + saved.length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) (instance << 4));
        buffer.putShort((short) recordType);
        buffer.putInt(16 + 34 + saved.length);
        buffer.put(uid);
        buffer.putInt(data.length);
        buffer.putInt(bounds[0]);
        buffer.putInt(bounds[1]);
        buffer.putInt(bounds[2]);
        buffer.putInt(bounds[3]);
        // 9525 EMUs to the pixel at 96 dpi; a placeable WMF's size is in its own units per inch.
        buffer.putInt(placeableInch > 0 ? (int) ((bounds[2] - bounds[0]) * 914400L / placeableInch) : image.getWidth() * 9525);
        buffer.putInt(placeableInch > 0 ? (int) ((bounds[3] - bounds[1]) * 914400L / placeableInch) : image.getHeight() * 9525);
        buffer.putInt(saved.length);
        buffer.put((byte) 0);
        buffer.put((byte) 0xFE);
        buffer.put(saved);
        return buffer.array();
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            output.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return output.toByteArray();
    }

    /** The bounds the metafile gives itself: rclBounds of an EMF, else the picture's size. */
    private int[] metafileBounds(byte[] data, boolean emf) {
        if (emf && data.length >= 24) {
            return new int[] { readInt(data, 8), readInt(data, 12), readInt(data, 16), readInt(data, 20) };
        }
        if (!emf && placeableBounds != null) {
            return placeableBounds;
        }
        return new int[] { 0, 0, image.getWidth(), image.getHeight() };
    }

    private int[] placeableBounds;
    private int placeableInch;

    /** A WMF picture record holds the metafile without its 22-byte placeable header. */
    private byte[] stripPlaceableHeader(byte[] data) {
        if (data.length >= 22 && readInt(data, 0) == 0x9AC6CDD7) {
            placeableBounds = new int[] { readShort(data, 6), readShort(data, 8), readShort(data, 10), readShort(data, 12) };
            placeableInch = readShort(data, 14) & 0xffff;
            byte[] rest = new byte[data.length - 22];
            System.arraycopy(data, 22, rest, 0, rest.length);
            return rest;
        }
        return data;
    }

    /** A DIB picture record holds the bitmap without its 14-byte file header. */
    private static byte[] stripBitmapFileHeader(byte[] data) {
        byte[] rest = new byte[data.length - 14];
        System.arraycopy(data, 14, rest, 0, rest.length);
        return rest;
    }

    private static byte[] md4(byte[] data) {
        MD4Digest digest = new MD4Digest();
        digest.update(data, 0, data.length);
        byte[] result = new byte[16];
        digest.doFinal(result, 0);
        return result;
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16
                | (data[offset + 3] & 0xff) << 24;
    }

    private static short readShort(byte[] data, int offset) {
        return (short) ((data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8);
    }
}
