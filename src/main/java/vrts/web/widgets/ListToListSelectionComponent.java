package vrts.web.widgets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import vrts.onegui.vm.util.VoConstants;
import vrts.web.javascript.JSUtility;

/**
 *
    This class produces a List to List Component using standard form elements.
    The title to be displayed above the lists are passed in the constructor.
    Both the lists should contain instances of children implementing the <I>toString</I> method,
    the lists should not contain instances of the primitive data types without being wrapped inside
    a String object.
    The fields that a Component must display should be passed to this object and the input list and
    output list should contain String objects created by calling the <I>toString</I> methods on those
    objects. It is advised that instances of a business object be inheriting and implementing the
    toString method.
    <p>
    @see #toString
 */
public class ListToListSelectionComponent {
  /**
   * Held by reference; only setParameters replaces this list, and it never modifies the caller's
   * list.
   */
  private List m_inputList;
  private List m_outputList;
  private String m_inputTitle;
  private String m_selectedTitle;
  private Locale m_locale;
  private static final String SIZE_LENGTH = "8";
  private static final String WIDTH = "200px";


   /**
   Constructor &nbsp; that takes the lists and the titles as a parameter and
   also the locale in which the list is initialized.
   @param inputList
   @param outputList
   @param inputTitle
   @param selectedTitle
   @param locale
    */
  public ListToListSelectionComponent(List inputList,
                                      List outputList,
                                      String inputTitle,
                                      String selectedTitle,
                                      Locale locale) {
      m_inputList = inputList;
      m_outputList = outputList;
      m_inputTitle = inputTitle;
      m_selectedTitle = selectedTitle;
      m_locale = locale;
  }


/**
   Method returns the implementation of a list to list component by using standard HTML form
   elements.
  */
  public String toString() {
      // Builds a two-row table: the titles over the outer columns, then the left list, the buttons
      // and the right list.
      StringBuffer listGUI = new StringBuffer();
      listGUI.append("<Table>") ;
        listGUI.append("\t<TR>");
        {
            listGUI.append("\t\t<TD>");
            {
                // Titles are inserted as given, without HTML escaping.
                listGUI.append("\t\t\t" + m_inputTitle);
            }
            listGUI.append("\t\t</TD>");

            listGUI.append("\t\t<TD>");
            {
            }
            listGUI.append("\t\t</TD>");

            listGUI.append("\t\t<TD>");
            {
                listGUI.append("\t\t\t" + m_selectedTitle);
            }
            listGUI.append("\t\t</TD>");
        }
        listGUI.append("\t</TR>");

        listGUI.append("\t<TR>");
        {
            listGUI.append("\t\t<TD>");
            {
                listGUI.append("\t\t\t<Table>");
                {
                    // The onDblClick and onClick handlers named in this markup must be defined by
                    // script on the page, such as the script returned by getJavaScript.
                    listGUI.append(
                        "\t\t\t\t<select size=\"" +SIZE_LENGTH+
                        "\" style = \"width: "+WIDTH +"\" " +
                        "name=\"LeftList\" onDblClick=\"addFromDblClick(this.form);" +
                        "\" MULTIPLE>");
                    // A null list renders an empty select box.
                    if (m_inputList != null) {
                      for (int i = 0; i < m_inputList.size(); i++) {
                          listGUI.append("\t\t\t\t\t<OPTION>" + escapeHtml(m_inputList.get(i)) + "</OPTION>");
                      }
                    }
                    listGUI.append("\t\t\t\t</select>");
                }
                listGUI.append("\t\t\t</Table>");
            }
            listGUI.append("\t\t</TD>");

            listGUI.append("\t\t<TD>");
            {
                listGUI.append("\t\t\t<Table>");
                {
                    listGUI.append("\t\t\t\t<TR>");
                    {
                        // Button labels are looked up in the locale given to the constructor.
                        listGUI.append("\t\t\t\t\t<input type=\"button\" style = \"width: 100%\" value=\"" + VoConstants.guiLocalizedResource.getText("List2ListPanel_ADD",m_locale) +
                                        "\" onClick=\"add(this.form);\" name=\"Add\">");
                    }
                    listGUI.append("\t\t\t\t</TR>");

                    listGUI.append("\t\t\t\t<TR>");
                    {
                        listGUI.append("\t\t\t\t\t<input type=\"button\" style = \"width: 100%\" value=\"" + VoConstants.guiLocalizedResource.getText("List2ListPanel_ADDALL",m_locale) +
                                        "\" onClick=\"addAll(this.form);\" name=\"AddAll\">");
                    }
                    listGUI.append("\t\t\t\t</TR>");

                    listGUI.append("\t\t\t\t<TR>");
                    {
                        listGUI.append("\t\t\t\t\t<input type=\"button\" style = \"width: 100%\" value=\"" + VoConstants.guiLocalizedResource.getText("List2ListPanel_REMOVE",m_locale) +
                                        "\" onClick=\"remove(this.form);\" name=\"Remove\">");
                    }
                    listGUI.append("\t\t\t\t</TR>");

                    listGUI.append("\t\t\t\t<TR>");
                    {
                        listGUI.append("\t\t\t\t\t<input type=\"button\" style = \"width: 100%\" value=\"" + VoConstants.guiLocalizedResource.getText("List2ListPanel_REMOVEALL",m_locale) +
                                        "\" onClick=\"removeAll(this.form);\" name=\"RemoveAll\">");
                    }
                    listGUI.append("\t\t\t\t</TR>");
                    // The right list travels back to the server in this hidden field, joined by
                    // commas. For example, ["a","b"] becomes "a,b". Values are escaped so a quote
                    // inside one cannot end the attribute.
                    listGUI.append("\t\t\t\t<input type=\"hidden\" name=\"SelectedValues\" value=\"");
                    if(m_outputList != null) {
                       for(int i = 0;i < m_outputList.size();i++) {
                            // A comma goes only between items, so an empty or null list gives an
                            // empty value.
                            if(i !=0)
                            {
                                listGUI.append(",");
                            }
                            listGUI.append(escapeHtml(m_outputList.get(i)));
                        }
                    }
                    listGUI.append("\">");

                }
                listGUI.append("\t\t\t</Table>");
            }
            listGUI.append("\t\t</TD>");

            listGUI.append("\t\t<TD>");
            {
                listGUI.append("\t\t\t<Table>");
                {
                    listGUI.append("\t\t\t\t<select size=\""+SIZE_LENGTH +"\" style = \"width: "+ WIDTH+"\" name=\"RightList\"" +
                                    " onDblClick=\"removeFromDblClick(this.form);\" MULTIPLE>");
                    if (m_outputList != null) {
                      for (int i = 0; i < m_outputList.size(); i++) {
                          listGUI.append("\t\t\t\t\t<OPTION>" + escapeHtml(m_outputList.get(i)) + "</OPTION>");
                      }
                    }
                    listGUI.append("\t\t\t\t</select>");
                }
                listGUI.append("\t\t\t</Table>");
            }
            listGUI.append("\t\t</TD>");
        }
        listGUI.append("\t</TR>");
    listGUI.append("</Table>");

    return listGUI.toString();
  }

  /**
   * Reads the comma separated selected values back into the output list.
   *@param parameters Map containing the parameters passed to this class from the web page.
   */
  public void setParameters(Map parameters) {
      Set keys = parameters.keySet();
      Iterator it = keys.iterator();
      while(it.hasNext()) {
        String key = (String) it.next();
        String val[] = (String[]) parameters.get(key);
        if(key.equals("SelectedValues")) {
          String selectedValues = val[0];
          // StringTokenizer skips empty tokens, so "a,,b" yields two entries and "" yields an
          // empty list. A value that itself contains a comma comes back as two entries.
          StringTokenizer st = new StringTokenizer(selectedValues,",");
          // A new list replaces the old one only when SelectedValues is present. Otherwise the
          // previous list is kept.
          m_outputList = new ArrayList();
          m_outputList.clear();
          while(st.hasMoreTokens()) {
            String name = st.nextToken();
            m_outputList.add(name);
          }
        }
      }
  }

  /**
   * Returns the list of objects that are currently in the output list box.
   * @see #setParameters(Map)
   * @return List The object corresponding to the selection made by the user.
   */
  public List getSelectedValues() {
    // Before setParameters this is the list passed to the constructor.
    return m_outputList;
  }

  public static String getJavaScript() {
    return JSUtility.getScript("/vrts/web/javascript/ListToListComponent.jsc");
  }

  /**
   * Escapes the five characters that matter in HTML text and quoted attributes. For example, a<b
   * becomes a&lt;b. A null value renders as "null" through String.valueOf.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

}
