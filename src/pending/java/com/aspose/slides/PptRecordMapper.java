package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.ole2.DocumentAtom;

/**
 * Writes the presentation's slide size, notes size and last view into the binary records (the
 * DocumentAtom and the UserEditAtom); the inverse of what the PPT reader takes from them.
 */
class DocumentAtomMapper
{
	/** Master units (576 to the inch) per point (72 to the inch). */
	private static final int MASTER_UNITS_PER_POINT = 8;

	/** SlideSizeEnum SS_Custom: the largest slide size type the binary format knows. */
	private static final int SS_CUSTOM = 6;

	/** LastViewTypeEnum LVT_ThumbnailsView. */
	private static final int LVT_THUMBNAILS_VIEW = 0x0E;

	/** LastViewTypeEnum LVT_SlideView. */
	private static final int LVT_SLIDE_VIEW = 0x01;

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

	private static int toMasterUnits(float points)
	{
		return Math.round(points * MASTER_UNITS_PER_POINT);
	}
}
