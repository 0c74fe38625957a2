/*
 * Key that combines a long code, a seed and a FormatColorPair style, with equals and hashCode both
 * built from all three parts so equal keys also hash alike in hash-based lookups.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int64;
import com.aspose.slides.ms.System.UInt32;

class CacheKey {
   private long code;
   private long seed;
   private FormatColorPair style;

   public final long getCode() {
      return this.code;
   }

   public final void setCode(long value) {
      this.code = value;
   }

   public final long getSeed() {
      return this.seed;
   }

   public final void setSeed(long value) {
      this.seed = value;
   }

   public final FormatColorPair getStyle() {
      return this.style;
   }

   public final void setStyle(FormatColorPair value) {
      this.style = value;
   }

   @Override
   public boolean equals(Object obj) {
      CacheKey other = TypeCasts.cast(obj, CacheKey.class);
      if (other == null) {
         return false;
      } else {
         // Keys are equal only when all three parts match; when TypeCasts.cast gives null for the
         // argument, the answer is false.
         return Int64.areEqual(this.getCode(), other.getCode()) && UInt32.areEqual(this.getSeed(), other.getSeed()) && this.getStyle().equals(other.getStyle());
      }
   }

   @Override
   public int hashCode() {
      // Adds the three part hashes, and int overflow simply wraps. Equal keys get equal sums
      // because equals compares the same three parts.
      return Int64.hash(this.getCode()) + UInt32.hash(this.getSeed()) + this.getStyle().hashCode();
   }
}
