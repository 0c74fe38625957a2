package com.aspose.slides;

import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.ole2.DocumentAtom;

/**
 * Maps the presentation's slide size, notes size, last view and document flags to and from the
 * binary records (the DocumentAtom and the UserEditAtom), and the date format of a slide's
 * headers and footers to a date-time field: the PPT writer uses the write half, the PPT reader
 * the read half.
 */
class PptRecordMapper
{
	/** Master units (576 to the inch) per point (72 to the inch). */
	private static final int MASTER_UNITS_PER_POINT = 8;

	/** SlideSizeEnum SS_Custom: the largest slide size type the binary format knows. */
	private static final int SS_CUSTOM = 6;

	/** LastViewTypeEnum LVT_ThumbnailsView. */
	private static final int LVT_THUMBNAILS_VIEW = 0x0E;

	/** LastViewTypeEnum LVT_SlideView. */
	private static final int LVT_SLIDE_VIEW = 0x01;

	/** ViewType vtSldThumbnailView. */
	private static final int VIEW_THUMBNAIL = 8;

	/** ViewType NotDefined. */
	private static final int VIEW_NOT_DEFINED = 0;

	/** The number of date formats a headers and footers atom can name (0 to 12). */
	private static final int DATE_FORMAT_COUNT = 13;

	/**
	 * The binary format's last view for a view type. Slide, slide master, notes, handout, notes
	 * master, outline and slide sorter views (1 to 7) have the same numbers in both; the slide
	 * thumbnail view (8) is LVT_ThumbnailsView. An undefined view is written as the slide view.
	 */
	static int toLastView(int viewType)
	{
		switch (viewType)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				return viewType;
			case 8:
				return LVT_THUMBNAILS_VIEW;
			default:
				return LVT_SLIDE_VIEW;
		}
	}

	/**
	 * The view type for the binary format's last view: the inverse of {@link #toLastView(int)};
	 * a last view with no view type of its own is NotDefined.
	 */
	static int toViewType(int lastView)
	{
		switch (lastView)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				return lastView;
			case LVT_THUMBNAILS_VIEW:
				return VIEW_THUMBNAIL;
			default:
				return VIEW_NOT_DEFINED;
		}
	}

	/**
	 * Writes the slide size in master units and its type; types past SS_Custom (ledger, A3, the
	 * B and JIS sizes, 16:9, 16:10, widescreen) are written as custom sizes.
	 */
	static void writeSlideSize(SlideSize slideSize, DocumentAtom record)
	{
		SizeF size = slideSize.getSizeF();
		record.setSlideSize(toMasterUnits(size.getWidth()), toMasterUnits(size.getHeight()));
		int type = slideSize.getType();
		record.setSlideSizeType((type >= 0 && type <= SS_CUSTOM) ? type : SS_CUSTOM);
	}

	/** Writes the notes page size in master units. */
	static void writeNotesSize(NotesSize notesSize, DocumentAtom record)
	{
		SizeF size = notesSize.getSizeF();
		record.setNotesSize(toMasterUnits(size.getWidth()), toMasterUnits(size.getHeight()));
	}

	/**
	 * Reads the slide size and its type: a preset type whose size (in master units) is the one
	 * stored takes its preset size; a custom size that is the size of a type past SS_Custom (which
	 * the writer stores as custom) takes that type; any other size is custom.
	 */
	static void applySlideSize(DocumentAtom record, SlideSize slideSize)
	{
		Size size = record.getSlideSize();
		int type = record.getSlideSizeType();
		int first = type < SS_CUSTOM ? type : SS_CUSTOM + 1;
		int last = type < SS_CUSTOM ? type : SlideSize.WIDESCREEN;
		for (int candidate = first; candidate <= last; candidate++)
		{
			if (slideSize.isPresetSize(candidate) && isPresetInMasterUnits(candidate, size))
			{
				slideSize.setSize(Integer.valueOf(candidate), 0);
				return;
			}
		}
		slideSize.setSize(toPoints(size.getWidth()), toPoints(size.getHeight()), 0);
	}

	/** Reads the notes page size from master units. */
	static void applyNotesSize(DocumentAtom record, NotesSize notesSize)
	{
		Size size = record.getNotesSize();
		notesSize.setSizeF(new SizeF(toPoints(size.getWidth()), toPoints(size.getHeight())));
	}

	/**
	 * Fills what the writer takes back from the document atom: its four flag bytes (in the order
	 * of {@link DocumentAtom#setFlags(int)}), right to left, and the title placeholders flag,
	 * which the load info holds negated.
	 */
	static void applyFlags(DocumentAtom record, PptLoadInfo loadInfo)
	{
		loadInfo.setFlags(record.getFlags());
		loadInfo.setRightToLeft(record.isRightToLeft());
		loadInfo.setOmitPlaceholders(!record.isTitleHeaderFooterOmitted());
	}

	/**
	 * The field type of a date shown by a headers and footers atom: date formats 0 to 12 are the
	 * field types datetime1 to datetime13; any other format is the plain datetime field. The
	 * language id does not change the field type: a field is formatted in its portion's language
	 * when it is shown.
	 */
	static String createDateTimeField(int dateFormatId, int lcid)
	{
		if (dateFormatId >= 0 && dateFormatId < DATE_FORMAT_COUNT)
		{
			return "datetime" + (dateFormatId + 1);
		}
		return "datetime";
	}

	private static boolean isPresetInMasterUnits(int type, Size size)
	{
		SlideSize preset = new SlideSize();
		preset.setSize(Integer.valueOf(type), 0);
		SizeF presetSize = preset.getSizeF();
		return toMasterUnits(presetSize.getWidth()) == size.getWidth()
				&& toMasterUnits(presetSize.getHeight()) == size.getHeight();
	}

	private static int toMasterUnits(float points)
	{
		return Math.round(points * MASTER_UNITS_PER_POINT);
	}

	private static float toPoints(int masterUnits)
	{
		return (float)masterUnits / MASTER_UNITS_PER_POINT;
	}
}
