package com.aspose.slides;

/**
 * Options of the HTML5 export: one page that shows the slides with their transitions and shape
 * animations.
 */
public class Html5Options extends SaveOptions
{
	private boolean animateTransitions = true;
	private boolean animateShapes = true;
	private boolean navigationEnabled = false;
	private int slideMargin = 10;
	private boolean embedImages = true;

	public Html5Options()
	{
	}

	/** Gets or sets whether slides change with their transitions; without them shapes are not animated either. */
	public final boolean getAnimateTransitions()
	{
		return animateTransitions;
	}

	public final void setAnimateTransitions(boolean value)
	{
		animateTransitions = value;
	}

	/** Gets or sets whether the shapes play their animation effects. */
	public final boolean getAnimateShapes()
	{
		return animateShapes;
	}

	public final void setAnimateShapes(boolean value)
	{
		animateShapes = value;
	}

	/** Gets or sets whether the page's script sets up the thumbnail navigation area. */
	public final boolean getNavigationEnabled()
	{
		return navigationEnabled;
	}

	public final void setNavigationEnabled(boolean value)
	{
		navigationEnabled = value;
	}

	/** Gets or sets the margin around each slide, in pixels. */
	public final int getSlideMargin()
	{
		return slideMargin;
	}

	public final void setSlideMargin(int value)
	{
		slideMargin = value;
	}

	/**
	 * Gets or sets whether pictures and videos are written into the page as data URIs. A save to
	 * one stream or file holds the page alone, so it embeds them whatever this is set to.
	 */
	public final boolean getEmbedImages()
	{
		return embedImages;
	}

	public final void setEmbedImages(boolean value)
	{
		embedImages = value;
	}
}
