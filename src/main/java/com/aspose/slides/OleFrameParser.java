/*
 * Reads an embedded OLE object from a raw byte array and, on success, copies its prog id, label,
 * payload and a file name into an OleObjectFrame. tryLoadFrame checks its arguments and hands the
 * bytes to parseOleStream. That method walks a fixed layout: a total size, two strings, skipped
 * bytes, a validated header and a sized payload. The frame changes only when parsing succeeds.
 * readDisplayName turns the label into a file name and reports a warning through the load options
 * if that fails.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.opc.ReaderOptions;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class OleFrameParser {

    /**
     * A null frame or null data throws, and an empty array returns false without parsing.
     */
    public static boolean tryLoadFrame(OleObjectFrame oleFrame, byte[] streamData, ReaderOptions loadOptions) {
        if (oleFrame == null) throw new ArgumentNullException("oleFrame");
        if (streamData == null) throw new ArgumentNullException("streamData");
        if (streamData.length == 0) return false;

        String label;
        String progId;
        byte[] oleData;

        label = null;
        progId = null;
        oleData = null;

        // One-element arrays serve as out parameters for parseOleStream.
        String[] xlabel = new String[]{label};
        String[] xprogId = new String[]{progId};
        byte[][] xoleData = new byte[][]{oleData};
        boolean status = parseOleStream(streamData, xlabel, xprogId, xoleData);
        label = xlabel[0];
        progId = xprogId[0];
        oleData = xoleData[0];

        if (status) {
            oleFrame.getOleState().setLabel(label);
            oleFrame.setObjectProgId(progId);
            oleFrame.setEmbeddedFileData(oleData);
            oleFrame.setEmbeddedFileName(readDisplayName(label, loadOptions));
            return true;
        }

        return false;
    }

    private static boolean parseOleStream(byte[] streamData, String[] label, String[] progId, byte[][] oleData) {
        MemoryStream stream = new MemoryStream(streamData);
        try {
            BinaryReader reader = new BinaryReader(stream);
            try {
                int dataSize = reader.readInt32();
                // The leading 32-bit size must equal the byte count after it, so a 10-byte array
                // needs the value 6.
                if (dataSize != streamData.length - 4) {
                    label[0] = null;
                    progId[0] = null;
                    oleData[0] = null;
                    return false;
                }

                // The short before the strings, and the two bytes and short after them, are read
                // only to advance the reader.
                reader.readShort();
                progId[0] = ExceptionLogger.readString(reader);
                label[0] = ExceptionLogger.readString(reader);
                reader.readByte();
                reader.readByte();
                reader.readShort();

                try {
                    // A header that fails validation ends the parse with false, though progId and
                    // label keep the values already read.
                    OleStreamHeader.read(reader).validate();
                } catch (FormatException ex) {
                    oleData[0] = null;
                    return false;
                }

                dataSize = reader.readInt32();
                // A zero or negative payload size fails. A size larger than the whole array, such
                // as 500 for a 100-byte array, is capped at 100.
                if (dataSize > 0) {
                    if (streamData.length < dataSize) {
                        dataSize = streamData.length;
                    }
                    oleData[0] = reader.readBytesUpTo(dataSize);
                    // Success also needs a non-empty label, since the label becomes the frame's
                    // display name.
                    return !StringHelper.isNullOrEmpty(label[0]);
                } else {
                    oleData[0] = null;
                    return false;
                }
            } finally {
                reader.dispose();
            }
        } finally {
            stream.dispose();
        }
    }

    private static String readDisplayName(String label, ReaderOptions loadOptions) {
        try {
            // On ArgumentException, a warning with code 1 goes to whichever load-options type
            // matches. The method then falls through and returns an empty name.
            return Path.getFileName(label);
        } catch (ArgumentException e) {
            if (TypeCasts.isInstance2(loadOptions, PresentationLoadState.class)) {
                ((PresentationLoadState) loadOptions).sendWarning3(e.toString(), 1);
            } else if (TypeCasts.isInstance2(loadOptions, PresentationLoadContext.class)) {
                ((PresentationLoadContext) loadOptions).reportWarning(e.toString(), 1);
            }
        }
        return "";
    }
}
