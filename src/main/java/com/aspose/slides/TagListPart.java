/*
 * Copies tags between an ITagCollection and a tagLst XML element. readTags adds each name/value
 * pair from a root tagLst to the collection, and writeTags builds one name/value element per tag
 * name and writes them under tagLst. Each method runs its work between a paired call on the base
 * class: enterTagList and exitTagList, or beginElement and endElement.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.odf.NameValueElement;
import com.aspose.slides.internal.odf.TagListElementData;

class TagListPart extends ChartParserBase {

    void readTags(ITagCollection tags) {
        enterTagList();
        while (getReader().read()) {
            // Only a tagLst element at depth 0 (the root) is parsed; the loop passes over every other node.
            if (getReader().getDepth() == 0 && getReader().getLocalName().equals("tagLst")) {
                TagListElementData tagListElementData = new TagListElementData(getReader());
                for (NameValueElement tag : tagListElementData.getTags()) {
                    // Pairs reach the collection in the order the parsed element lists them.
                    tags.add(tag.getName(), tag.getValue());
                }
            }
        }
        exitTagList();
    }

    void writeTags(ITagCollection tags) {
        beginElement();
        TagListElementData tagListElementData = new TagListElementData();
        for (String tag : tags.getNamesOfTags()) {
            // createTag appends a new element to the tag list
            NameValueElement nameValueElement = tagListElementData.getAddTagDelegate().create();
            nameValueElement.setName(tag);
            // The value is looked up by the same name being iterated, so each element pairs a name
            // with its own stored value.
            nameValueElement.setValue(tags.get_Item(tag));
        }
        tagListElementData.writeElement(null, getWriter(), "tagLst");
        endElement();
    }

    /**
     * Passes a load state to the base class; the other constructor passes a media exporter
     * instead.
     */
    public TagListPart(PackageItem tagListPartItem, PresentationLoadState loadState) {
        super(tagListPartItem, loadState);
    }

    public TagListPart(PackageItem tagListPartItem, PptxMediaExporter mediaExporter) {
        super(tagListPartItem, mediaExporter);
    }
}
