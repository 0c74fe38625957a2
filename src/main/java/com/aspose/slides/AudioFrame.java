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
    /**
     * Volume level: 0 mute, 1 low, 2 medium, 3 loud, -1 mixed. A new frame starts at medium, the
     * level of a media node without vol or mute.
     */
    private int volume = 2;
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

    private final AudioSettings audioSettings = new AudioSettings();
    private final PlaybackData playbackData = new PlaybackData();

    /**
     * Where the sound comes from: 0 a linked file, 1 embedded data, 2 an audio CD.
     */
    final class AudioSettings
    {
        private int sourceType;

        final int getSourceType()
        {
            return sourceType;
        }

        final void setSourceType(int value)
        {
            sourceType = value;
            bumpVersion();
        }
    }

    /**
     * How the sound is played beyond the frame's own settings: whether it is a recorded
     * narration.
     */
    final class PlaybackData
    {
        private boolean narration;

        final boolean getNarration()
        {
            return narration;
        }

        final void setNarration(boolean value)
        {
            narration = value;
            bumpVersion();
        }
    }

    private final MediaElementData mediaData = new MediaElementData();

    /**
     * The PPTX media element data of this frame (media type and its extension list).
     */
    final MediaElementData getMediaData()
    {
        return mediaData;
    }

    final AudioSettings getAudioSettings()
    {
        return audioSettings;
    }

    final PlaybackData getPlaybackData()
    {
        return playbackData;
    }

    /**
     * Reads the stream to its end and embeds the sound in the presentation's audio collection.
     */
    final void setAudioStream(com.aspose.slides.internal.io2.ByteStream stream)
    {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0)
            bytes.write(buffer, 0, n);
        setEmbeddedAudio(((Presentation) getPresentation()).getAudios().addAudio(bytes.toByteArray()));
        audioSettings.setSourceType(1);
    }

    /**
     * Shows a loudspeaker icon: a new 32 x 32 picture drawn here and added to the presentation's
     * images. A frame outside a presentation keeps its picture.
     */
    final void applyDefaultIcon()
    {
        IPresentation presentation = getPresentation();
        if (presentation == null)
            return;
        java.awt.image.BufferedImage icon = new java.awt.image.BufferedImage(32, 32,
                java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = icon.createGraphics();
        try
        {
            g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(new java.awt.Color(0x40, 0x40, 0x40));
            g.fillRect(4, 12, 6, 8);
            g.fillPolygon(new int[] { 10, 18, 18, 10 }, new int[] { 12, 5, 27, 20 }, 4);
            g.setStroke(new java.awt.BasicStroke(2f));
            g.drawArc(14, 10, 8, 12, -50, 100);
            g.drawArc(14, 6, 14, 20, -50, 100);
        }
        finally
        {
            g.dispose();
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try
        {
            javax.imageio.ImageIO.write(icon, "png", png);
        }
        catch (java.io.IOException e)
        {
            throw new RuntimeException(e);
        }
        getPictureFormat().getPicture().setImage(presentation.getImages().addImage(png.toByteArray()));
    }

    AudioFrame(PresentationParent parent)
    {
        super(parent);
    }

    public final IAudio getEmbeddedAudio()
    {
        return embeddedAudio;
    }

    final void setEmbeddedAudio(IAudio value)
    {
        embeddedAudio = value;
        bumpVersion();
    }

    public final String getLinkPathLong()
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
