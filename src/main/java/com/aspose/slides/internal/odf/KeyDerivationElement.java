/*
 * Models a manifest key-derivation element holding a derivation name, a salt, an iteration count
 * and a key size, all taken from attributes; child elements are read past and dropped. The counts
 * are kept in longs as unsigned 32-bit values, and the key size uses 0xFFFFFFFF as its unset
 * marker from reset. Writing always emits the name, the salt and the iteration count, and emits
 * the key size only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class KeyDerivationElement extends ElementBase3 {
	private String keyDerivationName;
	private String salt;
	private long iterationCount;
	private long keySize;

	/**
	 * The table holds only prefixed attribute names, and an element's local name carries no
	 * prefix, so no child matches and every child falls to the default case in parseElement.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("manifest:key-derivation-name",
		"manifest:salt", "manifest:iteration-count", "manifest:key-size");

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
				// The switch has only a default case, so each child is skipped with its content,
				// and dontRead keeps the loop from reading past the node where skip leaves the
				// reader.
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
					this.keyDerivationName = xtr.getValue();
					break;

				case 1:
					this.salt = xtr.getValue();
					break;

				case 2:
					// The low 32 bits are kept unsigned, so a parsed -1 becomes 4294967295.
					this.iterationCount = XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL;
					break;

				case 3:
					// For the key size, a parsed -1 yields the unset marker, so writeElement drops
					// that key size.
					this.keySize = XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL;
					break;

				default:
					attrReaded = false;
					break;
			}

			if (!attrReaded) {
				switch (attributeNames.indexOf(qualifiedName(xtr))) {
					case 0:
						this.keyDerivationName = xtr.getValue();
						break;

					case 1:
						this.salt = xtr.getValue();
						break;

					case 2:
						this.iterationCount = XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL;
						break;

					case 3:
						this.keySize = XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL;
						break;

					default:
						break;
				}
			}
		}

		// Moves back to the element node so that isEmptyElement in parseElement tests the element
		// and not its last attribute.
		xtr.moveToElement();
	}

	public KeyDerivationElement(XmlReader xtr) {
		parseFrom(xtr);
	}

	public KeyDerivationElement() {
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

		xtw.writeUriAttribute("manifest:key-derivation-name", this.keyDerivationName);
		xtw.writeUriAttribute("manifest:salt", this.salt);
		// The iteration count has no unset marker and reset leaves it untouched, so it is always
		// written with whatever value it holds.
		xtw.writeUriAttribute("manifest:iteration-count", XmlValueConverter.uintToString(iterationCount));

		if ((this.keySize & 0xffffffffL) != 0xFFFFFFFFL) {
			xtw.writeUriAttribute("manifest:key-size", XmlValueConverter.uintToString(keySize));
		}

		xtw.writeEndElement();
	}

	public final String getKeyDerivationName() {
		return this.keyDerivationName;
	}

	public final void setKeyDerivationName(String value) {
		this.keyDerivationName = value;
	}

	public final String getSalt() {
		return this.salt;
	}

	public final void setSalt(String value) {
		this.salt = value;
	}

	public final long getIterationCount() {
		return this.iterationCount;
	}

	public final void setIterationCount(long value) {
		this.iterationCount = value;
	}

	public final long getKeySize() {
		return this.keySize;
	}

	public final void setKeySize(long value) {
		this.keySize = value;
	}
}
