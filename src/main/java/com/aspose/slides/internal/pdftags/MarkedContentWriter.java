package com.aspose.slides.internal.pdftags;

import com.aspose.slides.internal.pdf2.StreamWriter;

/**
 * Writes the marked-content operators that tie page content to the structure tree of a tagged
 * PDF: each begin operator opens a sequence that endMarked closes.
 */
public class MarkedContentWriter {
    /**
     * Opens a sequence under the structure tag (such as /P or /Lbl) with its marked-content id.
     */
    public final void writeMarked(String tag, int mcid, StreamWriter contents) {
        contents.writeRaw(tag + " <</MCID " + mcid + ">> BDC");
    }

    /**
     * Opens the sequence of a link's text.
     */
    public final void endMarkedWithNumber(int mcid, StreamWriter contents) {
        writeMarked("/Link", mcid, contents);
    }

    public final void writeMarkedSpan(int mcid, StreamWriter contents) {
        writeMarked("/Span", mcid, contents);
    }

    public final void writeMarkedFigure(int mcid, StreamWriter contents) {
        writeMarked("/Figure", mcid, contents);
    }

    /**
     * Opens a sequence of content that is not part of the document's logical content.
     */
    public final void beginArtifact(StreamWriter contents) {
        contents.writeRaw("/Artifact BMC");
    }

    public final void endMarked(StreamWriter contents) {
        contents.writeRaw("EMC");
    }
}
