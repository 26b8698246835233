/*
 * Renders a vector of VISISObject rows as an HTML list of checkboxes, or of radio buttons when
 * multiple is false, with title and row text from the renderer, and maps the posted form back to
 * the chosen objects. toString must run before setParameters on the same instance, because only
 * toString fills hObjects, the key-to-object map that setParameters looks up. In multiple mode
 * toString also emits a script array of the checkboxes, which the function from
 * getSelectionCheckScript scans.
 */
package vrts.web.widgets.table;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import vrts.ob.ci.utils.Debug;
import vrts.util.objects.VISISObject;
import vrts.web.javascript.JSUtility;

/**
 * Library class for selection table
 */
public class SelectionTable {

    /**
     * Maps each row's form key to its object; filled by toString and read by setParameters.
     */
    HashMap hObjects = new HashMap();
    Vector all_objects;
    /**
     * sel_objects is the caller's own vector, cleared and refilled by setParameters; toString uses
     * it to mark rows checked.
     */
    Vector sel_objects;
    ISelectionTableRenderer renderer;
    private String id;
    private boolean multiple;
    private String width;
    private String height;

    public SelectionTable(Vector all_objects, ISelectionTableRenderer renderer) {
        this(all_objects, renderer, "");
    }

    public SelectionTable(Vector all_objects, ISelectionTableRenderer renderer, String id) {
        // With an empty id, names such as group, sel_checks and checkNext get no suffix, so two
        // tables on one page would share them.
        this(all_objects, new Vector(), renderer, id, true);
    }

    public SelectionTable(Vector all_objects, Vector sel_objects, ISelectionTableRenderer renderer) {
        this(all_objects, sel_objects, renderer, "", true);
    }

    public SelectionTable(Vector all_objects, Vector sel_objects, ISelectionTableRenderer renderer, String id, boolean multiple) {
        this(all_objects, sel_objects, renderer, id, multiple, "100%", "100%");
    }

    public SelectionTable(Vector all_objects, Vector sel_objects, ISelectionTableRenderer renderer, String id, boolean multiple, String width, String height) {
        this.all_objects = all_objects;
        this.sel_objects = sel_objects;
        this.renderer = renderer;
        this.id = id;
        this.multiple = multiple;
        this.width = width;
        this.height = height;
    }

    public void setParameters(Map parameters) {
        Debug.write(this, "In setParameters of SelectionTable");
        Debug.write(this, "Parameter Map:" + parameters);

        // Clearing first makes any row that was not posted count as unselected, since an unchecked
        // checkbox sends nothing.
        sel_objects.clear();
        Set keys = parameters.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
          String key = (String)it.next();
          String val[] = ((String[]) parameters.get(key));
          // A checked checkbox with no value attribute posts on. A key that the last toString did
          // not produce yields null from hObjects, and that null is still added.
          if (key.startsWith("seltab_")) {
            boolean select = false;
            Object sel_obj = hObjects.get(key);
            if (val[0].equals("on")) {
              select = true;
            }
            if (select) {
              sel_objects.add(sel_obj);
            }
          }
          // In single mode the radio group posts the chosen row's key as its value, which is
          // looked up the same way.
          if (key.equals("group"+id)) {
            Object sel_obj = hObjects.get(val[0]);
            sel_objects.add(sel_obj);
          }
        }
    }

    public String toString() {

        Debug.write(this, "In toString of SelectionTable");

        // Objects whose ids differ only in punctuation share one key, and the later row replaces
        // the earlier one in the map.
        for (int i = 0; i < all_objects.size(); i++) {
            VISISObject obj = (VISISObject)all_objects.elementAt(i);
            hObjects.put(getKey(obj), obj);
        }

        StringBuffer output = new StringBuffer();
        output.append("<table width='100%' height='100%' border='0' cellspacing='0' cellpadding='4'>");
        output.append("	<tr>");
        output.append("		<td height='32' colspan='2' class='bodyTextBold'>");
        output.append(renderer.getTitle());
        output.append("		</td>");
        output.append("	</tr>");
        output.append("	<tr>");
        output.append("		<td valign='top' width='100%' height='100%'>");
        output.append("			<div id='Layer1' style='position:relative; width:"+width+"; height:"+height+"; z-index:1; overflow:scroll;'>");
        output.append("			<table width='100%' border='0' cellspacing='0' cellpadding='0' class='leftPane'>");
        output.append("			<tbody>");

        Vector sel_keys = new Vector();

        for (int i = 0; i < all_objects.size(); i++) {
            VISISObject obj = (VISISObject)all_objects.elementAt(i);
            String display = renderer.getDisplay(obj);
            output.append("<tr><td height='22'class=bodyText>");
            if (multiple) {
                if (sel_objects.contains(obj)) {
                    output.append("<input type='checkbox' checked='true' name='"+getKey(obj) + "'>");
                } else {
                    output.append("<input type='checkbox' name='"+getKey(obj) + "'>");
                }
                // sel_keys collects a script reference to each checkbox for the sel_checks array
                // emitted after the table.
                sel_keys.add("document.forms[0]."+getKey(obj));
            } else {
                // In single mode row 0 is always marked checked so that the group starts with a
                // choice, in addition to any row found in sel_objects.
                if (sel_objects.contains(obj) || i == 0) {
                    output.append("<input type='radio' checked='true' name='group"+id + "' value='"+getKey(obj) + "'>");
                } else {
                    output.append("<input type='radio' name='group"+id + "' value='"+getKey(obj) + "'>");
                }
            }
            output.append(display +"</td>");
            output.append("</tr>");
            output.append("<tr><td height='1' colspan='3' class='operationSelect'>");
            output.append("<IMG SRC='/VEAWeb/images/spacer.gif' WIDTH='1' HEIGHT='1'>");
            output.append("</td></tr>");
        }
        output.append("</table></div></td>");
		output.append("</tr>");
		output.append("</table>");

        if (multiple) {
            output.append("<SCRIPT language=\"JavaScript\">");
            output.append(JSUtility.createJSArray("sel_checks"+id, sel_keys, false));
            output.append("</SCRIPT>");
        }

        Debug.write(this, "Done with building html page");
        return output.toString();
    }

    public String getSelectionSignature() {
        return "checkNext"+id+"()";
    }

    public String getSelectionCheckScript(String noSelectionMessage) {
        StringBuffer checkFunction = new StringBuffer();
        // Only multiple mode builds the function; in single mode an empty string is returned.
        if (multiple) {
            checkFunction.append("var sel_NO_SELECTION_MSG = \""+noSelectionMessage+"\";");
            checkFunction.append("function checkNext"+id+"() {");
            checkFunction.append("	var selected = false;");
            // The generated function passes as soon as one checkbox in sel_checks plus id is
            // checked; otherwise it shows the message and returns false.
            checkFunction.append("	for(var i=0; i<sel_checks"+id+".length; i++) {");
            checkFunction.append("		sel = sel_checks"+id+"[i].checked;");
            checkFunction.append("		if (sel == true) {");
            checkFunction.append("			selected = true;");
            checkFunction.append("			break;");
            checkFunction.append("		}");
            checkFunction.append("	}");
            checkFunction.append("	if (selected == true) {");
            checkFunction.append("		return true;");
            checkFunction.append("	}");
            checkFunction.append("	alert(sel_NO_SELECTION_MSG);");
            checkFunction.append("	return false;");
            checkFunction.append("}");
        }
        return checkFunction.toString();
    }

    public Vector getSelectedObjects() {
        return sel_objects;
    }

    public String getID() {
        return id;
    }

    private String getKey(VISISObject obj) {
        // The key is the object's id with every punctuation character removed, prefixed by
        // seltab_, so that it can serve as a form name and a script property; for example, an id
        // of a.b-1 becomes seltab_ab1.
        String keyval = obj.getIData().getId().toString().replaceAll("\\p{Punct}", "");
        return "seltab_"+keyval;
    }
}
