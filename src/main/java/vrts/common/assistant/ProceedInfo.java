package vrts.common.assistant;

/**
 * Whether a task goes on to its next step, and the message to show when it does not. The source
 * is the dialog or executor that decided.
 */
public class ProceedInfo {

  private boolean m_proceeding;
  private String m_message;

  public ProceedInfo(Object source, boolean proceeding, String message) {
    m_proceeding = proceeding;
    m_message = message == null ? "" : message;
  }

  public boolean isProceeding() {
    return m_proceeding;
  }

  public String getMessageToBeShown() {
    return m_message;
  }
}
