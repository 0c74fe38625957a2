package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.content.ContentWriter;
import com.aspose.slides.internal.dates.DateInfo;
import com.aspose.slides.internal.text.DocumentInfo;
import com.aspose.slides.internal.forms2.AcroForm;
import com.aspose.slides.internal.objectcache.CachedObject;
import com.aspose.slides.internal.objectcache.HashKey;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.security.StreamFilter;

/**
 * Per-document state shared by PDF objects while writing: the document model, options, resource
 * store and a running object number.
 */
public class DocumentContext
{
	private final DocumentModel document;

	private final ContentWriter objectWriter;

	private ResourceStore resources;

	private final PdfOptions options;

	/**
	 * Starts at 0 and is only raised by nextObjectNumber, so issued numbers are 1, 2, 3 and so on.
	 */
	private int objectCounter;

/**
 Generates an object number which is used for writing a PDF object in a PDF document

 @return new object number
*/
	public final int nextObjectNumber()
	{
		// Pre-increment, so the first call returns 1 and 0 is never handed out, as PDF reserves
		// object 0.
		return ++objectCounter;
	}

	public final PdfOptions getOptions()
	{
		return options;
	}

	public final PdfResources getDocumentVersion()
	{
		return document.getResources();
	}

	public final EncodingFlag getEncodingFlag()
	{
		return document.getFlags();
	}

	public final DocumentState getDocumentState()
	{
		return document.getState();
	}

	public final DocumentInfo getDocumentInfo()
	{
		return document.getDocumentInfo();
	}

	public final AcroForm getFontSet()
	{
		return document.getAcroForm();
	}

	public final StreamFilter getStreamFilter()
	{
		return document.getStreamFilter();
	}

/**
 Returns the instance of ContentWriter bound to this context

 @return Instance of ContentWriter
*/
	public final ContentWriter getObjectWriter()
	{
		return objectWriter;
	}

/**
 Returns true if current compliance level is either PDF/A-1 or PDF/UA
 <p/>
 @return Returns true if current compliance level is either PDF/A-1 or PDF/UA
*/
	public final boolean isPdfAOrUa()
	{
		return getOptions().isPdfAOrUa();
	}

/**
 Returns value indicating if output document should follow a PDF/A standard

 @return Returns value indicating if output document should follow a PDF/A standard
*/
	public final boolean isPdfA()
	{
		return getOptions().isPdfA();
	}

	public final DocumentModel getDocument()
	{
		return document;
	}

	/**
	 * The document's page tree, which also holds the resources its pages share.
	 */
	public final PageTree getPages()
	{
		return document.getPages();
	}

	public final DateInfo getDateInfo()
	{
		return document.getDateInfo();
	}

/**
 Gets the resource store of the current document

 @return Instance of ResourceStore
*/
	public final ResourceStore getResources()
	{
		return resources;
	}


/**
 Creates new instance of DocumentContext

 @param document Instance of document representation (internal)
 @param options Instance of PdfOptions
*/
	public DocumentContext(DocumentModel document, PdfOptions options)
	{
		this.document = document;
		// ContentWriter receives this context before options and resources are assigned.
		this.objectWriter = new ContentWriter(this);
		this.options = options;
		this.resources = new ResourceStore();
	}


    /**
     * Tries to load cached pdf object with specified hash.
     * @param hash Hash.
     * @param result Cached pdf object instance.
     * @return Value indicating whether pdf object was found in cache.
     */
    public final boolean tryLoadObject(byte[] hash, ArcPath[] result) {
        // Cleared first, so every false return leaves result[0] null.
        result[0] = null;

        // With no object provider the cache is disabled and every lookup misses.
        if (getOptions().getObjectProvider() == null) {
            return false;
        }

        HashKey key = HashKey.fromBytes(hash);
        CachedObject[] cached = {null};
        boolean miss = !getOptions().getObjectProvider().tryGet(key, cached);
        CachedObject objectRes = cached[0];
        if (miss) {
            return false;
        }

        // Objects the cache marks as invalid count as misses.
        if (!objectRes.isValid()) {
            return false;
        }

        // Returns true only when the cached object ends up as a non-null ArcPath in result[0].
        result[0] = TypeCasts.cast(objectRes.getObject(), ArcPath.class);
        return result[0] != null;
    }
}
