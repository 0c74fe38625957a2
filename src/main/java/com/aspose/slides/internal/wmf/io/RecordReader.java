package com.aspose.slides.internal.wmf.io;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfenums.WmfRecordType;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;

/// <summary>
/// Дочерние классы должны предоставлять метод секцию data записи
/// предполагается что после уже вычитана Size & Function
/// </summary>
public abstract class RecordReader
{
    /**
     * Reads the six-byte record header: a 32-bit size, then a 16-bit type. data is a one-element
     * in-out array. An undefined type returns false, but the size is still stored and the header
     * consumed.
     */
    public static boolean readTypedRecord(InputNode[] data, ByteStream stream)
    {
        boolean result = true;
        BinaryReader reader = new BinaryReader(stream);

        // The position is taken before reading, so it points at the size field.
        data[0].setStartPosition(stream.getPosition() &0xffffffffL);//Update Start position
        long length = reader.readUInt32();
        int type = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.toType(WmfRecordType.class), type))
            data[0].setType((int)(type &0xffffL));//Update Type
        else
            result = false;

        data[0].setSize(length);//Update Size
        return result;
    }

    /// <summary>
    /// Чтение дандых записи записи
    /// </summary>
    /// <returns>Признак валидности</returns>
    public abstract boolean read(InputNode[] data, ByteStream stream);
}
