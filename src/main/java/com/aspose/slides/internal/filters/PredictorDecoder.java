/*
 * Undoes PDF predictors row by row. Predictor 2 applies TIFF horizontal differencing to every row,
 * while predictors of 10 and above read a PNG filter type byte before each row and apply that
 * row's filter. A row holds columns × colors × bits per component bits, rounded up to bytes. Each
 * decoded row is kept as the prior row for the Up, Average and Paeth filters, and predictor 1
 * copies the input through unchanged.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.util.StreamUtils;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class PredictorDecoder {

        /**
         * length bounds the copy when predictor is 1. Only the predicting path validates its
         * parameters: colors and columns must be at least 1, and bits per component must be 1, 2,
         * 4, 8 or 16, or IOException is thrown.
         */
        public static void applyPredictor(int predictor, int colors, int bpcomp, int columns, ByteStream in, ByteStream out, int length) {
            if (predictor == 1) {
                StreamUtils.copy(in, out, length);
            } else {
                if (colors < 1 || columns < 1
                        || (bpcomp != 1 && bpcomp != 2 && bpcomp != 4 && bpcomp != 8 && bpcomp != 16)) {
                    String message = StringHelper.format("Invalid predictor parameters: Colors={0}, BitsPerComponent={1}, Columns={2}",
                            colors, bpcomp, columns);
                    throw new IOException(message);
                }
                // bpc is bits per pixel, and bpp is the byte distance to the matching byte of the
                // pixel on the left, at least 1. For example, 3 colors at 8 bits give 24 bits and
                // bpp 3, and 100 columns give (2400 + 7) / 8 = 300 bytes per row.
                int bpc = colors * bpcomp;
                int bpp = (bpc + 7) / 8;
                // Computed in long so the product cannot overflow; the limit keeps the row within
                // what an int-indexed byte array can hold.
                long rowBytes = ((long) columns * bpc + 7) / 8;
                if (rowBytes > Integer.MAX_VALUE - 8) {
                    String message = StringHelper.format("Invalid predictor parameters: Colors={0}, BitsPerComponent={1}, Columns={2}",
                            colors, bpcomp, columns);
                    throw new IOException(message);
                }
                int rowlength = (int) rowBytes;
                byte[] curr = new byte[rowlength];
                // prior starts as zeros, so the first row's Up, Average and Paeth filters treat
                // the row above as all zero.
                byte[] prior = new byte[rowlength];
                int pred = predictor;
                byte[] buffer = new byte[length];

                while (in.getLength() - in.getPosition() > 0) {
                    if (predictor >= 10) {
                        byte[] filterByte = new byte[1];
                        // The PNG type bytes 0 to 4 become the case labels 10 to 14 below. Type 0
                        // hits default and leaves the row as read, as does any predictor below 10
                        // other than 2. A -1 from readByte ends the loop.
                        pred = in.readByte();
                        if (pred == -1) {
                            break;
                        }
                        pred += 10;
                    }
                    int total = 0;
                    // Reads until the row is full or the input ends. A short last row is still
                    // filtered, but only its total bytes are written.
                    while (total < rowlength) {
                        int count = in.read(curr, total, rowlength - total);
                        if (count <= 0) {
                            break;
                        }

                        total += count;
                    }

                    switch (pred) {
                        // TIFF predictor
                        case 2:
                            // 16-bit samples are added as big-endian pairs modulo 65536; for
                            // example, 0xFFFF plus a left sample of 0x0002 gives 0x0001, stored as
                            // 0x00, 0x01. bpcomp 16 makes every row length even, so p + 1 stays in
                            // range.
                            if (bpcomp == 16) {
                                for (int p = 0; p < rowlength; p += 2) {
                                    int value = ((curr[p] & 0xff) << 8) + (curr[p + 1] & 0xff);
                                    int left = p - bpp >= 0 ? ((curr[p - bpp] & 0xff) << 8) + (curr[p - bpp + 1] & 0xff) : 0;
                                    curr[p] = (byte) (value + left >> 8 & 0xff);
                                    curr[p + 1] = (byte) (value + left & 0xff);
                                }

                                break;
                            }
                            // Only 8 bits is handled byte by byte below; 1, 2 and 4 bits are
                            // rejected.
                            if (bpcomp != 8) {
                                String message = StringHelper.format("TIFF-Predictor with {0} bits per component not supported", bpcomp);
                                throw new IOException(message);
                            }
                            for (int p = 0; p < rowlength; p++) {
                                curr[p] = (byte) ((curr[p] & 0xff) + (p - bpp >= 0 ? curr[p - bpp] & 0xff : 0));
                            }

                            break;

                        // PRED_SUB
                        case 11:

                            // Each byte adds the already decoded byte bpp positions to its left,
                            // so the loop must run left to right.
                            for (int p = 0; p < rowlength; p++) {
                                byte left = p - bpp >= 0 ? curr[p - bpp] : 0;
                                curr[p] = (byte) ((curr[p] & 0xff) + (left & 0xff));
                            }

                            break;

                        // PRED_UP
                        case 12: {
                            for (int p = 0; p < rowlength; p++) {
                                curr[p] = (byte) (((curr[p] & 0xff) + (prior[p] & 0xff)) & 0xff);
                            }

                            break;
                        }

                        // PRED_AVG
                        case 13: {
                            for (int p = 0; p < rowlength; p++) {
                                // bytes to the "left"
                                int left = p - bpp >= 0 ? curr[p - bpp] & 0xff & 0xff : 0;
                                // bytes to the "up"
                                int up = prior[p] & 0xff & 0xff;
                                // Integer division already floors; for example, left 200 and up
                                // 101 give 150, which is added modulo 256.
                                int average = (left + up) / 2;
                                average = TypeCasts.castToInt(SystemMath.floor(average), 14);
                                curr[p] = (byte) (((curr[p] & 0xff) + average) & 0xff);
                            }

                            break;
                        }

                        // PRED_PAETH
                        case 14:

                            for (int p = 0; p < rowlength; p++) {
                                // p1 raw byte
                                int p1 = curr[p] & 0xff & 0xff;
                                // bytes to the "left"
                                int p5 = p - bpp >= 0 ? curr[p - bpp] & 0xff & 0xff : 0;
                                // bytes to the "up"
                                int p3 = prior[p] & 0xff & 0xff;
                                // bytes to the "upper left"
                                int p4 = p - bpp >= 0 ? prior[p - bpp] & 0xff & 0xff : 0;
                                // initial estimate
                                int p2 = p5 + p3 - p4;
                                // distances to a, b, c
                                int pa = SystemMath.abs(p2 - p5), pb = SystemMath.abs(p2 - p3), pc = SystemMath.abs(p2 - p4);

                                int sum;

                                // Picks the neighbour closest to left + up - upperLeft, with ties
                                // going to left, then up. For example, left 10, up 20 and
                                // upper-left 15 give estimate 15 and distances 5, 5 and 0, so 15
                                // is added.
                                if (pa <= pb && pa <= pc) {
                                    sum = p5;
                                } else {
                                    if (pb <= pc) {
                                        sum = p3;
                                    } else {
                                        sum = p4;
                                    }
                                }

                                p1 += sum;
                                curr[p] = (byte) (p1 & 0xff);
                            }

                            break;
                        default:
                            break;
                    }

                    // Keep the current row as the prior row
                    SystemArray2.copyRange(SystemArray2.wrap(curr), 0, SystemArray2.wrap(prior), 0, rowlength);
                    out.write(curr, 0, total);
                }
            }
        }
    }
