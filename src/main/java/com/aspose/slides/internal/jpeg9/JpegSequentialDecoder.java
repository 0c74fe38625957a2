/*
 * Decodes baseline Huffman-coded JPEG blocks, a DC coefficient and up to 63 AC coefficients per
 * scanned component, into the caller's blocks. initTables must run per scan to pick, for each scan
 * position, the AC and DC tables whose ids match the component's horizontal and vertical factor
 * values, and to reset the restart counter and bit buffer. decodeBlock works on a copy of the bit
 * state and writes it back on each return, while DC predictors and the restart count carry over
 * between calls. After a restart, a marker other than RST0-RST7 sets hasMarker, and later calls
 * then leave blocks untouched.
 */
package com.aspose.slides.internal.jpeg9;

import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.jpeg4.ZigZag;
import com.aspose.slides.internal.jpeg6.HuffmanDecoderBase;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class JpegSequentialDecoder extends HuffmanDecoderBase {
  private final HuffmanTable[] acTables;
  private int restartCounter;
  private final HuffmanTable[] dcTables;
  private BitState bitBuffer;
  /**
   * Set when a restart point yields a non-RST marker; decodeBlock then skips decoding but still
   * counts the block.
   */
  private boolean hasMarker;

  public JpegSequentialDecoder(JpegFrame frame) {
    super(frame);
    this.hasMarker = false;

    this.frame = frame;
    // Ten slots each, indexed by the component's position within the scan.
    dcTables = new HuffmanTable[10];
    acTables = new HuffmanTable[10];
    restartCounter = this.frame.getRestartInterval();
    bitBuffer = new BitState();
  }

  /**
   * Returns the number of scanned components, or -1 when a symbol decode or bit read fails.
   */
  @Override
  public int decodeBlock(short[][] blocks) {
    if (frame.getRestartInterval() != 0 && restartCounter == 0) {
      handleRestartMarker();
    }

    int[] componentIndices = frame.getScan().getComponentIndices();
    int compCount = frame.getScan().getComponentCount();
    int[] zigzagOrder = ZigZag.order();

    // Work on a copy; it is written back to the shared state on return
    BitState runBitBuffer = bitBuffer.copy();

    if (!hasMarker) {
      for (int i = 0; i < compCount; i++) {
        short[] currentBlock = blocks[i];

        int[] value = new int[] { 0 };
        BitState[] bb = new BitState[] { runBitBuffer };
        boolean failed = !decodeSymbol(dcTables[i], value, bb);
        int size = value[0];
        bb[0].copyTo(runBitBuffer);
        if (failed) {
          runBitBuffer.copyTo(bitBuffer);
          return -1;
        }

        if (size != 0) {
          bb[0] = runBitBuffer;
          failed = !ensureBits(size, bb);
          bb[0].copyTo(runBitBuffer);
          if (failed) {
            runBitBuffer.copyTo(bitBuffer);
            return -1;
          }
          bb[0] = runBitBuffer;
          int received = receiveBits(size, bb);
          bb[0].copyTo(runBitBuffer);
          size = extend(received, size);
        }

        int offset = componentIndices[i];
        // DC values accumulate per component index; for example a predictor of 40 and a difference
        // of -3 give 37, stored unshifted.
        dcPredictors[offset] += size;
        int code = dcPredictors[offset];
        currentBlock[0] = (short)code;

        for (int j = 1; j < 64; j++) {
          value[0] = code;
          bb[0] = runBitBuffer;
          failed = !decodeSymbol(acTables[i], value, bb);
          int symbols = value[0];
          bb[0].copyTo(runBitBuffer);
          if (failed) {
            runBitBuffer.copyTo(bitBuffer);
            return -1;
          }

          // Here size takes the zero run and code the bit count, so 0x32 skips three zeros and
          // reads two bits.
          size = symbols >> 4;
          code = symbols & 0x0F;
          if (code != 0) {
            j += size;
            if (j > 63) {
              runBitBuffer.copyTo(bitBuffer);
              return -1;
            }

            bb[0] = runBitBuffer;
            failed = !ensureBits(code, bb);
            bb[0].copyTo(runBitBuffer);
            if (failed) {
              runBitBuffer.copyTo(bitBuffer);
              return -1;
            }
            bb[0] = runBitBuffer;
            int received = receiveBits(code, bb);
            bb[0].copyTo(runBitBuffer);
            code = extend(received, code);

            currentBlock[zigzagOrder[j]] = (short)code;
          } else {
            // Run 15 with no bits skips sixteen zeros; any other zero-bit symbol ends the block.
            if (size == 15) {
              j += 15;
            } else {
              break;
            }
          }
        }
      }
    }
    runBitBuffer.copyTo(bitBuffer);
    restartCounter--;
    return compCount;
  }

  @Override
  public void initTables() {
    for (int i = 0; i < frame.getScan().getComponentCount(); i++) {
      int ci = getFrame()
          .getScan()
          .getComponentIndices()[i];
      JpegComponent comp = frame.getFrameHeader()
          .getComponents()[ci];

      Iterator iterator = frame.getHuffmanTables()
          .getValues()
          .iterator();
      try {
        while (iterator.hasNext()) {
          HuffmanTable huffmanTable = (HuffmanTable)iterator.next();
          // Class 1 tables are used as AC and any other class as DC; when several tables match,
          // the last one iterated wins.
          if ((huffmanTable.getTableClass() & 255) == 1) {
            if (huffmanTable.getTableId() == comp.getHorizontalFactor()) {
              acTables[i] = huffmanTable;
            }
          } else if (huffmanTable.getTableId() == comp.getVerticalFactor()) {
            dcTables[i] = huffmanTable;
          }
        }
      } finally {
        // The iterator is disposed only when it implements IDisposable.
        if (TypeCasts.is(iterator, IDisposable.class)) {
          ((IDisposable)iterator).dispose();
        }
      }
    }

    restartCounter = frame.getRestartInterval();
    bitBuffer = new BitState();
  }

  private void handleRestartMarker() {
    bitBuffer.bitCount = 0;
    restartCounter = frame.getRestartInterval();
    byte marker = source.readMarker();
    if ((marker & 255) >= 208 && (marker & 255) <= 215) {
      // A valid RST marker clears hasMarker only when the source holds no pushback; otherwise the
      // flag keeps its value.
      if (source.getPushback() == 0) {
        hasMarker = false;
      }
    } else {
      hasMarker = true;
    }

    // DC predictors restart at zero after every marker, valid or not, and no exception is thrown
    // for an unexpected marker.
    for (int i = 0; i < dcPredictors.length; i++) {
      dcPredictors[i] = 0;
    }
  }
}
