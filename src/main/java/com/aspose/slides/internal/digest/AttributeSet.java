package com.aspose.slides.internal.digest;

/**
 * The signed or unsigned attributes of a CMS signer, in the order added.
 */
public class AttributeSet implements Iterable<AttributeEntry> {
    private final java.util.List<AttributeEntry> entries = new java.util.ArrayList<AttributeEntry>();

    public final void add(AttributeEntry entry) {
        if (entry == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("attribute");
        }
        entries.add(entry);
    }

    @Override
    public final java.util.Iterator<AttributeEntry> iterator() {
        return entries.iterator();
    }
}
