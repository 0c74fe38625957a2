package com.aspose.slides.internal.asn1;

import com.aspose.slides.exceptions.CryptographicException;

/**
 * One node of a DER encoding: its tag, its content bytes and, for a constructed node (tag bit
 * 0x20), its parsed children.
 */
public class AsnNode {
    private final byte tag;
    private final byte[] value;
    private final java.util.List<AsnNode> children = new java.util.ArrayList<AsnNode>();
    private int encodedLength;

    /**
     * Parses one DER element (definite lengths only) from the start of the data.
     */
    public AsnNode(byte[] data) {
        this(data, 0, data.length);
    }

    private AsnNode(byte[] data, int offset, int end) {
        if (end - offset < 2) {
            throw new CryptographicException("Invalid ASN.1 data.");
        }
        tag = data[offset];
        int pos = offset + 1;
        int length = data[pos++] & 0xFF;
        if (length > 0x80) {
            int count = length - 0x80;
            if (count > 4 || pos + count > end) {
                throw new CryptographicException("Invalid ASN.1 length.");
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[pos++] & 0xFF);
            }
        } else if (length == 0x80) {
            throw new CryptographicException("Indefinite ASN.1 lengths are not supported.");
        }
        if (length < 0 || length > end - pos) {
            throw new CryptographicException("ASN.1 length exceeds the data.");
        }
        value = java.util.Arrays.copyOfRange(data, pos, pos + length);
        encodedLength = pos + length - offset;
        if ((tag & 0x20) != 0) {
            int child = 0;
            while (child < value.length) {
                AsnNode node = new AsnNode(value, child, value.length);
                children.add(node);
                child += node.encodedLength;
            }
        }
    }

    public final byte getTag() {
        return tag;
    }

    /**
     * The content bytes (for a constructed node, its children's encodings).
     */
    public final byte[] getValue() {
        return value;
    }

    public final int getLength() {
        return value.length;
    }

    public final int getChildCount() {
        return children.size();
    }

    public final AsnNode getChild(int index) {
        return children.get(index);
    }

    /**
     * True when the content bytes equal the given ones, such as an encoded object identifier.
     */
    public final boolean matches(byte[] content) {
        return java.util.Arrays.equals(value, content);
    }

    /**
     * The node's whole DER encoding: tag, length and content.
     */
    public final byte[] getNameNodes() {
        int len = value.length;
        byte[] lengthBytes;
        if (len < 0x80) {
            lengthBytes = new byte[] { (byte) len };
        } else {
            int n = len > 0xFFFFFF ? 4 : len > 0xFFFF ? 3 : len > 0xFF ? 2 : 1;
            lengthBytes = new byte[n + 1];
            lengthBytes[0] = (byte) (0x80 | n);
            for (int i = 0; i < n; i++) {
                lengthBytes[n - i] = (byte) (len >>> (8 * i));
            }
        }
        byte[] out = new byte[1 + lengthBytes.length + len];
        out[0] = tag;
        System.arraycopy(lengthBytes, 0, out, 1, lengthBytes.length);
        System.arraycopy(value, 0, out, 1 + lengthBytes.length, len);
        return out;
    }
}
