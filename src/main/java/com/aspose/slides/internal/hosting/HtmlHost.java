package com.aspose.slides.internal.hosting;

/**
 * The environment an HTML document is loaded for. Its style sheet settings carry a user style
 * sheet that document builders apply after each parse.
 */
public interface HtmlHost
{
	StyleSheetSettings getStyleSheetSettings();

	/**
	 * Style sheet options of a host; getUserStyleSheet is the CSS text of the user style sheet,
	 * or null or empty when there is none.
	 */
	interface StyleSheetSettings
	{
		String getUserStyleSheet();
	}
}
