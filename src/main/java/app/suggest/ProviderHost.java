/*
 * Empty marker interface; ProviderMoveCallback casts the host it receives to ProviderAdapter.
 */
package app.suggest;

public interface ProviderHost {
}
