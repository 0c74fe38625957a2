/*
 * Describes a brush as a type, a color and a style, read from binary data in a compact or an
 * extended layout and turned into a Brush on demand. Type 0 gives a solid brush with the color,
 * and type 1 gives a solid brush with a null color. Any other type gives a hatch brush using the
 * style. equals and hashCode compare the same three fields, so equal instances hash alike.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.internal.bmp.Brush;
import com.aspose.slides.internal.bmp.HatchBrush;
import com.aspose.slides.internal.bmp.SolidBrush;
import com.aspose.slides.internal.io.BinaryReader;

import java.awt.Color;

public class BrushInfo {
    int type, style;
    Color color;
    /**
     * Shared default of type 1 with a black color. Its fields are filled by the static block
     * below.
     */
    public static final BrushInfo DEFAULT = new BrushInfo();

    static {
        DEFAULT.type = 1;
        DEFAULT.color = Color.black;
        DEFAULT.style = 0;
    }

    public BrushInfo() {
    }

    public BrushInfo(int style, Color color, int type) {
        this.style = style;
        this.color = color;
        this.type = type;
    }

    public Brush toBrush() {
        if (this.type == 0) {
            return new SolidBrush(this.color);
        } else if (this.type == 1) {
            return new SolidBrush(null);
         } else {
            return new HatchBrush(style, this.color);
         }
    }

    /**
     * Two null colors count as equal, while null against a non-null color does not.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof BrushInfo)) {
            return false;
        }

        BrushInfo another = (BrushInfo) obj;
        if (this.type != another.type) {
            return false;
        }
        if (this.color == null && another.color != null) {
            return false;
        }
        if (this.color != null && !this.color.equals(another.color)) {
            return false;
        }
        if (this.style != another.style) {
            return false;
        }
        return true;
    }

    /**
     * Mixes type, color hash (0 when null) and style, matching the fields equals checks.
     */
    public int hashCode() {
        int hash = this.type;
        hash = hash * 31 + (this.color != null ? this.color.hashCode() : 0);
        hash = hash * 13 + this.style;
        return hash;
    }

    public BrushInfo(Color color) {
        this.color = color;
        type = 0;
        style = 0;
    }

    /**
     * Compact layout: a 16-bit type, a 4-byte color and a 16-bit style. It returns 8, the bytes
     * consumed, so the caller can advance its offset.
     */
    public int readCompact(byte[] data, int offset) {
        type = BinaryReader.readInt16(data, offset);
        offset += 2;
        color = BinaryReader.readColor(data, offset);
        offset += 4;
        style = BinaryReader.readInt16(data, offset);
        offset += 2;
        return 8;
    }

    /**
     * Extended layout: a 32-bit type, a 4-byte color and a 32-bit style. It returns the 12 bytes
     * consumed.
     */
    public int readExtended(byte[] data, int offset) {
        type = BinaryReader.readInt32(data, offset);
        offset += 4;
        color = BinaryReader.readColor(data, offset);
        offset += 4;
        style = BinaryReader.readInt32(data, offset);
        offset += 4;
        return 12;
    }

    public Color getColor() {
        return color;
    }

    public int getType() {
        return type;
    }
}
