package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The videos embedded in a presentation.
 */
public class VideoCollection
{
	private final Presentation presentation;
	private final List<IVideo> items = new List<IVideo>();

	VideoCollection(Presentation presentation)
	{
		this.presentation = presentation;
	}

	final Presentation getPresentation()
	{
		return presentation;
	}

	/**
	 * Adds a video holding the data and returns it. A null content type or extension is taken
	 * from the data's signature.
	 */
	public final IVideo addVideo(byte[] data, String contentType, String extension)
	{
		Video video = new Video(data, contentType, extension);
		items.addItem(video);
		return video;
	}

	public final int size()
	{
		return items.size();
	}
}
