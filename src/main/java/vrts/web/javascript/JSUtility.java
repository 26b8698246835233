package vrts.web.javascript;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import vrts.ob.ci.utils.Debug;

public class JSUtility {
	/**
	 * Script text keyed by resource path, kept for the life of the class; access goes through the
	 * synchronized getScript.
	 */
	private static HashMap scripts = new HashMap();
	private static JSUtility m_instance;
	
	public static final String NAME_CHECK = "/vrts/web/javascript/name_check.jsc";
	public static final String FILTER_SIZE = "/vrts/web/javascript/filter_size.jsc";
	
	
	/**
	 * Create a javascript string that represents an array.   If you 
	 * <b>DO</b> want quotes surrounding the contents of the array, then pass in <b>TRUE</b>
	 * as the last parameter.   If you do <b>NOT</b> want quotes surrounding the contents
	 * of the array, then pass in <b>FALSE</b> as the last parameter.
	 * 
	 * @param destinationVariable the variable that will contain
	 * the Javascript Array returned by this method
	 * @param arrayContents the array contents that will go in the destinationVariable
	 * @param useQuotes flag to make array have quotes around the contents in the array
	 * @return the javascript array declaration
	 */
	public static String createJSArray(String destinationVariable, Vector arrayContents, boolean useQuotes) {
		// Values are inserted as their toString() text. For example, ("a", [1,2], true) gives: var
		// a = new Array( "1","2"); An empty vector gives: var a = new Array( );
		StringBuffer jsArray = new StringBuffer(
		"var " + destinationVariable + " = new Array( ");
		for (int i=0; i<arrayContents.size(); i++)
		{
		    if (i > 0) jsArray.append(",");
		    String value = arrayContents.elementAt(i).toString();
		    if (useQuotes) 
		    		jsArray.append("\"" + value + "\"");
		    else 
		    		jsArray.append(value);
		}
		jsArray.append(");");
		return jsArray.toString();
	}
	
	

	/**
	 * Escapes backslashes and double quotes, so that the value can sit inside a double-quoted
	 * javascript string.
	 */
	public static String escape(String value) {
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Get a javascript from the resources and return it as a string
	 *  
	 * NOTE: The string (script) is cached in the static scripts hashmap for later use
	 * 
	 * @return Returns a String with the javascript in it
	 */
	public static synchronized String getScript(String name) {
		String script = null;
		if (scripts.containsKey(name)) {
			Debug.write(JSUtility.getInstance(), "found script, reusing: " + name);
			script = scripts.get(name).toString();
		} else {  //put the string in the hash map
			Debug.write(JSUtility.getInstance(), "loading script: "+ name);
			script = readInScript(name);
			// Whatever readInScript returns is cached, including "" after an IOException, so a
			// failed load is not retried.
			scripts.put(name, script);
		}
		return script;
	}

    public static synchronized String getFilterSize(Locale locale) {
        String filterSizeString = getScript(FILTER_SIZE);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        char decimalChar = symbols.getDecimalSeparator();
        // Declared ahead of the filter script so DECIMAL_CHAR exists when that script runs; a
        // locale using a comma separator yields ','.
        String decimalCharStr =  "var DECIMAL_CHAR = '" + decimalChar + "'; \n\n";
        return decimalCharStr + filterSizeString;
    }

	
	private static String readInScript(String name) {
		try {
			// Names begin with "/", so Class.getResourceAsStream resolves them from the classpath
			// root.
			InputStream inputStream = getInstance().getClass().getResourceAsStream(name);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuffer sb = new StringBuffer();
			while (true) {
				int charCode = reader.read();
				if (charCode == -1)
					break;
				sb.append((char) charCode);
			}
			reader.close();
			return sb.toString();
		} catch (IOException e) {
			Debug.write(JSUtility.getInstance(), e);
			return "";
		}
	}

	/**
	 * The lazily created instance serves only as the Debug source and the class anchor for
	 * resource lookup.
	 */
	private static synchronized JSUtility getInstance() {
		if (m_instance == null)
			m_instance = new JSUtility();
		return m_instance;
	}

}
