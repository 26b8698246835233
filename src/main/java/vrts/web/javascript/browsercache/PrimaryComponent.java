package vrts.web.javascript.browsercache;

import java.util.HashMap;
import java.util.List;

/**
 * A primary field, the fields that depend on it, and per primary value the data of those fields.
 */
public class PrimaryComponent {
	private ComponentInfo m_primary;
	private List m_dependants;
	private HashMap m_dataMaps = new HashMap();

	public PrimaryComponent(ComponentInfo primary, List dependants) {
		m_primary = primary;
		m_dependants = dependants;
	}

	public boolean contains(ComponentInfo dependant) {
		return m_dependants != null && m_dependants.contains(dependant);
	}

	public void addDependantInfo(String primaryValue, DependantData data) {
		PrimarySecondaryDataMap map = (PrimarySecondaryDataMap)m_dataMaps.get(primaryValue);
		if(map == null) {
			map = new PrimarySecondaryDataMap(primaryValue);
			m_dataMaps.put(primaryValue, map);
		}
		map.add(data);
	}

	public String getName() {
		return m_primary.getName();
	}

	/** Primary value to its PrimarySecondaryDataMap. */
	public HashMap getPrimarySecondaryDataMap() {
		return m_dataMaps;
	}

	public List getDependantCompList() {
		return m_dependants;
	}
}
