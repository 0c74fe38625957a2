package com.aspose.slides.internal.markup;

/**
 * One entry of a hyperlink list property: its kind and its name, the link text. Kind 1 is a link
 * with the name alone; kind 2 (every entry read from data) joins target and location with '#'.
 */
public class NameRecord
{
	private final int kind;
	private final String name;

	public NameRecord(int kind, String name)
	{
		this.kind = kind;
		this.name = name;
	}

	public final int getKind()
	{
		return kind;
	}

	public final String getName()
	{
		return name;
	}
}
