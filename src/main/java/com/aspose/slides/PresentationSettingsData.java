package com.aspose.slides;

/**
 * The settings of a PPT presentation that have no place in the public model: the slide show,
 * printing, grid, photo album, web publishing and smart tag settings, kept as they were loaded.
 */
class PresentationSettingsData
{
	private int penColor;
	private boolean loop;
	/** True by default, as in a new presentation. */
	private boolean useTimings = true;
	private boolean narrationShown;
	private int printColorMode;
	private boolean printHiddenSlides;
	private String customShowName;
	private boolean printFrameSlides;
	private boolean printComments;
	private boolean printScaleToFit;
	private int handoutOrder;
	private int gridSpacingX;
	private int gridSpacingY;
	private boolean snapToGrid;
	private boolean snapToShape;
	private boolean gridVisible;
	private boolean guidesVisible;
	private boolean photoAlbumBlackAndWhite;
	private boolean photoAlbumCaptionsBelow;
	private int photoAlbumLayout;
	private int photoAlbumFrameShape;
	private int photoAlbumPictureStyle;
	private String photoAlbumThemePath;
	private boolean photoAlbumTextBoxAdded;
	private int photoAlbumOrder;
	private String htmlPageTitle;
	private String htmlEmail;
	private String htmlHomePage;
	private String htmlFileName;
	private boolean htmlNavigationShown;
	private boolean htmlSpeakerNotesShown;
	private boolean htmlAnimationsShown;
	private int htmlScreenSize;
	private int htmlColorScheme;
	private int htmlTargetBrowser;
	private int htmlImageFormat;
	private boolean htmlResizeGraphics;
	private int htmlEncoding;
	private String tagNamespaceUri;
	private String tagName;
	private int compatibilityVersion;
	private int showType;
	private int advanceMode;
	private int firstSlide;
	private int lastSlide;
	private byte[] thumbnailBytes;
	private final com.aspose.slides.internal.ole2.DocumentExtensionSettings.HtmlPublishSettings htmlPublishOptions =
			new com.aspose.slides.internal.ole2.DocumentExtensionSettings.HtmlPublishSettings();

	/** The web publishing settings as loaded (a copy of the document's). */
	final com.aspose.slides.internal.ole2.DocumentExtensionSettings.HtmlPublishSettings getHtmlPublishOptions()
	{
		return htmlPublishOptions;
	}

	/** The pen colour of the slide show, as ARGB; 0 when none is set. */
	final int getPenColor()
	{
		return penColor;
	}

	/** The pen colour of the slide show, as ARGB. */
	final void setPenColor(int value)
	{
		penColor = value;
	}

	final boolean isLoop()
	{
		return loop;
	}

	/** The slide show loops until Esc is pressed. */
	final void setLoop(boolean value)
	{
		loop = value;
	}

	final boolean isUseTimings()
	{
		return useTimings;
	}

	/** The slide show advances on the slides' timings. */
	final void setUseTimings(boolean value)
	{
		useTimings = value;
	}

	final boolean isNarrationShown()
	{
		return narrationShown;
	}

	/** The slide show plays its narration. */
	final void setNarrationShown(boolean value)
	{
		narrationShown = value;
	}

	/** The colour mode of printing. */
	final void setPrintColorMode(int value)
	{
		printColorMode = value;
	}

	/** Hidden slides are printed. */
	final void setPrintHiddenSlides(boolean value)
	{
		printHiddenSlides = value;
	}

	/** The named (custom) show the slide show plays, or null. */
	final void setCustomShowName(String value)
	{
		customShowName = value;
	}

	/** Printed slides get a frame. */
	final void setPrintFrameSlides(boolean value)
	{
		printFrameSlides = value;
	}

	/** Comments are printed. */
	final void setPrintComments(boolean value)
	{
		printComments = value;
	}

	/** Printed slides are scaled to the paper. */
	final void setPrintScaleToFit(boolean value)
	{
		printScaleToFit = value;
	}

	/** The order of slides on printed handouts. */
	final void setHandoutOrder(int value)
	{
		handoutOrder = value;
	}

	/** The horizontal grid spacing, in master units. */
	final void setGridSpacingX(int value)
	{
		gridSpacingX = value;
	}

	/** The vertical grid spacing, in master units. */
	final void setGridSpacingY(int value)
	{
		gridSpacingY = value;
	}

	/** Objects snap to the grid. */
	final void setSnapToGrid(boolean value)
	{
		snapToGrid = value;
	}

	/** Objects snap to other shapes. */
	final void setSnapToShape(boolean value)
	{
		snapToShape = value;
	}

	/** The grid is shown. */
	final void setGridVisible(boolean value)
	{
		gridVisible = value;
	}

	/** The drawing guides are shown. */
	final void setGuidesVisible(boolean value)
	{
		guidesVisible = value;
	}

	/** The photo album shows its pictures in black and white. */
	final void setPhotoAlbumBlackAndWhite(boolean value)
	{
		photoAlbumBlackAndWhite = value;
	}

	/** The photo album has captions below its pictures. */
	final void setPhotoAlbumCaptionsBelow(boolean value)
	{
		photoAlbumCaptionsBelow = value;
	}

	/** The picture layout of the photo album. */
	final void setPhotoAlbumLayout(int value)
	{
		photoAlbumLayout = value;
	}

	/** The frame shape of the photo album's pictures. */
	final void setPhotoAlbumFrameShape(int value)
	{
		photoAlbumFrameShape = value;
	}

	/** The picture style of the photo album. */
	final void setPhotoAlbumPictureStyle(int value)
	{
		photoAlbumPictureStyle = value;
	}

	/** The theme file of the photo album. */
	final void setPhotoAlbumThemePath(String value)
	{
		photoAlbumThemePath = value;
	}

	/** The photo album has a text box. */
	final void setPhotoAlbumTextBoxAdded(boolean value)
	{
		photoAlbumTextBoxAdded = value;
	}

	/** The order of the photo album's pictures. */
	final void setPhotoAlbumOrder(int value)
	{
		photoAlbumOrder = value;
	}

	/** The page title of the web page publishing. */
	final void setHtmlPageTitle(String value)
	{
		htmlPageTitle = value;
	}

	/** The e-mail address of the web page publishing. */
	final void setHtmlEmail(String value)
	{
		htmlEmail = value;
	}

	/** The home page of the web page publishing. */
	final void setHtmlHomePage(String value)
	{
		htmlHomePage = value;
	}

	/** The target file of the web page publishing. */
	final void setHtmlFileName(String value)
	{
		htmlFileName = value;
	}

	/** Web pages get navigation controls. */
	final void setHtmlNavigationShown(boolean value)
	{
		htmlNavigationShown = value;
	}

	/** Web pages show the speaker notes. */
	final void setHtmlSpeakerNotesShown(boolean value)
	{
		htmlSpeakerNotesShown = value;
	}

	/** Web pages show the animations. */
	final void setHtmlAnimationsShown(boolean value)
	{
		htmlAnimationsShown = value;
	}

	/** The target screen size of the web pages. */
	final void setHtmlScreenSize(int value)
	{
		htmlScreenSize = value;
	}

	/** The colour scheme of the navigation controls. */
	final void setHtmlColorScheme(int value)
	{
		htmlColorScheme = value;
	}

	/** The browser the web pages target. */
	final void setHtmlTargetBrowser(int value)
	{
		htmlTargetBrowser = value;
	}

	/** The image format of the web pages. */
	final void setHtmlImageFormat(int value)
	{
		htmlImageFormat = value;
	}

	/** Graphics are resized to the browser window. */
	final void setHtmlResizeGraphics(boolean value)
	{
		htmlResizeGraphics = value;
	}

	/** The code page of the web pages. */
	final void setHtmlEncoding(int value)
	{
		htmlEncoding = value;
	}

	/** The namespace of the smart tags. */
	final void setTagNamespaceUri(String value)
	{
		tagNamespaceUri = value;
	}

	/** The name of the smart tags. */
	final void setTagName(String value)
	{
		tagName = value;
	}

	/** The version the file stays compatible with. */
	final void setCompatibilityVersion(int value)
	{
		compatibilityVersion = value;
	}

	/** The kind of slide show: presented by a speaker, browsed or kiosk. */
	final void setShowType(int value)
	{
		showType = value;
	}

	/** How the slide show advances. */
	final void setAdvanceMode(int value)
	{
		advanceMode = value;
	}

	/** The first slide of the shown range. */
	final void setFirstSlide(int value)
	{
		firstSlide = value;
	}

	/** The last slide of the shown range. */
	final void setLastSlide(int value)
	{
		lastSlide = value;
	}

	/** The thumbnail stored in the document summary properties. */
	final void setThumbnailBytes(byte[] value)
	{
		thumbnailBytes = value;
	}
}
