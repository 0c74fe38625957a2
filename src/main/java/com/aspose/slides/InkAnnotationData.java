package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.NamedValue;

/**
 * A textual ink annotation (InkML annotation): its type and encoding, its other attributes in
 * document order, and its text.
 */
class InkAnnotationData
{
	private String type;
	private String encoding;
	private final List<NamedValue> attributes = new List<NamedValue>();
	private String content;

	final String getType()
	{
		return type;
	}

	final void setType(String value)
	{
		type = value;
	}

	final String getEncoding()
	{
		return encoding;
	}

	final void setEncoding(String value)
	{
		encoding = value;
	}

	/** Attributes other than type and encoding, kept for writing back. */
	final List<NamedValue> getAttributes()
	{
		return attributes;
	}

	final String getContent()
	{
		return content;
	}

	final void setContent(String value)
	{
		content = value;
	}
}
