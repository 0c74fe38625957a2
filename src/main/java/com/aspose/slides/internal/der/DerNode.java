/*
 * Builds and reads single DER elements. A node holds a tag and either raw content or child nodes,
 * and toBytes encodes it recursively as tag, definite length and body. Reading from bytes fills in
 * only the outer tag and content; nested elements stay inside the content and are not parsed into
 * children.
 */
package com.aspose.slides.internal.der;

import com.aspose.slides.exceptions.CryptographicException;

/**
 * A DER element under construction or read back: a tag with either content bytes or child
 * elements, encoded by toBytes.
 */
public class DerNode {
    private final byte tag;
    private byte[] content;
    /**
     * When this list is not empty, toBytes encodes the children in the order added and ignores
     * content.
     */
    private final java.util.List<DerNode> children = new java.util.ArrayList<DerNode>();

    /**
     * An empty element, such as a SEQUENCE (0x30) to add children to.
     */
    public DerNode(byte tag) {
        this(tag, null);
    }

    public DerNode(byte tag, byte[] content) {
        this.tag = tag;
        this.content = content;
    }

    /**
     * Reads one encoded element; its content is available from getContent.
     */
    public DerNode(byte[] encoded) {
        if (encoded == null || encoded.length < 2) {
            throw new CryptographicException("Invalid DER data.");
        }
        tag = encoded[0];
        int pos = 1;
        // Below 0x80 this byte is the length itself. Above it, the low seven bits count the
        // big-endian length bytes that follow, so 0x82 0x01 0x2C gives 300.
        int length = encoded[pos++] & 0xFF;
        if (length > 0x80) {
            int count = length - 0x80;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (encoded[pos++] & 0xFF);
            }
        }
        // Four length bytes can shift past Integer.MAX_VALUE into a negative int, which this
        // rejects along with lengths that run past the array; bytes after the element are ignored.
        if (length < 0 || pos + length > encoded.length) {
            throw new CryptographicException("DER length exceeds the data.");
        }
        content = java.util.Arrays.copyOfRange(encoded, pos, pos + length);
    }

    /**
     * Adds the child and returns it.
     */
    public final DerNode addChild(DerNode child) {
        children.add(child);
        return child;
    }

    public final byte[] getContent() {
        return content;
    }

    public final byte[] toBytes() {
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        // With no children and null content, the body is empty and the encoded length is 0.
        if (children.isEmpty()) {
            if (content != null) {
                body.write(content, 0, content.length);
            }
        } else {
            for (DerNode child : children) {
                byte[] b = child.toBytes();
                body.write(b, 0, b.length);
            }
        }
        int len = body.size();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(tag);
        // Short form below 128; otherwise 0x80|n and then n length bytes. For 300, n=2, giving
        // 0x82 0x01 0x2C, since write(int) keeps only the low eight bits of each shift.
        if (len < 0x80) {
            out.write(len);
        } else {
            int n = len > 0xFFFFFF ? 4 : len > 0xFFFF ? 3 : len > 0xFF ? 2 : 1;
            out.write(0x80 | n);
            for (int i = n - 1; i >= 0; i--) {
                out.write(len >>> (8 * i));
            }
        }
        byte[] b = body.toByteArray();
        out.write(b, 0, b.length);
        return out.toByteArray();
    }
}
