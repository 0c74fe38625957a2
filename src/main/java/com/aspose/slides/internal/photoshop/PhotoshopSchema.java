/*
 * Registers the photoshop prefix with its namespace and sorts property writes by the lowercased
 * key. Urgency is stored as a number, and a match on the color mode entry is refused. All other
 * keys go to the base XmpItem handling.
 */
package com.aspose.slides.internal.photoshop;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.metadata.MetadataException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmpmodel.XmpItem;
import com.aspose.slides.ms.System.StringHelper;

public final class PhotoshopSchema extends XmpItem {
	public PhotoshopSchema() {
		super("photoshop", "http://ns.adobe.com/photoshop/1.0/");
	}

	@Override
	public void setProperty(String key, String value) {
		if (StringHelper.isNullOrEmpty(key))
			throw new ArgumentNullException("key", "Photoshop property could not be null");
		switch (knownKeys.indexOf(StringHelper.toLower(key))) {
		case 0:
			setNumberProperty(key, value);
			break;

		case 1:
			// Nothing is stored for this key; the write ends with a MetadataException instead.
			throw new MetadataException("Color mode should be recognized before");

		default:
			super.setProperty(key, value);
			break;
		}
	}

	private static final AttributeNameTable knownKeys = new AttributeNameTable(
			new String[] { "photoshop:urgency", "photoshop:colorMode" });
}
