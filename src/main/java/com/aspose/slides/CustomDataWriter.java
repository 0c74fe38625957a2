package com.aspose.slides;

import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.TagEntry;
import com.aspose.slides.internal.ole2.TagList;

/**
 * Moves the user tags of a presentation, slide or shape between its custom data and the string
 * tags (type 5001) of a PPT programmable tags record.
 */
class CustomDataWriter
{
    /**
     * Adds each user tag as a string tag: its name as text instance 0 and its value as text
     * instance 1. Nothing is written without custom data or a tag list.
     */
    static void write(ICustomData customData, TagList tags)
    {
        if (customData == null || tags == null)
        {
            return;
        }

        for (String name : customData.getTags().getNamesOfTags())
        {
            String value = customData.getTags().get_Item(name);
            TagEntry entry = new TagEntry();
            entry.getValues().addItem(new CStringAtom(name, (short) 0));
            entry.getValues().addItem(new CStringAtom(value == null ? "" : value, (short) 1));
            tags.getTagItems().addItem(entry);
        }
    }

    /**
     * Adds each string tag of the list to the user tags; a tag without a name is skipped and one
     * without a value gets an empty value.
     */
    static void copyTags(ICustomData customData, TagList tags)
    {
        if (customData == null || tags == null)
        {
            return;
        }

        for (TagEntry entry : tags.getTags())
        {
            if (entry.getName() == null)
            {
                continue;
            }

            String value = entry.getValue() == null ? "" : entry.getValue().getText();
            customData.getTags().add(entry.getName().getText(), value);
        }
    }
}
