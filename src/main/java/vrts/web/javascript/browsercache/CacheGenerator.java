/*
 * Builds a JavaScript cache that maps each value of a primary form component to the data and
 * enabled state of its dependant components. Callers first register a primary and its dependant
 * list with definePrimaryDependantCompMap, then attach per-value data through the add methods
 * using the returned key. getBrowserCache then appends the generated statements to the
 * basic_cache.jsc script. The map of primaries is shared state that only the mutators guard with
 * synchronized.
 */
package vrts.web.javascript.browsercache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import vrts.web.javascript.JSUtility;

public class CacheGenerator {
	//	contains the primary component  info
	private HashMap m_primaryComp = new HashMap();

	public synchronized Object definePrimaryDependantCompMap(
			ComponentInfo primary,
			List              dependantList
			) {
		PrimaryComponent p = new PrimaryComponent(primary, dependantList);
		// Keyed by the primary's name, so defining a second primary with the same name replaces
		// the first along with any data already added to it.
		m_primaryComp.put(primary.getName(), p);
		return primary.getName();
	}
    
	//Add a toggle button to the primary component
	// It doesn't care whether checkbox or radio
	public synchronized void addDependantToggleButtonInfo(
		Object         primaryKey,
		String         primaryValue,
		ComponentInfo  dependant,
		Boolean        value,
		boolean        defaultState // false = enable, true = disable
	) throws UnDefinedComponentInfoException {
		checkAndAddDependantComp(
			primaryKey,
			primaryValue,
			dependant,
			new ToggleButtonData(dependant.getName(), value, defaultState));
	}

	//Add a text box to the primary component
	public synchronized void addTextFieldInfo(
		Object         primaryKey,
		String         primaryValue,
		ComponentInfo  dependant,
		String         value,
		boolean        defaultState // false = enable, true = disable
	) throws UnDefinedComponentInfoException {
		checkAndAddDependantComp(
			primaryKey,
			primaryValue,
			dependant,
			new TextData(dependant.getName(), value,defaultState));
	}
	//Add a combo to the primary component
	public synchronized void addDependantSelectInfo(
		Object         primaryKey,
		String         primaryValue,
		ComponentInfo  dependant,
		List           value,
		boolean        defaultState // false = enable, true = disable
	) throws UnDefinedComponentInfoException {
		checkAndAddDependantComp(
			primaryKey,
			primaryValue,
			dependant,
			new SelectionData(dependant.getName(), value, defaultState)); 
	}
	/**
	 * Both checks must pass before anything is stored: an unknown primary key or a dependant the
	 * primary does not contain throws UnDefinedComponentInfoException, and nothing is added.
	 */
	private void checkAndAddDependantComp(
		Object                 primaryKey,
		String                 primaryValue,
		ComponentInfo          dependant,
		DependantData          data
	) throws UnDefinedComponentInfoException {
		//  Do sanity check that dependant is really there
		// and there is one to one relationship
		
		PrimaryComponent p = (PrimaryComponent)m_primaryComp.get(primaryKey);
		if(p != null) {
			if(p.contains(dependant)) {
				// The data is filed under primaryValue, which later comes back through
				// getPrimaryValue to name the generated array and cache key.
				p.addDependantInfo(primaryValue,data);
			} else {
				throw new UnDefinedComponentInfoException("ComponentInfo: DependantComponent "+
														  dependant.getName()+" not defined while using api definePrimaryDependantCompMap");
			}
		} else {
			throw new UnDefinedComponentInfoException("ComponentInfo: PrimaryComponent "+
													  primaryKey+" not defined while using api definePrimaryDependantCompMap");
		}
	}
	public String  getBrowserCache() {
		// The base script is loaded once and then reused from JSUtility's static cache, and the
		// generated statements are appended after it.
		String base  = JSUtility.getScript("/vrts/web/javascript/browsercache/basic_cache.jsc");
		StringBuffer sb = new StringBuffer(base);
		sb.append("\r\n");
		sb.append("\r\n");
		Set keys = m_primaryComp.keySet();	
		// HashMap iteration order is unspecified, so the order of primaries in the output is not
		// fixed.
		for(Iterator i = keys.iterator();i.hasNext();) {
			PrimaryComponent p = (PrimaryComponent)m_primaryComp.get(i.next());
			// The compList line for each primary comes before its value arrays; for an empty or
			// null dependant list only the line break is written.
			generateComponentListJS(p,sb);
			sb.append("\r\n");
			HashMap primarySecondary = p.getPrimarySecondaryDataMap();
			generateCacheDataJS(p.getName(),primarySecondary,sb);
		}		
		return sb.toString();
	}
	private void   generateCacheDataJS(String primaryName, HashMap map,StringBuffer sb) {
		Set keys = map.keySet();
		for(Iterator i = keys.iterator();i.hasNext();) {
			PrimarySecondaryDataMap data = (PrimarySecondaryDataMap)map.get(i.next());
			// Get the element from primary component data
			String dataVar = "v"+data.getPrimaryValue()+"Data";
			sb.append("\r\n");
			sb.append("var "+dataVar+" = new Array();");
			List dataList = data.getDependantDataList();
			for(int index = 0;index < dataList.size(); index++) {
                 DependantData dependantData = (DependantData)dataList.get(index);
				 fillDependantDataInfo(primaryName,data.getPrimaryValue(), dependantData,sb);
			}
			sb.append("\r\n");
			// Assigned after the fills, so the cache entry, e.g. cache["D1_First"], refers to the
			// completed array.
			sb.append("cache[\""+primaryName+"_"+data.getPrimaryValue()+"\"] = "+dataVar+";");
			sb.append("\r\n");
		}
	}
	private void   fillDependantDataInfo(String componentName,String primaryValue, 
										 DependantData dependantData,StringBuffer sb) {
		String dataVar = "v"+primaryValue+"Data";
		if(dependantData instanceof SelectionData) {
			sb.append("\r\n");
			Object o = dependantData.getData();
			if(o instanceof List) {
				// Option lists get their own cache entry, e.g. D1_First_D2 for primary D1, value
				// First and dependant D2.
				String key = componentName+"_"+primaryValue+"_"+dependantData.getName();
				sb.append(dataVar+"[\"Data"+dependantData.getName()+"\"] = \"");
				// The Data entry is a quoted refill call naming that key, with its inner quotes
				// backslash-escaped so the whole call fits inside one JavaScript string.
				sb.append("refill(form,\\\""+key+"\\\");\";");
				sb.append("\r\n");
				sb.append("cache[\""+key+"\"] = \"");
				for(int i = 0;i < ((List)o).size();i++) {
					Object inner = ((List)o).get(i);
					if( i   != 0) {
						sb.append(",");
					}
					// Options are comma-joined inside one double-quoted string, each escaped for
					// backslashes and quotes, e.g. "Sixth,Seventh,Eight".
					sb.append(JSUtility.escape(inner.toString()));
				}
				sb.append("\";");

			}
			// The State entry is written only when the data object carried a default state; it
			// holds a statement such as D2.disabled = false;.
			String disableState = dependantData.getDisableState();
			if(disableState != null) {
				sb.append("\r\n");
				sb.append(dataVar+"[\"State"+dependantData.getName()+"\"] = \"");
				sb.append(disableState+"\";");	
			}
		} else {
			sb.append("\r\n");
			Object o = dependantData.getData();
			// Text and toggle data arrive as ready-made statements, e.g. C1.checked = true; any
			// non-String data writes no Data entry, leaving only the line break.
			if(o instanceof String) {
				sb.append(dataVar+"[\"Data"+dependantData.getName()+"\"] = \"");
				sb.append(o+"\";");
			}
			String disableState = dependantData.getDisableState();
			if(disableState != null) {
				sb.append("\r\n");
				sb.append(dataVar+"[\"State"+dependantData.getName()+"\"] = \"");
				sb.append(disableState+"\";");	
			}
		}
	}
	// compList["name"] = "c1,c2,c3"
	private void   generateComponentListJS(PrimaryComponent c,StringBuffer sb) {
		StringBuffer compListLine = new StringBuffer();
		compListLine.append("compList[\""+c.getName()+"\"] = ");
		String delim = "\"";
		int i = 0;
		List dependantCompList = c.getDependantCompList();
		if(dependantCompList == null) {
			return;
		}
		for(i = 0 ; i < dependantCompList.size(); i++) {
			ComponentInfo info = (ComponentInfo)dependantCompList.get(i);
			compListLine.append(delim);
			compListLine.append(info.getName());
			// The opening quote precedes the first name and commas precede the rest, giving e.g.
			// compList["D1"] = "C1,S1,R1[0],R1[1],T1,D2";.
			if(i == 0)
				delim = ",";
		}
		// i stays 0 for an empty list, and in that case the partial line is dropped.
		if(i != 0) {
			compListLine.append("\";");
			sb.append(compListLine);
		}
	}
	// Test driver that prints a sample cache
	public static void  main(String args[]) {
		CacheGenerator cache = new CacheGenerator();
		try {
			ComponentInfo pInfo = new ComponentInfo("D1", 2);
			List dependantList  = new ArrayList();
			ComponentInfo c1    = new ComponentInfo("C1", 0);
			dependantList.add(c1);
			ComponentInfo c2    = new ComponentInfo("S1", 3);
			dependantList.add(c2);
			ComponentInfo c3    = new ComponentInfo("R1[0]", 0);
			dependantList.add(c3);
			ComponentInfo c4    = new ComponentInfo("R1[1]", 0);
			dependantList.add(c4);
		    ComponentInfo t1    = new ComponentInfo("T1", 3);
			dependantList.add(t1);
            ComponentInfo comb    = new ComponentInfo("D2", 2);
			dependantList.add(comb);

			// The returned key is D1, the primary's name.
			Object primaryKey = cache.definePrimaryDependantCompMap(pInfo,dependantList);
			// Check box C1 
			cache.addDependantToggleButtonInfo(primaryKey,"First",c1,new Boolean(true),false);
			cache.addDependantToggleButtonInfo(primaryKey,"Second",c1,new Boolean(false),true);
			ArrayList list = new ArrayList();
			list.add("Sixth");
			list.add("Seventh");
			list.add("Eight");
			ArrayList list1 = new ArrayList();
			list1.add("Nine");
			list1.add("Ten");
			list1.add("Eleven");
			cache.addDependantSelectInfo(primaryKey,"First",comb,list,false);
			cache.addDependantSelectInfo(primaryKey,"Second",comb,list1,false);
			// Text
            cache.addTextFieldInfo(primaryKey,"First",t1,"First",false);
			cache.addTextFieldInfo(primaryKey,"Second",t1,"Second",true);
			// S1 is in D1's dependant list, so text data for it passes the containment check.
			cache.addTextFieldInfo(primaryKey,"First",c2,"First",false);
			cache.addTextFieldInfo(primaryKey,"Second",c2,"Second",true);
			cache.addDependantToggleButtonInfo(primaryKey,"First",c3,new Boolean(true),false);
			cache.addDependantToggleButtonInfo(primaryKey,"Second",c3,new Boolean(false),false);
			cache.addDependantToggleButtonInfo(primaryKey,"First",c4,new Boolean(false),false);
			cache.addDependantToggleButtonInfo(primaryKey,"Second",c4,new Boolean(true),false);

			String js = cache.getBrowserCache();
			System.out.println(js);
		} catch(Exception e) {
			e.printStackTrace();
		}

	}
}
