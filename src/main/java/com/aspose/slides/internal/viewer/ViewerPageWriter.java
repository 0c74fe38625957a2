/*
 * Walks a layout tree as a visitor and turns it into a paged viewer document held in an in-memory
 * DocumentContext. Each box becomes a page, and shapes, text portions, lines and images become
 * entries in glyph tables kept on runStack. Nested tables are made for shape children and
 * hyperlink targets, and each is placed in its parent by id. Begin and end calls must pair:
 * visitBox pushes two tables and endBox pops both, while visitShapeNode pushes one that
 * endShapeNode pops. writeDocument writes the header, toolbar and metadata, finishes the context,
 * patches the total length and page count into the header, and copies or compresses the result
 * into output.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.ElementKey;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.o6.ImageSize;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.path.GlyphCache;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.text.DocumentInfo;
import com.aspose.slides.internal.transform.CompressionHelper;
import com.aspose.slides.ms.System.StringHelper;

public class ViewerPageWriter extends LayoutVisitor {
  private Stack<GlyphTable> runStack = new Stack<GlyphTable>();
  private ByteStream output;
  private DocumentContext context;
  /**
   * Gets spacing 20, 20 in the constructor and is used as the matrix for page-level entries in
   * visitBox and endBox.
   */
  private Matrix canvas = new Matrix();
  private GlyphCache styles = new GlyphCache();
  private DocumentInfo document = new DocumentInfo();
  /**
   * Offset of the two-byte page-count field in the header; writeToolbar replaces the initial 19
   * with the real offset once the header is written.
   */
  private long contentEnd = 19;

  public ViewerPageWriter(ByteStream output, DocumentInfo document, DocumentOptions options) {
    this.output = output;
    this.context = new DocumentContext(new MemoryStream(), options);
    this.document = document;
    canvas.setSpacing(20, 20, 0);
  }

  /**
   * The node calls back into the visit and end methods below.
   */
  public final void accept(Node2 node, CancelToken token) {
    node.accept(this);
  }

  private void writeToolbar() {
    SwfHeaderWriter headerWriter = new SwfHeaderWriter(context);
    // Without a current page, the header falls back to a 20000 by 12000 size.
    if (context.getCurrentPage() != null) {
      headerWriter.writeHeader(context.getDocumentModel().isFlagA(), context.getCurrentPage().getWidth(),
          context.getCurrentPage().getHeight());
    } else {
      headerWriter.writeHeader(context.getDocumentModel().isFlagA(), 20000, 12000);
    }
    // The page count occupies the last two bytes just written, so the position minus 2 is where
    // writeDocument later writes it.
    contentEnd = context.getWriter().getStream().getBaseStream().getPosition() - 2;
    new ToolbarBuilder(context).build();
    new MetadataWriter(context).writeMetadata(document);
    // With the toolbar enabled, the page limit is set to 65535, and the toolbar, read-mode and
    // sidebar item lists are replaced with fixed id and label pairs. The viewer resource bytes are
    // then appended after the metadata and fonts are initialized.
    if (context.getDocumentModel().isToolbarEnabled()) {
      context.getDocumentModel().setPageLimit(65535);

      context.getDocumentModel().getToolbarItems().clear();
      context.getDocumentModel().getToolbarItems().addItem("actualSizeBtn", "Actual size");
      context.getDocumentModel().getToolbarItems().addItem("fitToHeighthBtn", "Fit to height");
      context.getDocumentModel().getToolbarItems().addItem("fitToWidthBtn", "Fit to width");
      context.getDocumentModel().getToolbarItems().addItem("zoomOutBtn", "Zoom out");
      context.getDocumentModel().getToolbarItems().addItem("zoomInBtn", "Zoom in");

      context.getDocumentModel().getToolbarItems().addItem("selectionModeSwitcher", "Text selection mode");
      context.getDocumentModel().getToolbarItems().addItem("dragModeSwitcher", "Page drag mode");

      context.getDocumentModel().getToolbarItems().addItem("singlePageContLayoutBtn", "Enable page scrolling");
      context.getDocumentModel().getToolbarItems().addItem("singlePageLayoutBtn", "Single page view");
      context.getDocumentModel().getToolbarItems().addItem("twoPageContLayoutBtn", "Two page scrolling");
      context.getDocumentModel().getToolbarItems().addItem("twoPageLayoutBtn", "Two page view");

      context.getDocumentModel().getToolbarItems().addItem("readModeBtn", "Enable read mode");
      context.getDocumentModel().getToolbarItems().addItem("fsBtn", "Switch full screen mode");

      context.getDocumentModel().getToolbarItems().addItem("decrementButton", "Previous page");
      context.getDocumentModel().getToolbarItems().addItem("textDisplay", "Enter value");
      context.getDocumentModel().getToolbarItems().addItem("incrementButton", "Next page");

      context.getDocumentModel().getToolbarItems().addItem("searchField", "Enter search term");
      context.getDocumentModel().getToolbarItems().addItem("searchBtn", "Search/Next entry");
      context.getDocumentModel().getReadModeItems().clear();
      context.getDocumentModel().getReadModeItems().addItem("closeBtn", "Exit read mode");

      context.getDocumentModel().getSidebarItems().clear();
      context.getDocumentModel().getSidebarItems().addItem("aboutBtn", "About this application");
      context.getDocumentModel().getSidebarItems().addItem("pagePreviewPane", "Page preview");
      context.getDocumentModel().getSidebarItems().addItem("collapsePanelBtn", "Collapse Panel");
      context.getDocumentModel().getSidebarItems().addItem("toc", "Document map");

      context.getWriter().writeBytes(ViewerResources.getViewerSwf());
      context.initFonts();
    }
  }

  public final void writeDocument() {
    writeToolbar();
    context.finish(context.getDocumentModel().isToolbarEnabled());

    // An empty tag with code 0 is written after everything finish emitted.
    context.getWriter().writeTag(0, 0);

    // Patch the stream length and the page count into the header written earlier
    ByteStream stream = context.getWriter().getStream().getBaseStream();
    stream.setPosition(4);
    context.getWriter().writeInt((int) stream.getLength());
    stream.setPosition(contentEnd);
    // The stored count is the page count plus 2 when the toolbar is on: 3 pages with the toolbar
    // give 5. The count is truncated to a short.
    context.getWriter()
        .writeShort(
            (short) (context.getPages().size() + (context.getDocumentModel().isToolbarEnabled() ? 2 : 0)));
    // Rewinds the stream so that both writeStream and copyStream read from the first byte.
    stream.setPosition(0);
    if (context.getDocumentModel().isFlagA()) {
      writeStream(stream);
    } else {
      StreamUtils.copyStream(stream, output);
    }
  }

  @Override
  public void visitBox(Box box) {
    short id = context.nextId();
    context.beginPage(id, box.getSize());
    GlyphTable table = new GlyphTable(context, id);
    pushRun(table);
    GlyphTable nested = new GlyphTable(context, context.nextId());
    pushRun(nested);
    TextLine line = new TextLine();
    GlyphWriter shape = new GlyphWriter();
    shape.addRectangle(new FloatRectangle(0, 0, box.getWidth(), box.getHeight()));
    shape.setClosed(true);
    line.addChild(shape);
    TextLine copy = line.copyLine();
    table.addEntry(context.getCurrentPage().measureLine(copy), canvas, StringHelper.EMPTY, false);
    writeRun(line, canvas, table);
    table.add(nested.getGlyphId(), canvas, null);
  }

  @Override
  public void endBox(Box box) {
    // Pops in reverse push order: the nested content table is tracked on the page first, then the
    // page table is taken.
    context.getCurrentPage().trackRun(popRun());
    GlyphTable table = popRun();
    // A bordered model gets a box-sized rectangle with an empty fill and a one-unit black pen as
    // the last page entry.
    if (context.getDocumentModel().isBordered()) {
      TextLine line = new TextLine();
      GlyphWriter shape = new GlyphWriter();
      shape.addRectangle(new FloatRectangle(0, 0, box.getWidth(), box.getHeight()));
      shape.setClosed(true);
      line.addChild(shape);
      line.setMetrics(new SolidBrush(Color2.Empty));
      line.setFormat(new Pen(new SolidBrush(Color2.Black), 1));
      table.addEntry(context.getCurrentPage().measureLine(line), canvas, StringHelper.EMPTY, false);
    }
    context.addPageElement(table);
  }

  @Override
  public void visitShapeNode(ShapeNode node) {
    // The geometry goes into the parent table, and the new nested table is placed there with the
    // node transform. It is pushed only after that placement, so the node's children land in it
    // until endShapeNode.
    GlyphTable table = peekRun();
    GlyphTable nested = new GlyphTable(context, context.nextId());
    if (node.getGeometry() != null) {
      writeRun(node.getGeometry(), node.getTransform(), table);
    }
    String clip = StringHelper.EMPTY;
    // A keyed node names its placement "hyperlinkN", where N is the nested id, so id 12 gives
    // "hyperlink12". The same id is registered with the key.
    if (node.getKey() != null) {
      clip = StringHelper.format("hyperlink{0}", nested.getGlyphId());
      context.getCurrentPage().registerLink(nested.getGlyphId(), node.getKey());
    }
    table.add(nested.getGlyphId(), node.getTransform(), clip);
    pushRun(nested);
  }

  @Override
  public void endShapeNode(ShapeNode node) {
    context.getCurrentPage().trackRun(popRun());
  }

  @Override
  public void visitTextPortion(ShapeCollection portion) {
    GlyphTable table = peekRun();
    // The portion is measured before a link table can replace the target, and the resulting index
    // is placed last with attr.
    short ndx = context.getCurrentPage().measurePortion(portion);
    if (portion.getClip() != null) {
      table = addLink(portion.getClip(), table);
    }
    // The transform is copied so that setSpacing does not change the portion's own matrix.
    Matrix attr = portion.getRenderTransform() != null ? portion.getRenderTransform().copy() : new Matrix();
    attr.setSpacing(0.05f, 0.05f, 0);
    TextLine line = new TextLine();
    GlyphWriter shape = new GlyphWriter();
    // The rectangle's top is the baseline minus the font ascent, so y 100 with ascent 12 starts at
    // 88.
    shape.addRectangle(new FloatRectangle(portion.getLocation().getX(),
        portion.getLocation().getY() - portion.getFont().getAscent(), portion.getBoundingBox().getWidth(),
        portion.getBoundingBox().getHeight()));
    shape.setClosed(true);
    line.addChild(shape);
    table.addEntry(context.getCurrentPage().measureLine(line), new Matrix(), StringHelper.EMPTY, false);
    if (portion.getTransform() != null) {
      writeRun(portion.getTransform(), portion.getRenderTransform(), table);
    }
    table.add(ndx, attr, StringHelper.EMPTY);
  }

  @Override
  public void visitTextLine(TextLine line) {
    GlyphTable table = peekRun();
    // The previous line is written first, using this line's segment as its matrix.
    if (line.getPrevious() != null) {
      writeRun(line.getPrevious(), line.getSegment(), table);
    }
    table.add(context.getCurrentPage().measureLine(line), line.getSegment(), StringHelper.EMPTY);
  }

  @Override
  public void visitPath(Path path) {
    // A null result from apply means the path produces nothing to draw.
    Path output = path.apply(this, styles, false, false);
    if (output != null) {
      writeImage(output);
    }
  }

  // The 8-byte header is copied as is, the rest of the stream is compressed
  private void writeStream(ByteStream stream) {
    // The writer is created over the output field before the local array named output below
    // shadows that name. The caller must leave the stream at position 0. The compressed body is
    // produced by passing level 1 to compress.
    BitWriter writer = new BitWriter(output);
    byte[] header = new byte[8];
    stream.read(header, 0, header.length);
    writer.writeBytes(header);
    byte[] output = new byte[(int) (stream.getLength() - header.length)];
    stream.read(output, 0, output.length);
    writer.writeBytes(CompressionHelper.compress(output, 1));
  }

  /**
   * Draws the image as a closed path-sized rectangle filled with its image source and offset to
   * the path location. A styled path first gets a link table to draw into.
   */
  private void writeImage(Path path) {
    TextLine line = new TextLine();
    GlyphWriter shape = new GlyphWriter();
    shape.addRectangle(new FloatRectangle(0, 0, path.getSize().getWidth(), path.getSize().getHeight()));
    shape.setClosed(true);
    line.addChild(shape);
    line.setMetrics(createImageData(path));
    Matrix attr = new Matrix();
    attr.setOffset(path.getLocation().getX(), path.getLocation().getY(), 0);
    GlyphTable table = peekRun();
    if (path.getStyle() != null) {
      table = addLink(path.getStyle(), table);
    }
    table.add(context.getCurrentPage().measureLine(line), attr, StringHelper.EMPTY);
  }

  private static ImageSource createImageData(Path path) {
    ImageSource image = new ImageSource(path.getData());
    // Frame index 4 is set on the image source.
    image.setFrameIndex(4);
    Matrix attr = new Matrix();
    ImageSize info = ImageSize.read(path.getData());
    // The spacing is the target size divided by the pixel size, so an image 400 pixels wide drawn
    // 200 units wide gets 0.5.
    attr.setSpacing(path.getSize().getWidth() / info.getWidth(), path.getSize().getHeight() / info.getHeight(), 0);
    image.setTransform(attr);
    return image;
  }

  /**
   * The link table is placed in the current table with an identity matrix and the name
   * "hyperlinkN". Because it is never pushed, it is tracked on the page immediately. The caller
   * writes into the returned table instead of the original.
   */
  private GlyphTable addLink(ElementKey clip, GlyphTable table) {
    GlyphTable link = new GlyphTable(context, context.nextId());
    table.add(link.getGlyphId(), new Matrix(), StringHelper.format("hyperlink{0}", link.getGlyphId()));
    context.getCurrentPage().registerLink(link.getGlyphId(), clip);
    table = link;
    context.getCurrentPage().trackRun(link);
    return table;
  }

  private void writeRun(TextLine line, Matrix attr, GlyphTable table) {
    short ndx = context.getCurrentPage().measureLine(line);
    // The segment is copied so that merging attr does not alter the line's own matrix. A line
    // without a segment starts from a new matrix.
    Matrix segment = line.getSegment() != null ? line.getSegment().copy() : new Matrix();
    if (attr != null) {
      segment.merge(attr, 0);
    }
    table.addEntry(ndx, segment, StringHelper.EMPTY, true);
  }

  private void pushRun(GlyphTable table) {
    runStack.push(table);
  }

  private GlyphTable popRun() {
    return runStack.pop();
  }

  /**
   * Every visit method except visitBox peeks here, so each one needs an enclosing box to have
   * pushed a table.
   */
  private GlyphTable peekRun() {
    return runStack.peek();
  }
}
