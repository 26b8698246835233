/*
 * Stand-in for the console's Task Assistant keyword (host code, not part of this project): a word
 * by which the console groups tasks, of an object or an activity type.
 */
package vrts.ob.common.assistant;

public class Keyword {

	public static final String OBJECT_TYPE = "objectType";
	public static final String ACTIVITY_TYPE = "activityType";

	private final String id;
	private final String titleKey;
	private final String type;

	public Keyword(String id, String titleKey, String type) {
		this.id = id;
		this.titleKey = titleKey;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getTitleKey() {
		return titleKey;
	}

	public String getType() {
		return type;
	}
}
