package com.aspose.slides;

/**
 * Writes the master handout slide of a PPT being saved.
 */
class LinkedRecordWriter
{
    /**
     * A presentation without a master handout has no node for it, and nothing is written.
     */
    static void write(SlideNode node)
    {
        if (node == null)
        {
            return;
        }

        SlideSerializer.writeSlide(node);
    }
}
