/*
 * Declares the remote home through which clients get Account references, either by looking an
 * account up by user name or by creating a new one.
 */
package com.sun.j2ee.blueprints.customer.account.ejb;

import com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppException;
import com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppInvalidCharException;
import com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppLongIdException;
import com.sun.j2ee.blueprints.customer.util.ContactInformation;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface AccountHome extends EJBHome {
    public Account findByPrimaryKey(String userName) 
                                     throws RemoteException, FinderException;
    /**
     * Besides the EJB duplicate-key and create failures, creation declares three account
     * exceptions, and the stub rethrows each of them under its own type.
     */
    public Account create(
		String louserName,       //logical account name for user
		String firstName,
		String lastName,
		ContactInformation ci)
	throws RemoteException, DuplicateKeyException, CreateException, 
	       AccountAppLongIdException, AccountAppInvalidCharException,
	       AccountAppException;
}
