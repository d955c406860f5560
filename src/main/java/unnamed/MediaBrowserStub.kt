/*
 * Acts as a multi-purpose callback and helper whose role is chosen by the constructor that built
 * it. The type byte records that role, and the four untyped slots source, closed, extra and owner
 * are cast differently in each role. The roles are a text-track wrapping TrackSink (9), a
 * spatializer watcher (8), a disk-cache editor (1), a library-root or playback-resumption result
 * callback (5 or another value), an HTTP exchange over a StreamCodec, and a DRM license and
 * provisioning requester. Each method casts the slots to the types its own role needs, so it must
 * only be called on an instance built for that role.
 */
package unnamed

import android.content.Context
import android.media.Spatializer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.SparseArray
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MediaBrowserStub : ResultCallback, TrackSink {
  val type: Byte
  var source: Any? = null
  /**
   * closed is a flag whose meaning depends on the role. It records immersive audio at
   * construction, a non-text track seen, an editor finished, or a failure reported. It is also put
   * as SEARCH_SUPPORTED for the library root, forces the fallback URL for licenses, and holds the
   * current state for setEnabled.
   */
  var closed = false
  var extra: Any? = null
  var owner: Any? = null

  /**
   * In the text-track role, owner maps each track id to its TextTrackWrapper, so repeated track()
   * calls for one id return the same wrapper.
   */
  constructor(cb: TrackSink, cs: TextParserFactory) {
    type = 9
    source = cb
    extra = cs
    owner = SparseArray<TextTrackWrapper>()
  }

  /**
   * The spatializer is only used when a Context yields an audio manager and acceptNullAudioManager
   * is null or false; otherwise all four slots are cleared to null or false.
   */
  constructor(context: Context?, listener: Runnable, acceptNullAudioManager: Boolean?) {
    type = 8
    val audioManager =
      if (context == null) null else AudioServices.getAudioManager(context)

    if (audioManager != null && (acceptNullAudioManager == null || !acceptNullAudioManager)) {
      val spatializer = audioManager.spatializer
      this.source = spatializer
      // closed captures the immersive level once, here at construction; it is true for any level
      // other than NONE.
      this.closed = spatializer.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE

      // Looper.myLooper()!! requires that this constructor runs on a thread that has a looper; the
      // handler becomes the target of the executor passed with the listener.
      val handler = Handler(Looper.myLooper()!!)
      this.extra = handler

      val proxyListener = SpatializerListener()
      proxyListener.callback = listener
      this.owner = proxyListener

      val spatializerListener = PostingExecutor(0.toByte())
      spatializerListener.target = handler

      spatializer.addOnSpatializerStateChangedListener(spatializerListener, proxyListener)
    } else {
      this.source = null
      this.closed = false
      this.extra = null
      this.owner = null
    }
  }

  constructor(i : Byte) {
    type = i
  }

  /**
   * In the disk-cache editor role, extra holds one written flag per file index, but only for
   * entries that are not yet readable; for readable entries it stays null and openFile never
   * touches it.
   */
  constructor(callback: DiskCache?, info: CacheEntry) {
    type = 1
    owner = callback
    source = info
    extra = if (info.readable) null else BooleanArray(2)
  }

  override fun onResult(resultData: Any?) {
    when (type.toInt()) {
      // Builds the legacy browser root, stores it in the AtomicReference, and then opens the
      // Signal on every path, so a thread blocked on it always wakes.
      5 -> {
        val result = resultData as LibraryResult<*>?
        val future = extra as AtomicReference<BrowseRoot?>
        val mediaItems = source as ArrayList<Parcelable>?

        if (result != null) {
          val root = result.value
          if (result.resultCode == 0 && root != null) {
            val inputParams = result.params
            // The extras are copied into a new Bundle, so the caller's params stay unchanged; the
            // browsable-only key is swapped for the legacy flags int, where true gives 1 and false
            // gives 3.
            val rootExtras = if (inputParams != null) {
              val copied = Bundle(inputParams.extras)
              if (inputParams.extras.containsKey("androidx.media3.session.LibraryParams.Extras.KEY_ROOT_CHILDREN_BROWSABLE_ONLY")) {
                val browsableOnly = inputParams.extras.getBoolean("androidx.media3.session.LibraryParams.Extras.KEY_ROOT_CHILDREN_BROWSABLE_ONLY", false)
                copied.remove("androidx.media3.session.LibraryParams.Extras.KEY_ROOT_CHILDREN_BROWSABLE_ONLY")
                copied.putInt(
                  "androidx.media.MediaBrowserCompat.Extras.KEY_ROOT_CHILDREN_SUPPORTED_FLAGS",
                  if (browsableOnly) 1 else 3
                )
              }
              copied.putBoolean("android.service.media.extra.RECENT", inputParams.isRecent)
              copied.putBoolean("android.service.media.extra.OFFLINE", inputParams.isOffline)
              copied.putBoolean("android.service.media.extra.SUGGESTED", inputParams.isSuggested)
              copied
            } else Bundle()

            rootExtras.putBoolean("android.media.browse.SEARCH_SUPPORTED", closed)
            // The custom action list is only attached when it holds at least one item.
            if (mediaItems != null && mediaItems.isNotEmpty()) {
              rootExtras.putParcelableArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ROOT_LIST", mediaItems)
            }
            future.set(BrowseRoot((root as SessionMediaItem).a, rootExtras))
          } else {
            // A non-zero result code yields null, while success with no root value yields the
            // fallback root.
            future.set(if (result.resultCode != 0) null else BrowseRoots.FALLBACK)
          }
        } else {
          future.set(BrowseRoots.FALLBACK)
        }
        (owner as Signal).open()
      }
      else -> {
        // Any type other than 5 treats the result as a playback-resumption result and runs a
        // ResumptionTask through the session's wrap. The task carries this stub, the result, the
        // closed flag and the client.
        val resolvedResult = resultData as ResumptionResult?
        (owner as MediaLibrarySession).wrap(source as ClientInfo, ResumptionTask(1.toByte()).apply {
          this.stub = this@MediaBrowserStub
          this.result = resolvedResult
          this.active = closed
          this.controller = source as ClientInfo
        }).run()
      }
    }
  }

  override fun onError(t: Throwable) {
    when(type.toInt()) {
      5 -> {
        // On failure, the root becomes the fallback and the signal is still opened, so the waiter
        // is not left blocked.
        Logs.error("MLSLegacyStub", "Couldn't get a result from onGetLibraryRoot", t)
        (extra as AtomicReference<BrowseRoot?>).set(BrowseRoots.FALLBACK)
        (owner as Signal).open()
      }

      else -> {
        val dispatcher = owner as MediaLibrarySession
        // UnsupportedOperationException is only logged as a warning, and any other error is logged
        // as an error. Either way the session player must be non-null, and the fallback runs for
        // the client only when closed is set.
        if (t is UnsupportedOperationException) {
          Logs.warn(
            "MediaSessionImpl",
            "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption()" +
                " if you add a media button receiver to your manifest or if you implement the recent media item contract" +
                " with your MediaLibraryService.",
            t
          )
        } else {
          Logs.error("MediaSessionImpl", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + t.message, t)
        }
        CommonUtils.checkNotNull(dispatcher.player)
        if (closed) dispatcher.handleFallback(source as ClientInfo)
      }
    }
  }

  override fun onEndOfStream() {
    val dispatchers = owner as SparseArray<TextTrackWrapper>
    (source as TrackSink).onEndOfStream()
    // End of stream is forwarded first. Cached text wrappers are only marked ended when a track
    // other than 3 or 5 has been requested.
    if (!closed) return
    for (i in 0 until dispatchers.size()) {
      dispatchers.valueAt(i).ended = true
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun track(inputId: Int, type: Int): TrackWriter {
    val dispatchers = owner as SparseArray<TextTrackWrapper>
    val delegate = source as TrackSink

    // For example, track(0, 1) sets closed, while track(1, 3) and track(2, 5) leave it as it is.
    if (type != 3 && type != 5) closed = true

    // Only type 3 is wrapped; every other type goes straight to the delegate and is not cached.
    if (type != 3) return delegate.track(inputId, type)

    dispatchers[inputId]?.let { return it }

    val output = delegate.track(inputId, type)
    val factory = extra as TextParserFactory
    // The new wrapper starts with an empty data array and start = end = 0, and it is cached under
    // inputId before it is returned.
    val wrapper = TextTrackWrapper()
    wrapper.delegate = output
    wrapper.parserFactory = factory
    wrapper.scratch = ScratchBuffer(12.toByte())
    wrapper.start = 0
    wrapper.end = 0
    wrapper.data = CommonUtils.EMPTY_BYTES
    wrapper.buffer = ParsableByteArray()
    dispatchers.put(inputId, wrapper)
    return wrapper
  }

  override fun setCallback(cb: SinkCallback) = (source as TrackSink).setCallback(cb)

  companion object {
    @JvmStatic
    fun finishCall(
      stub: MediaBrowserStub,
      alternate: Boolean,
      error: IOException?,
      flags: Int
    ): IOException? {
      // The and call binds tighter than !=, so each local is true when its bit is clear. For flags
      // = 4 with alternate false, onMessageDone receives true, false, false, false.
      val readTimedOut = flags and 4 != 4
      val writeTimedOut = flags and 8 != 8

      if (error != null) {
        // A non-null error is first reported to the connection, which also sets closed.
        stub.reportFailure(error)
      }

      return (stub.source as HttpCall).onMessageDone(
        stub,
        !alternate && writeTimedOut,
        !alternate && readTimedOut,
        alternate && readTimedOut,
        alternate && writeTimedOut,
        error
      )
    }
  }

  /**
   * Runs under the cache lock. also yields the old value, so a second call fails check(!old). When
   * this is still the entry's editor, the edit completes with false, and then closed becomes true.
   */
  fun closeSession() {
    synchronized(owner as DiskCache) {
      closed = !closed.also { old ->
        check(!old)
        if ((source as CacheEntry).currentEditor == this) {
          (owner as DiskCache).completeEdit(this, false)
        }
      }
    }
  }

  /**
   * This takes no lock and does not check closed. It only acts while this is the entry's current
   * editor, completing with false if the cache is closed and otherwise marking the entry for
   * pending removal.
   */
  fun closeSessionSuccess() {
    val info = source as CacheEntry
    if (info.currentEditor == this) {
      val callback = owner as DiskCache
      if (callback.closed) {
        callback.completeEdit(this, false)
      } else {
        info.pendingRemoval = true
      }
    }
  }

  fun closeSessionWithError() {
    synchronized(owner as DiskCache) {
      closed = !closed.also { old ->
        check(!old)
        if ((source as CacheEntry).currentEditor == this) {
          (owner as DiskCache).completeEdit(this, true)
        }
      }
    }
  }

  suspend fun awaitClosed() {
    // Fast path under the lock that guards closed; otherwise a waiter is queued in extra, also
    // under that lock, unless closed was set in between, which lets it go on at once.
    synchronized(source!!) {
      if (closed) return
    }

    // Queues a cancellable waiter and suspends until it is resumed.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
      val c = SuspendedWaiter(1, ContinuationUtils.intercept(continuation))

      c.prepare()
      synchronized(source!!) { if (closed) c.resume() else (extra as ArrayList<Any?>).add(c) }
      // awaitResult returns either the suspension marker or Unit, which is the contract
      // suspendCoroutineUninterceptedOrReturn expects.
      c.setCancelHandler(CancelHandler(5.toByte()).apply { stub = this@MediaBrowserStub; waiter = c })
      c.awaitResult()
    }
  }

  fun setEnabled(enabled: Boolean) {
    // Calling with the current state does nothing. Otherwise one ToggleTask is posted (mode 0 to
    // enable, mode 1 to disable), and closed is updated at once, so repeated equal calls post only
    // once.
    if (enabled == closed) return
    val cb = owner as TaskQueue
    if (enabled) {
      cb.post(ToggleTask(0.toByte()).apply { stub = this@MediaBrowserStub })
      closed = true
    } else {
      cb.post(ToggleTask(1.toByte()).apply { stub = this@MediaBrowserStub })
      closed = false
    }
  }

  @Throws(IOException::class)
  fun readResponse(expectContinue: Boolean): ResponseDraft? {
    val response: ResponseDraft?
    try {
      response = (owner as StreamCodec).readHeaders(expectContinue)
      if (response != null) {
        response.origin = this
      }
    } catch (e: IOException) {
      // IO failures are reported to the connection before they are rethrown, so callers still see
      // the original exception.
      reportFailure(e)
      throw e
    }
    return response
  }

  @Throws(IOException::class)
  fun executeRequest(request: HttpResponse): HttpBody {
    return try {
      val contentType = request.headers.get("Content-Type")
      val contentLength = (owner as StreamCodec).contentLength(request)
      val body = (owner as StreamCodec).openBody(request)
      HttpBody(
        contentType,
        contentLength,
        BufferedInput(BodySource(this, body, contentLength, false))
      )
    } catch (e: IOException) {
      reportFailure(e)
      throw e
    }
  }

  fun openFile(index: Int): ByteSink {
    synchronized(owner as DiskCache) {
      // Writing after the editor is closed fails the check. A stale editor, or a file that cannot
      // be opened, gets a DiscardSink instead of an exception.
      check(!closed)
      if ((source as CacheEntry).currentEditor == this) {
        if (!(source as CacheEntry).readable) {
          (extra as BooleanArray)[index] = true
        }
        val file = (source as CacheEntry).pendingFiles.get(index) as FilePath
        val fileSink: ByteSink
        try {
          fileSink = (owner as DiskCache).fileSystem!!.openSink(file)
        } catch (e: FileNotFoundException) {
          return DiscardSink()
        }
        // The returned sink is wrapped together with a hook that holds the cache and this editor.
        return GuardedSink(fileSink, SinkFailureHook(9.toByte()).apply { cache = owner as DiskCache; editor = this@MediaBrowserStub })
      }
      return DiscardSink()
    }
  }

  @Throws(SocketException::class)
  fun openDuplexStream(): StreamPair? {
    val call = source as HttpCall
    // A second upgrade of the same call reports an illegal state and returns null.
    if (call.socketUpgraded) {
      Errors.illegalState("Check failed.")
      return null
    }

    call.socketUpgraded = true
    call.timeout.exit()
    // Under the call lock, this requires an active exchange with neither side open, no release and
    // new exchanges still accepted. It then stops new exchanges and marks both sides open.
    synchronized(call) {
      check(call.activeExchange != null)
      check(!(call.requestOpen || call.responseOpen))
      check(!call.released)
      check(call.acceptsExchanges)
      call.acceptsExchanges = false
      call.requestOpen = true
      call.responseOpen = true
    }

    val connection = (owner as StreamCodec).connection() as PooledConnection
    // The socket read timeout is set to 0, meaning none, and the connection is retired, so the
    // pool will not hand it out again.
    connection.socket.soTimeout = 0
    connection.retire()

    // Both stream ends use length -1 and the duplex flag.
    return StreamPair(0).apply {
      sink = BodySink(this@MediaBrowserStub, (owner as StreamCodec).carrier().sink(), -1L, true)
      source = BodySource(this@MediaBrowserStub, (owner as StreamCodec).carrier().source(), -1L, true)
    }
  }

  fun reportFailure(io: IOException) {
    closed = true
    (owner as StreamCodec).connection().trackFailure(source as HttpCall, io)
  }

  fun getConnectTunnel(): PooledConnection? {
    return (owner as StreamCodec).connection() ?: run {
        Errors.illegalState("no connection for CONNECT tunnels")
        return null
      }
  }

  @Throws(LicenseRequestException::class)
  fun getLicenseResponse(uuid: UUID, request: LicenseRequest): HttpResult {
    var licenseUrl: String? = request.url
    // The request URL is used unless closed is set or the URL is empty; in those cases the default
    // URL stored in extra is used.
    if (closed || TextUtils.isEmpty(licenseUrl)) {
      licenseUrl = extra as String?
    }
    if (TextUtils.isEmpty(licenseUrl)) {
      val uri = Uri.EMPTY
      Checks.checkStateNotNull(uri, "The uri must be set.")
      // With no URL at all, this throws a LicenseRequestException built from an empty Uri, with an
      // IllegalStateException as the cause.
      throw LicenseRequestException(
        DataRequest(
          uri,
          1,
          null,
          Collections.emptyMap<String, String>(),
          0L,
          -1L,
          null,
          0
        ),
        uri, FrozenMap.EMPTY,
        0L,
        IllegalStateException("No license URL")
      )
    }

    val requestProperties = HashMap<String, String>()
    requestProperties["Content-Type"] =
      if (DrmSchemes.SOAP_UUID == uuid) "text/xml" else if (DrmSchemes.JSON_UUID == uuid) "application/json" else "application/octet-stream"

    if (DrmSchemes.SOAP_UUID == uuid) {
      requestProperties["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
    }

    // The shared headers are copied under that map's lock after the defaults, so they can override
    // Content-Type and SOAPAction.
    synchronized(owner as HashMap<String, String>) { requestProperties.putAll(owner as HashMap<String, String>) }
    return HttpHelper.post((source as SourceFactory).create(), licenseUrl!!, request.data, requestProperties)
  }

  @Throws(LicenseRequestException::class)
  fun getProvisionResponse(request: ProvisioningRequest): HttpResult {
    val charset = StandardCharsets.UTF_8
    // The body is the request data placed between a JSON prefix and suffix. For 10 data bytes, the
    // 18-byte prefix and 2-byte suffix give a size of 30.
    val parts = arrayOf(
      "{\"signedRequest\":\"".toByteArray(charset),
      request.data,
      "\"}".toByteArray(charset)
    )
    var total = 0L
    for (part in parts) {
      total += part.size.toLong()
    }
    val size = total.toInt()
    // The total is summed as a Long and checked against its Int cast, so oversized data is
    // rejected instead of wrapping around.
    Checks.checkArgument(total == size.toLong(), "the total number of elements (%s) in the arrays must fit in an int", total)
    val body = ByteArray(size)
    var offset = 0
    for (part in parts) {
      System.arraycopy(part, 0, body, offset, part.size)
      offset += part.size
    }
    val dataSource = (source as SourceFactory).create()
    val url = request.url
    // The array holds alternating keys and values, and fromEntries reads 2 such entries.
    val headers = arrayOfNulls<Any>(4)
    headers[0] = "Content-Type"
    headers[1] = ContentTypes.JSON
    headers[2] = "Content-Length"
    headers[3] = size.toString()
    EntryChecks.checkEntryNotNull("Content-Length", headers[3])
    return HttpHelper.post(dataSource, url, body, FrozenMap.fromEntries(2, headers, null))
  }
}
