package vrts.vxvm.util.objects2;

import vrts.ob.ci.utils.XError;

public class VmDiskGroupImport extends VmOperation {

  public VmDiskGroupImport(VmObject object) {
    super(0,2003);
    // Shares its legacy interface id with VmDiskGroupVolcreate. The RBA id is its own.
    this.setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
    this.setRbaInterface("{a8bdac3a-1dd1-11b2-b7d2-f5b7514ed7c2}");
    this.setObject(object);
  }


  public final void setClearhostid(boolean clearhostid) throws XError {
    this.setParameter("clearhostid",clearhostid);
  }


  /**
   * Whether the request is forced
   */
  public final void setForce(boolean force) throws XError {
    this.setParameter("force",force);
  }


  public final void setNameistemporary(boolean nameistemporary) throws XError {
    this.setParameter("nameistemporary",nameistemporary);
  }


  public final void setNewname(String newname) throws XError {
    this.setParameter("newname",newname);
  }


  /**
   * Import a diskgroup as a shared diskgroup
   */
  public final void setShared(boolean shared) throws XError {
    this.setParameter("shared",shared);
  }


  /**
   * Do we want to start the volumes at import time
   */
  public final void setStartvols(boolean startvols) throws XError {
    this.setParameter("startvols",startvols);
  }

  /**
   * Import the diskgroup as cluster shared
   */

  public final void setCVM(boolean cvm) throws XError {
    // Sent as "clustershared", a parameter separate from the "shared" one set by setShared.
    this.setParameter("clustershared",cvm);
  }


}
