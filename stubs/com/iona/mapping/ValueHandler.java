// Stand-in for the vendor ORB's runtime class of the same name, which no registry serves: only
// the members that the project's stubs call, handing on to the ORB's value streams.
package com.iona.mapping;

import java.io.Serializable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ValueHandler {

    public static void writeValue(OutputStream out, Serializable value) {
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(value);
    }

    /**
     * Reads a value that carries its own type; the class loader is left to the ORB.
     */
    public static Serializable readValue(ClassLoader loader, InputStream in) {
        return ((org.omg.CORBA_2_3.portable.InputStream) in).read_value();
    }

    /**
     * Reads an exception reply: the repository-id string, which is skipped, then the exception.
     */
    public static Exception readException(ClassLoader loader, InputStream in) {
        in.read_string();
        return (Exception) readValue(loader, in);
    }
}
