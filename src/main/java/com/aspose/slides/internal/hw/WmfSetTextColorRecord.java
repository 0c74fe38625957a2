package com.aspose.slides.internal.hw;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Color;

/**
 * META_SETTEXTCOLOR: sets the color of the text drawn afterwards.
 */
public class WmfSetTextColorRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x0209;

   private Color color = Color.BLACK;

   public WmfSetTextColorRecord() {
   }

   public WmfSetTextColorRecord(Color color) {
      this.color = color;
   }

   @Override
   public int getType() {
      return TYPE;
   }

   /**
    * Reads the color as red, green, blue and a reserved byte.
    */
   @Override
   public void readBody(byte[] data, int offset, int length) {
      this.color = BinaryReader.readColor(data, offset);
   }

   public final Color getColor() {
      return this.color;
   }
}
