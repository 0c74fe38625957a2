package com.aspose.slides.internal.ole2;

/**
 * A slide container (type 1006): the slide atom, then the slide's drawing, color scheme and
 * other records as child records.
 */
public class MasterRefGroup extends MainSlideContainer
{
	public MasterRefGroup()
	{
		super(1006);
	}

	/** The main master and the layout of it the slide uses (type 1058), or null. */
	public final SlideIdRefWithLayout getMasterReference()
	{
		return findChild(SlideIdRefWithLayout.class);
	}

	/** The composite master of the slide (type 1053), or null. */
	public final MasterReferenceAtom getNotesReference()
	{
		return findChild(MasterReferenceAtom.class);
	}

	/** The fill paint record of the slide, or null (see {@link PaintValue}). */
	public final PaintValue getFillPaint()
	{
		return findChild(PaintValue.class);
	}

	/** The line paint record of the slide, or null: the same record as the fill paint, as nothing shows another. */
	public final PaintValue getLinePaint()
	{
		return findChild(PaintValue.class);
	}
}
