/*
 * Holds one cross-reference section: an optional trailer dictionary and a map from LongPair keys
 * to byte offsets. mergeFrom folds another section in without overwriting, so when sections are
 * merged in sequence, the first one to supply a key keeps it.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.LongPair;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class XrefSection {
    private AttributeMap trailer;

    public final AttributeMap getTrailer() {
        return trailer;
    }

    public final void setTrailer(AttributeMap value) {
        trailer = value;
    }

    private Dictionary<LongPair, Long> offsets;

    public final Dictionary<LongPair, Long> getOffsets() {
        return offsets;
    }

    private void setOffsets(Dictionary<LongPair, Long> value) {
        offsets = value;
    }

    public XrefSection() {
        setOffsets(new Dictionary<LongPair, Long>());
    }

    /**
     * Copies only keys not yet present: if this section holds a key at 100 and the other holds it
     * at 900, 100 stays. The iterator is disposed when it implements IDisposable.
     */
    public final void mergeFrom(XrefSection other) {
        Iterator iterator = other.getOffsets().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<LongPair, Long> pair = (KeyValuePair<LongPair, Long>) iterator.next();
                if (getOffsets().containsKey(pair.getKey())) {
                    continue;
                }

                getOffsets().addItem(pair.getKey(), pair.getValue());
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
