/*
 * Moves presentation sections between the section collection and the sections entry in the
 * presentation's extension list. readSections parses that entry's XML into a SectionList and
 * appends one loaded section per listed section, tying each one to the slide holding its first
 * slide id. writeSections rebuilds the XML from the current sections and stores it in the entry,
 * creating the list and entry when needed. When there are no sections, it calls removeSections
 * instead.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.io2.StringWriter;
import com.aspose.slides.internal.odf.ExtensionData;
import com.aspose.slides.internal.odf.ExtensionListParser;
import com.aspose.slides.internal.odf.ExtensionLookup;
import com.aspose.slides.internal.odf.PresentationElementData;
import com.aspose.slides.internal.odf.SectionList;
import com.aspose.slides.internal.odf.SectionListElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/// <summary>
/// Reads and writes the presentation sections stored in the extension list.
/// </summary>
class PresentationSections {
    /**
     * The key under which the sections entry is found in the extension list; all three methods
     * look the entry up by it.
     */
    private static final String sectionsUri = "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}";

    public static void readSections(final IPresentation presentation, final PresentationElementData presentationData, final PresentationLoadState loadState) {
        if (presentationData.getExtensionList() == null) {
            return;
        }
         
        ExtensionData sectionsData = ExtensionLookup.findExtension(presentationData.getExtensionList(), sectionsUri);

        // Parsing happens only when the entry exists and its root element has inner XML; otherwise
        // no sections are added.
        if ((sectionsData != null) && (!StringHelper.isNullOrEmpty(sectionsData.getDocument().getDocumentElement().getInnerXml()))) {
            SectionList sections = null;
            StringReader sr= new StringReader(sectionsData.getDocument().getDocumentElement().getInnerXml());
            try
            {
            	XmlReader reader= new XmlReader(sr);
                try { 
                    reader.setResolver( null);
                    // skip to the first element node
                    while ((!reader.isEof()) && (reader.getNodeType() != XmlReader.ELEMENT))
                    {
                        reader.read();
                    }
                    // Inner XML without any element node leaves sections null, which the check
                    // below turns into a NullReferenceException.
                    if (!reader.isEof())
                    {
                            sections = new SectionList(reader);                        }
                }
                finally 
                {
                    // The XML reader is disposed before the string reader it reads from.
                    if (reader != null) 
                    {
                        reader.dispose();                    }
                }
            }
            finally 
            {
                if (sr != null) 
                {
                    sr.dispose();                }
            }
            if (sections == null) {
                throw new NullReferenceException("Section couldn't be empty.");
            }

            for (int i = 0; i < sections.getSections().length; i++) {
                Slide slide = null;
                SectionListElement sectionList = sections.getSections()[i];

                // Only the first slide id is used: a section listing ids 256 and 257 is tied to
                // the slide whose id is 256. A section without ids, or whose first id matches no
                // slide, is appended with a null slide.
                if (sectionList.getSldIdLst().getSldIds().length > 0) {
                    long slideId = sectionList.getSldIdLst().getSldIds()[0].getId();
                    Iterator iterator = presentation.getSlides().iterator();
                    try {
                        while (iterator.hasNext()) {
                            Slide currentSlide = (Slide) iterator.next();
                            if (currentSlide.getSlideId() == slideId) {
                                slide = currentSlide;
                                break;
                            }
                        }
                    } finally {
                        if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }

                // Sections are appended in document order, and their stored ids are not passed on.
                presentation.getSections().appendLoadedSection(sectionList.getName(), slide);
            }
        }
    }

    public static void writeSections(final Presentation presentation) {
        // An empty collection removes the stored sections instead of writing an empty list.
        if (presentation.getSections().size() == 0) {
            removeSections(presentation);
            return;
        }

        if (presentation.getPresentationData().getExtList() == null) {
            presentation.getPresentationData().setExtList(new ExtensionListParser());
        }

        // Creates the entry if it is missing, then looks it up by the same key to get the
        // ExtensionData whose XML is replaced at the end.
        ExtensionLookup.getOrCreateExtension(presentation.getPresentationData().getExtList(), sectionsUri);
        ExtensionData sectionsData = ExtensionLookup.findExtension(presentation.getPresentationData().getExtList(), sectionsUri);

        SectionList sections = new SectionList();
        Iterator iterator = presentation.getSections().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Section section = (Section) iterator.next();
            	SectionListElement sectionList = sections.getSectionCreator().create();
                // Every write gives each section a fresh GUID, so section ids differ between
                // saves.
                sectionList.setId(Guid.newGuid());
                sectionList.setName(section.getName());

                Iterator slideIterator = section.getSlidesListOfSection().iterator();
                try
                {
                    while (slideIterator.hasNext())
                    {
                        Slide slide = (Slide) slideIterator.next();
                    	// Invoking the creator adds one id entry to the section's list, and that
                    	// entry then gets the slide's id.
                    	sectionList.getSldIdLst().getSldIdCreator().invoke().setId(slide.getSlideId());
                    }
                }
                finally
                {
                    if (TypeCasts.isInstanceOf(slideIterator, IDisposable.class))
                    {
                        ((IDisposable) slideIterator).dispose();
                    }
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // The list is written under the p14 prefix as sectionLst into an in-memory string. The
        // writer is disposed and the StringWriter flushed before result is read.
        MutableString result = new MutableString();
        StringWriter sw= new StringWriter(result);
        try
        {
        	UriMappingWriter writer= new UriMappingWriter(sw);
            try 
            {
                sections.writeElement("p14", writer, "sectionLst");            }
            finally 
            {
                if(writer != null) 
                {
                    writer.dispose();                }
            }
            sw.flush();
        }
        finally 
        {
            if(sw != null) 
            {
                sw.dispose();            }
        }
        
        // Replaces the entry's root inner XML, which is the same text readSections parses on load.
        sectionsData.getDocument().getDocumentElement().setInnerXml(result.toString());
    }

    /**
     * Does nothing when the presentation has no extension list or no sections entry.
     */
    public static void removeSections(final Presentation presentation) {
        if(presentation.getPresentationData().getExtList() == null)
        {
        	return;
        }
        ExtensionData sectionsData = ExtensionLookup.findExtension(presentation.getPresentationData().getExtList(), sectionsUri);
        if(sectionsData==null)
        {
        	return;
        }
        sectionsData.setPartName("");
    }
}
