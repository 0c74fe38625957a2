package com.aspose.slides;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Resolves the resources a document carries in itself: data: URIs. Such a URI is absolute, so it
 * resolves the same whatever the base; any other URI is not internal and resolves to null.
 */
final class InternalResourceResolver
{
	static final InternalResourceResolver DEFAULT = new InternalResourceResolver();

	private InternalResourceResolver()
	{
	}

	String resolveUri(String baseUri, String uri)
	{
		return isDataUri(uri) ? uri : null;
	}

	/**
	 * The bytes of a data: URI (base64 or percent-encoded), or null when uri is not a well-formed
	 * data: URI.
	 */
	ByteStream getEntity(String uri)
	{
		if (!isDataUri(uri))
			return null;
		int comma = uri.indexOf(',');
		if (comma < 0)
			return null;
		String header = uri.substring(5, comma);
		String payload = uri.substring(comma + 1);
		try
		{
			byte[] data = header.toLowerCase().endsWith(";base64")
					? Base64.getMimeDecoder().decode(payload)
					: URLDecoder.decode(payload.replace("+", "%2B"), "ISO-8859-1").getBytes(StandardCharsets.ISO_8859_1);
			return new MemoryStream(data);
		}
		catch (IllegalArgumentException | java.io.UnsupportedEncodingException e)
		{
			return null;
		}
	}

	private static boolean isDataUri(String uri)
	{
		return uri != null && uri.regionMatches(true, 0, "data:", 0, 5);
	}
}
