package com.selmedor.xl.ejb.interfaces;

/**
 * The remote business interface of the tcSUG bean; its name is the JNDI name the delegate looks up.
 */
public interface tcSUGRemote extends tcSUGExtended {
}
