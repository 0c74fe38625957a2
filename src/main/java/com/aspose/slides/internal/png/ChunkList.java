/*
 * Holds the chunks read so far in insertion order and looks them up by chunk id, optionally
 * narrowed by a key or value string. Every lookup goes through filterChunks, and the find methods
 * then pick one chunk from the filtered list, rejecting duplicates where needed.
 */
package com.aspose.slides.internal.png;

import com.aspose.slides.internal.pngcore.PngSource;
import com.aspose.slides.internal.pngcore.PngException;

import java.util.ArrayList;
import java.util.List;

/**
 * List of chunks, with lookup by chunk id.
 *
 */

public class ChunkList {
    protected List<Chunk> chunks = new ArrayList<>();
    final  PngSource stream;

    public ChunkList(PngSource stream) {
        this.stream = stream;
    }

    /**
     * With a null value only the id is compared. Otherwise a KeyedChunk must also have that key
     * and a ValuedChunk that value, while a chunk that is neither passes on its id alone.
     */
    protected static List<Chunk> filterChunks(List<Chunk> list,final  String id,final  String value) {
        if (value == null) {
            return ChunkFilter.filter(list, new ChunkPredicate() {
                @Override
                public boolean matches(Chunk chunk) {
                    return chunk.id .equals(id);
                }
            });
        }
        return ChunkFilter.filter(list, new ChunkPredicate() {
            @Override
            public boolean matches(Chunk chunk) {
                if(!chunk.id .equals(id)) return false;
                if(chunk instanceof KeyedChunk && !((KeyedChunk)chunk).getKey().equals(value)) return false;
                if(chunk instanceof ValuedChunk && !((ValuedChunk)chunk).getValue().equals(value)) return false;
                return true;
            }
        });
    }

    /**
     * The position is stored on the chunk before it is added to the list.
     */
    public void addChunk(Chunk chunk, int lastPosition) {
        chunk.setPosition(lastPosition);
        chunks.add(chunk);
    }

    public List<? extends Chunk> getChunks(String id) {
        return getChunksByTypeAndValue(id, null);
    }

    public List<? extends Chunk> getChunksByTypeAndValue(String id, String value) {
        return filterChunks(chunks, id, value);
    }

    public Chunk findChunk(String id) {
        return findChunk(id,false);
    }


    public Chunk findChunk(String id, boolean failIfMultiple) {
        return findChunkByValue(id, null,failIfMultiple);
    }


    public Chunk findChunkByValue(String id, String value,boolean failIfMultiple) {
        List list = getChunksByTypeAndValue(id, value);
        if(list.isEmpty()) return null;
        // Duplicates throw when the caller asks for strictness or when the first match disallows
        // multiples; otherwise the last match is returned, so two matching chunks that allow
        // multiples give the second one.
        if(list.size()>1 && (failIfMultiple || !((Chunk)list.get(0)).allowsMultiple())) {
            throw new PngException("unexpected multiple chunks id="+id);
        }
        return (Chunk) list.get(list.size()-1);
    }

    @Override
    public String toString() {
        return "ChunkList: read: "+chunks.size();
    }
}
