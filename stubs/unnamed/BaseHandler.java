// Stands in for the base interface of EventHandler (origin not identified; no members are called)
package unnamed;

public interface BaseHandler {
}
