package com.aspose.slides.internal.ole2;

/**
 * The atom that opens a slide or a notes container. getOffset is the persist id of the record
 * that follows it (the notes of a slide, the slide of a notes page); isContainer is true for the
 * atom of a notes page. Both atoms hold the same 16-bit flags: bit 0 the master's objects are
 * shown, bit 1 the master's scheme is followed, bit 2 the master's background is followed.
 */
public abstract class SlideRecord extends RecordAtom
{
	protected int flags = 7;

	protected SlideRecord()
	{
		super(null);
	}

	public final boolean getShowMasterShapes()
	{
		return (flags & 1) != 0;
	}

	/** True when the background is the master's (the slide has none of its own). */
	public final boolean hasBackground()
	{
		return (flags & 4) != 0;
	}

	protected final void setFlag(int mask, boolean value)
	{
		flags = value ? flags | mask : flags & ~mask;
	}

	/** The layout geometry of a slide atom; -1 for an atom without one (a notes atom). */
	public int getLayoutId()
	{
		return -1;
	}

	public abstract boolean isContainer();

	public abstract long getOffset();

	/** Sets the persist id that getOffset gives. */
	public abstract void setSlideIdentifier(long value);
}
