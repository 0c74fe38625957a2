package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The records of a Type 1 array value ("/Subrs 5 array dup 0 15 RD ... NP ... def"), in the order read.
 */
public class OperandStack
{
	private final List<SubrRecord> items = new List<SubrRecord>();

	public final List<SubrRecord> getItems()
	{
		return items;
	}

	public final List<SubrRecord> getStack()
	{
		return items;
	}
}
