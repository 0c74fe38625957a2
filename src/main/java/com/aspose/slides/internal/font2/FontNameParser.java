/*
 * Extracts a font name from a whole font stream by regular expression and wraps it in a face-info
 * record whose family and face names are both that name. parse stores the source and runs the
 * extraction. Any runtime failure other than a FontException is rewrapped in a parse exception, so
 * callers see one of two exception kinds. The stream is read from position 0 in full, decoded with
 * the default encoding, and closed afterwards only when the source owns it.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.regex.RegexMatcher;
import com.aspose.slides.internal.regex.RegexMatch;
import com.aspose.slides.ms.System.StringHelper;

class FontNameParser {
    private StreamSource source;
    private FontFaceInfo result;
    /**
     * Matches /FontName, then the text after the next slash up to a non-word character followed by
     * def or readonly def; the lazy quantifiers stop at the nearest such ending.
     */
    private static RegexMatcher fontNamePattern = new RegexMatcher("\\/FontName[^\\/]*?\\/((.)*?)((\\Wdef)|(\\Wreadonly def))", 0);

    public FontNameParser() {
    }

    public final FontFaceInfo parse(StreamSource src) {
        try {
            source = src;
            reset();
            parseFontName();
            return result;
        } catch (FontException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new FontParseException2("Unexpected font parsing exception", ex);
        }
    }

    private void reset() {
    }

    private void parseFontName() {
        // If the pattern finds nothing the name stays empty and the record is still built with it.
        String fontName = StringHelper.EMPTY;
        ByteStream stream = source.getStream();
        try {
            stream.setPosition(0);
            // The length is cast to int, so the whole stream must fit in one int-sized buffer.
            byte[] buffer = new byte[(int) stream.getLength()];
            stream.read(buffer, 0, (int) stream.getLength());
            String text = Encoding2.getDefault().getString(buffer);
            RegexMatch fontNameMatch = fontNamePattern.match(text);
            if (fontNameMatch.getCount() > 0) {
                fontName = fontNameMatch.getGroup(0).getCaptures().getItem(1).getValue();
            }

            result = new FontFaceInfo(fontName, fontName, 1, new FontFace(source));
        } finally {
            // Only owned streams are closed; a stream the source does not own stays open for its
            // holder.
            if (source != null) {
                if (source.isOwned()) {
                    stream.close();
                }
            }
        }

    }
}
