/*
 * Looks up localized UI strings, mnemonics, accelerators, column widths and UMI-tagged messages
 * from Java ResourceBundles. An entry may be wrapped in quotes and may start with '&' to hold two
 * OS-specific variants. It is then split on '|' into text, mnemonic, accelerator and column-width
 * fields, so every getter repeats the same trim, alternate and tokenize steps and reads a
 * different field. Plain lookups read the bundle held in the resource field, while the Locale
 * overloads first swap that field through getResource, which caches bundles per locale and falls
 * back to an English bundle. Only getText retries a missing key against the English
 * defaultResource; the other getters return a fixed default instead.
 */
package vrts.util.resource;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.KeyStroke;

import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.ob.ci.utils.Debug;
import vrts.util.Bug;
import vrts.util.VISISCommon;

/**
 * Instances carry state between calls: the Locale overloads change resource for all later calls,
 * and the language and baseName fields track the last locale loaded and feed the error messages.
 */
public class VLocalizedResource {

	/**
	 * Replaced by the first constructor's argument when that is non-null; the second constructor
	 * leaves the default locale here.
	 */
	private Locale locale = Locale.getDefault();
	/**
	 * Shared by all instances and set only by initResourceBundle, so it reflects the last instance
	 * built through the Locale constructors.
	 */
	private static Locale utilizedLocale;
	private String pkgName = "vrts.resource.";
	/**
	 * The second constructor's baseName parameter shadows this field, so on that path the field
	 * keeps this initial value until getResource assigns it.
	 */
	private String baseName = pkgName + "en." + "MyResourceBundle";
	private String defaultBasename = pkgName + "en." + "MyResourceBundle";
	
	/**
	 * Bundle name as given to a constructor; getResource rebuilds baseName from it for each new
	 * locale.
	 */
	private String resName = "MyResourceBundle";
	/**
	 * Language of the last locale loaded, used in error messages and in the English checks. It
	 * stays null after the second constructor until getResource runs.
	 */
	private String language;
	/**
	 * Bundle read by every plain getter; while it is null, getText returns the not-initialized
	 * text.
	 */
	private ResourceBundle resource;
	/**
	 * English fallback, consulted only by getText when a key is missing.
	 */
	private ResourceBundle defaultResource;
	private ClassLoader classloader;
	/**
	 * Both constructors set this to false, so error reports take the Bug-only branches without a
	 * dialog.
	 */
	private boolean showResourceErrors;
	/**
	 * Reused for every error text, and each use clears it with setLength(0) first.
	 */
	private StringBuffer messageBuffer = new StringBuffer();
	/**
	 * Bundles keyed by Locale, filled by getResource.
	 */
	private Hashtable resources = new Hashtable();
	/**
	 * When true, getResource looks bundles up as vrts.resource.<language>.<resName>.
	 */
	private boolean usePackage;

	/**
	 * Appended to a message key to find the entry holding its UMI number.
	 */
	public final static String UMI_POSTFIX = "_UMI";
	/**
	 * Severity codes for getUMIMessage; any other value yields an empty string there.
	 */
	public final static int INFO = 0;
	public final static int WARNING = 1;
	public final static int ERROR = 2;

	/**
	 * Passes a null class loader, which the full constructor replaces with this class's own
	 * loader.
	 */
	public VLocalizedResource(Locale l, String b) {
		this(l, b,null);
	}
	
	/**
	 * Uses the single base name b for both the localized and the English lookups and loads both
	 * through initResourceBundle, so resource is ready once construction ends.
	 */
	public VLocalizedResource(Locale l, String b, ClassLoader cl) {
		Debug.write(this,"Constructor, l = " + l + ", b = " + b + ", cl = " + cl);
		if(l != null) {
			locale = l;
		}
		language = locale.getLanguage();
		baseName = b;
        defaultBasename = b;
		resName = b;
		
		if(cl != null) {
			classloader = cl;
		} else {
			classloader = getClass().getClassLoader();
		}
		Debug.write(this,"Trace 1");
		// Must run after language, the names and classloader are set, because initResourceBundle
		// reads all of them.
		initResourceBundle();
		Debug.write(this,"Trace 2");
		Properties systemProperties = new Properties(System.getProperties());
		Debug.write(this,"Trace 3");
		showResourceErrors = 
			new Boolean("false").booleanValue();	
		Debug.write(this,"Trace 4");
	}
	

	// baseName is the resource name; with pkgFlag set the English default is looked up in the resource package.
	public VLocalizedResource(String baseName, ClassLoader cl, boolean pkgFlag) {
			// Loads only the English defaultResource; resource stays null until setResource or a
			// Locale overload calls getResource.
			usePackage = pkgFlag;
			if(usePackage) {
				// For example, baseName "Msgs" with pkgFlag true gives "vrts.resource.en.Msgs".
				defaultBasename = pkgName + "en." + baseName;
			} else {
				defaultBasename = baseName;
			}
			resName = baseName;

			if(cl != null) {
				classloader = cl;
			} else {
				// A null loader makes getResource use the getBundle overload that takes no loader.
				classloader = null;
			}
			try {
				Debug.write(this,"defaultBasename = " + defaultBasename + ", cl = " + cl);
                if(cl != null) {
					defaultResource = 
						ResourceBundle.getBundle(defaultBasename,Locale.ENGLISH,classloader);
				} else {
					defaultResource = 
						ResourceBundle.getBundle(defaultBasename,Locale.ENGLISH);
				}
			} catch(MissingResourceException ex) {
			  // Only logged; getText then falls back to returning the key itself for missing
			  // entries.
			  Debug.write(this,"Couldn't load english default resource.");
		}
		Properties systemProperties = new Properties(System.getProperties());
		showResourceErrors = 
			new Boolean("false").booleanValue();	
	}

	
	/**
	 * Splits on '&' with the delimiters dropped, so "&Open&Ouvrir" yields "Open" and "Ouvrir". An
	 * entry with only one variant throws NoSuchElementException on non-zero OS types, and the
	 * getters catch that.
	 */
	private String getAlternateString(String key) {
		StringTokenizer tokenizer = new StringTokenizer(key,"&",false);
		String part1 = tokenizer.nextToken();
		// OS type 0 takes the part before the second '&', all others the part after it
		if(VISISCommon.getOSType() == 0) {
			return part1;
		} else {
			return tokenizer.nextToken();
		}
	}

	/**
	 * The result depends on any earlier Locale overload or setResource call, since those replace
	 * the current bundle.
	 */
	public final String getText(String key) {
		Debug.write(this,"getText key = " + key);
		return getText(key,resource);
	}

	/**
	 * Returns the first '|' field, so "\"Open|O|ctrl O|30\"" becomes "Open". A missing key is
	 * reported and retried once against defaultResource; the retry cannot repeat because rtmp then
	 * equals defaultResource, and the key itself is the last resort. A value with no fields
	 * returns the key without that retry.
	 */
	private String getText(String key, ResourceBundle rtmp) {
		if (rtmp != null) {
			String text = "";

			try {
				text = trimQuotes(rtmp.getString(key));
				// Checked after removing the quotes, so a quoted entry starting with '&' still
				// selects an alternate.
				if(text.charAt(0) == '&') {
					text = getAlternateString(text);
				}
				StringTokenizer tokenizer = new StringTokenizer(text,"|",false);
				return tokenizer.nextToken();
			} catch (MissingResourceException mre) {
				if (showResourceErrors) {
					Locale locale = rtmp.getLocale();
					messageBuffer.setLength(0);
					messageBuffer.append("String identified by key: '");
					messageBuffer.append(key);
					messageBuffer.append("' not found in '");
					messageBuffer.append(baseName).append("_");
					messageBuffer.append(locale.getLanguage());
					messageBuffer.append(".properties");
					messageBuffer.append("'");
					VOptionPane.showMessageDialog(null,
														  messageBuffer.
														  toString(),
														  "Error",
														  javax.
														  swing.
														  JOptionPane.ERROR_MESSAGE);
					Bug.
						fail(messageBuffer.
							 toString());
					if ( (rtmp != defaultResource) &&
						(defaultResource != null)) {
						return getText(key,
									   defaultResource);
					}
					return key;
				} else {
					Locale locale = rtmp.getLocale();
					Bug.fail("String identified by key: '" +
							 key + "' not found in '" +
							 baseName + "_" +
							 locale.getLanguage() +
							 ".properties" +
							 "'");
					// Retries in English unless this lookup already used the English default.
					if ( (rtmp != defaultResource) &&
						(defaultResource != null)) {
						return getText(key,
									   defaultResource);
					}
					return key;
				}
			} catch (NoSuchElementException nsee) {
				if (showResourceErrors) {
					messageBuffer.setLength(0);
					messageBuffer.append("String identified by key: '");
					messageBuffer.append(key);
					messageBuffer.append("' not found in '");
					messageBuffer.append(baseName).append("_");
					messageBuffer.append(language);
					messageBuffer.append(".properties");
					messageBuffer.append("'");
					VOptionPane.showMessageDialog(null,
														  messageBuffer.
														  toString(),
														  "Error",
														  javax.
														  swing.
														  JOptionPane.ERROR_MESSAGE);
					Bug.
						fail(messageBuffer.
							 toString());
					return key;
				} else {
					Bug.fail("String identified by key: '" +
							 key + "' not found in '" +
							 baseName + "_" +
							 language +
							 ".properties" +
							 "'");
					return key;
				}
			}

		} else {
			// Reached when no bundle is loaded, for example after the second constructor before
			// any locale has been set.
			return "ERROR Resource not initialized!";
		}
	}

	/**
	 * Switches the current bundle for this call and all later plain calls, then reads the text. It
	 * is synchronized so the swap and the read stay together against the other Locale overloads.
	 */
	public final synchronized String getText(String key, Locale locale) {
		resource = getResource(locale);
		return getText(key);
	}

	/**
	 * Builds "V-<facility>-<resource id>-<number>" from three entries. With UMI_FACILITY_CODE "5",
	 * UMI_RESOURCE_ID "2" and DISK_FULL_UMI "100", the key "DISK_FULL" gives "V-5-2-100". A
	 * missing entry contributes its own key name instead.
	 */
	public final String getUMI(String key) {
		String category = getText("UMI_FACILITY_CODE");
		String type = getText("UMI_RESOURCE_ID");
		String number = getText(key + UMI_POSTFIX);
		String umi = "V-" + category + "-" + type + "-" + number;
		return umi;
	}

	public final synchronized String getUMI(String key, Locale locale) {
		resource = getResource(locale);
		return getUMI(key);
	}

	/**
	 * Returns the first character of the second '|' field, so "Open|O|ctrl O" gives 'O'. A missing
	 * key, a missing field or an unloaded bundle gives ' ', with no English retry.
	 */
	public final char getMnemonic(String key) {
		if (resource != null) {
			StringTokenizer tokenizer = null;
			String mnemonic = null;
			
			try {
				mnemonic = trimQuotes(resource.getString(key));
				if(mnemonic.charAt(0) == '&') {
					mnemonic = getAlternateString(mnemonic);
				}
				tokenizer = new StringTokenizer(mnemonic,"|",false);
				tokenizer.nextToken();
				return tokenizer.nextToken().charAt(0);
			} catch (MissingResourceException mre) {
				if (showResourceErrors) {
					messageBuffer.setLength(0);
					messageBuffer.append("String identified by key: '");
					messageBuffer.append(key).append("' not found in '");
					messageBuffer.append(baseName).append("_");
					messageBuffer.append(language);
					messageBuffer.
						append(".properties").append("'");

					VOptionPane.
						showMessageDialog(null,
										  messageBuffer.
										  toString(),
										  "Error",
										  javax.
										  swing.
										  JOptionPane.
										  ERROR_MESSAGE);
					Bug.
						fail(messageBuffer.
							 toString());
				} else {
					Bug.fail("String identified by key: '" +
							 key + "' not found in '" +
							 baseName + "_" +
							 language +
							 ".properties" + "'");
				}
				return ' ';
			} catch (NoSuchElementException nsee) {
				if (showResourceErrors) {
					messageBuffer.setLength(0);
					messageBuffer.append("Mnemonic identified by key: '");
					messageBuffer.append(key).append("' not found in '");
					messageBuffer.append(baseName).append("_");
					messageBuffer.append(language);
					messageBuffer.append(".properties").append("'");
					VOptionPane.
						showMessageDialog(null,
										  messageBuffer.
										  toString(),
										  "Error",
										  javax.swing.
										  JOptionPane.ERROR_MESSAGE);
					Bug.
						fail(messageBuffer.
							 toString());
				} else {
					Bug.
						fail("Mnemonic identified by key: '" +
							 key + "' not found in '" +
							 baseName + "_" +
							 language +
							 ".properties" +
							 "'");
				}
			}
			return ' ';
		}
		return ' ';
	}

	public final synchronized char getMnemonic(String key, Locale locale) {
		resource = getResource(locale);
		return getMnemonic(key);
	}

	/**
	 * Parses the third '|' field, such as "ctrl O", with KeyStroke.getKeyStroke(String), which
	 * returns null for text it cannot parse. Missing keys or fields also give null.
	 */
	public final KeyStroke getAccelerator(String key) {
		if (resource != null) {
			StringTokenizer tokenizer = null;
			String accelerator = null;

			try {
				accelerator = trimQuotes(resource.getString(key));
				if(accelerator.charAt(0) == '&') {
					accelerator = getAlternateString(accelerator);
				}
				tokenizer = new StringTokenizer(accelerator,"|",false);
				tokenizer.nextToken();
				tokenizer.nextToken();
				return KeyStroke.
					getKeyStroke(tokenizer.nextToken());
			} catch (MissingResourceException mre) {
				if (showResourceErrors) {
					messageBuffer.setLength(0);
					messageBuffer.append("String identified by key: '");
					messageBuffer.append(key).append("' not found in '");
					messageBuffer.append(baseName).append("_");
					messageBuffer.append(language);
					messageBuffer.
						append(".properties").append("'");

					VOptionPane.
						showMessageDialog(null,
										  messageBuffer.
										  toString(),
										  "Error",
										  javax.
										  swing.
										  JOptionPane.
										  ERROR_MESSAGE);
					Bug.
						fail(messageBuffer.
							 toString());
				} else {
					Bug.fail("String identified by key: '" +
							 key + "' not found in '" +
							 baseName + "_" +
							 language +
							 ".properties" + "'");
				}
				return null;
			} catch (NoSuchElementException nsee) {
				if (showResourceErrors) {
					messageBuffer.setLength(0);
					messageBuffer.append("Accelerator identified by key: '");
					messageBuffer.append(key).append("' not found in '");
					messageBuffer.append(baseName).append("_");
					messageBuffer.append(language);
					messageBuffer.append(".properties").append("'");
					VOptionPane.
						showMessageDialog(null,
										  messageBuffer.
										  toString(),
										  "Error",
										  javax.swing.
										  JOptionPane.ERROR_MESSAGE);
					Bug.
						fail(messageBuffer.
							 toString());
				} else {
					Bug.
						fail("Accelerator identified by key: '" +
							 key + "' not found in '" +
							 baseName + "_" +
							 language +
							 ".properties" +
							 "'");
				}
				return null;
			}
		}
		return null;
	}

	public final synchronized KeyStroke getAccelerator(String key, Locale locale) {
		resource = getResource(locale);
		return getAccelerator(key);
	}

	/**
	 * Parses the fourth '|' field as an int, so "Open|O|ctrl O|30" gives 30. Any missing or
	 * non-numeric part falls back to 25.
	 */
	public final int getColumnWidth(String key) {
		if (resource != null) {
			StringTokenizer tokenizer = null;
			String accelerator = null;
			String columnWidth = null;

			try {
				accelerator = trimQuotes(resource.getString(key));
				if(accelerator.charAt(0) == '&') {
					accelerator = getAlternateString(accelerator);
				}
				tokenizer = new StringTokenizer(accelerator,"|",false);
				tokenizer.nextToken();
				tokenizer.nextToken();
				tokenizer.nextToken();
				columnWidth = tokenizer.nextToken();
				try {
					return (new Integer(columnWidth)).intValue();
				} catch (NumberFormatException nfe) {
				}
				// Reached only when the fourth field is not a valid integer.
				return 25;
			} catch (MissingResourceException mre) {
				if (showResourceErrors) {
					messageBuffer.setLength(0);
					messageBuffer.append("String identified by key: '");
					messageBuffer.append(key).append("' not found in '");
					messageBuffer.append(baseName).append("_");
					messageBuffer.append(language);
					messageBuffer.
						append(".properties").append("'");

					VOptionPane.
						showMessageDialog(null,
										  messageBuffer.
										  toString(),
										  "Error",
										  javax.
										  swing.
										  JOptionPane.
										  ERROR_MESSAGE);
					Bug.
						fail(messageBuffer.
							 toString());
				} else {
					Bug.fail("String identified by key: '" +
							 key + "' not found in '" +
							 baseName + "_" +
							 language +
							 ".properties" + "'");
				}
				return 25;
			} catch (NoSuchElementException nsee) {
				if (showResourceErrors) {
					messageBuffer.setLength(0);
					messageBuffer.append("Column width identified by key: '");
					messageBuffer.append(key).append("' not found in '");
					messageBuffer.append(baseName).append("_");
					messageBuffer.append(language);
					messageBuffer.append(".properties").append("'");
					VOptionPane.
						showMessageDialog(null,
										  messageBuffer.
										  toString(),
										  "Error",
										  javax.swing.
										  JOptionPane.ERROR_MESSAGE);
					Bug.
						fail(messageBuffer.
							 toString());
				} else {
					Bug.
						fail("Column width identified by key: '" +
							 key + "' not found in '" +
							 baseName + "_" +
							 language +
							 ".properties" +
							 "'");
				}
			}
			return 25;
		}
		return 25;
	}

	public final synchronized int getColumnWidth(String key, Locale locale) {
		resource = getResource(locale);
		return getColumnWidth(key);
	}

	/**
	 * Identical to getText(key), including the current bundle and the English retry.
	 */
	public final String getString(String key) {
		return getText(key);
	}

	/**
	 * Loads resource for locale and, for languages other than English, the English defaultResource
	 * under defaultBasename. If either load throws, the handler reloads resource from the English
	 * bundle and records English as the utilized locale and the language. If that load fails too,
	 * resource becomes null.
	 */
	private void initResourceBundle() {
		try {
				resource = ResourceBundle.getBundle(baseName, locale, classloader);
				// Static, so this overwrites the value seen by every other instance.
				utilizedLocale = locale;
				// An English primary bundle gets no separate default, so for it getText returns
				// the key on a miss.
				if (!language.equals("en")) {
					defaultResource = ResourceBundle.
						getBundle(defaultBasename, Locale.ENGLISH, classloader);
			}
		} catch (MissingResourceException mre) {
			messageBuffer.setLength(0);
			messageBuffer.append("Resource Bundle '").append(baseName);
			messageBuffer.append("_").append(language);
			messageBuffer.append(".properties' not found.");
			Bug.warn(messageBuffer.toString());
			Bug.warn("Using english resources.");
			try {
				resource = ResourceBundle.
					getBundle(defaultBasename, Locale.ENGLISH, classloader);
				utilizedLocale = Locale.ENGLISH;
				language = utilizedLocale.getLanguage();
			} catch (MissingResourceException mre2) {
				Debug.write(this,"RMM - MissingResourceException 2");
				messageBuffer.setLength(0);
				messageBuffer.append("Resource Bundle '").append(defaultBasename);
				messageBuffer.append("_en").append(".properties' not found.");
				if (showResourceErrors) {
					VOptionPane.showMessageDialog( null, 
						messageBuffer.toString(), 
						"Error", 
						javax.swing.JOptionPane.ERROR_MESSAGE );
				}
				Bug.fail( messageBuffer.toString() );
				// With no bundle, getText returns the not-initialized text and the other getters
				// return their defaults.
				resource = null;	
			}
		}        
	}

	/**
	 * If <code>alternateString</code> contains double (") or single (') quotation 
	 * marks around it, this method removes them (trims the string by one 
	 * character on either side), and returns the result.
	 *
	 * @param alternateString the alternate string to get rid of the quotes on.
	 * @return String <code>alternateString</code> with the quotes removed.
	 */
    private String trimQuotes( String alternateString )
    {
        // Removes one matching pair only: "'Open'" becomes "Open", while "\"Open'" is returned
        // unchanged.
        String alternate = alternateString;

        //remove the quotes ( " or ' )
        if( ( ( alternateString.startsWith( "\"" ) ) &&
            ( alternateString.endsWith( "\"" ) ) ) )
        {
            alternate = alternateString.substring( 1,
                alternateString.length() - 1 );
        }
        else if( ( ( alternateString.startsWith( "'" ) ) &&
            ( alternateString.endsWith( "'" ) ) ) )
        {
            alternate = alternateString.substring( 1,
                alternateString.length() - 1 );
        }
        return alternate;
    }

	/**
	 * Set only on the Locale-constructor path, and getResource never updates it. So it may differ
	 * from the bundle a Locale overload selected, and it stays null if no such instance was built.
	 */
	public final Locale getUtilizedLocale() {
		return utilizedLocale;
	}

	/**
	 * The message text is looked up under the same key that supplies the UMI.
	 */
	public final String getUMIMessage(String key, int severity) {
		String message = getText(key);

		return getUMIMessage(key, message, severity, false);
	}

	public final String getUMIMessage(String key, int severity, boolean escapeNewline) {
		return getUMIMessage(key, getText(key), severity, escapeNewline);
	}

	public final String getUMIMessage(String key, String message, int severity) {
		return getUMIMessage(key, message, severity, false);
	}

	// escapeNewline puts a literal "\n" between header and message instead of a line break
	public final String getUMIMessage(String key, String message, int severity, boolean escapeNewline) {
		// Severity label, a space and the UMI form the header, followed by the message. For
		// example, WARNING with WARNING_ID "W", UMI "V-5-2-100" and message "Disk full" gives "W
		// V-5-2-100", a line break, then "Disk full".
		String message_string = "";
		String umi = getUMI(key);

		// An unknown severity matches no case and leaves the empty string, although getUMI has
		// already run.
		switch (severity) {
			case INFO:
				String info_id = getText("INFO_ID");

				if (escapeNewline) {
					message_string = info_id + " " + umi + "\\n" + message;
					break;
				}
				message_string = info_id + " " + umi + "\n" +
					message;
				break;
			case WARNING:
				String warning_id = getText("WARNING_ID");

				if (escapeNewline) {
					message_string = warning_id + " " + umi + "\\n" + message;
					break;
				}
				message_string = warning_id + " " + umi + "\n" + message;
				break;
			case ERROR:
				String error_id = getText("ERROR_ID");

				if (escapeNewline) {
					message_string = error_id + " " + umi + "\\n" + message;
					break;
				}
				message_string = error_id + " " + umi + "\n" + message;
				break;
		}

		return message_string;
	}

	public final synchronized String getUMIMessage(String key, int severity, Locale locale) {
		resource = getResource(locale);
		return getUMIMessage(key, severity);
	}

	/**
	 * The message is looked up after the swap, so both the text and the UMI come from the new
	 * locale's bundle.
	 */
	public final synchronized String getUMIMessage(String key, int severity, Locale locale, boolean escapeNewline) {
		resource = getResource(locale);
		return getUMIMessage(key, getText(key), severity, escapeNewline);
	}

	public final synchronized String getUMIMessage(String key, String message, int severity, Locale locale) {
		resource = getResource(locale);
		return getUMIMessage(key, message, severity);
	}

	/**
	 * Returns the cached bundle for locale, loading it on first use. A cache miss also rewrites
	 * the language and baseName fields; for example, French with usePackage and resName "Msgs"
	 * gives "vrts.resource.fr.Msgs". The locale must not be null, because Hashtable rejects null
	 * keys.
	 */
	private ResourceBundle getResource(Locale locale) {
	
		Object oResource = resources.get(locale);

		if(oResource == null) {
			language = locale.getLanguage();
			if(usePackage) {
				baseName = pkgName + language + "." + resName;
			} else {
				baseName = resName;
			}
			try {
				if(classloader != null) {
					oResource = 
						ResourceBundle.getBundle(baseName, locale, classloader);
				} else {
					oResource = 
						ResourceBundle.getBundle(baseName, locale);
				}
				resources.put(locale, oResource);
				// An English bundle is its own default, so making it defaultResource stops getText
				// from retrying the same strings and keeps it for the other locales.
				if (language.equals("en")) {
					defaultResource = 
						(ResourceBundle)oResource;
				}
			} catch (MissingResourceException mre) {
				messageBuffer.setLength(0);
				messageBuffer.append("Resource Bundle '").append(baseName);
				messageBuffer.append("_").append(language);
				messageBuffer.append(".properties' not found.");
				Bug.warn(messageBuffer.toString());
				Bug.warn("Using english resources.");
				try {
					if(classloader != null) {
						oResource = ResourceBundle.getBundle(defaultBasename, Locale.ENGLISH, classloader);
					} else {
						oResource = ResourceBundle.getBundle(defaultBasename, Locale.ENGLISH);
					}
					// Cached under Locale.ENGLISH rather than the requested locale, so a later
					// request for that locale repeats the failed load and warns again.
					resources.put(Locale.ENGLISH, oResource);
				} catch (MissingResourceException mre2) {
					messageBuffer.setLength(0);
					messageBuffer.append("Resource Bundle '").append(defaultBasename);
					messageBuffer.append("_en").append(".properties' not found.");
					if (showResourceErrors) {
						VOptionPane.showMessageDialog( null, 
						messageBuffer.toString(),
						"Error", 
						javax.swing.JOptionPane.ERROR_MESSAGE );
					}
					Bug.fail( messageBuffer.toString() );
					// Both loads failed, so the method returns null and the calling overload
					// stores that as resource.
					resource = null;
				}
			}
       }
	   return	(ResourceBundle)oResource;
	}

	/**
	 * Sets the bundle used by the plain getters; after the second constructor, this or a Locale
	 * overload must be called before plain lookups return text.
	 */
	public final synchronized void setResource(Locale l) {
		resource = getResource(l);
	}

	/**
	 * Drops references for release. Afterwards the Locale overloads throw because the cache map is
	 * null, and plain lookups return their not-loaded defaults.
	 */
	public final void cleanup() {
		locale = null;
		pkgName = null;
		baseName = null;
		defaultBasename = null;
		resource = null;
		resources = null;
		classloader = null;
		messageBuffer = null;
	}
}
