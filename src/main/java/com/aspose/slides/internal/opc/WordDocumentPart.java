/*
 * Gives the OfficePart for Word binary documents the application/msword content type.
 */
package com.aspose.slides.internal.opc;

public class WordDocumentPart extends OfficePart {
	@Override
	public String getContentType() {
		return "application/msword";
	}
}
