package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the evt attribute of a timing condition (ST_TLTriggerEvent). The code is the 0-based position of the value in the schema's list; an unknown value
 * gives -1.
 */
public class TimeEventCodes
{
	private static final NameIndexTable NAMES = new NameIndexTable(new String[]{ "onBegin", "onEnd", "begin", "end", "onClick", "onDblClick", "onMouseOver", "onMouseOut", "onNext", "onPrev", "onStopAudio" });

	public static byte parseCode(String value)
	{
		return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String formatCode(byte value)
	{
		return NAMES.nameAt(value);
	}
}
