/*
 * Encodes one row of image data: it builds a ScanEncoder from the parameters and their table,
 * wraps the row in a ByteChannel and encodes that row into the sink.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
public class RowCodec extends Codec {
    private final byte[] data;
    private final int rowLength;
    private final CodecParams2 params;
    private final int row;

    public RowCodec(int row, byte[] data, int rowLength, CodecParams2 params) {
        this.row = row;
        this.data = data;
        this.rowLength = rowLength;
        this.params = params;
    }

    @Override
    public void encode(OffsetStream sink) {
        ScanEncoder encoder = createEncodingContext(sink, this.params, this.params.getTable());
        // The channel length is the row's entry in getOutputA(), the per-row output length.
        ByteChannel channel = createRowStream(this.row, this.data, this.rowLength, this.params, this.params.getOutputA()[this.row]);
        encoder.encodeRow(this.row, channel);
    }
}
