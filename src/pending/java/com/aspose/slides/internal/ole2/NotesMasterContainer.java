package com.aspose.slides.internal.ole2;

/**
 * A notes page container (type 1008); the notes master is the one the document atom names.
 */
public class NotesMasterContainer extends SlideContainer
{
	public NotesMasterContainer()
	{
		super(1008);
	}
}
