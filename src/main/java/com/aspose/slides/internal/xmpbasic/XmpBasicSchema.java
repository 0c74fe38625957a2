/*
 * Sorts basic XMP property writes by the lowercased key. The three date keys are parsed as dates
 * and identifier becomes a one-item array. Rating is stored as a number, and other keys go to the
 * base XmpItem. The prefix and namespace can be replaced through the two-argument constructor, and
 * the default constructor uses xmp.
 */
package com.aspose.slides.internal.xmpbasic;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.values.DateValue;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmpmodel.XmpArray;
import com.aspose.slides.internal.xmpmodel.XmpItem;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;

public class XmpBasicSchema extends XmpItem {
	public XmpBasicSchema(String prefix, String ns) {
		super(prefix, ns);
	}

	public XmpBasicSchema() {
		this("xmp", "http://ns.adobe.com/xap/1.0/");
	}

	@Override
	public void setProperty(String key, String value) {
		if (StringHelper.isNullOrEmpty(key))
			throw new ArgumentNullException("key", "Metadata key is not provided");
		// Cases 0 to 2 match the create, metadata and modify date keys in the table below.
		switch (knownKeys.indexOf(StringHelper.toLower(key))) {
		case 0:
		case 1:
		case 2:
			setDateProperty(key, value);
			break;

		case 3:
			// The identifier is always stored as an array that holds only the given value.
			XmpArray array = new XmpArray(0);
			array.add(value);
			setArrayProperty(key, array);
			break;

		case 4:
			setNumberProperty(key, value);
			break;

		default:
			super.setProperty(key, value);
			break;
		}
	}

	/**
	 * The value is wrapped in DateValue(DateTime), which always writes it back in yyyy-MM-dd form.
	 */
	public void setModifyDate(DateTime t) {
		setXmpValue(XmpBasicNames.modifyDate, new DateValue(t.copy()));
	}

	private static final AttributeNameTable knownKeys = new AttributeNameTable(
			new String[] { "xmp:createdate", "xmp:metadatadate", "xmp:modifydate",
					"xmp:identifier", "xmp:rating" });
}
