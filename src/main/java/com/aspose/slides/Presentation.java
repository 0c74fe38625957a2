package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.blobs.BlobFactory;
import com.aspose.slides.internal.blobs.BlobHandler;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.imagecache.CacheKey;
import com.aspose.slides.internal.imagecache.CachedImage;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.FileAccess;
import com.aspose.slides.internal.io2.FileMode;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.licensing.LicenseInfo;
import com.aspose.slides.internal.storage.DataSourceFactory;
import com.aspose.slides.internal.storage.StoredData;
import com.aspose.slides.internal.vba.VbaProjectReader;
import com.aspose.slides.ms.System.IDisposable;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A presentation: its slides, masters and layouts, media, properties and settings. It is opened
 * from PPTX (and its macro, show and template variants), PPT or ODP/OTP/flat ODP data, or made
 * new with one master and its layouts, and saved in the formats of {@link SaveFormat}.
 */
public final class Presentation implements IPresentation, IPresentationComponent, PresentationParent, IDisposable
{
	/** The paragraph format that text falls back to when no style level sets a property. */
	static final IParagraphFormat defaultParagraphFormat = new ParagraphFormatImpl((PresentationParent) null);

	/** Load stage: 0 while a loader fills the presentation, 1 once it is complete. */
	int loadStage = 1;
	/** The format the presentation was read from, as the loaders set it (ODP sets 2). */
	int sourceFormat;
	/** The path of the file the presentation was opened from, or null. */
	String fileName;
	/** The presentation's default text style (the levels that slides' text styles inherit). */
	TextStyleImpl defaultTextStyle;

	private final LoadOptions loadOptions;
	private final InterruptionToken interruptionToken;
	private final PresentationData presentationData;
	private final SlideCollection slides;
	private final MasterSlideCollection masters;
	private final GlobalLayoutSlideCollection layoutSlides;
	private final SlideSize slideSize;
	private final NotesSize notesSize;
	private final ImageCollection images;
	private final VideoCollection videos;
	private final AudioCollection audios;
	private final NotesMasterSlideManager masterNotesSlideManager;
	private final HandoutMasterSlideManager masterHandoutSlideManager;
	private DocumentProperties documentProperties;
	private final ProtectionManager protectionManager;
	private final CommentAuthorCollection commentAuthors;
	private final SectionCollection sections;
	private final ViewProperties viewProperties;
	private final FontsManager fontsManager;
	private final CustomData customData;
	private final CustomXmlPartCollection customXmlParts;
	private final FormatProvider formatProvider = new DefaultFormatProvider();
	private final java.util.List<DigitalSignature> digitalSignatures = new java.util.ArrayList<DigitalSignature>();
	private final PresentationSettingsData presentationSettings;
	private final PresentationHeaderFooterManager headerFooterManager;
	private final PptLoadInfo pptLoadInfo;
	private final SlideIdGenerator idGenerator = new SlideIdGenerator();
	private final BlobManager blobManager = new BlobManager();
	private final DataStorage dataStorage = new DataStorage();
	private final SettingsHolder settingsHolder = new SettingsHolder();
	private final ImportState importState = new ImportState();
	private final LayoutProvider layoutProvider = new LayoutProvider();
	private final LineFormatStore lineFormatStore = new LineFormatStore();
	private boolean uniqueIdTagNeeded;
	private long lastShapeUniqueId;
	private final LruCache<CacheKey, CachedImage> imageCache = new LruCache<CacheKey, CachedImage>(CacheKey.class, CachedImage.class, 64);
	private final java.util.Map<CacheKey, Integer> imageUseCounts = new java.util.HashMap<CacheKey, Integer>();
	private final java.util.concurrent.locks.ReentrantLock renderLock = new java.util.concurrent.locks.ReentrantLock();
	private IMasterTheme masterTheme;
	private VbaProject vbaProject;
	private VbaProjectReader vbaProjectReader;
	private DocumentHandle documentHandle;
	private int firstSlideNumber = 1;
	private boolean disposed;

	/**
	 * A new presentation with one master, its layouts and one empty slide, at the default slide
	 * size.
	 */
	public Presentation()
	{
		this((LoadOptions) null);
		PresentationInitializer.initialize(this);
		this.loadStage = 1;
	}

	/** A new presentation with the given load options (its fonts settings and warnings). */
	public Presentation(LoadOptions loadOptions)
	{
		this.loadOptions = loadOptions != null ? loadOptions : new LoadOptions();
		this.interruptionToken = this.loadOptions.getInterruptionToken() != null
				? this.loadOptions.getInterruptionToken() : InterruptionToken.getNone();
		this.presentationData = new PresentationData(this);
		this.slides = new SlideCollection(this);
		this.masters = new MasterSlideCollection(this);
		this.layoutSlides = new GlobalLayoutSlideCollection(this);
		this.slideSize = new SlideSize();
		this.notesSize = new NotesSize();
		this.images = new ImageCollection(this);
		this.videos = new VideoCollection(this);
		this.audios = new AudioCollection(this);
		this.masterNotesSlideManager = new NotesMasterSlideManager(this);
		this.masterHandoutSlideManager = new HandoutMasterSlideManager(this);
		this.documentProperties = new DocumentProperties();
		this.protectionManager = new ProtectionManager(this);
		this.commentAuthors = new CommentAuthorCollection(this);
		this.sections = new SectionCollection(this);
		this.viewProperties = new ViewProperties(this);
		this.fontsManager = new FontsManager(this.loadOptions);
		this.customData = new CustomData(this);
		this.customXmlParts = this.customData.getCustomXmlParts();
		this.presentationSettings = new PresentationSettingsData();
		this.headerFooterManager = new PresentationHeaderFooterManager(this);
		this.pptLoadInfo = new PptLoadInfo();
		this.defaultTextStyle = new TextStyleImpl(this);
	}

	/** Opens the presentation file at the path. */
	public Presentation(String path)
	{
		this(path, null);
	}

	/** Opens the presentation file at the path with the load options (password and others). */
	public Presentation(String path, LoadOptions loadOptions)
	{
		this(loadOptions);
		this.fileName = path;
		FileStream stream = new FileStream(path, FileMode.Open, FileAccess.Read);
		try
		{
			load(stream);
		}
		finally
		{
			stream.dispose();
		}
	}

	/** Reads a presentation from the stream, which is left open. */
	public Presentation(InputStream stream)
	{
		this(stream, null);
	}

	/** Reads a presentation from the stream with the load options; the stream is left open. */
	public Presentation(InputStream stream, LoadOptions loadOptions)
	{
		this(loadOptions);
		load(ByteStream.fromJava(stream));
	}

	Presentation(ByteStream stream, LoadOptions loadOptions)
	{
		this(loadOptions);
		load(stream);
	}

	/**
	 * Reads the data into this presentation with the loader of its format: a ZIP package is ODP
	 * when it names an OpenDocument presentation in its mimetype entry and PPTX otherwise; a
	 * compound file is PPT, or a PPTX encrypted with a password; XML is a flat ODP. Other data is
	 * rejected as an unknown format.
	 */
	private void load(ByteStream input)
	{
		ByteStream stream = copyToMemory(input);
		byte[] head = new byte[8];
		stream.seek(0, 0);
		int count = stream.read(head, 0, head.length);
		stream.seek(0, 0);
		this.loadStage = 0;
		if (count >= 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4)
		{
			int[] odpFormat = new int[1];
			if (OdpImporter.detectOdpFormat(stream, odpFormat))
			{
				stream.seek(0, 0);
				new OdpImporter().importPresentation(this, stream, this.interruptionToken, false);
			}
			else
			{
				stream.seek(0, 0);
				new PresentationLoader().readPresentation(this, stream, this.interruptionToken);
			}
		}
		else if (count == 8 && (head[0] & 0xFF) == 0xD0 && (head[1] & 0xFF) == 0xCF && (head[2] & 0xFF) == 0x11 && (head[3] & 0xFF) == 0xE0)
		{
			// PPT; a password-encrypted PPTX is a compound file too, and the PPT loader hands it to
			// the protection manager, which decrypts it with the load options' password.
			new BinaryPresentationLoader(this).load(BinaryPresentationLoader.openFileSystem(stream), this.interruptionToken);
		}
		else if (count > 0 && (head[0] == '<' || ((head[0] & 0xFF) == 0xEF && (head[1] & 0xFF) == 0xBB)))
		{
			new OdpImporter().importPresentation(this, stream, this.interruptionToken, true);
		}
		else
		{
			throw new PptUnsupportedFormatException("Unknown file format.");
		}
		this.loadStage = 1;
	}

	private static ByteStream copyToMemory(ByteStream input)
	{
		if (input instanceof MemoryStream)
			return input;
		MemoryStream memory = new MemoryStream();
		byte[] buffer = new byte[81920];
		int read;
		while ((read = input.read(buffer, 0, buffer.length)) > 0)
			memory.write(buffer, 0, read);
		memory.seek(0, 0);
		return memory;
	}

	// - saving ----------------------------------------------------------------------------------

	/** Saves the presentation to the file in the format (a {@link SaveFormat} code). */
	public final void save(String path, int format)
	{
		save(path, format, null);
	}

	/** Saves the presentation to the file in the format with the options of that format. */
	public final void save(String path, int format, ISaveOptions options)
	{
		// Read access too: a signed PDF is read back from the file to be signed.
		FileStream stream = new FileStream(path, FileMode.Create, FileAccess.ReadWrite);
		try
		{
			saveTo(stream, format, options);
		}
		finally
		{
			stream.dispose();
		}
	}

	/** Saves the presentation to the stream, which is left open. */
	public final void save(OutputStream stream, int format)
	{
		save(stream, format, null);
	}

	/** Saves the presentation to the stream with the options of the format; the stream is left open. */
	public final void save(OutputStream stream, int format, ISaveOptions options)
	{
		MemoryStream memory = new MemoryStream();
		saveTo(memory, format, options);
		try
		{
			stream.write(memory.toArray());
			stream.flush();
		}
		catch (java.io.IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

	/** Saves the slides with the given 1-based numbers to the file in the format. */
	public final void save(String path, int[] slides, int format)
	{
		save(path, slides, format, null);
	}

	/**
	 * Saves the slides with the given 1-based numbers to the file in the format (PDF, TIFF, HTML,
	 * SWF or GIF) with the options of that format.
	 */
	public final void save(String path, int[] slides, int format, ISaveOptions options)
	{
		// Read access too: a signed PDF is read back from the file to be signed.
		FileStream stream = new FileStream(path, FileMode.Create, FileAccess.ReadWrite);
		try
		{
			saveSlidesTo(stream, slides, format, options);
		}
		finally
		{
			stream.dispose();
		}
	}

	/** Saves the slides with the given 1-based numbers to the stream, which is left open. */
	public final void save(OutputStream stream, int[] slides, int format)
	{
		save(stream, slides, format, null);
	}

	/**
	 * Saves the slides with the given 1-based numbers to the stream in the format (PDF, TIFF, HTML,
	 * SWF or GIF) with the options of that format; the stream is left open.
	 */
	public final void save(OutputStream stream, int[] slides, int format, ISaveOptions options)
	{
		MemoryStream memory = new MemoryStream();
		saveSlidesTo(memory, slides, format, options);
		try
		{
			stream.write(memory.toArray());
			stream.flush();
		}
		catch (java.io.IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

	private void saveSlidesTo(ByteStream stream, int[] slides, int format, ISaveOptions options)
	{
		if (this.disposed)
			throw new com.aspose.slides.exceptions.ObjectDisposedException("Presentation");
		if (slides == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("slides");
		switch (format)
		{
			case SaveFormat.Pdf:
				NotesPageLayouter.exportPdfSlides(this, stream, slides, options instanceof PdfOptions ? (PdfOptions) options : new PdfOptions(), this.interruptionToken);
				break;
			case SaveFormat.Tiff:
				NotesPageLayouter.exportTiffSlides(this, stream, slides, options instanceof TiffOptions ? (TiffOptions) options : new TiffOptions(), this.interruptionToken);
				break;
			case SaveFormat.Html:
				NotesPageLayouter.exportHtmlSlides(this, stream, slides, options instanceof HtmlOptions ? (HtmlOptions) options : new HtmlOptions(), this.interruptionToken);
				break;
			case SaveFormat.Swf:
				NotesPageLayouter.exportSwfSlides(this, stream, slides, options instanceof SwfOptions ? (SwfOptions) options : new SwfOptions(), this.interruptionToken);
				break;
			case SaveFormat.Gif:
			{
				List<Integer> selected = new List<Integer>();
				for (int slide : slides)
					selected.addItem(slide);
				PresentationGifExporter.export(this, stream, selected, options instanceof GifOptions ? (GifOptions) options : new GifOptions());
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.NotSupportedException("Saving selected slides is not supported for save format " + format);
		}
	}

	/** Exports the slides to XAML, which the options' output saver receives. */
	public final void save(XamlOptions options)
	{
		// The exporter writes every slide; its progress counts them by their 1-based numbers.
		int[] slideNumbers = new int[getSlides().size()];
		for (int i = 0; i < slideNumbers.length; i++)
			slideNumbers[i] = i + 1;
		XamlPresentationExporter.exportPresentation(this, slideNumbers, options, this.interruptionToken);
	}

	final void saveToStream(ByteStream stream, int format)
	{
		saveTo(stream, format, null);
	}

	private void saveTo(ByteStream stream, int format, ISaveOptions options)
	{
		if (this.disposed)
			throw new com.aspose.slides.exceptions.ObjectDisposedException("Presentation");
		int documentType = SaveFormat.toPptxDocumentType(format);
		if (documentType >= 0)
		{
			IPptxOptions pptxOptions = options instanceof IPptxOptions ? (IPptxOptions) options : null;
			if (!this.protectionManager.isEncrypted())
			{
				new PptxSerializator().writePresentation(this, stream, documentType, pptxOptions, this.interruptionToken);
				return;
			}
			// An encrypted package goes in a compound file, beside the document properties when
			// they are kept readable.
			MemoryStream plain = new MemoryStream();
			new PptxSerializator().writePresentation(this, plain, documentType, pptxOptions, this.interruptionToken);
			plain.seek(0, 0);
			PackageEncryption.writeEncrypted(plain, this.protectionManager.getEncryptionPassword(), stream,
					this.protectionManager.getEncryptDocumentProperties() ? null : this.documentProperties);
			return;
		}
		switch (format)
		{
			case SaveFormat.Ppt:
				new PptDocumentWriter(this, null, this.interruptionToken).save(stream, options);
				break;
			case SaveFormat.Odp:
			case SaveFormat.Otp:
			{
				com.aspose.slides.internal.zlib.FormatReader zip = new com.aspose.slides.internal.zlib.FormatReader();
				try
				{
					new OdpSerializer().writeToZipFile(this, zip, format == SaveFormat.Otp, this.interruptionToken);
					zip.writeTo(stream);
				}
				finally
				{
					zip.dispose();
				}
				break;
			}
			case SaveFormat.Fodp:
				new OdpSerializer().writeToFlatXml(this, stream, this.interruptionToken);
				break;
			case SaveFormat.Pdf:
				NotesPageLayouter.exportPdf(this, stream, options instanceof PdfOptions ? (PdfOptions) options : new PdfOptions(), this.interruptionToken);
				break;
			case SaveFormat.Tiff:
				NotesPageLayouter.exportTiff(this, stream, options instanceof TiffOptions ? (TiffOptions) options : new TiffOptions(), this.interruptionToken);
				break;
			case SaveFormat.Html:
				NotesPageLayouter.exportHtml(this, stream, options instanceof HtmlOptions ? (HtmlOptions) options : new HtmlOptions(), this.interruptionToken);
				break;
			case SaveFormat.Swf:
				NotesPageLayouter.exportSwf(this, stream, options instanceof SwfOptions ? (SwfOptions) options : new SwfOptions(), this.interruptionToken);
				break;
			case SaveFormat.Gif:
			{
				List<Integer> all = new List<Integer>();
				for (int i = 1; i <= this.slides.size(); i++)
					all.addItem(i);
				PresentationGifExporter.export(this, stream, all, options instanceof GifOptions ? (GifOptions) options : new GifOptions());
				break;
			}
			case SaveFormat.Html5:
			{
				Html5Options html5Options = options instanceof Html5Options ? (Html5Options) options : new Html5Options();
				WebDocumentOptions webOptions = new WebDocumentOptions();
				webOptions.setTemplateEngine(new TemplateEngine());
				// The document's one file, the page, is written to the stream.
				webOptions.setOutputSaver((path, file) -> ((OutputFile) file).writeTo(stream));
				WebDocument document = new WebDocument(webOptions);
				document.getGlobal().put("animateTransitions", html5Options.getAnimateTransitions());
				document.getGlobal().put("animateShapes", html5Options.getAnimateShapes());
				document.getGlobal().put("navigationEnabled", html5Options.getNavigationEnabled());
				document.getGlobal().put("slideMargin", html5Options.getSlideMargin());
				// One stream carries only the page, with no files beside it for pictures and videos to
				// link to, so they are always written into the page.
				document.getGlobal().put("embedImages", true);
				document.getGlobal().put("slidesPath", "");
				document.getOutput().add("index.html", "presentation", this);
				document.save();
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.ArgumentException("Unknown save format " + format);
		}
	}

	/** Releases the images, media and fonts that the presentation holds. */
	public final void dispose()
	{
		if (this.disposed)
			return;
		this.disposed = true;
		this.imageCache.clear();
		this.fontsManager.dispose();
	}

	// - the model that the presentation hands out -------------------------------------------------

	public final SlideCollection getSlides() { return this.slides; }
	public final MasterSlideCollection getMasters() { return this.masters; }
	public final GlobalLayoutSlideCollection getLayoutSlides() { return this.layoutSlides; }
	public final SlideSize getSlideSize() { return this.slideSize; }
	public final NotesSize getNotesSize() { return this.notesSize; }
	public final ImageCollection getImages() { return this.images; }
	public final VideoCollection getVideos() { return this.videos; }
	public final AudioCollection getAudios() { return this.audios; }
	public final NotesMasterSlideManager getMasterNotesSlideManager() { return this.masterNotesSlideManager; }
	public final HandoutMasterSlideManager getMasterHandoutSlideManager() { return this.masterHandoutSlideManager; }
	public final DocumentProperties getDocumentProperties() { return this.documentProperties; }
	final void setDocumentProperties(DocumentProperties value) { this.documentProperties = value; }
	public final ProtectionManager getProtectionManager() { return this.protectionManager; }
	public final CommentAuthorCollection getCommentAuthors() { return this.commentAuthors; }
	public final SectionCollection getSections() { return this.sections; }
	public final ViewProperties getViewProperties() { return this.viewProperties; }
	public final FontsManager getFontsManager() { return this.fontsManager; }
	public final VbaProject getVbaProject() { return this.vbaProject; }
	/** Sets the VBA project; its reader is the one the writers save the project from. */
	public final void setVbaProject(VbaProject value)
	{
		this.vbaProject = value;
		this.vbaProjectReader = value != null ? value.getReader() : null;
	}
	public final ITextStyle getDefaultTextStyle() { return this.defaultTextStyle; }
	public final int getFirstSlideNumber() { return this.firstSlideNumber; }
	public final void setFirstSlideNumber(int value) { this.firstSlideNumber = value; }

	/** The theme of the first master (or the one a PPT loader applied over it). */
	public final IMasterTheme getMasterTheme()
	{
		if (this.masterTheme != null)
			return this.masterTheme;
		if (this.masters.size() == 0)
			return null;
		return ((MasterThemeManager) ((MasterSlide) this.masters.get_Item(0)).getThemeManager()).getMasterTheme();
	}

	final void applyOverrideTheme(IMasterTheme theme)
	{
		this.masterTheme = theme;
	}

	@Override
	public final IPresentation getPresentation() { return this; }

	@Override
	public final PresentationParent getParent_Immediate() { return null; }

	// - internal state that loaders, writers and renderers share ---------------------------------

	final LoadOptions getLoadOptions() { return this.loadOptions; }
	final PresentationData getPresentationData() { return this.presentationData; }
	final CustomXmlPartCollection getCustomXmlPartCollection() { return this.customXmlParts; }

	public final ICustomData getCustomData() { return this.customData; }

	final FormatProvider getFormatProvider() { return this.formatProvider; }
	public final java.util.List<DigitalSignature> getDigitalSignatures() { return this.digitalSignatures; }
	final PresentationSettingsData getPresentationSettings() { return this.presentationSettings; }
	final PresentationHeaderFooterManager getHeaderFooterManager() { return this.headerFooterManager; }
	final PptLoadInfo getPptLoadInfo() { return this.pptLoadInfo; }
	public final VbaProjectReader getVbaProjectReader() { return this.vbaProjectReader; }
	final void setVbaProjectReader(VbaProjectReader value) { this.vbaProjectReader = value; }
	final SlideIdGenerator getIdGenerator() { return this.idGenerator; }
	final BlobManager getBlobManager() { return this.blobManager; }
	final DataStorage getDataStorage() { return this.dataStorage; }
	final SettingsHolder getSettingsHolder() { return this.settingsHolder; }
	final ImportState getImportState() { return this.importState; }
	final LayoutProvider getLayoutProvider() { return this.layoutProvider; }
	final LruCache<CacheKey, CachedImage> getImageCache() { return this.imageCache; }
	final DocumentHandle getDocumentHandle() { return this.documentHandle; }
	final HyperlinkQueries getHyperlinkQueries() { return new HyperlinkQueries(this); }
	final LineFormatStore getLineFormatStore() { return this.lineFormatStore; }

	/**
	 * Whether shapes carry their unique id in an AS_UNIQUEID tag while a PPT is written, so that
	 * reading the file back restores the ids; off unless a save asks for it.
	 */
	final boolean needsUniqueIdTag() { return this.uniqueIdTagNeeded; }
	final void setUniqueIdTagNeeded(boolean value) { this.uniqueIdTagNeeded = value; }

	/**
	 * Hands out the next presentation-wide shape unique id; an id restored from a file is reserved,
	 * so that shapes given an id later do not repeat it.
	 */
	final long nextShapeUniqueId() { return this.lastShapeUniqueId = (this.lastShapeUniqueId + 1) & 0xFFFFFFFFL; }
	final void reserveShapeUniqueId(long id) { if (id > this.lastShapeUniqueId) this.lastShapeUniqueId = id; }

	/** How many times an image of this key was asked for; the renderer caches images used more than once. */
	final int getImageUseCount(CacheKey key)
	{
		synchronized (this.imageUseCounts)
		{
			Integer count = this.imageUseCounts.get(key);
			int next = count == null ? 1 : count + 1;
			this.imageUseCounts.put(key, next);
			return next;
		}
	}

	/** Keeps a rendered image under its source key and under the key of its rendering style. */
	final void cacheImage(CacheKey imageKey, CacheKey styleKey, CachedImage image)
	{
		this.imageCache.put(styleKey, image);
		if (!this.imageCache.containsKey(imageKey))
			this.imageCache.put(imageKey, image);
	}

	/** Holds the presentation for one rendering pass; the pass ends when the result is disposed. */
	final IDisposable lockForRendering()
	{
		this.renderLock.lock();
		return new IDisposable()
		{
			private boolean released;
			@Override
			public void dispose()
			{
				if (!this.released)
				{
					this.released = true;
					renderLock.unlock();
				}
			}
		};
	}

	// - licence state ---------------------------------------------------------------------------
	// No licence can be installed in this build: each read reports the unlicensed state and hands
	// out no licence data, and the text that stands for licence data is the licensing classes'
	// default lines. Nothing here decodes data.

	static int readState(Object handle, byte[][] data) { return unlicensed(data); }
	static int readDocumentFlags(Object handle, byte[][] data) { return unlicensed(data); }
	static int readTextFlags(Object handle, byte[][] data) { return unlicensed(data); }
	static int getStorageFormat(Object handle, byte[][] data) { return unlicensed(data); }
	static int loadTextData(Object license, byte[][] data) { return unlicensed(data); }
	static int readEmbeddedData(Object info, byte[][] data) { return unlicensed(data); }
	static int detectFormat(Object handle, byte[][] data) { return unlicensed(data); }
	static int readLicenseState(Object owner, byte[][] data) { return unlicensed(data); }
	static int checkLicense(DocumentHandle context, byte[][] data) { return unlicensed(data); }

	static String decodeText(byte[] data) { return defaultLicenseText(); }
	static String decodeTextBytes(byte[] data) { return defaultLicenseText(); }
	static String decodeTextData(byte[] data) { return defaultLicenseText(); }
	static String decodeLicenseText(byte[] data) { return defaultLicenseText(); }
	static String decodeLicenseData(byte[] data) { return defaultLicenseText(); }

	private static int unlicensed(byte[][] data)
	{
		if (data != null && data.length > 0)
			data[0] = null;
		return LicenseState.UNLICENSED;
	}

	private static String defaultLicenseText()
	{
		return String.join("\n", LicenseInfo.getDefaultLines());
	}

	// - small holders of presentation-wide state ------------------------------------------------

	/**
	 * Ids of masters and layouts, one space for the whole presentation: ids of loaded parts are
	 * reserved, new ones come after the highest (and never below 2^31, as the file format wants).
	 */
	static final class SlideIdGenerator
	{
		private long last = 0x7FFFFFFFL;

		final synchronized long nextId()
		{
			return ++this.last;
		}

		final synchronized void reserveId(long id)
		{
			if (id > this.last)
				this.last = id;
		}

		final void registerMasterId(long id)
		{
			reserveId(id);
		}
	}

	/** Keeps the presentation's binary data (images) as blobs. */
	static final class BlobManager
	{
		final BlobHandler store(byte[] data)
		{
			return BlobFactory.create(data);
		}

		final void release(BlobHandler blob)
		{
			if (blob != null)
				blob.dispose();
		}
	}

	/** Keeps stored data (custom XML parts) of the presentation. */
	static final class DataStorage
	{
		final StoredData store(byte[] data)
		{
			return new StoredData(DataSourceFactory.fromBytes(data));
		}
	}

	/** The line formats that the PPTX reader made for the presentation's shapes. */
	static final class LineFormatStore
	{
		private final List<ILineFormat> formats = new List<ILineFormat>();

		final LineFormatStore getAdder() { return this; }

		final void add(ILineFormat[] added)
		{
			for (ILineFormat format : added)
				this.formats.addItem(format);
		}
	}

	/** The ODP settings.xml element read with the presentation, written back on save. */
	static final class SettingsHolder
	{
		private com.aspose.slides.internal.odf.DocumentSettingsElement settings;

		final com.aspose.slides.internal.odf.DocumentSettingsElement getSettings() { return this.settings; }
		final void setSettings(com.aspose.slides.internal.odf.DocumentSettingsElement value) { this.settings = value; }
	}

	/** The state of an import in progress (0 at its start). */
	static final class ImportState
	{
		private int value;

		final int getValue() { return this.value; }
		final void setValue(int value) { this.value = value; }
	}

	/** Gives new slides their layout: the first layout of the first master. */
	final class LayoutProvider
	{
		final ILayoutSlide getDefaultLayoutSlide()
		{
			if (masters.size() == 0)
				return null;
			IMasterSlide master = masters.get_Item(0);
			return master.getLayoutSlides().size() == 0 ? null : master.getLayoutSlides().get_Item(0);
		}
	}
}
