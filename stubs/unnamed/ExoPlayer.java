// Stands in for Media3 ExoPlayer: a plain player holding its current item (PlaybackService grows it)
package unnamed;

public class ExoPlayer {
    public SessionMediaItem currentMediaItem;
    // playerReleased: renderer messages after release are dropped (IntForwarder)
    public boolean released;

    // getCurrentMediaItem
    public SessionMediaItem P0() {
        return currentMediaItem;
    }

    // sendRendererMessage(trackType, type, payload); the plain player has no renderers to tell
    public void sendMessage(int trackType, int messageType, Object payload) {
    }

    // Grown by PlaybackService: the playlist, the play state (Player.STATE_IDLE..ENDED = 1..4) and the
    // thread that renders the current item. Called on the service's thread.
    public final java.util.List<SessionMediaItem> items = new java.util.ArrayList<>();
    public int index;
    public boolean playWhenReady;
    public int playbackState = 1;
    public Exception playerError;
    public final java.util.concurrent.CopyOnWriteArrayList<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    // Makes the loop that plays one item; it runs on its own thread until interrupted.
    public java.util.function.Function<SessionMediaItem, Runnable> renderer;
    public Thread renderThread;

    public void setMediaItems(java.util.List<SessionMediaItem> list, int startIndex, long startPositionMs) {
        stopRendering();
        items.clear();
        items.addAll(list);
        // Out-of-range start indexes are clamped into the list, and startPositionMs is ignored.
        // Media3 ExoPlayer instead throws IllegalSeekPositionException for an index past the end
        // of a non-empty playlist.
        index = items.isEmpty() ? 0 : Math.max(0, Math.min(startIndex, items.size() - 1));
        currentMediaItem = items.isEmpty() ? null : items.get(index);
        playbackState = 1;
        playerError = null;
        changed();
    }

    public int getMediaItemCount() {
        return items.size();
    }

    public void prepare() {
        // With no current item, prepare returns and leaves the state unchanged here. Media3 moves
        // a player with an empty playlist to STATE_ENDED.
        if (currentMediaItem == null) return;
        if (playbackState == 1 || playbackState == 4) setPlaybackState(2);
        startRendering();
    }

    public void play() {
        playWhenReady = true;
        changed();
        startRendering();
    }

    public void pause() {
        playWhenReady = false;
        stopRendering();
        changed();
    }

    public void stop() {
        // Stop clears playWhenReady here. Media3's stop leaves playWhenReady as it was.
        playWhenReady = false;
        stopRendering();
        setPlaybackState(1);
    }

    /** Live radio: next and previous move through the stations, wrapping around. */
    public void seekToNextMediaItem() {
        // Unlike this wrap-around, Media3 does nothing past the first or last item when repeat
        // mode is off.
        moveTo(index + 1);
    }

    public void seekToPreviousMediaItem() {
        moveTo(index - 1);
    }

    public boolean isPlaying() {
        // Media3's isPlaying also requires that no playback suppression reason is set.
        return playWhenReady && playbackState == 3;
    }

    public void setPlaybackState(int state) {
        if (state == playbackState) return;
        playbackState = state;
        changed();
    }

    public void setPlayerError(Exception error) {
        playerError = error;
        stopRendering();
        setPlaybackState(1);
    }

    public void release() {
        released = true;
        stop();
        listeners.clear();
    }

    void moveTo(int position) {
        if (items.isEmpty()) return;
        stopRendering();
        index = Math.floorMod(position, items.size());
        currentMediaItem = items.get(index);
        if (playbackState != 1) setPlaybackState(2);
        changed();
        startRendering();
    }

    void startRendering() {
        if (!playWhenReady || playbackState == 1 || renderThread != null || currentMediaItem == null || renderer == null) return;
        format = null;
        renderThread = new Thread(renderer.apply(currentMediaItem), "player-render");
        renderThread.start();
    }

    void stopRendering() {
        Thread thread = renderThread;
        renderThread = null;
        if (thread != null) thread.interrupt();
    }

    void changed() {
        for (Runnable listener : listeners) listener.run();
    }

    // What the current stream reported: its ICY name (Media3 IcyHeaders) and the extractor's duration.
    public volatile String title;
    public volatile long durationUs = -9223372036854775807L;
    // The format the sink plays, set when the current item's audio starts.
    public volatile Format format;
    // The current item's sink, and the volume that each item's sink gets (0 when muted).
    public volatile ResamplingAudioSink sink;
    public volatile float volume = 1f;

    public void setVolume(float volume) {
        this.volume = volume;
        ResamplingAudioSink current = sink;
        if (current != null) current.setVolume(volume);
        changed();
    }

    /**
     * Plays one item on the render thread until interrupted: the stream from source, through PsExtractor when it sniffs
     * as MPEG-PS, else a WAV header and 16-bit PCM (without one, stereo at 44.1 kHz), into sink; state goes through handler.
     */
    public void render(SessionMediaItem item, IcyDataSource source, ResamplingAudioSink sink, android.os.Handler handler) {
        title = null;
        durationUs = -9223372036854775807L;
        this.sink = sink;
        sink.setVolume(volume);
        try {
            long length = source.open(new DataSpec(item.uri, 1, null, java.util.Map.of("Icy-MetaData", "1"), 0L, -1L, null, 0));
            java.util.List<String> name = source.getResponseHeaders().get("icy-name");
            if (name != null) handler.post(() -> { title = name.get(0); changed(); });
            byte[] buffer = new byte[8192];
            int filled = 0;
            while (filled < 44) {
                int read = source.read(buffer, filled, 44 - filled);
                if (read == -1) break;
                filled += read;
            }
            DefaultExtractorInput input = new DefaultExtractorInput(source, 0L, length);
            System.arraycopy(buffer, 0, input.peekBuffer, 0, filled);
            input.peekBufferLength = filled;
            PsExtractor extractor = new PsExtractor();
            if (filled == 44 && extractor.sniff(input)) {
                input.peekBufferPosition = 0;
                extractor.init(new TrackSink() {
                    public TrackWriter track(int id, int type) {
                        return type != 1 ? new TrackWriter() {} : new TrackWriter() {
                            boolean raw;
                            public void format(Format format) {
                                raw = "audio/raw".equals(format.mimeType);
                                if (raw) start(sink, format, handler);
                            }
                            public void sampleData(ParsableByteArray data, int size) {
                                if (raw) feed(sink, java.nio.ByteBuffer.wrap(data.data, data.position, size));
                                data.skipBytes(size);
                            }
                        };
                    }
                    public void onEndOfStream() {
                    }
                    public void setCallback(SinkCallback seekMap) {
                        durationUs = seekMap.getDurationUs();
                        handler.post(() -> changed());
                    }
                });
                PositionHolder holder = new PositionHolder();
                for (int result = 0; result != -1 && !Thread.currentThread().isInterrupted(); ) {
                    result = extractor.read(input, holder);
                    if (result == 1) {
                        // The extractor asks to read on from another byte.
                        source.close();
                        source.open(new DataSpec(item.uri, 1, null, java.util.Map.of(), holder.position, -1L, null, 0));
                        input = new DefaultExtractorInput(source, holder.position, length);
                    }
                }
            } else {
                boolean wav = filled == 44 && new String(buffer, 0, 4, "US-ASCII").equals("RIFF") && new String(buffer, 8, 4, "US-ASCII").equals("WAVE");
                FormatBuilder format = new FormatBuilder();
                format.o = "audio/raw";
                format.encoding = 2;
                format.channelCount = wav ? (buffer[22] & 0xff) | (buffer[23] & 0xff) << 8 : 2;
                format.sampleRate = wav ? (buffer[24] & 0xff) | (buffer[25] & 0xff) << 8 | (buffer[26] & 0xff) << 16 | (buffer[27] & 0xff) << 24 : 44100;
                start(sink, format.build(), handler);
                if (!wav) feed(sink, java.nio.ByteBuffer.wrap(buffer, 0, filled));
                // Reads can end inside a frame: the sink gets whole frames and the rest waits for the next read.
                int frame = format.channelCount * 2, carry = 0;
                for (int read; !Thread.currentThread().isInterrupted() && (read = source.read(buffer, carry, buffer.length - carry)) != -1; ) {
                    int whole = (carry + read) / frame * frame;
                    feed(sink, java.nio.ByteBuffer.wrap(buffer, 0, whole));
                    carry = carry + read - whole;
                    System.arraycopy(buffer, whole, buffer, 0, carry);
                }
            }
            // Plays to the end of the stream: the resampler's tail, then what the track holds; a sink that no audio configured holds none.
            if (format != null) for (sink.drain(); !sink.isEnded() && !Thread.currentThread().isInterrupted(); sink.drain()) Thread.sleep(10);
            if (!Thread.currentThread().isInterrupted()) handler.post(() -> setPlaybackState(4));
        } catch (Exception e) {
            // A stop's interrupt can end a connect with InterruptedException; the extractor input wraps read errors.
            Exception error = e instanceof java.io.UncheckedIOException ? ((java.io.UncheckedIOException) e).getCause() : e;
            if (!(e instanceof InterruptedException) && !Thread.currentThread().isInterrupted()) handler.post(() -> setPlayerError(error));
        } finally {
            try {
                source.close();
            } catch (java.io.IOException ignored) {
            }
            sink.release();
        }
    }

    // Media3's AudioRenderer: a new format configures the sink, which then plays; the player is ready.
    void start(ResamplingAudioSink sink, Format format, android.os.Handler handler) {
        SinkConfig config = new SinkConfig();
        config.format = format;
        try {
            sink.configure(config);
        } catch (ConfigureException e) {
            throw new IllegalStateException(e);
        }
        sink.play();
        this.format = format;
        handler.post(() -> {
            if (renderThread == null) return;
            playbackState = 3;
            changed();
        });
    }

    // Hands the whole buffer to the sink, waiting while it is full; an interrupt ends the wait and is kept.
    static void feed(ResamplingAudioSink sink, java.nio.ByteBuffer pcm) {
        pcm.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        try {
            while (!sink.handleBuffer(1, 0L, pcm)) Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
