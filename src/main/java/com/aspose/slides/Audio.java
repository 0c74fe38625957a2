package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * An audio clip embedded in the presentation. Its content type and file extension are taken from
 * the data's signature until a loader sets the ones its package recorded.
 */
class Audio implements IAudio
{
	private final byte[] data;
	private String contentType;
	private String extension;
	private final MediaFile source = new MediaFile();

	Audio(byte[] data)
	{
		if (data == null)
			throw new ArgumentNullException("data");
		this.data = data;
		String[] kind = detect(data);
		contentType = kind[0];
		extension = kind[1];
	}

	public final byte[] getBinaryData()
	{
		return data;
	}

	public final String getContentType()
	{
		return contentType;
	}

	final void setContentType(String value)
	{
		contentType = value;
	}

	/**
	 * The file extension without its dot, such as "wav".
	 */
	final String getAudioExtension()
	{
		return extension;
	}

	/**
	 * A null extension falls back to the one the signature gives.
	 */
	final void setExtension(String value)
	{
		extension = value != null ? value : detect(data)[1];
	}

	/**
	 * The file the clip came from.
	 */
	final MediaFile getSource()
	{
		return source;
	}

	/**
	 * Content type and extension from the first bytes: WAV, MP3, AIFF, MIDI, M4A, WMA and AU are
	 * known; anything else is "audio/unknown" with "bin".
	 */
	static String[] detect(byte[] d)
	{
		if (startsWith(d, 0, "RIFF") && startsWith(d, 8, "WAVE"))
			return new String[] { "audio/wav", "wav" };
		if (startsWith(d, 0, "FORM") && (startsWith(d, 8, "AIFF") || startsWith(d, 8, "AIFC")))
			return new String[] { "audio/x-aiff", "aiff" };
		if (startsWith(d, 0, "MThd"))
			return new String[] { "audio/midi", "mid" };
		if (startsWith(d, 0, "ID3") || (d.length > 1 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xE0) == 0xE0))
			return new String[] { "audio/mpeg", "mp3" };
		if (startsWith(d, 4, "ftyp"))
			return new String[] { "audio/mp4", "m4a" };
		if (isAsf(d))
			return new String[] { "audio/x-ms-wma", "wma" };
		if (startsWith(d, 0, ".snd"))
			return new String[] { "audio/basic", "au" };
		return new String[] { "audio/unknown", "bin" };
	}

	/**
	 * True when the data holds the ASCII text at the offset.
	 */
	static boolean startsWith(byte[] d, int offset, String text)
	{
		if (d.length < offset + text.length())
			return false;
		for (int i = 0; i < text.length(); i++)
		{
			if (d[offset + i] != (byte) text.charAt(i))
				return false;
		}
		return true;
	}

	/**
	 * The ASF header object GUID that opens WMA and WMV files.
	 */
	static boolean isAsf(byte[] d)
	{
		final int[] guid = { 0x30, 0x26, 0xB2, 0x75, 0x8E, 0x66, 0xCF, 0x11 };
		if (d.length < guid.length)
			return false;
		for (int i = 0; i < guid.length; i++)
		{
			if ((d[i] & 0xFF) != guid[i])
				return false;
		}
		return true;
	}

	/**
	 * The name of the file a clip came from, such as "media1.wav".
	 */
	static final class MediaFile
	{
		private String fileName;

		final String getFileName()
		{
			return fileName;
		}

		final void setFileName(String value)
		{
			fileName = value;
		}
	}
}
