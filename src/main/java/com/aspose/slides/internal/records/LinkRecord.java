package com.aspose.slides.internal.records;

/**
 * Record type 4101: the video container of an external movie: the media atom (id and play
 * flags) and the path of the video file (text instance 0).
 */
public class LinkRecord extends MediaItemRecord
{
	public LinkRecord(int instance)
	{
		super(4101);
		getHeader().setInstance(instance);
	}
}
