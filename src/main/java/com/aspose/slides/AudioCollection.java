package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The audio clips embedded in a presentation.
 */
public class AudioCollection
{
	private final Presentation presentation;
	private final List<IAudio> items = new List<IAudio>();

	AudioCollection(Presentation presentation)
	{
		this.presentation = presentation;
	}

	final Presentation getPresentation()
	{
		return presentation;
	}

	/**
	 * Adds a clip holding the data and returns it.
	 */
	final IAudio addAudio(byte[] data)
	{
		Audio audio = new Audio(data);
		items.addItem(audio);
		return audio;
	}

	public final int size()
	{
		return items.size();
	}
}
