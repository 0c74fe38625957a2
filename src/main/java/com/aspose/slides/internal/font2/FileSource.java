package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.FileAccess;
import com.aspose.slides.internal.io2.FileInfo;
import com.aspose.slides.internal.io2.FileMode;
import com.aspose.slides.internal.io2.FileStream;

/**
 * Font data in a file. Every openStream opens the file anew for reading, so the reader closes the
 * stream it got.
 */
public class FileSource extends StreamSource {
	private final String path;

	public FileSource(String path) {
		this.path = path;
	}

	public final String getPath() {
		return path;
	}

	@Override
	public ByteStream openStream() {
		return new FileStream(path, FileMode.Open, FileAccess.Read);
	}

	@Override
	public long getLength() {
		return new FileInfo(path).getLength();
	}

	@Override
	public boolean ownsStream() {
		return true;
	}
}
