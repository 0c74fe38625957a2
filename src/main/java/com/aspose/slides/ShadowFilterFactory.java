/*
 * Lays text out as text runs inside a CompositeShape, and also offers raw bitmap, color and
 * brush-transform helpers. layoutString may reverse the text by text element. It then lays out one
 * run, or, for cap type 1, splits the text into alternating runs and draws every other run
 * upper-cased at a reduced size. Each run goes through layoutRun, which removes directional
 * controls, moves the point to the baseline and escapement, and draws either token by token with
 * kerning or as glyphs. The pixel helpers lock a bitmap, copy its bytes to a buffer, edit them and
 * write them back before unlocking.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.globalization.TextElementIterator;
import com.aspose.slides.internal.globalization.TextElements;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.unicode.LineBreakRules;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class ShadowFilterFactory {
   private static float[] cachedWidths = null;
   private static Object lock = new Object();

   /**
    * Null or empty text returns an empty composite at once. Otherwise every run is added to the
    * same result.
    */
   public static CompositeShape layoutString(String text, BaseRenderer context, PortionProperties props, PointD pos, StringFormat format, float stretchWidth, boolean reverseElements) {
      CompositeShape result = new CompositeShape(1);
      if (StringHelper.isNullOrEmpty(text)) {
         return result;
      } else {
         // Each text element is inserted at the front as a whole, so the element order reverses
         // while the characters inside each element keep their order.
         if (reverseElements) {
            MutableString reversedText = new MutableString();
            TextElementIterator it = TextElements.enumerate(text);

            while(it.hasNext()) {
               reversedText.insertString(0, it.nextElement());
            }

            text = reversedText.toString();
         }

         FontFaceCandidate fontFace = props.getFont();
         // Any cap type other than 1 lays out the whole text as a single run with the original
         // props.
         if (props.getCapType() != 1) {
            layoutRun(result, text, context, props, fontFace, pos.copy(), format, stretchWidth);
         } else {
            PortionProperties smallProps = props.copy();
            // A NaN size ratio leaves the smaller props at the full font size.
            if (!FloatHelper.isNaN(fontFace.getSizeRatio())) {
               smallProps.setFontSize(smallProps.getFontSize() * fontFace.getSizeRatio());
            }

            FontFaceCandidate smallFace = smallProps.getFont();
            MutableString runBuilder = new MutableString(text.length());
            // Runs alternate on isSurrogateAt. Each inner loop collects characters while that
            // result stays the same, so the flag can simply be flipped after each run. Runs where
            // the flag is true are upper-cased and use the smaller props and face.
            boolean isSurrogateRun = BaseRenderer.isSurrogateAt(text, 0);
            int i = 0;

            while(i < text.length()) {
               // The do-while always takes at least one character, so i advances on every pass and
               // the outer loop ends.
               do {
                  runBuilder.appendChar(text.charAt(i++));
               } while(i < text.length() && isSurrogateRun == BaseRenderer.isSurrogateAt(text, i));

               String runText;
               PortionProperties runProps;
               FontFaceCandidate runFace;
               if (isSurrogateRun) {
                  runText = StringHelper.toUpperInvariant(runBuilder.toString());
                  runProps = smallProps;
                  runFace = smallFace;
               } else {
                  runText = runBuilder.toString();
                  runProps = props;
                  runFace = fontFace;
               }

               layoutRun(result, runText, context, runProps, runFace, pos.copy(), format, stretchWidth);
               isSurrogateRun = !isSurrogateRun;
               // Empties the builder so the next run starts fresh.
               runBuilder.remove(0, runBuilder.getLength());
            }
         }

         return result;
      }
   }

   /**
    * Draws one run into target starting at pos. It changes pos as it goes, so callers pass a copy.
    */
   private static void layoutRun(CompositeShape target, String text, BaseRenderer context, PortionProperties props, FontFaceCandidate fontFace, PointD pos, StringFormat format, float stretchWidth) {
      // Text enclosed in LRO ... PDF: drop the directional control characters and reverse the text elements.
      if (text.length() > 2 && text.charAt(0) == 8237 && text.charAt(text.length() - 1) == 8236) {
         // The guard above makes the first character 8237, so the scan stops at index 0. One pass
         // then copies every character except 8205, 8237, 8238 and 8236.
         MutableString filtered = new MutableString();
         int i = 0;

         while(i < text.length()) {
            if (text.charAt(i) != 8205 && text.charAt(i) != 8237 && text.charAt(i) != 8238 && text.charAt(i) != 8236) {
               ++i;
            } else {
               for(int j = 0; j < text.length(); ++j) {
                  if (text.charAt(j) != 8205 && text.charAt(j) != 8237 && text.charAt(j) != 8238 && text.charAt(j) != 8236) {
                     filtered.appendChar(text.charAt(j));
                  }
               }

               text = filtered.toString();
               break;
            }
         }

         // The filtered text is then reversed by text element, in the same way as in layoutString.
         MutableString reversed = new MutableString();
         TextElementIterator it = TextElements.enumerate(text);

         while(it.hasNext()) {
            reversed.insertString(0, it.nextElement());
         }

         text = reversed.toString();
      }

      ManagedFont managedFont = fontFace.getFontFile();
      int fontStyle = managedFont.getStyle();
      FontFamily fontFamily = managedFont.getFamily();
      float fontSize = props.getFontSize();
      // Ascent in drawing units is the family's design ascent over its line height, scaled by the
      // graphics font size; for example, ascent 1900 and line height 2400 at size 24 give 19.
      float ascent = (float)fontFamily.getAscent2(fontStyle) / fontFamily.getLineHeight(fontStyle) * managedFont.getSizeForGraphics(context.getGraphics());
      // Moves pos to the baseline, then by the escapement as a percent of the font size: size 20
      // with escapement 30 subtracts ascent + 6, and with escapement -25 it subtracts ascent - 5.
      pos.setY(pos.getY() - (ascent + fontSize * props.getEscapement() / 100.0F));
      if (props.getEscapement() != 0) {
         // The offset above used the full size; any non-zero escapement then draws at 66 percent,
         // so 20 becomes 13.2.
         fontSize *= 0.66F;
      }

      float[] glyphWidths = props.getGlyphWidths();
      // For the SVG renderer with glyph widths and a non-zero stretch, per-glyph positions are
      // dropped; instead the whole result is scaled to stretchWidth at the end.
      if (TypeCasts.isInstance2(context, SvgRenderer.class) && props.getGlyphWidths() != null && stretchWidth != 0.0F) {
         glyphWidths = null;
      }

      // The token path runs when the spacing magnitude is above 0.005 or a scale factor is set
      // (not NaN). Otherwise the run is drawn in one call.
      if (text.length() > 0 && (SystemMath.abs(props.getCharSpacing()) > 0.005D || !FloatHelper.isNaN(props.getScaleFactor()))) {
         MutableString token = new MutableString();
         int glyphIndex = 0;
         int[] startOut = new int[]{0};
         int[] endOut = new int[]{0};
         // Limits the walk to the text inside an optional leading U+202D and trailing U+202C.
         computeTrimRange(text, startOut, endOut);
         int index = startOut[0];
         int end = endOut[0];
         String prevToken = null;

         // Each pass first flushes the pending token if the end is reached or the current
         // character is not joining, then appends the current character. A pass at the end leaves
         // the token empty, which ends the loop after the last flush.
         do {
            if ((index == end || !LineBreakRules.isJoining(text.charAt(index))) && token.getLength() > 0) {
               String currToken = token.toString();
               token.remove(0, token.getLength());
               if (glyphWidths != null) {
                  // Takes the next token-length slice of glyphWidths starting at glyphIndex;
                  // drawGlyphs uses these values as per-character x positions.
                  float[] widths = new float[currToken.length()];
                  SystemArray2.copyRange(SystemArray2.wrap(glyphWidths), glyphIndex, SystemArray2.wrap(widths), 0, currToken.length());
                  drawGlyphs(target, currToken, fontFamily, fontStyle, fontSize, pos.copy(), widths, format);
                  glyphIndex += currToken.length();
               } else {
                  if (!StringHelper.isNullOrEmpty(prevToken)) {
                     // Apply the kerning between the previous and the current token.
                     float separateWidth = context.measureString(prevToken, props).getWidth() + context.measureString(currToken, props).getWidth();
                     // Kerning example: if the previous token measures 10 and the current one 9,
                     // but together they measure 17, x moves back by 2 before the current token is
                     // drawn.
                     float joinedWidth = context.measureString(StringHelper.concat4(prevToken, currToken), props).getWidth();
                     pos.setX(pos.getX() + (joinedWidth - separateWidth));
                  }

                  drawText(target, currToken, fontFamily, fontStyle, fontSize, pos.copy(), format);
                  // Advances by the current token's width measured with the same props.
                  pos.setX(pos.getX() + context.measureString(currToken, props).getWidth());
                  prevToken = currToken;
               }
            }

            if (index < end) {
               // A character whose break class is 4 is placed between two U+200D joiners, which
               // adds two characters to the token.
               if (LineBreakRules.getBreakClass(text.charAt(index)) == 4) {
                  token.appendChar('\u200d');
                  token.appendChar(text.charAt(index++));
                  token.appendChar('\u200d');
               } else {
                  token.appendChar(text.charAt(index++));
               }
            }
         } while(token.getLength() > 0);
      } else {
         // Uses glyphWidths as positions when present; otherwise the text is drawn as one run at
         // pos.
         drawGlyphs(target, text, fontFamily, fontStyle, fontSize, pos.copy(), glyphWidths, format);
      }

      // Scales horizontally about the bounds' corner (cx, cy) so the width becomes stretchWidth;
      // for example, width 80 and stretchWidth 100 give an x scale of 1.25 with the left edge
      // fixed.
      if (TypeCasts.isInstance2(context, SvgRenderer.class) && props.getGlyphWidths() != null && stretchWidth != 0.0F) {
         Matrix matrix = new Matrix();
         FloatRectangle bounds = target.getBounds().copy();
         float cx = bounds.getX();
         float cy = bounds.getY();
         matrix.translate2(cx, cy);
         matrix.scale(stretchWidth / bounds.getWidth(), 1.0F);
         matrix.translate2(-cx, -cy);
         target.applyTransform(matrix);
      }

   }

   /**
    * Returns a half-open range [from, to) that skips a leading U+202D and a trailing U+202C. The
    * text must not be empty, since both ends are read; a one-character text of U+202D gives from 1
    * and to 1.
    */
   public static void computeTrimRange(String text, int[] from, int[] to) {
      from[0] = 0;
      to[0] = text.length();
      if (text.charAt(0) == '\u202d') {
         ++from[0];
      }

      if (text.charAt(text.length() - 1) == '\u202c') {
         --to[0];
      }

   }

   /**
    * Null positions draw the text as one run at point. Otherwise positions holds one x coordinate
    * per character, and each character is drawn as its own run on point's y. The lengths must
    * match, or InvalidOperationException is thrown.
    */
   public static void drawGlyphs(CompositeShape compositeShape, String text, FontFamily fontFamily, int fontStyle, float fontSize, PointD point, float[] positions, StringFormat stringFormat) {
      if (positions == null) {
         compositeShape.addTextRun(text, fontFamily, fontStyle, fontSize, point.copy(), stringFormat);
      } else {
         if (text.length() != positions.length) {
            throw new InvalidOperationException();
         }

         for(int i = 0; i < positions.length; ++i) {
            compositeShape.addTextRun(CharClass.valueOf(text.charAt(i)), fontFamily, fontStyle, fontSize, new PointD(positions[i], point.getY()).copy(), stringFormat);
         }
      }

   }

   /**
    * Same as drawGlyphs with no positions: the whole text is drawn as a single run.
    */
   static void drawText(CompositeShape compositeShape, String text, FontFamily fontFamily, int fontStyle, float fontSize, PointD point, StringFormat stringFormat) {
      drawGlyphs(compositeShape, text, fontFamily, fontStyle, fontSize, point.copy(), null, stringFormat);
   }

   /**
    * Sorts the two levels into max and min, then computes min - min*(255-max)/255, which equals
    * min*max/255, clamps it to 0..255 and keeps the color's alpha. For example, levels 200 and 100
    * give about 78.
    */
   static ArgbColor blendColor(ArgbColor color, byte level) {
      int max;
      int min;
      if ((level & 255) > (color.getLevel() & 255)) {
         max = level & 255;
         min = color.getLevel() & 255;
      } else {
         max = color.getLevel() & 255;
         min = level & 255;
      }

      int c = TypeCasts.toInt32(min - min * ((255 - max) / 255.0F), 13);
      return ArgbColor.fromLevel(c > 255 ? 255 : (c < 0 ? 0 : c), color.getAlpha() & 255);
   }

   /**
    * Works only for the single pixel format tested here and returns false for any other. It treats
    * the bytes as B, G, R, A per pixel and sets the replacement RGB on every pixel whose alpha is
    * 0, leaving that alpha at 0.
    */
   static boolean replaceTransparentPixels(ArcPath bitmap, ArgbColor replaceTo) {
      byte newR = replaceTo.getRed();
      byte newG = replaceTo.getGreen();
      byte newB = replaceTo.getBlue();
      if (bitmap.getPixelFormat() == 2498570) {
         BitmapBuffer bd = bitmap.lockBits(new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3, bitmap.getPixelFormat());
         byte[] pixels = (byte[]) com.aspose.slides.internal.handles.ObjectHandle.unpack(bd.getBuffer().getValue()).getTarget();
         // Edits a copy sized from the absolute stride times the height, then writes it back
         // before unlockBits releases the lock.
         byte[] buffer = new byte[SystemMath.abs(bd.getStride()) * bitmap.getHeight()];
         System.arraycopy(pixels, 0, buffer, 0, buffer.length);

         for(int i = 0; i < buffer.length; i += 4) {
            // Only fully transparent pixels change; a pixel with alpha 1 keeps its color.
            if ((buffer[i + 3] & 255) == 0) {
               buffer[i + 0] = newB;
               buffer[i + 1] = newG;
               buffer[i + 2] = newR;
            }
         }

         System.arraycopy(buffer, 0, pixels, 0, buffer.length);
         bitmap.unlockBits(bd);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Sets the alpha byte to m_byAlpha on a border nMargin pixels wide and leaves the color bytes
    * as they are. The top and bottom nMargin rows are set completely; the rows between get only
    * their left and right nMargin pixels. Other pixel formats are left alone.
    */
   static void fillMarginPixels(ArcPath bitmap, byte m_byAlpha, int nMargin) {
      if (bitmap.getPixelFormat() == 2498570) {
         byte[] color = new byte[nMargin];
         BitmapBuffer bd = bitmap.lockBits(new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3, bitmap.getPixelFormat());
         byte[] pixels = (byte[]) com.aspose.slides.internal.handles.ObjectHandle.unpack(bd.getBuffer().getValue()).getTarget();
         byte[] buffer = new byte[SystemMath.abs(bd.getStride()) * bitmap.getHeight()];
         System.arraycopy(pixels, 0, buffer, 0, buffer.length);
         int bmpwidth = bitmap.getWidth();
         int bmpheight = bitmap.getHeight();
         int bytesLen = bmpheight * 4;
         int lineLen = bmpwidth * 4;
         // For example, with height 10 and margin 2, rows 0-1 and 8-9 are full border rows and
         // rows 2-7 get edges only.
         int nonMarginEnd = bmpheight - nMargin;
         int marginBytes = nMargin * 4;

         for(int y = 0; y < bmpheight; ++y) {
            int ofs = y * lineLen;
            if (y >= nMargin && y < nonMarginEnd) {
               if (y >= nMargin && y < nonMarginEnd) {
                  // Offsets 3, 7, ... hit the alpha byte of each left-edge pixel; with margin 2, x
                  // is 3 and 7, which are pixels 0 and 1.
                  for(int x = 3; x <= nMargin * 4; x += 4) {
                     buffer[ofs + x] = m_byAlpha;
                  }

                  for(int x = lineLen - marginBytes + 3; x < lineLen; x += 4) {
                     buffer[ofs + x] = m_byAlpha;
                  }
               }
            } else {
               for(int x = 3; x < lineLen; x += 4) {
                  buffer[ofs + x] = m_byAlpha;
               }
            }
         }

         System.arraycopy(buffer, 0, pixels, 0, buffer.length);
         bitmap.unlockBits(bd);
      }

   }

   /**
    * Returns a copy of the locked pixel bytes sized from the absolute stride times the height,
    * unlocking before it returns.
    */
   static byte[] getPixelData(ArcPath bitmap) {
      BitmapBuffer bd = bitmap.lockBits((new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight())).copy(), 3, bitmap.getPixelFormat());
      byte[] pixels = (byte[]) com.aspose.slides.internal.handles.ObjectHandle.unpack(bd.getBuffer().getValue()).getTarget();
      byte[] buffer = new byte[SystemMath.abs(bd.getStride()) * bitmap.getHeight()];
      System.arraycopy(pixels, 0, buffer, 0, buffer.length);
      bitmap.unlockBits(bd);
      return buffer;
   }

   /**
    * Writes data from offset 0 into the locked pixels, so data should use the same layout that
    * getPixelData returns.
    */
   static void setPixelData(ArcPath bitmap, byte[] data) {
      BitmapBuffer bd = bitmap.lockBits((new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight())).copy(), 3, bitmap.getPixelFormat());
      byte[] pixels = (byte[]) com.aspose.slides.internal.handles.ObjectHandle.unpack(bd.getBuffer().getValue()).getTarget();
      System.arraycopy(data, 0, pixels, 0, data.length);
      bitmap.unlockBits(bd);
   }

   /**
    * Returns the identity matrix for any paint that is not a texture, linear gradient or path
    * gradient brush.
    */
   static Matrix getTransform(TransformablePaint view) {
      Matrix value = new Matrix(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
      if (TypeCasts.isInstance2(view, TextureBrush.class)) {
         value = ((TextureBrush)view).getTransform2();
      }

      if (TypeCasts.isInstance2(view, LinearGradientBrush.class)) {
         value = ((LinearGradientBrush)view).getTransform();
      }

      if (TypeCasts.isInstance2(view, PathGradientBrush.class)) {
         value = ((PathGradientBrush)view).getTransform();
      }

      return value;
   }

   /**
    * Does nothing for any paint that is not one of the three brush types.
    */
   static void setTransform(TransformablePaint view, Matrix value) {
      if (TypeCasts.isInstance2(view, TextureBrush.class)) {
         ((TextureBrush)view).setTransform3(value);
      }

      if (TypeCasts.isInstance2(view, LinearGradientBrush.class)) {
         ((LinearGradientBrush)view).setTransform(value);
      }

      if (TypeCasts.isInstance2(view, PathGradientBrush.class)) {
         ((PathGradientBrush)view).setTransform(value);
      }

   }

   /**
    * Copies color, pen, brush and font from the context graphics when present. The layer keeps
    * its own identity transform and no clip: its callers draw in the layer's coordinates.
    */
   static Canvas createFormat(ArcPath bitmap, BaseRenderer context) {
      Canvas g = Canvas.create(bitmap);
      Canvas graphics = context.getGraphics();
      // When the context has no graphics, the new canvas keeps its own defaults.
      if (graphics != null) {
         g.setColor(graphics.getColor());
         g.setPen(graphics.getPen());
         g.setBrush(graphics.getBrush());
         g.setFont(graphics.getFont());
      }

      return g;
   }
}
