package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

/**
 * <p>
 * Contains the presentation load state.
 * </p>
 * 
 */
class PresentationLoadState extends com.aspose.slides.internal.opc.PackageLoadState {

	// The containing physical presentation object.
	private Presentation presentation;
	/**
	 * The initial value 0 selects the lookup by slide name in resolveHyperlinks.
	 */
	private int slideIndex = 0;
	private byte[] data;
	// The interruption token for loading.
	private final InterruptionToken interruptionToken;

	/**
	 * <p>
	 * Images loaded while loading. The key is image part's name.
	 * <p>
	 */
	private final Dictionary<String, IPPImage> imagesByName;

	/**
	 * The images loaded while loading. The key is the image's part.
	 */
	private final Dictionary<com.aspose.slides.internal.opc.PackageItem, IPPImage> imagesByPart;

	/**
	 * The audios loaded while loading. The key is the audio's part.
	 */
	private final Dictionary<com.aspose.slides.internal.opc.PackageItem, IAudio> audiosByPart;

	/**
	 * The videos loaded while loading. The key is the video's part.
	 */
	private final Dictionary<com.aspose.slides.internal.opc.PackageItem, IVideo> videosByPart;

	/**
	 * The themes loaded while loading. The key is the theme's part.
	 */
	private final Dictionary<com.aspose.slides.internal.opc.PackageItem, ITheme> themesByPart;

	/**
	 * The custom parts loaded while loading. The key is the custom part.
	 */
	private final Dictionary<com.aspose.slides.internal.opc.PackageItem, ICustomXmlPart> customXmlPartsByPart;

	/**
	 * The hyperlink loaded while loading. The key identifies the target slide.
	 */
	private final Dictionary<String, List<IHyperlink>> hyperlinksByKey;

	/**
	 * The hyperlinks loaded while loading. The key is the index of the slide the
	 * hyperlinks belong to.
	 */
	private final Dictionary<Integer, List<IHyperlink>> hyperlinksBySlideIndex;

	/**
	 * The comment authors while loading the presentation. The key is the author's
	 * unique id.
	 */
	private final Dictionary<Long, ICommentAuthor> commentAuthorsById;

	private final Dictionary<String, IBaseSlide> slidesByName;
	/**
	 * List of shapes.
	 */
	private final List<IShape> shapes = new List<IShape>();

	private final SortedList<String, SortedList<String, com.aspose.slides.internal.opc.PackageItem>> slideHyperlinks;

	private boolean dirty = false;

	/**
	 * Initializes a new instance of the PresentationLoadState class.
	 * 
	 * @param presentation
	 *            The containing physical presentation object.
	 * @param interruptionToken
	 *            The interruption token.
	 */
	public PresentationLoadState(IPresentation presentation, InterruptionToken interruptionToken) {
		// The argument must be a Presentation instance, or this cast throws ClassCastException.
		this.presentation = (Presentation) presentation;
		this.interruptionToken = interruptionToken;
		this.imagesByName = new Dictionary<String, IPPImage>();
		this.imagesByPart = new Dictionary<com.aspose.slides.internal.opc.PackageItem, IPPImage>();
		this.audiosByPart = new Dictionary<com.aspose.slides.internal.opc.PackageItem, IAudio>();
		this.videosByPart = new Dictionary<com.aspose.slides.internal.opc.PackageItem, IVideo>();
		this.themesByPart = new Dictionary<com.aspose.slides.internal.opc.PackageItem, ITheme>();
		this.customXmlPartsByPart = new Dictionary<com.aspose.slides.internal.opc.PackageItem, ICustomXmlPart>();
		this.hyperlinksByKey = new Dictionary<String, List<IHyperlink>>();
		this.hyperlinksBySlideIndex = new Dictionary<Integer, List<IHyperlink>>();
		this.commentAuthorsById = new Dictionary<Long, ICommentAuthor>();
		this.slidesByName = new Dictionary<String, IBaseSlide>();
		this.slideHyperlinks = new SortedList<String, SortedList<String, com.aspose.slides.internal.opc.PackageItem>>();
	}

	/**
	 * Indexes the comment authors.
	 */
	final void indexCommentAuthors() {
		for (ICommentAuthor commentAuthor : (Iterable<ICommentAuthor>) getPresentation().getCommentAuthors()) {
			// Every author must be a CommentAuthor, because the id is read through that class.
			getCommentAuthorsById().addItem(Long.valueOf(((CommentAuthor) commentAuthor).getCommentAuthorInfo().getAuthorId()), commentAuthor);
		}
	}

	/**
	 * Gets an image by its name.
	 * 
	 * @param name
	 *            The image's name.
	 * @return The image with specified name.
	 */
	final IPPImage getImageByName(String name) {
		// The lookup is delegated to the image collection, which receives the imagesByName map.
		return getPresentation().getImages().findImage(name, imagesByName);
	}

	/**
	 * Gets an image by its part.
	 * 
	 * @param imagePart
	 *            The image's part.
	 * @return The image with specified part.
	 */
	final IPPImage getImageByPart(com.aspose.slides.internal.opc.PackageItem imagePart) {
		// A null part yields the collection's empty image and a level 1 warning, never null.
		if (imagePart == null) {
			sendWarning3("Empty image part.", 1);
			return getPresentation().getImages().getEmptyImage();
		} else if (StringHelper.endsWith(StringHelper.toLower(imagePart.getName()), ".pdf")
				|| StringHelper.endsWith(StringHelper.toLower(imagePart.getName()), ".pict")) {
			// Ignore pdf and pict images
			getPresentation().getImages().registerSkippedImage(imagePart.getName());
			return null;
		} else if (!imagesByPart.containsKey(imagePart)) {
			return loadImage(imagePart);
		} else {
			return imagesByPart.get_Item(imagePart);
		}
	}

	/**
	 * Prepares an image.
	 * 
	 * @param imagePart
	 *            The image store.
	 * @return The loaded image.
	 */
	private IPPImage loadImage(com.aspose.slides.internal.opc.PackageItem imagePart) {
		IPPImage image;
		// No failure path adds the part to imagesByPart, so a later request for the same part
		// tries the load again and repeats its warning or registration.
		try {
			if (imagePart.getCachedData() == null) {
				image = (presentation.getImages()).addImage(imagePart.getData());
			} else {
				image = getPresentation().getImages()
						.addImageFromData(imagePart.getCachedData());
			}
		} catch (com.aspose.slides.internal.imaging.CorruptedImageException driverException) {
			// image part can not be loaded
			imagePart.setUsed(true);
			sendWarning3(StringHelper.format("Embedded image is corrupted: {0}",
					imagePart.getName()), 1);
			return null;
		} catch (com.aspose.slides.internal.imaging.ImageLoadException errorException) {
			sendWarning3(StringHelper.format(
					"Error occured loading image: {0}", errorException.getMessage()), 1);
			return null;
		} catch (Exception e) {
			com.aspose.slides.internal.markup.ExceptionLogger.log(e);
			getPresentation().getImages().registerFailedImage(imagePart.getName());
			return null;
		}
		imagesByPart.addItem(imagePart, image);
		imagePart.setUsed(true);
		return image;
	}

	/**
	 * Gets the images by part.
	 * 
	 * @return The images by part.
	 */
	final Dictionary<com.aspose.slides.internal.opc.PackageItem, IPPImage> getImagesByPart() {
		return imagesByPart;
	}

	/**
	 * Gets an audio by its part.
	 * 
	 * @param audioPart
	 *            The audio's part
	 * @return The audio.
	 */
	final IAudio getAudio(com.aspose.slides.internal.opc.PackageItem audioPart) {
		if (audiosByPart.containsKey(audioPart)) {
			return audiosByPart.get_Item(audioPart);
		}
		IAudio audio = null;
		AudioCollection audios = getPresentation().getAudios();
		// A part already loaded as a video is turned into audio from that video's data, so the
		// part's content is not read a second time.
		if (videosByPart.containsKey(audioPart)) {
			audio = audios
					.addAudio(((Video) videosByPart.get_Item(audioPart)).getBinaryData());
		} else {
			// Cached data, when present, takes priority over the part's content. The same order
			// applies to images and videos.
			if (audioPart.getCachedData() == null) {
				audio = audios.addAudio(audioPart.getData());
			} else {
				audio = audios.addAudio(audioPart.getCachedData());
			}
		}
		((Audio) audio).setContentType(audioPart.getContentType().getValue());
		// A negative index means the name has no extension, and the extension is then set to null.
		int extId = StringHelper.lastIndexOf(audioPart.getName(), '.');
		String ext = ((extId >= 0) ? StringHelper.substring(audioPart.getName(), extId + 1)
				: null);
		((Audio) audio).setExtension(ext);
		((Audio) audio).getSource()
				.setFileName(StringHelper.replace(audioPart.getName(), "/ppt/media/", ""));
		// The audio is cached only after its content type, extension and file name are set, so
		// later calls return it unchanged.
		audiosByPart.addItem(audioPart, audio);
		audioPart.setUsed(true);
		return audio;
	}

	/**
	 * Gets the audios by the part.
	 * 
	 * @return The audios by the parts.
	 */
	final Dictionary<com.aspose.slides.internal.opc.PackageItem, IAudio> getAudiosByPart() {
		return audiosByPart;
	}

	/**
	 * Gets a video by its part.
	 * 
	 * @param videoPart
	 *            The video part.
	 * @return The video.
	 */
	final IVideo getVideo(com.aspose.slides.internal.opc.PackageItem videoPart) {
		// Each video part is added to the collection once and then served from videosByPart.
		if (!videosByPart.containsKey(videoPart)) {
			Video video;
			if (videoPart.getCachedData() == null) {
				video = (Video) getPresentation().getVideos().addVideo(videoPart.getData(), null,
						null);
			} else {
				video = (Video) getPresentation().getVideos().addVideo(
						videoPart.getCachedData(), null, null);
			}

			videosByPart.addItem(videoPart, video);
			videoPart.setUsed(true);
			return video;
		}

		return videosByPart.get_Item(videoPart);
	}

	/**
	 * Gets the videos by their part.
	 * 
	 * @return The videos by their part.
	 */
	final Dictionary<com.aspose.slides.internal.opc.PackageItem, IVideo> getVideosByPart() {
		return videosByPart;
	}

	final ICustomXmlPart getCustomXmlPart(com.aspose.slides.internal.opc.PackageItem customXmlPartPart) {
		// One CustomXmlPart is created per package part. Later calls return the same instance.
		if (!customXmlPartsByPart.containsKey(customXmlPartPart)) {
			CustomXmlPart part = new CustomXmlPart(getPresentation(),
					customXmlPartPart.getData(),
					Guid.newGuid().copy(),
					new String[0]);
			customXmlPartsByPart.addItem(customXmlPartPart, part);
			customXmlPartPart.setUsed(true);
			return part;
		}

		return customXmlPartsByPart.get_Item(customXmlPartPart);
	}

	final int getSlideIndex() {
		return slideIndex;
	}

	final void setSlideIndex(int value) {
		slideIndex = value;
	}

	/**
	 * Gets the hyperlinks by key.
	 * 
	 * @return The hyperlinks by key.
	 */
	final Dictionary<String, List<IHyperlink>> getHyperlinksByKey() {
		return hyperlinksByKey;
	}

	/**
	 * Gets the hyperlinks by slide index.
	 * 
	 * @return The hyperlinks by slide index.
	 */
	final Dictionary<Integer, List<IHyperlink>> getHyperlinksBySlideIndex() {
		return hyperlinksBySlideIndex;
	}

	/**
	 * Gets the comment authors by their id.
	 * 
	 * @return The comment authors by their id.
	 */
	final Dictionary<Long, ICommentAuthor> getCommentAuthorsById() {
		return commentAuthorsById;
	}

	final Dictionary<String, IBaseSlide> getSlidesByName() {
		return slidesByName;
	}

	final List<IShape> getShapes() {
		return shapes;
	}

	final SortedList<String, SortedList<String, com.aspose.slides.internal.opc.PackageItem>> getSlideHyperlinks() {
		return slideHyperlinks;
	}

	/**
	 * Gets the themes by their part.
	 * 
	 * @return The themes by their part.
	 */
	final Dictionary<com.aspose.slides.internal.opc.PackageItem, ITheme> getThemesByPart() {
		return themesByPart;
	}

	/**
	 * The containing physical presentation object.
	 */
	final Presentation getPresentation() {
		return presentation;
	}

	/**
	 * The interruption token for loading.
	 */
	final InterruptionToken getInterruptionToken() {
		return interruptionToken;
	}

	final byte[] getData() {
		return data;
	}

	final void setData(byte[] value) {
		data = value;
	}

	final boolean isDirty() {
		return dirty;
	}

	/**
	 * Sends the warning3.
	 * 
	 * @param message
	 *            The message.
	 * @param level
	 *            The level.
	 */
	final void sendWarning3(String message, int level) {
		// Warnings are dropped silently when the presentation has no interruption token or no
		// warning callback. The check uses the presentation's token, not the interruptionToken
		// field.
		if (getPresentation().getLoadOptions() == null
				|| getPresentation().getLoadOptions().getWarningCallback() == null) {
			return;
		}

		new com.aspose.slides.internal.markup.WarningInfo(message, level)
				.sendWarning(getPresentation().getLoadOptions().getWarningCallback());
	}

	/**
	 * Completes the shapes read from XML parts while loading (media and zoom frames, auto shapes)
	 * and resolves their hyperlinks, as at the end of an XML package load.
	 */
	final void finishLoading() {
		PresentationLoader.applyFrameMedia(null, presentation, this);
	}

	/**
	 * Resolves hyperlinks in loaded presentation.
	 */
	final void resolveHyperlinks() {
		for (KeyValuePair<String, List<IHyperlink>> pair : (Iterable<KeyValuePair<String, List<IHyperlink>>>) getHyperlinksByKey()) {
			String key = pair.getKey();
			ISlide slide;
			// The slide index works here as a mode switch. Values 1 and 2 resolve each key through
			// ExtensionSerializer.findSlide, values 0 and 3 look it up in slidesByName, and any
			// other value throws ArgumentOutOfRangeException. An unmatched key leaves the target
			// slide null.
			switch (getSlideIndex()) {
			case 1:
			case 2:
				slide = ExtensionSerializer.findSlide(key, this);
				break;
			case 0:
			case 3:
				slide = getSlidesByName().containsKey(key)
						? (ISlide) (getSlidesByName().get_Item(key))
						: null;
				break;
			default:
				throw new ArgumentOutOfRangeException();
			}
			for (IHyperlink hyperlink : (Iterable<IHyperlink>) pair.getValue()) {
				((Hyperlink) hyperlink).getSlideTarget().setSlide(slide);
			}
		}
		for (KeyValuePair<Integer, List<IHyperlink>> pair : (Iterable<KeyValuePair<Integer, List<IHyperlink>>>) getHyperlinksBySlideIndex()) {
			// Index keys at or beyond the slide count are skipped without a warning, so those
			// hyperlinks keep whatever target they already had.
			if (pair.getKey() < presentation.getSlides().size()) {
				ISlide slide = presentation.getSlides().get_Item(pair.getKey());
				for (IHyperlink hyperlink : (Iterable<IHyperlink>) pair.getValue()) {
					((Hyperlink) hyperlink).getSlideTarget().setSlide(slide);
				}
			}
		}

		// This pass must run after both resolution loops above. A click hyperlink with action type
		// 8 that still has no target slide at this point is removed from its container.
		for (IHyperlinkContainer container : (Iterable<IHyperlinkContainer>) presentation.getHyperlinkQueries()
				.getHyperlinkClicks()) {
			IHyperlink hyperlink = container.getHyperlinkClick();
			if (hyperlink.getActionType() == 8 && hyperlink.getTargetSlide() == null) {
				container.getHyperlinkManager().removeHyperlinkClick();
			}
		}
	}
}
