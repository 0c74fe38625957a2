package com.aspose.slides;

import com.aspose.slides.internal.io2.ByteStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * The default resolver of external resources (images, style sheets) referenced from imported
 * documents: relative URIs are resolved against the base URI, and local files (file: URIs or plain
 * paths) are opened. Other schemes are not fetched; their entity is null.
 */
public class ExternalResourceResolver implements IExternalResourceResolver
{
	public ExternalResourceResolver()
	{
	}

	/**
	 * Opens the resource at the absolute URI; null when it is not a readable local file.
	 */
	@Override
	public InputStream getEntity(String absoluteUri)
	{
		File file = toFile(absoluteUri);
		if (file == null || !file.isFile())
			return null;
		try
		{
			return new FileInputStream(file);
		}
		catch (FileNotFoundException e)
		{
			return null;
		}
	}

	/**
	 * The absolute URI of relativeUri against baseUri; relativeUri itself when there is no base or
	 * either one is no valid URI.
	 */
	@Override
	public String resolveUri(String baseUri, String relativeUri)
	{
		if (relativeUri == null)
			return null;
		if (baseUri == null || baseUri.length() == 0)
			return relativeUri;
		try
		{
			URI base = toUri(baseUri);
			URI relative = new URI(relativeUri.replace('\\', '/').replace(" ", "%20"));
			if (relative.isAbsolute() && relative.getScheme().length() > 1)
				return relativeUri;
			return base.resolve(relative).toString();
		}
		catch (URISyntaxException e)
		{
			return relativeUri;
		}
	}

	final ByteStream getEntityInternal(String absoluteUri)
	{
		InputStream stream = getEntity(absoluteUri);
		return stream == null ? null : ByteStream.fromJava(stream);
	}

	private static URI toUri(String value) throws URISyntaxException
	{
		URI uri = new URI(value.replace('\\', '/').replace(" ", "%20"));
		// A drive letter ("C:/...") parses as a one-letter scheme: such a value is a file path.
		if (!uri.isAbsolute() || uri.getScheme().length() == 1)
			return new File(value).getAbsoluteFile().toURI();
		return uri;
	}

	private static File toFile(String value)
	{
		if (value == null || value.length() == 0)
			return null;
		try
		{
			URI uri = toUri(value);
			if ("file".equalsIgnoreCase(uri.getScheme()))
				return new File(uri);
			return null;
		}
		catch (URISyntaxException | IllegalArgumentException e)
		{
			return new File(value);
		}
	}
}
