package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

/**
 * One font file of a font: its data source and its format (the style key that tells the loaders
 * which part of the font the file holds). The format may be null; the loaders then take it from the
 * file extension.
 */
public class FontFace {
	private final StreamSource source;
	private final String format;

	public FontFace(StreamSource source) {
		this(null, source);
	}

	public FontFace(String format, StreamSource source) {
		this.format = format;
		this.source = source;
	}

	public final StreamSource getSource() {
		return source;
	}

	public final StreamSource getStream() {
		return source;
	}

	public final StreamSource getStreamSource() {
		return source;
	}

	public final String getFormat() {
		return format;
	}

	public final String getStyle() {
		return format;
	}

	/**
	 * The file name of a file source, for example "arial.ttf"; null when the data does not come
	 * from a file.
	 */
	public final String getFileName() {
		FileSource file = TypeCasts.asType(source, FileSource.class);
		return file == null ? null : Path.getFileName(file.getPath());
	}

	/**
	 * The extension of the file name without the dot, for example "ttf"; null when the data does
	 * not come from a file.
	 */
	public final String getFileExtension() {
		FileSource file = TypeCasts.asType(source, FileSource.class);
		return file == null ? null : StringHelper.trimStart(Path.getExtension(file.getPath()), '.');
	}
}
