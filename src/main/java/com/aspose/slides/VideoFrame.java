package com.aspose.slides;

/**
 * A picture frame that plays a video, embedded or linked.
 */
public class VideoFrame extends PictureFrame implements IVideoFrame
{
    private final VideoFrameSettings videoSettings = new VideoFrameSettings();
    private IVideo embeddedVideo;
    private String linkPath = "";
    private boolean fullScreenMode;
    private boolean hideAtShowing;
    private boolean playLoopMode;
    private boolean rewindVideo;
    /**
     * Volume level: 0 mute, 1 low, 2 medium, 3 loud, -1 mixed. A new frame starts at medium, the
     * level of a media node without vol or mute.
     */
    private int volume = 2;
    /**
     * Id of the external object of a linked video read from a binary file.
     */
    long externalObjectId;
    /**
     * How the video was linked in the file it came from (2: external object of a binary file).
     */
    int linkKind;

    VideoFrame(PresentationParent parent)
    {
        super(parent);
    }

    final VideoFrameSettings getVideoSettings()
    {
        return videoSettings;
    }

    public final IVideo getEmbeddedVideo()
    {
        return embeddedVideo;
    }

    final void setEmbeddedVideo(IVideo value)
    {
        embeddedVideo = value;
        bumpVersion();
    }

    public final String getLinkPathLong()
    {
        return linkPath;
    }

    @Override
    public final void setLinkPathLong(String value)
    {
        linkPath = value;
        bumpVersion();
    }

    /**
     * The id the video is targeted by in the slide's timing.
     */
    final long getSpId()
    {
        return getShapeId();
    }

    @Override
    public final boolean getFullScreenMode()
    {
        return fullScreenMode;
    }

    @Override
    public final void setFullScreenMode(boolean value)
    {
        fullScreenMode = value;
    }

    @Override
    public final boolean getHideAtShowing()
    {
        return hideAtShowing;
    }

    @Override
    public final void setHideAtShowing(boolean value)
    {
        hideAtShowing = value;
    }

    @Override
    public final boolean getPlayLoopMode()
    {
        return playLoopMode;
    }

    @Override
    public final void setPlayLoopMode(boolean value)
    {
        playLoopMode = value;
    }

    @Override
    public final boolean getRewindVideo()
    {
        return rewindVideo;
    }

    @Override
    public final void setRewindVideo(boolean value)
    {
        rewindVideo = value;
    }

    @Override
    public final int getVolume()
    {
        return volume;
    }

    @Override
    public final void setVolume(int value)
    {
        volume = value;
    }
}
