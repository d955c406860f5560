package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ovh.karewan.radioplayer.RadioApp
import ovh.karewan.radioplayer.playback.PlaybackService

/**
 * Answers a paged search request: matches the query against the repository's items,
 * converts the matches with the service's media tree and returns the requested page.
 */
class PagedTrackLoader(
    private val service: PlaybackService,
    private val query: String,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val params: LibraryParams?,
) {
    suspend fun invokeLoad(scope: CoroutineScope): LibraryResult<*> {
        val results = StationSearch.search(query, service.repository.loadAll(), service.repository.state.items.value)
        val items = results.map { service.tree.toMediaItem(it) }
        // A page size of zero, a negative one or Int.MAX_VALUE means no paging, so every match is
        // returned.
        val page = if (pageSize > 0 && pageSize != Int.MAX_VALUE) {
            // Computed as a long so that large page numbers cannot overflow.
            val fromIndex = pageIndex * pageSize.toLong()
            // A negative page, or one starting at or past the last match, yields an empty page
            // instead of an exception.
            if (pageIndex < 0 || fromIndex >= items.size) {
                emptyList()
            } else {
                // With 25 matches and a page size of 10, page 2 covers indices 20 until 25, so the
                // last page may be shorter.
                items.subList(fromIndex.toInt(), minOf(items.size, (fromIndex + pageSize).toInt()))
            }
        } else {
            items
        }
        return LibraryResult.ofItemList(page, params)
    }
}

/**
 * Produces the image for [url] at the given size, taken from the in-memory cache when present
 * and loaded on the IO dispatcher otherwise. A null [url] produces null.
 */
class ImageStateLoader(
    private val url: String?,
    private val owner: ContextRef,
    private val width: Int,
    private val height: Int,
) {
    suspend fun invokeLoad(scope: ProduceStateScope<CachedImage?>) {
        var image: CachedImage? = null
        if (url != null) {
            val cache = (owner.context as RadioApp).container.imageCache.value
            val key = "$url@$width/$height"
            // Only a cache miss is decoded, and off the calling thread. The key includes the size,
            // so the same URL at another size is a different entry.
            image = cache.memory[key] ?: withContext(Dispatchers.IO) {
                cache.decode(url, width, height, key)
            }
        }
        scope.value = image
    }
}
