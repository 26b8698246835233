/*
 * Compares only the language code of the default locale with that of a given locale, ignoring the
 * country. Both ja_JP and ja count as Japanese.
 */
package vrts.onegui.util;

import java.util.Locale;

/**
 * Tells the language of the default locale.
 */
public class I18NUtil {

	public static boolean isJapaneseLocale() {
		return isLanguage(Locale.JAPANESE);
	}

	public static boolean isChineseLocale() {
		return isLanguage(Locale.CHINESE);
	}

	public static boolean isKoreanLocale() {
		return isLanguage(Locale.KOREAN);
	}

	private static boolean isLanguage(Locale language) {
		return language.getLanguage().equals(Locale.getDefault().getLanguage());
	}

	private I18NUtil() {
	}
}
