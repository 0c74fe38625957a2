/*
 * Holds a PDF stream object's content in memory: the write methods forward operators, names,
 * numbers and raw bytes to a StreamOutput over a MemoryStream, and write later emits the buffer as
 * an indirect stream object. The dictionary's /Length is a reference to a separate integer object,
 * written after endstream once the encoded size is known. A compression filter is chosen from the
 * document options when the buffer is large enough.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.filters.ObjectStreamFilter;
import com.aspose.slides.internal.filters.FlateDecodeFilter;
import com.aspose.slides.internal.pdffilters.IntegerObject;
import com.aspose.slides.internal.filters.LzwFilter;
import com.aspose.slides.internal.filters.RunLengthFilter;
import com.aspose.slides.internal.filters.StreamFilter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.StringHelper;

public class StreamWriter extends PdfObject {

	/**
	 * buffer collects all content; output writes into it, so getBuffer exposes the bytes written
	 * through every method here.
	 */
	private final MemoryStream buffer = new MemoryStream();
	private final StreamOutput output = new StreamOutput(buffer);
	private IntegerObject lengthObject;

	public StreamWriter(DocumentContext document) {
		super(document);
	}

	public final ByteStream getBuffer() {
		return buffer;
	}

	public final StreamOutput getOutput() {
		return output;
	}

	public final void writeName(String value) {
		output.writeName(value);
	}


	public final void writeOperator(String op) {
		output.writeOperator(op);
	}

	public final void writeRawPair(String opcode, String value) {
		output.writeRawPair(opcode, value);
	}

	public final void writeRawTriple(String key, String opcode, String value) {
		output.writeRawTriple(key, opcode, value);
	}

	public final void writeRaw(String val) {
		output.writeRaw(val);
	}

	/**
	 * Writes the formatted operator line, e.g. "{0} w" with "2" gives "2 w".
	 */
	public final void writeFormat(String format, Object... args) {
		output.writeRaw(StringHelper.format(format, args));
	}

	public final void writeOperatorFormat(String format, Object... args) {
		output.writeRaw(StringHelper.format(format, args));
	}

	/**
	 * Writes an operand or operator followed by a space.
	 */
	public final void writeToken(String token) {
		output.writeValue(token);
	}

	public final void writeNameAndValue(String key, String val) {
		output.writeNameAndValue(key, val);
		output.newLine();
	}

	public final void writeNameTriple(String key, String subkey, String val) {
		output.writeNameTriple(key, subkey, val);
		output.newLine();
	}

	public final void writeBytes(byte[] buf, int index, int count) {
		output.writeBytes(buf, index, count);
	}

	public final void writeByte(byte val) {
		output.writeByte(val);
	}

	public final void writePoint(PointD value) {
		output.writeFloats(value.getX());
		output.newLine();
		output.writeFloats(value.getY());
	}

	public final void writeFloats(float[] value) {
		output.writeFloatArray(value);
	}


	public final void writeMatrixOperand(Matrix matrix, String opcode) {
		output.writeMatrix(matrix);
		output.newLine();
		output.writeName(opcode);
		output.newLine();
	}

	public final void writeSimpleName(String value) {
		output.writeSimpleName(value);
	}



	/**
	 * Hook for subclasses to add dictionary entries; it runs after the header and before /Length.
	 */
	public void writeExtra(XrefWriter writer) {
	}

	@Override
	public void write(XrefWriter writer) {
		writeStreamObject(writer, buffer.getBuffer(), (int) buffer.getLength());
	}

	public final void writeStreamObject(XrefWriter writer, byte[] data, int count) {
		ByteStream stream;

		writer.writeObjectHeader(this);
		writer.beginDictionary();

		// Length goes out as an indirect reference because the byte count is only known after the
		// data has passed through the filters.
		lengthObject = new IntegerObject(document);
		writeExtra(writer);
		writer.writeEntry("/Length", lengthObject.getReference());

		StreamFilter filter = createFilter();
		if (filter != null)
			filter.write(writer);

		writer.endDictionary();
		writer.writeLine("stream");

		stream = writer.getStream();

		// The object-stream wrapper goes on first and the compression filter wraps it, so data
		// written here passes through the filter before the wrapper.
		ObjectStreamFilter result = getStream();
		if (result != null) {
			stream = result.wrap(stream);
		}

		if (filter != null) {
			stream = filter.wrap(stream);
		}

		// The length is the growth of the outermost stream across this write, e.g. a change from
		// 1000 to 1350 gives 350.
		long countS = stream.getLength();
		stream.write(data, 0, count);

		long length = stream.getLength() - countS;
		writer.writeNewline();
		writer.writeText("endstream");
		writer.writeObjectFooter();

		// Written after the stream object's footer as its own object, now holding the final count.
		lengthObject.setValue((int) length);
		lengthObject.write(writer);
	}

	public StreamFilter createFilter() {
		if (document.isPdfA())
			return null;

		// Buffers under 200 bytes are never compressed, e.g. a 150-byte buffer gets no filter
		// whatever the option says; PDF/A output is never compressed either.
		final int threshold = 200;
		if (getBufferLength() < threshold)
			return null;

		// 0 means no filter, 1 Flate, 2 LZW (as PdfOptions.validate names it) and 3 run-length.
		// Any other value throws.
		switch (document.getOptions().getTextCompression()) {
		case 0:
			return null;
		case 1:
			return new FlateDecodeFilter();
		case 2:
			return new LzwFilter();
		case 3:
			return new RunLengthFilter();
		default:
			throw new InvalidOperationException("Unknown text compression filter type.");
		}
	}

	protected long getBufferLength() {
		return buffer.getLength();
	}
}
