/*
 * A directory entry of type 1 that owns an ordered list of child entries. DirectoryBuilder fills
 * the list while reading, and flatten turns it into the sibling tree when writing. Lookups by name
 * use exact ordinal comparison.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

public class StorageEntry extends DirectoryEntry
{
    private List<DirectoryEntry> children = null;

    public StorageEntry()
    {
        children = new List<DirectoryEntry>();
        type = com.aspose.slides.internal.xmlnames.TypeCasts.toInt16((byte) 1, 6);
    }

    public StorageEntry(String name)
    {
        children = new List<DirectoryEntry>();
        type = com.aspose.slides.internal.xmlnames.TypeCasts.toInt16((byte) 1, 6);

        this.setName(name);
    }

    /**
     * Appends without checking names, so two children can share one; list order decides which
     * child tops the sibling tree.
     */
    public boolean addChild(DirectoryEntry child)
    {
        children.addItem(child);
        return true;
    }

    /**
     * Matches case-sensitively, unlike compareName, and a null name matches nothing.
     */
    public boolean containsChild(String name)
    {
        if (name != null)
        {
            for (int i = 0; i < children.size(); i++)
            {
                if (StringHelper.equalsOrdinal(children.get_Item(i).getName(), name))
                {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean removeChild(DirectoryEntry entry)
    {
        // remove entry
        children.removeItem(entry);

        // return successful removal
        return true;
    }

    /**
     * Returns true whether or not a child with that name existed.
     */
    public boolean removeChildNamed(String name)
    {
        // find entry
        DirectoryEntry entry = findChild(name);

        // remove entry
        children.removeItem(entry);

        // return successful removal
        return true;
    }

    /**
     * Returns the first match in list order, or null when there is no match or the name is null.
     */
    public DirectoryEntry findChild(String name)
    {
        if (name != null)
        {
            for (int i = 0; i < children.size(); i++)
            {
                DirectoryEntry entry = children.get_Item(i);
                if (StringHelper.equalsOrdinal(entry.getName(), name))
                {
                    return entry;
                }
            }
        }

        return null;
    }

    public List<DirectoryEntry> getChildren()
    {
        return children;
    }
}
