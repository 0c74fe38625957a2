/*
 * Indexes parts by their uri in a string-keyed map, looks them up by name and iterates over the
 * stored parts.
 */
package com.aspose.slides.internal.parts;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.binary.StringKeyMap;

public class PartCollection implements IGenericEnumerable<Part>
{
    public PartCollection()
    {
    }

    private final StringKeyMap<Part> parts = new StringKeyMap<Part>(false);

    public final void addPart(Part part)
    {
        parts.addItem(part.getUri(), part);
    }

    public final Part getPart(String name)
    {
        // The one-element array serves as an out parameter; it starts as null, so a name that
        // tryGetValue does not write yields null.
        Part[] part = {null};
        parts.tryGetValue(name, part);
        return part[0];
    }

    @Override
    public final IGenericEnumerator<Part> iterator()
    {
        return parts.getValues().iterator();
    }
}
