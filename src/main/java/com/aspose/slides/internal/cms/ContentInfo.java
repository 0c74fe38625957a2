package com.aspose.slides.internal.cms;

import com.aspose.slides.exceptions.ArgumentNullException;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Initializes a new instance of the <see cref="ContentInfo"/> class from an object identifier (<see cref="Oid"/>) and content value.
 */
public final class ContentInfo
{
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable knownContentTypes =
            new com.aspose.slides.internal.xmlnames.AttributeNameTable(
                    "1.2.840.113549.1.7.1", // id-data
                    "1.2.840.113549.1.7.2", // id-signedData
                    "1.2.840.113549.1.7.3", // id-envelopedData
                    "1.2.840.113549.1.7.5", // id-digestedData
                    "1.2.840.113549.1.7.6" // id-encryptedData
            );
    /**
     * Gets an {@link ObjectIdentifier} instance that represents the content type of the {@link ContentInfo}.
     * Defaults to 1.2.840.113549.1.7.1
     */
    private ASN1ObjectIdentifier contentType;
    /**
     * Gets a byte array that represents the content value of the {@link ContentInfo}.
     */
    private byte[] content;

    /**
     * Initializes a new instance of the <see cref="ContentInfo"/> class from a content value.
     * 
     * @param content A byte array that represents the content value.
     */
    public ContentInfo(byte[] content)
    {
        // The default content type is id-data.
        this(new ASN1ObjectIdentifier("1.2.840.113549.1.7.1"), content);
    }

    /**
     * Initializes a new instance of the {@link ContentInfo} class from an object identifier ({@link ObjectIdentifier})
     * and content value.
     *
     * @param oid     An <see cref="ObjectIdentifier"/> instance that represents the content type of the <see cref="ContentInfo"/>.
     * @param content A byte array that represents the content value.
     */
    public ContentInfo(ASN1ObjectIdentifier oid, byte[] content)
    {
        // Both arguments are required, and each null is reported by its parameter name.
        if (oid == null)
            throw new ArgumentNullException("oid");
        if (content == null)
            throw new ArgumentNullException("content");
        this.contentType = oid;
        // The array is stored without copying, so changes the caller makes to it afterwards show
        // through in getContent.
        this.content = content;
    }

    /**
     * Gets a byte array that represents the content value of the {@link ContentInfo}.
     *
     * @return Return_Type :
     * A byte array that represents the content value of the <see cref="ContentInfo"/>.
     */
    public byte[] getContent()
    {
        // A copy is returned so callers cannot change the stored content. Each call allocates a
        // new array.
        return content.clone();
    }
}
