/*
 * Coroutine lambda with four bodies, selected by type. Type 0 deletes cached logo and artwork
 * files that no item in a list still uses. Type 1 launches a job chained after the previous job
 * kept in a JobSerializer. Type 2 answers a custom session command that toggles the current item
 * as a favorite. Any other type fetches a URL and extracts a playlist entry. g is the invoke
 * entry: it has p build a fresh instance bound to the new continuation and then runs r, the body,
 * on that instance.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import ovh.karewan.radioplayer.playback.PlaybackService;

public final class PlayerCoroutine extends SuspendLambda implements Lambda2 {
    /**
     * 0 selects cleanup, 1 the serializer, 2 the favorite command; any other value selects the
     * fetch.
     */
    public final byte type;
    public Object state;
    public final Object input;

    /**
     * Serializer form, with type 1. state stays null here until p stores the scope in the copy.
     */
    public PlayerCoroutine(final JobSerializer serializer, final MachineContinuation continuation) {
        super(2, continuation);
        this.type = 1;
        this.input = serializer;
    }

    public PlayerCoroutine(Object state, Object input, final MachineContinuation continuation, final byte type) {
        super(2, continuation);
        this.type = type;
        this.state = state;
        this.input = input;
    }

    @Override
    public final Object g(final Object o, final Object o2) {
        final byte type = this.type;
        final Unit instance = Unit.INSTANCE;
        final ScopeHandle coroutineScope = (ScopeHandle) o;
        final MachineContinuation continuation = (MachineContinuation) o2;
        // Every type runs its body on a copy made by p. Only type 0 returns Unit itself rather
        // than the body's result.
        switch (type) {
            case 0: {
                ((PlayerCoroutine) p(continuation, coroutineScope)).r(instance);
                return instance;
            }
            case 1: {
                return ((PlayerCoroutine) p(continuation, coroutineScope)).r(instance);
            }
            case 2: {
                return ((PlayerCoroutine) p(continuation, coroutineScope)).r(instance);
            }
            default: {
                return ((PlayerCoroutine) p(continuation, coroutineScope)).r(instance);
            }
        }
    }
    
    @Override
    public final MachineContinuation p(final MachineContinuation continuation, final Object o) {
        // Copies keep the same state and input. Type 1 is the exception: it takes the scope
        // argument as its state.
        switch (this.type) {
            case 0: {
                return new PlayerCoroutine(this.state, this.input, continuation, (byte)0);
            }
            case 1: {
                final PlayerCoroutine playerCoroutine = new PlayerCoroutine((JobSerializer) this.input, continuation);
                playerCoroutine.state = o;
                return playerCoroutine;
            }
            case 2: {
                return new PlayerCoroutine(this.state, this.input, continuation, (byte)2);
            }
            // Every type above 2 becomes 3 in the copy; both run the same default body in r.
            default: {
                return new PlayerCoroutine(this.state, this.input, continuation, (byte)3);
            }
        }
    }
    
    @Override
    public final Object r(final Object o) {
        switch (this.type) {
            case 0: {
                Results.h(o);
                final ArtworkSource artworkSource = (ArtworkSource) ((AppContainer) this.state).artworkSource.getValue();
                final List<MediaItem> list = (List<MediaItem>) this.input;
                final Context app = artworkSource.app;
                final ArrayList<String> collection = new ArrayList<>();
                // Items without a logo URL add nothing to the set of logos to keep.
                for (final MediaItem radio : list) {
                    final String logo = radio.logoUrl;
                    if (logo != null) {
                        collection.add(logo);
                    }
                }
                // File names of the logos still in use
                final HashSet<String> set = new HashSet<>();
                for (final String logo : collection) {
                    String logoUrl;
                    // A bare file name is turned into a full logo URL with the name
                    // percent-encoded by Uri.encode, and full URLs are used unchanged. The set is
                    // compared with directory entries below, so it must hold names in the form the
                    // logo files are saved under.
                    if (UrlUtils.isFileName(logo)) {
                        logoUrl = "https://cdn.example/radio_player/v2/logos/" + Uri.encode(logo);
                    }
                    else {
                        logoUrl = logo;
                    }
                    set.add(FileNameUtils.logoFileName(32, logoUrl));
                }
                // An item keeps an artwork file only if it also has a logo URL. Kept artwork names
                // are the artworkFileName result plus ".png".
                final ArrayList<MediaItem> list2 = new ArrayList<>();
                for (final MediaItem next3 : list) {
                    if (next3.logoUrl != null) {
                        list2.add(next3);
                    }
                }
                // File names of the artwork still in use
                final HashSet<String> set2 = new HashSet<>();
                for (final MediaItem radio2 : list2) {
                    set2.add(FileNameUtils.artworkFileName(radio2).concat(".png"));
                }
                // Logos live under the no-backup directory and artwork under the cache directory.
                // listFiles returns null when the directory is missing or unreadable, and then
                // nothing is deleted.
                final File[] listFiles = new File(app.getNoBackupFilesDir(), "logos").listFiles();
                if (listFiles != null) {
                    final ArrayList<File> list4 = new ArrayList<>();
                    // Stale files are collected first and deleted afterwards. delete results are
                    // ignored, so a file that cannot be removed is simply left in place.
                    for (final File file : listFiles) {
                        if (!set.contains(file.getName())) {
                            list4.add(file);
                        }
                    }
                    for (final File file2 : list4) {
                        file2.delete();
                    }
                }
                final File[] listFiles2 = new File(app.getCacheDir(), "artwork").listFiles();
                if (listFiles2 != null) {
                    final ArrayList<File> list6 = new ArrayList<>();
                    for (final File file3 : listFiles2) {
                        if (!set2.contains(file3.getName())) {
                            list6.add(file3);
                        }
                    }
                    for (final File file4 : list6) {
                        file4.delete();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The scope was stored in state by p, which received it from g.
                final ScopeHandle coroutineScope = (ScopeHandle) this.state;
                Results.h(o);
                final JobSerializer serializer = (JobSerializer) this.input;
                // getAndSet(null) takes the previous job and empties the slot, and the job
                // launched with it is stored, both under the slot's lock so that no other caller
                // lands in between. The Boolean result tells whether the store happened.
                final AtomicReference atomicReference = serializer.job;
                // The new job receives the previous one
                synchronized (atomicReference) {
                    return atomicReference.compareAndSet(null, CoroutineBuilders.z(coroutineScope, null, new SerialTask((JobHandle) atomicReference.getAndSet(null), serializer, null, (byte)1), 3));
                }
            }
            case 2: {
                Results.h(o);
                // Any action other than the favorite action gets CommandResult(-6) and changes
                // nothing. The favorite action returns 0 even when there is no current item or the
                // item has no id.
                if (!Intrinsics.areEqual(((ActionRequest) this.state).action, "com.example.radioplayer.FAVORITE")) {
                    return new CommandResult(-6);
                }
                final ExoPlayer exoPlayer = ((PlaybackService) this.input).exoPlayer;
                // exoPlayer is a late-initialized property, so reading it before it is assigned
                // throws UninitializedPropertyAccessException.
                if (exoPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                final SessionMediaItem currentMediaItem = exoPlayer.P0();
                if (currentMediaItem != null) {
                    final String id = currentMediaItem.a;
                    if (id != null) {
                        ((PlaybackService) this.input).favorites().toggle(id);
                    }
                }
                return new CommandResult(0);
            }
            default: {
                Results.h(o);
                final HttpResponse response;
                // The request is built from the URL string in state and sent with a client built
                // from the NetClient in input. An IOException or IllegalArgumentException while
                // building the request or getting the response makes the result null.
                try {
                    final RequestBuilder requestBuilder = new RequestBuilder((byte) 6);
                    requestBuilder.n((String) this.state);
                    final HttpRequest request = new HttpRequest(requestBuilder);
                    final HttpClientSetup clientBuilder = ((NetClient) this.input).a();
                    clientBuilder.x = Timeouts.b(10L);
                    final NetClient client = clientBuilder.a();
                    response = new HttpCall(client, request).d();
                }
                catch (final IOException | IllegalArgumentException ex) {
                    return null;
                }
                String playlistUrl = null;
                try {
                    try {
                        final ResponseBody body = response.p;
                        // When z is false, playlistUrl stays null and the response is only closed.
                        if (response.z) {
                            final MediaType mediaType = body.e();
                            String s3;
                            // okhttp's type() and subtype() leave out parameters, so "audio/mpeg;
                            // charset=x" gives "audio/mpeg".
                            if (mediaType != null) {
                                s3 = mediaType.type() + "/" + mediaType.subtype();
                            }
                            else {
                                s3 = null;
                            }
                            String s4;
                            // A missing content type becomes "", which matches neither audio type
                            // and is parsed as a playlist. The comparison is case-sensitive, so
                            // "Audio/MPEG" and "audio/aacp" are parsed too.
                            if (s3 == null) {
                                s4 = "";
                            }
                            else {
                                s4 = s3;
                            }
                            // Audio streams are used as they are; anything else is read as a playlist
                            if (!StringsKt.equals(s4, "audio/mpeg", false) && !StringsKt.equals(s4, "audio/aac", false)) {
                                final ByteSource source = body.g();
                                source.f(65536L);
                                // The length decoded as UTF-8 is the smaller of source.l().k and
                                // 65536: 3000 stays 3000, and 200000 becomes 65536.
                                final long min = Math.min(source.l().k, 65536L);
                                final DataBuffer buffer = source.l();
                                playlistUrl = PlaylistParser.parse(buffer.v(min, StandardCharsets.UTF_8));
                            }
                        }
                    }
                    catch (final Throwable t) {
                        // The error is rethrown after closeFinally. IOException and
                        // IllegalArgumentException then turn into null in the outer catch, and
                        // other throwables propagate.
                        CloseableKt.closeFinally(response, t);
                        throw t;
                    }
                    // On success the response is closed before the URL is returned. An IOException
                    // from close also ends in null.
                    response.close();
                }
                catch (final IOException | IllegalArgumentException ex) {
                    return null;
                }
                // Null here means an audio content type, or a response whose z flag was false.
                return playlistUrl;
            }
        }
    }
}
