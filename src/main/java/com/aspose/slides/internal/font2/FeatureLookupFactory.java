/*
 * Turns a table kind and a lookup index into a matcher and caches one feature table per kind.
 * createMatcher sends kind 0 to createGsubMatcher, which reads the GPOS lookup list and returns
 * positioning lookups. It sends kind 1 to createGposMatcher, which reads the GSUB lookup list and
 * returns substitution matchers. The factory passes itself to the nested and class-pair matchers,
 * so those can build matchers for the lookups they reference.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.StringHelper;

public class FeatureLookupFactory implements LookupFactory {
    private FontOptions lookupSource;
    /**
     * Both caches start null, are created on the first request and are reused for every later call
     * with the same kind.
     */
    private FeatureCache constCache = null;
    private FeatureCache finalCache = null;

    public FeatureLookupFactory(FontOptions lookupSource) {
        this.lookupSource = lookupSource;
    }

    @Override
    public final ShapeRenderContext createMatcher(int featType, int index) {
        switch (featType) {
            case 0:
                return createGsubMatcher(index, featType);
            case 1:
                return createGposMatcher(index, featType);
            default:
                throw new ArgumentOutOfRangeException("FeatType", featType, null);
        }
    }

    public final FeatureTable getFeatureTable(int tableType) {
        switch (tableType) {
            case 0:
                // Kind 0 caches over the GPOS feature list and kind 1 over the GSUB feature list;
                // each cache receives this factory.
                return constCache != null ? constCache : (constCache = new FeatureCache(lookupSource.getFontProgram().getGposTable().getFeatureList(), tableType, this));
            case 1:
                return finalCache != null ? finalCache : (finalCache = new FeatureCache(lookupSource.getFontProgram().getGsubTable().getFeatureList(), tableType, this));
            default:
                throw new ArgumentOutOfRangeException("featType", tableType, null);
        }
    }

    private ShapeRenderContext createGsubMatcher(int index, int featType) {
        // The lookup is cast to LookupListParser, and only types 1, 2, 4 and 8 get a matcher. The
        // kind goes on as the second constructor argument.
        LookupListParser lookup = (LookupListParser) lookupSource.getFontProgram().getGposTable().getLookupList().getLookup(index);
        switch (lookup.getLookupType()) {
            case 1:
                return new SingleAdjustmentLookup(lookup, featType);
            case 2:
                return new PairAdjustmentLookup(lookup, featType);
            case 4:
                return new CursiveAttachmentLookup(lookup, featType);
            case 8:
                return new ClassPairPositioningLookup(lookup, featType, this);
            default:
                throw new ZeroOffsetException(StringHelper.format("Unsupported lookup type: {0}", lookup.getLookupType()));

        }
    }

    private ShapeRenderContext createGposMatcher(int index, int featType) {
        // The cast requires a GsubLookupTable. Only types 1, 3, 4, 5 and 6 are supported, and
        // others throw ZeroOffsetException.
        GsubLookupTable lookup = (GsubLookupTable) lookupSource.getFontProgram().getGsubTable().getLookupList().getLookup(index);
        switch (lookup.getLookupType()) {
            case 1:
                return new CoverageMatcher(lookup, featType);
            case 3:
                return new ChainRuleMatcher(lookup, featType);
            case 4:
                return new ContextRuleMatcher(lookup, featType);
            case 5:
                return new LookupListSubtableSet(lookup, featType, this);
            case 6:
                return new NestedRuleMatcher(lookup, featType, this);
            default:
                throw new ZeroOffsetException(StringHelper.format("Unsupported lookup type: {0}", lookup.getLookupType()));
        }
    }
}
