package vrts.onegui.vm.widgets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VButtonTest {

	/** A click on a participating button tells its panel that something changed. */
	@Test
	public void participatingClickNotifiesThePanel() {
		final int[] notified = new int[1];
		VContentPanel panel = new VContentPanel() {
			private static final long serialVersionUID = 1L;

			public void setChangedNotify() {
				notified[0]++;
			}
		};
		VButton button = new VButton("Browse");
		button.setActionButtonParticipation(true);
		panel.add(button);
		button.doClick();
		assertEquals(1, notified[0]);
	}
}
