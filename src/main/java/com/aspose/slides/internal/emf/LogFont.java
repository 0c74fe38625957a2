package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.EnumFormatter;

/**
 * Logical font description with value equality. The face name is compared ordinally, which is
 * case-sensitive.
 */
public class LogFont extends EmfObject
{
	/**
	 Height of text, in logical units.
	*/
	private int height;
	public final int getHeight()
	{
		return this.height;
	}
	/**
	 Height of text, in logical units.
	*/
	public final void setHeight(int value)
	{
		this.height = value;
	}

	/**
	 Average width of characters, in logical units.
	*/
	private int width;
	public final int getWidth()
	{
		return this.width;
	}
	/**
	 Average width of characters, in logical units.
	*/
	public final void setWidth(int value)
	{
		this.width = value;
	}

	/**
	 The angle, in tenths of degrees, between the escapement vector and the x-axis of the device.
	*/
	private int escapement;
	public final int getEscapement()
	{
		return this.escapement;
	}
	/**
	 The angle, in tenths of degrees, between the escapement vector and the x-axis of the device.
	*/
	public final void setEscapement(int value)
	{
		this.escapement = value;
	}

	/**
	 The angle, in tenths of degrees, between each character's base line and the x-axis of the device.
	*/
	private int orientation;
	public final int getOrientation()
	{
		return this.orientation;
	}
	/**
	 The angle, in tenths of degrees, between each character's base line and the x-axis of the device.
	*/
	public final void setOrientation(int value)
	{
		this.orientation = value;
	}

	/**
	 Weight of the font.
	*/
	private int weight;
	public final int getWeight()
	{
		return this.weight;
	}
	/**
	 Weight of the font.
	*/
	public final void setWeight(int value)
	{
		this.weight = value;
	}

	/**
	 Specifies an italic font if set.
	*/
	private byte italic;
	public final byte getItalic()
	{
		return this.italic;
	}
	/**
	 Specifies an italic font if set.
	*/
	public final void setItalic(byte value)
	{
		this.italic = value;
	}
	/**
	 Specifies an underlined font if set.
	*/
	private byte underline;
	public final byte getUnderline()
	{
		return this.underline;
	}
	/**
	 Specifies an underlined font if set.
	*/
	public final void setUnderline(byte value)
	{
		this.underline = value;
	}
	/**
	 Specifies a strikeout font if set.
	*/
	private byte strikeOut;
	public final byte getStrikeOut()
	{
		return this.strikeOut;
	}
	/**
	 Specifies a strikeout font if set.
	*/
	public final void setStrikeOut(byte value)
	{
		this.strikeOut = value;
	}

	/**
	 The character set, a FontCharSet value.
	*/
	private byte charSet;
	public final byte getCharSet()
	{
		return this.charSet;
	}
	/**
	 The character set, a FontCharSet value.
	*/
	public final void setCharSet(byte value)
	{
		this.charSet = value;
	}

	/**
	 The output precision, a FontOutPrecision value.
	*/
	private byte outPrecision;
	public final byte getOutPrecision()
	{
		return this.outPrecision;
	}
	/**
	 The output precision, a FontOutPrecision value.
	*/
	public final void setOutPrecision(byte value)
	{
		this.outPrecision = value;
	}

	/**
	 The clipping precision, a FontClipPrecision value.
	*/
	private byte clipPrecision;
	public final byte getClipPrecision()
	{
		return this.clipPrecision;
	}
	/**
	 The clipping precision, a FontClipPrecision value.
	*/
	public final void setClipPrecision(byte value)
	{
		this.clipPrecision = value;
	}

	/**
	 The output quality, a FontQuality value.
	*/
	private byte quality;
	public final byte getQuality()
	{
		return this.quality;
	}
	/**
	 The output quality, a FontQuality value.
	*/
	public final void setQuality(byte value)
	{
		this.quality = value;
	}

	/**
	 The pitch and family.
	*/
	private com.aspose.slides.internal.imaging.ByteFlags pitchAndFamily;
	public final com.aspose.slides.internal.imaging.ByteFlags getPitchAndFamily()
	{
		return this.pitchAndFamily;
	}
	/**
	 The pitch and family.
	*/
	public final void setPitchAndFamily(com.aspose.slides.internal.imaging.ByteFlags value)
	{
		this.pitchAndFamily = value;
	}

	/**
	 The typeface name of the font.
	*/
	private String faceName;
	public final String getFaceName()
	{
		return this.faceName;
	}
	/**
	 The typeface name of the font.
	*/
	public final void setFaceName(String value)
	{
		this.faceName = value;
	}
	
	/**
	 Returns the String representation of this <see cref="LogFont"/>.
 
	 @return The String representation of this <see cref="LogFont"/>.
	*/
	@Override
	public String toString()
	{
			// CharSet, OutPrecision, ClipPrecision and Quality print through their enum
			// formatters. Italic, Underline and StrikeOut print as raw signed byte numbers.
			return StringHelper.format(
				"Height: {0}, Width: {1}, Escapement: {2}, Orientation: {3}, Weight: {4}, Italic: {5}, Underline: {6}, StrikeOut: {7}, CharSet: {8}, OutPrecision: {9}, ClipPrecision: {10}, Quality: {11}, PitchAndFamily: {12}, Facename: {13}",
				this.getHeight(),
				this.getWidth(),
				this.getEscapement(),
				this.getOrientation(),
				this.getWeight(),
				this.getItalic(),
				this.getUnderline(),
				this.getStrikeOut(),
				EnumFormatter.formatEnum(com.aspose.slides.internal.gdienums.FontCharSet.class, this.getCharSet()),
				EnumFormatter.formatEnum(com.aspose.slides.internal.gdienums.FontOutPrecision.class, this.getOutPrecision()),
				EnumFormatter.formatEnum(com.aspose.slides.internal.gdienums.FontClipPrecision.class, this.getClipPrecision()),
				EnumFormatter.formatEnum(com.aspose.slides.internal.gdienums.FontQuality.class, this.getQuality()),
				this.getPitchAndFamily(),
				this.getFaceName());
	}

	protected final boolean isSameAs(LogFont other)
	{
		// Byte fields compare as signed Java bytes, which is equivalent to unsigned comparison for
		// equality.
		return this.height == other.height
			&& this.width == other.width
			&& this.escapement == other.escapement
			&& this.orientation == other.orientation
			&& this.weight == other.weight
			&& this.italic == other.italic
			&& this.underline == other.underline
			&& this.strikeOut == other.strikeOut
			&& this.charSet == other.charSet
			&& this.outPrecision == other.outPrecision
			&& this.clipPrecision == other.clipPrecision
			&& this.quality == other.quality
			&& ObjectUtil.areEqual(this.pitchAndFamily, other.pitchAndFamily)
			&& StringHelper.equalsOrdinal(this.faceName, other.faceName);
	}

	/**
	 Determines whether the specified object is equal to this one.
	 
	 @return true if the objects are equal
	*/
	@Override
	public boolean equals(Object obj)
	{
				if (ObjectUtil.areSame(null, obj))
					return false;

				if (ObjectUtil.areSame(this, obj))
					return true;

				if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
					return false;

				return isSameAs((LogFont)obj);
	}

	/**
	 Gets current hash code
 
	 @return hash code
	*/
	@Override
	public int hashCode()
	{
		// Same 397 multiply-and-XOR chain as the other records. Overflow wraps, and field order
		// affects the result.
		int hashCode = height;
		hashCode = (hashCode * 397) ^ width;
		hashCode = (hashCode * 397) ^ escapement;
		hashCode = (hashCode * 397) ^ orientation;
		hashCode = (hashCode * 397) ^ weight;
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(italic);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(underline);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(strikeOut);
		// & binds tighter than ^, so each byte is masked to 0..255 before the XOR. This matches
		// the toUnsignedInt calls for the flag bytes above.
		hashCode = (hashCode * 397) ^ charSet & 0xff;
		hashCode = (hashCode * 397) ^ outPrecision & 0xff;
		hashCode = (hashCode * 397) ^ clipPrecision & 0xff;
		hashCode = (hashCode * 397) ^ quality & 0xff;
		// A null pitchAndFamily or faceName contributes 0.
		hashCode = (hashCode * 397) ^ (pitchAndFamily != null ? pitchAndFamily.hashCode(): 0);
		hashCode = (hashCode * 397) ^ (faceName != null ? faceName.hashCode() : 0);

		return hashCode;
	}

	/**
	 * The context argument is not read. The font comes only from this descriptor's own fields.
	 */
	public com.aspose.slides.internal.drawing2.ManagedFont toFont(com.aspose.slides.internal.blending.GraphicsContext context)
	{
		return com.aspose.slides.internal.fonts.FontFactory.createFontFromDescriptor(copyToFontData(this.getFaceName(), this));
	}
	
	/**
	 * Builds a new request field by field. The face name comes from the facename argument, not
	 * from the font.
	 */
	private static com.aspose.slides.internal.fontinfo.FontInfo.FontRequest copyToFontData(String facename, LogFont font)
	{
		com.aspose.slides.internal.fontinfo.FontInfo.FontRequest request = new com.aspose.slides.internal.fontinfo.FontInfo.FontRequest();
		request.height = font.getHeight();
		request.width = font.getWidth();
		request.escapement = font.getEscapement();
		request.orientation = font.getOrientation();
		request.weight = font.getWeight();
		// The flag bytes and precision bytes are copied unchanged, with no range checks.
		request.italic = font.getItalic();
		request.underline = font.getUnderline();
		request.strikeOut = font.getStrikeOut();
		request.charSet = font.getCharSet();
		request.outPrecision = font.getOutPrecision();
		request.clipPrecision = font.getClipPrecision();
		request.quality = font.getQuality();
		// pitchAndFamily is dereferenced here, so it must be non-null or a NullPointerException is
		// thrown.
		request.pitchAndFamily = font.getPitchAndFamily().getValue();
		request.faceName = facename;
		return request;
	}
}
