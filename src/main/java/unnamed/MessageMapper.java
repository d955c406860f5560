/*
 * Maps a PlaybackFailure to a fixed phrase by the thousands digit of its error code, falling back
 * to the failure's own message.
 */
package unnamed;

/** Turns a playback error into the short text the listener sees (PlayerWrapper.audioListener). */
public class MessageMapper {
    public Object map(Object error) {
        PlaybackFailure failure = (PlaybackFailure) error;
        // PlaybackException code groups: 2xxx input/output, 3xxx parsing, 4xxx decoding, 5xxx audio output.
        switch (failure.errorCode / 1000) {
            case 2:
                return "Cannot reach the station";
            case 3:
                return "Unsupported stream format";
            case 4:
            case 5:
                return "Cannot play this stream";
            default:
                return failure.getMessage() != null ? failure.getMessage() : "Playback error";
        }
    }
}
