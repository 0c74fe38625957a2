package com.aspose.slides;

/** 
 Describes font in slide.
*/
class FontProperties
{
	/** 
	 Font name.
	*/
	private String name;
	/** 
	 Font name.
	*/
	public final String getName()
	{
		return name;
	}
	/**
	 * Null is accepted and stored as given.
	 */
	public final void setName(String value)
	{
		name = value;
	}
	/** 
	 Font size.
	*/
	private float size;
	/** 
	 Font size.
	*/
	public final float getSize()
	{
		return size;
	}
	/**
	 * Any float is kept, including zero or negative; nothing checks the size. Fields never set
	 * stay at null, 0 and false.
	 */
	public final void setSize(float value)
	{
		size = value;
	}
	/** 
	 Value, that indicates, is font bold or not.
	*/
	private boolean bold;
	/** 
	 Value, that indicates, is font bold or not.
	*/
	public final boolean isBold()
	{
		return bold;
	}
	public final void setBold(boolean value)
	{
		bold = value;
	}
	/** 
	 Value, that indicates, is font italic or not.
	*/
	private boolean italic;
	/** 
	 Value, that indicates, is font italic or not.
	*/
	public final boolean isItalic()
	{
		return italic;
	}
	public final void setItalic(boolean value)
	{
		italic = value;
	}
	/** 
	 Value, that indicates, is font underline or not.
	*/
	private boolean underline;
	/** 
	 Value, that indicates, is font underline or not.
	*/
	public final boolean isUnderline()
	{
		return underline;
	}
	public final void setUnderline(boolean value)
	{
		underline = value;
	}
}
