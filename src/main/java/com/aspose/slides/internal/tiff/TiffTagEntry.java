/*
 * Base type for one directory entry: a tag, a field type, a value count and a 4-byte
 * value-or-offset field, with subclasses supplying the value handling. readEntry parses a 12-byte
 * record, lets TiffEntryFactory pick a subclass and falls back to TiffRawEntry when the factory
 * returns none. Writing takes two passes: writeEntry emits the record with the offset its value
 * will occupy, and writeData later emits the value itself. compareTo orders entries by unsigned
 * tag, which TiffDirectory relies on when sorting.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.entryfactory.TiffEntryFactory;
import com.aspose.slides.internal.imagingexceptions.TiffWriteException;
import com.aspose.slides.internal.io3.SizeConverter;
import com.aspose.slides.internal.rawentries.TiffRawEntry;
import com.aspose.slides.internal.tiffconstants.TiffFieldType;
import com.aspose.slides.internal.tiffconstants.TiffTag;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.UInt32;

public abstract class TiffTagEntry implements Comparable {

    /**
     * Not final, because readEntry and copyFieldsTo assign it after construction.
     */
    private int tag;

    protected TiffTagEntry(int tag) {
        this.tag = tag;
    }

    public abstract long getValueCount();

    public final int getTag() {
        return this.tag;
    }

    public abstract int getType();

    public final int getUnsignedTag() {
        return this.tag & 0xFFFF;
    }

    /**
     * Derived from getValue, so each subclass's getValue decides how many data bytes a writer
     * reserves.
     */
    public final long getByteSize() {
        return SizeConverter.toByteSize(getValue());
    }

    public abstract long getValue();

    public abstract Object getValueObject();

    public abstract void setValue(Object value);

    /**
     * The count is read as unsigned 32-bit, so any nonzero count means a value is present. Writers
     * skip entries whose count is zero.
     */
    public final boolean hasValue() {
        return (getValueCount() & 0xFFFFFFFFL) > 0;
    }

    public static TiffTagEntry readEntry(TiffDataReader dataStream, long offset) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        // Record layout: tag and type as unsigned 16-bit words, a 4-byte count, then the value
        // field. For a record at 10, the count sits at 14 and the value field at 18.
        final int[] header = dataStream.readUnsignedShortArray(offset, 2);
        offset += 4;
        final int tag = header[0];
        final int type = header[1];
        final long itemCount = dataStream.readLong(offset);
        offset += 4;

        try {
            TiffTagEntry entry = TiffEntryFactory.createEntry(type, tag);

            // When no subclass exists for this type and tag, a raw entry keeps the value field's
            // content as read.
            if (entry == null) {
                final long dataValue = dataStream.readLong(offset);
                entry = new com.aspose.slides.internal.rawentries.TiffRawEntry(dataStream, type, tag, itemCount, dataValue);
            }
            // The tag read from the record overrides whatever the factory set.
            entry.tag = tag;

            // Other entries read their value starting at the value field position, with the count
            // passed as unsigned.
            if (!TypeCasts.isInstance2(entry, TiffRawEntry.class)) {
                entry.readValue(dataStream, offset, itemCount & 0xFFFFFFFFL);
            }

            return entry;
        } catch (RuntimeException ipe) {
            throw ipe;
        }
    }

    @Override
    public final int compareTo(Object obj) {
        int result;
        if (!TypeCasts.isInstance2(obj, TiffTagEntry.class)) {
            throw new ArgumentOutOfRangeException("Expected TiffDataType type.");
        }

        final TiffTagEntry entry = (TiffTagEntry) obj;
        // Both tags are reduced to 16 bits, so the difference lies between -65535 and 65535 and
        // cannot overflow. For example, tag 256 against 257 gives -1.
        result = ((tag & 0xFFFF) - (entry.tag & 0xFFFF));
        return result;
    }

    /**
     * The base class copies only the tag; subclasses extend copyFieldsTo to copy their values.
     */
    public TiffTagEntry copy() {
        TiffTagEntry copy = createEmpty();
        copyFieldsTo(copy);
        return copy;
    }

    protected abstract void readValue(TiffDataReader dataStream, long offset, long itemCount);

    protected abstract void writeOffset(TiffWriter dataStream, long offset);

    protected void copyFieldsTo(TiffTagEntry target) {
        target.tag = tag;
    }

    protected abstract TiffTagEntry createEmpty();

    public final void writeEntry(TiffWriter dataStream, long offset) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        try {
            // Writes tag, type and count, then the subclass fills the 4-byte field using the given
            // offset. Any runtime failure becomes a TiffWriteException carrying the type and the
            // original message.
            dataStream.writeUInt16(tag);
            dataStream.writeUInt16(getType() & 0xFFFF);
            dataStream.writeUInt32(getValueCount());
            writeOffset(dataStream, offset);
        } catch (RuntimeException e) {
            throw new TiffWriteException(
                    StringHelper.concat4("Unable to Write values for ", EnumFormatter.formatEnum(TiffFieldType.class, getType()), " Message : ",
                            e.getMessage()));
        }
    }

    public abstract long writeData(TiffWriter dataStream);

    @Override
    public String toString() {
        final String itemsValueStr;
        final Object value = this.getValueObject();
        // Array values print as {a, b, c}, and an empty array yields an empty string. Other values
        // use their own toString.
        if (TypeCasts.isInstance2(value, SystemArray2.class)) {
            final MutableString sb = new MutableString();
            sb.appendChar('{');
            final SystemArray2 arr = TypeCasts.cast(value, SystemArray2.class);
            for (int i = 0; i < arr.getLength(); i++) {
                if (i < arr.getLength() - 1) {
                    sb.appendFormat("{0}, ", arr.getValueAt(i));
                } else {
                    sb.appendObject(arr.getValueAt(i));
                    sb.appendChar('}');
                }
            }
            itemsValueStr = sb.toString();
        } else {
            itemsValueStr = getValueObject() != null ? getValueObject().toString() : null;
        }

        return StringHelper.concat4("Tag: ", EnumFormatter.formatEnum(TiffTag.class, getUnsignedTag()), " Type: ",
                EnumFormatter.formatEnum(TiffFieldType.class, getType()), " Count: ",
                UInt32.toText(getValueCount()), " Value: ", itemsValueStr);
    }
}
