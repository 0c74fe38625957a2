package com.aspose.slides;

/**
 * Text body state. Visibility defaults to true, text to the empty string, and wrap and auto-fit to
 * false.
 */
class TextBodySettings extends SettingsBase
{
	private boolean visible = true;
	/**
	 Gets or sets a value indicating whether this  is visible.
	 
	 @return true if visible; otherwise, false.
	*/
	public final boolean getVisible()
	{
		return visible;
	}
	public final void setVisible(boolean value)
	{
		visible = value;
	}

	private String text = "";
	/**
	 Gets or sets the text.
	 
	 @return The text.
	*/
	public final String getText()
	{
		return text;
	}
	public final void setText(String value)
	{
		text = value;
	}

	private boolean wrap;
	/**
	 Gets or sets a value indicating whether this  is wrap.
	 
	 @return true if wrap; otherwise, false.
	*/
	public final boolean getWrap()
	{
		return wrap;
	}
	public final void setWrap(boolean value)
	{
		wrap = value;
	}

	/**
	 Gets the body format.
	*/
	private ShapeFlags bodyFormat = new ShapeFlags();
	/**
	 * There is no setter, so callers change this same instance in place.
	 */
	public final ShapeFlags getBodyFormat()
	{
		return bodyFormat;
	}

	private boolean autoFit;
	/**
	 Gets or sets a value indicating whether this  is autofit.
	 
	 @return true if autofit; otherwise, false.
	*/
	public final boolean getAutoFit()
	{
		return autoFit;
	}
	public final void setAutoFit(boolean value)
	{
		autoFit = value;
	}

	private com.aspose.slides.internal.odf.ElementBase2 textFormat;
	/**
	 Gets or sets the text format.
	 
	 @return The text format.
	*/
	public final com.aspose.slides.internal.odf.ElementBase2 getTextFormat()
	{
		return textFormat;
	}
	public final void setTextFormat(com.aspose.slides.internal.odf.ElementBase2 value)
	{
		textFormat = value;
	}

	private long id;
	/**
	 The layout's id in its master's sldLayoutIdLst (sldLayoutId/@id).
	*/
	public final long getId()
	{
		return id;
	}
	public final void setId(long value)
	{
		id = value;
	}

	private com.aspose.slides.internal.odf.ElementBase2 extLst;
	/**
	 The extension list of the layout's sldLayoutId entry in its master; null when it has none.
	*/
	public final com.aspose.slides.internal.odf.ElementBase2 getExtLst()
	{
		return extLst;
	}
	public final void setExtLst(com.aspose.slides.internal.odf.ElementBase2 value)
	{
		extLst = value;
	}
	private com.aspose.slides.internal.odf.SlideTimingElement timing;
	/**
	 The layout's p:timing element as read; null when it has none.
	*/
	public final com.aspose.slides.internal.odf.SlideTimingElement getTiming()
	{
		return timing;
	}
	public final void setTiming(com.aspose.slides.internal.odf.SlideTimingElement value)
	{
		timing = value;
	}
	private com.aspose.slides.internal.odf.TimeNodeList timeNodeList;
	/**
	 The time node list (p:tnLst) of the layout's timing.
	*/
	public final com.aspose.slides.internal.odf.TimeNodeList getTimeNodeList()
	{
		return timeNodeList;
	}
	public final void setTimeNodeList(com.aspose.slides.internal.odf.TimeNodeList value)
	{
		timeNodeList = value;
	}
	private com.aspose.slides.internal.odf.BuildList buildList;
	/**
	 The build list (p:bldLst) of the layout's timing.
	*/
	public final com.aspose.slides.internal.odf.BuildList getBuildList()
	{
		return buildList;
	}
	public final void setBuildList(com.aspose.slides.internal.odf.BuildList value)
	{
		buildList = value;
	}
}
