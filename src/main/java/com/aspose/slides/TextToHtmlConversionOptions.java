package com.aspose.slides;

/**
 * Options of exporting paragraphs as HTML: whether the clipboard fragment header is written, the
 * encoding named in the content type, and the controller that decides where pictures (picture
 * bullets) are kept.
 */
public class TextToHtmlConversionOptions
{
	private boolean addClipboardFragmentHeader;
	private String encodingName = "";
	private ILinkEmbedController linkEmbedController;

	public TextToHtmlConversionOptions()
	{
	}

	/**
	 * True to start the HTML with the header of the clipboard HTML format (its StartHTML,
	 * EndHTML, StartFragment and EndFragment offsets). False by default.
	 */
	public final boolean getAddClipboardFragmentHeader()
	{
		return addClipboardFragmentHeader;
	}

	public final void setAddClipboardFragmentHeader(boolean value)
	{
		addClipboardFragmentHeader = value;
	}

	/**
	 * The charset written in the content type; empty (the default) or null writes plain
	 * "text/html".
	 */
	public final String getEncodingName()
	{
		return encodingName;
	}

	public final void setEncodingName(String value)
	{
		encodingName = value;
	}

	/**
	 * The controller asked where resources go; null (the default) keeps every resource embedded.
	 */
	public final ILinkEmbedController getLinkEmbedController()
	{
		return linkEmbedController;
	}

	public final void setLinkEmbedController(ILinkEmbedController value)
	{
		linkEmbedController = value;
	}
}
