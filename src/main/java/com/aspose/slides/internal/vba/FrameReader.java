package com.aspose.slides.internal.vba;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;

public class FrameReader {
    private final int codePage;
    private final com.aspose.slides.internal.compoundfile.StorageEntry project;
    private String frame;

    public FrameReader(com.aspose.slides.internal.compoundfile.StorageEntry layer, int codePage) {
        if (layer == null) {
            throw new ArgumentNullException();
        }
        this.codePage = codePage;
        project = layer;
        readFrame();
    }

    public void check(com.aspose.slides.internal.compoundfile.StorageEntry root) {
        if (!root.addChild(project)) {
        }
    }

    private void readFrame() {
        com.aspose.slides.internal.compoundfile.DirectoryEntry entry = project.findChild("\u0003VBFrame");
        com.aspose.slides.internal.compoundfile.GrowableByteBuffer frameStream =
                entry instanceof com.aspose.slides.internal.compoundfile.GrowableByteBuffer
                        ? (com.aspose.slides.internal.compoundfile.GrowableByteBuffer) entry : null;

        if (frameStream == null) {
            throw new InvalidOperationException();
        }

        frame = ByteStringHelper.decodeWithCodePage(frameStream.getBuffer(), codePage);
    }
}
