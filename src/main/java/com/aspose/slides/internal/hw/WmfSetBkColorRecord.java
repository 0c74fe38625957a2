package com.aspose.slides.internal.hw;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Color;

/**
 * META_SETBKCOLOR: sets the background color, used under text, hatched brushes and non-solid pen lines in the opaque background mode.
 */
public class WmfSetBkColorRecord extends WmfRecord {
   /** The record function. */
   public static final int TYPE = 0x0201;

   private Color color = Color.BLACK;

   public WmfSetBkColorRecord() {
   }

   public WmfSetBkColorRecord(Color color) {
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
