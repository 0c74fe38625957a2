package com.aspose.slides;

import com.aspose.slides.internal.pptx.ExtensionContainer;

/**
 * Settings of a video frame kept for its file formats: how playback starts (play mode), whether
 * the video is a link (link flag), and the extension list read with it.
 */
class VideoFrameSettings
{
    private int playMode;
    private int linkFlag;
    private ExtensionContainer extensions;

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

    final ExtensionContainer getExtensions()
    {
        return extensions;
    }

    final void setExtensions(ExtensionContainer value)
    {
        extensions = value;
    }
}
