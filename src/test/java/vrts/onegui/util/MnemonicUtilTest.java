package vrts.onegui.util;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

public class MnemonicUtilTest {

	/** Under a Japanese locale the mnemonic is written into the text, also into an empty one. */
	@Test
	public void emptyTextUnderJapaneseGetsTheMnemonic() {
		Locale saved = Locale.getDefault();
		Locale.setDefault(Locale.JAPANESE);
		try {
			JLabel label = new JLabel("");
			MnemonicUtil.setMnemonicToControl('N', label);
			assertEquals("(N)", label.getText());
			JButton button = new JButton("");
			MnemonicUtil.setMnemonicToControl(KeyEvent.VK_N, button);
			assertEquals("(N)", button.getText());
		} finally {
			Locale.setDefault(saved);
		}
	}
}
