/*
 * Runs a request through the loader's interceptor list by starting an ExecuteChain at index 0 and
 * returning the result of proceed().
 */
package image.loader

import image.context.RequestContext
import image.execute.ExecuteChain
import image.request.ImageRequest

suspend fun executeResultCoroutine(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    context: RequestContext,
    options: ImageOptions,
    listener: ImageListener?
): Any {
    val interceptorList = imageLoader.components.interceptors
    // Only whether a listener exists reaches the chain, as its imageLoader flag.
    val isInline = listener != null
    val chain = ExecuteChain(
        mStream = request,
        mMarks = interceptorList,
        mIndex = 0,
        ctx = request,
        componentRegistry = context,
        result = options,
        imageLoader = isInline
    )
    return chain.proceed()
}
