package com.aspose.slides.internal.fontimport;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.FloatRectangle;

/** 
 Contains loading font properties.
*/
public class FontSettings
{
	/**
	 * Null until set. FontLoader passes it unchanged to the resolver factory.
	 */
	private com.aspose.slides.internal.encoding.Encoding2 encoding = null;

	/** 
	 Gets encoding containing data of source.
	 
	*/
	public final com.aspose.slides.internal.encoding.Encoding2 getEncoding()
	{
		return encoding;
	}

	/** 
	 Sets encoding containing data of source.
	 
	*/
	public final void setEncoding(com.aspose.slides.internal.encoding.Encoding2 value)
	{
		encoding = value;
	}

	private boolean kerningEnabled;

	/** 
	 Gets whether kerning is enabled (default is false).
	 
	*/
	public final boolean isKerningEnabled()
	{
		return kerningEnabled;
	}

	/** 
	 Sets whether kerning is enabled.
	 
	*/
	public final void setKerningEnabled(boolean value)
	{
		kerningEnabled = value;
	}

	/**
	 * Null until set. FontLoader hands this same dictionary to the resolver context, not a copy.
	 */
	private Dictionary<String, FloatRectangle> fontsByName = null;

	/** 
	 Gets the dictionary of fonts by name.
	 
	*/
	public final Dictionary<String, FloatRectangle> getFontsByName()
	{
		return fontsByName;
	}

	/** 
	 Sets the dictionary of fonts by name.
	 
	*/
	public final void setFontsByName(Dictionary<String, FloatRectangle> value)
	{
		fontsByName = value;
	}

	private boolean embedded = false;

	/** 
	 Gets the embedded flag (default is false).
	 
	*/
	public final boolean isEmbedded()
	{
		return embedded;
	}

	/** 
	 Sets the embedded flag.
	 
	*/
	public final void setEmbedded(boolean value)
	{
		embedded = value;
	}

	/**
	 * This is 96 unless a subclass changes it, since there is no setter here. FontLoader uses it
	 * as both source and target size.
	 */
	private int defaultSize = 96;

	/** 
	 Gets default font size parameter.
	 
	*/
	public final int getDefaultSize()
	{
		return defaultSize;
	}

	/**
	 * No default. FontLoader passes it to the resolver context as is.
	 */
	private String fallbackFamily;

	/** 
	 Controls a fallback family for text without a specified family.
	 
	*/
	public final String getFallbackFamily()
	{
		return fallbackFamily;
	}
	public final void setFallbackFamily(String value)
	{
		fallbackFamily = value;
	}

	private com.aspose.slides.internal.font3.FontFile defaultFont;

	/** 
	 Returns a fallback font for text without specified family or family not available.
	 
	*/
	public final com.aspose.slides.internal.font3.FontFile getDefaultFont()
	{
		return defaultFont;
	}
}
