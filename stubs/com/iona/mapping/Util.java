// Stand-in for the vendor ORB's runtime class of the same name, which no registry serves: only
// the members that the project's stubs call, handing on to the ORB.
package com.iona.mapping;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;

public class Util {

    public static ClassLoader getStubClassLoader(Object stub) {
        return stub.getClass().getClassLoader();
    }

    /**
     * The RemoteException that stands for a CORBA system exception.
     */
    public static RemoteException mapSystemException(SystemException ex) {
        return javax.rmi.CORBA.Util.mapSystemException(ex);
    }
}
