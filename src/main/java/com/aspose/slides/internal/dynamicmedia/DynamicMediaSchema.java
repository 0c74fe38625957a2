/*
 * Registers the xmpDM prefix with its namespace URI and sorts property writes by the lowercased
 * key. The audio sample rate key is stored as a number and the good key as a boolean. Any other
 * key goes to the base XmpItem handling.
 */
package com.aspose.slides.internal.dynamicmedia;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmpmodel.XmpItem;
import com.aspose.slides.ms.System.StringHelper;

public final class DynamicMediaSchema extends XmpItem {
	public DynamicMediaSchema() {
		super("xmpDM", "http://ns.adobe.com/xmp/1.0/DynamicMedia/");
	}

	@Override
	public void setProperty(String key, String value) {
		if (StringHelper.isNullOrEmpty(key))
			throw new ArgumentNullException("key", "DynamicMedia property could not be null");
		// The key is lowercased before the lookup, so a key such as xmpDM:AudioSampleRate still
		// reaches case 0.
		switch (knownKeys.indexOf(StringHelper.toLower(key))) {
		case 0:
			setNumberProperty(key, value);
			break;

		case 1:
			setBooleanProperty(key, value);
			break;

		default:
			super.setProperty(key, value);
			break;
		}
	}

	private static final AttributeNameTable knownKeys;

	static {
		knownKeys = new AttributeNameTable("xmpdm:audiosamplerate", "xmpdm:good");
	}
}
