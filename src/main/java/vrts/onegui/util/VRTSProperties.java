package vrts.onegui.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;

import vrts.common.util.VStringUtil;

/**
 * Returns the properties (os_properties and properties).
 *
 * Each file is loaded from the first of these directories that has it:
 *
 *	1.	<vrts.propertiesDir>
 *	2.	<user.dir>
 *	3.	<user.home>
 *	4.	<vrts.codebase>/..
 *
 * os_properties is not loaded in client mode (vrts.client).
 * The system properties then override the loaded values.
 */


public class VRTSProperties {
	/**
	 * Null until the first lookup. getProperties fills it once and every later call returns this
	 * same object, so files and system values are read only at first use.
	 */
	private static Properties props;

	//----------------------------------
	// public static methods


	public static String getProperty(String key) {
		return getProperty(key, null);
	}

	public static String getProperty(String key, String def) {
		if (props == null) {
			getProperties();
		}
		return props.getProperty(key, def);
	}

	public static boolean getBoolProperty(String key) {
		return getBoolProperty(key, false);
	}

	public static boolean getBoolProperty(String key, boolean def) {
		String strval;
		boolean rv;
		if (props == null) {
			getProperties();
		}
		strval = props.getProperty(key);
		if (strval != null) {
			rv = VStringUtil.stringToBoolean(strval);
		} else {
			rv = def;
		}
		return rv;
	}

	public static int getIntProperty(String key) {
		// Integer.MIN_VALUE marks a missing key.
		return getIntProperty(key, Integer.MIN_VALUE);
	}

	public static int getIntProperty(String key, int def) {
		String strval;
		int value;
		if (props == null) {
			getProperties();
		}
		strval = props.getProperty(key);
		if (strval != null) {
			// Surrounding spaces are allowed, but a non-numeric value throws NumberFormatException
			// instead of returning def.
			value = Integer.parseInt(strval.trim());
		} else {
			value = def;
		}
		return value;
	}

	/**
	 * Returns true if the file was loaded into props (and logs a warning
	 * naming the file), or false if it could not be loaded.
	 */
	private static boolean loadPropsFile(String pfile) {
		// The message shows only when VoBug's warn flag is on.
		if (loadProps(pfile)) {
			VoBug.warn("Loaded properties from: " + pfile);
			return true;
		}
		return false;
	}

	private static boolean loadProps(String pfile) {
		boolean rv;
		try {
			File f = new File(pfile);
			// A missing file and a failed read both return false, which lets the caller go on to
			// the next directory.
			if (!f.exists()) {
				return false;
			}
			try (FileInputStream in = new FileInputStream(f)) {
				props.load(in);
			}
			rv = true;
		} catch (Exception e) {
			rv = false;
		}
		return rv;
	}

	public static Properties getProperties() {
		boolean genericsLoaded = false;
		boolean osLoaded = false;
		boolean client = false;
		String home = null,
			userDir = null,
			dir = null,
			code = null;
		int i;
		if (props != null) {
			return props;
		}
		props = new Properties();
		String def_properties = "properties";
		String def_os_properties = "os_properties";
		char slash = File.separatorChar;

		try {
			client = VStringUtil.stringToBoolean(System.getProperty("vrts.client"));
			dir = System.getProperty("vrts.propertiesDir");
			code = System.getProperty("vrts.codebase");
			home = System.getProperty("user.home");
			userDir = System.getProperty("user.dir");
		} catch(RuntimeException e) {
			;
		}

		// Without vrts.codebase, the working directory stands in for it, both in the search path
		// and as a stored property.
		if (code == null) {
			code = userDir;
			props.put("vrts.codebase", code);
		}

		// A system property that was not set becomes the literal text "null" here, so that entry
		// is searched as a path beginning with "null".
		String[] dirs = {
			dir + slash, userDir + slash, home + slash,
			code + slash + ".." + slash
			};
		// Starting osLoaded at true in client mode skips the os_properties search, and its absence
		// then never counts as a failure below.
		osLoaded = client;		// os_properties is not needed in client mode

		// Load the properties files from each dir in the dirs array (in order)
		for(i = 0; i < dirs.length; i++) {
			String cDir = dirs[i];
			if (!genericsLoaded) {
				genericsLoaded = loadPropsFile(cDir+def_properties);
			}
			if (!osLoaded) {
				osLoaded = loadPropsFile(cDir+def_os_properties);
			}
		}
		// Finding both files is not enough. If they hold no keys at all, the program still exits
		// here.
		if (!genericsLoaded || !osLoaded || props.size() == 0) {
			System.err.println(
				"FATAL!!  Unable to load properties.");
			if (!genericsLoaded) {
				System.err.println(
					"\t  Failed to load default generic properties from:");
				for (i = 0; i < dirs.length; i++) {
					System.err.println("\t\t" + dirs[i] + def_properties);
				}
			}
			if (!osLoaded) {
				System.err.println(
					"\t  Failed to load default OS-specific properties from:");
				for (i = 0; i < dirs.length; i++) {
					System.err.println("\t\t" + dirs[i] + def_os_properties);
				}
			}
			System.err.println("Exiting...");
			System.exit(1);
		}

		// This runs after the files, so a -D value always wins over a file value. Every system
		// property is copied in, not only the vrts ones.
		try {
			//
			// 	Now get the system properties.
			//
			Properties systemProps = System.getProperties();

			// Go through them and overwrite the properties
			// we read in with the system properties.
			Enumeration e = systemProps.propertyNames();
			for(; e.hasMoreElements();) {
				String n = (String)e.nextElement();
				try {
					String v;
					// Values that are not strings come back null and are skipped.
					v = System.getProperty(n);
					if (v != null) {
						props.put(n, v);
					}
				} catch (Exception ex) { ; }
			}
		} catch (Exception e) { ; }

		return props;
	}

	public static void saveProperties(
		Properties props, String server_dir) {
		// server_dir is prefixed as is, so it must end with a separator. Errors are only
		// printed through VoBug.fail and never thrown.
		try (FileOutputStream out = new FileOutputStream(server_dir + "properties")) {
			props.store(out, "These are the resources for vrts");
		} catch (Exception e) {
			VoBug.fail(
				e + " error saving server properties in " +
				server_dir);
		}

	}
}
