// Stands in for the scope a show request carries to the host's content.
package unnamed;

public interface ShowScope {
}
