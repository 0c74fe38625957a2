/*
 * Decodes the Top DICT operators of a CFF font, storing each operator's operands in a FontInfo.
 * When built for writing, it also re-emits offset operators with shifted values. A caller pushes
 * operands onto the inherited operand stack and then passes each operator name to handleOperator.
 * handleOperator finds the name's position in topDictKeys and calls the matching read method. Each
 * read method pops its operands last-first, so multi-value operators pop in the reverse of their
 * push order. In writing mode the six offset operators append encoded bytes to the shared
 * MemoryStream and mark the reader dirty, so setLayout must be called before they run.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.ByteBoxing;

public class CffTopDictReader extends CffWriterBase implements CffSink
{
	/**
	 * Output buffer for re-encoded operators; only the writing branches of the offset readers
	 * append to it, and getStream exposes it.
	 */
	private MemoryStream stream;
	private List<Integer> operands;
	/**
	 * Becomes true once an offset operator has been re-encoded into stream; nothing in this class
	 * clears it again.
	 */
	private boolean dirty;
	/**
	 * Fixed at construction; decides whether the offset operators are also written back to stream.
	 */
	private boolean writing;
	/**
	 * Supplies the amounts added to the charset, Encoding, CharStrings, Private, FDArray and
	 * FDSelect values when writing; null until setLayout is called.
	 */
	private CffLayout layout;
	/**
	 * Receives every value decoded by the read methods.
	 */
	private FontInfo fontData;

	public CffTopDictReader(CffContext context, FontInfo fontData, boolean writing)
	{
		super(context);
		this.fontData = fontData;
		stream = new MemoryStream();
		operands = new List<Integer>();
		this.writing = writing;
		initialize();
	}

	private void initialize()
	{
	}

	/**
	 * A name that matches none of the cases does nothing, and any operands pushed for it stay on
	 * the stack.
	 */
	@Override
	public void handleOperator(String op)
	{
		// Case numbers are the positions of the keys in topDictKeys.
		switch (topDictKeys.indexOf(op))
		{
			case 33:
				readFontName();
				break;

			case 0:
				readVersion();
				break;

			case 1:
				readNotice();
				break;

			case 12:
				readCopyright();
				break;

			case 2:
				readFullName();
				break;

			case 3:
				readFamilyName();
				break;

			case 4:
				readWeight();
				break;

			case 13:
				readIsFixedPitch();
				break;

			case 14:
				readItalicAngle();
				break;

			case 15:
				readUnderlinePosition();
				break;

			case 16:
				readUnderlineThickness();
				break;

			case 17:
				readPaintType();
				break;

			case 18:
				readCharstringType();
				break;

			case 19:
				readFontMatrix();
				break;

			case 6:
				readUniqueID();
				break;

			case 5:
				readFontBBox();
				break;

			case 20:
				readStrokeWidth();
				break;

			case 7:
				readXUID();
				break;

			case 8:
				readCharset();
				break;

			case 9:
				readEncoding();
				break;

			case 10:
				readCharStrings();
				break;

			case 11:
				readPrivate();
				break;

			case 21:
				readSyntheticBase();
				break;

			case 22:
				readPostScript();
				break;

			case 23:
				readBaseFontName();
				break;

			case 24:
				readBaseFontBlend();
				break;

			case 25:
				readROS();
				break;

			case 26:
				readCIDFontVersion();
				break;

			case 27:
				readCIDFontRevision();
				break;

			case 28:
				readCIDFontType();
				break;

			case 29:
				readCIDCount();
				break;

			case 30:
				readUIDBase();
				break;

			case 31:
				readFDArray();
				break;

			case 32:
				readFDSelect();
				break;
		}
	}


	public final void readVersion()
	{
		// Like the other single-value readers, this takes only the top operand; any earlier
		// operands still on the stack remain for the next operator.
		double value = operands().pop();
		fontData.fontWeight = TypeCasts.toUInt32(value, 14);
	}


	public final void readNotice()
	{
		double value = operands().pop();
		fontData.uniqueId = TypeCasts.toUInt32(value, 14);
	}


	public final void readFullName()
	{
		double value = operands().pop();
		fontData.baseLeft = TypeCasts.toUInt32(value, 14);
	}


	public final void readFamilyName()
	{
		double value = operands().pop();
		fontData.baseTop = TypeCasts.toUInt32(value, 14);
	}


	public final void readWeight()
	{
		double value = operands().pop();
		fontData.baseRight = TypeCasts.toUInt32(value, 14);
	}


	public final void readFontBBox()
	{
		// Operands are pushed as xMin yMin xMax yMax, so yMax is on top; popping in this order
		// restores them for the BoundingBox constructor.
		double yMax = operands().pop();
		double xMax = operands().pop();
		double yMin = operands().pop();
		double xMin = operands().pop();

		fontData.fontBBox = new BoundingBox(xMin, yMin, xMax, yMax);
	}


	public final void readUniqueID()
	{
		double value = operands().pop();
		fontData.blueScale = TypeCasts.toInt64(value, 14);
	}


	public final void readXUID()
	{
		// Takes every operand currently on the stack, so the array length equals the operand
		// count; for example, three pushed values give a length of three.
		fontData.blueValues = new double[operands().size()];
		// Filling from the last index down undoes the stack order: after pushes of 1, 2, 3, the
		// loop pops 3 into [2], 2 into [1] and 1 into [0].
		for (int i = fontData.blueValues.length - 1; i >= 0; i--)
		{
			fontData.blueValues[i] = operands().pop();
		}
	}


	public final void readCharset()
	{
		double value = operands().pop();
		fontData.blueFuzz = TypeCasts.toInt64(value, 14);

		// The popped value is shifted by the layout's charset offset before encoding; for example,
		// value 100 with charsetOffset 20 is written as the encoding of 120 followed by operator
		// byte 15.
		if (writing)
		{
			byte[] encoded = CharStringToken.encodeInt(TypeCasts.toInt32(value, 14) + getLayout().charsetOffset);
			getStream().write(encoded, 0, encoded.length);
			getStream().writeByte((byte)15); // Charset key
			setDirty(true);
		}
	}


	public final void readEncoding()
	{
		double value = operands().pop();
		fontData.stdHW = TypeCasts.toInt64(value, 14);

		if (writing)
		{
			// Same re-encoding as charset, shifted by encodingOffset and followed by operator byte
			// 16.
			byte[] encoded = CharStringToken.encodeInt(TypeCasts.toInt32(value, 14) + getLayout().encodingOffset);
			getStream().write(encoded, 0, encoded.length);
			getStream().writeByte((byte)16); // Encoding key
			setDirty(true);
		}
	}


	public final void readCharStrings()
	{
		double value = operands().pop();
		fontData.stdVW = TypeCasts.toInt64(value, 14);

		if (writing)
		{
			byte[] encoded = CharStringToken.encodeInt(TypeCasts.toInt32(value, 14) + getLayout().charStringsOffset);
			getStream().write(encoded, 0, encoded.length);
			getStream().writeByte((byte)17); // CharStrings offset
			setDirty(true);
		}
	}


	/**
	 * The offset is on top of the stack and the length below it. Only the offset is shifted; both
	 * are written.
	 */
	public final void readPrivate()
	{
		double offset = operands().pop();
		double length = operands().pop();

		// The length keeps its sign as a 64-bit value, while the offset is masked to its unsigned
		// 32-bit range.
		fontData.strokeWidthMin = TypeCasts.toInt64(length, 14);
		fontData.subrsOffset = TypeCasts.toUInt32(offset, 14) & 0xFFFFFFFFL;

		if (writing)
		{
			// The length is written unshifted before the shifted offset, which keeps the
			// length-then-offset operand order; for example, length 50 and offset 200 with
			// privateOffset 10 write 50, then 210, then byte 18.
			byte[] sizeEncoded = CharStringToken.encodeInt(TypeCasts.toInt32(length, 14));
			getStream().write(sizeEncoded, 0, sizeEncoded.length);
			byte[] encoded = CharStringToken.encodeInt(TypeCasts.toInt32(offset, 14) + getLayout().privateOffset);
			getStream().write(encoded, 0, encoded.length);
			getStream().writeByte((byte)18); // Private offset
			setDirty(true);
		}
	}


	public final void readCopyright()
	{
		double value = operands().pop();
		fontData.xuid = TypeCasts.toUInt32(value, 14);
	}


	public final void readIsFixedPitch()
	{
		double value = operands().pop();
		fontData.isForceBold = ByteBoxing.toBoolean(value);
	}


	public final void readItalicAngle()
	{
		double value = operands().pop();
		fontData.baseBottom = TypeCasts.toInt64(value, 14);
	}


	public final void readUnderlinePosition()
	{
		double value = operands().pop();
		fontData.underlinePosition = TypeCasts.toInt64(value, 14);
	}


	public final void readUnderlineThickness()
	{
		double value = operands().pop();
		fontData.underlineThickness = TypeCasts.toInt64(value, 14);
	}


	public final void readPaintType()
	{
		double value = operands().pop();
		fontData.lenIV = TypeCasts.toInt32(value, 14);
	}


	public final void readCharstringType()
	{
		double value = operands().pop();
		fontData.paintType = TypeCasts.toInt32(value, 14);
	}


	public final void readFontMatrix()
	{
		// Values are reversed in stack
		double yOffset = operands().pop();
		double xOffset = operands().pop();
		double v2x2 = operands().pop();
		double v2x1 = operands().pop();
		double v1x2 = operands().pop();
		double v1x1 = operands().pop();

		// The six values are stored in push order: the four matrix entries first and the two
		// offsets last.
		fontData.fontMatrix = new AxisGeometry(new double[] {
			v1x1, v1x2,
			v2x1, v2x2,
			xOffset, yOffset });
	}


	public final void readStrokeWidth()
	{
		double value = operands().pop();
		fontData.blueShift = TypeCasts.toInt64(value, 14);
	}


	public final void readSyntheticBase()
	{
		double value = operands().pop();
		fontData.xuid = TypeCasts.toUInt32(value, 14);
	}


	public final void readPostScript()
	{
		double value = operands().pop();
		fontData.charStringsLength = TypeCasts.toUInt32(value, 14);
	}


	public final void readBaseFontName()
	{
		double value = operands().pop();
		fontData.charStringsOffset = TypeCasts.toUInt32(value, 14);
	}


	/**
	 * Because no operand is popped here, any values pushed before this operator remain on the
	 * stack.
	 */
	public final void readBaseFontBlend()
	{
		// Nothing is read for this operator
	}


	public final void readROS()
	{
		// Values are reversed in stack
		double supplement = operands().pop();
		double registry = operands().pop();
		double ordering = operands().pop();

		// Ordering was pushed first and popped last; its value goes to encodingOffset, while
		// supplement is masked to an unsigned 32-bit value.
		fontData.encodingOffset = TypeCasts.toUInt32(ordering, 14);
		fontData.encodingLength = TypeCasts.toUInt32(registry, 14);
		fontData.familyBlues = TypeCasts.toUInt32(supplement, 14) & 0xFFFFFFFFL;

		// Any ROS operator sets isFixedPitch to true, whatever its operand values.
		fontData.isFixedPitch = true;
	}


	public final void readCIDFontVersion()
	{
		double value = operands().pop();
		fontData.otherBlues = TypeCasts.toInt64(value, 14);
	}


	public final void readCIDFontRevision()
	{
		double value = operands().pop();
		fontData.familyOtherBlues = TypeCasts.toInt64(value, 14);
	}


	public final void readCIDFontType()
	{
		double value = operands().pop();
		fontData.forceBoldThreshold = TypeCasts.toInt64(value, 14);
	}


	public final void readCIDCount()
	{
		double value = operands().pop();
		fontData.languageGroup = TypeCasts.toInt64(value, 14);
	}


	public final void readUIDBase()
	{
		double value = operands().pop();
		fontData.password = TypeCasts.toInt64(value, 14);
	}


	public final void readFDArray()
	{
		double value = operands().pop();
		fontData.uniqueIdBase = TypeCasts.toInt64(value, 14);
		if (writing)
		{
			// Shifted by fdArrayOffset before encoding, in the same way as the other offset
			// operators.
			byte[] encoded = CharStringToken.encodeInt(TypeCasts.toInt32(value, 14) + getLayout().fdArrayOffset);
			getStream().write(encoded, 0, encoded.length);
			getStream().writeByte((byte)12); // FDArray key (2-byte)
			getStream().writeByte((byte)36);
			setDirty(true);
		}
	}


	public final void readFDSelect()
	{
		double value = operands().pop();
		fontData.hintFlags = TypeCasts.toInt64(value, 14);
		if (writing)
		{
			byte[] encoded = CharStringToken.encodeInt(TypeCasts.toInt32(value, 14) + getLayout().fdSelectOffset);
			getStream().write(encoded, 0, encoded.length);
			getStream().writeByte((byte)12); // FDSelect key (2-byte)
			getStream().writeByte((byte)37);
			setDirty(true);
		}
	}


	public final void readFontName()
	{
		double value = operands().pop();
		fontData.hintCount = TypeCasts.toUInt32(value, 14);
	}
	/**
	 * A name's position in this list is its case number in handleOperator, so inserting, removing
	 * or reordering a name changes which read method every later name reaches.
	 */
	private static final AttributeNameTable topDictKeys = new AttributeNameTable("version","Notice","FullName","FamilyName","Weight","FontBBox","UniqueID","XUID","charset","Encoding","CharStrings","Private","Copyright","isFixedPitch","ItalicAngle","UnderlinePosition","UnderlineThickness","PaintType","CharstringType","FontMatrix","StrokeWidth","SyntheticBase","PostScript","BaseFontName","BaseFontBlend","ROS","CIDFontVersion","CIDFontRevision","CIDFontType","CIDCount","UIDBase","FDArray","FDSelect","FontName");

	/**
	 * Holds only the bytes written by offset operators in writing mode; otherwise it stays empty.
	 */
	@Override
	public final MemoryStream getStream()
	{
		return stream;
	}

	@Override
	public final boolean isDirty()
	{
		return dirty;
	}

	@Override
	public final void setDirty(boolean value)
	{
		dirty = value;
	}

	public final CffLayout getLayout()
	{
		return layout;
	}

	/**
	 * Must be called before handleOperator meets an offset operator in writing mode; otherwise
	 * getLayout() returns null and the field access throws NullPointerException.
	 */
	public final void setLayout(CffLayout value)
	{
		layout = value;
	}
}
