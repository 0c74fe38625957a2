/*
 * Models a manifest start-key-generation element: a generation name and an optional key size read
 * from attributes, with child elements skipped. The key size is held in a long as an unsigned
 * 32-bit value, and 0xFFFFFFFF from reset means unset. Writing expects the name to be present,
 * checked by a debug assertion, and adds the key size only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class StartKeyGenerationElement extends ElementBase3 {
	private String startKeyGenerationName;
	private long keySize;

	/**
	 * The table holds attribute names only, so child local names never match it.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("manifest:start-key-generation-name",
		"manifest:key-size");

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
				// The switch has only a default case, so every child is skipped along with its
				// content.
				switch (attributeNames.indexOf(xtr.getLocalName())) {
					default:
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
				case 0:
					this.startKeyGenerationName = xtr.getValue();
					break;

				case 1:
					// The mask keeps the low 32 bits unsigned: 256 stays 256, while a parsed -1
					// becomes 4294967295, the unset marker.
					this.keySize = XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL;
					break;

				default:
					attrReaded = false;
					break;
			}

			if (!attrReaded) {
				switch (attributeNames.indexOf(qualifiedName(xtr))) {
					case 0:
						this.startKeyGenerationName = xtr.getValue();
						break;

					case 1:
						this.keySize = XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL;
						break;

					default:
						break;
				}
			}
		}

		xtr.moveToElement();
	}

	public StartKeyGenerationElement(XmlReader xtr) {
		parseFrom(xtr);
	}

	public StartKeyGenerationElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// 0xFFFFFFFF marks an unset key size
		this.keySize = 0xFFFFFFFFL;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xtw, String localName) {
		xtw.writeStartElement(prefix, localName, null);

		// The name is treated as required for output; a null name fails this debug assertion.
		Debug.assertTrue(this.startKeyGenerationName != null,"Required property \"Manifest_StartKeyGenerationName\" is uninitialized.");
		xtw.writeUriAttribute("manifest:start-key-generation-name", this.startKeyGenerationName);

		// Only the low 32 bits are compared, so setKeySize(-1) also leaves the key size out.
		if ((this.keySize & 0xffffffffL) != 0xFFFFFFFFL) {
			xtw.writeUriAttribute("manifest:key-size", XmlValueConverter.uintToString(keySize));
		}

		xtw.writeEndElement();
	}

	public final String getStartKeyGenerationName() {
		return this.startKeyGenerationName;
	}

	public final void setStartKeyGenerationName(String value) {
		this.startKeyGenerationName = value;
	}

	public final void setKeySize(long value) {
		this.keySize = value;
	}

	/**
	 * Carries nothing beyond Delegate; EncryptionDataElement2 keeps one instance.
	 */
	public static abstract class StartKeyGenerationSetter extends Delegate {
	}

	/**
	 * EncryptionDataElement2 implements this so that getStartKeyGeneration creates and returns its
	 * new child.
	 */
	public static abstract class StartKeyGenerationProvider extends Delegate {
		public abstract StartKeyGenerationElement getStartKeyGeneration();
	}
}
