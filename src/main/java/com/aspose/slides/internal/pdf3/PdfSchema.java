/*
 * Registers the pdf prefix with its namespace. Only the trapped key, in any letter case, is stored
 * as a boolean; every other key goes to the base handling.
 */
package com.aspose.slides.internal.pdf3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmpmodel.XmpItem;
import com.aspose.slides.ms.System.StringHelper;

public final class PdfSchema extends XmpItem {
	public PdfSchema() {
		super("pdf", "http://ns.adobe.com/pdf/1.3/");
	}

	@Override
	public void setProperty(String key, String value) {
		if (StringHelper.isNullOrEmpty(key))
			throw new ArgumentNullException("key", "Pdf property could not be null");
		if ("trapped".equals(StringHelper.toLower(key)))
			setBooleanProperty(key, value);
		else
			super.setProperty(key, value);
	}
}
