/*
 * Client-side proxy that forwards each remote method of the customer component over CORBA: it
 * packs the arguments into a request named after the operation, sends it, and unpacks a result or
 * an exception from the reply. Every method follows the same order: _request, write the arguments
 * in parameter order, _invoke, read the result, and finally _releaseReply on whichever reply
 * stream was obtained. An application exception in the reply is decoded and rethrown if it matches
 * a declared type, and otherwise wrapped. A remarshal signal makes the method call itself again
 * with the same arguments, and CORBA system exceptions are mapped to RMI exceptions.
 */
package com.sun.j2ee.blueprints.customer.customer.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.mapping.Util;
import com.iona.mapping.ValueHandler;

import java.io.Serializable;

public class _Customer_Stub
        extends javax.rmi.CORBA.Stub
        implements com.sun.j2ee.blueprints.customer.customer.ejb.Customer {

	/**
	 * Sends "remove" with no arguments and reads nothing back; success is just a normal reply.
	 */
	public void remove()
	throws java.rmi.RemoteException, javax.ejb.RemoveException {
		// Starts as null so the finally block can release whatever stream was obtained, including
		// none if _request itself fails.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			// The true flag asks for a reply, so _invoke waits for the server's answer instead of
			// returning at once.
			org.omg.CORBA.portable.OutputStream $out = _request("remove", true);
			$in = _invoke($out);
			return;
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			// For an application exception the reply body is on the exception's stream, and that
			// stream is the one the finally block must release.
			$in = $ex.getInputStream();
			{
				// The exception is rebuilt with the stub's class loader so its class resolves on
				// the client; each declared type is then tested in turn.
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				if (ex instanceof javax.ejb.RemoveException)
					throw (javax.ejb.RemoveException) ex;
				// Any exception that is not a declared type reaches the caller wrapped in
				// UnexpectedException, with the decoded exception as its cause.
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			// A remarshal means the request must be sent again, so the whole call is repeated;
			// since remove returns nothing, the method just ends after the retry.
			remove(        );
		} catch (org.omg.CORBA.SystemException ex) {
			// A CORBA system exception, such as a communication failure, is turned into an RMI
			// exception the caller is already declared to handle.
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	// Lazily resolved class used to narrow the home reference
	static Class ejbHomeClass;

	public javax.ejb.EJBHome getEJBHome()
	throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getEJBHome", true);
			$in = _invoke($out);
			// The reply carries an object reference, which is narrowed to EJBHome so the caller
			// gets a proxy of the right type rather than a plain CORBA object.
			return (javax.ejb.EJBHome) javax.rmi.PortableRemoteObject.narrow($in.
			                            read_Object(),
			                            ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			{
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getEJBHome(        );
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	public javax.ejb.Handle getHandle()
	throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getHandle", true);
			$in = _invoke($out);
			// The handle comes back by value and is deserialized with the stub's class loader
			// before being cast.
			return (javax.ejb.Handle)
			                           ValueHandler.readValue(Util.getStubClassLoader(this), $in);
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			{
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getHandle(        );
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	public Object getPrimaryKey()
	throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getPrimaryKey", true);
			$in = _invoke($out);
			// The key is read as a value of any serializable type, so the caller must cast it to
			// the bean's key class.
			return ValueHandler.readValue(Util.getStubClassLoader(this), $in);
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			{
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getPrimaryKey(        );
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	public boolean isIdentical(javax.ejb.EJBObject arg0)
	throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("isIdentical", true);
			// If the argument is a dynamic proxy, its invocation handler is written as the remote
			// object instead of the proxy itself.
			if (arg0 instanceof java.lang.reflect.Proxy)
				javax.rmi.CORBA.Util.writeRemoteObject($out, java.lang.reflect.Proxy.getInvocationHandler(arg0));
			else
				javax.rmi.CORBA.Util.writeRemoteObject($out, arg0);
			$in = _invoke($out);
			// The server's answer is a single boolean, read straight from the reply.
			return $in.read_boolean();
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			{
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return isIdentical(arg0        );
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	public void changeContactInformation(com.sun.j2ee.blueprints.customer.util.ContactInformation arg0,
	                                     java.lang.String arg1)
	throws java.rmi.RemoteException, javax.ejb.FinderException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("changeContactInformation", true);
			// Both arguments go by value in parameter order; the server reads them in the same
			// order, so the two writes must not be swapped.
			ValueHandler.writeValue($out, arg0);
			ValueHandler.writeValue($out, arg1);
			$in = _invoke($out);
			return;
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			{
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				if (ex instanceof javax.ejb.FinderException)
					throw (javax.ejb.FinderException) ex;
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			changeContactInformation(arg0, arg1        );
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	public boolean createAccount(java.lang.String arg0,
	                             java.lang.String arg1,
	                             java.lang.String arg2,
	                             com.sun.j2ee.blueprints.customer.util.ContactInformation arg3)
	throws java.rmi.RemoteException, javax.ejb.CreateException, javax.ejb.DuplicateKeyException, com.sun.j2ee.blueprints.customer.customer.exceptions.CustomerAppException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("createAccount", true);
			// The four arguments are written as values in parameter order: three strings, then the
			// contact information.
			ValueHandler.writeValue($out, arg0);
			ValueHandler.writeValue($out, arg1);
			ValueHandler.writeValue($out, arg2);
			ValueHandler.writeValue($out, arg3);
			$in = _invoke($out);
			// True or false as answered by the server; failures come back as exceptions instead.
			return $in.read_boolean();
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			{
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				if (ex instanceof javax.ejb.CreateException)
					throw (javax.ejb.CreateException) ex;
				if (ex instanceof javax.ejb.DuplicateKeyException)
					throw (javax.ejb.DuplicateKeyException) ex;
				if (ex instanceof com.sun.j2ee.blueprints.customer.customer.exceptions.CustomerAppException)
					throw (com.sun.j2ee.blueprints.customer.customer.exceptions.CustomerAppException) ex;
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return createAccount(arg0, arg1, arg2, arg3        );
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	public int createOrder(java.lang.String arg0,
	                       java.util.Collection arg1,
	                       com.sun.j2ee.blueprints.customer.util.Address arg2,
	                       com.sun.j2ee.blueprints.customer.util.Address arg3,
	                       java.lang.String arg4,
	                       java.lang.String arg5,
	                       java.lang.String arg6,
	                       java.lang.String arg7,
	                       com.sun.j2ee.blueprints.customer.util.CreditCard arg8,
	                       java.lang.String arg9,
	                       double arg10,
	                       java.util.Locale arg11)
	throws java.rmi.RemoteException, javax.ejb.CreateException, com.sun.j2ee.blueprints.customer.customer.exceptions.CustomerAppException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("createOrder", true);
			ValueHandler.writeValue($out, arg0);
			// The collection is cast to Serializable to be sent by value, so a collection that
			// does not implement Serializable fails here with ClassCastException before anything
			// is sent.
			ValueHandler.writeValue($out, (Serializable) arg1);
			ValueHandler.writeValue($out, arg2);
			ValueHandler.writeValue($out, arg3);
			ValueHandler.writeValue($out, arg4);
			ValueHandler.writeValue($out, arg5);
			ValueHandler.writeValue($out, arg6);
			ValueHandler.writeValue($out, arg7);
			ValueHandler.writeValue($out, arg8);
			ValueHandler.writeValue($out, arg9);
			// The amount is written as a primitive double rather than as a value, so it has no
			// null case.
			$out.write_double(arg10);
			ValueHandler.writeValue($out, arg11);
			$in = _invoke($out);
			// A CORBA long is 32 bits, so it maps directly onto the int return value.
			return $in.read_long();
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			{
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				if (ex instanceof javax.ejb.CreateException)
					throw (javax.ejb.CreateException) ex;
				if (ex instanceof com.sun.j2ee.blueprints.customer.customer.exceptions.CustomerAppException)
					throw (com.sun.j2ee.blueprints.customer.customer.exceptions.CustomerAppException) ex;
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			// The retry passes all twelve arguments unchanged, so the arguments are written again
			// in full.
			return createOrder(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	public com.sun.j2ee.blueprints.customer.account.model.AccountModel getAccountDetails(java.lang.String arg0)
	throws java.rmi.RemoteException, javax.ejb.FinderException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getAccountDetails", true);
			ValueHandler.writeValue($out, arg0);
			$in = _invoke($out);
			return (com.sun.j2ee.blueprints.customer.account.model.AccountModel)
			      ValueHandler.readValue(Util.getStubClassLoader(this), $in);
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			{
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				if (ex instanceof javax.ejb.FinderException)
					throw (javax.ejb.FinderException) ex;
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getAccountDetails(arg0        );
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	public com.sun.j2ee.blueprints.customer.order.model.OrderModel getOrderDetails(int arg0)
	throws java.rmi.RemoteException, javax.ejb.FinderException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getOrderDetails", true);
			// The int order id goes out as a CORBA long, the 32-bit type that matches a Java int.
			$out.write_long(arg0);
			$in = _invoke($out);
			return (com.sun.j2ee.blueprints.customer.order.model.OrderModel)
			      ValueHandler.readValue(Util.getStubClassLoader(this), $in);
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			{
				Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) ex;
				if (ex instanceof javax.ejb.FinderException)
					throw (javax.ejb.FinderException) ex;
				throw new java.rmi.UnexpectedException("", ex);
			}
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getOrderDetails(arg0        );
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Repository ids that _ids reports for this stub: the customer interface first, then
	 * EJBObject.
	 */
	public static final String[] _interfaces = {
		"RMI:com.sun.j2ee.blueprints.customer.customer.ejb.Customer:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000"
	};

	public String[] _ids() {
		// Returns the shared static array itself, so a caller that changes an entry changes it for
		// every stub of this class.
		return _interfaces;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so getEJBHome can use
	 * it inline without declaring ClassNotFoundException.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public boolean _is_local() {
		// The local check is left to the ORB's Utility class; the remote methods here still go
		// through _request and _invoke.
		return Utility.isLocal(this);
	}

}
