package com.aspose.slides.internal.ole2;

/**
 * Record type 3998: the index of a text record of the slide list that holds the text of a shape.
 */
public class OutlineTextRefAtom extends AbstractIntRecord
{
	public OutlineTextRefAtom(RecordGroup parent)
	{
		super(parent);
		getHeader().setType(3998);
	}

	public final int getIndex()
	{
		return getValue();
	}
}
