/*
 * Client-side CORBA stub that turns each AccountHome and EJBHome call into a request on the ORB.
 * Every method follows one pattern: open a request by operation name, marshal the arguments
 * through ValueHandler and invoke, then read back either a value or an object reference narrowed
 * to Account. Application errors arrive as ApplicationException and are rethrown under their
 * declared types, CORBA system errors go through Util.mapSystemException, and a RemarshalException
 * repeats the call. The reply stream is released in a finally block on every exit, and the Account
 * Class object is kept in a lazily filled static field.
 */
package com.sun.j2ee.blueprints.customer.account.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.mapping.Util;
import com.iona.mapping.ValueHandler;

import java.rmi.RemoteException;

import javax.ejb.FinderException;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

public class _AccountHome_Stub extends Stub implements com.sun.j2ee.blueprints.customer.account.ejb.AccountHome {
    
    /**
     * Repository ids this stub claims to support, the home interface first, then EJBHome; _ids
     * returns this same shared array.
     */
    public static final String[] _interfaces = {
        "RMI:com.sun.j2ee.blueprints.customer.account.ejb.AccountHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000",
    };
    
    public java.lang.String[] _ids() {
	return _interfaces;
    }
    
    /**
     * Cached Class for the Account interface, used as the narrow target; create and
     * findByPrimaryKey fill it on first use and then reuse it.
     */
    static java.lang.Class accountClass;
    
    /**
     * The loop only ends by return or throw, so a RemarshalException sends the whole request again
     * with a fresh output stream.
     */
    public void remove(java.lang.Object primaryKey) throws RemoteException, javax.ejb.RemoveException {
	for(;;) {
	    org.omg.CORBA.portable.InputStream in = null;
	    try {
		try {
		    // Overloaded remove methods need distinct operation names on the wire, so the argument
		    // type is folded into the name; true asks for a reply.
		    org.omg.CORBA.portable.OutputStream out = _request("remove__java_lang_Object", true);
		    
		    // A primary key that is not Serializable fails here with ClassCastException before
		    // anything is sent.
		    ValueHandler.writeValue(out, (java.io.Serializable) primaryKey);
		    in = _invoke(out);
		    return;
		}
		catch(ApplicationException ex) {
		    in = ex.getInputStream();
		    // The server-side exception is rebuilt with the stub's class loader, so its class must
		    // be loadable on the client.
		    java.lang.Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (exception instanceof RemoteException) throw (RemoteException) exception;
		    if (exception instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) exception;
		    // Any exception type this method does not declare is wrapped, with an empty message,
		    // rather than thrown as it is.
		    throw new java.rmi.UnexpectedException("", exception);
		}
		catch(RemarshalException ex) {
		    continue;
		}
	    }
	    catch(org.omg.CORBA.SystemException ex) {
		// CORBA system exceptions, such as communication or object-not-found failures, are
		// converted by the Util helper and the result is thrown as the call's failure.
		throw Util.mapSystemException(ex);
	    }
	    finally {
		// Runs on every exit, including continue; in is still null when the failure happened
		// before a reply stream was obtained.
		_releaseReply(in);
	    }
	} //end for
    }
    
    /**
     * Method to remove an enterprise Bean based on Handle
     * @param handle  enterprise bean handle.
     */
    public void remove(javax.ejb.Handle handle) throws RemoteException, javax.ejb.RemoveException {
	for(;;) {
	    org.omg.CORBA.portable.InputStream in = null;
	    try {
		try {
		    org.omg.CORBA.portable.OutputStream out = _request("remove__javax_ejb_Handle", true);
		    
		    // The handle is sent by value, so the server receives a copy of the handle object, not
		    // a reference to it.
		    ValueHandler.writeValue(out, handle);
		    in = _invoke(out);
		    return;
		}
		catch(ApplicationException ex) {
		    in = ex.getInputStream();
		    java.lang.Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (exception instanceof RemoteException) throw (RemoteException) exception;
		    if (exception instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) exception;
		    throw new java.rmi.UnexpectedException("", exception);
		}
		catch(RemarshalException ex) {
		    continue;
		}
	    }
	    catch(org.omg.CORBA.SystemException ex) {
		throw Util.mapSystemException(ex);
	    }
	    finally {
		_releaseReply(in);
	    }
	} //end for
    }
    
    /**
     * Method to obtain the EJBHome Metadata for the enterprise Bean.
     * @returns the EJBMetaData object for the bean
     * @exception RemoteException Problem in the remote call.
     */
    
    public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException {
	for(;;) {
	    org.omg.CORBA.portable.InputStream in = null;
	    try {
		try {
		    in = _invoke(_request("getEJBMetaData", true));
		    return (javax.ejb.EJBMetaData) ValueHandler.readValue(Util.getStubClassLoader(this), in);
		}
		catch(ApplicationException ex) {
		    in = ex.getInputStream();
		    java.lang.Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if(exception instanceof RemoteException)throw (RemoteException) exception;
		    throw new java.rmi.UnexpectedException("", exception);
		}
		catch(RemarshalException ex) {
		    // Retries by recursion instead of continue; the finally block releases this reply only
		    // after the nested call has returned.
		    return getEJBMetaData();
		}
	    }
	    catch(org.omg.CORBA.SystemException ex) {
		throw Util.mapSystemException(ex);
	    }
	    finally {
		_releaseReply(in);
	    }
	} //end for
    }
    
    /**
     * Method to obtain the Home Handle object for this bean
     * @returns The Handle object for the home interface
     * @exception RemoteException problem in the ORB
     */
    
    public javax.ejb.HomeHandle getHomeHandle() throws RemoteException {
	for(;;) {
	    org.omg.CORBA.portable.InputStream in = null;
	    try {
		try {
		    in = _invoke(_request("getHomeHandle", true));
		    return (javax.ejb.HomeHandle) ValueHandler.readValue(Util.getStubClassLoader(this), in);
		}
		catch(ApplicationException ex) {
		    in = ex.getInputStream();
		    java.lang.Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if(exception instanceof RemoteException)throw (RemoteException) exception;
		    throw new java.rmi.UnexpectedException("", exception);
		}
		catch(RemarshalException ex) {
		    // Same recursive retry as getEJBMetaData, so repeated remarshals deepen the call stack
		    // by one frame each time.
		    return getHomeHandle();
		}
	    }
	    catch(org.omg.CORBA.SystemException ex) {
		throw Util.mapSystemException(ex);
	    }
	    finally {
		_releaseReply(in);
	    }
	} //end for
    }
    
    /*  Method to create a new Account.
     *	It accepts all the values required to create the account.
     *
     *	@param louserName  user name.
     *	@param firstName   first name.
     *	@param lastName    last name.
     *	@param ci	   All other details.
     */
    
    public com.sun.j2ee.blueprints.customer.account.ejb.Account create(java.lang.String louserName, java.lang.String firstName, java.lang.String lastName, com.sun.j2ee.blueprints.customer.util.ContactInformation ci) throws RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException, com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppLongIdException, com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppInvalidCharException, com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppException {
	for(;;) {
	    org.omg.CORBA.portable.InputStream in = null;
	    try {
		try {
		    // Arguments must be written in the declared parameter order, because the server reads
		    // them back positionally.
		    org.omg.CORBA.portable.OutputStream out = _request("create", true);
		    
		    ValueHandler.writeValue( out , louserName);
		    ValueHandler.writeValue( out , firstName);
		    ValueHandler.writeValue( out , lastName);
		    ValueHandler.writeValue( out , ci);
		    
		    in = _invoke(out);
		    // The reply holds a CORBA object reference, and narrow checks it against the Account
		    // interface before the cast.
		    return (com.sun.j2ee.blueprints.customer.account.ejb.Account) 
                        PortableRemoteObject.narrow(
		        in.read_Object(), (accountClass == null ? (accountClass = classForName("com.sun.j2ee.blueprints.customer.account.ejb.Account")) : accountClass));
		}
		catch(ApplicationException ex) {
		    in = ex.getInputStream();
		    java.lang.Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (exception instanceof RemoteException) throw (RemoteException) exception;
		    // DuplicateKeyException extends CreateException, so it must be tested first or it
		    // would be rethrown through the broader check.
		    if (exception instanceof javax.ejb.DuplicateKeyException) throw (javax.ejb.DuplicateKeyException) exception;
		    if (exception instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException) exception;
		    if (exception instanceof com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppLongIdException) throw (com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppLongIdException) exception;
		    if (exception instanceof com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppInvalidCharException) throw (com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppInvalidCharException) exception;
		    if (exception instanceof com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppException) throw (com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppException) exception;
		    // Only exceptions outside the six declared types reach this line.
		    throw new java.rmi.UnexpectedException("", exception);
		}
		catch(RemarshalException ex) {
		    continue;
		}
	    }
	    catch(org.omg.CORBA.SystemException ex) {
		throw Util.mapSystemException(ex);
	    }
	    finally {
		_releaseReply(in);
	    }
	} //end for
    }
    
    /**
     * Method to find an instance of an entity bean based on primary key.
     * @param userName primary key of the bean.
     * @returns The Object reference for the bean's remote interface.
     * @exception FinderException Entity bean not found.
     */
    
    public com.sun.j2ee.blueprints.customer.account.ejb.Account findByPrimaryKey(java.lang.String userName) throws RemoteException, FinderException {
	for(;;) {
	    org.omg.CORBA.portable.InputStream in = null;
	    try {
		try {
		    // No name mangling is needed here because findByPrimaryKey is not overloaded.
		    org.omg.CORBA.portable.OutputStream out = _request("findByPrimaryKey", true);
		    
		    ValueHandler.writeValue( out , userName);
		    
		    in = _invoke(out);
		    return (com.sun.j2ee.blueprints.customer.account.ejb.Account) 
                        PortableRemoteObject.narrow(
		        in.read_Object(), (accountClass == null ? (accountClass = 
			    classForName("com.sun.j2ee.blueprints.customer.account.ejb.Account")) : accountClass));
		}
		catch(ApplicationException ex) {
		    in = ex.getInputStream();
		    java.lang.Exception exception = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (exception instanceof RemoteException) throw (RemoteException) exception;
		    // An unknown user name comes back as a FinderException, which is rethrown directly.
		    if (exception instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException) exception;
		    throw new java.rmi.UnexpectedException("", exception);
		}
		catch(RemarshalException ex) {
		    continue;
		}
	    }
	    catch(org.omg.CORBA.SystemException ex) {
		throw Util.mapSystemException(ex);
	    }
	    finally {
		_releaseReply(in);
	    }
	} //end for
    }
    
    /**
     * Whether the <code>Stub</code> is a local object, residing in this JVM
     */
    public boolean _is_local() {
	// Lets the RMI-IIOP layer decide whether the target object lives in this JVM, so a call can
	// skip marshalling.
	return Utility.isLocal(this);
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an Error that callers are not required to
     * declare or catch.
     */
    static java.lang.Class classForName(java.lang.String name) {
        try { return java.lang.Class.forName(name); }
        catch(java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
}
