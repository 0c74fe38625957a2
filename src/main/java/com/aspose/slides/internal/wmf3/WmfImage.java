/*
 * Represents a WMF metafile as an Image whose children are records. The first time a size or
 * position is asked for, it resolves a RectQuad of bounds and keeps it. It reports resolution from
 * the header and writes itself back through WmfWriter. splitImageData reassembles embedded
 * metafiles from Chunk records, and applyOffsets recomputes each record's offset and the file size
 * after the records change.
 */
package com.aspose.slides.internal.wmf3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.chunks.Chunk;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.metafilewriters.WmfWriter;
import com.aspose.slides.internal.graphics.Graphics;
import com.aspose.slides.internal.images.Image;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.render2.RectQuad;
import com.aspose.slides.internal.render2.RectangleResolver;
import com.aspose.slides.internal.metafilerendering.RenderSettings;
import com.aspose.slides.internal.metafilerendering.WmfRenderer;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.metafile3.WmfHeader;
import com.aspose.slides.internal.wmfrecords.WmfHeaderRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

public class WmfImage extends Image {
    private WmfHeader bounds;
    private WmfHeaderRecord header;

    public final WmfHeader getBounds() {
        return bounds;
    }

    public final void setBounds(WmfHeader bounds) {
        this.bounds = bounds;
    }

    public final WmfHeaderRecord getHeader() {
        return header;
    }

    public final void setHeader(WmfHeaderRecord value) {
        header = value;
    }

    @Override
    public int getKind() {
        // Kind 2 needs a header whose left differs from its right and whose top differs from its
        // bottom; a null header or a degenerate rectangle gives 1. Position and integer size then
        // come from the RectQuad's second rectangle for kind 2 and its fourth for kind 1.
        return getHeader() != null && (getHeader().getData().getLeft() != getHeader().getData().getRight() && getHeader().getData().getTop() != getHeader().getData().getBottom())
                ? 2 : 1;
    }

    /**
     * Cached bounds, resolved once by ensureRenderer. Only setRenderer replaces it, so later
     * changes to the records do not refresh it.
     */
    private RectQuad renderer = null;

    @Override
    public IntRectangle getRectangle() {
        ensureRenderer();

        // Always the fourth rectangle whatever the kind, unlike getLeft and getTop.
        return renderer.getFourth();
    }

    @Override
    public int getLeft() {
        ensureRenderer();
        if (getKind() == 2) {
            return renderer.getSecond().getLeft();
        }
        return renderer.getFourth().getLeft();

    }

    /**
     * Uses the shared RenderSettings instance. Every bounds getter calls this first, so renderer
     * is never read while null.
     */
    private void ensureRenderer() {
        if (renderer == null) {
            RectangleResolver resolver = new RectangleResolver(this, RenderSettings.getInstance());
            renderer = resolver.resolve();
        }
    }

    @Override
    public int getTop() {
        ensureRenderer();
        if (getKind() == 2) {
            return renderer.getSecond().getTop();
        }
        return renderer.getFourth().getTop();
    }

    /**
     * The float getters always use the fourth rectangle, while getIntWidth and getIntHeight switch
     * to the second for kind 2.
     */
    public final float getWidth() {
        ensureRenderer();
        return renderer.getFourth().getWidth();
    }

    public final float getHeight() {
        ensureRenderer();
        return renderer.getFourth().getHeight();
    }

    @Override
    public int getIntWidth() {
        ensureRenderer();
        if (getKind() == 2) {
            return renderer.getSecond().getWidth();
        }
        return renderer.getFourth().getWidth();
    }

    @Override
    public int getIntHeight() {
        ensureRenderer();
        if (getKind() == 2) {
            return renderer.getSecond().getHeight();
        }
        return renderer.getFourth().getHeight();
    }

    @Override
    public Graphics createGraphics() {
        throw new NotSupportedException("Unable to create graphics from wmf metafile.");
    }

    @Override
    public float getDpiX() {
        // For kind 2, a nonzero header flags value read as unsigned 16 bits is used as the
        // resolution on both axes; otherwise 72 is returned.
        if (getKind() == 2 && (getHeader().getFlags() & 0xFFFF) > 0) {
            return (float) (getHeader().getFlags() & 0xFFFF);
        }
        return 72f;
    }

    @Override
    public float getDpiY() {
        if (getKind() == 2 && (getHeader().getFlags() & 0xFFFF) > 0) {
            return (float) (getHeader().getFlags() & 0xFFFF);
        }
        return 72f;
    }

    @Override
    public void render(ByteStream stream) {
        WmfWriter context = new WmfWriter(stream);
        context.write(WmfImage.this);
    }

    @Override
    public ArcPath toPath() {
        return new WmfRenderer(this, RenderSettings.getInstance()).createDefaultPath();
    }

    public final MetafileGraphics[] splitImageData() {
        // collected gathers the payloads of the current group of non-last chunks, and count is how
        // many bytes it holds. header gathers the header bytes of last chunks, and headerPos is
        // its fill level.
        byte[] collected = null;
        byte[] header = null;
        int count = 0;
        int headerPos = 0;
        List<MetafileGraphics> imageList = new List<MetafileGraphics>();
        Iterator iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                InputNode node = (InputNode) iterator.next();
                // Children that are not Chunk records are skipped.
                if (TypeCasts.isInstance2(node, Chunk.class)) {
                    Chunk arg = TypeCasts.asType(node, Chunk.class);
                    if (!arg.getLast()) {
                        // The payloads in a group must add up to exactly getTotalChunks bytes,
                        // read as unsigned 32 bits. A total above Integer.MAX_VALUE, or a payload
                        // that would pass the total, throws.
                        long total = arg.getTotalChunks() & 0xFFFFFFFFL;
                        long needed = (long) count + arg.getPayload().length;
                        if (total > Integer.MAX_VALUE || needed > total) {
                            throw new ArgumentException("Chunk data exceeds the declared size.");
                        }
                        if (collected == null) {
                            collected = new byte[(int) needed];
                        }
                        else if (needed > collected.length) {
                            // The buffer grows to twice its size or to what is needed, capped at
                            // the total; payloads of 250 against a total of 1000 size it 250, then
                            // 500, then 1000.
                            byte[] grown = new byte[(int) Math.min(total, Math.max(2L * collected.length, needed))];
                            System.arraycopy(collected, 0, grown, 0, count);
                            collected = grown;
                        }
                        SystemArray2.copyRange(SystemArray2.wrap(arg.getPayload()), 0, SystemArray2.wrap(collected), count, arg.getPayload().length);
                        count += arg.getPayload().length;
                        // When count reaches the total, the buffer is full length and is loaded as
                        // one metafile, and the state resets for the next group. A group that
                        // never reaches its total is dropped without error.
                        if (count == (arg.getTotalChunks() & 0xFFFFFFFFL)) {
                            imageList.addItem((MetafileGraphics) Image.load(new MemoryStream(collected)));
                            count = 0;
                            collected = null;
                        }
                    }
                    else {
                        // Header bytes from last chunks are joined in the order they appear.
                        if (header == null) {
                            header = new byte[arg.getHeader().length];
                        }
                        else {
                            byte[] newPayload = new byte[header.length + arg.getHeader().length];
                            System.arraycopy(header, 0, newPayload, 0, header.length);
                            header = newPayload;
                        }
                        SystemArray2.copyRange(SystemArray2.wrap(arg.getHeader()), 0, SystemArray2.wrap(header), headerPos, arg.getHeader().length);
                        headerPos += arg.getHeader().length;
                    }
                }
            }
        }
        finally {
            // The iterator is disposed only if it implements IDisposable, and this happens even
            // when a chunk throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The joined header bytes are tried as one more metafile, added last; if loading fails the
        // error is swallowed and the result holds only the completed groups.
        if (header != null && header.length > 0) {
            try {
                imageList.addItem((MetafileGraphics) Image.load(new MemoryStream(header)));
            }
            catch (RuntimeException x) {
            }
        }

        return imageList.toArray(new MetafileGraphics[0]);
    }

    public final RectQuad getRenderer() {
        ensureRenderer();
        return renderer;
    }

    public final void setRenderer(RectQuad value) {
        renderer = value;
    }

    public final void applyOffsets() {
        long offset = 0;

        // The count is in 16-bit words and starts at the header length, read as unsigned.
        offset += (getBounds().getHeaderLength() & 65535);

        for (int i = 0; i < getChildren().size(); i++) {
            InputNode node = (InputNode) getChildren().get_Item(i);

            // Record offsets are in bytes, twice the word count: a header length of 9 and record
            // sizes 3 and 5 give offsets 18 and 24.
            node.setOffset(((2 * offset)) & 0xFFFFFFFFL);

            offset += node.getSize() & 0xFFFFFFFFL;
        }

        // The file size stays in words, 17 in that example, unlike the byte offsets given to the
        // records.
        getBounds().setFileSize((offset) & 0xFFFFFFFFL);
    }
}
