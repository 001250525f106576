// Stand-in for the vendor ORB's runtime class of the same name, which no registry serves: only
// the member that the project's stubs call, handing on to the ORB.
package com.iona.corba.rmi;

import javax.rmi.CORBA.Stub;

public class Utility {

    /**
     * Whether the stub's target lives in this process, as its delegate tells.
     */
    public static boolean isLocal(Stub stub) {
        return stub._get_delegate().is_local(stub);
    }
}
