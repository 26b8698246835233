package vrts.onegui.vm.util;

/**
 * This class is just a singleton lock object.
 */
public class VUpdateLock {

    private static VUpdateLock lock = null;

    /**
     * Every call returns the same instance, created on first use, so callers can share it as a
     * common monitor.
     */
    public static synchronized VUpdateLock getVUpdateLock() {
	if (lock == null)
	    lock = new VUpdateLock();
	return lock;
    }

    /*
     * Constructor is private.
     */
    private VUpdateLock() { 
    }

    /**
     * @return VUpdateLock
     */
    public String toString() {
	return "VUpdateLock";
    }

}
