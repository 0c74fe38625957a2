/*
 * Stores a typed value as a numeric type code plus a byte payload, and converts it to a binary
 * form of a two-byte type, two zero bytes and the payload padded to a multiple of four. Each
 * constructor picks the code from the value's Java type, and each tryGet method succeeds only when
 * the stored code matches its own; otherwise it writes a default into the one-element out array
 * and returns false. The byte[] constructor reads back what toBytes writes.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class Variant implements BinaryConvertible {
    private int type;
    private byte[] data;

    public Variant(short value) {
        this.type = 2;
        // The payload is four bytes wide even though a short needs two.
        this.data = new byte[4];
        ByteConverter.writeFirstShort(this.data, value);
    }

    public Variant(int value) {
        this.type = 3;
        this.data = new byte[4];
        ByteConverter.writeFirstInt(this.data, value);
    }

    public Variant(float value) {
        this.type = 4;
        this.data = BitConverter.getBytes(value);
    }

    public Variant(double value) {
        this.type = 5;
        this.data = BitConverter.getBytes(value);
    }

    public Variant(DateTime value) {
        DateTime minDate = DateTime.fromTicks(0L).copy();

        // The payload is the eight-byte tick count, which tryGetLong and tryGetDateTime read back.
        this.type = 64;
        this.data = new byte[8];

        DateTime toConvert = value.copy();

        // values before tick zero are replaced by tick zero
        if (DateTime.lessThan(value, minDate))
            minDate.copyTo(toConvert);

        long ticks = toConvert.getTicks();
        ByteConverter.writeFirstLong(this.data, ticks);
    }

    public Variant(boolean value) {
        this.type = 11;
        this.data = new byte[4];
        // True is stored as 65535 and false as 0; tryGetBoolean treats any nonzero payload as
        // true.
        ByteConverter.writeFirstInt(this.data, value ? 65535 : 0);
    }

    public Variant(String value) {
        this(value, true);
    }

    public Variant(String value, boolean unicode) {
        // Counts one extra character for the terminating zero; the count goes into a four-byte
        // prefix before being rounded up to an even number.
        int numBytes = value.length() + 1;

        final MemoryStream stream = new MemoryStream();
        final BinaryWriter writer = new BinaryWriter(stream);
        writer.writeInt((long) numBytes & 4294967295L);
        if (numBytes % 2 == 1) {
            numBytes++;
        }

        byte[] bytes;
        // Unicode text uses code page 1200 in a buffer of two bytes per counted character, other
        // text code page 1251 with one byte each; the buffer starts zero-filled, so bytes past the
        // text terminate it. For "abc" the prefix is 4 and the Unicode buffer 8 bytes.
        if (unicode) {
            this.type = 31;
            bytes = new byte[numBytes * 2];
            byte[] encValue = Encoding2.getEncoding(1200).getBytes(value);
            SystemArray2.copy(SystemArray2.wrap(encValue), SystemArray2.wrap(bytes), encValue.length);
        } else {
            this.type = 30;
            bytes = new byte[numBytes];
            byte[] encValue = Encoding2.getEncoding(1251).getBytes(value);
            SystemArray2.copy(SystemArray2.wrap(encValue), SystemArray2.wrap(bytes), encValue.length);
        }

        writer.write(bytes);
        writer.close();
        // The payload therefore begins with the four-byte count, which tryGetString skips.
        this.data = stream.toArray();
    }

    /**
     * Keeps the given code as is and pads a copy of the input to a multiple of four bytes.
     */
    public Variant(int typeCode, byte[] inputData) {
        this.type = typeCode;

        MemoryStream buffer = new MemoryStream();
        try {
            BinaryWriter writer = new BinaryWriter(buffer);
            try {
                writer.write(inputData);
                writePadding(buffer, writer);
                this.data = buffer.toArray();
            } finally {
                if (writer != null)
                    writer.dispose();
            }
        } finally {
            if (buffer != null)
                buffer.dispose();
        }
    }

    public Variant(byte[] data) {
        // Reads the type from the first two bytes and drops the four-byte header, mirroring
        // toBytes, so Variant(v.toBytes()) has v's type and its padded payload.
        this.type = ByteConverter.readUShort(data, 0);
        this.data = ByteConverter.copyBytes(data, 4, data.length - 4);
    }

    public Variant(LengthPrefixedString value) {
        this.type = 65;
        byte[] tempBytes = value.getData();
        this.data = ByteConverter.copyBytes(tempBytes, 0, tempBytes.length);
    }

    @Override
    public final byte[] toBytes() {
        MemoryStream memoryStream = new MemoryStream();
        try {
            BinaryWriter binaryWriter = new BinaryWriter(memoryStream);
            try {
                // Header: the type as an unsigned 16-bit value, then two zero bytes.
                binaryWriter.writeShort(this.type & '\uffff');
                binaryWriter.writeShort(0);
                binaryWriter.write(this.data);
                writePadding(memoryStream, binaryWriter);
                binaryWriter.close();
                return memoryStream.toArray();
            } finally {
                if (binaryWriter != null) {
                    binaryWriter.dispose();
                }

            }
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }

        }
    }

    private void writePadding(MemoryStream memoryStream, BinaryWriter binaryWriter) {
        // Bytes needed to reach the next multiple of four: a 6-byte stream gets 2, while an 8-byte
        // stream gets 0 because the outer % 4 turns 4 into 0.
        int paddingLength = (4 - (int)memoryStream.getLength() % 4) % 4;
        if (paddingLength > 0) {
            byte[] padding = new byte[paddingLength];
            binaryWriter.write(padding);
        }

    }
    public final boolean tryGetShort(short[] value) {
        if (this.type == 2) {
            value[0] = ByteConverter.readShort(this.data, 0);
            return true;
        } else {
            value[0] = 0;
            return false;
        }
    }

    public final boolean tryGetInt(int[] value) {
        if (this.type == 3) {
            value[0] = ByteConverter.readInt(this.data, 0);
            return true;
        } else {
            value[0] = 0;
            return false;
        }
    }

    public final boolean tryGetBoolean(boolean[] value) {
        if (this.type == 11) {
            // A two-byte payload is read as 16 bits, any other as 32.
            if (this.data.length == 2)
                value[0] = ByteConverter.readUShort(this.data, 0) != 0;
            else
                value[0] = ByteConverter.readUInt(this.data, 0) != 0;
            return true;
        } else {
            value[0] = false;
            return false;
        }
    }

    public final boolean tryGetFloat(float[] value) {
        if (this.type == 4) {
            value[0] = BitConverter.readSingle(this.data, 0);
            return true;
        } else {
            value[0] = 0.0F;
            return false;
        }
    }

    public final boolean tryGetDouble(double[] value) {
        if (this.type == 5) {
            value[0] = BitConverter.readDouble(this.data, 0);
            return true;
        } else {
            value[0] = 0.0D;
            return false;
        }
    }

    public final boolean tryGetDateTime(DateTime[] value) {
        DateTime minDate = DateTime.fromTicks(0L);
        // value[0] must be non-null: tick zero is copied into it first, so it holds that date
        // whenever false is returned.
        minDate.copyTo(value[0]);
        if (this.type == 64) {
            long[] result = new long[]{0};
            boolean failed = !tryGetLong(result);
            long ticks = result[0];
            if (failed)
                return false;
            try {
                DateTime timestamp = DateTime.fromTicks(ticks);
                timestamp.copyTo(value[0]);
                return true;
            } catch (RuntimeException e) {
                ExceptionLogger.log(e);
            }
        }

        return false;
    }

    public final boolean tryGetLong(long[] value) {
        if (this.type == 64) {
            long varlow = ByteConverter.readUInt(this.data, 0);
            long varhigh = ByteConverter.readUInt(this.data, 4);
            // Joins the two 32-bit halves, the mask keeping the low half from sign-extending: low
            // 0x00000001 and high 0x00000002 give 0x0000000200000001.
            value[0] = varhigh << 32 | varlow & 4294967295L;
            return true;
        } else {
            value[0] = 0;
            return false;
        }
    }

    public final boolean tryGetString(String[] value, int defaultCodePage) {
        int codePage = defaultCodePage;
        // Type 31 always decodes with code page 1200; type 30 uses the caller's defaultCodePage.
        if (this.type == 30 || this.type == 31) {
            if (this.type == 31) {
                codePage = 1200;
            }

            try {
                // Skips the four-byte count and decodes the rest, terminator and padding included,
                // which the cut below removes.
                String result = Encoding2.getEncoding(codePage).getString(this.data, 4, this.data.length - 4);
                int length = result.length();
                // cut the string at the first null character
                int nullIndex = StringHelper.indexOf(result, '\0');
                value[0] = nullIndex < 0 ? result : StringHelper.remove(result, nullIndex, length - nullIndex);
                return true;
            } catch (RuntimeException e) {
                ExceptionLogger.log(e);
            }
        }

        // Other types and decoding errors leave the empty string.
        value[0] = StringHelper.EMPTY;
        return false;
    }

    boolean tryGetBinary(LengthPrefixedString[] value) {
        if (this.type == 65) {
            value[0] = new LengthPrefixedString(this.data);
            return true;
        } else {
            value[0] = null;
            return false;
        }
    }

    public final boolean isValidType() {
        // Lists eight codes; 65, used for binary payloads, is not among them.
        return this.type == 30 || this.type == 31 || this.type == 2 || this.type == 3 || this.type == 64 || this.type == 11 || this.type == 4 || this.type == 5;
    }
}
