// Stands in for Media3 Player.Commands.
package unnamed;

public final class PlayerCommands {
    public static final PlayerCommands EMPTY = new CommandsBuilder().build();
    public final zf0 flags;

    public PlayerCommands(zf0 flags) {
        this.flags = flags;
    }

    public boolean contains(int command) {
        return flags.contains(command);
    }

    public CommandsBuilder buildUpon() {
        CommandsBuilder builder = new CommandsBuilder();
        builder.flags.addFlags(flags);
        return builder;
    }
}
