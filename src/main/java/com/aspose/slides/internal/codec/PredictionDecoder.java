/*
 * Decodes predicted samples and pixel runs from a bit stream that the base class keeps in sink,
 * read here as a BitStreamReader. For each regular sample, transformSample picks an adaptive
 * context, derives a Golomb parameter from it, and decodes the prediction error. It first tries a
 * fast lookup in precomputed 8-bit tables and falls back to bit-by-bit reading when no table entry
 * fits. In run mode, runLength and runLengthPlanes read a run count with readRunLength and copy
 * the preceding byte. Unless the run reaches the line end, they then decode one interruption pixel
 * through selectByte and decodeResidual. The run steps share a state index, stepped through
 * incrementState and decrementState, that selects the shift from shiftTable.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/// <summary>
/// Implements the baseline prediction decoder.
/// </summary>
public class PredictionDecoder
    extends ScanEncoder
{


    /**
     * One lookup table per Golomb parameter 0 to 15, indexed by the bits value from computeShift;
     * each maps the next 8 stream bits to a decoded error and its code length, and a length of 0
     * means no code fits in 8 bits.
     */
    private static CodeTable[] codeTables = new CodeTable[]
        {
            createCodeTable(0),
            createCodeTable(1),
            createCodeTable(2),
            createCodeTable(3),
            createCodeTable(4),
            createCodeTable(5),
            createCodeTable(6),
            createCodeTable(7),
            createCodeTable(8),
            createCodeTable(9),
            createCodeTable(10),
            createCodeTable(11),
            createCodeTable(12),
            createCodeTable(13),
            createCodeTable(14),
            createCodeTable(15),
        };

    public PredictionDecoder(CodecParams codecParams, CodecParams2 codecParams2, BitSink bitSink)
    {
        super(codecParams, codecParams2, bitSink);
    }

    /// <summary>
    /// Transforms the input sample.
    /// </summary>
    /// <param name="inputSample">The input sample.</param>
    /// <param name="quantizationLevel">The quantization level.</param>
    /// <param name="predictedSample">The predicted sample.</param>
    /// <returns>The transformed sample.</returns>
    @Override
    protected int transformSample(int inputSample, int quantizationLevel, int predictedSample)
    {
        // The same sign mask is used three times below: for the context index, for the correction
        // added to the prediction, and for the decoded error.
        int indicator = BitMath.signMask(inputSample);
        ContextState contextState;
        {
            contextState = contexts[com.aspose.slides.internal.codec.ScanEncoder.applySign(inputSample, indicator)];
        }
        // Golomb parameter for this context; it selects both the lookup table and the fallback
        // read.
        int bits = contextState.computeShift();
        // The prediction is corrected by the context's shift count and clamped before the decoded
        // error is applied to it.
        int curValue = getParams().clampValue(predictedSample + com.aspose.slides.internal.codec.ScanEncoder.applySign(contextState.getShiftCount(), indicator));
        int code;

        // Retrieve the prefix code.
        Code prefixCode = codeTables[bits].getCode(((BitStreamReader) sink).peekByte()).copy();
        // peekByte looks at 8 bits without consuming them, so a hit skips only the code's real
        // length; the table stores the signed error directly, so no sign unfolding is needed on
        // this path.
        if (prefixCode.getLength() != 0)
        {
            ((BitStreamReader) sink).skipBits(prefixCode.getLength());
            code = prefixCode.getValue();
            Debug.assertTrue(SystemMath.abs(code) < 65535, "The prediction error must be less than 65535.");
        }
        else
        {
            // No code of 8 bits or fewer matched, so the mapped value is read in full and then
            // mapped back to a signed error.
            int value = readGolombValue(bits, getParams().getShiftA(), getParams().getLevelB());
            code = unfoldSign(value);
            if (SystemMath.abs(code) > 65535)
            	throw new TiffFormatException2("InvalidCompressedData");

        }

        // Only for parameter 0, the error is XORed with the context's value from getProbability;
        // this must come before the update so the context learns from the final error.
        if (bits == 0)
            code ^= contextState.getProbability(getParams().getLevelA());

        // Update the context.
        contextState.update(code, getParams().getLevelA(), getParams().getShiftB());

        // Fold the sign to restore the byte value.

        int deltaSample = com.aspose.slides.internal.codec.ScanEncoder.applySign(code, indicator);
        // The error, oriented by the input sample's sign mask, is combined with the corrected
        // prediction to give the output sample.
        return getParams().maskValue(curValue, deltaSample);
    }
    /// <summary>
    /// Decodes the run length.
    /// </summary>
    /// <param name="index">The index.</param>
    /// <param name="source">The source.</param>
    /// <param name="pos">The pos.</param>
    /// <returns>The number of decoded bytes.</returns>

    @Override
    protected int runLength(int index, byte[] source, int pos)
    {
        // Get the byte preceding the run.
        byte reference = source[getOffsetB() + pos - 1];

        // Read the value of the run length and check whether it points
        // past the end of the image.
        int runLength = readRunLength(config.getOutputA()[index] - pos);


        // Copies the byte just before pos in the B row across the run; readRunLength is capped at
        // the distance to this line's end, so the run never passes it.
        for (int i = 0; i < runLength; i++)
        {
            source[getOffsetB() + pos + i] = reference;
        }

        int end = pos + runLength;


        // Has the end of the line been reached?
        if (end == config.getOutputA()[index])
        {
            // A run that ends exactly at the line end has no interruption pixel, so only the
            // copied bytes are counted.
            return end - pos;
        }



        // Fill in one more pixel.
        byte newpix = source[getOffsetA() + end];

        {
            // The pixel after the run is decoded from the run's reference byte and the A-row byte
            // at the same position; for example pos 10, line end 20 and a run of 4 fill 10 to 13,
            // decode 14 and return 5.
            source[getOffsetB() + end] = selectByte(reference & 0xff, newpix & 0xff);
        }
        // Each interruption pixel steps the run state back once, undoing one of the increments
        // made while reading full run steps.
        decrementState();
        return end - pos + 1;
    }


    /// <summary>
    /// Decodes the run length for all planes.
    /// </summary>
    /// <param name="source">The source.</param>
    /// <param name="pos">The pos.</param>
    /// <returns>The number of decoded bytes.</returns>

    @Override
    protected int runLengthPlanes(byte[][] source, int pos)
    {

        // One run length is read and applied to every plane; the line end here is
        // config.getAlpha().
        byte reference;
        // Read the value of the run length and check whether it points
        // past the end of the image.
        int runLength = readRunLength(config.getAlpha() - pos);


        for (int i = 0; i < config.getOffset(); i++)
        {
            byte[] src = source[i];
            // Each plane uses its own preceding byte as the fill value.
            reference = src[getOffsetB() + pos - 1];
            for (int j = 0; j < runLength; j++)
            {
                src[getOffsetB() + pos + j] = reference;
            }
        }
        int end = pos + runLength;

            // Has the end of the line been reached?
            if (end == config.getAlpha())
            {
                // At the line end no interruption pixel follows, so no plane gets one.
                return end - pos;
            }


            // Fill in one more pixel.

            for (int i = 0; i < config.getOffset(); i++)
            {
                byte[] src = source[i];

                // The reference is read again per plane, from each plane's own byte before the
                // run, to decode that plane's interruption pixel.
                reference = src[getOffsetB() + pos - 1];

                byte newpix = src[getOffsetA() + end];


                {
                    src[getOffsetB() + end] = selectByte(reference & 0xff, newpix & 0xff);
                }
            }

            // The state is stepped back once per interruption position, not once per plane.
            decrementState();

            return end - pos + 1;
    }



    /**
     * Maps an unsigned mapped value back to a signed error: the shifts make a mask of 0 for even
     * and -1 for odd inputs, so 0, 1, 2, 3, 4 become 0, -1, 1, -2, 2.
     */
    private static int unfoldSign(int code)
    {
        return ((code << 31) >> 31) ^ (code >> 1);
    }

    /**
     * Builds the table for Golomb parameter mk by walking errors 0, 1, 2, and so on until a code
     * needs more than 8 bits, then -1, -2, and so on the same way; each code is stored under every
     * byte that starts with its bits.
     */
    private static CodeTable createCodeTable(int mk)
    {
        int len = 0;
        int code = 0;
        CodeTable table = new CodeTable();

        for (short i = 0; ; i++)
        {
            // Each error is first mapped through gray, and the code is computed from that mapped
            // value; len and code come back through one-element arrays.
            int mi = gray(i);
            int[] tempRef_len = new int[] { len };
            int[] tempRef_code = new int[] { code };
            splitCode(mk, mi, tempRef_len, tempRef_code);
            len = tempRef_len[0];
            code = tempRef_code[0];
            if (len > 8)
            {
                break;
            }
            table.fillCodes((byte) code, (new Code(i, len)).copy());
        }
        for (short i = -1; ; i--)
        {
            int mi = gray(i);
            int[] tempRef_len2 = new int[] { len };
            int[] tempRef_code2 = new int[] { code };
            splitCode(mk, mi, tempRef_len2, tempRef_code2);
            len = tempRef_len2[0];
            code = tempRef_code2[0];
            if (len > 8)
            {
                return table;
            }
            table.fillCodes((byte) code, (new Code(i, len)).copy());
        }
    }

    /**
     * Gives the code for mapped value mi under parameter k: mi shifted right by k leading zeros, a
     * 1 bit, then the low k bits of mi. For example, k 2 and mi 5 give len 4 and code 0101 in
     * binary.
     */
    private static void splitCode(int k, int mi, int[] len, int[] code)
    {
        len[0] = (mi >> k) + k + 1;
        code[0] = (1 << k) | (mi & ((1 << k) - 1));
    }

    /**
     * Decodes the interruption pixel from the previous pixel ones and the A-row pixel sixs. When
     * the mode is not 2 and the two differ by at most levelA, the residual from slices[1] is
     * applied to ones. Otherwise the residual from slices[0] is applied to sixs, oriented by the
     * sign of sixs minus ones. For example, ones 100, sixs 103 and levelA 2 take the second path.
     */
    private byte selectByte(int ones, int sixs)
    {

        // Check the interpolation mode:

            // Decode the interpolation byte for levelled gradient threesome.
            if (config.getMode() != 2 && SystemMath.abs(ones - sixs) <= getParams().getLevelA())
            {
                int twos = decodeResidual(slices[1]);
                return (byte) getParams().maskValue(ones, twos);
            }


        // Decode the interpolation byte for plain gradient threesome.
        int r = decodeResidual(slices[0]);
        return (byte) getParams().maskValue(sixs, r * BitMath.sign(sixs - ones));
    }



    /**
     * Reads one residual with the coder's own parameter; the length limit is reduced by the
     * current run shift plus one, and the coder is updated only after its value is decoded.
     */
    private int decodeResidual(AdaptiveGolombCoder coder)
    {
        int codec = coder.computeK();
        int budge = readGolombValue(codec, getParams().getShiftA() - shiftTable[getStateIndex()] - 1,
                                    getParams().getLevelB());
        // The raw value is offset by the coder's range before decodeValue turns it into the
        // residual.
        int code = coder.decodeValue(budge + coder.getRange(), codec);
        coder.update(code, budge);
        return code;
    }

    /**
     * Reads a Golomb value with parameter mk; qbe and k set the escape, where a prefix at or above
     * qbe - (k + 1) is followed by k raw bits holding the value minus one.
     */
    private int readGolombValue(int mk, int qbe, int k)
    {
        int ret;
        int rest;
        int qbpp;
        int limit;

        rest = ((BitStreamReader) sink).readExpGolomb();
        limit = qbe - (k + 1);
        if (rest >= limit)
        {
            ret = ((BitStreamReader) sink).readBits(k) + 1;
        }
        else if (mk == 0)
        {
            ret = rest;
        }
        else
        {
            qbpp = mk;

            // The prefix is the high part and mk raw bits are the low part; for example mk 2,
            // prefix 3 and bits 10 give 3 shifted left by 2, plus 2, which is 14.
            rest = (rest << qbpp) + ((BitStreamReader) sink).readBits(qbpp);

            ret = rest;
        }
        return ret;
    }



    /**
     * Each true bit from readBit adds a step of 2 to the power of the current shift, capped by
     * what remains before runMax. A false bit ends the loop, and then, if runMax was not reached,
     * the shift's number of raw bits gives the remainder. For example, with a step of 4 and runMax
     * 6, a second true bit adds only 2, so the loop stops at 6 and reads no remainder.
     */
    private int readRunLength(int runMax)
    {
        int runLength = 0;

        while (((BitStreamReader) sink).readBit())
        {
            int runStep = SystemMath.min(1 << shiftTable[getStateIndex()], runMax - runLength);

            runLength += runStep;
            Debug.assertTrue(runLength <= runMax, "InvalidCompressedData");

            // Only a full, uncapped step moves the state up, so a step cut short at the line end
            // leaves the shift unchanged.
            if (runStep == 1 << shiftTable[getStateIndex()])
            {
                incrementState();
            }

            if (runLength == runMax)
            {
                break;
            }
        }

        // Read the remaining bits and add them to the run length.
        if (runLength != runMax)
        {
            // A shift of 0 means no remainder bits, so none are read.
            runLength += shiftTable[getStateIndex()] > 0 ? ((BitStreamReader) sink).readBits(shiftTable[getStateIndex()]) : 0;
        }
        if (runLength > runMax)
        	throw new TiffFormatException2("InvalidCompressedData");

        return runLength;
    }

    /**
     * A 256-entry table mapping each possible next byte to the Golomb code whose bits begin that
     * byte.
     */
    static class CodeTable
    {
        private final Code[] codes = (Code[]) SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.typeOf(Code.class), 256));

        /**
         * Registers a factory for Code with TypeCasts; fillCodes and callers of getCode read each
         * slot's length, so each slot is expected to hold a Code, and a length of 0 marks a byte
         * that no code covers.
         */
        static
        {
            TypeCasts.cacheFactory(Code.class, new InstanceFactory()
            {
                public Code create()
                {
                    return new Code();
                }

                @Override
                public Object createInstance()
                {
                    return create();
                }
            }
          );
        }

        public CodeTable()
        {
        }

        /**
         * A code of length L fills the 2 to the power of (8 - L) slots whose top L bits equal
         * byteCode; the assertion flags overlapping codes, which would mean the codes are not
         * prefix-free.
         */
        public final void fillCodes(byte byteCode, Code code)
        {
            Debug.assertTrue(code.getLength() <= 8, "Invalid length of the Golomb code.");

            for (int i = 0; i < 1 << (8 - code.getLength()); i++)
            {
                // For example, code 0101 with length 4 fills slots 80 to 95.
                int offset = ((byteCode & 0xFF) << (8 - code.getLength())) + i;
                Debug.assertTrue(codes[offset].getLength() == 0,
                                 "The length of the unintialized Golomb code must be equal to zero.");
                code.copyTo(codes[offset]);
            }
        }
        public final Code getCode(int offset)
        {
            return codes[offset];
        }
    }

    /**
     * Value type pairing a decoded error with the number of bits its code occupies.
     */
    static class Code
        extends ValueBase
    {


        private int value;
        private int length;

        public Code()
        {
        }

        public Code(int cur_value, int cur_length)
        {
            value = cur_value;
            length = cur_length;
        }
        public final int getValue()
        {
            return value;
        }
        public final int getLength()
        {
            return length;

        }
        public void copyTo(Code inst)
        {
            Code dst = inst != null ? inst : new Code();
            dst.value = value;
            dst.length = length;
        }
        /**
         * Returns an independent instance, so a caller can hold a table entry without sharing the
         * stored one.
         */
        public Code copy()
        {
            Code dst = new Code();
            copyTo(dst);
            return dst;
        }
        @Override
        public Object clone()
        {
            return copy();
        }
        private boolean isSameAs(Code other)
        {
            return other.value == value && other.length == length;
        }




        /**
         * Two codes are equal when both value and length match.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (ObjectUtil.areSame(null, obj))
                return false;
            if (ObjectUtil.areSame(this, obj))
                return true;
            if (!(obj instanceof Code))
                return false;
            return isSameAs((Code)obj);
        }
        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object arg0)
        {
            copyTo((Code)arg0);
        }
    }

}
