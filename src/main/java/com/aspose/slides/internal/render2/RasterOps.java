/*
 * Combines colours with per-channel bitwise logic for raster operations. or(), and() and not()
 * work on the red, green and blue bytes, with extra rules when an operand is an ArgbPixel. Two
 * alpha-carrying operands combine their alphas, while a single zero-alpha operand yields either a
 * transparent pixel or the plain result, depending on the other colour's mean brightness; not()
 * swaps zero-alpha pixels and a shared sentinel colour. nand() and xor() are built from those, and
 * ternaryOp() evaluates an operation code as a chain of these calls. applyTernaryOp() walks three
 * locked bitmaps row by row, runs ternaryOp() on each 4-byte pixel and stores the result in the
 * third bitmap, which it returns; combine() intersects two rectangles.
 */
package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.colors.ArgbPixel;
import com.aspose.slides.internal.colors.RgbColor;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.SystemMath;

public class RasterOps {
    /**
     * Sentinel colour: not() returns it for a colour whose alpha is zero, and not() turns anything
     * equal to it into a transparent pixel, so applying not() twice to a transparent pixel gives
     * transparent again instead of an inverted colour. Read as unsigned bytes its channels are
     * 242, 244 and 243. The field itself is returned, so every such caller gets the same instance.
     */
    private static RgbColor blank = new RgbColor((byte) -14, (byte) -12, (byte) -13);

    /**
     * Per-channel bitwise OR. The & 255 masks widen the signed bytes to 0..255 ints before
     * combining, so R bytes 0x0F and 0xF0 give 0xFF. The type returned depends on whether both,
     * one or neither operand is an ArgbPixel, as handled below.
     */
    public static RgbColor or(RgbColor col1, RgbColor col2) {
        byte r = (byte) ((col1.getR() & 255) | (col2.getR() & 255));
        byte g = (byte) ((col1.getG() & 255) | (col2.getG() & 255));
        byte b = (byte) ((col1.getB() & 255) | (col2.getB() & 255));
        // Both carry alpha: the alpha bytes are ORed too, so alpha 0 ORed with alpha 255 gives
        // 255, and the result stays an ArgbPixel.
        if (TypeCasts.is(col1, ArgbPixel.class) &&
                TypeCasts.is(col2, ArgbPixel.class)) {
            byte a =
                    (byte) ((TypeCasts.<ArgbPixel>as(col1, ArgbPixel.class).getAlpha() & 255) |
                            (TypeCasts.<ArgbPixel>as(col2, ArgbPixel.class).getAlpha() & 255));
            return new ArgbPixel(a, r, g, b);
        }

        // Exactly one of the colours carries alpha: a fully transparent one stays transparent
        // unless the other colour is bright.
        if (TypeCasts.is(col1, ArgbPixel.class) ||
                TypeCasts.is(col2, ArgbPixel.class)) {
            // col1 is the alpha-carrying operand here; the else-if below handles col2. A nonzero
            // alpha on that operand does not survive, because the result is a plain RgbColor of
            // the ORed channels.
            if (TypeCasts.is(col1, ArgbPixel.class)) {
                if (TypeCasts.<ArgbPixel>as(col1, ArgbPixel.class).getAlpha() == (byte) 0) {
                    // Brightness of the other colour is the integer mean of its channels: (200,
                    // 150, 100) sums to 450, mean 150, which is above 128 and so returns the ORed
                    // channels.
                    byte a = (byte) (((col2.getR() & 255) + (col2.getG() & 255) + (col2.getB() & 255)) / 3 & 255);
                    // Exactly 128 does not count as bright: (128, 128, 129) has mean 385 / 3 =
                    // 128, so it still yields the transparent result.
                    byte k = (byte) ((a & 255) > 128 ? 255 : 0);
                    if (k == (byte) 0) {

                        // The ORed channels are discarded and a new ArgbPixel is built from the
                        // TRANSPARENT colour's ARGB value.
                        return new ArgbPixel(ArgbColor.TRANSPARENT.toArgb());
                    } else
                        return new RgbColor(r, g, b);
                } else
                    return new RgbColor(r, g, b);
            } else if (TypeCasts.<ArgbPixel>as(col2, ArgbPixel.class).getAlpha() == (byte) 0) {
                // Same threshold with the roles swapped: col2 is transparent, so col1's mean
                // decides. For col1 = (100, 100, 100) the mean is 100, not above 128, so the
                // result is transparent.
                byte a = (byte) (((col1.getR() & 255) + (col1.getG() & 255) + (col1.getB() & 255)) / 3 & 255);
                byte k = (byte) ((a & 255) > 128 ? 255 : 0);
                if (k == (byte) 0) {
                    return new ArgbPixel(ArgbColor.TRANSPARENT.toArgb());
                } else
                    return new RgbColor(r, g, b);
            } else
                return new RgbColor(r, g, b);
        } else
            return new RgbColor(r, g, b);
    }

    /**
     * Per-channel bitwise AND with the same three-way split on ArgbPixel operands as or(); R bytes
     * 0xCC and 0xAA give 0x88.
     */
    public static RgbColor and(RgbColor col1, RgbColor col2) {
        byte r = (byte) ((col1.getR() & 255) & (col2.getR() & 255));
        byte g = (byte) ((col1.getG() & 255) & (col2.getG() & 255));
        byte b = (byte) ((col1.getB() & 255) & (col2.getB() & 255));
        // Both carry alpha: the alpha bytes are ANDed, so if either operand has alpha 0 the result
        // has alpha 0.
        if (TypeCasts.is(col1, ArgbPixel.class) &&
                TypeCasts.is(col2, ArgbPixel.class)) {
            byte a = (byte) ((TypeCasts.<ArgbPixel>as(col1, ArgbPixel.class).getAlpha() & 255) &
                    (TypeCasts.<ArgbPixel>as(col2, ArgbPixel.class).getAlpha() & 255));
            return new ArgbPixel(a, r, g, b);
        }

        // Exactly one of the colours carries alpha: a fully transparent one stays transparent
        // only if the other colour is white.
        if (TypeCasts.is(col1, ArgbPixel.class) ||
                TypeCasts.is(col2, ArgbPixel.class)) {
            // As in or(), a nonzero alpha on the single alpha-carrying operand is dropped from the
            // plain RgbColor result.
            if (TypeCasts.is(col1, ArgbPixel.class)) {
                if (TypeCasts.<ArgbPixel>as(col1, ArgbPixel.class).getAlpha() == (byte) 0) {
                    // Darkness of the other colour is 255 minus its integer channel mean. White
                    // (255, 255, 255) gives 0, while (255, 255, 254), mean 764 / 3 = 254, gives 1.
                    byte a = (byte)
                            ((255 - ((col2.getR() & 255) +
                                    (col2.getG() & 255) +
                                    (col2.getB() & 255)) / 3) & 255);
                    // Any darkness above 0 selects the ANDed channels, so only a mean of exactly
                    // 255 makes the result transparent; (255, 255, 254) from the example above
                    // returns an RgbColor.
                    byte k = (byte) ((a & 255) > 0 ? 255 : 0);
                    if (k == (byte) 0) {

                        return new ArgbPixel(ArgbColor.TRANSPARENT.toArgb());
                    } else
                        return new RgbColor(r, g, b);
                } else
                    return new RgbColor(r, g, b);
            } else if (TypeCasts.<ArgbPixel>as(col2, ArgbPixel.class).getAlpha() == (byte) 0) {
                // Mirror of the branch above: col2 is the transparent operand and col1's mean is
                // measured.
                byte a = (byte) (
                        (255 - ((col1.getR() & 255) +
                                (col1.getG() & 255) +
                                (col1.getB() & 255)) / 3) & 255);
                byte k = (byte) ((a & 255) > 0 ? 255 : 0);
                if (k == (byte) 0) {
                    return new ArgbPixel(ArgbColor.TRANSPARENT.toArgb());
                } else
                    return new RgbColor(r, g, b);
            } else
                return new RgbColor(r, g, b);
        } else
            return new RgbColor(r, g, b);
    }

    /**
     * Built as not(and(...)), so the alpha branches of and() and the sentinel handling of not()
     * both shape the result. For plain channel bytes 0xCC and 0xAA it gives ~0x88 = 0x77.
     */
    public static RgbColor nand(RgbColor col1, RgbColor col2) {
        return not(and(col1, col2));
    }

    /**
     * Four-gate NAND form of XOR: with n = nand(a, b), nand(nand(a, n), nand(b, n)) is a XOR b bit
     * by bit, so 0xCC and 0xAA give 0x66. Every gate runs through and() and not(). Pixels with
     * zero alpha, or intermediates equal to the blank sentinel, therefore follow those methods'
     * special cases instead of plain XOR.
     */
    public static RgbColor xor(RgbColor col1, RgbColor col2) {
        return nand(nand(col1, nand(col1, col2)), nand(col2, nand(col1, col2)));
    }

    /**
     * Inverts each channel, with transparency rules for ArgbPixel input. The sentinel test comes
     * first, so the sentinel produced for a transparent pixel maps back to transparent instead of
     * being inverted.
     */
    public static RgbColor not(RgbColor col) {

        // Any colour equal to the sentinel becomes a fully transparent pixel, before any inversion
        // is done.
        if (col.equals(blank))
            return new ArgbPixel(ArgbColor.TRANSPARENT.toArgb());

        // ~ on the masked int gives a negative value whose low byte is 255 minus the channel.
        // Channel 10 gives ~10 = -11, stored as byte 0xF5, that is 245.
        byte r = (byte) ~(col.getR() & 255);
        byte g = (byte) ~(col.getG() & 255);
        byte b = (byte) ~(col.getB() & 255);

        // Only ArgbPixel inputs reach the transparency rules; plain colours fall through to the
        // inverted RgbColor at the end.
        if (TypeCasts.is(col, ArgbPixel.class)) {
            // Zero alpha, as reported by the colour's ArgbColor form, maps to the shared sentinel
            // rather than to an inverted colour.
            if (col.toArgbColor().getAlpha() == 0)
                return blank;
            else if (TypeCasts.<ArgbPixel>as(col, ArgbPixel.class).getAlpha() != (byte) 0) {
                // The expression reduces to the mean of the inverted channels as a float. For
                // input (10, 20, 30) the inverted channels are 245, 235 and 225, so 255 * (705 / 3
                // / 255) = 235.
                Float theFloat = 255f * ((float) ((r & 255) + (g & 255) + (b & 255)) / 3f / 255f);
                // The mean is converted by TypeCasts.toByte and compared unsigned against 128.
                // Input (200, 200, 200) inverts to a mean of 55, which falls on the dark side.
                byte k =

                        (byte) ((TypeCasts.toByte(theFloat, 13) & 255) > 128 ? 255 : 0);

                // A dark inverted colour becomes transparent instead of being drawn. The light one
                // from the example above, (245, 235, 225), is returned as a plain RgbColor without
                // alpha.
                if (k == (byte) 0) {

                    return new ArgbPixel(ArgbColor.TRANSPARENT.toArgb());
                } else
                    return new RgbColor(r, g, b);
            } else
                return new RgbColor(ArgbColor.white().toArgb());
        }
        // Plain colours get their inverted channels: (10, 20, 30) becomes (245, 235, 225).
        return new RgbColor(r, g, b);
    }

    // Combines three colours by one of the 256 ternary raster operation codes.
    public static RgbColor ternaryOp(RgbColor color1, RgbColor color2, RgbColor color3, long operation) {
        // color2 is the starting value and is also what the default branch sets, so codes without
        // a case leave color2 as the result. Treat one channel of each input as a bit pattern over
        // the eight input combinations: color1 = CC, color2 = AA, color3 = F0 in hex. Each
        // branch's channel logic then evaluates to its own case number, as the traces below show
        // in hex. Real pixels can differ, because or(), and() and not() switch to transparency
        // rules for zero-alpha ArgbPixel operands and for the blank sentinel.
        RgbColor finalColor = color2;
        // The long code is narrowed to int first, so only its low 32 bits choose the branch. 256
        // reaches the default, while 0x1000000CC narrows to 204 and returns color1.
        switch ((int) operation) {
            // All bits set: white, whatever the inputs, returned as a new ArgbPixel.
            case 255: {
                finalColor = new ArgbPixel(ArgbColor.white().toArgb());
                break;
            }
            // No bits set: black, whatever the inputs.
            case 0: {
                finalColor = new ArgbPixel(ArgbColor.black().toArgb());
                break;
            }
            // Trace: color3 | color1 = FC, color2 | FC = FE, inverted 01.
            case 1: {

                RgbColor or1 = or(color3, color1);
                RgbColor or2 = or(color2, or1);
                finalColor = not(or2);
                break;
            }

            // Trace: FC inverted is 03, and AA & 03 = 02.
            case 2: {
                RgbColor or1 = or(color3, color1);
                RgbColor not = not(or1);
                finalColor = and(color2, not);
                break;
            }
            // Trace: color3 | color1 = FC, inverted 03; color2 plays no part.
            case 3: {
                RgbColor or1 = or(color3, color1);
                finalColor = not(or1);
                break;
            }

            // Trace: color2 | color3 = FA, inverted 05, and CC & 05 = 04.
            case 4: {

                RgbColor or1 = or(color2, color3);
                RgbColor not1 = not(or1);

                finalColor = and(color1, not1);
                break;
            }

            // Trace: ~FA = 05; color1 plays no part.
            case 5: {
                RgbColor or3 = or(color2, color3);
                finalColor = not(or3);
                break;
            }

            // Trace: color2 ^ color1 = 66, inverted 99, F0 | 99 = F9, inverted 06.
            case 6: {
                RgbColor xor = xor(color2, color1);
                RgbColor not1 = not(xor);
                RgbColor or1 = or(color3, not1);
                finalColor = not(or1);
                break;
            }

            // Trace: AA & CC = 88, F0 | 88 = F8, inverted 07.
            case 7: {
                RgbColor and = and(color2, color1);
                RgbColor or1 = or(color3, and);
                finalColor = not(or1);
                break;
            }

            // Trace: ~F0 = 0F, AA & 0F = 0A, CC & 0A = 08.
            case 8: {
                RgbColor not1 = not(color3);
                RgbColor and1 = and(color2, not1);
                finalColor = and(color1, and1);
                break;
            }

            // Trace: 66 | F0 = F6, inverted 09.
            case 9: {
                RgbColor xor2 = xor(color2, color1);
                RgbColor or1 = or(color3, xor2);
                finalColor = not(or1);
                break;
            }

            // Trace: AA & 0F = 0A.
            case 10: {
                RgbColor not2 = not(color3);
                finalColor = and(color2, not2);
                break;
            }

            // Trace: ~AA = 55, CC & 55 = 44, F0 | 44 = F4, inverted 0B, which is 11.
            case 11: {
                RgbColor not3 = not(color2);
                RgbColor and3 = and(color1, not3);
                RgbColor or1 = or(color3, and3);
                finalColor = not(or1);
                break;
            }

            // Trace: CC & 0F = 0C.
            case 12: {
                RgbColor not3 = not(color3);
                finalColor = and(color1, not3);
                break;
            }

            // Trace: ~CC = 33, 33 & AA = 22, 22 | F0 = F2, inverted 0D.
            case 13: {
                RgbColor not1 = not(color1);
                RgbColor and1 = and(not1, color2);
                finalColor = or(and1, color3);
                finalColor = not(finalColor);
                break;
            }

            // Trace: CC | AA = EE, inverted 11, 11 | F0 = F1, inverted 0E.
            case 14: {
                RgbColor or4 = or(color2, color1);
                RgbColor xor2 = not(or4);
                finalColor = or(xor2, color3);
                finalColor = not(finalColor);
                break;
            }

            // Inverse of color3 alone: ~F0 = 0F.
            case 15: {
                finalColor = not(color3);

                break;
            }

            // Trace: ~EE = 11, 11 & F0 = 10.
            case 16: {
                RgbColor or4 = or(color2, color1);
                RgbColor xor2 = not(or4);
                finalColor = and(xor2, color3);
                break;
            }

            // Trace: ~(CC | AA) = ~EE = 11.
            case 17: {
                RgbColor or4 = or(color1, color2);
                finalColor = not(or4);
                break;
            }

            // Trace: F0 ^ AA = 5A, inverted A5, A5 | CC = ED, inverted 12.
            case 18: {
                RgbColor xor3 = xor(color3, color2);
                RgbColor not3 = not(xor3);
                RgbColor or5 = or(not3, color1);
                finalColor = not(or5);
                break;
            }

            // Trace: F0 & AA = A0, A0 | CC = EC, inverted 13.
            case 19: {
                RgbColor and1 = and(color3, color2);
                RgbColor or1 = or(and1, color1);
                finalColor = not(or1);
                break;
            }

            // Trace: CC ^ F0 = 3C, inverted C3, C3 | AA = EB, inverted 14.
            case 20: {
                RgbColor xor1 = xor(color1, color3);
                RgbColor not1 = not(xor1);
                RgbColor or1 = or(not1, color2);
                finalColor = not(or1);
                break;
            }

            // Trace: CC & F0 = C0, C0 | AA = EA, inverted 15.
            case 21: {
                RgbColor and5 = and(color1, color3);
                RgbColor or3 = or(and5, color2);
                finalColor = not(or3);
                break;
            }

            // Trace: ~(CC & F0) = 3F, 3F & AA = 2A, 2A ^ CC = E6, E6 ^ F0 = 16.
            case 22: {
                RgbColor and2 = and(color1, color3);
                and2 = not(and2);
                RgbColor xor3 = and(and2, color2);
                RgbColor xor4 = xor(xor3, color1);
                finalColor = xor(xor4, color3);
                break;
            }

            // Trace: 66 & 3C = 24, 24 ^ CC = E8, inverted 17.
            case 23: {
                RgbColor xor2 = xor(color1, color2);
                RgbColor xor5 = xor(color3, color1);
                RgbColor and1 = and(xor2, xor5);
                RgbColor xor6 = xor(and1, color1);
                finalColor = not(xor6);
                break;
            }

            // Trace: AA ^ F0 = 5A, F0 ^ CC = 3C, 5A & 3C = 18.
            case 24: {
                RgbColor xor4 = xor(color2, color3);
                RgbColor xor5 = xor(color3, color1);
                finalColor = and(xor4, xor5);
                break;
            }

            // Trace: 3F & AA = 2A, 2A ^ CC = E6, inverted 19.
            case 25: {
                RgbColor and4 = and(color1, color3);
                and4 = not(and4);
                RgbColor and3 = and(and4, color2);
                RgbColor xor4 = xor(and3, color1);
                finalColor = not(xor4);
                break;
            }

            // Trace: C0 | AA = EA, EA ^ F0 = 1A.
            case 26: {
                RgbColor and4 = and(color3, color1);
                RgbColor or5 = or(and4, color2);
                finalColor = xor(or5, color3);
                break;
            }

            // Trace: 3C & AA = 28, 28 ^ CC = E4, inverted 1B.
            case 27: {
                RgbColor xor6 = xor(color1, color3);
                RgbColor and6 = and(xor6, color2);
                RgbColor xor7 = xor(and6, color1);
                finalColor = not(xor7);
                break;
            }

            // Trace: A0 | CC = EC, EC ^ F0 = 1C.
            case 28: {
                RgbColor and5 = and(color3, color2);
                RgbColor or1 = or(and5, color1);
                finalColor = xor(or1, color3);
                break;
            }

            // Trace: 5A & CC = 48, 48 ^ AA = E2, inverted 1D.
            case 29: {
                RgbColor xor8 = xor(color2, color3);
                RgbColor and5 = and(xor8, color1);
                RgbColor xor9 = xor(and5, color2);
                finalColor = not(xor9);
                break;
            }

            // Trace: EE ^ F0 = 1E.
            case 30: {
                RgbColor or7 = or(color1, color2);
                finalColor = xor(or7, color3);
                break;
            }

            // Trace: EE & F0 = E0, inverted 1F.
            case 31: {
                RgbColor or8 = or(color1, color2);
                RgbColor and3 = and(or8, color3);
                finalColor = not(and3);
                break;
            }

            // Trace: 33 & F0 = 30, 30 & AA = 20.
            case 32: {
                RgbColor not5 = not(color1);
                RgbColor and6 = and(not5, color3);
                finalColor = and(and6, color2);
                break;
            }

            // Trace: 5A | CC = DE, inverted 21.
            case 33: {
                RgbColor xor9 = xor(color3, color2);
                RgbColor or1 = or(xor9, color1);
                finalColor = not(or1);
                break;
            }

            // Trace: 33 & AA = 22.
            case 34: {
                finalColor = and(not(color1), color2);
                break;
            }

            case 35: {
                RgbColor not3 = not(color2);
                RgbColor and3 = and(not3, color3);
                RgbColor or1 = or(and3, color1);
                finalColor = not(or1);
                break;
            }

            case 36: {
                RgbColor xor1 = xor(color1, color2);
                RgbColor xor2 = xor(color3, color1);
                finalColor = and(xor1, xor2);
                break;
            }

            // Trace: ~(F0 & CC) = 3F, 3F & AA = 2A, 2A ^ F0 = DA, inverted 25.
            case 37: {
                RgbColor and7 = and(color3, color1);
                and7 = not(and7);
                RgbColor and4 = and(and7, color2);
                RgbColor xor10 = xor(and4, color3);
                finalColor = not(xor10);
                break;
            }

            case 38: {
                RgbColor and1 = and(color1, color3);
                RgbColor or1 = or(and1, color2);
                finalColor = xor(or1, color1);
                break;
            }

            case 39: {
                RgbColor xor6 = xor(color1, color3);
                RgbColor not6 = not(xor6);
                RgbColor or1 = or(not6, color2);
                finalColor = xor(or1, color1);
                break;
            }

            case 40: {
                RgbColor xor10 = xor(color1, color3);
                finalColor = and(xor10, color2);
                break;
            }

            // Trace: C0 | AA = EA, EA ^ CC = 26, 26 ^ F0 = D6, inverted 29.
            case 41: {
                RgbColor and2 = and(color1, color3);
                RgbColor or1 = or(and2, color2);
                RgbColor xor11 = xor(or1, color1);
                finalColor = xor(xor11, color3);
                finalColor = not(finalColor);
                break;
            }

            case 42: {
                RgbColor and1 = and(color1, color3);
                and1 = not(and1);
                finalColor = and(and1, color2);
                break;
            }

            // Trace: 5A & 3C = 18, 18 ^ CC = D4, inverted 2B.
            case 43: {
                RgbColor xor13 = xor(color2, color3);
                RgbColor xor14 = xor(color3, color1);
                RgbColor and5 = and(xor13, xor14);
                RgbColor xor15 = xor(and5, color1);
                finalColor = not(xor15);
                break;
            }

            case 44: {
                RgbColor or1 = or(color1, color2);
                RgbColor and8 = and(or1, color3);
                finalColor = xor(and8, color1);
                break;
            }

            // Trace: 55 | CC = DD, DD ^ F0 = 2D.
            case 45: {
                RgbColor not7 = not(color2);
                RgbColor or8 = or(not7, color1);
                finalColor = xor(or8, color3);
                break;
            }

            case 46: {
                RgbColor xor16 = xor(color3, color2);
                RgbColor or1 = or(xor16, color1);
                finalColor = xor(or1, color3);
                break;
            }

            // Trace: DD & F0 = D0, inverted 2F.
            case 47: {
                RgbColor not9 = not(color2);
                RgbColor or10 = or(not9, color1);
                RgbColor and11 = and(or10, color3);
                finalColor = not(and11);
                break;
            }

            case 48: {
                RgbColor not8 = not(color1);
                finalColor = and(not8, color3);
                break;
            }

            case 49: {
                RgbColor not7 = not(color3);
                RgbColor and12 = and(not7, color2);
                RgbColor or20 = or(and12, color1);
                finalColor = not(or20);
                break;
            }

            // Trace: FC | AA = FE, FE ^ CC = 32.
            case 50: {
                RgbColor or21 = or(color1, color3);
                RgbColor or22 = or(or21, color2);
                finalColor = xor(or22, color1);
                break;
            }

            // Inverse of color1 alone: ~CC = 33.
            case 51: {
                finalColor = not(color1);
                break;
            }

            case 52: {
                RgbColor and2 = and(color1, color2);
                RgbColor or21 = or(and2, color3);
                finalColor = xor(or21, color1);
                break;
            }

            // Trace: ~66 = 99, 99 | F0 = F9, F9 ^ CC = 35.
            case 53: {
                RgbColor xor19 = xor(color1, color2);
                RgbColor not10 = not(xor19);
                RgbColor or21 = or(not10, color3);
                finalColor = xor(or21, color1);
                break;
            }

            case 54: {
                RgbColor or10 = or(color3, color2);
                finalColor = xor(or10, color1);
                break;
            }

            // Trace: FA & CC = C8, inverted 37.
            case 55: {
                RgbColor or2 = or(color3, color2);
                RgbColor and2 = and(or2, color1);
                finalColor = not(and2);
                break;
            }

            case 56: {
                RgbColor or1 = or(color3, color2);
                RgbColor and1 = and(or1, color1);
                finalColor = xor(and1, color3);
                break;
            }

            // Trace: 55 | F0 = F5, F5 ^ CC = 39.
            case 57: {
                RgbColor not11 = not(color2);
                RgbColor or26 = or(not11, color3);
                finalColor = xor(or26, color1);
                break;
            }

            case 58: {
                RgbColor xor20 = xor(color1, color2);
                RgbColor or22 = or(xor20, color3);
                finalColor = xor(or22, color1);
                break;
            }

            // Trace: F5 & CC = C4, inverted 3B.
            case 59: {
                RgbColor not21 = not(color2);
                RgbColor or27 = or(not21, color3);
                RgbColor and21 = and(or27, color1);
                finalColor = not(and21);
                break;
            }

            // XOR of color1 and color3: CC ^ F0 = 3C.
            case 60: {
                finalColor = xor(color1, color3);
                break;
            }

            // Trace: ~EE = 11, 11 | F0 = F1, F1 ^ CC = 3D.
            case 61: {
                RgbColor or23 = or(color1, color2);
                RgbColor not22 = not(or23);
                RgbColor or24 = or(not22, color3);
                finalColor = xor(or24, color1);
                break;
            }

            case 62: {
                RgbColor not8 = not(color1);
                RgbColor and6 = and(not8, color2);
                RgbColor or20 = or(and6, color3);
                finalColor = xor(or20, color1);
                break;
            }

            // Trace: ~(CC & F0) = 3F.
            case 63: {
                RgbColor and12 = and(color1, color3);
                finalColor = not(and12);
                break;
            }

            case 64: {
                RgbColor not7 = not(color2);
                RgbColor and12 = and(not7, color1);
                finalColor = and(and12, color3);
                break;
            }

            // Trace: 3C | AA = BE, inverted 41.
            case 65: {
                RgbColor xor15 = xor(color1, color3);
                RgbColor or20 = or(xor15, color2);
                finalColor = not(or20);
                break;
            }

            // Trace: 5A & 66 = 42.
            case 66: {
                RgbColor xor18 = xor(color2, color3);
                RgbColor xor19 = xor(color2, color1);
                finalColor = and(xor18, xor19);
                break;
            }

            // Trace: ~88 = 77, 77 & F0 = 70, 70 ^ CC = BC, inverted 43.
            case 67: {
                RgbColor and5 = and(color1, color2);
                and5 = not(and5);
                RgbColor and6 = and(and5, color3);
                RgbColor xor17 = xor(and6, color1);
                finalColor = not(xor17);
                break;
            }

            case 68: {
                finalColor = and(not(color2), color1);
                break;
            }

            case 69: {
                RgbColor not12 = not(color1);
                RgbColor and21 = and(not12, color3);
                RgbColor or26 = or(and21, color2);
                finalColor = not(or26);
                break;
            }

            // Trace: A0 | CC = EC, EC ^ AA = 46.
            case 70: {
                RgbColor and8 = and(color2, color3);
                RgbColor or21 = or(and8, color1);
                finalColor = xor(or21, color2);
                break;
            }

            case 71: {
                RgbColor xor23 = xor(color3, color2);
                RgbColor and23 = and(xor23, color1);
                RgbColor xor24 = xor(and23, color3);
                finalColor = not(xor24);
                break;
            }

            case 72: {
                RgbColor xor3 = xor(color3, color2);
                finalColor = and(xor3, color1);
                break;
            }

            // Trace: EC ^ AA = 46, 46 ^ F0 = B6, inverted 49.
            case 73: {
                RgbColor and9 = and(color2, color3);
                RgbColor or21 = or(and9, color1);
                RgbColor xor22 = xor(or21, color2);
                finalColor = xor(xor22, color3);
                finalColor = not(finalColor);
                break;
            }

            // Trace: EE & F0 = E0, E0 ^ AA = 4A.
            case 74: {
                RgbColor or8 = or(color2, color1);
                RgbColor and10 = and(or8, color3);
                RgbColor xor3 = xor(and10, color2);
                finalColor = xor3;
                break;
            }

            case 75: {
                RgbColor not23 = not(color1);
                RgbColor or25 = or(not23, color2);
                finalColor = xor(or25, color3);
                break;
            }

            case 76: {
                RgbColor and6 = and(color3, color2);
                and6 = not(and6);
                finalColor = and(and6, color1);
                break;
            }

            // Trace: 66 | 3C = 7E, 7E ^ CC = B2, inverted 4D.
            case 77: {
                RgbColor xor20 = xor(color1, color2);
                RgbColor xor21 = xor(color3, color1);
                RgbColor or30 = or(xor20, xor21);
                RgbColor xor22 = xor(or30, color1);
                finalColor = not(xor22);
                break;
            }

            case 78: {
                RgbColor xor1 = xor(color3, color1);
                RgbColor or1 = or(xor1, color2);
                RgbColor xor2 = xor(or1, color3);
                finalColor = xor2;
                break;
            }

            // Trace: ~CC | AA = BB, BB & F0 = B0, inverted 4F.
            case 79: {
                RgbColor not5 = not(color1);
                RgbColor or11 = or(not5, color2);
                RgbColor and3 = and(or11, color3);
                finalColor = not(and3);
                break;
            }

            case 80: {
                RgbColor not24 = not(color2);
                finalColor = and(not24, color3);
                break;
            }

            // Trace: 0F & CC = 0C, 0C | AA = AE, inverted 51.
            case 81: {
                RgbColor not7 = not(color3);
                RgbColor and12 = and(not7, color1);
                RgbColor or20 = or(and12, color2);
                finalColor = not(or20);
                break;
            }

            case 82: {
                RgbColor and3 = and(color2, color1);
                RgbColor or7 = or(and3, color3);
                finalColor = xor(or7, color2);
                break;
            }

            case 83: {
                RgbColor xor11 = xor(color1, color2);
                RgbColor and7 = and(xor11, color3);
                RgbColor xor12 = xor(and7, color1);
                finalColor = not(xor12);
                break;
            }

            // Trace: ~FC = 03, 03 | AA = AB, inverted 54.
            case 84: {
                RgbColor or10 = or(color1, color3);
                RgbColor not12 = not(or10);
                RgbColor or11 = or(not12, color2);
                finalColor = not(or11);
                break;
            }

            // Inverse of color2 alone: ~AA = 55.
            case 85: {
                finalColor = not(color2);
                break;
            }

            // Trace: FC ^ AA = 56.
            case 86: {
                RgbColor or14 = or(color1, color3);
                finalColor = xor(or14, color2);
                break;
            }

            case 87: {
                RgbColor or2 = or(color1, color3);
                RgbColor and2 = and(or2, color2);
                finalColor = not(and2);
                break;
            }

            case 88: {
                RgbColor or1 = or(color3, color1);
                RgbColor and1 = and(or1, color2);
                finalColor = xor(and1, color3);
                break;
            }

            // Trace: 33 | F0 = F3, F3 ^ AA = 59.
            case 89: {
                RgbColor not24 = not(color1);
                RgbColor or18 = or(not24, color3);
                finalColor = xor(or18, color2);
                break;
            }

            // XOR of color3 and color2: F0 ^ AA = 5A.
            case 90: {
                finalColor = xor(color3, color2);
                break;
            }

            case 91: {
                RgbColor or9 = or(color2, color1);
                RgbColor not16 = not(or9);
                RgbColor or20 = or(not16, color3);
                finalColor = xor(or20, color2);
                break;
            }

            case 92: {
                RgbColor xor7 = xor(color2, color1);
                RgbColor or9 = or(xor7, color3);
                finalColor = xor(or9, color2);
                break;
            }

            // Trace: F3 & AA = A2, inverted 5D.
            case 93: {
                RgbColor not5 = not(color1);
                RgbColor or11 = or(not5, color3);
                RgbColor and3 = and(or11, color2);
                finalColor = not(and3);
                break;
            }

            // Trace: 55 & CC = 44, 44 | F0 = F4, F4 ^ AA = 5E.
            case 94: {
                RgbColor not29 = not(color2);
                RgbColor and26 = and(not29, color1);
                RgbColor or27 = or(and26, color3);
                finalColor = xor(or27, color2);
                break;
            }

            case 95: {
                RgbColor and9 = and(color3, color2);
                finalColor = not(and9);
                break;
            }

            case 96: {
                RgbColor xor4 = xor(color1, color2);
                finalColor = and(xor4, color3);
                break;
            }

            // Trace: 88 | F0 = F8, F8 ^ CC = 34, 34 ^ AA = 9E, inverted 61.
            case 97: {
                RgbColor and3 = and(color1, color2);
                RgbColor or12 = or(and3, color3);
                RgbColor xor2 = xor(or12, color1);
                RgbColor xor3 = xor(xor2, color2);
                finalColor = not(xor3);
                break;
            }

            case 98: {
                RgbColor or10 = or(color2, color3);
                RgbColor and12 = and(or10, color1);
                RgbColor xor4 = xor(and12, color2);
                finalColor = xor4;
                break;
            }

            // Trace: 0F | AA = AF, AF ^ CC = 63.
            case 99: {
                RgbColor not23 = not(color3);
                RgbColor or18 = or(not23, color2);
                finalColor = xor(or18, color1);
                break;
            }

            case 100: {
                RgbColor or12 = or(color1, color3);
                RgbColor and12 = and(or12, color2);
                finalColor = xor(and12, color1);
                break;
            }

            case 101: {
                RgbColor not25 = not(color3);
                RgbColor or24 = or(not25, color1);
                finalColor = xor(or24, color2);
                break;
            }

            // XOR of color1 and color2: CC ^ AA = 66.
            case 102: {
                finalColor = xor(color1, color2);
                break;
            }

            case 103: {
                RgbColor or13 = or(color1, color3);
                RgbColor not26 = not(or13);
                RgbColor or27 = or(not26, color2);
                finalColor = xor(or27, color1);
                break;
            }

            // Trace: ~EE = 11, 11 | F0 = F1, F1 ^ CC = 3D, 3D ^ AA = 97, inverted 68.
            case 104: {
                RgbColor or14 = or(color1, color2);
                RgbColor not27 = not(or14);
                RgbColor or28 = or(not27, color3);
                RgbColor xor23 = xor(or28, color1);
                RgbColor xor24 = xor(xor23, color2);
                finalColor = not(xor24);
                break;
            }

            // Three-way XOR, inverted: 66 ^ F0 = 96, inverted 69.
            case 105: {
                RgbColor xor1 = xor(color1, color2);
                RgbColor xor4 = xor(xor1, color3);
                finalColor = not(xor4);
                break;
            }

            case 106: {
                RgbColor and13 = and(color1, color3);
                finalColor = xor(and13, color2);
                break;
            }

            // Trace: FC & AA = A8, A8 ^ CC = 64, 64 ^ F0 = 94, inverted 6B.
            case 107: {
                RgbColor or15 = or(color1, color3);
                RgbColor and13 = and(or15, color2);
                RgbColor xor5 = xor(and13, color1);
                RgbColor xor6 = xor(xor5, color3);
                finalColor = not(xor6);
                break;
            }

            case 108: {
                RgbColor and1 = and(color3, color2);
                finalColor = xor(and1, color1);
                break;
            }

            // Trace: FA & CC = C8, C8 ^ AA = 62, 62 ^ F0 = 92, inverted 6D.
            case 109: {
                RgbColor or2 = or(color2, color3);
                RgbColor and2 = and(or2, color1);
                RgbColor xor2 = xor(and2, color2);
                RgbColor xor7 = xor(xor2, color3);
                finalColor = not(xor7);
                break;
            }

            case 110: {
                RgbColor not9 = not(color1);
                RgbColor or10 = or(not9, color3);
                RgbColor and11 = and(or10, color2);
                RgbColor xor8 = xor(and11, color1);
                finalColor = xor8;
                break;
            }

            // Trace: ~66 = 99, 99 & F0 = 90, inverted 6F.
            case 111: {
                RgbColor xor2 = xor(color1, color2);
                RgbColor not9 = not(xor2);
                RgbColor and9 = and(not9, color3);
                finalColor = not(and9);
                break;
            }

            case 112: {
                RgbColor and14 = and(color1, color2);
                and14 = not(and14);
                finalColor = and(and14, color3);
                break;
            }

            // Trace: 5A & 66 = 42, 42 ^ CC = 8E, inverted 71.
            case 113: {
                RgbColor xor19 = xor(color2, color3);
                RgbColor xor20 = xor(color2, color1);
                RgbColor and16 = and(xor19, xor20);
                RgbColor xor21 = xor(and16, color1);
                finalColor = not(xor21);
                break;
            }

            case 114: {
                RgbColor xor9 = xor(color1, color3);
                RgbColor or24 = or(xor9, color2);
                RgbColor xor10 = xor(or24, color1);
                finalColor = xor10;
                break;
            }

            // Trace: 0F | AA = AF, AF & CC = 8C, inverted 73.
            case 115: {
                RgbColor not29 = not(color3);
                RgbColor or27 = or(not29, color2);
                RgbColor and21 = and(or27, color1);
                finalColor = not(and21);
                break;
            }

            case 116: {
                RgbColor xor17 = xor(color2, color3);
                RgbColor or29 = or(xor17, color1);
                RgbColor xor18 = xor(or29, color2);
                finalColor = xor18;
                break;
            }

            case 117: {
                RgbColor not37 = not(color3);
                RgbColor or31 = or(not37, color1);
                RgbColor and31 = and(or31, color2);
                finalColor = not(and31);
                break;
            }

            // Trace: 33 & F0 = 30, 30 | AA = BA, BA ^ CC = 76.
            case 118: {
                RgbColor not20 = not(color1);
                RgbColor and18 = and(not20, color3);
                RgbColor or27 = or(and18, color2);
                RgbColor xor15 = xor(or27, color1);
                finalColor = xor15;
                break;
            }

            case 119: {
                RgbColor and2 = and(color1, color2);
                finalColor = not(and2);
                break;
            }

            case 120: {
                RgbColor and2 = and(color1, color2);
                finalColor = xor(and2, color3);
                break;
            }

            // Trace: EE & F0 = E0, E0 ^ CC = 2C, 2C ^ AA = 86, inverted 79.
            case 121: {
                RgbColor or37 = or(color1, color2);
                RgbColor and32 = and(or37, color3);
                RgbColor xor24 = xor(and32, color1);
                RgbColor xor25 = xor(xor24, color2);
                finalColor = not(xor25);
                break;
            }

            case 122: {
                RgbColor not20 = not(color2);
                RgbColor or31 = or(not20, color1);
                RgbColor and31 = and(or31, color3);
                RgbColor xor15 = xor(and31, color2);
                finalColor = xor15;
                break;
            }

            // Trace: ~5A = A5, A5 & CC = 84, inverted 7B.
            case 123: {
                RgbColor xor8 = xor(color3, color2);
                RgbColor not19 = not(xor8);
                RgbColor and19 = and(not19, color1);
                finalColor = not(and19);
                break;
            }

            case 124: {
                RgbColor not32 = not(color1);
                RgbColor or34 = or(not32, color2);
                RgbColor and35 = and(or34, color3);
                RgbColor xor29 = xor(and35, color1);
                finalColor = xor29;
                break;
            }

            // Trace: ~3C = C3, C3 & AA = 82, inverted 7D.
            case 125: {
                RgbColor xor12 = xor(color1, color3);
                RgbColor not21 = not(xor12);
                RgbColor and21 = and(not21, color2);
                finalColor = not(and21);
                break;
            }

            // Trace: 66 | 3C = 7E.
            case 126: {
                RgbColor xor13 = xor(color1, color2);
                RgbColor xor14 = xor(color3, color1);
                finalColor = or(xor13, xor14);
                break;
            }

            // Trace: C0 & AA = 80, inverted 7F, set for every combination except all three bits
            // set.
            case 127: {
                RgbColor and19 = and(color1, color3);
                RgbColor and20 = and(and19, color2);
                finalColor = not(and20);
                break;
            }

            // Set only where all three inputs are set: C0 & AA = 80.
            case 128: {
                RgbColor and17 = and(color1, color3);
                finalColor = and(and17, color2);
                break;
            }

            // Trace: ~7E = 81, the inverse of case 126.
            case 129: {
                RgbColor xor16 = xor(color1, color2);
                RgbColor xor17 = xor(color3, color1);
                RgbColor or26 = or(xor16, xor17);
                finalColor = not(or26);
                break;
            }

            case 130: {
                RgbColor xor5 = xor(color1, color3);
                RgbColor not5 = not(xor5);
                finalColor = and(not5, color2);
                break;
            }

            // Trace: BB & F0 = B0, B0 ^ CC = 7C, inverted 83.
            case 131: {
                RgbColor not22 = not(color1);
                RgbColor or36 = or(not22, color2);
                RgbColor and26 = and(or36, color3);
                RgbColor xor23 = xor(and26, color1);
                finalColor = not(xor23);
                break;
            }

            case 132: {
                RgbColor xor7 = xor(color3, color2);
                RgbColor not7 = not(xor7);
                finalColor = and(not7, color1);
                break;
            }

            // Trace: 0F | CC = CF, CF & AA = 8A, 8A ^ F0 = 7A, inverted 85.
            case 133: {
                RgbColor not30 = not(color3);
                RgbColor or32 = or(not30, color1);
                RgbColor and26 = and(or32, color2);
                RgbColor xor22 = xor(and26, color3);
                finalColor = not(xor22);
                break;
            }

            // Trace: E0 ^ CC = 2C, 2C ^ AA = 86.
            case 134: {
                RgbColor or38 = or(color1, color2);
                RgbColor and31 = and(or38, color3);
                RgbColor xor15 = xor(and31, color1);
                RgbColor xor16 = xor(xor15, color2);
                finalColor = xor16;
                break;
            }

            case 135: {
                RgbColor and4 = and(color1, color2);
                RgbColor xor3 = xor(and4, color3);
                finalColor = not(xor3);
                break;
            }

            // Only color1 and color2 matter: CC & AA = 88.
            case 136: {
                RgbColor and25 = and(color1, color2);
                finalColor = and25;
                break;
            }

            case 137: {
                RgbColor not38 = not(color1);
                RgbColor and34 = and(not38, color3);
                RgbColor or24 = or(and34, color2);
                RgbColor xor18 = xor(or24, color1);
                finalColor = not(xor18);
                break;
            }

            case 138: {
                RgbColor not20 = not(color3);
                RgbColor or31 = or(not20, color1);
                RgbColor and31 = and(or31, color2);
                finalColor = and31;
                break;
            }

            // Trace: color2 ^ color3 = 5A, 5A | CC = DE, DE ^ AA = 74, inverted 8B.
            case 139: {
                RgbColor and6 = xor(color2, color3);
                RgbColor or34 = or(and6, color1);
                RgbColor xor7 = xor(or34, color2);
                finalColor = not(xor7);
                break;
            }

            case 140: {
                RgbColor not30 = not(color3);
                RgbColor or32 = or(not30, color2);
                RgbColor and26 = and(or32, color1);
                finalColor = and26;
                break;
            }

            // Trace: color1 ^ color3 = 3C, 3C | AA = BE, BE ^ CC = 72, inverted 8D.
            case 141: {
                RgbColor and8 = xor(color1, color3);
                RgbColor or40 = or(and8, color2);
                RgbColor xor9 = xor(or40, color1);
                finalColor = not(xor9);
                break;
            }

            case 142: {
                RgbColor xor15 = xor(color2, color3);
                RgbColor xor16 = xor(color2, color1);
                RgbColor and29 = and(xor15, xor16);
                RgbColor xor17 = xor(and29, color1);
                finalColor = xor17;
                break;
            }

            // Trace: ~88 = 77, 77 & F0 = 70, inverted 8F.
            case 143: {
                RgbColor and6 = and(color1, color2);
                and6 = not(and6);
                RgbColor and7 = and(and6, color3);
                finalColor = not(and7);
                break;
            }

            case 144: {
                RgbColor xor13 = xor(color1, color2);
                RgbColor not13 = not(xor13);
                finalColor = and(not13, color3);
                break;
            }

            // Trace: 33 | F0 = F3, F3 & AA = A2, A2 ^ CC = 6E, inverted 91.
            case 145: {
                RgbColor not25 = not(color1);
                RgbColor or30 = or(not25, color3);
                RgbColor and32 = and(or30, color2);
                RgbColor xor26 = xor(and32, color1);
                finalColor = not(xor26);
                break;
            }

            // Trace: FA & CC = C8, C8 ^ F0 = 38, 38 ^ AA = 92.
            case 146: {
                RgbColor or36 = or(color3, color2);
                RgbColor and34 = and(or36, color1);
                RgbColor xor19 = xor(and34, color3);
                RgbColor xor20 = xor(xor19, color2);
                finalColor = xor20;
                break;
            }

            case 147: {
                RgbColor and9 = and(color2, color3);
                RgbColor xor10 = xor(and9, color1);
                finalColor = not(xor10);
                break;
            }

            // Trace: FC & AA = A8, A8 ^ CC = 64, 64 ^ F0 = 94.
            case 148: {
                RgbColor or38 = or(color1, color3);
                RgbColor and31 = and(or38, color2);
                RgbColor xor17 = xor(and31, color1);
                RgbColor xor18 = xor(xor17, color3);
                finalColor = xor18;
                break;
            }

            case 149: {
                RgbColor and25 = and(color1, color3);
                RgbColor xor26 = xor(and25, color2);
                finalColor = not(xor26);
                break;
            }

            // Three-way XOR: 3C ^ AA = 96.
            case 150: {
                RgbColor xor3 = xor(color1, color3);
                RgbColor xor4 = xor(xor3, color2);
                finalColor = xor4;
                break;
            }

            // Trace: ~FC = 03, 03 | AA = AB, AB ^ CC = 67, 67 ^ F0 = 97.
            case 151: {
                RgbColor or29 = or(color1, color3);
                RgbColor not18 = not(or29);
                RgbColor or30 = or(not18, color2);
                RgbColor xor19 = xor(or30, color1);
                RgbColor xor20 = xor(xor19, color3);
                finalColor = xor20;
                break;
            }

            case 152: {
                RgbColor or31 = or(color1, color3);
                RgbColor not19 = not(or31);
                RgbColor or32 = or(not19, color2);
                RgbColor xor21 = xor(or32, color1);
                finalColor = not(xor21);
                break;
            }

            // Trace: ~66 = 99.
            case 153: {
                RgbColor xor17 = xor(color1, color2);
                finalColor = not(xor17);
                break;
            }

            // Trace: 33 & F0 = 30, 30 ^ AA = 9A.
            case 154: {
                RgbColor not21 = not(color1);
                RgbColor and24 = and(not21, color3);
                RgbColor xor23 = xor(and24, color2);
                finalColor = xor23;
                break;
            }

            case 155: {
                RgbColor or34 = or(color1, color3);
                RgbColor and27 = and(or34, color2);
                RgbColor xor13 = xor(and27, color1);
                finalColor = not(xor13);
                break;
            }

            case 156: {
                RgbColor not14 = not(color2);
                RgbColor and22 = and(not14, color3);
                RgbColor xor11 = xor(and22, color1);
                finalColor = xor11;
                break;
            }

            // Trace: FA & CC = C8, C8 ^ AA = 62, inverted 9D.
            case 157: {
                RgbColor or36 = or(color2, color3);
                RgbColor and31 = and(or36, color1);
                RgbColor xor14 = xor(and31, color2);
                finalColor = not(xor14);
                break;
            }

            case 158: {
                RgbColor and28 = and(color1, color2);
                RgbColor or39 = or(and28, color3);
                RgbColor xor11 = xor(or39, color1);
                RgbColor xor12 = xor(xor11, color2);
                finalColor = xor12;
                break;
            }

            // Trace: 66 & F0 = 60, inverted 9F.
            case 159: {
                RgbColor xor8 = xor(color1, color2);
                RgbColor and33 = and(xor8, color3);
                finalColor = not(and33);
                break;
            }

            // Trace: F0 & AA = A0.
            case 160: {
                finalColor = and(color3, color2);
                break;
            }

            // Trace: 0F & CC = 0C, 0C | AA = AE, AE ^ F0 = 5E, inverted A1.
            case 161: {
                RgbColor not31 = not(color3);
                RgbColor and34 = and(not31, color1);
                RgbColor or37 = or(and34, color2);
                RgbColor xor26 = xor(or37, color3);
                finalColor = not(xor26);
                break;
            }

            case 162: {
                RgbColor not33 = not(color1);
                RgbColor or35 = or(not33, color3);
                RgbColor and28 = and(or35, color2);
                finalColor = and28;
                break;
            }

            // Trace: color2 ^ color1 = 66, 66 | F0 = F6, F6 ^ AA = 5C, inverted A3.
            case 163: {
                RgbColor and13 = xor(color2, color1);
                RgbColor or36 = or(and13, color3);
                RgbColor xor14 = xor(or36, color2);
                finalColor = not(xor14);
                break;
            }

            // Trace: ~FC = 03, 03 | AA = AB, AB ^ F0 = 5B, inverted A4.
            case 164: {
                RgbColor or38 = or(color3, color1);
                RgbColor not23 = not(or38);
                RgbColor or39 = or(not23, color2);
                RgbColor xor18 = xor(or39, color3);
                finalColor = not(xor18);
                break;
            }

            case 165: {
                RgbColor xor9 = xor(color2, color3);
                finalColor = not(xor9);
                break;
            }

            // Trace: 0F & CC = 0C, 0C ^ AA = A6.
            case 166: {
                RgbColor not17 = not(color3);
                RgbColor and23 = and(not17, color1);
                RgbColor xor12 = xor(and23, color2);
                finalColor = xor12;
                break;
            }

            case 167: {
                RgbColor or40 = or(color3, color1);
                RgbColor and33 = and(or40, color2);
                RgbColor xor15 = xor(and33, color3);
                finalColor = not(xor15);
                break;
            }

            case 168: {
                RgbColor or33 = or(color1, color3);
                RgbColor and30 = and(or33, color2);
                finalColor = and30;
                break;
            }

            // Trace: FC ^ AA = 56, inverted A9.
            case 169: {
                RgbColor or34 = or(color1, color3);
                RgbColor xor10 = xor(or34, color2);
                finalColor = not(xor10);
                break;
            }

            // Returns color2 itself, the same object passed in, with no operation applied.
            case 170: {
                finalColor = color2;
                break;
            }

            // Trace: ~FC = 03, 03 | AA = AB.
            case 171: {
                RgbColor or37 = or(color1, color3);
                RgbColor not16 = not(or37);
                RgbColor or41 = or(not16, color2);
                finalColor = or41;
                break;
            }

            case 172: {
                RgbColor xor14 = xor(color1, color2);
                RgbColor and35 = and(xor14, color3);
                RgbColor xor19 = xor(and35, color1);
                finalColor = xor19;
                break;
            }

            // Trace: color2 & color1 = 88, 88 | F0 = F8, F8 ^ AA = 52, inverted AD.
            case 173: {
                RgbColor or31 = and(color2, color1);
                RgbColor and23 = or(or31, color3);
                RgbColor xor10 = xor(and23, color2);
                finalColor = not(xor10);
                break;
            }

            case 174: {
                RgbColor not4 = not(color3);
                RgbColor and9 = and(not4, color1);
                RgbColor or29 = or(and9, color2);
                finalColor = or29;
                break;
            }

            case 175: {
                RgbColor not25 = not(color3);
                RgbColor or38 = or(not25, color2);
                finalColor = or38;
                break;
            }

            // Trace: 33 | AA = BB, BB & F0 = B0.
            case 176: {
                RgbColor not27 = not(color1);
                RgbColor or42 = or(not27, color2);
                RgbColor and38 = and(or42, color3);
                finalColor = and38;
                break;
            }

            // Trace: color3 ^ color1 = 3C, 3C | AA = BE, BE ^ F0 = 4E, inverted B1.
            case 177: {
                RgbColor and22 = xor(color3, color1);
                RgbColor or52 = or(and22, color2);
                RgbColor xor23 = xor(or52, color3);
                finalColor = not(xor23);
                break;
            }

            // Trace: 66 | 3C = 7E, 7E ^ CC = B2.
            case 178: {
                RgbColor xor31 = xor(color1, color2);
                RgbColor xor20 = xor(color3, color1);
                RgbColor or48 = or(xor31, xor20);
                RgbColor xor21 = xor(or48, color1);
                finalColor = xor21;
                break;
            }

            case 179: {
                RgbColor and36 = and(color3, color2);
                RgbColor not11 = not(and36);
                RgbColor and37 = and(not11, color1);
                finalColor = not(and37);
                break;
            }

            // Trace: 55 & CC = 44, 44 ^ F0 = B4.
            case 180: {
                RgbColor not22 = not(color2);
                RgbColor and33 = and(not22, color1);
                RgbColor xor27 = xor(and33, color3);
                finalColor = xor27;
                break;
            }

            case 181: {
                RgbColor or33 = or(color2, color1);
                RgbColor and27 = and(or33, color3);
                RgbColor xor13 = xor(and27, color2);
                finalColor = not(xor13);
                break;
            }

            // Trace: A0 | CC = EC, EC ^ F0 = 1C, 1C ^ AA = B6.
            case 182: {
                RgbColor and35 = and(color3, color2);
                RgbColor or28 = or(and35, color1);
                RgbColor xor12 = xor(or28, color3);
                RgbColor xor13 = xor(xor12, color2);
                finalColor = xor13;
                break;
            }

            case 183: {
                RgbColor xor4 = xor(color3, color2);
                RgbColor and30 = and(xor4, color1);
                finalColor = not(and30);
                break;
            }

            // Trace: 5A & CC = 48, 48 ^ F0 = B8.
            case 184: {
                RgbColor xor4 = xor(color3, color2);
                RgbColor and31 = and(xor4, color1);
                RgbColor xor10 = xor(and31, color3);
                finalColor = xor10;
                break;
            }

            case 185: {
                RgbColor and32 = and(color2, color3);
                RgbColor or28 = or(and32, color1);
                RgbColor xor9 = xor(or28, color2);
                finalColor = not(xor9);
                break;
            }

            case 186: {
                RgbColor not25 = not(color1);
                RgbColor and29 = and(not25, color3);
                RgbColor or25 = or(and29, color2);
                finalColor = or25;
                break;
            }

            // Trace: 33 | AA = BB.
            case 187: {
                finalColor = or(not(color1), color2);
                break;
            }

            // Trace: ~88 = 77, 77 & F0 = 70, 70 ^ CC = BC.
            case 188: {
                RgbColor and6 = and(color1, color2);
                and6 = not(and6);
                RgbColor and7 = and(and6, color3);
                RgbColor xor5 = xor(and7, color1);
                finalColor = xor5;
                break;
            }

            // Trace: 5A & 66 = 42, inverted BD.
            case 189: {
                RgbColor xor7 = xor(color2, color3);
                RgbColor xor8 = xor(color2, color1);
                RgbColor and11 = and(xor7, xor8);
                finalColor = not(and11);
                break;
            }

            case 190: {
                RgbColor xor4 = xor(color1, color3);
                finalColor = or(xor4, color2);
                break;
            }

            // Trace: ~C0 = 3F, 3F | AA = BF.
            case 191: {
                RgbColor and2 = and(color1, color3);
                RgbColor not12 = not(and2);
                finalColor = or(not12, color2);
                break;
            }

            // Trace: CC & F0 = C0.
            case 192: {
                finalColor = and(color1, color3);
                break;
            }

            // Trace: 33 & AA = 22, 22 | F0 = F2, F2 ^ CC = 3E, inverted C1.
            case 193: {
                RgbColor not22 = not(color1);
                RgbColor and23 = and(not22, color2);
                RgbColor or23 = or(and23, color3);
                RgbColor xor14 = xor(or23, color1);
                finalColor = not(xor14);
                break;
            }

            case 194: {
                RgbColor or26 = or(color1, color2);
                RgbColor not22 = not(or26);
                RgbColor or27 = or(not22, color3);
                RgbColor xor18 = xor(or27, color1);
                finalColor = not(xor18);
                break;
            }

            // Trace: ~3C = C3.
            case 195: {
                finalColor = not(xor(color1, color3));
                break;
            }

            case 196: {
                RgbColor not17 = not(color2);
                RgbColor or30 = or(not17, color3);
                finalColor = and(or30, color1);
                break;
            }

            // Trace: color1 ^ color2 = 66, 66 | F0 = F6, F6 ^ CC = 3A, inverted C5.
            case 197: {
                RgbColor and9 = xor(color1, color2);
                RgbColor or36 = or(and9, color3);
                RgbColor xor10 = xor(or36, color1);
                finalColor = not(xor10);
                break;
            }

            case 198: {
                RgbColor not13 = not(color3);
                RgbColor and17 = and(not13, color2);
                RgbColor xor7 = xor(and17, color1);
                finalColor = xor7;
                break;
            }

            // Trace: FA & CC = C8, C8 ^ F0 = 38, inverted C7.
            case 199: {
                RgbColor or37 = or(color3, color2);
                RgbColor and29 = and(or37, color1);
                RgbColor xor8 = xor(and29, color3);
                RgbColor xor9 = not(xor8);
                finalColor = xor9;
                break;
            }

            case 200: {
                RgbColor or34 = or(color3, color2);
                finalColor = and(or34, color1);
                break;
            }

            case 201: {
                RgbColor or38 = or(color2, color3);
                RgbColor xor19 = xor(or38, color1);
                finalColor = not(xor19);
                break;
            }

            // Trace: 66 & F0 = 60, 60 ^ AA = CA.
            case 202: {
                RgbColor xor21 = xor(color2, color1);
                RgbColor and28 = and(xor21, color3);
                RgbColor xor22 = xor(and28, color2);
                finalColor = xor22;
                break;
            }

            case 203: {
                RgbColor and18 = and(color1, color2);
                RgbColor or19 = or(and18, color3);
                RgbColor xor16 = xor(or19, color1);
                finalColor = not(xor16);
                break;
            }

            // Returns color1 itself, the same object passed in.
            case 204: {
                finalColor = color1;
                break;
            }

            // Trace: ~FA = 05, 05 | CC = CD.
            case 205: {
                RgbColor or43 = or(color3, color2);
                RgbColor not24 = not(or43);
                finalColor = or(not24, color1);
                break;
            }

            case 206: {
                RgbColor not28 = not(color3);
                RgbColor and40 = and(not28, color2);
                RgbColor or41 = or(and40, color1);
                finalColor = or41;
                break;
            }

            case 207: {
                RgbColor not26 = not(color3);
                RgbColor or44 = or(not26, color1);
                finalColor = or44;
                break;
            }

            // Trace: 55 | CC = DD, DD & F0 = D0.
            case 208: {
                RgbColor not18 = not(color2);
                RgbColor or48 = or(not18, color1);
                RgbColor and41 = and(or48, color3);
                finalColor = and41;
                break;
            }

            // Trace: color3 ^ color2 = 5A, 5A | CC = DE, DE ^ F0 = 2E, inverted D1.
            case 209: {
                RgbColor and27 = xor(color3, color2);
                RgbColor or57 = or(and27, color1);
                RgbColor xor28 = xor(or57, color3);
                finalColor = not(xor28);
                break;
            }

            case 210: {
                RgbColor not9 = not(color1);
                RgbColor and44 = and(not9, color2);
                RgbColor xor30 = xor(and44, color3);
                finalColor = xor30;
                break;
            }

            case 211: {
                RgbColor or31 = or(color1, color2);
                RgbColor and26 = and(or31, color3);
                RgbColor xor24 = xor(and26, color1);
                finalColor = not(xor24);
                break;
            }

            // Trace: 5A & 3C = 18, 18 ^ CC = D4.
            case 212: {
                RgbColor xor5 = xor(color2, color3);
                RgbColor xor6 = xor(color3, color1);
                RgbColor and10 = and(xor5, xor6);
                RgbColor xor7 = xor(and10, color1);
                finalColor = xor7;
                break;
            }

            case 213: {
                RgbColor and5 = and(color1, color3);
                and5 = not(and5);
                RgbColor and6 = and(and5, color2);
                finalColor = not(and6);
                break;
            }

            // Trace: C0 | AA = EA, EA ^ CC = 26, 26 ^ F0 = D6.
            case 214: {
                RgbColor and4 = and(color1, color3);
                RgbColor or29 = or(and4, color2);
                RgbColor xor25 = xor(or29, color1);
                RgbColor xor26 = xor(xor25, color3);
                finalColor = xor26;
                break;
            }

            case 215: {
                RgbColor xor4 = xor(color1, color3);
                RgbColor and26 = and(xor4, color2);
                finalColor = not(and26);
                break;
            }

            // Trace: 3C & AA = 28, 28 ^ F0 = D8.
            case 216: {
                RgbColor xor5 = xor(color3, color1);
                RgbColor and16 = and(xor5, color2);
                RgbColor xor6 = xor(and16, color3);
                finalColor = xor6;
                break;
            }

            case 217: {
                RgbColor and17 = and(color1, color3);
                RgbColor or28 = or(and17, color2);
                RgbColor xor23 = xor(or28, color1);
                finalColor = not(xor23);
                break;
            }

            // Trace: ~88 = 77, 77 & F0 = 70, 70 ^ AA = DA.
            case 218: {
                RgbColor and1 = and(color2, color1);
                and1 = not(and1);
                RgbColor and2 = and(and1, color3);
                RgbColor xor1 = xor(and2, color2);
                finalColor = xor1;
                break;
            }

            case 219: {
                RgbColor xor7 = xor(color1, color2);
                RgbColor xor8 = xor(color3, color1);
                RgbColor and10 = and(xor7, xor8);
                finalColor = not(and10);
                break;
            }

            case 220: {
                RgbColor not20 = not(color2);
                RgbColor and28 = and(not20, color3);
                RgbColor or24 = or(and28, color1);
                finalColor = or24;
                break;
            }

            // Trace: 55 | CC = DD.
            case 221: {
                RgbColor not18 = not(color2);
                RgbColor or27 = or(not18, color1);
                finalColor = or27;
                break;
            }

            case 222: {
                RgbColor xor9 = xor(color3, color2);
                RgbColor or29 = or(xor9, color1);
                finalColor = or29;
                break;
            }

            // Trace: ~A0 = 5F, 5F | CC = DF.
            case 223: {
                RgbColor and13 = and(color3, color2);
                RgbColor not18 = not(and13);
                RgbColor or30 = or(not18, color1);
                finalColor = or30;
                break;
            }

            case 224: {
                RgbColor or25 = or(color1, color2);
                RgbColor and23 = and(or25, color3);
                finalColor = and23;
                break;
            }

            // Trace: EE ^ F0 = 1E, inverted E1.
            case 225: {
                RgbColor or26 = or(color1, color2);
                RgbColor xor26 = xor(or26, color3);
                finalColor = not(xor26);
                break;
            }

            // Trace: 5A & CC = 48, 48 ^ AA = E2.
            case 226: {
                RgbColor xor14 = xor(color2, color3);
                RgbColor and24 = and(xor14, color1);
                RgbColor xor15 = xor(and24, color2);
                finalColor = xor15;
                break;
            }

            case 227: {
                RgbColor and8 = and(color3, color2);
                RgbColor or22 = or(and8, color1);
                RgbColor xor18 = xor(or22, color3);
                finalColor = not(xor18);
                break;
            }

            // Trace: 3C & AA = 28, 28 ^ CC = E4.
            case 228: {
                RgbColor xor11 = xor(color1, color3);
                RgbColor and18 = and(xor11, color2);
                RgbColor xor12 = xor(and18, color1);
                finalColor = xor12;
                break;
            }

            case 229: {
                RgbColor and13 = and(color3, color1);
                RgbColor or20 = or(and13, color2);
                RgbColor xor15 = xor(or20, color3);
                finalColor = not(xor15);
                break;
            }

            // Trace: 3F & AA = 2A, 2A ^ CC = E6.
            case 230: {
                RgbColor and1 = and(color1, color3);
                and1 = not(and1);
                RgbColor and2 = and(and1, color2);
                RgbColor xor3 = xor(and2, color1);
                finalColor = xor3;
                break;
            }

            case 231: {
                RgbColor xor11 = xor(color2, color3);
                RgbColor xor12 = xor(color3, color1);
                RgbColor and14 = and(xor11, xor12);
                finalColor = not(and14);
                break;
            }

            // Trace: 66 & 3C = 24, 24 ^ CC = E8, set wherever at least two of the three inputs are
            // set.
            case 232: {
                RgbColor xor12 = xor(color1, color2);
                RgbColor xor13 = xor(color3, color1);
                RgbColor and15 = and(xor12, xor13);
                RgbColor xor14 = xor(and15, color1);
                finalColor = xor14;
                break;
            }

            // Trace: 77 & F0 = 70, 70 ^ CC = BC, BC ^ AA = 16, inverted E9.
            case 233: {
                RgbColor and22 = and(color1, color2);
                and22 = not(and22);
                RgbColor and23 = and(and22, color3);
                RgbColor xor20 = xor(and23, color1);
                RgbColor xor21 = xor(xor20, color2);
                finalColor = not(xor21);
                break;
            }

            case 234: {
                RgbColor and17 = and(color1, color3);
                RgbColor or25 = or(and17, color2);
                finalColor = or25;
                break;
            }

            // Trace: ~3C = C3, C3 | AA = EB.
            case 235: {
                RgbColor xor10 = xor(color1, color3);
                RgbColor not20 = not(xor10);
                RgbColor or26 = or(not20, color2);
                finalColor = or26;
                break;
            }

            case 236: {
                RgbColor and5 = and(color3, color2);
                RgbColor or15 = or(and5, color1);
                finalColor = or15;
                break;
            }

            // Trace: ~5A = A5, A5 | CC = ED.
            case 237: {
                RgbColor xor4 = xor(color3, color2);
                RgbColor not11 = not(xor4);
                RgbColor or16 = or(not11, color1);
                finalColor = or16;
                break;
            }

            // Trace: CC | AA = EE.
            case 238: {
                finalColor = or(color1, color2);
                break;
            }

            // Trace: 0F | AA = AF, AF | CC = EF.
            case 239: {
                RgbColor not5 = not(color3);
                RgbColor or11 = or(not5, color2);
                RgbColor or12 = or(or11, color1);
                finalColor = or12;
                break;
            }

            // Returns color3 itself, the same object passed in.
            case 240: {
                finalColor = color3;

                break;
            }

            // Trace: ~EE = 11, 11 | F0 = F1.
            case 241: {
                RgbColor or43 = or(color1, color2);
                RgbColor not21 = not(or43);
                RgbColor or44 = or(not21, color3);
                finalColor = or44;
                break;
            }

            case 242: {
                RgbColor not25 = not(color1);
                RgbColor and38 = and(not25, color2);
                RgbColor or48 = or(and38, color3);
                finalColor = or48;
                break;
            }

            case 243: {
                RgbColor not24 = not(color1);
                RgbColor or46 = or(not24, color3);
                finalColor = or46;
                break;
            }

            // Trace: 55 & CC = 44, 44 | F0 = F4.
            case 244: {
                RgbColor not17 = not(color2);
                RgbColor and31 = and(not17, color1);
                RgbColor or47 = or(and31, color3);
                finalColor = or47;
                break;
            }

            case 245: {
                RgbColor not18 = not(color2);
                RgbColor or49 = or(not18, color3);
                finalColor = or49;
                break;
            }

            // Trace: 66 | F0 = F6.
            case 246: {
                RgbColor xor21 = xor(color1, color2);
                RgbColor or58 = or(xor21, color3);
                finalColor = or58;
                break;
            }

            // Trace: ~88 = 77, 77 | F0 = F7.
            case 247: {
                RgbColor and31 = and(color1, color2);
                RgbColor not25 = not(and31);
                RgbColor or59 = or(not25, color3);
                finalColor = or59;
                break;
            }

            case 248: {
                RgbColor and37 = and(color1, color2);
                RgbColor or64 = or(and37, color3);
                finalColor = or64;
                break;
            }

            // Trace: ~66 = 99, 99 | F0 = F9.
            case 249: {
                RgbColor xor22 = xor(color1, color2);
                RgbColor not28 = not(xor22);
                RgbColor or65 = or(not28, color3);
                finalColor = or65;
                break;
            }

            case 250: {
                finalColor = or(color3, color2);
                break;
            }

            // Trace: 33 | F0 = F3, F3 | AA = FB.
            case 251: {
                RgbColor not13 = not(color1);
                RgbColor or56 = or(not13, color3);
                RgbColor or57 = or(or56, color2);
                finalColor = or57;
                break;
            }

            case 252: {
                finalColor = or(color1, color3);
                break;
            }

            // Trace: 55 | CC = DD, DD | F0 = FD.
            case 253: {
                RgbColor not8 = not(color2);
                RgbColor or52 = or(not8, color1);
                RgbColor or53 = or(or52, color3);
                finalColor = or53;
                break;
            }

            // Trace: FC | AA = FE, clear only where all three inputs are clear.
            case 254: {
                RgbColor or46 = or(color1, color3);
                RgbColor or47 = or(or46, color2);
                finalColor = or47;
                break;
            }

            // Reached by any narrowed code without a case, such as 256 or -1; the result is color2
            // unchanged.
            default: {
                finalColor = color2;
                break;
            }
        }
        // The returned object can be one of the arguments (codes 170, 204, 240 and the default),
        // the shared blank sentinel when a final not() meets a zero-alpha ArgbPixel, or a newly
        // built colour.
        return finalColor;
    }

    // Applies the raster operation pixel by pixel and writes the result into the third bitmap.
    public static ArcPath applyTernaryOp(ArcPath pBrush, ArcPath pImage, ArcPath pMask,
                                         long rasterOperation, WmfDeviceContext dc) {
        // One rectangle, sized from pMask and starting at the origin, is locked in all three
        // bitmaps, so pBrush and pImage need to be at least as large as pMask.
        IntRectangle rc = new IntRectangle(0, 0, pMask.getWidth(), pMask.getHeight());

        // pBrush and pImage are locked with mode value 1 and pMask with 3, all with the same
        // format value; pMask is the only bitmap whose locked bytes are written below.
        BitmapBuffer bmpFirst = pBrush.lockBits(rc.copy(), 1, 2498570);
        BitmapBuffer bmpSecond = pImage.lockBits(rc.copy(), 1, 2498570);
        BitmapBuffer bmpThird = pMask.lockBits(rc.copy(), 3, 2498570);

        // ptr2 walks pMask's buffer (bmpThird) and ptr3 walks pImage's (bmpSecond). The row arrays
        // follow the pointers, so bytes2 holds pMask's row and bytes3 holds pImage's.
        IntPtr ptr1 = bmpFirst.getBuffer();
        IntPtr ptr2 = bmpThird.getBuffer();
        IntPtr ptr3 = bmpSecond.getBuffer();

        // Row count and row width both come from bmpFirst, and the same byte counts are read from
        // and written to all three buffers. Each locked buffer must therefore hold at least that
        // many rows of that stride.
        for (int y = 0; y < bmpFirst.getHeight(); y++) {
            // The absolute stride sizes the row arrays and is also the amount each pointer
            // advances per row.
            int stride = SystemMath.abs(bmpFirst.getStride());
            // Fresh arrays are allocated for every row rather than reused.
            byte[] bytes1 = new byte[stride];
            byte[] bytes2 = new byte[stride];
            byte[] bytes3 = new byte[stride];
            // One full row of each bitmap is copied into arrays before any pixel of that row is
            // combined.
            PixelBuffers.copy(ptr1, bytes1, 0, stride);
            PixelBuffers.copy(ptr2, bytes2, 0, stride);
            PixelBuffers.copy(ptr3, bytes3, 0, stride);

            // Steps four bytes per pixel, reading the bytes at offsets 0 to 3 as blue, green, red
            // and alpha. The stride is expected to be a multiple of 4 so that x + 3 stays inside
            // the row.
            for (int x = 0; x < stride; x += 4) {
                ArgbColor color = ArgbColor.fromArgb(bytes1[x + 3] & 0xFF, bytes1[x + 2] & 0xFF, bytes1[x + 1] & 0xFF,
                        bytes1[x] & 0xFF);

                // pBrush's pixel becomes color1 as a plain RgbColor, not an ArgbPixel. The
                // alpha-aware branches of or(), and() and not() therefore never treat it as the
                // alpha-carrying operand.
                RgbColor pen = new RgbColor(color.toArgb());
                color = ArgbColor.fromArgb(bytes2[x + 3] & 0xFF, bytes2[x + 2] & 0xFF, bytes2[x + 1] & 0xFF,
                        bytes2[x] & 0xFF);

                // pImage's pixel is the only operand built as an ArgbPixel. When its alpha is 0,
                // the transparency rules of or(), and() and not() come into play for the steps
                // that use it.
                ArgbPixel brush = new ArgbPixel(color.toArgb());
                color = ArgbColor.fromArgb(bytes3[x + 3] & 0xFF, bytes3[x + 2] & 0xFF, bytes3[x + 1] & 0xFF,
                        bytes3[x] & 0xFF);

                // pMask's current pixel is color3, so operations that use color3 combine with what
                // is already in the output bitmap.
                RgbColor mask = new RgbColor(color.toArgb());

                // Code 204 writes pBrush's colour, 170 pImage's and 240 pMask's own colour back
                // into pMask; code 0 writes black whatever the inputs.
                RgbColor finalColor =
                        ternaryOp(pen, brush, mask, rasterOperation);

                // The result goes into bytes2, pMask's row, in the same blue, green, red, alpha
                // order it was read. Only the current pixel's bytes are overwritten, so later
                // pixels in the row still read their own values.
                ArgbColor test = finalColor.toArgbColor();
                bytes2[x] = test.getBlue();
                bytes2[x + 1] = test.getGreen();
                bytes2[x + 2] = test.getRed();
                bytes2[x + 3] = test.getAlpha();

            }

            // The updated row goes back to pMask's locked buffer before the pointers move on; the
            // rows of pBrush and pImage are only read.
            PixelBuffers.copy(bytes2, 0, ptr2, stride);

            // All three pointers advance by the same positive stride, walking each locked buffer
            // from its start towards higher addresses.
            ptr1 = new IntPtr(ptr1.getValue() + stride);
            ptr2 = new IntPtr(ptr2.getValue() + stride);
            ptr3 = new IntPtr(ptr3.getValue() + stride);
        }

        // Each bitmap is unlocked with the data object that its own lockBits call returned.
        pBrush.unlockBits(bmpFirst);
        pImage.unlockBits(bmpSecond);
        pMask.unlockBits(bmpThird);

        // Returns the same pMask object that was passed in, now holding the combined pixels.
        return pMask;
    }

    /**
     * Delegates to IntRectangle.intersect, passing the results of r2.copy() and r1.copy() in that
     * order rather than the rectangles themselves.
     */
    public static IntRectangle combine(IntRectangle r1, IntRectangle r2) {
        return IntRectangle.intersect(r2.copy(), r1.copy());
    }
}
