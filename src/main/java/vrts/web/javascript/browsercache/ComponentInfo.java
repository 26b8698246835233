package vrts.web.javascript.browsercache;

/**
 * A form field named in the generated script: its name and its kind (0 check box or radio,
 * 2 select, 3 text).
 */
public class ComponentInfo {
	private String m_name;
	private int m_type;

	public ComponentInfo(String name, int type) {
		m_name = name;
		m_type = type;
	}

	public String getName() {
		return m_name;
	}
}
