package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.internal.font2.FontOptions;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.parts.Part;
import com.aspose.slides.ms.System.Guid;

public class ObfuscatedFontPart
{
	public static Part createFontPart(Font2 font, String partName)
	{
		byte[] data;

		MemoryStream ms = new MemoryStream();
		try
		{
			if (((FontOptions)font).getPostTable() == null)
			{
				font.save(ms);
				data = StreamUtils.readAllBytes(ms);
			}
			else
			{
				// Only the first face's stream is read, so the font must expose at least one face
				// here.
				data = StreamUtils.readAllBytes(font.getFaceInfo().getFaces()[0].getStream().openStream());
			}
		}
		finally
		{
			if (ms != null)
				ms.dispose();
		}

		return buildPart(data, partName);
	}

	private static Part buildPart(byte[] data, String partName)
	{
		// The XOR works in place on data, so after this call the array no longer holds the plain
		// font bytes.
		byte[] obfuscatedData = xorWithKey(data, partName);

		Part part = new Part(partName, "application/vnd.ms-package.obfuscated-opentype");

		part.getStream().write(obfuscatedData, 0, obfuscatedData.length);

		return part;

	}

	// XORs the first 32 bytes with the key bytes taken in reverse order.
	private static byte[] xorWithKey(byte[] data, String uri)
	{
		byte[] key = getKeyBytes(uri);

		// Only this many leading bytes are changed. Data shorter than 32 bytes makes the loop
		// throw ArrayIndexOutOfBoundsException.
		int keySize = 32;

		for (int i = 0; i < keySize; i++)
		{
			// Walks the key from its end: with a 16-byte key, i = 0 uses key[15], i = 15 uses
			// key[0], and i = 16 wraps back to key[15].
			int j = key.length - i % key.length - 1;
			data[i] = (byte)((data[i] & 0x000000FF) ^ (key[j] & 0x000000FF));
		}

		return data;
	}

	// The key is the GUID that forms the part's file name.
	private static byte[] getKeyBytes(String uri)
	{
		String fn = Path.getFileNameWithoutExtension(uri);
		Guid guid = new Guid(fn);

		return StreamUtils.swapGuidBytes(guid);
	}
}
