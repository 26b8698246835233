package vrts.web.javascript.browsercache;

import java.util.ArrayList;
import java.util.List;

/**
 * The dependant data for one value of a primary field, in the order it was added.
 */
public class PrimarySecondaryDataMap {
	private String m_primaryValue;
	private List m_dependantData = new ArrayList();

	public PrimarySecondaryDataMap(String primaryValue) {
		m_primaryValue = primaryValue;
	}

	public void add(DependantData data) {
		m_dependantData.add(data);
	}

	public String getPrimaryValue() {
		return m_primaryValue;
	}

	public List getDependantDataList() {
		return m_dependantData;
	}
}
