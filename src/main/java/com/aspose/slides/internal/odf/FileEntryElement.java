/*
 * Models a manifest file-entry element with full path, size, media type and preferred view mode
 * attributes, plus at most one encryption-data child parsed by EncryptionDataElement2. Reading
 * takes the attributes first and then scans the children. Writing emits the full path, the size
 * only when set, the media type, the view mode only when non-null, and then the encryption data if
 * present. The size uses 0xFFFFFFFF as its unset marker; reset sets it and writeElement tests for
 * it. An encryption-data child can also be created in code through the delegate returned by
 * getFileEntryProvider, which refuses a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class FileEntryElement extends ElementBase3 {
	private String fullPath;
	private long size;
	private String mediaType;
	private String preferredViewMode;

	private EncryptionDataElement2 encryptionData;

	private EncryptionDataElement2.EncryptionDataProvider encryptionDataProvider;
	private EncryptionDataElement2.EncryptionDataSetter encryptionDataSetter;

	/**
	 * Index 0 is the only child local name; indices 1 to 4 are prefixed attribute names used only
	 * by readAttributes.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("encryption-data",
		"manifest:full-path", "manifest:size", "manifest:media-type", "manifest:preferred-view-mode");

	@Override
	protected void parseElement(XmlReader xtr) {
		String endName = xtr.getLocalName();
		readAttributes(xtr);

		if (xtr.isEmptyElement()) {
			return;
		}

		boolean dontRead = false;

		// after a skip the reader already stands on the next node
		while ((dontRead && !xtr.isEof()) || xtr.read()) {
			dontRead = false;

			// 1 = element node
			if (xtr.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.indexOf(xtr.getLocalName())) {
					case 0:
						// A second encryption-data child replaces the first rather than being kept
						// alongside it.
						encryptionData = new EncryptionDataElement2(xtr);
						break;

					default:
						// dontRead stops the loop from reading past the node the skip landed on.
						xtr.skip();
						dontRead = true;
						break;
				}
			} else {
				// 15 = end element node
				if ((xtr.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.areEqual(xtr.getLocalName(), endName))) {
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xtr) {
		for (; xtr.moveToNextAttribute(); ) {
			if ("xmlns".equals(xtr.getPrefix())) {
				continue;
			}

			boolean attrReaded = true;

			switch (attributeNames.indexOf(xtr.getName())) {
				case 1:
					this.fullPath = xtr.getValue();
					break;

				case 2:
					// The mask keeps the low 32 bits as an unsigned value: 1024 stays 1024, while
					// a parsed -1 becomes 4294967295, which equals the unset marker, so that size
					// is later left out.
					this.size = XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL;
					break;

				case 3:
					this.mediaType = xtr.getValue();
					break;

				case 4:
					this.preferredViewMode = xtr.getValue();
					break;

				default:
					attrReaded = false;
					break;
			}

			if (!attrReaded) {
				// Fallback for attributes written with another prefix: the name qualifiedName
				// gives is looked up in the same table.
				switch (attributeNames.indexOf(qualifiedName(xtr))) {
					case 1:
						this.fullPath = xtr.getValue();
						break;

					case 2:
						this.size = XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL;
						break;

					case 3:
						this.mediaType = xtr.getValue();
						break;

					case 4:
						this.preferredViewMode = xtr.getValue();
						break;

					default:
						break;
				}
			}
		}

		xtr.moveToElement();
	}

	public FileEntryElement(XmlReader xtr) {
		parseFrom(xtr);
	}

	public FileEntryElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// 0xFFFFFFFF marks an unset size
		this.size = 0xFFFFFFFFL;
	}

	@Override
	protected void initDelegates() {
		// Calling getEncryptionData on this delegate creates the child through addEncryptionData;
		// getFileEntryProvider returns this delegate.
		this.encryptionDataProvider = new EncryptionDataElement2.EncryptionDataProvider() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData.AddEncryptionDataInternal()";
			}

			@Override
			public EncryptionDataElement2 getEncryptionData() {
				return addEncryptionData();
			}
		};

		this.encryptionDataSetter = new EncryptionDataElement2.EncryptionDataSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData.SetEncryptionDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xtw, String localName) {
		xtw.writeStartElement(prefix, localName, null);

		xtw.writeUriAttribute("manifest:full-path", this.fullPath);

		// Only the low 32 bits are compared, so setSize(-1) and setSize(0xFFFFFFFFL) both leave
		// the size out, while 0 is written as "0".
		if ((this.size & 0xffffffffL) != 0xFFFFFFFFL) {
			xtw.writeUriAttribute("manifest:size", XmlValueConverter.uintToString(size));
		}

		xtw.writeUriAttribute("manifest:media-type", this.mediaType);

		// The view mode has no default, so it stays null and is omitted unless it was read or set.
		if (this.preferredViewMode != null) {
			xtw.writeUriAttribute("manifest:preferred-view-mode", this.preferredViewMode);
		}

		// Written after all attributes, since an element's attributes must come before its child
		// content.
		if (encryptionData != null) {
			encryptionData.writeElement("manifest", xtw, "encryption-data");
		}

		xtw.writeEndElement();
	}

	public final EncryptionDataElement2.EncryptionDataProvider getFileEntryProvider() {
		return encryptionDataProvider;
	}

	private EncryptionDataElement2 addEncryptionData() {
		// This also covers a child read from XML, so a parsed entry that has encryption data
		// cannot be given another.
		if (encryptionData != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <encryption_data> element can be added.");
		}

		this.encryptionData = new EncryptionDataElement2();

		return encryptionData;
	}

	public final String getFullPath() {
		return this.fullPath;
	}

	public final void setFullPath(String value) {
		this.fullPath = value;
	}

	public final long getSize() {
		return this.size;
	}

	/**
	 * There is no range check; the value is stored as given, and writeElement compares only its
	 * low 32 bits with the unset marker.
	 */
	public final void setSize(long value) {
		this.size = value;
	}

	public final void setMediaType(String value) {
		this.mediaType = value;
	}

	public final EncryptionDataElement2 getEncryptionData() {
		return encryptionData;
	}

	public static abstract class FileEntryAppender extends Delegate {
		public abstract void appendFileEntry(FileEntryElement value);
	}

	public static abstract class FileEntryProvider extends Delegate {
		public abstract FileEntryElement getFileEntry();
	}
}
