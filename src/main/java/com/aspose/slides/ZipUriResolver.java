/*
 * Answers XML resolver requests from an in-memory map from absolute URI strings to byte arrays.
 * Only a URI whose absolute form exactly matches a key resolves, and it comes back as a
 * non-writable memory stream over those bytes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlResolver;

class ZipUriResolver extends XmlResolver
{
	private SortedList<String, byte[]> entries = new SortedList<String, byte[]>();
	private static Uri zipBaseUri = new Uri("http://zip/");
	
	public ZipUriResolver(SortedList<String, byte[]> entries)
	{
		this.entries = new SortedList<String, byte[]>(entries);
	}
	
	@Override
	public Object getEntity(Uri absoluteUri, String role, ReflectType ofObjectToReturn)
	{
		// A null URI or an unmatched key skips straight to returning null.
		if (absoluteUri != null && entries.containsKey(absoluteUri.getAbsoluteUri()))
		{
			try
			{
				return new MemoryStream(TypeCasts.coerce(entries.get_Item(absoluteUri.getAbsoluteUri()), byte[].class), false);
			}
			catch(RuntimeException e)
			{
				// A runtime failure while building the stream is logged and swallowed, so the
				// caller gets null, the same as for an unknown URI.
				ExceptionLogger.handle(e);
			}
		}

		return null;
	}
}
