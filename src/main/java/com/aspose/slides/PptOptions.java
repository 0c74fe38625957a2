package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Options for saving a presentation in the PPT (97-2003) format.
 */
public class PptOptions extends SaveOptions implements IPptOptions
{
    private Guid rootClassId = Guid.EMPTY;

    /**
     * The class id written to the root storage of the compound file; the empty (all-zero) id by
     * default.
     */
    final Guid getRootClassId()
    {
        return rootClassId;
    }

    final void setRootClassId(Guid value)
    {
        rootClassId = value == null ? Guid.EMPTY : value;
    }
}
