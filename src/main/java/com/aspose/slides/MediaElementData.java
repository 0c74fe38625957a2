package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * The media element of an audio frame as kept for PPTX: which element holds the sound (0
 * audioFile, 1 wavAudioFile, 2 audioCd) and the extension list written with it.
 */
final class MediaElementData
{
    private int mediaType;
    private ElementBase2 extLst;

    final int getMediaType()
    {
        return mediaType;
    }

    final void setMediaType(int value)
    {
        mediaType = value;
    }

    final ElementBase2 getExtLst()
    {
        return extLst;
    }

    final void setExtLst(ElementBase2 value)
    {
        extLst = value;
    }
}
