/*
 * Turns a fixed set of attribute names into integer indexes and back through one shared
 * NameIndexTable, so callers can switch on a number instead of comparing strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class AttributeNames {
    /**
     * Both lookups delegate to this single static table, created once at class load and shared by
     * every caller; adding, removing or reordering names may change the indexes that callers
     * switch on.
     */
    private static final NameIndexTable attributeNames = new NameIndexTable(new String[] { "alignTx", "ar",
            "autoTxRot", "begPts", "begSty", "bendPt", "bkpt", "bkPtFixedVal", "chAlign", "chDir", "connRout",
            "contDir", "ctrShpMap", "dim", "dstNode", "endPts", "endSty", "fallback", "flowDir", "grDir", "hierAlign",
            "horzAlign", "linDir", "lnSpAfChP", "lnSpAfParP", "lnSpCh", "lnSpPar", "nodeHorzAlign", "nodeVertAlign",
            "off", "parTxLTRAlign", "parTxRTLAlign", "pyraAcctBkgdNode", "pyraAcctPos", "pyraAcctTxMar",
            "pyraAcctTxNode", "pyraLvlNode", "rotPath", "rtShortDist", "secChAlign", "secLinDir", "shpTxLTRAlignCh",
            "shpTxRTLAlignCh", "spanAng", "srcNode", "stAng", "stBulletLvl", "stElem", "txAnchorHorz", "txAnchorHorzCh",
            "txAnchorVert", "txAnchorVertCh", "txBlDir", "txDir", "vertAlign" });

    public static int indexOf(String attributeName) {
        return attributeNames.indexOf(attributeName);
    }

    public static String nameAt(int index) {
        return attributeNames.nameAt(index);
    }
}
