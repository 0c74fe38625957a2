package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.blobs.BlobFactory;
import com.aspose.slides.internal.blobs.BlobHandler;

/**
 * A video embedded in the presentation. Its content type and file extension are taken from the
 * data's signature unless the caller names them.
 */
class Video implements IVideo
{
	private final byte[] data;
	private final String contentType;
	private final String extension;

	/**
	 * A null content type or extension is taken from the data's signature.
	 */
	Video(byte[] data, String contentType, String extension)
	{
		if (data == null)
			throw new ArgumentNullException("data");
		this.data = data;
		String[] kind = detect(data);
		this.contentType = contentType != null ? contentType : kind[0];
		this.extension = extension != null ? extension : kind[1];
	}

	public final byte[] getBinaryData()
	{
		return data;
	}

	public final String getContentType()
	{
		return contentType;
	}

	/**
	 * The file extension without its dot, such as "mp4".
	 */
	final String getVideoExtension()
	{
		return extension;
	}

	/**
	 * The data as a blob for a package part.
	 */
	final BlobHandler getVideoBlobHandler()
	{
		return BlobFactory.create(data);
	}

	/**
	 * Content type and extension from the first bytes: MP4, QuickTime, WMV/ASF, AVI, MPEG and
	 * Matroska/WebM are known; anything else is "video/unknown" with "bin".
	 */
	static String[] detect(byte[] d)
	{
		if (Audio.startsWith(d, 4, "ftypqt"))
			return new String[] { "video/quicktime", "mov" };
		if (Audio.startsWith(d, 4, "ftyp"))
			return new String[] { "video/mp4", "mp4" };
		if (Audio.startsWith(d, 4, "moov") || Audio.startsWith(d, 4, "mdat") || Audio.startsWith(d, 4, "wide"))
			return new String[] { "video/quicktime", "mov" };
		if (Audio.isAsf(d))
			return new String[] { "video/x-ms-wmv", "wmv" };
		if (Audio.startsWith(d, 0, "RIFF") && Audio.startsWith(d, 8, "AVI "))
			return new String[] { "video/avi", "avi" };
		if (d.length > 3 && d[0] == 0 && d[1] == 0 && d[2] == 1 && ((d[3] & 0xFF) == 0xBA || (d[3] & 0xFF) == 0xB3))
			return new String[] { "video/mpeg", "mpg" };
		if (d.length > 3 && (d[0] & 0xFF) == 0x1A && (d[1] & 0xFF) == 0x45 && (d[2] & 0xFF) == 0xDF && (d[3] & 0xFF) == 0xA3)
			return new String[] { "video/webm", "webm" };
		return new String[] { "video/unknown", "bin" };
	}
}
