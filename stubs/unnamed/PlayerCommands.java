// Stands in for Media3 Player.Commands.
package unnamed;

public final class PlayerCommands {
    public static final PlayerCommands EMPTY = new CommandsBuilder().build();
    public final FlagSet flags;

    public PlayerCommands(FlagSet flags) {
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
