/*
 * Writes one PDF document to a byte stream in a fixed order. Initialization checks the stream and
 * options, validates the options, builds the shared context, cross-reference writer, object list,
 * info object and catalog, and writes the header at once. Pages are then written one at a time
 * between startPage and endPage, and only one page can be open. When the first page starts, a
 * signature field and a signature appearance annotation may be created, depending on the password
 * and encryption settings. finish writes the pending objects, the info and the catalog, then the
 * xref table, trailer and end marker, and applies the signature to the written stream.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.digest.HashAlgorithm;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.forms2.AcroForm;
import com.aspose.slides.internal.encryption.EncryptionSettings;
import com.aspose.slides.internal.security.SignatureAppearance;
import com.aspose.slides.internal.security.SignatureUtils;
import com.aspose.slides.internal.tagged.StructTreeRoot;
import com.aspose.slides.internal.signing.SignatureField;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.formatting.NumberFormatter;
import com.aspose.slides.internal.text.DocumentInfo;
import com.aspose.slides.ms.System.StringHelper;

public class DocumentModel {
    private boolean closeStream;
    /**
     * Makes finish run only once, and is reported through getState.
     */
    private boolean finished;

    private DocumentInfo documentInfo = new DocumentInfo();
    /**
     * Lazily filled by getIdBytes, so the signature field and the trailer /ID use the same bytes.
     */
    private byte[] idBytes;
    private DocumentInfoObject documentInfoObject;

    private PdfCatalog catalog;
    /**
     * Non-null only between startPage and endPage, which is how a second open page is refused.
     */
    private PageWriter currentPage;
    private DocumentContext context;
    private PdfObjectList objectList;
    private XrefWriter writer;

    private SignatureField signature;
    private SignatureAppearance signatureAppearance;

    /**
     * Passes false for closeStream, so finish leaves the destination stream open for the caller.
     */
    public DocumentModel(ByteStream stream, PdfOptions options) {
        initialize(stream, options, false);
    }

    public final void finish() {
        if (finished) {
            return;
        }

        // The objects, the info dictionary and the catalog are all written before the xref table.
        // writeXref returns the offset that the trailer's startxref line records.
        objectList.writeAll(writer);
        documentInfoObject.write(writer);
        catalog.write(writer);

        int xrefPosition = writer.writeXref();
        writeTrailer(xrefPosition);

        writer.writeLine("%%EOF");

        // This runs after %%EOF, so it works on the whole written stream. It is set only when
        // encryption settings with passwords exist, so encryption is non-null here.
        if (signatureAppearance != null) {
            EncryptionSettings encryption = context.getOptions().getEncryption();
            SignatureUtils.applySignature(getStream(), signatureAppearance.getDictionary().getBytes(),
                    encryption.getPasswords(), encryption.getAlgorithm());
        }

        if (closeStream) {
            writer.close();
        }

        // Set only at the end, so an exception thrown earlier leaves the document unfinished.
        finished = true;
    }

    /**
     * Throws while another page is open. Creating the signature objects happens only for the page
     * that brings the page count to 1.
     */
    public final void startPage(float width, float height) {
        if (currentPage != null) {
            throw new InvalidOperationException("Cannot start a new page while another page is not finished.");
        }

        currentPage = new PageWriter(context, width, height);
        catalog.getPages().addPage(currentPage);
        // The page is added first, so on the first page both helpers see getPageCount() == 1 and
        // then act.
        writeSignatureDictionary();
        writeSignatureAppearance();
    }

    public final void startPage(SizeF pageSize) {
        startPage(pageSize.getWidth(), pageSize.getHeight());
    }

    public final void endPage() {
        if (currentPage == null) {
            throw new InvalidOperationException("No page to end.");
        }

        // The content is finished before the page is written. Clearing currentPage allows the next
        // startPage.
        currentPage.finishContent();
        currentPage.write(writer);
        currentPage = null;
    }

    private void writeSignatureDictionary() {
        // Needs passwords in the options and only acts on the first page. The field is keyed by
        // the document ID bytes.
        if (!context.getOptions().hasPasswords()) {
            return;
        }
        if (catalog.getPages().getPageCount() != 1) {
            return;
        }

        signature = new SignatureField(context, getIdBytes());
        signature.write(writer);
    }

    private void writeSignatureAppearance() {
        EncryptionSettings encryption = context.getOptions().getEncryption();
        // Uses the encryption settings themselves, separately from hasPasswords in
        // writeSignatureDictionary.
        if (encryption == null || encryption.getPasswords() == null) {
            return;
        }
        if (catalog.getPages().getPageCount() != 1) {
            return;
        }

        // The annotation gets an empty rectangle copy and is attached to the page just started.
        signatureAppearance = new SignatureAppearance(getContext(), FloatRectangle.empty.copy(), currentPage);
        currentPage.addAnnotation(signatureAppearance);

        // The dictionary starts with contents of 32000 '0' characters and a byte range of four
        // zeros. finish later passes this dictionary's bytes to applySignature.
        signatureAppearance.getDictionary().setContents(StringHelper.repeatChar('0', 32000));
        signatureAppearance.getDictionary().setFilter("Adobe.PPKMS");
        signatureAppearance.getDictionary().setSubFilter("adbe.pkcs7.sha1");
        signatureAppearance.getDictionary().setByteRange("[0 0 0 0]");
        // Password slot 0 supplies the owner key and slot 1 the user key.
        signatureAppearance.getDictionary().setOwnerKey(encryption.getPasswords().getPasswordBytes(0, false));
        signatureAppearance.getDictionary().setUserKey(encryption.getPasswords().getPasswordBytes(1, false));
        signatureAppearance.getDictionary().setPermissions(encryption.getPermissions());
        signatureAppearance.getDictionary().setKeyLength(encryption.getKeyLength());
        signatureAppearance.getDictionary().setAlgorithm(encryption.getAlgorithm());

        // Registering it in the object list makes finish write it, and the AcroForm is told to
        // enable signatures with it.
        objectList.add(signatureAppearance);
        getAcroForm().enableSignatures(signatureAppearance);
    }

    private void initialize(ByteStream destinationStream, PdfOptions options, boolean closeStream) {
        if (destinationStream == null) {
            throw new ArgumentNullException("stream");
        }
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // Validation happens before any state is set, so invalid options leave nothing half built.
        options.validate();
        this.closeStream = closeStream;

        context = new DocumentContext(this, options);
        writer = new XrefWriter(destinationStream);
        objectList = new PdfObjectList();
        documentInfoObject = new DocumentInfoObject(context);
        catalog = new PdfCatalog(context);

        if (context.isPdfA()) {
            // With PDF/A:
            // 1. We should set the version.
            // 2. We should add 4 bytes with values above 127 in the second line according to the PDF bytecode
            // recommendations.
            writer.writeLine("%PDF-1.4");
            writer.writeByte((byte)'%');
            writer.writeByte((byte)200);
            writer.writeByte((byte)201);
            writer.writeByte((byte)202);
            writer.writeByte((byte)203);
            // Ends the binary comment line that follows the PDF/A header.
            writer.writeLine(StringHelper.EMPTY);
        } else {
            writer.writeLine("%PDF-1.5");
        }
    }

    private void writeTrailer(int xrefPosition) {
        writer.writeLine("trailer");
        writer.beginDictionary();

        // /Size is taken from the writer's object count at trailer time.
        writer.writeIntEntry("/Size", writer.getObjectCount());
        writer.writeReference("/Info", documentInfoObject.getReference());
        writer.writeReference("/Root", catalog.getReference());

        if (context.getOptions().hasPasswords()) {
            // This references the signature field created with the first page.
            writer.writeReference("/Encrypt", signature.getReference());
        }

        if (context.isPdfA() || context.getOptions().hasPasswords()) {
            // ID is necessary for PDF/A.
            // ID is necessary for encryption.
            writer.writeReference("/ID", StringHelper.format("[<{0}><{0}>]", StreamUtils.toHexString(getIdBytes())));
        }

        writer.endDictionary();
        writer.endTrailer();

        // startxref is followed by the offset that finish got from writeXref.
        writer.writeLine("startxref");
        writer.writeLine(NumberFormatter.formatInt(xrefPosition));
    }

    /**
     * Hashes the info fields joined by '/', with both dates given as tick counts. For example,
     * "T/A/S/K/C/P/100/200" is hashed. The result is cached from the first call on, so later edits
     * to documentInfo do not change the ID.
     */
    private byte[] getIdBytes() {
        if (idBytes != null) {
            return idBytes;
        }

        String fixedInfo = StringHelper.format(
                "{0}/{1}/{2}/{3}/{4}/{5}/{6}/{7}",
                documentInfo.getTitle(),
                documentInfo.getAuthor(),
                documentInfo.getSubject(),
                documentInfo.getKeywords(),
                documentInfo.getCreator(),
                documentInfo.getProducer(),
                NumberFormatter.formatLong(documentInfo.getCreationDate().getTicks()),
                NumberFormatter.formatLong(documentInfo.getModificationDate().getTicks()));
        HashAlgorithm hash = HashAlgorithm.create();
        try {
            idBytes = hash.computeHash(Encoding2.getDefault().getBytes(fixedInfo));
        } finally {
            // The hash is disposed even when computeHash throws.
            if (hash != null) {
                hash.dispose();
            }
        }

        return idBytes;
    }

    public final ByteStream getStream() {
        return writer.getStream();
    }

    public final DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    /**
     * The per-object encryption; the /Encrypt dictionary that holds its key is made with the first
     * page, before any encrypted object is written.
     */
    public final com.aspose.slides.internal.security.StreamFilter getStreamFilter() {
        return signature.getStreamFilter();
    }

    /**
     * The creation and modification dates recorded in the document information.
     */
    public final com.aspose.slides.internal.dates.DateInfo getDateInfo() {
        return documentInfo;
    }

    /**
     * The page tree, whose largest page size bounds the tiling steps of wrapped patterns.
     */
    public final PageTree getPageLayout() {
        return catalog.getPages();
    }

    public final DocumentState getState() {
        // Returns a new snapshot of whether a page is open and whether finish has run.
        return new DocumentState(currentPage != null, finished);
    }

    public final EncodingFlag getFlags() {
        PdfOptions options = context.getOptions();
        // PDF/A forces text compression to 0, whatever the options say.
        return new EncodingFlag(options.isPdfA() ? 0 : options.getTextCompression(), options.hasPasswords());
    }

    public final SignatureField getSignature() {
        return signature;
    }

    public final void setLanguage(String value) {
        catalog.setLang(value);
    }

    public final DocumentContext getContext() {
        return context;
    }

    public final PdfOptions getOptions() {
        return context.getOptions();
    }

    public final AcroForm getAcroForm() {
        return catalog.getAcroForm();
    }

    public final PageWriter getCurrentPage() {
        return currentPage;
    }

    public final PdfResources getResources() {
        // Returns the resources of the page tree, not of the current page.
        return getPages().getResources();
    }

    public final PdfObjectList getObjectList() {
        return objectList;
    }

    public final PageTree getPages() {
        return catalog.getPages();
    }

    public final StructTreeRoot getStructTreeRoot() {
        return catalog.getStructTree();
    }
}
