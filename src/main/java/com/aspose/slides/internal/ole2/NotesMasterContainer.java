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

	/** The header of the page, or null when it has no header and footer settings. */
	public final com.aspose.slides.internal.pptbinary.HeaderInfo getHeaderInfo()
	{
		HeadersFootersContainer settings = getHeadersFooters();
		return settings == null ? null : new com.aspose.slides.internal.pptbinary.HeaderInfo(settings);
	}

	/** The footer of the page, or null when it has no header and footer settings. */
	public final com.aspose.slides.internal.pptbinary.FooterInfo getFooter()
	{
		HeadersFootersContainer settings = getHeadersFooters();
		return settings == null ? null : new com.aspose.slides.internal.pptbinary.FooterInfo(settings);
	}

	/** The date of the page, or null when it has no header and footer settings. */
	public final com.aspose.slides.internal.pptbinary.DateInfo getDate()
	{
		HeadersFootersContainer settings = getHeadersFooters();
		return settings == null ? null : new com.aspose.slides.internal.pptbinary.DateInfo(settings);
	}
}
