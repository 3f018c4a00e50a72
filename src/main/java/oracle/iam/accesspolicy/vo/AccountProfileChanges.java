/*
 * Collects the account changes for one profile in six maps. Two are keyed by TargetIdentifier with
 * PolicyObjectDetails values, for accounts to request and accounts to provision. Four are keyed by
 * String with AccountChange values, for revoke, modify, disable and enable. Each map has a getter
 * that returns the live map, a setter that replaces it and an add method that merges into it, and
 * toString renders all six through printMap.
 */
package oracle.iam.accesspolicy.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AccountProfileChanges implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * Each map starts empty and non-null, so the add methods work on a new object without a setter
     * call first.
     */
    Map<TargetIdentifier, PolicyObjectDetails> accountsToRequest = new HashMap<TargetIdentifier, PolicyObjectDetails>();

    Map<TargetIdentifier, PolicyObjectDetails> accountsToProvision = new HashMap<TargetIdentifier, PolicyObjectDetails>();

    HashMap<String, AccountChange> accountsToRevoke = new HashMap<String, AccountChange>();

    HashMap<String, AccountChange> accountsToModify = new HashMap<String, AccountChange>();
    
    HashMap<String, AccountChange> accountsToDisable = new HashMap<String, AccountChange>();
    
    HashMap<String, AccountChange> accountsToEnable = new HashMap<String, AccountChange>();

	public Map<TargetIdentifier, PolicyObjectDetails> getAccountsToProvision() {
		return accountsToProvision;
	}

	/**
	 * Stores the given map itself, not a copy, so later changes by the caller show up here;
	 * storing null makes the next addAccountsToProvision throw NullPointerException.
	 */
	public void setAccountsToProvision(Map<TargetIdentifier, PolicyObjectDetails> accountsToProvision) {
		this.accountsToProvision = accountsToProvision;
	}
	
	/**
	 * Merges with putAll, so a key already present takes the argument's value: adding {T1→B} to
	 * {T1→A, T2→C} leaves {T1→B, T2→C}.
	 */
	public void addAccountsToProvision(Map<TargetIdentifier, PolicyObjectDetails> accounts) {
		this.accountsToProvision.putAll(accounts);
	}

	public Map<TargetIdentifier, PolicyObjectDetails> getAccountsToRequest() {
		return accountsToRequest;
	}

	public void setAccountsToRequest(Map<TargetIdentifier, PolicyObjectDetails> accountsToProvision) {
		this.accountsToRequest = accountsToProvision;
	}
	
	public void addAccountsToRequest(Map<TargetIdentifier, PolicyObjectDetails> accounts) {
		this.accountsToRequest.putAll(accounts);
	}

	/**
	 * Returns the live map, so callers that put or remove entries change this object's state
	 * directly; the other getters behave the same way.
	 */
	public HashMap<String, AccountChange> getAccountsToRevoke() {
		return accountsToRevoke;
	}

	public void setAccountsToRevoke(HashMap<String, AccountChange> accountsToRevoke) {
		this.accountsToRevoke = accountsToRevoke;
	}
	
	/**
	 * String keys follow the same putAll rule: an incoming AccountChange replaces one already
	 * stored under the same key.
	 */
	public void addAccountsToRevoke(HashMap<String, AccountChange> accounts) {
		this.accountsToRevoke.putAll(accounts);
	}

	public HashMap<String, AccountChange> getAccountsToModify() {
		return accountsToModify;
	}

	public void setAccountsToModify(HashMap<String, AccountChange> accountsToModify) {
		this.accountsToModify = accountsToModify;
	}
	
	public void addAccountsToModify(HashMap<String, AccountChange> accounts) {
		this.accountsToModify.putAll(accounts);
	}
	
	public void addAccountsToDisable(HashMap<String, AccountChange> accounts) {
		this.accountsToDisable.putAll(accounts);
	}
    
    public void setAccountsToDisable(HashMap<String, AccountChange> accountsToDisable) {
    	this.accountsToDisable = accountsToDisable;
    }
    
    public HashMap<String, AccountChange> getAccountsToDisable() {
    	return accountsToDisable;
    }
    
    public void setAccountsToEnable(HashMap<String, AccountChange> accountsToEnable) {
    	this.accountsToEnable = accountsToEnable;
    }
    
    public void addAccountsToEnable(HashMap<String, AccountChange> accounts) {
    	this.accountsToEnable.putAll(accounts);
    }
    
    public HashMap<String, AccountChange> getAccountsToEnable() {
    	return this.accountsToEnable;
    }

    /**
     * Writes one labelled line per map in a fixed order; if formatting throws, the catch skips the
     * remaining lines and the text built so far is returned.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();

        try {
            buf.append("accountsToRequest={" + printMap(this.accountsToRequest) + "}, \n");
            buf.append("accountsToProvision={" + printMap(this.accountsToProvision) + "}, \n");
            buf.append("accountsToModify={" + printMap(this.accountsToModify) + "}, \n");
            buf.append("accountsToRevoke={" + printMap(this.accountsToRevoke) + "}, \n");
            buf.append("accountsToDisable={" + printMap(this.accountsToDisable) + "}, \n");
            buf.append("accountsToEnable={" + printMap(this.accountsToEnable) + "},  \n");
            
        } catch (Exception e) {

        }

        return buf.toString();
    }

    /**
     * Concatenates every entry as the key, "===>", a newline and the bracketed value, with no
     * separator between entries, in the map's iteration order; a null map gives an empty buffer,
     * and {k1→v1} gives "k1===>" newline "[v1]".
     */
    public StringBuffer printMap(Map map) {
        StringBuffer buf = new StringBuffer();
        if (map != null) {
            Set keys = map.keySet();
            Iterator keyIter = keys.iterator();

            while (keyIter.hasNext()) {
                Object key = keyIter.next();
                Object value = map.get(key);
                buf.append(key + "===>\n" + "[" + value + "]");
            }
        }

        return buf;
    }

}
