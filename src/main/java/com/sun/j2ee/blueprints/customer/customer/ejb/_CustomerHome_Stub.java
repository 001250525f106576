/*
 * Client-side CORBA stub for the CustomerHome EJB home: each method opens a request named after
 * the remote operation, writes its arguments, invokes it, and reads back either the result or a
 * server-side exception. Request, invoke and reply release come from the javax.rmi.CORBA.Stub
 * base, and every method releases its reply stream in finally. Exceptions the server raises are
 * read back with the stub's class loader; declared ones are rethrown, others are wrapped in
 * UnexpectedException. CORBA system exceptions are mapped to RMI exceptions, and a
 * RemarshalException repeats the same call by recursion.
 */
package com.sun.j2ee.blueprints.customer.customer.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.mapping.Util;
import com.iona.mapping.ValueHandler;

import java.rmi.UnexpectedException;

import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 *  
 * A stub is used to invoke a remote object
 **/

public class _CustomerHome_Stub extends javax.rmi.CORBA.Stub implements com.sun.j2ee.blueprints.customer.customer.ejb.CustomerHome
{
    /**
     * Repository IDs reported by _ids, the CustomerHome interface first and its EJBHome parent
     * second.
     */
    public static final String[] _interfaces = { "RMI:com.sun.j2ee.blueprints.customer.customer.ejb.CustomerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000" };

    public _CustomerHome_Stub() 
    {        super();
    }

    /**
     * wraps remote EJB Home method
     * @param _key
     *
     *  @exception javax.ejb.RemoveException
     *  @exception java.rmi.RemoteException
     **/
    public void remove(Object _key) 
        throws javax.ejb.RemoveException, java.rmi.RemoteException
    {
        // Starts null so the finally block can release the reply even when no reply was received.
        InputStream _is = null;
        try{
            try{
                // The overloaded remove is told apart by the argument type in the operation name,
                // so this one differs from remove__javax_ejb_Handle; true asks for a response.
                OutputStream _os = _request( "remove__java_lang_Object" ,true);
                // A key that is not Serializable fails here with a local ClassCastException before
                // the invocation.
                ValueHandler.writeValue(_os,(java.io.Serializable)_key);
                _is = _invoke(_os);

                // A void operation's reply carries no payload, so nothing is read.
                return ;

            } catch(ApplicationException _axx) {
                // The exception body arrives on the reply stream; assigning it to _is lets finally
                // release that stream too.
                _is = _axx.getInputStream();
                    Exception exx = ValueHandler.readException(Util.getStubClassLoader( _CustomerHome_Stub.this ),_is);

                if(exx instanceof java.rmi.RemoteException) 
                    throw (java.rmi.RemoteException) exx;
                if(exx instanceof javax.ejb.RemoveException) 
                    throw (javax.ejb.RemoveException) exx;
                // Anything not declared by remove, such as an unchecked exception from the server,
                // is wrapped with an empty message.
                throw new UnexpectedException("",exx);
            } catch (RemarshalException _rx) {
                // Retries the whole call; the nested call opens and releases its own reply, while
                // this frame's finally releases its own _is.
                remove( _key );
            }
        } catch (org.omg.CORBA.SystemException _sx) {
                // The mapped RemoteException is thrown in place of the CORBA system exception, so
                // callers only see RMI exception types.
                throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(_is);
        }
    }

    /**
     * wraps remote EJB Home method
     * @param _handle
     *
     *  @exception javax.ejb.RemoveException
     *  @exception java.rmi.RemoteException
     **/
    public void remove(javax.ejb.Handle _handle) 
        throws javax.ejb.RemoveException, java.rmi.RemoteException
    {
        InputStream _is = null;
        try{
            try{
                // Same flow as remove(Object), but the handle is written without a cast.
                OutputStream _os = _request( "remove__javax_ejb_Handle" ,true);
                ValueHandler.writeValue(_os,_handle);
                _is = _invoke(_os);

                return ;

            } catch(ApplicationException _axx) {
                _is = _axx.getInputStream();
                    Exception exx = ValueHandler.readException(Util.getStubClassLoader( _CustomerHome_Stub.this ),_is);

                if(exx instanceof java.rmi.RemoteException) 
                    throw (java.rmi.RemoteException) exx;
                if(exx instanceof javax.ejb.RemoveException) 
                    throw (javax.ejb.RemoveException) exx;
                throw new UnexpectedException("",exx);
            } catch (RemarshalException _rx) {
                remove( _handle );
            }
        } catch (org.omg.CORBA.SystemException _sx) {
                throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(_is);
        }
    }

    /**
     * wraps remote EJB Home method
     * @return EJBMetaData
     *
     *  @exception java.rmi.RemoteException
     **/
    public EJBMetaData getEJBMetaData() 
        throws java.rmi.RemoteException
    {
        InputStream _is = null;
        try{
            try{
                // With no arguments, the fresh request stream goes straight to _invoke.
                _is = _invoke(_request( "getEJBMetaData",true));

                // The metadata comes back as a value type, so it is read with the stub's class
                // loader and cast.
                return (EJBMetaData)ValueHandler.readValue( Util.getStubClassLoader( _CustomerHome_Stub.this ), _is);
            } catch(ApplicationException _axx) {
                _is = _axx.getInputStream();
                    Exception exx = ValueHandler.readException(Util.getStubClassLoader( _CustomerHome_Stub.this ),_is);

                if(exx instanceof java.rmi.RemoteException) 
                    throw (java.rmi.RemoteException) exx;
                throw new UnexpectedException("",exx);
            } catch (RemarshalException _rx) {
                return getEJBMetaData( );
            }
        } catch (org.omg.CORBA.SystemException _sx) {
                throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(_is);
        }
    }

    /**
     * wraps remote EJB Home method
     * @return HomeHandle
     *
     *  @exception java.rmi.RemoteException
     **/
    public HomeHandle getHomeHandle() 
        throws java.rmi.RemoteException
    {
        InputStream _is = null;
        try{
            try{
                _is = _invoke(_request( "getHomeHandle",true));

                // Read the same way as the metadata, as a value type cast to HomeHandle.
                return (HomeHandle)ValueHandler.readValue( Util.getStubClassLoader( _CustomerHome_Stub.this ), _is);
            } catch(ApplicationException _axx) {
                _is = _axx.getInputStream();
                    Exception exx = ValueHandler.readException(Util.getStubClassLoader( _CustomerHome_Stub.this ),_is);

                if(exx instanceof java.rmi.RemoteException) 
                    throw (java.rmi.RemoteException) exx;
                throw new UnexpectedException("",exx);
            } catch (RemarshalException _rx) {
                return getHomeHandle( );
            }
        } catch (org.omg.CORBA.SystemException _sx) {
                throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(_is);
        }
    }

    /**
     * External Factory method for EJB Home
     * @return Customer
     *
     *  @exception javax.ejb.CreateException
     *  @exception java.rmi.RemoteException
     **/
    public Customer create() 
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        InputStream _is = null;
        try{
            try{
                _is = _invoke(_request( "create",true));

                // create returns an object reference, not a value, so it is read with read_Object
                // and narrowed to Customer. The Customer Class is looked up on the first call and
                // cached in customerClass; concurrent first calls may each look it up, but they
                // store the same Class.
                return (Customer)PortableRemoteObject.narrow(_is.read_Object(),(_CustomerHome_Stub.customerClass == null) ? (_CustomerHome_Stub.customerClass = classForName("com.sun.j2ee.blueprints.customer.customer.ejb.Customer")) : _CustomerHome_Stub.customerClass);
            } catch(ApplicationException _axx) {
                _is = _axx.getInputStream();
                    Exception exx = ValueHandler.readException(Util.getStubClassLoader( _CustomerHome_Stub.this ),_is);

                if(exx instanceof java.rmi.RemoteException) 
                    throw (java.rmi.RemoteException) exx;
                // CreateException is the only checked exception besides RemoteException that
                // create passes through unwrapped.
                if(exx instanceof javax.ejb.CreateException) 
                    throw (javax.ejb.CreateException) exx;
                throw new UnexpectedException("",exx);
            } catch (RemarshalException _rx) {
                return create( );
            }
        } catch (org.omg.CORBA.SystemException _sx) {
                throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(_is);
        }
    }

    public boolean _is_local(){
        // The check for whether the target runs in this process is left to the vendor Utility
        // class.
        return Utility.isLocal(this);
    }

    public String[] _ids()
    {
        // Returns the static array itself rather than a copy.
        return _interfaces;
    }


    /**
     * Lazily set by create and shared by all instances of the stub.
     */
    static Class customerClass;


    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // A checked ClassNotFoundException becomes an Error, so a missing Customer class
            // escapes create's catch blocks and reaches the caller unmapped.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
