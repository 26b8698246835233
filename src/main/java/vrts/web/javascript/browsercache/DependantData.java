package vrts.web.javascript.browsercache;

/**
 * What a dependant field takes for one value of its primary: its data and its enabled state, each
 * as script text, or null when not set.
 */
public interface DependantData {
	public Object getData();

	public String getDisableState();

	public String getName();
}
