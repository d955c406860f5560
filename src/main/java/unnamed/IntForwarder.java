package unnamed;

import java.util.function.IntConsumer;

/** Sends each accepted value as message 19 to the owner's controller unless it is released. */
public final class IntForwarder implements IntConsumer {

    public OwnerRef owner;

    @Override
    public final void accept(int value) {
        // owner.value must hold the player (ExoPlayer). Once it is released, values are dropped
        // silently.
        var player = (ExoPlayer) owner.value;
        if (player.released) {
            return;
        }
        player.sendMessage(
            1,
            19,
            value);
    }
}
