/*
 * Wraps a parsed certificate loaded from raw bytes, a password-protected container or a file, and
 * exposes its names, dates, keys, thumbprint and a text description. Loading goes through
 * loadCertificate, which fills nativeCert either by parsing the bytes directly or through
 * CertificateContainer. Most accessors throw CryptographicException while nativeCert is null. Most
 * derived values are built on first request and cached in fields until clear resets them.
 * getNameInfo searches the subject or issuer name tree with findExtensionNode and turns the match
 * into text with decodeNodeText.
 */
package com.aspose.slides.internal.x509;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.asn1.AsnNode;
import com.aspose.slides.internal.asn1.AsnTypedKey;
import com.aspose.slides.internal.certificates.CertificateContainer;
import com.aspose.slides.internal.certificates.RawCertificate;
import com.aspose.slides.internal.digest.AsymmetricKey;
import com.aspose.slides.internal.digest.DsaAlgorithm;
import com.aspose.slides.internal.digest.ExtensionFactory;
import com.aspose.slides.internal.digest.KeyHandle;
import com.aspose.slides.internal.digest.Presentation;
import com.aspose.slides.internal.digest.RsaKey;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.StringHelper;

public class CertificateData extends CertificateBase {
    private boolean hasPrivateKey;
    private PublicKeyInfo publicKeyInfo;
    private String emptyString;
    /**
     * Thumbprint text built once by getThumbprint; null means it is not yet computed or has been
     * cleared.
     */
    private String cachedHash;
    private PublicKeyAlgorithm publicKey;
    private DistinguishedName issuerName;
    private DistinguishedName subjectName;
    private Presentation serialNumber;
    /**
     * The parsed certificate that the accessors read; null until a load succeeds, and null again
     * after clear.
     */
    private RawCertificate nativeCert;
    /**
     * Message for the CryptographicException thrown when an accessor runs with no certificate
     * loaded.
     */
    private static String emptyCertificateMessage = StringHelper.format("Certificate instance is empty.");
    /**
     * Identifier byte sequences that findExtensionNode compares against the first element of each
     * name attribute pair.
     */
    static byte[] oidRsaEncryption = {0x55, 4, 0x03};
    static byte[] oidSha1WithRsa = {0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 1, 9, 1};
    private static byte[] oidSha256WithRsa = {0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 1, 7, 2};

    //region Ctors

    public CertificateData() {
        // Leaves nativeCert null, so accessors throw until loadCertificate or
        // loadCertificateFromFile is called.
        emptyString = StringHelper.EMPTY;
        nativeCert = null;
    }
    public CertificateData(byte[] certBuf) {
        emptyString = StringHelper.EMPTY;
        // With a null password, loading first tries a direct parse of the bytes and falls back to
        // container parsing.
        loadCertificate(certBuf, (String) null, 0);
    }
    public CertificateData(byte[] certBuf, String certPwd) {
        emptyString = StringHelper.EMPTY;
        loadCertificate(certBuf, certPwd, 0);
    }

    public CertificateData(String certFileName, String certPwd) {
        emptyString = StringHelper.EMPTY;
        loadCertificateFromFile(certFileName, certPwd, 0);
    }
    public CertificateData(CertificateBase certBase) {
        super(certBase);
        emptyString = StringHelper.EMPTY;
        // Parses the base certificate's encoded form so that nativeCert is set alongside the state
        // taken by super(certBase).
        nativeCert = new RawCertificate(super.getEncoded());
    }

    //endregion

    public final PublicKeyInfo getPublicKeyInfo() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        // Built once from nativeCert and reused until clear drops the cached value.
        if (publicKeyInfo == null) {
            publicKeyInfo = new PublicKeyInfo(nativeCert);
        }
        return publicKeyInfo;
    }

    public final DistinguishedName getIssuer() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        if (issuerName == null) {
            issuerName = new DistinguishedName(nativeCert.getIssuerNode().getNameNodes());
        }
        return issuerName;
    }

    public DateTime getNotAfter() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        // Converts the stored raw time to local time on every call; nothing is cached.
        return nativeCert.getNotAfterRaw().toLocalTime();
    }

    public DateTime getNotBefore() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        return nativeCert.getNotBeforeRaw().toLocalTime();
    }

    public AsymmetricKey getKeyAlgorithm() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        // Prefers the public key object stored on the certificate, then the alternate key. An
        // empty typed key or handle comes back as null, and any RuntimeException during the lookup
        // also yields null instead of propagating.
        try {
            if (nativeCert.getPublicKeyObject() != null) {
                AsnTypedKey handle = TypeCasts.cast(nativeCert.getPublicKeyObject(), AsnTypedKey.class);
                if (handle != null) {
                    return (handle.isEmpty()) ? null : handle;
                }

                AsnTypedKey typedKey =  TypeCasts.cast(nativeCert.getPublicKeyObject(), AsnTypedKey.class);
                if (typedKey != null) {
                    return (typedKey.isEmpty()) ? null : typedKey;
                }

                nativeCert.getPublicKeyObject().setOwned(true);
                return nativeCert.getPublicKeyObject();
            }

            // Without a public key object, the alternate key is the only remaining source; if it
            // is absent, there is no key.
            if (nativeCert.getAlternateKey() == null) {
                return null;
            }

            KeyHandle keyHandle = TypeCasts.cast(nativeCert.getAlternateKey(), KeyHandle.class);
            if (keyHandle != null) {
                return (keyHandle.isEmpty()) ? null : keyHandle;
            }

            nativeCert.getAlternateKey().setOwned(true);
            return nativeCert.getAlternateKey();
        }
        catch (RuntimeException ex) {
        	return null;
        }
    }

    public void setKeyAlgorithm(AsymmetricKey value) {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        // Null clears both key slots. An RsaKey fills only the RSA slot and a DsaAlgorithm only
        // the DSA slot, leaving the other slot as it was.
        if (value == null) {
            nativeCert.setRsaKey(null);
            nativeCert.setDsaKey(null);
        } else if (TypeCasts.isInstance2(value, RsaKey.class)) {
            nativeCert.setRsaKey((RsaKey)value);
        } else if (TypeCasts.isInstance2(value, DsaAlgorithm.class)) {
            nativeCert.setDsaKey((DsaAlgorithm)value);
        } else {
            throw new NotSupportedException();
        }
    }

    public PublicKeyAlgorithm getPublicKeyAlgorithm() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        // Decoded once. A RuntimeException from decoding is wrapped in CryptographicException, and
        // publicKey stays null, so the next call tries again.
        if (publicKey == null) {
            try {
                publicKey = new PublicKeyAlgorithm(nativeCert);
            } catch (RuntimeException ex) {
                String errMsg = StringHelper.format("Unable to decode public key.");
                throw new CryptographicException(errMsg, ex);
            }
        }
        return publicKey;
    }

    public byte[] getRawData() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        // Returns the base class's encoded bytes, not bytes taken from nativeCert; nativeCert only
        // has to be present.
        return super.getEncoded();
    }

    public String getThumbprint() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        // Hash bytes are written last to first as two uppercase hex digits each, so hash bytes
        // {0x0A, 0xFF} give "FF0A"; the string is cached after the first call.
        if (cachedHash == null) {
            MutableString sb = new MutableString();
            byte[] bb = nativeCert.getHashBytes();
            for (int i = bb.length - 1; i >= 0; i--) {
                sb.appendString(ByteUtils.formatByteWithFormat(bb[i], "X2"));
            }
            cachedHash = sb.toString();
        }
        return cachedHash;
    }

    public Presentation getSignatureAlgorithm() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        // Built from the signature value on the first call and kept in the serialNumber field
        // until clear.
        if (serialNumber == null) {
            serialNumber = new Presentation(nativeCert.getSignatureValue());
        }
        return serialNumber;
    }

    public DistinguishedName getSubject() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        if (subjectName == null) {
            subjectName = new DistinguishedName(nativeCert.getSubjectNode().getNameNodes());
        }
        return subjectName;
    }

    public String getSerialNumberString() {
        // Reads straight from the base class and, unlike most accessors, works without a loaded
        // certificate.
        return super.getSerialText();
    }

    public final int getVersion() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        return nativeCert.getVersion();
    }

    /**
     * Returns text for the name kind selected by nameType, read from the issuer when forIssuer is
     * true and from the subject otherwise; kinds 2, 4 and 5 give an empty string, and values
     * outside 0 to 5 throw ArgumentException.
     */
    public String getNameInfo(int nameType, boolean forIssuer) {
        AsnNode subjNode, fieldNode;

        switch (nameType) {
            case 5:
                return StringHelper.EMPTY;

            case 0:
                if (nativeCert == null) {
                    throw new CryptographicException(emptyCertificateMessage);
                }
                AsnNode subjectName = (forIssuer) ? nativeCert.getIssuerNode() : nativeCert.getSubjectNode();
                // When no attribute matches, the first entry of the name's last child is used; a
                // name with no children, or a last child with none, gives an empty string.
                AsnNode simpleName = findExtensionNode(oidRsaEncryption, subjectName);

                if (simpleName != null) {
                    return decodeNodeText(simpleName);
                }

                if (subjectName.getChildCount() == 0) {
                    return StringHelper.EMPTY;
                }
                AsnNode lastNode = subjectName.getChild(subjectName.getChildCount() - 1);
                if (lastNode.getChildCount() == 0) {
                    return StringHelper.EMPTY;
                }
                return decodeNodeText(lastNode.getChild(0));

            case 1:
                subjNode = (forIssuer) ? nativeCert.getIssuerNode() : nativeCert.getSubjectNode();
                // Kind 1 has no fallback: when no attribute matches, the result is an empty
                // string.
                AsnNode sourceNode = findExtensionNode(oidSha1WithRsa, subjNode);
                if (sourceNode != null) {
                    return decodeNodeText(sourceNode);
                }
                return StringHelper.EMPTY;

            case 3:
                // Kind 3 uses the same identifier as kind 0 but has no fallback, and it reports a
                // missing certificate with NullReferenceException instead.
                if (nativeCert == null) {
                    throw new NullReferenceException();
                }
                subjNode = (forIssuer) ? nativeCert.getIssuerNode() : nativeCert.getSubjectNode();
                fieldNode = findExtensionNode(oidRsaEncryption, subjNode);
                if (fieldNode != null) {
                    return decodeNodeText(fieldNode);
                }
                return StringHelper.EMPTY;

            case 2:
            case 4:
                return StringHelper.EMPTY;
        }

        throw new ArgumentException("nameType");
    }

    /**
     * Walks two levels below the root in order and returns the first grandchild that has exactly
     * two children and whose first child matches oid. Grandchildren with any other child count are
     * skipped, and null means no match.
     */
    private AsnNode findExtensionNode(byte[] oid, AsnNode rootOfCertificate) {
        AsnNode namesNode = null;
        AsnNode seqNode = null;
        AsnNode objNode = null;

        if (rootOfCertificate.getChildCount() == 0) {
            return null;
        }

        for (int i = 0; i < rootOfCertificate.getChildCount(); i++) {
            namesNode = rootOfCertificate.getChild(i);
            for (int j = 0; j < namesNode.getChildCount(); j++) {
                seqNode = namesNode.getChild(j);
                if (seqNode.getChildCount() == 2) {
                    objNode = seqNode.getChild(0);
                } else {
                    continue;
                }
                if (objNode != null && objNode.matches(oid)) {
                    return seqNode;
                }
            }
        }

        return null;
    }

    /**
     * Takes the second of exactly two children as the value; any other child count, a null value
     * or a zero length gives an empty string.
     */
    private String decodeNodeText(AsnNode textNode) {
        AsnNode textValueNode = null;
        if (textNode.getChildCount() == 2) {
            textValueNode = textNode.getChild(1);
        } else {
            return StringHelper.EMPTY;
        }

        if (textValueNode.getValue() == null || textValueNode.getLength() == 0) {
            return StringHelper.EMPTY;
        }

        // tag 0x1E holds a two-byte character string; the low byte of each pair is taken
        if (TypeCasts.toInt32(textValueNode.getTag(), 6) == 0x1E) {
            MutableString sb = new MutableString();
            // Starting at index 1 and stepping by 2 picks bytes 1, 3, 5 and so on, so the value
            // {0x00, 0x41, 0x00, 0x42} yields the chars 0x41 and 0x42.
            for (int i = 1; i < textValueNode.getValue().length; i = i + 2) {
                sb.appendChar(TypeCasts.toChar(textValueNode.getValue()[i], 6));
            }
            return sb.toString();
        } else {
            // Other tags are decoded with the default encoding from Encoding2.
            return Encoding2.getDefault().getString(textValueNode.getValue());
        }
    }

    //region Shared loading method

    private void parseCertificate(byte[] data, String password) {
        // The container is opened with or without the password; the first certificate it holds
        // becomes nativeCert.
        CertificateContainer certContainer = null;
        if (password == null) {
            certContainer = new CertificateContainer(data);
        } else {
            certContainer = new CertificateContainer(data, password);
        }
        if (certContainer.getCertificates().size() > 0) {
            nativeCert = certContainer.getCertificates().get(0);
        } else {
            nativeCert = null;
        }
        // The first key from the container is passed to both key slots, once cast to RsaKey and
        // once cast to DsaAlgorithm.
        if (certContainer.getKeys().size() > 0) {
            nativeCert.setRsaKey(TypeCasts.cast(certContainer.getKeys().get_Item(0), RsaKey.class));
            nativeCert.setDsaKey(TypeCasts.cast(certContainer.getKeys().get_Item(0), DsaAlgorithm.class));
        }
    }

    //endregion

    @Override
    public void loadCertificate(byte[] rawData, String password, int keyStorageFlags) {
        super.loadCertificate(rawData, password, keyStorageFlags);
        // Without a password, a direct parse is tried first and the container only as a fallback,
        // whose failure becomes CryptographicException. With a password, the order is reversed,
        // and a failure of the direct parse propagates unchanged.
        if (password == null) {
            try {
                nativeCert = new RawCertificate(rawData);
            } catch (RuntimeException e) {
                try {
                    parseCertificate(rawData, null);
                } catch (RuntimeException ex) {
                    String errMsg = StringHelper.format("Unable to decode certificate.");
                    throw new CryptographicException(errMsg, ex);
                }
            }
        } else {
            try {
                parseCertificate(rawData, password);
            } catch (RuntimeException ex) {
                nativeCert = new RawCertificate(rawData);
            }
        }
    }

    @Override
    public void loadCertificateFromFile(String fileName, String password, int keyStorageFlags) {
        // The whole file is read into memory, and then the byte-array path chooses between direct
        // and container parsing.
        byte[] certData = readFileBytes(fileName);
        loadCertificate(certData, password, keyStorageFlags);
    }

    private static byte[] readFileBytes(String fileName) {
        FileStream fs = null;
        byte[] filebytes = null;
        try {
            fs = FileHelper.openFile(fileName);
            // The array is sized from the stream length and filled by one read call; dispose runs
            // in finally even if reading throws.
            filebytes = new byte[(int) fs.getLength()];
            fs.read(filebytes, 0, filebytes.length);
            fs.close();
        } finally {
            if (fs != null) {
                fs.dispose();
            }
        }
        return filebytes;
    }

    @Override
    public void clear() {
        // Drops the certificate and every cached value, so the lazy getters rebuild after the next
        // load; until then, accessors throw.
        nativeCert = null;
        hasPrivateKey = false;
        publicKeyInfo = null;
        emptyString = StringHelper.EMPTY;
        cachedHash = null;
        publicKey = null;
        issuerName = null;
        subjectName = null;
        serialNumber = null;
        super.clear();
    }

    @Override
    public String toString() {
        if (nativeCert == null) {
            // With no certificate loaded, a fixed type-name string is returned instead of a
            // description.
            return "System.Security.Cryptography.X509Certificates.X509Certificate2";
        } else {
            return super.describe(true);
        }
    }

    @Override
    public String describe(boolean multiLine) {
        if (nativeCert == null) {
            return "System.Security.Cryptography.X509Certificates.X509Certificate2";
        }
        // A single-line request still delegates to the base with multiLine true; only the
        // multi-line branch builds the sectioned text below.
        if (!multiLine) {
            return super.describe(true);
        }

        AsymmetricKey publicKey = null;
        String eol = EnvironmentInfo.getNewLine();
        MutableString sb = new MutableString();

        // Each section is a bracketed heading, then the value indented by two spaces on the next
        // line, then a blank line; {0} is the platform newline.
        sb.appendFormat("[Version]{0}  V{1}{0}{0}", eol, TypeCasts.boxInt(getVersion()));
        sb.appendFormat("[Subject]{0}  {1}{0}{0}", eol, getSubjectName());
        sb.appendFormat("[Issuer]{0}  {1}{0}{0}", eol, getIssuerName());
        sb.appendFormat("[Serial Number]{0}  {1}{0}{0}", eol, getSerialNumber());
        sb.appendFormat("[Not Before]{0}  {1}{0}{0}", eol, TypeCasts.boxDateTime(getNotBefore()));
        sb.appendFormat("[Not After]{0}  {1}{0}{0}", eol, TypeCasts.boxDateTime(getNotAfter()));
        sb.appendFormat("[Thumbprint]{0}  {1}{0}{0}", eol, getSerialNumberString());
        sb.appendFormat("[Signature Algorithm]{0}  {1}({2}){0}{0}", eol, getSignatureAlgorithm().getOid(), getSignatureAlgorithm().getName());

        // The key type picks the label RSA or DSA; any other key is described by its own toString.
        publicKey = getPublicKeyAlgorithm().getKey();
        sb.appendFormat("[Public Key]{0}  Algorithm: ", eol);
        if (TypeCasts.isInstance2(publicKey, RsaKey.class)) {
            sb.appendString("RSA");
        } else if (TypeCasts.isInstance2(publicKey, DsaAlgorithm.class)) {
            sb.appendString("DSA");
        } else {
            sb.appendString(publicKey.toString());
        }

        sb.appendFormat("{0}  Length: {1}{0}  Key Blob: ", eol, TypeCasts.boxInt(publicKey.getKeySize()));
        // The key blob and the parameters are written as space-separated lowercase hex through
        // appendHexBytes.
        appendHexBytes(sb, getPublicKeyAlgorithm().getPublicKeyBlob().getBytes());

        sb.appendFormat("{0}  Parameters: ", eol);
        appendHexBytes(sb, getPublicKeyAlgorithm().getParameters().getBytes());
        sb.appendString(eol);

        return sb.toString();
    }

    /**
     * Writes each byte as two lowercase hex digits with a space only between bytes, so {0x0A,
     * 0xFF} gives "0a ff"; a null array adds nothing.
     */
    private static void appendHexBytes(MutableString sb, byte[] array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length; i++) {
            sb.appendString(ByteUtils.formatByteWithFormat(array[i], "x2"));
            if (i < array.length - 1) {
                sb.appendString(" ");
            }
        }
    }

    public boolean verifyCertificate() {
        if (nativeCert == null) {
            throw new CryptographicException(emptyCertificateMessage);
        }
        // The validator is created by class name through ExtensionFactory, and its validate result
        // is returned directly.
        CertificateValidator validator = (CertificateValidator) ExtensionFactory.createInstance(
                CertificateValidator.class.getName());
        if (!validator.validate(this)) {
            return false;
        }
        return true;
    }

    /**
     * Exposes the parsed certificate itself, or null when nothing is loaded; unlike most
     * accessors, it does not throw.
     */
    public final RawCertificate getNativeCert() {
        return nativeCert;
    }
}
