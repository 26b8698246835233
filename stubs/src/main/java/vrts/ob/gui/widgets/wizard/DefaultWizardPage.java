/*
 * Stand-in for the console framework's wizard page (host code, not part of this project).
 * A page names the pages before and after it, holds its title, description, watermark, UI panel
 * and button flags, and answers the wizard's buttons; by default Next and Back answer the page ids
 * it was made with, and Finish and Cancel close the wizard.
 */
package vrts.ob.gui.widgets.wizard;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class DefaultWizardPage extends JPanel {

	private static final long serialVersionUID = 1L;

	protected String m_nextPage;
	private final String prevPage;
	private final Wizard parent;
	private String title;
	private String description;
	private ImageIcon waterMark;
	int nextFlags;
	int finishFlags;
	int skipFlags;
	int previousFlags;

	public DefaultWizardPage(Wizard parent, String prevPageId, String nextPageId) {
		super(new BorderLayout());
		this.parent = parent;
		prevPage = prevPageId;
		m_nextPage = nextPageId;
	}

	public String actOnNext() {
		return m_nextPage;
	}

	public String actOnPrevious() {
		return prevPage;
	}

	public void actOnFinish() {
		actOnCancel();
	}

	public void actOnCancel() {
		parent.dispose();
	}

	public void actOnHelp() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	String getPageTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	String getPageDescription() {
		return description;
	}

	public void setWaterMark(ImageIcon icon) {
		waterMark = icon;
	}

	ImageIcon getWaterMark() {
		return waterMark;
	}

	ImageIcon getOverlay() {
		return null;
	}

	/** Shows the panel as the page's content. */
	public void setUIPanel(JPanel panel) {
		removeAll();
		add(panel, BorderLayout.CENTER);
		revalidate();
		repaint();
	}

	public void setNextButtonFlags(int flags) {
		nextFlags = flags;
		parent.update(this);
	}

	public void setFinishButtonFlags(int flags) {
		finishFlags = flags;
		parent.update(this);
	}

	public void setSkipButtonFlags(int flags) {
		skipFlags = flags;
	}

	public void setPreviousButtonFlags(int flags) {
		previousFlags = flags;
		parent.update(this);
	}
}
