/*
 * Maps bibliography type names to integer codes and back through one shared table; a name the
 * table lacks parses to 0, and formatting returns the name stored at the given code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class BibliographyField
{
	private static final NameIndexTable bibliographyNames = new NameIndexTable(1, new String[]
	{"address", "annote", "author",
	"bibliography-type", "booktitle", "chapter", "custom1",
	"custom2", "custom3", "custom4", "custom5", "edition",
	"editor", "howpublished", "identifier", "institution",
	"isbn", "issn", "journal", "month",
	"note", "number", "organizations", "pages",
	"publisher", "report-type", "school", "series",
	"title", "url", "volume", "year"});
	
	/**
	 * contains is checked first, so an unlisted name gives 0 and never reaches indexOf.
	 */
	public static int parseBibliographyType(String value)
	{
		return bibliographyNames.contains(value)
		? bibliographyNames.indexOf(value)
		: 0;
	}
	
	public static String formatBibliographyType(int bibliographyType)
	{
		return bibliographyNames.nameAt(bibliographyType);
	}
}
