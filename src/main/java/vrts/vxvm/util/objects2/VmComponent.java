/*
 * Wraps a component object and reads its properties and its links in the object graph. Parents are
 * found through the parent container by object ID, and children through VmObjectFactory, where an
 * empty child list is returned as is. getWriter and getVolumes branch on the writer name. A name
 * containing a fixed substring resolves through writer parents or subcomponents. One exact name
 * resolves through the instance, database, log and file-volume children. Any other name gives null
 * or an empty vector.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.web.schema.util.VxVmWebCommon;

public class VmComponent extends VmObject
{

    /**
     * The type check runs after the base constructor. A writer component is always accepted, a
     * scheduled-tasks object only when the data's version is 4 or more, and anything else is
     * rejected. For example, a scheduled-tasks object at version 3 throws InvalidTypeException.
     */
    public VmComponent(IData dvalue)
            throws InvalidTypeException
    {
        super(dvalue);
        if(!dvalue.isA("vrts_vxvm_vss_writer_component")) {
            if (VxVmWebCommon.getVersion(dvalue) >= 4) {
              if (!dvalue.isA("vrts_vxvm_scheduledtasks")) {
                 throw new InvalidTypeException();
              }
           } else {
              throw new InvalidTypeException();
           }
       }
    }

    public final String toString()
    {
        return getName();
    }

    public final String getName()
    {
        return super.getName();
    }

    /**
     * Text getters like this one return an empty string, not null, when the property is absent.
     */
    public final String getVendor()
    {
        Property p = data.getProperty("VENDOR");
        if(p != null)
            return p.getValue().toString();
        else
            return "";
    }

    public final String getComponentNameGuid()
    {
        Property p = data.getProperty("Component_Name_Guid");
        if(p != null)
            return p.getValue().toString();
        else
            return "";
    }

    public final String getWriterName()
    {
        Property p = data.getProperty("Component_Writer_Name");
        if(p != null)
            return p.getValue().toString();
        else
            return "";
    }

    /**
     * A missing State property leaves the not-healthy text; only a value of 0 reads healthy, so 2
     * reads not healthy.
     */
    public final String getState()
    {
        String value = VxVmCommon.resource.getText("STATE_NOTHEALTHY");
        Property p = data.getProperty("State");
        if(p != null)
        {
            int intValue = ((Uint32)p.getValue()).intValue();
            if(intValue == 0)
                value = VxVmCommon.resource.getText("STATE_HEALTHY");
            else
                value = VxVmCommon.resource.getText("STATE_NOTHEALTHY");
        }
        return value;
    }

    public final String getLogicalPath()
    {
        Property p = data.getProperty("Component_Logical_path");
        if(p != null)
            return p.getValue().toString();
        else
            return "";
    }

    public final String getCaption()
    {
        Property p = data.getProperty("Component_Caption");
        if(p != null)
           return p.getValue().toString();
        else
            return "";
    }

    /**
     * Returns null for any writer name outside the two recognised forms, and also when a type
     * check or container lookup throws.
     */
    public final VmWriter getWriter()
    {
        VmWriter writer = null;
        String wName = getWriterName();
        if(wName.indexOf("Microsoft Exchange") >= 0)
        {
            try
            {
                IData iData = null;
                IContainer iContainer = data.getParentContainer();
                Vector pVec = data.getParents("vrts_vxvm_vss_writer");
                if(pVec != null)
                {
                    // Walks every writer parent, wrapping each one, and keeps the first whose name
                    // equals the component's writer name exactly; if none matches, the result
                    // stays null.
                    for(int i = 0; i < pVec.size(); i++)
                    {
                        iData = iContainer.getObject((VxObjID)pVec.elementAt(i));
                        VmWriter currWriter = new VmWriter(iData);
                        if(currWriter != null)
                        {
                            if(wName.equals(currWriter.getName()))
                            {
                                writer = currWriter;
                                break;
                            }
                        }
                    }
                }
            }
            catch(InvalidTypeException ite)
            {
                writer = null;
            }
            catch(XError xe)
            {
                writer = null;
            }
        }
        else if(wName.equals("SqlServerWriter"))
        {
            try
            {
                // Goes from the component to its first instance parent, then to that instance's
                // first writer parent, without comparing names.
                IContainer iContainer = data.getParentContainer();
                Vector v = data.getParents("vrts_vxvm_instance");
                IData iData = iContainer.getObject((VxObjID)v.elementAt(0));
                iData = iContainer.getObject((VxObjID)iData.getParents("vrts_vxvm_vss_writer").elementAt(0));
                writer = new VmWriter(iData);
            }
            catch(InvalidTypeException ite)
            {
                writer = null;
            }
            catch(XError xe)
            {
                writer = null;
            }
        }
        return writer;
    }

    /**
     * Uses only the first instance parent; a failed type check or container error gives null.
     */
    public final VmInstance getInstance()
    {
        try
        {
            IContainer iContainer = data.getParentContainer();
            IData iData = null;
            Vector v = data.getParents("vrts_vxvm_instance");
            iData = iContainer.getObject((VxObjID)v.elementAt(0));
            return new VmInstance(iData);
        }
        catch(InvalidTypeException ite)
        {
            return null;
        }
        catch(XError xe)
        {
            return null;
        }
    }

    /**
     * An empty child list is returned as it is, so the factory runs only when there is at least
     * one subcomponent.
     */
    public final Vector getSubComponents()
    {
        Vector subComponentVec = null;
        Vector v = VmObjectFactory.getChildren(data, "vrts_vxvm_vss_writer_subcomponent");
        if(v.isEmpty())
        {
            subComponentVec = v;
        }
        else
        {
            subComponentVec = VmObjectFactory.createSubComponents(v);
        }
        return subComponentVec;
    }

    /**
     * Only the first scheduled-tasks child is used: its schedule children are wrapped and
     * returned, so schedules under a second scheduled-tasks child are not seen.
     */
    public final Vector getSchedules()
    {
        Vector schedulesVec = null;
        Vector v = VmObjectFactory.getChildren(data, "vrts_vxvm_scheduledtasks");
        if(v.isEmpty())
        {
            schedulesVec = v;
        }
        else
        {
            IData childData = (IData)v.elementAt(0);
            v = VmObjectFactory.getChildren(childData, "vrts_vxvm_schedule");
            schedulesVec = VmObjectFactory.createSchedule(v);
        }
        return schedulesVec;
    }

    /**
     * The database, log and file-volume lookups follow the same pattern as getSubComponents: empty
     * lists pass through and non-empty ones are wrapped by the factory.
     */
    public final Vector getDB()
    {
        Vector v = VmObjectFactory.getChildren(data, "vrts_vxvm_db");
        if(v.isEmpty())
        {
            return v;
        }
        else
        {
            return VmObjectFactory.createDB(v);
        }
    }

    public final Vector getLog()
    {
        Vector v = VmObjectFactory.getChildren(data, "vrts_vxvm_log");
        if(v.isEmpty())
        {
            return v;
        }
        else
        {
            return VmObjectFactory.createLog(v);
        }
    }

    public final Vector getDBFileVolumes()
    {
        Vector v = VmObjectFactory.getChildren(data, "vrts_vxvm_db_filevolumes");
        if(v.isEmpty())
        {
            return v;
        }
        else
        {
            return VmObjectFactory.createDbFileVolumes(v);
        }
    }

    /**
     * Concatenates volumes from the component's children without removing duplicates, so a volume
     * used by two children appears twice. For the substring-matched writer it takes each
     * subcomponent's volumes in order. For the exact-matched writer it appends database volumes,
     * then log volumes, then file-volume volumes. Any other writer name returns an empty vector.
     */
    public final Vector getVolumes()
    {
        Vector combinedVolumes = new Vector();
        String wName = getWriterName();
        if(wName.indexOf("Microsoft Exchange") >= 0)
        {
            Vector subComponents = getSubComponents();
            if(subComponents != null && subComponents.size() > 0)
            {
                for(int i = 0; i < subComponents.size(); i++)
                {
                    // Null entries are skipped rather than stopping the whole collection.
                    VmSubComponent prmSubComp = (VmSubComponent)subComponents.elementAt(i);
                    if(prmSubComp != null)
                    {
                        Vector subCompVols = prmSubComp.getVolumes();
                        if(subCompVols != null && subCompVols.size() > 0)
                        {
                            for(int j = 0; j < subCompVols.size(); j++)
                            {
                                VmVolume currVolume = (VmVolume)subCompVols.elementAt(j);
                                combinedVolumes.add(currVolume);
                            }
                        }
                    }
                }
            }
        }
        else if(wName.equals("SqlServerWriter"))
        {
            Vector dbVec = getDB();
            if(dbVec != null && dbVec.size() > 0)
            {
                for(int i = 0; i < dbVec.size(); i++)
                {
                    VmDB vdb = (VmDB)dbVec.elementAt(i);
                    if(vdb != null)
                    {
                        Vector vdbVolumes = vdb.getVolumes();
                        if(vdbVolumes != null && vdbVolumes.size() > 0)
                        {
                            for(int j = 0; j < vdbVolumes.size(); j++)
                            {
                                VmVolume currVolume = (VmVolume)vdbVolumes.elementAt(j);
                                combinedVolumes.add(currVolume);
                            }
                        }
                    }
                }
            }
            // Log volumes come after all database volumes, so a database on volumes A and B with a
            // log on C gives A, B, C.
            Vector logVec = getLog();
            if(logVec != null && logVec.size() > 0)
            {
                for(int i = 0; i < logVec.size(); i++)
                {
                    VmLog vlog = (VmLog)logVec.elementAt(i);
                    if(vlog != null)
                    {
                        Vector logVolumes = vlog.getVolumes();
                        if(logVolumes != null && logVolumes.size() > 0)
                        {
                            for(int j = 0; j < logVolumes.size(); j++)
                            {
                                VmVolume currVolume = (VmVolume)logVolumes.elementAt(j);
                                combinedVolumes.add(currVolume);
                            }
                        }
                    }
                }
            }
            // File-volume entries are appended last, after the log volumes.
            Vector dbFileVec = getDBFileVolumes();
            if(dbFileVec != null && dbFileVec.size() > 0)
            {
                for(int i = 0; i < dbFileVec.size(); i++)
                {
                    VmDbFileVolumes dbFileVolume = (VmDbFileVolumes)dbFileVec.elementAt(i);
                    if(dbFileVolume != null)
                    {
                        Vector dbFileVolVec = dbFileVolume.getVolumes();
                        if(dbFileVolVec != null && dbFileVolVec.size() > 0)
                        {
                            for(int j = 0; j < dbFileVolVec.size(); j++)
                            {
                                VmVolume currVolume = (VmVolume)dbFileVolVec.elementAt(j);
                                combinedVolumes.add(currVolume);
                            }
                        }
                    }
                }
            }
        }
        return combinedVolumes;
    }
}
