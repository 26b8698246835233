package vrts.onegui.util;

import java.io.Serializable;

/**
 * OS represents an operating system.  Objects of this
 * class hold OS information of a host. Most of the information 
 * is retrieved from system properties.
 * @see Host
 */
public class OS implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 
	 * Definitions of all the numerical constants that 
	 * represent operating systems
	 */
	public static final int UNKNOWN     = 0; /* indicates an unknown OS */
	public static final int SOLARIS     = 1; /* indicates Solaris OS */
	public static final int DYNIX_PTX   = 2; /* indicates Dynix OS */
	public static final int HPUX        = 3; /* indicates HP-UX OS */
	public static final int DEC         = 4; /* indicates DEC UNIX OS */
	public static final int LINUX       = 5; /* indicates LINUX */
	public static final int AIX         = 6; /* indicates AIX; IBM */

	/** 
	 * the operating system name such as HP-UX, Solaris
	 */
	public String name; 

	/** 
	 * the operating system type such as HPUX, etc.
	 */
	public int type;    

	/** 
	 * the operating system version such as 9.05, 10.2, etc.
	 */
	public String version;
	public String arch;

	/** 
	 * names of OS in java. os.name
	 */
	public String java_name;

	/** 
	 * characters used to separate files in paths
	 */
    public String fileSeparator;

    /**
     * characters used to separate each input line 
     */
    public String lineSeparator;

    /**
     * characters used to separate name elements in paths 
     */
    public String pathSeparator;

	private static OS localOS = null;

	/**
	 * The OS is built once and cached. Every later call returns the same object, so changing its
	 * public fields affects all callers.
	 */
	public static OS getLocalOS() {
		if (localOS != null) {
			return localOS;
		} else {
			localOS = new OS();
			localOS.setLocalOSParams();
			return localOS;
		}
	}

	public void setLocalOSParams() {
		// An exception, such as a null name, leaves every later field at its default: type 0
		// (UNKNOWN) and null strings.
		try {
			java_name = System.getProperty("os.name");
			//the vrts.osname property takes precedence over java name.
			name = VRTSProperties.getProperty("vrts.osname",
				       				    null);
		    if (name == null) {
			    name = java_name;
		    }
			// Matching is by exact name, ignoring case. Any other name or spelling gives UNKNOWN.
			if (name.equalsIgnoreCase("Solaris")) {
				type = SOLARIS;
			} else if (name.equalsIgnoreCase("HP-UX")) {
				type = HPUX;
			} else if (name.equalsIgnoreCase("Digital UNIX")) {
				type = DEC;
			} else if (name.equalsIgnoreCase("DYNIX/ptx")) {
				type = DYNIX_PTX;
			} else if (name.equalsIgnoreCase("Linux")) {
				type = LINUX;
			} else if (name.equalsIgnoreCase("AIX")) {
				type = AIX;
			} else {
				type = UNKNOWN;
			}
			arch = System.getProperty("os.arch");
			version = System.getProperty("os.version");
			pathSeparator = System.getProperty("path.separator");
			fileSeparator = System.getProperty("file.separator");
			lineSeparator = System.getProperty("line.separator");
		} catch (Exception e) {
			// the remaining fields are left unset
		}
	}

	/**
	 * Returns a String representation of the OS object.
	 */
	public String toString() {
		// Unset fields print as "null".
		return name + " " + version + " " + arch;
	}
}
