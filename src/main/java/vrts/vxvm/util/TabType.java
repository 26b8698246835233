package vrts.vxvm.util;

/**
 * Tab types run from 0 to 11 with no gaps. Every value must stay unique.
 */
public class TabType {
    // Here are the different types of tabs available in the grid:
    public static final int cdrom = 0;
    public static final int controller = 1;
    public static final int disks = 2;
    public static final int diskgroups = 3;
    public static final int enclosure = 4;
    public static final int fs = 5;
    public static final int paths = 6;
    public static final int plex = 7;
    public static final int subdisks = 8;
    public static final int volumes = 9;
    public static final int dmp = 10;
    public static final int cachearea = 11;
}
