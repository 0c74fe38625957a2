/*
 * Samples RGBA colours from a bitmap as a Fill. It keeps a list of Tiles: the source image first
 * and then, when mip levels are requested, successively half-size copies. selectTile picks the
 * tile that sample reads; each tile's bytes must be loaded by releaseTiles before sampling and are
 * dropped by resetTiles. sample maps u and v into the unit square by the wrap mode, scales them to
 * a pixel position, rounds to the nearest pixel and returns its four bytes as floats from 0 to 1.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public final class TextureSampler implements Fill {

    /**
     * One mip level: the image, its raw bytes once loaded, and the scale that selectTile compares
     * against.
     */
    private static class Tile {
        private ArcPath texture;
        private byte pixels[];
        private float scale;

        public Tile(ArcPath texture) {
            if (texture == null) {
                throw new ArgumentNullException("texture");
            }
            setTexture(texture);
            // The scale is the diagonal divided by √2, which equals the side for a square image:
            // 256×256 gives 256, and 512×256 gives about 404.8.
            setScale((new Vector2(getTexture().getWidth(), getTexture().getHeight()).length() / (float) SystemMath.sqrt(2.0)));
        }

        public final void loadPixels() {
            IntRectangle rect = (new IntRectangle(0, 0, getTexture().getWidth(), getTexture().getHeight()));
            BitmapBuffer lockedData = getTexture().lockBits(rect.copy(), 1, 2498570);

            // The stride's absolute value is used, so the byte count is the same whichever way the
            // rows are ordered.
            int size = SystemMath.abs(lockedData.getStride()) * getTexture().getHeight();
            setPixels(new byte[size]);
            PixelBuffers.copy(lockedData.getBuffer(), getPixels(), 0, size);
            // The bits are unlocked once the bytes are copied; after that the tile reads only its
            // own array.
            getTexture().unlockBits(lockedData);
        }

        public final ArcPath getTexture() {
            return texture;
        }

        public final void setTexture(ArcPath value) {
            texture = value;
        }

        public final byte[] getPixels() {
            return pixels;
        }

        public final void setPixels(byte[] value) {
            pixels = value;
        }

        public final float getScale() {
            return scale;
        }

        public final void setScale(float value) {
            scale = value;
        }
    }

    private List<Tile> tiles = new List<Tile>();
    private Tile current;
    private int wrapMode;

    /**
     Initializes a new instance of the {@link TextureSampler} class that uses the texture
     image with the specified wrap mode and mip levels set to {@code 32}.
     @param texture A {@link ArcPath} image for texture.
     @param wrapMode A {@link Integer} that describes the behavior done repeating this
     {@link ArcPath} image for texture.
     */
    public TextureSampler(ArcPath texture, int wrapMode) {
        this(texture, wrapMode, 32);
    }

    /**
     Initializes a new instance of the {@link TextureSampler} class that uses the texture
     image with the specified wrap mode and mip levels.
     @param texture A {@link ArcPath} image for texture.
     @param wrapMode A {@link Integer} that describes the behavior done repeating this
     {@link ArcPath}  image for texture.
     @param mipLevels A {@link Integer}; the mip chain is built when it is greater than zero.
     */
    public TextureSampler(ArcPath texture, int wrapMode, int mipLevels) {
        if (texture == null) {
            throw new ArgumentNullException("texture");
        }
        this.wrapMode = wrapMode;
        Tile tile = new TextureSampler.Tile(texture);
        tiles.addItem(tile);
        current = tile;
        // Only the sign of mipLevels matters here; how many levels are built depends on the image
        // size alone.
        if (mipLevels > 0) {
            buildMipChain();
        }
    }

    @Override
    public final void releaseTiles() {
        // Loads every tile's bytes; sample reads them, so this must run before sampling.
        if (tiles == null || tiles.size() == 0) {
            throw new NullReferenceException("texture");
        }

        Iterator iterator = tiles.iterator();
        try {
            while (iterator.hasNext()) {
                ((Tile) iterator.next()).loadPixels();
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public final void resetTiles() {
        // Drops every tile's bytes; sample cannot read pixels again until they are reloaded.
        if (tiles == null || tiles.size() == 0) {
            throw new NullReferenceException("texture");
        }

        Iterator iterator = tiles.iterator();
        try {
            while (iterator.hasNext()) {
                ((Tile) iterator.next()).setPixels(null);
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public final void sample(float u, float v, Vector4[] pixel) {
        float x,y;

        //
        // Determine texture coordinates based on wrap mode
        //
        int width = current.getTexture().getWidth();
        int height = current.getTexture().getHeight();
        // Mirror reflects every other unit interval, choosing the direct or reflected fraction by
        // the parity of the coordinate's int conversion. Clamp pins values to 0..1, and any other
        // wrapMode value tiles by taking the fraction.
        switch (wrapMode) {
            case 1: // mirror
                if (u < 0.0f) {
                    x = (TypeCasts.toInt(Float.valueOf(u), 13) % 2 == 0) ? (-u % 1.0f) : (1.0f + (u % 1.0f));
                } else {
                    x = (TypeCasts.toInt(Float.valueOf(u), 13) % 2 == 0) ? (u % 1.0f) : (1.0f - (u % 1.0f));
                }
                if (v < 0.0f) {
                    y = (TypeCasts.toInt(Float.valueOf(v), 13) % 2 == 0) ? (-v % 1.0f) : (1.0f + (v % 1.0f));
                } else {
                    y = (TypeCasts.toInt(Float.valueOf(v), 13) % 2 == 0) ? (v % 1.0f) : (1.0f - (v % 1.0f));
                }
                break;
            case 2: // clamp
                x = (u < 0.0f) ? 0.0f : ((u > 1.0f) ? 1.0f : u);
                y = (v < 0.0f) ? 0.0f : ((v > 1.0f) ? 1.0f : v);
                break;
            default: // wrap
                // Negative values are lifted into range: u = -0.25 gives -0.25 + 1 = 0.75, and u =
                // 2.5 gives 0.5. Exactly 1.0 wraps to 0, whereas clamp keeps it at 1.
                x = (u < 0.0f) ? ((u % 1.0f) + 1.0f) : (u % 1.0f);
                y = (v < 0.0f) ? ((v % 1.0f) + 1.0f) : (v % 1.0f);
                break;
        }

        //
        // Convert texture coordinates to pixel position
        //
        x *= (width - 1);
        // The unit range maps onto the first through last pixel, so 1.0 lands on the last column
        // or row.
        y *= (height - 1);

        // The index assumes 4 bytes per pixel and rows width*4 bytes apart. On a 5×5 tile, u =
        // 0.75 and v = 0.5 become x = 3 and y = 2, so i = 4 * (3 + 2 * 5) = 52.
        int i = 4 * (TypeCasts.toInt(SystemMath.round(x), 14) + TypeCasts.toInt(SystemMath.round(y), 14) * width);
        //
        // Sample texture
        //
        pixel[0] = new Vector4(
                (current.getPixels()[i] & 0xFF) / 255.0f,
                (current.getPixels()[i + 1] & 0xFF) / 255.0f,
                (current.getPixels()[i + 2] & 0xFF) / 255.0f,
                (current.getPixels()[i + 3] & 0xFF) / 255.0f
        );
    }

    private void buildMipChain() {
        if (tiles == null || tiles.size() == 0) {
            throw new NullReferenceException("texture");
        }

        Tile tile = tiles.get_Item(0);
        ArcPath m0 = tile.getTexture();
        // Halving stops once either side is 64 or less: 512×256 produces levels 256×128 and
        // 128×64, ending with three tiles.
        while (tile.getTexture().getWidth() > 64 && tile.getTexture().getHeight() > 64) {
            int i = tile.getTexture().getWidth() / 2;
            int j = tile.getTexture().getHeight() / 2;

            ArcPath bitmap = new ArcPath(i, j, 2498570);

            Canvas gfx = Canvas.fromImage(bitmap);
            try {
                gfx.setCompositingQuality(2);
                gfx.setInterpolationMode(7);
                gfx.setSmoothingMode(4);
                gfx.setCompositingMode(1);
                // Each level is drawn from m0, the full-size source, not from the previous level.
                gfx.drawImage(m0, new IntRectangle(0, 0, i, j));
            } finally {
                if (gfx != null) {
                    gfx.dispose();
                }
            }
            tile = new Tile(bitmap);
            tiles.addItem(tile);
        }
    }

    @Override
    public final void selectTile(float scale) {
        // Tiles run from the largest scale down, so the loop stops at the first tile whose scale
        // is at most the requested one, or keeps the smallest if none is. With square tiles of
        // 256, 128 and 64, a scale of 100 picks 64 and a scale of 300 picks 256.
        current = null;

        Iterator iterator = tiles.iterator();
        try {
            while (iterator.hasNext()) {
                Tile tile = (Tile) iterator.next();
                current = tile;
                if (scale >= tile.getScale()) {
                    break;
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
