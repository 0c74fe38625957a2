package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class AudioVideoJobTest {

    @Test
    void pptxRoundTripKeepsEmbeddedAudioAndVideoBytesAndTheAudioLink() {
        byte[] wav = new byte[64];
        System.arraycopy("RIFF".getBytes(), 0, wav, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, wav, 8, 8);
        for (int i = 16; i < wav.length; i++)
            wav[i] = (byte) (i * 7);
        byte[] mp4 = new byte[80];
        System.arraycopy("ftypisom".getBytes(), 0, mp4, 4, 8);
        for (int i = 12; i < mp4.length; i++)
            mp4[i] = (byte) (i * 3);

        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        shapes.addAudioFrameEmbedded(10, 10, 50, 50, new ByteArrayInputStream(wav));
        shapes.addAudioFrameLinked(100, 10, 50, 50, "sound.wav");
        shapes.addVideoFrame(200, 10, 100, 80, presentation.getVideos().addVideo(mp4, null, null));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IShapeCollection read = reopened.getSlides().get_Item(0).getShapes();
        AudioFrame embedded = (AudioFrame) read.get_Item(0);
        AudioFrame linked = (AudioFrame) read.get_Item(1);
        VideoFrame video = (VideoFrame) read.get_Item(2);

        assertArrayEquals(wav, embedded.getEmbeddedAudio().getBinaryData());
        assertEquals("audio/wav", embedded.getEmbeddedAudio().getContentType());
        assertEquals(1, embedded.getAudioSettings().getSourceType());
        assertNull(linked.getEmbeddedAudio());
        assertEquals(0, linked.getAudioSettings().getSourceType());
        assertEquals("sound.wav", linked.getLinkPathLong());
        assertArrayEquals(mp4, video.getEmbeddedVideo().getBinaryData());
        assertEquals("video/mp4", video.getEmbeddedVideo().getContentType());
        assertEquals(200f, video.getX());
        assertEquals(80f, video.getHeight());
        assertEquals(1, reopened.getAudios().size());
        assertEquals(1, reopened.getVideos().size());
        assertTrue(read.size() >= 3);
    }

    @Test
    void mediaTimingNodesTargetTheFramesSoPlaySettingsSurvive() {
        // The slide timing (with the media nodes) is written when the slide has an effect.
        byte[] wav = new byte[64];
        System.arraycopy("RIFF".getBytes(), 0, wav, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, wav, 8, 8);
        byte[] mp4 = new byte[80];
        System.arraycopy("ftypisom".getBytes(), 0, mp4, 4, 8);
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        IShapeCollection shapes = slide.getShapes();
        IAudioFrame audio = shapes.addAudioFrameEmbedded(10, 10, 50, 50, new ByteArrayInputStream(wav));
        audio.setVolume(2);
        audio.setPlayLoopMode(true);
        audio.setHideAtShowing(true);
        audio.setPlayAcrossSlides(true);
        IVideoFrame video = shapes.addVideoFrame(200, 10, 100, 80, presentation.getVideos().addVideo(mp4, null, null));
        video.setPlayLoopMode(true);
        video.setFullScreenMode(true);
        video.setRewindVideo(true);
        video.setHideAtShowing(true);
        IAutoShape box = shapes.addAutoShape(5, 400, 300, 50, 50);
        ((Sequence) slide.getTimeline().getMainSequence()).addEffect(box, 10, 0, 0, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        IShapeCollection read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
        AudioFrame readAudio = (AudioFrame) read.get_Item(0);
        VideoFrame readVideo = (VideoFrame) read.get_Item(1);
        assertEquals(2, readAudio.getVolume());
        assertTrue(readAudio.getPlayLoopMode());
        assertTrue(readAudio.getHideAtShowing());
        assertTrue(readAudio.getPlayAcrossSlides());
        assertTrue(readVideo.getPlayLoopMode());
        assertTrue(readVideo.getFullScreenMode());
        assertTrue(readVideo.getRewindVideo());
        assertTrue(readVideo.getHideAtShowing());
    }
}
