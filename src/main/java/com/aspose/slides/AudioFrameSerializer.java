/*
 * Maps an audio frame between binary slide records and the AudioFrame model. writeAudioFrame fills
 * an AudioFrame from the records. It checks that the handler holds a linked object and an
 * AudioFrame, applies the picture fill, and sets the display mode from the client flags. It then
 * dispatches on the external container type to one of four apply methods, each setting source,
 * link or track data and the play-loop mode. writeAudioFrameShape goes the other way: it adds a
 * linked or embedded audio record to the external object list under a fresh id, and records that
 * id, plus optional flags, in the client data.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.OleSectionList;
import com.aspose.slides.internal.ole2.ActionIdCounter;
import com.aspose.slides.internal.ole2.ExternalObjectList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.records.AudioCdRecord;
import com.aspose.slides.internal.records.AudioCdTrack;
import com.aspose.slides.internal.records.EmbeddedAudioRecord;
import com.aspose.slides.internal.records.LinkedAudioRecord;
import com.aspose.slides.internal.records.MediaItemRecord;
import com.aspose.slides.internal.records.PlayLoopAtom;
import com.aspose.slides.internal.ole2.ClientData;
import com.aspose.slides.internal.ole2.EffectParams;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.ParamContainer;
import com.aspose.slides.internal.ppt.MediaEntry;
import com.aspose.slides.internal.ppt.MediaList;
import com.aspose.slides.internal.officeart.ColorRecord;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.markup.ExceptionLogger;

class AudioFrameSerializer extends PictureFillApplier {
    /**
     * Both the linked object and an AudioFrame shape are required; if either is missing, an
     * exception is thrown before anything is set.
     */
    static void writeAudioFrame(final ShapeRecordContext context) {
        ShapeHandler handler1 = (ShapeHandler) context.getHandler();
        if (handler1.getLinkedObject() == null) {
            throw new InvalidDataException("No linked object for AudioFrame!");
        }

        final AudioFrame audioFrame = TypeCasts.cast(handler1.getShape(), AudioFrame.class);
        if (audioFrame == null) {
            throw new NullReferenceException("AudioFrame isn't created!");
        }

        OleDocumentSummaryProperty pictureFill = context.getDataContainer();
        // The picture fill is applied before any audio setting, from the same shape record
        // context.
        applyPictureFill(context);

        EffectParams flags = null;

        if (ClientData.of(pictureFill) != null) {
            flags = ClientData.of(pictureFill).getFlagsAtom();
        }

        // displayMode is 1 when flags & 4 is zero or when there is no flags atom, and 0 only when
        // that bit is set; for example, flags 1284 has the 4 bit set and gives 0.
        if (flags != null) {
            audioFrame.displayMode = (flags.getFlags() & 4) == 0 ? 1 : 0;
        } else {
            audioFrame.displayMode = 1;
        }

        // Every frame read here gets a media click hyperlink and volume 3, whatever its source.
        audioFrame.setHyperlinkClick(Hyperlink.getMedia());
        audioFrame.setVolume(3);

        // Only the low 16 bits of the container type choose the branch; for example, 0x0001100F
        // masks to 0x100F, which is 4111, the embedded audio case. Any other value throws.
        switch (handler1.getLinkedObject().getExContainerType() & 0x0000ffff) {
            case 4109:
                applyLinkedMedia(handler1);
                break;
            case 4110:
                applyAudioCd(handler1);
                break;
            case 4111:
                applyEmbeddedAudio(handler1);
                break;
            case 4112:
                applyLinkedAudio(handler1);
                break;
            default:
                throw new ArgumentOutOfRangeException("Unknown ExContainer for OleObjectFrame!");
        }
    }

    /**
     * Reads an embedded audio record: both paths are cleared, and the audio is looked up in the
     * load context's media list by embed id.
     */
    private static void applyEmbeddedAudio(ShapeHandler handler) {
        EmbeddedAudioRecord objOleEx = (EmbeddedAudioRecord) handler.getLinkedObject();
        final AudioFrame audioFrame = TypeCasts.cast(handler.getShape(), AudioFrame.class);
        SlideLoadContext cxt = handler.getContext().getParentCollection().getDeserializationContext();

        PlayLoopAtom playLoop = objOleEx.getPlayLoop();

        audioFrame.linkPath = "";
        audioFrame.embedPath = "";

        try {
            MediaList document = cxt.getMediaSource();
            if (document != null) {
                // The embed id is cast to int to index the media entries; an entry without data
                // leaves the frame with no embedded audio.
                MediaEntry item = document.getMediaEntries().get((int) objOleEx.getEmbedId().getValue());
                if (item != null && item.getData() != null)
                    audioFrame.setEmbeddedAudio(cxt.getOrAddAudio(item));
            }
            // embedded audio mode
            audioFrame.getAudioSettings().setSourceType(1);
        } catch (RuntimeException ex) {
            // Any runtime failure while loading the media is logged and swallowed, so the
            // play-loop mode is still applied; if the failure comes before the source type is set,
            // the type stays as it was.
            ExceptionLogger.logException(ex);
        }


        audioFrame.setPlayLoopMode(playLoop.getPlayLoopMode());
    }

    /**
     * The link text, or an empty string when there is no link record, becomes the long link path,
     * and the source type is 0.
     */
    private static void applyLinkedAudio(ShapeHandler handler) {
        LinkedAudioRecord objOleEx = (LinkedAudioRecord) handler.getLinkedObject();
        final AudioFrame audioFrame = TypeCasts.cast(handler.getShape(), AudioFrame.class);

        PlayLoopAtom playLoop = objOleEx.getPlayLoop();
        audioFrame.setLinkPathLong(objOleEx.getLink() == null ? "" : objOleEx.getLink().getText());
        // linked audio mode
        audioFrame.getAudioSettings().setSourceType(0);
        audioFrame.setPlayLoopMode(playLoop.getPlayLoopMode());
    }

    /**
     * Same steps as applyLinkedAudio, but the linked object is used as a MediaItemRecord without a
     * cast.
     */
    private static void applyLinkedMedia(ShapeHandler handler) {
        MediaItemRecord objOleEx = handler.getLinkedObject();
        final AudioFrame audioFrame = TypeCasts.cast(handler.getShape(), AudioFrame.class);

        PlayLoopAtom playLoop = objOleEx.getPlayLoop();
        audioFrame.setLinkPathLong(objOleEx.getLink() == null ? "" : objOleEx.getLink().getText());
        // linked audio mode
        audioFrame.getAudioSettings().setSourceType(0);
        audioFrame.setPlayLoopMode(playLoop.getPlayLoopMode());
    }

    private static void applyAudioCd(final ShapeHandler handler) {
        AudioCdRecord objOleEx = (AudioCdRecord) handler.getLinkedObject();
        final AudioFrame audioFrame = TypeCasts.cast(handler.getShape(), AudioFrame.class);

        PlayLoopAtom playLoop = objOleEx.getPlayLoop();
        AudioCdTrack cd = objOleEx.getTrack();
        // Track numbers are masked with 0xff, so they read as 0 to 255; for example, a stored -1
        // gives track 255.
        audioFrame.setAudioCdStartTrack(cd.getStartTrack() & 0xff);
        audioFrame.setAudioCdStartTrackTime(cd.getStartTime());
        audioFrame.setAudioCdEndTrack(cd.getEndTrack() & 0xff);
        audioFrame.setAudioCdEndTrackTime(cd.getEndTime());
        // audio CD mode
        audioFrame.getAudioSettings().setSourceType(2);
        audioFrame.setPlayLoopMode(playLoop.getPlayLoopMode());
    }

    /**
     * Writes the audio records for a frame; returns without writing anything when the holder has
     * no effect state.
     */
    static void writeAudioFrameShape(final AudioFrame audioFrame, ExternalObjectList container,
                                     ShapeEffectHolder holder) {
        OleDocumentSummaryProperty pictureFill = holder.getEffectState();

        if (pictureFill == null) {
            return;
        }

        ClientData data = holder.getEffectList();

        final SlideWriteContext context = holder.getSlideNode().getPresentationContext();
        ActionIdCounter counter = container.getCounter();
        // The counter's current value becomes this frame's id and the counter is advanced, so the
        // next frame gets the next id.
        long refId = counter.getCurrent();
        counter.setCurrent(refId + 1);
        // Only source types 0 and 1 add a record; any other type, such as the audio CD type 2 set
        // on reading, adds none but still uses up an id.
        switch (audioFrame.getAudioSettings().getSourceType()) {
            case 0: // linked
                LinkedAudioRecord objOleEx = new LinkedAudioRecord();
                container.getItems().addItem(objOleEx);
                objOleEx.getPlayLoop().setId(refId);
                objOleEx.getPlayLoop().setPlayLoopMode(audioFrame.getPlayLoopMode());
                objOleEx.getLink().setText(audioFrame.getLinkPathLong());
                break;
            case 1: // embedded
                EmbeddedAudioRecord objOleEx1 = new EmbeddedAudioRecord();
                container.getItems().addItem(objOleEx1);
                objOleEx1.getPlayLoop().setId(refId);
                objOleEx1.getPlayLoop().setPlayLoopMode(audioFrame.getPlayLoopMode());

                if (audioFrame.getEmbeddedAudio() != null) {
                    // The audio's index from AudioEntryWriter is masked to an unsigned 32-bit
                    // embed id; with no embedded audio, the id stays as created.
                    objOleEx1.getEmbedId().setValue((AudioEntryWriter.addAudio(audioFrame.getEmbeddedAudio(), context) & 0xFFFFFFFFL));
                }
                break;
            default:
                break;
        }
        OleSectionList playCount = new OleSectionList();
        // The index is the counter minus one, which is the refId just taken: a counter at 5 gives
        // refId 5 and moves to 6, so the index is 5.
        playCount.setIndex((container.getCounter().getCurrent() & 0xFFFFFFFFL) - 1L & 0xFFFFFFFFL);
        data.add(playCount);
        // Flags are written only for displayMode 0; 1284 has the 4 bit set, so reading it back
        // gives displayMode 0 again, while absent flags read back as 1.
        if (audioFrame.displayMode == 0) {
            ParamContainer flagsContainer = new ParamContainer();
            data.add(flagsContainer);
            EffectParams flagsRecord = new EffectParams();
            flagsContainer.getChildren().addItem(flagsRecord);

            flagsRecord.addFloat(new ColorRecord(6, ArgbColor.EMPTY.copy()));
            flagsRecord.setFlags(1284);
            flagsRecord.setAudioId(0L);
            // The effect index is the holder's position in its slide node's effect list, stored as
            // a short.
            flagsRecord.setEffectIndex((short) holder.getSlideNode().getEffects().indexOf(holder));
        }
    }
}
