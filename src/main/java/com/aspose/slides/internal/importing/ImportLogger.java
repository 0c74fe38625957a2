package com.aspose.slides.internal.importing;

/**
 * Notes the problems met while a document is imported, with the source they came from.
 */
public class ImportLogger {
	private String source;

	/** The source being imported, named in each message; null when not known. */
	public final String getSource() {
		return source;
	}

	public final void setSource(String value) {
		source = value;
	}
}
