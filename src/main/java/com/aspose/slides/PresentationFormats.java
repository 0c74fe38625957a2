/*
 * Builds lookup tables when the class loads, tying six presentation content-type strings and six
 * file extensions to integer values of PresentationDocumentType. The pairing is purely by
 * position: the static block collects the enum values, then row i of contentTypes, row i of
 * extensions and the i-th enum value go into every table together. getIndexOrDefault answers
 * content-type lookups from contentTypeToIndex.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

// Maps presentation content types, file extensions and document types to each other.
class PresentationFormats {
    private static Dictionary<String, Integer> contentTypeToIndex = new Dictionary<String, Integer>();
    private static Dictionary<Integer, String> indexToContentType = new Dictionary<Integer, String>();

    private static Dictionary<Integer, String> indexToExtension = new Dictionary<Integer, String>();

    private static Dictionary<String, Integer> extensionToIndex = new Dictionary<String, Integer>();

    private static Dictionary<String, String> contentTypeToExtension = new Dictionary<String, String>();

    /**
     * Parallel to contentTypes: the entry at each position must describe the same format as the
     * content type at that position.
     */
    private static final String[] extensions = new String[]
            {".pptx", ".pptm", ".ppsx", ".ppsm", ".potx", ".potm"};

    private static final String[] contentTypes = new String[]
            {
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml",

                    "application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml",

                    "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml",

                    "application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml",

                    "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml",

                    "application/vnd.ms-powerpoint.template.macroEnabled.main+xml",
            };

    static {
        List<Integer> typeList = new List<Integer>();
        // Enum values are gathered in the order getValues yields them, and that order decides
        // which document type each array row receives.
        Iterator iterator = EnumBase.getValues(TypeCasts.getTypeInfo(PresentationDocumentType.class)).iterator();
        try {
            while (iterator.hasNext()) {
                typeList.addItem(TypeCasts.toInt32(iterator.next(), 11));
            }
        } finally {
            // Releases the iterator when it is disposable, even if a conversion throws.
            if (TypeCasts.canCastTo(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Runs once per content type, six times; typeList and extensions must each hold at least
        // that many entries, or the indexed reads fail during class initialization.
        for (int i = 0; i < SystemArray2.wrap(contentTypes).getDimensionLength(0); i++) {
            contentTypeToIndex.addItem(contentTypes[i], typeList.get_Item(i));
            indexToContentType.addItem(typeList.get_Item(i), contentTypes[i]);
            indexToExtension.addItem(typeList.get_Item(i), extensions[i]);
            extensionToIndex.addItem(extensions[i], typeList.get_Item(i));
            contentTypeToExtension.addItem(contentTypes[i], extensions[i]);
        }
    }

    /**
     * Looks up an exact content-type string; the first contentTypes entry yields the first enum
     * value, and an unknown string returns defaultValue unchanged.
     */
    public static int getIndexOrDefault(String contentType, int defaultValue) {
        Integer result;

        // One-element holder that tryGetValue fills as its out value; it is read only when the
        // lookup succeeds.
        Integer[] resultArray = new Integer[]{0};

        if (contentTypeToIndex.tryGetValue(contentType, resultArray)) {
            result = resultArray[0];
        } else {
            result = defaultValue;
        }

        return result;
    }
}
