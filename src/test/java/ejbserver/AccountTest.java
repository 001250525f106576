package ejbserver;

import static org.junit.Assert.*;

import com.sun.j2ee.blueprints.customer.account.ejb.Account;
import com.sun.j2ee.blueprints.customer.account.ejb.AccountHome;
import com.sun.j2ee.blueprints.customer.account.ejb._AccountHome_Stub;
import com.sun.j2ee.blueprints.customer.account.model.AccountModel;
import com.sun.j2ee.blueprints.customer.util.Address;
import com.sun.j2ee.blueprints.customer.util.ContactInformation;

import org.junit.Test;

public class AccountTest extends StandIn {

    static ContactInformation contact(String email) {
        return new ContactInformation(email, "555-0100", new Address("1 Main St", "Springfield", "IL", "62701", "US"));
    }

    @Test
    public void createsAndReadsAnAccount() throws Exception {
        AccountHome home = home("AccountHome", AccountHome.class);
        assertEquals(_AccountHome_Stub.class, home.getClass());
        Account account = home.create("ann", "Ann", "Lee", contact("ann@example.com"));
        AccountModel details = account.getDetails();
        assertEquals("ann", details.getUserName());
        assertEquals("Lee", details.getLastName());
        assertEquals("ann@example.com", details.getContactInformation().getEmail());
        assertEquals("Springfield", details.getContactInformation().getAddress().getCity());
        assertEquals("ann", account.getPrimaryKey());
        assertTrue(account.isIdentical(home.findByPrimaryKey("ann")));
        System.out.println(account.getEJBHome().getClass() + " " + account.getHandle().getEJBObject().getClass());
        System.out.println(home.getEJBMetaData().getEJBHome() + " " + home.getEJBMetaData().getPrimaryKeyClass() + " " + home.getHomeHandle().getEJBHome().getClass());
        home.remove(account.getHandle());
        try { account.getDetails(); fail(); } catch (java.rmi.NoSuchObjectException e) { }
    }
}
