package com.aspose.slides;

/**
 * What went wrong with the data of an embedded or linked object: its stored data could not be
 * read (corrupted), or the file it links to could not be found (broken).
 */
class ObjectStateBase
{
    private boolean corrupted;
    private boolean broken;

    /**
     * True when the object's data could not be read; a writer then writes empty data.
     */
    public final boolean isCorrupted()
    {
        return corrupted;
    }

    public final void setCorrupted(boolean value)
    {
        corrupted = value;
    }

    /**
     * True when the object's link target could not be resolved.
     */
    public final boolean isBroken()
    {
        return broken;
    }

    public final void setBroken(boolean value)
    {
        broken = value;
    }
}
