/*
 * Stand-in for the console's Task Assistant task (host code, not part of this project): a task
 * as the console lists it, with its title and description (resource keys), icons, keywords,
 * handler and enablers.
 */
package vrts.ob.common.assistant;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

public class AssistantTask {

	private final String id;
	private final String title;
	private final String description;
	private final ImageIcon smallIcon;
	private final List<String> keywords = new Vector<String>();
	private final List<String> enablers = new Vector<String>();
	private String handler;

	public AssistantTask(String id, String title, String description, ImageIcon smallIcon, ImageIcon largeIcon) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.smallIcon = smallIcon;
	}

	public void addKeywords(String[] ids) {
		keywords.addAll(Arrays.asList(ids));
	}

	public void setTaskHandler(String handler) {
		this.handler = handler;
	}

	public void addEnabler(String enabler) {
		enablers.add(enabler);
	}

	public String getTaskID() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public ImageIcon getSmallIcon() {
		return smallIcon;
	}

	public List<String> getKeywords() {
		return keywords;
	}
}
