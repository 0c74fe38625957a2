/*
 * Converts geographic location type names to table indexes and back; parseGeoType returns 0 for
 * any name the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class GeoLocationTypes {
   private static final NameIndexTable GEO_MAP = new NameIndexTable(1, new String[]{"Address", "AdminDistrict", "AdminDistrict2", "AdminDistrict3", "Continent", "CountryRegion", "Locality", "Ocean", "Planet", "PostalCode", "Region", "Unsupported"});

   public static int parseGeoType(String value) {
      return GeoLocationTypes.GEO_MAP.contains(value) ? GeoLocationTypes.GEO_MAP.indexOf(value) : 0;
   }

   /**
    * Reverse of parseGeoType for indexes the table holds.
    */
   public static String formatGeoType(int index) {
      return GeoLocationTypes.GEO_MAP.nameAt(index);
   }
}
