package com.aspose.slides;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * What PresentationFactory learns of presentation data without loading it: its format, whether it
 * is encrypted or write-protected, whether it holds a VBA project, and whether a password opens it.
 */
public final class PresentationInfo
{
	private final ByteStream data;
	private final int loadFormat;
	private final boolean encrypted;
	private final boolean vbaProject;

	PresentationInfo(ByteStream data, int loadFormat, boolean encrypted, boolean vbaProject)
	{
		this.data = data;
		this.loadFormat = loadFormat;
		this.encrypted = encrypted;
		this.vbaProject = vbaProject;
	}

	/** A {@link LoadFormat} code. */
	public final int getLoadFormat() { return this.loadFormat; }

	/** True when opening the presentation needs a password. */
	public final boolean isEncrypted() { return this.encrypted; }

	/** True when a PPT file holds a VBA project storage, or a PPTX-family package a VBA project part. */
	public final boolean hasVbaProject() { return this.vbaProject; }

	/**
	 * True when the password opens the presentation: for an encrypted PPTX the password is checked
	 * against the package's encryption info, a PPT or ODP is decrypted with it; a presentation that
	 * is not encrypted opens with any.
	 */
	public final boolean checkPassword(String password)
	{
		if (!this.encrypted)
			return true;
		this.data.seek(0, 0);
		if (this.loadFormat == LoadFormat.Ppt)
		{
			// a PPT is checked by decrypting a copy of it with the password
			try
			{
				com.aspose.slides.internal.records.DocumentEncryptor.decrypt(BinaryPresentationLoader.openFileSystem(this.data), password);
				return true;
			}
			catch (InvalidPasswordException e)
			{
				return false;
			}
		}
		if (this.loadFormat == LoadFormat.Odp || this.loadFormat == LoadFormat.Otp)
		{
			// an ODP is checked as the loader reads it: the password decrypts its parts, and a wrong
			// one fails the padding of the decrypted data or the part's checksum
			LoadOptions options = new LoadOptions();
			options.setPassword(password);
			try
			{
				new OdpImporter().importPresentation(new Presentation(options), this.data, InterruptionToken.getNone(), false);
				return true;
			}
			catch (com.aspose.slides.exceptions.CryptographicException | com.aspose.slides.exceptions.InvalidDataException e)
			{
				return false;
			}
		}
		return PackageEncryption.verifyPassword(this.data, password);
	}

	/** True when a PPTX asks for a password before it may be modified (p:modifyVerifier). */
	public final boolean isWriteProtected()
	{
		return !this.encrypted && isPptxFamily() && PresentationLoader.hasModifyVerifier(openPackage());
	}

	/** True when the password is the PPTX's write-protection password. */
	public final boolean checkWriteProtection(String password)
	{
		return !this.encrypted && isPptxFamily() && PresentationLoader.verifyModifyPassword(openPackage(), password);
	}

	private boolean isPptxFamily()
	{
		switch (this.loadFormat)
		{
			case LoadFormat.Pptx:
			case LoadFormat.Ppsx:
			case LoadFormat.Pptm:
			case LoadFormat.Ppsm:
			case LoadFormat.Potx:
			case LoadFormat.Potm:
				return true;
			default:
				return false;
		}
	}

	private com.aspose.slides.internal.opc.OpcPackage openPackage()
	{
		this.data.seek(0, 0);
		return new com.aspose.slides.internal.opc.OpcPackage(this.data, false, null);
	}
}
