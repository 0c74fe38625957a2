package com.aspose.slides.internal.metafile2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Represents the Blend function used for alpha blending.
 * 
 * The value is packed into four bytes: the blend operation, the blend flags
 * (which MUST be zero), the source constant alpha and the alpha format.
 
*/
public class BlendFunction
{
	/**
	 * Registered with Byte as the underlying type, so toString can name the alphaFormat byte.
	 */
	public static final class AlphaFormat extends com.aspose.slides.ms.System.EnumBase
	{
		static
		{
			com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(AlphaFormat.class, Byte.class)
			{
				{
					addConstant("NotTransparency", 0L);
					addConstant("AC_SRC_ALPHA", 1L);
				}
			});
		}

		private AlphaFormat()
		{
		}
	}

	/**
     * Gets the blend operation.
     
*/
	private byte blendOperation;

	public final byte getBlendOperation()
	{
		return blendOperation;
	}

	public final void setBlendOperation(byte value)
	{
		blendOperation = value;
	}

	/**
     * Gets the blend flags. They must be zero.
     
*/
	private byte blendFlags;

	public final byte getBlendFlags()
	{
		return blendFlags;
	}

	public final void setBlendFlags(byte value)
	{
		// Any nonzero byte is rejected. The mask only widens the byte, so this test is the same as
		// value != 0.
		if ((value & 0xff) != 0)
		{
			throw new ArgumentOutOfRangeException("value");
		}

		blendFlags = value;
	}

	/**
     * Gets the source constant alpha.
     
*/
	private byte srcConstantAlpha;

	public final byte getSrcConstantAlpha()
	{
		return srcConstantAlpha;
	}

	public final void setSrcConstantAlpha(byte value)
	{
		srcConstantAlpha = value;
	}

	/**
     * Gets the image alpha format.
     
*/
	private byte alphaFormat;

	public final byte getAlphaFormat()
	{
		return alphaFormat;
	}

	public final void setAlphaFormat(byte value)
	{
		alphaFormat = value;
	}

	/**
     * Gets the blend function data value.
     
*/
	public final long getData()
	{
		// Each byte is masked to 0..255 before shifting, so a negative byte cannot spread sign
		// bits into the other bytes. Example: operation 0, flags 0, alpha 0x80 and format 1 give
		// 0x01800000.
		return (((getBlendOperation() & (0xff & 0xffffffffL)) | (((getBlendFlags() & 0xff) << 8) & 0xffffffffL) | (((getSrcConstantAlpha() & 0xff) << 16) & 0xffffffffL) | ((getAlphaFormat() & (0xff & 0xffffffffL)) << 24)));
	}

	/**
     * Initializes a new instance of the BlendFunction structure.
     
*/
	public BlendFunction(long data)
	{
		// [0]:BlendOperation 1byte
		setBlendOperation((byte)((data & 0xffffffffL) & (0xff & 0xffffffffL)));
		// [1]:BlendFlags 1byte
		setBlendFlags((byte)0);
		// [2]:SrcConstantAlpha 1byte
		setSrcConstantAlpha((byte)((((data & 0xffffffffL) & (0xff0000 & 0xffffffffL)) >> 16) & 0xffffffffL));
		// [3]:AlphaFormat 1byte
		setAlphaFormat((byte)(((data & 0xff000000L) & 0xffffffffL) >> 24));
	}

	public String toString()
	{
		return com.aspose.slides.ms.System.StringHelper.format("Data: {0}, BlendOperation: {1}, BlendFlags: {2}, SrcConstantAlpha: {3}, AlphaFormat: {4}", getData(), getBlendOperation(), getBlendFlags(), getSrcConstantAlpha(), com.aspose.slides.ms.System.EnumFormatter.formatEnum(AlphaFormat.class, getAlphaFormat()));
	}

	/**
     * Returns a value that indicates whether this instance is equal to a
     * specified other object.
     * 
     * @param obj An object to compare with this instance.
     * @return true if obj equals the type and value of this instance; otherwise, false.
     
*/
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
		{
			return false;
		}

		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
		{
			return true;
		}

		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
		{
			return false;
		}

		return equalsFields((BlendFunction)obj);
	}

	/**
     * Equality comparison implementation
     
*/
	protected final boolean equalsFields(BlendFunction other)
	{
		// The raw bytes are compared, so two instances are equal exactly when their getData values
		// are equal.
		return blendOperation == other.blendOperation && blendFlags == other.blendFlags && srcConstantAlpha == other.srcConstantAlpha && alphaFormat == other.alphaFormat;
	}

	/**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
	public int hashCode()
	{
		// Bytes are hashed as unsigned values, matching the way getData reads them.
		int result = com.aspose.slides.ms.System.ByteUtils.toUnsignedInt(blendOperation);
		result = result * 397 ^ com.aspose.slides.ms.System.ByteUtils.toUnsignedInt(blendFlags);
		result = result * 397 ^ com.aspose.slides.ms.System.ByteUtils.toUnsignedInt(srcConstantAlpha);
		// This parses as result * 397 ^ (alphaFormat & 0xff), because & binds tighter than ^, so
		// it is the same unsigned handling as the lines above.
		result = result * 397 ^ alphaFormat & 0xff;

		return result;
	}
}
