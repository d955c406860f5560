// Stands in for Compose ui ContentDrawScope: proceed = drawContent
package unnamed;

public interface Event {
    void proceed();
}
