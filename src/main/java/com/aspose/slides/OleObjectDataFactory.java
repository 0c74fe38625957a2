package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.DirectoryEntry;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.opc.DefaultDataFormat;
import com.aspose.slides.internal.opc.OfficePart;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The kinds of embedded OLE objects the library knows, and the object data it builds for them.
 * Each kind is a PartEntry: the file extension of the embedded file, the part type it is written
 * as, "1" when the file is written into the package as a part of its own (Office Open XML
 * documents) or "0" when it is written as an OLE storage (an oleObject .bin part), and the
 * content type of the embedded file.
 */
final class OleObjectDataFactory
{
	private static final String[][] KINDS = {
		// prog id, class id, extension, "1" package part / "0" OLE storage, content type
		{ "Package", "0003000C-0000-0000-C000-000000000046", ".bin", "0", "application/vnd.openxmlformats-officedocument.oleObject" },
		{ "Excel.Sheet.12", "00020830-0000-0000-C000-000000000046", ".xlsx", "1", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" },
		{ "Excel.SheetMacroEnabled.12", "00020832-0000-0000-C000-000000000046", ".xlsm", "1", "application/vnd.ms-excel.sheet.macroEnabled.12" },
		{ "Excel.SheetBinaryMacroEnabled.12", "00020833-0000-0000-C000-000000000046", ".xlsb", "1", "application/vnd.ms-excel.sheet.binary.macroEnabled.12" },
		{ "Excel.Sheet.8", "00020820-0000-0000-C000-000000000046", ".xls", "0", "application/vnd.ms-excel" },
		{ "Excel.Chart.8", "00020821-0000-0000-C000-000000000046", ".xls", "0", "application/vnd.ms-excel" },
		{ "Word.Document.12", "F4754C9B-64F5-4B40-8AF4-679732AC0607", ".docx", "1", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" },
		{ "Word.Document.8", "00020906-0000-0000-C000-000000000046", ".doc", "0", "application/msword" },
		{ "PowerPoint.Show.12", "CF4F55F4-8F87-4D47-80BB-5808164BB3F8", ".pptx", "1", "application/vnd.openxmlformats-officedocument.presentationml.presentation" },
		{ "PowerPoint.Slide.12", "048EB43E-2059-422F-95E0-557DA96038AF", ".sldx", "1", "application/vnd.openxmlformats-officedocument.presentationml.slide" },
		{ "PowerPoint.Show.8", "64818D10-4F9B-11CF-86EA-00AA00B929E8", ".ppt", "0", "application/vnd.ms-powerpoint" },
		{ "Word.OpenDocumentText.12", "1B261B22-AC6A-4E68-A870-AB5080E8687B", ".odt", "0", "application/vnd.oasis.opendocument.text" },
		{ "Excel.OpenDocumentSpreadsheet.12", "EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8", ".ods", "0", "application/vnd.oasis.opendocument.spreadsheet" },
		{ "PowerPoint.OpenDocumentPresentation.12", "C282417B-2662-44B8-8A94-3BFF61C50900", ".odp", "0", "application/vnd.oasis.opendocument.presentation" },
		{ "Paint.Picture", "D3E34B21-9D75-101A-8C3D-00AA001A1652", ".bmp", "0", "image/bmp" },
		{ "MSPhotoEd.3", "11943940-36DE-11CF-953E-00C0A84029E9", ".bin", "0", "application/vnd.openxmlformats-officedocument.oleObject" },
	};

	/** Kinds by prog id, as used when an object is created (the key becomes the frame's prog id). */
	private static final Dictionary<String, PartEntry> templates = new Dictionary<String, PartEntry>();
	/** Kinds by lower-case prog id. */
	private static final Dictionary<String, PartEntry> entries = new Dictionary<String, PartEntry>();
	/** Lower-case prog ids by class id text ("D" form). */
	private static final Dictionary<String, String> progIds = new Dictionary<String, String>();

	static
	{
		for (String[] kind : KINDS)
		{
			OfficePart type = "1".equals(kind[3]) ? new PackagePart() : new DefaultDataFormat();
			PartEntry entry = new PartEntry(kind[2], type, kind[3], kind[4]);
			templates.set_Item(kind[0], entry);
			entries.set_Item(StringHelper.toLowerInvariant(kind[0]), entry);
			progIds.set_Item(new Guid(kind[1]).getName(), StringHelper.toLowerInvariant(kind[0]));
		}
	}

	private OleObjectDataFactory()
	{
	}

	static Dictionary<String, PartEntry> getTemplates()
	{
		return templates;
	}

	/** The kinds by lower-case prog id. */
	static Dictionary getEntries()
	{
		return entries;
	}

	/** The kinds by lower-case prog id. */
	static Dictionary<String, PartEntry> getKnownEntries()
	{
		return entries;
	}

	/** The lower-case prog ids by class id text. */
	static Dictionary getProgIdMap()
	{
		return progIds;
	}

	/**
	 * The object data of a new embedded object of the kind stored under the template key: the
	 * file itself for a kind written as a package part or for a file that already is an OLE
	 * storage; otherwise the file wrapped into an OLE package storage.
	 */
	static byte[] createObjectData(String templateKey, IOleEmbeddedDataInfo data)
	{
		byte[] file = data.getEmbeddedFileData();
		PartEntry[] entry = { null };
		if (templates.tryGetValue(templateKey, entry) && "1".equals(entry[0].getRelationshipId()))
			return file;
		if (isCompoundFile(file))
			return file;
		String name = "file." + (data.getEmbeddedFileExtension() == null ? "bin" : data.getEmbeddedFileExtension());
		return createPackageStorage(name, file);
	}

	/**
	 * The object data of an object read with its class id: for a kind written as a package part,
	 * the document kept in the storage's Package stream; otherwise the data as read.
	 */
	static byte[] createObjectData(byte[] objectData, String progId, Guid clsId)
	{
		PartEntry[] entry = { null };
		boolean known = progId != null && entries.tryGetValue(StringHelper.toLowerInvariant(progId), entry);
		if (known && "1".equals(entry[0].getRelationshipId()) && isCompoundFile(objectData))
		{
			CompoundDocument doc = new CompoundDocument(new MemoryStream(objectData));
			DirectoryEntry stream = doc.getRoot().findChild("Package");
			if (stream instanceof GrowableByteBuffer)
				return ((GrowableByteBuffer) stream).toByteArray();
		}
		return objectData;
	}

	private static boolean isCompoundFile(byte[] data)
	{
		return data != null && data.length >= 8 && (data[0] & 0xFF) == 0xD0 && (data[1] & 0xFF) == 0xCF
				&& (data[2] & 0xFF) == 0x11 && (data[3] & 0xFF) == 0xE0 && (data[4] & 0xFF) == 0xA1
				&& (data[5] & 0xFF) == 0xB1 && (data[6] & 0xFF) == 0x1A && (data[7] & 0xFF) == 0xE1;
	}

	/**
	 * An OLE storage of the Package class whose \u0001Ole10Native stream holds the file: the
	 * stream's size, then type 2, the label and the file path (ANSI, zero-terminated), the
	 * constant 0x00030000, the temporary path, and the file's size and bytes.
	 */
	private static byte[] createPackageStorage(String name, byte[] file)
	{
		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
		writeShort(body, 2);
		writeAnsi(body, name);
		writeAnsi(body, name);
		writeInt(body, 0x00030000);
		writeInt(body, name.length() + 1);
		writeAnsi(body, name);
		writeInt(body, file.length);
		body.write(file, 0, file.length);
		byte[] content = body.toByteArray();

		java.io.ByteArrayOutputStream native10 = new java.io.ByteArrayOutputStream();
		writeInt(native10, content.length);
		native10.write(content, 0, content.length);

		CompoundDocument doc = new CompoundDocument();
		doc.getRoot().setData(new Guid(KINDS[0][1]).toByteArray());
		GrowableByteBuffer stream = new GrowableByteBuffer("\u0001Ole10Native");
		stream.write(native10.toByteArray());
		doc.getRoot().addChild(stream);
		MemoryStream ms = new MemoryStream();
		doc.write(ms);
		return ms.toArray();
	}

	private static void writeShort(java.io.ByteArrayOutputStream out, int value)
	{
		out.write(value & 0xFF);
		out.write((value >> 8) & 0xFF);
	}

	private static void writeInt(java.io.ByteArrayOutputStream out, int value)
	{
		writeShort(out, value);
		writeShort(out, value >>> 16);
	}

	private static void writeAnsi(java.io.ByteArrayOutputStream out, String text)
	{
		byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
		out.write(bytes, 0, bytes.length);
		out.write(0);
	}
}
