package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.ppt.MediaEntry;
import com.aspose.slides.internal.ppt.MediaList;
import com.aspose.slides.internal.ole2.PptDocument;
import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.markup.WarningInfo;
import com.aspose.slides.ms.System.ExtraPart;

// slide load context
final class SlideLoadContext extends PresentationWriterBase {
  /**
   * Source for nextId; it holds the id the next call will hand out.
   */
  private long idCounter;
  private PresentationLoadState slideData;

  SlideLoadContext(PptDocument docImpl, Presentation presentation, InterruptionToken token) {
    super(docImpl, presentation, token);
    slideData = new PresentationLoadState(getPresentation(), token);
  }

  final PresentationLoadState getSlideData() {
    return slideData;
  }

  /** The records of the document stream, which hold the persisted records by persist id. */
  final com.aspose.slides.internal.ole2.DataTableLayouter getDocumentTree() {
    return getPptDocument().getRecords();
  }

  private com.aspose.slides.internal.ole2.SlideHeaderAtom serviceList;

  /**
   * The slide list of the service masters (notes master, handout master), which are not listed in
   * the document: list type 255, made on the first call.
   */
  final com.aspose.slides.internal.ole2.SlideHeaderAtom getRecordReader() {
    if (serviceList == null) {
      serviceList = new com.aspose.slides.internal.ole2.SlideHeaderAtom();
      serviceList.getHeader().setInstance(255);
    }
    return serviceList;
  }

  private SlideLoader owner;

  final SlideLoader getOwner() { return owner; }

  final void setOwner(SlideLoader value) { owner = value; }

  private ExtraPart[] extraParts;

  public final ExtraPart[] getExtraParts() { return extraParts; }

  public final void setExtraParts(ExtraPart[] value) { extraParts = value;  }

  private com.aspose.slides.internal.ole2.ActionSetting actionSetting;

  /** The hyperlink records of the document, made on the first call from its document container. */
  final com.aspose.slides.internal.ole2.ActionSetting getActionSetting() {
    if (actionSetting == null) {
      actionSetting = new com.aspose.slides.internal.ole2.ActionSetting(
          getPptDocument().getRecords().getResults());
    }
    return actionSetting;
  }

  private List<Hyperlink> hyperlinks = new List<Hyperlink>();

  public final List<Hyperlink> getHyperlinks() { return hyperlinks; }

  private com.aspose.slides.Collections.Generic.Dictionary<Long, ShapeRecordContext> dataById =
      new com.aspose.slides.Collections.Generic.Dictionary<Long, ShapeRecordContext>();

  public final com.aspose.slides.Collections.Generic.Dictionary<Long, ShapeRecordContext> getDataById() { return dataById; }

  private final Dictionary<MediaEntry, Audio> audioByKey = new Dictionary<MediaEntry, Audio>();

  /**
   * Keeps one Audio per AudioRecord key. The first call adds the audio to the presentation and
   * fills its data. Later calls with the same key return that same instance, so a record shared by
   * several shapes is added only once.
   */
  final IAudio getOrAddAudio(MediaEntry audioObject) {
    if (!audioByKey.containsKey(audioObject)) {
      Audio audio = (Audio)getPresentation().getAudios().addAudio(audioObject.getPart().getValue());
      audio.getSource().setFileName(audioObject.getName().getText());
      audioByKey.addItem(audioObject, audio);
      return audio;
    } else {
      return audioByKey.get_Item(audioObject);
    }
  }

  private com.aspose.slides.internal.records.EscherDrawing escherDrawing;

  /** The external objects of the document by id, indexed on the first call. */
  final com.aspose.slides.internal.records.EscherDrawing getEscherDrawing() {
    if (escherDrawing == null) {
      com.aspose.slides.internal.ole2.ResultCollection document = getDocumentContainer();
      escherDrawing = new com.aspose.slides.internal.records.EscherDrawing(
          document == null ? null : document.getExternalObjectList());
    }
    return escherDrawing;
  }

  private SortedList<Integer, PictureItem> pictures;

  /** The pictures of the document by their 1-based picture store index, read on the first call. */
  final SortedList<Integer, PictureItem> getPictures() {
    if (pictures == null) {
      pictures = PictureItem.readAll(this);
    }
    return pictures;
  }

  /**
   * Keeps a picture read from the picture store under its 1-based index; getPictures then returns
   * the pictures kept so, without reading the store again.
   */
  final void putPicture(PictureItem item) {
    if (pictures == null) {
      pictures = new SortedList<Integer, PictureItem>();
    }
    pictures.set_Item(item.getIndex(), item);
  }

  private com.aspose.slides.internal.ole2.ExObjRef.Index tagIndex;

  /** The picture records of the "Pictures" stream by offset, indexed on the first call. */
  final com.aspose.slides.internal.ole2.ExObjRef.Index getTagIndex() {
    if (tagIndex == null) {
      tagIndex = new com.aspose.slides.internal.ole2.ExObjRef.Index(getPptDocument().getPictureStore());
    }
    return tagIndex;
  }

  private com.aspose.slides.ms.System.Guid[] objectGuids = new com.aspose.slides.ms.System.Guid[0];

  /** The ids of the pictures read from the picture store, in store order. */
  final com.aspose.slides.ms.System.Guid[] getObjectGuids() { return objectGuids; }

  final void setObjectGuids(com.aspose.slides.ms.System.Guid[] value) { objectGuids = value; }

  private MediaList mediaSource;

  /** The sounds of the document; an empty list when the document has none. */
  final MediaList getMediaSource() {
    if (mediaSource == null) {
      com.aspose.slides.internal.ole2.ResultCollection document = getDocumentContainer();
      if (document != null && document.getEnvironment() != null)
        mediaSource = document.getEnvironment().getMediaList();
      if (mediaSource == null)
        mediaSource = new MediaList();
    }
    return mediaSource;
  }

  private com.aspose.slides.Collections.Generic.Dictionary<ISlide, SlideContainer> slideMap =
      new com.aspose.slides.Collections.Generic.Dictionary<ISlide, SlideContainer>();

  private com.aspose.slides.Collections.Generic.Dictionary<Integer, StyleLinkNode> indexedItems =
      new com.aspose.slides.Collections.Generic.Dictionary<Integer, StyleLinkNode>();

  private List<Long> pendingIds = new List<Long>();
  private SlideLoader currentShape;

  /**
   * A null value is ignored and the previous current shape is kept. Any shape that is accepted is
   * marked for refresh.
   */
  final void setCurrentShape(SlideLoader value) {
    if (value == null) {
      return;
    }

    currentShape = value;
    currentShape.setRefresh(true);
  }

  private com.aspose.slides.Collections.Generic.Dictionary<Long, SlideLoader> shapesById =
      new com.aspose.slides.Collections.Generic.Dictionary<Long, SlideLoader>();

  /**
   * Loaders without a persist atom are not indexed. When two loaders have the same id, the later
   * one replaces the earlier one.
   */
  public final void putShape(SlideLoader value) {
    if(value.getSlidePersistAtom() == null){
      return;
    }

    long id = value.getSlidePersistAtom().getSlideId();
    if(shapesById.containsKey(id)){
      shapesById.set_Item(id, value);
    } else {
      shapesById.addItem(id, value);
    }
  }

  public final com.aspose.slides.Collections.Generic.Dictionary<Long, SlideLoader> getShapesById() {
    return shapesById;
  }

  static class ShapeIndex {
    private SortedList<Integer, SlideLoader> shapes = new SortedList<Integer, SlideLoader>();
    public final SortedList<Integer, SlideLoader> getShapes() { return shapes; }
  }

  private SortedList<Long, ShapeIndex> layers = new SortedList<Long, ShapeIndex>();

  /**
   * Creates the layer for a slide id the first time it is used. Unlike putShape, the first shape
   * stored at an index is kept, and later shapes at that index are dropped.
   */
  final void addLayerShape(long slideId, int index, SlideLoader shape) {
    ShapeIndex shapeIndex;
    if (layers.containsKey(slideId)) {
      shapeIndex = layers.get_Item(slideId);
    } else {
      shapeIndex = new ShapeIndex();
      layers.addItem(slideId, shapeIndex);
    }

    if (!shapeIndex.getShapes().containsKey(index)) {
      shapeIndex.getShapes().addItem(index, shape);
    }
  }

  final SortedList<Long, ShapeIndex> getLayers() {
    return layers;
  }

  public final com.aspose.slides.Collections.Generic.Dictionary<Integer, StyleLinkNode> getIndexedItems() { return indexedItems; }

  /**
   * Returns null when the id is unknown. tryGetValue writes its result into element 0 of the
   * array.
   */
  public final IBaseSlide getShapeById(long id) {
    SlideLoader[] slideLoader = new SlideLoader[1];
    shapesById.tryGetValue(id, slideLoader);
    return (slideLoader[0] != null) ? slideLoader[0].getSlide() : null;
  }

  /**
   * The slide whose slide list entry carries this slide id (the first number of a PPT slide
   * hyperlink, "slideId,slideNumber,title"); null when no loaded slide has it.
   */
  final IBaseSlide getSlideById(long slideId) {
    for (SlideLoader loader : shapesById.getValues()) {
      if (loader.getSlidePersistAtom() != null && loader.getSlidePersistAtom().getSlideId() == slideId) {
        return loader.getSlide();
      }
    }
    return null;
  }

  private SummaryProperties summaryProperties;

  /** The summary and document summary properties read from the file. */
  final SummaryProperties getSummaryProperties() { return summaryProperties; }

  final void setSummaryProperties(SummaryProperties value) { summaryProperties = value; }

  int pendingCount = 0;
  int depth = 0;
  int index = 0;

  /**
   * Does nothing when there are no load options or no warning callback, so warnings are optional.
   */
  final void warn(String description, int id) {
    if (getPresentation().getLoadOptions() == null || getPresentation().getLoadOptions().getWarningCallback() == null) {
      return;
    }

    new WarningInfo(description, id).sendWarning(getPresentation().getLoadOptions().getWarningCallback());
  }

  final boolean isPending() { return false; }

  final boolean isDone() { return true; }

  boolean loaded = false;

  /**
   * True when the document's extended info held no tags (the loader sets loaded when it did), so
   * the embedded themes, styles and shape data of the newer format are not read.
   */
  final boolean isNewFormat() { return !loaded; }

  final SlideLoader getCurrentShape() { return currentShape; }

  final long getIdCounter() { return idCounter; }

  final void setIdCounter(long value) { idCounter = value; }

  private byte[] rawData;

  final byte[] getRawData() { return rawData; }

  final void setRawData(byte[] value) { rawData = value; }

  /**
   * Post-increment: when the counter is 5, this returns 5 and leaves the counter at 6.
   */
  final long nextId() {
    long id = getIdCounter();
    setIdCounter(id + 1);
    return id;
  }

  final void logNote(String text) {}

  private IGenericList<IFontData> fonts;

  /**
   * Built once, on the first call, from the layout cache. Later changes to that cache are not
   * reflected in this list.
   */
  final IGenericList<IFontData> getFonts() {
    if (fonts == null) {
      fonts = new List<IFontData>();
      FontCollection layoutFonts = ComponentCaches.getLayoutCache(this);
      int fcnt = layoutFonts.getCount();
      for (int i = 0; i < fcnt; i++) {
        fonts.addItem(layoutFonts.getFontEntry(i).getFontData());
      }
    }
    return fonts;
  }
}
