package com.aspose.slides.internal.pdf2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.encryption.EncryptionSettings;
import com.aspose.slides.internal.font3.FontProvider;
import com.aspose.slides.internal.objectcache.CachedObject;
import com.aspose.slides.internal.objectcache.HashKey;
import com.aspose.slides.internal.security.PasswordSettings;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Settings for PDF output. Defaults: text compression 3, image compression 0, stream compression
 * on, JPEG quality 95, compliance level 0 (neither PDF/A nor PDF/UA).
 */
public class PdfOptions
{
	private int textCompression = 3;

	private int imageCompression = 0;

	private boolean compressStreams = true;

	private int jpegQuality = 95;

	private boolean linearized;

	private int complianceLevel = 0;

	private boolean encrypt;

	private boolean strictCompliance = true;

	private boolean optimizeImages = false;

	private ImageSettings imageSettings = new ImageSettings();

	private NameValueList pageSettings = new NameValueList();

	private int pageLayout = 2;

	private Color2 pageMode = Color2.TransparentWhite;

	private boolean tagged = false;

	private EncryptionSettings encryption;

	private PasswordSettings passwords;

	private FontProvider fontResolver;

	private long maxStreamLength = 8;

	private LruCache<HashKey, CachedObject> objectProvider;

/**
 Validates if options currently specified are compatible with each other

*/
	public final void validate()
	{
		// PDF/A rejects encryption, text compression 2, and image compression 3 or 4.
		if (isPdfA())
		{
			// Any non-null PasswordSettings counts here, even one whose passwords are empty.
			if (hasPasswords())
			{
				throw new ArgumentException("You have requested both PDF/A compliance and PDF encryption but these options cannot be used together.");
			}

			if (getTextCompression() == 2)
			{
				throw new ArgumentException("LZW text compression algorithm does not conforms with PDF/A standard.");
			}

			if (getImageCompression() == 3 || getImageCompression() == 4)
			{
				throw new ArgumentException("LZW image compression algorithms does not conforms with PDF/A standard.");
			}
		}

		if (passwords != null)
		{
			// At least one of the two passwords must be non-empty.
			if (!(StreamUtils.isNotEmpty(passwords.getUserPassword())) && !(StreamUtils.isNotEmpty(passwords.getOwnerPassword())))
				throw new ArgumentException("You have requested PDF encryption, but not specified either a user password or an owner password.");
			// The passwords are compared ordinally, so values differing only in case are accepted.
			if (StringHelper.equalsOrdinal(passwords.getUserPassword(), passwords.getOwnerPassword()))
				throw new ArgumentException("The PDF user password and owner password cannot be the same. Please enter different passwords.");
		}
	}

/**
 Gets a value indicating whether the compliance level is 1 (PDF/A) or 3 (PDF/UA)

 @return Value indicating whether the compliance level is 1 (PDF/A) or 3 (PDF/UA)
*/
	public final boolean isPdfAOrUa()
	{
		// True only for levels 1 and 3. Level 2 is PDF/A (see isPdfA) but returns false here.
		switch (complianceLevel)
		{
			case 1:
				return true;
			case 3:
				return true;
		}
		return false;
	}

/**
 Gets the minor version number

 @return Minor version number
*/
	public final int getMinorVersion()
	{
		return minorVersion;
	}

	public final int getTextCompression()
	{
		return textCompression;
	}

	public final void setTextCompression(int value)
	{
		textCompression = value;
	}

	public final int getImageCompression()
	{
		return imageCompression;
	}

	public final boolean isCompressStreams()
	{
		return compressStreams;
	}

	public final void setCompressStreams(boolean value)
	{
		compressStreams = value;
	}

/**
 Returns the quality of images used for JPEG compression

 @return Image quality
*/
	public final int getJpegQuality()
	{
		return jpegQuality;
	}

	public final void setJpegQuality(int value)
	{
		// Accepts 0 to 100 inclusive. Out-of-range values throw and leave the previous quality in
		// place.
		if (value >= 0 && value <= 100)
		{
			jpegQuality = value;
		}
		else
		{
			throw new ArgumentException("value");
		}
	}

	public final boolean isOptimizeImages()
	{
		return optimizeImages;
	}

	public final boolean isLinearized()
	{
		return linearized;
	}

	public final int getComplianceLevel()
	{
		return complianceLevel;
	}

	/**
	 * Not validated here. Level meanings: 1 or 2 for PDF/A, 3 for PDF/UA.
	 */
	public final void setComplianceLevel(int value)
	{
		complianceLevel = value;
	}

/**
 Gets the image settings

 @return Instance of ImageSettings
*/
	public final ImageSettings getImageSettings()
	{
		return imageSettings;
	}

/**
 Returns true if PDF/A compliance level is requested

 @return true if PDF/A compliance level is requested
*/
	public final boolean isPdfA()
	{
		// True for levels 1 and 2 only.
		switch (complianceLevel)
		{
			case 1:
				return true;
			case 2:
				return true;
		}
		return false;
	}

/**
 Gets settings for password protection of PDF documents

 @return Instance of PasswordSettings containing required settings
*/
	public final PasswordSettings getPasswords()
	{
		return passwords;
	}

	public final void setPasswords(PasswordSettings value)
	{
		passwords = value;
	}

/**
 Gets a value indicating whether password protection passwords are specified
 <br/>

 @return Value indicating whether password protection passwords are specified
*/
	public final boolean hasPasswords()
	{
		// Only checks for null. validate checks the password contents.
		return passwords != null;
	}

	public final Color2 getPageSettings2()
	{
		return pageMode;
	}

	public final void setPageMode(Color2 value)
	{
		pageMode = value;
	}

/**
 Gets value indicating whether the document should be tagged.
 Default value: false.

*/
	public final boolean isTagged()
	{
		return tagged;
	}

	public final void setTagged(boolean value)
	{
		tagged = value;
	}

	public final EncryptionSettings getEncryption()
	{
		return encryption;
	}

	/**
	 * The permissions and algorithm of the /Encrypt dictionary; its passwords should be those of
	 * setPasswords.
	 */
	public final void setEncryption(EncryptionSettings value)
	{
		encryption = value;
	}

	public final boolean isEncrypt()
	{
		return encrypt;
	}

	public final NameValueList getPageSettings()
	{
		return pageSettings;
	}

	public final int getPageLayout()
	{
		return pageLayout;
	}

	public final void setPageLayout(int value)
	{
		pageLayout = value;
	}

	public final FontProvider getFontResolver()
	{
		return fontResolver;
	}

	public final void setFontResolver(FontProvider value)
	{
		fontResolver = value;
	}

/**
 Gets the maximum stream length.

*/
	public final long getMaxStreamLength()
	{
		return maxStreamLength;
	}


/**
 Gets the provider of cached PDF objects.

*/
	public final LruCache<HashKey, CachedObject> getObjectProvider()
	{
		return objectProvider;
	}

	/**
	 * Passing null disables cached object lookups in DocumentContext.tryLoadObject.
	 */
	public final void setObjectProvider(LruCache<HashKey, CachedObject> value)
	{
		objectProvider = value;
	}
	private byte[] colorProfile;

	private int encodingMode;

/**
 Gets a value indicating whether transparency is flattened away: PDF/A-1 (levels 1 and 2)
 forbids transparency groups and soft masks, so pens, brushes and images that are fully
 transparent are dropped and images lose their alpha.

*/
	public final boolean isTransparencyRemoved()
	{
		return isPdfA();
	}

/**
 Gets a value indicating whether each image's filter is chosen by measuring the candidates
 (image compression 0, automatic); any other image compression keeps the filter its data implies.

*/
	public final boolean isRecompressionEnabled()
	{
		return imageCompression == 0;
	}

/**
 Gets the ICC profile that optimized images are converted to, or null.

*/
	public final byte[] getColorProfile()
	{
		return colorProfile;
	}

	public final void setColorProfile(byte[] value)
	{
		colorProfile = value;
	}

/**
 Gets the sample layout of raw images: 1 starts each row with a PNG predictor byte.

*/
	public final int getEncodingMode()
	{
		return encodingMode;
	}

	public final void setEncodingMode(int value)
	{
		encodingMode = value;
	}

	/**
	 * The handler of the images the document could not load, or null when they are written from
	 * their bytes as they are.
	 */
	public final com.aspose.slides.internal.sources.ImageFilterHandler getFilterHandler()
	{
		return filterHandler;
	}

	public final void setFilterHandler(com.aspose.slides.internal.sources.ImageFilterHandler value)
	{
		filterHandler = value;
	}
	private com.aspose.slides.internal.sources.ImageFilterHandler filterHandler;

	/**
	 * The resource index the fonts of form fields are created with (the last argument of
	 * PdfResources.getOrCreateFont); 0, as for page text, unless set.
	 */
	public final int getFontDefaults()
	{
		return fontDefaults;
	}

	public final void setFontDefaults(int value)
	{
		fontDefaults = value;
	}
	private int fontDefaults;
	private int minorVersion;

	/**
	 * The filter of the errors that text painting may ignore, or null (see PageWriter.writeShowText).
	 */
	public final FallbackFont getFallbackFont()
	{
		return fallbackFont;
	}

	public final void setFallbackFont(FallbackFont value)
	{
		fallbackFont = value;
	}
	private FallbackFont fallbackFont;
}
