package com.aspose.slides.internal.ole2;

/**
 * A container that opens with a slide atom: a slide (type 1006) or a main master (type 1016).
 */
public abstract class MainSlideContainer extends SlideContainer
{
	protected MainSlideContainer(int recordType)
	{
		super(recordType);
	}

	/** The slide atom; on an enabled container it is created as the first child when missing. */
	public final SlideIdRef getSlideIdRef()
	{
		SlideIdRef atom = findChild(SlideIdRef.class);
		if (atom == null && isEnabled())
		{
			atom = new SlideIdRef();
			getChildren().insertItem(0, atom);
		}
		return atom;
	}

	/** Same as getSlideIdRef. */
	public final SlideIdRef getSlideRecord()
	{
		return getSlideIdRef();
	}

	/** The persist id of the master the slide atom names. */
	public final long getMasterId()
	{
		SlideIdRef atom = getSlideIdRef();
		return atom == null ? 0 : atom.getMasterId();
	}
}
