/*
 * Client-side RMI-IIOP proxy for the order home: each remote method opens a request named after
 * its operation, writes its arguments in declared order, invokes it and reads the reply. Errors
 * take one shared path. A user exception in the reply is read back and rethrown if it matches a
 * checked exception the method declares; any other is wrapped in UnexpectedException. A remarshal
 * request reruns the whole call, and CORBA system exceptions are mapped by Util. Order references
 * from create and findByPrimaryKey are narrowed against a class loaded once into orderClass, and
 * the reply stream is released in finally on every path.
 */
package com.sun.j2ee.blueprints.customer.order.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.mapping.Util;
import com.iona.mapping.ValueHandler;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

public class _OrderHome_Stub extends Stub
		  implements com.sun.j2ee.blueprints.customer.order.ejb.OrderHome {
	/**
	 * RMI repository IDs of the remote interface and its EJBHome parent, most-derived first, which
	 * _ids hands to the ORB for type checks.
	 */
	public static final String[] _interfaces = { 
	  "RMI:com.sun.j2ee.blueprints.customer.order.ejb.OrderHome:0000000000000000", 
	  "RMI:javax.ejb.EJBHome:0000000000000000"
	};
	/**
	 * Loaded by loadClass and kept the first time an Order reference is narrowed.
	 */
	static Class orderClass;
	
	/**
	 * The operation name carries the parameter type because remove is overloaded, so the server
	 * side can tell the two variants apart by this exact string.
	 */
	public void remove (java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		org.omg.CORBA.portable.InputStream in = null;
		try {
		  try {
		    org.omg.CORBA.portable.OutputStream out = this._request("remove__java_lang_Object", true);
		    // The cast happens before anything is sent, so a key that is not Serializable fails
		    // here with ClassCastException.
		    ValueHandler.writeValue(out, (java.io.Serializable)primaryKey);
		    in = this._invoke(out);
		    // A void call returns once the reply arrives, and the finally block still releases the
		    // reply.
		    return;
		  } catch (org.omg.CORBA.portable.ApplicationException ex) {
		    in = ex.getInputStream();
		    // Exception classes are resolved with the stub's own class loader, so server-side
		    // exception types load in the same context as this stub.
		    Exception readEx = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (readEx instanceof java.rmi.RemoteException) {
		      throw ((java.rmi.RemoteException)readEx);
		    }
		    if (readEx instanceof javax.ejb.RemoveException) {
		      throw ((javax.ejb.RemoveException)readEx);
		    }
		    // Anything not declared is wrapped in UnexpectedException, a RemoteException subtype,
		    // so callers only ever see the checked exceptions in the signature.
		    throw new UnexpectedException("", readEx);
		  } catch (org.omg.CORBA.portable.RemarshalException ex) {
		    // On RemarshalException the ORB wants the request sent again, so the call restarts
		    // from scratch and marshals the argument anew.
		    this.remove(primaryKey);
		    return;
		  }
		} catch (org.omg.CORBA.SystemException exs) {
		    throw Util.mapSystemException(exs);
		} finally {
		    // This runs on every exit, including when in is still null because the call failed
		    // before a reply arrived.
		    this._releaseReply(in);
		}
	}
	
	/**
	 * Same flow as remove by key; Handle extends Serializable, so no cast is needed before writing
	 * it.
	 */
	public void remove (javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		org.omg.CORBA.portable.InputStream in = null;
		try {
		  try {
		    org.omg.CORBA.portable.OutputStream out = this._request("remove__javax_ejb_Handle", true);
		    ValueHandler.writeValue(out, handle);
		    in = this._invoke(out);
		    return;
		  } catch (org.omg.CORBA.portable.ApplicationException ex) {
		    in = ex.getInputStream();
		    Exception readEx = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (readEx instanceof java.rmi.RemoteException) {
		      throw ((java.rmi.RemoteException)readEx);
		    }
		    if (readEx instanceof javax.ejb.RemoveException) {
		      throw ((javax.ejb.RemoveException)readEx);
		    }
		    throw new UnexpectedException("", readEx);
		  } catch (org.omg.CORBA.portable.RemarshalException ex) {
		    this.remove(handle);
		    return;
		  }
		} catch (org.omg.CORBA.SystemException exs) {
		    throw Util.mapSystemException(exs);
		} finally {
		    this._releaseReply(in);
		}
	}
	
	public javax.ejb.EJBMetaData getEJBMetaData () throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream in = null;
		try {
		  try {
		    org.omg.CORBA.portable.OutputStream out = this._request("getEJBMetaData", true);
		    in = this._invoke(out);
		    // The metadata is read as a serialized value before finally releases the stream.
		    return (javax.ejb.EJBMetaData)ValueHandler.readValue(Util.getStubClassLoader(this), in);
		  } catch (org.omg.CORBA.portable.ApplicationException ex) {
		    in = ex.getInputStream();
		    Exception readEx = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (readEx instanceof java.rmi.RemoteException) {
		      throw ((java.rmi.RemoteException)readEx);
		    }
		    throw new UnexpectedException("", readEx);
		  } catch (org.omg.CORBA.portable.RemarshalException ex) {
		    return this.getEJBMetaData();
		  }
		} catch (org.omg.CORBA.SystemException exs) {
		    throw Util.mapSystemException(exs);
		} finally {
		    this._releaseReply(in);
		}
	}
	
	public javax.ejb.HomeHandle getHomeHandle () throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream in = null;
		try {
		  try {
		    org.omg.CORBA.portable.OutputStream out = this._request("getHomeHandle", true);
		    in = this._invoke(out);
		    return (javax.ejb.HomeHandle)ValueHandler.readValue(Util.getStubClassLoader(this), in);
		  } catch (org.omg.CORBA.portable.ApplicationException ex) {
		    in = ex.getInputStream();
		    Exception readEx = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (readEx instanceof java.rmi.RemoteException) {
		      throw ((java.rmi.RemoteException)readEx);
		    }
		    throw new UnexpectedException("", readEx);
		  } catch (org.omg.CORBA.portable.RemarshalException ex) {
		    return this.getHomeHandle();
		  }
		} catch (org.omg.CORBA.SystemException exs) {
		    throw Util.mapSystemException(exs);
		} finally {
		    this._releaseReply(in);
		}
	}
	
	/**
	 * Arguments go on the wire in parameter order and the receiver reads them in that same order,
	 * so reordering these writes would corrupt the request.
	 */
	public com.sun.j2ee.blueprints.customer.order.ejb.Order create (java.util.Collection items, com.sun.j2ee.blueprints.customer.util.Address firstAddress, com.sun.j2ee.blueprints.customer.util.Address secondAddress, java.lang.String firstText, java.lang.String secondText, java.lang.String thirdText, java.lang.String fourthText, com.sun.j2ee.blueprints.customer.util.CreditCard card, java.lang.String fifthText, java.lang.String userId, double amount, java.util.Locale locale) throws java.rmi.RemoteException, javax.ejb.CreateException, com.sun.j2ee.blueprints.customer.order.exceptions.OrderAppException {
		org.omg.CORBA.portable.InputStream in = null;
		try {
		  try {
		    org.omg.CORBA.portable.OutputStream out = this._request("create", true);
		    ValueHandler.writeValue(out, (java.io.Serializable)items);
		    ValueHandler.writeValue(out, firstAddress);
		    ValueHandler.writeValue(out, secondAddress);
		    ValueHandler.writeValue(out, firstText);
		    ValueHandler.writeValue(out, secondText);
		    ValueHandler.writeValue(out, thirdText);
		    ValueHandler.writeValue(out, fourthText);
		    ValueHandler.writeValue(out, card);
		    ValueHandler.writeValue(out, fifthText);
		    ValueHandler.writeValue(out, userId);
		    // amount is a primitive, so it is written directly as a CORBA double rather than as a
		    // value object.
		    out.write_double(amount);
		    ValueHandler.writeValue(out, locale);
		    
		    in = this._invoke(out);
		    
		    // read_Object yields a raw CORBA reference, and narrow turns it into an Order stub. On
		    // the first call orderClass is null, so the class is loaded and cached; later calls
		    // reuse it.
		    return (com.sun.j2ee.blueprints.customer.order.ejb.Order)PortableRemoteObject.narrow(in.read_Object(), (orderClass != null)?orderClass:(orderClass=_OrderHome_Stub.loadClass("com.sun.j2ee.blueprints.customer.order.ejb.Order")));
		  } catch (org.omg.CORBA.portable.ApplicationException ex) {
		    in = ex.getInputStream();
		    Exception readEx = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (readEx instanceof java.rmi.RemoteException) {
		      throw ((java.rmi.RemoteException)readEx);
		    }
		    if (readEx instanceof javax.ejb.CreateException) {
		      throw ((javax.ejb.CreateException)readEx);
		    }
		    // OrderAppException is tested after the two standard types, and any other application
		    // exception falls through to UnexpectedException.
		    if (readEx instanceof com.sun.j2ee.blueprints.customer.order.exceptions.OrderAppException) {
		      throw ((com.sun.j2ee.blueprints.customer.order.exceptions.OrderAppException)readEx);
		    }
		    throw new UnexpectedException("", readEx);
		  } catch (org.omg.CORBA.portable.RemarshalException ex) {
		    return this.create(items, firstAddress, secondAddress, firstText, secondText, thirdText, fourthText, card, fifthText, userId, amount, locale);
		  }
		} catch (org.omg.CORBA.SystemException exs) {
		    throw Util.mapSystemException(exs);
		} finally {
		    this._releaseReply(in);
		}
	}
	
	/**
	 * The Integer key is sent as a value, and the returned reference is narrowed to Order exactly
	 * as in create.
	 */
	public com.sun.j2ee.blueprints.customer.order.ejb.Order findByPrimaryKey (java.lang.Integer key) throws java.rmi.RemoteException, javax.ejb.FinderException {
		org.omg.CORBA.portable.InputStream in = null;
		try {
		  try {
		    org.omg.CORBA.portable.OutputStream out = this._request("findByPrimaryKey", true);
		    ValueHandler.writeValue(out, key);
		    in = this._invoke(out);
		    return (com.sun.j2ee.blueprints.customer.order.ejb.Order)PortableRemoteObject.narrow(in.read_Object(), (orderClass != null)?orderClass:(orderClass=_OrderHome_Stub.loadClass("com.sun.j2ee.blueprints.customer.order.ejb.Order")));
		  } catch (org.omg.CORBA.portable.ApplicationException ex) {
		    in = ex.getInputStream();
		    Exception readEx = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (readEx instanceof java.rmi.RemoteException) {
		      throw ((java.rmi.RemoteException)readEx);
		    }
		    if (readEx instanceof javax.ejb.FinderException) {
		      throw ((javax.ejb.FinderException)readEx);
		    }
		    throw new UnexpectedException("", readEx);
		  } catch (org.omg.CORBA.portable.RemarshalException ex) {
		    return this.findByPrimaryKey(key);
		  }
		} catch (org.omg.CORBA.SystemException exs) {
		    throw Util.mapSystemException(exs);
		} finally {
		    this._releaseReply(in);
		}
	}
	
	/**
	 * Unlike the finders that return Order, the result here is read as a serialized Collection
	 * value and is not narrowed.
	 */
	public java.util.Collection findUserOrders (java.lang.String userId) throws java.rmi.RemoteException, javax.ejb.FinderException {
		org.omg.CORBA.portable.InputStream in = null;
		try {
		  try {
		    org.omg.CORBA.portable.OutputStream out = this._request("findUserOrders", true);
		    ValueHandler.writeValue(out, userId);
		    in = this._invoke(out);
		    return (java.util.Collection)ValueHandler.readValue(Util.getStubClassLoader(this), in);
		  } catch (org.omg.CORBA.portable.ApplicationException ex) {
		    in = ex.getInputStream();
		    Exception readEx = ValueHandler.readException(Util.getStubClassLoader(this), in);
		    if (readEx instanceof java.rmi.RemoteException) {
		      throw ((java.rmi.RemoteException)readEx);
		    }
		    if (readEx instanceof javax.ejb.FinderException) {
		      throw ((javax.ejb.FinderException)readEx);
		    }
		    throw new UnexpectedException("", readEx);
		  } catch (org.omg.CORBA.portable.RemarshalException ex) {
		    return this.findUserOrders(userId);
		  }
		} catch (org.omg.CORBA.SystemException exs) {
		    throw Util.mapSystemException(exs);
		} finally {
		    this._releaseReply(in);
		}
	}
	
	public boolean _is_local() {
		return Utility.isLocal(this);
	}
	
	/**
	 * Returns the shared static array itself, so a caller that changes it changes what every
	 * instance reports.
	 */
	public String[] _ids() {
		return _interfaces;
	}
	
	/**
	 * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the narrowing calls
	 * need not declare a checked exception.
	 */
	static Class loadClass(String name) {
		try {
		    return Class.forName(name);
		} catch (ClassNotFoundException ex) {
		    throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
