/*
 * Stand-in for the storage server behind the object-bus client (host code, not part of this project).
 * It loads the server's objects from a data file (storage.xml), answers children and parents by type,
 * and records every operation request without applying it: each request is printed as one line and
 * kept in a list, and answered with result 0 and an empty property set, or with the properties the
 * data file gives for that operation on that object (an <answer opcode="..."> element). A read-only
 * request is neither printed nor kept: its answer holds, as "commands", the one line it would have
 * recorded.
 */
package vrts.ob.ci;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;

public class StorageServer implements IContainer {

	private static StorageServer current;

	private final Map<VxObjID, DataObject> objects = new LinkedHashMap<VxObjID, DataObject>();
	private final List<DataObject> roots = new ArrayList<DataObject>();
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private int result;

	/** Loads the objects of a data file; the loaded server becomes the current one. */
	public static StorageServer load(InputStream in) throws Exception {
		StorageServer server = new StorageServer();
		Element top = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		List<Element[]> refs = new ArrayList<Element[]>();
		for (Element e : elements(top, "object")) {
			server.roots.add(server.read(e, null, refs));
		}
		for (Element[] r : refs) {
			DataObject child = server.objects.get(new VxObjID(r[1].getAttribute("ref")));
			if (child == null) {
				throw new IllegalArgumentException("no object " + r[1].getAttribute("ref"));
			}
			server.objects.get(new VxObjID(r[0].getAttribute("id"))).link(child);
		}
		current = server;
		return server;
	}

	public static StorageServer getCurrent() {
		return current;
	}

	private DataObject read(Element e, DataObject parent, List<Element[]> refs) {
		DataObject o = new DataObject(new VxObjID(e.getAttribute("id")), e.getAttribute("type"));
		if (objects.put(o.id, o) != null) {
			throw new IllegalArgumentException("id used twice: " + o.id);
		}
		o.properties.setProperty("Name", e.getAttribute("name"));
		if (e.hasAttribute("flags")) {
			o.flags = Long.decode(e.getAttribute("flags"));
		}
		for (Element p : elements(e, "property")) {
			o.properties.setProperty(p.getAttribute("name"), value(p.getAttribute("type"), p.getAttribute("value")));
		}
		for (Element a : elements(e, "answer")) {
			PropertySet answer = new PropertySet();
			for (Element p : elements(a, "property")) {
				answer.setProperty(p.getAttribute("name"), value(p.getAttribute("type"), p.getAttribute("value")));
			}
			o.answers.put(Integer.valueOf(a.getAttribute("opcode")), answer);
		}
		for (Element i : elements(e, "interface")) {
			o.interfaces.add(new GUID(i.getTextContent().trim()));
		}
		if (parent != null) {
			parent.link(o);
		}
		for (Element c : elements(e, "object")) {
			read(c, o, refs);
		}
		for (Element c : elements(e, "child")) {
			refs.add(new Element[] { e, c });
		}
		return o;
	}

	private static Object value(String type, String text) {
		if (type.equals("String")) {
			return text;
		} else if (type.equals("Bool")) {
			return new Bool(Boolean.parseBoolean(text));
		} else if (type.equals("Int32")) {
			return new Int32(Long.decode(text).intValue());
		} else if (type.equals("Uint32")) {
			return new Uint32(Long.decode(text));
		} else if (type.equals("Uint64")) {
			return new Uint64(Long.decode(text));
		} else if (type.equals("GUID")) {
			return new GUID(text);
		}
		throw new IllegalArgumentException("unknown property type " + type);
	}

	private static List<Element> elements(Element parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(tag)) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/** The top-level objects of the data file (the hosts). */
	public List<IData> getRoots() {
		return new ArrayList<IData>(roots);
	}

	public IData getObject(VxObjID id) throws XError {
		return objects.get(id);
	}

	public Vector getObjects(Vector ids) throws XError {
		Vector v = new Vector();
		for (Object id : ids) {
			v.add(objects.get(id));
		}
		return v;
	}

	/** Makes the server answer the given result (0, the start value, is success) from now on. */
	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Sends an operation request: records it, prints it and answers the set result (0 unless
	 * setResult changed it) with the data file's answer for it, else an empty property set. A
	 * read-only request answers its line as "commands" instead. Nothing is applied.
	 */
	public OperationResponse sendRequest(Vector interfaceIds, int opcode, IData target, PropertySet parameters,
			boolean readOnly) {
		StringBuilder line = new StringBuilder("request ").append(opcode).append(" on ").append(text(target));
		String separator = ": ";
		for (Property p : parameters.getProperties()) {
			line.append(separator).append(p.getName()).append('=').append(text(p.getValue()));
			separator = ", ";
		}
		if (readOnly) {
			PropertySet answer = new PropertySet();
			answer.setProperty("commands", line.toString());
			return new OperationResponse(0, answer);
		}
		requests.add(line.toString());
		System.out.println(line);
		PropertySet answer = target instanceof DataObject ? ((DataObject) target).answers.get(opcode) : null;
		return new OperationResponse(result, answer != null ? answer : new PropertySet());
	}

	private static String text(Object value) {
		if (value instanceof IData) {
			return String.valueOf(((IData) value).getProperty("Name").getValue());
		} else if (value instanceof Vector) {
			StringBuilder b = new StringBuilder("[");
			for (Object o : (Vector) value) {
				b.append(b.length() > 1 ? ", " : "").append(text(o));
			}
			return b.append(']').toString();
		}
		return String.valueOf(value);
	}

	/** The lines of the requests received so far, oldest first. */
	public List<String> getRequests() {
		return new ArrayList<String>(requests);
	}

	private class DataObject implements IData {

		final VxObjID id;
		final String type;
		final PropertySet properties = new PropertySet();
		final Vector interfaces = new Vector();
		final Map<Integer, PropertySet> answers = new HashMap<Integer, PropertySet>();
		final List<DataObject> children = new ArrayList<DataObject>();
		final List<DataObject> parents = new ArrayList<DataObject>();
		long flags;

		DataObject(VxObjID id, String type) {
			this.id = id;
			this.type = type;
		}

		void link(DataObject child) {
			children.add(child);
			child.parents.add(this);
		}

		public Object getId() {
			return id;
		}

		public String getType() {
			return type;
		}

		public boolean isA(String t) {
			return type.equals(t) || "VRTS_Object".equals(t);
		}

		public Property getProperty(String name) {
			return properties.getProperty(name);
		}

		public long getFlags() {
			return flags;
		}

		public Vector queryInterfaces() {
			return new Vector(interfaces);
		}

		public Vector getChildren(String t) throws XError {
			return ids(children, t);
		}

		public Vector getParents(String t) throws XError {
			return ids(parents, t);
		}

		private Vector ids(List<DataObject> list, String t) {
			Vector v = new Vector();
			for (DataObject o : list) {
				if (o.isA(t)) {
					v.add(o.id);
				}
			}
			return v;
		}

		public IContainer getParentContainer() {
			return StorageServer.this;
		}

		/** The object's name, as the console's tree shows it. */
		public String toString() {
			return String.valueOf(properties.getProperty("Name").getValue());
		}
	}
}
