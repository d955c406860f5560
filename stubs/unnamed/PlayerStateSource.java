// Stands in for the receiver of Store kind 2, a bound state getter
package unnamed;

public interface PlayerStateSource {
    Object currentState();
}
