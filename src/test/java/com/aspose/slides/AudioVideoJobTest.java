/*
 * Round-trip tests for audio and video frames. Each test adds embedded, linked or CD audio, or
 * embedded video, to the first slide, saves to memory as PPTX, reopens, and checks media bytes,
 * content types, links, play settings and volume. Media payloads are small byte arrays that carry
 * only the leading markers of a WAV or MP4 file. Two tests also inspect the slide XML itself
 * through slideXml and spid, and one removes the p:video timing node with a regular expression
 * before reopening. Frames are read back by index, in the order they were added.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class AudioVideoJobTest {

    @Test
    void pptxRoundTripKeepsEmbeddedAudioAndVideoBytesAndTheAudioLink() {
        // Builds a 64-byte buffer with RIFF at offset 0 and WAVEfmt at offset 8, filling the rest
        // from 16 with i*7 truncated to a byte, so a byte-for-byte comparison shows any change.
        // For example, index 40 gives 280, which is stored as 24.
        byte[] wav = new byte[64];
        System.arraycopy("RIFF".getBytes(), 0, wav, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, wav, 8, 8);
        for (int i = 16; i < wav.length; i++)
            wav[i] = (byte) (i * 7);
        // Builds 80 bytes with ftypisom at offset 4 and a filler of i*3 from 12 on; for example,
        // index 100 gives 300, which is stored as 44.
        byte[] mp4 = new byte[80];
        System.arraycopy("ftypisom".getBytes(), 0, mp4, 4, 8);
        for (int i = 12; i < mp4.length; i++)
            mp4[i] = (byte) (i * 3);

        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        // Frames are added in the order embedded audio, linked audio, video, so they are shapes 0,
        // 1 and 2 after reopening.
        shapes.addAudioFrameEmbedded(10, 10, 50, 50, new ByteArrayInputStream(wav));
        shapes.addAudioFrameLinked(100, 10, 50, 50, "sound.wav");
        // addVideo puts the bytes into the presentation's video collection and the frame refers to
        // that entry, which is why exactly one video is counted after reading.
        shapes.addVideoFrame(200, 10, 100, 80, presentation.getVideos().addVideo(mp4, null, null));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IShapeCollection read = reopened.getSlides().get_Item(0).getShapes();
        AudioFrame embedded = (AudioFrame) read.get_Item(0);
        AudioFrame linked = (AudioFrame) read.get_Item(1);
        VideoFrame video = (VideoFrame) read.get_Item(2);

        // The embedded sound must keep its bytes, the audio/wav type and source type 1, while the
        // linked frame has no embedded sound, source type 0 and its path.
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
        // Exactly one audio and one video are in the collections, so the linked frame adds no
        // stored audio.
        assertEquals(1, reopened.getAudios().size());
        assertEquals(1, reopened.getVideos().size());
        assertTrue(read.size() >= 3);
    }

    @Test
    void mediaTimingNodesTargetTheFramesIds() throws Exception {
        // The slide timing (with the audio and video nodes) is written when the slide has an effect.
        byte[] wav = new byte[64];
        System.arraycopy("RIFF".getBytes(), 0, wav, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, wav, 8, 8);
        byte[] mp4 = new byte[80];
        System.arraycopy("ftypisom".getBytes(), 0, mp4, 4, 8);
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        IShapeCollection shapes = slide.getShapes();
        IAudioFrame audio = shapes.addAudioFrameEmbedded(10, 10, 50, 50, new ByteArrayInputStream(wav));
        // Looping and full-screen are set so the written nodes carry repeatCount indefinite and
        // fullScrn 1, which are checked below.
        audio.setPlayLoopMode(true);
        IVideoFrame video = shapes.addVideoFrame(200, 10, 100, 80, presentation.getVideos().addVideo(mp4, null, null));
        video.setFullScreenMode(true);
        IAutoShape box = shapes.addAutoShape(5, 400, 300, 50, 50);
        ((Sequence) slide.getTimeline().getMainSequence()).addEffect(box, 10, 0, 0, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        Document xml = slideXml(out.toByteArray());
        // Maps each shape's name to its id from the cNvPr elements; the media nodes must point at
        // the ids of the frames named New Audio and New video.
        Map<String, String> ids = new HashMap<>();
        NodeList names = xml.getElementsByTagNameNS(P, "cNvPr");
        for (int i = 0; i < names.getLength(); i++) {
            Element e = (Element) names.item(i);
            ids.put(e.getAttribute("name"), e.getAttribute("id"));
        }
        // item(0) takes the first node of each kind, and the slide has one audio frame and one
        // video frame.
        Element audioNode = (Element) xml.getElementsByTagNameNS(P, "audio").item(0);
        Element videoNode = (Element) xml.getElementsByTagNameNS(P, "video").item(0);
        assertEquals(ids.get("New Audio"), spid(audioNode));
        assertEquals(ids.get("New video"), spid(videoNode));
        assertEquals("1", videoNode.getAttribute("fullScrn"));
        // repeatCount is read from the cTn inside the audio node.
        assertEquals("indefinite", ((Element) audioNode.getElementsByTagNameNS(P, "cTn").item(0)).getAttribute("repeatCount"));

        ISlide read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
        // The box is shape 2, after the audio and video frames, and its one effect must be read
        // back with type 10.
        IEffect[] effects = read.getTimeline().getMainSequence().getEffectsByShape(read.getShapes().get_Item(2));
        assertEquals(1, effects.length);
        assertEquals(10, effects[0].getType());
        // A volume that was never set reads back as 2, which the message calls medium.
        assertEquals(2, ((IVideoFrame) read.getShapes().get_Item(1)).getVolume(), "a new frame is medium, not mute");
    }

    @Test
    void mediaSettingsSurviveARoundTripOnASlideWithoutEffects() {
        byte[] wav = new byte[64];
        System.arraycopy("RIFF".getBytes(), 0, wav, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, wav, 8, 8);
        byte[] mp4 = new byte[80];
        System.arraycopy("ftypisom".getBytes(), 0, mp4, 4, 8);
        // Without any effect on this slide, the looping and full-screen settings must still come
        // back after reopening.
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        shapes.addAudioFrameEmbedded(10, 10, 50, 50, new ByteArrayInputStream(wav)).setPlayLoopMode(true);
        shapes.addVideoFrame(200, 10, 100, 80, presentation.getVideos().addVideo(mp4, null, null)).setFullScreenMode(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        IShapeCollection read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
        assertTrue(((IAudioFrame) read.get_Item(0)).getPlayLoopMode() && ((IVideoFrame) read.get_Item(1)).getFullScreenMode());
    }

    @Test
    void anAudioCdFrameReopensFromPptxWithItsTracks() {
        Presentation presentation = new Presentation();
        // A CD audio frame gets start track 2, start time 1500 and end track 4; after reading, its
        // source type is 2 and all three values return.
        IAudioFrame cd = presentation.getSlides().get_Item(0).getShapes().addAudioFrameCD(10, 10, 50, 50);
        cd.setAudioCdStartTrack(2);
        cd.setAudioCdStartTrackTime(1500);
        cd.setAudioCdEndTrack(4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        AudioFrame read = (AudioFrame) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(2, read.getAudioSettings().getSourceType());
        assertEquals(2, read.getAudioCdStartTrack());
        assertEquals(1500, read.getAudioCdStartTrackTime());
        assertEquals(4, read.getAudioCdEndTrack());
    }

    @Test
    void aLinkedAudioKeepsItsWindowsPathThroughPptx() {
        Presentation presentation = new Presentation();
        // The doubled backslashes are Java escapes, so the stored path holds single backslashes
        // and must be read back exactly.
        presentation.getSlides().get_Item(0).getShapes().addAudioFrameLinked(10, 10, 50, 50, "C:\\sounds\\ding.wav");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        AudioFrame read = (AudioFrame) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("C:\\sounds\\ding.wav", read.getLinkPathLong());
    }

    /**
     * PresentationML namespace used by the namespace-aware lookups.
     */
    private static final String P = "http://schemas.openxmlformats.org/presentationml/2006/main";

    /**
     * Returns the spid of the first spTgt under a media node; if the node has no spTgt, item(0) is
     * null and the cast result throws on getAttribute.
     */
    private static String spid(Element mediaNode) {
        return ((Element) mediaNode.getElementsByTagNameNS(P, "spTgt").item(0)).getAttribute("spid");
    }

    private static Document slideXml(byte[] pkg) throws Exception {
        // Namespace awareness is needed so that getElementsByTagNameNS matches by namespace and
        // local name.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pkg))) {
            ZipEntry entry;
            // Scans entries until the first slide part and parses it from the bytes still in the
            // stream; if there is no such part, the test fails with an AssertionError.
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().equals("ppt/slides/slide1.xml"))
                    return factory.newDocumentBuilder().parse(new ByteArrayInputStream(zip.readAllBytes()));
            }
        }
        throw new AssertionError("no slide part");
    }

    @Test
    void aMutedVideoGivenAVolumeAfterReopeningIsSavedWithThatVolume() {
        byte[] mp4 = new byte[80];
        System.arraycopy("ftypisom".getBytes(), 0, mp4, 4, 8);
        // A video muted at creation is reopened, given volume 3 and saved again, and must keep 3,
        // so the new value has to replace the stored mute.
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes()
                .addVideoFrame(200, 10, 100, 80, presentation.getVideos().addVideo(mp4, null, null)).setVolume(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        ((IVideoFrame) reopened.getSlides().get_Item(0).getShapes().get_Item(0)).setVolume(3);
        out = new ByteArrayOutputStream();
        reopened.save(out, SaveFormat.Pptx);

        IVideoFrame read = (IVideoFrame) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(3, read.getVolume());
    }

    @Test
    void aVideoWithoutItsTimingNodeReadsAsMixedAndIsSavedAtMediumVolume() throws Exception {
        byte[] mp4 = new byte[80];
        System.arraycopy("ftypisom".getBytes(), 0, mp4, 4, 8);
        // An effect on a separate box makes the slide timing be written, so after the edit the
        // only thing missing is the video node.
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        slide.getShapes().addVideoFrame(200, 10, 100, 80, presentation.getVideos().addVideo(mp4, null, null));
        ((Sequence) slide.getTimeline().getMainSequence()).addEffect(slide.getShapes().addAutoShape(5, 400, 300, 50, 50), 10, 0, 0, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        // the slide keeps its timing, but no p:video node targets the frame
        ByteArrayOutputStream stripped = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(out.toByteArray())); ZipOutputStream zip = new ZipOutputStream(stripped)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // The reluctant .*? removes each p:video element separately, up to its own closing
                // tag, and \b stops a longer tag name that starts with p:video from matching.
                if (entry.getName().equals("ppt/slides/slide1.xml"))
                    data = new String(data, "UTF-8").replaceAll("<p:video\\b.*?</p:video>", "").getBytes("UTF-8");
                // putNextEntry closes the previous entry, so no closeEntry call is needed.
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(data);
            }
        }

        Presentation reopened = new Presentation(new ByteArrayInputStream(stripped.toByteArray()));
        // With no node for the frame, the volume reads as -1, and saving that must write 2 rather
        // than a mute.
        assertEquals(-1, ((IVideoFrame) reopened.getSlides().get_Item(0).getShapes().get_Item(0)).getVolume());
        out = new ByteArrayOutputStream();
        reopened.save(out, SaveFormat.Pptx);
        IVideoFrame read = (IVideoFrame) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(2, read.getVolume(), "mixed is saved as medium, not as silence");
    }
}
