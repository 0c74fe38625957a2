/*
 * Mutable holder of one ink element's name, type and reference strings plus its text entries,
 * filled by InkDataMapper.readInk and read back by writeInk.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class InkAttributes {
	private String name;

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	private String type;

	public final String getType() {
		return type;
	}

	public final void setType(String value) {
		type = value;
	}

	private String reference;

	public final String getReference() {
		return reference;
	}

	public final void setReference(String value) {
		reference = value;
	}

	/**
	 * Created with the object and never replaced, so it is never null and callers add to it in
	 * place.
	 */
	private List<String> entries = new List<String>();

	public final List<String> getEntries() {
		return entries;
	}
}
