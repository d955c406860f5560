/*
 * Extracts elementary streams from an MPEG program stream. sniff checks the opening pack header,
 * and read is called repeatedly; each call does one step and returns 0 to continue, 1 after
 * putting a target in positionHolder.position, or -1 at end of input. While the input length is
 * known and psReader.durationKnown is not set, read runs a duration search over the last and first
 * 20000 bytes. After that it publishes a seek map once, hands pending seeks to PsSeeker, and
 * parses packets into per-stream PesTrack readers held in tracks. init must supply the output
 * before read; seek resets the shared adjuster, the seeker and every track reader.
 */
package unnamed;

import android.util.SparseArray;

import java.lang.invoke.VarHandle;

public final class PsExtractor implements Extractor {
    /**
     * Every PesTrack created in read shares this adjuster, so all streams are mapped onto one
     * timeline; seek may reset it.
     */
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableByteArray packetBuffer;
    /**
     * PesTrack entries, keyed by the stream id taken from the low byte of the packet start code.
     */
    public final SparseArray tracks;
    /**
     * Set when a private-stream track (id 189) or an audio track is created; together with
     * hasVideo it shortens the track search window.
     */
    public boolean hasAudio;
    public PsSeeker seeker;
    public final PsReader psReader;
    public boolean hasVideo;
    public boolean outputInitialized;
    public boolean tracksFinished;
    /**
     * Peek position where the most recently created track was found; once both audio and video
     * exist, the track search ends 8192 bytes past it.
     */
    public long firstTrackPosition;
    public TrackSink output;

    public PsExtractor() {
        this.timestampAdjuster = new TimestampAdjuster(0L);
        this.packetBuffer = new ParsableByteArray(4096);
        this.tracks = new SparseArray<>();
        PsReader reader = new PsReader((byte) 0);
        reader.timestampAdjuster = new TimestampAdjuster(0L);
        // The SCR and duration fields start at the sentinel that the searches in read test for.
        reader.firstScrUs = -9223372036854775807L;
        reader.lastScrUs = -9223372036854775807L;
        reader.durationUs = -9223372036854775807L;
        reader.packetBuffer = new ParsableByteArray();
        // Orders the writes above before the reader is published through the final field.
        VarHandle.storeStoreFence();
        this.psReader = reader;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        byte[] header = new byte[14];
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        defaultInput.peekFully(header, 0, 14, false);

        // Pack start code with its marker bits, then a start code prefix after the stuffing bytes
        if (442 == ((header[0] & 0xff) << 24 | (header[1] & 0xff) << 16 | (header[2] & 0xff) << 8 | header[3] & 0xff)
                && ((header[4] & 196) == 68)
                && ((header[6] & 4) == 4)
                && ((header[8] & 4) == 4)
                && ((header[9] & 1) == 1)
                && ((header[12] & 3) == 3)) {
            // The low 3 bits of byte 13 give the stuffing length; for example 0xFA skips 2 bytes
            // before the next 3 are peeked.
            defaultInput.advancePeekPosition(header[13] & 7, false);
            defaultInput.peekFully(header, 0, 3, false);
            if (1 == ((header[0] & 0xff) << 16 | (header[1] & 0xff) << 8 | header[2] & 0xff)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init(TrackSink output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws ParserException {
        // Throws NullPointerException if init has not set the output.
        this.output.getClass();
        long inputLength = ((DefaultExtractorInput) extractorInput).length;
        // The result is 0 when the length is -1, that is unknown; input of unknown length skips
        // the duration search entirely.
        int lengthState = Long.compare(inputLength, -1L);

        PsReader psReader = this.psReader;
        if (lengthState == 0 || psReader.durationKnown) {
            // The seek map is sent to the output only once, on the first call that parses packets.
            if (!this.outputInitialized) {
                this.outputInitialized = true;
                long durationUs = psReader.durationUs;
                if (durationUs != -9223372036854775807L) {
                    TimestampAdjuster timestampAdjuster = psReader.timestampAdjuster;
                    ByteKind seekConverter = new ByteKind((byte) 27);
                    SeekOutput seekOutput = new SeekOutput(0);
                    seekOutput.timestampAdjuster = timestampAdjuster;
                    seekOutput.buffer = new ParsableByteArray();
                    VarHandle.storeStoreFence();

                    // The seeker spans the input from offset 0 to inputLength and is kept so that
                    // seek and later reads can use it.
                    PsSeeker psSeeker = this.seeker = new PsSeeker(seekConverter, seekOutput, durationUs, durationUs + 1L, 0L, inputLength, 188L, 1000);
                    TrackSink extractorOutput = this.output;
                    extractorOutput.seekMap(psSeeker.seekMap);
                } else {
                    TrackSink extractorOut = this.output;
                    // Without a duration, the output gets an unseekable map that carries the
                    // sentinel.
                    extractorOut.seekMap(new UnseekableSeekMap(durationUs));
                }
            }
            PsSeeker psSeeker = this.seeker;
            // While the seeker has a seek in progress, each call goes to it instead of to packet
            // parsing.
            if (psSeeker != null && psSeeker.seekOperation != null) {
                DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
                return psSeeker.handle(input, positionHolder);
            }
            DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
            defaultExtractorInput.peekBufferPosition = 0;
            long bytesLeft;
            // For unknown length, bytesLeft stays -1 so the 4-byte check below is skipped.
            if (lengthState != 0) {
                bytesLeft = inputLength - defaultExtractorInput.getPosition();
            } else {
                bytesLeft = -1L;
            }
            // With fewer than 4 bytes left, no start code can follow, so every track reader is
            // released and input ends.
            if (bytesLeft != -1L && bytesLeft < 4L) {
                this.resetTrackReaders();
                return -1;
            } else {
                ParsableByteArray packetBuffer = this.packetBuffer;
                // True allows end of input here; a false result means the input ran out and is
                // treated as end of stream.
                boolean startCodePeeked = defaultExtractorInput.peekFully(packetBuffer.data, 0, 4, true);
                if (!startCodePeeked) {
                    this.resetTrackReaders();
                    return -1;
                } else {
                    packetBuffer.setPosition(0);
                    // The four peeked bytes form one big-endian start code, and the peek position
                    // is now 4 bytes further on.
                    int nextStartCode = packetBuffer.readInt();
                    if (nextStartCode == 441) {
                        this.resetTrackReaders();
                        return -1;
                    } else if (nextStartCode == 442) {
                        // These 10 bytes continue after the peeked code, so buffer index 9 is byte
                        // 13 of the pack header; a value of 0xFA there gives 2 stuffing bytes and
                        // a skip of 16.
                        defaultExtractorInput.peekFully(packetBuffer.data, 0, 10, false);
                        packetBuffer.setPosition(9);
                        int packHeaderLength = (packetBuffer.readUnsignedByte() & 7) + 14;
                        defaultExtractorInput.skipFully(packHeaderLength, false);
                        return 0;
                    } else if (nextStartCode == 443) {
                        // Bytes 4 and 5 hold the header length; a length of 12 skips 18 bytes,
                        // which also covers the code and the length field.
                        defaultExtractorInput.peekFully(packetBuffer.data, 0, 2, false);
                        packetBuffer.setPosition(0);
                        int systemHeaderLength = packetBuffer.readUnsignedShort();
                        defaultExtractorInput.skipFully(systemHeaderLength + 6, false);
                        return 0;
                    } else if (((nextStartCode & -256) >> 8) != 1) {
                        defaultExtractorInput.skipFully(1, false);
                        return 0;
                    } else {
                        int streamId = nextStartCode & 255;
                        SparseArray sparseArray = this.tracks;
                        PesTrack pesTrack = (PesTrack) sparseArray.get(streamId);
                        // New tracks are created only until the search window closes; after that,
                        // unknown stream ids stay without a track.
                        if (!this.tracksFinished) {
                            long maxSearchPosition;
                            if (pesTrack == null) {
                                ElementaryStreamReader pesPayloadReader = null;
                                // Id 189 gets a PrivateStreamReader, ids whose top three bits are
                                // 110 get an AudioStreamReader, and ids whose top four bits are
                                // 1110 get a VideoStreamReader. For example, 195 & 224 is 192, so
                                // id 195 is audio.
                                if (streamId == 189) {
                                    pesPayloadReader = new PrivateStreamReader("video/mp2p");
                                    this.hasAudio = true;
                                    this.firstTrackPosition = defaultExtractorInput.peekPosition;
                                } else if ((nextStartCode & 224) == 192) {
                                    pesPayloadReader = new AudioStreamReader(0, null, "video/mp2p");
                                    this.hasAudio = true;
                                    this.firstTrackPosition = defaultExtractorInput.peekPosition;
                                } else if ((nextStartCode & 240) == 224) {
                                    pesPayloadReader = new VideoStreamReader(null, "video/mp2p");
                                    this.hasVideo = true;
                                    this.firstTrackPosition = defaultExtractorInput.peekPosition;
                                }
                                // Other ids get no track, so their packets are skipped below.
                                if (pesPayloadReader != null) {
                                    TrackIdGenerator idGenerator = new TrackIdGenerator(streamId, 256);
                                    pesPayloadReader.init(this.output, idGenerator);
                                    pesTrack = new PesTrack();
                                    pesTrack.reader = pesPayloadReader;
                                    pesTrack.timestampAdjuster = this.timestampAdjuster;
                                    byte[] bytes = new byte[64];
                                    pesTrack.headerBits = new ParsableBitArray(bytes, 64);
                                    VarHandle.storeStoreFence();
                                    sparseArray.put(streamId, pesTrack);
                                }
                            }
                            // Once both audio and video have appeared, the search ends 8192 bytes
                            // past the latest new track; otherwise it ends at 1048576 bytes.
                            // Passing the limit calls endTracks once, because tracksFinished then
                            // stays true.
                            if (this.hasAudio && this.hasVideo) {
                                maxSearchPosition = firstTrackPosition + 8192L;
                            } else {
                                maxSearchPosition = 1048576L;
                            }
                            if (defaultExtractorInput.peekPosition > maxSearchPosition) {
                                this.tracksFinished = true;
                                this.output.endTracks();
                            }
                        }
                        // Bytes 4 and 5 give the payload length; the whole packet is that plus the
                        // 6 bytes of start code and length.
                        defaultExtractorInput.peekFully(packetBuffer.data, 0, 2, false);
                        packetBuffer.setPosition(0);
                        int payloadLength = packetBuffer.readUnsignedShort();
                        int packetLength = payloadLength + 6;
                        if (pesTrack == null) {
                            defaultExtractorInput.skipFully(packetLength, false);
                            return 0;
                        } else {
                            // The full packet is read into packetBuffer, and parsing starts at
                            // offset 6, the first byte after the length.
                            packetBuffer.reset(packetLength);
                            defaultExtractorInput.readFully(packetBuffer.data, 0, packetLength, false);
                            packetBuffer.setPosition(6);
                            ElementaryStreamReader elementaryStreamReader = pesTrack.reader;
                            ParsableBitArray parsableBitArray = pesTrack.headerBits;
                            // Of the three flag bytes, the top two bits of the second are the PTS
                            // and DTS flags, and the third is the header data length.
                            packetBuffer.readBytes(parsableBitArray.data, 0, 3);
                            parsableBitArray.setPosition(0);
                            parsableBitArray.skipBits(8);
                            pesTrack.hasPts = parsableBitArray.readBit();
                            pesTrack.hasDts = parsableBitArray.readBit();
                            parsableBitArray.skipBits(6);
                            int headerDataLength = parsableBitArray.readBits(8);
                            // The header data is clamped to the packet end and to the 64-byte bit
                            // array. The buffer then moves past it so that consume starts at the
                            // payload.
                            int headerEnd = Math.min(packetBuffer.position + headerDataLength, packetBuffer.limit);
                            int headerBytes = Math.max(0, Math.min(headerEnd - packetBuffer.position, parsableBitArray.data.length));
                            packetBuffer.readBytes(parsableBitArray.data, 0, headerBytes);
                            packetBuffer.setPosition(Math.max(headerEnd, packetBuffer.position));
                            parsableBitArray.setPosition(0);
                            long timeUs = 0L;
                            TimestampAdjuster adjuster = pesTrack.timestampAdjuster;
                            // The 33-bit PTS is rebuilt from a 4-bit prefix and then fields of 3,
                            // 15 and 15 bits, each followed by a 1-bit marker; timeUs stays 0 when
                            // there is no PTS.
                            if (pesTrack.hasPts) {
                                parsableBitArray.skipBits(4);
                                long pts = (long) parsableBitArray.readBits(3) << 30;
                                parsableBitArray.skipBits(1);
                                pts |= (long) parsableBitArray.readBits(15) << 15;
                                parsableBitArray.skipBits(1);
                                pts |= (long) parsableBitArray.readBits(15);
                                parsableBitArray.skipBits(1);
                                // A DTS is fed to the adjuster once per track, before the PTS, and
                                // its result is discarded; seek clears dtsAdjusted so this happens
                                // again.
                                if (!pesTrack.dtsAdjusted && pesTrack.hasDts) {
                                    parsableBitArray.skipBits(4);
                                    long dts = (long) parsableBitArray.readBits(3) << 30;
                                    parsableBitArray.skipBits(1);
                                    dts |= (long) parsableBitArray.readBits(15) << 15;
                                    parsableBitArray.skipBits(1);
                                    dts |= (long) parsableBitArray.readBits(15);
                                    parsableBitArray.skipBits(1);
                                    adjuster.adjustTimestamp(dts);
                                    pesTrack.dtsAdjusted = true;
                                }
                                timeUs = adjuster.adjustTimestamp(pts);
                            }

                            // Each packet goes to the reader as a whole: started with the
                            // PTS-derived time, consumed from the current position, then finished.
                            elementaryStreamReader.packetStarted(4, timeUs);
                            elementaryStreamReader.consume(packetBuffer);
                            elementaryStreamReader.packetFinished();
                            // Puts the limit back at the array length, ready for the next packet.
                            packetBuffer.setLimit(packetBuffer.data.length);
                            return 0;
                        }
                    }
                }
            }
        } else {
            // Each step below returns after one action, so a requested reposition can take effect
            // between calls.
            TimestampAdjuster timestampAdjuster = psReader.timestampAdjuster;
            ParsableByteArray packetBuffer = psReader.packetBuffer;
            // This is the duration search. It first seeks to the last 20000 bytes, or to 0 if the
            // input is shorter. lastScrUs receives the SCR found nearest the end.
            if (!psReader.lastScrFound) {
                DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
                long originalPosition = input.length;
                // With a 50000-byte input, bytesToSearch is 20000 and the target is 30000; with
                // 8000 bytes it is 8000 and 0.
                int bytesToSearch = (int) Math.min(20000L, originalPosition);
                long position = originalPosition - bytesToSearch;
                // If the input is not yet at the target, ask the caller to reposition and come
                // back.
                if (input.peekPosition != position) {
                    positionHolder.position = position;
                    return 1;
                }

                packetBuffer.reset(bytesToSearch);
                input.peekBufferPosition = 0;
                input.peekFully(packetBuffer.data, 0, bytesToSearch, false);
                int startOffset = packetBuffer.position;
                int endOffset = packetBuffer.limit;
                // Starts 4 bytes before the limit so that a whole start code fits at every offset
                // tested.
                int searchOffset = endOffset - 4;
                long lastScrUs;
                // Search backwards from the end of the buffer for a pack header with a usable SCR
                while (true) {
                    if (searchOffset < startOffset) {
                        lastScrUs = -9223372036854775807L;
                        break;
                    }
                    // A pack header whose SCR reads as the sentinel is passed over, and the scan
                    // continues.
                    if (PsReader.readNextStartCode(packetBuffer.data, searchOffset) == 442) {
                        packetBuffer.setPosition(searchOffset + 4);
                        lastScrUs = PsReader.readScrValue(packetBuffer);
                        if (lastScrUs != -9223372036854775807L) {
                            break;
                        }
                    }
                    searchOffset--;
                }

                psReader.lastScrUs = lastScrUs;
                psReader.lastScrFound = true;
                return 0;
            } else if (Long.compare(psReader.lastScrUs, -9223372036854775807L) == 0) {
                psReader.readChunk((DefaultExtractorInput) extractorInput);
                return 0;
            } else if (!psReader.firstScrFound) {
                // Next, the first 20000 bytes are scanned forwards. firstScrUs receives the SCR
                // nearest the start.
                DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
                int bytesToSearch = (int) Math.min(20000L, input.length);
                // Returns 1 with position 0 until the input is back at the start.
                if (input.peekPosition != 0L) {
                    positionHolder.position = 0L;
                    return 1;
                }

                packetBuffer.reset(bytesToSearch);
                input.peekBufferPosition = 0;
                input.peekFully(packetBuffer.data, 0, bytesToSearch, false);
                int searchOffset = packetBuffer.position;
                int endOffset = packetBuffer.limit;
                long firstScrUs;
                // Search forwards from the start of the buffer for a pack header with a usable SCR
                while (true) {
                    // Stops 3 bytes before the limit so the 4-byte code read stays inside the
                    // buffer.
                    if (searchOffset >= endOffset - 3) {
                        firstScrUs = -9223372036854775807L;
                        break;
                    }
                    if (PsReader.readNextStartCode(packetBuffer.data, searchOffset) == 442) {
                        packetBuffer.setPosition(searchOffset + 4);
                        firstScrUs = PsReader.readScrValue(packetBuffer);
                        if (firstScrUs != -9223372036854775807L) {
                            break;
                        }
                    }
                    ++searchOffset;
                }

                psReader.firstScrUs = firstScrUs;
                psReader.firstScrFound = true;
                return 0;
            } else {
                long firstScrUs = psReader.firstScrUs;
                // If there is no SCR near the start either, the duration stays unknown.
                if (Long.compare(firstScrUs, -9223372036854775807L) == 0) {
                    psReader.readChunk((DefaultExtractorInput) extractorInput);
                    return 0;
                } else {
                    // The start-of-input SCR is adjusted first and the end SCR as a later
                    // timestamp. Their difference is the duration; a negative one is unknown.
                    long firstScrTime = timestampAdjuster.adjustTimestamp(firstScrUs);
                    long lastScrTime = timestampAdjuster.adjustLaterTimestamp(psReader.lastScrUs);
                    // For example, adjusted times of 0 and 60000000 give a duration of 60000000.
                    psReader.durationUs = lastScrTime - firstScrTime;
                    if (psReader.durationUs < 0) psReader.durationUs = -9223372036854775807L;
                    psReader.readChunk((DefaultExtractorInput) extractorInput);
                    return 0;
                }
            }
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek resets the adjuster when no first sample timestamp is set yet, or when the last
        // adjusted timestamp is set, non-zero and different from timeUs.
        SparseArray<PesTrack> tracksSparse = this.tracks;
        TimestampAdjuster adjuster = this.timestampAdjuster;
        long adjustedSample;
        // firstSampleTimestamp is read while holding the adjuster's lock.
        synchronized (adjuster) {
            adjustedSample = adjuster.firstSampleTimestamp;
        }

        boolean needsReset = (adjustedSample == -9223372036854775807L);
        if (!needsReset) {
            long lastAdjusted = adjuster.getLastAdjustedTimestamp();
            // For example, a last adjusted value of 5000000 with timeUs 0 triggers reset(0), but a
            // last value of 0 does not.
            boolean unadjusted = lastAdjusted != -9223372036854775807L &&
                    lastAdjusted != 0L &&
                    lastAdjusted != timeUs;
            needsReset = unadjusted;
        }
        if (needsReset) {
            adjuster.reset(timeUs);
        }

        PsSeeker psSeeker = this.seeker;
        if (psSeeker != null) {
            psSeeker.seekTo(timeUs);
        }

        // Clearing dtsAdjusted makes each track feed its next DTS to the adjuster again.
        for (int i = 0; i < tracksSparse.size(); i++) {
            PesTrack pesTrack = tracksSparse.valueAt(i);
            pesTrack.dtsAdjusted = false;
            ElementaryStreamReader pesReader = pesTrack.reader;
            pesReader.seek();
        }
    }

    /**
     * Called at each end-of-input return; it calls release on every track's reader.
     */
    public void resetTrackReaders() {
        for (int i = 0; i < this.tracks.size(); i++) {
            SparseArray sparseArray = this.tracks;
            ElementaryStreamReader pesReader = ((PesTrack) sparseArray.valueAt(i)).reader;
            pesReader.release();
        }
    }
}
