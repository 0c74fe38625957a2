package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.Collections.ICollection;

/**
 * Entries are keyed by font name in a SortedList, so they enumerate in name order, not in the
 * order they were added.
 */
final class FontResourceCollection implements IGenericCollection<FontResource>
{

    @Override
    public final int size()
    {
        return entries.size();
    }

    /**
     Gets the font resource with the given name, or null if there is none.
     @param name The font name.
    */
    public final FontResource getEntry(String name)
    {
        // Returns null for an unknown name instead of failing.
        if (entries.containsKey(name)) {
            return entries.get_Item(name);
        }
        else
        {
            return null;
        }

    }

    /**
     Adds a font resource unless one with the same name is already present.
     @param name The font name.
     @param content The font content.
     @param mimeType The font MIME type.
     @param path The path the font refers to.
     @param descriptor The font package descriptor.
    */
    public final void addEntry(String name, byte[] content, String mimeType, String path, com.aspose.slides.internal.opc.RelationshipCollection descriptor)
    {
        // The first entry for a name wins. A later add with the same name is ignored, even if its
        // content, MIME type or path differ.
        if ( this.entries.containsKey(name) )
            return;

        this.entries.addItem(name, new FontResource(name, content, mimeType, path, descriptor));
    }

    // ---------------------------- ICollection implementation ----------------------------
    @Override
    public final void copyTo(com.aspose.slides.ms.System.SystemArray2 array, int index)
    {
        ((ICollection)entries.getValues()).copyTo(array, index);
    }

    @Override
    public final boolean isSynchronized()
    {
        // Not synchronized. Callers that share the collection across threads must lock on
        // getSyncRoot themselves.
        return false;
    }

    @Override
    public final Object getSyncRoot()
    {
        // The sync root is the collection itself.
        return this;
    }

    // ---------------------------- enumeration ----------------------------
    @Override
    public final IGenericEnumerator<FontResource> iterator()
    {
        // Enumerates the font resources only, not their names, in name order.
        return entries.getValues().iterator();
    }

    @Override
    public final IGenericEnumerator<FontResource> iteratorJava()
    {
        // Also yields values only, in the same name order as iterator.
        return entries.iteratorJavaValues();
    }

    // ---------------------------- FontResourceCollection implementation ----------------------------

    private SortedList<String, FontResource> entries = new SortedList<String, FontResource>();
}
