/*
 * Lays out notes pages and slide comments so they can be exported to PDF, HTML, SWF or TIFF, or
 * rendered as page frames or onto a canvas. Each static entry point turns notes off when the
 * presentation has no master notes slide, builds a layouter, calls layoutNotesPage, and then
 * either renders the pages itself or passes them to PresentationExporter. When notes or comments
 * are requested, the constructor saves and reloads the presentation, so every layout edit lands on
 * that copy: cloned overflow pages, comment tables, author markers and widened pages. Without
 * notes or comments, the caller's presentation is used as it is, and slideNumbers filters which
 * slides are drawn. layoutNotesPage reads the notes body limits into headerBottom and bodyTop,
 * spreads each slide's notes over clones through duplicateSlideForOverflow, fitParagraphsToFrame,
 * movePortions and splitPortionText, and then adds comments either as table pages after a slide or
 * as a side panel on every page.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.TrackingToken;
import com.aspose.slides.ms.System.UInt32;

import java.util.Iterator;

/**
 * One instance serves one layout pass. Each static entry point constructs it, calls
 * layoutNotesPage once, and then calls a single render or draw method. The fields below are filled
 * by the constructor and by layoutNotesPage, and the later steps read them.
 */
class NotesPageLayouter
{
	/**
	 * This is either the caller's presentation (no notes and no comments) or a copy reloaded from
	 * a memory stream. Every later edit and render works on this object.
	 */
	private final Presentation presentation;

	public final Presentation getPresentation()
	{
		return this.presentation;
	}

	/**
	 * Lowest y, in points, that the notes body may reach on a page. measureMasterNotes sets it
	 * from the master placeholder of type 6, or lifts it to the top of any lower-half shape. It
	 * serves as the body's bottom edge and as cutBottom when notes are split.
	 */
	private float headerBottom;
	/**
	 * Top y of the notes body. measureMasterNotes sets it to the bottom edge of the master
	 * placeholder of type 7, or lowers it below any upper-half shape. An unsized body starts here,
	 * and so does the body on each continuation page.
	 */
	private float bodyTop;
	/**
	 * Body text frame of the slide currently being split. duplicateSlideForOverflow drains its
	 * paragraphs into the clones, so the frame is empty once that call finishes.
	 */
	private ITextFrame notesTextFrame;
	/**
	 * Minor Latin font of the copy's master theme, applied to comment table text and name/date
	 * lines. It stays null when the caller's presentation is used directly.
	 */
	private IFontData latinFont;
	/**
	 * Snapshot of the copy's slides taken before layout starts. layoutNotesPage uses it to tell
	 * source slides from pages it inserted itself, and fillCommentTable uses it for the heading
	 * number. It is null when no copy is made.
	 */
	private List<ISlide> slides;
	/**
	 * First clone made for each split slide. When notes are shown, addCommentsBox puts a comment
	 * table only on these pages, so continuation pages get just the empty side panel.
	 */
	private final List<ISlide> clonedSlides = new List<ISlide>();

	/**
	 * Subtracted from the page height to give addCommentsBox its height limit for the comment
	 * table.
	 */
	private float notesMargin = 10f;

	/**
	 * Width of the initials column in the side-panel table. It is also subtracted from the area
	 * width in the character budget of addCommentsBox.
	 */
	private float commentsAreaMargin = 25f;
	/**
	 * Divides the usable panel width in the addCommentsBox length estimate, which in effect acts
	 * as the points allowed per character of comment text.
	 */
	private float commentsCellPadding = 6f;

	private INotesCommentsLayoutingOptions commentsOptions;

	/**
	 * 1-based slide positions to export. After a subset copy they are renumbered 1..n, because the
	 * copy holds only those slides. drawNotesPageTo reads only the first entry.
	 */
	private List<Integer> slideNumbers;
	/**
	 * Maps each kept slide of the copy to its slide number, read before any clone is inserted.
	 * Split pages print this number and pass it to setDisplayNumber, so clones show the source
	 * slide's number.
	 */
	private Dictionary<ISlide, Integer> slideNumberMap = new Dictionary<ISlide, Integer>();
	/**
	 * Name of the master notes placeholder of type 5. It stays empty when there is none, and then
	 * only placeholders of type 5 on mapped slides get the number overlay.
	 */
	private String notesShapeName = StringHelper.Empty;
	private final java.lang.Object lock = new java.lang.Object();

	/**
	 * Returns true only when all of these hold: the state read from the document handle is neither
	 * LicenseState.LICENSED nor LicenseState.UNRESTRICTED; the ContextHolder state is not 1; and
	 * MarkupText is not disabled while the current NativeContext is a MarkupText. When it returns
	 * true, layoutNotesPage cuts each notes body down to its first portion.
	 */
	final boolean isNotesTextOverflowing()
	{
		String text = null;
		String[] lines = { text };
		int pptState = 0;
		String[][] temp1 = { null };
		byte[][] temp2 = { null };
		// readState returns the state and hands back a byte buffer through the one-element array
		// temp2.
		pptState = Presentation.readState(presentation.getDocumentHandle(), temp2);
		byte[] pptyBuf = temp2[0];
		temp1[0] = com.aspose.slides.internal.markup.MarkupText.getDefaultLines();
		// The default lines are replaced by the decoded buffer, split on any line-break form, only
		// for the LICENSED state with a non-empty buffer.
		if (pptState == LicenseState.LICENSED && (pptyBuf != null) && pptyBuf.length > 0)
		{
			temp1[0] = StringHelper.split(Presentation.decodeText(pptyBuf), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
		}
		java.lang.Integer pptInternalState = 0;
		ContextHolder.getInstance();
		// The context is refreshed only when its state is already 1. An IllegalStateException
		// during the refresh is logged, and the state falls back to 0, so this term no longer
		// blocks a true result.
		if (ContextHolder.getState() == 1)
		{
			try
			{
				ContextHolder.getInstance().refresh();
				ContextHolder.getInstance();
				pptInternalState = ContextHolder.getState();
			}
			catch (IllegalStateException exception)
			{
				pptInternalState = 0;
				com.aspose.slides.internal.markup.ExceptionLogger.log(exception);
			}
		}
		// True only when a NativeContext is current and it is a MarkupText; instanceof already
		// yields false on null, so the separate null test changes nothing.
		boolean overflowIncluded = com.aspose.slides.internal.markup.NativeContext.getCurrent() != null && com.aspose.slides.internal.markup.NativeContext.getCurrent() instanceof com.aspose.slides.internal.markup.MarkupText;
		lines[0] = StringHelper.join(" ", temp1[0]);
		return !((!com.aspose.slides.internal.markup.MarkupText.isEnabled() && overflowIncluded) || (pptState == LicenseState.UNRESTRICTED) || (pptInternalState.intValue() == 1)) && (pptState != LicenseState.LICENSED);
	}

	/**
	 * Without a master notes slide there is no notes layout to use, so the notes position is set
	 * to 0 on the options object passed in, and it stays that way after the call. With comments
	 * also off, the caller's presentation is rendered directly.
	 */
	static void exportPdf(Presentation presentation, com.aspose.slides.internal.io2.ByteStream stream, PdfOptions options, InterruptionToken token)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			options.getNotesCommentsLayouting().setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, options.getNotesCommentsLayouting());
		manager.layoutNotesPage();
		manager.renderPdf(stream, options, token);
	}

	/**
	 * The values in slides are matched against i + 1 in the constructor, so they are 1-based slide
	 * positions; positions out of range select nothing.
	 */
	static void exportPdfSlides(Presentation presentation, com.aspose.slides.internal.io2.ByteStream stream, int[] slides, PdfOptions options, InterruptionToken token)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			options.getNotesCommentsLayouting().setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, slides, options.getNotesCommentsLayouting());
		manager.layoutNotesPage();
		manager.renderPdf(stream, options, token);
	}

	/**
	 * HTML is written by PresentationExporter. getSlidesToExport gives the slide filter, which is
	 * null when the copy already holds only the pages to write.
	 */
	static void exportHtml(Presentation presentation, com.aspose.slides.internal.io2.ByteStream stream, HtmlOptions options, InterruptionToken token)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			options.getNotesCommentsLayouting().setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, options.getNotesCommentsLayouting());
		manager.layoutNotesPage();
		PresentationExporter.exportHtml(manager.getPresentation(), stream, manager.getSlidesToExport(), options, token);
	}

	/**
	 * Same flow as exportHtml, limited to the given 1-based slide positions.
	 */
	static void exportHtmlSlides(Presentation presentation, com.aspose.slides.internal.io2.ByteStream stream, int[] slides, HtmlOptions options, InterruptionToken token)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			options.getNotesCommentsLayouting().setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, slides, options.getNotesCommentsLayouting());
		manager.layoutNotesPage();
		PresentationExporter.exportHtml(manager.getPresentation(), stream, manager.getSlidesToExport(), options, token);
	}

	/**
	 * SWF goes through renderSwf, which draws either the notes slide or the slide for each page of
	 * getPresentation().
	 */
	static void exportSwf(Presentation presentation, com.aspose.slides.internal.io2.ByteStream stream, SwfOptions options, InterruptionToken token)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			options.getNotesCommentsLayouting().setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, options.getNotesCommentsLayouting());
		manager.layoutNotesPage();
		manager.renderSwf(stream, options, token);
	}

	/**
	 * Same flow as exportSwf, limited to the given 1-based slide positions.
	 */
	static void exportSwfSlides(Presentation presentation, com.aspose.slides.internal.io2.ByteStream stream, int[] slides, SwfOptions options, InterruptionToken token)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			options.getNotesCommentsLayouting().setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, slides, options.getNotesCommentsLayouting());
		manager.layoutNotesPage();
		manager.renderSwf(stream, options, token);
	}

	/**
	 * TIFF is written by PresentationExporter with the same slide filter rule as the HTML path.
	 */
	static void exportTiff(Presentation presentation, com.aspose.slides.internal.io2.ByteStream stream, TiffOptions options, InterruptionToken token)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			options.getNotesCommentsLayouting().setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, options.getNotesCommentsLayouting());
		manager.layoutNotesPage();
		PresentationExporter.exportTiff(manager.getPresentation(), stream, manager.getSlidesToExport(), options, token);
	}

	/**
	 * Same flow as exportTiff, limited to the given 1-based slide positions.
	 */
	static void exportTiffSlides(Presentation presentation, com.aspose.slides.internal.io2.ByteStream stream, int[] slides, TiffOptions options, InterruptionToken token)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			options.getNotesCommentsLayouting().setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, slides, options.getNotesCommentsLayouting());
		manager.layoutNotesPage();
		PresentationExporter.exportTiff(manager.getPresentation(), stream, manager.getSlidesToExport(), options, token);
	}

	/**
	 * Unscaled form of getScaledNotesPageFrames: the page size in points is used as the frame
	 * size.
	 */
	static com.aspose.slides.internal.drawing2.ArcPath[] getNotesPageFrames(Presentation presentation, INotesCommentsLayoutingOptions commentsOptions, int[] slidesToRender)
	{
		return getScaledNotesPageFrames(presentation, commentsOptions, slidesToRender, 1f, 1f);
	}

	/**
	 * Frame size is the notes or slide size multiplied by scaleX and scaleY and converted to whole
	 * numbers in renderScaledPages. Like the export paths, this may set the notes position on
	 * commentsOptions to 0.
	 */
	static com.aspose.slides.internal.drawing2.ArcPath[] getScaledNotesPageFrames(Presentation presentation, INotesCommentsLayoutingOptions commentsOptions, int[] slidesToRender, float scaleX, float scaleY)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			commentsOptions.setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, slidesToRender, commentsOptions);
		manager.layoutNotesPage();
		return manager.renderScaledPages(scaleX, scaleY);
	}

	/**
	 * Renders every page at the given document size instead of deriving the size from the
	 * presentation.
	 */
	static com.aspose.slides.internal.drawing2.ArcPath[] getNotesPageFramesFor(Presentation presentation, INotesCommentsLayoutingOptions commentsOptions, int[] slidesToRender, com.aspose.slides.internal.drawing2.Size documentSize)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			commentsOptions.setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, slidesToRender, commentsOptions);
		manager.layoutNotesPage();
		return manager.renderPages(documentSize.copy());
	}

	/**
	 * slideIndex is wrapped as the only entry of slideNumbers, so it is a 1-based position, and
	 * the copy keeps only that slide and the pages made from it.
	 */
	static void drawNotesPage(Presentation presentation, INotesCommentsLayoutingOptions commentsOptions, int slideIndex, com.aspose.slides.internal.drawing2.Canvas graphics, com.aspose.slides.internal.drawing2.Size documentSize)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			commentsOptions.setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, new int[] { slideIndex }, commentsOptions);
		manager.layoutNotesPage();
		manager.drawNotesPageTo(graphics, documentSize.copy());
	}

	/**
	 * drawSizedNotesPage converts the page size to canvas pixels through the canvas DPI before
	 * applying the scale factors.
	 */
	static void drawScaledNotesPage(Presentation presentation, INotesCommentsLayoutingOptions commentsOptions, int slideIndex, com.aspose.slides.internal.drawing2.Canvas graphics, float scaleX, float scaleY)
	{
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null)
		{
			commentsOptions.setNotesPosition(0);
		}

		NotesPageLayouter manager = new NotesPageLayouter(presentation, new int[] { slideIndex }, commentsOptions);
		manager.layoutNotesPage();
		manager.drawSizedNotesPage(graphics, scaleX, scaleY);
	}

	/**
	 * Draws at scale 1 in both directions.
	 */
	static void drawDefaultNotesPage(Presentation presentation, INotesCommentsLayoutingOptions commentsOptions, int slideIndex, com.aspose.slides.internal.drawing2.Canvas graphics)
	{
		drawScaledNotesPage(presentation, commentsOptions, slideIndex, graphics, 1f, 1f);
	}

	/**
	 * Any notes position other than 0 turns notes on; hasComments below applies the same rule to
	 * comments.
	 */
	private boolean hasNotes()
	{
		return commentsOptions.getNotesPosition() != 0;
	}

	private boolean hasComments()
	{
		return commentsOptions.getCommentsPosition() != 0;
	}

	/**
	 * Comments position 2 puts a side panel on every page (addCommentsBox); position 1, tested by
	 * isCommentsAtStart, inserts table pages after each slide (fillCommentTable).
	 */
	private boolean isCommentsAtEnd()
	{
		return commentsOptions.getCommentsPosition() == 2;
	}

	private boolean isCommentsAtStart()
	{
		return commentsOptions.getCommentsPosition() == 1;
	}

	private boolean isNotesAtEnd()
	{
		// Notes position 2 keeps one notes page per slide and marks cut text with an ellipsis
		// marker; other non-zero positions add continuation pages.
		return commentsOptions.getNotesPosition() == 2;
	}

	/**
	 * The 1-based numbers of the slides of getPresentation() to export, as renderPdf checks them:
	 * without notes or comments the caller's presentation is used, so the selection; otherwise
	 * null, as the copy holds only the selected slides.
	 */
	private List<Integer> getSlidesToExport()
	{
		return hasNotes() || hasComments() ? null : slideNumbers;
	}

	/**
	 * Selects every slide; the working presentation is chosen by the options once it is known
	 * whether notes or comments are wanted.
	 */
	private NotesPageLayouter(Presentation presentation, INotesCommentsLayoutingOptions notesCommentsOptions)
	{
		// Positions start at 1, e.g. three slides give [1, 2, 3], matching the i + 1 checks used
		// elsewhere.
		int[] slideNumbersArray = new int[presentation.getSlides().size()];
		for (int i = 0; i < slideNumbersArray.length; i++)
		{
			slideNumbersArray[i] = i + 1;
		}
		this.slideNumbers = new List<Integer>(SystemArray2.toIterable(SystemArray2.box(slideNumbersArray)));
		// A null argument is replaced by default options, so commentsOptions is never null after
		// this point.
		if (notesCommentsOptions == null)
		{
			notesCommentsOptions = new NotesCommentsLayoutingOptions();
		}

		this.commentsOptions = notesCommentsOptions;

		// Without notes or comments nothing is edited, so the caller's object is used; slides and
		// latinFont stay null, which is safe because layoutNotesPage returns at once in this case.
		if (!hasNotes() && !hasComments())
		{
			this.presentation = presentation;
		}
		else
		{
			// The caller's presentation is saved into memory and a new Presentation is loaded from
			// those bytes, so the clones, tables and markers added later do not touch the caller's
			// object.
			com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
			try
			{
				synchronized (this.lock)
				{
					presentation.saveToStream(stream, 3);
					stream.seek(0, 0);
		
					// The copy is loaded with the caller's font, callback and token settings, and
					// with the password when the source is encrypted (see copyLoadOptions).
					LoadOptions loadOptions = copyLoadOptions(presentation.getLoadOptions(), presentation.getProtectionManager().isEncrypted());
					this.presentation = new Presentation(stream, loadOptions);
					// The caller's user font fallback rules are set on the copy as well, so its
					// text is measured and drawn with the same fallbacks.
					this.presentation.getFontsManager().setUserFallBackRules(presentation.getFontsManager().getUserFallBackRules());
		
				}
			}
			finally
			{
				// The stream is disposed in the finally block, so it is released even when saving
				// or loading throws.
				stream.dispose();
			}

			// Every slide of the copy counts as a source slide; pages inserted later are not in
			// this list.
			this.slides = new List<ISlide>(SystemArray2.asList(this.presentation.getSlides().toArray()));

			this.latinFont = this.presentation.getMasterTheme().getFontScheme().getMinor().getLatinFont();

			// Records each slide's own slide number before layout inserts clones that would shift
			// the numbering.
			for (int i = 0; i < this.presentation.getSlides().size(); ++i)
			{
				if (slideNumbers.containsItem(i + 1))
				{
					this.slideNumberMap.addItem(this.presentation.getSlides().get_Item(i), this.presentation.getSlides().get_Item(i).getSlideNumber());
				}
			}
		}
	}

	/**
	 * slidesToRender holds 1-based positions. In the copy path the slides not selected are
	 * removed, so the copy holds only the selection.
	 */
	private NotesPageLayouter(Presentation presentation, int[] slidesToRender, INotesCommentsLayoutingOptions notesCommentsOptions)
	{
		if (notesCommentsOptions == null)
		{
			notesCommentsOptions = new NotesCommentsLayoutingOptions();
		}
		this.commentsOptions = notesCommentsOptions;

		// Kept for the non-copy path, where renderPdf, renderSwf and renderPages filter by these
		// positions.
		this.slideNumbers = new List<Integer>(SystemArray2.toIterable(SystemArray2.box(slidesToRender)));

		if (!hasNotes() && !hasComments())
		{
			this.presentation = presentation;
		}
		else
		{
			com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
			try
			{
				synchronized (this.lock)
				{
					presentation.saveToStream(stream, 3);
					stream.seek(0, 0);
		
					LoadOptions loadOptions = copyLoadOptions(presentation.getLoadOptions(), presentation.getProtectionManager().isEncrypted());
					this.presentation = new Presentation(stream, loadOptions);
					this.presentation.getFontsManager().setUserFallBackRules(presentation.getFontsManager().getUserFallBackRules());
				}
			}
			finally
			{
				stream.dispose();
			}

			// The kept slides are collected first so that the removal pass below can test each
			// slide by identity.
			List<ISlide> keptSlides = new List<ISlide>();
			for (int i = 0; i < this.presentation.getSlides().size(); ++i)
			{
				if (this.slideNumbers.containsItem(i + 1))
				{
					keptSlides.addItem(this.presentation.getSlides().get_Item(i));
					// The number is taken before removal, so a kept slide keeps its original
					// number, e.g. position 5 still shows 5 after slides 1 to 4 are removed.
					this.slideNumberMap.addItem(this.presentation.getSlides().get_Item(i), this.presentation.getSlides().get_Item(i).getSlideNumber());
				}
			}

			// Removing shifts the later slides down by one, so i-- makes the loop test the slide
			// that moved into the freed index.
			for (int i = 0; i < this.presentation.getSlides().size(); ++i)
			{
				if (!keptSlides.containsItem(this.presentation.getSlides().get_Item(i)))
				{
					this.presentation.getSlides().remove(this.presentation.getSlides().get_Item(i--));
				}
			}

			this.slides = new List<ISlide>(SystemArray2.asList(this.presentation.getSlides().toArray()));

			// The copy now holds only the selection, so positions are renumbered 1..n, e.g. [2, 5]
			// becomes [1, 2]; renderPdf and drawNotesPageTo rely on this.
			this.slideNumbers.clear();
			for (int i = 0; i < slidesToRender.length; i++)
			{
				this.slideNumbers.addItem(i + 1);
			}

			this.latinFont = this.presentation.getMasterTheme().getFontScheme().getMinor().getLatinFont();
		}
	}

	/**
	 * Builds fresh load options for reloading the saved copy. Default fonts, font sources,
	 * interruption token and warning callback are carried over from the caller's options.
	 */
	private LoadOptions copyLoadOptions(LoadOptions loadOptions, boolean isEncrypted)
	{
		LoadOptions copiedLoadOptions = new LoadOptions(3);
		copiedLoadOptions.setDefaultAsianFont(loadOptions.getDefaultAsianFont());
		copiedLoadOptions.setDefaultRegularFont(loadOptions.getDefaultRegularFont());
		copiedLoadOptions.setDefaultSymbolFont(loadOptions.getDefaultSymbolFont());
		copiedLoadOptions.setDocumentLevelFontSources(loadOptions.getDocumentLevelFontSources());
		copiedLoadOptions.setInterruptionToken(loadOptions.getInterruptionToken());
		copiedLoadOptions.setWarningCallback(loadOptions.getWarningCallback());
		// The password is carried over only when the source presentation reports itself as
		// encrypted.
		if (isEncrypted)
		{
			copiedLoadOptions.setPassword(loadOptions.getPassword());
		}
		return copiedLoadOptions;
	}

	/**
	 * Makes all layout edits on the copy, in this order: measure the body area, widen pages for a
	 * side panel, find the number placeholder name, add comment markers, split notes over clones
	 * and add comment pages, delete the split originals, and finally add side panels. It does
	 * nothing when notes and comments are both off.
	 */
	private void layoutNotesPage()
	{
		if (!hasNotes() && !hasComments())
		{
			return;
		}

		// This must run first: the body sizing, the split limit (cutBottom) and the continuation
		// page top all read headerBottom and bodyTop.
		measureMasterNotes();

		// For a side panel, the page is widened by the area width, e.g. notes 540 wide with an
		// area of 200 become 740. The notes size is widened when notes are shown, otherwise the
		// slide size.
		if (isCommentsAtEnd())
		{
			if (hasNotes())
			{
				presentation.getNotesSize().setSizeF(new com.aspose.slides.internal.drawing2.SizeF(presentation.getNotesSize().getSizeF().getWidth() + this.commentsOptions.getCommentsAreaWidth(), presentation.getNotesSize().getSizeF().getHeight()));
			}
			else
			{
				presentation.getSlideSize().setSize(presentation.getSlideSize().getSizeF().getWidth() + this.commentsOptions.getCommentsAreaWidth(), presentation.getSlideSize().getSizeF().getHeight(), 0);
			}
		}

		// The name of the master's placeholder of type 5 is remembered so that
		// duplicateSlideForOverflow can find the matching shape on each clone.
		if (presentation.getMasterNotesSlideManager() != null && presentation.getMasterNotesSlideManager().getMasterNotesSlide() != null)
		{
			Iterator<IShape> shapeEnumerator = presentation.getMasterNotesSlideManager().getMasterNotesSlide().getShapes().iterator();
			try
			{
				IShape shape;
				while (shapeEnumerator.hasNext())
				{
					shape = shapeEnumerator.next();
					if (isPlaceholderOfType(shape, (byte) 5))
					{
						this.notesShapeName = shape.getName();
						break;
					}
				}
			}
			finally
			{
				if (TypeCasts.isInstance(shapeEnumerator, IDisposable.class))
				{
					((IDisposable)shapeEnumerator).dispose();
				}
			}
		}

		// Split originals are removed only after the loop, because the loop walks the slides by
		// index while clones are being inserted.
		List<ISlide> slidesToDelete = new List<ISlide>();

		// The size is read again on each pass because pages are inserted during the loop. The
		// callees advance j past those pages, so they are not processed again.
		for (int j = 0; j < presentation.getSlides().size(); j++)
		{
			new com.aspose.slides.internal.encoding.MutableString();
			ISlide slide = presentation.getSlides().get_Item(j);

			// Markers go onto every slide, including those not in the snapshot, and they are added
			// before cloning so that clones and comment pages copied from this slide carry them
			// too.
			if (hasComments())
			{
				addCommentShapes(slide);
			}

			// Pages inserted by earlier passes are not in the snapshot and are left as they are.
			if (!slides.containsItem(slide))
			{
				continue;
			}

			if (hasNotes())
			{
				// A notes slide is created when missing, so every source slide gets a notes page
				// to split.
				if (slide.getNotesSlideManager().getNotesSlide() == null)
				{
					slide.getNotesSlideManager().addNotesSlide();
				}

				Iterator<IShape> slidesEnumerator = slide.getNotesSlideManager().getNotesSlide().getShapes().iterator();
				try
				{
					while (slidesEnumerator.hasNext())
					{
						IShape shape = slidesEnumerator.next();
						// Only the body placeholder (type 1) holds the notes text that gets split.
						if (!isPlaceholderOfType(shape, (byte) 1))
						{
							continue;
						}

						IAutoShape autoShape = TypeCasts.cast(shape, IAutoShape.class);
						if (autoShape != null)
						{
							// A body without bounds is given the area between bodyTop and
							// headerBottom with 20 points on each side, e.g. notes 540 wide,
							// bodyTop 300 and headerBottom 500 give a box 500 wide and 200 high at
							// (20, 300).
							if (((ShapeFrame)autoShape.getFrame()).getBounds().isEmpty())
							{
								autoShape.setHeight(headerBottom - bodyTop);
								autoShape.setWidth((presentation.getNotesSize().getSizeF().getWidth() - 40));
								autoShape.setY(bodyTop);
								autoShape.setX(20);
							}

							this.notesTextFrame = autoShape.getTextFrame();
							if (notesTextFrame != null)
							{
								float currentFontSize = 12;
								// 12 points is used only when the frame's default text style has
								// no font height of its own.
								applyDefaultFontHeight(notesTextFrame, currentFontSize);

								// When the check returns true, the body is cut to its first
								// paragraph, and that paragraph to its first portion, before it is
								// split.
								if (isNotesTextOverflowing() && notesTextFrame.getParagraphs().getCount() > 0)
								{
									while (notesTextFrame.getParagraphs().getCount() > 1)
									{
										notesTextFrame.getParagraphs().removeAt(notesTextFrame.getParagraphs().getCount() - 1);
									}

									if (notesTextFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0)
									{
										while (notesTextFrame.getParagraphs().get_Item(0).getPortions().getCount() > 1)
										{
											notesTextFrame.getParagraphs().get_Item(0).getPortions().removeAt(notesTextFrame.getParagraphs().get_Item(0).getPortions().getCount() - 1);
										}
									}
								}

								// Bullet numbers are fixed before the split, so a numbered list
								// continued on a clone keeps counting instead of restarting.
								renumberBullets(notesTextFrame);

								// j is passed in a one-element array so the callee can advance it
								// past the clones it inserts.
								int slidesCount[] = new int[1];
								slidesCount[0] = j;
								duplicateSlideForOverflow(slide, slidesCount);
								j = slidesCount[0];
								// The original is queued for deletion, since the clones now carry
								// all of its notes. Only the first body placeholder is handled.
								slidesToDelete.addItem(slide);
								break;
							}
						}
					}
				}
				finally
				{
					if (TypeCasts.isInstance(slidesEnumerator, IDisposable.class))
					{
						((IDisposable)slidesEnumerator).dispose();
					}
				}
			}

			// Comment pages go after the slide's last clone, because j was already advanced past
			// the clones; they read their comments from this source slide.
			if (isCommentsAtStart())
			{
				int slidesCount[] = new int[1];
				slidesCount[0] = j;

				fillCommentTable(slide, slidesCount, 0, true);
				j = slidesCount[0];
			}
		}

		// Deletion happens only now, after clones and comment pages have been copied from the
		// originals.
		Iterator<ISlide> slideEnumerator = slidesToDelete.iterator();
		try
		{
			while (slideEnumerator.hasNext())
			{
				ISlide slide = slideEnumerator.next();
				presentation.getSlides().remove(slide);
			}
		}
		finally
		{
			if (TypeCasts.isInstance(slideEnumerator, IDisposable.class))
			{
				((IDisposable)slideEnumerator).dispose();
			}
		}

		// Every remaining page gets a side panel, including clones and pages inserted earlier;
		// addCommentsBox decides which of them also get a table.
		if (isCommentsAtEnd())
		{
			Iterator<ISlide> enumerator = presentation.getSlides().iterator();
			try
			{
				while (enumerator.hasNext())
				{
					ISlide slide = enumerator.next();
					addCommentsBox(slide);
				}
			}
			finally
			{
				if (TypeCasts.isInstance(enumerator, IDisposable.class))
				{
					((IDisposable)enumerator).dispose();
				}
			}
		}
	}

	/**
	 * Inserts one table page after slideIndex holding this slide's comments from commentStartIndex
	 * on. When a comment does not fit, the part that fits stays on this page and the call recurses
	 * with the rest, adding further pages; slideIndex ends at the last page inserted.
	 */
	private void fillCommentTable(ISlide slide, int[] slideIndex, int commentStartIndex, boolean isAuthorVisible)
	{
		IComment[] commentCollection = slide.getSlideComments(null);

		// A slide without comments gets no comment page.
		if (commentCollection.length == 0)
		{
			return;
		}

		// A continuation page starts at the comment that overflowed, and its heading gets "
		// (continue)".
		int commentCount = commentStartIndex;
		int tableRow = 1;

		com.aspose.slides.internal.drawing2.SizeF slideSize;
		slideSize = new com.aspose.slides.internal.drawing2.SizeF();

		com.aspose.slides.internal.drawing2.SizeF[] sizeHolder = { slideSize };
		// createNotesSlide inserts the page after slideIndex, advances slideIndex, and reports the
		// page size through the holder array.
		IBaseSlide notesSlide = createNotesSlide(slide, sizeHolder, slideIndex);
		sizeHolder[0].copyTo(slideSize);

		ITable commentTable = createNotesTable(notesSlide);

		// Table rows must end 100 points above the page bottom, e.g. a 540-point page allows up to
		// 440.
		float totalHeight = slideSize.getHeight() - 100;

		boolean authorVisible = isAuthorVisible;

		// The heading number is the slide's position in the snapshot plus 1, so in a subset export
		// it counts within the selection, not the full deck.
		int currentSlideIndex = slides.indexOf(slide);
		commentTable.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringHelper.concat4("Slide ", Int32Helper.toString(currentSlideIndex + 1), (commentStartIndex == 0) ? "" : " (continue)"));

		for (int i = commentCount; i < commentCollection.length; i++)
		{
			// Comments whose author initials are "n/a" are skipped unless ShowCommentsByNoAuthor
			// is set.
			if (commentsOptions.getShowCommentsByNoAuthor() || !"n/a".equals(commentCollection[i].getAuthor().getInitials()))
			{
				String wrapText = "";
				String cutPostfix = "";

				// The row about to be filled is cloned to the end of the table, so a template row
				// is always there for the next comment.
				commentTable.getRows().addClone(commentTable.getRows().get_Item(tableRow), false);

				if (authorVisible)
				{
					// The first column shows the author initials followed by the comment's index,
					// unless this row continues a comment cut on the previous page.
					commentTable.get_Item(0, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringHelper.concat4(commentCollection[i].getAuthor().getInitials(), UInt32.toString(((Comment)commentCollection[i]).getPptxData().getIdx())));
				}

				commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(commentCollection[i].getText());

				// The name/date line is a separate 8-point portion placed after the comment text
				// in the same cell.
				String postfix = StringHelper.concatObjects("\n", (commentCollection[i].getAuthor().getName()), "; ", ((Comment)commentCollection[i]).getCreatedTime());
				Portion portion = createCommentPortion(postfix);
				commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().add(portion);

				// On overflow the name/date line is dropped first. Only if the table is still too
				// tall is the comment text itself wrapped.
				if (commentTable.getHeight() > totalHeight)
				{
					cutPostfix = portion.getText();
					commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().remove(portion);
					// The cut text's row on the next page will have no initials, because the
					// initials already appear in this row.
					authorVisible = false;

					if (commentTable.getHeight() > totalHeight)
					{
						// The ratio estimates how far the text overruns the free height, e.g. a
						// 300-point row with 150 points free gives 2, so a 600-character comment
						// is first cut near character 300.
						double availableHeight = totalHeight - ((Table)commentTable).getY() - commentTable.get_Item(1, tableRow).getOffsetY();
						double currentHeight = commentTable.get_Item(1, tableRow).getHeight();
						double heightRatio = currentHeight / availableHeight;

						// A ratio of zero or less means the row starts at or below the limit, so
						// none of this comment can stay on this page.
						if (heightRatio > 0)
						{
							int startWrapIndex = TypeCasts.toInt32(commentCollection[i].getText().length() / heightRatio, 14);
							wrapText = StringHelper.removeFrom(commentCollection[i].getText(), startWrapIndex);
							// The cut is moved back to the last space before the estimate so that
							// no word is split.
							int wrapStartIndex = StringHelper.lastIndexOf2(wrapText, " ");

							commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringHelper.trim(StringHelper.removeFrom(wrapText, wrapStartIndex)));

							wrapText = StringHelper.trim(StringHelper.substring(commentCollection[i].getText(), wrapStartIndex));

							// The row is grown one word at a time while the table still fits,
							// making up for an estimate that cut too early.
							while (commentTable.getHeight() < totalHeight)
							{
								int wordSeparator = StringHelper.indexOf(wrapText, ' ');
								if (wordSeparator < 0)
								{
									break;
								}
								commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringHelper.concat4(commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), StringHelper.substring(wrapText, 0, wordSeparator + 1)));
								wrapText = StringHelper.substring(wrapText, wordSeparator + 1);
							}

							// The row is then shrunk word by word until the table fits, moving
							// each removed tail back to the front of wrapText.
							while (commentTable.getHeight() > totalHeight)
							{
								wrapStartIndex = StringHelper.lastIndexOf2(commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), " ");
								if (wrapStartIndex <= 0)
								{
									break;
								}

								wrapText = StringHelper.insert2(wrapText, 0, StringHelper.concat4(StringHelper.substring(commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), wrapStartIndex), " "));

								commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringHelper.removeFrom(commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), wrapStartIndex));
							}

						}
						else
						{
							// The whole comment moves to the next page with its initials, and its
							// empty row is removed here.
							wrapText = commentCollection[i].getText();
							authorVisible = true;
							commentTable.getRows().removeAt(tableRow, false);
						}
					}
				}

				// The trimmed remainder is what the continuation page will show for this comment.
				postfix = StringHelper.trim(wrapText);

				// The comment did not fit: continue it on a new page.
				if (!StringHelper.isNullOrEmpty(cutPostfix))
				{
					// setText changes the comment in the copy, so the recursive call reads the
					// remainder starting at index i. If dropping the name/date line alone made the
					// row fit, the remainder is empty and the next page shows a row with only that
					// line.
					commentCollection[i].setText(postfix);
					fillCommentTable(slide, slideIndex, i, authorVisible);
					break;
				}

				// The next comment gets a fresh row that shows initials.
				authorVisible = true;
				tableRow++;
			}
		}
		// A 1-point bottom border in the primary text colour separates the heading row from the
		// comment rows.
		commentTable.get_Item(0, 0).getCellFormat().getBorderBottom().setWidth(1);
		commentTable.get_Item(0, 0).getCellFormat().getBorderBottom().getFillFormat().setFillType(FillType.Solid);
		((ColorFormatImpl)commentTable.get_Item(0, 0).getCellFormat().getBorderBottom().getFillFormat().getSolidFillColor()).applyColor(com.aspose.slides.internal.drawing2.ArgbColor.textPrimary().toColor());
	}

	/**
	 * Spreads the text of notesTextFrame over clones of originalSlide inserted after slideIndex,
	 * advancing slideIndex for each clone. Each clone's body receives as many paragraphs as fit
	 * above headerBottom, until the source frame is empty or, for notes at the end, the first page
	 * has been truncated.
	 */
	private void duplicateSlideForOverflow(ISlide originalSlide, int[] slideIndex)
	{

		float originalWidth = 0f;

		// The printed page number is the slide's number recorded before cloning, so every clone
		// shows the source slide's number.
		int notesNumber = originalSlide.getSlideNumber();

		if (slideNumberMap.containsKey(originalSlide))
		{
			notesNumber = slideNumberMap.get_Item(originalSlide);
		}

		boolean isFirstOccurrence = true;
		ISlide appendedSlide = null;
		IAutoShape originalBodyAutoShape = null;

		// Each paragraph with an end-of-paragraph format gets an empty portion carrying that
		// format, so even an empty paragraph has a portion to measure and move when the notes are
		// split.
		Iterator<IParagraph> paragraphEnumerator = notesTextFrame.getParagraphs().iterator();
		try
		{
			while (paragraphEnumerator.hasNext())
			{
				Paragraph paragraph = (Paragraph)paragraphEnumerator.next();
				HyperlinkPortionFormat paraFormat = (HyperlinkPortionFormat)paragraph.getEndParagraphPortionFormat();

				if (paraFormat != null)
				{
					Portion dummyPortion = new Portion();
					dummyPortion.portionFormat = paraFormat;
					paragraph.getPortions().add(dummyPortion);
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstance(paragraphEnumerator, IDisposable.class))
			{
				((IDisposable)paragraphEnumerator).dispose();
			}
		}

		while (true)
		{
			// The loop ends once the source frame has no paragraphs left; fitParagraphsToFrame
			// removes paragraphs from it on each pass.
			if ((notesTextFrame.getParagraphs().getCount() <= 0))
			{
				break;
			}

			// With notes at the end, only one page is kept. After the first pass, the words left
			// in its body are trimmed and an ellipsis marker is added below it.
			if (isNotesAtEnd() && !isFirstOccurrence)
			{
				if (originalBodyAutoShape.getTextFrame() != null)
				{
					float previousHeight = originalBodyAutoShape.getHeight();

					// Words are cut from the end, each cut adding "...", until the body height
					// differs from its starting value by a whole point. A last portion without a
					// space is removed outright, along with its paragraph once that paragraph is
					// empty.
					while ((TypeCasts.toInt32(Float.valueOf(SystemMath.abs(previousHeight - originalBodyAutoShape.getHeight())), 13) == 0 && originalBodyAutoShape.getTextFrame().getParagraphs().get_Item(originalBodyAutoShape.getTextFrame().getParagraphs().getCount() - 1).getPortions().getCount() > 0))
					{
						IParagraph lastPara = originalBodyAutoShape.getTextFrame().getParagraphs().get_Item(originalBodyAutoShape.getTextFrame().getParagraphs().getCount() - 1);
						IPortion lastPortion = lastPara.getPortions().get_Item(lastPara.getPortions().getCount() - 1);
						int lastWordIndex = StringHelper.lastIndexOf2(lastPortion.getText(), " ");

						if (lastWordIndex >= 0)
						{
							lastPortion.setText(StringHelper.concat4(StringHelper.trim(StringHelper.removeFrom(lastPortion.getText(), lastWordIndex)), "..."));
						}
						else
						{
							lastPara.getPortions().remove(lastPortion);
							if (lastPara.getPortions().getCount() == 0)
							{
								originalBodyAutoShape.getTextFrame().getParagraphs().remove(lastPara);
							}
						}
					}
				}

				// The marker sits 8 points in from the body's left edge and 4 points below its
				// bottom.
				float ellipsisX = originalBodyAutoShape.getX() + 8;
				float ellipsisY = (originalBodyAutoShape.getY() + originalBodyAutoShape.getHeight()) + 4;

				addEllipsisMarker(appendedSlide.getNotesSlideManager().getNotesSlide(), ellipsisX, ellipsisY, false);

				return;
			}

			// Nothing is left to place, so no further clone is made.
			if (!isFirstOccurrence && StringHelper.isNullOrEmpty(notesTextFrame.getText()))
			{
				return;
			}

			// Each clone goes right after the previous one, and slideIndex ends on the last clone,
			// where the caller continues.
			slideIndex[0] = slideIndex[0] + 1;
			appendedSlide = presentation.getSlides().insertClone(slideIndex[0], originalSlide);

			// Only the first clone is recorded, so addCommentsBox can put the comment table on it
			// alone.
			if (isFirstOccurrence)
			{
				clonedSlides.addItem(appendedSlide);
			}

			originalBodyAutoShape = null;
			// Shapes are read by index because this loop both removes shapes and adds overlay
			// shapes.
			for (int i = 0; i < appendedSlide.getNotesSlideManager().getNotesSlide().getShapes().size(); i++)
			{
				IShape shape = appendedSlide.getNotesSlideManager().getNotesSlide().getShapes().get_Item(i);
				if (isPlaceholderOfType(shape, (byte) 1))
				{
					IShape shape_wrap = appendedSlide.getNotesSlideManager().getNotesSlide().getShapes().get_Item(i);
					originalBodyAutoShape = TypeCasts.cast(shape_wrap, IAutoShape.class);
					originalWidth = originalBodyAutoShape.getWidth();

					// Continuation pages start their body at bodyTop, since they have no slide
					// image above it.
					if (!isFirstOccurrence)
					{
						shape_wrap.setY(bodyTop);
					}
				}
				else if (isPlaceholderOfType(shape, (byte) 14))
				{
					// The placeholder of type 14 stays only on the first page, where it gets the
					// recorded number as its display number; continuation pages drop it.
					if (!isFirstOccurrence)
					{
						appendedSlide.getNotesSlideManager().getNotesSlide().getShapes().removeAt(i--);
					}
					else if (slideNumberMap.containsKey(originalSlide))
					{
						((Slide)appendedSlide).setDisplayNumber(slideNumberMap.get_Item(originalSlide));
					}
				}
				else if ((StringHelper.equalsOrdinal(shape.getName(), this.notesShapeName) && !StringHelper.isNullOrEmpty(this.notesShapeName)) || (isPlaceholderOfType(shape, (byte) 5) && slideNumberMap.containsKey(originalSlide)))
				{
					// The number shape is replaced by a borderless, unfilled rectangle showing the
					// fixed number, centred and anchored as the code sets, with the original's
					// effective size, bold, italic, colour and Latin font.
					AutoShape shape_wrap = (AutoShape)appendedSlide.getNotesSlideManager().getNotesSlide().getShapes().addAutoShape(5, shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
					shape_wrap.getFillFormat().setFillType(FillType.NoFill);
					shape_wrap.getLineFormat().setWidth(0);
					shape_wrap.getLineFormat().getFillFormat().setFillType(FillType.NoFill);

					ITextFrame textFrame = shape_wrap.addTextFrame(Int32Helper.toString(notesNumber));
					textFrame.getTextFrameFormat().setAnchoringType((byte) 2);
					textFrame.getParagraphs().get_Item(0).getParagraphFormat().setAlignment(2);
					// An empty portion is added when the placeholder has none, so its effective
					// formatting can still be read.
					if (((AutoShape)shape).getTextFrame().getParagraphs().get_Item(0).getPortions().getCount() == 0)
					{
						((AutoShape)shape).getTextFrame().getParagraphs().get_Item(0).getPortions().add(new Portion(""));
					}
					PortionFormatEffectiveData portionFormat = ((HyperlinkPortionFormat)((AutoShape)shape).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()).getEffectiveData();

					textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(portionFormat.getEffectiveFontHeight());
					textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontBold(portionFormat.getFontBold() ? NullableBool.True : NullableBool.False);
					textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontItalic(portionFormat.getFontItalic() ? NullableBool.True : NullableBool.False);

					textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType(FillType.Solid);
					((ColorFormatImpl)textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).applyColor(((FillFormatData)portionFormat.getFillFormat()).getSolidColor().toColor());

					textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(portionFormat.getLatinFont());
					// The original placeholder is hidden rather than removed, so only the fixed
					// number is drawn.
					shape.setHidden(true);

					textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).setText(Int32Helper.toString(notesNumber));
				}
			}

			isFirstOccurrence = false;

			if (originalBodyAutoShape != null && originalBodyAutoShape.getTextFrame() != null)
			{
				// The clone's body is filled from the remaining source paragraphs up to
				// headerBottom, at the width recorded from that body.
				fitParagraphsToFrame(originalBodyAutoShape, notesTextFrame, headerBottom, originalWidth);
			}

		}
	}

	/**
	 * Puts the side panel on one page. The panel rectangle is always drawn; the comment table goes
	 * only onto pages that should carry it. Comments are cut to fit the page height, and overflow
	 * is marked with an ellipsis instead of a new page.
	 */
	private void addCommentsBox(ISlide slide)
	{
		boolean isComment = false;
		// With notes on, the panel goes onto the notes page, otherwise onto the slide itself.
		IBaseSlide notesSlide = hasNotes() ? slide.getNotesSlideManager().getNotesSlide() : slide;
		if (notesSlide == null)
		{
			// A notes page created here belongs to a slide that had none, so it does get the
			// table.
			notesSlide = slide.getNotesSlideManager().addNotesSlide();
			isComment = true;
		}

		com.aspose.slides.internal.drawing2.SizeF slideSize;
		slideSize = (hasNotes() ? presentation.getNotesSize().getSizeF() : presentation.getSlideSize().getSizeF());
		slideSize = slideSize.copy();

		// The panel covers the full page height along the right edge, e.g. a 740-wide page with an
		// area of 200 gets a panel from x = 540.
		AutoShape whiteBox = (AutoShape)notesSlide.getShapes().addAutoShape(5, slideSize.getWidth() - commentsOptions.getCommentsAreaWidth(), 0, commentsOptions.getCommentsAreaWidth(), slideSize.getHeight());
		whiteBox.getFillFormat().setFillType(FillType.Solid);
		((ColorFormatImpl)whiteBox.getFillFormat().getSolidFillColor()).applyColor(((NotesCommentsLayoutingOptions)commentsOptions).getCommentsAreaColorHolder().toColor());

		IComment[] commentCollection = slide.getSlideComments(null);
		if (commentCollection.length == 0)
		{
			return;
		}

		// With notes on, only first clones and newly created notes pages get the table;
		// continuation pages keep just the panel.
		if (!clonedSlides.containsItem(slide) && !isComment)
		{
			if (hasNotes())
			{
				return;
			}
		}

		ITable commentTable = createCommentsTable(notesSlide);

		float totalHeight = slideSize.getHeight() - notesMargin;
		// Each comment gets an equal share of the height, at least 10 points, e.g. a 540 page with
		// 3 comments gives (530 / 3) - 10, about 166.7.
		float rowHeight = totalHeight / commentCollection.length - 10;

		if (rowHeight < 10)
		{
			rowHeight = 10;
		}
		// Character budget is lines times characters per line, e.g. 166.7 / 10 times (200 - 25) /
		// 6 gives about 486 characters for an area of 200.
		int commentLength = TypeCasts.toInt32(rowHeight / 10.0f * ((commentsOptions.getCommentsAreaWidth() - commentsAreaMargin) / commentsCellPadding), 13);
		int tableRow = 0;

		for (int i = 0; i < commentCollection.length; i++)
		{
			if (commentsOptions.getShowCommentsByNoAuthor() || !"n/a".equals(commentCollection[i].getAuthor().getInitials()))
			{
				commentTable.getRows().addClone(commentTable.getRows().get_Item(tableRow), false);

				commentTable.get_Item(0, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringHelper.concat4(commentCollection[i].getAuthor().getInitials(), UInt32.toString(((Comment)commentCollection[i]).getPptxData().getIdx())));

				// Text over the budget is cut to the budget, with "..." appended.
				if (commentCollection[i].getText().length() > commentLength)
				{
					commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringHelper.concat4(StringHelper.removeFrom(commentCollection[i].getText(), commentLength), "..."));
				}
				else
				{
					commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(commentCollection[i].getText());
				}

				String postfix = StringHelper.concatObjects("\n", (commentCollection[i].getAuthor().getName()), "; ", ((Comment)commentCollection[i]).getCreatedTime());

				Portion portion = createCommentPortion(postfix);
				commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().add(portion);

				// On overflow the name/date line is dropped, then words are cut from the end until
				// the table fits; later comments are left out.
				if (commentTable.getHeight() > totalHeight)
				{
					commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().remove(portion);

					while (commentTable.getHeight() > totalHeight)
					{
						int lastWordIndex = StringHelper.lastIndexOf3(commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), ' ');

						// A single word that still does not fit is cleared, and its initials cell
						// shows "..." instead of a marker.
						if (lastWordIndex < 0)
						{
							commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText("");
							commentTable.get_Item(0, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText("...");
							return;
						}

						commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringHelper.concat4(StringHelper.trim(StringHelper.removeFrom(commentTable.get_Item(1, tableRow).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), lastWordIndex)), "..."));
					}
					// The marker, filled with the panel colour, is placed 40 points in from the
					// table's right edge and 10 points above its bottom.
					addEllipsisMarker(notesSlide, commentTable.getX() + commentTable.getWidth() - 40, commentTable.getY() + commentTable.getHeight() - 10, true);
					break;
				}

				tableRow++;
			}
		}
	}

	/**
	 * Shapes that are not placeholders never match, whatever type is asked for.
	 */
	private boolean isPlaceholderOfType(IShape shape, byte type)
	{
		return (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type);
	}

	/**
	 * Moves whole paragraphs from the front of sourceFrame into the body until the body's bottom
	 * passes cutBottom. The paragraph that crosses the limit is split at portion and word level,
	 * and the part that does not fit goes back to the front of sourceFrame.
	 */
	private void fitParagraphsToFrame(IAutoShape autoShape, ITextFrame sourceFrame, float cutBottom, float originalWidth)
	{
		// An empty source drops its first paragraph, so the caller's loop still ends; the caller
		// ensures at least one paragraph exists.
		if (StringHelper.isNullOrEmpty(sourceFrame.getText()))
		{
			sourceFrame.getParagraphs().remove(sourceFrame.getParagraphs().get_Item(0));
			return;
		}

		ITextFrame targetFrame = autoShape.getTextFrame();

		targetFrame.getParagraphs().clear();

		// With shape autofit and a height of 0, the body's height follows only the text moved into
		// it, so y + height measures the text's bottom.
		targetFrame.getTextFrameFormat().setAutofitType(TextAutofitType.Shape);
		autoShape.setHeight(0);

		// The limit is checked before each move, so the last paragraph may cross it, e.g. with y
		// 100, a limit of 500 and 150 points per paragraph, the third brings the bottom to 550 and
		// gets split.
		while ((autoShape.getY() + autoShape.getHeight()) < cutBottom && sourceFrame.getParagraphs().getCount() > 0)
		{
			IParagraph para = sourceFrame.getParagraphs().get_Item(0);
			sourceFrame.getParagraphs().remove(para);
			targetFrame.getParagraphs().add(para);
		}

		if ((autoShape.getY() + autoShape.getHeight()) > cutBottom)
		{
			// When nothing fit at all, the rest of the source is dropped so that the outer loop
			// can end.
			if (targetFrame.getParagraphs().getCount() == 0)
			{
				sourceFrame.getParagraphs().clear();
			}
			else
			{
				// The continuation paragraph copies the formatting of the body's first paragraph
				// with no portions, and it takes the front slot of the source.
				IParagraph para = new Paragraph((Paragraph)targetFrame.getParagraphs().get_Item(0));

				para.getPortions().clear();
				sourceFrame.getParagraphs().insert(0, para);

				movePortions(autoShape, targetFrame.getParagraphs().get_Item(targetFrame.getParagraphs().getCount() - 1), para, cutBottom, originalWidth);
			}
		}
	}

	/**
	 * Moves portions from the end of sourcePara to the front of targetPara until the body fits. It
	 * then splits the last moved portion at a word boundary, so its fitting prefix stays in
	 * sourcePara.
	 */
	private void movePortions(IAutoShape autoShape, IParagraph sourcePara, IParagraph targetPara, float cutBottom, float originalWidth)
	{
		while ((autoShape.getY() + autoShape.getHeight()) > cutBottom && sourcePara.getPortions().getCount() > 0)
		{

			IPortion portion = sourcePara.getPortions().get_Item(sourcePara.getPortions().getCount() - 1);
			sourcePara.getPortions().remove(portion);
			targetPara.getPortions().insert(0, portion);
		}

		// Splitting happens only when the body is strictly above the limit once the portions have
		// been moved.
		if ((autoShape.getY() + autoShape.getHeight()) < cutBottom)
		{
			// The empty copy keeps the moved portion's formatting, and splitPortionText fills it
			// with the longest prefix that fits.
			IPortion portion = new Portion((Portion)targetPara.getPortions().get_Item(0));
			portion.setText("");

			sourcePara.getPortions().add(portion);

			splitPortionText(autoShape, portion, targetPara.getPortions().get_Item(0).getText(), 0, targetPara.getPortions().get_Item(0).getText().length(), cutBottom, originalWidth);

			int remains = portion.getText().length();
			// The remainder starts after the prefix and the space that follows it, e.g. "alpha
			// beta gamma" with prefix "alpha beta" leaves "gamma". An empty prefix leaves the text
			// whole.
			targetPara.getPortions().get_Item(0).setText(StringHelper.substring(targetPara.getPortions().get_Item(0).getText(), remains == 0 ? 0 : remains + 1));
		}
	}

	// Binary search for the longest word-aligned prefix of the text that still fits above cutBottom.
	private void splitPortionText(IAutoShape autoShape, IPortion portion, String sourceText, int startIndex, int endIndex, float cutBottom, float originalWidth)
	{
		// The search ends when no space remains at or after the midpoint; the portion keeps the
		// text last set.
		if ((StringHelper.indexOf(sourceText, " ", startIndex + ((endIndex - startIndex) / 2))) < 0)
		{
			return;
		}

		// Example with "aa bb cc dd" (start 0, end 11): midpoint 5 gives "aa bb", which fits, so
		// start becomes 5. Midpoint 8 gives "aa bb cc", which is too tall, so end becomes 8.
		// Midpoint 6 finds the space at 8 again, so words are trimmed back to "aa bb", which fits,
		// and end becomes 5. The final step finds start equal to the separator and stops with "aa
		// bb".
		int separator = StringHelper.indexOf(sourceText, " ", startIndex + ((endIndex - startIndex) / 2));
		portion.setText(StringHelper.substring(sourceText, 0, separator));

		// The prefix fits, so the search moves right. When the separator equals start no progress
		// is possible, and the current prefix is final.
		if ((autoShape.getY() + autoShape.getHeight()) < cutBottom)
		{
			if (startIndex == separator)
			{
				return;
			}

			startIndex = separator;
		}
		else
		{
			// The prefix is too tall and no shorter separator can be found this way, so words are
			// trimmed from its end until it fits or no space remains.
			if (endIndex == separator)
			{
				while (true)
				{
					separator = StringHelper.lastIndexOf2(portion.getText(), " ");

					if (separator < 0)
					{
						return;
					}
					portion.setText(StringHelper.substring(portion.getText(), 0, separator));

					if (!((autoShape.getY() + autoShape.getHeight()) > cutBottom))
					{
						break;
					}
				}
			}

			endIndex = separator;
		}

		splitPortionText(autoShape, portion, sourceText, startIndex, endIndex, cutBottom, originalWidth);
	}

	/**
	 * Gives every portion and end-of-paragraph format that has no font height (NaN) an explicit
	 * height. The height comes from the frame's default text style, or defaultFontHeight when that
	 * is unset too, so text keeps a concrete size after being moved into a clone's frame.
	 */
	private void applyDefaultFontHeight(ITextFrame textFrame, float defaultFontHeight)
	{
		if (!StringHelper.isNullOrEmpty(((TextFrame)textFrame).getRawText()))
		{
			// A frame with text gets shape autofit, so its height follows its text, as the split
			// measurement needs.
			textFrame.getTextFrameFormat().setAutofitType(TextAutofitType.Shape);
		}

		float textFrameFontSize = textFrame.getTextFrameFormat().getTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat().getFontHeight();

		if (FloatHelper.isNaN(textFrameFontSize))
		{
			textFrameFontSize = defaultFontHeight;
		}

		Iterator<IParagraph> paragraphEnumerator = textFrame.getParagraphs().iterator();
		try
		{
			while (paragraphEnumerator.hasNext())
			{
				IParagraph paragraph = paragraphEnumerator.next();
				Iterator<IPortion> portionEnumerator = paragraph.getPortions().iterator();
				try
				{
					while (portionEnumerator.hasNext())
					{
						IPortion portion = portionEnumerator.next();
						if (FloatHelper.isNaN(portion.getPortionFormat().getFontHeight()))
						{
							portion.getPortionFormat().setFontHeight(textFrameFontSize);
						}
					}
				}
				finally
				{
					if (TypeCasts.isInstance(portionEnumerator, IDisposable.class))
					{
						((IDisposable)portionEnumerator).dispose();
					}
				}

				IPortionFormat endParaPortionFormat = ((Paragraph)paragraph).getEndParagraphPortionFormat();
				if (endParaPortionFormat != null && FloatHelper.isNaN(endParaPortionFormat.getFontHeight()))
				{
					endParaPortionFormat.setFontHeight(textFrameFontSize);
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstance(paragraphEnumerator, IDisposable.class))
			{
				((IDisposable)paragraphEnumerator).dispose();
			}
		}
	}

	/**
	 * Writes an explicit start number on every numbered paragraph (bullet type 2) in each run at
	 * each depth, so items that land on a clone continue the count. E.g. three depth-0 items that
	 * each start with 1 become 1, 2 and 3.
	 */
	private void renumberBullets(ITextFrame notesTextFrame)
	{
		short depthCounter = 0;
		short counter = 0;
		boolean inSequence = false;
		short max = 0;

		Iterator<IParagraph> paragraphEnumerator = notesTextFrame.getParagraphs().iterator();
		try
		{
			while (paragraphEnumerator.hasNext())
			{
				IParagraph paragraph = paragraphEnumerator.next();
				// The deepest level present decides how many passes the loop below makes.
				if (paragraph.getParagraphFormat().getDepth() > max)
				{
					max = paragraph.getParagraphFormat().getDepth();
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstance(paragraphEnumerator, IDisposable.class))
			{
				((IDisposable)paragraphEnumerator).dispose();
			}
		}

		// One pass per depth. A shallower paragraph breaks the run, a deeper one is ignored, and a
		// paragraph at this depth with another bullet type also breaks it.
		for (int j = 0; j <= max; j++)
		{
			for (int i = 0; i < notesTextFrame.getParagraphs().getCount(); i++)
			{
				if (notesTextFrame.getParagraphs().get_Item(i).getParagraphFormat().getDepth() <= j)
				{
					if (notesTextFrame.getParagraphs().get_Item(i).getParagraphFormat().getDepth() < j)
					{
						inSequence = false;
						counter = 0;
					}
					else if (notesTextFrame.getParagraphs().get_Item(i).getParagraphFormat().getBullet().getType() == 2)
					{
						if (j == notesTextFrame.getParagraphs().get_Item(i).getParagraphFormat().getDepth())
						{
							if (inSequence)
							{
								// An item whose start equals the run's first start value takes the
								// next number; any other start value opens a new run from that
								// value.
								if (notesTextFrame.getParagraphs().get_Item(i).getParagraphFormat().getBullet().getNumberedBulletStartWith() == depthCounter)
								{
									counter++;
								}
								else
								{
									counter = notesTextFrame.getParagraphs().get_Item(i).getParagraphFormat().getBullet().getNumberedBulletStartWith();
									depthCounter = counter;
								}

								notesTextFrame.getParagraphs().get_Item(i).getParagraphFormat().getBullet().setNumberedBulletStartWith(counter);
							}
							else
							{
								inSequence = true;
								counter = notesTextFrame.getParagraphs().get_Item(i).getParagraphFormat().getBullet().getNumberedBulletStartWith();
								depthCounter = counter;
							}
						}
					}
					else
					{
						inSequence = false;
						counter = 0;
					}
				}
			}
		}
	}

	/**
	 * Writes one PDF page per selected, visible slide of getPresentation(), showing the notes
	 * slide when notes are on and the slide otherwise, then fills the document info from the
	 * presentation's properties.
	 */
	private void renderPdf(com.aspose.slides.internal.io2.ByteStream stream, PdfOptions options, InterruptionToken token)
	{
		// Output that cannot seek is written to a memory stream first, and copied to the target
		// after finish.
		com.aspose.slides.internal.io2.ByteStream s = stream.canSeek() ? stream : new com.aspose.slides.internal.io2.MemoryStream();
		com.aspose.slides.internal.drawing2.SizeF size = new com.aspose.slides.internal.drawing2.SizeF();
		double resolution = 72.0;

		// Holds up to 30 rendered images shared by all pages of this export.
		com.aspose.slides.internal.cache.LruCache<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage> cache = new com.aspose.slides.internal.cache.LruCache<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage>(com.aspose.slides.internal.imagecache.CacheKey.class, com.aspose.slides.internal.imagecache.CachedImage.class, 30);
		if (hasNotes())
		{
			// The page box is the notes or slide size converted through
			// UnitConverter.convertFromDpi at 72.
			size = new com.aspose.slides.internal.drawing2.SizeF((float)UnitConverter.convertFromDpi(this.presentation.getNotesSize().getSizeF().getWidth(), resolution), (float)UnitConverter.convertFromDpi(this.presentation.getNotesSize().getSizeF().getHeight(), resolution));
		}
		else
		{
			size = new com.aspose.slides.internal.drawing2.SizeF((float)UnitConverter.convertFromDpi(this.presentation.getSlideSize().getSizeF().getWidth(), resolution), (float)UnitConverter.convertFromDpi(this.presentation.getSlideSize().getSizeF().getHeight(), resolution));
		}

		com.aspose.slides.internal.pdf2.ContentRewriter writer = new com.aspose.slides.internal.pdf2.ContentRewriter(s, options.getWriterOptions());

		ExportSettings settings = new ExportSettings();
		settings.validateOutput = true;
		settings.forExport = true;
		settings.warningCallback = options.getWarningCallback();
		settings.jpegQuality = options.getJpegQuality();
		settings.sufficientResolution = options.getSufficientResolution();
		// The presentation is locked for rendering during the page loop, and the lock is released
		// in the outer finally block.
		IDisposable renderScope = this.presentation.lockForRendering();
		try
		{
			try
			{
				Iterator<ISlide> enumerator = this.presentation.getSlides().iterator();
				try
				{
					ISlide slide_wrap;
					while (enumerator.hasNext())
					{
						slide_wrap = enumerator.next();
						Slide slide = (Slide)slide_wrap;
						// Without a copy, the slides not selected are skipped here (see the constructor).
						if (slide != null && (hasNotes() || hasComments() || slideNumbers.containsItem(this.presentation.getSlides().indexOf(slide) + 1)))
						{
							// Hidden slides are skipped unless ShowHiddenSlides is set; clones
							// made from a hidden slide are treated the same way.
							if (!slide.getHidden() || options.getShowHiddenSlides())
							{
								com.aspose.slides.internal.elements.Box box = new com.aspose.slides.internal.elements.Box(size.getWidth(), size.getHeight());
								if (hasNotes())
								{
									if (slide.getNotesSlideManager().getNotesSlide() == null)
									{
										// A missing notes slide is created, so every page can be
										// drawn as a notes page.
										slide.getNotesSlideManager().addNotesSlide();
									}
									box.addChild(((NotesSlide)slide.getNotesSlideManager().getNotesSlide()).render(options.getSaveMetafilesAsPng(), cache, settings));
								}
								else
								{
									box.addChild(slide.render(options.getSaveMetafilesAsPng(), cache, settings, token));
								}
								// The cancel token lets the writer check the interruption token
								// while it processes the page.
								writer.dispatchFloat(box, new com.aspose.slides.internal.text.CancelToken()
								{
									@Override
									public String getDelegateId()
									{
										return System.identityHashCode(token) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
									}

									@Override
									public void invoke()
									{
										token.throwIfInterruptionRequested();
									}
								});
							}
						}
					}
				}
				finally
				{
					if (TypeCasts.isInstance(enumerator, IDisposable.class))
					{
						((IDisposable)enumerator).dispose();
					}
				}
				java.lang.String letterName = StringHelper.concat4("Aspose.Slides for Java", " ", "21.10");
				// Document info is filled after all pages have been dispatched and before finish
				// writes the file.
				com.aspose.slides.internal.text.DocumentInfo pr = writer.getContext().getDocumentInfo();
				IDocumentProperties docProps = this.presentation.getDocumentProperties();

				pr.setProducer(letterName);
				pr.setAuthor(docProps.getAuthor());
				pr.setCategory(docProps.getCategory());
				pr.setCreated(((DocumentProperties)docProps).getCreatedTime().toDate());
				pr.setComments(docProps.getComments());
				pr.setCreator(letterName);
				pr.setKeywords(docProps.getKeywords());
				pr.setLastSavedBy(docProps.getLastSavedBy());
				pr.setLastSaved(((DocumentProperties)docProps).getLastSavedTime().toDate());
				pr.setLastPrinted(((DocumentProperties)docProps).getLastPrinted().toDate());
				pr.setRevision(Int32Helper.toStringStyle(docProps.getRevisionNumber(), com.aspose.slides.internal.calendar.CultureInfo.getDefault()));
				pr.setSubject(docProps.getSubject());
				pr.setTitle(docProps.getTitle());
				writer.finish();
				s.flush();

				if (s != stream)
				{
					((com.aspose.slides.internal.io2.MemoryStream)s).writeTo(stream);
				}
			}
			finally
			{
				// Images from this export's cache are disposed unless the presentation's own image
				// cache also holds their key.
				Iterator<KeyValuePair<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage>> enumerator = cache.toDictionary().iterator();
				try
				{
					while (enumerator.hasNext())
					{
						KeyValuePair<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage> keyValuePair = enumerator.next();
						if (!((com.aspose.slides.internal.cache.LruCache)getPresentation().getImageCache()).containsKey(keyValuePair.getKey()))
						{
							keyValuePair.getValue().getImage().dispose();
						}
					}
				}
				finally
				{
					if (TypeCasts.isInstance(enumerator, IDisposable.class))
					{
						((IDisposable)enumerator).dispose();
					}
				}
			}
		}
		finally
		{
			if (renderScope != null)
			{
				renderScope.dispose();
			}
		}
	}

	/**
	 * Same page selection and notes/slide choice as renderPdf, but for SWF: the document info is
	 * built before the writer is created, and the page size stays in points.
	 */
	private void renderSwf(com.aspose.slides.internal.io2.ByteStream stream, SwfOptions options, InterruptionToken token)
	{
		com.aspose.slides.internal.io2.ByteStream s = stream.canSeek() ? stream : new com.aspose.slides.internal.io2.MemoryStream();

		final com.aspose.slides.internal.cache.LruCache<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage> cache = new com.aspose.slides.internal.cache.LruCache<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage>(com.aspose.slides.internal.imagecache.CacheKey.class, com.aspose.slides.internal.imagecache.CachedImage.class, 30);
		java.lang.String letterName = StringHelper.concat4("Aspose.Slides for Java", " ", "21.10");
		com.aspose.slides.internal.text.DocumentInfo pr = new com.aspose.slides.internal.text.DocumentInfo();
		IDocumentProperties docProps = this.presentation.getDocumentProperties();

		pr.setProducer(letterName);
		pr.setAuthor(docProps.getAuthor());
		pr.setCategory(docProps.getCategory());
		pr.setCreated(((DocumentProperties)docProps).getCreatedTime().toDate());
		pr.setComments(docProps.getComments());
		pr.setCreator(letterName);
		pr.setKeywords(docProps.getKeywords());
		pr.setLastSavedBy(docProps.getLastSavedBy());
		pr.setLastSaved(((DocumentProperties)docProps).getLastSavedTime().toDate());
		pr.setLastPrinted(((DocumentProperties)docProps).getLastPrinted().toDate());
		pr.setRevision(Int32Helper.toStringStyle(docProps.getRevisionNumber(), com.aspose.slides.internal.calendar.CultureInfo.getDefault()));
		pr.setSubject(docProps.getSubject());
		pr.setTitle(docProps.getTitle());

		com.aspose.slides.internal.viewer.ViewerPageWriter writer = new com.aspose.slides.internal.viewer.ViewerPageWriter(s, pr, options.getWriterOptions());

		ExportSettings settings = new ExportSettings();
		settings.forExport = true;
		settings.warningCallback = options.getWarningCallback();
		// Raster content is rendered at a fixed 96 rather than the option's value.
		settings.sufficientResolution = 96.0f;

		com.aspose.slides.internal.drawing2.SizeF size = (hasNotes()) ? this.presentation.getNotesSize().getSizeF().copy() : this.presentation.getSlideSize().getSizeF().copy();
		IDisposable renderScope = this.presentation.lockForRendering();
		try
		{
			try
			{
				Iterator<ISlide> enumerator = this.presentation.getSlides().iterator();
				try
				{
					ISlide slide_wrap;
					while (enumerator.hasNext())
					{
						slide_wrap = enumerator.next();
						Slide slide = (Slide)slide_wrap;
						// Without a copy, the slides not selected are skipped here (see the constructor).
						if (slide != null && (hasNotes() || hasComments() || slideNumbers.containsItem(this.presentation.getSlides().indexOf(slide) + 1)))
						{
							if (!slide.getHidden() || options.getShowHiddenSlides())
							{
								com.aspose.slides.internal.elements.Box box = new com.aspose.slides.internal.elements.Box(size.getWidth(), size.getHeight());
								if (hasNotes())
								{
									if (slide.getNotesSlideManager().getNotesSlide() == null)
									{
										slide.getNotesSlideManager().addNotesSlide();
									}
									// The first render argument is always true here, unlike
									// renderPdf, where it comes from SaveMetafilesAsPng.
									box.addChild(((NotesSlide)slide.getNotesSlideManager().getNotesSlide()).render(true, cache, settings));
								}
								else
								{
									box.addChild(slide.render(true, cache, settings, token));
								}
								writer.accept(box, new com.aspose.slides.internal.text.CancelToken()
								{
									@Override
									public String getDelegateId()
									{
										return System.identityHashCode(token) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
									}

									@Override
									public void invoke()
									{
										token.throwIfInterruptionRequested();
									}
								});
							}
						}
					}
				}
				finally
				{
					if (TypeCasts.isInstance(enumerator, IDisposable.class))
					{
						((IDisposable)enumerator).dispose();
					}
				}
				writer.writeDocument();
				s.flush();
				// Buffered output is copied to the target only after writeDocument and the flush.
				if (s != stream)
				{
					((com.aspose.slides.internal.io2.MemoryStream)s).writeTo(stream);
				}
			}
			finally
			{
				// Cached images are disposed under the same rule as in renderPdf.
				Iterator<KeyValuePair<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage>> enumerator = cache.toDictionary().iterator();
				try
				{
					while (enumerator.hasNext())
					{
						KeyValuePair<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage> current = enumerator.next();
						if (!((com.aspose.slides.internal.cache.LruCache)getPresentation().getImageCache()).containsKey(current.getKey()))
						{
							current.getValue().getImage().dispose();
						}
					}
				}
				finally
				{
					if (TypeCasts.isInstance(enumerator, IDisposable.class))
					{
						((IDisposable)enumerator).dispose();
					}
				}
			}
		}
		finally
		{
			if (renderScope != null)
			{
				renderScope.dispose();
			}
		}
	}

	/**
	 * Returns one frame per visible page at documentSize. Hidden slides are always skipped here,
	 * as there is no option to show them.
	 */
	private com.aspose.slides.internal.drawing2.ArcPath[] renderPages(com.aspose.slides.internal.drawing2.Size documentSize)
	{
		List<com.aspose.slides.internal.drawing2.ArcPath> pages = new List<com.aspose.slides.internal.drawing2.ArcPath>();

		com.aspose.slides.internal.drawing2.Size size = documentSize.copy();
		IDisposable renderScope = this.presentation.lockForRendering();
		try
		{
			// Without a copy, slides are filtered by their 1-based position; the copy already
			// holds only the selection.
			if (!hasNotes() && !hasComments())
			{
				for (int i = 0; i < presentation.getSlides().size(); i++)
				{
					//Ignore the slide if we don't need to render it.
					if (!slideNumbers.containsItem(i + 1))
					{
						continue;
					}

					Slide slide = (Slide)presentation.getSlides().get_Item(i);
					if (slide == null)
					{
						continue;
					}

					if (slide.getHidden())
					{
						continue;
					}

					pages.addItem(slide.renderPage(size.copy()));
				}
			}
			else
			{
				Iterator<ISlide> enumerator = presentation.getSlides().iterator();
				try
				{
					ISlide slide_wrap;
					while (enumerator.hasNext())
					{
						slide_wrap = enumerator.next();
						Slide slide = (Slide)slide_wrap;
						if (slide == null)
						{
							continue;
						}

						if (slide.getHidden())
						{
							continue;
						}

						if (hasNotes())
						{
							// With notes on, every slide reached here has a notes slide, because
							// layoutNotesPage created one for each source slide before cloning.
							pages.addItem(((NotesSlide)slide.getNotesSlideManager().getNotesSlide()).renderPage(size.copy()));
						}
						else
						{
							pages.addItem(slide.renderPage(size.copy()));
						}
					}
				}
				finally
				{
					if (TypeCasts.isInstance(enumerator, IDisposable.class))
					{
						((IDisposable)enumerator).dispose();
					}
				}
			}
		}
		finally
		{
			if (renderScope != null)
			{
				renderScope.dispose();
			}
		}

		return pages.toArray(new com.aspose.slides.internal.drawing2.ArcPath[0]);
	}
	/**
	 * The frame size is the page size in points times the scale, e.g. 720 × 540 at scale 2 gives
	 * 1440 × 1080.
	 */
	private com.aspose.slides.internal.drawing2.ArcPath[] renderScaledPages(float scaleX, float scaleY)
	{
		com.aspose.slides.internal.drawing2.Size size;
		size = new com.aspose.slides.internal.drawing2.Size();

		if (hasNotes())
		{
			size = new com.aspose.slides.internal.drawing2.Size(TypeCasts.toInt32(Float.valueOf(presentation.getNotesSize().getSizeF().getWidth() * scaleX), 13), TypeCasts.toInt32(Float.valueOf(presentation.getNotesSize().getSizeF().getHeight() * scaleY), 13));
		}
		else
		{
			size = new com.aspose.slides.internal.drawing2.Size(TypeCasts.toInt32(Float.valueOf(presentation.getSlideSize().getSizeF().getWidth() * scaleX), 13), TypeCasts.toInt32(Float.valueOf(presentation.getSlideSize().getSizeF().getHeight() * scaleY), 13));
		}

		return renderPages(size.copy());
	}


	/**
	 * The page size is converted for the canvas DPI in each direction, then multiplied by the
	 * scale factors and converted to whole pixels.
	 */
	private void drawSizedNotesPage(com.aspose.slides.internal.drawing2.Canvas graphics, float scaleX, float scaleY)
	{
		com.aspose.slides.internal.drawing2.Size size;

		int width = TypeCasts.toInt32(UnitConverter.convertUnits(hasNotes() ? (double)presentation.getNotesSize().getSizeF().getWidth() : presentation.getSlideSize().getSizeF().getWidth(), graphics.getDpiX()) * scaleX, 14);
		int height = TypeCasts.toInt32(UnitConverter.convertUnits(hasNotes() ? (double)presentation.getNotesSize().getSizeF().getHeight() : presentation.getSlideSize().getSizeF().getHeight(), graphics.getDpiY()) * scaleY, 14);

		size = new com.aspose.slides.internal.drawing2.Size(width, height);

		drawNotesPageTo(graphics, size);
	}

	/**
	 * Draws one page onto graphics at the given size. Cached images are disposed afterwards, and
	 * the raster is tracked on success or released when a RuntimeException is rethrown.
	 */
	private void drawNotesPageTo(com.aspose.slides.internal.drawing2.Canvas graphics, com.aspose.slides.internal.drawing2.Size size)
	{
		if (graphics == null)
		{
			throw new ArgumentNullException("graphics");
		}

		com.aspose.slides.internal.cache.LruCache<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage> cache = new com.aspose.slides.internal.cache.LruCache<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage>(com.aspose.slides.internal.imagecache.CacheKey.class, com.aspose.slides.internal.imagecache.CachedImage.class);
		TrackingToken guard = TrackingToken.current().capture();
		// In the copy path slideNumbers was renumbered to [1], so this is the first page of the
		// copy, which after layout is the first clone. Without a copy it is the caller's 1-based
		// position.
		ISlide slide = presentation.getSlides().get_Item(slideNumbers.get_Item(0) - 1);
		try
		{
			ResourceMemoryTracker.trackResource(guard.capture());
			com.aspose.slides.internal.drawing2.SizeF slideSize = (hasNotes() ? presentation.getNotesSize().getSizeF() : presentation.getSlideSize().getSizeF()).copy();
			IDisposable renderScope = getPresentation().lockForRendering();
			try
			{
				// The scaler maps the page size in points onto the target size, and it is disposed
				// even when drawing throws.
				Chart3DStyle scaler = new Chart3DStyle(graphics, size.getWidth(), size.getHeight(), slideSize.getWidth(), slideSize.getHeight());
				try
				{
					ExportSettings settings = new ExportSettings();

					if (hasNotes())
					{
						((NotesSlide)slide.getNotesSlideManager().getNotesSlide()).draw(scaler, cache, settings, InterruptionToken.getNone());
					}
					else
					{
						((Slide)slide).draw(scaler, cache, settings, InterruptionToken.getNone());
					}

				}
				finally
				{
					if (scaler != null)
					{
						scaler.dispose();
					}
				}
			}
			finally
			{
				if (renderScope != null)
				{
					renderScope.dispose();
				}
			}
			// The raster is tracked only after drawing succeeded; on failure the guard is released
			// in the catch block instead.
			ResourceMemoryTracker.trackRaster(guard.capture(), slideSize.copy());
		}
		catch (RuntimeException exception)
		{
			ResourceMemoryTracker.release(guard.capture());
			throw exception;
		}
		finally
		{
			Iterator<KeyValuePair<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage>> enumerator = cache.toDictionary().iterator();
			try
			{
				while (enumerator.hasNext())
				{
					KeyValuePair<com.aspose.slides.internal.imagecache.CacheKey, com.aspose.slides.internal.imagecache.CachedImage> current = enumerator.next();
					if (!((com.aspose.slides.internal.cache.LruCache)getPresentation().getImageCache()).containsKey(current.getKey()))
					{
						current.getValue().getImage().dispose();
					}

				}
			}
			finally
			{
				if (TypeCasts.isInstance(enumerator, IDisposable.class))
				{
					((IDisposable)enumerator).dispose();
				}
			}
		}
	}

	/**
	 * Finds the vertical band for notes text. bodyTop is the top of the band and headerBottom its
	 * bottom limit, taken from master placeholders of types 7 and 6 and then adjusted for other
	 * master shapes.
	 */
	private void measureMasterNotes()
	{
		List<IShape> shapes = new List<IShape>();
		if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() != null)
		{
			Iterator<IShape> shapeEnumerator = presentation.getMasterNotesSlideManager().getMasterNotesSlide().getShapes().iterator();
			try
			{
				IShape shape;
				while (shapeEnumerator.hasNext())
				{
					shape = shapeEnumerator.next();
					// Shapes that are not placeholders are collected so they can be checked
					// against the band once both limits are known.
					if (shape.getPlaceholder() == null)
					{
						shapes.addItem(shape);
					}
					else if (shape.getPlaceholder().getType() == 6)
					{
						headerBottom = shape.getY();
					}
					else if (shape.getPlaceholder().getType() == 7)
					{
						bodyTop = shape.getY() + shape.getHeight();
					}
				}
			}
			finally
			{
				if (TypeCasts.isInstance(shapeEnumerator, IDisposable.class))
				{
					((IDisposable)shapeEnumerator).dispose();
				}
			}
		}

		// A value of 0 counts as missing: the bottom limit defaults to 20 points above the page
		// bottom, and the top to 20 points below the page top.
		if (headerBottom == 0)
		{
			headerBottom = presentation.getNotesSize().getSizeF().getHeight() - 20;
		}

		if (bodyTop == 0)
		{
			bodyTop = 20;
		}

		Iterator<IShape> shapeEnumerator = shapes.iterator();
		try
		{
			while (shapeEnumerator.hasNext())
			{
				IShape shape = shapeEnumerator.next();
				// Shapes reaching into the lower half lift the bottom limit to their top, e.g. on
				// a 540 page a shape at y 500 with height 30 moves the limit from 520 to 500.
				// Shapes wholly in the upper half push the top limit down to their bottom.
				if (shape.getY() + shape.getHeight() > presentation.getNotesSize().getSizeF().getHeight() / 2)
				{
					if (shape.getY() > 0 && shape.getY() < headerBottom)
					{
						headerBottom = shape.getY();
					}
				}
				else if ((shape.getY() + shape.getHeight()) > bodyTop)
				{
					bodyTop = shape.getY() + shape.getHeight();
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstance(shapeEnumerator, IDisposable.class))
			{
				((IDisposable)shapeEnumerator).dispose();
			}
		}
	}

	/**
	 * The name/date line uses 8-point text in the primary text colour, in the theme's minor Latin
	 * font when one is set.
	 */
	private Portion createCommentPortion(String text)
	{
		Portion portion = new Portion();
		portion.getPortionFormat().setFontHeight(8);
		portion.getPortionFormat().setLatinFont(latinFont);
		portion.getPortionFormat().getFillFormat().setFillType(FillType.Solid);
		((ColorFormatImpl)portion.getPortionFormat().getFillFormat().getSolidFillColor()).applyColor(com.aspose.slides.internal.drawing2.ArgbColor.textPrimary().toColor());
		portion.setText(text);
		return portion;
	}

	/**
	 * Builds the comment-page table at (75, 50) with columns of 75 and width - 225, so it ends 75
	 * points from the right edge, e.g. 75 and 315 on a 540-wide page. Its two rows start 1 point
	 * high and grow with their text.
	 */
	private ITable createNotesTable(IBaseSlide notesSlide)
	{
		float slideWidth = hasNotes() ? presentation.getNotesSize().getSizeF().getWidth() : presentation.getSlideSize().getSizeF().getWidth();

		ITable table = notesSlide.getShapes().addTable(75, 50, new double[] { 75.0, slideWidth - 225 }, new double[] { 1.0, 1.0 });
		// The first row is merged across both columns and holds the heading that fillCommentTable
		// writes into cell (0, 0).
		table.mergeCells(table.get_Item(0, 0), table.get_Item(1, 0), false);
		table.setStylePreset(3);

		if (latinFont != null)
		{
			table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(latinFont);
			table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(latinFont);
			table.get_Item(1, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(latinFont);
		}

		table.get_Item(0, 0).setMarginLeft(0);
		table.get_Item(0, 1).setMarginLeft(0);
		table.get_Item(1, 1).setMarginLeft(0);

		table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType(FillType.Solid);
		((ColorFormatImpl)table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).applyColor(com.aspose.slides.internal.drawing2.ArgbColor.textPrimary().toColor());
		table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontBold(NullableBool.True);
		table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(12);

		table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType(FillType.Solid);
		((ColorFormatImpl)table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).applyColor(com.aspose.slides.internal.drawing2.ArgbColor.textPrimary().toColor());
		table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontBold(NullableBool.True);
		table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(10);

		table.get_Item(1, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType(FillType.Solid);
		((ColorFormatImpl)table.get_Item(1, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).applyColor(com.aspose.slides.internal.drawing2.ArgbColor.textSecondary().toColor());
		table.get_Item(1, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(10);

		return table;
	}

	/**
	 * Builds the side-panel table 5 points inside the panel's left edge, with columns of 25 and
	 * areaWidth - 35, e.g. 25 and 165 for an area of 200, so it ends 5 points before the page
	 * edge.
	 */
	private ITable createCommentsTable(IBaseSlide notesSlide)
	{
		float slideWidth = hasNotes() ? presentation.getNotesSize().getSizeF().getWidth() : presentation.getSlideSize().getSizeF().getWidth();

		ITable table = notesSlide.getShapes().addTable(slideWidth - commentsOptions.getCommentsAreaWidth() + 5, 5, new double[] { commentsAreaMargin, commentsOptions.getCommentsAreaWidth() - 10 - commentsAreaMargin }, new double[] { 1.0 });
		table.setStylePreset(3);

		if (latinFont != null)
		{
			table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(latinFont);
		}

		table.get_Item(0, 0).setMarginLeft(0);
		table.get_Item(0, 0).setMarginRight(0);

		table.get_Item(1, 0).setMarginLeft(0);
		table.get_Item(1, 0).setMarginRight(0);

		table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType(FillType.Solid);
		((ColorFormatImpl)table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).applyColor(com.aspose.slides.internal.drawing2.ArgbColor.textPrimary().toColor());
		table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(10);

		table.get_Item(1, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType(FillType.Solid);
		((ColorFormatImpl)table.get_Item(1, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).applyColor(com.aspose.slides.internal.drawing2.ArgbColor.textSecondary().toColor());
		table.get_Item(1, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(10);

		return table;
	}

	/**
	 * Adds a 50 × 20 marker shape at each shown comment's position on the slide itself. The marker
	 * shows the initials and index, with "n/a" initials shown as empty, and is coloured by
	 * pickCommentColor.
	 */
	private void addCommentShapes(ISlide slide)
	{
		IComment[] commentCollection = slide.getSlideComments(null);

		for (IComment comment : commentCollection)
		{
			if ((commentsOptions.getShowCommentsByNoAuthor() || !"n/a".equals(comment.getAuthor().getInitials())))
			{
				String initials = comment.getAuthor().getInitials();

				if ("n/a".equals(initials))
				{
					initials = "";
				}

				IAutoShape shape = slide.getShapes().addAutoShape(5, ((Comment)comment).getPositionF().getX(), ((Comment)comment).getPositionF().getY(), 50, 20);

				ITextFrame txtFrame = shape.addTextFrame(StringHelper.concat4(initials, UInt32.toString(((Comment)comment).getPptxData().getIdx())));
				txtFrame.getTextFrameFormat().setMarginLeft(0);
				txtFrame.getTextFrameFormat().setMarginRight(0);
				txtFrame.getTextFrameFormat().setMarginBottom(0);
				txtFrame.getTextFrameFormat().setMarginTop(0);
				// The marker has no margins, does not wrap, and resizes to its text, so short
				// labels stay compact.
				txtFrame.getTextFrameFormat().setAutofitType(TextAutofitType.Shape);
				txtFrame.getTextFrameFormat().setWrapText(NullableBool.False);
				txtFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType(FillType.Solid);
				((ColorFormatImpl)txtFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).applyColor(com.aspose.slides.internal.drawing2.ArgbColor.textSecondary().toColor());

				shape.getFillFormat().setFillType(FillType.Solid);
				((ColorFormatImpl)shape.getFillFormat().getSolidFillColor()).applyColor(pickCommentColor(comment).toColor());
			}
		}
	}

	/**
	 * Picks the marker colour from the author id, taken as an unsigned 32-bit value modulo 9, e.g.
	 * id 10 gives 1 and so authorPrimary; a remainder of 0 gives authorDefault.
	 */
	final com.aspose.slides.internal.drawing2.ArgbColor pickCommentColor(IComment comment)
	{
		switch ((int)((((CommentAuthor)comment.getAuthor()).getCommentAuthorInfo().getAuthorId() & 0xFFFFFFFFL) % 9L & 0xFFFFFFFFL))
		{
			case 1:
				return com.aspose.slides.internal.drawing2.ArgbColor.authorPrimary();
			case 2:
				return com.aspose.slides.internal.drawing2.ArgbColor.authorSecondary();
			case 3:
				return com.aspose.slides.internal.drawing2.ArgbColor.authorTertiary();
			case 4:
				return com.aspose.slides.internal.drawing2.ArgbColor.authorQuaternary();
			case 5:
				return com.aspose.slides.internal.drawing2.ArgbColor.authorQuinary();
			case 6:
				return com.aspose.slides.internal.drawing2.ArgbColor.authorSenary();
			case 7:
				return com.aspose.slides.internal.drawing2.ArgbColor.authorSecondary();
			case 8:
				return com.aspose.slides.internal.drawing2.ArgbColor.authorOctonary();
			default:
				return com.aspose.slides.internal.drawing2.ArgbColor.authorDefault();
		}
	}

	/**
	 * Inserts the page for a comment table right after slideIndex and advances slideIndex. The
	 * page size is written into slideSize[0].
	 */
	private IBaseSlide createNotesSlide(ISlide slide, com.aspose.slides.internal.drawing2.SizeF[] slideSize, int[] slideIndex)
	{
		IBaseSlide notesSlide;
		if (hasNotes())
		{
			// With notes on, the page is a clone of the slide whose notes page is cleared of all
			// shapes, so only the table will show.
			slideIndex[0] = slideIndex[0] + 1;
			ISlide iSlide = presentation.getSlides().insertClone(slideIndex[0], slide);

			if (iSlide.getNotesSlideManager().getNotesSlide() == null)
			{
				notesSlide = iSlide.getNotesSlideManager().addNotesSlide();
			}
			else
			{
				notesSlide = iSlide.getNotesSlideManager().getNotesSlide();
			}

			presentation.getNotesSize().getSizeF().copyTo(slideSize[0]);
			notesSlide.getShapes().clear();
		}
		else
		{
			// Without notes, an empty slide is inserted using a new layout of type 11 based on the
			// default master, and its shapes are cleared.
			IMasterSlide master = presentation.getMasters().getDefaultMaster();
			LayoutSlide slideLayout = new LayoutSlide(master, (byte) 11);
			notesSlide = presentation.getSlides().insertEmptySlide(++slideIndex[0], slideLayout);
			presentation.getSlideSize().getSizeF().copyTo(slideSize[0]);

			notesSlide.getShapes().clear();
		}
		return notesSlide;
	}

	/**
	 * Adds a 30 × 15 autoshape of type 26 showing "..." in 12-point text with a bottom margin of
	 * 10. It is filled with the panel colour when colored is true, otherwise it uses the
	 * background fill.
	 */
	private void addEllipsisMarker(IBaseSlide slide, float x, float y, boolean colored)
	{
		float w = 30f;
		float h = 15f;
		float textMargin = 10f;

		IAutoShape ellipsis = slide.getShapes().addAutoShape(26, x, y, w, h);
		ellipsis.addTextFrame("...");
		ellipsis.getTextFrame().getTextFrameFormat().setMarginBottom(textMargin);
		if (colored)
		{
			ellipsis.getFillFormat().setFillType(FillType.Solid);
			((ColorFormatImpl)ellipsis.getFillFormat().getSolidFillColor()).applyColor(((NotesCommentsLayoutingOptions)commentsOptions).getCommentsAreaColorHolder().toColor());
		}
		else
		{
			ellipsis.setUseBackgroundFill(true);
		}
		ellipsis.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType(FillType.Solid);
		((ColorFormatImpl)ellipsis.getShapeStyle().getLineColor()).applyColor(com.aspose.slides.internal.drawing2.ArgbColor.textPrimary().toColor());
		ellipsis.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(12);
	}

}
