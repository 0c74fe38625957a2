package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.pdferrors.PdfException;

/**
 * Set in the writer options to let text whose paint cannot be written go out without it: the
 * page writer passes each such error here and rethrows the ones this does not match.
 */
public interface FallbackFont {
    boolean matches(PdfException error);
}
