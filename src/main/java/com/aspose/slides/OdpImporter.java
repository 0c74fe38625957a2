/*
 * Loads an ODP package into a Presentation. importPresentation gets the package either by
 * splitting a flat XML document or by reading a zip stream, then reads the manifest, metadata,
 * pictures, objects, settings, styles and content in a fixed order, and finally links hyperlinks
 * to slides. The manifest pass must come first because it fills the per-part encryption list that
 * every later pass searches when a part is flagged encrypted. Such parts are decrypted in place
 * with the load-options password, checked against their checksum and inflated. Static helpers
 * detect the ODP mimetype in a zip and test whether content.xml is encrypted.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.odf.EncryptionDataElement2;
import com.aspose.slides.internal.odf.FileEntryElement;
import com.aspose.slides.internal.opc.OpenDocumentWriter;
import com.aspose.slides.internal.opc.PackageEntry;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.streams.SeekableStreams;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.zip.EntryStream;
import com.aspose.slides.internal.zlib.FormatException2;
import com.aspose.slides.internal.zlib.FormatReader;
import com.aspose.slides.internal.compression.CompressionStream;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

import java.io.ByteArrayOutputStream;

/**
 * One instance serves one import; its fields are set during importPresentation and read by the
 * private passes it calls.
 */
class OdpImporter
{
	/**
	 * Created at the start of each import and handed to every serializer; decryptPackagePart also
	 * uses it to reach the presentation being loaded.
	 */
	private PresentationLoadContext importContext;
	/**
	 * Stays null unless the load options carry a password; decryptPackagePart throws when it is
	 * null.
	 */
	private OdfEncryptionData decryptor;
	/**
	 * Allocated only in importContent and filled by the manifest reader; findEncryptionData
	 * searches it for each encrypted part.
	 */
	private IGenericList<FileEntryElement> encryptionDataList;
	
    public final void importPresentation(Presentation pres, ByteStream stream, InterruptionToken interruptionToken, boolean cachePackageEntries) 
    {
        OpenDocumentWriter package_;
        
        // With cachePackageEntries the stream is parsed as one flat XML document and split into
        // parts; otherwise it is read as a zip package whose reads can be cancelled.
        if (cachePackageEntries)
        {
            package_ = readPackage(stream);
        }
        else
        {
        	package_ = new OpenDocumentWriter(stream, new CancelToken()
        	{
        	    @Override
        	    public String getDelegateId()
        	    {
        	        // The id joins the token's identity hash with a fixed text, so two delegates
        	        // built over the same token get equal ids.
        	        return System.identityHashCode(interruptionToken) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
        	    }

        	    @Override
        	    public void invoke()
        	    {
        	        // Lets the package reader stop a long read by throwing when the caller has
        	        // requested an interruption.
        	        interruptionToken.throwIfInterruptionRequested();
        	    }
        	});
        }

        // Must exist before any pass below, since each serializer and decryptPackagePart use it.
        importContext = new PresentationLoadContext(pres, interruptionToken);
        pres.sourceFormat = 2;
        pres.getImportState().setValue(0);

        // Without a password the decryptor stays null, and the first encrypted part aborts the
        // load.
        if (pres.getLoadOptions().hasPassword())
        {
            decryptor = new OdfEncryptionData(pres.getLoadOptions().getPassword());
        }

        // Order matters: importContent fills encryptionDataList, and each later pass looks up its
        // encrypted parts there.
        importContent(package_, pres);
        importDocumentProperties(package_, pres);
        importPictures(package_, pres, importContext);
        importObjects(package_, pres, importContext);
        // By the entries they read, importStyles handles the settings part, importSecondaryPages
        // the styles part and importSettings the content part.
        importStyles(package_, pres);
        importSecondaryPages(package_, pres);
        importSettings(package_, pres);
        // Runs after every part has been read, so it sees the full slide list and every hyperlink
        // collected in importContext.
        resolveHyperlinks(pres);
    }

    // Splits a flat XML presentation into the package parts meta, settings, styles and content.
    public static OpenDocumentWriter readPackage(ByteStream byteStream)
    {
        OpenDocumentWriter package_ = new OpenDocumentWriter();

        try
        {
            XmlDocument xmlDocumentSource = new XmlDocument();
            // No resolver is set, so external references in the source document are not fetched.
            xmlDocumentSource.setXmlResolver(null);
            xmlDocumentSource.load(byteStream);
            XmlAttribute mimetypeAttrib = xmlDocumentSource.getElementsByTagName("office:document").item(0).getAttributes().getNamedItem("office:mimetype");

            // A missing mimetype attribute, or any value other than the ODP presentation mimetype,
            // is reported as an unsupported format.
            if (mimetypeAttrib == null || !StringHelper.equalsOrdinal("application/vnd.oasis.opendocument.presentation", mimetypeAttrib.getValue()))
            {
                throw new PptxUnsupportedFormatException("Unknown file format.");
            }

            // Scratch document used only to create wrapper elements; each part stored is a
            // wrapper's outer XML encoded with the default encoding.
            XmlDocument xmlDocument = new XmlDocument();
            xmlDocument.setXmlResolver(null);

            XmlNodeList metaList = xmlDocumentSource.getElementsByTagName("office:meta");
            if (metaList.getCount() > 0)
            {
                XmlElement documentMetadataElement = xmlDocument.createElement("document-meta");
                // Only the first office:meta element is copied; any later ones are ignored.
                documentMetadataElement.setInnerXml(metaList.item(0).getOuterXml());
                package_.createEntryWithData(StringHelper.format("/{0}", "meta.xml"), "text/xml", Encoding2.getDefaultEncoding().getBytes(documentMetadataElement.getOuterXml()));
            }

            XmlNodeList settingsList = xmlDocumentSource.getElementsByTagName("office:settings");
            if (settingsList.getCount() > 0)
            {
                XmlElement documentSettingsElement = xmlDocument.createElement("document-settings");
                documentSettingsElement.setInnerXml(settingsList.item(0).getOuterXml());
                package_.createEntryWithData(StringHelper.format("/{0}", "settings.xml"), "text/xml", Encoding2.getDefaultEncoding().getBytes(documentSettingsElement.getOuterXml()));
            }

            // Remembered so content.xml can reuse it; it stays null when the document has no
            // office:styles, even if automatic styles exist.
            XmlNode automaticStyles = null;
            XmlNodeList stylesList = xmlDocumentSource.getElementsByTagName("office:styles");
            if (stylesList.getCount() > 0)
            {
                // styles.xml joins office:styles, office:automatic-styles and
                // office:master-styles, one per line, inside a document-styles wrapper.
                MutableString stylesElement = new MutableString(stylesList.item(0).getOuterXml());

                XmlNodeList automaticStylesList = xmlDocumentSource.getElementsByTagName("office:automatic-styles");
                if (automaticStylesList.getCount() > 0)
                {
                    automaticStyles = automaticStylesList.item(0);
                    stylesElement.appendLine();
                    stylesElement.append(automaticStylesList.item(0).getOuterXml());
                }

                XmlNodeList masterStylesList = xmlDocumentSource.getElementsByTagName("office:master-styles");
                if (masterStylesList.getCount() > 0)
                {
                    stylesElement.appendLine();
                    stylesElement.append(masterStylesList.item(0).getOuterXml());
                }

                XmlElement baseStylesElement = xmlDocument.createElement("document-styles");
                baseStylesElement.setInnerXml(stylesElement.toString());
                package_.createEntryWithData(StringHelper.format("/{0}", "styles.xml"), "text/xml", Encoding2.getDefaultEncoding().getBytes(baseStylesElement.getOuterXml()));
            }

            XmlNodeList bodyList = xmlDocumentSource.getElementsByTagName("office:body");
            if (bodyList.getCount() > 0)
            {
                XmlElement documentContentElement = xmlDocument.createElement("document-content");
                MutableString documentContentXml = new MutableString();

                // The same automatic styles go into both styles.xml and content.xml, where they
                // are placed before the body.
                if (automaticStyles != null)
                {
                    documentContentXml.append(automaticStyles.getOuterXml());
                    documentContentXml.appendLine();
                }

                documentContentXml.append(bodyList.item(0).getOuterXml());
                documentContentElement.setInnerXml(documentContentXml.toString());
                package_.createEntryWithData(StringHelper.format("/{0}", "content.xml"), "text/xml", Encoding2.getDefaultEncoding().getBytes(documentContentElement.getOuterXml()));
            }
        }
        catch (RuntimeException ex)
        {
            // An unsupported-format error keeps its type; any other runtime failure is wrapped in
            // a PptxReadException with the original as cause.
            if (TypeCasts.isInstance2(ex, PptxUnsupportedFormatException.class))
            {
                throw ex;
            }
            throw new PptxReadException(ex.getMessage(), ex);
        }

        return package_;
    }
    
    private void importContent(OpenDocumentWriter package_, Presentation pres)
    {
        // Without a manifest nothing is read and the encryption list stays unallocated.
        if (package_.getManifestEntry() == null)
        {
            return;
        }

        encryptionDataList = new List<FileEntryElement>();
        new OdpManifest(package_.getManifestEntry(), importContext, encryptionDataList).readManifest(pres);
    }

    private void importDocumentProperties(OpenDocumentWriter package_, Presentation pres)
    {
        if (package_.getMetaEntry() == null)
        {
            return;
        }

        // An encrypted part is decrypted in place before the serializer reads it; the passes below
        // repeat this pattern.
        if (package_.getMetaEntry().isEncrypted())
        {
            FileEntryElement encryptionDataEntry = findEncryptionData(package_.getMetaEntry().getPath());
            decryptPackagePart(package_.getMetaEntry(), encryptionDataEntry);
        }

        new OdpMetaSerializer(package_.getMetaEntry(), importContext).readMeta(pres.getDocumentProperties());
    }

    private void importStyles(OpenDocumentWriter package_, Presentation pres)
    {
        if (package_.getSettingsEntry() == null)
        {
            return;
        }

        if (package_.getSettingsEntry().isEncrypted())
        {
            FileEntryElement encryptionDataEntry = findEncryptionData(package_.getSettingsEntry().getPath());
            decryptPackagePart(package_.getSettingsEntry(), encryptionDataEntry);
        }

        new DocumentSettingsSerializer(package_.getSettingsEntry(), importContext).readDocumentSettings(pres);
    }

    private void importSecondaryPages(OpenDocumentWriter package_, Presentation pres)
    {
        if (package_.getStylesEntry() == null)
        {
            return;
        }

        if (package_.getStylesEntry().isEncrypted())
        {
            FileEntryElement encryptionDataEntry = findEncryptionData(package_.getStylesEntry().getPath());
            decryptPackagePart(package_.getStylesEntry(), encryptionDataEntry);
        }

        new OdpStylesWriter(package_.getStylesEntry(), importContext).readDocumentSettings(pres);
    }

    private void importSettings(OpenDocumentWriter package_, Presentation pres)
    {
        if (package_.getContentEntry() == null)
        {
            return;
        }

        if (package_.getContentEntry().isEncrypted())
        {
            FileEntryElement encryptionDataEntry = findEncryptionData(package_.getContentEntry().getPath());
            decryptPackagePart(package_.getContentEntry(), encryptionDataEntry);
        }

        new OdpContentWriter(package_.getContentEntry(), importContext).readDocumentSettings(pres);
    }

    // A target made of two words whose second is a positive number points to that slide.
    private void resolveHyperlinks(Presentation pres)
    {
        for (int index = 0; index < importContext.getHyperlinks().size(); index++)
        {
            Hyperlink link = importContext.getHyperlinks().get_Item(index);

            if (link.getAddress() != null && link.getAddress().length() > 0)
            {
                BaseSlide slide = null;
                // For "slide 3" the split gives two tokens and 3 maps to index 2, used only when
                // there are at least three slides; "3", "slide 0" or "slide x" leave slide null.
                String[]tokens = StringHelper.split(link.getAddress(), ' ');

                if (tokens.length == 2)
                {
                    String secondToken = tokens[1];
                    int[] pageNumber = new int[] {0};

                    if (Int32Helper.tryParse(secondToken, pageNumber) && pageNumber[0] > 0)
                    {
                        if ((pageNumber[0] - 1) < pres.getSlides().size())
                        {
                            slide = (BaseSlide) pres.getSlides().get_Item(pageNumber[0] - 1);
                        }
                    }
                }

                if (slide != null)
                {
                    link.getSlideTarget().setSlide((ISlide) slide);
                }

                else if (StringHelper.equalsCurrent(link.getAddress(), "#"))
                {
                    link.setAddress(null);
                    link.setNoAction(true);
                }
            }
        }
    }

    static boolean isOdpPresentation(ByteStream stream)
    {
    	// The detected format code is discarded, and a zip with an unknown mimetype throws rather
    	// than returning false.
    	int presenationType[] = new int[] {0};
    	boolean result = detectOdpFormat(stream, presenationType);
    	
    	return result;
    }

    static boolean detectOdpFormat(ByteStream byteStream, int[] format) 
    {
        // Rewinds to the start so detection does not depend on the caller's current position.
        ByteStream seekableByteStream = SeekableStreams.toSeekable(byteStream);
        seekableByteStream.seek(0L, 0);

        try
        {
        	ZipEntry mimetypePackageEntry = null;
            FormatReader zipFile = FormatReader.open(seekableByteStream);

            if (zipFile.getEntry("mimetype") != null)
            {
				mimetypePackageEntry = zipFile.getEntry("mimetype");
                EntryStream stream = mimetypePackageEntry.openStream();
                
                try
                {
                    // Reads the whole mimetype entry and decodes it with code page 1252; the
                    // comparisons are exact, so any extra bytes such as a trailing newline fail
                    // them.
                    byte[] mimetype = new byte[(int)stream.getLength()];
                    stream.read(mimetype,0, (int)stream.getLength());
                    String mimetypeString = Encoding2.getEncoding(1252).getString(mimetype);

                    if ("application/vnd.oasis.opendocument.presentation".equals(mimetypeString))
                    {
                        // Presentation and template are told apart only by the code written to
                        // format[0]; any other mimetype throws instead of returning false.
                        format[0] = 5;
                    }
                    else if ("application/vnd.oasis.opendocument.presentation-template".equals(mimetypeString))
                    {
                        format[0] = 10;
                    }
                    else
                    {
                        throw new PptUnsupportedFormatException("Not a Open Office presentation");
                    }
                    return true;
                }
                finally
                {
                    if (stream != null) stream.dispose();
                }
            }
            // A zip without a mimetype entry gets code 255 and false, while a stream that cannot
            // be read as a zip throws below.
            format[0] = 255;
            return false;
        }
        catch (FormatException2 ex)
        {
            throw new PptUnsupportedFormatException("Unknown file format.", ex);
        }
    }

    static boolean isEncrypted(ByteStream stream)
    {
        try
        {
            XmlDocument xmlDocument = new XmlDocument();
            xmlDocument.setXmlResolver(null);
            // Rewinds the caller's stream; its position is not restored afterwards.
            stream.seek(0L, 0);

            FormatReader reader = FormatReader.open(stream);

            try
            {
				ZipEntry manifestEntry = reader.getEntry("META-INF/manifest.xml");
                if (manifestEntry == null)
                {
                    // A package without a manifest counts as unencrypted; the finally block still
                    // disposes the reader.
                    return false;
                }

                MemoryStream dataStream = new MemoryStream();

                try
                {
                    // The manifest is parsed fully in memory so the zip reader can be disposed
                    // before the query runs.
                    manifestEntry.extractTo(dataStream);
                    dataStream.seek(0L, 0);
                    xmlDocument.load(dataStream);
                }
                finally
                {
                    if (dataStream != null)
                        dataStream.dispose();
                }
            }
            finally
            {
                if (reader != null)
                    reader.dispose();
            }

            XmlNamespaceManager nodeManager = new XmlNamespaceManager(xmlDocument.getNameTable());
            nodeManager.addNamespace("manifest", "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");

            // Only content.xml is checked: the result is true when its file-entry has an
            // encryption-data child, and encryption on other parts does not count.
            XmlNodeList encryptionDataList = xmlDocument.selectNodes("/manifest:manifest/manifest:file-entry[@manifest:full-path=\"content.xml\"]/manifest:encryption-data", nodeManager);
            return encryptionDataList != null && encryptionDataList.getCount() > 0;
        }
        catch (RuntimeException ex)
        {
            // Any runtime failure while reading the zip or the XML is rethrown as
            // OdpReadException.
            throw new OdpReadException(ex.getMessage(), ex);
        }
    }

	private void importPictures(OpenDocumentWriter package1, IPresentation ip, PresentationLoadContext importContext1) 
	{
	    // Each picture is decrypted in place when flagged, then loaded into the image cache; an
	    // entry rejected with ArgumentException logs warning 99 and the loop goes on.
	    for (PackageEntry entry : package1.findEntries("/Pictures"))
	    {
	        importContext1.getInterruptionToken().throwIfInterruptionRequested();

	        if (entry.isEncrypted())
	        {
	            decryptPackagePart(entry, findEncryptionData(entry.getPath()));
	        }

	        try
	        {
	            importContext1.getOrLoadImage(entry);
	        }
	        catch (ArgumentException a)
	        {
	            importContext1.reportWarning(StringHelper.format("Unexpected content: {0}", entry.getPath()), 99);
	        }
	    }

	    // The /media folder is used only when the /Pictures pass left the image cache empty.
	    if (importContext1.getImageCache().size() == 0)
	    {
	        for (PackageEntry entry : package1.findEntries("/media"))
	        {
	            importContext1.getInterruptionToken().throwIfInterruptionRequested();

	            if (entry.isEncrypted())
	            {
	                decryptPackagePart(entry, findEncryptionData(entry.getPath()));
	            }

	            try
	            {
	                importContext1.getOrLoadImage(entry);
	            }
	            catch (ArgumentException a)
	            {
	                importContext1.reportWarning(StringHelper.format("Unexpected content: {0}", entry.getPath()), 99);
	            }
	        }
	    }

	    // Replacement images are loaded the same way, but without a per-entry interruption check.
	    for (PackageEntry entry : package1.findEntries("/ObjectReplacements"))
	    {
	        if (entry.isEncrypted())
	        {
	            decryptPackagePart(entry, findEncryptionData(entry.getPath()));
	        }

	        try
	        {
	            importContext1.getOrLoadImage(entry);
	        }
	        catch (ArgumentException a)
	        {
	            importContext1.reportWarning(StringHelper.format("Unexpected content: {0}", entry.getPath()), 99);
	        }
	    }
	}

    private void importObjects(OpenDocumentWriter package1, IPresentation ip, PresentationLoadContext importContext1)
	{
        for (PackageEntry entry : package1.findEntries("/Object "))
        {
            importContext1.getInterruptionToken().throwIfInterruptionRequested();

            if (entry.isEncrypted())
            {
                decryptPackagePart(entry, findEncryptionData(entry.getPath()));
            }

            // Object entries are not parsed here; they are only added, already decrypted, to the
            // image keys list.
            importContext1.getImageKeys().addItem(entry);
        }
    }

    private FileEntryElement findEncryptionData(String fileName)
    {
    	FileEntryElement entry = null;
        // Manifest paths carry no leading slash, so "/content.xml" is compared as "content.xml";
        // the comparison is ordinal and the loop stops at the first match.
        String path = StringHelper.trimStart(fileName, '/');

        for (int index = 0; index < encryptionDataList.size(); index++)
        {
            entry = encryptionDataList.get_Item(index);
            if (StringHelper.equalsOrdinal(entry.getFullPath(), path))
            {
                break;
            }
        }

        return entry;
    }

    private void decryptPackagePart(PackageEntry packageEntry, FileEntryElement manifestEntry)
    {
        if (decryptor == null)
        {
            throw new OdpReadException("Some file content was encrypted, a password is required.");
        }

        // Fails before any key work when the manifest data is incomplete or names an unsupported
        // method.
        validateEncryptionData(manifestEntry);

        EncryptionDataElement2 encryptionData = manifestEntry.getEncryptionData();
        // The manifest size is the expected plain length; it must fit in an int because the result
        // is one byte array, and a negative or larger value throws before decrypting.
        long size = manifestEntry.getSize();
        if (size < 0 || size > Integer.MAX_VALUE)
        {
            throw new InvalidDataException(StringHelper.format("Data length is not match for the package part {0}.", packageEntry.getPath()));
        }
        int length = (int) size;
        byte[] alg;
        byte[] salt = ByteBoxing.stringToBytes(encryptionData.getKeyDerivation().getSalt());
        byte[] iv = ByteBoxing.stringToBytes(encryptionData.getAlgorithm().getInitialisationVector());
        // The decryptor is set up again from each part's own manifest data, so parts may differ in
        // iteration count, key size or start-key hash.
        decryptor.setChecksumType(encryptionData.getStartKeyGeneration().getStartKeyGenerationName());
        decryptor.setIterationCount((int) encryptionData.getKeyDerivation().getIterationCount());
        decryptor.setDerivedKeySize((int) encryptionData.getKeyDerivation().getKeySize());

        ByteStream byteStream = decryptor.decrypt(packageEntry.getData(), salt, iv);

        try
        {
            // The checksum is verified on the decrypted, still compressed bytes before they are
            // inflated.
            verifyChecksum(byteStream, encryptionData.getChecksumType(), encryptionData.getChecksum(), manifestEntry.getFullPath());

            // Inflates the decrypted bytes; this stream is disposed before the decrypted stream it
            // reads from.
            CompressionStream zipInputStream = new CompressionStream(byteStream, 1, true);

            try
            {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int total = 0;
                // Copies in chunks of at most 8192 bytes until the manifest size is reached: for
                // 20000 bytes the reads are 8192, 8192 and 3616. A read of zero or less ends the
                // loop early, and the length check then throws.
                while (total < length)
                {
                    int read = zipInputStream.read(buffer, 0, Math.min(buffer.length, length - total));
                    if (read <= 0)
                    {
                        break;
                    }
                    output.write(buffer, 0, read);
                    total += read;
                }

                if (total != length)
                {
                    throw new InvalidDataException(StringHelper.format("Data length is not match for the package part {0}.", packageEntry.getPath()));
                }

                alg = output.toByteArray();
            }
            finally
            {
                if (zipInputStream != null)
                    zipInputStream.dispose();
            }
        }
        finally
        {
            if (byteStream != null)
                byteStream.dispose();
        }

        // Replacing the data and clearing the flag lets later readers see plain bytes and keeps
        // the part from being decrypted twice.
        packageEntry.setData(alg);
        packageEntry.setEncrypted(false);
        // decrypted with the load options' password: saved encrypted with it again
        importContext.getPresentation().getProtectionManager().encrypt(importContext.getPresentation().getLoadOptions().getPassword());
    }

    private void validateEncryptionData(FileEntryElement manifestEntry)
    {
        EncryptionDataElement2 encryptionData = manifestEntry.getEncryptionData(); 

        // Checks run in order and the first failure throws. Only AES-256-CBC with PBKDF2 is
        // accepted, and the IV, salt and start-key name must be non-empty, though any start-key
        // name passes here.
        if (encryptionData == null || encryptionData.getAlgorithm() == null || encryptionData.getKeyDerivation() == null ||
             encryptionData.getStartKeyGeneration() == null)
        {
            throw new InvalidDataException(StringHelper.format("Encryption data is not found or not completed for decrypting the package part '{0}'.", manifestEntry.getFullPath()));
        }

        if (!"http://www.w3.org/2001/04/xmlenc#aes256-cbc".equals(encryptionData.getAlgorithm().getAlgorithmName()))
        {
            throw new NotSupportedException(StringHelper.format("Encryption algorithm '{0}' is not supported for decrypting the package part '{1}'.", new Object[] { encryptionData.getAlgorithm().getAlgorithmName(), manifestEntry.getFullPath() }));
        }

        if (StringHelper.isNullOrEmpty(encryptionData.getAlgorithm().getInitialisationVector()))
        {
            throw new InvalidDataException(StringHelper.format("Initialisation vector is not specified for decrypting the package part '{0}'.", manifestEntry.getFullPath()));
        }

        if (StringHelper.isNullOrEmpty(encryptionData.getStartKeyGeneration().getStartKeyGenerationName()))
        {
            throw new NotSupportedException(StringHelper.format("Start key generation name is not specified for decrypting the package part '{0}'.", manifestEntry.getFullPath()));
        }

        if (!"PBKDF2".equals(encryptionData.getKeyDerivation().getKeyDerivationName()))
        {
            throw new NotSupportedException(StringHelper.format("Key derivation name '{0}' is not supported for decrypting the package part '{1}'.", new Object[] { encryptionData.getKeyDerivation().getKeyDerivationName(), manifestEntry.getFullPath() }));
        }

        if (StringHelper.isNullOrEmpty(encryptionData.getKeyDerivation().getSalt()))
        {
            throw new InvalidDataException(StringHelper.format("Salt is not specified for decrypting the package part '{0}'.", manifestEntry.getFullPath()));
        }
    }

    private void verifyChecksum(ByteStream byteStream, String type, String checksum, String fileName)
    {
        // Type and checksum are checked before the file name, so a part missing both reports the
        // missing type first.
        if (StringHelper.isNullOrEmpty(type))
        {
            throw new InvalidDataException(StringHelper.format("A checksum type is not specified for decrypting the package part '{0}'.", fileName));
        }

        if (StringHelper.isNullOrEmpty(checksum))
        {
            throw new InvalidDataException(StringHelper.format("Checksum is not specified for decrypting the package part '{0}'.", fileName));
        }

        if (fileName == null)
        {
            throw new ArgumentNullException("fileName");
        }

        if (StringHelper.equalsOrdinal(fileName, StringHelper.EMPTY))
        {
            throw new ArgumentException("A file name of a package part is not specified.", "fileName");
        }

        // The computed hash is turned into text with ByteBoxing.bytesToString and compared
        // ordinally with the manifest string, so both must use the same text form.
        byte[] hash = decryptor.computeChecksum(byteStream, type);

        if (!StringHelper.equalsOrdinal(ByteBoxing.bytesToString(hash), checksum))
        {
            throw new InvalidDataException(StringHelper.format("Data checksum is not match for the package part {0}.", fileName));
        }
    }
}
