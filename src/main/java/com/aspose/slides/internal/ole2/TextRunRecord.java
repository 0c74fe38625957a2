package com.aspose.slides.internal.ole2;

/**
 * A record that a text container keeps in one of its record groups.
 */
public abstract class TextRunRecord extends RecordAtom
{
	protected TextRunRecord(RecordGroup parent)
	{
		super(parent);
	}
}
