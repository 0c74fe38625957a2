package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.codec.EmbeddedProfile;
import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Options an image decoder reads while loading: how corrupted data is handled, the colour such
 * data is filled with, whether decoded rows are post-processed, the source colour model handed on
 * to embedded JPEG data and a colour profile that replaces the one in the image. JPEG readers take
 * subclasses that add table data.
 * <p>
 * A decoder given no options behaves as with the defaults: strict mode (error mode 0, corrupted
 * data throws), the default colour as background, post-processing on, no source colour model and
 * no profile.
 */
public class DecoderOptions
{
	private final int errorMode;
	private final ArgbColor backgroundColor;
	private final boolean postProcess;
	private final EmbeddedProfile profile;
	private ArgbPalette sourceSettings;

	public DecoderOptions()
	{
		this(0, ArgbColor.getDefault(), true, null, null);
	}

	/**
	 * @param errorMode 0 throws on corrupted data; any other value fills a corrupted strip with
	 *        {@code backgroundColor} (or skips a bad directory entry) and goes on.
	 * @param backgroundColor fill colour for corrupted data; null means the default colour.
	 * @param postProcess whether decoded rows get the frame's post-processing.
	 * @param sourceSettings source colour model for embedded JPEG data, or null.
	 * @param profile colour profile the decoded image gets instead of its own, or null.
	 */
	public DecoderOptions(int errorMode, ArgbColor backgroundColor, boolean postProcess, ArgbPalette sourceSettings,
			EmbeddedProfile profile)
	{
		this.errorMode = errorMode;
		this.backgroundColor = backgroundColor != null ? backgroundColor : ArgbColor.getDefault();
		this.postProcess = postProcess;
		this.sourceSettings = sourceSettings;
		this.profile = profile;
	}

	public final int getErrorMode()
	{
		return errorMode;
	}

	/**
	 * Same as {@link #getErrorMode()}.
	 */
	public final int getMode()
	{
		return errorMode;
	}

	public final ArgbColor getBackgroundColor()
	{
		return backgroundColor;
	}

	/**
	 * The colour corrupted data is filled with, as {@link #getBackgroundColor()}; block encoders
	 * hand it on to their colour converters.
	 */
	public final ArgbColor getFillValue()
	{
		return backgroundColor;
	}

	/**
	 * Same as {@link #getFillValue()}.
	 */
	public final ArgbColor getState()
	{
		return backgroundColor;
	}

	public final boolean shouldPostProcess()
	{
		return postProcess;
	}

	/**
	 * Same as {@link #shouldPostProcess()}.
	 */
	public final boolean isEnabled()
	{
		return postProcess;
	}

	/**
	 * The source colour model, as {@link #setSourceSettings(ArgbPalette)} stored it.
	 */
	public final ArgbPalette getValue()
	{
		return sourceSettings;
	}

	public final void setSourceSettings(ArgbPalette value)
	{
		sourceSettings = value;
	}

	public final EmbeddedProfile getProfile()
	{
		return profile;
	}
}
