package vrts.vxvm.util;

// Constants that describe progress of recovery and other operations
// For the state of an operation, use the STATE_* constants.
// For the VEA-specific description of an operation, use the OP_* constants
public class Progress
{
  // Possible states for an operation
  public static final int STATE_RUNNING = 1;
  public static final int STATE_SUSPENDED = 2;
  public static final int STATE_ABORTING = 3;
  /**
   * This sits apart from the running, suspended and aborting values 1 to 3, so tests for a
   * finished operation must compare with 99.
   */
  public static final int STATE_DONE = 99;


  // Possible states for a VEA transaction
  public static final int VEA_STATE_STARTED = 1;
  /**
   * These values overlap the STATE_* values but mean different things. For example, 2 is
   * STATE_SUSPENDED but VEA_STATE_DONE, so check which set a value belongs to before comparing.
   */
  public static final int VEA_STATE_DONE = 2;
  public static final int VEA_STATE_INPROGRESS = 3;
  public static final int VEA_STATE_SUSPENDED = 4;

  // VEA-specific constants for what operation we're doing
  public static final int OP_VOLRECOVER = 1;
  /**
   * Operation codes run from 1 to 15 without gaps.
   */
  public static final int OP_ASST_MV = 2;
  public static final int OP_RELAYOUT = 3;
  public static final int OP_VOL_START = 4;
  public static final int OP_VOL_RESYNC = 5;
  public static final int OP_VOL_RECOV = 6;
  public static final int OP_VOL_INITENA = 7;
  public static final int OP_VOL_INITZERO = 8;
  public static final int OP_VOL_GROW = 9;
  public static final int OP_PLEX_ATT = 10;
  public static final int OP_PLEX_CP = 11;
  public static final int OP_PLEX_SNAP = 12;
  public static final int OP_PLEX_MV = 13;
  public static final int OP_SD_ASSOC = 14;
  public static final int OP_SD_MV = 15;
}
