/*
 * Base for DSA key objects that turns key parameters into an XML DSAKeyValue text with base64
 * element bodies and back. Subclasses supply hashing, signature checks and the raw parameter
 * import and export. importFromXml fills a DsaParameters element by element and passes it to
 * importParameters. exportToXml asks exportParameters for the values and writes them in a fixed
 * element order. Import zeroes the private value x of its parameter object in every case, and
 * export zeroes it when a runtime exception escapes.
 */
package com.aspose.slides.internal.digest;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.SystemArray2;

public abstract class DsaAlgorithm extends AsymmetricKey {
    protected DsaAlgorithm() {
    }

    /**
     * Looks the default implementation up by the fully qualified name of KeyHandle and casts the
     * created instance, so the factory result must be a DsaAlgorithm.
     */
    public static DsaAlgorithm createDefault() {
        return createByName(KeyHandle.class.getName());
    }

    public static DsaAlgorithm createByName(String string) {
        return (DsaAlgorithm) ExtensionFactory.createInstance(string);
    }

    public abstract byte[] hashData(byte[] bytes);

    public abstract DsaParameters exportParameters(boolean boolean1);

    /**
     * Zeroes the private value x in place across its full length; a public-only parameter set with
     * null x is left untouched.
     */
    void clearSecrets(DsaParameters dsaParameters) {
        if (dsaParameters.x != null) {
            SystemArray2.clearRange(dsaParameters.x, 0, dsaParameters.x.length);
        }
    }

    public void importFromXml(String string) {
        if (string == null) {
            throw new ArgumentNullException("xmlString");
        }
        DsaParameters impl = new DsaParameters();
        try {
            impl.p = readXmlBytes(string, "P");
            impl.q = readXmlBytes(string, "Q");
            impl.g = readXmlBytes(string, "G");
            impl.j = readXmlBytes(string, "J");
            impl.y = readXmlBytes(string, "Y");
            impl.x = readXmlBytes(string, "X");
            impl.seed = readXmlBytes(string, "Seed");
            byte[] bytes = readXmlBytes(string, "PgenCounter");
            // The decoded counter is copied into a zero-filled four-byte buffer so a shorter value
            // still reads as an int; a one-byte value fills the first byte and the other three
            // stay zero.
            if (bytes != null) {
                byte[] bytes2 = new byte[4];
                ArrayCopier.copyBytes(bytes, 0, bytes2, 0, bytes.length);
                impl.pgenCounter = BitConverter
                        .readInt32Alt(bytes2, 0);
            }
            importParameters(impl.getNative());
        } catch (com.aspose.slides.exceptions.Exception exception) {
            clearSecrets(impl.getNative());
            throw exception;
        } finally {
            clearSecrets(impl.getNative());
        }
    }

    public abstract void importParameters(DsaParameters dsaParameters);

    /**
     * Writes P, Q, G and Y always, J only when present, Seed together with PgenCounter only when a
     * seed exists, and X only when present; asking for private data (true) when x is null throws
     * ArgumentException naming X.
     */
    public String exportToXml(boolean boolean1) {
        StringBuilder builder = new StringBuilder();
        DsaParameters impl = exportParameters(boolean1).getNative();
        try {
            builder.append("<DSAKeyValue>");
            builder.append("<P>");
            builder.append(ByteBoxing.toBase64String(impl.p));
            builder.append("</P>");
            builder.append("<Q>");
            builder.append(ByteBoxing.toBase64String(impl.q));
            builder.append("</Q>");
            builder.append("<G>");
            builder.append(ByteBoxing.toBase64String(impl.g));
            builder.append("</G>");
            builder.append("<Y>");
            builder.append(ByteBoxing.toBase64String(impl.y));
            builder.append("</Y>");
            if (impl.j != null) {
                builder.append("<J>");
                builder.append(ByteBoxing.toBase64String(impl.j));
                builder.append("</J>");
            }
            if (impl.seed != null) {
                builder.append("<Seed>");
                builder.append(ByteBoxing.toBase64String(impl.seed));
                builder.append("</Seed>");
                builder.append("<PgenCounter>");
                // A nonzero counter always has a nonzero byte, so the trimming loop stops before
                // the length reaches zero; a zero counter gets a fixed literal instead, because
                // trimming would leave no bytes to encode.
                if (impl.pgenCounter != 0) {
                    byte[] bytes = BitConverter.getBytesInt32(impl.pgenCounter);
                    // Drop trailing zero bytes before encoding the counter
                    int int1 = bytes.length;
                    while (bytes[int1 - 1] == 0) {
                        --int1;
                    }
                    builder.append(ByteBoxing
                            .toBase64String(bytes, 0, int1));
                } else {
                    builder.append("AA==");
                }
                builder.append("</PgenCounter>");
            }
            if (impl.x != null) {
                builder.append("<X>");
                builder.append(ByteBoxing.toBase64String(impl.x));
                builder.append("</X>");
            } else if (boolean1) {
                throw new ArgumentException("X");
            }
            builder.append("</DSAKeyValue>");
        } catch (RuntimeException ex) {
            clearSecrets(impl.getNative());
            throw ex;
        }
        return builder.toString();
    }

    public abstract boolean verifySignature(byte[] bytes,
                                            byte[] bytes2);
}
