/*
 * Wraps another RenderSettings writer and forwards each write, line, flush, encoding and new-line
 * call to it while holding this wrapper's monitor. As a result, calls made through one wrapper
 * instance run one at a time. Closing can be switched off at construction, in which case close
 * returns without touching the inner writer, while flushes and writes still go through.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
final class SynchronizedTextWriter extends RenderSettings {
    /**
     * When true, close is ignored, so the inner writer stays open for anything else that uses it.
     */
    private boolean neverClose;
    private RenderSettings writer;

    public SynchronizedTextWriter(RenderSettings writer, boolean neverClose) {
        this.writer = writer;
        this.neverClose = neverClose;
    }

    /**
     * The neverClose test runs outside the lock because the field is assigned only in the
     * constructor.
     */
    public void close() {
        if (neverClose) {
            return;
        }
        // The lock is this wrapper, not the inner writer, so calls that reach the inner writer by
        // another path are not serialized with these.
        synchronized (this) {
            writer.close();
        }
    }

    public void flush() {
        synchronized (this) {
            writer.flush();
        }
    }

    /**
     * The argument is forwarded unchanged to the inner writer's boolean overload.
     */
    public void write(boolean newLine) {
        synchronized (this) {
            writer.write(newLine);
        }
    }

    public void write(char value) {
        synchronized (this) {
            writer.write(value);
        }
    }

    public void write(char[] buffer) {
        synchronized (this) {
            writer.write(buffer);
        }
    }

    public void write(int value) {
        synchronized (this) {
            writer.write(value);
        }
    }

    public void write(Object value) {
        synchronized (this) {
            writer.write(value);
        }
    }

    public void write(float value) {
        synchronized (this) {
            writer.write(value);
        }
    }

    public void write(String value) {
        synchronized (this) {
            writer.write(value);
        }
    }

    public void write(String format, Object arg0) {
        synchronized (this) {
            writer.write(format, arg0);
        }
    }

    public void write(String format, Object[] arg) {
        synchronized (this) {
            writer.write(format, arg);
        }
    }

    public void write(char[] buffer, int index, int count) {
        synchronized (this) {
            writer.write(buffer, index, count);
        }
    }

    public void write(String format, Object arg0, Object arg1) {
        synchronized (this) {
            writer.write(format, arg0, arg1);
        }
    }

    public void write(String format, Object arg0, Object arg1, Object arg2) {
        synchronized (this) {
            writer.write(format, arg0, arg1, arg2);
        }
    }

    public void writeLine() {
        synchronized (this) {
            writer.writeLine();
        }
    }

    public void writeLine(boolean value) {
        synchronized (this) {
            writer.writeLine(value);
        }
    }

    public void writeLine(int value) {
        synchronized (this) {
            writer.writeLine(value);
        }
    }

    public void writeLine(Object value) {
        synchronized (this) {
            writer.writeLine(value);
        }
    }

    public void writeLine(String value) {
        synchronized (this) {
            writer.writeLine(value);
        }
    }

    public void writeLine(String format, Object arg0) {
        synchronized (this) {
            writer.writeLine(format, arg0);
        }
    }

    public void writeLine(String format, Object[] arg) {
        synchronized (this) {
            writer.writeLine(format, arg);
        }
    }

    public void writeLine(String format, Object arg0, Object arg1) {
        synchronized (this) {
            writer.writeLine(format, arg0, arg1);
        }
    }

    public void writeLine(String format, Object arg0, Object arg1, Object arg2) {
        synchronized (this) {
            writer.writeLine(format, arg0, arg1, arg2);
        }
    }

    /**
     * Even this read takes the lock, so it waits for any forwarded call already in progress
     * through this wrapper to finish.
     */
    public com.aspose.slides.internal.encoding.Encoding2 getEncoding() {
        synchronized (this) {
            return writer.getEncoding();
        }
    }

    /**
     * Holding the lock means a new line string takes effect between calls made through this
     * wrapper, never partway through one.
     */
    public void setNewLine(String value) {
        synchronized (this) {
            writer.setNewLine(value);
        }
    }

}
