/*
 * Adds an audio clip to a presentation's media list and returns the numeric id given to it. The
 * list lives on the document's master container and is created on first use with its counter at
 * zero. Each new entry takes its id from that shared counter, which is raised first, so ids run 1,
 * 2, 3 across calls on the same document. The entry then gets the clip's file name, a media type
 * picked from the extension, the id and the raw audio bytes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.ppt.MediaEntry;
import com.aspose.slides.internal.records.EnvironmentContainer;
import com.aspose.slides.internal.ppt.MediaList;
import com.aspose.slides.ms.System.StringHelper;

class AudioEntryWriter {

    /**
     * The cast to Audio means an IAudio of any other class fails here with a ClassCastException.
     */
    public static int addAudio(IAudio audio, SlideWriteContext context) {
        MediaList mediaList = getOrCreateMediaList(context);
        return addAudioEntry((Audio) audio, mediaList);
    }

    private static MediaList getOrCreateMediaList(SlideWriteContext context) {
        EnvironmentContainer mediaHolder = context.getDocumentContainer().getMasterContainer();
        MediaList mediaList = mediaHolder.getMediaList();
        if(mediaList == null) {
            mediaList = new MediaList();
            // Starting at zero makes the first id handed out by nextId equal to 1.
            mediaList.getCounter().setValue(0);
            mediaHolder.setMediaList(mediaList);
        }
        return mediaList;
    }

    private static int addAudioEntry(Audio audio, MediaList mediaList) {
        int id = nextId(mediaList);
        MediaEntry mediaEntry = new MediaEntry();
        mediaList.getItems().addItem(mediaEntry);
        String fileName = audio.getSource().getFileName();
        if (fileName == null) {
            fileName = StringHelper.EMPTY;
        }
        mediaEntry.getName().setValue(fileName);
        String fileExtension = Path.getExtension(audio.getSource().getFileName());
        String safeFileExtension = fileExtension != null ? fileExtension : StringHelper.EMPTY;
        // Only a ".wav" or ".aif" extension is stored as the media type; anything else, such as
        // ".mp3" or the empty extension of a missing name, is recorded as "wave".
        if (StringHelper.equalsComparison(safeFileExtension, ".wav", (short) 5) ||
            StringHelper.equalsComparison(safeFileExtension, ".aif", (short) 5)) {
            mediaEntry.getMediaType().setValue(safeFileExtension);
        } else {
            mediaEntry.getMediaType().setValue("wave");
        }
        mediaEntry.setId(id);
        mediaEntry.getData().setValue(audio.getBinaryData());

        return id;
    }

    /**
     * Raises the stored counter and returns the new value: with the counter at 3 the entry gets id
     * 4 and the counter is left at 4.
     */
    private static int nextId(MediaList mediaList) {
        int id = mediaList.getCounter().getValue() + 1;
        mediaList.getCounter().setValue(id);
        return id;
    }
}
