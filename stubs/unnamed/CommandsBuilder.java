// Stands in for Media3 Player.Commands.Builder.
package unnamed;

public final class CommandsBuilder {
    public final FlagSetBuilder flags = new FlagSetBuilder();

    public PlayerCommands build() {
        return new PlayerCommands(flags.build());
    }
}
