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

	/** The notes atom; on an enabled container it is created as the first child when missing. */
	public final SlideRefAtom getNotesRef()
	{
		SlideRefAtom atom = findChild(SlideRefAtom.class);
		if (atom == null && isEnabled())
		{
			atom = new SlideRefAtom();
			getChildren().insertItem(0, atom);
		}
		return atom;
	}
}
