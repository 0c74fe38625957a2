package com.aspose.slides.internal.color2;

/**
 * A tag of an ICC profile read from its data. Every tag type starts with its type signature and
 * a reserved word; the data of its own follows. create picks the class by the type signature.
 */
public abstract class ProfileEntry {
    /**
     * The tag type signature read from the data, for example 'curv' (1668641398).
     */
    protected int typeSignature;
    /**
     * The reserved word after the type signature.
     */
    protected long tagReserved;
    /**
     * The type signature create was given, 0 for an entry made without it.
     */
    private int expectedSignature;

    /**
     * A new, unread entry for the tag type signature (see TagFactory).
     */
    public static ProfileEntry create(int signature) {
        ProfileEntry entry = TagFactory.create(signature);
        entry.expectedSignature = signature;
        return entry;
    }

    /**
     * Reads the entry from reader, positioned at its type signature; by default as load does.
     */
    public void read(IccDataReader reader) {
        load(reader);
    }

    /**
     * Reads the header all tag types share: the type signature, checked by checkSignature, and
     * the reserved word.
     */
    public void load(IccDataReader reader) {
        typeSignature = (int) reader.readUInt32();
        checkSignature();
        tagReserved = reader.readUInt32();
    }

    /**
     * Throws InvalidProfileException when the type signature read is not the entry's; by default
     * as checkHeader does.
     */
    protected void checkSignature() {
        checkHeader();
    }

    /**
     * Throws InvalidProfileException when the type signature read differs from the one create
     * was given.
     */
    protected void checkHeader() {
        if (expectedSignature != 0 && typeSignature != expectedSignature) {
            throw new InvalidProfileException();
        }
    }
}
