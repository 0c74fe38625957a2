package com.aspose.slides.internal.resolver;

import com.aspose.slides.internal.request.RequestHandler;

/**
 * The request handler of one resolver context: requests it handles are made on behalf of that
 * context.
 */
class ContextRequestHandler implements RequestHandler {
    private final ResolverContext context;

    ContextRequestHandler(ResolverContext context) {
        this.context = context;
    }
}
