package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.ole.OleCompoundFile;
import com.aspose.slides.internal.ole.OleStorage;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;

class PackageEncryption {

    /**
     * Encrypt the package read from stream to another stream
     * 
     * @param source
     *            Document stream
     * @param password
     *            Password
     * @param target
     *            Output stream
     * @param docProperties
     *            Document properties to store, or null
     */
    static void writeEncrypted(com.aspose.slides.internal.io2.ByteStream source, String password,
    		com.aspose.slides.internal.io2.ByteStream target, DocumentProperties docProperties) {
        OleStorage zf = new com.aspose.slides.internal.ole.OleStorage();
        {
            StandardEncryptor sl = new StandardEncryptor(password, 128);
            try {
                zf.addStream("EncryptionInfo", sl.buildHeader());
                zf.addStream("EncryptedPackage", sl.encryptStream(source));
            } finally { if (sl != null) sl.dispose(); }
        }
        if (docProperties != null) {
            zf.addStream("\u0005SummaryInformation", new com.aspose.slides.internal.io2.MemoryStream(docProperties.getSummaryInfoStream().toBytes()));
            zf.addStream("\u0005DocumentSummaryInformation", new com.aspose.slides.internal.io2.MemoryStream(docProperties.getDocumentSummaryInfoStream().toBytes()));
        }
        OleCompoundFile of = new OleCompoundFile(zf);
        of.save(target);
    }

    /**
     * Decrypt the package
     * 
     * @param ioStream
     *            Document stream.
     * @param password
     *            Password.
     * @return initial package stream.
     */
    static com.aspose.slides.internal.io2.MemoryStream decryptPackage(com.aspose.slides.internal.io2.ByteStream ioStream, String password) {
        com.aspose.slides.internal.io2.MemoryStream packageStream;
        com.aspose.slides.internal.io2.MemoryStream infoStream;
        try {
            OleCompoundFile compoundFile = new com.aspose.slides.internal.ole.OleCompoundFile(ioStream);
            if (!compoundFile.getRootStorage().containsKey("EncryptedPackage")
                    || !compoundFile.getRootStorage().containsKey("EncryptionInfo"))
                throw new PptxUnsupportedFormatException("Unknown file format.");
            infoStream = compoundFile.getRootStorage().requireStream("EncryptionInfo");
            packageStream = compoundFile.getRootStorage().requireStream("EncryptedPackage");
        } catch (InvalidOperationException ex) {
            throw new OOXMLCorruptFileException("This file is not correctly encrypted or malformed");
        }

        return decryptStream(packageStream, infoStream, password);
    }

    /// <summary>
    /// Verifies the password.
    /// </summary>
    /// <param name="packageStream">Document stream.</param>
    /// <param name="password">Password.</param>
    /// <returns>true if password verified</returns>
    static boolean verifyPassword(com.aspose.slides.internal.io2.ByteStream packageStream, String password) {
        if (packageStream == null)
            throw new ArgumentNullException("packageStream");

        com.aspose.slides.internal.io2.MemoryStream infoStream;
        try {
            OleCompoundFile compoundFile = new com.aspose.slides.internal.ole.OleCompoundFile(packageStream);
            if (!compoundFile.getRootStorage().containsKey("EncryptedPackage")
                    || !compoundFile.getRootStorage().containsKey("EncryptionInfo"))
                throw new PptxUnsupportedFormatException("An unknown file format is encountered.");
            infoStream = compoundFile.getRootStorage().requireStream("EncryptionInfo");
        } catch (InvalidOperationException ex) {
            throw new OOXMLCorruptFileException("This file is not correctly encrypted or malformed.");
        }
        

        byte[] encryptionInfo = new byte[(int) infoStream.getLength()];
        infoStream.read(encryptionInfo, 0, encryptionInfo.length);
        
        if (((encryptionInfo[0] & 0xff) == 4) && ((encryptionInfo[2] & 0xff) == 4)) {
            com.aspose.slides.ms.System.Xml.XmlElement documentElement = parseEncryptionInfo(encryptionInfo);
            com.aspose.slides.ms.System.Xml.XmlElement keyDataNode = documentElement.get_Item("keyData");
            if ((keyDataNode != null)) {
                String hashAlgorithm = keyDataNode.getAttributes().getNamedItem("hashAlgorithm").getValue();
                if ("SHA512".equals(hashAlgorithm)) {
                    return new AgileDecryptor(hashAlgorithm, documentElement,
                            com.aspose.slides.internal.encoding.Encoding2.getUnicode().getBytes(password)).verifierMatches();
                }
            }
            return new DefaultAgileDecryptor(documentElement, com.aspose.slides.internal.encoding.Encoding2.getUnicode().getBytes(password)).verifierMatches();
        } else {
            StandardEncryptor sl = new StandardEncryptor(encryptionInfo, password);
            try {
                return sl.checkPassword();
            } finally { if (sl != null) sl.dispose(); }
        }
    }

    /// <summary>
    /// Decrypts a pptx file using the provided password.
    /// </summary>
    /// <param name="encryptedPackage">The encrypted pptx document package
    /// stream.</param>
    /// <param name="encryptionInfo">The encryption info stream.</param>
    /// <param name="password">The password to decrypt the document
    /// with.</param>
    /// <returns>A <see cref="Stream"/> containing the raw, decrypted document.
    /// </returns>
    private static com.aspose.slides.internal.io2.MemoryStream decryptStream(com.aspose.slides.internal.io2.MemoryStream encryptedPackage,
            com.aspose.slides.internal.io2.MemoryStream encryptionInfo,
            String password) {
        byte[] buffer = new byte[(int) encryptionInfo.getLength()];
        encryptionInfo.read(buffer, 0, buffer.length);
        Object encryptor = null;

        if (((buffer[0] & 0xff) == 4) && ((buffer[2] & 0xff) == 4)) {
            com.aspose.slides.ms.System.Xml.XmlElement documentElement = parseEncryptionInfo(buffer);
            com.aspose.slides.ms.System.Xml.XmlElement keyDataNode = documentElement.get_Item("keyData");
            if ((keyDataNode != null)) {
                String hashAlgorithm = keyDataNode.getAttributes().getNamedItem("hashAlgorithm").getValue();
                if ("SHA512".equals(hashAlgorithm)) {
                    encryptor = (new AgileDecryptor(hashAlgorithm, documentElement,
                            com.aspose.slides.internal.encoding.Encoding2.getUnicode().getBytes(password)));

                    AgileDecryptor agileEncryption = (AgileDecryptor)((encryptor instanceof AgileDecryptor) ? encryptor : null);
                    if (agileEncryption.verifierMatches()) 
                    {
                        return agileEncryption.decryptStream(encryptedPackage); 
                    } 
                    else 
                    {
                        throw new InvalidPasswordException("Invalid password.");
                    }        
                }
            }

            encryptor= (new DefaultAgileDecryptor(documentElement, com.aspose.slides.internal.encoding.Encoding2.getUnicode().getBytes(password)));
            DefaultAgileDecryptor standardEncryption = (DefaultAgileDecryptor) ((encryptor instanceof DefaultAgileDecryptor) ? encryptor : null);
            if (standardEncryption.verifierMatches())
                return standardEncryption.decryptStream(encryptedPackage);
            else
                throw new InvalidPasswordException("Invalid password.");
        }

        if (StringHelper.isNullOrEmpty(password)) password = "VelvetSweatshop";

        StandardEncryptor sl = new StandardEncryptor(buffer, password);
        try {
            if (!sl.checkPassword()) throw new InvalidPasswordException("Invalid password.");

            return sl.decryptStream(encryptedPackage);
        } finally { if (sl != null) sl.dispose(); }
    }

    /**
     * Parse encryption infomation.
     */
    private static com.aspose.slides.ms.System.Xml.XmlElement parseEncryptionInfo(byte[] buffer) {
    	XmlDocument document = new XmlDocument();
        document.setXmlResolver(null);

        com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream(buffer);
        stream.setPosition(8);
        document.load(stream);

        com.aspose.slides.ms.System.Xml.XmlElement documentElement = document.getDocumentElement();
        return documentElement;
    }

}
