package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;

/**
 * Loads the handout master from its binary container (record type 4041), as the notes master and
 * slide readers do: the loader has made the master handout slide, and its shape tree is imported.
 */
class HandoutMasterReader
{
    static void read(SlideLoader loader)
    {
        MasterHandoutSlide slide = (MasterHandoutSlide) loader.getSlide();
        if (slide == null)
        {
            throw new NullReferenceException("Can't create target DOM MasterHandoutSlide!");
        }

        SlideSerializer.importSlide(loader);
    }
}
