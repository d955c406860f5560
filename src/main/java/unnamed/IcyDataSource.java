/*
 * Wraps an upstream source so that live streams opened with an Icy-MetaData header and an unknown
 * length keep playing across dropped connections. open strips that header, may wait briefly for a
 * network, opens upstream and decides whether reconnect mode applies. read then passes bytes
 * through while keeping the last 2048 delivered bytes in a ring buffer. When upstream fails or
 * ends, read closes it, waits on a backoff table or a retry signal, reopens the same spec and
 * calls skipToNextOggPage. That method finds the remembered bytes in the new stream, so delivery
 * resumes without repeating them, and read serves the bytes it found first.
 */
package unnamed;

import android.net.Network;
import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import ovh.karewan.radioplayer.playback.PlaybackService;

public final class IcyDataSource extends BaseDataSource {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public UpstreamDataSource upstream;
    public DataSourceOptions options;
    public NetworkMonitor networkMonitor;
    /**
     * Circular store of recently delivered bytes: data is a 2048-byte array, head is the next
     * write index and count is the filled length, capped at 2048.
     */
    public RingBuffer ringBuffer;
    public Clock clock;
    public BackoffPolicy backoffPolicy;

    public PlaybackCallback playbackListener;
    public ConnectionListener connectionListener;

    public Uri uri;
    public DataSpec currentSpec;

    /**
     * Bytes from the resync scan that are not yet returned; the valid part runs from pendingOffset
     * up to pendingLimit, and EMPTY_BYTES with both at zero means nothing is pending.
     */
    public byte[] pendingBuffer;
    public int pendingOffset;
    public int pendingLimit;

    /**
     * Bytes delivered since the last successful upstream open; if it is still zero when the
     * connection fails, retryCount grows instead of being reset.
     */
    public long bytesReadSinceOpen;

    /**
     * Index into backoffPolicy.retryDelaysMs, clamped to the table's last entry when read.
     */
    public int retryCount;
    /**
     * Read and cleared by the reconnect loop; when it is true, one backoff wait is skipped. It is
     * volatile so that a write from another thread is seen by the reading thread.
     */
    public volatile boolean pendingRetry;
    public volatile boolean icyBuffering;
    /**
     * Taken from the monitor's active network just before each upstream open; it is 0 when there
     * is no network.
     */
    public volatile long networkHandle;

    /**
     * Makes close report transferEnded only after a successful open, and only once even if close
     * is called again.
     */
    public boolean opened;

    public IcyDataSource(boolean isNetwork) {
        super(isNetwork);
    }

    @Override
    public Uri getUri() {
        var resolved = upstream.getUri();
        // Prefers the URI that upstream reports and falls back to the URI given to the last open
        // when upstream returns null.
        return resolved != null ? resolved : uri;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Detaches this source's listener and leaves reconnect mode before releasing upstream, so
        // a later read takes the plain pass-through path.
        networkMonitor.listeners.remove(connectionListener);
        icyBuffering = false;

        pendingBuffer = EMPTY_BYTES;
        pendingOffset = 0;
        pendingLimit = 0;
        currentSpec = null;

        try {
            upstream.close();
        } finally {
            // Sits in finally so that transferEnded is still reported when upstream.close throws.
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        uri = dataSpec.uri;

        boolean icyRequest = false;
        for (Object key : ((Map<?, ?>) dataSpec.httpRequestHeaders).keySet()) {
            // Matching is case-insensitive, so a key spelled in any case marks the request as ICY.
            if (StringUtil.equalsIgnoreCase((String) key, "Icy-MetaData")) {
                icyRequest = true;
                break;
            }
        }
        DataSpec actualSpec;
        if (icyRequest) {
            // Retirer l'en-tête Icy-MetaData de la requête envoyée
            DataSpecBuilder builder = dataSpec.buildUpon();
            // A LinkedHashMap keeps the remaining headers in their original order.
            Map headers = new LinkedHashMap();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) dataSpec.httpRequestHeaders).entrySet()) {
                if (!StringUtil.equalsIgnoreCase((String) entry.getKey(), "Icy-MetaData")) {
                    headers.put(entry.getKey(), entry.getValue());
                }
            }
            builder.httpRequestHeaders = headers;
            actualSpec = builder.build();
        } else {
            actualSpec = dataSpec;
        }

        // Saved so that reconnects in read reopen exactly this header-stripped spec.
        currentSpec = actualSpec;
        // Reconnect mode is considered only for an ICY request that starts at position 0 with
        // unbounded length (-1).
        boolean liveRequest = icyRequest && dataSpec.position == 0 && dataSpec.length == -1;
        if (liveRequest && networkMonitor.activeNetwork == null) {
            // Waits at most 20 s; on timeout it returns without error and the open is attempted
            // anyway.
            waitForNetwork(20_000L);
        }
        Network network = networkMonitor.activeNetwork;
        networkHandle = network != null ? network.getNetworkHandle() : 0;

        long contentLength = upstream.open(actualSpec);
        // Reconnect mode also requires upstream to report length -1; a response with a known
        // length is read straight through.
        icyBuffering = liveRequest && contentLength == -1;

        // Clears all resync and retry state so that nothing from an earlier session carries into
        // this one.
        ringBuffer.count = 0;
        ringBuffer.head = 0;
        pendingBuffer = EMPTY_BYTES;
        pendingOffset = 0;
        pendingLimit = 0;
        retryCount = 0;
        bytesReadSinceOpen = 0;
        pendingRetry = false;
        opened = true;

        if (icyBuffering) {
            networkMonitor.listeners.add(connectionListener);
        }

        // Reports the caller's original dataSpec, not the header-stripped one.
        transferStarted(dataSpec);
        // onStreamStarted fires only in reconnect mode, and read fires it again after each
        // successful reconnect.
        if (icyBuffering && playbackListener != null) {
            playbackListener.onStreamStarted();
        }

        return contentLength;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;

        if (!icyBuffering) {
            int bytesRead = upstream.read(buffer, offset, length);
            if (bytesRead > 0) bytesTransferred(bytesRead);
            return bytesRead;
        }

        // The label lets a successful reconnect restart at step 1 and serve the pending bytes
        // found by the resync scan.
        readLoop:
        while (true) {
            // 1. Retourner d'abord ce qui est déjà dans le buffer de scan
            if (pendingOffset < pendingLimit) {
                int available = pendingLimit - pendingOffset;
                // For example, pending bytes 10..99 with length 32 copy 32 bytes and move
                // pendingOffset to 42.
                int toReturn = Math.min(length, available);
                System.arraycopy(pendingBuffer, pendingOffset, buffer, offset, toReturn);
                pendingOffset += toReturn;
                if (pendingOffset == pendingLimit) {
                    // Once the pending bytes are drained, the scan buffer (up to 1 MiB) is
                    // released.
                    pendingBuffer = EMPTY_BYTES;
                    pendingOffset = 0;
                    pendingLimit = 0;
                }
                // Pending bytes count as delivered, so they also go into the ring buffer and the
                // transfer counters.
                appendToRingBuffer(buffer, offset, toReturn);
                return toReturn;
            }

            // 2a. Lecture normale
            int bytesRead;
            try {
                bytesRead = upstream.read(buffer, offset, length);
            } catch (IOException e) {
                // Propager l'erreur si le thread de lecture a été interrompu
                if (Thread.currentThread().isInterrupted()) throw e;
                // An IOException on a thread that is not interrupted is treated like end of stream
                // and leads to a reconnect; a return of 0 is handled the same way.
                bytesRead = -1;
            }
            if (bytesRead > 0) {
                appendToRingBuffer(buffer, offset, bytesRead);
                return bytesRead;
            }

            // 2b. Source ICY terminée — préparer la reconnexion
            var spec = currentSpec;
            // close sets currentSpec to null, so a read after close reaches this branch.
            if (spec == null) {
                Assertions.failNullValue("Required value was null.");
                return 0;
            }
            PlaybackCallback listener = playbackListener;
            if (listener != null) {
                PlaybackService service = (PlaybackService) listener.service;
                Handler handler = service.handler;
                // Posts a ServiceTask of kind 2 to the playback service's handler, so that work
                // runs on the handler's thread rather than the reading thread; the fence orders
                // the field writes before the task is published.
                ServiceTask task = new ServiceTask((byte) 2);
                task.service = service;
                VarHandle.storeStoreFence();
                handler.post(task);
            }

            // 2c. Reconnexion : comptage des tentatives puis attente (sauf signal réseau)
            if (bytesReadSinceOpen == 0) {
                retryCount++;
            } else {
                retryCount = 0;
            }

            try {
                // Close errors are ignored because this connection is being discarded anyway.
                upstream.close();
            } catch (IOException ignored) {}

            // Retries until upstream reopens, which jumps back to readLoop, or until the thread is
            // interrupted, which ends in InterruptedIOException.
            while (!Thread.currentThread().isInterrupted()) {
                boolean signaled = pendingRetry;
                pendingRetry = false;
                if (!signaled) {
                    long[] retryDelays = backoffPolicy.retryDelaysMs;
                    // With a table of 4 delays and retryCount 7, the index is min(7, 3) = 3, so
                    // the last delay repeats for every later attempt.
                    waitForRetry(retryDelays[Math.min(retryCount, retryDelays.length - 1)]);
                }

                // Attendre qu'un réseau soit disponible
                while (networkMonitor.activeNetwork == null) {
                    // With Long.MAX_VALUE there is no deadline: it waits in slices of at most 5 s
                    // until a network appears, and throws only on interrupt.
                    waitForNetwork(Long.MAX_VALUE);
                }
                Network network = networkMonitor.activeNetwork;
                networkHandle = network != null ? network.getNetworkHandle() : 0;

                try {
                    upstream.open(spec);
                    bytesReadSinceOpen = 0;
                    // Sets up pendingBuffer so that the next pass of step 1 resumes just after the
                    // bytes already delivered.
                    skipToNextOggPage();
                    if (playbackListener != null) playbackListener.onStreamStarted();
                    continue readLoop;
                } catch (IOException e) {
                    // An interrupt during open ends the read; any other failure closes upstream,
                    // counts one more attempt and loops again.
                    if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException();
                    try { upstream.close(); } catch (IOException ignored) {}
                    retryCount++;
                }
            }
            throw new InterruptedIOException();
        }
    }

    /**
     * Waits up to delayMs on the monitor's condition, so a signal on that condition ends the wait
     * early. A delay of zero or less returns at once. On interrupt it restores the interrupt flag,
     * so the callers' isInterrupted checks still see it, and then throws InterruptedIOException.
     */
    public void waitForRetry(long delayMs) throws InterruptedIOException {
        if (delayMs <= 0) return;
        try {
            NetworkMonitor monitor = networkMonitor;
            ReentrantLock lock = monitor.lock;
            lock.lock();
            try {
                monitor.condition.await(delayMs, TimeUnit.MILLISECONDS);
            } finally {
                lock.unlock();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }

    public void waitForNetwork(long timeoutMs) throws InterruptedIOException {
        // Long.MAX_VALUE is special-cased because now plus MAX_VALUE would overflow. For example,
        // a timeout of 20000 at time 1000 gives a deadline of 21000.
        long deadline = timeoutMs == Long.MAX_VALUE ? Long.MAX_VALUE : ((Number) clock.now()).longValue() + timeoutMs;
        while (networkMonitor.activeNetwork == null) {
            if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException();
            long remaining = deadline - ((Number) clock.now()).longValue();
            // On timeout it returns silently; callers then check activeNetwork themselves.
            if (remaining <= 0) return;
            waitForRetry(Math.min(remaining, 5_000L));
        }
    }

    public void appendToRingBuffer(byte[] data, int offset, int length) {
        RingBuffer ring = ringBuffer;
        byte[] ringData = (byte[]) ring.data;
        // Ne conserver que les 2048 derniers octets transmis
        if (length >= 2048) {
            System.arraycopy(data, offset + length - 2048, ringData, 0, 2048);
            ring.head = 0;
            ring.count = 2048;
        } else {
            // Otherwise the write may wrap around. With head 2000 and length 100, 48 bytes go to
            // 2000..2047 and 52 go to 0..51; head becomes 52 and count grows by 100, up to 2048.
            int firstPart = Math.min(length, 2048 - ring.head);
            System.arraycopy(data, offset, ringData, ring.head, firstPart);
            System.arraycopy(data, offset + firstPart, ringData, 0, length - firstPart);
            ring.head = (ring.head + length) % 2048;
            ring.count = Math.min(2048, ring.count + length);
        }
        // Every byte handed to a caller in reconnect mode passes through here, so the counters
        // stay in step with delivery.
        bytesReadSinceOpen += length;
        bytesTransferred(length);
    }

    public void skipToNextOggPage() throws IOException {
        int windowSize = ringBuffer.count;
        // With fewer than 256 remembered bytes the search is skipped, and the reopened stream is
        // delivered from its first byte.
        if (windowSize < 256) return;

        var windowCopy = new byte[windowSize];
        // The oldest byte sits at (head - count) mod 2048. For example, head 100 and count 300
        // give 1848, so 200 bytes come from 1848..2047 and 100 from 0..99.
        var windowStart = (ringBuffer.head - windowSize) & 0x7ff;
        var firstChunk = Math.min(ringBuffer.count, 2048 - windowStart);
        byte[] ringData = (byte[]) ringBuffer.data;
        System.arraycopy(ringData, windowStart, windowCopy, 0, firstChunk);
        System.arraycopy(ringData, 0, windowCopy, firstChunk, ringBuffer.count - firstChunk);

        // Table KMP
        var kmpTable = new int[windowSize];
        if (windowSize == 0) {
            Assertions.failRequirement("Failed requirement.");
            return;
        }
        // KMP failure table: kmpTable[i] is the length of the longest proper prefix of the window
        // that is also a suffix ending at i.
        for (int i = 1, k = 0; i < windowSize; i++) {
            while (k > 0 && windowCopy[i] != windowCopy[k]) k = kmpTable[k - 1];
            if (windowCopy[i] == windowCopy[k]) k++;
            kmpTable[i] = k;
        }

        // Chercher dans le flux rouvert la fin des derniers octets déjà transmis
        byte[] scanBuf = new byte[64 * 1024];
        // The scan stops at a full match, at upstream end, once 1 MiB has been read, or when 2 s
        // have passed, checked after each read.
        long deadline = ((Number) clock.now()).longValue() + 2000L;
        long bytesScanned = 0;
        int scanPos = 0;
        int matched = 0;

        while (scanPos < 1024 * 1024) {
            // Agrandir si plein
            if (scanPos == scanBuf.length) {
                // The buffer starts at 64 KiB and doubles when full, up to 1 MiB; each read asks
                // for at most 16 KiB.
                scanBuf = Arrays.copyOf(scanBuf, Math.min(scanBuf.length * 2, 1024 * 1024));
            }

            int bytesRead = upstream.read(scanBuf, scanPos, Math.min(scanBuf.length - scanPos, 16 * 1024));
            if (bytesRead == -1) break;

            int readLimit = scanPos + bytesRead;
            long resumePos = -1;
            // matched carries over between reads, so a window split across two reads is still
            // found.
            for (int i = scanPos; i < readLimit; i++) {
                byte b = scanBuf[i];
                while (matched > 0 && b != windowCopy[matched]) matched = kmpTable[matched - 1];
                if (b == windowCopy[matched]) matched++;
                if (matched == windowSize) {
                    matched = kmpTable[matched - 1];
                    // Before the addition, bytesScanned equals scanPos, so resumePos is i + 1, the
                    // index in scanBuf just past the match; a match ending at 5000 resumes at
                    // 5001.
                    resumePos = i - scanPos + bytesScanned + 1;
                    break;
                }
            }
            bytesScanned += bytesRead;
            if (resumePos >= 0) {
                // Reprendre juste après la partie déjà transmise
                int resumeOffset = (int) resumePos;
                pendingBuffer = scanBuf;
                pendingOffset = resumeOffset;
                pendingLimit = readLimit;
                // A match on the last byte read leaves nothing pending, so the next read goes
                // straight to upstream.
                if (resumeOffset >= readLimit) {
                    pendingBuffer = EMPTY_BYTES;
                    pendingOffset = 0;
                    pendingLimit = 0;
                }
                return;
            }

            scanPos = readLimit;

            if (((Number) clock.now()).longValue() >= deadline) break;
        }

        // Pas de correspondance : sauter les pages Ogg d'en-tête (granule_position nulle) au début du buffer
        int pageStart = 0;
        // Fallback when there is no match: skip leading pages whose granule position is 0. If the
        // buffer does not begin with a complete page, delivery starts at 0.
        while (true) {
            int segTableStart = pageStart + 27;
            if (segTableStart > scanPos) break;
            // Stops unless the four bytes at pageStart match the Ogg page signature.
            if (scanBuf[pageStart] != 79 || scanBuf[pageStart + 1] != 103 ||
                    scanBuf[pageStart + 2] != 103 || scanBuf[pageStart + 3] != 83) break;
            long granulePos = 0;
            // The granule position is the 8 little-endian bytes at page offset 6, assembled from
            // the highest byte down.
            for (int i = 7; i >= 0; i--) granulePos = (granulePos << 8) | (scanBuf[pageStart + 6 + i] & 0xFFL);
            // The 27-byte header ends with the segment count; the lacing values that follow add up
            // to the payload size.
            int numSegs = scanBuf[pageStart + 26] & 0xFF;
            if (segTableStart + numSegs > scanPos) break;
            int payloadBytes = 0;
            for (int i = 0; i < numSegs; i++) payloadBytes += scanBuf[segTableStart + i] & 0xFF;
            if (granulePos != 0) break;
            // For example, a page at 0 with 1 segment and a 30-byte payload puts the next page at
            // 27 + 1 + 30 = 58.
            int nextPage = segTableStart + numSegs + payloadBytes;
            if (nextPage > scanPos) break;
            pageStart = nextPage;
        }

        // Bytes from pageStart to scanPos are served before any further upstream read.
        pendingBuffer = scanBuf;
        pendingOffset = pageStart;
        pendingLimit = scanPos;

        if (pendingOffset >= pendingLimit) {
            pendingBuffer = EMPTY_BYTES;
            pendingOffset = 0;
            pendingLimit = 0;
        }
    }
}
