package com.aspose.slides;

import com.aspose.slides.internal.ole2.ExObjRef;
import com.aspose.slides.internal.records.BlipStoreEntry;

/**
 * Turns one picture record of a PPT being read into an image of the presentation. Kind 0 is a
 * picture of the drawing group's picture store, read by readEntry for the store entry (1-based
 * index) that points to it and kept in the load context under that index, which shape properties
 * refer to. Kind 1 is a picture of the picture bullet list, which has no store entry: it is added
 * to the images as soon as the loader is made.
 */
class ExObjRecordLoader
{
    private final ExObjRef record;
    private final int kind;
    private final int index;
    private final SlideLoadContext loadState;

    ExObjRecordLoader(ExObjRef record, int kind, int index, SlideLoadContext loadState)
    {
        this.record = record;
        this.kind = kind;
        this.index = index;
        this.loadState = loadState;
        if (kind != 0)
        {
            addImage();
        }
    }

    /**
     * Reads the picture for entry, when entry is the store entry the record was found for (its
     * offset is the record's entry id).
     */
    final void readEntry(BlipStoreEntry entry)
    {
        if (kind != 0 || entry == null || entry.getOffset() != record.entryId)
        {
            return;
        }
        IPPImage image = addImage();
        if (image != null)
        {
            loadState.putPicture(new PictureItem(index, image));
        }
    }

    /** The decoded picture added to the images of the presentation; null for an unknown kind of record. */
    private IPPImage addImage()
    {
        if (record == null)
        {
            return null;
        }
        byte[] data = PictureItem.decode(record);
        return data == null ? null : loadState.getPresentation().getImages().addImage(data);
    }
}
