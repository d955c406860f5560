/*
 * Sits in front of a platform audio sink and, for raw PCM input, can resample to a chosen rate and
 * convert to 16-bit before passing bytes on; most other calls are forwarded unchanged. The work is
 * set by a ResampleConfig from resample, and a null config means passthrough. A config change that
 * arrives while converted frames are in flight is held in pendingConfig. applyPending applies it
 * only after tryDrain has pushed the old pipeline's tail to the sink. inputBuffer holds processed
 * bytes the sink has not yet accepted, and handleBuffer returns false while any remain.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;

public final class ResamplingAudioSink implements AudioDataSink {

    private static final String TAG = "RadioResampling";

    /**
     * Rewrites a sink config for the converted output. The format gets the target rate, encoding 2
     * or 4 (matching the 2- or 4-byte samples setInputBuffer counts), and encoder delay and
     * padding scaled by the rate ratio. For example, 44100 to 48000 Hz gives a multiplier of about
     * 1.0884, so a delay of 1024 frames becomes 1115. A non-empty timeline must contain a non-null
     * period key's uid.
     */
    public static SinkConfig withResampledFormat(SinkConfig fmt, ResampleConfig config) {
        Format format = fmt.format;
        int sampleRate = config.sampleRate;
        double multiplier = (double) sampleRate / format.sampleRate;
        FormatBuilder builder = format.buildUpon();
        builder.sampleRate = sampleRate;
        builder.encoding = config.to16Bit ? 2 : 4;
        // scale encoder delay and padding to the new sample rate
        builder.encoderDelay = MathUtils.roundToInt(format.encoderDelay * multiplier);
        builder.encoderPadding = MathUtils.roundToInt(format.encoderPadding * multiplier);
        Format resampled = builder.build();
        OptionSet options = fmt.options;
        var timeline = fmt.timeline;
        var periodKey = fmt.periodKey;

        if (!timeline.isEmpty() && periodKey != null)
            Checks.checkArgument(timeline.indexOf(periodKey.uid) != -1);

        SinkConfig result = new SinkConfig();
        result.format = resampled;
        result.options = options;
        result.timeline = timeline;
        result.periodKey = periodKey;
        // Orders the stores to result's fields before the reference is returned and can be
        // published.
        VarHandle.storeStoreFence();
        return result;
    }

    /**
     * Renders a config for logging as input rate, then output rate, such as "44100 to 48000
     * 16-bit"; null gives "none".
     */
    public static String describeConfig(ResampleConfig config) {
        return config == null ? "none" : config.inputFormat.sampleRate + " to " + config.sampleRate
                + (config.to16Bit ? " 16-bit" : "");
    }

    /**
     * Delegate that receives the processed bytes and nearly all forwarded calls.
     */
    public PlatformAudioSink sink;

    /**
     * Maps a format to the wanted output rate as a Number; zero or less means no resampling.
     */
    public RateSelector rateSelector;

    /**
     * Yields a Boolean telling whether 16-bit output is wanted for a format.
     */
    public FormatPredicate to16BitPredicate;

    public int channelCount;

    public PcmResampler resampler;

    public PcmConverter converter;

    /**
     * Active conversion; null means buffers go to the sink untouched.
     */
    public ResampleConfig config;

    /**
     * Last config given to configure, before the resampled rewrite; handleBuffer and
     * applyPendingConfig recompute the conversion from it.
     */
    public volatile SinkConfig pendingFormat;

    /**
     * Deferred switch: first is the SinkConfig for the delegate and second the ResampleConfig
     * (null for passthrough). It is set only while a config is active and frames have been written
     * under it.
     */
    public ValuePair pendingConfig;

    /**
     * Processed bytes not yet accepted by the sink; applyConfig empties it.
     */
    public ByteBuffer inputBuffer;

    /**
     * Timestamp handed to the sink along with inputBuffer.
     */
    public long bufferStartTime;

    /**
     * Time of frame zero under the current config, derived from the time of the first buffer.
     */
    public long startTimeOffset;

    /**
     * Input frames received since the last applyConfig.
     */
    public long framesWritten;

    /**
     * Output frames produced since the last applyConfig; together with startTimeOffset it gives
     * each output buffer's start time.
     */
    public long framesConsumed;

    /**
     * Set by requestTimeSync, so the next buffer re-derives startTimeOffset from its own time.
     */
    public boolean needsTimeSync;

    /**
     * True once end of stream has been queued into the resampler and its tail moved to
     * inputBuffer; the next input must restart the pipeline first.
     */
    public boolean convertedInput;

    /**
     * When set, the next handleBuffer re-evaluates the conversion for pendingFormat and clears it.
     */
    public volatile boolean outputChanged;

    /**
     * True after the sink refused a passthrough buffer. It suppresses the output-change check
     * until that buffer is accepted, so the retry is not reconfigured midway.
     */
    public boolean pendingApply;

    @Override
    public final long getCurrentPosition(boolean sourceEnded) {
        return sink.getCurrentPosition(sourceEnded);
    }

    @Override
    public final void handleDiscontinuity() {
        sink.handleDiscontinuity();
    }

    @Override
    public final void setMonitor(SinkMonitor monitor) {
        sink.monitor = monitor;
    }

    @Override
    public final void setAttributes(MediaAudioAttributes attributes) {
        sink.setAttributes(attributes);
    }

    @Override
    public final void setOutputOffset(long durationUs) {
        sink.outputOffset = durationUs;
    }

    @Override
    public final void setSkipSilence(boolean skipSilence) {
        sink.setSkipSilence(skipSilence);
    }

    @Override
    public final void setTimeSource(TimeSource timeSource) {
        sink.positionTracker.timeSource = timeSource;
    }

    @Override
    public final void requestTimeSync() {
        sink.timeSyncRequested = true;
        needsTimeSync = true;
    }

    @Override
    public final void setCallback(SinkCallback callback) {
        sink.callback = callback;
    }

    /**
     * Runs one buffer through the pipeline, and the processed output replaces the input. A null
     * buffer queues end of stream into the resampler so it emits its tail; without resampling,
     * null becomes an empty buffer. The converter only ever sees non-empty data.
     */
    public final ByteBuffer processBuffer(ResampleConfig config, ByteBuffer directBuffer) {

        if (config.resample) {
            if (directBuffer == null) {
                resampler.queueEndOfStream();
            } else {
                resampler.queueInput(directBuffer);
            }
            directBuffer = resampler.getOutput();
        } else if (directBuffer == null) {
            directBuffer = AudioBuffers.EMPTY_BUFFER;
        }

        if (config.to16Bit && directBuffer.hasRemaining()) {
            converter.queueInput(directBuffer);

            return converter.getOutput();
        }

        return directBuffer;
    }

    /**
     * Offers the leftover processed bytes to the sink. True means nothing is left; false means the
     * sink took only part of them or none. An empty inputBuffer returns true without calling the
     * sink.
     */
    public final boolean hasPendingOutput() {
        if (inputBuffer.hasRemaining()
                && !sink.handleBuffer(1, bufferStartTime, inputBuffer)) {
            return false;
        }

        return true;
    }

    /**
     * Pushes out everything the current config still holds. Without a config, or without
     * resampling, only leftover bytes matter. Once resampling has seen frames, end of stream is
     * queued a single time, guarded by convertedInput, and the result says whether that tail was
     * fully written; false means it has to be called again.
     */
    public final boolean tryDrain() {
        var config = this.config;
        if (config != null) {
            if (!hasPendingOutput()) {
                return false;
            }
            if (framesWritten != 0 && config.resample) {
                if (!convertedInput) {
                    convertedInput = true;
                    setInputBuffer(config, processBuffer(config, null));
                }

                return hasPendingOutput();
            }
        }

        return true;
    }

    /**
     * Used by flush and reset, where buffered audio is dropped, so unlike applyPending it switches
     * without draining. With no deferred switch it derives one from pendingFormat and keeps it
     * only if it differs from the current config. If nothing changes, applyConfig(config) still
     * runs and clears buffers and counters. A failed delegate configure is only logged, and the
     * new ResampleConfig is applied anyway.
     */
    public final void applyPendingConfig() {
        pendingApply = false;

        ValuePair pair = pendingConfig;
        if (pair == null) {
            var format = pendingFormat;
            if (format != null) {
                ResampleConfig resampled = resample(format.format);
                if (!TimeUtil.areEqual(resampled, config)) {
                    pair = new ValuePair(resampled != null ? withResampledFormat(format, resampled) : format, resampled);
                }
            }
        }

        pendingConfig = null;

        if (pair == null) {
            applyConfig(config);
            return;
        }

        try {
            configureDelegate((SinkConfig) pair.first);
        } catch (ConfigureException exception) {
            Log.w(TAG, "configure", exception);
        }

        applyConfig((ResampleConfig) pair.second);
    }

    /**
     * Starts a config fresh: leftover bytes, counters and the time offset are cleared, so output
     * must already be drained or be meant for discarding.
     */
    public final void applyConfig(ResampleConfig config) {
        var converter = this.converter;
        var resampler = this.resampler;

        this.config = config;
        inputBuffer = AudioBuffers.EMPTY_BUFFER;
        // marks an unset time
        startTimeOffset = -9223372036854775807L;
        framesWritten = 0;
        framesConsumed = 0;
        needsTimeSync = false;
        convertedInput = false;

        // The resampler is set to the target rate, configured for the input format and flushed;
        // without resampling it is reset.
        if (config != null && config.resample) {
            resampler.targetRate = config.sampleRate;
            resampler.configure(config.inputFormat);
            resampler.flush(FlushParams.DEFAULT);
        } else {
            resampler.reset();
        }

        if (config != null && config.to16Bit) {
            int encoding = config.inputFormat.encoding;
            // After resampling, the converter's input is the resampler's output, so the encoding
            // is forced to 4, the code withResampledFormat gives unconverted resampled output.
            if (config.resample) {
                encoding = 4;
            }

            // This uses the output rate; without resampling it equals the input rate, because
            // resample then sets sampleRate to the input rate.
            PcmFormat floatIn = new PcmFormat(
                    config.sampleRate, config.inputFormat.channelCount, encoding);
            converter.configure(floatIn);
            converter.flush(FlushParams.DEFAULT);
        } else {
            converter.reset();
        }
    }

    /**
     * Empty output changes nothing. Otherwise the start time is startTimeOffset plus the duration
     * of the output frames already produced, and framesConsumed grows by this buffer's frames. For
     * example, 4096 bytes of 16-bit stereo is 4096 / (2 * 2) = 1024 frames.
     */
    public final void setInputBuffer(ResampleConfig config, ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            return;
        }

        inputBuffer = buffer;
        long time = startTimeOffset + AudioTime.framesToDuration(config.sampleRate, framesConsumed);

        bufferStartTime = time;
        // Output samples are 2 bytes after 16-bit conversion and 4 otherwise, matching the
        // encoding withResampledFormat sets.
        int sampleSize = config.to16Bit ? 2 : 4;

        framesConsumed += (buffer.remaining() / (sampleSize * config.inputFormat.channelCount));
    }

    @Override
    public final void release() {
        sink.release();
        // Resets both processors as well, so they keep no buffered state.
        resampler.reset();
        converter.reset();
    }

    /**
     * Completes a deferred switch. It returns false while the old pipeline still has output the
     * sink has not taken, so the incoming buffer has to wait. The delegate is reconfigured and the
     * new config applied only after a full drain.
     */
    public final boolean applyPending() {
        try {
            ValuePair pair = pendingConfig;
            if (pair == null) {
                return true;
            }
            SinkConfig format = (SinkConfig) pair.first;
            if (!tryDrain()) {
                return false;
            }
            pendingConfig = null;
            try {
                configureDelegate(format);
            } catch (ConfigureException exception) {
                // A configure failure here is fatal: it becomes an InitException, with the text
                // "configure" when the cause has no message.
                String message = exception.getMessage();
                String text = message == null ? "configure" : message;
                throw new InitException(text, false, exception);
            }
            applyConfig((ResampleConfig) pair.second);
            return true;
        } catch (Throwable thrown) {
            // Rethrows unchanged, letting the checked InitException leave a method that declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Not ended while a switch is pending, while bytes are left, or while the resampler has taken
     * frames whose tail tryDrain has not yet flushed; only then is the sink asked.
     */
    @Override
    public final boolean isEnded() {
        if (pendingConfig == null && !inputBuffer.hasRemaining()) {
            var config = this.config;
            if (config == null || !config.resample
                    || framesWritten == 0 || convertedInput) {
                return sink.isEnded();
            }
        }

        return false;
    }

    public final void configureDelegate(SinkConfig fmt) throws ConfigureException {
        sink.configure(fmt);
    }

    @Override
    public final void play() {
        sink.play();
    }

    @Override
    public final void pause() {
        sink.pause();
    }

    @Override
    public final void flush() {
        applyPendingConfig();
        sink.flush();
    }

    /**
     * Decides the conversion for a format, or returns null for passthrough. Only "audio/raw" with
     * encoding 2, 4, 21 or 22 and a positive channel count qualifies. For example, 44100 Hz with
     * encoding 2, target 48000 and the predicate true gives resample, to16Bit and rate 48000,
     * while the same input with target 44100 gives null.
     */
    public final ResampleConfig resample(Format format) {
        var mimeType = format.mimeType;
        int inChannelCount = format.channelCount;
        int inSamplingRate = format.sampleRate;
        int encoding = format.encoding;

        if (TimeUtil.areEqual(mimeType, "audio/raw")) {
            if (encoding != 2 && encoding != 4
                    && encoding != 21 && encoding != 22) {
                return null;
            }
            if (inChannelCount > 0) {
                int targetRate = ((Number) rateSelector.apply(format)).intValue();

                // Resampling needs a positive target that differs from the input rate and has an
                // entry in RateTable for that pair of rates.
                boolean resample = targetRate > 0 && targetRate != inSamplingRate
                        && RateTable.INSTANCE.lookup(inSamplingRate, targetRate) != null;

                // Resampled output is encoding 4, so it needs conversion even when the input was
                // already 2.
                boolean requiresEncoding = (Boolean) to16BitPredicate.apply(format) && (resample || encoding != 2);

                if (resample || requiresEncoding) {
                    var sinkOutput = new PcmFormat(inSamplingRate, inChannelCount, encoding);
                    int resampledSamplingRate = resample ? targetRate : inSamplingRate;
                    // configure never treats a config with delay or padding as unchanged, so such
                    // a config always restarts the pipeline.
                    boolean hasDelayOrPadding = format.encoderDelay != 0 || format.encoderPadding != 0;

                    var resultConfig = new ResampleConfig();
                    resultConfig.inputFormat = sinkOutput;
                    resultConfig.sampleRate = resampledSamplingRate;
                    resultConfig.resample = resample;
                    resultConfig.to16Bit = requiresEncoding;
                    resultConfig.hasDelayOrPadding = hasDelayOrPadding;
                    VarHandle.storeStoreFence();
                    return resultConfig;
                }
            }
        }
        return null;
    }

    @Override
    public final PlaybackSettings getPlaybackSettings() {
        return sink.playbackSettings;
    }

    @Override
    public final void setPlaybackSettings(PlaybackSettings params) {
        sink.setPlaybackSettings(params);
    }

    @Override
    public final void setVolume(float volume) {
        sink.setVolume(volume);
    }

    @Override
    public final boolean supportsFormat(Format format) {
        return sink.supportsFormat(format);
    }

    @Override
    public final void setEffectInfo(EffectInfo effectInfo) {
        sink.setEffectInfo(effectInfo);
    }

    /**
     * Records fmt, picks a conversion and rewrites fmt for it. An equal config without delay or
     * padding keeps the running pipeline. A different config is deferred when the current one has
     * already converted frames, so those drain first. Otherwise the delegate is configured now,
     * letting failures propagate, and the new config is applied.
     */
    @Override
    public final void configure(SinkConfig fmt) throws ConfigureException {
        this.pendingFormat = fmt;

        var pair = resample(fmt.format);

        if (pair != null) {
            fmt = withResampledFormat(fmt, pair);
        }

        var oldConfig = config;

        boolean sameConfig = oldConfig != null && pair != null && !oldConfig.hasDelayOrPadding && pair.equals(oldConfig);

        if (oldConfig != null && !sameConfig && framesWritten > 0L) {
            pendingConfig = new ValuePair(fmt, pair);
            return;
        }

        pendingConfig = null;
        configureDelegate(fmt);
        if (!sameConfig) {
            applyConfig(pair);
        }
    }

    @Override
    public final void disableTunneling() {
        sink.disableTunneling();
    }

    @Override
    public final void drain() {
        // Works in order: finish any deferred switch, flush the pipeline's tail, and drain the
        // sink only once all of it has reached the sink.
        if (applyPending()) {
            if (tryDrain()) {
                sink.drain();
            }
        }
    }

    @Override
    public final boolean hasPendingData() {
        return inputBuffer.hasRemaining()
                || sink.hasPendingData();
    }

    /**
     * Takes one input buffer: first a flagged output change is rechecked, then any deferred switch
     * is finished. Without a config the buffer goes straight to the sink. Otherwise leftover bytes
     * must be gone first; then the frame count and time base are updated and the buffer is
     * converted and offered.
     */
    @Override
    public final boolean handleBuffer(int trickplay, long time, ByteBuffer directBuffer) {
        outputCheck:
        {
            if (outputChanged && !pendingApply) {
                outputChanged = false;

                var format = pendingFormat;
                if (format != null) {
                    var pair = resample(format.format);

                    var pending = pendingConfig;
                    // A pending switch, passthrough (null) included, is what the new output is
                    // compared with.
                    ResampleConfig oldConfig = pending == null ? this.config : (ResampleConfig) pending.second;

                    // Logs, for example, "output changed: 44100 to 48000 => none" or "output
                    // changed: none, unchanged".
                    Log.i(TAG, "output changed: "
                            + describeConfig(oldConfig)
                            + (TimeUtil.areEqual(pair, oldConfig) ? ", unchanged" : " => ".concat(describeConfig(pair))));

                    if (!TimeUtil.areEqual(pair, oldConfig)) {
                        if (pair != null) {
                            format = withResampledFormat(format, pair);
                        }

                        var inner = new ValuePair(format, pair);

                        // With converted frames in flight the switch waits for applyPending below;
                        // otherwise it takes effect now.
                        if (this.config != null && framesWritten > 0L) {
                            pendingConfig = inner;
                        } else {
                            pendingConfig = null;
                            try {
                                configureDelegate(format);
                            } catch (ConfigureException exception) {
                                Log.w(TAG, "configure", exception);
                                // A failed configure leaves the old config in place and carries on
                                // with the buffer.
                                break outputCheck;
                            }

                            applyConfig(pair);
                        }
                    }
                }
            }
        }

        boolean applied = applyPending();
        if (applied) {
            var config = this.config;
            if (config == null) {
                boolean success = sink.handleBuffer(trickplay, time, directBuffer);
                // A refused passthrough buffer sets pendingApply, so the output-change check waits
                // until the retry succeeds.
                pendingApply = !success;
                return success;
            }

            if (!hasPendingOutput()) {
                return false;
            }

            // An empty buffer is accepted without touching any counter.
            if (!directBuffer.hasRemaining()) {
                return true;
            }

            // End of stream was already queued, so the resampler must restart before it can take
            // new input; this also clears the counters.
            if (convertedInput) {
                applyConfig(config);
            }

            // For example, a first buffer at time T with no frames written gives offset T. After
            // requestTimeSync with 48000 frames written at 48000 Hz, the offset becomes the new
            // time minus one second.
            if (startTimeOffset == -9223372036854775807L
                    || needsTimeSync) {
                startTimeOffset = time - AudioTime.framesToDuration(
                        config.inputFormat.sampleRate, framesWritten);
                needsTimeSync = false;
            }

            // Counted before processing and in input frames, which is what the time base above
            // converts at the input rate.
            framesWritten += directBuffer.remaining() / config.inputFormat.bytesPerFrame;

            setInputBuffer(config, processBuffer(config, directBuffer));

            return hasPendingOutput();
        }

        return false;
    }

    @Override
    public final OutputInfo getOutputInfo() {
        return sink.getOutputInfo();
    }

    @Override
    public final void reset() {
        applyPendingConfig();
        sink.reset();
    }

    @Override
    public final void setOutputListener(OutputListener listener) {
        sink.setOutputListener(listener);
    }

    @Override
    public final void setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
        sink.setPreferredDevice(audioDeviceInfo);
    }

    @Override
    public final void setSessionId(int sessionId) {
        sink.setSessionId(sessionId);
    }

    @Override
    public final void setTunnelingId(int tunnelingId) {
        sink.setTunnelingId(tunnelingId);
    }

    @Override
    public final long getBufferDuration() {
        return sink.getBufferDuration();
    }

    @Override
    public final void setDelayPadding(int delayInFrames, int paddingInFrames) {
        sink.setDelayPadding(delayInFrames, paddingInFrames);
    }

    @Override
    public final int getSupportLevel(Format format) {
        return sink.getSupportLevel(format);
    }

    @Override
    public final FormatCapabilities getCapabilities(Format format) {
        return sink.getCapabilities(format);
    }

    @Override
    public final void setOutputMode(int mode) {
        // Narrowed to a byte, so values outside -128 to 127 wrap.
        sink.outputMode = (byte) mode;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the Throwable is thrown as is; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
