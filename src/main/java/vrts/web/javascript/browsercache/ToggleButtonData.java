/*
 * Holds the default checked value and disabled flag of a checkbox or radio dependant, each turned
 * into a JavaScript statement only when set.
 */
package vrts.web.javascript.browsercache;

public class ToggleButtonData implements  DependantData{
	private String m_name;
	private boolean m_data;
	private boolean m_state;
	private boolean m_dataSet  = false;
	private boolean m_stateSet = false;

	/**
	 * A null Boolean leaves the data unset, so getData returns null. defaultState true means
	 * disabled.
	 */
	public ToggleButtonData(String n,Boolean defaultValue,boolean defaultState) {
		m_name = n;
		if(defaultValue != null) {
			m_data = defaultValue.booleanValue();
			m_dataSet = true;
		}
		m_state = defaultState;
		m_stateSet = true;
	}
	/**
	 * Without a state argument, getDisableState returns null.
	 */
	public ToggleButtonData(String n,Boolean defaultValue) {
		m_name = n;
		if(defaultValue != null) {
			m_data = defaultValue.booleanValue();
			m_dataSet = true;
		}
	}

	/**
	 * Leaves the checked value unset, so getData returns null and CacheGenerator writes no Data
	 * entry for it.
	 */
	public ToggleButtonData(String n, boolean defaultState) {
		m_name = n;
		m_state = defaultState;
		m_stateSet = true;
	}

	public Object getData() {
		if(!m_dataSet) return null;
		// For name C1 this gives C1.checked = true; or C1.checked = false;.
		if(m_data) { 
			return getName()+"."+"checked = true;";
		} else {
			return getName()+"."+"checked = false;";
		}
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
