package vrts.web.javascript.browsercache;

import vrts.web.javascript.JSUtility;

public class TextData implements DependantData {
	private String m_name;
	private String m_data;
	private boolean m_state;
	private boolean m_dataSet = false;
	private boolean m_stateSet = false;

	public TextData(String n,String text,boolean defaultState) {
		m_name = n;
		if(text != null) {
			m_data = text;
			m_dataSet = true;
		}
		m_state = defaultState;
		m_stateSet = true;
	}
	/**
	 * Leaves the state unset, so getDisableState returns null and no State entry is generated.
	 */
	public TextData(String n,String text) {
		m_name = n;
		if(text != null) {
			m_data = text;
			m_dataSet = true;
		}
	}
	public TextData(String n, boolean defaultState) {
		m_name = n;
		m_state = defaultState;
		m_stateSet = true;
	}
	public Object getData() {
		if(!m_dataSet) return null;
		// Escaped quotes let the statement sit inside a double-quoted JavaScript string, and the
		// value is escaped for its own string and then for that one. For T1 with "First" this
		// gives: T1.value = \"First\";
		return    getName()+"."+"value"+" = \\\""+JSUtility.escape(JSUtility.escape(m_data))+"\\\";";
	}
	public String getDisableState() {
		if(!m_stateSet) return null;
		if(m_state) {
			return getName()+"."+"disabled = true;";
		} else {
			return getName()+"."+"disabled = false;";			
		}
	}

	public String getName() {
		return m_name;
	}
}
