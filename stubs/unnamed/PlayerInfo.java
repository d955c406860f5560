// Stands in for Media3 session PlayerInfo (its session position only).
package unnamed;

public class PlayerInfo {
    public PositionSnapshot position = new PositionSnapshot();

    public PlayerInfo withPosition(PositionSnapshot position) {
        PlayerInfo copy = new PlayerInfo();
        copy.position = position;
        return copy;
    }
}
