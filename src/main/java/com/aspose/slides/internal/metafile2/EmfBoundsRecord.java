package com.aspose.slides.internal.metafile2;

/**
 * Base of the EMF records whose parameters its subclasses read after the record header (most of
 * them start with a bounds rectangle, which each subclass holds itself). Equality of this level
 * is the header's: type, size and offset.
 */
public class EmfBoundsRecord extends RecordHeader
{
    public EmfBoundsRecord(RecordHeader header)
    {
        super(header);
    }

    /**
     * For records built in code for the metafile that holds them; the subclass sets the record
     * type itself.
     */
    public EmfBoundsRecord(com.aspose.slides.internal.metafiles.MetafileGraphics context)
    {
        super(context);
    }

    /**
     * For records built in code; the subclass sets the record type itself.
     */
    public EmfBoundsRecord()
    {
    }

    /**
     * Compares the header fields that this level holds, for the equality of subclasses.
     */
    protected final boolean equalsBase(EmfBoundsRecord other)
    {
        return equalsFields((RecordHeader) other);
    }

    /**
     * Compares the header fields that this level holds; the same test as equalsBase.
     */
    protected final boolean isEqualTo(EmfBoundsRecord other)
    {
        return equalsBase(other);
    }
}
