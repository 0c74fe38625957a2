/*
 * Registers the xmpMM prefix with its namespace. The document, instance and original document ID
 * keys go to typed setters that store through setIdProperty. A DerivedFrom match is refused, and
 * all other keys go to the base handling.
 */
package com.aspose.slides.internal.xmpmm;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmpmodel.XmpItem;

public final class XmpMMSchema extends XmpItem {
	public XmpMMSchema() {
		super("xmpMM", "http://ns.adobe.com/xap/1.0/mm/");
	}

	@Override
	public void setProperty(String key, String value) {
		// The key is used exactly as given, without the lowercasing and empty check done by the
		// other schemas here.
		switch (knownKeys.indexOf(key)) {
		case 0:
			throw new NotSupportedException("Use index operator to assign the value.");

		case 1:
			setDocumentId(value);
			break;

		case 2:
			setInstanceId(value);
			break;

		case 3:
			setOriginalDocumentId(value);
			break;

		default:
			super.setProperty(key, value);
			break;
		}
	}

	/**
	 * Each setter writes under its XmpMMNames constant, whatever spelling of the key the caller
	 * passed to setProperty.
	 */
	public final void setDocumentId(String value) {
		setIdProperty(XmpMMNames.documentId, value);
	}

	public final void setInstanceId(String value) {
		setIdProperty(XmpMMNames.instanceId, value);
	}

	public final void setOriginalDocumentId(String value) {
		setIdProperty(XmpMMNames.originalDocumentId, value);
	}

	private static final AttributeNameTable knownKeys;

	static {
		knownKeys = new AttributeNameTable("xmpMM:DerivedFrom", "xmpMM:DocumentID", "xmpMM:InstanceID",
				"xmpMM:OriginalDocumentID");
	}
}
