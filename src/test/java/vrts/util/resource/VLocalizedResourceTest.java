package vrts.util.resource;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

import vrts.util.VISISCommon;

public class VLocalizedResourceTest {

	private final VLocalizedResource resource =
			new VLocalizedResource(Locale.ENGLISH, "vrts.util.resource.TestStrings");

	@Test
	public void readsTextMnemonicAndPerOsAlternates() {
		assertEquals("Disk Groups", resource.getText("TITLE"));
		assertEquals("Open", resource.getText("OPEN"));
		assertEquals('O', resource.getMnemonic("OPEN"));
		assertEquals(VISISCommon.getOSType() == 0 ? "Drive letter" : "Mount point",
				resource.getText("LOCATION"));
		assertEquals("NO_SUCH_KEY", resource.getText("NO_SUCH_KEY"));
	}

	@Test
	public void umiMessageCarriesSeverityAndCode() {
		assertEquals("Error V-1-2-3\nHello", resource.getUMIMessage("DISK_FAILED", VLocalizedResource.ERROR));
	}

	/** A locale asked for by a getter reads the bundle this resource was made with. */
	@Test
	public void localeGetterReadsTheGivenBundle() {
		assertEquals("Datentraegergruppen", resource.getText("TITLE", Locale.GERMAN));
	}

	/** After English was asked for once, a key missing in another language still reads in English. */
	@Test
	public void englishFallbackStaysAfterEnglishRequest() {
		VLocalizedResource packaged = new VLocalizedResource("TestStrings", null, true);
		assertEquals("Disk Groups", packaged.getText("TITLE", Locale.ENGLISH));
		assertEquals("Datentraegergruppen", packaged.getText("TITLE", Locale.GERMAN));
		assertEquals("Open", packaged.getText("OPEN", Locale.GERMAN));
	}
}
