/*
 * Two paths share the references, signingKey and signatureElement fields. To sign, call
 * setSigningKey and addReference, then computeSignature, then read the result from getXml. To
 * verify, call loadXml, then checkSignature. Both paths turn this library's DOM into a W3C DOM by
 * serializing it to text and parsing it again. They mark id attributes so that "#id" URIs resolve,
 * then hand the work to the JDK's javax.xml.crypto API. Calling getXml or checkSignature before a
 * signature exists throws CryptographicException.
 */
package com.aspose.slides.internal.xmldsig;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.digest.AsymmetricKey;
import com.aspose.slides.internal.digest.RsaKey;
import com.aspose.slides.internal.digest.RsaParameters;
import com.aspose.slides.internal.x509.CertificateData;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.crypto.dom.DOMCryptoContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Creates and verifies XML signatures (XML-DSig) on the JDK's XML Digital Signature API.
 * <p>
 * A signature is computed over the references added to it, resolved against the document given to
 * the constructor; same-document references ("#id") find the element whose Id, id or ID attribute
 * holds the id. The signature uses Canonical XML 1.0 for SignedInfo and RSA-SHA1 (DSA-SHA1 for a
 * DSA key), which is what the package signatures written from it declare.
 */
public class SignedXml {
    public static final String XML_DSIG_NAMESPACE_URL = "http://www.w3.org/2000/09/xmldsig#";
    public static final String XML_DSIG_SHA1_URL = "http://www.w3.org/2000/09/xmldsig#sha1";
    /**
     * Default digest method of each new Reference.
     */
    public static final String XML_DSIG_SHA256_URL = "http://www.w3.org/2001/04/xmlenc#sha256";
    public static final String XML_DSIG_C14N_TRANSFORM_URL = "http://www.w3.org/TR/2001/REC-xml-c14n-20010315";

    /**
     * Each of the three attributes found on an element is registered, so one element may have
     * several ids.
     */
    private static final String[] ID_ATTRIBUTE_NAMES = {"Id", "id", "ID"};

    /**
     * Null after the no-argument constructor; computeSignature then signs inside a new empty
     * document.
     */
    private final XmlDocument document;
    private final List<Reference> references = new ArrayList<Reference>();
    /**
     * Always an RSA key or null, since toPrivateKey accepts only RSA keys.
     */
    private PrivateKey signingKey;
    /**
     * Written by computeSignature and loadXml, with the later call replacing the earlier value;
     * getXml and checkSignature need it to be set.
     */
    private XmlElement signatureElement;

    public SignedXml() {
        this.document = null;
    }

    public SignedXml(XmlDocument document) {
        if (document == null) {
            throw new ArgumentNullException("document");
        }
        this.document = document;
    }

    /** Sets the private key that {@link #computeSignature()} signs with. */
    public void setSigningKey(AsymmetricKey key) {
        // The key is converted here, so a non-RSA key or one without a private part fails at this
        // call. A null key clears the current key.
        signingKey = key == null ? null : toPrivateKey(key);
    }

    public void addReference(Reference reference) {
        if (reference == null) {
            throw new ArgumentNullException("reference");
        }
        // Kept in the order added, which is their order in SignedInfo; adding the same reference
        // twice gives two Reference entries.
        references.add(reference);
    }

    /** Digests every reference, then signs the canonical SignedInfo with the signing key. */
    public void computeSignature() {
        if (signingKey == null) {
            throw new CryptographicException("Signing key is not loaded.");
        }
        if (references.isEmpty()) {
            throw new CryptographicException("At least one Reference element is required.");
        }
        try {
            // Signs a parsed copy, so the caller's XmlDocument is never changed; the result comes
            // back only through getXml.
            Document dom = document == null ? newDocumentBuilderFactory().newDocumentBuilder().newDocument() : toDom(document);
            // The signature is placed under the root element, or directly under the document when
            // the document is empty.
            Node parent = dom.getDocumentElement() != null ? dom.getDocumentElement() : dom;
            XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
            List<javax.xml.crypto.dsig.Reference> signedReferences = new ArrayList<javax.xml.crypto.dsig.Reference>();
            for (Reference reference : references) {
                List<Transform> transforms = new ArrayList<Transform>();
                for (C14NTransform transform : reference.getTransformChain()) {
                    transforms.add(factory.newTransform(transform.getAlgorithm(), (TransformParameterSpec) null));
                }
                DigestMethod digestMethod = factory.newDigestMethod(reference.getDigestMethod(), null);
                // A null URI becomes "", which in XML-DSig means the whole document. An empty
                // transform list is passed as null, so no Transforms element is written.
                signedReferences.add(factory.newReference(reference.getUri() == null ? "" : reference.getUri(), digestMethod,
                        transforms.isEmpty() ? null : transforms, reference.getType(), null));
            }
            SignedInfo signedInfo = factory.newSignedInfo(
                    factory.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                    factory.newSignatureMethod(signatureMethodFor(signingKey), null), signedReferences);
            DOMSignContext context = new DOMSignContext(signingKey, parent);
            // Ids must be registered before signing; the JDK only resolves "#id" to elements whose
            // attributes are marked as ids.
            registerIds(dom, context);
            XMLSignature signature = factory.newXMLSignature(signedInfo, null);
            signature.sign(context);
            // A DOMSignContext given only a parent appends the Signature as that parent's last
            // child, so this node is the new signature.
            Element signed = (Element) parent.getLastChild();
            signatureElement = toXmlElement(signed);
        } catch (CryptographicException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptographicException(e.getMessage(), e);
        }
    }

    /** The &lt;Signature&gt; element computed or loaded last. */
    public XmlElement getXml() {
        if (signatureElement == null) {
            throw new CryptographicException("Signature is not computed or loaded.");
        }
        return signatureElement;
    }

    /** Loads a &lt;Signature&gt; element to check; its references resolve within its document. */
    public void loadXml(XmlElement value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Only the local name and namespace are compared, so any prefix on the element is
        // accepted.
        if (!"Signature".equals(value.getLocalName()) || !XML_DSIG_NAMESPACE_URL.equals(value.getNamespaceURI())) {
            throw new CryptographicException("Malformed element Signature.");
        }
        signatureElement = value;
    }

    /**
     * Checks the loaded signature with the certificate's public key: the signature value over the
     * SignedInfo and the digest of every reference. Unless verifySignatureOnly, the certificate must
     * also be valid now and allow digital signatures.
     */
    public boolean checkSignature(CertificateData certificate, boolean verifySignatureOnly) {
        if (certificate == null) {
            throw new ArgumentNullException("certificate");
        }
        if (signatureElement == null) {
            throw new CryptographicException("Signature is not loaded.");
        }
        X509Certificate x509;
        try {
            // A certificate that cannot be parsed throws, while failed validity or key-usage
            // checks below return false.
            x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate.getRawData()));
        } catch (Exception e) {
            throw new CryptographicException(e.getMessage(), e);
        }
        if (!verifySignatureOnly) {
            try {
                // Checks only the validity dates against the current time; no chain or trust check
                // is made here.
                x509.checkValidity();
            } catch (Exception e) {
                return false;
            }
            // Index 0 is the digitalSignature bit. A null array means the certificate has no
            // KeyUsage extension, which places no restriction.
            boolean[] keyUsage = x509.getKeyUsage();
            if (keyUsage != null && !keyUsage[0]) {
                return false;
            }
        }
        return checkSignature(x509.getPublicKey());
    }

    private boolean checkSignature(PublicKey key) {
        try {
            // The whole owning document is serialized so references to other elements resolve; a
            // detached element is serialized on its own.
            XmlNode root = signatureElement.getOwnerDocument() != null ? signatureElement.getOwnerDocument() : signatureElement;
            Document dom = parse(root.getOuterXml());
            // The validate context needs the Signature node inside the parsed copy, not the source
            // element.
            Element element = locate(dom, signatureElement);
            DOMValidateContext context = new DOMValidateContext(key, element);
            // package signatures use SHA-1, which the JDK's secure validation mode refuses
            context.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
            registerIds(dom, context);
            XMLSignature signature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context);
            // A wrong digest or signature value gives false; other failures surface as
            // CryptographicException through the catch.
            return signature.validate(context);
        } catch (Exception e) {
            throw new CryptographicException(e.getMessage(), e);
        }
    }

    /**
     * Maps the key's JCA algorithm name to a SignatureMethod URI; any other algorithm throws.
     */
    private static String signatureMethodFor(PrivateKey key) {
        if ("RSA".equals(key.getAlgorithm())) {
            return SignatureMethod.RSA_SHA1;
        }
        if ("DSA".equals(key.getAlgorithm())) {
            return SignatureMethod.DSA_SHA1;
        }
        throw new CryptographicException("The key algorithm " + key.getAlgorithm() + " is not supported for XML signatures.");
    }

    private static PrivateKey toPrivateKey(AsymmetricKey key) {
        if (!(key instanceof RsaKey)) {
            throw new CryptographicException("Only RSA keys can sign XML.");
        }
        RsaParameters parameters = ((RsaKey) key).getParameters(true);
        // A key whose parameters have no private exponent cannot sign, so it is rejected before
        // building a key spec.
        if (parameters.PrivateExponent == null) {
            throw new CryptographicException("The signing key has no private part.");
        }
        try {
            // BigInteger(1, bytes) reads each array as an unsigned big-endian number, so a modulus
            // whose first byte is 0x80 stays positive. A null CRT part fails here and is wrapped
            // as CryptographicException.
            return KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateCrtKeySpec(
                    new BigInteger(1, parameters.Modulus), new BigInteger(1, parameters.PublicExponent),
                    new BigInteger(1, parameters.PrivateExponent), new BigInteger(1, parameters.Prime1),
                    new BigInteger(1, parameters.Prime2), new BigInteger(1, parameters.Exponent1),
                    new BigInteger(1, parameters.Exponent2), new BigInteger(1, parameters.Coefficient)));
        } catch (Exception e) {
            throw new CryptographicException(e.getMessage(), e);
        }
    }

    private static DocumentBuilderFactory newDocumentBuilderFactory() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getAttributeNodeNS lookups and for finding the
        // XML-DSig elements by namespace.
        factory.setNamespaceAware(true);
        // An empty value allows no protocol, so access to an external DTD is refused instead of
        // fetched.
        factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        return factory;
    }

    private static Document parse(String xml) throws Exception {
        return newDocumentBuilderFactory().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    private static Document toDom(XmlDocument source) throws Exception {
        // Round-trips through text, so the W3C copy shares no nodes with the source document.
        return parse(source.getOuterXml());
    }

    /** Marks the Id, id and ID attributes of every element as XML ids for "#id" references. */
    private static void registerIds(Document dom, DOMCryptoContext context) {
        // Walks the tree depth-first with an explicit stack instead of recursion, so deep
        // documents do not grow the call stack.
        List<Element> pending = new ArrayList<Element>();
        if (dom.getDocumentElement() != null) {
            pending.add(dom.getDocumentElement());
        }
        while (!pending.isEmpty()) {
            Element element = pending.remove(pending.size() - 1);
            for (String name : ID_ATTRIBUTE_NAMES) {
                // A null namespace matches only unprefixed attributes, so a prefixed Id such as
                // p:Id is not registered.
                Attr attribute = element.getAttributeNodeNS(null, name);
                if (attribute != null) {
                    context.setIdAttributeNS(element, null, name);
                }
            }
            for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    pending.add((Element) child);
                }
            }
        }
    }

    /** Finds in the parsed copy the element at the same place as the given element of the source document. */
    private static Element locate(Document dom, XmlElement element) {
        // Builds, from the element up to the root, each step's position among its element
        // siblings. The loop stops when the parent is not an element, so the root adds no step.
        // For example, the first element child of the root's second element child gives [0, 1],
        // which is reversed to [1, 0].
        List<Integer> path = new ArrayList<Integer>();
        XmlNode node = element;
        while (node.getParentNode() instanceof XmlElement) {
            int index = 0;
            for (XmlNode sibling = node.getPreviousSibling(); sibling != null; sibling = sibling.getPreviousSibling()) {
                if (sibling instanceof XmlElement) {
                    index++;
                }
            }
            path.add(index);
            node = node.getParentNode();
        }
        Collections.reverse(path);
        // A detached element has an empty path and maps to the parsed root, which is that element
        // itself.
        Element current = dom.getDocumentElement();
        for (int index : path) {
            Node child = current.getFirstChild();
            int remaining = index;
            // Non-element nodes are skipped without using up the count, so whitespace text
            // differing between the two trees does not shift positions. For index 1: the first
            // element turns remaining from 1 to 0 and is passed, a text node is skipped, and the
            // second element stops the loop.
            while (child != null && (child.getNodeType() != Node.ELEMENT_NODE || remaining-- > 0)) {
                child = child.getNextSibling();
            }
            // The copy has fewer element children than the path expects.
            if (child == null) {
                throw new CryptographicException("Malformed element Signature.");
            }
            current = (Element) child;
        }
        return current;
    }

    /** Copies a W3C DOM element into a new document of this library's DOM. */
    private static XmlElement toXmlElement(Element element) throws Exception {
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter text = new StringWriter();
        transformer.transform(new DOMSource(element), new StreamResult(text));
        XmlDocument result = new XmlDocument();
        // Whitespace text nodes are kept as written, because the canonical SignedInfo, including
        // its whitespace, is what was signed.
        result.setPreserveWhitespace(true);
        result.loadXml(text.toString());
        XmlElement signature = result.getDocumentElement();
        // the JDK wraps long base64 values in lines; the signature value is written as one line
        for (XmlNode child : signature) {
            if (child instanceof XmlElement && "SignatureValue".equals(child.getLocalName())) {
                child.setInnerText(child.getInnerText().replaceAll("\\s", ""));
            }
        }
        return signature;
    }
}
