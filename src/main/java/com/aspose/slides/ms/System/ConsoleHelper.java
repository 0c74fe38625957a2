/*
 * Routes console text through a replaceable RenderSettings writer and adapts the process's
 * standard streams to the library's ByteStream type. When the class loads, the static block takes
 * the default Encoding2 for input and output and calls initialize. initialize wraps fresh adapters
 * over ConsoleStreams.out in auto-flushing XmlWriters for out and err, builds a PeekableReader
 * over System.in, and registers all three with GarbageCollector. Each public write method forwards
 * to whatever out currently holds, so setOut redirects all later output.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.io2.TextReader;
import com.aspose.slides.internal.io2.XmlWriter;
import com.aspose.slides.internal.platform.ConsoleStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public class ConsoleHelper {

    static {
        inputEncoding = Encoding2.getDefault();
        outputEncoding = Encoding2.getDefault();
        // initialize receives the same encodings just stored in the fields, so the fields and the
        // writers it builds agree.
        initialize(ConsoleHelper.inputEncoding, ConsoleHelper.outputEncoding);
    }

    public static RenderSettings getOut() {
        return out;
    }

    /**
     * Each call wraps System.in in a new adapter that holds no buffer of its own, so several
     * adapters read from the same underlying stream.
     */
    public static ByteStream getStdInStream() {return new InputStreamAdapter(System.in);}

    /**
     * Each call returns a new adapter over the same ConsoleStreams.out, which is how out and err
     * end up writing to one stream.
     */
    public static ByteStream getStdOutStream() {return new PrintStreamAdapter(ConsoleStreams.out);}

    public static void setOut(final RenderSettings newOut) {
        // Null is rejected because the write methods call out without any check.
        if (newOut == null)
            throw new ArgumentNullException("newOut");
        out = newOut;
    }

    public static void writeText(final String text) {
        out.writeText(text);
    }

    public static void writeBoolean(final boolean bool) {
        out.writeBoolean(bool);
    }

    public static void writeInt(final int val) {
        out.writeInt(val);
    }

    public static void writeObject(Object val) {
        out.writeObject(val);
    }

    public static void writeLine(final String text) {
        out.writeLine(text);
    }

    public static void writeFormatted(String format, Object... arg) {
        // A varargs call with no arguments passes an empty array and takes the formatted path;
        // only an explicit null array, as in writeFormatted("x", (Object[]) null), writes the
        // format string as a plain line.
        if (arg == null)
            out.writeLine(format);
        else
            out.writeFormatted(format, arg);
    }

    public static void writeFormattedPair(String format, Object arg0, Object arg1) {
        out.writeFormattedPair(format, arg0, arg1);
    }

    public static void writeFormattedTriple(String format, Object arg0, Object arg1, Object arg2) {
        out.writeFormattedTriple(format, arg0, arg1, arg2);
    }

    static void initialize(final Encoding2 inputEncoding, final Encoding2 outputEncoding) {
        XmlWriter xmlWriter = new XmlWriter(getStdOutStream(), outputEncoding);
        // Auto-flush is set before the writer is wrapped, so out starts in that mode.
        xmlWriter.setAutoFlush(true);
        out = RenderSettings.fromWriter(xmlWriter);

        xmlWriter = new XmlWriter(getStdOutStream(), outputEncoding);
        xmlWriter.setAutoFlush(true);
        err = RenderSettings.fromWriter(xmlWriter);

        inputReader = new PeekableReader(getStdInStream(), inputEncoding);
        GarbageCollector.register(out);
        GarbageCollector.register(err);
        GarbageCollector.register(inputReader);
    }

    /**
     * These declarations follow the static block in the text but carry no initializers, so Java
     * does not reset the values the block already assigned; adding an initializer here would
     * overwrite them after initialize has run.
     */
    static RenderSettings out;
    private static RenderSettings err;
    private static TextReader inputReader;

    static Encoding2 inputEncoding;
    static Encoding2 outputEncoding;

    /**
     * Read-only, non-seekable ByteStream over an InputStream. Length and position always report 0,
     * and flush, seek, write, setLength and setPosition all throw NotSupportedException.
     */
    private static class InputStreamAdapter extends ByteStream {

        private InputStreamAdapter(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        public boolean canRead() {
            return true;
        }

        public boolean canSeek() {
            return false;
        }

        public boolean canWrite() {
            return false;
        }

        public long getLength() {
            return 0;
        }

        public long getPosition() {
            return 0;
        }

        public void setPosition(long l) {
            throw new NotSupportedException();
        }

        public void flush() {
            throw new NotSupportedException();
        }

        public int read(byte[] bytes, int i, int i1) {
            try {
                // Returns whatever InputStream.read returns, including -1 at end of stream; an
                // IOException is rethrown unchecked so the ByteStream signature needs no throws
                // clause.
                return inputStream.read(bytes, i, i1);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public long seek(long l, int i) {
            throw new NotSupportedException();
        }

        public void setLength(long l) {
            throw new NotSupportedException();
        }

        public void write(byte[] bytes, int i, int i1) {
            throw new NotSupportedException();
        }

        private InputStream inputStream;
    }

    /**
     * Write-only ByteStream over a PrintStream; write and flush delegate to it, while read, seek,
     * setPosition and setLength throw NotSupportedException.
     */
    private static class PrintStreamAdapter extends ByteStream {

        private PrintStreamAdapter(PrintStream printStream) {
            this.printStream = printStream;
        }

        public boolean canRead() {
            return false;
        }

        public boolean canSeek() {
            return true;
        }

        public boolean canWrite() {
            return true;
        }

        public long getLength() {
            return 0;
        }

        public long getPosition() {
            return 1;
        }

        public void setPosition(long l) {
            throw new NotSupportedException();
        }

        public void flush() {
            this.printStream.flush();
        }

        public int read(byte[] bytes, int i, int i1) {
            throw new NotSupportedException();
        }

        public long seek(long l, int i) {
            throw new NotSupportedException();
        }

        public void setLength(long l) {
            throw new NotSupportedException();
        }

        public void write(byte[] bytes, int i, int i1) {
            // PrintStream.write does not throw IOException; a failure sets the PrintStream's error
            // flag instead, so nothing surfaces here.
            this.printStream.write(bytes, i, i1);
        }

        private PrintStream printStream;
    }
}
