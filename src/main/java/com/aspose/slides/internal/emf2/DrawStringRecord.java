package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/** 
 Draws a text string at a specified location
*/
public class DrawStringRecord extends EmfRecord
{
	private int brushId;
	private int formatId;
	private int length;
	private FontCollection layoutRect;
	private String stringData;
	/**
	 * Starts as an empty array so getSize and toString work without padding being set. Setting
	 * null later makes both throw.
	 */
	private byte[] alignmentPadding = new byte[0];

	public final boolean isExtended()
	{
		return isFlagSet(15);
	}

	public final byte getRecordType()
	{
		return getFlagsLowByte();
	}

	/** 
	 Gets 32-bit integer that specifies one of the brush objects in the EMF+ object table.
	*/
	public final int getBrushId()
	{
		return brushId;
	}
	/** 
	 Sets 32-bit integer that specifies one of the brush objects in the EMF+ object table.
	*/
	public final void setBrushId(int value)
	{
		brushId = value;
	}

	/** 
	 Gets 32-bit integer that specifies a StringFormat object in the EMF+ object table.
	*/
	public final int getFormatId()
	{
		return formatId;
	}
	/** 
	 Sets 32-bit integer that specifies a StringFormat object in the EMF+ object table.
	*/
	public final void setFormatId(int value)
	{
		formatId = value;
	}

	/** 
	 Gets integer specifying the number of characters in the string.
	*/
	public final int getLength()
	{
		return length;
	}
	/** 
	 Sets integer specifying the number of characters in the string.
	*/
	public final void setLength(int value)
	{
		// Stored independently of stringData, and getSize uses this value rather than the string's
		// actual length.
		length = value;
	}

	/** 
	 Gets object that specifies the layout rectangle for the text string.
	*/
	public final FontCollection getLayoutRect()
	{
		return layoutRect;
	}
	/** 
	 Sets object that specifies the layout rectangle for the text string.
	*/
	public final void setLayoutRect(FontCollection value)
	{
		layoutRect = value;
	}

	/** 
	 Gets text string to be drawn.
	*/
	public final String getStringData()
	{
		return stringData;
	}
	/** 
	 Sets text string to be drawn.
	*/
	public final void setStringData(String value)
	{
		stringData = value;
	}

	/** 
	 Gets byte array. Simple padding for alignment.
	*/
	public final byte[] getAlignmentPadding()
	{
		return alignmentPadding;
	}
	/** 
	 Sets byte array. Simple padding for alignment.
	*/
	public final void setAlignmentPadding(byte[] value)
	{
		alignmentPadding = value;
	}

	public DrawStringRecord()
	{
		setType((short)16412);
	}

	/** 
	 Initializes new instance of DrawStringRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public DrawStringRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other DrawStringRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(DrawStringRecord other)
	{
		// Strings are compared ordinally, and padding is compared byte by byte, so padding
		// differences alone make records unequal.
		return (brushId == other.brushId && formatId == other.formatId && length == other.length && ObjectUtil.areEqual(layoutRect, other.layoutRect) && StringHelper.equalsOrdinal(stringData, other.stringData)) && ArrayComparer.equalByteArrays(alignmentPadding, other.alignmentPadding);
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be a type of DrawStringRecord. 
	 
	 @param obj Object to compare with the current object.
	 @return true if the specified object equals to the current object; otherwise, false.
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

		return isEqualTo((DrawStringRecord)obj);
	}

	/** 
	 Serves as a hash code for DrawStringRecord object.
	 
	 @return A hash code for DrawStringRecord object.
	*/
	@Override
	public int hashCode()
	{
		int result = brushId;
		result = (result * 397) ^ formatId;
		result = (result * 397) ^ length;
		result = (result * 397) ^ ((layoutRect != null) ? layoutRect.hashCode() : 0);
		result = (result * 397) ^ ((stringData != null) ? stringData.hashCode() : 0);
		// A null string, rectangle or padding contributes 0, so hashing never throws on unset
		// fields.
		result = (result * 397) ^ ((alignmentPadding != null) ? SystemArray2.wrap(alignmentPadding).hashCode() : 0);
		return result;
	}

	/** 
	 Returns a string that represents current object.
	 
	 @return A string that represents current object.
	*/
	@Override
	public String toString()
	{
		// Padding is shown only by its length, so alignmentPadding must not be null here.
		return StringHelper.format("{0}, BrushId: {1}, FormatId: {2}, Length: {3}, LayoutRect: {4}, StringData: {5}, AlignmentPadding: {6}", super.toString(), brushId, formatId, length, layoutRect, stringData, alignmentPadding.length);
	}

	@Override
	public int getSize()
	{
		// 12 bytes cover brushId, formatId and length, and each character counts 2 bytes. A
		// 16-byte rect, length 5 and 2 padding bytes give 12 + 16 + 10 + 2 = 40. layoutRect must
		// be set.
		return 3 * 4 + layoutRect.getSize() + getLength() * 2 + getAlignmentPadding().length;
	}
}
