package com.aspose.slides;

/**
 * Load settings: a flag to load only the document properties, and a warning callback.
 */
public interface ILoadOptions
{
	boolean getOnlyLoadDocumentProperties();
	IWarningCallback getWarningCallback();
}
