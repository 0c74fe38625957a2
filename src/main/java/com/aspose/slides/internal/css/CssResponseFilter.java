/*
 * Runs a source object and a shape's data through a ResponseTransformer, then keeps the response
 * only if it may be CSS. The filter method wraps the shape's data in a TransformInput, calls the
 * stored transformer and passes its result to filterCss. That method returns the body and extra
 * data, or an empty collection.
 */
package com.aspose.slides.internal.css;

import com.aspose.slides.internal.resources.ResponseFilter;
import com.aspose.slides.internal.resources.ResultCollection;
import com.aspose.slides.internal.resources.ShapeItem;
import com.aspose.slides.internal.http.ResponseTransformer;
import com.aspose.slides.internal.http.TransformInput;
import com.aspose.slides.internal.http.TransformResult;
import com.aspose.slides.ms.System.StringHelper;

/**
*   CSS extractor filter.
* 
*/
public class CssResponseFilter implements ResponseFilter
{
    /**
     * Transformer set once by the constructor and used on every call to filter.
     */
    private ResponseTransformer source;

    public CssResponseFilter(ResponseTransformer source)
    {
        this.source = source;
    }
    
    @Override
    public final ResultCollection filter(Object source, ShapeItem mappingShape)
    {
        TransformInput mappingShapeFileData = wrapLength(mappingShape);
        // The parameter named source hides the field, so this.source is needed to reach the
        // transformer rather than the argument.
        TransformResult sourceResponse = this.source.transform(source, mappingShapeFileData);
        return filterCss(sourceResponse);
    }

    /**
    *   Wraps the data of the mapping shape.
    *
    *   @param mappingShape Mapping shape.
    *   @return Returns TransformInput instance.
    */
    private static TransformInput wrapLength(ShapeItem mappingShape)
    {
        return new TransformInput(mappingShape.getData());
    }

    /**
    *   Filters the CSS file.
    *
    *   @param httpResponse Http response.
    *   @return Returns response collection.
    */
    private static ResultCollection filterCss(TransformResult httpResponse)
    {
        // A missing or empty content type is accepted, as is an exact ordinal match with
        // "text/css"; a value such as "text/css; charset=utf-8" does not match.
        if (StringHelper.isNullOrEmpty(httpResponse.getContentType()) ||
            (!StringHelper.isNullOrEmpty(httpResponse.getContentType()) &&
                StringHelper.equalsOrdinal(httpResponse.getContentType(), "text/css")))
            return new ResultCollection(httpResponse.getBody(), httpResponse.getExtra());

        // Any other content type gives a collection built from null instead of an exception.
        return new ResultCollection(null);
    }
}
