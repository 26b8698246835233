package vrts.common.assistant;

import java.io.IOException;
import java.net.URL;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class TaskKeywordEntityResolver implements EntityResolver {
  /**
   * Resolve the DTD specified by the SYSTEM_ID.  If the file cannot be found,
   * <code>null</code> is returned which will cause the XML parser to
   * attempt to load the file by itself.
   */
  public InputSource resolveEntity(String publicId, String systemId)
                                     throws SAXException, IOException {
    // Every entity resolves to this one classpath DTD, whatever its public or system ID. The path
    // must match VTaskKeywordSupplier.TASKKEYWORD_DTD.
    URL url = getClass().getClassLoader().getResource("vrts/vxfs/util/assistant/TaskKeyword.dtd");
    if (url == null)
      return null;
    return (new InputSource(url.openStream()));
  }
}
