/*
 * Decodes a 16-bit version, a 16-bit colour count and that many 4-byte colours, returning 4 + 4 *
 * count bytes, e.g. 68 for 16 colours.
 */
package com.aspose.slides.internal.fonts2;

import java.awt.Color;

public final class PaletteRecord {
    int version;
    Color[] colors;
    
    public int read(byte[] buf, int pos) {
        int offset = pos;
        
        version = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos += 2;
        short count = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos += 2;
        colors = new Color[count];
        for (int i = 0; i < count; i++) {
            colors[i] = com.aspose.slides.internal.io.BinaryReader.readColor(buf, pos); 
            pos += 4;
        }
        
        return pos - offset;
    }
    
}
