package com.aspose.slides.internal;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.transform.ResourceLocator;
import com.aspose.slides.ms.System.Guid;

/**
 * Opens the resources bundled with the library, named relative to the root package
 * (/com/aspose/slides/), for example "resources/schemas.zip".
 */
public final class DOMResourcesUtils
{
	private static final String ROOT = "/com/aspose/slides/";

	private DOMResourcesUtils()
	{
	}

	/**
	 * The resource as a seekable stream at position 0; a missing resource throws.
	 */
	public static ByteStream getResourceStream(String name)
	{
		ByteStream stream = ResourceLocator.openResource(ROOT + name);
		if (stream == null)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("Missing resource " + name);
		}
		return stream;
	}

	public static ByteStream getResourceStream(String folder, String name)
	{
		return getResourceStream(folder + "/" + name);
	}

	public static byte[] getResourceBytes(String folder, String name)
	{
		ByteStream stream = getResourceStream(folder, name);
		try
		{
			MemoryStream copy = new MemoryStream();
			stream.copyTo(copy);
			return copy.toArray();
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * The GUID stored in the resource as its 16 bytes.
	 */
	public static Guid getResourceGuid(String folder, String name)
	{
		return new Guid(getResourceBytes(folder, name));
	}
}
