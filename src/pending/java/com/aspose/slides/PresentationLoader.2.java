package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.common.ContextProvider;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.common.MarkupContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Loads a presentation package from a byte stream and builds a SlideGraph from its parts. The
 * whole stream is copied into memory before any part is read.
 */
class PresentationLoader {

    private int mode;
    private final Object handle;
    private final com.aspose.slides.internal.io2.ByteStream stream;
    private final ContentWriter contentWriter;

    /**
     * Null and zero-length streams are rejected here, so load() never runs on an empty buffer. The
     * mode and handle are stored for the later format and compatibility checks.
     */
    public PresentationLoader(com.aspose.slides.internal.io2.ByteStream stream, int mode, Object handle) {
        if (stream == null) {
            throw new ArgumentNullException("stream", "Stream is null.");
        }
        if (stream.getLength() == 0)
            throw new ArgumentException("The stream is empty.", "stream");
        this.stream = stream;
        this.mode = mode;
        this.handle = handle;
        this.contentWriter = new ContentWriter(this);
    }

    /**
     * The entry check matches the whole entry name "ppt/slides", not a prefix. The reader is
     * disposed on every path, including when NotImplementedException is thrown.
     */
    public final PresentationText load() {
        final byte[] data = readAll(stream);
        final com.aspose.slides.internal.zlib.FormatReader reader = com.aspose.slides.internal.zlib.FormatReader.fromBytes(data);
        try {
            // only packages that contain slide parts are supported
            if (ExceptionLogger.findIndex(reader.getEntryNames().toArray(new String[0]), new AsyncPredicate<Object>() {
                @Override
                public boolean invoke(Object s) {
                    return com.aspose.slides.ms.System.StringHelper.equalsCurrent((String) s, "ppt/slides");
                }
            }) == -1) {
                throw new NotImplementedException();
            }
            return loadSlides(reader, data, mode);
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    /**
     * Returns false whenever the detected format is BINARY_FORMAT or STRICT_FORMAT, whenever a
     * MarkupContext is current and not strict, or when the shared state count is 1 after a reset.
     * dispatchWrite calls this once per written part, so format detection runs again for each
     * part.
     */
    final boolean needsCompatibility() {
        String[] text = {null};
        int[] mode = {0};
        String[][] compatDefines = {null};
        byte[][] binaryData = {null};

        mode[0] = Presentation.detectFormat((DocumentHandle) handle, binaryData);
        byte[] formatData = binaryData[0];
        compatDefines[0] = MarkupContext.getDefaultLines();

        if (mode[0] == ParagraphFlags.BINARY_FORMAT && formatData != null &&
            formatData.length > 0) {
            String formatText = Presentation.decodeText(formatData);
            compatDefines[0] = StringHelper.split(formatText, new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
        }

        Integer state = 0;
        SharedState.ensure();
        // A reset is only tried when the count is exactly 1. If it throws IllegalStateException,
        // the error is logged and state stays 0, so this condition cannot force a false result.
        if (SharedState.getCount() == 1) {
            try {
                SharedState.ensure().reset();
                SharedState.ensure();
                state = SharedState.getCount();
            } catch (IllegalStateException e) {
                state = 0;
                ExceptionLogger.logException(e);
            }
        }
        boolean hasContext = ContextProvider.getCurrent() != null &&
                             ContextProvider.getCurrent() instanceof MarkupContext;
        boolean result = ((!MarkupContext.isStrict() && hasContext) ||
                          mode[0] == ParagraphFlags.STRICT_FORMAT ||
                          (state.intValue() == 1));
        text[0] = StringHelper.join(" ", compatDefines[0]);
        return !result && mode[0] != ParagraphFlags.BINARY_FORMAT;
    }

    private PresentationText loadSlides(com.aspose.slides.internal.zlib.FormatReader reader, byte[] binary, int mode) {
        SlideGraph graph = buildGraph(reader, binary, mode);
        return graph.toPresentation(mode);
    }

    /**
     * Mode 1 initializes RegexPatterns before parsing. The item set is built with one slot per
     * descriptor. It is disposed even if assembly fails, so part content must already be copied
     * into the descriptors as strings by then.
     */
    private SlideGraph buildGraph(com.aspose.slides.internal.zlib.FormatReader reader, byte[] binary, int mode) {
        if (mode == 1)
            RegexPatterns.initialize();
        List[] descriptors = {null};
        collectDescriptors(reader, descriptors);
        List<Descriptor> entries = descriptors[0];
        IndexedItemSet items = new IndexedItemSet(reader, 0, entries.size());
        try {
            return assembleGraph(items, entries, mode);
        } finally {
            if (items != null)
                items.dispose();
        }
    }

    /**
     * The order matters. Slides are counted before filtering, so dropped layouts never change the
     * count. Streams are bound while the list still lines up with the item set by position.
     * Registration fills the text-box map that filterDescriptors reads. Writing comes last, over
     * the filtered list.
     */
    private SlideGraph assembleGraph(IndexedItemSet items, List<Descriptor> descriptors, int mode) {
        int slideCount = countSlides(descriptors);
        SlideGraph graph = new SlideGraph(this, slideCount);
        bindStreams(items, descriptors);
        registerShapes(descriptors, graph.getRegistry());
        descriptors = filterDescriptors(graph.getRegistry(), descriptors);
        writeEntries(descriptors, mode, graph);
        return graph;
    }

    /**
     * Counts descriptors of kind 1. The iterator is disposed when it supports IDisposable.
     */
    private int countSlides(List<Descriptor> descriptors) {
        int slideCount = 0;
        Iterator iterator = descriptors.iterator();
        try {
            while (iterator.hasNext()) {
                if (((Descriptor) iterator.next()).getKind() == 1)
                    slideCount++;
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return slideCount;
    }

    // keeps layout parts only when a registered text box refers to them
    private List<Descriptor> filterDescriptors(SlideItemRegistry registry, List<Descriptor> descriptors) {
        // Returns a new list and leaves the input unchanged. Descriptors that are not layouts keep
        // their original order. A layout index referenced by several text boxes is recorded only
        // once.
        List<Descriptor> result = new List<Descriptor>(descriptors.size());
        List<Integer> layoutIndices = new List<Integer>();

        Iterator pairIterator = registry.getTextBoxes().iterator();
        try {
            while (pairIterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) pairIterator.next();
                if (!layoutIndices.containsItem(((EntryRef) pair.getValue()).getIndex())) {
                    layoutIndices.addItem(((EntryRef) pair.getValue()).getIndex());
                }
            }
        } finally {
            if (TypeCasts.isInstance(pairIterator, IDisposable.class)) {
                ((IDisposable) pairIterator).dispose();
            }
        }
        Iterator descriptorIterator = descriptors.iterator();
        try {
            while (descriptorIterator.hasNext()) {
                Descriptor desc = (Descriptor) descriptorIterator.next();
                if (PresentationPartIndex.isSlideLayoutPart(desc.getName())) {
                    if (layoutIndices.containsItem(PresentationPartIndex.parseLayoutIndex(desc.getName()))) {
                        result.addItem(desc);
                    }
                } else {
                    result.addItem(desc);
                }
            }
        } finally {
            if (TypeCasts.isInstance(descriptorIterator, IDisposable.class)) {
                ((IDisposable) descriptorIterator).dispose();
            }
        }
        return result;
    }

    /**
     * Parts are written in list order.
     */
    private void writeEntries(List<Descriptor> entries, int mode, SlideGraph graph) {
        for (int i = 0; i < entries.size(); ++i) {
            writeDescriptor(entries.get_Item(i), graph, mode);
        }
    }

    /**
     * Descriptor i is paired with item i. This holds only while the item set was created with the
     * same count and the list has not been filtered yet.
     */
    private void bindStreams(IndexedItemSet items, List<Descriptor> descriptors) {
        for (int i = 0; i < descriptors.size(); i++) {
            bindStream(items, descriptors.get_Item(i), items.getItem(i));
        }
    }

    /**
     * Replaces the descriptor's value with the full text of its part.
     */
    private void bindStream(IndexedItemSet items, Descriptor desc, com.aspose.slides.internal.io2.MemoryStream itemStream) {
        String content = readPart(items.getContext(), desc.getName(), itemStream, items.getEntries());
        desc.setValue(content);
    }

    /**
     * Boolean descriptors are skipped here because registerShapes handles them, so each descriptor
     * takes exactly one of the two paths.
     */
    private void writeDescriptor(Descriptor desc, SlideGraph graph, int mode) {
        if (!desc.isBoolean()) {
            dispatchWrite(desc.getKind(), graph, mode,
                    new PartTarget(desc.getId(), graph.getRegistry(), desc.getValue()));
        }
    }

    private void registerShapes(List<Descriptor> descriptors, SlideItemRegistry registry) {
        for (int i = 0; i < descriptors.size(); ++i) {
            Descriptor desc = descriptors.get_Item(i);
            if (desc.isBoolean()) {
                registerPartIndex(new PartTarget(desc.getId(), registry, desc.getValue()));
            }
        }
    }

    /**
     * A path is tried against every parser, so one part can land in several registry maps.
     * set_Item overwrites any earlier entry with the same key.
     */
    private void registerPartIndex(PartTarget target) {
        int[] diagramIndex = {0};
        boolean diagramOk = PartPathIndexParser.tryParseDiagramIndex(target.getPath(), diagramIndex);

        if (diagramOk) {
            target.getRegistry().getGroupShapes().set_Item(target.getKey(),
                    new EntryRef(diagramIndex[0], (byte) 0));
        }

        int[] slideLayoutIndex = {0};
        boolean slideLayoutOk = PartPathIndexParser.tryParseSlideLayoutIndex(target.getPath(), slideLayoutIndex);
        if (slideLayoutOk) {
            target.getRegistry().getTextBoxes().set_Item(target.getKey(),
                    new EntryRef(slideLayoutIndex[0], (byte) 2));
        }

        int[] masterIndex = {0};
        boolean masterOk = PartPathIndexParser.tryParseSlideMasterIndex(target.getPath(), masterIndex);

        if (masterOk) {
            target.getRegistry().getPictures().set_Item(target.getKey(),
                    new EntryRef(masterIndex[0], (byte) 3));
        }

        int[] notesIndex = {0};
        boolean notesOk = PartPathIndexParser.tryParseNotesSlideIndex(target.getPath(), notesIndex);

        if (notesOk) {
            target.getRegistry().getConnectors().set_Item(target.getKey(),
                    new EntryRef(notesIndex[0], (byte) 4));
        }
    }

    /**
     * Fills container[0] with one descriptor per kept entry. Names are compared whole against the
     * skip list. Entries with a slide index become slide or notes descriptors. Otherwise they need
     * a recognized part type, and entries matching neither are dropped.
     */
    private void collectDescriptors(com.aspose.slides.internal.zlib.FormatReader reader, List<Descriptor>[] container) {
        container[0] = new List<Descriptor>();
        for (int i = 0; i < reader.getEntryCount(); i++) {
            com.aspose.slides.internal.archive.FormatEntry part = reader.getEntry(i);
            // parts that carry no slide content are skipped
            if (StringHelper.equalsCurrent(part.getName(), "[trash]") ||
                    StringHelper.equalsCurrent(part.getName(), "customXml") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/handoutMasters") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/theme") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/notesMasters") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/media") ||
                    StringHelper.equalsCurrent(part.getName(), "_rels") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/_rels") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/presentation.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/tableStyles.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/viewProps.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "[Content_Types].xml ") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/embeddings") ||
                    StringHelper.equalsCurrent(part.getName(), "docProps/app.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "docProps/core.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/charts")) {
                continue;
            }

            int[] index = {0};
            boolean[] isNotes = {false};
            boolean hasIndex = PresentationPartIndex.tryGetSlideIndex(part.getName(), index, isNotes);

            if (hasIndex) {
                container[0].addItem(new Descriptor(part.getName(), index[0], isNotes[0]));
            } else {
                byte[] type = {0};
                boolean hasType = PresentationPartIndex.tryGetPartType(part.getName(), index, type);

                if (hasType) {
                    container[0].addItem(new Descriptor(part.getName(), index[0], type[0]));
                }
            }
        }
    }

    private void dispatchWrite(byte desc, SlideGraph graph, int mode, PartTarget target) {
        if (needsCompatibility()) {
            writeFromContent(desc, graph, target);
        } else {
            writeDirect(desc, graph, mode, target);
        }
    }

    /**
     * Mode 1 marks the content as a placeholder.
     */
    private void writeDirect(byte desc, SlideGraph graph, int mode, PartTarget target) {
        boolean isPlaceholder = mode == 1;
        contentWriter.writeContent(desc, target.getPath(), graph, target, isPlaceholder);
    }

    /**
     * When no content type is found for the part, nothing is written for it.
     */
    private void writeFromContent(byte desc, SlideGraph graph, PartTarget target) {
        com.aspose.slides.internal.encoding.MutableString str = contentWriter.getContentType(
                desc, target.getPath());
        if (str != null) {
            CachedStream contentStream = new CachedStream(str);
            contentWriter.writeByType(desc, contentStream, graph, target);
        }
    }

    /**
     * The reader is added to the shared list rather than closed here.
     */
    private String readPart(com.aspose.slides.internal.zlib.FormatReader reader,
                            String name, com.aspose.slides.internal.io2.MemoryStream buffer,
                            List<com.aspose.slides.internal.io2.PeekableReader> readers) {
        com.aspose.slides.internal.io2.PeekableReader peekable = openPart(reader, buffer, name);
        readers.addItem(peekable);
        return peekable.readToEnd();
    }

    private com.aspose.slides.internal.io2.PeekableReader openPart(com.aspose.slides.internal.zlib.FormatReader reader,
                                           com.aspose.slides.internal.io2.ByteStream buffer, String name) {
        // The buffer must be rewound after the entry is written into it. Otherwise the reader
        // would start at the end and read nothing.
        reader.getEntry(name).writeTo(buffer);
        buffer.seek(0L, 0);
        return new com.aspose.slides.internal.io2.PeekableReader(buffer);
    }

    /**
     * Copies in 16 KB chunks until read returns 0 or less.
     */
    private byte[] readAll(com.aspose.slides.internal.io2.ByteStream stream) {
        byte[] buf = new byte[16 * 1024];
        int len;
        com.aspose.slides.internal.io2.MemoryStream output = new com.aspose.slides.internal.io2.MemoryStream();
        try {
            while ((len = stream.read(buf, 0, buf.length)) > 0) {
                output.write(buf, 0, len);
            }
            return output.toArray();
        } finally {
            if (output != null)
                output.dispose();
        }
    }

}
