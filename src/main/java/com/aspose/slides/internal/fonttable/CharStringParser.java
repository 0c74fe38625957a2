/*
 * Interprets a CFF Type 2 charstring for one glyph and produces outline contours, an advance width
 * and, for accented composites, two component glyph commands. parseGlyph resets the static state,
 * runs executeCharString over the bytes, drops closing points that repeat a contour's start, and
 * packs the result into a GlyphInfo. executeCharString pushes decoded numbers onto operandStack,
 * and each operator consumes them, moving currentX/currentY and feeding points through
 * startContour, addOnCurvePoint and addCurve. callsubr and callgsubr recurse through
 * callSubroutine and share the same stack. All state is static and shared, so one parse must
 * finish before another starts.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.UInt32;

import java.util.Iterator;

public class CharStringParser
{
	/**
	 * Keys read here are defaultWidthX, nominalWidthX, subrs, gsubrs, subrsBias, gsubrsBias,
	 * charset and encoding; each must hold the type that the casts below expect.
	 */
	private static Dictionary<String, Object> privateDict;
	private static long glyphIndex;

	/**
	 * Control points of the curve being built; every curve operator fills these slots before it
	 * calls addCurve.
	 */
	private static double ctrlX1, ctrlY1, ctrlX2, ctrlY2;

	/**
	 * Finished contours; currentContour is appended here when the next moveto or endchar closes
	 * it.
	 */
	private static List<Contour> contours = new List<Contour>();
	/**
	 * Stems are only counted in hintCount; this list receives the component commands built by an
	 * endchar with four or five operands.
	 */
	private static List<GlyphCommand> hints = new List<GlyphCommand>();
	private static Contour currentContour = null;

	/**
	 * Number of stems declared so far; hintmask and cntrmask use it to know how many mask bytes
	 * follow them.
	 */
	private static int hintCount = 0;
	/**
	 * Becomes true once the first stack-clearing operator has had its chance to take a leading
	 * width operand, so later operands are never read as the width.
	 */
	private static boolean widthParsed = false;
	private static int width;

	private static boolean contourOpen = false;
	private static double currentX = 0, currentY = 0;

	/**
	 * Decoded operands in push order; most operators drain it from the front with removeFirst, so
	 * arguments come out left to right.
	 */
	private static ObjectBuffer<Double> operandStack = new ObjectBuffer<Double>(Double.class);

	// Type 2 charstring subroutine nesting limit
	private static final int MAX_SUBR_DEPTH = 10;
	/**
	 * Current subroutine nesting; callSubroutine refuses to go deeper than MAX_SUBR_DEPTH, which
	 * stops a self-calling subroutine from recursing without end.
	 */
	private static int subrDepth = 0;

	/**
	 * glyph must be a byte array; the width is defaultWidthX unless the charstring carries its own
	 * width operand.
	 */
	public static GlyphInfo parseGlyph(Object glyph, Dictionary<String, Object> privateDict, long glyphIndex)
	{
		byte[] charString = TypeCasts.cast(glyph, byte[].class);
		CharStringParser.privateDict = privateDict;
		CharStringParser.glyphIndex = glyphIndex;

		width = TypeCasts.unboxing(CharStringParser.privateDict.get_Item("defaultWidthX"), int.class);
		hintCount = 0;
		subrDepth = 0;
		widthParsed = false;
		contourOpen = false;
		currentX = 0.0;
		currentY = 0.0;
		ctrlX1 = 0;
		ctrlY1 = 0;
		ctrlX2 = 0;
		ctrlY2 = 0;
		// The shared lists still hold the previous glyph's data, so they must be emptied before
		// parsing.
		contours.clear();
		hints.clear();
		operandStack.clear();

		executeCharString(charString);

		// Remove duplicate closing points
		Iterator<Contour> iterator = contours.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Contour contour = iterator.next();
				// Each contour begins with the start point from startContour, so index 0 exists;
				// when the path has returned to that point, the repeated end point is dropped. For
				// example, a start at (0,0) followed by a last line back to (0,0) shrinks the list
				// by one.
				int last = contour.getPointCount() - 1;
				if (contour.getPoints().get_Item(0).getX() == contour.getPoints().get_Item(last).getX()
						&& contour.getPoints().get_Item(0).getY() == contour.getPoints().get_Item(last).getY())
				{
					contour.getPoints().removeAt(last);
				}
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable.
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		GlyphInfo glyphInfo = new GlyphInfo();
		glyphInfo.getContours().addRange(contours);
		// The glyph index field receives the parsed width masked to its low 16 bits: a width of
		// 500 stays 500, and a width of -1 becomes 65535.
		glyphInfo.setGlyphIndex(width & 0xFFFF);

		// HasHints is set only when endchar produced component commands.
		if (hints.size() > 0)
		{
			glyphInfo.setHasHints(true);
			glyphInfo.getCommands().addRange(hints);
		}

		return glyphInfo;
	}

	/**
	 * Runs one charstring or subroutine body. It stops at the end of the bytes or at a return
	 * operator and leaves any remaining operands on the shared stack for the caller.
	 */
	private static void executeCharString(byte[] charString)
	{
		int charStringLen = charString.length;
		int pos = 0;

		while (pos < charStringLen)
		{
			// Bytes below 0x20 are operators; the default branch decodes higher bytes as numbers,
			// and 0x1C does the same for a 16-bit value.
			byte opCode = charString[pos++];
			switch (opCode)
			{
				case 0x01: //hstem
					handleHintOp();
					break;
				case 0x03: //vstem
					handleHintOp();
					break;
				case 0x04: //vmoveto
					// vmoveto takes one operand, so a second one in front is the width offset from
					// nominalWidthX. For example, operands 20 and 50 with nominalWidthX 500 give a
					// width of 520 and a dy of 50.
					if (operandStack.size() > 1 && !widthParsed)
					{
						width = TypeCasts.toInt32((double) operandStack.removeFirst() + (Integer) privateDict.get_Item("nominalWidthX"), 14);
						widthParsed = true;
					}
					currentY += (double) operandStack.pop();
					startContour(currentX, currentY);
					break;
				case 0x05: //rlineto
					// Consumes dx,dy pairs, and each pair adds an on-curve point.
					while (operandStack.size() > 0)
					{
						currentX += (double) operandStack.removeFirst();
						currentY += (double) operandStack.removeFirst();
						addOnCurvePoint(currentX, currentY);
					}
					break;
				case 0x06: //hlineto
					// Alternates horizontal and vertical lines, starting horizontal; an odd count
					// ends after a horizontal line. For example, 10 20 30 moves right 10, up 20,
					// then right 30.
					while (operandStack.size() > 0)
					{
						currentX += (double) operandStack.removeFirst();
						addOnCurvePoint(currentX, currentY);
						if (operandStack.size() == 0)
							break;
						currentY += (double) operandStack.removeFirst();
						addOnCurvePoint(currentX, currentY);
					}
					break;
				case 0x07: //vlineto
					// Same alternation as hlineto, but it starts with a vertical line.
					while (operandStack.size() > 0)
					{
						currentY += (double) operandStack.removeFirst();
						addOnCurvePoint(currentX, currentY);
						if (operandStack.size() == 0)
							break;
						currentX += (double) operandStack.removeFirst();
						addOnCurvePoint(currentX, currentY);
					}
					break;
				case 0x08: //rrcurveto
					// Each group of six is dx1 dy1 dx2 dy2 dx3 dy3, and each offset is relative to
					// the point before it; the curve's end becomes the current point.
					while (operandStack.size() > 0)
					{
						ctrlX1 = currentX + (double) operandStack.removeFirst();
						ctrlY1 = currentY + (double) operandStack.removeFirst();
						ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
						ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();
						currentX = ctrlX2 + (double) operandStack.removeFirst();
						currentY = ctrlY2 + (double) operandStack.removeFirst();
						addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentX, currentY);
					}
					break;
				case 0x0A: //callsubr
					// The operand is shifted by subrsBias before lookup, read as unsigned 32-bit;
					// for example, -107 with a bias of 107 selects subroutine 0.
					long subrIndex = TypeCasts.toUInt32((double) operandStack.pop() + ((long) privateDict.get_Item("subrsBias") & 0xFFFFFFFFL), 14);
					Object[] subrs = TypeCasts.cast(privateDict.get_Item("subrs"), Object[].class);
					callSubroutine(subrs, subrIndex);
					break;
				case 0x0E: //endchar
					// endchar may carry a width alone, or four operands (five with a width) that
					// describe an accented composite.
					if (operandStack.size() == 1 && !widthParsed)
					{
						width = TypeCasts.toInt32((double) operandStack.removeFirst() + (Integer) privateDict.get_Item("nominalWidthX"), 14);
						widthParsed = true;
					}
					else if (operandStack.size() == 4 || operandStack.size() == 5)
					{
						if (operandStack.size() == 5)
						{
							if (!widthParsed)
							{
								width = TypeCasts.toInt32((double) operandStack.removeFirst() + (Integer) privateDict.get_Item("nominalWidthX"), 14);
							}
							widthParsed = true;
						}

						// Character codes are mapped through the encoding array to names, and then
						// to glyph indices by their position in charset.
						List<String> charset = new List<String>(SystemArray2.asList(
								TypeCasts.cast(privateDict.get_Item("charset"), String[].class)));
						String[] encoding = TypeCasts.cast(privateDict.get_Item("encoding"), String[].class);
						GlyphCommand command1 = new GlyphCommand();
						// The first pop selects command1's glyph and the second pop selects
						// command2's glyph; both start with an identity transform where A and D
						// are 1 and the rest are 0.
						command1.setIndex(charset.indexOf(encoding[TypeCasts.toInt32(operandStack.pop(), 14)]));
						command1.getTransform().setA((byte) 0x01);
						command1.getTransform().setB((byte) 0x00);
						command1.getTransform().setC((byte) 0x00);
						command1.getTransform().setD((byte) 0x01);
						command1.getTransform().setE((byte) 0x00);
						command1.getTransform().setF((byte) 0x00);

						GlyphCommand command2 = new GlyphCommand();
						command2.setIndex(charset.indexOf(encoding[TypeCasts.toInt32(operandStack.pop(), 14)]));
						command2.getTransform().setA((byte) 0x01);
						command2.getTransform().setB((byte) 0x00);
						command2.getTransform().setC((byte) 0x00);
						command2.getTransform().setD((byte) 0x01);
						command2.getTransform().setE((byte) 0x00);
						command2.getTransform().setF((byte) 0x00);

						// The next two pops set command1's F and then its E, converted to byte, so
						// only command1 is offset; command2 is added to hints before command1.
						command1.getTransform().setF(TypeCasts.toByte(operandStack.pop(), 14));
						command1.getTransform().setE(TypeCasts.toByte(operandStack.pop(), 14));

						hints.addItem(command2);
						hints.addItem(command1);
					}
					// Without this step, the last outline drawn would never reach contours.
					if (contourOpen)
					{
						contours.addItem(currentContour);
						contourOpen = false;
					}
					break;
				case 0x12: //hstemhm
					handleHintOp();
					break;
				case 0x13: //hintmask
				case 0x14: //cntrmask
					handleHintOp();
					// Pending operands count as implicit stems first, and then one mask bit per
					// stem is skipped, rounded up to whole bytes; for example, 10 stems skip
					// (10+7)>>3 = 2 bytes.
					pos += (hintCount + 7) >> 3;
					break;
				case 0x15: //rmoveto
					// rmoveto takes dx and dy, so three or more operands mean the first one is the
					// width; dy is popped before dx.
					if (operandStack.size() > 2 && !widthParsed)
					{
						width = TypeCasts.toInt32((double) operandStack.removeFirst() + (Integer) privateDict.get_Item("nominalWidthX"), 14);
						widthParsed = true;
					}
					currentY += (double) operandStack.pop();
					currentX += (double) operandStack.pop();
					startContour(currentX, currentY);
					break;
				case 0x16: //hmoveto
					// Same width rule as vmoveto, with the move along x.
					if (operandStack.size() > 1 && !widthParsed)
					{
						width = TypeCasts.toInt32((double) operandStack.removeFirst() + (Integer) privateDict.get_Item("nominalWidthX"), 14);
						widthParsed = true;
					}
					currentX += (double) operandStack.pop();
					startContour(currentX, currentY);
					break;
				case 0x17: //vstemhm
					handleHintOp();
					break;
				case 0x18: //rcurveline
					// Six-operand curves are drawn while more than two operands remain, and the
					// last two draw a line; for example, 8 operands give one curve and one line.
					while (operandStack.size() > 2)
					{
						ctrlX1 = currentX + (double) operandStack.removeFirst();
						ctrlY1 = currentY + (double) operandStack.removeFirst();
						ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
						ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();
						currentX = ctrlX2 + (double) operandStack.removeFirst();
						currentY = ctrlY2 + (double) operandStack.removeFirst();
						addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentX, currentY);
					}
					currentX += (double) operandStack.removeFirst();
					currentY += (double) operandStack.removeFirst();
					addOnCurvePoint(currentX, currentY);
					break;
				case 0x19: //rlinecurve
					// Pairs are drawn as lines while more than six operands remain, so the final
					// six always form the closing curve.
					while (operandStack.size() > 6)
					{
						currentX += (double) operandStack.removeFirst();
						currentY += (double) operandStack.removeFirst();
						addOnCurvePoint(currentX, currentY);
					}
					ctrlX1 = currentX + (double) operandStack.removeFirst();
					ctrlY1 = currentY + (double) operandStack.removeFirst();
					ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
					ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();
					currentX = ctrlX2 + (double) operandStack.removeFirst();
					currentY = ctrlY2 + (double) operandStack.removeFirst();
					addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentX, currentY);
					break;
				case 0x1A: //vvcurveto
					// An odd count means a leading dx1, which is folded into currentX before the
					// first curve; each curve then starts and ends vertically.
					if (operandStack.size() % 2 == 1) currentX += (double) operandStack.removeFirst();
					while (operandStack.size() > 0)
					{
						ctrlX1 = currentX;
						ctrlY1 = currentY + (double) operandStack.removeFirst();
						ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
						ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();
						currentX = ctrlX2;
						currentY = ctrlY2 + (double) operandStack.removeFirst();
						addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentX, currentY);
					}
					break;
				case 0x1B: //hhcurveto
					// Mirror of vvcurveto: an odd leading operand is a dy1, and each curve starts
					// and ends horizontally.
					if (operandStack.size() % 2 == 1) currentY += (double) operandStack.removeFirst();
					while (operandStack.size() > 0)
					{
						ctrlX1 = currentX + (double) operandStack.removeFirst();
						ctrlY1 = currentY;
						ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
						ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();
						currentX = ctrlX2 + (double) operandStack.removeFirst();
						currentY = ctrlY2;
						addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentX, currentY);
					}
					break;
				case 0x1C: //shortint
				{
					// The two bytes form a signed 16-bit value. Shifting them into the top of an
					// int and back with >> keeps the sign, so 0xFF 0x38 gives -200.
					byte b1 = charString[pos];
					byte b2 = charString[pos + 1];
					operandStack.add((double) (((b1 & 0xFF) << 24 | (b2 & 0xFF) << 16) >> 16));
					pos += 2;
				}
				break;
				case 0x1D: //callgsubr
					long gsubrIndex = TypeCasts.toUInt32((double) operandStack.pop() + ((long) privateDict.get_Item("gsubrsBias") & 0xFFFFFFFFL), 14);
					Object[] gsubrs = TypeCasts.cast(privateDict.get_Item("gsubrs"), Object[].class);
					callSubroutine(gsubrs, gsubrIndex);
					break;
				case 0x1E: //vhcurveto
					// Curves alternate between vertical-start/horizontal-end and
					// horizontal-start/vertical-end. A single operand left after a group of four
					// becomes the last coordinate, which is otherwise zero; for example, dy1 dx2
					// dy2 dx3 dyf.
					while (operandStack.size() > 0)
					{
						ctrlX1 = currentX;
						ctrlY1 = currentY + (double) operandStack.removeFirst();
						ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
						ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();
						currentX = ctrlX2 + (double) operandStack.removeFirst();
						currentY = ctrlY2 + (operandStack.size() == 1 ? (double) operandStack.removeFirst() : 0.0);
						addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentX, currentY);
						if (operandStack.size() == 0)
							break;
						ctrlX1 = currentX + (double) operandStack.removeFirst();
						ctrlY1 = currentY;
						ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
						ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();
						currentY = ctrlY2 + (double) operandStack.removeFirst();
						currentX = ctrlX2 + (operandStack.size() == 1 ? (double) operandStack.removeFirst() : 0.0);
						addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentX, currentY);
					}
					break;
				case 0x1F: //hvcurveto
					// Mirror of vhcurveto: the first curve starts horizontally and ends
					// vertically.
					while (operandStack.size() > 0)
					{
						ctrlX1 = currentX + (double) operandStack.removeFirst();
						ctrlY1 = currentY;
						ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
						ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();
						currentY = ctrlY2 + (double) operandStack.removeFirst();
						currentX = ctrlX2 + (operandStack.size() == 1 ? (double) operandStack.removeFirst() : 0.0);
						addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentX, currentY);
						if (operandStack.size() == 0)
							break;
						ctrlX1 = currentX;
						ctrlY1 = currentY + (double) operandStack.removeFirst();
						ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
						ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();
						currentX = ctrlX2 + (double) operandStack.removeFirst();
						currentY = ctrlY2 + (operandStack.size() == 1 ? (double) operandStack.removeFirst() : 0.0);
						addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentX, currentY);
					}
					break;
				case 0x0C: //escape
				{
					// The second byte picks the operator, and a debug message reports it as 1200
					// plus that byte, so 12 35 shows as 1235.
					byte op = charString[pos];
					pos++;
					switch (op)
					{
						case 35: //flex
						{
							// Thirteen operands: two curves of six relative offsets each, then a
							// flex depth that is discarded; both curves are always drawn.
							ctrlX1 = currentX + (double) operandStack.removeFirst();
							ctrlY1 = currentY + (double) operandStack.removeFirst();
							ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
							ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();

							double midX = ctrlX2 + (double) operandStack.removeFirst();
							double midY = ctrlY2 + (double) operandStack.removeFirst();
							double ctrlX3 = midX + (double) operandStack.removeFirst();
							double ctrlY3 = midY + (double) operandStack.removeFirst();
							double ctrlX4 = ctrlX3 + (double) operandStack.removeFirst();
							double ctrlY4 = ctrlY3 + (double) operandStack.removeFirst();
							currentX = ctrlX4 + (double) operandStack.removeFirst();
							currentY = ctrlY4 + (double) operandStack.removeFirst();
							// flex depth operand, not used
							operandStack.removeFirst();
							addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, midX, midY);
							addCurve(ctrlX3, ctrlY3, ctrlX4, ctrlY4, currentX, currentY);
							break;
						}
						case 34: //hflex
						{
							// Seven operands, all dx values except dy2; the second curve returns
							// to the starting Y, so the end keeps currentY.
							ctrlX1 = currentX + (double) operandStack.removeFirst();
							ctrlY1 = currentY;
							ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
							ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();

							double midX = ctrlX2 + (double) operandStack.removeFirst();
							double midY = ctrlY2;
							double ctrlX3 = midX + (double) operandStack.removeFirst();
							double ctrlY3 = ctrlY2;
							double ctrlX4 = ctrlX3 + (double) operandStack.removeFirst();
							double ctrlY4 = currentY;
							currentX = ctrlX4 + (double) operandStack.removeFirst();

							addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, midX, midY);
							addCurve(ctrlX3, ctrlY3, ctrlX4, ctrlY4, currentX, currentY);
							break;
						}
						case 36: //hflex1
						{
							// Nine operands; as with hflex, the end point stays on the starting Y
							// while the control points may move vertically.
							ctrlX1 = currentX + (double) operandStack.removeFirst();
							ctrlY1 = currentY + (double) operandStack.removeFirst();
							ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
							ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();

							double midX = ctrlX2 + (double) operandStack.removeFirst();
							double midY = ctrlY2;
							double ctrlX3 = midX + (double) operandStack.removeFirst();
							double ctrlY3 = ctrlY2;
							double ctrlX4 = ctrlX3 + (double) operandStack.removeFirst();
							double ctrlY4 = ctrlY3 + (double) operandStack.removeFirst();
							currentX = ctrlX4 + (double) operandStack.removeFirst();

							addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, midX, midY);
							addCurve(ctrlX3, ctrlY3, ctrlX4, ctrlY4, currentX, currentY);
							break;
						}
						case 37: //flex1
						{
							// Eleven operands. The net displacement from the start to the fourth
							// control point decides the role of the last one; for example, a net
							// dx of 50 against a net dy of 10 makes it a dx and leaves the end on
							// the starting Y.
							ctrlX1 = currentX + (double) operandStack.removeFirst();
							ctrlY1 = currentY + (double) operandStack.removeFirst();
							ctrlX2 = ctrlX1 + (double) operandStack.removeFirst();
							ctrlY2 = ctrlY1 + (double) operandStack.removeFirst();

							double midX = ctrlX2 + (double) operandStack.removeFirst();
							double midY = ctrlY2 + (double) operandStack.removeFirst();
							double ctrlX3 = midX + (double) operandStack.removeFirst();
							double ctrlY3 = midY + (double) operandStack.removeFirst();
							double ctrlX4 = ctrlX3 + (double) operandStack.removeFirst();
							double ctrlY4 = ctrlY3 + (double) operandStack.removeFirst();

							// The last operand moves along the dominant axis only
							if (SystemMath.abs(ctrlX4 - currentX) > SystemMath.abs(ctrlY4 - currentY))
							{
								currentX = ctrlX4 + (double) operandStack.removeFirst();
							}
							else
							{
								currentY = ctrlY4 + (double) operandStack.removeFirst();
							}
							addCurve(ctrlX1, ctrlY1, ctrlX2, ctrlY2, midX, midY);
							addCurve(ctrlX3, ctrlY3, ctrlX4, ctrlY4, currentX, currentY);
							break;
						}
						default:
							// Unknown two-byte operators clear the stack, so their operands cannot
							// reach the next operator.
							Debug.assertFail(StringHelper.concat4("Glyph ", UInt32.toText(glyphIndex), ": unknown operator ",
									Int32Helper.toString(1200 + (op & 0xFF))));
							operandStack.clear();
							break;
					}
				}
				break;
				case 0x0B: //return
					// Ends only the current executeCharString call and hands control back to
					// callSubroutine.
					return;
				default:
					if ((opCode & 0xFF) < 0x20)
					{
						Debug.assertFail(StringHelper.concat4("Glyph ", UInt32.toText(glyphIndex),
								": unknown operator ", ByteUtils.formatByte(opCode)));
					}
					else if ((opCode & 0xFF) < 0xF7)
					{
						// Bytes 32..246 encode -107..107 as the byte minus 139; for example, 139
						// is 0.
						operandStack.add((double) ((opCode & 0xFF) - 139));
					}
					else if ((opCode & 0xFF) < 0xFB)
					{
						// Bytes 247..250 with one more byte give 108..1131 as (b0-247)*256+b1+108;
						// for example, 247 0 is 108.
						byte b = charString[pos];
						pos++;
						operandStack.add(new Long(((opCode & 0xFF) - 247) * 256 + (b & 0xFF) + 108 & 0xFFFFFFFFL).doubleValue());
					}
					else if ((opCode & 0xFF) < 0xFF)
					{
						byte b = charString[pos];
						pos++;
						// Bytes 251..254 give the negatives -108..-1131; for example, 251 0 is
						// -108.
						operandStack.add((double) (-((opCode & 0xFF) - 251) * 256 - (b & 0xFF) - 108));
					}
					else
					{
						// Byte 255 is followed by a signed 16.16 fixed-point number; for example,
						// 00 01 80 00 is 1.5.
						byte a1 = charString[pos];
						byte a2 = charString[pos + 1];
						byte a3 = charString[pos + 2];
						byte a4 = charString[pos + 3];
						pos += 4;
						operandStack.add((double) (((a1 & 0xFF) << 24 | (a2 & 0xFF) << 16 | (a3 & 0xFF) << 8 |
								a4 & 0xFF) / 65536f));
					}
					break;
			}
		}
	}

	private static void callSubroutine(Object[] subrs, long index)
	{
		// A missing table, an out-of-range index, a null entry or a depth of MAX_SUBR_DEPTH skips
		// the call, and the index operand stays consumed.
		if (subrs == null || index < 0 || index >= subrs.length || subrDepth >= MAX_SUBR_DEPTH)
			return;
		Object subr = subrs[(int) index];
		if (subr != null)
		{
			byte[] subrchar = TypeCasts.cast(subr, byte[].class);
			// The finally block restores the depth even if the body throws.
			subrDepth++;
			try
			{
				executeCharString(subrchar);
			}
			finally
			{
				subrDepth--;
			}
		}
	}

	private static void addOnCurvePoint(double x, double y)
	{
		// Points always go into currentContour, which a moveto must have created.
		currentContour.addPoint(new GlyphPoint(true, x, y));
	}

	private static void addCurve(double x1, double y1, double x2, double y2, double x3, double y3)
	{
		// The two control points use the two-argument constructor, and only the end point is
		// flagged on-curve.
		currentContour.addPoint(new GlyphPoint(x1, y1));
		currentContour.addPoint(new GlyphPoint(x2, y2));
		currentContour.addPoint(new GlyphPoint(true, x3, y3));
	}

	private static void startContour(double x, double y)
	{
		// A moveto ends any open contour, so each moveto begins a new contour whose first point is
		// the move target.
		if (contourOpen)
			contours.addItem(currentContour);
		currentContour = new Contour();
		addOnCurvePoint(x, y);
		contourOpen = true;
	}

	private static void handleHintOp()
	{
		// Stem operands come in pairs, so an odd count at the first hint operator means a leading
		// width; widthParsed is set either way.
		if (operandStack.size() % 2 != 0 && !widthParsed)
		{
			width = TypeCasts.toInt32((double) operandStack.removeFirst() + (Integer) privateDict.get_Item("nominalWidthX"), 14);
		}
		// For example, operands 20 100 300 50 add two stems.
		hintCount += operandStack.size() >> 1;
		operandStack.clear();
		widthParsed = true;
	}
}
