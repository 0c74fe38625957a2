/*
 * Holds an ordered list of comment authors that is read from XML and written back to it.
 * parseElement builds one CommentAuthor for each cmAuthor child and skips every other child.
 * addCmAuthor, reached through the adder delegate, appends blank authors for code that builds the
 * list by hand. writeElement emits the authors in insertion order under a fixed p prefix and
 * namespace. The list is created only in reset, so parsing, adding and writing all need reset to
 * have run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CommentAuthorListElementData extends ElementBase3 {
  private List<CommentAuthor> cmAuthors;

  private CommentAuthor.CommentAuthorAdder cmAuthorAdder;
  private CommentAuthor.CommentAuthorSetter cmAuthorSetter;

  private static final AttributeNameTable cmAuthorNames = new AttributeNameTable("cmAuthor");

  public CommentAuthorListElementData(XmlReader source) {
    this.parseFrom(source);
  }


  public CommentAuthorListElementData() {
    this.initDefaults();
  }


  @Override
  protected void reset() {
    // Each reset drops any earlier authors and starts from an empty list.
    cmAuthors = new List<CommentAuthor>();
  }


  @Override
  protected void initDelegates() {
    // Each add() call on this delegate goes to addCmAuthor, so callers can append authors without
    // reaching the list itself.
    cmAuthorAdder = new CommentAuthor.CommentAuthorAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentAuthorListElementData.AddCmAuthorInternal()";
      }

      @Override
      public CommentAuthor add() {
        return addCmAuthor();

      }
    };
    cmAuthorSetter = new CommentAuthor.CommentAuthorSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentAuthorListElementData.AppendCmAuthorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData)";
      }
    };

  }


    @Override
  protected void createChildren() {

  }


  @Override
  protected void parseElement(XmlReader reader) {
    boolean emptyElement = false;
    String parentName = reader.getLocalName();

    this.readAttributes(reader);

    if (reader.isEmptyElement()) {
      return;
    }

    // After reader.skip() the reader already sits on the node that follows the skipped element.
    // emptyElement makes the next pass test that node; calling read() there would step over it.
    while (emptyElement && !reader.isEof() || reader.read()) {
      emptyElement = false;
      if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), parentName)) {
        break;
      }

      if (reader.getNodeType() == XmlReader.ELEMENT) {
        // Only index 0, cmAuthor, is recognised; a child with any other name is skipped together
        // with its whole subtree.
        switch (cmAuthorNames.lookup(reader.getLocalName())) {
          case 0:
            CommentAuthor item = new CommentAuthor(reader);
            cmAuthors.addItem(item);
            break;

          default:
            reader.skip();
            emptyElement = true;
            break;
        }
      }
    }
  }


  private void readAttributes(XmlReader reader) {


  }

  @Override
  public void writeElement(String prefix, UriMappingWriter writer, String name) {
    // The prefix argument is ignored: the element is always written with prefix p and a fixed
    // namespace, and each child is written as p:cmAuthor.
    writer.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");

    Iterator iterator = cmAuthors.iterator();
    try {
      while (iterator.hasNext()) {
        ((CommentAuthor) iterator.next()).writeElement("p", writer, "cmAuthor");
      }
    } finally {
      // The iterator is disposed only when it implements IDisposable, and this runs even if
      // writing a child throws.
      if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }

    writer.writeEndElement();
  }


  public final CommentAuthor.CommentAuthorAdder getCmAuthorAdder() {
      return cmAuthorAdder;
  }


  private  CommentAuthor addCmAuthor() {
    CommentAuthor item = new CommentAuthor();
    cmAuthors.addItem(item);
    return item;

  }


  public final CommentAuthor[] getCmAuthors() {
    return cmAuthors.toArray(new CommentAuthor[0]);

  }
}
