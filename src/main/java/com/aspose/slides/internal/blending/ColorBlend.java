/*
 * Combines 32-bit ARGB colors held in the low bits of long values with OR, AND, NOT, NAND and XOR,
 * and evaluates any of 256 three-input boolean functions of three colors. OrColors, AndColors and
 * InvertColor are the primitives. NandColors and XOrColors are built only from them, and TernaryOp
 * composes all of them according to an 8-bit code. The primitives treat alpha specially: fully
 * transparent inputs collapse to 0 or to the shared emptyColor marker, opaque inputs combine bit
 * by bit, and partially transparent ones are scaled through TypeCasts.castToByte before combining.
 * No state is kept besides the emptyColor value, so calls may come in any order.
 */
package com.aspose.slides.internal.blending;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * All members are static. Alpha sits in bits 24 to 31, and the primitives mask with 0xffffffffL
 * before reading channels, so bits above 32 in an argument do not reach the channel values.
 */
public class ColorBlend {

	// Marker color returned by InvertColor for fully transparent input.
	private static long emptyColor = 0xFFF2F4F3L;

	/**
	 * ORs the two colors bit by bit, so the result alpha is the OR of both alphas, except in the
	 * transparent cases below that force 0.
	 */
	public static long OrColors(long x, long y) {
		long result = (x | y) & 0xffffffffL;

		// Two fully transparent inputs give 0 whatever their RGB bits, e.g. 0x00FF0000 with
		// 0x0000FF00 gives 0 instead of 0x00FFFF00.
		if (((byte) ((x & 0xffffffffL) >> 24 & 0xffffffffL) & 0xFF) == 0
				& ((byte) ((y & 0xffffffffL) >> 24 & 0xffffffffL) & 0xFF) == 0)
			result = 0;
		else if (((x & 0xffffffffL) == 0 & y == 0xff000000L)
				|| ((y & 0xffffffffL) == 0 & x == 0xff000000L))
			result = 0;
		return result;

	}

	/**
	 * Returns either 0 or a color whose alpha is 0xFF: the two zero branches give 0, the opaque
	 * branch keeps 0xFF & 0xFF, and the mixed branch ANDs two colors forced to alpha 0xFF.
	 */
	public static long AndColors(long x, long y) {
		byte a1 = (byte) ((x & 0xffffffffL) >> 24 & 0xffffffffL);
		byte a2 = (byte) ((y & 0xffffffffL) >> 24 & 0xffffffffL);
		long result = x & y & 0xffffffffL;

		// Two transparent colors give 0, e.g. 0x00FFFFFF with 0x00FFFFFF gives 0 instead of
		// keeping the RGB bits.
		if ((a1 & 0xFF) == 0 & (a2 & 0xFF) == 0) {
			 result = 0;
		} else if ((a1 & 0xFF) == 0xFF && (a2 & 0xFF) == 0xFF) {
			// Both opaque gives a plain bitwise AND with alpha kept at 0xFF, e.g. 0xFFF0F0F0 with
			// 0xFF0F0FFF gives 0xFF0000F0.
			result = (x & 0xffffffffL) & (y & 0xffffffffL) & 0xffffffffL;
		}
		else if ((x & 0xffffffffL) == 0 & y == 0xffffffffL
				|| (y & 0xffffffffL) == 0 & x == 0xffffffffL) {
			// Transparent black against opaque white, in either order, gives 0; the unmasked side
			// matches only when it equals 0xffffffffL exactly.
			result = 0;
		} else {
			// Un-premultiply each channel by its alpha, then combine opaque colors.
			long color1 = (0xff000000
					| (TypeCasts.castToByte(((byte) ((x & 0xffffffffL) >> 16 & 0xffffffffL)
							& 0xFF) * 255f / (a1 & 0xFF), 13) & 0xFF) << 16 & 0x00ff0000
					| (TypeCasts.castToByte(((byte) ((x & 0xffffffffL) >> 8 & 0xffffffffL)
							& 0xFF) * 255f / (a1 & 0xFF), 13) & 0xFF) << 8 & 0x0000ff00
					| (TypeCasts.castToByte(((byte) ((x & 0xffffffffL) >> 0 & 0xffffffffL)
							& 0xFF) * 255f / (a1 & 0xFF), 13) & 0xFF) << 0 & 0x000000ff) & 0xffffffffL;
			// The mixed branch is reached when the alphas are neither both 0 nor both 0xFF. As
			// with color1, the int expression starts from the negative int literal 0xff000000, so
			// widening to long sign-extends it; the trailing 0xffffffffL mask brings it back to an
			// unsigned 32-bit value with alpha 0xFF instead of one with all upper 32 bits set.
			long color2 = ((0xff000000
					| (TypeCasts.castToByte(((byte) ((y & 0xffffffffL) >> 16 & 0xffffffffL)
							& 0xFF) * 255f / (a2 & 0xFF), 13) & 0xFF) << 16 & 0x00ff0000
					| (TypeCasts.castToByte(((byte) ((y & 0xffffffffL) >> 8 & 0xffffffffL)
							& 0xFF) * 255f / (a2 & 0xFF), 13) & 0xFF) << 8 & 0x0000ff00
					| (TypeCasts.castToByte(((byte) ((y & 0xffffffffL) >> 0 & 0xffffffffL)
							& 0xFF) * 255f / (a2 & 0xFF), 13) & 0xFF) << 0 & 0x000000ff) & 0xffffffffL) & 0xffffffffL;
			// Both operands were forced opaque, so in this branch the result alpha is always 0xFF.
			// Each channel given to castToByte is channel * 255 / alpha. For example,
			// 0x40 at alpha 0x80 passes 127.5f.
			result = color1 & color2 & 0xffffffffL;
		}
		return result & 0xffffffffL;
	}

	/**
	 * AndColors returns 0 or an opaque color, so InvertColor turns 0 into emptyColor and an opaque
	 * color into its RGB complement: 0xFFFF0000 with 0xFFFF00FF ANDs to 0xFFFF0000 and inverts to
	 * 0xFF00FFFF. An AND result exactly equal to emptyColor inverts to 0 instead.
	 */
	public static long NandColors(long x, long y) {
		return InvertColor(AndColors(x, y));
	}

	/**
	 * Builds XOR from four NAND gates as nand(nand(a, nand(a, b)), nand(b, nand(a, b))), computing
	 * the inner nand(x, y) twice. For opaque inputs it works per RGB bit: 0xFFFF0000 with
	 * 0xFF00FF00 gives nand(x, y) = 0xFFFFFFFF, then 0xFF00FFFF and 0xFFFF00FF, and finally
	 * 0xFFFFFF00. Because the outer step is a NAND, the result is always 0 or has alpha 0xFF.
	 */
	public static long XOrColors(long x, long y) {
		return NandColors(NandColors(x, NandColors(x, y)),
				NandColors(y, NandColors(x, y)));
	}

	/**
	 * Returns one of three kinds of value: 0 for the marker, emptyColor for any transparent input,
	 * and an opaque color otherwise.
	 */
	public static long InvertColor(long x) {
		// This check must come before the alpha test because emptyColor itself has alpha 0xFF.
		// Without it, inverting the marker would give the opaque complement 0xFF0D0B0C instead of
		// undoing the transparent case, whereas now InvertColor(InvertColor(0x00123456)) is 0.
		if (x == emptyColor)
			return 0x00000000;
		byte a1 = (byte) ((x & 0xffffffffL) >> 24 & 0xffffffffL);
		// Any RGB bits of a transparent input are dropped here.
		if ((a1 & 0xFF) == 0)
			return emptyColor;
		else if ((a1 & 0xFF) == 0xFF) {
			// For an opaque input, flip the RGB bits and keep alpha 0xFF, e.g. 0xFF102030 becomes
			// 0xFFEFDFCF. The int literal 0xFF000000 sign-extends when widened to long, so the
			// final mask is needed to keep the result within 32 bits.
			return (0xFF000000 | ((x & 0xffffffffL) ^ 0x00ffffff) & 0x00ffffff) & 0xffffffffL;
		} else
		{
			// Premultiply the channels by alpha; the inversion yields an opaque color.
			 x= ((TypeCasts.castToByte(((byte) ((x & 0xffffffffL) >> 16 & 0xffffffffL)
							& 0xFF) * (a1 & 0xFF) / 255f, 13) & 0xFF) << 16 & 0x00ff0000
					| (TypeCasts.castToByte(((byte) ((x & 0xffffffffL) >> 8 & 0xffffffffL)
							& 0xFF) * (a1 & 0xFF) / 255f, 13) & 0xFF) << 8 & 0x0000ff00
					| (TypeCasts.castToByte(((byte) ((x & 0xffffffffL) >> 0 & 0xffffffffL)
							& 0xFF) * (a1 & 0xFF) / 255f, 13) & 0xFF) << 0 & 0x000000ff) & 0xffffffffL;
			// The premultiplied value has a zero alpha byte, so the complement always has alpha
			// 0xFF and the input alpha is lost. For 0x80FF0000 the red channel passes 255 * 128 /
			// 255 = 128f to castToByte. Because ~ flips all 64 bits of the long, the mask is
			// needed.
			return (~x)&0xFFFFFFFFL;
		}
	}

	/**
	 * Applies the ternary operation with code op to the three colors, as TernaryOp does.
	 */
	public static long ternaryOp(long x, long y, long z, long op) {
		// Delegates with the same arguments, so both names select identical cases.
		return TernaryOp(x, y, z, op);
	}

	// Applies the ternary operation with code op (0..255) to the three colors.
	public static long TernaryOp(long x, long y, long z, long op) {
		// color starts as y, so any code outside the handled cases returns the second color as
		// given, without masking.
		long color = y;
		// The code is an 8-bit truth table: evaluate a case's expression bitwise with x = 0xCC, y
		// = 0xAA and z = 0xF0 and the resulting byte equals the case label. Only the low 32 bits
		// of op survive the cast, so 0x100000080L selects case 0x80, while 0x100 or a negative
		// code falls to default.
		switch ((int) op) {
		case 0x00000000:
			// The all-zero function gives opaque black: alpha 0xFF with every RGB bit cleared, the
			// same form the opaque primitives produce.
			color = 0xFF000000L;
			break;
		case 0x00000001:
			// 0xAA | 0xF0 | 0xCC = 0xFE, inverted to 0x01.
			color = InvertColor(OrColors(y, OrColors(z, x)));
			break;
		case 0x00000002:
			color = AndColors(y, InvertColor(OrColors(z, x)));
			break;
		case 0x00000003:
			color = InvertColor(OrColors(z, x));
			break;
		case 0x00000004:
			color = AndColors(x, InvertColor(OrColors(y, z)));
			break;
		case 0x00000005:
			color = InvertColor(OrColors(y, z));
			break;
		case 0x00000006:
			// 0xAA ^ 0xCC = 0x66, inverted to 0x99, ORed with 0xF0 to 0xF9, inverted to 0x06.
			color = InvertColor(OrColors(z, InvertColor(XOrColors(y, x))));
			break;
		case 0x00000007:
			color = InvertColor(OrColors(z, AndColors(y, x)));
			break;
		case 0x00000008:
			color = AndColors(x, AndColors(y, InvertColor(z)));
			break;
		case 0x00000009:
			color = InvertColor(OrColors(z, XOrColors(y, x)));
			break;
		case 0x0000000a:
			color = AndColors(y, InvertColor(z));
			break;
		case 0x0000000b:
			color = InvertColor(OrColors(z, AndColors(x, InvertColor(y))));
			break;
		case 0x0000000c:
			color = AndColors(x, InvertColor(z));
			break;
		case 0x0000000d:
			color = InvertColor(OrColors(AndColors(InvertColor(x), y), z));
			break;
		case 0x0000000e:
			color = InvertColor(OrColors(InvertColor(OrColors(y, x)), z));
			break;
		case 0x0000000f:
			color = InvertColor(z);
			break;
		case 0x00000010:
			color = AndColors(InvertColor(OrColors(y, x)), z);
			break;
		case 0x00000011:
			color = InvertColor(OrColors(x, y));
			break;
		case 0x00000012:
			color = InvertColor(OrColors(InvertColor(XOrColors(z, y)), x));
			break;
		case 0x00000013:
			color = InvertColor(OrColors(AndColors(z, y), x));
			break;
		case 0x00000014:
			color = InvertColor(OrColors(InvertColor(XOrColors(x, z)), y));
			break;
		case 0x00000015:
			color = InvertColor(OrColors(AndColors(x, z), y));
			break;
		case 0x00000016:
			// x & z = 0xC0, inverted to 0x3F, ANDed with y to 0x2A, XOR x gives 0xE6, XOR z gives
			// 0x16.
			color = XOrColors(
					XOrColors(AndColors(InvertColor(AndColors(x, z)), y), x),
					z);
			break;
		case 0x00000017:
			// x ^ y = 0x66 and z ^ x = 0x3C AND to 0x24, XOR x gives 0xE8, inverted to 0x17. Case
			// 0xE8 is the same expression without the final inversion.
			color = InvertColor(
					XOrColors(AndColors(XOrColors(x, y), XOrColors(z, x)), x));
			break;
		case 0x00000018:
			color = AndColors(XOrColors(y, z), XOrColors(z, x));
			break;
		case 0x00000019:
			color = InvertColor(
					XOrColors(AndColors(InvertColor(AndColors(x, z)), y), x));
			break;
		case 0x0000001a:
			color = XOrColors(OrColors(AndColors(z, x), y), z);
			break;
		case 0x0000001b:
			color = InvertColor(XOrColors(AndColors(XOrColors(x, z), y), x));
			break;
		case 0x0000001c:
			color = XOrColors(OrColors(AndColors(z, y), x), z);
			break;
		case 0x0000001d:
			color = InvertColor(XOrColors(AndColors(XOrColors(y, z), x), y));
			break;
		case 0x0000001e:
			color = XOrColors(OrColors(x, y), z);
			break;
		case 0x0000001f:
			color = InvertColor(AndColors(OrColors(x, y), z));
			break;
		case 0x00000020:
			color = AndColors(AndColors(InvertColor(x), z), y);
			break;
		case 0x00000021:
			color = InvertColor(OrColors(XOrColors(z, y), x));
			break;
		case 0x00000022:
			color = AndColors(InvertColor(x), y);
			break;
		case 0x00000023:
			color = InvertColor(OrColors(AndColors(InvertColor(y), z), x));
			break;
		case 0x00000024:
			// 0x66 & 0x3C = 0x24. Case 0x7E ORs the same pair to 0x7E, and case 0x81 inverts that.
			color = AndColors(XOrColors(x, y), XOrColors(z, x));
			break;
		case 0x00000025:
			color = InvertColor(
					XOrColors(AndColors(InvertColor(AndColors(z, x)), y), z));
			break;
		case 0x00000026:
			color = XOrColors(OrColors(AndColors(x, z), y), x);
			break;
		case 0x00000027:
			color = XOrColors(OrColors(InvertColor(XOrColors(x, z)), y), x);
			break;
		case 0x00000028:
			color = AndColors(XOrColors(x, z), y);
			break;
		case 0x00000029:
			// x & z = 0xC0, OR y gives 0xEA, XOR x gives 0x26, XOR z gives 0xD6, inverted to 0x29.
			color = InvertColor(
					XOrColors(XOrColors(OrColors(AndColors(x, z), y), x), z));
			break;
		case 0x0000002a:
			color = AndColors(InvertColor(AndColors(x, z)), y);
			break;
		case 0x0000002b:
			color = InvertColor(
					XOrColors(AndColors(XOrColors(y, z), XOrColors(z, x)), x));
			break;
		case 0x0000002c:
			color = XOrColors(AndColors(OrColors(x, y), z), x);
			break;
		case 0x0000002d:
			color = XOrColors(OrColors(InvertColor(y), x), z);
			break;
		case 0x0000002e:
			color = XOrColors(OrColors(XOrColors(z, y), x), z);
			break;
		case 0x0000002f:
			color = InvertColor(AndColors(OrColors(InvertColor(y), x), z));
			break;
		case 0x00000030:
			color = AndColors(InvertColor(x), z);
			break;
		case 0x00000031:
			color = InvertColor(OrColors(AndColors(InvertColor(z), y), x));
			break;
		case 0x00000032:
			color = XOrColors(OrColors(OrColors(x, z), y), x);
			break;
		case 0x00000033:
			color = InvertColor(x);
			break;
		case 0x00000034:
			color = XOrColors(OrColors(AndColors(x, y), z), x);
			break;
		case 0x00000035:
			color = XOrColors(OrColors(InvertColor(XOrColors(x, y)), z), x);
			break;
		case 0x00000036:
			color = XOrColors(OrColors(z, y), x);
			break;
		case 0x00000037:
			color = InvertColor(AndColors(OrColors(z, y), x));
			break;
		case 0x00000038:
			color = XOrColors(AndColors(OrColors(z, y), x), z);
			break;
		case 0x00000039:
			color = XOrColors(OrColors(InvertColor(y), z), x);
			break;
		case 0x0000003a:
			color = XOrColors(OrColors(XOrColors(x, y), z), x);
			break;
		case 0x0000003b:
			color = InvertColor(AndColors(OrColors(InvertColor(y), z), x));
			break;
		case 0x0000003c:
			color = XOrColors(x, z);
			break;
		case 0x0000003d:
			color = XOrColors(OrColors(InvertColor(OrColors(x, y)), z), x);
			break;
		case 0x0000003e:
			color = XOrColors(OrColors(AndColors(InvertColor(x), y), z), x);
			break;
		case 0x0000003f:
			color = InvertColor(AndColors(x, z));
			break;
		case 0x00000040:
			color = AndColors(AndColors(InvertColor(y), x), z);
			break;
		case 0x00000041:
			color = InvertColor(OrColors(XOrColors(x, z), y));
			break;
		case 0x00000042:
			color = AndColors(XOrColors(z, y), XOrColors(y, x));
			break;
		case 0x00000043:
			color = InvertColor(
					XOrColors(AndColors(InvertColor(AndColors(x, y)), z), x));
			break;
		case 0x00000044:
			color = AndColors(InvertColor(y), x);
			break;
		case 0x00000045:
			color = InvertColor(OrColors(AndColors(InvertColor(x), z), y));
			break;
		case 0x00000046:
			color = XOrColors(OrColors(AndColors(y, z), x), y);
			break;
		case 0x00000047:
			color = InvertColor(XOrColors(AndColors(XOrColors(z, y), x), z));
			break;
		case 0x00000048:
			color = AndColors(XOrColors(z, y), x);
			break;
		case 0x00000049:
			color = InvertColor(
					XOrColors(XOrColors(OrColors(AndColors(y, z), x), y), z));
			break;
		case 0x0000004a:
			color = XOrColors(AndColors(OrColors(y, x), z), y);
			break;
		case 0x0000004b:
			color = XOrColors(OrColors(InvertColor(x), y), z);
			break;
		case 0x0000004c:
			color = AndColors(InvertColor(AndColors(z, y)), x);
			break;
		case 0x0000004d:
			// 0x66 | 0x3C = 0x7E, XOR x gives 0xB2, inverted to 0x4D. Case 0xB2 is the same
			// expression without the inversion.
			color = InvertColor(
					XOrColors(OrColors(XOrColors(x, y), XOrColors(z, x)), x));
			break;
		case 0x0000004e:
			color = XOrColors(OrColors(XOrColors(z, x), y), z);
			break;
		case 0x0000004f:
			color = InvertColor(AndColors(OrColors(InvertColor(x), y), z));
			break;
		case 0x00000050:
			color = AndColors(InvertColor(y), z);
			break;
		case 0x00000051:
			color = InvertColor(OrColors(AndColors(InvertColor(z), x), y));
			break;
		case 0x00000052:
			color = XOrColors(OrColors(AndColors(y, x), z), y);
			break;
		case 0x00000053:
			color = InvertColor(
					XOrColors(AndColors(XOrColors(x, y), z), x));
			break;
		case 0x00000054:
			color = InvertColor(OrColors(InvertColor(OrColors(x, z)), y));
			break;
		case 0x00000055:
			color = InvertColor(y);
			break;
		case 0x00000056:
			color = XOrColors(OrColors(x, z), y);
			break;
		case 0x00000057:
			color = InvertColor(AndColors(OrColors(x, z), y));
			break;
		case 0x00000058:
			color = XOrColors(AndColors(OrColors(z, x), y), z);
			break;
		case 0x00000059:
			color = XOrColors(OrColors(InvertColor(x), z), y);
			break;
		case 0x0000005a:
			color = XOrColors(z, y);
			break;
		case 0x0000005b:
			color = XOrColors(OrColors(InvertColor(OrColors(y, x)), z), y);
			break;
		case 0x0000005c:
			color = XOrColors(OrColors(XOrColors(y, x), z), y);
			break;
		case 0x0000005d:
			color = InvertColor(AndColors(OrColors(InvertColor(x), z), y));
			break;
		case 0x0000005e:
			color = XOrColors(OrColors(AndColors(InvertColor(y), x), z), y);
			break;
		case 0x0000005f:
			color = InvertColor(AndColors(z, y));
			break;
		case 0x00000060:
			color = AndColors(XOrColors(x, y), z);
			break;
		case 0x00000061:
			color = InvertColor(
					XOrColors(XOrColors(OrColors(AndColors(x, y), z), x), y));
			break;
		case 0x00000062:
			color = XOrColors(AndColors(OrColors(y, z), x), y);
			break;
		case 0x00000063:
			color = XOrColors(OrColors(InvertColor(z), y), x);
			break;
		case 0x00000064:
			color = XOrColors(AndColors(OrColors(x, z), y), x);
			break;
		case 0x00000065:
			color = XOrColors(OrColors(InvertColor(z), x), y);
			break;
		case 0x00000066:
			color = XOrColors(x, y);
			break;
		case 0x00000067:
			color = XOrColors(OrColors(InvertColor(OrColors(x, z)), y), x);
			break;
		case 0x00000068:
			// x | y = 0xEE, inverted to 0x11, OR z gives 0xF1, XOR x gives 0x3D, XOR y gives 0x97,
			// inverted to 0x68.
			color = InvertColor(
					XOrColors(
							XOrColors(OrColors(InvertColor(OrColors(x, y)), z), x),
							y));
			break;
		case 0x00000069:
			color = InvertColor(XOrColors(XOrColors(x, y), z));
			break;
		case 0x0000006a:
			color = XOrColors(AndColors(x, z), y);
			break;
		case 0x0000006b:
			color = InvertColor(
					XOrColors(XOrColors(AndColors(OrColors(x, z), y), x), z));
			break;
		case 0x0000006c:
			color = XOrColors(AndColors(z, y), x);
			break;
		case 0x0000006d:
			color = InvertColor(
					XOrColors(XOrColors(AndColors(OrColors(y, z), x), y), z));
			break;
		case 0x0000006e:
			color = XOrColors(AndColors(OrColors(InvertColor(x), z), y), x);
			break;
		case 0x0000006f:
			color = InvertColor(AndColors(InvertColor(XOrColors(x, y)), z));
			break;
		case 0x00000070:
			color = AndColors(InvertColor(AndColors(x, y)), z);
			break;
		case 0x00000071:
			color = InvertColor(
					XOrColors(AndColors(XOrColors(y, z), XOrColors(y, x)), x));
			break;
		case 0x00000072:
			color = XOrColors(OrColors(XOrColors(x, z), y), x);
			break;
		case 0x00000073:
			color = InvertColor(AndColors(OrColors(InvertColor(z), y), x));
			break;
		case 0x00000074:
			color = XOrColors(OrColors(XOrColors(y, z), x), y);
			break;
		case 0x00000075:
			color = InvertColor(AndColors(OrColors(InvertColor(z), x), y));
			break;
		case 0x00000076:
			color = XOrColors(OrColors(AndColors(InvertColor(x), z), y), x);
			break;
		case 0x00000077:
			color = InvertColor(AndColors(x, y));
			break;
		case 0x00000078:
			color = XOrColors(AndColors(x, y), z);
			break;
		case 0x00000079:
			color = InvertColor(
					XOrColors(XOrColors(AndColors(OrColors(x, y), z), x), y));
			break;
		case 0x0000007a:
			color = XOrColors(AndColors(OrColors(InvertColor(y), x), z), y);
			break;
		case 0x0000007b:
			color = InvertColor(AndColors(InvertColor(XOrColors(z, y)), x));
			break;
		case 0x0000007c:
			color = XOrColors(AndColors(OrColors(InvertColor(x), y), z), x);
			break;
		case 0x0000007d:
			color = InvertColor(AndColors(InvertColor(XOrColors(x, z)), y));
			break;
		case 0x0000007e:
			color = OrColors(XOrColors(x, y), XOrColors(z, x));
			break;
		case 0x0000007f:
			color = InvertColor(AndColors(AndColors(x, z), y));
			break;
		case 0x00000080:
			color = AndColors(AndColors(x, z), y);
			break;
		case 0x00000081:
			color = InvertColor(OrColors(XOrColors(x, y), XOrColors(z, x)));
			break;
		case 0x00000082:
			color = AndColors(InvertColor(XOrColors(x, z)), y);
			break;
		case 0x00000083:
			color = InvertColor(
					XOrColors(AndColors(OrColors(InvertColor(x), y), z), x));
			break;
		case 0x00000084:
			color = AndColors(InvertColor(XOrColors(z, y)), x);
			break;
		case 0x00000085:
			color = InvertColor(
					XOrColors(AndColors(OrColors(InvertColor(z), x), y), z));
			break;
		case 0x00000086:
			color = XOrColors(XOrColors(AndColors(OrColors(x, y), z), x),
					y);
			break;
		case 0x00000087:
			color = InvertColor(XOrColors(AndColors(x, y), z));
			break;
		case 0x00000088:
			color = AndColors(x, y);
			break;
		case 0x00000089:
			color = InvertColor(
					XOrColors(OrColors(AndColors(InvertColor(x), z), y), x));
			break;
		case 0x0000008a:
			color = AndColors(OrColors(InvertColor(z), x), y);
			break;
		case 0x0000008b:
			color = InvertColor(
					XOrColors(OrColors(XOrColors(y, z), x), y));
			break;
		case 0x0000008c:
			color = AndColors(OrColors(InvertColor(z), y), x);
			break;
		case 0x0000008d:
			color = InvertColor(
					XOrColors(OrColors(XOrColors(x, z), y), x));
			break;
		case 0x0000008e:
			// y ^ z = 0x5A and y ^ x = 0x66 AND to 0x42, and XOR x gives 0x8E.
			color = XOrColors(AndColors(XOrColors(y, z), XOrColors(y, x)), x);
			break;
		case 0x0000008f:
			color = InvertColor(AndColors(InvertColor(AndColors(x, y)), z));
			break;
		case 0x00000090:
			color = AndColors(InvertColor(XOrColors(x, y)), z);
			break;
		case 0x00000091:
			color = InvertColor(
					XOrColors(AndColors(OrColors(InvertColor(x), z), y), x));
			break;
		case 0x00000092:
			color = XOrColors(XOrColors(AndColors(OrColors(z, y), x), z), y);
			break;
		case 0x00000093:
			color = InvertColor(XOrColors(AndColors(y, z), x));
			break;
		case 0x00000094:
			color = XOrColors(XOrColors(AndColors(OrColors(x, z), y), x), z);
			break;
		case 0x00000095:
			color = InvertColor(XOrColors(AndColors(x, z), y));
			break;
		case 0x00000096:
			color = XOrColors(XOrColors(x, z), y);
			break;
		case 0x00000097:
			// x | z = 0xFC, inverted to 0x03, OR y gives 0xAB, XOR x gives 0x67, XOR z gives 0x97.
			color = XOrColors(
					XOrColors(OrColors(InvertColor(OrColors(x, z)), y), x), z);
			break;
		case 0x00000098:
			color = InvertColor(
					XOrColors(OrColors(InvertColor(OrColors(x, z)), y), x));
			break;
		case 0x00000099:
			color = InvertColor(XOrColors(x, y));
			break;
		case 0x0000009a:
			color = XOrColors(AndColors(InvertColor(x), z), y);
			break;
		case 0x0000009b:
			color = InvertColor(XOrColors(AndColors(OrColors(x, z), y), x));
			break;
		case 0x0000009c:
			color = XOrColors(AndColors(InvertColor(y), z), x);
			break;
		case 0x0000009d:
			color = InvertColor(XOrColors(AndColors(OrColors(y, z), x), y));
			break;
		case 0x0000009e:
			color = XOrColors(XOrColors(OrColors(AndColors(x, y), z), x), y);
			break;
		case 0x0000009f:
			color = InvertColor(AndColors(XOrColors(x, y), z));
			break;
		case 0x000000a0:
			color = AndColors(z, y);
			break;
		case 0x000000a1:
			color = InvertColor(
					XOrColors(OrColors(AndColors(InvertColor(z), x), y), z));
			break;
		case 0x000000a2:
			color = AndColors(OrColors(InvertColor(x), z), y);
			break;
		case 0x000000a3:
			color = InvertColor(
					XOrColors(OrColors(XOrColors(y, x), z), y));
			break;
		case 0x000000a4:
			color = InvertColor(
					XOrColors(OrColors(InvertColor(OrColors(z, x)), y), z));
			break;
		case 0x000000a5:
			color = InvertColor(XOrColors(y, z));
			break;
		case 0x000000a6:
			color = XOrColors(AndColors(InvertColor(z), x), y);
			break;
		case 0x000000a7:
			color = InvertColor(XOrColors(AndColors(OrColors(z, x), y), z));
			break;
		case 0x000000a8:
			color = AndColors(OrColors(x, z), y);
			break;
		case 0x000000a9:
			color = InvertColor(XOrColors(OrColors(x, z), y));
			break;
		case 0x000000aa:
			// The identity on the second color returns y as given, with no masking or alpha
			// handling.
			color = y;
			break;
		case 0x000000ab:
			color = OrColors(InvertColor(OrColors(x, z)), y);
			break;
		case 0x000000ac:
			color = XOrColors(AndColors(XOrColors(x, y), z), x);
			break;
		case 0x000000ad:
			color = InvertColor(XOrColors(OrColors(AndColors(y, x), z), y));
			break;
		case 0x000000ae:
			color = OrColors(AndColors(InvertColor(z), x), y);
			break;
		case 0x000000af:
			color = OrColors(InvertColor(z), y);
			break;
		case 0x000000b0:
			color = AndColors(OrColors(InvertColor(x), y), z);
			break;
		case 0x000000b1:
			color = InvertColor(
					XOrColors(OrColors(XOrColors(z, x), y), z));
			break;
		case 0x000000b2:
			color = XOrColors(OrColors(XOrColors(x, y), XOrColors(z, x)), x);
			break;
		case 0x000000b3:
			color = InvertColor(AndColors(InvertColor(AndColors(z, y)), x));
			break;
		case 0x000000b4:
			color = XOrColors(AndColors(InvertColor(y), x), z);
			break;
		case 0x000000b5:
			color = InvertColor(XOrColors(AndColors(OrColors(y, x), z), y));
			break;
		case 0x000000b6:
			color = XOrColors(XOrColors(OrColors(AndColors(z, y), x), z), y);
			break;
		case 0x000000b7:
			color = InvertColor(AndColors(XOrColors(z, y), x));
			break;
		case 0x000000b8:
			color = XOrColors(AndColors(XOrColors(z, y), x), z);
			break;
		case 0x000000b9:
			color = InvertColor(XOrColors(OrColors(AndColors(y, z), x), y));
			break;
		case 0x000000ba:
			color = OrColors(AndColors(InvertColor(x), z), y);
			break;
		case 0x000000bb:
			color = OrColors(InvertColor(x), y);
			break;
		case 0x000000bc:
			color = XOrColors(AndColors(InvertColor(AndColors(x, y)), z), x);
			break;
		case 0x000000bd:
			color = InvertColor(AndColors(XOrColors(y, z), XOrColors(y, x)));
			break;
		case 0x000000be:
			color = OrColors(XOrColors(x, z), y);
			break;
		case 0x000000bf:
			color = OrColors(InvertColor(AndColors(x, z)), y);
			break;
		case 0x000000c0:
			color = AndColors(x, z);
			break;
		case 0x000000c1:
			color = InvertColor(
					XOrColors(OrColors(AndColors(InvertColor(x), y), z), x));
			break;
		case 0x000000c2:
			color = InvertColor(
					XOrColors(OrColors(InvertColor(OrColors(x, y)), z), x));
			break;
		case 0x000000c3:
			color = InvertColor(XOrColors(x, z));
			break;
		case 0x000000c4:
			color = AndColors(OrColors(InvertColor(y), z), x);
			break;
		case 0x000000c5:
			color = InvertColor(XOrColors(OrColors(XOrColors(x, y), z), x));
			break;
		case 0x000000c6:
			color = XOrColors(AndColors(InvertColor(z), y), x);
			break;
		case 0x000000c7:
			color = InvertColor(XOrColors(AndColors(OrColors(z, y), x), z));
			break;
		case 0x000000c8:
			color = AndColors(OrColors(z, y), x);
			break;
		case 0x000000c9:
			color = InvertColor(XOrColors(OrColors(y, z), x));
			break;
		case 0x000000ca:
			color = XOrColors(AndColors(XOrColors(x, y), z), y);
			break;
		case 0x000000cb:
			color = InvertColor(XOrColors(OrColors(AndColors(x, y), z), x));
			break;
		case 0x000000cc:
			// The identity on the first color returns x unchanged, like case 0xAA does for y.
			color = x;
			break;
		case 0x000000cd:
			color = OrColors(InvertColor(OrColors(z, y)), x);
			break;
		case 0x000000ce:
			color = OrColors(AndColors(InvertColor(z), y), x);
			break;
		case 0x000000cf:
			color = OrColors(InvertColor(z), x);
			break;
		case 0x000000d0:
			color = AndColors(OrColors(InvertColor(y), x), z);
			break;
		case 0x000000d1:
			color = InvertColor(XOrColors(OrColors(XOrColors(z, y), x), z));
			break;
		case 0x000000d2:
			color = XOrColors(AndColors(InvertColor(x), y), z);
			break;
		case 0x000000d3:
			color = InvertColor(XOrColors(AndColors(OrColors(x, y), z), x));
			break;
		case 0x000000d4:
			color = XOrColors(AndColors(XOrColors(y, z), XOrColors(z, x)), x);
			break;
		case 0x000000d5:
			color = InvertColor(AndColors(InvertColor(AndColors(x, z)), y));
			break;
		case 0x000000d6:
			color = XOrColors(XOrColors(OrColors(AndColors(x, z), y), x), z);
			break;
		case 0x000000d7:
			color = InvertColor(AndColors(XOrColors(x, z), y));
			break;
		case 0x000000d8:
			color = XOrColors(AndColors(XOrColors(z, x), y), z);
			break;
		case 0x000000d9:
			color = InvertColor(XOrColors(OrColors(AndColors(x, z), y), x));
			break;
		case 0x000000da:
			color = XOrColors(AndColors(InvertColor(AndColors(y, x)), z), y);
			break;
		case 0x000000db:
			color = InvertColor(AndColors(XOrColors(x, y), XOrColors(z, x)));
			break;
		case 0x000000dc:
			color = OrColors(AndColors(InvertColor(y), z), x);
			break;
		case 0x000000dd:
			color = OrColors(InvertColor(y), x);
			break;
		case 0x000000de:
			color = OrColors(XOrColors(z, y), x);
			break;
		case 0x000000df:
			color = OrColors(InvertColor(AndColors(z, y)), x);
			break;
		case 0x000000e0:
			color = AndColors(OrColors(x, y), z);
			break;
		case 0x000000e1:
			color = InvertColor(XOrColors(OrColors(x, y), z));
			break;
		case 0x000000e2:
			color = XOrColors(AndColors(XOrColors(y, z), x), y);
			break;
		case 0x000000e3:
			color = InvertColor(XOrColors(OrColors(AndColors(z, y), x), z));
			break;
		case 0x000000e4:
			color = XOrColors(AndColors(XOrColors(x, z), y), x);
			break;
		case 0x000000e5:
			color = InvertColor(XOrColors(OrColors(AndColors(z, x), y), z));
			break;
		case 0x000000e6:
			color = XOrColors(AndColors(InvertColor(AndColors(x, z)), y), x);
			break;
		case 0x000000e7:
			color = InvertColor(AndColors(XOrColors(y, z), XOrColors(z, x)));
			break;
		case 0x000000e8:
			color = XOrColors(AndColors(XOrColors(x, y), XOrColors(z, x)), x);
			break;
		case 0x000000e9:
			// x & y = 0x88, inverted to 0x77, AND z gives 0x70, XOR x gives 0xBC, XOR y gives
			// 0x16, inverted to 0xE9.
			color = InvertColor(
					XOrColors(XOrColors(AndColors(InvertColor(AndColors(x, y)), z), x), y));
			break;
		case 0x000000ea:
			color = OrColors(AndColors(x, z), y);
			break;
		case 0x000000eb:
			color = OrColors(InvertColor(XOrColors(x, z)), y);
			break;
		case 0x000000ec:
			color = OrColors(AndColors(z, y), x);
			break;
		case 0x000000ed:
			color = OrColors(InvertColor(XOrColors(z, y)), x);
			break;
		case 0x000000ee:
			color = OrColors(x, y);
			break;
		case 0x000000ef:
			color = OrColors(OrColors(InvertColor(z), y), x);
			break;
		case 0x000000f0:
			// The identity on the third color returns z unchanged.
			color = z;
			break;
		case 0x000000f1:
			color = OrColors(InvertColor(OrColors(x, y)), z);
			break;
		case 0x000000f2:
			color = OrColors(AndColors(InvertColor(x), y), z);
			break;
		case 0x000000f3:
			color = OrColors(InvertColor(x), z);
			break;
		case 0x000000f4:
			color = OrColors(AndColors(InvertColor(y), x), z);
			break;
		case 0x000000f5:
			color = OrColors(InvertColor(y), z);
			break;
		case 0x000000f6:
			color = OrColors(XOrColors(x, y), z);
			break;
		case 0x000000f7:
			color = OrColors(InvertColor(AndColors(x, y)), z);
			break;
		case 0x000000f8:
			color = OrColors(AndColors(x, y), z);
			break;
		case 0x000000f9:
			color = OrColors(InvertColor(XOrColors(x, y)), z);
			break;
		case 0x000000fa:
			color = OrColors(z, y);
			break;
		case 0x000000fb:
			color = OrColors(OrColors(InvertColor(x), z), y);
			break;
		case 0x000000fc:
			color = OrColors(x, z);
			break;
		case 0x000000fd:
			color = OrColors(OrColors(InvertColor(y), x), z);
			break;
		case 0x000000fe:
			color = OrColors(OrColors(x, z), y);
			break;
		case 0x000000ff:
			// The all-ones function gives opaque white, the bitwise complement of case 0's opaque
			// black.
			color = 0xFFFFFFFFL;
			break;
		default:
			break;
		}
		// With opaque inputs, every step stays opaque and acts bit by bit on RGB, unless a step
		// yields exactly emptyColor. That value inverts to 0, which sends later steps into the
		// transparent special cases. Transparent or partially transparent inputs also take those
		// special cases.
		return color;
	}

}
