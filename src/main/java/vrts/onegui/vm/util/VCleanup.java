package vrts.onegui.vm.util;

/**
 * A component that releases its listeners and references when its window goes.
 */
public interface VCleanup {

	void cleanup();
}
