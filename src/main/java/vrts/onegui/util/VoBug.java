package vrts.onegui.util;

import java.awt.Dimension;
import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Bugs.
 *
 * A package of static methods that hide debugging
 * statements.
 *
 */


public class VoBug {


	/**
	 * These are public switches that any class may set directly or through the enable methods.
	 * DEBUGSTACK and DEBUGI18N start on, and all others start off.
	 */
	static public boolean DEBUGSTACK = true;
	static public boolean DEBUGTEST = false;
	static public boolean DEBUGCOMMAND = false;
	static public boolean DEBUGAUTHORIZATION = false;
	static public boolean DEBUGARR = false;
	static public boolean DEBUGTRACE = false;
	static public boolean DEBUGTHREAD = false;
	static public boolean DEBUGOBSERVER = false;
	static public boolean DEBUGSELECTION = false;
	static public boolean DEBUGTABLEUPDATE = false;
	static public boolean DEBUGINITHANG = false;
	static public boolean DEBUGSECURITY = false;
	static public boolean DEBUGEXPLORER = false;
	static public boolean DEBUGI18N = true;
	static public boolean DEBUGENCRYPTION = false;
	static public boolean DEBUGLIGHTENCRYPTION = false;
	static public boolean DEBUGPROTOCOL = false;
	static public boolean DEBUGFINALIZE = false;
	static public boolean DEBUGSTARTUP = false;
	static public boolean DEBUGWARN = false;
	static public boolean DEBUGCJT = false;
	static public boolean DEBUGBSP = false;
	static public boolean DEBUGWHB = false;
	static public boolean DEBUGST = false;

	/**
	 * trace prints a message only when its level is at most this value. With 5, trace(3, m) prints
	 * and trace(7, m) does not.
	 */
	static public int traceLevel = 5;
	/**
	 * This prints regardless of every flag.
	 */
	static public void fail(String msg) {
		System.out.println(msg);
	}

	/**
	 * For debugging purposes only.
	 */
	static public void test(String msg) {
		if (DEBUGTEST) {

			// DEBUGTHREAD adds the thread and its priority after the message here and in trace,
			// observer, selection and tableUpdate.
			if (DEBUGTHREAD) {
				Thread t = Thread.currentThread();
				System.out.println(
					msg + "\t-<" + t + "(" +
					t.getPriority() + ")" + ">-");
			} else {
				System.out.println(msg);
			}
		}
	}
	static public void enableTest(boolean b) { DEBUGTEST = b; }
	static public boolean isTest() { return DEBUGTEST; }



	/**
	 * For debugging purposes only.
	 */
	static public void finalize(String msg) {
		// This takes a String, so it is an ordinary static method and does not override
		// Object.finalize.
		if (DEBUGFINALIZE) {
			System.out.println("(" + msg + ")");
		}
	}
	static public void enableFinalize(boolean b) { DEBUGFINALIZE = b; }
	static public boolean isFinalize() { return DEBUGFINALIZE; }



	/**
	 * For warnings.
	 */
	static public void warn(String msg) {
		// Off by default, so warnings stay silent until enableWarn(true), including the
		// properties-loaded notice.
		if (DEBUGWARN) {
			System.out.println("WARNING: " + msg);
		}
	}
	static public void enableWarn(boolean b) { DEBUGWARN = b; }
	static public boolean isWarn() { return DEBUGWARN; }



	/**
	 * BSP debug output, prefixed with '.'.
	 */
	static public void bsp(String msg) {
		if (DEBUGBSP) {
			System.out.println("." + msg);
		}
	}
	static public void enableBsp(boolean b) { DEBUGBSP = b; }
	static public boolean isBsp() { return DEBUGBSP; }



	/**
	 * CJT debug output, prefixed with '.'.
	 */
	static public void cjt(String msg) {
		if (DEBUGCJT) {
			System.out.println("." + msg);
		}
	}
	static public void enableCjt(boolean b) { DEBUGCJT = b; }
	static public boolean isCjt() { return DEBUGCJT; }



	/**
	 * WHB debug output, prefixed with '.'.
	 */
	static public void whb(String msg) {
		if (DEBUGWHB) {
			System.out.println("." + msg);
		}
	}
	static public void enableWhb(boolean b) { DEBUGWHB = b; }
	static public boolean isWhb() { return DEBUGWHB; }



	/**
	 * ST debug output, prefixed with '.'.
	 */
	static public void st(String msg) {
		if (DEBUGST) {
			System.out.println("." + msg);
		}
	}
	static public void enableSt(boolean b) { DEBUGST = b; }
	static public boolean isSt() { return DEBUGST; }



	/**
	 * For debugging security.
	 */
	static public void security(String msg) {
		if (DEBUGSECURITY) {
			System.out.println(msg);
		}
	}
	static public void enableSecurity(boolean b) { DEBUGSECURITY = b; }
	static public boolean isSecurity() { return DEBUGSECURITY; }



	/**
	 * For debugging I18N code.
	 */
	static public void i18n(String msg) {
		if (DEBUGI18N) {
			System.out.println(msg);
		}
	}
	static public void enableI18n(boolean b) { DEBUGI18N = b; }
	static public boolean isI18n() { return DEBUGI18N; }



	/**
	 * For debugging light encryption.
	 */
	static public void lightEncryption(String msg) {
		if (DEBUGLIGHTENCRYPTION) {
			System.out.println(msg);
		}
	}
	static public void enableLightEncryption(boolean b) { DEBUGLIGHTENCRYPTION = b; }
	static public boolean isLightEncryption() { return DEBUGLIGHTENCRYPTION; }



	/**
	 * For debugging encryption.
	 */
	static public void encryption(String msg) {
		if (DEBUGENCRYPTION) {
			System.out.println(msg);
		}
	}
	static public void enableEncryption(boolean b) { DEBUGENCRYPTION = b; }
	static public boolean isEncryption() { return DEBUGENCRYPTION; }



	/**
	 * For debugging protocol sensitive code.
	 */
	static public void protocol(String msg) {
		if (DEBUGPROTOCOL) {
			System.out.println(msg);
		}
	}
	static public void enableProtocol(boolean b) { DEBUGPROTOCOL = b; }
	static public boolean isProtocol() { return DEBUGPROTOCOL; }



	/**
	 * Print the array as a string.
	 */
	static public String printArray(Object arr[]) {
		// When off, the array is not walked at all and a fixed placeholder is returned. When on,
		// each element is followed by one space, so {a, b} gives "a b ".
		if (DEBUGARR) {
			StringBuffer b = new StringBuffer();
			for (int i = 0; i < arr.length; i++) {
				b.append(arr[i] + " ");
			}
			return b.toString();
		}
		return "[...]";
	}
	static public void enableArr(boolean b) { DEBUGARR = b; }
	static public boolean isArr() { return DEBUGARR; }

	/**
	 * Print a stack with the given string.
	 */
	static synchronized public void stackTrace(String msg) {
		if (DEBUGSTACK) {
			System.out.println(msg);
			// System.err points at System.out for the duration, so the trace appears in order with
			// the other debug lines. Anything other threads write to System.err meanwhile also
			// goes to System.out.
			PrintStream curerr = System.err;
			System.setErr(System.out);
			// A fresh exception records the current call stack, with this method as its top frame.
			new Exception().printStackTrace();
			System.setErr(curerr);
		}
	}
	/**
	 * Print the stack trace of the Throwable, if DEBUGSTACK is true.
	 */
	static synchronized public void stackTrace(Throwable e) {
		if (DEBUGSTACK) {
			PrintStream curerr = System.err;
			System.setErr(System.out);
			e.printStackTrace();
			System.setErr(curerr);
		}
	}
	static public boolean isStack() { return DEBUGSTACK; }


	/**
	 * Print the current stack trace.
	 */
	static synchronized public void stackTrace() {
		if (DEBUGSTACK) {
			PrintStream curerr = System.err;
			System.setErr(System.out);
			new Exception().printStackTrace();
			System.setErr(curerr);
		}
	}
	static public void enableStack(boolean b) { DEBUGSTACK = b; }



	/**
	 * For debugging purposes only
	 */
	static public void command(String s) {
		if (DEBUGCOMMAND) {
			System.out.println(s);
		}
	}
	static public void enableCommand(boolean b) { DEBUGCOMMAND = b; }
	static public boolean isCommand() { return DEBUGCOMMAND; }



	/**
	 * For debugging purposes only
	 */
	static public void authorization(String s) {
		if (DEBUGAUTHORIZATION) {
			System.out.println(s);
		}
	}
	static public void enableAuthorization(boolean b) { DEBUGAUTHORIZATION = b; }
	static public boolean isAuthorization() { return DEBUGAUTHORIZATION; }

	/*
	 * Do messages at a given trace level.  Tracing must be enabled.
	 */
	static public void trace(int level, String msg) {
		if (DEBUGTRACE)  {
			if (level <= traceLevel) {
				if (DEBUGTHREAD) {
					Thread t = Thread.currentThread();
					System.out.println(
						"++>" + msg + "\t-<" + t + "(" +
						t.getPriority() + ")" + ">-");
				} else {
					System.out.println("++> " + msg);
				}
			}
		}
	}
	static public void enableTrace(boolean b) { DEBUGTRACE = b; }
	static public boolean isTrace() { return DEBUGTRACE; }
	static public void setTraceLevel(int i) { traceLevel = i; }


	static public String getStackTrace(Throwable e) {
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(ba);
		e.printStackTrace(pw);
		// Closing flushes the writer's buffer into ba. Calling toString before this could miss the
		// trace.
		pw.close();
		// Bytes are decoded with the platform default charset.
		return ba.toString();
	}



	/**
	 * For debugging purposes only.  Print the thread and its threads
	 * priority before printing the message.
	 */
	static public void thread(String msg) {
		// Unlike trace and the others, the thread tag comes before the message here.
		if (DEBUGTHREAD) {
			Thread t = Thread.currentThread();
			System.out.println(
				"-<" + t + "(" +
				t.getPriority() + ")" + ">-" + "\t" + msg);
		}
	}
	static public void enableThread(boolean b) { DEBUGTHREAD = b; }
	static public boolean isThread() { return DEBUGTHREAD; }



	/**
	 * For debugging purposes only.
	 */
	static public void initHang(String msg) {
		if (DEBUGINITHANG) {
			System.out.println(msg);
		}
	}
	static public void enableInitHang(boolean b) { DEBUGINITHANG = b; }
	static public boolean isInitHang() { return DEBUGINITHANG; }

	/**
	 * For debugging purposes only
	 */
	static public void startup(String s) {
		if (DEBUGSTARTUP) {
			System.out.println(s);
		}
	}
	static public void enableStartup(boolean b) { DEBUGSTARTUP = b; }
	static public boolean isStartup() { return DEBUGSTARTUP; }



	/**
	 * For debugging purposes only.  Print the thread and its threads
	 * priority before printing the message.
	 */
	static public void observer(String msg) {
		if (DEBUGOBSERVER) {
			if (DEBUGTHREAD) {
				Thread t = Thread.currentThread();
				System.out.println(
					msg + "\t-<" + t + "(" +
					t.getPriority() + ")" + ">-");
			} else {
				System.out.println(msg);
			}
		}
	}
	static public void enableObserver(boolean b) { DEBUGOBSERVER = b; }
	static public boolean isObserver() { return DEBUGOBSERVER; }



	/**
	 * For debugging purposes only.  Print the thread and its threads
	 * priority before printing the message.
	 */
	static public void selection(String msg) {
		if (DEBUGSELECTION) {
			if (DEBUGTHREAD) {
				Thread t = Thread.currentThread();
				System.out.println(
					msg + "\t-<" + t + "(" +
					t.getPriority() + ")" + ">-");
			} else {
				System.out.println(msg);
			}
		}
	}
	static public void enableSelection(boolean b) { DEBUGSELECTION = b; }
	static public boolean isSelection() { return DEBUGSELECTION; }



	/**
	 * For debugging purposes only.  Print the thread and its threads
	 * priority before printing the message.
	 */
	static public void tableUpdate(String msg) {
		if (DEBUGTABLEUPDATE) {
			if (DEBUGTHREAD) {
				Thread t = Thread.currentThread();
				System.out.println(
					msg + "\t-<" + t + "(" +
					t.getPriority() + ")" + ">-");
			} else {
				System.out.println(msg);
			}
		}
	}
	static public void enableTableUpdate(boolean b) { DEBUGTABLEUPDATE = b; }
	static public boolean isTableUpdate() { return DEBUGTABLEUPDATE; }



	/**
	 * Explorer messages.
	 */
	static public void explorer(String msg) {
		if (DEBUGEXPLORER) {
			System.out.println(msg);
		}
	}
	static public void enableExplorer(boolean b) { DEBUGEXPLORER = b; }
	static public boolean isExplorer() { return DEBUGEXPLORER; }



	/**
	 * Calls the current Thread's sleep function
	 */
	static public void sleep(int millis) {
		// An interrupt ends the sleep early. The thread's interrupt status is set again, so
		// callers can tell the sleep was cut short.
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		} catch (Exception ex) {}
	}



	/**
	 * debug to the specified file.
	 */
	static public void debugToFile(String path, String msg) {
		// The file is opened in append mode and closed on each call, so every message reaches
		// the file at once and earlier content is kept. Lines end with '\n' on every platform.
		try (FileWriter out = new FileWriter(path, true)) {
			out.write(msg + '\n');
		} catch(Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * dump to an open file.
	 */
	static public void debugToFile(FileWriter out, String msg) {
		// The caller owns the writer and must close it. Flushing per message keeps the file
		// current while it stays open.
		try {
			out.write(msg + '\n');
			out.flush();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Turn on the general debugging flags.
	 */
	static public void enableDebugging() {
		// DEBUGWARN, DEBUGI18N, DEBUGINITHANG and the prefixed flags (BSP, CJT, WHB, ST) are left
		// as they are, here and in disableDebugging.
		DEBUGTEST = true;
		DEBUGSTACK = true;
		DEBUGCOMMAND = true;
		DEBUGAUTHORIZATION = true;
		DEBUGARR = true;
		DEBUGTRACE = true;
		DEBUGTHREAD = true;
		DEBUGOBSERVER = true;
		DEBUGSELECTION = true;
		DEBUGTABLEUPDATE = true;
		DEBUGSECURITY = true;
		DEBUGEXPLORER = true;
		DEBUGENCRYPTION = true;
		DEBUGLIGHTENCRYPTION = true;
		DEBUGPROTOCOL = true;
		DEBUGFINALIZE = true;
		DEBUGSTARTUP = true;
	}



	/**
	 * Turn off the general debugging flags.
	 */
	static public void disableDebugging() {
		DEBUGTEST = false;
		DEBUGSTACK = false;
		DEBUGCOMMAND = false;
		DEBUGAUTHORIZATION = false;
		DEBUGARR = false;
		DEBUGTRACE = false;
		DEBUGTHREAD = false;
		DEBUGOBSERVER = false;
		DEBUGSELECTION = false;
		DEBUGTABLEUPDATE = false;
		DEBUGSECURITY = false;
		DEBUGEXPLORER = false;
		DEBUGENCRYPTION = false;
		DEBUGLIGHTENCRYPTION = false;
		DEBUGPROTOCOL = false;
		DEBUGFINALIZE = false;
		DEBUGSTARTUP = false;
	}

  /**
   * Returns a compressed form of this dimension as "[width,height]".
   */
  static public String shortDimension(Dimension d) {
    StringBuffer b = new StringBuffer();
    b.append("[");
    b.append(d.width);
    b.append(",");
    b.append(d.height);
    b.append("]");

    return b.toString();
  }

  /**
   * Returns a compressed form of this point as "[x,y]".
   */
  static public String shortPoint(Point p) {
    StringBuffer b = new StringBuffer();
    b.append("[");
    b.append(p.x);
    b.append(",");
    b.append(p.y);
    b.append("]");

    return b.toString();
  }
}
