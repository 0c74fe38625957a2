/*
 * Decodes tokens from a charstring byte program, tracking the read offset in the inherited
 * position field. peekTokenType classifies the byte at the current position without moving.
 * readNumber, readFixed and readOperatorName then decode the token, advancing position over any
 * extra operand bytes but leaving it on the last byte they used. The version field decides whether
 * a 0xff lead byte starts a 16.16 fixed value or a 32-bit integer.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class CharStringReader extends CharStringBase {
    /**
     * Only the value 2 changes behaviour: it makes peekTokenType report 0xff as fixed-point.
     */
    private int version;

    // 1 = number, 2 = fixed-point number, 0 = operator
    public int peekTokenType() {
        // Byte 0x1c and bytes 0x20 to 0xfe start numbers; 0x00 to 0x1b and 0x1d to 0x1f are
        // operators.
        byte op = stream.byteAt(position);
        if (TypeCasts.toInt32(Byte.valueOf(op), 6) == 0x1c
                || TypeCasts.toInt32(op, 6) >= 0x20
                && TypeCasts.toInt32(op, 6) < 0xff) {
            return 1;
        }

        if (TypeCasts.toInt32(Byte.valueOf(op), 6) == 0xff) {
            if (version == 2) return 2;
            return 1;
        }

        return 0;
    }

    public int peekUnsignedByte(){
        return TypeCasts.toInt32(stream.byteAt(position), 6);
    }

    /**
     * The lead byte selects the encoding. If too few bytes remain, the method returns 0 without
     * advancing position.
     */
    public int readNumber() {
        byte op = stream.byteAt(position);
        if (TypeCasts.toInt32(Byte.valueOf(op), 6) == 0x1c) {
            if (position + 2 < stream.length()) {
                // Two bytes follow 0x1c, high byte first; the short cast sign-extends them, so
                // 0x1c 0xff 0xfe yields -2.
                short shortInt = (short)(TypeCasts.toInt32(stream.byteAt(++position), 6) << 8
                        | TypeCasts.toInt32(stream.byteAt(++position), 6));
                return (int)shortInt;
            }
        } else if (TypeCasts.toInt32(op, 6) <= 0xf6) {
            // Single-byte form: 0x20 yields -107 and 0x8b yields 0.
            return TypeCasts.toInt32(op, 6) - 139;
        } else if (TypeCasts.toInt32(op, 6) <= 0xfa) {
            if (position + 1 < stream.length()) {
                int b1 = TypeCasts.toInt32(stream.byteAt(++position), 6);
                // Positive two-byte form: 0xf7 0x00 gives 108 and 0xfa 0xff gives 3*256+255+108 =
                // 1131.
                return (TypeCasts.toInt32(op, 6) - 0xf7) * 256 + b1 + 108;
            }
        } else if (TypeCasts.toInt32(op, 6) <= 0xfe) {
            if (position + 1 < stream.length()) {
                int b1 = TypeCasts.toInt32(stream.byteAt(++position), 6);
                // Negative mirror of the previous form: 0xfb 0x00 gives -108 and 0xfe 0xff gives
                // -1131.
                return -(TypeCasts.toInt32(op, 6) - 0xfb) * 256 - b1 - 108;
            }
        } else if (TypeCasts.toInt32(Byte.valueOf(op), 6) == 0xff) {
            if (position + 4 < stream.length()) {
                int b1 = TypeCasts.toInt32(stream.byteAt(++position), 6) << 24;
                int b2 = TypeCasts.toInt32(stream.byteAt(++position), 6) << 16;
                int b3 = TypeCasts.toInt32(stream.byteAt(++position), 6) << 8;
                int b4 = TypeCasts.toInt32(stream.byteAt(++position), 6);

                // Four bytes follow, most significant first, forming a full 32-bit int, so values
                // at or above 0x80000000 come out negative.
                return b1 | b2 | b3 | b4;
            }
        }

        return 0;
    }

    /**
     * Reads a 16.16 value that follows a 0xff lead byte. It returns 0 if the byte at position is
     * anything else or fewer than four bytes follow.
     */
    public double readFixed() {
        if (TypeCasts.toInt32(Byte.valueOf(stream.byteAt(position)), 6) == 0xff) {
            if (position + 4 < stream.length()) {
                // The high two bytes form a signed integer part through the short cast; for 0xff
                // 0x00 0x01 0x80 0x00 this gives 1.
                double i = (short)(TypeCasts.toInt32(stream.byteAt(++position), 6) << 8
                        | TypeCasts.toInt32(stream.byteAt(++position), 6));
                // The low two bytes are an unsigned fraction of 65536; 0x8000 adds 0.5, so the
                // example above yields 1.5.
                double d = (TypeCasts.toInt32(stream.byteAt(++position), 6) << 8
                        | TypeCasts.toInt32(stream.byteAt(++position), 6)) / 65536.0;
                return i + d;
            }
        }
        return 0;
    }

    public String readOperatorName() {
        byte op = stream.byteAt(position);
        // Anything above 0x1f is a number token, so reaching here with one means the caller
        // skipped the peekTokenType check.
        if (TypeCasts.toInt32(op, 6) > 0x1f) {
            throw new FontFormatException("Unexpected PS object type in PS program.");
        }
        String name = "";

        switch (op) {
            case (byte)0x01: name = "hstem"; break;
            case (byte)0x03: name = "vstem"; break;
            case (byte)0x04: name = "vmoveto"; break;
            case (byte)0x05: name = "rlineto"; break;
            case (byte)0x06: name = "hlineto"; break;
            case (byte)0x07: name = "vlineto"; break;
            case (byte)0x08: name = "rrcurveto"; break;
            case (byte)0x0a: name = "callsubr"; break;
            case (byte)0x0b: name = "return"; break;

            // 0x0c is an escape: the following byte selects the operator, and position is advanced
            // onto it.
            case (byte)0x0c:
                if (position + 1 < stream.length()) {
                    int subOp = TypeCasts.toInt32(stream.byteAt(++position), 6);
                    switch(subOp)
                    {
                        case 0x03: name= "and"; break;
                        case 0x04: name= "or"; break;
                        case 0x05: name= "not"; break;
                        case 0x09: name= "abs"; break;
                        case 0x0a: name= "add"; break;
                        case 0x0b: name= "sub"; break;
                        case 0x0c: name= "div"; break;
                        case 0x0e: name= "neg"; break;
                        case 0x0f: name= "eq"; break;
                        case 0x12: name= "drop"; break;
                        case 0x14: name= "put"; break;
                        case 0x15: name= "get"; break;
                        case 0x16: name= "ifelse"; break;
                        case 0x17: name= "random"; break;
                        case 0x18: name= "mul"; break;
                        case 0x1a: name= "sqrt"; break;
                        case 0x1b: name= "dup"; break;
                        case 0x1c: name= "exch"; break;
                        case 0x1d: name= "index"; break;
                        case 0x1e: name= "roll"; break;
                        case 0x22: name= "hflex"; break;
                        case 0x23: name= "flex"; break;
                        case 0x24: name= "hflex1"; break;
                        case 0x25: name= "flex1"; break;
                        // Unknown escape codes, and an escape at the end of the stream, give "N/A"
                        // rather than an exception.
                        default:
                            name = "N/A";
                            break;
                    }
                } else name = "N/A";

                break;

            case (byte)0x0e: name = "endchar"; break;
            case (byte)0x12: name = "hstemhm"; break;
            case (byte)0x13: name = "hintmask"; break;
            case (byte)0x14: name = "cntrmask"; break;
            case (byte)0x15: name = "rmoveto"; break;
            case (byte)0x16: name = "hmoveto"; break;
            case (byte)0x17: name = "vstemhm"; break;
            case (byte)0x18: name = "rcurveline"; break;
            case (byte)0x19: name = "rlinecurve"; break;
            case (byte)0x1a: name = "vvcurveto"; break;
            case (byte)0x1b: name = "hhcurveto"; break;
            case (byte)0x1d: name = "callgsubr"; break;
            case (byte)0x1e: name = "vhcurveto"; break;
            case (byte)0x1f: name = "hvcurveto"; break;

            // One-byte codes without a name, such as 0x00, 0x02, 0x09, 0x0d and 0x0f to 0x11, also
            // give "N/A".
            default:
                name = "N/A";
                break;
        }

        return name;
    }

    public CharStringReader(ByteStream stream, int version) {
        super(stream);

        this.version = version;
    }
}
