package com.aspose.slides.internal.domapi;

import java.util.HashMap;

/**
 * The parameters of a document's configuration, such as "error-handler", by case-insensitive
 * name.
 */
public final class DomConfiguration
{
	private final HashMap<String, Object> parameters = new HashMap<String, Object>();

	{
		// The boolean parameter serializers read has its DOM Level 3 default.
		parameters.put("format-pretty-print", Boolean.FALSE);
	}

	/**
	 * The parameter's value; null when it was never set and has no default.
	 */
	public Object getParameter(String name)
	{
		return parameters.get(name.toLowerCase(java.util.Locale.ROOT));
	}

	public void setParameter(String name, Object value)
	{
		parameters.put(name.toLowerCase(java.util.Locale.ROOT), value);
	}
}
