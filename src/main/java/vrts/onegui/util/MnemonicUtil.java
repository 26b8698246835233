/*
 * Assigns a keyboard mnemonic to a JLabel as its displayed mnemonic, or otherwise to an
 * AbstractButton. Under Japanese, Chinese or Korean locales it also rewrites the control text to
 * carry the mnemonic as "(X)", placed before a trailing "..." or ":". The char overload leaves
 * text equal to the localized OK label unchanged. The int overload first turns a key code into a
 * single character. Any component that is not a JLabel is cast to AbstractButton.
 */
package vrts.onegui.util;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import vrts.onegui.vm.util.VoConstants;

public class MnemonicUtil {

	public static void setMnemonicToControl(char mnemonic, Component component) {
		String okButtonText = VoConstants.guiLocalizedResource.getText("OK_BUTTON");
		if( I18NUtil.isJapaneseLocale() || I18NUtil.isChineseLocale()
				|| I18NUtil.isKoreanLocale() ) {
			String PAREN_STR_START = "(";
			String PAREN_STR_END = ")";
			String TRIPLE_DOT_STR = "...";
			String COLON_STR = ":";
			String textString;
			if(component instanceof JLabel) {
				textString = ((JLabel)component).getText();
			}
			else {
				textString = ((AbstractButton)component).getText();
			}
			// Text exactly equal to the localized OK label only gets the mnemonic, with no "(X)"
			// added.
			if( textString.compareTo(okButtonText) == 0 ) {
				if( component instanceof JLabel ) {
					((JLabel)component).setDisplayedMnemonic(mnemonic);
				} 
				else {
					((AbstractButton)component).setMnemonic(mnemonic);
				}
				return;
			}
			// For "Open..." and 'O' the result is "Open(O)..."; anything after the first "..." is
			// dropped.
			int index = textString.indexOf(TRIPLE_DOT_STR);
			String mnemonicString = PAREN_STR_START + mnemonic + PAREN_STR_END;
			String newString;
			if( index > -1 ) {
				String sub = textString.substring(0,index);
				newString = sub + mnemonicString + TRIPLE_DOT_STR;
			} 
			else {
				int colonIndex = textString.indexOf(COLON_STR);					
				// is colon present at the end of control text
				if( colonIndex > -1 && colonIndex == textString.length() - 1 ) {
					String sub = textString.substring(0,colonIndex);
					newString = sub + mnemonicString + COLON_STR;
				} 
				else {
					// Text with neither marker gets the suffix appended, so "Cancel" becomes
					// "Cancel(C)".
					newString = textString + mnemonicString;
				}	
			}
			if(component instanceof JLabel) {
				((JLabel)component).setText(newString);
				((JLabel)component).setDisplayedMnemonic(mnemonic);
			}
			else {
				((AbstractButton)component).setText(newString);
				((AbstractButton)component).setMnemonic(mnemonic);
			}
		} 
		else {
			// Other locales keep the text as is and only register the mnemonic.
			if( component instanceof JLabel ) {
				((JLabel)component).setDisplayedMnemonic(mnemonic);
			} 
			else {
				((AbstractButton)component).setMnemonic(mnemonic);
			}	
		}		
	}

	/**
	 * KeyEvent.getKeyText names the key, for example "A" for VK_A. Multi-character names such as
	 * "Enter" or "F1" make the method return without changing the control. Unlike the char
	 * overload, it has no OK-label check.
	 */
	public static void setMnemonicToControl(int mnemonic, Component component) {
		String keyString = KeyEvent.getKeyText(mnemonic);
		if (keyString == null || keyString.length() == 0 || keyString.length() > 1) {
			return;
		}
		char mnemonicChar = keyString.charAt(0);

		if( I18NUtil.isJapaneseLocale() || I18NUtil.isChineseLocale()
				|| I18NUtil.isKoreanLocale() ) {

			String PAREN_STR_START = "(";
			String PAREN_STR_END = ")";
			String TRIPLE_DOT_STR = "...";
			String COLON_STR = ":";
			String textString;
			if(component instanceof JLabel) {
				textString = ((JLabel)component).getText();
			}
			else {
				textString = ((AbstractButton)component).getText();
			}
			int index = textString.indexOf(TRIPLE_DOT_STR);
			String mnemonicString = PAREN_STR_START + mnemonicChar + PAREN_STR_END;
			String newString;
			if( index > -1 ) {
				String sub = textString.substring(0,index);
				newString = sub + mnemonicString + TRIPLE_DOT_STR;
			} 
			else {
				int colonIndex = textString.indexOf(COLON_STR);					
				// is colon present at the end of control text
				if( colonIndex > -1 && colonIndex == textString.length() - 1 ) {
					String sub = textString.substring(0,colonIndex);
					newString = sub + mnemonicString + COLON_STR;
				} 
				else {
					newString = textString + mnemonicString;
				}	
			}
			if(component instanceof JLabel) {
				((JLabel)component).setText(newString);
				((JLabel)component).setDisplayedMnemonic(mnemonicChar);
			}
			else {
				((AbstractButton)component).setText(newString);
				((AbstractButton)component).setMnemonic(mnemonicChar);
			}
		} 
		else {
			if( component instanceof JLabel ) {
				((JLabel)component).setDisplayedMnemonic(mnemonicChar);
			} 
			else {
				((AbstractButton)component).setMnemonic(mnemonicChar);
			}
			
		}	
	}

}
