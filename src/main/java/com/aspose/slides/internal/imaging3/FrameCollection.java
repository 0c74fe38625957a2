/*
 * Keeps ImageFrame objects in insertion order and tracks a current position into them. The
 * position is checked against the count each time it is set and each time getCurrent or
 * getPosition reads it, so a position that was valid starts throwing ArgumentException once clear
 * empties the list.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.ArgumentException;

import java.util.Iterator;

public class FrameCollection implements Iterable<ImageFrame>
{
    private final ArrayList frames = new ArrayList();

    /**
     * Starts at 0, so on an empty collection getCurrent and getPosition throw until a frame is
     * added.
     */
    private int position = 0;

    public int getCount()
    {
        return frames.size();
    }

    @Override
    public Iterator<ImageFrame> iterator()
    {
        return frames.iterator();
    }

    public void add(ImageFrame value)
    {
        frames.addItem(value);
    }

    /**
     * Each frame's metadata, unless read-only, is reset before the list is emptied, which also
     * affects any other holder of those metadata objects.
     */
    public void clear()
    {
        for (int i = 0; i < frames.size(); i++)
        {
            if (((ImageFrame)frames.get(i)).getMetadata() != null && !((ImageFrame)frames.get(i)).getMetadata().isReadOnly())
            {
                ((ImageFrame)frames.get(i)).getMetadata().reset();
            }
        }
        frames.clear();
    }

    public ImageFrame get(int index)
    {
        return (ImageFrame) frames.get_Item(index);
    }

    public ImageFrame getCurrent()
    {
        return (ImageFrame) frames.get_Item(currentIndex());
    }

    public int getPosition()
    {
        return currentIndex();
    }

    public void setPosition(int value)
    {
        position = checkIndex(value);
    }

    private int currentIndex()
    {
        return checkIndex(position);
    }

    /**
     * Only the upper bound is checked: an index equal to or past getCount() throws, while a
     * negative index is returned unchanged.
     */
    private int checkIndex(int index)
    {
        if (index >= getCount())
        {
            throw new ArgumentException("Position is out of range!");
        }
        return index;
    }
}
