/*
 * Registers the xmpRights prefix with its namespace. The marked key is stored as a BooleanValue
 * parsed from the text. Usage terms and all unknown keys go to the base XmpItem handling.
 */
package com.aspose.slides.internal.xmprights;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.values.BooleanValue;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmpmodel.XmpItem;
import com.aspose.slides.ms.System.StringHelper;

public final class XmpRightsSchema extends XmpItem {
	public XmpRightsSchema() {
		super("xmpRights", "http://ns.adobe.com/xap/1.0/rights/");
	}

	@Override
	public void setProperty(String key, String value) {
		if (StringHelper.isNullOrEmpty(key))
			throw new ArgumentNullException("key",
					"Key should be provided for XMP Rights Management namespace");
		switch (knownKeys.indexOf(StringHelper.toLower(key))) {
		case 0:
			// BooleanValue throws ArgumentNullException for a null or empty value, so marked
			// cannot be set to empty text.
			setXmpValue(key, new BooleanValue(value));
			break;

		case 1:
			super.setProperty(key, value);
			break;

		default:
			super.setProperty(key, value);
			break;
		}
	}

	private static final AttributeNameTable knownKeys;

	static {
		knownKeys = new AttributeNameTable("xmprights:marked", "xmprights:usageterms");
	}
}
