package com.aspose.slides.internal.records;

/**
 * Record type 4110: a sound played from an audio CD: the media atom and the tracks and times.
 */
public class AudioCdRecord extends MediaItemRecord
{
	public AudioCdRecord()
	{
		super(4110);
	}

	/** The tracks and times; created when missing. */
	public final AudioCdTrack getTrack()
	{
		AudioCdTrack track = findChild(AudioCdTrack.class);
		if (track == null)
		{
			track = new AudioCdTrack();
			getChildren().addItem(track);
		}
		return track;
	}
}
