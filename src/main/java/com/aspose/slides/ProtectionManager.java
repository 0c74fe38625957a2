package com.aspose.slides;

import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.LicenseInfo;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The protection of a presentation: whether it is encrypted, with which password, and whether its
 * document properties are encrypted with it; and its write protection (password to modify).
 */
public class ProtectionManager
{
	private final Presentation presentation;
	private boolean encrypted;
	private String encryptionPassword;
	/** False when the document properties are stored readable beside the encrypted package. */
	private boolean encryptDocumentProperties = true;
	/** The password to modify (p:modifyVerifier of a PPTX) as its salted hash. */
	private final PasswordEncryptor writeProtection = new PasswordEncryptor();

	ProtectionManager(Presentation presentation)
	{
		this.presentation = presentation;
	}

	public final boolean isEncrypted()
	{
		return encrypted;
	}

	/** The password the presentation is encrypted with; null when it is not encrypted. */
	public final String getEncryptionPassword()
	{
		return encryptionPassword;
	}

	public final boolean getEncryptDocumentProperties()
	{
		return encryptDocumentProperties;
	}

	/**
	 * Encrypts the presentation with the password when it is next saved (PPTX family, PPT or ODP);
	 * opening it then asks for the password.
	 */
	public final void encrypt(String encryptionPassword)
	{
		if (StringHelper.isNullOrEmpty(encryptionPassword))
			throw new InvalidPasswordException("The password could not be null or empty");
		encrypted = true;
		this.encryptionPassword = encryptionPassword;
	}

	/** Saves the presentation unencrypted again. */
	public final void removeEncryption()
	{
		encrypted = false;
		encryptionPassword = null;
	}

	/** True when a password is asked for before the presentation may be modified. */
	public final boolean isWriteProtected()
	{
		return writeProtection.isEncrypted();
	}

	/** Sets the password asked for before the presentation may be modified. */
	public final void setWriteProtection(String password)
	{
		if (StringHelper.isNullOrEmpty(password))
			throw new InvalidPasswordException("The password could not be null or empty");
		writeProtection.encryptPassword(password);
	}

	public final void removeWriteProtection()
	{
		writeProtection.clearEncryption();
	}

	/** True when the password is the one to modify; false when there is none. */
	public final boolean checkWriteProtection(String password)
	{
		return writeProtection.isPasswordValid(password);
	}

	/** The write protection, read from and written to the presentation part. */
	final PasswordEncryptor getWriteProtection()
	{
		return writeProtection;
	}

	/**
	 * True when the load options asked for the document properties alone, so the slides and the
	 * rest of the presentation are not loaded.
	 */
	public final boolean isOnlyDocumentPropertiesLoaded()
	{
		return presentation.getLoadOptions() != null && presentation.getLoadOptions().getOnlyLoadDocumentProperties();
	}

	/**
	 * Checks before an encrypted PPT is written that there is a password to derive its key from.
	 */
	final void prepareEncryption()
	{
		if (StringHelper.isNullOrEmpty(encryptionPassword))
			throw new InvalidPasswordException("The password could not be null or empty");
	}

	/**
	 * Reads an encrypted PPTX compound file (streams "EncryptionInfo" and "EncryptedPackage"):
	 * the package is decrypted with the load options' password and read as a PPTX package. Without
	 * a password only the document properties stored beside the package are read, and only when
	 * the load options ask for the properties alone.
	 */
	final void readEncryptedDocument(CompoundDocument fileSystem)
	{
		LoadOptions options = presentation.getLoadOptions();
		String password = options == null ? null : options.getPassword();
		encryptDocumentProperties = fileSystem.getRoot().findChild("\u0005SummaryInformation") == null
			&& fileSystem.getRoot().findChild("\u0005DocumentSummaryInformation") == null;

		if (StringHelper.isNullOrEmpty(password))
		{
			if (options == null || !options.getOnlyLoadDocumentProperties())
				throw new InvalidPasswordException("The password could not be null or empty");
			encrypted = true;
			loadDocumentProperties(fileSystem);
			return;
		}

		MemoryStream source = new MemoryStream();
		fileSystem.write(source);
		source.setPosition(0);
		MemoryStream packageStream = PackageEncryption.decryptPackage(source, password);
		packageStream.setPosition(0);

		encrypted = true;
		encryptionPassword = password;
		InterruptionToken token = options.getInterruptionToken() != null ? options.getInterruptionToken() : InterruptionToken.getNone();
		new PresentationLoader().readPresentation(presentation, packageStream, token);

		if (!encryptDocumentProperties)
			loadDocumentProperties(fileSystem);
	}

	/** Reads the summary property sets stored readable in the compound file. */
	private void loadDocumentProperties(CompoundDocument fileSystem)
	{
		LicenseInfo summaryInfo = readPropertySet(fileSystem, "\u0005SummaryInformation");
		LicenseInfo documentSummaryInfo = readPropertySet(fileSystem, "\u0005DocumentSummaryInformation");
		if (summaryInfo == null && documentSummaryInfo == null)
			return;
		BinaryPresentationLoader.applyDocumentProperties(presentation.getDocumentProperties(),
			new SummaryProperties(documentSummaryInfo, summaryInfo));
	}

	private static LicenseInfo readPropertySet(CompoundDocument fileSystem, String name)
	{
		GrowableByteBuffer entry = (GrowableByteBuffer)fileSystem.getRoot().findChild(name);
		if (entry == null)
			return null;
		MemoryStream stream = new MemoryStream(entry.getBuffer());
		try
		{
			return new LicenseInfo(stream);
		}
		finally
		{
			stream.close();
		}
	}
}
