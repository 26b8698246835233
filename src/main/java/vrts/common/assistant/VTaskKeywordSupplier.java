package vrts.common.assistant;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import vrts.ob.common.assistant.AssistantTask;
import vrts.ob.common.assistant.Keyword;
import vrts.util.resource.VLocalizedResource;

/**
* Reads the task and keyword definitions of the Task Assistant from an XML file.
*/
public final class VTaskKeywordSupplier {
  /**
   * This is the same path that TaskKeywordEntityResolver loads, so keep the two in sync.
   */
  protected static final String TASKKEYWORD_DTD = "vrts/vxfs/util/assistant/TaskKeyword.dtd";
  /**
   * Shared by every call. Each parse replaces it, and addKeywords() and addTasks() read whatever
   * was parsed last.
   */
  private static Document document = null;

  /**
  * Private constructor.
  *
  * Can never instantiate the object of this class.
  */
  private VTaskKeywordSupplier() { 
    // does nothing
  }


  /**
  *
  * If any exception is get while parsing XML file then it will print the Stack Trace
  * and return <code>null</code>.
  *
  * @param configFile URL of the XML file to be parsed.
  * @param resource localized resource.
  */
  public static TaskKeywordInfo getTasksKeywords(URL configFile, VLocalizedResource resource) {
    // Check for Exception before return
    try (InputStream in = configFile.openStream()) {
      InputSource isinp = new InputSource(in);
      String line = null;

      //get the DocumentBuilderFactory
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // Validation uses the DTD served by TaskKeywordEntityResolver when it is on the classpath,
      // rather than one fetched from the system ID.
      dbf.setValidating(true);
      DocumentBuilder db = dbf.newDocumentBuilder();
      db.setEntityResolver(new TaskKeywordEntityResolver());
      document = db.parse(isinp);
      TaskKeywordInfo tki = new TaskKeywordInfo();
      fillTaskKeywordInfo(tki, resource);
      return tki;
    } 
    catch(IOException ioe) {
       ioe.printStackTrace();
    }
    catch(ParserConfigurationException pce) {
     	pce.printStackTrace();
    } 
    catch(SAXException me){
      me.printStackTrace();
      String s = "";
      StackTraceElement[] ste = me.getStackTrace();
      for (int i=0; i<ste.length; i++)
        s += ste[i].toString()+"\n";
    }
    catch (Exception e) {
	   	e.printStackTrace();
    }
    return null;
  }
  

  private static void fillTaskKeywordInfo(TaskKeywordInfo tki, VLocalizedResource resource) {
    // Keyword parsing
    addKeywords(tki, resource);

    // Task parsing
    addTasks(tki, resource);
  }



  /**
  * Add Keywords to Assistant Tasks Information.
  */
  private static void addKeywords(TaskKeywordInfo tki, VLocalizedResource resource) {
    Vector keywordList= new Vector();
    NodeList nl = document.getElementsByTagName("Keyword");
    for (int i = 0; i < nl.getLength(); i++) {
      Node node = nl.item(i);
      // Each attribute is assumed present. A missing one makes getNamedItem() return null, and the
      // resulting NullPointerException lands in the catch-all, so the whole load returns null.
      String keywordID = ((Attr) node.getAttributes().getNamedItem("keywordID")).getValue();
      String keywordTitleKey = ((Attr) node.getAttributes().getNamedItem("keywordTitle")).getValue();
      String keywordTypeKey = ((Attr) node.getAttributes().getNamedItem("keywordType")).getValue();
      // The two constant names map to short type names, ignoring case. Any other value is kept
      // unchanged.
      if (keywordTypeKey.equalsIgnoreCase("Keyword.OBJECT_TYPE"))
        keywordTypeKey = "objectType";
      else if (keywordTypeKey.equalsIgnoreCase("Keyword.ACTIVITY_TYPE"))
        keywordTypeKey = "activityType";
      keywordList.add(new Keyword(keywordID,keywordTitleKey,keywordTypeKey));
    }
    tki.setKeywords(keywordList);
  }


  /**
  * Add Tasks to Assistant Tasks Information.
  */
  private static void addTasks(TaskKeywordInfo tki, VLocalizedResource resource) {
    NodeList nl = document.getElementsByTagName("Task");
    for (int i = 0; i < nl.getLength(); i++) {
      Node node = nl.item(i);

      /* read task id,title,description,icon files,keywords,taskhandler,enabler,taskexecutor */
      String taskID = ((Attr) node.getAttributes().getNamedItem("taskID")).getValue();
      String taskTitle = ((Attr) node.getAttributes().getNamedItem("taskTitle")).getValue();
      String taskDesc = ((Attr) node.getAttributes().getNamedItem("taskDesc")).getValue();
      String taskIcon16X16 = ((Attr) node.getAttributes().getNamedItem("taskSmallIcon")).getValue();
      // "NONE", in any case, means no icon.
      if(taskIcon16X16.equalsIgnoreCase("NONE")) {
        taskIcon16X16 = null; 
      }
      
      String taskIcon32X32 = ((Attr) node.getAttributes().getNamedItem("taskLargeIcon")).getValue();
      if(taskIcon32X32.equalsIgnoreCase("NONE"))
        taskIcon32X32 = null; 
      String taskKeywords = ((Attr) node.getAttributes().getNamedItem("taskKeywords")).getValue();
      // Splits on commas only, with no trimming: "a, b" gives "a" and " b", and an empty value
      // gives no keywords.
      StringTokenizer st = new StringTokenizer(taskKeywords,",");
      String keywords[] = new String[st.countTokens()];
      for (int j=0; st.hasMoreTokens(); j++)
        keywords[j] = st.nextToken();
      
      String taskHandler = ((Attr) node.getAttributes().getNamedItem("taskHandler")).getValue();
      String taskEnabler = ((Attr) node.getAttributes().getNamedItem("taskEnabler")).getValue();
      if(taskEnabler.equalsIgnoreCase("NONE"))
        taskEnabler = null; 
      
      // This class name is stored against the task ID and later loaded by
      // VTaskAssistantManager.executeTask().
      String taskExecutor = ((Attr) node.getAttributes().getNamedItem("taskExecutor")).getValue();
      
      ImageIcon taskIcon = null;
      // Only the small icon is loaded, and it is passed for both icon arguments.
      if (null!=taskIcon16X16)
        taskIcon = new ImageIcon(VTaskKeywordSupplier.class.getClassLoader().getResource(taskIcon16X16));
      
      // create a task
      AssistantTask task = new AssistantTask(taskID,taskTitle,taskDesc,taskIcon,taskIcon);
      // To get keywords for task in one loop
      task.addKeywords (keywords);
      task.setTaskHandler (taskHandler);
      if (null!=taskEnabler){
        task.addEnabler (taskEnabler);
      }

      /* Add this task to TaskKeywordInfo */
      tki.addTask(task);  
            
      /* Set Task Executor against task ID in TaskKeywordInfo */
      tki.setTaskExecutor(task.getTaskID(), taskExecutor);        
    }
  }
}
