package com.aspose.slides;

/**
 * The tspan element an SVG export writes for one text portion. A formatting controller
 * (ISvgShapeAndTextFormattingController.formatText) sets its id; the renderer writes it on the
 * element.
 */
public final class SvgTSpan
{
	private String id;

	/**
	 * Gets or sets the id attribute of the tspan; null writes none.
	 */
	public final String getId()
	{
		return id;
	}

	public final void setId(String value)
	{
		id = value;
	}
}
