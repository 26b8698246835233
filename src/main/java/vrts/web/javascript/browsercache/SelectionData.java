/*
 * Holds the option list and default disabled flag for a select dependant; getData returns the list
 * itself and getDisableState returns a statement such as D2.disabled = false;.
 */
package vrts.web.javascript.browsercache;

import java.util.List;

public class SelectionData implements DependantData {
	private String m_name;
	private List   m_data;
	private boolean m_state;
	private boolean m_dataSet  = false;
	private boolean m_stateSet = false;

	public SelectionData(String n,List list, boolean defaultState) {
		m_name = n;
		if(list != null) {
			m_data = list;
			m_dataSet = true;
		}
		m_state = defaultState;
		m_stateSet = true;
	}
	/**
	 * Leaves the state unset, so getDisableState returns null and no State entry is generated.
	 */
	public SelectionData(String n,List list) {
		m_name = n;
		if(list != null) {
			m_data = list;
			m_dataSet = true;
		}
	}

	public SelectionData(String n, boolean defaultState) {
		m_name = n;
		m_state = defaultState;
		m_stateSet = true;
	}

	public Object getData() {
		if(!m_dataSet) return null;
		return m_data;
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
