package vrts.onegui.util;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import vrts.common.util.StringVector;

/**
 * Host represents a network node, i.e., a computer.  Instances of
 * Host have OS information associated with them.
 *
 * @see		InetAddress
 * @see		OS
 */
public class Host implements Serializable {
	private static final long serialVersionUID = 1L;
	private InetAddress address = null;
	private OS os;

	/**
	 * Created on the first addAlternateAddr call and null until then, so every reader checks for
	 * null. It is static and shared by all hosts. Each entry is keyed by one address only, so
	 * equal() looks it up in both directions.
	 */
	private static Hashtable alternateAddrs = null; // maps InetAddress to
    										  // Vector of InetAddresses

    //##################################################
    // CONSTRUCTORS
    //##################################################

    /**  
     * Constructs a Host from a host name.
     *  
	 * <P>
     * Note that the Host name may be null or empty, in which case the
	 * local machine is assumed.
     *
     * @param		name			  host's name (must be eventually 
     *								  resolvable to an IP address)
     */         
    public Host(String name) throws UnknownHostException {
		this(name, null);
    }

    public Host(String name, OS os) throws UnknownHostException {
		// For a null, empty or "localhost" name, the os argument is ignored and the OS comes from
		// getLocalHost(). Otherwise os is stored as given and may be null.
		if (name == null || name.equals("") || name.equals("localhost")) {
			Host host = getLocalHost();
			this.os = host.getOS();
			address = host.getAddress();
		} else {
		    this.os = os;
			address = InetAddress.getByName(name);
		}
    }

    /**
     * Constructs a Host from an InetAddress.  
     *
     * @param		address			  InetAddress passed to initialize 
     *								  this Host
     */
    public Host(InetAddress address) {
		this(address, null);
    }

    public Host(InetAddress address, OS os) {
		this.address = address;
		this.os = os;
    }

    /** 
     * Returns the local host.  If the local host resolves to
	 * "localhost" and the property "vrts.localHost" yields a usable
	 * host name, that host is returned; otherwise, the local
	 * host is returned.
     * 
     * @return      the local host with OS information
     */
	public static Host getLocalHost() {
		InetAddress inetAddr = null;
		try {
			inetAddr = java.net.InetAddress.getLocalHost();
		} catch (Exception e) {
			try {
				inetAddr = java.net.InetAddress.getByName("localhost");
			} catch (Exception e1) {
			}
		}

		// The vrts.localHost property is consulted only when the local address resolves to the
		// name "localhost". A value that cannot be resolved falls through to the local address.
		if (inetAddr.getHostName().equals("localhost") ) {
			String hname = VRTSProperties.getProperty("vrts.localHost", null);
			try {
				if (hname != null && 
					!hname.equals("") && !hname.equals("localhost")) {
					// this will throw UnknownHostException if can't resolve
					return new Host(hname);
				}
			} catch (UnknownHostException ex) {
				// do nothing
			}
		}

		return new Host(inetAddr, OS.getLocalOS()); 
	}

    /** 
     * Returns OS information. This will contain the host's operating 
     * system type, version and architecture via a OS object. 
     * 
     * @return    OS information
     */
    public OS getOS() { 
		return os; 
    }

    /** 
     * Set the OS information for this host.
     * 
     * @param      os information a OS object
     */
    public void setOS(OS os) { 
		this.os = os; 
    }

    /** 
     * Returns the host's name.
     * 
     * @return       host's name   
     */
    public String getName() { 
		return address.getHostName();
    }

	/** 
	 * Returns the host's IP address.
	 * 
	 * @return       host's IP address.
	 */
	public InetAddress getAddress() { 
		return address;
	}

	public int hashCode() {
		// Hashing uses the exact address only, while equal() also matches alternates and host
		// names.
		return address.hashCode();
	}

    /** 
     * Compares two internet addresses to determine equality.  Registered
     * alternate addresses and the host names are also taken into account.
     *  
     * @param      addr1 one address to compare
     * @param      addr2 another address to compare with
     *
     * @return     true when the two addresses refer to the same host; false otherwise. 
     */
	public static boolean equal(InetAddress addr1, 
								InetAddress addr2) {
		if (VoBug.isStartup()) {
			System.out.println("comparing " + addr1 + " and " + addr2 + ".");
		}

		// Checks go from cheapest to most costly: exact address, then registered alternates, then
		// host names. The name check may need DNS lookups.
		if (addr1.equals(addr2)) {
			return true;
		}

		if (alternateAddrs != null) {
			// Pass 0 looks for addr2 among the alternates of addr1, and pass 1 looks for addr1
			// among the alternates of addr2. Registering a pair in one direction is therefore
			// enough.
			for (int i=0; i<2; i++) {
				Vector altAddrs;
				if (i == 0) {
					altAddrs = (Vector)alternateAddrs.get(addr1);
				} else {
					altAddrs = (Vector)alternateAddrs.get(addr2);
				}

				if (altAddrs != null) {
					int count = altAddrs.size();
					for (int j=0; j<count; j++) {
						if (((InetAddress)altAddrs.elementAt(j)).equals((i==0)?addr2:addr1)) {
							return true;
						}
					}
				}
			}
		}

		return equal(addr1.getHostName(), addr2.getHostName());
	}

    /** 
     * Compares one host's name with another host's name to determine 
     * equality.  
     * 
     * <p>The algorithm is as follows:
     * <ul>
     * <li>First, compare the host names as strings, and if they are equal, 
     * return true.
     * <li>Then, use the DNS lookup feature of the java.net.InetAddress 
     * class to get all addresses listed for each host. If any of 
     * the addresses is the same, return true. 
     * <li>Then resolve each of the host names to one address and check
     * whether either address is registered as an alternate address of
     * the other.  If so, return true; otherwise, return false.
     * </ul>
     *  
     * @param      host1	one host's name as a string to compare with
     * @param	   host2	another host's name as a string to compare with
     *
     * @return     true when the two names refer to the same host; false
     *				otherwise or when a name cannot be resolved.
     */

	public static boolean equal(String host1, String host2) 
	{
		// This is an exact, case-sensitive string test; differing spellings go on to DNS
		// resolution.
		if (host1.equals(host2)) {
			return true;
		}

		InetAddress []addrs1 = null;
		InetAddress []addrs2 = null;

		// get all addresses for each host

		try {
			addrs1 = InetAddress.getAllByName(host1);
			addrs2 = InetAddress.getAllByName(host2);
			if (VoBug.isStartup()) {
				System.out.println(host1 + ":");
				ArrayUtil.print(addrs1);
				System.out.println(host2 + ":");
				ArrayUtil.print(addrs2);
			}
		} catch (UnknownHostException ex) {
			// If either name fails to resolve, the names are treated as different hosts.
			return false;
		}

		// check for a match of any IP address

		for (int i=0; i<addrs1.length; i++) {
			for (int j=0; j<addrs2.length; j++) {
				if (addrs1[i].equals(addrs2[j])) {
					return true;
				}
			}
		}

		InetAddress addr1 = null;
		InetAddress addr2 = null;

		// now resolve the hosts and compare against the alternate addresses

		try {
			addr1 = InetAddress.getByName(host1);
			addr2 = InetAddress.getByName(host2);
		} catch (UnknownHostException ex) {
			return false;
		}

		if (alternateAddrs != null) {
			for (int i=0; i<2; i++) {
				Vector altAddrs;
				if (i == 0) {
					altAddrs = (Vector)alternateAddrs.get(addr1);
				} else {
					altAddrs = (Vector)alternateAddrs.get(addr2);
				}

				if (altAddrs != null) {
					int count = altAddrs.size();
					for (int j=0; j<count; j++) {
						if (((InetAddress)altAddrs.elementAt(j)).equals((i==0)?addr2:addr1)) {
							return true;
						}
					}
				}
			}
		}

		// if we reach this point, the InetAddresses are not the same
		return false;
	}

	/** 
     * Says that iaddr has alternate address of altAddr.
     *  
     * @param      iaddr			an address
     * @param	   altAddr			an alternate address
     */
    public static void addAlternateAddr(InetAddress iaddr, InetAddress altAddr) {
		// Adding the same pair twice stores the alternate twice; nothing removes entries.
		if (alternateAddrs == null) {
			alternateAddrs = new Hashtable();
		}
		Vector v = (Vector)alternateAddrs.get(iaddr);
		if (v == null) {
			v = new Vector();
		}
		v.addElement(altAddr);
		// The put is needed for a newly created vector. For an existing one it stores the same
		// object again.
		alternateAddrs.put(iaddr, v);
	}

	/** 
	 * Returns the alternate addrs for an address as a Vector of InetAddress
     *  
     * @param      iaddr			an address
     * @return				A vector of InetAddress.  Null if no alternate addresses
     */
    public static Vector getAlternateAddrs(InetAddress iaddr) {
		// Null both before any alternate is registered and when this address has none. The stored
		// vector itself is returned, so changing it changes what equal() matches.
		if (alternateAddrs == null) {
			return null;
		}
		return (Vector)alternateAddrs.get(iaddr);
	}

	// Utilities

	/** 
     * Determine if a Vector contains a string which refers to a particular
     * host.  Uses equal() to compare strings in Vector with the given host
     * name.
	 *
     * @param     vec			Vector of String
     * @param     host name	to search for
     *  
     * @return     true Vector contains the host name; false otherwise
     */
    public static boolean contains(Vector vec, String host) {
		// Elements must be Strings. Each comparison may trigger DNS lookups, so the cost grows
		// with the vector size.
		int vecsize = vec.size();
		for (int i=0; i<vecsize; i++) {
			if (Host.equal((String)vec.elementAt(i), host)) {
				return true;
			}
		}
		return false;
	}

	/** 
     * Determine if a StringVector contains a string that matches
     * a particular host.  Uses equal() to compare strings in the StringVector
     * with the given host name.
	 *
     * @param     names			a StringVector of host names
     * @param     host			host name to search for
     *  
     * @return     true when StringVector contains the host name; false otherwise
     */
    public static boolean contains(StringVector names, String host) {
		int vecsize = names.size();
		for (int i=0; i<vecsize; i++) {
			if (Host.equal(names.elementAt(i), host)) {
				return true;
			}
		}
		return false;
	}

	/** 
     * Determine if an enumeration contains a string that matches
     * a particular host.  Uses equal() to compare strings in the enumeration
     * with the given host name.
	 *
     * @param     enumeration		enumeration of host names
     * @param     host			host name to search for
     *  
     * @return     true when enumeration contains the host name; false otherwise
     */
    public static boolean contains(Enumeration enumeration, String host) {
		while (enumeration.hasMoreElements()) {
			if (Host.equal((String)enumeration.nextElement(), host)) {
				return true;
			}
		}
		return false;
	}
    /** 
     * Determine if a Vector contains an address which refers to a particular
     * host.  Uses equal() to compare addresses in Vector with the given
     * address.
	 *
     * @param     vec			Vector of InetAddress
     * @param     host			address to search for
     *  
     * @return     true Vector contains the address; false otherwise
     */
    public static boolean containsAddr(Vector vec, InetAddress host) {
		int vecsize = vec.size();
		for (int i=0; i<vecsize; i++) {
			if (Host.equal((InetAddress)vec.elementAt(i), host)) {
				return true;
			}
		}
		return false;
	}

    public static boolean containsAddr(Enumeration e, InetAddress host) {
		while (e.hasMoreElements()) {
			if (Host.equal((InetAddress)e.nextElement(), host)) {
				return true;
			}
		}
		return false;

	}

    /** 
     * Returns true a hostname is a valid host in the network.
	 * Returns false if not or if name is "localhost" or "127.0.0.1".
     *
     * @param		host	name of the host
     * @return				true a hostname is a valid host
     */
    public static boolean isValidHost(String host) {
		try {
			InetAddress.getByName(host);
		} catch (UnknownHostException e) {
			return false;
		}
		return (host != null && 
				!host.equals("") && !host.equals("localhost") && !host.equals("127.0.0.1"));
    }

    /** 
     * Returns a whitespace-separated string of hostnames
     * corresponding to the passed in InetAddresses.
     *
     * @param		addrs			Vector of InetAddresses to convert
     * @return				a whitespace-separated string of host names
     */
    public static String getNames(Vector addrs) {
		StringBuffer names = new StringBuffer();
		int count = addrs.size();

		for (int i=0; i<count; i++) {
			// Each name is followed by a space, so the result ends with one; an empty vector gives
			// "".
			names.append(((InetAddress)addrs.elementAt(i)).getHostName()).append(" ");
		}

		return names.toString();
    }

	public String toString() {
		return "Host[" + address + ", os = " + os + "]";
	}
}
