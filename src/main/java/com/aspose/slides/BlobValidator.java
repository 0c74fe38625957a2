package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.ole2.ClientTextboxRecord;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

/**
 * Checks whether the newer-format blob of a binary shape still matches the shape: the blob's
 * shape check sum is compared with one computed over the shape's records (shape record, property
 * tables and anchors, without the client data that holds the blob), its text check sum with one
 * computed over the shape's text. The kind of sum follows the length of the stored one: 4 bytes
 * CRC-32 (little-endian), 16 bytes MD5, 20 bytes SHA-1. Each failed check adds a problem text.
 */
class BlobValidator
{
    private static final int CLIENT_TEXTBOX = 0xF00D;
    private static final int CLIENT_DATA = 0xF011;
    private static final int TERTIARY_OPTIONS = 0xF122;

    private final OleDocumentSummaryProperty shape;
    private final List<String> problems = new List<String>();

    BlobValidator(ShapeRecordContext context)
    {
        shape = context.getDataContainer();
    }

    BlobValidator(ShapeEffectHolder holder)
    {
        shape = holder.getEffectState();
    }

    /** The problems found by the last checks, in the order found. */
    final List<String> getProblems()
    {
        return problems;
    }

    /** True when checkSum is the check sum of the shape's records. */
    final boolean validateShape(byte[] checkSum)
    {
        problems.clear();
        if (shape == null)
        {
            problems.addItem("No shape records to check");
            return false;
        }
        return compare("Shape", checkSum, shapeBytes());
    }

    /**
     * True when checkSum is the check sum of the shape's text; with withTerminator the final
     * paragraph mark of the text is included.
     */
    final boolean validateText(byte[] checkSum, boolean withTerminator)
    {
        problems.clear();
        String text = shape == null ? null : shapeText();
        if (text == null)
        {
            problems.addItem("No text to check");
            return false;
        }
        if (withTerminator)
            text = text + "\r";
        return compare("Text", checkSum, text.getBytes(StandardCharsets.UTF_16LE));
    }

    /**
     * The shape data a blob written for the shape carries: the 16-byte (MD5) check sums of the
     * shape's records and, when it has a text box, of its text, base64-encoded; null without
     * records.
     */
    final com.aspose.slides.internal.odf.ShapeData getShapeData()
    {
        if (shape == null)
            return null;
        com.aspose.slides.internal.odf.ShapeData data = new com.aspose.slides.internal.odf.ShapeData();
        data.setShapeCheckSum(java.util.Base64.getEncoder().encodeToString(digest(16, shapeBytes())));
        String text = shapeText();
        if (text != null)
            data.setTextCheckSum(java.util.Base64.getEncoder().encodeToString(digest(16, text.getBytes(StandardCharsets.UTF_16LE))));
        return data;
    }

    private boolean compare(String what, byte[] expected, byte[] data)
    {
        if (expected == null || expected.length == 0)
        {
            problems.addItem(what + " check sum is empty");
            return false;
        }
        byte[] actual = digest(expected.length, data);
        if (actual == null)
        {
            problems.addItem(what + " check sum has an unknown length of " + expected.length + " bytes");
            return false;
        }
        if (!java.util.Arrays.equals(expected, actual))
        {
            problems.addItem(what + " check sum mismatch: stored " + hex(expected) + ", computed " + hex(actual));
            return false;
        }
        return true;
    }

    private static byte[] digest(int length, byte[] data)
    {
        try
        {
            switch (length)
            {
                case 4:
                    CRC32 crc = new CRC32();
                    crc.update(data, 0, data.length);
                    long value = crc.getValue();
                    return new byte[] { (byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24) };
                case 16:
                    return MessageDigest.getInstance("MD5").digest(data);
                case 20:
                    return MessageDigest.getInstance("SHA-1").digest(data);
                default:
                    return null;
            }
        }
        catch (NoSuchAlgorithmException e)
        {
            return null;
        }
    }

    /** The records of the shape as written, without client data, text box and tertiary options. */
    private byte[] shapeBytes()
    {
        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream);
        for (Node2 record : shape.getChildRecords())
        {
            int type = record.getRecordType();
            if (type == CLIENT_DATA || type == CLIENT_TEXTBOX || type == TERTIARY_OPTIONS)
                continue;
            if (type >= 0xF000)
                record.write(writer);
        }
        return stream.toArray();
    }

    /**
     * The text of the shape's client text box: its text atoms (4000 UTF-16, 4008 one byte per
     * character) joined; null when the shape has no text box.
     */
    private String shapeText()
    {
        ClientTextboxRecord textbox = null;
        for (Node2 record : shape.getChildRecords())
        {
            if (record instanceof ClientTextboxRecord)
                textbox = (ClientTextboxRecord) record;
        }
        if (textbox == null)
            return null;
        MemoryStream stream = new MemoryStream();
        textbox.writeData(new BinaryWriter(stream));
        byte[] data = stream.toArray();
        StringBuilder text = new StringBuilder();
        int position = 0;
        while (position + 8 <= data.length)
        {
            int type = (data[position + 2] & 0xff) | (data[position + 3] & 0xff) << 8;
            int length = (data[position + 4] & 0xff) | (data[position + 5] & 0xff) << 8
                    | (data[position + 6] & 0xff) << 16 | (data[position + 7] & 0xff) << 24;
            int start = position + 8;
            if (length < 0 || start + length > data.length)
                break;
            if (type == 4000)
                text.append(new String(data, start, length, StandardCharsets.UTF_16LE));
            else if (type == 4008)
                text.append(new String(data, start, length, StandardCharsets.ISO_8859_1));
            position = start + length;
        }
        return text.toString();
    }

    private static String hex(byte[] bytes)
    {
        StringBuilder result = new StringBuilder();
        for (byte b : bytes)
            result.append(String.format("%02X", b & 0xff));
        return result.toString();
    }
}
