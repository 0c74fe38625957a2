package com.aspose.slides.internal.records;

/**
 * Record type 4112: a linked WAV sound: the media atom and the path of the file.
 */
public class LinkedAudioRecord extends MediaItemRecord
{
	public LinkedAudioRecord()
	{
		super(4112);
	}
}
