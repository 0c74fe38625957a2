/*
 * Implements the LZW stream filter with 9- to 12-bit codes, where code 256 clears the table and
 * 257 ends the data. Decoding copies the whole input into the data field; readCode then pulls
 * codes from it through the bit fields while decodeLzw rebuilds the code table and writes each
 * entry's bytes. EarlyChange moves each width increase one code earlier, and an optional predictor
 * runs afterwards as in the flate filter. Encoding goes through encodeLzw with an EarlyChange of
 * 1.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdf2.StreamOutput;
import com.aspose.slides.internal.streams.StreamCopier;
import com.aspose.slides.internal.util.StreamUtils;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class LzwFilter implements StreamFilter {

        /**
         * Holds the whole encoded input, filled by decodeLzw and read by readCode. Together with
         * the three fields below, it is per-instance state reset at each decodeLzw call, so
         * decodes on one instance must not overlap.
         */
        private byte[] data;
        private int bitBuffer = 0;
        private int bitCount = 0;
        private int inputPos;
        /**
         * Index codeLength - 9 selects the mask for that width; for example, 9 bits uses 511 and
         * 12 bits uses 4095.
         */
        private int[] codeMasks = new int[]{511, 1023, 2047, 4095};

        @Override
        public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
            // Check for Predictor
            PdfObject pdfObj = decodeDict.getWithFallback(PdfName.decodeParms(), PdfName.decodeParmsAlias());
            AttributeMap parms = null;
            if (TypeCasts.isInstance2(pdfObj, AttributeMap.class)) {
                parms = (AttributeMap) pdfObj;
            }
            // parameters given as an array: get from array by index
            else if (TypeCasts.isInstance2(pdfObj, ValueList.class)) {
                ValueList ar = (ValueList) pdfObj;
                if (filterNumber < ar.size()) {
                    parms = (AttributeMap) ar.get(filterNumber);
                }
            } else if (pdfObj != null) {
                String message = StringHelper.format(StringHelper.concat4("Error: Expected CosArray or CosDictionary and not ",
                        ObjectUtil.typeOf(pdfObj).getName()));
                throw new IOException(message);
            }

            int predictor = -1;
            int earlychange = 1;
            if (parms != null) {
                predictor = parms.getInt(PdfName.predictor());
                // Default value for LZW is 1
                earlychange = parms.getIntOrDefault(PdfName.earlyChange(), 1);
                // Any EarlyChange other than 0 or 1 is replaced by 1, so nextCodeWidth only ever
                // sees 0 or 1.
                if (earlychange != 0 && earlychange != 1) {
                    earlychange = 1;
                }
            }

            if (predictor > 1) {
                int colors = SystemMath.min(parms.getIntOrDefault(PdfName.colors(), 1), 32);
                int bpcomp = parms.getIntOrDefault(PdfName.bitsPerComponent(), 8);
                int columns = parms.getIntOrDefault(PdfName.columns(), 1);

                MemoryStream decodedStm = new MemoryStream();
                decodeLzw(inStream, decodedStm, earlychange);

                byte[] inbuffer = StreamUtils.toByteArray(decodedStm);
                MemoryStream memIn = new MemoryStream(inbuffer);
                PredictorDecoder.applyPredictor(predictor, colors, bpcomp, columns, memIn, outStream, 0x1000);
                outStream.flush();
                decodedStm.dispose();
                memIn.dispose();
            } else {
                decodeLzw(inStream, outStream, earlychange);
            }

            return new FilterResult(decodeDict);
        }

        private void decodeLzw(ByteStream inStream, ByteStream outStream, int earlyChange) {
            List<byte[]> codeTable = newCodeTable();

            int codeLen = 9;
            long decodedLength = 0;
            long prevCode = -1;
            inputPos = 0;
            bitBuffer = 0;
            bitCount = 0;
            try {
                MemoryStream inStm = new MemoryStream();
                try {
                    StreamCopier.copy(inStream, inStm);
                    data = inStm.toArray();
                } finally {
                    if (inStm != null) {
                        inStm.dispose();
                    }
                }
                long code;
                // readCode returns 257 once the input runs out, so a stream without an end-of-data
                // code still ends the loop.
                while ((code = readCode(codeLen)) != 257) {
                    // The clear code resets the width to 9 and the table to its 258 starting
                    // entries. prevCode -1 marks that the next code adds no entry.
                    if (code == 256) {
                        codeLen = 9;
                        codeTable = newCodeTable();
                        prevCode = -1;
                    } else {
                        if (code < codeTable.size()) {
                            byte[] data = codeTable.get_Item((int) code);
                            byte firstByte = data[0];
                            outStream.write(data, 0, data.length);
                            // A known code adds a new entry made of the previous entry plus this
                            // entry's first byte; for example, previous "AB" and current "C" add
                            // "ABC".
                            if (prevCode != -1) {
                                final byte[] oldData = codeTable.get_Item((int) prevCode);
                                byte[] newData = new byte[oldData.length + 1];
                                for (int i = 0; i < oldData.length; i++) {
                                    newData[i] = oldData[i];
                                }

                                newData[oldData.length] = firstByte;
                                codeTable.addItem(newData);
                            }
                        } else {
                            // code not yet in the table: previous entry followed by its own first byte
                            byte[] oldData = codeTable.get_Item((int) prevCode);
                            // This case arises when the encoder uses the code it has just added.
                            // For example, previous "AB" yields "ABA", which is both written and
                            // added. With prevCode -1 the lookup fails and the catch below ends
                            // decoding.
                            byte[] data = new byte[oldData.length + 1];
                            for (int i = 0; i < oldData.length; i++) {
                                data[i] = oldData[i];
                            }

                            data[oldData.length] = oldData[0];
                            outStream.write(data, 0, data.length);
                            codeTable.addItem(data);
                        }

                        codeLen = nextCodeWidth(codeTable.size(), earlyChange);
                        prevCode = code;
                    }
                }
            } catch (RuntimeException e) {
            }
            // A runtime error while decoding, such as a code that cannot be resolved, ends the
            // loop quietly; the bytes already written are kept and flushed.
            outStream.flush();
        }

        /**
         * Appends input bytes most-significant first until codeLength bits are pending, then takes
         * the top codeLength of them. For example, with 12 bits pending and codeLength 9, it
         * shifts right by 3, masks with 511 and leaves 3 bits. Reading past the end of data is
         * caught and reported as 257.
         */
        private int readCode(int codeLength) {
            try {
                while (bitCount < codeLength) {
                    bitBuffer = bitBuffer << 8 | this.data[inputPos++] & 0xff & 0xff;
                    bitCount += 8;
                }
                int code = bitBuffer >> bitCount - codeLength & codeMasks[codeLength - 9];
                bitCount -= codeLength;
                return  code;
            } catch (RuntimeException ex) {
            }
            return 257;
        }

        /**
         * Entries 0 to 255 are single bytes. Two null placeholders occupy 256 and 257, so the
         * first added entry gets code 258.
         */
        private List<byte[]> newCodeTable() {
            List<byte[]> codeTable = new List<byte[]>(0x1000);

            for (int i = 0; i < 256; i++) {
                codeTable.addItem(new byte[]{(byte) (i & 0xff)});
            }
            codeTable.addItem((byte[]) null);
            codeTable.addItem((byte[]) null);
            return codeTable;
        }

        /**
         * With earlyChange 1 each width step comes one entry sooner: a table of 511 entries
         * already gives 10 bits, while with 0 it takes 512. The width never exceeds 12.
         */
        private int nextCodeWidth(int tabLen, int earlyChange) {
            if (tabLen >= 2048 - earlyChange) {
                return 12;
            }
            if (tabLen >= 1024 - earlyChange) {
                return 11;
            }
            if (tabLen >= 512 - earlyChange) {
                return 10;
            }
            return 9;
        }
    
        @Override
        public void write(StreamOutput writer) {
            writer.writeEntry("/Filter", "/LZWDecode");
        }

        @Override
        public ByteStream wrap(ByteStream stream) {
            return new EncodingStream(stream) {
                @Override
                protected byte[] encode(byte[] buffer, int offset, int count) {
                    return encodeLzw(buffer, offset, count);
                }
            };
        }

        /**
         * Encodes with the default EarlyChange of 1: a clear code first, code widths growing
         * from 9 to 12 bits one code early, a clear code before the table overflows, and the
         * end-of-data code last. The widths are those that decodeLzw reads with.
         */
        static byte[] encodeLzw(byte[] buffer, int offset, int count) {
            MemoryStream out = new MemoryStream();
            int[] bits = new int[2]; // pending bits, pending bit count
            // Maps the prefix code shifted left 8 bits, or'ed with the next byte, to the code of
            // that extended string.
            java.util.HashMap<Integer, Integer> table = new java.util.HashMap<Integer, Integer>();
            int nextCode = 258;
            int width = 9;
            writeCode(out, bits, 256, 9);
            if (count > 0) {
                int prefix = buffer[offset] & 0xff;
                for (int i = offset + 1; i < offset + count; i++) {
                    int c = buffer[i] & 0xff;
                    Integer code = table.get((prefix << 8) | c);
                    if (code != null) {
                        prefix = code;
                        continue;
                    }
                    // Writes the matched prefix and adds prefix plus byte as a new entry. It then
                    // sets the width from the newest code, which matches the table size decodeLzw
                    // will have when it reads the next code.
                    writeCode(out, bits, prefix, width);
                    table.put((prefix << 8) | c, nextCode++);
                    width = codeWidth(nextCode - 1);
                    // After code 4094 is assigned, the clear code goes out at 12 bits, and both
                    // sides restart at 258 and 9 bits, keeping every code within 12 bits.
                    if (nextCode >= 4095) {
                        writeCode(out, bits, 256, width);
                        table.clear();
                        nextCode = 258;
                        width = 9;
                    }
                    prefix = c;
                }
                writeCode(out, bits, prefix, width);
                // The last prefix adds no entry here, but decodeLzw still adds one on reading it.
                // The end code's width is therefore taken from nextCode rather than nextCode - 1.
                width = codeWidth(nextCode);
            }
            writeCode(out, bits, 257, width);
            // Leftover bits are shifted to the high end of a final zero-padded byte. For example,
            // empty input writes 256 and 257 at 9 bits each, 18 bits in all, giving three bytes.
            if (bits[1] > 0) {
                out.writeByte((byte) (bits[0] << (8 - bits[1])));
            }
            return out.toArray();
        }

        private static int codeWidth(int tableLength) {
            return tableLength >= 2047 ? 12 : tableLength >= 1023 ? 11 : tableLength >= 511 ? 10 : 9;
        }

        /**
         * bits holds the pending bits and their count. Each code is appended below the pending
         * bits and whole bytes leave from the top. The mask keeps only the fewer than 8 bits still
         * pending, so the int never overflows.
         */
        private static void writeCode(MemoryStream out, int[] bits, int code, int width) {
            bits[0] = (bits[0] << width) | code;
            bits[1] += width;
            while (bits[1] >= 8) {
                bits[1] -= 8;
                out.writeByte((byte) (bits[0] >> bits[1]));
            }
            bits[0] &= (1 << bits[1]) - 1;
        }
}
