/*
 * Converts between strings and bytes using the default Encoding2, in both directions. Every
 * argument failure and every runtime error from the encoder surfaces as InvalidInputException,
 * with the encoder's error kept as the cause.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.StringHelper;

class BinaryHelper {
    public static byte[] toBinary(String text) {
        // Empty text is rejected as well as null, although the message only mentions null.
        if (StringHelper.isNullOrEmpty(text)) {
            String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
                    "BinaryHelper", "text");
            throw new InvalidInputException(message);
        }

        try {
            Encoding2 encoding = Encoding2.getDefault();
            return encoding.getBytes(text);
        } catch (RuntimeException e) {
            String message = StringHelper.format("Error during converting string to binary data. Details: {0}",
                    e.getMessage());
            throw new InvalidInputException(message, e);
        }
    }

    public static String toText(byte[] binaryData) {
        // Only null is rejected here, so an empty byte array reaches the decoder.
        if (binaryData == null) {
            String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
                    "BinaryHelper", "binaryData");
            throw new InvalidInputException(message);
        }

        try {
            return Encoding2.getDefault().getString(binaryData);
        } catch (RuntimeException e) {
            String message = StringHelper.format("Error during converting binary data to string. Details: {0}.",
                    e.getMessage());
            throw new InvalidInputException(message, e);
        }
    }
}
