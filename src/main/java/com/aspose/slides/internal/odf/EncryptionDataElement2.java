/*
 * Models a manifest encryption-data element. It holds two string attributes, the checksum type and
 * the checksum, and up to three child elements: algorithm, start-key-generation and
 * key-derivation. Each child is parsed by its own class when its local name appears. Reading fills
 * the attributes first, then walks the children until the matching end tag. Writing emits the
 * attributes and then the children in a fixed order. The start-key-generation child can also be
 * created in code through the provider delegate, which routes to addStartKeyGeneration and refuses
 * a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EncryptionDataElement2 extends ElementBase3 {
	private String checksumType;
	private String checksum;

	private EncryptionDataElement algorithm;
	private StartKeyGenerationElement startKeyGeneration;
	private KeyDerivationElement keyDerivation;

	private StartKeyGenerationElement.StartKeyGenerationProvider startKeyGenerationProvider;
	private StartKeyGenerationElement.StartKeyGenerationSetter startKeyGenerationSetter;

	/**
	 * One table serves both lookups: indices 0 to 2 are child local names and 3 and 4 are prefixed
	 * attribute names, so a child match and an attribute match never share an index.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("algorithm",
		"start-key-generation", "key-derivation", "manifest:checksum-type", "manifest:checksum");

	@Override
	protected void parseElement(XmlReader xtr) {
		String endName = xtr.getLocalName();
		readAttributes(xtr);

		// An empty element has no end tag, so the child loop must not run or it would read into
		// the parent's following content.
		if (xtr.isEmptyElement()) {
			return;
		}

		boolean dontRead = false;

		// after a skip the reader already stands on the next node
		while ((dontRead && !xtr.isEof()) || xtr.read()) {
			dontRead = false;

			// 1 = element node
			if (xtr.getNodeType() == XmlReader.ELEMENT) {
				// Children match by local name only, so any prefix reaches the same case; a
				// repeated child replaces the one read before it.
				switch (attributeNames.indexOf(xtr.getLocalName())) {
					case 0:
						algorithm = new EncryptionDataElement(xtr);
						break;

					case 1:
						startKeyGeneration = new StartKeyGenerationElement(xtr);
						break;

					case 2:
						keyDerivation = new KeyDerivationElement(xtr);
						break;

					default:
						// An unrecognised child is passed over together with everything inside it;
						// dontRead keeps the next pass from calling read and losing the node where
						// skip stopped.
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

			// This first lookup uses the name as written, so it matches only when the document
			// uses the "manifest" prefix; otherwise the second switch tries the name qualifiedName
			// gives for the attribute.
			switch (attributeNames.indexOf(xtr.getName())) {
				case 3:
					this.checksumType = xtr.getValue();
					break;

				case 4:
					this.checksum = xtr.getValue();
					break;

				default:
					attrReaded = false;
					break;
			}

			if (!attrReaded) {
				switch (attributeNames.indexOf(qualifiedName(xtr))) {
					case 3:
						this.checksumType = xtr.getValue();
						break;

					case 4:
						this.checksum = xtr.getValue();
						break;

					default:
						break;
				}
			}
		}

		// Moves the reader from its last attribute back to the element node, so isEmptyElement and
		// the child loop in parseElement see the element itself.
		xtr.moveToElement();
	}

	public EncryptionDataElement2(XmlReader xtr) {
		parseFrom(xtr);
	}

	public EncryptionDataElement2() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// Handed out by getStartKeyGenerationProvider; calling getStartKeyGeneration on it creates
		// the child through addStartKeyGeneration.
		this.startKeyGenerationProvider = new StartKeyGenerationElement.StartKeyGenerationProvider() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData.AddStartKeyGenerationInternal()";
			}

			@Override
			public StartKeyGenerationElement getStartKeyGeneration() {
				return addStartKeyGeneration();
			}
		};

		this.startKeyGenerationSetter = new StartKeyGenerationElement.StartKeyGenerationSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData.SetStartKeyGenerationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_StartKeyGenerationElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
		// Only algorithm and key-derivation are created here; start-key-generation stays null
		// until it is parsed or added, which is why writeElement tests it.
		algorithm = new EncryptionDataElement();
		keyDerivation = new KeyDerivationElement();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xtw, String localName) {
		xtw.writeStartElement(prefix, localName, null);

		xtw.writeUriAttribute("manifest:checksum-type", this.checksumType);
		xtw.writeUriAttribute("manifest:checksum", this.checksum);

		// Output order is fixed (algorithm, then start-key-generation when present, then
		// key-derivation), all under the "manifest" prefix whatever prefix they were read with.
		algorithm.writeElement("manifest", xtw, "algorithm");

		if (startKeyGeneration != null) {
			startKeyGeneration.writeElement("manifest", xtw, "start-key-generation");
		}

		keyDerivation.writeElement("manifest", xtw, "key-derivation");

		xtw.writeEndElement();
	}

	public final StartKeyGenerationElement.StartKeyGenerationProvider getStartKeyGenerationProvider() {
		return startKeyGenerationProvider;
	}

	private StartKeyGenerationElement addStartKeyGeneration() {
		// A child that came from parsing counts too, so a parsed element cannot gain a second
		// start-key-generation.
		if (startKeyGeneration != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <start_key_generation> element can be added.");
		}

		this.startKeyGeneration = new StartKeyGenerationElement();

		return startKeyGeneration;
	}

	public final String getChecksumType() {
		return checksumType;
	}

	public final void setChecksumType(String value) {
		this.checksumType = value;
	}

	public final String getChecksum() {
		return checksum;
	}

	public final void setChecksum(String value) {
		this.checksum = value;
	}

	public final EncryptionDataElement getAlgorithm() {
		return algorithm;
	}

	public final StartKeyGenerationElement getStartKeyGeneration() {
		return startKeyGeneration;
	}

	public final KeyDerivationElement getKeyDerivation() {
		return keyDerivation;
	}

	public static abstract class EncryptionDataSetter extends Delegate {
	}

	public static abstract class EncryptionDataProvider extends Delegate {
		public abstract EncryptionDataElement2 getEncryptionData();
	}
}
