package com.aspose.slides.internal.ho;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Map;

/**
 * A metafile LogFont object: the height, width, escapement, orientation and weight as 16-bit
 * values, then the italic, underline, strike-out, character set, output precision, clipping
 * precision, quality and pitch-and-family bytes, then the face name of at most 31 characters.
 */
public final class WmfLogFont {
   /** FW_NORMAL. */
   public static final int FW_NORMAL = 400;
   /** FW_BOLD. */
   public static final int FW_BOLD = 700;
   /** DEFAULT_CHARSET: the character set is chosen from the face name. */
   public static final int DEFAULT_CHARSET = 1;

   private final int height;
   private final int width;
   private final int escapement;
   private final int orientation;
   private final int weight;
   private final boolean italic;
   private final boolean underline;
   private final boolean strikeOut;
   private final int charSet;
   private final String faceName;

   /**
    * The font's size becomes a negative height, which asks for that character height rather than
    * that cell height, rounded to whole units; its family name becomes the face name.
    */
   public WmfLogFont(Font font) {
      this(-Math.round(font.getSize2D()), 0, 0, 0, font.isBold() ? FW_BOLD : FW_NORMAL, font.isItalic(),
            isUnderline(font), isStrikeOut(font), DEFAULT_CHARSET, font.getFamily());
   }

   public WmfLogFont(int height, int width, int escapement, int orientation, int weight, boolean italic, boolean underline,
         boolean strikeOut, int charSet, String faceName) {
      this.height = height;
      this.width = width;
      this.escapement = escapement;
      this.orientation = orientation;
      this.weight = weight;
      this.italic = italic;
      this.underline = underline;
      this.strikeOut = strikeOut;
      this.charSet = charSet;
      this.faceName = faceName.length() > 31 ? faceName.substring(0, 31) : faceName;
   }

   private static boolean isUnderline(Font font) {
      Map<TextAttribute, ?> attributes = font.getAttributes();
      return TextAttribute.UNDERLINE_ON.equals(attributes.get(TextAttribute.UNDERLINE));
   }

   private static boolean isStrikeOut(Font font) {
      Map<TextAttribute, ?> attributes = font.getAttributes();
      return TextAttribute.STRIKETHROUGH_ON.equals(attributes.get(TextAttribute.STRIKETHROUGH));
   }

   public int getHeight() {
      return this.height;
   }

   public int getWidth() {
      return this.width;
   }

   public int getEscapement() {
      return this.escapement;
   }

   public int getOrientation() {
      return this.orientation;
   }

   public int getWeight() {
      return this.weight;
   }

   public boolean isItalic() {
      return this.italic;
   }

   public boolean isUnderline() {
      return this.underline;
   }

   public boolean isStrikeOut() {
      return this.strikeOut;
   }

   public int getCharSet() {
      return this.charSet;
   }

   public String getFaceName() {
      return this.faceName;
   }
}
