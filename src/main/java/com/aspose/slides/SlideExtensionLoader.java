package com.aspose.slides;

import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.records.HeaderInfoRecord;
import com.aspose.slides.internal.records.TagDataRecord;

/**
 * Reads the "___PPT12" tag of a binary (PPT) slide: its first record other than the animation of
 * the newer format (types 11019 and 11021, which stand for the binary animation as it was saved and
 * are not kept) becomes the slide's header info, which saving writes back into the same tag.
 */
class SlideExtensionLoader
{
    private static final int ANIMATION = 11019;
    private static final int ANIMATION_HASH = 11021;

    static void process(SlideLoader loader)
    {
        TagDataRecord extension = loader.getSlideShowInfo().getExtension();
        if (extension == null)
            return;

        for (int i = 0; i < extension.getItems().size(); i++)
        {
            Node2 record = extension.getItems().get_Item(i);
            if (record.getRecordType() == ANIMATION || record.getRecordType() == ANIMATION_HASH)
                continue;
            loader.getSlide().getTransitionState().setHeaderInfo(new HeaderInfoRecord(record));
            return;
        }
    }
}
