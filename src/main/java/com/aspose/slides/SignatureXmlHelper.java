/*
 * Reads and writes the XML signature of a presentation package: XML Signature objects, an OPC part
 * manifest and XAdES signed properties. On read, readSignature takes the certificate and signing
 * time from a parsed Signature element, recomputes manifest digests over the package parts through
 * verifyDigests, then checks the stored signature with SignedXml. The DigitalSignature is marked
 * valid only after both checks pass. On write, writeSignature fills three objects, has
 * buildSignedInfo sign a serialized copy of them, and copies the resulting digests and signature
 * value back into the parser. Relationships parts are hashed in a rebuilt, id-sorted form on both
 * paths, so the two builders must stay in step.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.CertIdElement;
import com.aspose.slides.internal.odf.SignatureCommitment;
import com.aspose.slides.internal.odf.SignedPropertiesElement;
import com.aspose.slides.internal.odf.SignedPropertiesElementData;
import com.aspose.slides.internal.odf.SignedSignaturePropertiesElementData;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlDocument;

import java.util.Iterator;

class SignatureXmlHelper {
    /**
     * Digest method URI written on every reference and on the certificate digest produced here. It
     * is also the first entry of hashAlgorithms, so getHashAlgorithm maps it to Sha1Digest.
     */
    private static String sha1Namespace = "http://www.w3.org/2000/09/xmldsig#sha1";
    /**
     * Digest URIs accepted when reading. getHashAlgorithm switches on the position in this list,
     * so reordering entries changes which digest each URI gets.
     */
    private static final com.aspose.slides.internal.util.StringSwitchMap hashAlgorithms = new com.aspose.slides.internal.util.StringSwitchMap("http://www.w3.org/2000/09/xmldsig#sha1", "http://www.w3.org/2001/04/xmlenc#sha256", "http://www.w3.org/2001/04/xmldsig-more#sha384", "http://www.w3.org/2001/04/xmlenc#sha512");

    /**
     * The certificate comes from the Base64 X509 data. Valid is reset to false and becomes true
     * only on the last line, so any early return leaves it false. Digests are checked only inside
     * the idPackageObject object, against the package that owns xmlSignature. Objects with neither
     * known id are skipped.
     */
    public static void readSignature(DigitalSignature signature, com.aspose.slides.internal.odf.SignatureElementParser signatureParser, com.aspose.slides.internal.opc.PackageItem xmlSignature, PresentationLoadState loadState) {
        byte[] certificate = com.aspose.slides.ms.System.ByteBoxing.fromBase64String(signatureParser.getKeyInfo().getX509Data().getCertificate());
        signature.setCertificateHolder(new com.aspose.slides.internal.x509.CertificateData(certificate));
        signature.setValid(false);
        for (com.aspose.slides.internal.odf.ObjectElementData objectData : signatureParser.getObjects()) {
            if ("idPackageObject".equals(objectData.getElementId())) {
                com.aspose.slides.internal.odf.SignaturePropertyElementData[] properties = objectData.getSignatureProperties().getSignatureProperties();
                for (com.aspose.slides.internal.odf.SignaturePropertyElementData signatureProperty : properties) {
                    if (!"idSignatureTime".equals(signatureProperty.getId())) continue;
                    com.aspose.slides.ms.System.DateTime signTime = new com.aspose.slides.ms.System.DateTime();
                    // A one-element holder acting as an out parameter: tryParseExact stores its
                    // result in slot 0, and copyTo moves that result into signTime.
                    com.aspose.slides.ms.System.DateTime[] parsedTime = {signTime};
                    // The first attempt uses the same pattern writePackageObject uses when it
                    // writes the value.
                    boolean parsedDefaultFormat = com.aspose.slides.ms.System.DateTime.tryParseExact(signatureProperty.getSignatureTime().getValue(), "yyyy-MM-ddTHH:mm:ssZ", com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), 64, parsedTime);
                    parsedTime[0].copyTo(signTime);
                    if (parsedDefaultFormat) {
                        signature.setSignTimeHolder(signTime.copy());
                    } else {
                        // Fall back to the format declared in the signature itself
                        parsedTime[0] = signTime;
                        boolean parsedDeclaredFormat = com.aspose.slides.ms.System.DateTime.tryParseExact(signatureProperty.getSignatureTime().getValue(), signatureProperty.getSignatureTime().getFormat(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), 64, parsedTime);
                        parsedTime[0].copyTo(signTime);
                        // If neither pattern parses, the sign time is left as the signature
                        // already held it.
                        if (parsedDeclaredFormat) {
                            signature.setSignTimeHolder(signTime.copy());
                        }
                    }
                    // Only the first idSignatureTime property is read.
                    break;
                }
                // An absent part or any digest mismatch returns here with valid still false. On
                // success the loop moves to the next object without testing for the office id.
                if (SignatureXmlHelper.verifyDigests(objectData.getManifest().getReferences(), com.aspose.slides.internal.xmlnames.TypeCasts.as(xmlSignature.getPackage(), com.aspose.slides.internal.opc.OpcPackage.class))) continue;
                return;
            }
            if (!"idOfficeObject".equals(objectData.getElementId())) continue;
            // Comments come from the first idOfficeV1Details property; the other setup fields are
            // not read back.
            for (com.aspose.slides.internal.odf.SignaturePropertyElementData signatureProperty : objectData.getSignatureProperties().getSignatureProperties()) {
                if (!"idOfficeV1Details".equals(signatureProperty.getId())) continue;
                signature.setComments(signatureProperty.getSignatureInfoV1().getSignatureComments());
                break;
            }
        }
        com.aspose.slides.internal.xmldsig.SignedXml signedXml = new com.aspose.slides.internal.xmldsig.SignedXml();
        XmlDocument xmlDocument = new XmlDocument();
        // The digest checks above use parsed data, but the signature value is checked against the
        // part's stored XML, reloaded from its stream, so SignedXml sees the element as written
        // rather than a re-serialized copy.
        xmlDocument.load(xmlSignature.getStream());
        // Only the first element named Signature in the part is checked.
        signedXml.loadXml((com.aspose.slides.ms.System.Xml.XmlElement)xmlDocument.getElementsByTagName("Signature").item(0));
        // The certificate read at the top supplies the key for the check. A false result returns
        // with valid still false.
        if (!signedXml.checkSignature(signature.getCertificateHolder(), true)) {
            return;
        }
        signature.setValid(true);
    }

    /**
     * Builds a complete signature into signatureParser, and the order of steps matters. The sign
     * time is set first because writePackageObject and writeSignedProperties both format it. All
     * three objects must exist before buildSignedInfo serializes the parser, because its
     * references point at their ids. The parser's own references are added only afterwards, once
     * their digests are known.
     */
    public static void writeSignature(DigitalSignature signature, com.aspose.slides.internal.odf.SignatureElementParser signatureParser, PptxMediaExporter mediaExporter) {
        signature.setSignTimeHolder(com.aspose.slides.ms.System.DateTime.getNow().copy());
        signatureParser.setSignatureId("idPackageSignature");
        signatureParser.getSignedInfo().getCanonicalizationMethod().setAlgorithmName("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
        signatureParser.getSignedInfo().getSignatureMethod().setAlgorithm("http://www.w3.org/2000/09/xmldsig#rsa-sha1");
        SignatureXmlHelper.writePackageObject(signature, mediaExporter.getContext(), signatureParser);
        SignatureXmlHelper.writeOfficeObject(signature, mediaExporter.getContext(), signatureParser);
        SignatureXmlHelper.writeSignedProperties(signature, mediaExporter.getContext(), signatureParser);
        // buildSignedInfo signs a throwaway copy of the parser output; only its digests and
        // signature value are kept.
        com.aspose.slides.ms.System.Xml.XmlElement xmlSignatureNode = SignatureXmlHelper.buildSignedInfo(signature, signatureParser).getXml();
        com.aspose.slides.ms.System.Xml.XmlNamespaceManager nsmgr = new com.aspose.slides.ms.System.Xml.XmlNamespaceManager(xmlSignatureNode.getOwnerDocument().getNameTable());
        nsmgr.addNamespace("dsig", "http://www.w3.org/2000/09/xmldsig#");
        // Each digest is found by the reference URI set in buildSignedInfo, so these XPath strings
        // must use exactly those URIs.
        String packageObjDigest = xmlSignatureNode.selectSingleNode("dsig:SignedInfo//dsig:Reference[@URI='#idPackageObject']//dsig:DigestValue", nsmgr).getInnerText();
        String officeObjDigest = xmlSignatureNode.selectSingleNode("dsig:SignedInfo//dsig:Reference[@URI='#idOfficeObject']//dsig:DigestValue", nsmgr).getInnerText();
        String signedPropsDigest = xmlSignatureNode.selectSingleNode("dsig:SignedInfo//dsig:Reference[@URI='#idSignedProperties']//dsig:DigestValue", nsmgr).getInnerText();
        String signatureValue = xmlSignatureNode.selectSingleNode("dsig:SignatureValue", nsmgr).getInnerText();
        // These references repeat the URI, type, digest method and order used in buildSignedInfo,
        // so the SignedInfo written out is the one the signature value was computed over.
        SignatureXmlHelper.writePackageReference(signature, mediaExporter.getContext(), signatureParser, packageObjDigest);
        SignatureXmlHelper.writeOfficeReference(signature, mediaExporter.getContext(), signatureParser, officeObjDigest);
        SignatureXmlHelper.writeSignedPropertiesReference(signature, mediaExporter.getContext(), signatureParser, signedPropsDigest);
        signatureParser.getSignatureValue().setValue(signatureValue);
        // The raw certificate goes into KeyInfo as Base64, which is where readSignature reads it
        // from.
        signatureParser.getKeyInfoElements().addNew().getX509DataElements().addNew().setCertificate(com.aspose.slides.ms.System.ByteBoxing.toBase64String(signature.getCertificateHolder().getRawData()));
    }

    /**
     * Recomputes each manifest reference's digest from the package bytes and compares it with the
     * stored Base64 value. Returns false on the first absent part or mismatch, and true when every
     * reference matches, including when the array is empty. An unknown digest URI throws from
     * getHashAlgorithm instead of returning false.
     */
    private static boolean verifyDigests(com.aspose.slides.internal.odf.ReferenceElementData[] refArr, com.aspose.slides.internal.opc.OpcPackage package_) {
        for (com.aspose.slides.internal.odf.ReferenceElementData reference : refArr) {
            com.aspose.slides.internal.digest.HashAlgorithm alg = SignatureXmlHelper.getHashAlgorithm(reference.getDigestMethod().getAlgorithm());
            // The part name is the URI up to the '?', which drops the ?ContentType= suffix added
            // by writeContentReferences. For example, /ppt/presentation.xml?ContentType=… looks up
            // /ppt/presentation.xml.
            com.aspose.slides.internal.opc.PackageItem packagePart = package_.getPart(com.aspose.slides.ms.System.StringHelper.substring(reference.getUri(), 0, com.aspose.slides.ms.System.StringHelper.indexOf(reference.getUri(), "?")));
            if (packagePart == null) {
                return false;
            }
            // By default the digest covers the part's stored bytes; a relationship transform below
            // replaces them.
            byte[] data = packagePart.getBytes();
            if (reference.getTransforms() != null) {
                // Records whether a C14N transform is listed; if so, the rebuilt relationships
                // carry a TargetMode attribute. This matches writeContentReferences, which always
                // writes TargetMode and always adds that transform.
                boolean included1 = false;
                String relGroup = "";
                com.aspose.slides.internal.odf.TransformElementData[] transformList = reference.getTransforms().getTransforms();
                for (com.aspose.slides.internal.odf.TransformElementData transform : transformList) {
                    if (!"http://www.w3.org/TR/2001/REC-xml-c14n-20010315".equals(transform.getAlgorithm())) continue;
                    included1 = true;
                    break;
                }
                // Only the first relationship transform is applied; once it replaces the bytes,
                // the loop ends.
                for (com.aspose.slides.internal.odf.TransformElementData transform : reference.getTransforms().getTransforms()) {
                    if (!"http://schemas.openxmlformats.org/package/2006/RelationshipTransform".equals(transform.getAlgorithm())) continue;
                    // Rebuild the relationships part from the referenced relationship ids, sorted by id
                    List<String> ids = new List<String>();
                    // Ids come from the transform's source references, not from the part, so
                    // relationships the signer did not list stay out of the digest.
                    com.aspose.slides.internal.odf.SignatureSourceElement[] sources = transform.getRelationshipReferences();
                    for (com.aspose.slides.internal.odf.SignatureSourceElement source : sources) {
                        ids.addItem(source.getSourceId());
                    }
                    // Sorting makes the rebuilt XML independent of the order the source references
                    // were listed in, as on the write side.
                    ids.sort();
                    Iterator<String> idIterator = ids.iterator();
                    try {
                        while (idIterator.hasNext()) {
                            String id = idIterator.next();
                            com.aspose.slides.internal.opc.Relationship rel = packagePart.getRelationships().getById(id);
                            // An id with no matching relationship is skipped rather than failing
                            // at once; the final digest comparison decides.
                            if (rel == null) continue;
                            // Targets whose mode is 1 are URI-encoded as given. Any other mode is
                            // made relative to the folder of the relationships part through
                            // relativeTarget.
                            String target = rel.getTargetMode() == 1 ? com.aspose.slides.internal.uri.UriHelper.encode(rel.getTarget()) : SignatureXmlHelper.relativeTarget(rel.getTarget(), packagePart.getUri());
                            // Produces, for example, <Relationship Id="rId1"
                            // Target="slides/slide1.xml" TargetMode="Internal"
                            // Type="…"></Relationship>. A mode of -1 is written as Internal and
                            // other modes by their TargetMode enum name. Attribute order and
                            // explicit end tags must match writeContentReferences byte for byte,
                            // since the hash covers these exact bytes.
                            relGroup = com.aspose.slides.ms.System.StringHelper.concat(relGroup, com.aspose.slides.ms.System.StringHelper.concatAll("<Relationship Id=\"", rel.getId(), "\" ", "Target=\"", target, "\" ", included1 ? com.aspose.slides.ms.System.StringHelper.concatAll("TargetMode=\"", rel.getTargetMode() != -1 ? com.aspose.slides.ms.System.EnumBase.getName(com.aspose.slides.internal.opc.TargetMode.class, rel.getTargetMode()) : "Internal", "\" ") : "", "Type=\"", rel.getType(), "\"></Relationship>"));
                        }
                    }
                    finally {
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.is(idIterator, IDisposable.class)) {
                            ((IDisposable)idIterator).dispose();
                        }
                    }
                    String transformData = com.aspose.slides.ms.System.StringHelper.concatAll("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">", relGroup, "</Relationships>");
                    // The wrapped group, encoded as UTF-8, replaces the part bytes as the hash
                    // input.
                    data = com.aspose.slides.internal.encoding.Encoding2.getUTF8().getBytes(transformData);
                    break;
                }
            }
            // Both sides are Base64 strings, so the comparison is on the encoded digest,
            // case-sensitive as stored.
            if (!com.aspose.slides.ms.System.StringHelper.areEqual(com.aspose.slides.ms.System.ByteBoxing.toBase64String(alg.computeHash(data)), reference.getDigestValue())) {
                return false;
            }
        }
        return true;
    }

    // Builds the path of a relationship target relative to the folder of the part that owns the relationships
    private static String relativeTarget(String source, String target) {
        // The first argument (source) is the path to convert; the second (target) is the
        // relationships part URI. The common prefix is cut back to its last '/', so a partial name
        // match such as slideA against slideB does not count as a shared folder.
        int commonLength = 0;
        while (commonLength < source.length() && commonLength < target.length() && source.charAt(commonLength) == target.charAt(commonLength)) {
            ++commonLength;
        }
        String targetRemainder = com.aspose.slides.ms.System.StringHelper.remove(target, 0, com.aspose.slides.ms.System.StringHelper.lastIndexOf(com.aspose.slides.ms.System.StringHelper.substring(source, 0, commonLength), "/") + 1);
        // The _rels/ segment is dropped because the relationships part sits one level below the
        // folder its targets are relative to.
        String commonDirPattern = com.aspose.slides.ms.System.StringHelper.replace(targetRemainder, "_rels/", "");
        String relativeTarget = com.aspose.slides.ms.System.StringHelper.remove(source, 0, com.aspose.slides.ms.System.StringHelper.lastIndexOf(com.aspose.slides.ms.System.StringHelper.substring(source, 0, commonLength), "/") + 1);
        // Each '/' left in the remainder adds one '../'. Example: /ppt/media/image1.png against
        // /ppt/slides/_rels/slide1.xml.rels shares /ppt/, leaving slides/slide1.xml.rels with one
        // '/', which gives ../media/image1.png. For /ppt/slides/slide1.xml against
        // /ppt/_rels/presentation.xml.rels, no '/' remains, which gives slides/slide1.xml.
        int position = com.aspose.slides.ms.System.StringHelper.indexOf(commonDirPattern, "/");
        while (position != -1) {
            relativeTarget = com.aspose.slides.ms.System.StringHelper.concatAll("../", relativeTarget);
            position = com.aspose.slides.ms.System.StringHelper.indexOfFrom(commonDirPattern, "/", position + 1);
        }
        return relativeTarget;
    }

    /**
     * Signs the objects currently in signatureParser and returns the SignedXml holding the
     * computed SignedInfo and signature value. The parser is written as UTF-8 to memory and
     * reloaded as an XmlDocument, so the #id references can resolve against the object elements.
     */
    private static com.aspose.slides.internal.xmldsig.SignedXml buildSignedInfo(DigitalSignature signature, com.aspose.slides.internal.odf.SignatureElementParser signatureParser) {
        XmlDocument xmlDoc = new XmlDocument();
        com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
        try {
            com.aspose.slides.internal.markup.UriMappingWriter xmlWriter = new com.aspose.slides.internal.markup.UriMappingWriter(stream, com.aspose.slides.internal.encoding.Encoding2.getUTF8());
            signatureParser.writeElement("", xmlWriter, "Signature");
            xmlWriter.flush();
            // Rewinds the stream so load reads what was just written from its start.
            stream.setPosition(0L);
            xmlDoc.load(stream);
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
        // SignedInfo, SignatureValue and KeyInfo already in the parser output are removed, leaving
        // only the objects as signed content; SignedXml then builds the SignedInfo and value
        // itself.
        com.aspose.slides.ms.System.Xml.XmlNode signedInfo = xmlDoc.getDocumentElement().getElementsByTagName("SignedInfo").item(0);
        com.aspose.slides.ms.System.Xml.XmlNode signatureValue = xmlDoc.getDocumentElement().getElementsByTagName("SignatureValue").item(0);
        com.aspose.slides.ms.System.Xml.XmlNode keyInfo = xmlDoc.getDocumentElement().getElementsByTagName("KeyInfo").item(0);
        if (signedInfo != null) {
            xmlDoc.getDocumentElement().removeChild(signedInfo);
        }
        if (signatureValue != null) {
            xmlDoc.getDocumentElement().removeChild(signatureValue);
        }
        if (keyInfo != null) {
            xmlDoc.getDocumentElement().removeChild(keyInfo);
        }
        com.aspose.slides.internal.xmldsig.SignedXml signedXml = new com.aspose.slides.internal.xmldsig.SignedXml(xmlDoc);
        signedXml.setSigningKey(signature.getCertificateHolder().getKeyAlgorithm());
        // Three references, each with the SHA-1 URI, for the package object, the office object and
        // the signed properties; writeSignature reads their digests back by these URIs.
        com.aspose.slides.internal.xmldsig.Reference object1Ref = new com.aspose.slides.internal.xmldsig.Reference();
        object1Ref.setUri("#idPackageObject");
        object1Ref.setType("http://www.w3.org/2000/09/xmldsig#Object");
        object1Ref.setDigestMethod(sha1Namespace);
        signedXml.addReference(object1Ref);
        com.aspose.slides.internal.xmldsig.Reference object2Ref = new com.aspose.slides.internal.xmldsig.Reference();
        object2Ref.setUri("#idOfficeObject");
        object2Ref.setType("http://www.w3.org/2000/09/xmldsig#Object");
        object2Ref.setDigestMethod(sha1Namespace);
        signedXml.addReference(object2Ref);
        com.aspose.slides.internal.xmldsig.Reference signedPropsRef = new com.aspose.slides.internal.xmldsig.Reference();
        signedPropsRef.setUri("#idSignedProperties");
        signedPropsRef.setType("http://uri.etsi.org/01903#SignedProperties");
        signedPropsRef.setDigestMethod(sha1Namespace);
        // Only the signed properties reference gets a C14N transform, which
        // writeSignedPropertiesReference mirrors in the stored SignedInfo.
        signedPropsRef.getTransformChain().add(new com.aspose.slides.internal.xmldsig.C14NTransform());
        signedXml.addReference(signedPropsRef);
        // Fills in the digests and signature value that writeSignature then extracts from
        // getXml().
        signedXml.computeSignature();
        return signedXml;
    }

    /**
     * Adds the idPackageObject object, which holds a signing-time property targeting
     * #idPackageSignature and a manifest of package part references. The declared format string is
     * written next to the value; readSignature tries it only when its first pattern fails.
     */
    private static void writePackageObject(IDigitalSignature signature, com.aspose.slides.internal.opc.OpcPackage package_, com.aspose.slides.internal.odf.SignatureElementParser signatureParser) {
        com.aspose.slides.internal.odf.ObjectElementData obj = signatureParser.getObjectList().addNew();
        obj.setElementId("idPackageObject");
        com.aspose.slides.internal.odf.SignaturePropertyElementData signatureTimeElement = obj.getSignaturePropertiesList().addNew().getSignaturePropertyList().addNew();
        signatureTimeElement.setId("idSignatureTime");
        signatureTimeElement.setTarget("#idPackageSignature");
        signatureTimeElement.getSignatureTimeList().addNew();
        signatureTimeElement.getSignatureTime().setFormat("YYYY-MM-DDThh:mm:ssTZD");
        // The sign time is converted to UTC and formatted with the pattern readSignature tries
        // first.
        signatureTimeElement.getSignatureTime().setValue(((DigitalSignature)signature).getSignTimeHolder().toUniversalTime().toString("yyyy-MM-ddTHH:mm:ssZ"));
        // The manifest reflects the package parts as they are at this moment, so they must not
        // change after signing.
        SignatureXmlHelper.writeContentReferences(package_, obj.getManifestList().addNew());
    }

    /**
     * The digest comes from buildSignedInfo. URI, type and digest method must equal object1Ref's
     * there, or the stored SignedInfo will not match the signed one.
     */
    private static void writePackageReference(IDigitalSignature signature, com.aspose.slides.internal.opc.OpcPackage package_, com.aspose.slides.internal.odf.SignatureElementParser signatureParser, String digest) {
        com.aspose.slides.internal.odf.ReferenceElementData packageRef = signatureParser.getSignedInfo().getReferenceList().addNew();
        packageRef.setUri("#idPackageObject");
        packageRef.setType("http://www.w3.org/2000/09/xmldsig#Object");
        packageRef.getDigestMethod().setAlgorithm(sha1Namespace);
        packageRef.setDigestValue(digest);
    }

    /**
     * Adds the idOfficeObject object with a single idOfficeV1Details property. Only the comments
     * come from the signature; every other setup field is a constant written the same way on every
     * save.
     */
    private static void writeOfficeObject(IDigitalSignature signature, com.aspose.slides.internal.opc.OpcPackage package_, com.aspose.slides.internal.odf.SignatureElementParser signatureParser) {
        com.aspose.slides.internal.odf.ObjectElementData obj = signatureParser.getObjectList().addNew();
        obj.setElementId("idOfficeObject");
        com.aspose.slides.internal.odf.SignaturePropertyElementData signatureVersElement = obj.getSignaturePropertiesList().addNew().getSignaturePropertyList().addNew();
        signatureVersElement.setId("idOfficeV1Details");
        signatureVersElement.setTarget("#idPackageSignature");
        com.aspose.slides.internal.odf.SignatureSetupParser setupElement = signatureVersElement.getSignatureInfoList().addNew();
        setupElement.setNamespace("http://schemas.microsoft.com/office/2006/digsig");
        setupElement.setSignatureComments(signature.getComments());
        setupElement.setManifestHashAlgorithm(sha1Namespace);
        setupElement.setSetupId("");
        setupElement.setSignatureText("");
        setupElement.setSignatureImage("");
        setupElement.setWindowsVersion("5.1");
        setupElement.setOfficeVersion("12.0");
        setupElement.setApplicationVersion("12.0");
        setupElement.setMonitors("1");
        setupElement.setHorizontalResolution("1280");
        setupElement.setVerticalResolution("800");
        setupElement.setColorDepth("32");
        setupElement.setSignatureProviderId("{00000000-0000-0000-0000-000000000000}");
        setupElement.setSignatureProviderUrl("");
        setupElement.setSignatureProviderDetails("9");
        setupElement.setSignatureType("1");
    }

    /**
     * Counterpart of writePackageReference for #idOfficeObject; it must match object2Ref in
     * buildSignedInfo.
     */
    private static void writeOfficeReference(IDigitalSignature signature, com.aspose.slides.internal.opc.OpcPackage package_, com.aspose.slides.internal.odf.SignatureElementParser signatureParser, String digest) {
        com.aspose.slides.internal.odf.ReferenceElementData officeRef = signatureParser.getSignedInfo().getReferenceList().addNew();
        officeRef.setUri("#idOfficeObject");
        officeRef.setType("http://www.w3.org/2000/09/xmldsig#Object");
        officeRef.getDigestMethod().setAlgorithm(sha1Namespace);
        officeRef.setDigestValue(digest);
    }

    /**
     * Adds the qualifying properties object. Its SignedProperties element carries the id
     * idSignedProperties that signedPropsRef points at, while the enclosing object gets no id of
     * its own.
     */
    private static void writeSignedProperties(IDigitalSignature signature, com.aspose.slides.internal.opc.OpcPackage package_, com.aspose.slides.internal.odf.SignatureElementParser signatureParser) {
        com.aspose.slides.internal.odf.ObjectElementData obj = signatureParser.getObjectList().addNew();
        SignedPropertiesElement qualProps = obj.getQualifyingPropertiesList().addNew();
        qualProps.setTarget("#idPackageSignature");
        SignedPropertiesElementData signedPropsData = qualProps.getSignedPropertiesList().addNew();
        signedPropsData.setElementId("idSignedProperties");
        SignedSignaturePropertiesElementData signedSignatureProperties = signedPropsData.getSignedSignaturePropertiesList().addNew();
        // Uses the same UTC pattern as the signing-time property of the package object.
        signedSignatureProperties.setSigningTime(((DigitalSignature)signature).getSignTimeHolder().toUniversalTime().toString("yyyy-MM-ddTHH:mm:ssZ"));
        CertIdElement certId = signedSignatureProperties.getSigningCertificateList().addNew().getCertList().addNew();
        certId.getCertDigest().getDigestMethod().setAlgorithm(sha1Namespace);
        // The certificate digest is the Base64 of the hash chosen by getHashAlgorithm for the URI
        // just set, computed over the raw certificate bytes.
        certId.getCertDigest().setDigestValue(com.aspose.slides.ms.System.ByteBoxing.toBase64String(SignatureXmlHelper.getHashAlgorithm(certId.getCertDigest().getDigestMethod().getAlgorithm()).computeHash(((DigitalSignature)signature).getCertificateHolder().getRawData())));
        certId.getIssuerSerial().setIssuerName(((DigitalSignature)signature).getCertificateHolder().getIssuer().getName());
        // The serial number is read as a hexadecimal string and written in decimal.
        certId.getIssuerSerial().setSerialNumber(SignatureXmlHelper.hexToDecimal(((DigitalSignature)signature).getCertificateHolder().getSerialNumber()));
        // An empty policy identifier and a ProofOfOrigin commitment with an empty
        // AllSignedDataObjects value are written on every call.
        signedSignatureProperties.getSignaturePolicyIdentifierList().addNew().setValue("");
        SignatureCommitment signatureCommitment = signedPropsData.getSignedDataObjectPropertiesList().addNew().getCommitmentTypeIndicationList().addNew();
        signatureCommitment.getCommitmentType().setIdentifier("http://uri.etsi.org/01903/v1.2.2#ProofOfOrigin");
        signatureCommitment.getCommitmentType().setDescription("");
        signatureCommitment.setAllSignedDataObjects("");
    }

    /**
     * Counterpart for #idSignedProperties. It also lists the C14N transform, so the stored
     * reference matches signedPropsRef, which had a C14NTransform added.
     */
    private static void writeSignedPropertiesReference(IDigitalSignature signature, com.aspose.slides.internal.opc.OpcPackage package_, com.aspose.slides.internal.odf.SignatureElementParser signatureParser, String digest) {
        com.aspose.slides.internal.odf.ReferenceElementData signedPropRef = signatureParser.getSignedInfo().getReferenceList().addNew();
        signedPropRef.setUri("#idSignedProperties");
        signedPropRef.setType("http://uri.etsi.org/01903#SignedProperties");
        signedPropRef.getDigestMethod().setAlgorithm(sha1Namespace);
        signedPropRef.setDigestValue(digest);
        signedPropRef.getTransformsList().addNew().getTransformList().addNew().setAlgorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
    }

    /**
     * Adds one manifest reference per included part, in the order getParts returns them. Each URI
     * is the part name plus ?ContentType= and its media type, which verifyDigests strips again.
     * The digest is the Base64 SHA-1 of the part bytes, or for relationships parts of the rebuilt
     * relationships XML.
     */
    private static void writeContentReferences(com.aspose.slides.internal.opc.OpcPackage package_, com.aspose.slides.internal.odf.ManifestElementData manifest) {
        for (com.aspose.slides.internal.opc.PackageItem part : package_.getParts()) {
            // Signatures, document properties and all relationship parts under /ppt/ except the presentation's are not signed
            boolean include = !com.aspose.slides.ms.System.StringHelper.startsWith(part.getUri(), "/_xmlsignatures")
                    && !com.aspose.slides.ms.System.StringHelper.startsWith(part.getUri(), "/docProps")
                    && (!com.aspose.slides.ms.System.StringHelper.startsWith(part.getUri(), "/ppt/_rels/") || "/ppt/_rels/presentation.xml.rels".equals(part.getUri()))
                    && (!com.aspose.slides.internal.xmlnames.TypeCasts.isOfType(part.getContentType(), com.aspose.slides.internal.opc.RelationshipsContentType.class) || part.getRelationships().getCount() != 0);
            // The last clause also excludes relationships parts that hold no relationships.
            if (!include) continue;
            com.aspose.slides.internal.odf.ReferenceElementData packageRef = manifest.getReferenceList().addNew();
            String partUri = part.getUri();
            String contentType = part.getContentType().getMediaType();
            packageRef.setUri(com.aspose.slides.ms.System.StringHelper.concatAll(partUri, "?ContentType=", contentType));
            packageRef.getDigestMethod().setAlgorithm(sha1Namespace);
            byte[] data = part.getBytes();
            // Relationships parts are not hashed as stored. They get a relationship transform
            // listing the signed ids, and the hash covers XML rebuilt from those ids.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isOfType(part.getContentType(), com.aspose.slides.internal.opc.RelationshipsContentType.class)) {
                com.aspose.slides.internal.odf.TransformsElementData transforms = packageRef.getTransformsList().addNew();
                com.aspose.slides.internal.odf.TransformElementData transform = transforms.getTransformList().addNew();
                transform.setAlgorithm("http://schemas.openxmlformats.org/package/2006/RelationshipTransform");
                String relGroup = "";
                List<String> ids = new List<String>();
                Iterator relIterator = part.getRelationships().iterator();
                try {
                    while (relIterator.hasNext()) {
                        com.aspose.slides.internal.opc.Relationship rel = (com.aspose.slides.internal.opc.Relationship)relIterator.next();
                        // The package root relationships only sign the presentation part
                        if ("/_rels/.rels".equals(part.getUri()) && !"/ppt/presentation.xml".equals(rel.getTarget())) continue;
                        // Source ids are listed in the part's iteration order; only the rebuilt
                        // XML is sorted.
                        transform.getSourceReferenceList().addNew().setSourceId(rel.getId());
                        ids.addItem(rel.getId());
                    }
                }
                finally {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.is(relIterator, IDisposable.class)) {
                        ((IDisposable)relIterator).dispose();
                    }
                }
                // Sorting by id sets the element order; verifyDigests sorts the same way, so both
                // sides hash identical bytes.
                ids.sort();
                Iterator<String> idIterator = ids.iterator();
                try {
                    while (idIterator.hasNext()) {
                        String id = idIterator.next();
                        com.aspose.slides.internal.opc.Relationship rel = part.getRelationships().getById(id);
                        if (rel == null) continue;
                        String target = rel.getTargetMode() == 1 ? com.aspose.slides.internal.uri.UriHelper.encode(rel.getTarget()) : SignatureXmlHelper.relativeTarget(rel.getTarget(), part.getUri());
                        // Unlike verifyDigests, TargetMode is written here on every call. That
                        // agrees with the reader because a C14N transform is always added below.
                        relGroup = com.aspose.slides.ms.System.StringHelper.concat(relGroup, com.aspose.slides.ms.System.StringHelper.concatAll("<Relationship Id=\"", rel.getId(), "\" ", "Target=\"", target, "\" ", "TargetMode=\"", rel.getTargetMode() != -1 ? com.aspose.slides.ms.System.EnumBase.getName(com.aspose.slides.internal.opc.TargetMode.class, rel.getTargetMode()) : "Internal", "\" ", "Type=\"", rel.getType(), "\"></Relationship>"));
                    }
                }
                finally {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.is(idIterator, IDisposable.class)) {
                        ((IDisposable)idIterator).dispose();
                    }
                }
                String transformData = com.aspose.slides.ms.System.StringHelper.concatAll("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">", relGroup, "</Relationships>");
                data = com.aspose.slides.internal.encoding.Encoding2.getUTF8().getBytes(transformData);
                // The C14N transform follows the relationship transform, and its presence is what
                // makes verifyDigests include TargetMode.
                transforms.getTransformList().addNew().setAlgorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
            }
            packageRef.setDigestValue(com.aspose.slides.ms.System.ByteBoxing.toBase64String(SignatureXmlHelper.getHashAlgorithm(packageRef.getDigestMethod().getAlgorithm()).computeHash(data)));
        }
    }

    private static com.aspose.slides.internal.digest.HashAlgorithm getHashAlgorithm(String algorithm) {
        // Maps a digest URI to a new hash instance by its position in hashAlgorithms: 0 to
        // Sha1Digest, 1 to DigestBase, 2 to Sha384Digest and 3 to Sha512Digest. Any other index
        // throws NotImplementedException.
        switch (hashAlgorithms.getIndex(algorithm)) {
            case 0: {
                return com.aspose.slides.internal.digest.Sha1Digest.create();
            }
            case 1: {
                return com.aspose.slides.internal.digest.DigestBase.create();
            }
            case 2: {
                return com.aspose.slides.internal.digest.Sha384Digest.create();
            }
            case 3: {
                return com.aspose.slides.internal.digest.Sha512Digest.create();
            }
        }
        throw new NotImplementedException("Unknown hashing algorithm");
    }

    // Converts a hexadecimal number string into its decimal representation
    private static String hexToDecimal(String number) {
        // Digits are kept least significant first, starting from a single 0. Each hex digit
        // multiplies the whole number by 16 and adds itself, carrying in base 10.
        List<Integer> digits = new List<Integer>();
        digits.addItem((Integer)0);
        int i = 0;
        while (i < number.length()) {
            // Each character is parsed as one hex digit in either case; a non-hex character makes
            // Integer.parseInt throw NumberFormatException.
            int carry = Integer.parseInt(com.aspose.slides.ms.System.CharClass.toString(number.charAt(i)), 16);
            int j = 0;
            while (j < digits.size()) {
                int v = digits.get_Item(j) * 16 + carry;
                digits.set_Item(j, (Integer)(v % 10));
                carry = v / 10;
                ++j;
            }
            // Any carry left after the last stored digit becomes new high digits.
            while (carry > 0) {
                digits.addItem((Integer)(carry % 10));
                carry /= 10;
            }
            ++i;
        }
        // Example "1F": after '1' the list is [1]; after 'F', 1*16+15=31 gives [1,3], and
        // reversing yields "31". An empty input returns "0".
        digits.reverse();
        String result = "";
        Iterator<Integer> iterator = digits.iterator();
        try {
            while (iterator.hasNext()) {
                int digit = com.aspose.slides.internal.xmlnames.TypeCasts.unboxing(iterator.next(), int.class).intValue();
                result = com.aspose.slides.ms.System.StringHelper.concat(result, com.aspose.slides.ms.System.Int32Helper.toString(digit));
            }
            return result;
        }
        finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }
}
