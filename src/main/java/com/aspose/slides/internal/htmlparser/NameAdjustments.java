/*
 * Maps lower-cased names back to their mixed-case SVG and MathML spellings through two static
 * tables filled once when the class loads. Attribute names and element names use separate tables
 * because the same key can be adjusted in both, as glyphref is. Any name missing from a table
 * comes back unchanged, so every name can be passed through without a prior check.
 */
package com.aspose.slides.internal.htmlparser;

import java.util.HashMap;

/**
 * The case adjustments the tree builder makes to names in foreign content: the tokenizer
 * lower-cases every name, and SVG and MathML use mixed-case names.
 */
public final class NameAdjustments {
    /**
     * Attribute table; every key is all lower case, so a name must already be lower-cased to
     * match.
     */
    private static final HashMap<String, String> ATTRIBUTES = new HashMap<String, String>();
    /**
     * Element table, read only by adjustTagName; its keys are lower case too.
     */
    private static final HashMap<String, String> TAGS = new HashMap<String, String>();

    static {
        // A single local variable first points at the attribute table and is later re-pointed at
        // the element table, so each put lands in whichever table map refers to at that moment.
        HashMap<String, String> map = ATTRIBUTES;
        map.put("attributename", "attributeName");
        map.put("attributetype", "attributeType");
        map.put("basefrequency", "baseFrequency");
        map.put("baseprofile", "baseProfile");
        map.put("calcmode", "calcMode");
        map.put("clippathunits", "clipPathUnits");
        map.put("diffuseconstant", "diffuseConstant");
        map.put("edgemode", "edgeMode");
        map.put("filterunits", "filterUnits");
        map.put("glyphref", "glyphRef");
        map.put("gradienttransform", "gradientTransform");
        map.put("gradientunits", "gradientUnits");
        map.put("kernelmatrix", "kernelMatrix");
        map.put("kernelunitlength", "kernelUnitLength");
        map.put("keypoints", "keyPoints");
        map.put("keysplines", "keySplines");
        map.put("keytimes", "keyTimes");
        map.put("lengthadjust", "lengthAdjust");
        map.put("limitingconeangle", "limitingConeAngle");
        map.put("markerheight", "markerHeight");
        map.put("markerunits", "markerUnits");
        map.put("markerwidth", "markerWidth");
        map.put("maskcontentunits", "maskContentUnits");
        map.put("maskunits", "maskUnits");
        map.put("numoctaves", "numOctaves");
        map.put("pathlength", "pathLength");
        map.put("patterncontentunits", "patternContentUnits");
        map.put("patterntransform", "patternTransform");
        map.put("patternunits", "patternUnits");
        map.put("pointsatx", "pointsAtX");
        map.put("pointsaty", "pointsAtY");
        map.put("pointsatz", "pointsAtZ");
        map.put("preservealpha", "preserveAlpha");
        map.put("preserveaspectratio", "preserveAspectRatio");
        map.put("primitiveunits", "primitiveUnits");
        map.put("refx", "refX");
        map.put("refy", "refY");
        map.put("repeatcount", "repeatCount");
        map.put("repeatdur", "repeatDur");
        map.put("requiredextensions", "requiredExtensions");
        map.put("requiredfeatures", "requiredFeatures");
        map.put("specularconstant", "specularConstant");
        map.put("specularexponent", "specularExponent");
        map.put("spreadmethod", "spreadMethod");
        map.put("startoffset", "startOffset");
        map.put("stddeviation", "stdDeviation");
        map.put("stitchtiles", "stitchTiles");
        map.put("surfacescale", "surfaceScale");
        map.put("systemlanguage", "systemLanguage");
        map.put("tablevalues", "tableValues");
        map.put("targetx", "targetX");
        map.put("targety", "targetY");
        map.put("textlength", "textLength");
        map.put("viewbox", "viewBox");
        map.put("viewtarget", "viewTarget");
        map.put("xchannelselector", "xChannelSelector");
        map.put("ychannelselector", "yChannelSelector");
        map.put("zoomandpan", "zoomAndPan");
        // definitionurl is the MathML entry; its adjusted form capitalizes all of URL rather than
        // only the first letter.
        map.put("definitionurl", "definitionURL");
        // Every put from here on fills the element table; moving an entry across this reassignment
        // moves it into the other table.
        map = TAGS;
        map.put("altglyph", "altGlyph");
        map.put("altglyphdef", "altGlyphDef");
        map.put("altglyphitem", "altGlyphItem");
        map.put("animatecolor", "animateColor");
        map.put("animatemotion", "animateMotion");
        map.put("animatetransform", "animateTransform");
        map.put("clippath", "clipPath");
        map.put("feblend", "feBlend");
        map.put("fecolormatrix", "feColorMatrix");
        map.put("fecomponenttransfer", "feComponentTransfer");
        map.put("fecomposite", "feComposite");
        map.put("feconvolvematrix", "feConvolveMatrix");
        map.put("fediffuselighting", "feDiffuseLighting");
        map.put("fedisplacementmap", "feDisplacementMap");
        map.put("fedistantlight", "feDistantLight");
        map.put("fedropshadow", "feDropShadow");
        map.put("feflood", "feFlood");
        map.put("fefunca", "feFuncA");
        map.put("fefuncb", "feFuncB");
        map.put("fefuncg", "feFuncG");
        map.put("fefuncr", "feFuncR");
        map.put("fegaussianblur", "feGaussianBlur");
        map.put("feimage", "feImage");
        map.put("femerge", "feMerge");
        map.put("femergenode", "feMergeNode");
        map.put("femorphology", "feMorphology");
        map.put("feoffset", "feOffset");
        map.put("fepointlight", "fePointLight");
        map.put("fespecularlighting", "feSpecularLighting");
        map.put("fespotlight", "feSpotLight");
        map.put("fetile", "feTile");
        map.put("feturbulence", "feTurbulence");
        map.put("foreignobject", "foreignObject");
        // glyphref is a key in the attribute table as well; both tables map it to glyphRef, but
        // each lookup method reads only its own table.
        map.put("glyphref", "glyphRef");
        map.put("lineargradient", "linearGradient");
        map.put("radialgradient", "radialGradient");
        map.put("textpath", "textPath");
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private NameAdjustments() {
    }

    /**
     * The SVG or MathML spelling of a lower-cased attribute name; the name itself when it has no
     * other spelling.
     */
    public static String adjustAttributeName(String name) {
        // A null result means there is no entry, since no stored value is null. For example,
        // "viewbox" yields "viewBox", while "viewBox" or "VIEWBOX" come back unchanged because the
        // keys are lower case.
        String adjusted = ATTRIBUTES.get(name);
        return adjusted != null ? adjusted : name;
    }

    /**
     * The SVG spelling of a lower-cased element name; the name itself when it has no other
     * spelling.
     */
    public static String adjustTagName(String name) {
        // For example, "clippath" yields "clipPath", and "path" has no entry so it comes back as
        // "path"; a null name returns null, because HashMap allows a lookup with a null key.
        String adjusted = TAGS.get(name);
        return adjusted != null ? adjusted : name;
    }
}
