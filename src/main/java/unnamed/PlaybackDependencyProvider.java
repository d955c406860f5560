/*
 * Supplies playback dependencies for a PlaybackService. Kind 0 returns a new TrackPicker on every
 * call, and any other kind returns the process-wide SharedLoader. playbackService must be set
 * before get is called, since both branches read it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import ovh.karewan.radioplayer.playback.PlaybackService;

public final class PlaybackDependencyProvider implements ValueSupplier {
    public final byte kind;
    public PlaybackService playbackService;

    public PlaybackDependencyProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        PlaybackService playbackService = this.playbackService;
        if (kind != 0) {
            SharedLoader loader;
            // Process-wide instance, created once on first use
            synchronized (SharedLoader.class) {
                loader = SharedLoader.instance;
                if (loader == null) {
                    // The loader is built from whichever service asks first; every later call gets
                    // that same loader, even from a different service.
                    loader = new Bridge(playbackService).build();
                    SharedLoader.instance = loader;
                }
            }
            return loader;
        }
        SystemClockSource clock = SystemClockSource.DEFAULT;
        SelectionFactory factory = new SelectionFactory(0);
        factory.clock = clock;
        VarHandle.storeStoreFence();
        TrackParameters parameters = TrackParameters.DEFAULT;
        TrackPicker picker = new TrackPicker();
        // The picker keeps the application context, not the service instance.
        picker.context = playbackService.getApplicationContext();
        picker.selectionFactory = factory;
        if (parameters == null) {
            parameters.getClass();
            TrackParametersBuilder paramsBuilder = new TrackParametersBuilder(parameters);
            paramsBuilder.copyFrom(parameters);
            parameters = paramsBuilder.build();
        }
        // One parameters object starts as both the configured and the active parameters, alongside
        // the system clock in the selection factory and the default audio config.
        picker.parameters = parameters;
        picker.activeParameters = parameters;
        picker.audioConfig = AudioConfig.DEFAULT;
        VarHandle.storeStoreFence();
        return picker;
    }
}
