/*
 * Holds the attributes of a cryptographic provider element: three kinds as int codes, four
 * unsigned 32-bit numbers kept in longs, and several strings. parseElement reads the attributes
 * into the fields through readAttributes and skips any child elements, since all the data is in
 * attributes. writeElement writes the fields back as attributes of a childless element. It leaves
 * out the optional ones while they are null or still at the unset marker set by reset. Both
 * constructors go through inherited setup, either parseFrom or initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CryptoProviderInfo extends ElementBase3 {

	/**
	 * Codes produced from attribute text by CryptProviderTypeMap, CryptAlgorithmClassMap and
	 * CryptAlgorithmTypeMap, and turned back into text by their format methods in writeElement.
	 */
	private int cryptProviderType;
	private int cryptAlgorithmClass;
	private int cryptAlgorithmType;
	/**
	 * Unsigned 32-bit values are kept in a long so that values above 2147483647 stay positive.
	 */
	private long cryptAlgorithmSid;
	private long spinCount;
	private String saltData;
	private String hashData;
	private String cryptProvider;
	private long algIdExt;
	private String algIdExtSource;
	private long cryptProviderTypeExt;
	private String cryptProviderTypeExtSource;

	/**
	 * The order of the names matters: readAttributes switches on each name's position, so index 3
	 * is cryptAlgorithmSid and index 11 is cryptProviderTypeExtSource, and reordering the table
	 * changes which field each attribute fills.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
			"cryptProviderType",
			"cryptAlgorithmClass",
			"cryptAlgorithmType",
			"cryptAlgorithmSid",
			"spinCount",
			"saltData",
			"hashData",
			"cryptProvider",
			"algIdExt",
			"algIdExtSource",
			"cryptProviderTypeExt",
			"cryptProviderTypeExtSource"
			);

	@Override
	protected void parseElement(XmlReader reader) {
		String elemName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean needRead = false;
		// after a skip the reader already stands on the next node
		while ((needRead && !reader.isEof()) || reader.read()) {
			needRead = false;
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elemName))
				break;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				{
					String localName = reader.getLocalName();
					// No case matches here, so every child element is skipped.
					switch (ATTRIBUTE_NAMES.indexOf(localName)) {
						default:
							reader.skip();
							needRead = true;
							break;
					}
				}
			}
		}
	}


	private void readAttributes(XmlReader reader) {
		// Walks all attributes of the current element; moveToElement at the end returns the reader
		// to the element node so the caller's isEmptyElement check and read loop start from there.
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over because they carry no field data.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			{
				boolean parsed = true;
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
					case 0:
						cryptProviderType = CryptProviderTypeMap.parse(reader.getValue());
						break;
					case 1:
						cryptAlgorithmClass = CryptAlgorithmClassMap.parse(reader.getValue());
						break;
					case 2:
						cryptAlgorithmType = CryptAlgorithmTypeMap.parse(reader.getValue());
						break;
					case 3:
						// The mask keeps the low 32 bits: a parsed -1 becomes 4294967295, and
						// 4294967296 becomes 0.
						cryptAlgorithmSid = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
						break;
					case 4:
						spinCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
						break;
					case 5:
						saltData = reader.getValue();
						break;
					case 6:
						hashData = reader.getValue();
						break;
					case 7:
						cryptProvider = reader.getValue();
						break;
					case 8:
						algIdExt = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
						break;
					case 9:
						algIdExtSource = reader.getValue();
						break;
					case 10:
						cryptProviderTypeExt = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
						break;
					case 11:
						cryptProviderTypeExtSource = reader.getValue();
						break;
					default:
						parsed = false;
						break;
				}
				// A match on the local name finishes this attribute; only names that did not match
				// try the qualified form below.
				if (parsed) {
					continue;
				}
			}
			// fall back to the qualified attribute name
			{
				// A qualified name that is not in the table is ignored without error, leaving the
				// fields unchanged.
				String attrName = qualifiedName(reader);
				switch (ATTRIBUTE_NAMES.indexOf(attrName)) {
					case 0:
						cryptProviderType = CryptProviderTypeMap.parse(reader.getValue());
						break;
					case 1:
						cryptAlgorithmClass = CryptAlgorithmClassMap.parse(reader.getValue());
						break;
					case 2:
						cryptAlgorithmType = CryptAlgorithmTypeMap.parse(reader.getValue());
						break;
					case 3:
						cryptAlgorithmSid = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
						break;
					case 4:
						spinCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
						break;
					case 5:
						saltData = reader.getValue();
						break;
					case 6:
						hashData = reader.getValue();
						break;
					case 7:
						cryptProvider = reader.getValue();
						break;
					case 8:
						algIdExt = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
						break;
					case 9:
						algIdExtSource = reader.getValue();
						break;
					case 10:
						cryptProviderTypeExt = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
						break;
					case 11:
						cryptProviderTypeExtSource = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public CryptoProviderInfo(XmlReader reader) {
		parseFrom(reader);
	}

	public CryptoProviderInfo() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only these five fields are set here; the others start at Java defaults, 0 for the longs
		// and null for the strings.
		cryptProviderType = 0;
		cryptAlgorithmClass = 0;
		cryptAlgorithmType = 0;
		// 0xFFFFFFFF marks an unset value
		algIdExt = 0xFFFFFFFFL;
		cryptProviderTypeExt = 0xFFFFFFFFL;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String writerPrefix, UriMappingWriter writer, String writingElementLocalName) {
		writer.writeStartElement(writerPrefix, writingElementLocalName, null);

		// The first seven attributes are written without any presence check, unlike the optional
		// ones further down.
		writer.writeUriAttribute("cryptProviderType",
				CryptProviderTypeMap.format(cryptProviderType));
		writer.writeUriAttribute("cryptAlgorithmClass",
				CryptAlgorithmClassMap.format(cryptAlgorithmClass));
		writer.writeUriAttribute("cryptAlgorithmType",
				CryptAlgorithmTypeMap.format(cryptAlgorithmType));
		writer.writeUriAttribute("cryptAlgorithmSid",
				XmlValueConverter.uintToString(cryptAlgorithmSid));
		writer.writeUriAttribute("spinCount",
				XmlValueConverter.uintToString(spinCount));
		writer.writeUriAttribute("saltData", saltData);
		writer.writeUriAttribute("hashData", hashData);

		if (cryptProvider != null) {
			writer.writeUriAttribute("cryptProvider", cryptProvider);
		}

		// Both sides are masked to 32 bits, so algIdExt is left out while it equals 0xFFFFFFFF,
		// the value reset assigns; any other value, for example 14, is written as "14".
		if ((algIdExt & 0xFFFFFFFFL) != (0xFFFFFFFFL & 0xFFFFFFFFL)) {
			writer.writeUriAttribute("algIdExt",
					XmlValueConverter.uintToString(algIdExt));
		}

		if (algIdExtSource != null) {
			writer.writeUriAttribute("algIdExtSource", algIdExtSource);
		}

		// Same test as for algIdExt: the attribute is written only once a value other than the
		// reset marker has been parsed or set.
		if ((cryptProviderTypeExt & 0xFFFFFFFFL) != (0xFFFFFFFFL & 0xFFFFFFFFL)) {
			writer.writeUriAttribute("cryptProviderTypeExt",
					XmlValueConverter.uintToString(cryptProviderTypeExt));
		}

		if (cryptProviderTypeExtSource != null) {
			writer.writeUriAttribute("cryptProviderTypeExtSource", cryptProviderTypeExtSource);
		}

		writer.writeEndElement();
	}

	public final void setCryptProviderType(int value) {
		cryptProviderType = value;
	}

	public final int getCryptAlgorithmClass() {
		return cryptAlgorithmClass;
	}

	public final void setCryptAlgorithmClass(int value) {
		cryptAlgorithmClass = value;
	}

	public final int getCryptAlgorithmType() {
		return cryptAlgorithmType;
	}

	public final void setCryptAlgorithmType(int value) {
		cryptAlgorithmType = value;
	}

	public final long getCryptAlgorithmSid() {
		return cryptAlgorithmSid;
	}

	public final void setCryptAlgorithmSid(long value) {
		cryptAlgorithmSid = value;
	}

	public final long getSpinCount() {
		return spinCount;
	}

	public final void setSpinCount(long value) {
		spinCount = value;
	}

	public final String getSaltData() {
		return saltData;
	}

	public final void setSaltData(String value) {
		saltData = value;
	}

	public final String getHashData() {
		return hashData;
	}

	public final void setHashData(String value) {
		hashData = value;
	}

	/**
	 * Callback type that receives a CryptoProviderInfo instance in handle.
	 */
	public static abstract class CryptoHandler extends Delegate {
		public abstract void handle(CryptoProviderInfo object);
	}

	public static abstract class CryptoProcessor extends Delegate {
	}
}
