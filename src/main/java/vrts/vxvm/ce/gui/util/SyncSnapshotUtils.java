package vrts.vxvm.ce.gui.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Static helpers that read replication flags and names from IData objects and build the vxibc and
 * snapshot command strings.
 */
public class SyncSnapshotUtils   {
	
	/**
	*@param	data is IData object. Must represent rvg object.
	*@return	true	if rvg is 'primary'
	*			false	if rvg is 'secondary'
	**/
	public static final boolean isRVGPrimary ( IData data ) {
		Property flags = data.getProperty( "RVG_FLAGS" ) ;
		
		if( flags == null || flags.getValue() == null )
			return false;
		else {
		 // The value must be a Uint32, or the cast throws ClassCastException; a missing property
		 // or value counts as not primary.
		 long flagValue = ( ( Uint32 ) flags.getValue() ).intValue() ;
			//1 means primary
			if( ( flagValue & 0x1 ) != 0 ) {
				return true ;
			} else {
				return false ;
			}
		}
	}
	
	/**
	@param data is IData object.
	*@return	true if DCM is active
	**/
	public static final boolean isDCMActive( IData data ) {
		Property flags = data.getProperty( "RVG_FLAGS" ) ;

		if( flags == null || flags.getValue() == null )
			return false;
		else {
		 // A missing property or value counts as DCM not active.
		 long flagValue = ( ( Uint32 ) flags.getValue() ).intValue() ;
			//2048 = 0x800 means active
			if( ( flagValue & 0x800 ) != 0 ) {
				return true ;
			} else {
				return false ;
			}
		}
	}
	
	/**
	*@param 	vVol is Vector containing Volume objects.
	*			Must be non-null.
	*
	*@return 	RVG shared by all the volumes in the Vector .
    *			Null otherwise.
	**/
	public static IData allVolsUnderOneRVG( Vector vVol ) {
	 // This is null as soon as one volume has no replicated volume, so a single unreplicated
	 // volume makes the whole result null.
	 Vector vRepltdVol = getReplVolsFromVMVols( vVol ) ;

		if( vRepltdVol == null || vRepltdVol.size() == 0 )
			return null ;

	 IData rvg = getRVG( ( IData ) vRepltdVol.elementAt( 0 ) ) ;

		if( rvg == null )
			return null ;

		// Each RVG is compared with the first one through IData.equals; any missing or differing
		// RVG gives null.
		for( int i = 1; i < vRepltdVol.size(); i++ ) {
		  IData newRvg = getRVG( ( IData ) vRepltdVol.elementAt( i ) ) ;
			if( newRvg == null )
				return null ;

			if( !( newRvg.equals( rvg ) ) ) {
				return null ;
			}
		}

		return rvg ;
	}

	/**
	*@return 	Vector containing IData objects for replicated volumes,
	*			got from corresponding volume objects of volume manager. 
	*/
	public static Vector getReplVolsFromVMVols( Vector vVol ) {
	 Vector vRet = new Vector() ;

		for( int i = 0; i < vVol.size(); i++ ) {
		  // Every element must be a VmVolume. The first volume without a replicated volume ends
		  // the loop and discards what was collected.
		  IData replVol = ( ( VmVolume ) vVol.elementAt(i) ).getReplicatedVolume() ;
			if( replVol == null ) {
				return null ;
			}
			vRet.add( replVol ) ;
		}
		return vRet ;
	}

	/**
	*@return 	IData representing 'replicatedvolumegroup' .
	*			Returns null in case of any error.
	*/
	public static IData getRVG( IData replVol ){
	 Vector uuid = null ;

		try {
			// Only the first parent RVG is used; any XError gives null.
			uuid = replVol.getParents( "vrts_vvr_replicatedvolumegroup" ) ;
			if( uuid == null || uuid.size() == 0 )
				return null ;
			IContainer container = replVol.getParentContainer() ;
		 VxObjID nuuid = ( VxObjID ) uuid.elementAt( 0 ) ;
			return container.getObject( nuuid ) ;
		} catch ( XError x ) {
			return null ;
		}
	}

	/**
	*@return	Remote host of an rlink as a String .
    			Returns null in case remote host is null
				for error conditions .
	**/	
	public static String getRemoteHost( IData rlink ) {
		Property rlinkRemoteHost = rlink.getProperty( "RLINK_REMOTE_HOST_NAME" ) ;

		if( rlinkRemoteHost == null ||  rlinkRemoteHost.getValue() == null )
			return null ;
		else
			return rlinkRemoteHost.getValue().toString() ;
	}

	/**
	*@return	Rlink name as String or null for errors .
	**/	
	public static String getRlinkName( IData rlink ) {
		Property rlinkProp = rlink.getProperty( "Name" ) ;
		if( rlinkProp == null || rlinkProp.getValue() == null )
			return null;

		return (rlinkProp.getValue().toString());
	}


	/**
	*@param	rlink	rlink Idata object
	*@return	true	if rlink is a stored bunker
				false if rlink is not a stored bunker
	**/
	public static boolean isBunkerRlink( IData rlink) {
		Property rlinkProp = rlink.getProperty( "RLINK_FLAGS" ) ;
		if( rlinkProp == null || rlinkProp.getValue() == null )
			return false ;

		// A set bit 0x80000 means bunker; a missing property counts as not bunker.
		int flg = ( ( Uint32 ) rlinkProp.getValue() ).intValue() ;
		int mask= 0x80000 ;
		if( ( mask & flg ) != 0 )
			return true ;
		else
			return false ;

	}

	/**
	*@param rlink	rlink IData object.
	*@return	true if rlink is attached, false otherwise
	**/
	public static boolean isRlinkAttached( IData rlink ) {

		Property rlinkProp = rlink.getProperty( "RLINK_FLAGS" ) ;
		if( rlinkProp == null || rlinkProp.getValue() == null )
			return false ;

		// Here a clear bit 0x4 means attached, but a missing property counts as not attached.
		int flg = ( ( Uint32 ) rlinkProp.getValue() ).intValue() ;
		int mask = 0x4 ;
		if( ( flg & mask ) == 0 )
			return true ;
		return false ;
	}


	/**
	*return dgname in lowercase as string 
	**/
	public static String getDGName( IData obj) {

		// With no DG_NAME this returns an empty string, not null; otherwise the name is
		// lowercased.
		Property dgProp = obj.getProperty( "DG_NAME" ) ;
		if( dgProp == null || dgProp.getValue() == null )
			return "" ;

		return( dgProp.getValue().toString().toLowerCase());
	}
	
	/**
	*return RVG name in lowercase as string
	**/
	public static String getRVGName( IData rvg ) {
	
		Property rvgProp = rvg.getProperty("Name");
		if(rvgProp == null || rvgProp.getValue() == null )
			return "";
			
		return ( rvgProp.getValue().toString().toLowerCase()); 	
	}
	
	
	/**
	 * Example: dg1, "a;b", h2, r1, rl gives: vxibc -g dg1 -m "a;b" regsend h2 r1 rl. Only the
	 * volume list is quoted.
	 */
	public static String prepareVxIbcCommand( String destHostName,
										 String dgName,
										 String rvgName,
										 String rlinkName,
										 String snapVolList ) {
			StringBuffer buf = new StringBuffer("vxibc -g ");

			buf.append( dgName ) ;
			buf.append(" -m \"").append( snapVolList ).append("\" ") ;
			buf.append("regsend ").append( destHostName ).append(" ") ;
 			buf.append( rvgName ).append(" ").append( rlinkName ) ;

			return ( buf.toString() ) ;
	}
	
	/**
	 * Strips the path up to the last backslash, then the extension, then one leading dot:
	 * "C:\s\.daily.xml" becomes "daily". Forward slashes are not treated as separators. An input
	 * that ends up empty, such as "C:\s\.xml", throws at charAt(0).
	 */
	public static String filterXmlFileName( String XmlFile ) {
		String retStr = XmlFile ;

		int begin = XmlFile.lastIndexOf("\\");
		if( begin != -1 ) {
			retStr = XmlFile.substring( begin + 1 ) ;
		}

		int end = retStr.lastIndexOf(".");
		if( end != -1 ) {
			retStr = retStr.substring( 0, end ) ;
		}

		if( retStr.charAt( 0 ) == '.') {
			retStr =  retStr.substring( 1 ) ;
		}
		return retStr ;
	}


	/**
	 * Only when the total is over 17 is the volume part cut to its last 7 characters and the file
	 * part to its last 10, so the result is at most 18 characters with the underscore. Example:
	 * "datavolume01" and "weeklysnapshot" give "olume01_lysnapshot".
	 */
	public static String generateSnapshotVolName( String fName, String volName ) {
		StringBuffer snapVolName = new StringBuffer() ;

		//file and volume parts together are kept within 17 chars
		String volPar = volName ;
		String filePar = fName ;

		if( filePar.length() + volPar.length() > 17 ) {
			if( volPar.length() > 7 )
				volPar = volPar.substring( volPar.length() - 7, volPar.length() ) ;

			if( filePar.length() > 10 )
				filePar = filePar.substring(filePar.length() - 10, filePar.length() ) ;

			snapVolName.append( volPar ).append("_").append( filePar ) ;
		} else {
			snapVolName.append( volPar ).append("_").append( filePar ) ;
		}

		return( snapVolName.toString() ) ;
	}

	/**
	 * Example: "1;vol1_daily;vol2_daily", with no trailing separator. An empty vector gives "1;".
	 */
	public static String prepareSnapbackCommand( String diskGroupName,
												 String xmlFile,
												 Vector volToBeReattached ) {

		String fName = filterXmlFileName( xmlFile ) ;

		StringBuffer snapVolName = new StringBuffer("1;");

		for( int i = 0; i < volToBeReattached.size(); i++ ) {
			snapVolName.append( generateSnapshotVolName( fName,
								( ( VmVolume ) volToBeReattached.elementAt( i ) ).getVMName() ) ) ;
			
			if( i != volToBeReattached.size() -1 )
				snapVolName.append( ";" );
		}

		return ( snapVolName.toString()) ;
	}

	/*
		@param hostName name of host to which snapshot volume to be created has to be sent
		@param xmlFile name+path of xmlfile
		@param sec offset
		@param vol	map with volName as key and plex name as value

		@return format #sec=<sec>;vol plex=plex_name vol_snap;vol2 vol2_snap;
	*/
	public static String prepareSnapshotCommand( String hostName, String xmlFile,
												 String sec, Map vol ) {

		// Every entry ends with ";", including the last. Example: sec "30", {vol1 -> "p1"}, file
		// "daily" gives "#sec=30;vol1 plex=p1 vol1_daily;".
		String fName = filterXmlFileName( xmlFile ) ;

		StringBuffer snapVolName = new StringBuffer("#sec=");
		snapVolName.append(sec).append(";");

		Set volSet = vol.keySet() ;

		// Entries appear in the map's own iteration order.
		for( Iterator it = volSet.iterator(); it.hasNext() ; ) {
			String curVol = ( String ) it.next() ;
			String plexName = ( String ) vol.get( curVol ) ;
			snapVolName.append( curVol ).append(" ") ;

			if( plexName != null && plexName.length() > 0 ){
				snapVolName.append( "plex=" ).append( plexName ).append( " " ) ;
			}

			snapVolName.append( generateSnapshotVolName( fName, curVol ) ).append(";");
		}

		return ( snapVolName.toString()) ;
	}

	/**
	 * Walks up to the first replicated data set, then down to all of its RVGs, and keeps only
	 * those that are neither primary nor bunker. Every RVG must carry RVG_FLAGS.
	 */
	public static Vector getSecondaryRVGs ( IData repl ) {
		try {
   		   Vector uuid = repl.getParents( "vrts_vvr_replicateddataset" ) ;
		   if( uuid.size() == 0 )
		   	return null ;

		   IContainer ctr = repl.getParentContainer() ;
		   IData repDataSet = ( IData ) ctr.getObjects( uuid ).elementAt( 0 ) ;

		   uuid = repDataSet.getChildren( "vrts_vvr_replicatedvolumegroup" );
		   if ( uuid.size() == 0 )
		   	return null ;

		   Vector rvgs = ctr.getObjects( uuid ) ;
		   // The loop runs backwards so that removing an element does not shift the ones not yet
		   // visited.
		   for ( int i=rvgs.size()-1; i >= 0  ; i-- ) {
			   long flgVal = ( ( Uint32 ) ( ( IData ) rvgs.elementAt( i ) ).getProperty( "RVG_FLAGS" ).getValue() ).longValue();
			   if ( ( flgVal & 0x1 ) == 1 || (flgVal & 0x80000 ) == 0x80000 ) {
					//getting rid of primary and bunker rvgs
					rvgs.remove( i ) ;
					continue ;
			   }
		   }
		   return rvgs ;

		} catch ( XError x ) {
			return null ;
		}
	}

	/**
	 * Keys are the VM names of vVols that match a replicated volume of rvg by exact,
	 * case-sensitive name. Values are Lists of snap plex names. The map is empty when rvg has no
	 * replicated volumes.
	 */
	public static Map getVolToPlexMap( Vector vVols, IData rvg ) {

		Vector vNames = new Vector( vVols.size() ) ;
		for ( int i=0; i < vVols.size() ; i++ ) {
			vNames.add( ( ( VmVolume ) vVols.elementAt( i ) ).getVMName() ) ;
		}

		Map vPlex = new HashMap() ;

		Vector volObjs = getRepVolObjects( rvg ) ;
		if( volObjs == null )
			return vPlex ;


		for( int i = 0; i < volObjs.size() ; i++ ) {
			IData vol = ( IData ) volObjs.elementAt( i ) ;

			//if volume is missing then skip this
			Property missProp = vol.getProperty( "RV_FLAG" ) ;
			if ( missProp != null && missProp.getValue() != null ) {
				long missFlg = ( ( Uint32 ) missProp.getValue() ).longValue() ;
				// RV_FLAG bit 0x4 marks a missing volume, which gets no entry.
				if( ( missFlg & 0x4 ) != 0 ) {
					continue ;
				}
			}

			String volName = getRepVolName( vol ) ;
			if( !vNames.contains( volName ) )
				continue ;

			List plexes =  getSnapPlexList( vol );

			// An empty list is still stored; only an absent SNAP_PLEXES skips the volume.
			if( plexes != null )
				vPlex.put( volName, plexes );
		}
		return vPlex ;
	}

	/**
	 * Returns the first secondary whose HOST_NAME matches, ignoring case. Every element must carry
	 * HOST_NAME.
	 */
	public static IData getSecObj( String hostName, Vector secs ) {
		for( int i = 0; i < secs.size(); i++ ) {
			IData sec = ( IData ) secs.elementAt(i) ;
			String hName = sec.getProperty( "HOST_NAME" ).getValue().toString() ;

			if( hName.equalsIgnoreCase(hostName) ) {
				return sec ;
			}
		}
		return null ;
	}


	private static String getRepVolName( IData vol ) {
		Property volProp = vol.getProperty("Name");
		if( volProp == null || volProp.getValue() == null )
			return null;

		return vol.getProperty( "Name" ).getValue().toString() ;
	}

	private static Vector getRepVolObjects( IData rvg ) {
		try {
			IContainer ctr = rvg.getParentContainer() ;
   			Vector uuid = rvg.getChildren( "vrts_vvr_replicatedvolume" ) ;


			if( uuid != null && uuid.size() == 0 )
				return null; ;

   			return ctr.getObjects( uuid ) ;
		} catch ( XError x ) {
			return null ;
		}
   	}


	private static List getSnapPlexList( IData vol ) {
		Property plexProp = vol.getProperty( "SNAP_PLEXES" ) ;
		if ( plexProp == null )
			return null ;

		Object value = plexProp.getValue() ;
		if ( value == null )
			return null ;

		String splexes = value.toString() ;

		/**************
		Having got a string like p1;p2;p3
		it needs to be converted to ArrayList of strings.
		***************/
		StringTokenizer tokenizer = new StringTokenizer( splexes, ";", false) ;
		List myList = new ArrayList() ;

		while( tokenizer.hasMoreElements() ) {
			String plex = ( String ) tokenizer.nextElement() ;
			myList.add( plex ) ;
		}

		return myList ;
	}
}
