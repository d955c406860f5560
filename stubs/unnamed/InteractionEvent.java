// Stands in for Compose foundation's Interaction marker
package unnamed;

public interface InteractionEvent {
}
