package com.aspose.slides.internal.ole2;

/**
 * The "Current User" stream of a PPT file: it holds one {@link CurrentUserAtom}, which points at
 * the newest edit of the document stream.
 */
public class CurrentUser
{
	private CurrentUserAtom atom;

	/** An empty stream for a new document: a default atom. */
	public CurrentUser()
	{
		atom = new CurrentUserAtom();
	}

	/** The stream of a loaded document, holding the atom read from it. */
	public CurrentUser(CurrentUserAtom atom)
	{
		this.atom = atom;
	}

	public final CurrentUserAtom getAtom()
	{
		return atom;
	}

	/** Puts record in place of the atom the stream holds. */
	public final void addRecord(CurrentUserAtom record)
	{
		atom = record;
	}
}
