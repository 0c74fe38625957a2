/*
 * Implements the flate stream filter. Decoding inflates zlib-compressed bytes, and when the decode
 * parameters ask for a predictor above 1 it first inflates into memory and then runs
 * PredictorDecoder over the whole result. The parameters come from the stream dictionary either as
 * one dictionary or as an array indexed by the filter's position in the chain. For writing, write
 * emits the /Filter entry, and wrap returns a stream whose encode step compresses each buffer with
 * deflate.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.zlib.GzipStream;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdf2.StreamOutput;
import com.aspose.slides.internal.util.StreamUtils;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class FlateDecodeFilter implements StreamFilter {

        /**
         * Reads the inflater in chunks until a read returns zero or less, copying each chunk to
         * outStream. The finally block closes the inflater even when a read throws.
         */
        private void inflateInto(ByteStream inStream, ByteStream outStream) {
            GzipStream subInflater = new GzipStream(inStream, 1, 0, 0x79e, false);
            byte[] buffer = new byte[4092];
            try {
                int i;
                do {
                    i = subInflater.read(buffer, 0, buffer.length);
                    if (i > 0) {
                        outStream.write(buffer, 0, i);
                    }
                } while (i > 0);
            } finally {
                subInflater.close();
            }
            outStream.flush();
        }

        @Override
        public final FilterResult decode(ByteStream inStream, ByteStream outStream,
                                         AttributeMap decodeDict, int filterNumber) {
            // Check for Predictor
            PdfObject pdfObj = decodeDict.getWithFallback(PdfName.decodeParms(), PdfName.decodeParmsAlias());

            // parms stays null when DecodeParms is absent, or when it is an array with no entry at
            // filterNumber; either way the data is only inflated.
            AttributeMap parms = null;
            if (TypeCasts.isInstance2(pdfObj, AttributeMap.class)) {
                parms = (AttributeMap) pdfObj;
            }
            // parameters given as an array: get from array by index
            else if (TypeCasts.isInstance2(pdfObj, ValueList.class)) {
                ValueList decodeParamsArray = (ValueList) pdfObj;
                if (filterNumber < decodeParamsArray.size()) {
                    parms = TypeCasts.cast(decodeParamsArray.get(filterNumber), AttributeMap.class);
                }
            } else if (pdfObj != null) {
                String message = StringHelper.format("Error: Expected CosArray or CosDictionary!");
                throw new IOException(message);
            }

            // -1 means no predictor, and a predictor of 1 also skips prediction, since the branch
            // below needs a value above 1.
            int predictor = -1;

            if (parms != null) {
                predictor = parms.getInt(PdfName.predictor());
            }

            try {
                if (predictor > 1 && parms != null) {
                    // Colors is capped at 32, and absent values default to 1 colour, 8 bits per
                    // component and 1 column.
                    int colors = SystemMath.min(parms.getIntOrDefault(PdfName.colors(), 1), 32);
                    int bpcomp = parms.getIntOrDefault(PdfName.bitsPerComponent(), 8);
                    int columns = parms.getIntOrDefault(PdfName.columns(), 1);
                    // The predictor works on whole rows of decompressed data, so the full inflated
                    // output is buffered in memory before PredictorDecoder reads it back.
                    MemoryStream decodedStm = new MemoryStream();
                    inflateInto(inStream, decodedStm);
                    byte[] inbuffer = StreamUtils.toByteArray(decodedStm);
                    MemoryStream memIn = new MemoryStream(inbuffer);
                    PredictorDecoder.applyPredictor(predictor, colors, bpcomp, columns, memIn, outStream, 0x1000);
                    outStream.flush();
                    decodedStm.dispose();
                    memIn.dispose();
                } else {
                    inflateInto(inStream, outStream);
                }
            } catch (FormatException ex) {
                throw new IOException("Error occured in a Decode Flate filter", ex);
            }
            return new FilterResult(decodeDict);
        }


        @Override
        public void write(StreamOutput writer) {
            writer.writeEntry("/Filter", "/FlateDecode");
        }

        @Override
        public ByteStream wrap(ByteStream stream) {
            return new EncodingStream(stream) {
                @Override
                protected byte[] encode(byte[] buffer, int offset, int count) {
                    return deflate(buffer, offset, count);
                }
            };
        }

        /**
         * Compresses the bytes as one zlib stream (header, deflate data and Adler-32), as
         * FlateDecode expects.
         */
        static byte[] deflate(byte[] buffer, int offset, int count) {
            java.util.zip.Deflater deflater = new java.util.zip.Deflater(java.util.zip.Deflater.DEFAULT_COMPRESSION);
            try {
                deflater.setInput(buffer, offset, count);
                deflater.finish();
                // The initial capacity is only a size guess, since the output grows as needed. The
                // loop drains the deflater because finish() only marks the end of input and each
                // deflate call fills at most one chunk.
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(count / 2 + 64);
                byte[] chunk = new byte[8192];
                while (!deflater.finished()) {
                    int n = deflater.deflate(chunk);
                    out.write(chunk, 0, n);
                }
                return out.toByteArray();
            } finally {
                // end() frees the deflater's native memory even when deflation throws.
                deflater.end();
            }
        }
}
