/*
 * Stateless interaction event whose instances are emitted and later released by identity.
 */
package unnamed;

public final class NoOpListener implements InteractionEvent {}
