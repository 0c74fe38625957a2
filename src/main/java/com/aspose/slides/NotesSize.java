package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;

/**
 * Notes page dimensions of a presentation, in points, as {@link SlideSize} holds the slide's.
 */
public class NotesSize implements INotesSize
{
    private float width;
    private float height;

    /**
     * A new notes size is the portrait 7.5 x 10 inch page (540 x 720 points).
     */
    NotesSize()
    {
        width = 540f;
        height = 720f;
    }

    /**
     * The notes page dimensions in points; a new object on each call.
     */
    SizeF getSizeF()
    {
        return new SizeF(width, height);
    }

    void setSizeF(SizeF value)
    {
        width = value.getWidth();
        height = value.getHeight();
    }

    /** Same as {@link #getSizeF()}. */
    SizeF getSize()
    {
        return getSizeF();
    }

    /** Same as {@link #setSizeF(SizeF)}. */
    void setSize(SizeF value)
    {
        setSizeF(value);
    }
}
