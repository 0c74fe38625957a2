/*
 * Decodes tokens of a compact byte program at the current position of a CharStringBase stream.
 * classifyOperand peeks at the first byte to choose between operator, integer and real. The caller
 * then calls the matching read method, which consumes the token's bytes by moving position.
 * Integers and reals follow the CFF dictionary number encodings, and operator bytes map to
 * private-dictionary key names.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;

class Type1Operands extends CharStringBase
{
    public Type1Operands(ByteStream stream)
    {
    	super(stream);
    }
    
    // 0: operator, 1: integer, 2: real
    public final int classifyOperand()
    {
        // Only peeks; position is not changed.
        byte nextWord = stream.byteAt(position);
        // Bytes 28, 29 and 32 to 254 start integers and 30 starts a real; 0 to 27, 31 and 255 are
        // all treated as operators.
        if ((TypeCasts.toInt32(nextWord, 6) >= 28 && TypeCasts.toInt32(nextWord, 6) <= 29) || 
                (TypeCasts.toInt32(nextWord, 6) >= 32 && TypeCasts.toInt32(nextWord, 6) <= 254))
        {
            return 1;
        }
        else if (TypeCasts.toInt32(nextWord, 6) == 30)
        {
            return 2;
        }
        else
        {
            return 0;
        }
    }

    public final int readNumber()
    {
        int number = 0;
        byte nextWord = stream.byteAt(position);

        // Byte 28 is followed by a big-endian 16-bit signed value: 28 0xFF 0x9C gives -100.
        if (TypeCasts.toInt32(nextWord, 6) == 28)
        {
            if (position + 2 < stream.getLength())
            {
                number = ((short) ((TypeCasts.toInt32(stream.byteAt(++position), 6) << 8) | TypeCasts.toInt32(stream.byteAt(++position), 6)));
            }
        }
        else if (TypeCasts.toInt32(nextWord, 6) == 29)
        {
            // Byte 29 is followed by a big-endian 32-bit value.
            if (position + 4 < stream.getLength())
            {
                number = ((TypeCasts.toInt32(stream.byteAt(++position), 6) << 24) | 
                		(TypeCasts.toInt32(stream.byteAt(++position), 6) << 16) | 
                		(TypeCasts.toInt32(stream.byteAt(++position), 6) << 8) | 
                		(TypeCasts.toInt32(stream.byteAt(++position), 6)));
            }
        }
        else
        {
            if (TypeCasts.toInt32(nextWord, 6) <= 246)
            {
                // Single-byte form: 139 encodes 0, 32 encodes -107 and 246 encodes 107.
                number = TypeCasts.toInt32(nextWord, 6) - 139;
            }
            else if (TypeCasts.toInt32(nextWord, 6) <= 250)
            {
                // When the needed bytes are missing, the result stays 0 and position is not
                // advanced.
                if (position + 1 < stream.getLength())
                {
                    int w2 = TypeCasts.toInt32(stream.byteAt(++position), 6);
                    // 247 0 gives 108, and 250 255 gives 3*256+255+108 = 1131.
                    number = ((TypeCasts.toInt32(nextWord, 6) - 247) * 256) + w2 + 108;
                }
            }
            else if (TypeCasts.toInt32(nextWord, 6) <= 254)
            {
                if (position + 1 < stream.getLength())
                {
                    int w2 = TypeCasts.toInt32(stream.byteAt(++position), 6);
                    // This mirrors the positive form: 251 0 gives -108, and 254 255 gives -1131.
                    number = -((TypeCasts.toInt32(nextWord, 6) - 251) * 256) - w2 - 108;
                }
            }
        }

        // position is left on the last byte consumed, not past it.
        return number;
    }

    public final double readReal()
    {
        boolean processedReal = false;
        boolean isFirstNibble = true;
        // Skips the 30 marker byte; the digits start in the high nibble of the next byte.
        byte nextWord = stream.byteAt(++position);
        com.aspose.slides.internal.encoding.MutableString realBuilder = new com.aspose.slides.internal.encoding.MutableString();

        while (!processedReal)
        {
            byte nibble;
            if (isFirstNibble)
                nibble = (byte) (TypeCasts.toInt32(nextWord, 6) >> 4);
            else
                nibble = (byte) (TypeCasts.toInt32(nextWord, 6) & 0xF);

            if (TypeCasts.toInt32(nibble, 6) >= 0 && TypeCasts.toInt32(nibble, 6) <= 9)
                realBuilder.appendByte(nibble);
            else
            {
                // Nibble 13 has no case and adds nothing. Each byte holds two nibbles, high first:
                // 0xE2 0xA5 0xFF spell minus, 2, point, 5, end, which is -2.5.
                switch (nibble)
                {
                	case 10:
                        // Using the invariant culture's separator keeps the later parse
                        // independent of the machine locale.
                        realBuilder.appendString(CultureInfo.getInvariantCulture().getCompareInfo().getDecimalSeparator());
                    	break;
                	case 11:
                        realBuilder.appendString("E");
                    	break;
                	case 12:
                        realBuilder.appendString("E-");
                    	break;
	                case 14:
	                    realBuilder.appendString("-");
	                    break;
	                case 15:
	                    // The end nibble may sit in either half, and position stays on the byte
	                    // that holds it.
	                    processedReal = true;
	                    break;
                }
            }

            if (processedReal) break;
            
            isFirstNibble = !isFirstNibble;
            if (isFirstNibble)
                nextWord = stream.byteAt(++position);
        }

        return DoubleHelper.parse(realBuilder.toString(),  CultureInfo.getInvariantCulture());
    }

    public final String readOperatorName()
    {
        byte wordOp;
        wordOp = stream.byteAt(position);
        // Bytes above 31 start numbers, so asking for an operator name at one throws instead.
        if (TypeCasts.toInt32(wordOp, 6) <= 31)
        {
            switch (wordOp)
            {
                case 6:
                    return "BlueValues";
                case 7:
                    return "OtherBlues";
                case 8:
                    return "FamilyBlues";
                case 9:
                    return "FamilyOtherBlues";
                case 10:
                    return "StdHW";
                case 11:
                    return "StdVW";
                case 12:
                    // 12 is an escape: the name comes from the following byte, which is consumed;
                    // with no byte left, "N/A" is returned without moving.
                    if (position + 1 < stream.getLength())
                    {
                        wordOp = stream.byteAt(++position);
                        switch (TypeCasts.toInt32(wordOp, 6))
                        {
                            case 9:
                                return "BlueScale";
                            case 10:
                                return "BlueShift";
                            case 11:
                                return "BlueFuzz";
                            case 12:
                                return "StemSnapH";
                            case 13:
                                return "StemSnapV";
                            case 14:
                                return "ForceBold";
                            case 17:
                                return "LanguageGroup";
                            case 18:
                                return "ExpansionFactor";
                            case 19:
                                return "initialRandomSeed";
                            default:
                                // Unlisted escape codes and unlisted single bytes both come back
                                // as "N/A" rather than throwing.
                                return "N/A";
                        }
                    }
                    else
                    {
                        return "N/A";
                    }
                case 19:
                    return "Subrs";
                case 20:
                    return "defaultWidthX";
                case 21:
                    return "nominalWidthX";
                default:
                    return "N/A";
            }
        }
        else
            throw new InvalidFontException("Unexpected PS object type in PS program.");
    }
}
