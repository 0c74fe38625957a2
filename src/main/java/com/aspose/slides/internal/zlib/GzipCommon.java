package com.aspose.slides.internal.zlib;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.DateTime;

/**
 * Values shared by the GZIP header fields.
 */
final class GzipCommon
{
	/**
	 * File names and comments in a GZIP header are ISO 8859-1.
	 */
	static final Encoding2 encoding = Encoding2.getEncoding(28591);

	/**
	 * MTIME counts seconds from 1970-01-01 00:00:00 UTC.
	 */
	static final DateTime epoch = DateTime.withKind(new DateTime(1970, 1, 1, 0, 0, 0, 0), 1);

	private GzipCommon()
	{
	}
}
