/*
 * Holds the fields of a GDI logical font, filled either from an AWT Font or by decoding a binary
 * record in a wide layout (32-bit numbers, 32-char UTF-16 name) or a narrow layout (16-bit
 * numbers, byte name). Both read methods walk a cursor through the caller's buffer and return the
 * bytes consumed, so the caller can step to the next record. equals and hashCode cover every
 * field, including the raw name bytes kept when a narrow name cannot become chars.
 */
package com.aspose.slides.internal.fonts2;

import java.awt.Font;

/**
 * Represents GDI font.
 */
public class FontRecord {
    
    int     height; //height
    int     width; //width
    int     escapement; //angle between horizontal axis and the "baseline" of text
    int     orientation; //angle between horizontal axis and "x-axis" of characters
    int     weight; //stroke weight from 0 to 1000 or 0 for normal.
    byte    italic; //1 for italic, 0 for normal
    byte    underline; //1 for underline, 0 for normal
    byte    strikeOut; //1 for strike-out, 0 for normal
    byte    charSet; //character set identifier
    byte    outPrecision; 
    byte    clipPrecision;
    byte    quality; //proof, draft, non-proof, default quality
    byte    pitchAndFamily; //pitch and font family
    String  faceName; //typeface name
    
    //face name kept as raw bytes when it contains bytes that
    //cannot be taken over directly as chars (negative values).

    byte[] faceNameBytes;
    
    public FontRecord() {}

    /**
     * Maps AWT style bits to GDI fields: Font.BOLD (1) gives weight 700 and Font.ITALIC (2) gives
     * italic 1, while the size becomes a negative height. A 12-point bold italic Font yields
     * height -12, weight 700, italic 1; the other numeric fields are zero and the name is the font
     * family.
     */
    public FontRecord(Font font) {
        height = (-font.getSize());
        width = 0;
        escapement = 0;
        orientation = 0;
        weight = (font.getStyle() & 1) != 0 ? 700 : 0;
        italic = (font.getStyle() & 2) != 0 ? (byte)1 : (byte)0;
        underline = 0;
        strikeOut = 0;
        charSet = 0;
        outPrecision = 0;
        clipPrecision = 0;
        quality = 0;
        pitchAndFamily = 0;
        faceName = font.getFamily();
        faceNameBytes = null;
    }
    
    /*************************************************************
    *   allocation free computation of hashCode
    ************************************************************/
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FontRecord))
            return false;

        FontRecord font = (FontRecord)o;
        
        if (height != font.height
                || width != font.width
                || escapement != font.escapement
                || orientation != font.orientation
                || weight != font.weight
                || italic != font.italic
                || underline != font.underline
                || strikeOut != font.strikeOut
                || charSet != font.charSet
                || outPrecision != font.outPrecision
                || clipPrecision != font.clipPrecision
                || quality != font.quality
                || pitchAndFamily != font.pitchAndFamily
                )
            return false;
        
        // Names match when both are null or are equal strings; a null name against a non-null one
        // is unequal.
        if (faceName != font.faceName && (faceName == null || font.faceName == null || !faceName.equals(font.faceName)))
            return false;
        
        // The same reference, including both null, ends the check as equal.
        if (faceNameBytes == font.faceNameBytes)
            return true;
        
        if (faceNameBytes == null || font.faceNameBytes == null
                || faceNameBytes.length != font.faceNameBytes.length)
            return false;
        
        for (int i = 0; i < faceNameBytes.length; i++)
            if (faceNameBytes[i] != font.faceNameBytes[i])
                return false;
        
        return true;
    }
        
    public int hashCode() {
        // Folds each numeric field in with its own multiplier, letting int overflow wrap; the name
        // string and then each name byte (signed, so 0x80 adds -128) join only when present,
        // matching what equals compares.
        int hash = height;
        hash = hash * 11 + width;
        hash = hash * 13 + escapement;
        hash = hash * 17 + orientation;
        hash = hash * 19 + weight;
        hash = hash * 23 + italic;
        hash = hash * 29 + underline;
        hash = hash * 31 + strikeOut;
        hash = hash * 39 + charSet;
        hash = hash * 41 + outPrecision;
        hash = hash * 43 + clipPrecision;
        hash = hash * 53 + quality;
        hash = hash * 11 + pitchAndFamily;
        
        if (faceName != null)
            hash = hash * 11 + faceName.hashCode();
        
        if (faceNameBytes != null)
            for (int i = 0; i < faceNameBytes.length; i++)
                hash = hash * 31 + faceNameBytes[i]; 
        
        return hash;
    }

    /**
     * Reads five 32-bit ints (20 bytes), eight one-byte fields (8 bytes) and 32 two-byte name
     * units (64 bytes), so the result is always 92.
     */
    int readWide(byte[] buf, int pos) {
        
        int offset = pos;
        
        height = com.aspose.slides.internal.io.BinaryReader.readInt32(buf, pos); pos+=4;
        width = com.aspose.slides.internal.io.BinaryReader.readInt32(buf, pos); pos+=4;
        escapement = com.aspose.slides.internal.io.BinaryReader.readInt32(buf, pos); pos+=4;
        orientation = com.aspose.slides.internal.io.BinaryReader.readInt32(buf, pos); pos+=4;
        weight = com.aspose.slides.internal.io.BinaryReader.readInt32(buf, pos); pos+=4;
        italic = buf[pos++]; underline = buf[pos++]; strikeOut = buf[pos++];
        charSet = buf[pos++]; outPrecision = buf[pos++]; clipPrecision = buf[pos++];
        quality = buf[pos++]; pitchAndFamily = buf[pos++];
        char[] chars = new char[32];
        for (int i = 0; i < 32; i++) {
            chars[i] = com.aspose.slides.internal.io.BinaryReader.readChar(buf, pos);
            pos += 2;
        }
        
        // The name ends at the first zero char, or keeps all 32 when none is zero; for "Arial"
        // padded with zeros, len is 5.
        int len = 0;
        while ((len < 32) && (chars[len] != 0)) len++;
        if (len < 32) {
            char[] newChars = new char[len];
            for (int i = 0; i < len; i++) newChars[i] = chars[i];
            chars = newChars;
        }
        
        faceName = new String(chars);
        return pos - offset;
    }
    
    /**
     * Reads 16-bit height, width, escapement and weight, eight one-byte fields, then a byte name
     * of up to 32 bytes; the result is 18 plus the name bytes read, e.g. 24 for "Arial" with its
     * terminator.
     */
    public int readNarrow(byte[] buf, int pos) {
        
        int offset = pos;
        
        height = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos+=2;
        width = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos+=2;
        // Orientation takes the escapement value, and the cursor moves four bytes, past the 16-bit
        // field that follows.
        orientation = escapement = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos+=4;
        weight = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos+=2;
        italic = buf[pos++]; underline = buf[pos++]; strikeOut = buf[pos++];
        charSet = buf[pos++]; outPrecision = buf[pos++]; clipPrecision = buf[pos++];
        quality = buf[pos++]; pitchAndFamily = buf[pos++];
        
        char[] chars = new char[32];
        int oldPos = pos;
        for (int i = 0; i < 32; i++) {
            // A negative byte (0x80 or above) abandons char conversion: the name is recopied from
            // oldPos into faceNameBytes and faceName is left untouched, while pos stays on that
            // byte.
            if (buf[pos] < 0) {
                chars = null;
                break;
            }
            
            // A zero byte is consumed before the loop stops, so the terminator counts toward the
            // returned length.
            chars[i] = (char)buf[pos++];
            if (chars[i] == 0) 
                break;   
        }
        
        if (chars != null) {
            int len = 0;
            while ((len < 32) && (chars[len] != 0)) len++;
            if (len < 32) {
                char[] newChars = new char[len];
                for (int i = 0; i < len; i++) newChars[i] = chars[i];
                chars = newChars;
            }
            
            faceName = new String(chars);
        } else {
            int len = 0;
            
            while (len < 32 && buf[oldPos + len] != (byte)0)
                len++;
            
            faceNameBytes = new byte[len];
            for (int i = 0; i < faceNameBytes.length; i++)
                faceNameBytes[i] = buf[oldPos + i];
            
        }
        
        return pos - offset;
    }
}
