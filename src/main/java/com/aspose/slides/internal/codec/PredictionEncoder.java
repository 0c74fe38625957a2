/*
 * Entropy-codes samples for a ScanEncoder using context states and run modes, writing bits through
 * the sink cast to BitWriter2. transformSample codes a regular sample: it corrects the prediction
 * from a context state, codes the error with a length-limited Golomb code and returns the rebuilt
 * value. runLength and runLengthPlanes extend runs of values equal to the left neighbour and write
 * the run length, which advances the shared run state. They then code the interrupting sample
 * through combineContext and encodeResidual.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.SystemMath;

public class PredictionEncoder extends ScanEncoder {
    public PredictionEncoder(CodecParams codecParams, CodecParams2 config, BitSink sink) {
        super(codecParams, config, sink);
    }

    @Override
    protected int transformSample(int context, int sample, int prediction) {
        // applySign with this mask folds a negative context onto its positive index, so a context
        // and its negation share one state, with the error sign flipped to match.
        int sign = BitMath.signMask(context);
        ContextState state = this.contexts[applySign(context, sign)];
        int k = state.computeShift();
        int corrected = this.getParams().clampValue(prediction + applySign(state.getShiftCount(), sign));
        // The sign is applied before sampleShift, so errors from a negated context land in the
        // same statistics as its positive twin.
        int error = this.getParams().sampleShift(applySign(sample - corrected, sign));
        this.encodeGolomb(k, gray(state.getProbability(k | this.getParams().getLevelA()) ^ error), this.getParams().getShiftA());
        state.update(error, this.getParams().getLevelA(), this.getParams().getShiftB());
        int reconstructed = this.getParams().maskValue(corrected, applySign(error, sign));
        // The caller gets the rebuilt value rather than the raw sample; it must match the input
        // under sameValue.
        Debug.assertTrue(this.getParams().sameValue(reconstructed, sample), "The reconstructed pixel is not equal to actual pixel.");
        return reconstructed;
    }

    @Override
    protected int runLength(int row, byte[] line, int offset) {
        // remaining is the row's output length minus the position already reached.
        int remaining = this.config.getOutputA()[row] - offset;
        int current = this.getOffsetB() + offset;
        int previous = this.getOffsetA() + offset;
        // The run value is the sample just left of the current position.
        byte runValue = line[current - 1];

        int count = 0;
        while (this.getParams().sameValue(line[current + count] & 255, runValue & 255)) {
            // Matching samples are overwritten with the exact run value, so values equal only
            // under sameValue become identical.
            line[current + count] = runValue;
            if (++count == remaining) {
                break;
            }
        }

        // Example: remaining 5 with 3 matches and then a mismatch gives count 3, a non-final run,
        // one coded interrupting sample and a return of 4 consumed samples.
        this.writeRunLength(count, count == remaining);
        if (count == remaining) {
            return count;
        } else {
            line[current + count] = (byte)this.combineContext(line[current + count] & 255, runValue & 255, line[previous + count] & 255);
            this.decrementState();
            return count + 1;
        }
    }

    @Override
    protected int runLengthPlanes(byte[][] planes, int offset) {
        // A position joins the run only if every plane matches its own left neighbour there.
        int remaining = this.config.getAlpha() - offset;
        int current = this.getOffsetB() + offset;
        int previous = this.getOffsetA() + offset;

        int count = 0;
        do {
            boolean matches = true;

            for(int plane = 0; plane < this.config.getOffset(); ++plane) {
                byte[] line = planes[plane];
                byte runValue = line[current - 1];
                if (!this.getParams().sameValue(line[current + count] & 255, runValue & 255)) {
                    matches = false;
                    break;
                }
            }

            if (!matches) {
                break;
            }

            for(int plane = 0; plane < this.config.getOffset(); ++plane) {
                byte[] line = planes[plane];
                line[current + count] = line[current - 1];
            }
        } while (++count != remaining);

        this.writeRunLength(count, count == remaining);
        if (count == remaining) {
            return count;
        } else {
            for(int plane = 0; plane < this.config.getOffset(); ++plane) {
                byte[] line = planes[plane];
                byte runValue = line[current - 1];
                line[current + count] = (byte)this.combineContext(line[current + count] & 255, runValue & 255, line[previous + count] & 255);
            }

            this.decrementState();
            return count + 1;
        }
    }

    private void writeRunLength(int length, boolean endOfLine) {
        BitWriter2 writer = (BitWriter2)this.sink;

        // Each full chunk of 1 << shiftTable[state] samples costs a single 1-bit and moves to the
        // next state. For example, a chunk of 4 and a length of 6 emit one bit, and the remaining
        // 2 are measured against the next state's chunk.
        while(length >= 1 << shiftTable[this.getState()]) {
            writer.writeOnes(1);
            length -= 1 << shiftTable[this.getState()];
            this.incrementState();
        }

        // At the end of the line, a partial run is marked by one more 1-bit and no length field.
        if (endOfLine) {
            if (length > 0) {
                writer.writeOnes(1);
            }
        } else {
            // Since length is now below the chunk size, the field's top bit is zero, which
            // separates it from a chunk bit.
            writer.putBits(length, shiftTable[this.getState()] + 1);
        }

    }

    private int combineContext(int sample, int left, int above) {
        // In mode 2, or when left and above differ by more than levelA, the sample is coded
        // against above with the sign of above minus left, using slice 0. Otherwise it is coded
        // against left, using slice 1.
        if (this.config.getMode() == 2 || SystemMath.abs(left - above) > this.getParams().getLevelA()) {
            int error = this.getParams().sampleShift((sample - above) * BitMath.sign(above - left));
            this.encodeResidual(this.slices[0], error);
            // The rebuilt sample is returned so the caller stores it back into the line.
            return this.getParams().maskValue(above, error * BitMath.sign(above - left));
        } else {
            int error = this.getParams().sampleShift(sample - left);
            this.encodeResidual(this.slices[1], error);
            return this.getParams().maskValue(left, error);
        }
    }

    private void encodeResidual(AdaptiveGolombCoder coder, int error) {
        int k = coder.computeK();
        int map = coder.computeMap(error, k);
        // The mapping folds the signed error into a non-negative code from its magnitude, the
        // coder's range and map.
        int mapped = 2 * SystemMath.abs(error) - coder.getRange() - map;
        Debug.assertTrue(error == coder.decodeValue(mapped + coder.getRange(), k), "The condition errVal == ctx.ComputeErrVal(emErrVal + ctx.RItype, k) is violated.");
        // The limit is reduced by the run-state field width plus one.
        this.encodeGolomb(k, mapped, this.getParams().getShiftA() - shiftTable[this.getState()] - 1);
        coder.update(error, mapped);
    }

    private void encodeGolomb(int k, int value, int limit) {
        BitWriter2 writer = (BitWriter2)this.sink;
        // The quotient goes out in unary and the low k bits verbatim. For example, k 2 and value
        // 13 give 0001 followed by 01.
        int unary = value >> k;
        if (unary < limit - this.getParams().getLevelB() - 1) {
            // Long unary prefixes are split into two putBits calls so that no single call writes
            // more than 31 bits.
            if (unary + 1 > 31) {
                writer.putBits(0, unary / 2);
                unary -= unary / 2;
            }

            writer.putBits(1, unary + 1);
            writer.putBits(value & (1 << k) - 1, k);
            return;
        }

        // Escape code: the unary part would exceed the length limit.
        if (limit - this.getParams().getLevelB() > 31) {
            writer.putBits(0, 31);
            writer.putBits(1, limit - this.getParams().getLevelB() - 31);
        } else {
            writer.putBits(1, limit - this.getParams().getLevelB());
        }

        // After the escape prefix, value - 1 is written in levelB bits.
        writer.putBits(value - 1 & (1 << this.getParams().getLevelB()) - 1, this.getParams().getLevelB());
    }
}
