package com.aspose.slides;

/**
 * What a PPT file held when it was loaded and what the PPT writer keeps from it: the document
 * atom's flags, the digital signatures of the file and of its VBA project, the VBA project's
 * original bytes and the write password.
 */
class PptLoadInfo
{
	private int flags;
	private boolean rightToLeft;
	/** Written negated as the document atom's "omit title placeholders" flag. */
	private boolean omitPlaceholders = true;
	private byte[] digitalSignature;
	private byte[] digitalSignatureProperty;
	private VbaProject vbaSignature;
	private byte[] vbaProjectData;
	private final PasswordHolder passwordHolder = new PasswordHolder();

	final int getFlags()
	{
		return flags;
	}

	final void setFlags(int value)
	{
		flags = value;
	}

	final boolean getRightToLeft()
	{
		return rightToLeft;
	}

	final void setRightToLeft(boolean value)
	{
		rightToLeft = value;
	}

	final boolean isOmitPlaceholders()
	{
		return omitPlaceholders;
	}

	final void setOmitPlaceholders(boolean value)
	{
		omitPlaceholders = value;
	}

	/** The bytes of the file's "_signatures" stream, or null. */
	final byte[] getDigitalSignature()
	{
		return digitalSignature;
	}

	final void setDigitalSignature(byte[] value)
	{
		digitalSignature = value;
	}

	/** The digital signature kept in the document summary properties, or null. */
	final byte[] getDigitalSignatureProperty()
	{
		return digitalSignatureProperty;
	}

	final void setDigitalSignatureProperty(byte[] value)
	{
		digitalSignatureProperty = value;
	}

	/**
	 * The VBA project as loaded with its signature, or null: while the presentation's project is
	 * still valid against it, the original (signed) bytes are written back.
	 */
	final VbaProject getVbaSignature()
	{
		return vbaSignature;
	}

	final void setVbaSignature(VbaProject value)
	{
		vbaSignature = value;
	}

	/** The VBA project storage as loaded. */
	final byte[] getVbaProjectData()
	{
		return vbaProjectData;
	}

	final void setVbaProjectData(byte[] value)
	{
		vbaProjectData = value;
	}

	final PasswordHolder getPasswordHolder()
	{
		return passwordHolder;
	}
}
