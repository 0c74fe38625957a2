/*
 * Collects cross-reference sections keyed by file offset and later merges them into one resolved
 * section. While parsing, addSection starts a new current section that putOffset and setTrailer
 * fill, so those calls only take effect after an addSection. resolve picks the sections to merge,
 * either the Prev chain from a start offset or every section, and getTrailer reads the merged
 * trailer. getOffsets still returns the last added section's map, or a new empty map if none was
 * added.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.LongPair;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class XrefTable {
    private XrefSection currentSection;
    private XrefSection resolvedSection;
    private final Dictionary<Long, XrefSection> sectionsByOffset = new Dictionary<Long, XrefSection>();

    /**
     * Null until resolve has run.
     */
    public final AttributeMap getTrailer() {
        return resolvedSection != null ? resolvedSection.getTrailer() : null;
    }

    public final Dictionary<LongPair, Long> getOffsets() {
        return currentSection != null ? currentSection.getOffsets() :
                new Dictionary<LongPair, Long>();
    }

    /**
     * Runs once, so later calls return immediately whatever offset they pass. An unknown offset
     * merges every section in ascending offset order, and a known one merges only its Prev chain,
     * oldest first. Since mergeFrom never overwrites, earlier sections win: with 900 linking by
     * Prev to 500 and then 100, offsets from 100 take precedence over those from 900.
     */
    public final void resolve(long offset) {
        if (resolvedSection != null) {
            return;
        }

        resolvedSection = new XrefSection();
        resolvedSection.setTrailer(new AttributeMap());


        XrefSection startSection = null;
        if (sectionsByOffset.containsKey(offset)) {
            startSection = sectionsByOffset.get_Item(offset);
        }

        List<Long> sections = new List<Long>();
        if (startSection == null) {
            sections.addRange(sectionsByOffset.getKeys());
            //all xrefs, in ascending order
            sections.sort();
        } else {
            sections = buildChain(offset, startSection);
        }

        Iterator iterator = sections.iterator();
        try {
            while (iterator.hasNext()) {
                long sectionOffset = TypeCasts.unbox(iterator.next(), long.class).longValue();
                if (!sectionsByOffset.containsKey(sectionOffset)) {
                    continue;
                }

                XrefSection section = sectionsByOffset.get_Item(sectionOffset);
                if (section.getTrailer() != null) {
                    resolvedSection.getTrailer().putAllIfAbsent(section.getTrailer());
                }

                resolvedSection.mergeFrom(section);
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Follows Prev entries from the start section, each read as an int through getIntValue; a
     * missing, non-numeric or unknown Prev ends the chain. The size check stops loops: two
     * sections whose Prev entries point at each other give a chain of two entries.
     */
    private List<Long> buildChain(long startOffset, XrefSection startSection) {
        XrefSection currentSection = startSection;
        List<Long> result = new List<Long>();

        //seed the chain with the start offset
        result.addItem(startOffset);

        //follow the "prev" links and populate the result
        while (currentSection.getTrailer() != null) {
            // -1 marks a missing link, so a Prev value of -1 also ends the chain.
            long prevOffset = -1;

            PdfObject value = currentSection.getTrailer().get(PdfName.prevKey());
            if (value != null && TypeCasts.isInstance2(value, NumericValue.class)) {
                NumericValue numericValue = TypeCasts.cast(value, NumericValue.class);
                prevOffset = numericValue.getIntValue();
            }

            if (prevOffset == -1) {
                //no more links in the chain
                break;
            }

            if (!sectionsByOffset.containsKey(prevOffset)) {
                //no more links in the chain
                break;
            }

            currentSection = sectionsByOffset.get_Item(prevOffset);
            result.addItem(prevOffset);

            //stop search due going in circles with the "prev" links
            if (result.size() >= sectionsByOffset.size()) {
                break;
            }
        }

        //reverse the list so the oldest section comes first
        result.reverse();

        return result;
    }

    public final void setTrailer(AttributeMap value) {
        if (currentSection != null) {
            currentSection.setTrailer(value);
        }
    }

    /**
     * The new section becomes the target of putOffset and setTrailer.
     */
    public final void addSection(long offset) {
        currentSection = new XrefSection();
        sectionsByOffset.addItem(offset, currentSection);
    }

    /**
     * Ignored when no section has been added yet.
     */
    public final void putOffset(LongPair key, long value) {
        if (currentSection != null) {
            currentSection.getOffsets().addItem(key, value);
        }
    }
}
