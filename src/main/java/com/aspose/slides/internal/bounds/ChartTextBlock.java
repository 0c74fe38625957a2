package com.aspose.slides.internal.bounds;

import com.aspose.slides.ms.System.ReflectType;

/**
 * The value converter of a schema type: the type and the value type it converts to by default.
 */
public class ChartTextBlock
{
	private final SeriesFormat schemaType;
	private final ReflectType defaultType;

	public ChartTextBlock(SeriesFormat schemaType, ReflectType defaultType)
	{
		this.schemaType = schemaType;
		this.defaultType = defaultType;
	}

	public SeriesFormat getSchemaType()
	{
		return schemaType;
	}

	public ReflectType getDefaultType()
	{
		return defaultType;
	}
}
