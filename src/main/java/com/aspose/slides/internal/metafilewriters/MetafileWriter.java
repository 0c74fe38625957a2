package com.aspose.slides.internal.metafilewriters;

import com.aspose.slides.internal.images.Metafile;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Base of the writers that put the records of a metafile into a stream in one metafile format.
 */
public abstract class MetafileWriter {
	private final ByteStream stream;

	protected MetafileWriter(ByteStream stream) {
		this.stream = stream;
	}

	/**
	 * The stream the records are written to.
	 */
	protected final ByteStream getStream() {
		return stream;
	}

	/**
	 * Writes all records of metafile to the stream.
	 */
	public final void write(Metafile metafile) {
		writeMetafile(metafile);
	}

	protected abstract void writeMetafile(Metafile metafile);
}
