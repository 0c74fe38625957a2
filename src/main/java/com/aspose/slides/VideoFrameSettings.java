package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListParser;

/**
 * Settings of a video frame kept for its file formats: how playback starts (play mode), whether
 * the video is a link (link flag), and the extension list read with it.
 */
class VideoFrameSettings
{
    private int playMode;
    private int linkFlag;
    private ExtensionListParser extensions;

    final int getPlayMode()
    {
        return playMode;
    }

    final void setPlayMode(int value)
    {
        playMode = value;
    }

    final int getLinkFlag()
    {
        return linkFlag;
    }

    final void setLinkFlag(int value)
    {
        linkFlag = value;
    }

    final ExtensionListParser getExtensions()
    {
        return extensions;
    }

    final void setExtensions(ExtensionListParser value)
    {
        extensions = value;
    }
}
