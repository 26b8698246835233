/*
 * Stand-in for the console framework's wizard dialog (host code, not part of this project).
 * It shows one page at a time under a header with the page's title, description and watermark,
 * and offers Back, Next, Finish, Cancel and Help. Each button asks the current page: Back and
 * Next show the page whose id the page answers (its own id, or an unknown one, keeps it), the
 * other buttons leave the work to the page. The buttons follow the current page's flags.
 */
package vrts.ob.gui.widgets.wizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import vrts.ob.gui.core.Environment;

public class Wizard extends JDialog {

	private static final long serialVersionUID = 1L;

	private final Map<String, DefaultWizardPage> pages = new HashMap<String, DefaultWizardPage>();
	private DefaultWizardPage current;
	private final JLabel title = new JLabel();
	private final JLabel description = new JLabel();
	private final JLabel watermark = new JLabel();
	private final JLabel overlay = new JLabel();
	private final JPanel body = new JPanel(new BorderLayout());
	private final JButton back = new JButton("< Back");
	private final JButton next = new JButton("Next >");
	private final JButton finish = new JButton("Finish");
	private final JButton cancel = new JButton("Cancel");
	private final JButton help = new JButton("Help");

	public Wizard(String title, boolean modal) {
		super(Environment.getParentFrame(), title, modal);
		this.title.setFont(this.title.getFont().deriveFont(Font.BOLD));
		JPanel text = new JPanel(new BorderLayout());
		text.add(this.title, BorderLayout.NORTH);
		text.add(description, BorderLayout.CENTER);
		JPanel header = new JPanel(new BorderLayout(8, 0));
		header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		header.add(overlay, BorderLayout.WEST);
		header.add(text, BorderLayout.CENTER);
		header.add(watermark, BorderLayout.EAST);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		for (JButton b : new JButton[] { back, next, finish, cancel, help }) {
			buttons.add(b);
		}
		back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPage(current.actOnPrevious());
			}
		});
		next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPage(current.actOnNext());
			}
		});
		finish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				current.actOnFinish();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				current.actOnCancel();
			}
		});
		help.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				current.actOnHelp();
			}
		});
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				current.actOnCancel();
			}
		});
		getContentPane().add(header, BorderLayout.NORTH);
		getContentPane().add(body, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(640, 480);
		setLocationRelativeTo(Environment.getParentFrame());
	}

	/** Adds a page under its id; the first page added is shown first. */
	public void addWizardPage(DefaultWizardPage page, String pageId) {
		pages.put(pageId, page);
		if (current == null) {
			show(page);
		}
	}

	/** The help context of the wizard, or null. */
	protected String getWizardContext() {
		return null;
	}

	private void showPage(String pageId) {
		DefaultWizardPage page = pages.get(pageId);
		if (page != null && page != current) {
			show(page);
		}
	}

	private void show(DefaultWizardPage page) {
		current = page;
		title.setText(page.getPageTitle());
		description.setText(page.getPageDescription());
		watermark.setIcon(page.getWaterMark());
		overlay.setIcon(page.getOverlay());
		body.removeAll();
		body.add(page, BorderLayout.CENTER);
		update(page);
		body.revalidate();
		body.repaint();
	}

	/** Applies the page's button flags (0 enabled, 1 hidden, 2 shown disabled) when it is shown. */
	void update(DefaultWizardPage page) {
		if (page != current) {
			return;
		}
		apply(back, page.previousFlags);
		apply(next, page.nextFlags);
		apply(finish, page.finishFlags);
		page.revalidate();
		page.repaint();
	}

	private static void apply(JButton button, int flags) {
		button.setVisible(flags != 1);
		button.setEnabled(flags == 0);
	}
}
