package com.aspose.slides;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

import java.io.InputStream;

/**
 * Looks at presentation data without loading it as a Presentation: its format and protection, or
 * the text of its slides.
 */
public final class PresentationFactory
{
	private static final PresentationFactory instance = new PresentationFactory();

	private PresentationFactory()
	{
	}

	/** The one factory, as the loaders hand it out. */
	public static PresentationFactory getInstance()
	{
		return instance;
	}

	/**
	 * A presentation with no master, layout or slide, for a loader to read a further presentation
	 * part of a package into.
	 */
	final Presentation createPresentation()
	{
		return new Presentation((LoadOptions) null);
	}

	/** Probes the data (left open) for its format, encryption and VBA project. */
	public static PresentationInfo getPresentationInfo(InputStream stream)
	{
		MemoryStream data = readAll(ByteStream.fromJava(stream));
		byte[] head = new byte[4];
		int count = data.read(head, 0, 4);
		data.seek(0, 0);
		if (count == 4 && head[0] == 'P' && head[1] == 'K')
		{
			// An archive that is neither an ODF presentation nor a presentation package opens as none.
			try
			{
				int[] odpFormat = { LoadFormat.Unknown };
				if (OdpImporter.detectOdpFormat(data, odpFormat))
					return new PresentationInfo(data, odpFormat[0], OdpImporter.isEncrypted(data), false);
				com.aspose.slides.internal.opc.OpcPackage pkg = new com.aspose.slides.internal.opc.OpcPackage(data, false, null);
				int documentType = PresentationFormats.getIndexOrDefault(pkg.getPresentationPart().getContentType().getMediaType(), 0);
				return new PresentationInfo(data, LoadFormat.fromPptxDocumentType(documentType), false, pkg.getVbaProjectPart() != null);
			}
			catch (com.aspose.slides.internal.opc.PackagingException | PptUnsupportedFormatException e)
			{
				return new PresentationInfo(data, LoadFormat.Unknown, false, false);
			}
		}
		if (count == 4 && (head[0] & 0xFF) == 0xD0 && (head[1] & 0xFF) == 0xCF)
		{
			boolean[] encryptedPackage = new boolean[1];
			boolean[] encryptionInfo = new boolean[1];
			boolean[] vbaProject = new boolean[1];
			BinaryPresentationLoader.readEncryptionFlags(data, encryptedPackage, encryptionInfo, vbaProject);
			// An encrypted PPTX is a compound file holding the encrypted package.
			int format = encryptedPackage[0] ? LoadFormat.Pptx : LoadFormat.Ppt;
			// Another compound file (a workbook, a document) is no presentation, unless it is a VBA project.
			if (!encryptedPackage[0] && !vbaProject[0] && !BinaryPresentationLoader.isValidFormat(data))
				return new PresentationInfo(data, LoadFormat.Unknown, false, false);
			// An encrypted PPT carries the token of encryption in its "Current User" stream.
			data.seek(0, 0);
			boolean encryptedPpt = !encryptedPackage[0] && com.aspose.slides.internal.records.DocumentEncryptor.isEncrypted(BinaryPresentationLoader.openFileSystem(data));
			data.seek(0, 0);
			return new PresentationInfo(data, format, encryptedPackage[0] || encryptionInfo[0] || encryptedPpt, vbaProject[0]);
		}
		// XML, also after a UTF-8 byte-order mark, opens as a flat ODP when its document is one.
		if (count > 0 && (head[0] == '<' || ((head[0] & 0xFF) == 0xEF && (head[1] & 0xFF) == 0xBB)))
		{
			try
			{
				OdpImporter.readPackage(data);
				return new PresentationInfo(data, LoadFormat.Fodp, false, false);
			}
			catch (PptxException e)
			{
				// other XML does not open: its format is unknown
			}
		}
		return new PresentationInfo(data, LoadFormat.Unknown, false, false);
	}

	/**
	 * The raw text of each slide of PPTX or PPT data (left open), read without loading the
	 * presentation; mode is the text extraction arranging mode that the readers take.
	 */
	public static PresentationText getPresentationText(InputStream stream, int mode)
	{
		MemoryStream data = readAll(ByteStream.fromJava(stream));
		byte[] head = new byte[4];
		int count = data.read(head, 0, 4);
		data.seek(0, 0);
		if (count == 4 && head[0] == 'P' && head[1] == 'K')
			return new PresentationLoader(data, mode, null).load();
		if (count == 4 && (head[0] & 0xFF) == 0xD0 && (head[1] & 0xFF) == 0xCF)
			return new PresentationText(new PowerPointDocumentReader(BinaryPresentationLoader.openFileSystem(data), null).getSlideTexts(mode));
		throw new PptUnsupportedFormatException("Unknown file format.");
	}

	private static MemoryStream readAll(ByteStream input)
	{
		MemoryStream memory = new MemoryStream();
		byte[] buffer = new byte[81920];
		int read;
		while ((read = input.read(buffer, 0, buffer.length)) > 0)
			memory.write(buffer, 0, read);
		memory.seek(0, 0);
		return memory;
	}
}
