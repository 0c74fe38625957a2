package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.regex.RegexHelper;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ole2.TagEntry;
import com.aspose.slides.internal.ole2.TagList;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class TagCollectionIO {
    static void readTags(ITagCollection dest, TagList tagsToRead) {
        if (tagsToRead == null) {
            return;
        }

        for (TagEntry tagToRead : tagsToRead.getTags()) {
            String key = "";
            String value = "";
            if (tagToRead.getName() != null && tagToRead.getValue() != null) {
                key = tagToRead.getName().getText();
                value = StringHelper.isNullOrEmpty(tagToRead.getValue().getText()) ? tagToRead.getValue().getText() : RegexHelper.replace(tagToRead.getValue().getText(), "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", "");
            }

            if (key.length() > 0) {
                dest.add(StringHelper.toUpper(key), value);
            }
        }
    }

    static void writeTags(ITagCollection sourceTags, TagList tagsToWrite) {
        if (sourceTags == null) {
            return;
        }

        Iterator iterator = sourceTags.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair sourceTag = (KeyValuePair) iterator.next();
                TagEntry tag = new TagEntry();
                tagsToWrite.getTagItems().addItem(tag);
                CStringAtom nameValue = new CStringAtom((String) sourceTag.getKey(), (short) 0);
                tag.getValues().addItem(nameValue);
                CStringAtom textValue = new CStringAtom((String) sourceTag.getValue(), (short) 1);
                tag.getValues().addItem(textValue);
            }
        } finally {
            // the iterator is released when it holds resources
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
