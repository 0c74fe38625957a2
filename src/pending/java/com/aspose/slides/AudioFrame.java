package com.aspose.slides;

/**
 * A picture frame (showing an icon) that plays a sound: embedded, linked or from an audio CD.
 */
public class AudioFrame extends PictureFrame implements IAudioFrame
{
    private IAudio embeddedAudio;
    private int audioCdStartTrack;
    private int audioCdStartTrackTime;
    private int audioCdEndTrack;
    private int audioCdEndTrackTime;
    private boolean hideAtShowing;
    private boolean playAcrossSlides;
    private boolean playLoopMode;
    private boolean rewindAudio;
    private int volume;
    /**
     * When playback starts (0: in click sequence, 1: automatically, 3: on click; as read).
     */
    int playMode;
    /**
     * 1: the icon is shown, 0: not (binary files).
     */
    int displayMode = 1;
    String linkPath = "";
    String embedPath = "";

    AudioFrame(PresentationParent parent)
    {
        super(parent);
    }

    final IAudio getEmbeddedAudio()
    {
        return embeddedAudio;
    }

    final void setEmbeddedAudio(IAudio value)
    {
        embeddedAudio = value;
        bumpVersion();
    }

    final String getLinkPathLong()
    {
        return linkPath;
    }

    final void setLinkPathLong(String value)
    {
        linkPath = value == null ? "" : value;
        bumpVersion();
    }

    final int getAudioCdStartTrack()
    {
        return audioCdStartTrack;
    }

    @Override
    public final void setAudioCdStartTrack(int value)
    {
        audioCdStartTrack = value;
    }

    final int getAudioCdStartTrackTime()
    {
        return audioCdStartTrackTime;
    }

    @Override
    public final void setAudioCdStartTrackTime(int value)
    {
        audioCdStartTrackTime = value;
    }

    final int getAudioCdEndTrack()
    {
        return audioCdEndTrack;
    }

    @Override
    public final void setAudioCdEndTrack(int value)
    {
        audioCdEndTrack = value;
    }

    final int getAudioCdEndTrackTime()
    {
        return audioCdEndTrackTime;
    }

    @Override
    public final void setAudioCdEndTrackTime(int value)
    {
        audioCdEndTrackTime = value;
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
    public final boolean getPlayAcrossSlides()
    {
        return playAcrossSlides;
    }

    @Override
    public final void setPlayAcrossSlides(boolean value)
    {
        playAcrossSlides = value;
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

    final int getPlayMode()
    {
        return playMode;
    }

    @Override
    public final void setPlayMode(int value)
    {
        playMode = value;
    }

    final boolean getRewindAudio()
    {
        return rewindAudio;
    }

    final void setRewindAudio(boolean value)
    {
        rewindAudio = value;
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
