package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.io2.ByteStream;

public class StreamOutput {
    private final ByteStream stream;

    public StreamOutput(ByteStream stream) {
        this.stream = stream;
    }
}
