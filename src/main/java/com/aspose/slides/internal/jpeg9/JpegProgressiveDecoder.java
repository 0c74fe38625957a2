/*
 * Decodes the Huffman-coded blocks of progressive JPEG scans. initTables must run before each
 * scan: it sizes the per-component arrays, records the scan's low approximation bit for each
 * covered coefficient, resets DC predictors, picks one of four scan modes and loads the Huffman
 * tables. decodeBlock then sends each call to the DC-first, AC-first, DC-refine or AC-refine
 * routine. The bit reader state, the end-of-band run and the restart counter carry over between
 * calls, so blocks must be decoded in stream order. A routine returns -1 when a symbol decode or
 * bit read fails.
 */
package com.aspose.slides.internal.jpeg9;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.jpeg4.ZigZag;
import com.aspose.slides.internal.jpeg6.HuffmanDecoderBase;

public class JpegProgressiveDecoder extends HuffmanDecoderBase {
  /**
   * Number of further blocks in the current end-of-band run; while positive, AC-first calls skip a
   * block and AC-refine calls only apply correction bits.
   */
  private int eobRun;
  private HuffmanTable acTable;
  /**
   * 0 is DC first, 1 AC first, 2 DC refine and 3 AC refine; initTables sets it from the spectral
   * start and the high approximation bit.
   */
  private int scanMode;
  /**
   * Blocks left before the next restart marker; it drops by one per block call, and when it is
   * zero with a nonzero interval the next call reads the marker first.
   */
  private int restartCounter;
  /**
   * Indexed by the component's vertical factor value, which is how initTables stores them and
   * decodeDcFirst reads them.
   */
  private final HuffmanTable[] dcTables = new HuffmanTable[4];
  private BitState bitBuffer = new BitState();

  public JpegProgressiveDecoder(JpegFrame frame) {
    super(frame);
    // Starts with ten component rows of 64 entries, each -1; initTables overwrites the scanned
    // ranges, and ensureTableCapacity reallocates once a component id is 10 or more.
    int[][] coefficients = new int[10][];

    for (int i = 0; i < coefficients.length; ++i) {
      int[] coef = new int[64];

      for (int j = 0; j < coef.length; ++j) {
        coef[j] = -1;
      }

      coefficients[i] = coef;
    }

    frame.setCoefficientBits(coefficients);
  }

  /**
   * Decodes the first pass of one block's AC band into blocks[0], shifting each value left by the
   * scan's low bit; returns 1 for a decoded block and 0 for a block covered by a pending
   * end-of-band run.
   */
  public final int decodeAcFirst(short[][] blocks) {
    if (this.frame.getRestartInterval() != 0 && restartCounter == 0) {
      handleRestart();
    }

    int ret = 0;
    if (eobRun <= 0) {
      byte startIndex = this.frame.getScan().spectralStart;
      byte endIndex = this.frame.getScan().spectralEnd;
      short[] currentBlock = blocks[0];
      int successiveLow = this.frame.getScan().getApproxLow();

      for (int k = startIndex & 255; k <= (endIndex & 255); ++k) {
        int[] symbol = new int[] { 0 };
        BitState[] bb = new BitState[] { bitBuffer };
        boolean failed = !decodeSymbol(acTable, symbol, bb);
        int decoded = symbol[0];
        // The callee may leave a different BitState in the slot, so its state is copied back to
        // keep bitBuffer current; the same pattern follows every bit read below.
        bb[0].copyTo(bitBuffer);
        if (failed) {
          return -1;
        }

        // The high nibble is the zero run and the low nibble the bit count; for example 0x23 skips
        // two zero positions and reads three bits for the next coefficient.
        int run = decoded >> 4;
        int size = decoded & 15;
        if (size != 0) {
          k += run;
          // A run past position 63 cannot fit in a block and fails the call.
          if (k > 63) {
            return -1;
          }

          bb[0] = bitBuffer;
          failed = !ensureBits(size, bb);
          bb[0].copyTo(bitBuffer);
          if (failed) {
            return -1;
          }

          bb[0] = bitBuffer;
          int bits = receiveBits(size, bb);
          bb[0].copyTo(bitBuffer);
          int value = extend(bits, size);

          int idx = ZigZag.order()[k];
          // With low approximation bit 1, a decoded value of 5 is stored as 10.
          value <<= successiveLow;
          currentBlock[idx] = (short)value;
        } else {
          if (run != 15) {
            if (run != 0) {
              // Size 0 with a run r below 15 ends the band: r extra bits are added to 2^r and one
              // is taken off for this block, so r=3 with bits 5 leaves 8+5-1=12 blocks to skip.
              this.eobRun = 1 << run;

              bb[0] = bitBuffer;
              failed = !ensureBits(run, bb);
              bb[0].copyTo(bitBuffer);
              if (failed) {
                return -1;
              }

              bb = new BitState[] { bitBuffer };
              int bits = receiveBits(run, bb);
              bb[0].copyTo(bitBuffer);
              this.eobRun += bits;
              --this.eobRun;
            }

            break;
          }

          // Run 15 with size 0 skips sixteen zeros: 15 here plus the loop increment.
          k += 15;
        }
      }
      ret = 1;
    } else {
      --this.eobRun;
    }

    // Counted for skipped blocks too, so restart markers stay aligned with the block count.
    restartCounter--;
    return ret;
  }

  @Override
  public int decodeBlock(short[][] blocks) {
    switch (scanMode) {
    case 0:
      return decodeDcFirst(blocks);
    case 1:
      return decodeAcFirst(blocks);
    case 2:
      return decodeDcRefine(blocks);
    case 3:
      return decodeAcRefine(blocks);
    default:
      throw new ArgumentOutOfRangeException();
    }
  }

  @Override
  public void initTables() {
    // Grows the coefficient-bit rows and DC predictors so every component id in the scan can index
    // them.
    ensureTableCapacity(frame.getScan().componentIds);
    if (frame.getRestartInterval() > 0) {
      restartCounter = frame.getRestartInterval();
    }

    // A band that starts at coefficient 0 is a DC scan.
    boolean dcscan = (frame.getScan().spectralStart & 255) == 0;

    for (int i = 0; i < frame.getScan().componentIds.length; i++) {
      int componentId = frame.getScan().componentIds[i];

      for (int j = frame.getScan().spectralStart & 255; j <= (frame.getScan().spectralEnd & 255); j++) {
        frame.getCoefficientBits()[componentId][j] = frame.getScan().getApproxLow();
      }
      dcPredictors[componentId] = 0;
    }
    if (frame.getScan().getApproxHigh() == 0) {
      scanMode = (dcscan ? 0 : 1);
    } else {
      scanMode = dcscan ? 2 : 3;
    }

    for (int i = 0; i < frame.getScan().getComponentCount(); i++) {
      int ci = frame.getScan().getComponentIndices()[i];
      JpegComponent c = frame.getFrameHeader().getComponents()[ci];

      if (dcscan) {
        if (frame.getScan().getApproxHigh() == 0) {
          // DC tables are loaded only for first DC passes; refine passes read raw bits.
          dcTables[(c.getVerticalFactor() & 255)] = frame.getHuffmanTables().get_Item(c.getVerticalFactor() & 255);
        }
      } else {
        // AC tables are looked up by 16 OR'ed with the horizontal factor value; with several
        // components, the last one's table is the one kept.
        acTable = frame.getHuffmanTables().get_Item(16 | (c.getHorizontalFactor() & 255));
      }
    }

    // Each scan starts with no pending end-of-band run and an empty bit buffer.
    eobRun = 0;
    bitBuffer = new BitState();
  }

  /**
   * Applies one refinement pass to blocks[0]: nonzero coefficients in the band get a correction
   * bit, and new coefficients of magnitude 2^approxLow are placed at zero positions; returns 1 on
   * success.
   */
  public final int decodeAcRefine(short[][] blocks) {
    // With low bit 1, p1 is 2 and m1 is -2; new coefficients and corrections take one of these by
    // sign.
    int p1 = 1 << frame.getScan().getApproxLow();
    int m1 = -1 << frame.getScan().getApproxLow();
    if (frame.getRestartInterval() != 0 && restartCounter == 0) {
      handleRestart();
    }

    int start = frame.getScan().spectralStart & 255;
    int end = frame.getScan().spectralEnd & 255;
    int tailStart = start;

    if (eobRun == 0) {
      int k;
      for (k = start; k <= end; k++) {
        int[] symbol = new int[] { 0 };
        BitState[] bb = new BitState[] { bitBuffer };
        boolean failed = !decodeSymbol(acTable, symbol, bb);
        int decoded = symbol[0];
        bb[0].copyTo(bitBuffer);
        if (failed) {
          return -1;
        }

        int code = decoded >> 4;
        int n = decoded & 15;
        if (n != 0) {
          bb[0] = bitBuffer;
          failed = !ensureBits(1, bb);
          bb[0].copyTo(bitBuffer);
          if (failed) {
            return -1;
          }

          bb[0] = bitBuffer;
          int bit = receiveBits(1, bb);
          bb[0].copyTo(bitBuffer);
          // The single bit picks the sign of the new coefficient, +p1 or m1.
          n = bit != 0 ? p1 : m1;
        } else if (code != 15) {
          // The run is not reduced by one here as in the first pass, because the tail section
          // below finishes this block and counts it off.
          eobRun = 1 << code;
          if (code != 0) {
            bb[0] = bitBuffer;
            failed = !ensureBits(code, bb);
            bb[0].copyTo(bitBuffer);
            if (failed) {
              return -1;
            }

            bb[0] = bitBuffer;
            int bits = receiveBits(code, bb);
            bb[0].copyTo(bitBuffer);
            eobRun += bits;
          }
          // k stays where the end-of-band appeared, so the tail section refines from that
          // position.
          break;
        }

        // Refine nonzero coefficients while skipping `code` zero-valued ones
        do {
          int idx = ZigZag.order()[k];
          short currentCoef = blocks[0][idx];
          if (currentCoef != 0) {
            bb[0] = bitBuffer;
            failed = !ensureBits(1, bb);
            bb[0].copyTo(bitBuffer);
            if (failed) {
              return -1;
            }

            bb[0] = bitBuffer;
            int bits = receiveBits(1, bb);
            bb[0].copyTo(bitBuffer);
            // A correction moves the value away from zero by p1 only while that bit is clear; with
            // p1 of 2, a coefficient of -4 becomes -6.
            if (bits != 0 && (currentCoef & p1) == 0) {
              if (currentCoef >= 0) {
                blocks[0][idx] += (short)p1;
              } else {
                blocks[0][idx] += (short)m1;
              }
            }
          } else if (--code < 0) {
            break;
          }
        } while (++k <= end);

        if (n != 0) {
          if (k > 63) {
            return -1;
          }
          int idx = ZigZag.order()[k];
          blocks[0][idx] = (short)n;
        }
      }
      // After the band is fully decoded, k is end+1 and the tail section has nothing left to
      // refine.
      tailStart = k;
    }

    // Runs for blocks inside an earlier run and also for the block whose end-of-band set the run.
    if (eobRun > 0) {
      for (int k = tailStart; k <= end; k++) {
        int idx = ZigZag.order()[k];
        short val = blocks[0][idx];
        if (val != 0) {
          BitState[] bb = new BitState[] { bitBuffer };
          boolean failed = !ensureBits(1, bb);
          bb[0].copyTo(bitBuffer);
          if (failed) {
            return -1;
          }

          bb[0] = bitBuffer;
          int bits = receiveBits(1, bb);
          bb[0].copyTo(bitBuffer);
          if (bits != 0 && (val & p1) == 0) {
            if (val >= 0) {
              blocks[0][idx] += (short)p1;
            } else {
              blocks[0][idx] += (short)m1;
            }
          }
        }
      }

      --this.eobRun;
    }

    restartCounter--;
    return 1;
  }

  /**
   * Adds one bit per scanned component to each DC value at the low approximation position;
   * blocks[i] matches the scan's i-th component.
   */
  public final int decodeDcRefine(short[][] blocks) {
    if (frame.getRestartInterval() != 0 && restartCounter == 0) {
      handleRestart();
    }

    int componentCount = frame.getScan().getComponentCount();
    int successiveLow = frame.getScan().getApproxLow();

    for (int i = 0; i < componentCount; i++) {
      BitState[] bb = new BitState[] { bitBuffer };
      boolean failed = !ensureBits(1, bb);
      bb[0].copyTo(bitBuffer);
      if (failed) {
        return -1;
      }

      bb[0] = bitBuffer;
      int bit = receiveBits(1, bb);
      bb[0].copyTo(bitBuffer);

      if (bit != 0) {
        blocks[i][0] = (short)(blocks[i][0] | 1 << successiveLow);
      }
    }

    restartCounter--;
    return componentCount;
  }

  /**
   * Decodes each component's DC difference, adds it to that component's predictor and stores the
   * sum shifted left by the low bit; a size of 0 means a zero difference.
   */
  private int decodeDcFirst(short[][] blocks) {
    if (frame.getRestartInterval() != 0 && restartCounter == 0) {
      handleRestart();
    }

    int componentCount = frame.getScan().getComponentCount();

    for (int i = 0; i < componentCount; i++) {
      int ci = frame.getScan().getComponentIndices()[i];
      int[] value = new int[] { 0 };
      BitState[] bb = new BitState[] { bitBuffer };
      boolean ret = !decodeSymbol(dcTables[(frame.getFrameHeader().getComponents()[ci].getVerticalFactor() & 255)],
          value, bb);
      int t = value[0];
      bb[0].copyTo(bitBuffer);
      if (ret) {
        return -1;
      }

      int diff = t;
      if (t != 0) {
        bb[0] = bitBuffer;
        boolean failed = !ensureBits(t, bb);
        bb[0].copyTo(bitBuffer);
        if (failed) {
          return -1;
        }

        bb[0] = bitBuffer;
        int bits = receiveBits(t, bb);
        bb[0].copyTo(bitBuffer);
        diff = extend(bits, t);
      }

      // Predictors here are indexed by the component index ci.
      int dcp = diff + dcPredictors[ci];
      dcPredictors[ci] = dcp;
      int bias = dcp << frame.getScan().getApproxLow();
      blocks[i][0] = (short)bias;
    }

    restartCounter--;
    return componentCount;
  }

  /**
   * Clears buffered bits, reloads the counter and requires an RST0-RST7 marker (0xD0 to 0xD7),
   * throwing otherwise; DC predictors and the end-of-band run restart at zero.
   */
  private void handleRestart() {
    bitBuffer.bitCount = 0;
    restartCounter = frame.getRestartInterval();

    byte marker = source.readMarker();
    if ((marker & 255) < 208 || (marker & 255) > 215) {
      throw new com.aspose.slides.exceptions.Exception("Invalid jpeg marker");
    }

    for (int i = 0; i < dcPredictors.length; ++i) {
      dcPredictors[i] = 0;
    }

    eobRun = 0;
  }

  private void allocateCoefficients(int count) {
    int[][] coefficients = new int[count][];

    for (int i = 0; i < count; ++i) {
      coefficients[i] = new int[64];

      for (int j = 0; j < 64; ++j) {
        coefficients[i][j] = -1;
      }
    }

    frame.setCoefficientBits(coefficients);
  }

  /**
   * For an empty list the maximum is 0, so arrays of at least one entry result; reallocating
   * replaces every coefficient row with fresh -1 entries.
   */
  private void ensureTableCapacity(int[] values) {
    int maxValue = maxValue(values);
    if (frame.getCoefficientBits().length < maxValue + 1) {
      allocateCoefficients(maxValue + 1);
    }

    if (dcPredictors.length < maxValue + 1) {
      dcPredictors = new int[maxValue + 1];
    }
  }

  private int maxValue(int[] values) {
    // Starting at 0 means negative ids never raise the result.
    int ret = 0;

    for (int value : values) {
      if (value > ret) {
        ret = value;
      }
    }

    return ret;
  }
}
