/*
 * Reads one line from a StringReader and splits it into a key and value around '='.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.ms.System.StringHelper;

class PropertyReader {
    public static KeyValuePair<String, String> readKeyValue(StringReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }
        
        // LF, CR and space characters are trimmed, and a line left empty yields a pair of two
        // empty strings instead of an error.
        String line = StringHelper.trimChars(reader.readLine(), (char)10, (char)13, (char)32);
        
        if (StringHelper.isNullOrEmpty(line)) {
            return new KeyValuePair<String, String>(StringHelper.EMPTY, StringHelper.EMPTY);
        }
        
        // Exactly one '=' is required; a line such as "a=b=c" or "abc" throws
        // InvalidOperationException.
        String[] parts = StringHelper.split(line, (char)61);
        if (parts.length != 2) {
            throw new InvalidOperationException();
        }
        return new KeyValuePair<String, String>(parts[0], parts[1]);
    }
}
