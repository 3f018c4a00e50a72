package oracle.iam.policyengine.vo;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.policyengine.exception.ValueObjectException;
import oracle.iam.policyengine.vo.conditions.EvalList;
import oracle.iam.policyengine.vo.conditions.StringTokenizerTS;

/**
 * The Generic Object (GO) "is-a" Map that contains attributes that are objects
 * of various types. The value in the key/value pair "is-a" Object. The map can
 * contain other maps, by using the 'compositor' (the . and []) in a string to
 * create a hierarchy of maps within a map.
 * 
 */
@SuppressWarnings("unchecked")
public class ValueObject implements Map, Serializable {
	/**
	 * Java Serial Version UID
	 */
	private static final long serialVersionUID = -2374956583821591677L;

	/**
	 * This is the definition of characters used as path delimiters
	 */
	public static final String PATH_DELIMS = ".[]";

	private StringBuilder pathToRoot = new StringBuilder();

	private boolean savePath = false;
	
	Map _aliases;
	
	Map _attributes;
	
	private transient Map<String, StringTokenizerTS> tokenizerMap;
	
	private transient Map<String, String> tokenizerPathMap;
	
	private transient Map<String, EvalList> evalListMap;

	private enum SynErr {
		SYN_NONE,
		SYN_MISPLACED_DOT,
		SYN_NO_VO,
		SYN_NO_TARGET,
		SYN_NO_NAME,
		SYN_MISPLACED_LBRACKET,
		SYN_NAMED_LIST,
		SYN_NO_LIST,
		SYN_NO_INDEX,
		SYN_NO_DOT,
		SYN_MISMATCHED_NAMES;
	  private static final long serialVersionUID = 1L;
	}

	//////////////////////////////////////////////////////////////////
	public void add(String path, Object value) {
		put(path, value);
	}
	/**
	 * Only Boolean true, the exact String "true", or a Number whose int value is not zero gives
	 * true. A missing value gives false.
	 */
	public boolean getBoolean(String name) {
		boolean truth = false;
		
		Object v = get(name);
		if (v instanceof Boolean) {
			Boolean b = (Boolean)v;
			truth = b.booleanValue();
			
		}
		else if (v instanceof String) {
			String s = (String)v;
			truth = s.equals("true");
		}
		else if (v instanceof Number) {
			// intValue truncates, so 0.5 counts as false.
			int ival = ((Number)v).intValue();
			truth = ival != 0;
		}
		
		return truth;
	}
	
	/**
	 * Parse errors are swallowed, and a malformed date string gives null.
	 */
	public Date getDate(String name) {
		Date date = null;
		try {
			date = getDate(name, false);
		}
		catch (ValueObjectException ex) {
		}
		return date;
	}
	
	/**
	 * Convenience method to retrieve an attribute that should be of Date type.
	 * 
	 * @param name attribute name having a date value
	 * @param throwExceptions if true, indicates parsing errors are to 
	 *   throw exceptions 
	 * @throws ValueObjectException if the attribute is a String that 
	 *   cannot be converted to a Date and throwExceptions is true.  A value of 
	 *   null (no entry) is not considered exceptional.
	 * @return Date that is the value associated with the given <b>name</b> 
	 *   or null if no date was found.
	 */
	public Date getDate (String name, boolean throwExceptions) throws ValueObjectException {
		Date date = null;
		
		Object value = get(name);
		if (value != null) {
			if (value instanceof Date) {
				date = (Date)value;
			}
			else if (value instanceof String) {
				String s = value.toString();
				try {
					date = Util.stringToDate(s);					
				}
				catch (ParseException pex) {
					if (throwExceptions) {
						throw new ValueObjectException("Invalid date format: " + s);
					}
				}
			}
		}
		return date;
	}

	/**
	 * locale is not used, and parse errors always give null, whatever throwExceptions says.
	 */
	public Date getDate (String name, boolean throwExceptions, Locale locale) throws ValueObjectException {
		Date date = null;
		
		Object value = get(name);
		if (value != null) {
			if (value instanceof Date) {
				date = (Date)value;
			}
			else if (value instanceof String) {
				String s = value.toString();
				try {
					date = Util.stringToDate(s);					
				}
				catch (ParseException pex) {
				}
			}
		}
		return date;
	}

	public int getInt(String name) {
		int value = 0;
		Object v = get(name);		
		value = Util.getInt(v);
		
		return value;
	}
	
	/**
	 * If the contents of this object are stored as a single value
	 * indicated by the given name, then this method returns that value
	 * under the assumption that the value is List.  If the value is 
	 * not a List, then null will be returned.  This is intended to act as
	 * a convenience, removing the need for the caller to do a non-contextual
	 * handling of a (possible) List return type.
	 * 
	 * @param name the name of the attribute whose value is a List
	 * @return List or null if the named attribute was not found or 
	 *    is not a List.
	 */
	public List getList(String name) {
		List value = null;
		
		Object o = get(name);
		if (o instanceof List) {
			value = (List)o;
		}
		else if (o instanceof String) {
			// A String value is decoded as a comma-separated list.
			value = Util.decodeCommaString((String)o);
		}
		return value;
	}
	
	/**
	 * If the contents of this object are stored as a single value
	 * indicated by the given name, then this method returns that 
	 * value under the assumption that the value is List.  If the 
	 * value is not a List, then null will be returned.  This is intended 
	 * to act as a convenience, removing the need for the caller to do a 
	 * non-contextual handling of a (possible) List return type.
	 * 
	 * The difference between this method and <b>getList</b> is that this
	 * method returns a List whose contents are objects of String type only.
	 * 
	 * @param name the name of the attribute whose value is a List
	 * @return List or null if the named attribute was not found or 
	 *    is not a List.  The List contents are strings.
	 */
	public List getListOfStrings(String name) {
		List list = getList(name);
		if (list != null) {
			List stringList = new ArrayList();
			for (int i = 0; i < list.size(); ++i) {
				Object o = list.get(i);
				if (o != null) {
					o = o.toString();
				}
				stringList.add(o);
			}
			
			list = stringList;
		}
		
		return list;
	}
		
	
	public long getLong(String name) {
		long value = 0;

		Object v = get(name);
		if (v instanceof Number) {
			value = ((Number)v).longValue();
		}
		else if (v instanceof String) {
			// A non-numeric String throws NumberFormatException; any type other than Number or
			// String throws UnsupportedOperationException.
			value = Long.parseLong((String)v);
		}
		else if (v != null) {
			throw new UnsupportedOperationException();
		}
		
		return value;
	}
	
	public ValueObject getObject(String name) {
		Object v = get(name);
		
		return v instanceof ValueObject ? (ValueObject)v : null;
	}

	public String toString() {
		String name = getName();
		// Objects without a name attribute fall back to Object.toString.
		if (name == null) {
			return super.toString();
		}
		StringBuffer b = new StringBuffer();
		b.append("GenericObject");
		b.append(":");
		b.append(name);
		
		return b.toString();
	}
	
	/**
	 * Returns a String representation of the value of the attribute associated
	 * with the given name. If the attribute value is a date, then is local
	 * format is used for the string representation.
	 * 
	 * @param name
	 *            attribute name
	 * @return String that is the string representation of the value mapped by
	 *         the given name
	 */
	public String getString(String name) {
		String s = null;

		Object v = get(name);
        if (v instanceof Date) {
        	s = Util.dateToString((Date)v);
        }
        else if (v != null) {
        	s = v.toString();
        }
		
		return s;
	}

	
	public Map getAttributes() {
		return _attributes;
	}
	
	/**
	 * Maps the given set of attributes to this Value Object without 
	 * performing the path argurer. The given map is directly association 
	 * and aliases associated with the this object are ignored.
	 * 
	 * @param attrs map whose contents are attribute name to value bindings
	 */
	public void putAttributesNoPath(Map<String,Object> attrs) {
		// The given map is stored by reference and later changes to either side are shared.
		// Aliases apply only on later get and put calls.
		_attributes = attrs;
	}
	

    public int size() {
		return _attributes == null ? 0 : _attributes.size();
	}


	public boolean isEmpty() {
		return _attributes == null ? true : _attributes.isEmpty();
	}
	

	public boolean containsKey(Object key) {
		return _attributes == null ? false : _attributes.containsKey(key);
	}
	

	public boolean containsValue(Object value) {
		return _attributes == null ? false : _attributes.containsValue(value);
	}
	

    /**
     * Without savePath this is plain path lookup. With savePath it returns an EvalList keyed by
     * each object's pathToRoot, and the result is cached in evalListMap when that map exists.
     */
    public Object get(Object key) {
		if (key == null) {
			return null;
		}

		//If the value objectis not being walked for attribute lists,
		//we return an unevaluated object, just like we traditionally
		//have.
		if (!savePath) {
			return getPath(key.toString());
		}

		EvalList evalList = null;
		//The value object is being walked for list attributes.
		if (evalListMap != null) {
			evalList = evalListMap.get(key.toString());
			if(evalList != null) {
				return evalList;
			}
		}
		
		//get the first level vo path
		StringBuilder voPath = new StringBuilder();
		StringBuilder atPath = new StringBuilder();
		// Splits "a.b.c" into the object path "a.b" and the attribute "c". Lists found at the
		// object path are flattened before each element is read.
		Util.splitPathAroundLastDot(key.toString(), voPath, atPath);		
		Object o1 = getPath(voPath.toString());
		Map<String, Object> tmpMap = null;

		if(o1 == null) {
			//Set an evalMap with a null value.
			tmpMap = new HashMap<String, Object>();
			// No object found: the EvalList holds this object's own pathToRoot mapped to null.
			String k = pathToRoot.toString();
			tmpMap.put(k, null);
			evalList = new EvalList(tmpMap, false, true);
		} else
			if (o1 instanceof List) {
			List<Object> retList = new LinkedList<Object>();
			List<Object> oList = (List<Object>)o1;
			Util.flattenList(oList, retList);
			tmpMap = getEvalMap(retList, atPath.toString(), voPath.toString());
			evalList = new EvalList(tmpMap, true);
		} else
			if (o1 instanceof ValueObject) {
			boolean isList = false;
			tmpMap = new HashMap<String, Object>();
			//There is only one vo at voPath so we only store the last attibute in the given path
			String voKey = ((ValueObject)o1).getPathToRoot();
			Object o2 = ((ValueObject)o1).get(atPath.toString());
			// A referenced ValueObject is reported through its name attribute under the key
			// ".name".
			if(o2 instanceof ValueObject) {
				voKey = voKey + ".name";
				// for a referenced object we store the name of that object
				Object o3 = ((ValueObject)o2).get("name");
				tmpMap.put(voKey, o3);				
			}else {			
				Object o4 = o2;
				if(o2 instanceof List) {
					isList = true;
					List<Object> retList = new LinkedList<Object>();
					Util.flattenList((List<Object>)o2, retList);
					o4 = retList;
				}		
				voKey = voKey + "." + atPath.toString();
				// output single value object
				tmpMap.put(voKey, o4);				
			}
			evalList = new EvalList(tmpMap, isList);
		}

		if(evalListMap != null) {
			evalListMap.put(key.toString(), evalList);
		}
		
		return evalList;
	}
	

	public Object put(Object key, Object value) throws IllegalArgumentException {
		// The old value is read before writing, so put and remove return the previous value, as
		// Map requires. Path syntax errors are rethrown as IllegalArgumentException.
		Object current = getPath(key.toString());
		
		try {
			setPath(key.toString(), value, false);			
		}
		catch (ValueObjectException ex) {
			throw new IllegalArgumentException(ex.getLocalizedMessage());
		}
		return current;
	}
	
	
    public Object remove(Object key) throws IllegalArgumentException {
		Object current = getPath(key.toString());
		try {
			// Remove never creates missing path parts; an absent path does nothing.
			setPath(key.toString(), null, true);			
		}
		catch (ValueObjectException ex) {
			throw new IllegalArgumentException(ex.getLocalizedMessage());
		}
    	return current;
	}
	

	public void putAll(Map src) {
		try {
			// Path errors during putAll are ignored, and entries applied before the error stay in
			// place.
			assimilate(src);
		}
		catch (ValueObjectException ex) {
		}
	}
	

	public void clear() {
		if (_attributes != null) {
			_attributes.clear();
		}
	}
	

	/**
	 * keySet, values and entrySet create an empty backing map on demand so the returned views stay
	 * live.
	 */
	public Set keySet() {
		if (_attributes == null) {
			_attributes = new HashMap();
		}
		
		return _attributes.keySet();
	}	
	

	public Collection values() {
		if (_attributes == null) {
			_attributes = new HashMap();
		}
		
		return _attributes.values();
	}	
	
	
	public Set entrySet() {
		if (_attributes == null) {
			_attributes = new HashMap ();

		}
		return _attributes.entrySet();
	}


	private String getName() {
		Object o = getLocal("name");
		return o != null ? o.toString() : null;
	}
	
	//////////////////////////////////////////////////////////////////
	
	public Object getLocal (String keyName) {
		// Aliases map a public key to the stored key; a key without an alias is used as it is.
		if (_attributes == null || _attributes.isEmpty()) {
			return null;
		}

		String aliasName = null;
		if (_aliases != null) {
			aliasName = (String)_aliases.get(keyName);
		}
		if (aliasName == null) {
			return _attributes.get(keyName);
		}
		else {
			return _attributes.get(aliasName);
		}
	}
	
	
	/**
	 * If the given name refers to a single attribute in the root of this
	 * GO, then it is returned, otherwise the compositor is used to traverse 
	 * the GO and its sub GOs to return the indicated GO or attribute.
	 * 
	 * @param pathKey attribute indication.  This may be a naked key 
	 *   that indicates a root attribute or a path indication.
	 * @return Object value bound to the indicated key or null
	 */
	private Object getPath (String pathKey) {
		// Names without path delimiters are looked up directly. Malformed paths are treated as a
		// key that is not found, not as an error.
		if (pathKey == null || pathKey.isEmpty()) {
			return null;
		}
		if (!Util.isPath(pathKey)) {
			//Its either a naked key or a malfored path.  We are lenient and
			//if its malformed we consider it a key that is not found.
			return getLocal(pathKey);
		}

		Object result = null;
		StringTokenizerTS1 toks = new StringTokenizerTS1(pathKey);
		if (toks.hasMoreTokens()) {
		  String name = toks.nextToken();
		  //At this level we lookup the (possibly) composite key
		  result = traversePath(getLocal(name), toks);
		}
		
		return result;
	}


	private Object traversePath (Object result, StringTokenizerTS1 toks) {
		
		/**
		 * The passed in object may be a ValueObject, a Map or a List;
		 * the remaining tokens select into it.
		 */
		if (result == null || toks == null) {
			return result;
		}
		
		//If the token returned is not a delimeter, then this method should
		//continue to accumulate token to construct a composite token.
		//Thus, the assumption is that each call to nextToken will return a 
		//delimeter eventually.
		String lastDelimiter = null;
		while (toks.hasMoreTokens()) {
			String name = toks.nextToken();
			if (isDelimeter(name)) {
				lastDelimiter = name;
				continue;
			}
			if (result == null) {
				return result;
			}
			// Once a ValueObject is reached, the rest of the path is resolved through its own
			// getLocal, so aliases apply at every level.
			if (result instanceof ValueObject) {
				ValueObject geo = (ValueObject)result;
				//The rest of the path is resolved recursively
				//against the member value
				result = traversePath(geo.getLocal(name), toks);
				return result;
			}
			
			if (result instanceof Map) {
				Map map = (Map)result;
				result = map.get(name);
				continue;
			}

			// A scalar ends the walk early, and any tokens left over are ignored.
			if (!(result instanceof List)) {
				//just return since result is not a List
				return result;
			}

			List list = (List)result;
			if (lastDelimiter == null) {
				System.out.println ("GenericObject: no delimeter!");
			}
			else if (lastDelimiter.equals(".")) {
				// After a dot, a list is searched by element name; if no element matches, result
				// stays the list itself.
				int max = list.size();
				for (int i = 0; i < max; ++i) {
					Object o = list.get(i);
					if (!(o instanceof ValueObject)) {
						continue;
					}
					ValueObject geo = (ValueObject)o;
					if (geo.getName() != null && geo.getName().equals(name)) {
						result = geo;
						break;
					}
				}
			}
			else if (lastDelimiter.equals("[")) {
				
				StringBuffer sb = new StringBuffer(128 + name.length());
				int count = 1;
				boolean accumToBracket = true;
				do {
					sb.append(name);
					// Inside brackets, keeps reading until the matching close bracket so nested
					// brackets stay part of one selector; for "a[b[c]]" the selector becomes
					// "b[c". Closing brackets are never appended, and an unclosed bracket stops at
					// the end of the path.
					name = toks.nextToken();
					if ("]".equals(name)) {
						// exit while-loop when maching brackets found
						accumToBracket = --count > 0;
					}
					else if ("[".equals(name)) {
						++count;
					}
				} while (toks.hasMoreTokens() && accumToBracket);
				
				name = sb.toString();
				
				// "[*]" gathers the rest of the path from every element into one list, which is
				// null when nothing matches.
				if (name.equals("*")) {
					//Collection request: collect all objects or data 
					//(described by the rest of this path) into a list 
					result = assembleList(list, toks);
				}
				else if (name.indexOf("==") >= 0) {
					//must be a name/value pair
					int equals = name.indexOf("==");
					String filterPath = name.substring(0, equals);
					String filterValue = name.substring(equals+2);
					result = searchList (list, filterPath, filterValue);
				}
				else if (name.indexOf('=') >= 0) {
					//must be a name/value pair
					result = assembleFilteredList(list, name, toks);
				}
				else {
					// An index must be "#" followed by digits, as in "#0". Any other selector is
					// treated as a name and matched against each element's "name" attribute.
					int index = getCollectionIndex(name);
					if (index < 0) {
						//find an object in list having a name attribute
						result = searchList (list, name);
					}
					else {
						try {
							result = list.get(index);							
						}
						catch (IndexOutOfBoundsException ex) {
							result = null;
						}
					}
				}
				// Set to "]" so the closing bracket token that follows is skipped.
				lastDelimiter = "]";
			}
			else if (lastDelimiter.equals("]")) {
				continue;
			}
			else {
				System.out.println ("GenericObject: invalid delimiter " 
						+ lastDelimiter);
				return result;
			}
		}
		return result;
	}
	
	
	/**
	 * A null path does nothing. A syntax error throws, but creations already made along the path
	 * are not undone.
	 */
	private void setPath (String path, Object value, boolean remove) 
			throws ValueObjectException {
		if (path == null) {
			return;
		}
		if (!Util.isPath(path)) {
			//There is no composite definition to follow, so just an accessor
			if (remove) {
				removeLocal(path);
			}
			else {
				putLocal(path, value);
			}
		}
		else {
			//here, we assume that the first token is a key whose value
			//is to be updated accoring to the remaining path.
			StringTokenizerTS1 toks = new StringTokenizerTS1(path);
			if (toks.hasMoreTokens()) {
				String name = toks.nextToken();
				SynErr error = setPath (this, name, toks, value, remove);
				if (error != SynErr.SYN_NONE) {
					throw new ValueObjectException 
							("Path syntax error " + error + " : " + path);
				}
			}
		}
	}
	
	private SynErr setPath (Map obj, String name, StringTokenizerTS1 toks, 
							Object value, boolean remove) 
							throws ValueObjectException {
	  boolean invalid = false;
	  
	  /**
		 * The obj is a Map (this Generic Object at intialization).
		 * On every delimeter, the target can be a Map or a List.
		 */	    
		SynErr syntaxError = SynErr.SYN_NONE;
		String nexttok;
		// The last plain name token, used when a list element is created
		String listToken = null;
		// The targetList used for the accumulation or target list  
    	List targetList = null;
    	// The targetListIndex is the accumulation of the tokens inside the list brackets. 
    	String targetListIndex=null;
    	//The accumToBracket flag is used to indicate that accumulation is being done to a list by index token. 
		boolean accumToBracket = false;
		String lastNonDelimTok = name;
		/**
		 * boolean sawBracket
		 * An attribute is stored as objectName-attributeName-Value.
		 * We store the objecName so we can use it later to construct the 
		 * attributePath displayed to the user. 
		 * For a pkgProfileList attribute.
		 * "pkgProfileList":[{"tc.pkgs[0].pkgProfileKey":9969},{...}]
		 * "pkgProfileList" is the objectname which contains a list. This list
		 * contains many values, one of which is "tc.pkgs[0].pkgProfileKey".
		 * "tc.pkgs[0].pkgProfileKey" is the attributeName and 9969 is the attributeValue
		 * nexttok on the setPath going through this with no_remove flag will return "tc"
		 * on this iteration so pkgProfileList gets skipped.
		 * nexttok is a list so it will return "tc","pkgs[#0]"
		 * When this list gets inspected we know that this came from object named pkgProfileList
		 * Since we first accumulate each token to a '.','[',or ']' It is difficult to know
		 * which token we have are actually delimeters.  They list brackets might be part of the
		 * key name to search.
		 * In order to determine this object name set the true one and then reset it when we pass
		 * the first '.','[', or ']'.
		 */
		boolean sawBracket = false;
		
		// The vo stack contains valueobjects within the path. We save
		// the vo path as we walk the hierarchical path.
		Stack<ValueObject> _stk = new Stack<ValueObject>();
		
		// Single pass over the tokens. obj is the map currently being written into, targetList is
		// the list currently being written into, and targetListIndex is the selector read inside
		// brackets; normally only one of obj and targetList is set at a time.
		while ( toks.hasMoreTokens() && syntaxError == SynErr.SYN_NONE && !invalid) {
			nexttok = toks.nextToken();
			if(nexttok.equals("[")){
				sawBracket = true;
			}
			//We reset sawBracket if we are at a valid delimeter.
			if(
				!nexttok.equals(".") && 
				!nexttok.equals("[") && 
				!sawBracket
			){
				lastNonDelimTok = nexttok;
			}
			if (nexttok.equals(".")) {
				
				/**
		    	 * Handle the condition either we have a list and we are processing to the next
		    	 * object by examining listIndex or we are processing a regular object.
		    	 * 
		    	 * This case, the list case is when -
	    	 	 * nextToken is .
	    	 	 * targetList is not null
	    	 	 * targetListIndex is set
				 *            
				 *  From the Gneric set:
				 *     property1[new_attr_name2][new_attr_name3]="input5"
				 *  name == "property1"
				 *  toks.nextToken() == "[",targetList == null
				 *  toks.nextToken() == "new_attr_name2",targetList == array_list1
				 *  toks.nextToken() == "]"
				 *  toks.nextToken() == "[",obj == null
				 *  toks.nextToken() == "new_attr_name3",targetList == array_list2
				 *  toks.nextToken() == "]"
				 *  */
				if (targetList != null) {
					//list 
					
					if (targetListIndex == null) {
						//The targetListIndex is null so we have a bogus input string
						//that does contain the correct data for processing.
						syntaxError = SynErr.SYN_MISPLACED_DOT;
					}
					else {
						//this will normally fail for something like 'audit[foo]'
						int index = getCollectionIndex(targetListIndex);
						// A numeric index such as "#2" selects by position. The else branch
						// further down handles named selectors such as "[x==v]", "[x=v]" or a
						// plain name.
						if (index >= 0) {
							//Starting from the parent list, find the
							//value object indicated by the parsed index.
							Object o = getListCarefully(targetList, index);
							if (o != null && !(o instanceof Map)) {
								//o is an Object that is not a map
								syntaxError = SynErr.SYN_NO_VO;
							}
							else if (o != null) {
								/**
								 * We have a non-null VO which was retrieved
								 * with the token syntax x[n], usually for 
								 * fetching.
								 */
								obj = (Map)o;
								if (o instanceof ValueObject) {
									//if vo is relevant, capture it's path
									_stk.push((ValueObject)o);
								}

								targetList = null;
								targetListIndex = null;
								name = null;
								continue;
							}
							else if (remove) {
								//We were indicated to remove an element
								//at a particular index in a list, but the
								//data localed at the given index 
								invalid = true;
								continue;
							}
							//Since o is null, there is no object at the given
							//location, so we need to create one, but first put
							//one in the parent list element, as indicated.
							ValueObject child = new ValueObject();
							child.setTokenizerMap(tokenizerMap);
							//vo = value object, create it
							if (!_stk.empty()) {
								ValueObject v = _stk.pop();
								
								/**
								 * We assume that the value of name to be a list.
								 */
								if(listToken!=null) {
									lastNonDelimTok = listToken;
								}
								
								
								/**
								 * .Any composite key processing would be done 
								 * in the (getPath() and setPath()). At this stage
								 * toks.nextToken() returns the attribute names inside
								 * the [], which is can be anything.
								 * In the next iteration, targetListIndex will be used.
								 * to access the list using the index.
								 */
								child.addToRootPath(v.getPathToRoot());
								child.addToRootPath(".");
								child.addToRootPath(lastNonDelimTok);
								if (index >= 0) {
									child.addNameToRootPath(targetListIndex);
								} else if(!lastNonDelimTok.equals(name)){
									child.addNameToRootPath(name);
								}

								
							} else {
								/**
								 * The stack is empty, so the path starts
								 * at this element.
								 */
								child.addToRootPath(lastNonDelimTok);
								if (index >= 0) {
									child.addNameToRootPath(targetListIndex);
								} else if(!lastNonDelimTok.equals(name)){
									child.addNameToRootPath(name);
								}

							}
							sawBracket = false;
							_stk.push(child);
							
							//Put the new child in the list at the 'right' place
							setListCarefully(targetList, index, child);
							obj = child;
							
							targetList = null;
							targetListIndex = null;
							listToken=null;
						}
						else {
							//Here the targetListIndex is a named value
							int idx = targetListIndex.indexOf("==");
							String attName = null;
							String attValue = null;
							if (idx > 0) {
								attName = targetListIndex.substring(0, idx);
								attValue = targetListIndex.substring(idx+2);
							}
							else {
								idx = targetListIndex.indexOf("=");
								if (idx > 0) {
									attName = targetListIndex.substring(0, idx);
									attValue = targetListIndex.substring(idx+1);
								}
								else {
									attName = "name";
									attValue = targetListIndex;
								}
							}

							Object o = findObject(targetList, attName, attValue);
							
							if (o != null) {
								// findObject returns only ValueObjects, so this cast cannot fail.
								obj = (ValueObject)o;
								_stk.push((ValueObject)obj);

								targetList = null;
								targetListIndex = null;
								name = null;
								continue;
							}
							if (remove) {
								//We were indicated to remove an element
								//at a particular index in a list, but the
								//data localed at the given index 
								invalid = true;
								continue;
							}

							ValueObject child = new ValueObject();
							child.setTokenizerMap(tokenizerMap);
							//vo = value object, create it
							if (!_stk.empty()) {
								ValueObject v = _stk.pop();

								/**
								 * We assume that the value of name to be a list.
								 */
								child.addToRootPath(v.getPathToRoot());
								child.addToRootPath(".");
								child.addToRootPath(lastNonDelimTok);
								if(!lastNonDelimTok.equals(attValue)){
									child.addNameToRootPath(attValue);
								}
							
							} else {
								/**
								 * !_stk.empty is false, the vo xx_path is not set. 
								 */
								child.addToRootPath(lastNonDelimTok);
								if(!lastNonDelimTok.equals(attValue)){
									child.addNameToRootPath(attValue);
								}

							}
							sawBracket = false;
							_stk.push(child);							
							
							//Put a new element into the tail of the list
							child.put(attName, attValue);
							//New child inserted at the tail of the list
							targetList.add(child);
							obj = child;
							
							targetList = null;
							targetListIndex = null;

						}
					}
				}
				else {
					//General case, where no targetList is present,
					//but the delimeter indicates that a member must be
					//followed
					
					if (obj == null) {
						//We don't have any stuff!
						syntaxError = SynErr.SYN_NO_TARGET;
					}
					else if (name == null) {
						//Some token got lost
						syntaxError = SynErr.SYN_NO_NAME;
					}
					else {
						// Plain member step. A missing member is created as a new ValueObject
						// unless this is a remove; a List member switches to list mode with obj
						// cleared.
						Object current;
						//If the current object is a degenerate GO, then follow
						//on with member-name access in the normal fashion
						if (obj instanceof ValueObject) {
							//if member object not present, go find it
							ValueObject geo = (ValueObject)obj;
							current = geo.getLocal(name);
							if (current instanceof ValueObject) {
							  //if vo is relevant, capture its path
								_stk.push((ValueObject)current);
							}
						}
						else {
							//Here we are dealing with an actual map.
							current = obj.get(name);
						}
						
						if (current == null) {
							//If we couldn't find a name-indicated object 
							//then we need to make one in the correct place.
							//If the fetch/remove operation is to completed
							//without error, then the object should be found
							//or created so it can be traversed downward.
							//Thus in a fetch operation, the path will be
							//created if it didn't exist.
							if (remove) {
								invalid = true;
								continue;
							}
							ValueObject child = new ValueObject();
							child.setTokenizerMap(tokenizerMap);
							//vo = value object, create it

							if(!_stk.empty()) {
								ValueObject v = _stk.pop();
								child.addToRootPath(v.getPathToRoot());
								child.addToRootPath(".");
								child.addToRootPath(lastNonDelimTok);
								if(!lastNonDelimTok.equals(name)){
									child.addNameToRootPath(name);
								}

							} else {
								/**
								 * !_stk.empty is false, the vo xx_path is not set. 
								 */
								child.addToRootPath(lastNonDelimTok);
								if(!lastNonDelimTok.equals(name)){
									child.addNameToRootPath(name);
								}

							}
							sawBracket = false;
							_stk.push(child);
							
							//No object at the indicated location, so lets make one.
							if (obj instanceof ValueObject) {
								((ValueObject)obj).putLocal(name, child);
							}
							else {
								obj.put (name, child);
							}
							obj = child;
							
						}
						else if (current instanceof Map) {
							obj = (Map)current;
						}
						else if (current instanceof List) {
							targetList = (List)current;
							// A following dot without brackets then raises SYN_MISPLACED_DOT,
							// because targetListIndex is null.
							targetListIndex = null;
							obj = null;
						}
						else {
							syntaxError = SynErr.SYN_NO_VO;
						}
					}
				}
				name = null;
			}
			else if (nexttok.equals("[")) {
				// Opening bracket. From here on, name tokens are accumulated until the matching
				// "]" and stored as targetListIndex.
				accumToBracket = true;
				/**
				 * The code for accumulating the tokens inside the [],
				 * outside using accumToBracket.
				 */
				if (targetList != null) {
					
					if (targetListIndex == null) {
						syntaxError = SynErr.SYN_MISPLACED_LBRACKET;
					}
					else {
						//this will normally fail for something like 'audit[foo]'
						int index = getCollectionIndex(targetListIndex);
						
						/**
			    		 * We can sill be processing a named list or we
			    		 * must be working on adding to a desginated index.  
			    		 * Here we process a request without an index as an 
			    		 * invalid request.  If the last index is greater than
			    		 * previously setting indices, the collection will extend
			    		 * accordingly.
						 *  * [new_attr_name2][new_attr_name3] 
			    		 */
						if (index < 0) {
							syntaxError = SynErr.SYN_NAMED_LIST;
						}
						else {
							//get (or assembly) the list using the index
							Object current = getListCarefully(targetList, index);
							if (current == null) {
								List l = new ArrayList();
								setListCarefully(targetList, index, l);
								targetList = l;
							}
							else if (current instanceof List) {
								targetList = (List)current;
							}
							else {
								//we have a non-null current BUT it is not a list
								syntaxError = SynErr.SYN_NO_LIST;
							}
						}
					}
				}
				else if (obj == null || name == null) {
					//If we have a potentially delimeter token and we have
					//a null target and the name is also null, we don't know
					//what is expected so we need to tell the caller there is 
					//a problem.
					//Also, we might get here if we have an unceccesary 
					//token dalimeter in the path string
					syntaxError = SynErr.SYN_MISPLACED_LBRACKET;
				}
				else {
					Object current;
					//If the current object is a degenerate GO, then follow
					//on with member-name access in the normal fashion
					if (obj instanceof ValueObject) {
						ValueObject geo = (ValueObject)obj;
						//if we aren't starting a new list, then prepare to
						//do an update into a target 
						current = geo.getLocal(name);
					}
					else {
						//Here we are dealing with an actual map.
						current = obj.get(name);
					}

					// "name[" on a missing member creates an empty list there, except for remove.
					if (current == null) {
						if (remove) {
							invalid = true;
							continue;
						}
						targetList = new ArrayList();
						//Object not present which is indicated to
						//be an object by the indication that it is
						//actually a list.
						if (obj instanceof ValueObject) {
							((ValueObject)obj).putLocal(name, targetList);
						}
						else {
							obj.put(name, targetList);
						}
					}
					else if (current instanceof List) {
						targetList = (List)current;
					}
					else {
						syntaxError = SynErr.SYN_NO_LIST;
					}
					//The clearing of the obj is considered
					//a positive commitment to the list by the user.
					obj = null;
				}
				targetListIndex = null;
				name = null;
			}
			else if (nexttok.equals("]")) {
				//Here we look at a ']' token which has no other 
				//use besides indicating the end of a group index
				//at the correct level
				if(targetList != null && targetListIndex == null) {
					//we have an end bracket without an index in the
					// middle -- this is illegal
					syntaxError = SynErr.SYN_NO_INDEX;
				}
				continue;
			}
			else {
				/**
				 * if accumToBracket and the nextToken() not "[" or "]" will start(or continue) accumulating.
				 */
				accumToBracket = accumToBracket && !nexttok.equals("]");
				// Joins tokens until the matching "]" so selectors containing "." or "[" stay
				// whole, for example "[a.b==c]" becomes "a.b==c".
				if (accumToBracket) {
					
					StringBuffer sb = new StringBuffer(128 + nexttok.length());
					int count = 1;
					while (true) {
						 sb.append(nexttok);
						nexttok = toks.nextToken();
						if (nexttok.equals("[")) {
							++count;
						}
						else if (nexttok.equals("]")) {
							// exit while-loop when maching brackets found
							accumToBracket = --count > 0;
							sawBracket = false;
						}
						if (!toks.hasMoreTokens() || !accumToBracket) {
							nexttok = sb.toString();
							accumToBracket = false;
							break;
						}
					}
					
				}
				
				// Outside a list the token is a member name; inside a list it is the selector. A
				// second selector with no dot between is a syntax error.
				if (targetList == null) {
					//If there is no list target, then this must be the name
					//of the next targer object.
					name = nexttok;
					listToken = name;
				}
				else if (targetListIndex != null) {
					//If we already have a name already (aka, the index) and
					//we expect to see a . next (quite right?) as a delineator
					syntaxError = SynErr.SYN_NO_DOT;
				}
				else {
					//The targetList is not null so we must be processing a 
					//potential index value (string)
					targetListIndex = nexttok;
				}
			}
		}
		
		// Final step, applied only when the path parsed cleanly and no remove target was missing.
		if (!invalid && syntaxError == SynErr.SYN_NONE) {
			if (targetList != null) {
				if (targetListIndex == null) {
					syntaxError = SynErr.SYN_NO_INDEX;
				}
				else {
					//this will normally fail for something like 'audit[foo]'
					int index = getCollectionIndex(targetListIndex);
					
					// Named selector at the end of the path. Remove deletes the first element with
					// that name; put appends a ValueObject only when its own name equals the
					// selector, otherwise SYN_MISMATCHED_NAMES.
					if (index < 0) {
						//If the index is invalid, then the list is processed as
						//a collection of named items.  If we have a null value 
						//object, then we are instructed to remove the data at the 
						//given index so we first find the position of the VO and
						//remove it if found.
						if (remove) {
							Object o = findObject(targetList, targetListIndex);
							if (o != null) {
								targetList.remove(o);
							}
						}
						else if (value != null) {
							if (!(value instanceof ValueObject)) {
								syntaxError = SynErr.SYN_NO_VO;
							}
							else {
								ValueObject geo = (ValueObject)value;
								if (!targetListIndex.equals(geo.getName())) {
									syntaxError = SynErr.SYN_MISMATCHED_NAMES;
								}
							    //Insert a new element into the tail of the list
								else {
                                   targetList.add(geo);
								}
							}
						}
					}
					else {
						// Removing by index shifts the later elements down. An index past the end
						// does nothing; a put pads the list with nulls.
						if (remove) {
							//Remote (and reassemble) the list for the indicated
							//array index.
							if (index < targetList.size()) {
								targetList.remove(index);
							}
						}
						else {
							setListCarefully(targetList, index, value);
						}
					}
				}
			}
			else if (obj != null) {
				/**
	    		 * If the processing is for a composite token
	    		 * it might have happenned in the middle of an 
	    		 * object path prefix.
	    		 * In this case the name of the object will be
	    		 * set and the value and do the put as per normal
	    		 */

				if (name != null) {
					if (obj instanceof ValueObject) {
						ValueObject geo = (ValueObject)obj;
						
						if (remove) {
							geo.removeLocal(name);
						}
						else {
							geo.putLocal(name, value);
						}
					}
					else {
						if (remove) {
							obj.remove(name);
						}
						else {
							obj.put(name, value);
						}
					}
				}
				else {
					syntaxError = SynErr.SYN_NO_NAME;
				}
			}
		}
		return syntaxError;
	}
	
	
	private void putLocal (String name, Object value) throws ValueObjectException {
		if (_attributes == null) {
			_attributes = new HashMap();

		}
		
		if (_aliases != null) {
			String actual = (String)_aliases.get(name);
			if (actual != null) {
				name = actual;
			}
		}
		_attributes.put(name, value);
	}
	


	private void removeLocal (String name) {
		if (_attributes != null) {
			if (_aliases != null) {
				String actual = (String)_aliases.get(name);
				if (actual != null) {
					name = actual;
				}
			}
			
			_attributes.remove(name);
		}
	}
	
	/**
	 * Extends the given List to be long enough so that the indicated index
	 * will be valid, and inserts the given value at that index location.
	 * The given value may be null or a valued object that may be traversed
	 * downwards.
	 * 
	 * @param list the List
	 * @param index index, must not be negative
	 * @param value value to insert 
	 */
	private void setListCarefully (List list, int index, Object value) {
		// A null list or a negative index does nothing.
		if (list == null || index < 0) {
			//To bad, invalid parameters so just no-op
			return;
		}
		int max = list.size();
		if (index >= max) {
			//Extend the array so that it can be used
			for (int i = max; i <= index; ++i) {
				list.add(null);
			}
		}
		
		//The list is long enough
		list.set(index, value);
	}
	
	/**
	 * A null name matches the first ValueObject that has no name.
	 */
	private static ValueObject findObject (List list, String name) {
		ValueObject found = null;
		if (list != null) {
			for (int i = 0; i < list.size(); ++i) {
				Object o = list.get(i);
				if (!(o instanceof ValueObject)) {
					continue;
				}
				ValueObject geo = (ValueObject)o;
				String n = geo.getName();
				if ((name == null && n == null) || 
					(name != null && n != null && name.equals(n))) {
					found = geo;
					break;
				}
			}
		}
		return found;
	}

	private int getCollectionIndex(String tok) {
		int index = -1;
		int len = tok.length();
		// len is taken before the null check, so a null tok fails on the line above before this
		// check runs. "#" alone or "#1a" gives -1. Digit strings too long for an int also give -1,
		// through the ignored NumberFormatException.
		if (tok != null && len > 1 && tok.charAt(0) == '#') {
			boolean allChars = true;
			for (int i = 1; i < len; ++i) {
				if (!Character.isDigit(tok.charAt(i))) {
					//if we found any non-digit, then its not an index identifier
					allChars = false;
					break;
				}
			}
			if (allChars) {
				try {
					index = Integer.parseInt(tok.substring(1));
				}
				catch(NumberFormatException nfe) {
				}
			}
		}
		return index;
	}
	
	private Object getListCarefully (List list, int index) {
		Object o = null;
		// A negative index is not checked here; callers pass only results of getCollectionIndex
		// that are 0 or more.
		if (list != null && index < list.size()) {
			o = list.get(index);
		}
		return o;
	}
	
	private static ValueObject findObject (List list, String attname, Object value) {
		ValueObject found = null;
		if (list != null) {
			for (int i = 0; i < list.size(); ++i) {
				Object o = list.get(i);
				if (!(o instanceof ValueObject)) {
					continue;
				}
				ValueObject geo = (ValueObject)o;
				// Goes through get, so attname may itself be a path, and with savePath on, the
				// result is an EvalList.
				Object v = geo.get(attname);
				if ((value == null && v == null) || 
					(value != null && v != null && value.equals(v))) {
					found = geo;
					break;
				}
			}
		}
		return found;
	}
	
	/**
	 * Merges the contents of the given map into this GO.
	 * 
	 * @param map Map from which to add entries
	 * @throws ValueObjectException if a key of the given map is not a valid path
	 */
	private void assimilate (Map map) throws ValueObjectException {
		final String METHOD = "assimilate(Map)";
		
		if (map != null) {
			Iterator it = map.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry)it.next();
				String name = entry.getKey().toString();
				Object value = entry.getValue();
				// Entries are applied in the map's iteration order, so overlapping paths may
				// resolve differently depending on the order.
				setPath(name, value, false);
			}
		}
	}
	
	
	/////////////////////////////////////////////////////////////////////

	
	private boolean isDelimeter (String s) {
		// Only the first character is checked. The tokenizer returns delimiters as
		// single-character tokens, so a name starting with one of these characters would be
		// misread.
		boolean delim = false;
		if (s != null && s.length() > 0) {
			char first = s.charAt(0);
			delim = first == '.' || first == '[' || first == ']';
		}
		return delim;
	}
	
	/**
	 * Applies the rest of the path to each non-null element and keeps only non-null results; with
	 * no rest of path the source list is returned as is.
	 */
	private List assembleList (List source, StringTokenizerTS1 toks) {
		List result = null;
		String path = assemblePath(toks);
		if (path == null) {
			result = source;
		}
		else {
			int max = source.size();
			for (int i = 0; i < max; ++i) {
				Object target = source.get(i);
				if (target == null) {
					continue;
				}
				toks = new StringTokenizerTS1(path);
				Object value = traversePath(target, toks);
				if (value != null) {
					if (result == null) {
						result = new ArrayList();
					}
					result.add(value);
				}
			}
		}
		return result;
	}
	
	/**
	 * Assembles a path string from the given tokenizer. 
	 * 
	 * @param toks tokenizer source
	 * @return String the composed path
	 */
	private String assemblePath (StringTokenizerTS1 toks) {
		StringBuffer b = new StringBuffer();
		boolean started = false;
		while (toks.hasMoreTokens()) {
			String tok = toks.nextToken();
			// Drops the leading "]" or "." left after a selector, so "list[*].a.b" yields "a.b" to
			// apply to each element.
			if (!started && !tok.equals("]") && !tok.equals(".")) {
				started = true;
			}
			if (started) {
				b.append(tok);
			}
		}
		
		// Null means the selector ended the path, and the caller returns the elements themselves.
		return b.length() > 0 ? b.toString() : null;
	}
	
	private ValueObject searchList (List list, String name) {
		ValueObject found = null;
		if (list != null && name != null) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o != null && o instanceof ValueObject) {
					ValueObject geo = (ValueObject)o;
					String geoname = geo.getName();
					if (geoname != null && geoname.equals(name)) {
						found = geo;
						break;
					}
				}
			}
		}
		return found;
	}
	
	//search a list of ValueObjects for the object 
	//having a given attribute path = given value
	private ValueObject searchList (List list, String matchPath, 
			String matchValue) {
		ValueObject found = null;
		if (list != null && matchPath != null && matchValue != null) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o != null && o instanceof ValueObject) {
					ValueObject geo = (ValueObject)o;
					Object geoObj = geo.get(matchPath);
					if (geoObj != null && geoObj instanceof String) {
						String geoValue = (String)geoObj;
						if (geoValue.equals(matchValue)) {
							found = geo;
							break;
						}
					}
				}
			}
		}
		return found;
	}
	
	private List assembleFilteredList (List source, String filter, StringTokenizerTS1 toks) {
		//Process a string match
		List result = null;
		int equals = filter.indexOf('=');
		String filterPath = filter.substring(0, equals);
		String filterValue = filter.substring(equals+1);
		String path = assemblePath(toks);
		int max = source.size();
		for (int i = 0; i < max; ++i) {
			Object target = source.get(i);
			if (target != null && target instanceof ValueObject) {
				ValueObject geo = (ValueObject)target;
				String att = geo.getString(filterPath);
				boolean match = false;
				if (att != null) {
					match = att.equals(filterValue);
				}
				else {
					//Since there is no value for the attriubt in question, 
					//only a 'false' value will be sought.
					match = "false".equals(filterValue);
				}
				if (match) {
					Object value = null;
					if (path == null) {
						//There is nothing more to search for. The
						//filter is the end of the line.  The data
						//stashed at this point in the tree is what
						//the caller is looking for.
						value = geo;
					}
					else {
						toks = new StringTokenizerTS1(path);
						value = traversePath(target, toks);
					}
					if (value != null) {
						if (result == null) {
							result = new ArrayList();
						}
						result.add(value);
					}
				}
			}
		}

		return result;
	}

	/////////////////////////////////////////////////////////////////

	public String getPathToRoot() {
		return pathToRoot.toString();
	}
	private void addToRootPath(String tmpPath) {
		this.pathToRoot.append(tmpPath);
	}
	/**
	 * Appends "[name]" after a path segment, for example "pkgs" becomes "pkgs[#0]".
	 */
	private void addNameToRootPath(String tmpName) {
		pathToRoot.append("[");
		pathToRoot.append(tmpName);
		pathToRoot.append("]");
	}	
	private boolean isSavePath() {
		return savePath;
	}
	public void setSavePath(boolean savePath) {
		this.savePath = savePath;
	}

	private static Map<String, Object> getEvalMap(List<Object> objs, String attr, String voPath) {
		Map<String, Object> eMap = new HashMap<String, Object>();
		if(!isVo(objs)) {
			eMap.put(voPath, objs);
		} else {
			int cnt =0;
			for (Object vo: objs){
				if(vo instanceof ValueObject) {
					String key  = ((ValueObject)vo).getPathToRoot();
					Object o =  ((ValueObject)vo).get(attr);
					if(o instanceof ValueObject) {
						o =  ((ValueObject)o).getLocal("name");
						key = key + ".name";
						eMap.put(key, o);						
					} else if(attr.equals("")) {
							o =  ((ValueObject)vo).getLocal("name");
							key = key + ".name";
							eMap.put(key, o);
						}else{
							// When the last element lacks the attribute, the map is returned
							// without it, and that element is the only one skipped this way.
							if(o == null && cnt == objs.size()-1) {
								return eMap;
							}
						key = key + "." +  attr.toString();
						eMap.put(key, o);
						
					}
				}
				cnt++;
			
			}			
		}	
		return eMap;
	}	
	/**
	 * True only when every non-null element is a ValueObject. One scalar makes getEvalMap store
	 * the whole list under voPath.
	 */
	private static boolean isVo(List<Object> objs){
		if(objs == null) {
			// A null list counts as a list of ValueObjects, and null elements are ignored by the
			// check.
			return true;
		}
		
		for(Object o:objs){
			if(o == null) {
			} else {
				if(!(o instanceof ValueObject))
					return false;
			}
		}
		return true;
	}
	/**
	 * 
	 * <h>
	 * This routine walks the attributes and creates a set of paths for the
	 * nested value objects and the elements of list attributes. List elements
	 * are referenced by their name attribute, e.g. attrArr[someName], or by
	 * their index, e.g. attrArr[#0].
	 * </h>
	 * 
	 * return a Set of paths
	 * 
	 */
	public Set<String> getPathSet() throws ValidationFailedException {
		Set<String> s = new HashSet<String>();
		
		// Paths are gathered only for list elements and for nested ValueObjects directly under the
		// root; scalar attributes add no path.
		this.walkMaps(s, this, null, new ListVisiter(){

			@Override
			public void invoke(Object o, String k, Set<String> s,
					StringBuilder sb, int index) {
				
				//The whether or not the object contains list or maps is 
				//crucial since I want to know if I need to recurse for 
				//further processing to find the end of the pat or just
				//call the end!
				//First look at the current object we are working on.
				if(peekHasList(o)) {
					StringBuilder sb1 = getKeyWithName("", k, o, new StringBuilder(), index);
					appendPathSegment(s, (ValueObject)o,sb1);

				} else {
					//Since the value doesn't contain any additional values to
					//traverse, we do not recurse.						
					//If we have no more attributes to parse then we are at the end, just
					//add the remaining path to the set.
					//If we have a list we need to iterate over the array of objects and add
					//the index of the array to the key
					StringBuilder sb1 = getKeyWithName("", k, o, new StringBuilder(), index);
					s.add(sb1.toString());
				}

			}

		});
		
		return s;
		
	}
	
		
	/**
	 * <h>
	 * Visit the ValueObject and stash all the key entries into a set.
	 * </h>
	 * 
	 * @param s The set of strings that is populated.
	 * @param vo The value object to visit.
	 * @param sb StringBuilder holding the previous attribute path as needs appended to.
	 * @param vis The visiting callback method that is invoked for each list element.
	 */
	private void walkMaps (Set<String> s, ValueObject vo, StringBuilder sb, ListVisiter vis) {
		
		/**
		 * Test that our attributes are not null.
		 */
		if(vo._attributes == null) {
			return;
		}
		
		/**
		 * Iterate over the attributes. Each list element is handed to
		 * the visitor, which may walk further down the hierarchy.
		 */
		Iterator it = vo._attributes.entrySet().iterator();
		while (it.hasNext()) {
			
		  Map.Entry entry = (Map.Entry)it.next();
		  String k = (String)entry.getKey();
		  Object v = entry.getValue();
		  
		  /**
			 * If we are dealing with a list we must have a ValueObject/Map
			 * to contain the name of the attribute.
			 */
		  if(v instanceof List) {
			  int index = 0;
			  for (Object o : (List)v) {
				  // The index counts every element, null ones included, so "[#n]" matches the list
				  // position.
				  vis.invoke(o, k, s, sb, index++);
			  }
		  } else {
			  /**
				 * A nested ValueObject is added by its key.
				 */
				if(v instanceof ValueObject) {
					// A nested ValueObject adds only its key and is not walked further.
					s.add(k);
					
				}
			  
		  }
		
		}
	}
	
	
	/**
	 * <h>
	 * Visit the ValueObject and add the paths of its list elements, 
	 * prefixed with the given path, to the set.
	 * </h>
	 * 
	 * @param s The set of strings that is populated.
	 * @param vo The value object to visit.
	 * @param sb StringBuilder holding the path of the value object.
	 */
	private void appendPathSegment (Set<String> s, ValueObject vo,
			StringBuilder sb) {
		
		this.walkMaps(s, vo, sb, new ListVisiter(){

			@Override
			public void invoke(Object o, String k, Set<String> s,
					StringBuilder sb, int index) {
				
				StringBuilder sb1 = getKeyWithName(".", k, o, sb, index);
				//The whether or not the object contains list or maps is 
				//crucial since I want to know if I need to recurse for 
				//further processing to find the end of the pat or just
				//call the end!
				//First look at the current object we are working on.
				if(peekHasList(o)) {
					appendPathSegment(s, (ValueObject)o,sb1);
				
				} else {
					//Since the value doesn't contain any additional values to
					//traverse, we do not recurse.						
					//If we have no more attributes to parse then we are at the end, just
					//add the remaining path to the set.
					//If we have a list we need to iterate over the array of objects and add
					//the index of the array to the key
					s.add(sb1.toString());					
				}

			}

		});
		
	}
	
	/**
	 * <h>
	 * Extend the path parsing and return the path with extended array references 
	 * if a special name attribute is referenced.
	 * </h>
	 * 
	 * @param prefix text put before the key.
	 * @param key The attribute name of the list.
	 * @param vo The list element that might have a name attribute.
	 * @param sb The StringBuilder holding the attribute path.
	 * @param index The position of the element in the list.
	 * @return A new StringBuilder holding the extended attribute path.
	 */
	private StringBuilder getKeyWithName (String prefix, String key, Object vo, StringBuilder sb, int index) {
		//For deeper recursion we need to add attribute name if available
		StringBuilder sbNew = new StringBuilder(sb);
		
		String nameAttr = null;
		
		//Try to get the name attribute which is used to show a specific 
		//reference in an array.
		if(vo != null && vo instanceof ValueObject) {
			// The cast fails with ClassCastException if an element's name attribute is not a
			// String.
			nameAttr = (String) ((ValueObject)vo).get("name");

		}
		if(nameAttr != null) {
			// A named element is shown as key[name]; otherwise it is shown by position, for
			// example "roles[#1]".
			sbNew.append(prefix + key + "[" + nameAttr + "]");
						
		} else {
			sbNew.append(prefix + key + "[#" + index + "]");
			
		}
		
		return sbNew;
		
	}
	
	/**
	 * <h>
	 * Look at the passed in object and tell whether it contains a list
	 * attribute that needs to be walked.
	 * </h>
	 * 
	 * @param o
	 *            The current ValueObject in the ValueObject hierarchy.
	 * @return a boolean if we need to recurse and dig deeper to find values.
	 */
	private boolean peekHasList(Object o) {
		boolean result = false;
		
		// Recurse only into ValueObjects that hold at least one List. Nested maps without lists
		// are not walked.
		if(o == null || !(o instanceof ValueObject)) {
			return (false);
		}
		
		/**
		 * Test that our attributes are not null.
		 */
		if(((ValueObject)o)._attributes == null) {
			return false;
		}
		
		/**
		 * Peek inside and determine if we have some containment.
		 * We know that we are dealing with a hierarchy so iterate over the attributes.
		 * If we have List it contains subsequent objects to walk.
		 */
		Iterator it = ((ValueObject)o)._attributes.entrySet().iterator();
		while (it.hasNext()) {
		  Map.Entry entry = (Map.Entry)it.next();
		  Object v = entry.getValue();
		  /**
			 * If we are dealing with a list then we are definitely pointing to a list
			 * of values for a hierarchical object
			 */
		  if(v instanceof List) {
			  result = true;
			  break;
		  }
		}
		
		return result;
	
	}
	
	
	/**
	 * <h>
	 * This is the listener callback.  The event will be when a List 
	 * element is encountered on visiting the Map.
	 * </h>
	 */
	private interface ListVisiter {
		
		public void invoke (Object o, String k, 
				Set<String> s, StringBuilder sb, int index);
		
	}


	public void createEvalListMap() {
		// Builds the cache only when both tokenizer maps are non-empty; otherwise evalListMap
		// keeps its old value.
		if(tokenizerMap == null || tokenizerMap.isEmpty() || tokenizerPathMap == null || tokenizerPathMap.isEmpty()) {
		}else {
			// Create evalListMap
			evalListMap = new HashMap<String, EvalList>();
			EvalList eList;
			String fullPath;
			// savePath is forced on so that get returns EvalLists, then restored; get cannot find
			// cached entries while this map is being filled.
			boolean tmpSavePath = savePath;
			savePath = true;
			for(String pathName : tokenizerMap.keySet()){
				fullPath = tokenizerPathMap.get(pathName);
				eList  = (EvalList)get(fullPath);
				evalListMap.put(fullPath,eList);
			}
			savePath = tmpSavePath;
		}
		
	}	
	 public void setTokenizerMap(Map<String, StringTokenizerTS> tmpMap){
		 tokenizerMap = tmpMap;
	 }
	 public void setTokenizerPathMap(Map<String, String> tmpMap){
		 tokenizerPathMap = tmpMap;
	 }
	 public Map<String, StringTokenizerTS> getTokenizerMap() {
		 return(tokenizerMap);
	 }
	 public int getEvalListMapSize() {
		 return (evalListMap == null ? 0 : evalListMap.size());
	 }
	 /**
	  * Reuses a shared tokenizer for known paths. StringTokenizerTS1 keeps its own position, so
	  * one shared tokenizer can serve many walks.
	  */
	 private StringTokenizerTS getTokenizer(String tmpPathStr) {
		 StringTokenizerTS retToks;
		 if (tokenizerMap == null) {
			 retToks  = new StringTokenizerTS (tmpPathStr, PATH_DELIMS, true);
		 }else {
			 retToks = tokenizerMap.get(tmpPathStr);
			 if(retToks == null) {
				 retToks  = new StringTokenizerTS (tmpPathStr, PATH_DELIMS, true);
			 }
		 }
		 return(retToks);
	 }
	 /**
	  * Position-based wrapper, so nested traversals over the same path each keep an independent
	  * cursor.
	  */
	 private class StringTokenizerTS1 {

		 private StringTokenizerTS tok;
		 private int iTok;
		 StringTokenizerTS1(String path) {
			 tok = getTokenizer(path);
			 iTok =0;
		 }
		 boolean hasMoreTokens() { 
			 return tok.hasMoreTokens(iTok); 
		 }

		 String nextToken() { 
			 String ret = tok.nextToken(iTok); 
			 iTok++;
			 return(ret);
		 }
	 }
}
