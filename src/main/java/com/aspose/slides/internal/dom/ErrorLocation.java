/*
 * Bundles where one parse error was found into six final fields that only the constructor sets.
 * Each getter returns its field unchanged, so an instance never changes once made.
 */
package com.aspose.slides.internal.dom;

/**
 * Where a parse error was found. Unknown numbers are -1 and unknown references null.
 */
public class ErrorLocation
{
	private final long lineNumber;
	private final long columnNumber;
	private final long byteOffset;
	private final long utf16Offset;
	/**
	 * Typed as Object, so it may hold a node of any class, or null.
	 */
	private final Object relatedNode;
	private final String uri;

	public ErrorLocation(long lineNumber, long columnNumber, long byteOffset, long utf16Offset, Object relatedNode, String uri)
	{
		this.lineNumber = lineNumber;
		this.columnNumber = columnNumber;
		this.byteOffset = byteOffset;
		this.utf16Offset = utf16Offset;
		this.relatedNode = relatedNode;
		this.uri = uri;
	}

	public final long getLineNumber()
	{
		return lineNumber;
	}

	public final long getColumnNumber()
	{
		return columnNumber;
	}

	public final long getByteOffset()
	{
		return byteOffset;
	}

	public final long getUtf16Offset()
	{
		return utf16Offset;
	}

	public final Object getRelatedNode()
	{
		return relatedNode;
	}

	public final String getUri()
	{
		return uri;
	}
}
