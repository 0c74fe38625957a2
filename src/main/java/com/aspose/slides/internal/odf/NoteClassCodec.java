package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for text:note-class: the 0-based position of the value in
 * the schema; unknown values give 0. Owners write the attribute always, 0 ("footnote") included.
 */
public class NoteClassCodec
{
	private static final NameIndexTable NOTE_CLASS_TABLE = new NameIndexTable(
		0,
		new String[]{"footnote", "endnote"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return NOTE_CLASS_TABLE.contains(str) ? NOTE_CLASS_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return NOTE_CLASS_TABLE.nameAt(i);
	}
}
