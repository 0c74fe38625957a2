package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The package entries of a markup document set, keyed by their part path ("/ppt/slides/slide1.xml").
 */
class OpcPackage
{
    private final Dictionary<String, PartEntry> entries = new Dictionary<String, PartEntry>();

    /**
     * The entry of that path, or null.
     */
    PartEntry getPart(String path)
    {
        if (path == null)
            return null;
        PartEntry[] entry = { null };
        entries.tryGetValue(path, entry);
        return entry[0];
    }

    /**
     * Adds the entry under its path; an entry of the same path is replaced.
     */
    void addPart(PartEntry entry)
    {
        entries.set_Item(entry.path, entry);
    }

    /**
     * The name of the relationships part that belongs to a part: "/ppt/slides/slide1.xml" gives
     * "/ppt/slides/_rels/slide1.xml.rels". A name without a leading '/' gets one.
     */
    static String normalizePartName(String partName)
    {
        String name = partName.startsWith("/") ? partName : "/" + partName;
        int slash = name.lastIndexOf('/');
        return name.substring(0, slash + 1) + "_rels/" + name.substring(slash + 1) + ".rels";
    }
}
