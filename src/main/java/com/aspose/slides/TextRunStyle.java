package com.aspose.slides;

/** 
 Represents information about the text in slide.
*/
class TextRunStyle
{
	/** 
	 Text.
	*/
	private String text;
	/** 
	 Gets or sets the text.
	*/
	public final String getText()
	{
		return text;
	}
	public final void setText(String value)
	{
		text = value;
	}
	/** 
	 Color of text.
	*/
	private com.aspose.slides.internal.drawing2.ArgbColor foreColor = new com.aspose.slides.internal.drawing2.ArgbColor();
	/** 
	 Gets or sets color of text.
	*/
	public final com.aspose.slides.internal.drawing2.ArgbColor getForeColor()
	{
		// Colors pass in and out through Clone(), unlike font and hyperlink, which are held as
		// given. A null argument to a color setter throws NullPointerException because Clone() is
		// called on it.
		return foreColor.Clone();
	}
	public final void setForeColor(com.aspose.slides.internal.drawing2.ArgbColor value)
	{
		foreColor = value.Clone();
	}
	/** 
	 Color of background of text.
	*/
	private com.aspose.slides.internal.drawing2.ArgbColor backColor = new com.aspose.slides.internal.drawing2.ArgbColor();
	/** 
	 Gets or sets color of background of text.
	*/
	public final com.aspose.slides.internal.drawing2.ArgbColor getBackColor()
	{
		return backColor.Clone();
	}
	public final void setBackColor(com.aspose.slides.internal.drawing2.ArgbColor value)
	{
		backColor = value.Clone();
	}
	/** 
	 Contains information about font.
	*/
	private FontProperties font;
	/** 
	 Gets or sets information about font.
	*/
	public final FontProperties getFont()
	{
		// Null until set. There is no default font.
		return font;
	}
	public final void setFont(FontProperties value)
	{
		font = value;
	}
	/** 
	 Contains information about hyper link.
	*/
	private IHyperlink hyperlink;
	/** 
	 Gets information about hyper link.
	*/
	public final IHyperlink getHyperlink()
	{
		return hyperlink;
	}
	public final void setHyperlink(IHyperlink value)
	{
		hyperlink = value;
	}
}
