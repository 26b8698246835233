package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;
import vrts.vxvm.util.VxVmLibCommon;

public class VmDiskGroupVolcreate extends VmOperation {

  public VmDiskGroupVolcreate(VmObject object) {
    super(0,2006);
    // Uses the same legacy interface id as VmDiskGroupImport, with its own RBA id.
    this.setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
    this.setRbaInterface("{cefab8cc-8918-4c14-8a54-299807b7f4fc}");
    this.setObject(object);
  }


  public final void setComment(String comment) throws XError {
    this.setParameter("comment",comment);
  }


  /**
   * disk names to use
   */
  public final void setDisks(Vector disks) throws XError {
    // disks, mirror_disks and stripe_disks are separate parameters. Each Vector is passed as
    // given.
    this.setParameter("disks",disks);
  }


  /**
   * Enable logging on this volume
   */
  public final void setEnable_logging(boolean enable_logging) throws XError {
    this.setParameter("enable_logging",enable_logging);
  }


  /**
   * Initialize the volume
   */
  public final void setInitzero(boolean initzero) throws XError {
    this.setParameter("initzero",initzero);
  }


  /**
   * Specify the layout type
   */
  public final void setLayout(int layout) throws XError {
    this.setParameter("layout",layout);
  }


  /**
   * Make the volume as large as possible
   */
  public final void setMaxsize(boolean maxsize) throws XError {
    this.setParameter("maxsize",maxsize);
  }


  /**
   * Disks for mirrors
   */
  public final void setMirror_disks(Vector mirror_disks) throws XError {
    this.setParameter("mirror_disks",mirror_disks);
  }


  /**
   * Whether the volume is mirrored
   */
  public final void setMirrored(boolean mirrored) throws XError {
    this.setParameter("mirrored",mirrored);
  }


  /**
   * Number of columns for striped
   */
  public final void setNcolumns(int ncolumns) throws XError {
    this.setParameter("ncolumns",ncolumns);
  }


  /**
   * Number of mirrors to make
   */
  public final void setNmirrors(int nmirrors) throws XError {
    this.setParameter("nmirrors",nmirrors);
  }


  /**
   * Whether the volume should not be layered
   */
  public final void setNotlayered(boolean notlayered) throws XError {
    this.setParameter("notlayered",notlayered);
  }


  /**
   * Number of stripe disks to use
   */
  public final void setNstripe_disks(int nstripe_disks) throws XError {
    this.setParameter("nstripe_disks",nstripe_disks);
  }


  /**
   * Override some "sanity" checks.
   */
  public final void setOverride(boolean override) throws XError {
    this.setParameter("override",override);
  }


  /**
   * The size of the volume
   */
  public final void setSize(String size) throws XError {
    // The size is passed as a string exactly as given. Nothing here parses or checks it.
    this.setParameter("size",size);
  }


  /**
   * The disks to use for the stripe.
   */
  public final void setStripe_disks(Vector stripe_disks) throws XError {
    this.setParameter("stripe_disks",stripe_disks);
  }


  /**
   * The size of the stripe unit
   */
  public final void setStripeunit(int stripeunit) throws XError {
    this.setParameter("stripeunit",stripeunit);
  }


  /**
   * Verify all mirrored disks are not the same disk
   */
  public final void setVerify(boolean verify) throws XError {
    this.setParameter("verify",verify);
  }


  /**
   * The name of the volume
   */
  public final void setVolname(String volname) throws XError {
    this.setParameter("volname",volname);
  }


/***************************************************************************************************
 * FUNCTION setStripeAcross
 **************************************************************************************************
 * PURPOSE : Sets the stripe priority from the user's choice of striping
 *           across controllers
 *
 */
public final void setStripeAcross(int wantStripeAcross ) throws XError
{
    // The raw choice is not sent. VxVmLibCommon.getStripeCommand translates it first, and the
    // result becomes stripe_priority.
    setParameter("stripe_priority",VxVmLibCommon.getStripeCommand(wantStripeAcross));

}



/***************************************************************************************************
 * FUNCTION setWantStripe
 **************************************************************************************************
 * PURPOSE : Sets whether the user wants to stripe the disks
 *
 */
public final void setWantStripe(int wantStripe ) throws XError
{
    // Translated through VxVmLibCommon.getMirrorCommand, the same helper used by the two mirror
    // setters below.
    setParameter("want_stripe",VxVmLibCommon.getMirrorCommand(wantStripe));

}



/***************************************************************************************************
 * FUNCTION setMirrorAcross
 **************************************************************************************************
 * PURPOSE : Sets the mirror priority from the user's choice of mirroring
 *           across controllers
 *
 */
public final void setMirrorAcross(int  wantMirrorAcross) throws XError
{
    // The translated value, not the raw choice, is sent as mirror_priority.
    setParameter("mirror_priority",VxVmLibCommon.getMirrorCommand(wantMirrorAcross));
}



/***************************************************************************************************
 * FUNCTION setWantMirror
 **************************************************************************************************
 * PURPOSE : Sets whether the user wants to mirror
 *
 */
public final void setWantMirror( int wantMirror) throws XError
{
    setParameter("want_mirror",VxVmLibCommon.getMirrorCommand(wantMirror));
}



/***************************************************************************************************
 * FUNCTION setIgnoreTrackAlignment
 **************************************************************************************************
 * PURPOSE : whether track alignment should be disabled
 *
 */
public final void setIgnoreTrackAlignment(boolean shouldDisableTrackAlignment) throws XError
{
    // Sent as Disabletrackalignment, so passing true disables track alignment.
    setParameter("Disabletrackalignment",shouldDisableTrackAlignment);
}



/***************************************************************************************************
 * FUNCTION setTPDiskOnly
 **************************************************************************************************
 * PURPOSE : should this volume be created on tpdisks only
 *
 * RETURN  : nothing
 *
 */
public final void setTPDiskOnly(boolean tpDiskOnly) throws XError
{
    setParameter("tpDiskOnly",tpDiskOnly);
}

        /* Sets ordered allocation */
        public final void setOrdered(boolean ordered) throws XError
        {
                setParameter("ordered",ordered);
        }


  public final String getMaxsizeout() throws XError {
    // Read-only results. This class never sets maxsizeout or objectid.
    return this.getParameterString("maxsizeout");
  }


  public final Object getObjectid() throws XError {
    return this.getParameterObject("objectid");
  }


  /**
   * Set the site type of the volume
   */

  public final void setVolumeType(int volumeType)throws XError{
	// Sent under the name SiteType, which does not match the setter name.
	this.setParameter("SiteType",volumeType);
  }



    /** Set the flags depending of the type of caching for volume */
        public final void setEnableCachingFlag(int cacheFlags)
                throws XError
        {
                // Sent as an unsigned 32-bit parameter, unlike the other int setters, which use
                // setParameter.
                setUint32Parameter("FLAGS",cacheFlags);
        }


}
