/*
 * Renders a numeric text box and a unit drop-down as HTML, can emit a browser-side JavaScript
 * bounds check, and converts the posted value into a count of blocks. The constructor orders the
 * unit names by the size of their factors. toString, setParameters and the check script all name
 * the two inputs with the instance's id as suffix. setParameters expects the map posted from the
 * form that toString produced, after which getSize returns the result in units of blocksize.
 */
package vrts.web.widgets;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import vrts.ob.ci.utils.Debug;

/**
 * Library class for size value entry field
 */
public class VSizeField {

    /**
     * Bounds in blocks, checked only by the generated script; the -1 passed by the shorter
     * constructors turns a bound off.
     */
    private long min_size;
    private long max_size;
    private boolean check_size;
    private boolean decimal;

    /**
     * Last size computed by setParameters, in blocks; it stays 0 until a value and a unit are both
     * posted.
     */
    private long sel_size;
    private String sel_display = "";
    private String sel_display_unit;

    private String gen_msg = "";
    private String min_msg = "";
    private String max_msg = "";
    private String id;

    /**
     * unitFactor maps each unit name to a Long multiplier, and units holds those names ordered by
     * multiplier, as the constructor places them.
     */
    private int blocksize;
    private HashMap unitFactor;
    private Vector units;

    public VSizeField(int blocksize, HashMap unitFactor) {
        this(blocksize, false, null, unitFactor);
    }

    public VSizeField(int blocksize, boolean check_size, String gen_msg, HashMap unitFactor) {
        this(blocksize, check_size, gen_msg, -1, null, -1, null, unitFactor, true);
    }

    public VSizeField(int blocksize, boolean check_size, String gen_msg, HashMap unitFactor, boolean decimal) {
        this(blocksize, check_size, gen_msg, -1, null, -1, null, unitFactor, decimal);
    }

    public VSizeField(int blocksize, boolean check_size, String gen_msg, long min_size, String min_msg, long max_size, String max_msg, HashMap unitFactor, boolean decimal) {
        this.blocksize = blocksize;
        this.check_size = check_size;
        this.decimal = decimal;
        this.min_size = min_size;
        this.max_size = max_size;
        // The hash code becomes the suffix of every form name and script function of this
        // instance.
        id = Integer.toString(hashCode());
        this.gen_msg = gen_msg;
        this.min_msg = min_msg;
        this.max_msg = max_msg;
        this.unitFactor = unitFactor;

        // The vector is pre-filled with one empty slot per unit so that setElementAt can place
        // names in any order. Each computed slot must stay below the unit count, or setElementAt
        // throws.
        Set uf = this.unitFactor.keySet();
        units = new Vector(uf.size());
        for (int i = 0; i < uf.size(); i++) {
            units.add("");
        }
        Iterator it = uf.iterator();
        while (it.hasNext()) {
            String key = (String)it.next();
            long block = ((Long)this.unitFactor.get(key)).longValue();
            // A factor of at least 1024 goes to slot 1 plus the number of divisions by 1024 that
            // still leave it above 1024. So 1024 lands in slot 1, 1048576 in slot 2 and 1073741824
            // in slot 3. A smaller factor takes slot 0, and when two units share a slot only the
            // later one remains.
            int internalIndex = 1;
            if (block >= 1024) {
                while (block > 1024) {
                    block /= 1024;
                    internalIndex++;
                }
                units.setElementAt(key, internalIndex);
            }
            else {
                units.setElementAt(key, 0);
            }
        }
    }

    public void setParameters(Map parameters) {
        Debug.write(this, "In setParameters of VSizeField");
        Debug.write(this, "Parameter Map:" + parameters);

        String in_size = "";
        String in_unit = "";

        Set keys = parameters.keySet();
        Iterator it = keys.iterator();

        while (it.hasNext()) {
          String key = (String)it.next();
          String val[] = ((String[]) parameters.get(key));
          if (key.equals("sizefield_" + id)) {
              in_size = val[0];
          }
          if (key.equals("sizecombo_" + id)) {
              in_unit = val[0];
          }
        }
        // The typed text and unit are kept even when one is empty, so a re-rendered page shows
        // what was entered.
        sel_display = in_size;
        sel_display_unit = in_unit;
        // The size is recomputed only when both inputs are present; otherwise the previous
        // sel_size stays. The unit must be a key of unitFactor and the text must parse as a
        // double. For example, 1.5 with a factor of 1048576 and a blocksize of 512 gives 1.5 *
        // 1048576 / 512 = 3072, with any fraction dropped by the cast.
        if (in_unit != null && in_unit.length() > 0 && in_size != null && in_size.length() > 0) {
            long block = ((Long)this.unitFactor.get(in_unit)).longValue();
            sel_size = (long) ((Double.valueOf(in_size).doubleValue() * block) / blocksize);
        }
    }

    public String toString() {

        Debug.write(this, "In toString of VSizeField");

        StringBuffer output = new StringBuffer();

        output.append("<input type='text' name='sizefield_"+id+"'");
        output.append("value=\"" + escapeHtml(sel_display) + "\" ");
        output.append("size=12 onkeyDown='saveKey(event)' onkeypress='return keyPress(event, this.form.sizefield_"+id+".value, "+decimal+")' >");
        output.append("<select name='sizecombo_"+id+"'>");
        // Options follow the order of units, so an option's selectedIndex equals its slot, which
        // the check script relies on.
        for (int i=0; i < units.size(); i++) {
            String value = units.elementAt(i).toString();
            if (value.equals(sel_display_unit)) {
                output.append("<option selected>" + value + "</option>");
            }
            else {
                output.append("<option>" + value + "</option>");
            }
        }
        output.append("</select>");

        Debug.write(this, "Done with building html page");
        return output.toString();

    }

    /**
     * Returns the call expression, or an empty string when checks are off, so callers can embed
     * the result either way.
     */
    public String getSizeCheckSignature() {
        if (check_size) {
            return "checkSize" + id +"()";
        }
        return "";
    }

    public String getSizeCheckScript() {
        if (check_size) {
            StringBuffer sizeFunction = new StringBuffer();

            sizeFunction.append("function checkSize"+id+"() {");
            // selectedIndex i is taken as a factor of 1024 to the power i, which agrees with
            // unitFactor only when the unit in slot i has exactly that factor. For example, 3 in
            // slot 2 with a blocksize of 512 gives 3 * 1048576 / 512 = 6144 blocks.
            sizeFunction.append("\tnewsize="+
                "document.forms[0].sizefield_"+id+".value"+
                "*(Math.pow(1024,"+
                "document.forms[0].sizecombo_"+id+".selectedIndex)/"+blocksize+");");
            // Index 0 takes the factor of its own unit (below 1024, e.g. bytes or sectors), also
            // in blocks as setParameters counts it.
            sizeFunction.append("\tif (document.forms[0].sizecombo_"+id+".selectedIndex == 0) {");
            sizeFunction.append("\t\tnewsize="+
                "document.forms[0].sizefield_"+id+".value"+
                "*(Math.pow(1024,"+
                "document.forms[0].sizecombo_"+id+".selectedIndex)*"+unitFactor.get(units.elementAt(0))+"/"+blocksize+");")
                ;
            sizeFunction.append("\t}");
            // A result below one block fails first, with the general message, before the optional
            // bounds are tested.
            sizeFunction.append("\tif (newsize < 1) {");
            sizeFunction.append("\t\talert('"+gen_msg+"');");
            sizeFunction.append("\t\treturn false;");
            sizeFunction.append("\t}");
            if (min_size > -1) {
                sizeFunction.append("\tif (newsize<"+min_size+") {");
                sizeFunction.append("\t\talert('"+min_msg+"');");
                sizeFunction.append("\t\treturn false;");
                sizeFunction.append("\t}");
            }
            if (max_size > -1) {
                sizeFunction.append("\tif (newsize>"+max_size+") {");
                sizeFunction.append("\t\talert('"+max_msg+"');");
                sizeFunction.append("\t\treturn false;");
                sizeFunction.append("\t}");
            }
            sizeFunction.append("\treturn true;");
            sizeFunction.append("}");
            return sizeFunction.toString();
        }
        return "";
    }

    public long getSize() {
        return sel_size;
    }

    public void setSizeDisplay(String display) {
        sel_display = display;
    }

    public void setSizeDisplayUnit(String unit) {
        sel_display_unit = unit;
    }

    public String getSizeDisplayUnit() {
        return sel_display_unit;
    }

    public String getSizeDisplay() {
        return sel_display;
    }

    /**
     * Both references point into document.forms[0], so the inputs must sit in the page's first
     * form, as the check script also assumes.
     */
    public String getField() {
        return "document.forms[0].sizefield_"+id;
    }

    public String getCombo() {
        return "document.forms[0].sizecombo_"+id;
    }

    private static String escapeHtml(Object value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

}
