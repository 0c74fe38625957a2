package com.aspose.slides.internal.media;

/**
 * Resolves a media link that carries its data itself (a data: URI, RFC 2397), so the media can be
 * embedded instead of linked. Links to files or servers are not resolved here.
 */
public final class LinkedFileResolver
{
	private LinkedFileResolver()
	{
	}

	/**
	 * True for a data: URI (any letter case) that has the comma before its data.
	 */
	public static boolean isResolvable(String link)
	{
		return link != null && link.regionMatches(true, 0, "data:", 0, 5) && link.indexOf(',') > 0;
	}

	/**
	 * The bytes of a data: URI: base64 when the header ends with ";base64", else percent-encoded.
	 */
	public static byte[] resolve(String link)
	{
		if (!isResolvable(link))
			throw new com.aspose.slides.exceptions.ArgumentException("The link carries no data.", "link");
		int comma = link.indexOf(',');
		String header = link.substring(5, comma);
		String data = link.substring(comma + 1);
		if (header.toLowerCase(java.util.Locale.ROOT).endsWith(";base64"))
			return java.util.Base64.getMimeDecoder().decode(data);
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream(data.length());
		for (int i = 0; i < data.length(); i++)
		{
			char c = data.charAt(i);
			if (c == '%' && i + 2 < data.length())
			{
				bytes.write(Integer.parseInt(data.substring(i + 1, i + 3), 16));
				i += 2;
			}
			else
			{
				byte[] utf8 = String.valueOf(c).getBytes(java.nio.charset.StandardCharsets.UTF_8);
				bytes.write(utf8, 0, utf8.length);
			}
		}
		return bytes.toByteArray();
	}
}
